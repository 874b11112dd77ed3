/*
 * Concrete document proxy; the object and CLSID constructors both pass the same literal interface
 * ID string, so changing it means editing both places.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Document extends _DocumentProxy
{
	public static final String CLSID = "3E67DA29-10E6-458B-B277-665BEBB22E05";

	public Document( long y )
	{
		super( y );
	}

	public Document( Object obj ) throws IOException
	{
		super( obj, "15F8D8E3-E851-4101-BCDE-F4A9638A8937" );
	}

	public Document() throws IOException
	{
		super( CLSID, "15F8D8E3-E851-4101-BCDE-F4A9638A8937" );
	}
}

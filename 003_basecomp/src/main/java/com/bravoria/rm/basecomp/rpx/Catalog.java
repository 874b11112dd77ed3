/*
 * Concrete catalog proxy whose constructors forward a long unchanged, or an existing object or the
 * CLSID below together with _Catalog.IID.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Catalog extends _CatalogProxy
{
	public static final String CLSID = "D0DCD397-BF5D-48A8-B9F5-D0A5DFE7B777";

	public Catalog( long y )
	{
		super( y );
	}

	public Catalog( Object obj ) throws IOException
	{
		super( obj, _Catalog.IID );
	}

	public Catalog() throws IOException
	{
		super( CLSID, _Catalog.IID );
	}
}

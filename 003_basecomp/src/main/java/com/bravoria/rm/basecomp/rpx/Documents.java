/*
 * Concrete proxy for Documents; the long constructor forwards its value, and the object and CLSID
 * constructors share one literal interface ID that must stay identical.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Documents extends _DocumentsProxy
{
	public static final String CLSID = "2096887D-51D6-43C3-9E81-1C19DDCE73E0";

	public Documents( long y )
	{
		super( y );
	}

	public Documents( Object obj ) throws IOException
	{
		super( obj, "1116ACEC-ED49-4EE8-978D-6AFA63641580" );
	}

	public Documents() throws IOException
	{
		super( CLSID, "1116ACEC-ED49-4EE8-978D-6AFA63641580" );
	}
}

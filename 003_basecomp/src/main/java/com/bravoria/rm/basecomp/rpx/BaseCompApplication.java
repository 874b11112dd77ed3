/*
 * Concrete application proxy: the long constructor forwards its value unchanged, while the other
 * two send an existing object or the CLSID below upward with the _BaseCompApplication interface
 * ID.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class BaseCompApplication extends _BaseCompApplicationProxy
{
	public static final String CLSID = "11D1B6B6-9DC7-405A-806E-A074BD7FDFB3";

	public BaseCompApplication( long y )
	{
		super( y );
	}

	public BaseCompApplication( Object obj ) throws IOException
	{
		super( obj, _BaseCompApplication.IID );
	}

	public BaseCompApplication() throws IOException
	{
		super( CLSID, _BaseCompApplication.IID );
	}
}

/*
 * Concrete proxy over _BaseCompRPXProxy; constructors forward a long as is, or pair an existing
 * object or the CLSID below with _BaseCompRPX.IID.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class BaseCompRPX extends _BaseCompRPXProxy
{
	public static final String CLSID = "C465E9EC-114E-495D-BD1E-0400839F041D";

	public BaseCompRPX( long y )
	{
		super( y );
	}

	public BaseCompRPX( Object obj ) throws IOException
	{
		super( obj, _BaseCompRPX.IID );
	}

	public BaseCompRPX() throws IOException
	{
		super( CLSID, _BaseCompRPX.IID );
	}
}

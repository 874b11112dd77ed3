/*
 * Concrete proxy for View; a long goes straight to the superclass, and the object and CLSID
 * constructors each supply the same literal interface ID.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class View extends _ViewProxy
{
	public static final String CLSID = "3D6AB215-96F8-4E0E-9303-F8F344205CDD";

	public View( long y )
	{
		super( y );
	}

	public View( Object obj ) throws IOException
	{
		super( obj, "199AFFD9-0A3D-4CA3-B9E1-A51A68FDB722" );
	}

	public View() throws IOException
	{
		super( CLSID, "199AFFD9-0A3D-4CA3-B9E1-A51A68FDB722" );
	}
}

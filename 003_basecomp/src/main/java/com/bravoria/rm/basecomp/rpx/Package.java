/*
 * Concrete proxy for Package: constructors forward a long as is, or an existing object or the
 * CLSID below with a literal interface ID written twice.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Package extends _PackageProxy
{
	public static final String CLSID = "C6CD7984-E92E-4255-ABEB-AED8D496418A";

	public Package( long y )
	{
		super( y );
	}

	public Package( Object obj ) throws IOException
	{
		super( obj, "58315174-57E0-434D-A74F-24341F24BFAD" );
	}

	public Package() throws IOException
	{
		super( CLSID, "58315174-57E0-434D-A74F-24341F24BFAD" );
	}
}

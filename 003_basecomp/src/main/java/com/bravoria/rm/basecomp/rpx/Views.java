/*
 * Concrete proxy for Views: the long constructor forwards its value; the object and CLSID
 * constructors both send one literal interface ID string upward.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Views extends _ViewsProxy
{
	public static final String CLSID = "AD829AB4-F4B0-4E33-A357-2619D7EA84FE";

	public Views( long y )
	{
		super( y );
	}

	public Views( Object obj ) throws IOException
	{
		super( obj, "0499725E-97DD-4233-96D0-AF1C1B351AB7" );
	}

	public Views() throws IOException
	{
		super( CLSID, "0499725E-97DD-4233-96D0-AF1C1B351AB7" );
	}
}

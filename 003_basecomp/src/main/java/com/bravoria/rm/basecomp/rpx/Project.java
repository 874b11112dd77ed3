/*
 * Concrete proxy for Project whose long constructor forwards its value, while the object and CLSID
 * constructors pass a shared literal interface ID string.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Project extends _ProjectProxy
{
	public static final String CLSID = "69F6A8F9-77CC-4D7D-A46F-D716932DD9F1";

	public Project( long y )
	{
		super( y );
	}

	public Project( Object obj ) throws IOException
	{
		super( obj, "93B207B7-D7CE-4BA9-AF59-6A8DE7524149" );
	}

	public Project() throws IOException
	{
		super( CLSID, "93B207B7-D7CE-4BA9-AF59-6A8DE7524149" );
	}
}

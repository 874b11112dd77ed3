/*
 * Concrete proxy for Packages; the long value is passed through, and the object and CLSID
 * constructors use one literal interface ID written out in both.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class Packages extends _PackagesProxy
{
	public static final String CLSID = "3E7181B1-4D3E-4494-9911-596895E9AAD5";

	public Packages( long y )
	{
		super( y );
	}

	public Packages( Object obj ) throws IOException
	{
		super( obj, "461F4ADF-BF6F-45C3-9D6B-6A9A1BD1E79D" );
	}

	public Packages() throws IOException
	{
		super( CLSID, "461F4ADF-BF6F-45C3-9D6B-6A9A1BD1E79D" );
	}
}

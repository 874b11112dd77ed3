/*
 * Concrete proxy for ExternalProject: a long is forwarded unchanged, while the object and CLSID
 * constructors each pass the same literal interface ID, kept in two places.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class ExternalProject extends _ExternalProjectProxy
{
	public static final String CLSID = "8267F362-9B42-4C41-8DFF-F0589BF1A7C6";

	public ExternalProject( long y )
	{
		super( y );
	}

	public ExternalProject( Object obj ) throws IOException
	{
		super( obj, "7E4FEF44-1F75-48AF-AC35-317A57C859DD" );
	}

	public ExternalProject() throws IOException
	{
		super( CLSID, "7E4FEF44-1F75-48AF-AC35-317A57C859DD" );
	}
}

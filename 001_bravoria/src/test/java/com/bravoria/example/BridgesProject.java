package com.bravoria.example;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import com.bravoria.reqpro.rpx.Application;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.rjcb.INativeObject;

/**
 * For the example and the tests: the example's project file, opened through the rpx Application,
 * and the handle a bridge object holds.
 */
public final class BridgesProject
{
	private BridgesProject()
	{
	}

	public static String path()
	{
		try
		{
			// Goes through a URI so that escapes in the resource URL, such as %20 for a space,
			// become a plain file path; a resource inside a jar has no such path.
			return new File( BridgesProject.class.getResource( "/projects/Bridges.rqs" ).toURI() ).getPath();
		}
		catch ( URISyntaxException e )
		{
			throw new IllegalStateException( e );
		}
	}

	public static _Project open() throws IOException
	{
		return new Application().OpenProject( path(), 1, "", "", 0, 0 );
	}

	/** The default interface pointer of a bridge object; 0 for null. */
	public static long handle( Object o )
	{
		// A non-null object that is not an INativeObject throws ClassCastException.
		return o == null ? 0 : ( (INativeObject) o ).nativeObject( null );
	}
}

package com.bravoria.rjcb;

/**
 * Runtime helpers.
 */
public class RJCBUtilities
{
	/**
	 * Loads the runtime library from the given path, so that the natives of the runtime resolve.
	 */
	public static void loadRJCB( String dllPath )
	{
		// System.load needs an absolute path; a bare library name fails.
		System.load( dllPath );
	}
}

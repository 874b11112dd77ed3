/*
 * Natives behind _BaseCompRPXProxy; each takes native_object as this_object. Methods returning
 * long yield a handle that the proxy wraps, where 0 means no object.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class _BaseCompRPXJNI
{
	public static native long openProject( long this_object, String y, String z, String k )
			throws IOException;

	public static native boolean isProjectSecure( long this_object, String y ) throws IOException;

	public static native long getProject( long this_object ) throws IOException;

	public static native long catalog( long this_object ) throws IOException;

	public static native String lastDirectory( long this_object ) throws IOException;

	public static native void openHelp( long this_object, int i, int j ) throws IOException;
}

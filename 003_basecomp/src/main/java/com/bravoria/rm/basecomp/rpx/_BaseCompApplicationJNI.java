/*
 * Static natives the application proxy calls, each with its native_object as this_object;
 * createBaseLine's second long is a descriptor handle, or 0 for null.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class _BaseCompApplicationJNI
{
	public static native boolean createProjectFromBaseLine( long this_object ) throws IOException;

	public static native boolean createBaseLine( long this_object, long param1 ) throws IOException;
}

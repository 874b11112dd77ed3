/*
 * Natives behind _CatalogItemProxy, each reading one value for the item identified by this_object;
 * five return String and getKey returns int, so none yields a handle to wrap.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class _CatalogItemJNI
{
	public static native String getName( long this_object ) throws IOException;

	public static native String getFileDirectory( long this_object ) throws IOException;

	public static native String getFilename( long this_object ) throws IOException;

	public static native String getFullPath( long this_object ) throws IOException;

	public static native String getProjectKey( long this_object ) throws IOException;

	public static native int getKey( long this_object ) throws IOException;
}

/*
 * Natives behind _CatalogProxy: getAt, getWithUniqueID and newEnum return long handles where 0
 * means no object, and getCount returns an int directly.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class _CatalogJNI
{
	public static native long getAt( long this_object, int i ) throws IOException;

	public static native long getWithUniqueID( long this_object, String y ) throws IOException;

	public static native int getCount( long this_object ) throws IOException;

	public static native long newEnum( long this_object ) throws IOException;
}

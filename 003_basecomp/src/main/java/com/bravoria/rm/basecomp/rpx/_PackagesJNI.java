/*
 * Native calls behind _PackagesProxy. The lookups and newEnum return raw handles that the proxy
 * reads as no object when they are 0.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _PackagesJNI {
  public static native long getAt(long nativeObject, int index) throws IOException;

  public static native long getWithUniqueID(long nativeObject, String uniqueID) throws IOException;

  public static native int getCount(long nativeObject) throws IOException;

  public static native long newEnum(long nativeObject) throws IOException;

}

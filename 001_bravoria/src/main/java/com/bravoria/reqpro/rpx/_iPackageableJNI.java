package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _iPackageableJNI {
  /**
   * Raw handle of the owning package, where 0 means none. Wrapping it is left to the caller.
   */
  public static native long getPackage(long nativeObject) throws IOException;

  public static native int getElementType(long nativeObject) throws IOException;

  public static native int getPackageKey(long nativeObject) throws IOException;
}

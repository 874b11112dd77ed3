/*
 * Static native reads behind _PackageProxy. Each takes a package's handle and returns its name,
 * GUID, int key, child flag, or a raw handle to its child collection.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _PackageJNI {
  public static native String getName(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native boolean isHasChildPackages(long nativeObject) throws IOException;

  public static native long getChildPackages(long nativeObject) throws IOException;

}

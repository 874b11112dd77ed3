/*
 * Static native reads behind _ExternalProjectProxy. Each takes an external project's handle and
 * returns its int key or one of four strings: GUID, file path, path or name.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _ExternalProjectJNI {
  public static native int getKey(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native String getFilePath(long nativeObject) throws IOException;

  public static native String getPath(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

}

/*
 * Static native reads behind _DocumentProxy; each takes a document's handle and returns its name,
 * GUID string or int key.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _DocumentJNI {
  public static native String getName(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

}

package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RelationshipsJNI {
  public static native int getCount(long nativeObject) throws IOException;

  public static native boolean IsEOF(long nativeObject) throws IOException;

  public static native void MoveFirst(long nativeObject) throws IOException;

  public static native void MoveNext(long nativeObject) throws IOException;

  /**
   * Returns a raw handle; _RelationshipsProxy turns 0 into null and anything else into a new
   * _RelationshipProxy.
   */
  public static native long getItemCurrent(long nativeObject) throws IOException;
}

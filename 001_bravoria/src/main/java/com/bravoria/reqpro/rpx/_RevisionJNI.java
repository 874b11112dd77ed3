/*
 * Declares native accessors for a revision through its handle: key, version data, class data,
 * project, application and flags. setFlags is the only call that passes data in. getVersionUser,
 * getProject and getApplication return longs that a caller tests against 0 before wrapping.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RevisionJNI {
  public static native int getKey(long nativeObject) throws IOException;

  public static native String getVersionNumber(long nativeObject) throws IOException;

  public static native String getVersionLabel(long nativeObject) throws IOException;

  /**
   * getVersionUserKey just below gives an int key rather than a handle.
   */
  public static native long getVersionUser(long nativeObject) throws IOException;

  public static native int getVersionUserKey(long nativeObject) throws IOException;

  public static native String getVersionDateTime(long nativeObject) throws IOException;

  public static native String getVersionReason(long nativeObject) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native int getFlags(long nativeObject) throws IOException;

  /**
   * Takes an int array, while getFlags returns a single int; this class does not check the array.
   */
  public static native void setFlags(long nativeObject, int[] newData) throws IOException;
}

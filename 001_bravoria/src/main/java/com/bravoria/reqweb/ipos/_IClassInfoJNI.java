/*
 * Declares getter natives of a class-info object, each taking its native pointer first: eight
 * return a String, getLongTime returns a double and getTimeZoneBias an int.
 */
package com.bravoria.reqweb.ipos;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _IClassInfoJNI {
  public static native String getName(long nativeObject) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  public static native String getVersion(long nativeObject) throws IOException;

  public static native String getPath(long nativeObject) throws IOException;

  public static native String getFilename(long nativeObject) throws IOException;

  public static native String getComment(long nativeObject) throws IOException;

  public static native String getMachineName(long nativeObject) throws IOException;

  public static native String getUserName(long nativeObject) throws IOException;

  /**
   * The only getter with an input besides the pointer, the bUseGMT flag, and the only one
   * returning a double rather than a String.
   */
  public static native double getLongTime(long nativeObject, boolean bUseGMT) throws IOException;

  public static native int getTimeZoneBias(long nativeObject) throws IOException;
}

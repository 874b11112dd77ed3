/*
 * Declares the static native calls that _DataDescriptorProxy uses to read and write a data
 * descriptor held on the native side. Each method takes the native object handle as its first
 * argument, so a caller must hold a valid handle. No Java state lives here. Flags cross as
 * boolean, names and paths as String, key and type as int, and the two project references as raw
 * long handles. Every call is declared to throw IOException.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _DataDescriptorJNI {
  /**
   * Each setter below is paired with a getter that takes only the handle. Nothing is cached in
   * Java, so every read goes across to the native side.
   */
  public static native void setHistory(long nativeObject, boolean value) throws IOException;

  public static native boolean isHistory(long nativeObject) throws IOException;

  public static native void setDiscussion(long nativeObject, boolean value) throws IOException;

  public static native boolean isDiscussion(long nativeObject) throws IOException;

  public static native void setTraceability(long nativeObject, boolean value) throws IOException;

  public static native boolean isTraceability(long nativeObject) throws IOException;

  public static native void setCPT(long nativeObject, boolean value) throws IOException;

  public static native boolean isCPT(long nativeObject) throws IOException;

  public static native void setLabel(long nativeObject, String value) throws IOException;

  public static native String getLabel(long nativeObject) throws IOException;

  public static native void setLocation(long nativeObject, String value) throws IOException;

  public static native String getLocation(long nativeObject) throws IOException;

  public static native void setBaselineDesc(long nativeObject, String value) throws IOException;

  public static native String getBaselineDesc(long nativeObject) throws IOException;

  public static native void setElementGUID(long nativeObject, String value) throws IOException;

  public static native String getElementGUID(long nativeObject) throws IOException;

  public static native void setElementName(long nativeObject, String value) throws IOException;

  public static native String getElementName(long nativeObject) throws IOException;

  /**
   * Key and type cross as plain int values, with no range check on the Java side.
   */
  public static native void setElementKey(long nativeObject, int value) throws IOException;

  public static native int getElementKey(long nativeObject) throws IOException;

  public static native void setElementType(long nativeObject, int value) throws IOException;

  public static native int getElementType(long nativeObject) throws IOException;

  public static native void setUserName(long nativeObject, String value) throws IOException;

  public static native String getUserName(long nativeObject) throws IOException;

  public static native void setUserPassword(long nativeObject, String value) throws IOException;

  public static native String getUserPassword(long nativeObject) throws IOException;

  public static native void setRQSFilePath(long nativeObject, String value) throws IOException;

  public static native String getRQSFilePath(long nativeObject) throws IOException;

  /**
   * Takes a raw handle rather than an object; the proxy converts its argument to a handle first
   * and passes 0 for null.
   */
  public static native void setReqProProjectByRef(long nativeObject, long value) throws IOException;

  /**
   * Returns a raw handle; the proxy reads 0 as no project and otherwise wraps the handle in a
   * ComObjectProxy.
   */
  public static native long getReqProProject(long nativeObject) throws IOException;

  /**
   * Takes the handle of a _Project, obtained by the proxy through INativeObject, or 0 for null.
   */
  public static native void setBaseCompProjectByRef(long nativeObject, long value) throws IOException;

  /**
   * Returns a raw handle that the proxy wraps in a _ProjectProxy, or reads as no project when it
   * is 0.
   */
  public static native long getBaseCompProject(long nativeObject) throws IOException;

}

/*
 * Declares the native calls for a resource: a name, type, requirement id, byte content and owning
 * project, read and written through its handle. All methods are static and keep no Java state.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _ResourceJNI {
  public static native long getProject(long nativeObject) throws IOException;

  /**
   * The project is passed as a raw long handle, the same form getProject returns.
   */
  public static native void setProject(long nativeObject, long newData) throws IOException;

  public static native int getId(long nativeObject) throws IOException;

  public static native int getFlags(long nativeObject) throws IOException;

  public static native void setFlags(long nativeObject, int flags) throws IOException;

  public static native String getResourceType(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native Object getRequirementId(long nativeObject) throws IOException;

  public static native byte[] getContent(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native void setName(long nativeObject, String newData) throws IOException;

  public static native void setResourceType(long nativeObject, String newData) throws IOException;

  public static native void setRequirementId(long nativeObject, Object newData) throws IOException;

  /**
   * Takes an array of byte arrays, while getContent returns one flat byte array.
   */
  public static native void setContent(long nativeObject, byte[][] newData) throws IOException;

  /**
   * Sets every field in one call; pProject is a handle like setProject's.
   */
  public static native void Initialize(long nativeObject, String sName, String sType, Object vRequirementId, byte[][] pContent, long pProject, int lFlags) throws IOException;

  public static native void Save(long nativeObject) throws IOException;

  public static native void Delete(long nativeObject) throws IOException;
}

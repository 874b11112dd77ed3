/*
 * Declares static native calls on a collection of related-project contexts: counting, item lookup,
 * adding, deleting and reverting. Each call takes the collection's handle first, and object
 * results are long handles.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RelatedProjectContextsJNI {
  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native long NewEnum(long nativeObject) throws IOException;

  /**
   * The context to remove is passed as its raw handle, and the result is an untyped Object, not a
   * boolean.
   */
  public static native Object Delete(long nativeObject, long oRelatedProjectContext) throws IOException;

  public static native long Add(long nativeObject, String sRQSFile, boolean bConnectAtOpen) throws IOException;

  /**
   * AddExternalProject extends Add with a user id and a password after the file and connect flag,
   * and it also returns the new context's handle.
   */
  public static native long AddExternalProject(long nativeObject, String sRQSFile, boolean bConnectAtOpen, String sUID, String sPWD) throws IOException;

  public static native long getItem(long nativeObject, Object vRelProjLookupValue, int eRelProjLookupType) throws IOException;

  public static native int getCount(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native void Revert(long nativeObject) throws IOException;
}

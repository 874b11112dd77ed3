/*
 * Declares the native calls for a view: its name, description, type, visibility, primary and
 * secondary query and requirement type, version data, state, and saving or deleting it, each
 * through the view's handle. Related objects come back as handles, while their keys come back as
 * ints. All methods are static, so a caller must hold the handle and pass it on every call.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _ViewJNI {
  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  /**
   * ePermissions is passed through unchanged; getPermissions below returns a single int.
   */
  public static native boolean IsPermitted(long nativeObject, int ePermissions) throws IOException;

  public static native int getPermissions(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native void setName(long nativeObject, String name) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  public static native void setDescription(long nativeObject, String description) throws IOException;

  public static native int getViewType(long nativeObject) throws IOException;

  public static native int getViewVisibility(long nativeObject) throws IOException;

  /**
   * Takes an int array, while getViewVisibility returns a single int and getViewVisibilityName a
   * String.
   */
  public static native void setViewVisibility(long nativeObject, int[] viewVisibility) throws IOException;

  public static native String getViewVisibilityName(long nativeObject) throws IOException;

  public static native int getPrimaryQueryKey(long nativeObject) throws IOException;

  /**
   * getPrimaryQuery and getSecondaryQuery return handles; their int keys come from the calls just
   * before each.
   */
  public static native long getPrimaryQuery(long nativeObject) throws IOException;

  public static native int getSecondaryQueryKey(long nativeObject) throws IOException;

  public static native long getSecondaryQuery(long nativeObject) throws IOException;

  public static native int getPrimaryReqTypeKey(long nativeObject) throws IOException;

  /**
   * The same key-and-handle pairing holds for the primary and secondary requirement types.
   */
  public static native long getPrimaryReqType(long nativeObject) throws IOException;

  public static native int getSecondaryReqTypeKey(long nativeObject) throws IOException;

  public static native long getSecondaryReqType(long nativeObject) throws IOException;

  public static native String getPropertyString(long nativeObject) throws IOException;

  /**
   * The property string is written back whole; this class does not parse or check it.
   */
  public static native void setPropertyString(long nativeObject, String propertyString) throws IOException;

  /**
   * Properties also come back as a handle, separate from the string form above.
   */
  public static native long getProperties(long nativeObject) throws IOException;

  public static native String getVersionDateTime(long nativeObject) throws IOException;

  public static native long getVersionUser(long nativeObject) throws IOException;

  public static native int getVersionUserKey(long nativeObject) throws IOException;

  public static native String getVersionReason(long nativeObject) throws IOException;

  public static native void setVersionReason(long nativeObject, String versionReason) throws IOException;

  public static native String getViewTypeName(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native String getState(long nativeObject) throws IOException;

  public static native int getStateCode(long nativeObject) throws IOException;

  /**
   * Save, Revert, Refresh and Delete return nothing; their effect shows only through later calls
   * on this handle.
   */
  public static native void Save(long nativeObject) throws IOException;

  public static native void Revert(long nativeObject, boolean bRevertAll) throws IOException;

  public static native void Refresh(long nativeObject) throws IOException;

  /**
   * After Delete the caller still holds the same long; nothing in this class clears it.
   */
  public static native void Delete(long nativeObject) throws IOException;

  public static native boolean IsModified(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native boolean IsMovePermitted(long nativeObject) throws IOException;

  public static native int getElementType(long nativeObject) throws IOException;

  public static native long getPackage(long nativeObject) throws IOException;

  public static native int getPackageKey(long nativeObject) throws IOException;

  /**
   * Takes bShowMainFrame and sBaseURL and returns the string built natively.
   */
  public static native String GetReqWebShortcut(long nativeObject, boolean bShowMainFrame, String sBaseURL) throws IOException;
}

/*
 * Declares static native calls on a related-project context, each taking that context's raw handle
 * first and holding no Java state. Results are strings, ints or booleans, or long handles for the
 * application, the project itself and its parent project.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RelatedProjectContextJNI {
  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native boolean isAutoConnect(long nativeObject) throws IOException;

  public static native void Revert(long nativeObject) throws IOException;

  public static native String getProjectKey(long nativeObject) throws IOException;

  /**
   * For the project key, the external key and the key there are pairs of methods: one returns a
   * String and the second, suffixed 2, returns an int.
   */
  public static native int getProjectKey2(long nativeObject) throws IOException;

  public static native String getFileDirectory(long nativeObject) throws IOException;

  public static native String getFilename(long nativeObject) throws IOException;

  public static native void setFilename(long nativeObject, String filename) throws IOException;

  public static native String getFullPath(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native String getPrefix(long nativeObject) throws IOException;

  /**
   * The prefix is set through a String array even though getPrefix returns a plain String, so
   * native code receives the caller's array itself.
   */
  public static native void setPrefix(long nativeObject, String[] prefix) throws IOException;

  public static native String getSyncDateTime(long nativeObject) throws IOException;

  public static native String getExternalKey(long nativeObject) throws IOException;

  public static native int getExternalKey2(long nativeObject) throws IOException;

  public static native String getKey(long nativeObject) throws IOException;

  public static native int getKey2(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native long getThisProject(long nativeObject) throws IOException;

  public static native long getParentProject(long nativeObject) throws IOException;

  public static native boolean IsPermitted(long nativeObject, int ePermission) throws IOException;

  public static native int getPermissions(long nativeObject) throws IOException;

  public static native boolean IsConnected(long nativeObject) throws IOException;

  public static native boolean IsOpen(long nativeObject) throws IOException;

  public static native boolean IsOwnerProject(long nativeObject) throws IOException;

  public static native String getState(long nativeObject) throws IOException;

  /**
   * Unlike _ProjectJNI.OpenProject, this takes a user name and a password. It returns a new
   * handle, and 0 means no project came back.
   */
  public static native long OpenProject(long nativeObject, String sUserName, String sPassword) throws IOException;

  public static native void CloseProject(long nativeObject) throws IOException;

  public static native void Delete(long nativeObject) throws IOException;

  public static native void setConnectAtOpen(long nativeObject, boolean connectAtOpen) throws IOException;

  public static native void setFileDirectory(long nativeObject, String fileDirectory) throws IOException;

  /**
   * setName also takes a String array, as setPrefix does, while getName returns a plain String.
   */
  public static native void setName(long nativeObject, String[] name) throws IOException;

  public static native boolean IsModified(long nativeObject) throws IOException;
}

/*
 * Declares static native entry points that read and change a document object identified by a long
 * handle. Getters return Strings, numbers or further handles, and setters return nothing. Calls
 * such as Save, Revert, Refresh and Delete take at most one flag beyond the handle, so whatever
 * they change is held on the native side. The class has no static initializer, so the native
 * library must be loaded before the first call.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _DocumentJNI {
  public static native boolean isBringingOnline(long nativeObject) throws IOException;

  /**
   * setBringingOnline takes its flag in a boolean array rather than a plain boolean like
   * setItemLabel, so native code can also write element 0 back.
   */
  public static native void setBringingOnline(long nativeObject, boolean[] pvBringingOnline) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native boolean IsPermitted(long nativeObject, int lPerm) throws IOException;

  /**
   * setName_ and setName have the same signature but are separate native symbols, so the name a
   * caller picks decides which native code runs.
   */
  public static native void setName_(long nativeObject, String pszName) throws IOException;

  public static native int getPermissions(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  public static native void setDescription(long nativeObject, String pszDesc) throws IOException;

  public static native boolean isItemLabel(long nativeObject) throws IOException;

  public static native void setItemLabel(long nativeObject, boolean pvItemLabel) throws IOException;

  public static native String getFilename(long nativeObject) throws IOException;

  public static native String getFileDirectory(long nativeObject) throws IOException;

  public static native void setFileDirectory(long nativeObject, String pszFileDirectory) throws IOException;

  public static native String getFileExtension(long nativeObject) throws IOException;

  public static native String getFullPath(long nativeObject) throws IOException;

  public static native String getFileDateTime(long nativeObject) throws IOException;

  public static native String getFileFlags(long nativeObject) throws IOException;

  public static native int getFileVersion(long nativeObject) throws IOException;

  public static native String getVersionNumber(long nativeObject) throws IOException;

  public static native void setVersionNumber(long nativeObject, String pszVersionNumber) throws IOException;

  public static native String getNextVersionNumber(long nativeObject) throws IOException;

  public static native String getVersionLabel(long nativeObject) throws IOException;

  public static native void setVersionLabel(long nativeObject, String pszVersionLabel) throws IOException;

  public static native String getVersionDateTime(long nativeObject) throws IOException;

  public static native long getVersionUser(long nativeObject) throws IOException;

  public static native int getVersionUserKey(long nativeObject) throws IOException;

  public static native String getVersionReason(long nativeObject) throws IOException;

  public static native void setVersionReason(long nativeObject, String pszVersionReason) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native int getDocTypeKey(long nativeObject) throws IOException;

  public static native long getDocType(long nativeObject) throws IOException;

  public static native String getState(long nativeObject) throws IOException;

  public static native int getStateCode(long nativeObject) throws IOException;

  public static native String getDBState(long nativeObject) throws IOException;

  /**
   * Save, Revert, Delete and Refresh return void, so no result comes back to check. A failure
   * reaches Java, if at all, as an exception such as the declared IOException.
   */
  public static native void Save(long nativeObject) throws IOException;

  public static native void Revert(long nativeObject, boolean bRevertAll) throws IOException;

  public static native boolean IsModified(long nativeObject) throws IOException;

  public static native boolean IsOffline(long nativeObject) throws IOException;

  public static native boolean isOfflineFullPath(long nativeObject) throws IOException;

  public static native String getFullOfflinePath(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native long getRevisions(long nativeObject) throws IOException;

  /**
   * getRevision, getRoseItem and getRequirement each pair an Object lookup value with an int
   * lookup type. getRequirement and getRequirements also take an int eWeight.
   */
  public static native long getRevision(long nativeObject, Object vRevLookupValue, int eRevLookupType) throws IOException;

  public static native long getRoseItems(long nativeObject) throws IOException;

  public static native void Delete(long nativeObject) throws IOException;

  public static native long getRoseItem(long nativeObject, Object vRoseItemLookupValue, int eRelatedValueLookupType) throws IOException;

  public static native long getRequirements(long nativeObject, int eWeight) throws IOException;

  public static native long getRequirement(long nativeObject, Object vRequirementLookupValue, int eRequirementLookupType, int eWeight) throws IOException;

  public static native void setName(long nativeObject, String pszName) throws IOException;

  public static native boolean IsMovePermitted(long nativeObject) throws IOException;

  public static native void Refresh(long nativeObject) throws IOException;

  public static native int getElementType(long nativeObject) throws IOException;

  public static native long getPackage(long nativeObject) throws IOException;

  public static native int getPackageKey(long nativeObject) throws IOException;

  public static native boolean SetOfflineInfo(long nativeObject, String sPath, String sVersionReason, String sVersionDateTime) throws IOException;

  /**
   * SetFileInfoWithFlags takes SetFileInfo's arguments plus a short iFlags. A short holds -32768
   * to 32767, so a larger value must be cast, and (short) 40000 arrives as -25536. lFileSize is a
   * signed int, so it holds at most 2,147,483,647.
   */
  public static native boolean SetFileInfoWithFlags(long nativeObject, String sFileDateTime, int lFileSize, String sFileFlags, int lFileVersion, short iFlags) throws IOException;

  public static native boolean SetFileInfo(long nativeObject, String sFileDateTime, int lFileSize, String sFileFlags, int lFileVersion) throws IOException;

  /**
   * getFlags and setFlags use a short here, not the int the application flags use, so their values
   * stay within -32768 to 32767.
   */
  public static native short getFlags(long nativeObject) throws IOException;

  public static native void setFlags(long nativeObject, short lFlags) throws IOException;

  /**
   * SetEditOnline takes its flag in a boolean array, so native code can write back into element 0.
   */
  public static native void SetEditOnline(long nativeObject, boolean[] bEnableEditOnline) throws IOException;

  /**
   * GetReqWebShortcut takes a boolean and a base URL String and returns a String, and Java checks
   * neither argument before the call.
   */
  public static native String GetReqWebShortcut(long nativeObject, boolean bShowMainFrame, String sBaseURL) throws IOException;
}

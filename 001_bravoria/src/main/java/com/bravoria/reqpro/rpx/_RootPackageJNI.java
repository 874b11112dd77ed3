/*
 * Declares the native calls for a root package: permissions, adding and counting elements, a
 * cursor over elements, and lookups, each keyed by the package's handle. No call but
 * setCurrentPosition takes a position, so the cursor lives on the native side of the handle and
 * every caller sharing that handle moves the same cursor.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RootPackageJNI {
  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native int GetPermission(long nativeObject, int lGroupID, int ePermissionType) throws IOException;

  public static native Object GetPermissions(long nativeObject, int lGroupID) throws IOException;

  /**
   * iValue is a Java short, so it can only carry values from -32768 to 32767.
   */
  public static native Object UpdatePermission(long nativeObject, int lGroupID, int ePermissionType, short iValue) throws IOException;

  public static native boolean IsPermitted(long nativeObject, int eItemType, int ePermissions) throws IOException;

  public static native boolean IsCreatePermitted(long nativeObject, int eItemType, int lItemId) throws IOException;

  public static native boolean IsMoveFromPermitted(long nativeObject, int eItemType) throws IOException;

  public static native boolean IsMoveToPermitted(long nativeObject, int eItemType) throws IOException;

  public static native void AddElement(long nativeObject, Object vValue, int eElementLookup, int eType) throws IOException;

  /**
   * AddElement2 adds bUseWeight to AddElement's arguments; neither returns anything.
   */
  public static native void AddElement2(long nativeObject, Object vValue, int eElementLookup, int eType, boolean bUseWeight) throws IOException;

  public static native int getCount(long nativeObject, int eType) throws IOException;

  /**
   * getCount takes only eType; this variant adds bIncludeChildren, and getViewCount counts by
   * eViewType instead.
   */
  public static native int getCountWithChildren(long nativeObject, int eType, boolean bIncludeChildren) throws IOException;

  public static native int getViewCount(long nativeObject, int eViewType) throws IOException;

  /**
   * Returns the new package's handle; 0 means no package handle came back.
   */
  public static native long CreatePackage(long nativeObject, String sName, String sDescription, int enumPackType) throws IOException;

  public static native int getCurrentPosition(long nativeObject) throws IOException;

  public static native void setCurrentPosition(long nativeObject, int currentPosition) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  /**
   * Takes nothing beyond the handle, so its result depends on where the cursor was last moved.
   */
  public static native long GetCurrentElement(long nativeObject) throws IOException;

  public static native String GetHierarchyPathName(long nativeObject) throws IOException;

  public static native Object GetHierarchyKeys(long nativeObject) throws IOException;

  public static native Object KeyList(long nativeObject, int eType) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native boolean IsBOF(long nativeObject) throws IOException;

  public static native boolean IsEOF(long nativeObject) throws IOException;

  public static native boolean isHasChildren(long nativeObject) throws IOException;

  /**
   * Unlike getItemCurrent, this looks up by vValue, eLookupType and eType.
   */
  public static native long getItem(long nativeObject, Object vValue, int eLookupType, int eType) throws IOException;

  public static native long getItemCurrent(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  /**
   * Returns nothing; loaded elements are reached only through later calls on the same handle.
   */
  public static native void LoadElements(long nativeObject, int eType) throws IOException;

  /**
   * The Move calls return nothing, so a caller checks IsBOF or IsEOF after moving before reading
   * the current item.
   */
  public static native void MoveFirst(long nativeObject) throws IOException;

  public static native void MoveLast(long nativeObject) throws IOException;

  public static native void MovePrevious(long nativeObject) throws IOException;

  public static native void MoveNext(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native void Refresh(long nativeObject, int eWeight, boolean bRefreshAll) throws IOException;

  public static native int getWeight(long nativeObject) throws IOException;

  /**
   * The search start is given as a key plus an element type; the result comes back as an untyped
   * Object.
   */
  public static native Object FindPackageElements(long nativeObject, int eType, String sName, int lStartElementKey, int eStartElementType, boolean bMatchCase) throws IOException;

  /**
   * Takes an array of keys but returns one String, not one value per key.
   */
  public static native String getHasChildrenByKey(long nativeObject, String[] sKeys) throws IOException;

  public static native long getInternalPackage_(long nativeObject) throws IOException;
}

/*
 * Declares static native entry points for a package object identified by a long handle: permission
 * queries, counts, element lookup and position calls. Calls such as MoveNext, IsEOF and
 * getItemCurrent take only the handle. Any position they use is therefore kept in native state and
 * shared by every caller holding the same handle. As with the other bridge classes, the native
 * library must be loaded before the first call.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _PackageJNI {
  /**
   * getPermissionsTableField takes ePerm in an int array, so native code can write element 0 back.
   * GetPermission and GetAbsolutePermission take ePerm as a plain int.
   */
  public static native String getPermissionsTableField(long nativeObject, int[] ePerm) throws IOException;

  public static native boolean isRootPackage(long nativeObject) throws IOException;

  public static native int GetAbsolutePermission(long nativeObject, int lGroupID, int ePerm) throws IOException;

  public static native int GetPermission(long nativeObject, int lGroupID, int ePerm) throws IOException;

  /**
   * GetAbsolutePermissions, GetPermissions, UpdatePermission, GetHierarchyKeys and KeyList return
   * an untyped Object, so the caller must cast it to whatever the native side returns.
   */
  public static native Object GetAbsolutePermissions(long nativeObject, int lGroupID) throws IOException;

  public static native Object GetPermissions(long nativeObject, int lGroupID) throws IOException;

  /**
   * bVal is passed as a short rather than a boolean, and lGroupID and ePerm are plain ints that
   * Java does not range-check.
   */
  public static native Object UpdatePermission(long nativeObject, int lGroupID, int ePerm, short bVal) throws IOException;

  public static native int GetPermissionRecursive(long nativeObject, int lGroupID, int ePerm) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native boolean IsPermitted(long nativeObject, int eItemType, int ePermissions) throws IOException;

  public static native boolean IsCreatePermitted(long nativeObject, int eItemType, int lItemId) throws IOException;

  public static native boolean IsMoveFromPermitted(long nativeObject, int eItemType) throws IOException;

  public static native boolean IsMoveToPermitted(long nativeObject, int eItemType) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native int getPackageKey(long nativeObject) throws IOException;

  public static native boolean IsMovePermitted(long nativeObject) throws IOException;

  public static native void AddElement(long nativeObject, Object vElementLookupValue, int eElementLookup, int eType) throws IOException;

  public static native void AddElement2(long nativeObject, Object vElementLookupValue, int eElementLookup, int eType, boolean bUseWeight) throws IOException;

  /**
   * getCountWithChildren takes the same eTypes as getCount plus bChildren, and both return a
   * signed 32-bit count.
   */
  public static native int getCount(long nativeObject, int eTypes) throws IOException;

  public static native int getCountWithChildren(long nativeObject, int eTypes, boolean bChildren) throws IOException;

  public static native int getViewCount(long nativeObject, int eViewType) throws IOException;

  public static native long CreatePackage(long nativeObject, String bstrName, String bstrDescription, int enumPackType) throws IOException;

  /**
   * getCurrentPosition and setCurrentPosition read and write one int position. Saving it before a
   * loop and restoring it afterwards lets a caller leave the shared position as it found it.
   */
  public static native int getCurrentPosition(long nativeObject) throws IOException;

  public static native void setCurrentPosition(long nativeObject, int p1VarPosition) throws IOException;

  public static native void DeletePackage(long nativeObject) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  public static native void setDescription(long nativeObject, String bstrDesc) throws IOException;

  public static native long GetCurrentElement(long nativeObject) throws IOException;

  public static native Object GetHierarchyKeys(long nativeObject) throws IOException;

  public static native Object KeyList(long nativeObject, int ePackElement) throws IOException;

  public static native String GetHierarchyPathName(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native boolean IsBOF(long nativeObject) throws IOException;

  public static native boolean IsEOF(long nativeObject) throws IOException;

  public static native boolean isHasChildren(long nativeObject) throws IOException;

  public static native long getItem(long nativeObject, Object vElementLookupValue, int eLookupType, int eType) throws IOException;

  public static native long getItemCurrent(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native void LoadElements(long nativeObject, int eElements) throws IOException;

  /**
   * MoveFirst, MoveLast, MovePrevious and MoveNext take no argument and return void, so they
   * report nothing themselves. Any state they change can only be seen through other calls on the
   * same handle.
   */
  public static native void MoveFirst(long nativeObject) throws IOException;

  public static native void MoveLast(long nativeObject) throws IOException;

  public static native void MovePrevious(long nativeObject) throws IOException;

  public static native void MoveNext(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native void setName(long nativeObject, String bstrName) throws IOException;

  /**
   * This Refresh takes an int weight level and a boolean, unlike the document Refresh, which takes
   * only the handle.
   */
  public static native void Refresh(long nativeObject, int eWeightLevel, boolean bRefreshAll) throws IOException;

  public static native int getWeight(long nativeObject) throws IOException;

  public static native int getElementType(long nativeObject) throws IOException;

  /**
   * getPackage returns a long handle and takes only the handle. CreatePackage, by contrast, also
   * takes a name, a description and an int package type.
   */
  public static native long getPackage(long nativeObject) throws IOException;
}

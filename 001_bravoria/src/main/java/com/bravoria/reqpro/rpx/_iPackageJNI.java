/*
 * Declares the native entry points behind a package's _iPackage interface, each taking the
 * receiving interface pointer first, which _iPackageProxy supplies from its native_object. The
 * proxy reaches only the cursor calls and getName, and wraps a nonzero result of getItemCurrent in
 * a MultithreadedComObjectProxy. The other natives here are used only by calling this class
 * directly. Failures of any call surface as IOException.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _iPackageJNI {
  public static native boolean IsBOF(long nativeObject) throws IOException;

  /**
   * The cursor walk in _iPackage steps with MoveNext until this returns true, so a loop that skips
   * the check can run past the last element.
   */
  public static native boolean IsEOF(long nativeObject) throws IOException;

  public static native boolean isHasChildren(long nativeObject) throws IOException;

  /**
   * Gives the handle of the element under the cursor; on 0 _iPackageProxy returns null instead of
   * building a proxy around an empty pointer.
   */
  public static native long getItemCurrent(long nativeObject) throws IOException;

  public static native void MoveFirst(long nativeObject) throws IOException;

  public static native void MoveLast(long nativeObject) throws IOException;

  public static native void MoveNext(long nativeObject) throws IOException;

  public static native void MovePrevious(long nativeObject) throws IOException;

  /**
   * The looked-up value travels as a plain Object next to two int codes, and the result is a long
   * handle like getItemCurrent's.
   */
  public static native long getItem(long nativeObject, Object vValue, int eLookupType, int eType) throws IOException;

  public static native long CreatePackage(long nativeObject, String sName, String sDescription, int enumPackType) throws IOException;

  public static native int getCurrentPosition(long nativeObject) throws IOException;

  public static native void setCurrentPosition(long nativeObject, int position) throws IOException;

  public static native int getCount(long nativeObject, int eType) throws IOException;

  /**
   * Takes the same eType as getCount plus a bIncludeChildren flag.
   */
  public static native int getCountWithChildren(long nativeObject, int eType, boolean bIncludeChildren) throws IOException;

  public static native int getViewCount(long nativeObject, int eViewType) throws IOException;

  public static native void AddElement(long nativeObject, Object vValue, int eElementLookup, int eType) throws IOException;

  public static native void DeletePackage(long nativeObject) throws IOException;

  public static native long GetCurrentElement(long nativeObject) throws IOException;

  public static native String GetHierarchyPathName(long nativeObject) throws IOException;

  public static native Object GetHierarchyKeys(long nativeObject) throws IOException;

  public static native Object KeyList(long nativeObject, int eType) throws IOException;

  public static native int getWeight(long nativeObject) throws IOException;

  public static native void Refresh(long nativeObject, int eWeight, boolean bRefreshAll) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  public static native void setDescription(long nativeObject, String sDescription) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native void setName(long nativeObject, String sName) throws IOException;

  /**
   * Comes first in the walk that _iPackage sets out, before MoveFirst, so the cursor has elements
   * of eType to step through.
   */
  public static native void LoadElements(long nativeObject, int eType) throws IOException;
}

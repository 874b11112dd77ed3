/*
 * Declares the top of a package tree: permission queries and updates keyed by group and element
 * type, element counts, adding elements and creating packages, item lookup, and a set of position
 * and move calls over the current elements. Element-type ints pick the kind of element that a
 * count, lookup or load applies to. Every call may throw IOException, and several return a bare
 * Object that callers must cast.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public abstract interface _RootPackage
{
  public static final String IID = "C757C084-D421-46A9-98CA-FCF64228BB14";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract String getClassName()
    throws IOException;

  public abstract String getClassVersion()
    throws IOException;

  public abstract String getClassDescription()
    throws IOException;

  public abstract int getClassID()
    throws IOException;

  public abstract _Application getApplication()
    throws IOException;

  /**
   * GetPermission returns an int and GetPermissions an Object, while UpdatePermission takes the
   * new value as a short; Java widens short to int on its own but not the reverse, so an int value
   * needs an explicit cast.
   */
  public abstract int GetPermission(int groupKey, int elementType)
    throws IOException;

  public abstract Object GetPermissions(int groupKey)
    throws IOException;

  public abstract Object UpdatePermission(int groupKey, int elementType, short permission)
    throws IOException;

  public abstract boolean IsPermitted(int permission, int elementType)
    throws IOException;

  public abstract boolean IsCreatePermitted(int elementType, int groupKey)
    throws IOException;

  public abstract boolean IsMoveFromPermitted(int elementType)
    throws IOException;

  public abstract boolean IsMoveToPermitted(int elementType)
    throws IOException;

  public abstract void AddElement(Object element, int lookupType, int elementType)
    throws IOException;

  public abstract void AddElement2(Object element, int lookupType, int elementType, boolean option)
    throws IOException;

  public abstract int getCount(int elementType)
    throws IOException;

  public abstract int getCountWithChildren(int elementType, boolean recursive)
    throws IOException;

  public abstract int getViewCount(int viewType)
    throws IOException;

  public abstract _Package CreatePackage(String name, String description, int parentKey)
    throws IOException;

  /**
   * With setCurrentPosition, the move calls, IsBOF, IsEOF, GetCurrentElement and getItemCurrent,
   * only the setter takes a position argument, so any position the others use is held in the
   * implementing object and their results depend on earlier calls to that same object.
   */
  public abstract int getCurrentPosition()
    throws IOException;

  public abstract void setCurrentPosition(int position)
    throws IOException;

  public abstract _Project getProject()
    throws IOException;

  public abstract String getDescription()
    throws IOException;

  public abstract Object GetCurrentElement()
    throws IOException;

  public abstract String GetHierarchyPathName()
    throws IOException;

  public abstract Object GetHierarchyKeys()
    throws IOException;

  public abstract Object KeyList(int elementType)
    throws IOException;

  public abstract String getGUID()
    throws IOException;

  public abstract boolean IsBOF()
    throws IOException;

  public abstract boolean IsEOF()
    throws IOException;

  public abstract boolean isHasChildren()
    throws IOException;

  public abstract Object getItem(Object key, int lookupType, int elementType)
    throws IOException;

  public abstract Object getItemCurrent()
    throws IOException;

  public abstract int getKey()
    throws IOException;

  public abstract void LoadElements(int elementType)
    throws IOException;

  public abstract void MoveFirst()
    throws IOException;

  public abstract void MoveLast()
    throws IOException;

  public abstract void MovePrevious()
    throws IOException;

  public abstract void MoveNext()
    throws IOException;

  public abstract String getName()
    throws IOException;

  public abstract void Refresh(int mode, boolean recursive)
    throws IOException;

  public abstract int getWeight()
    throws IOException;

  public abstract Object FindPackageElements(int elementType, String name, int lookupType, int flags, boolean recursive)
    throws IOException;

  /**
   * Takes keys as a String array and returns one String, so the answers for all keys come back
   * packed into a single string whose format is set by the implementation.
   */
  public abstract String getHasChildrenByKey(String[] keys)
    throws IOException;

  public abstract _Package getInternalPackage_()
    throws IOException;
}

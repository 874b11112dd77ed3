/*
 * Declares a package contract that combines permission queries, element membership and movement
 * over a current element. Permissions are read per group key and element type, as plain, absolute
 * or recursive values. Elements are added with AddElement or AddElement2, counted per element type
 * and loaded with LoadElements. MoveFirst, MoveLast, MovePrevious and MoveNext shift a current
 * position that IsBOF and IsEOF test and that GetCurrentElement and getItemCurrent read. Every
 * method declares IOException.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public interface _Package
{
    static final String IID = "6A5030EE-EC67-4EDB-BC4F-551208B71A73";
    static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

    /**
     * getPermissionsTableField takes its permission argument as an int array and returns a String.
     */
    public abstract String getPermissionsTableField(int permission[])
        throws IOException;

    public abstract boolean isRootPackage()
        throws IOException;

    public abstract int GetAbsolutePermission(int groupKey, int elementType)
        throws IOException;

    public abstract int GetPermission(int groupKey, int elementType)
        throws IOException;

    public abstract Object GetAbsolutePermissions(int groupKey)
        throws IOException;

    public abstract Object GetPermissions(int groupKey)
        throws IOException;

    /**
     * UpdatePermission takes the new permission as a short, while GetPermission and
     * GetAbsolutePermission return an int and the plural Get methods return an Object.
     */
    public abstract Object UpdatePermission(int groupKey, int elementType, short permission)
        throws IOException;

    public abstract int GetPermissionRecursive(int groupKey, int elementType)
        throws IOException;

    public abstract _Application getApplication()
        throws IOException;

    public abstract String getClassName()
        throws IOException;

    public abstract String getClassVersion()
        throws IOException;

    public abstract String getClassDescription()
        throws IOException;

    public abstract int getClassID()
        throws IOException;

    public abstract boolean IsPermitted(int permission, int elementType)
        throws IOException;

    public abstract boolean IsCreatePermitted(int elementType, int elementSubType)
        throws IOException;

    public abstract boolean IsMoveFromPermitted(int elementType)
        throws IOException;

    public abstract boolean IsMoveToPermitted(int elementType)
        throws IOException;

    public abstract _Project getProject()
        throws IOException;

    public abstract int getPackageKey()
        throws IOException;

    public abstract boolean IsMovePermitted()
        throws IOException;

    public abstract void AddElement(Object element, int lookupType, int elementType)
        throws IOException;

    /**
     * AddElement2 repeats AddElement and adds a trailing boolean.
     */
    public abstract void AddElement2(Object element, int lookupType, int elementType, boolean refresh)
        throws IOException;

    public abstract int getCount(int elementType)
        throws IOException;

    /**
     * getCountWithChildren adds a boolean to the element type argument that getCount takes alone.
     */
    public abstract int getCountWithChildren(int elementType, boolean includeChildren)
        throws IOException;

    public abstract int getViewCount(int elementType)
        throws IOException;

    /**
     * CreatePackage returns a _Package on which CreatePackage can be called again, so nested
     * packages can be built by chaining calls.
     */
    public abstract _Package CreatePackage(String name, String description, int position)
        throws IOException;

    public abstract int getCurrentPosition()
        throws IOException;

    public abstract void setCurrentPosition(int position)
        throws IOException;

    public abstract void DeletePackage()
        throws IOException;

    public abstract String getDescription()
        throws IOException;

    public abstract void setDescription(String description)
        throws IOException;

    public abstract Object GetCurrentElement()
        throws IOException;

    public abstract Object GetHierarchyKeys()
        throws IOException;

    public abstract Object KeyList(int elementType)
        throws IOException;

    public abstract String GetHierarchyPathName()
        throws IOException;

    public abstract String getGUID()
        throws IOException;

    public abstract boolean IsBOF()
        throws IOException;

    public abstract boolean IsEOF()
        throws IOException;

    public abstract boolean isHasChildren()
        throws IOException;

    public abstract Object getItem(Object lookupValue, int lookupType, int elementType)
        throws IOException;

    public abstract Object getItemCurrent()
        throws IOException;

    public abstract int getKey()
        throws IOException;

    public abstract void LoadElements(int elementType)
        throws IOException;

    /**
     * MoveFirst, MoveLast, MovePrevious and MoveNext return void, so after a move a caller checks
     * IsBOF or IsEOF before reading the current element.
     */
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

    public abstract void setName(String name)
        throws IOException;

    /**
     * Refresh takes an element type and a recursive flag, so a refresh can be limited to one kind
     * of element.
     */
    public abstract void Refresh(int elementType, boolean recursive)
        throws IOException;

    public abstract int getWeight()
        throws IOException;

    public abstract int getElementType()
        throws IOException;

    /**
     * getPackage returns an _iPackage, a different type from the _Package that CreatePackage
     * returns.
     */
    public abstract _iPackage getPackage()
        throws IOException;

}

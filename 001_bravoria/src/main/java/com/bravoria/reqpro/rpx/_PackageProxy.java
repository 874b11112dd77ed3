/*
 * Wraps a native package object behind the _Package interface, forwarding each call with the
 * inherited native_object handle to the matching static method on _PackageJNI. Typed results such
 * as projects, child packages and parent packages arrive as long handles; each becomes a new
 * proxy, or null when the handle is zero. Elements whose type the signature does not fix are
 * wrapped in a generic MultithreadedComObjectProxy and returned as Object. The class declares no
 * fields, so position methods such as MoveFirst, MoveNext, IsEOF and getCurrentPosition keep no
 * state in Java.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

public class _PackageProxy extends com.bravoria.reqpro.rpx.ReqProBridgeObjectProxy
    implements _Package
{
    /**
     * Lets a subclass supply its own interface id string; both strings go to the superclass
     * constructor unmodified.
     */
    protected _PackageProxy(String  clsidStr, String iidStr) throws java.io.IOException
    {
        super(clsidStr, iidStr);
    }
    /**
     * Public creation path from a class id. The superclass always receives the fixed package
     * interface id string written here.
     */
    public _PackageProxy(String  clsidStr, String stringVal, Object ignored) throws java.io.IOException
    {
        super(clsidStr, "6A5030EE-EC67-4EDB-BC4F-551208B71A73");
    }

    /**
     * Wraps an existing native handle and declares no IOException; CreatePackage uses this
     * constructor for the packages it returns.
     */
    public _PackageProxy(long p_jni) 
    {
        super(p_jni);
    }

    /**
     * Wraps an existing object p_com and pins the fixed package interface id string.
     */
    public  _PackageProxy(Object p_com) throws java.io.IOException 
    {
        super(p_com, "6A5030EE-EC67-4EDB-BC4F-551208B71A73");
    }

    protected _PackageProxy(Object p_com, String iidStr) throws java.io.IOException 
    {
        super(p_com, iidStr);
    }

    /**
     * The int array is passed to native code by reference, unchanged; this proxy neither reads nor
     * sizes it.
     */
    public String getPermissionsTableField(int[] ePerm) throws java.io.IOException
    {
        String _retval = _PackageJNI.getPermissionsTableField(this.native_object, ePerm);
        return _retval;
    }

    public boolean isRootPackage() throws java.io.IOException
    {
        boolean _retval = _PackageJNI.isRootPackage(this.native_object);
        return _retval;
    }

    /**
     * GetAbsolutePermission, GetPermission and GetPermissionRecursive take the same group id and
     * permission arguments, but each calls its own native method. This class does not combine or
     * compare their results.
     */
    public int GetAbsolutePermission(int lGroupID, int ePerm) throws java.io.IOException
    {
        int _retval = _PackageJNI.GetAbsolutePermission(this.native_object, lGroupID, ePerm);
        return _retval;
    }

    public int GetPermission(int lGroupID, int ePerm) throws java.io.IOException
    {
        int _retval = _PackageJNI.GetPermission(this.native_object, lGroupID, ePerm);
        return _retval;
    }

    /**
     * GetAbsolutePermissions, GetPermissions and UpdatePermission return their Object results
     * exactly as _PackageJNI produces them, with no proxy wrapping. This differs from the
     * handle-based methods, which wrap a long.
     */
    public Object GetAbsolutePermissions(int lGroupID) throws java.io.IOException
    {
        Object _retval = _PackageJNI.GetAbsolutePermissions(this.native_object, lGroupID);
        return _retval;
    }

    public Object GetPermissions(int lGroupID) throws java.io.IOException
    {
        Object _retval = _PackageJNI.GetPermissions(this.native_object, lGroupID);
        return _retval;
    }

    /**
     * bVal is a short, not a boolean, and reaches native code unchanged.
     */
    public Object UpdatePermission(int lGroupID, int ePerm, short bVal) throws java.io.IOException
    {
        Object _retval = _PackageJNI.UpdatePermission(this.native_object, lGroupID, ePerm, bVal);
        return _retval;
    }

    public int GetPermissionRecursive(int lGroupID, int ePerm) throws java.io.IOException
    {
        int _retval = _PackageJNI.GetPermissionRecursive(this.native_object, lGroupID, ePerm);
        return _retval;
    }

    public _Application getApplication() throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.getApplication(this.native_object);
        return _retjniobj == 0 ? null : new _ApplicationProxy(_retjniobj);
    }

    public String getClassName() throws java.io.IOException
    {
        String _retval = _PackageJNI.getClassName(this.native_object);
        return _retval;
    }

    public String getClassVersion() throws java.io.IOException
    {
        String _retval = _PackageJNI.getClassVersion(this.native_object);
        return _retval;
    }

    public String getClassDescription() throws java.io.IOException
    {
        String _retval = _PackageJNI.getClassDescription(this.native_object);
        return _retval;
    }

    public int getClassID() throws java.io.IOException
    {
        int _retval = _PackageJNI.getClassID(this.native_object);
        return _retval;
    }

    /**
     * Unlike the single-argument IsPermitted on _Document, this one takes an item type and a
     * permission value, both forwarded as ints.
     */
    public boolean IsPermitted(int eItemType, int ePermissions) throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsPermitted(this.native_object, eItemType, ePermissions);
        return _retval;
    }

    public boolean IsCreatePermitted(int eItemType, int lItemId) throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsCreatePermitted(this.native_object, eItemType, lItemId);
        return _retval;
    }

    public boolean IsMoveFromPermitted(int eItemType) throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsMoveFromPermitted(this.native_object, eItemType);
        return _retval;
    }

    public boolean IsMoveToPermitted(int eItemType) throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsMoveToPermitted(this.native_object, eItemType);
        return _retval;
    }

    public _Project getProject() throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.getProject(this.native_object);
        return _retjniobj == 0 ? null : new _ProjectProxy(_retjniobj);
    }

    public int getPackageKey() throws java.io.IOException
    {
        int _retval = _PackageJNI.getPackageKey(this.native_object);
        return _retval;
    }

    public boolean IsMovePermitted() throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsMovePermitted(this.native_object);
        return _retval;
    }

    /**
     * AddElement2 below differs only by the extra bUseWeight flag. Both return nothing, so success
     * cannot be read from a return value.
     */
    public void AddElement(Object vElementLookupValue, int eElementLookup, int eType) throws java.io.IOException
    {
        _PackageJNI.AddElement(this.native_object, vElementLookupValue, eElementLookup, eType);
    }

    public void AddElement2(Object vElementLookupValue, int eElementLookup, int eType, boolean bUseWeight) throws java.io.IOException
    {
        _PackageJNI.AddElement2(this.native_object, vElementLookupValue, eElementLookup, eType, bUseWeight);
    }

    public int getCount(int eTypes) throws java.io.IOException
    {
        int _retval = _PackageJNI.getCount(this.native_object, eTypes);
        return _retval;
    }

    public int getCountWithChildren(int eTypes, boolean bChildren) throws java.io.IOException
    {
        int _retval = _PackageJNI.getCountWithChildren(this.native_object, eTypes, bChildren);
        return _retval;
    }

    public int getViewCount(int eViewType) throws java.io.IOException
    {
        int _retval = _PackageJNI.getViewCount(this.native_object, eViewType);
        return _retval;
    }

    /**
     * A nonzero handle becomes a new _PackageProxy through the long constructor, so the child is
     * always a plain _PackageProxy even when this object is a subclass. Handle 0 yields null.
     */
    public _Package CreatePackage(String bstrName, String bstrDescription, int enumPackType) throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.CreatePackage(this.native_object, bstrName, bstrDescription, enumPackType);
        return _retjniobj == 0 ? null : new _PackageProxy(_retjniobj);
    }

    public int getCurrentPosition() throws java.io.IOException
    {
        int _retval = _PackageJNI.getCurrentPosition(this.native_object);
        return _retval;
    }

    /**
     * The position is an int passed straight through; no bounds check happens here.
     */
    public void setCurrentPosition(int p1VarPosition) throws java.io.IOException
    {
        _PackageJNI.setCurrentPosition(this.native_object, p1VarPosition);
    }

    public void DeletePackage() throws java.io.IOException
    {
        _PackageJNI.DeletePackage(this.native_object);
    }

    public String getDescription() throws java.io.IOException
    {
        String _retval = _PackageJNI.getDescription(this.native_object);
        return _retval;
    }

    public void setDescription(String bstrDesc) throws java.io.IOException
    {
        _PackageJNI.setDescription(this.native_object, bstrDesc);
    }

    /**
     * GetCurrentElement, getItem and getItemCurrent wrap nonzero handles in
     * MultithreadedComObjectProxy rather than a typed proxy, so callers receive a plain Object and
     * must determine its interface themselves. Handle 0 gives null.
     */
    public Object GetCurrentElement() throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.GetCurrentElement(this.native_object);
        return _retjniobj == 0 ? null : new MultithreadedComObjectProxy(_retjniobj);
    }

    /**
     * GetHierarchyKeys and KeyList return the native result as Object, untouched and unwrapped.
     */
    public Object GetHierarchyKeys() throws java.io.IOException
    {
        Object _retval = _PackageJNI.GetHierarchyKeys(this.native_object);
        return _retval;
    }

    public Object KeyList(int ePackElement) throws java.io.IOException
    {
        Object _retval = _PackageJNI.KeyList(this.native_object, ePackElement);
        return _retval;
    }

    public String GetHierarchyPathName() throws java.io.IOException
    {
        String _retval = _PackageJNI.GetHierarchyPathName(this.native_object);
        return _retval;
    }

    public String getGUID() throws java.io.IOException
    {
        String _retval = _PackageJNI.getGUID(this.native_object);
        return _retval;
    }

    public boolean IsBOF() throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsBOF(this.native_object);
        return _retval;
    }

    public boolean IsEOF() throws java.io.IOException
    {
        boolean _retval = _PackageJNI.IsEOF(this.native_object);
        return _retval;
    }

    public boolean isHasChildren() throws java.io.IOException
    {
        boolean _retval = _PackageJNI.isHasChildren(this.native_object);
        return _retval;
    }

    public Object getItem(Object vElementLookupValue, int eLookupType, int eType) throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.getItem(this.native_object, vElementLookupValue, eLookupType, eType);
        return _retjniobj == 0 ? null : new MultithreadedComObjectProxy(_retjniobj);
    }

    public Object getItemCurrent() throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.getItemCurrent(this.native_object);
        return _retjniobj == 0 ? null : new MultithreadedComObjectProxy(_retjniobj);
    }

    public int getKey() throws java.io.IOException
    {
        int _retval = _PackageJNI.getKey(this.native_object);
        return _retval;
    }

    /**
     * LoadElements and the Move methods return nothing and this proxy tracks no position, so
     * IsBOF, IsEOF and getCurrentPosition report only what native code holds after each move.
     */
    public void LoadElements(int eElements) throws java.io.IOException
    {
        _PackageJNI.LoadElements(this.native_object, eElements);
    }

    public void MoveFirst() throws java.io.IOException
    {
        _PackageJNI.MoveFirst(this.native_object);
    }

    public void MoveLast() throws java.io.IOException
    {
        _PackageJNI.MoveLast(this.native_object);
    }

    public void MovePrevious() throws java.io.IOException
    {
        _PackageJNI.MovePrevious(this.native_object);
    }

    public void MoveNext() throws java.io.IOException
    {
        _PackageJNI.MoveNext(this.native_object);
    }

    public String getName() throws java.io.IOException
    {
        String _retval = _PackageJNI.getName(this.native_object);
        return _retval;
    }

    public void setName(String bstrName) throws java.io.IOException
    {
        _PackageJNI.setName(this.native_object, bstrName);
    }

    /**
     * Unlike the no-argument Refresh on _Document, this one forwards a weight level and a
     * refresh-all flag.
     */
    public void Refresh(int eWeightLevel, boolean bRefreshAll) throws java.io.IOException
    {
        _PackageJNI.Refresh(this.native_object, eWeightLevel, bRefreshAll);
    }

    public int getWeight() throws java.io.IOException
    {
        int _retval = _PackageJNI.getWeight(this.native_object);
        return _retval;
    }

    public int getElementType() throws java.io.IOException
    {
        int _retval = _PackageJNI.getElementType(this.native_object);
        return _retval;
    }

    /**
     * The parent comes back as an _iPackageProxy, not the _PackageProxy that CreatePackage builds;
     * handle 0 gives null.
     */
    public _iPackage getPackage() throws java.io.IOException
    {
        long _retjniobj = _PackageJNI.getPackage(this.native_object);
        return _retjniobj == 0 ? null : new _iPackageProxy(_retjniobj);
    }


} // class _PackageProxy

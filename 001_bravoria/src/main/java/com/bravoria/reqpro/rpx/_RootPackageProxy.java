/*
 * Wraps a native root-package object for Java callers: each method forwards its arguments, plus
 * the inherited native_object handle, to the matching static call on _RootPackageJNI and returns
 * what comes back. Results that arrive as long handles become Java objects: 0 becomes null, and
 * any other value is wrapped either in a typed proxy such as _PackageProxy or _ProjectProxy or in
 * a generic MultithreadedComObjectProxy. The class declares no fields of its own, so calls such as
 * MoveFirst, MoveNext, IsBOF, IsEOF and getCurrentPosition share only whatever state sits behind
 * that one handle.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

public class _RootPackageProxy extends ReqProBridgeObjectProxy implements _RootPackage {

  /**
   * Protected, so only this package and subclasses can choose the iid; the public constructors
   * below fix it to one string instead.
   */
  protected _RootPackageProxy(String dumb, String iid) throws IOException {
    super(dumb, iid);

    
  }

  /**
   * Only dumb1 is handed to the superclass, paired with the same fixed identifier string that the
   * Object constructor uses.
   */
  public _RootPackageProxy(String dumb1,String dumb2, Object object) throws IOException
  {
    super(dumb1, "C757C084-D421-46A9-98CA-FCF64228BB14");
  }
  /**
   * Takes a raw native handle with no identifier and declares no IOException, matching how the
   * getters in this file build proxies from a non-zero long result.
   */
  public _RootPackageProxy(long native_object)
  {
     super(native_object);
  }

  /**
   * Adapts an existing proxy object, fixing the iid to the same string as the three-argument
   * constructor.
   */
  public _RootPackageProxy(Object com_proxy_object) throws IOException
  {
    super(com_proxy_object, "C757C084-D421-46A9-98CA-FCF64228BB14");
  }

  /**
   * Same as the public Object constructor, but lets a subclass or package caller supply its own
   * iid.
   */
  protected _RootPackageProxy(Object com_proxy_object, String iid)  throws IOException{
    super(com_proxy_object, iid);
  }

  ///////////////////////////////////////////////
  //  _RootPackage Interface
  ///////////////////////////////////////////////

  
    public String getClassName() throws IOException {
        // Nothing is cached on the Java side, so every call, including the three class-info
        // getters that follow, goes through to the native object.
        String result = _RootPackageJNI.getClassName(native_object);
        return result;

    }

    public String getClassVersion() throws IOException {
        String result = _RootPackageJNI.getClassVersion(native_object);
        return result;

    }

    public String getClassDescription() throws IOException {
        String result = _RootPackageJNI.getClassDescription(native_object);
        return result;

    }

    public int getClassID() throws IOException {
        int result = _RootPackageJNI.getClassID(native_object);
        return result;

    }

    public _Application getApplication() throws IOException {
        // A zero handle means there is no object and yields null; otherwise a new
        // _ApplicationProxy is built on every call, so two calls return two distinct wrapper
        // instances.
        long nativeResult = _RootPackageJNI.getApplication(native_object);
        return nativeResult == 0 ? null : new _ApplicationProxy(nativeResult);

    }

    /**
     * Both ints pass through unchecked; what counts as a valid group or permission type is decided
     * on the native side.
     */
    public int GetPermission(int lGroupID, int ePermissionType) throws IOException {
        int result = _RootPackageJNI.GetPermission(native_object, lGroupID, ePermissionType);
        return result;

    }

    public Object GetPermissions(int lGroupID) throws IOException {
        // Returned exactly as the JNI layer produces it, without the zero-to-null wrapping used
        // for handle results.
        Object result = _RootPackageJNI.GetPermissions(native_object, lGroupID);
        return result;

    }

    public Object UpdatePermission(int lGroupID, int ePermissionType, short iValue) throws IOException {
        // iValue travels as a short, so callers must narrow any int value before calling.
        Object result = _RootPackageJNI.UpdatePermission(native_object, lGroupID, ePermissionType, iValue);
        return result;

    }

    public boolean IsPermitted(int eItemType, int ePermissions) throws IOException {
        boolean result = _RootPackageJNI.IsPermitted(native_object, eItemType, ePermissions);
        return result;

    }

    public boolean IsCreatePermitted(int eItemType, int lItemId) throws IOException {
        boolean result = _RootPackageJNI.IsCreatePermitted(native_object, eItemType, lItemId);
        return result;

    }

    public boolean IsMoveFromPermitted(int eItemType) throws IOException {
        boolean result = _RootPackageJNI.IsMoveFromPermitted(native_object, eItemType);
        return result;

    }

    public boolean IsMoveToPermitted(int eItemType) throws IOException {
        boolean result = _RootPackageJNI.IsMoveToPermitted(native_object, eItemType);
        return result;

    }

    public void AddElement(Object vValue, int eElementLookup, int eType) throws IOException {
        _RootPackageJNI.AddElement(native_object, vValue, eElementLookup, eType);

    }

    public void AddElement2(Object vValue, int eElementLookup, int eType, boolean bUseWeight) throws IOException {
        // Same as AddElement, but also passes bUseWeight through to the native call.
        _RootPackageJNI.AddElement2(native_object, vValue, eElementLookup, eType, bUseWeight);

    }

    public int getCount(int eType) throws IOException {
        int result = _RootPackageJNI.getCount(native_object, eType);
        return result;

    }

    public int getCountWithChildren(int eType, boolean bIncludeChildren) throws IOException {
        // Unlike getCount, this also passes bIncludeChildren, letting the native side decide
        // whether nested children are counted.
        int result = _RootPackageJNI.getCountWithChildren(native_object, eType, bIncludeChildren);
        return result;

    }

    public int getViewCount(int eViewType) throws IOException {
        int result = _RootPackageJNI.getViewCount(native_object, eViewType);
        return result;

    }

    public _Package CreatePackage(String sName, String sDescription, int enumPackType) throws IOException {
        // Returns null when the native side hands back a zero handle, so callers must check before
        // using the new package.
        long nativeResult = _RootPackageJNI.CreatePackage(native_object, sName, sDescription, enumPackType);
        return nativeResult == 0 ? null : new _PackageProxy(nativeResult);

    }

    public int getCurrentPosition() throws IOException {
        int result = _RootPackageJNI.getCurrentPosition(native_object);
        return result;

    }

    public void setCurrentPosition(int currentPosition) throws IOException {
        // The position is stored only behind the handle; the next getCurrentPosition or
        // GetCurrentElement call reads it from there.
        _RootPackageJNI.setCurrentPosition(native_object, currentPosition);

    }

    public _Project getProject() throws IOException {
        long nativeResult = _RootPackageJNI.getProject(native_object);
        return nativeResult == 0 ? null : new _ProjectProxy(nativeResult);

    }

    public String getDescription() throws IOException {
        String result = _RootPackageJNI.getDescription(native_object);
        return result;

    }

    public Object GetCurrentElement() throws IOException {
        long nativeResult = _RootPackageJNI.GetCurrentElement(native_object);
        // Wrapped in the generic MultithreadedComObjectProxy rather than a typed proxy, so the
        // caller gets an Object and must work out what kind of element it is.
        return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);

    }

    public String GetHierarchyPathName() throws IOException {
        String result = _RootPackageJNI.GetHierarchyPathName(native_object);
        return result;

    }

    public Object GetHierarchyKeys() throws IOException {
        Object result = _RootPackageJNI.GetHierarchyKeys(native_object);
        return result;

    }

    public Object KeyList(int eType) throws IOException {
        Object result = _RootPackageJNI.KeyList(native_object, eType);
        return result;

    }

    public String getGUID() throws IOException {
        String result = _RootPackageJNI.getGUID(native_object);
        return result;

    }

    public boolean IsBOF() throws IOException {
        // Both flags are read from the native side on every call; the Move methods below change
        // the position they report.
        boolean result = _RootPackageJNI.IsBOF(native_object);
        return result;

    }

    public boolean IsEOF() throws IOException {
        boolean result = _RootPackageJNI.IsEOF(native_object);
        return result;

    }

    public boolean isHasChildren() throws IOException {
        boolean result = _RootPackageJNI.isHasChildren(native_object);
        return result;

    }

    public Object getItem(Object vValue, int eLookupType, int eType) throws IOException {
        // vValue is interpreted according to eLookupType; a zero handle, meaning no match, becomes
        // null rather than an exception.
        long nativeResult = _RootPackageJNI.getItem(native_object, vValue, eLookupType, eType);
        return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);

    }

    public Object getItemCurrent() throws IOException {
        long nativeResult = _RootPackageJNI.getItemCurrent(native_object);
        return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);

    }

    public int getKey() throws IOException {
        int result = _RootPackageJNI.getKey(native_object);
        return result;

    }

    public void LoadElements(int eType) throws IOException {
        // Only the type code is sent; any elements it loads stay behind the handle and are reached
        // through the getters and Move calls.
        _RootPackageJNI.LoadElements(native_object, eType);

    }

    public void MoveFirst() throws IOException {
        _RootPackageJNI.MoveFirst(native_object);

    }

    public void MoveLast() throws IOException {
        _RootPackageJNI.MoveLast(native_object);

    }

    public void MovePrevious() throws IOException {
        _RootPackageJNI.MovePrevious(native_object);

    }

    public void MoveNext() throws IOException {
        _RootPackageJNI.MoveNext(native_object);

    }

    public String getName() throws IOException {
        String result = _RootPackageJNI.getName(native_object);
        return result;

    }

    public void Refresh(int eWeight, boolean bRefreshAll) throws IOException {
        // eWeight and bRefreshAll are passed straight through; nothing on the Java side is reset
        // afterwards.
        _RootPackageJNI.Refresh(native_object, eWeight, bRefreshAll);

    }

    public int getWeight() throws IOException {
        int result = _RootPackageJNI.getWeight(native_object);
        return result;

    }

    public Object FindPackageElements(int eType, String sName, int lStartElementKey, int eStartElementType, boolean bMatchCase) throws IOException {
        // The search starts from the element identified by lStartElementKey and eStartElementType;
        // the result is returned unwrapped.
        Object result = _RootPackageJNI.FindPackageElements(native_object, eType, sName, lStartElementKey, eStartElementType, bMatchCase);
        return result;

    }

    public String getHasChildrenByKey(String[] sKeys) throws IOException {
        // The whole key array is handed over as one argument and a single String comes back.
        String result = _RootPackageJNI.getHasChildrenByKey(native_object, sKeys);
        return result;

    }

    public _Package getInternalPackage_() throws IOException {
        long nativeResult = _RootPackageJNI.getInternalPackage_(native_object);
        // Follows the same zero-to-null rule as CreatePackage.
        return nativeResult == 0 ? null : new _PackageProxy(nativeResult);

    }


}

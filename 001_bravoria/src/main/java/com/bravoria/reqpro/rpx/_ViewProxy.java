/*
 * Wraps a native view object, with each method forwarding to the matching static call on _ViewJNI
 * along with the inherited native_object handle. Plain values such as strings, ints and booleans
 * come back unchanged. Handle results follow one rule: 0 becomes null, and any other value is
 * wrapped in a new typed proxy, for example _QueryProxy, _ReqTypeProxy, _UserProxy or
 * _iPackageProxy, or in a generic MultithreadedComObjectProxy. The view's state lives only behind
 * the handle, so setters and Save, Revert, Refresh and Delete act on the native object and leave
 * no Java-side copy to update.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

public class _ViewProxy extends ReqProBridgeObjectProxy implements _View {

  protected _ViewProxy(String dumb, String iid) throws IOException {
    super(dumb, iid);

    
  }

  public _ViewProxy(String dumb1,String dumb2, Object object) throws IOException
  {
    // Only dumb1 is handed to the superclass, together with the fixed identifier string shared
    // with the Object constructor.
    super(dumb1, "6FC5F4CC-97DB-465D-A4F2-6A84C658D4C0");
  }

  public _ViewProxy(long native_object)
  {
     // Used by other proxies' getters once they have a non-zero handle; no identifier is needed
     // here.
     super(native_object);
  }

  public _ViewProxy(Object com_proxy_object) throws IOException
  {
    super(com_proxy_object, "6FC5F4CC-97DB-465D-A4F2-6A84C658D4C0");
  }

  protected _ViewProxy(Object com_proxy_object, String iid)  throws IOException{
    super(com_proxy_object, iid);
  }

  
  ///////////////////////////////////////////////
  //  _View Interface
  ///////////////////////////////////////////////
  
  public String getClassName() throws IOException {

    String result = _ViewJNI.getClassName(native_object);

    return result;

  }

  public String getClassVersion() throws IOException {

    String result = _ViewJNI.getClassVersion(native_object);

    return result;

  }

  public String getClassDescription() throws IOException {

    String result = _ViewJNI.getClassDescription(native_object);

    return result;

  }

  public int getClassID() throws IOException {

    int result = _ViewJNI.getClassID(native_object);

    return result;

  }

  public boolean IsPermitted(int ePermissions) throws IOException {

    // ePermissions goes through unchanged; getPermissions below returns the view's own value as a
    // plain int.
    boolean result = _ViewJNI.IsPermitted(native_object, ePermissions);

    return result;

  }

  public int getPermissions() throws IOException {

    int result = _ViewJNI.getPermissions(native_object);

    return result;

  }

  public String getName() throws IOException {

     String result = _ViewJNI.getName(native_object);

     return result;

   }

   public void setName(String name) throws IOException {

     // The new name goes straight to the native object; whether it persists depends on the later
     // Save or Revert calls.
     _ViewJNI.setName(native_object, name);


   }

   public String getDescription() throws IOException {

     String result = _ViewJNI.getDescription(native_object);

     return result;

   }

   public void setDescription(String description) throws IOException {

     _ViewJNI.setDescription(native_object, description);


   }

   public int getViewType() throws IOException {

     int result = _ViewJNI.getViewType(native_object);

     return result;

   }

   public int getViewVisibility() throws IOException {

     int result = _ViewJNI.getViewVisibility(native_object);

     return result;

   }

   public void setViewVisibility(int[] viewVisibility) throws IOException {

     // Takes an int array, although getViewVisibility returns a single int; the array is passed to
     // the native call as is.
     _ViewJNI.setViewVisibility(native_object, viewVisibility);


   }

   public String getViewVisibilityName() throws IOException {

     String result = _ViewJNI.getViewVisibilityName(native_object);

     return result;

   }

   public int getPrimaryQueryKey() throws IOException {

     // Each query and requirement type comes as a pair: the Key getter returns an int, while the
     // object getter wraps the handle and returns null when it is 0.
     int result = _ViewJNI.getPrimaryQueryKey(native_object);

     return result;

   }

   public _Query getPrimaryQuery() throws IOException {

     long nativeResult = _ViewJNI.getPrimaryQuery(native_object);

     return nativeResult == 0 ? null : new _QueryProxy(nativeResult);

   }

   public int getSecondaryQueryKey() throws IOException {

     int result = _ViewJNI.getSecondaryQueryKey(native_object);

     return result;

   }

   public _Query getSecondaryQuery() throws IOException {

     long nativeResult = _ViewJNI.getSecondaryQuery(native_object);

     return nativeResult == 0 ? null : new _QueryProxy(nativeResult);

   }

   public int getPrimaryReqTypeKey() throws IOException {

     int result = _ViewJNI.getPrimaryReqTypeKey(native_object);

     return result;

   }

   public _ReqType getPrimaryReqType() throws IOException {

     long nativeResult = _ViewJNI.getPrimaryReqType(native_object);

     return nativeResult == 0 ? null : new _ReqTypeProxy(nativeResult);

   }

   public int getSecondaryReqTypeKey() throws IOException {

     int result = _ViewJNI.getSecondaryReqTypeKey(native_object);

     return result;

   }

   public _ReqType getSecondaryReqType() throws IOException {

     long nativeResult = _ViewJNI.getSecondaryReqType(native_object);

     return nativeResult == 0 ? null : new _ReqTypeProxy(nativeResult);

   }

   public String getPropertyString() throws IOException {

     String result = _ViewJNI.getPropertyString(native_object);

     return result;

   }

   public void setPropertyString(String propertyString) throws IOException {

     _ViewJNI.setPropertyString(native_object, propertyString);


   }

   public Object getProperties() throws IOException {

     // No typed proxy is used here, so the properties arrive as an Object backed by the generic
     // MultithreadedComObjectProxy.
     long nativeResult = _ViewJNI.getProperties(native_object);

     return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);

   }

   public String getVersionDateTime() throws IOException {

     String result = _ViewJNI.getVersionDateTime(native_object);

     return result;

   }

   public _User getVersionUser() throws IOException {

     // The user appears in two forms: this wrapped _User, or null when the handle is 0, and
     // getVersionUserKey's int key.
     long nativeResult = _ViewJNI.getVersionUser(native_object);

     return nativeResult == 0 ? null : new _UserProxy(nativeResult);

   }

   public int getVersionUserKey() throws IOException {

     int result = _ViewJNI.getVersionUserKey(native_object);

     return result;

   }

   public String getVersionReason() throws IOException {

     String result = _ViewJNI.getVersionReason(native_object);

     return result;

   }

   public void setVersionReason(String versionReason) throws IOException {

     _ViewJNI.setVersionReason(native_object, versionReason);


   }

   public String getViewTypeName() throws IOException {

     String result = _ViewJNI.getViewTypeName(native_object);

     return result;

   }

   public int getKey() throws IOException {

     int result = _ViewJNI.getKey(native_object);

     return result;

   }

   public String getState() throws IOException {

     String result = _ViewJNI.getState(native_object);

     return result;

   }

   public int getStateCode() throws IOException {

     int result = _ViewJNI.getStateCode(native_object);

     return result;

   }

   public void Save() throws IOException {

     // Save, Revert, Refresh and Delete return nothing and touch no Java state; their effect is
     // seen only through later getter calls.
     _ViewJNI.Save(native_object);


   }

   public void Revert(boolean bRevertAll) throws IOException {

     _ViewJNI.Revert(native_object, bRevertAll);


   }

   public void Refresh() throws IOException {

     _ViewJNI.Refresh(native_object);


   }

   public void Delete() throws IOException {

     _ViewJNI.Delete(native_object);


   }

   public boolean IsModified() throws IOException {

     // The answer comes from the native side, so edits made through the setters above are
     // reflected here before Save or Revert.
     boolean result = _ViewJNI.IsModified(native_object);

     return result;

   }

   public _Application getApplication() throws IOException {

     long nativeResult = _ViewJNI.getApplication(native_object);

     return nativeResult == 0 ? null : new _ApplicationProxy(nativeResult);

   }

   public _Project getProject() throws IOException {

     long nativeResult = _ViewJNI.getProject(native_object);

     return nativeResult == 0 ? null : new _ProjectProxy(nativeResult);

   }

   public String getGUID() throws IOException {

     String result = _ViewJNI.getGUID(native_object);

     return result;

   }

   public boolean IsMovePermitted() throws IOException {

     boolean result = _ViewJNI.IsMovePermitted(native_object);

     return result;

   }

   public int getElementType() throws IOException {

     int result = _ViewJNI.getElementType(native_object);

     return result;

   }

   public _iPackage getPackage() throws IOException {

     // Returns an _iPackage, wrapped in _iPackageProxy and not in the _PackageProxy used
     // elsewhere; getPackageKey gives the same package as an int key.
     long nativeResult = _ViewJNI.getPackage(native_object);

     return nativeResult == 0 ? null : new _iPackageProxy(nativeResult);

   }

   public int getPackageKey() throws IOException {

     int result = _ViewJNI.getPackageKey(native_object);

     return result;

   }

   public String GetReqWebShortcut(boolean bShowMainFrame, String sBaseURL) throws IOException {

     // bShowMainFrame and sBaseURL pass through unchanged; the shortcut text is built entirely on
     // the native side.
     String result = _ViewJNI.GetReqWebShortcut(native_object, bShowMainFrame, sBaseURL);

     return result;

   }


}

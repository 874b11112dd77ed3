/*
 * Exposes a native application object to Java by forwarding each call to a static native method in
 * _ApplicationJNI, along with the inherited native_object handle, and converting arguments and
 * results between Java proxies and native handles. Typed arguments such as _Document or
 * _Requirement are unwrapped through INativeObject using a Class looked up once and cached in
 * static fields shared by all instances. Plain Object arguments are turned into handles by a
 * ComProxyLocalFrame created per call and released after the native call returns. Returned handles
 * of zero become null, and any other handle is wrapped in a new proxy. Parameters declared as
 * one-element arrays act as in/out slots: element 0 is sent as a handle and afterwards replaced by
 * a proxy for whatever handle comes back.
 */
package com.bravoria.reqweb.webdoc;

import com.bravoria.reqpro.rpx._DocType;
import com.bravoria.reqpro.rpx._Document;
import com.bravoria.reqpro.rpx._DocumentProxy;
import com.bravoria.reqpro.rpx._Package;
import com.bravoria.reqpro.rpx._PackageProxy;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._Requirements;
import com.bravoria.reqpro.rpx._RequirementsProxy;
import com.bravoria.reqpro.rpx._iPackage;
import com.bravoria.reqpro.rpx._iPackageProxy;
import com.bravoria.reqweb.scrrun.IDictionary;
import com.bravoria.reqweb.scrrun.IDictionaryProxy;
import com.bravoria.reqweb.vba._Collection;
import com.bravoria.reqweb.vba._CollectionProxy;
import com.bravoria.rjcb.ComProxyLocalFrame;
import com.bravoria.rjcb.INativeObject;
import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

/**
 * Keeps no per-instance state beyond the inherited native_object handle. Every public method other
 * than the constructors makes exactly one call to the _ApplicationJNI method of the same name.
 */
public class _ApplicationProxy extends RqWebDocBridgeObjectProxy implements _Application
{
  /**
   * These Class objects are filled lazily by the inline ternaries in the methods below and passed
   * to nativeObject so that an argument is unwrapped as that interface. They start out null and,
   * being static, one lookup serves every instance.
   */
  static Class documentClass;
  static Class requirementClass;
  static Class collectionClass;
  static Class docTypeClass;
  static Class iPackageClass;

  /**
   * Protected so that a subclass can supply its own interface id; both ids are handed to the base
   * class unchanged.
   */
  protected _ApplicationProxy(String clsid, String iid) throws IOException
  {
    super(clsid,iid);
  }
  /**
   * Creates the proxy from a class id, bound to the fixed interface id string that the
   * Object-based public constructor also uses.
   */
  public _ApplicationProxy(String clsid, String progid, Object vserver) throws IOException {
  super(clsid, "358B7A80-3DB7-4FCE-8E8E-4B10CB67D80C");
  }

  /**
   * Wraps a native handle that already exists, without naming an interface id and without
   * declaring IOException.
   */
  public _ApplicationProxy(long native_object) {
  super(native_object);
  }

  /**
   * Adapts another proxy object to this interface under the same fixed interface id as the
   * class-id constructor.
   */
  public _ApplicationProxy(Object com_proxy_object) throws IOException {
  super(com_proxy_object, "358B7A80-3DB7-4FCE-8E8E-4B10CB67D80C");
  }
  /**
   * Same as the public Object constructor, except that the caller chooses the interface id.
   */
  protected _ApplicationProxy(Object com_proxy_object, String iid) throws IOException {
    super(com_proxy_object,iid);
  }


  /**
   * A zero handle yields null; any other handle is wrapped in a fresh MultithreadedComObjectProxy,
   * so two calls return two distinct Java objects.
   */
  public Object getM_oWord() throws IOException {
    long objectRef = _ApplicationJNI.getM_oWord(native_object);
    return objectRef == 0 ? null : new MultithreadedComObjectProxy(objectRef);
  }
  public void setM_oWordByRef(Object object) throws IOException {
    // A null argument is sent as handle 0; otherwise the frame produces a handle for the object,
    // and the frame is released only after the native setter has returned.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    _ApplicationJNI.setM_oWordByRef(native_object, (object == null) ? 0 : com_proxy_locals.nativeObject(object, null));
     com_proxy_locals.release();
  }



//Methods

  public String getClassName () throws IOException
  {
    // Like the other getters that return strings, ints or booleans, the value is passed back from
    // the native call with no conversion on the Java side.
    String __rt;
    __rt =
     _ApplicationJNI.getClassName(native_object);

    return
      __rt;
  }

  public String getClassVersion () throws IOException
  {
    String __rt;
    __rt =
     _ApplicationJNI.getClassVersion(native_object);

    return
      __rt;
  }

  public String getClassDescription () throws IOException
  {
    String __rt;
    __rt =
     _ApplicationJNI.getClassDescription(native_object);

    return
      __rt;
  }

  public int getClassID () throws IOException
  {
    int __rt;
    __rt =
     _ApplicationJNI.getClassID(native_object);

    return
      __rt;
  }

  public void BindInit (Object a_oExternSession) throws IOException
  {

     // The session object is handed to native code as it is, with no handle conversion, unlike the
     // Object arguments of setM_oWordByRef or IsHTMLDocUpdateRequired.
     _ApplicationJNI.BindInit(native_object, a_oExternSession);

  }

  public boolean IsBound () throws IOException
  {
    // Reports the native binding state; nothing on the Java side records whether BindInit has been
    // called.
    boolean __rt;
    __rt =
     _ApplicationJNI.IsBound(native_object);

    return
      __rt;
  }
  public boolean IsSecure () throws IOException
  {
    boolean __rt;
    __rt =
     _ApplicationJNI.IsSecure(native_object);

    return
      __rt;
  }

    public void GenerateHTMLDoc (_Document a_Document,
    String WebIISDir, String htmlTempDir, String reqBaseURL) throws IOException
  {
     // A null document is sent as handle 0. Otherwise the argument is cast to INativeObject, so an
     // object that does not implement it fails with ClassCastException before any native call. On
     // first use, the ternary loads the _Document class and stores it in documentClass; later
     // calls reuse it.
     _ApplicationJNI.GenerateHTMLDoc(native_object,
     (a_Document==null?0:((INativeObject)a_Document).nativeObject( (documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass))), WebIISDir, htmlTempDir, reqBaseURL);
  }
    public void GenerateDocHtmlResources (_Document a_Document,
    String WebIISDir, String htmlTempDir, String reqBaseURL) throws IOException
  {
     // Takes the same four arguments and performs the same document conversion as GenerateHTMLDoc.
     _ApplicationJNI.GenerateDocHtmlResources(native_object,
     (a_Document==null?0:((INativeObject)a_Document).nativeObject( (documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass))), WebIISDir, htmlTempDir, reqBaseURL);
  }

  public  boolean IsHTMLDocUpdateRequired (String strHTMLFile,
   Object a_Document) throws IOException
  {
    boolean __rt;

    // a_Document is declared as Object here, so it goes through the local frame with a null class
    // instead of the typed INativeObject path used by GenerateHTMLDoc.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    __rt =
     _ApplicationJNI.IsHTMLDocUpdateRequired(native_object,strHTMLFile,
     (a_Document==null?0:com_proxy_locals.nativeObject(a_Document, null)));
    com_proxy_locals.release();

    return
      __rt;
  }


  public boolean CreateWord() throws IOException
  {
    boolean __rt;
    __rt =
     _ApplicationJNI.CreateWord(native_object);

    return
      __rt;
  }
  public boolean isFileValid (String strDoc) throws IOException
  {
    boolean __rt;
    __rt =
     _ApplicationJNI.isFileValid(native_object, strDoc);

    return
      __rt;
  }
  public void createTempPath (String strFullPath) throws IOException
  {
     // The path string is passed through unchecked; any problem reported by the native layer would
     // surface as the declared IOException.
     _ApplicationJNI.createTempPath(native_object, strFullPath);
  }
  /**
   * Works on the same path string as UnlockWord; nothing on the Java side tracks which paths are
   * currently locked.
   */
  public boolean LockWord(String strFullPath) throws IOException
  {
    boolean __rt;
    __rt =
     _ApplicationJNI.LockWord(native_object,strFullPath);
    return
      __rt;
  }
  public boolean UnlockWord (String strFullPath) throws IOException
  {
    boolean __rt;
    __rt =
     _ApplicationJNI.UnlockWord(native_object,strFullPath);
    return
      __rt;
  }
  public boolean copyDocFile (String strFullPath, String strTempHTMLFolder, String[] arrFiles) throws IOException
  {
    boolean __rt;
    // arrFiles is passed as the Java array itself, so any elements the native side writes into it
    // are visible to the caller afterwards.
    __rt =
     _ApplicationJNI.copyDocFile(native_object,strFullPath, strTempHTMLFolder, arrFiles);
    return
      __rt;
  }
  public boolean SetAltTemplateDir (String[] strTemplateDir) throws IOException
  {
    boolean __rt;
    // The directory is passed as a String array, not a single string, so any value the native side
    // stores into it reaches the caller.
    __rt =
     _ApplicationJNI.SetAltTemplateDir(native_object,strTemplateDir);

    return
      __rt;
  }

  public boolean SetRegistryValue (int iRegistryHive,String sValueName, String sValue, String sData) throws IOException
  {
    boolean __rt;
    // iRegistryHive is forwarded as a raw int with no range check here, and the three strings are
    // forwarded as given.
    __rt =
     _ApplicationJNI.SetRegistryValue(native_object,iRegistryHive, sValueName, sValue, sData);
    return
      __rt;
  }
  public boolean setDocToReadOrWrite (String strFullPath, boolean bReadOnly) throws IOException
  {
    boolean __rt;


    // The boolean is forwarded unchanged; how true and false map to file modes is decided entirely
    // by the native call.
    __rt =
     _ApplicationJNI.setDocToReadOrWrite(native_object,strFullPath, bReadOnly);
    return
      __rt;
  }
  public boolean isFileOpenedExternal (String strFullPath, String[] strUserName) throws IOException
  {
    boolean __rt;

    // strUserName is an array so that native code can place a value in it for the caller to read
    // after the call.
    __rt =
     _ApplicationJNI.isFileOpenedExternal(native_object,strFullPath, strUserName);

    return
      __rt;
  }
  public boolean prepareOfflineDoc (_Document oRPXDoc, String strTempHTMLFolder, String strDate, String strTime) throws IOException
  {
    boolean __rt;

    // The date and time strings are passed as text with no parsing or validation on the Java side;
    // a null document becomes handle 0.
    __rt =
     _ApplicationJNI.prepareOfflineDoc(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)), strTempHTMLFolder, strDate, strTime);

    return
      __rt;
  }
  public void CopyFileForOffline (String strSourceFile, String strTargetFile) throws IOException
  {
     // Both file names are forwarded unchanged, and nothing is returned to show success.
     _ApplicationJNI.CopyFileForOffline(native_object,strSourceFile, strTargetFile);
  }





  public boolean setOfflineKey (String VBADate, String VBATime, Object oWordDoc) throws IOException
  {
    boolean __rt;
    // oWordDoc is untyped, so it is converted through the local frame, which is released after the
    // native result is stored.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    __rt =
     _ApplicationJNI.setOfflineKey(native_object,VBADate, VBATime,
     (oWordDoc==null?0:com_proxy_locals.nativeObject(oWordDoc, null)));
    com_proxy_locals.release();
    return
      __rt;
  }

  public boolean copyOfflineMacros (String strFullPath) throws IOException
  {
    boolean __rt;
    // copyOfflineMacros and copyOnlineMacros each take a single path and return the native flag
    // unchanged.
    __rt =
     _ApplicationJNI.copyOfflineMacros(native_object,strFullPath);

    return
      __rt;
  }
  public boolean copyOnlineMacros (String strTargetDocPath) throws IOException
  {
    boolean __rt;
    __rt =
     _ApplicationJNI.copyOnlineMacros(native_object,strTargetDocPath);

    return
      __rt;
  }
  public boolean verifyOfflineKey (_Document oRPXDoc, String strOfflineDocPath) throws IOException
  {
    boolean __rt;

    // Converts the document exactly as prepareOfflineDoc does, so a document prepared there can be
    // checked here by handle.
    __rt =
     _ApplicationJNI.verifyOfflineKey(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)), strOfflineDocPath);
    return
      __rt;
  }

  public String getFormDateTime (String FormDate, String FormTime) throws IOException
  {
    String __rt;
    // Both strings are forwarded raw, and the combined string comes back from native code.
    __rt =
     _ApplicationJNI.getFormDateTime(native_object,FormDate, FormTime);

    return
      __rt;
  }

  public boolean getBringOnlineReport (_Document oRPXDoc, String SendOfflineReport) throws IOException
  {
    boolean __rt;

    // SendOfflineReport is a String despite its name and is passed through unconverted.
    __rt =
     _ApplicationJNI.getBringOnlineReport(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)),SendOfflineReport);

    return
      __rt;
  }

  public boolean isNewReqCreated(_Document[] oRPXDoc, Object[] oWordDoc) throws IOException
  {
    boolean __rt;
    // The frame is needed only for the untyped Word document; the _Document slot is unwrapped
    // through INativeObject.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // Each in/out array is mirrored by a long[1]. When the caller passes null, a null long array
    // goes to native code and nothing is written back.
    long[] long_array_oRPXDoc=null;
    if (oRPXDoc != null)
    {
     long_array_oRPXDoc = new long[1];
     // Only element 0 is read; any further elements are ignored and left untouched. A null element
     // sends 0 in that slot.
     if (oRPXDoc[0] != null)
     {
      long_array_oRPXDoc[0] =
       ((INativeObject)oRPXDoc[0]).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass));
     }
    }
    long[] long_array_oWordDoc=null;
    if (oWordDoc != null)
    {
     long_array_oWordDoc = new long[1];
     if (oWordDoc[0] != null)
     {
      long_array_oWordDoc[0] =
       com_proxy_locals.nativeObject(oWordDoc[0],null);
     }
    }
    // For example, with oRPXDoc = {doc} and oWordDoc = {null}, handles {h, 0} go out. If native
    // code leaves them unchanged, oRPXDoc[0] becomes a new _DocumentProxy for h and oWordDoc[0]
    // stays null.
    __rt =
     _ApplicationJNI.isNewReqCreated(native_object,long_array_oRPXDoc, long_array_oWordDoc);

    // Write-back happens even when the handle did not change, so the caller's element is replaced
    // by a new proxy object rather than the one passed in.
    if (oRPXDoc != null)
    {
     oRPXDoc[0] = (long_array_oRPXDoc[0] == 0) ? null : new _DocumentProxy(long_array_oRPXDoc[0]);
    }
    if (oWordDoc != null)
    {
     oWordDoc[0] = (long_array_oWordDoc[0] == 0) ? null : new MultithreadedComObjectProxy(long_array_oWordDoc[0]);

    }
    // Released only after both slots have been rewritten, so handles made by the frame remain
    // within this call.
    com_proxy_locals.release();
    return
      __rt;
  }


  public boolean isReqModified (_Requirement oRPXReq, Object oOldBookMark, String[] strNewBookMarkText) throws IOException
  {
    boolean __rt;
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // The requirement takes the typed path through requirementClass and the bookmark takes the
    // frame path. strNewBookMarkText is a raw array that native code may fill.
    __rt =
     _ApplicationJNI.isReqModified(native_object,
     (oRPXReq==null?0:((INativeObject)oRPXReq).nativeObject( (requirementClass==null?(requirementClass=loadClass("com.bravoria.reqpro.rpx._Requirement")):requirementClass))), (oOldBookMark == null)?0:com_proxy_locals.nativeObject(oOldBookMark, null), strNewBookMarkText);
    com_proxy_locals.release();
    return
      __rt;
  }


  public boolean isReqNameModified (_Requirement oRPXReq, Object oOldBookMark, String[] strNewBookMarkText) throws IOException
  {
    boolean __rt;
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // Uses the same argument conversions as isReqModified, through a different native entry.
    __rt =
     _ApplicationJNI.isReqNameModified(native_object,
     (oRPXReq==null?0:((INativeObject)oRPXReq).nativeObject( (requirementClass==null?(requirementClass=loadClass("com.bravoria.reqpro.rpx._Requirement")):requirementClass))), (oOldBookMark == null)?0:com_proxy_locals.nativeObject(oOldBookMark, null), strNewBookMarkText);
    com_proxy_locals.release();
    return
      __rt;
  }
  public IDictionary getReqsModified() throws IOException
  {
    long objectRef;
    IDictionary _rt;
    // A zero handle gives null; otherwise a new IDictionaryProxy wraps the dictionary that native
    // code returned.
    objectRef = _ApplicationJNI.getReqsModified(native_object);
    _rt = (objectRef == 0) ? null : new IDictionaryProxy(objectRef);
    return _rt;
  }
  public Object [] GetModReqTags() throws IOException
  {
	Object[] __rt;
	// Arrays returned by this and the following Get… methods arrive as Object[] straight from
	// native code, with no element conversion on the Java side.
	__rt = _ApplicationJNI.GetModReqTags(native_object);
	return __rt;
  }
  public Object [] GetNewReqTexts() throws IOException
  {
    Object[] __rt;
    // Like GetModReqTags, the array is returned exactly as native code produced it.
    __rt =
    _ApplicationJNI.GetNewReqTexts(native_object);

    return
      __rt;
  }
  public Object [] GetNewReqTags() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetNewReqTags(native_object);

    return
      __rt;
  }

  public Object [] GetNewReqOldBookMarks() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetNewReqOldBookMarks(native_object);

    return
      __rt;
  }
  public Object [] GetNewReqNewBookMarks() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetNewReqNewBookMarks(native_object);

    return
      __rt;
  }
  public Object [] GetNewReqsKeys() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetNewReqsKeys(native_object);

    return
      __rt;
  }
  public Object [] GetNameModReqTags() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetNameModReqTags(native_object);

    return
      __rt;
  }
  public Object [] GetNameModReqNames() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetNameModReqNames(native_object);

    return
      __rt;
  }
  public Object [] GetModReqTexts() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetModReqTexts(native_object);

    return
      __rt;
  }

  public Object [] GetDelReqTags() throws IOException
  {
    Object[] __rt;
    __rt =
    _ApplicationJNI.GetDelReqTags(native_object);

    return
      __rt;
  }

  public IDictionary getReqsDeleted() throws IOException
  {
    long objectRef;
    IDictionary _rt;
    objectRef = _ApplicationJNI.getReqsDeleted(native_object);
    // getReqsDeleted, getReqsCreated and getReqsNameModified share this shape: a handle of 0 maps
    // to null, and any other handle maps to a new IDictionaryProxy.
    _rt = (objectRef == 0) ? null : new IDictionaryProxy(objectRef);
    return _rt;
  }
  public IDictionary getReqsCreated() throws IOException
  {
    long objectRef;
    IDictionary _rt;
    objectRef = _ApplicationJNI.getReqsCreated(native_object);
    _rt = (objectRef == 0) ? null : new IDictionaryProxy(objectRef);
    return _rt;
  }
  public IDictionary getReqsNameModified() throws IOException
  {
    long objectRef;
    IDictionary _rt;
    objectRef = _ApplicationJNI.getReqsNameModified(native_object);
    _rt = (objectRef == 0) ? null : new IDictionaryProxy(objectRef);
    return _rt;
  }
  public _Collection getReqsMissingNameBMs() throws IOException
  {
    long objectRef;
    _Collection _rt;
    objectRef = _ApplicationJNI.getReqsMissingNameBMs(native_object);
    // Wrapped as a _CollectionProxy rather than a dictionary; a zero handle still gives null.
    _rt = (objectRef == 0) ? null : new _CollectionProxy(objectRef);
    return _rt;
  }

  public boolean IsParentReqsDeleted() throws IOException
  {
    boolean __rt;
    // The result comes straight from the native state; no Java field caches it.
    __rt =
    _ApplicationJNI.IsParentReqsDeleted(native_object);

    return
      __rt;
  }

  public void setBringOnlineDesc (String Desc) throws IOException
  {
     // The description is forwarded unchanged and no result is returned.
     _ApplicationJNI.setBringOnlineDesc(native_object,Desc);
  }

  public void setChildReqsDelOption (int nDelOption) throws IOException
  {
     // nDelOption is an int passed unchecked; valid values are defined only on the native side.
     _ApplicationJNI.setChildReqsDelOption(native_object,nDelOption);
  }

  public boolean processBringOnline (_Document oRPXDoc, String strOfflineDocPath) throws IOException
  {
    boolean __rt;
    // The document is unwrapped once and the path is forwarded as given; the boolean result is
    // returned without change.
    __rt =
    _ApplicationJNI.processBringOnline(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)),strOfflineDocPath);

    return
      __rt;
  }

  public String buildDocVersionReason (_Document[] oRPXDoc) throws IOException
  {
    String __rt;    
    // No ComProxyLocalFrame is needed because the only object argument is a typed _Document
    // unwrapped through INativeObject.
    long[] long_array_oRPXDoc=null;
    if (oRPXDoc != null)
    {
     long_array_oRPXDoc = new long[1];
     if (oRPXDoc[0] != null)
     {
      long_array_oRPXDoc[0] =
       ((INativeObject)oRPXDoc[0]).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass));
     }
    }
    __rt =
     _ApplicationJNI.buildDocVersionReason(native_object,long_array_oRPXDoc);

    // As in isNewReqCreated, the slot is overwritten after the call, with null when the returned
    // handle is 0.
    if (oRPXDoc != null)
    {
     oRPXDoc[0] = (long_array_oRPXDoc[0] == 0) ? null : new _DocumentProxy(long_array_oRPXDoc[0]);
    }
    return
      __rt;
  }

  public Object revertProcessBringOnline (_Document[] oRPXDoc) throws IOException
  {
    Object __rt;
    long[] long_array_oRPXDoc=null;
    if (oRPXDoc != null)
    {
     long_array_oRPXDoc = new long[1];
     if (oRPXDoc[0] != null)
     {
      long_array_oRPXDoc[0] =
       ((INativeObject)oRPXDoc[0]).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass));
     }
    }
    // The Object result is returned as native code produced it, with no proxy wrapping, unlike the
    // document slot.
    __rt =
     _ApplicationJNI.revertProcessBringOnline(native_object,long_array_oRPXDoc);
    if (oRPXDoc != null)
    {
     oRPXDoc[0] = (long_array_oRPXDoc[0] == 0) ? null : new _DocumentProxy(long_array_oRPXDoc[0]);
    }
    return
      __rt;
  }

  public boolean prepareForProcessBringOnline (_Document[] oRPXDoc, String strOfflineDocPath) throws IOException
  {
    boolean __rt;
    long[] long_array_oRPXDoc=null;
    if (oRPXDoc != null)
    {
     long_array_oRPXDoc = new long[1];
     if (oRPXDoc[0] != null)
     {
      long_array_oRPXDoc[0] =
       ((INativeObject)oRPXDoc[0]).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass));
     }
    }
    // The document slot and the path go in together; after the call, the slot holds a proxy for
    // whatever handle native code left there.
    __rt =
     _ApplicationJNI.prepareForProcessBringOnline(native_object,long_array_oRPXDoc, strOfflineDocPath);

    if (oRPXDoc != null)
    {
     oRPXDoc[0] = (long_array_oRPXDoc[0] == 0) ? null : new _DocumentProxy(long_array_oRPXDoc[0]);
    }
    return
      __rt;
  }
  public boolean removeOfflineKey (Object[] oWordDoc) throws IOException
  {
    boolean __rt;
    // Here the in/out slot is untyped, so its handle comes from the frame, and the slot is
    // rewritten as a MultithreadedComObjectProxy.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    long[] long_array_oWordDoc=null;
    if (oWordDoc != null)
    {
     long_array_oWordDoc = new long[1];
     if (oWordDoc[0] != null)
     {
      long_array_oWordDoc[0] =
       com_proxy_locals.nativeObject(oWordDoc[0],null);
     }
    }
    __rt =
     _ApplicationJNI.removeOfflineKey(native_object,long_array_oWordDoc);
    if (oWordDoc != null)
    {
     oWordDoc[0] = (long_array_oWordDoc[0] == 0) ? null : new MultithreadedComObjectProxy(long_array_oWordDoc[0]);

    }
    com_proxy_locals.release();
    return
      __rt;
  }

  public boolean removeOfflineMacros (Object oRPXDoc) throws IOException
  {
    boolean __rt;
    // oRPXDoc is handed to native code as the raw Java object, with no handle conversion.
    // removeOnlineMacros and removeAutoMacros do the same.
    __rt =
    _ApplicationJNI.removeOfflineMacros(native_object,oRPXDoc);

    return
      __rt;
  }

  public boolean removeOnlineMacros (Object oRPXDoc) throws IOException
  {
    boolean __rt;
    __rt =
    _ApplicationJNI.removeOnlineMacros(native_object,oRPXDoc);

    return
      __rt;
  }


  public boolean removeAutoMacros (Object oRPXDoc) throws IOException
  {
    boolean __rt;
    __rt =
    _ApplicationJNI.removeAutoMacros(native_object,oRPXDoc);

    return
      __rt;
  }

  public Object DeleteRequirements (_Document oRPXDoc, Object[] oWordDoc) throws IOException
  {
    Object __rt;
    // Combines a typed _Document argument with an untyped in/out Word document slot. The Object
    // result is not wrapped.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    long[] long_array_oWordDoc=null;
    if (oWordDoc != null)
    {
     long_array_oWordDoc = new long[1];
     if (oWordDoc[0] != null)
     {
      long_array_oWordDoc[0] =
       com_proxy_locals.nativeObject(oWordDoc[0],null);
     }
    }
    __rt =
     _ApplicationJNI.DeleteRequirements(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)),long_array_oWordDoc);

    if (oWordDoc != null)
    {
     oWordDoc[0] = (long_array_oWordDoc[0] == 0) ? null : new MultithreadedComObjectProxy(long_array_oWordDoc[0]);

    }
    com_proxy_locals.release();
    return
      __rt;
  }

  public Object BuildChildBMNames (_Collection[] oNamesColl, _Requirement oParentReq) throws IOException
  {
    Object __rt;
    // The collection slot is converted through collectionClass, and the parent requirement through
    // requirementClass. Both are typed, so no frame is created.
    long[] long_array_oNamesColl=null;
    if (oNamesColl != null)
    {
     long_array_oNamesColl = new long[1];
     if (oNamesColl[0] != null)
     {
      long_array_oNamesColl[0] =
       ((INativeObject)oNamesColl[0]).nativeObject((collectionClass==null?(collectionClass=loadClass("com.bravoria.reqweb.vba._Collection")):collectionClass));
     }
    }
    __rt =
    _ApplicationJNI.BuildChildBMNames(native_object,long_array_oNamesColl,(oParentReq == null)?0:((INativeObject)oParentReq).nativeObject( (requirementClass==null?(requirementClass=loadClass("com.bravoria.reqpro.rpx._Requirement")):requirementClass)));

    // The caller's collection element is replaced by a new _CollectionProxy, or by null when
    // native code returns 0.
    if (oNamesColl != null)
    {
     oNamesColl[0] = (long_array_oNamesColl[0] == 0) ? null : new _CollectionProxy(long_array_oNamesColl[0]);

    }
    return
      __rt;
  }

  public boolean CreateRequirement (int	a_Deep, Object oBookmark, _Document oRPXDoc, Object[] oWordDoc) throws IOException
  {
    boolean __rt;
    // All handles are produced before the single native call. The frame covers the bookmark and
    // the Word document slot and is released after write-back. a_Deep is passed as a plain int.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    long[] long_array_oWordDoc=null;
    if (oWordDoc != null)
    {
     long_array_oWordDoc = new long[1];
     if (oWordDoc[0] != null)
     {
      long_array_oWordDoc[0] =
       com_proxy_locals.nativeObject(oWordDoc[0],null);
     }
    }
    __rt =
     _ApplicationJNI.CreateRequirement(native_object,a_Deep, (oBookmark == null)?0:com_proxy_locals.nativeObject(oBookmark, null),(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)),long_array_oWordDoc);

    if (oWordDoc != null)
    {
     oWordDoc[0] = (long_array_oWordDoc[0] == 0) ? null : new MultithreadedComObjectProxy(long_array_oWordDoc[0]);

    }
    com_proxy_locals.release();
    return
      __rt;
  }



  public Object RecreateBookMark (Object oBookmark, _Document oRPXDoc, Object[] oWordDoc) throws IOException
  {
    Object __rt;
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    long[] long_array_oWordDoc=null;
    if (oWordDoc != null)
    {
     long_array_oWordDoc = new long[1];
     if (oWordDoc[0] != null)
     {
      long_array_oWordDoc[0] =
       com_proxy_locals.nativeObject(oWordDoc[0],null);
     }
    }
    // The returned bookmark handle is wrapped separately from the out slot. Either one can
    // independently end up null when its handle is 0.
    long objectRef = _ApplicationJNI.RecreateBookMark(native_object,(oBookmark == null)?0:com_proxy_locals.nativeObject(oBookmark, null),(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)),long_array_oWordDoc);
    __rt = (objectRef == 0) ? null : new MultithreadedComObjectProxy(objectRef);
    if (oWordDoc != null)
    {
     oWordDoc[0] = (long_array_oWordDoc[0] == 0) ? null : new MultithreadedComObjectProxy(long_array_oWordDoc[0]);

    }
    com_proxy_locals.release();
    return __rt;
  }


  public boolean isLastCharTabelBoundaryOrReqPostfix (Object oRange) throws IOException
  {
    boolean __rt;

    // The range object goes through the frame and is released right after the boolean comes back.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
      __rt =
      _ApplicationJNI.isLastCharTabelBoundaryOrReqPostfix(native_object, (oRange == null)?0:com_proxy_locals.nativeObject(oRange, null));
    com_proxy_locals.release();

    return
      __rt;
  }

   public  String GenerateBookmarkName (int DocBookMarkKey) throws IOException
  {
    String __rt;

    // The integer key is forwarded as it is, and native code builds and returns the name.
    __rt =
     _ApplicationJNI.GenerateBookmarkName(native_object,DocBookMarkKey);
    return
      __rt;
  }

  public _Requirements GetPendingDBChanges (_Document oRPXDoc) throws IOException
  {
    long objectRef;
    _Requirements _rt;
    // A zero handle gives null; otherwise the pending changes are wrapped in a new
    // _RequirementsProxy.
    objectRef = _ApplicationJNI.GetPendingDBChanges(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)));
    _rt = (objectRef == 0) ? null : new _RequirementsProxy(objectRef);

    return _rt;
  }
  public boolean SyncDBPending (_Document oRPXDoc) throws IOException
  {
    boolean __rt;
    // Uses the same document conversion as GetPendingDBChanges, returning only a success flag.
    __rt =
    _ApplicationJNI.SyncDBPending(native_object,(oRPXDoc == null)?0:((INativeObject)oRPXDoc).nativeObject((documentClass==null?(documentClass=loadClass("com.bravoria.reqpro.rpx._Document")):documentClass)));

    return
      __rt;
  }

public void ImportDocAndApplyTemplate (String strTempDoc, _DocType oDocType, String strOrigDoc, boolean ConvertExp) throws IOException
  {

     // The document type is unwrapped through docTypeClass, which is loaded lazily like
     // documentClass. Both paths and the flag are forwarded unchanged.
     _ApplicationJNI.ImportDocAndApplyTemplate(native_object,strTempDoc,(oDocType==null?0:((INativeObject)oDocType).nativeObject( (docTypeClass==null?(docTypeClass=loadClass("com.bravoria.reqpro.rpx._DocType")):docTypeClass))),strOrigDoc, ConvertExp);
  }

  public boolean doesDocHasReqBookMarks (String strBookmark) throws IOException
  {
    boolean __rt;

    // The bookmark string is passed unchanged, and the native flag is returned.
    __rt =
    _ApplicationJNI.doesDocHasReqBookMarks(native_object,strBookmark);

    return
      __rt;
  }

  public boolean deletReqBookMarks (String Path) throws IOException
  {
    boolean __rt;

    // Takes a path rather than a document object, and returns the native flag unchanged.
    __rt =
    _ApplicationJNI.deletReqBookMarks(native_object,Path);

    return
      __rt;
  }

  public boolean CreateNewDocument (String strFullPath, _DocType oDocType) throws IOException
  {
    boolean __rt;


    // Uses the same _DocType conversion as ImportDocAndApplyTemplate.
    __rt =
    _ApplicationJNI.CreateNewDocument(native_object,strFullPath,(oDocType==null?0:((INativeObject)oDocType).nativeObject( (docTypeClass==null?(docTypeClass=loadClass("com.bravoria.reqpro.rpx._DocType")):docTypeClass))));

    return
      __rt;
  }

  public String GetReqProInstallDirectory () throws IOException
  {
    String __rt;
    // GetReqProInstallDirectory and GetAltTemplateDir return the native strings with no
    // post-processing.
    __rt =
    _ApplicationJNI.GetReqProInstallDirectory(native_object);

    return
      __rt;
  }

  public String GetAltTemplateDir () throws IOException
  {
    String __rt;
    __rt =
    _ApplicationJNI.GetAltTemplateDir(native_object);
    return
      __rt;
  }

  public Object releaseGetBringOnlineReportData () throws IOException
  {
    Object __rt;
    // The Object result is returned unconverted.
    __rt =
     _ApplicationJNI.releaseGetBringOnlineReportData(native_object);
    return
      __rt;
  }

  public boolean GetRegistryValue (int iRegHive, String sKeyPath, int iRegValueSize, String SValuename, Object[] RegValue) throws IOException
  {
    boolean __rt;


    // RegValue is passed as the caller's array, so any value native code stores in it is visible
    // after the call. iRegValueSize is forwarded unchecked.
    __rt =
     _ApplicationJNI.GetRegistryValue(native_object,iRegHive, sKeyPath, iRegValueSize, SValuename, RegValue);

    return
      __rt;
  }

  public boolean prepareDocEditOnline(_Document oDoc, String sDestDir, String sSessionID,
                                      String sBaseUrl, String sUserId) throws IOException {
    boolean __rt;


    // Only the document is converted; the directory, session, URL and user strings are forwarded
    // unchanged.
    __rt =
      _ApplicationJNI.prepareDocEditOnline(native_object, (oDoc == null) ? 0 : ((INativeObject) oDoc).
                                           nativeObject( (documentClass == null ? (documentClass = loadClass(
        "com.bravoria.reqpro.rpx._Document")) : documentClass)), sDestDir, sSessionID, sBaseUrl,
                                           sUserId);

    return
        __rt;
  }

  public short	ArraySize (Object[] VArr) throws IOException
  {
    short __rt;

    // The count comes back as a Java short, whose range is -32768 to 32767.
    __rt =
    _ApplicationJNI.ArraySize(native_object,VArr);

    return
      __rt;
  }

  public _Package  GetPackageFromIPackage (_iPackage[] oIPackage) throws IOException
  {
    long objectRef;
    _Package _rt;

    // The package slot is converted through iPackageClass and is written back before the return
    // value is wrapped.
    long[] long_array_oIPackage=null;
    if (oIPackage != null)
    {
     long_array_oIPackage = new long[1];
     if (oIPackage[0] != null)
     {
      long_array_oIPackage[0] =
       ((INativeObject)oIPackage[0]).nativeObject((iPackageClass==null?(iPackageClass=loadClass("com.bravoria.reqpro.rpx._iPackage")):iPackageClass));
     }
    }
    // The returned handle is converted separately into a new _PackageProxy, or null when it is 0.
    objectRef = _ApplicationJNI.GetPackageFromIPackage(native_object,long_array_oIPackage);
    if (oIPackage != null)
    {
     oIPackage[0] = (long_array_oIPackage[0] == 0) ? null : new _iPackageProxy(long_array_oIPackage[0]);
    }
    _rt = (objectRef == 0) ? null : new _PackageProxy(objectRef);
    return _rt;
  }

  public String GetTempFolder () throws IOException
  {
    String __rt;
    // The folder string is returned as native code produced it.
    __rt =
     _ApplicationJNI.GetTempFolder(native_object);

    return
      __rt;
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error. The inline lazy lookups
   * therefore need no try block, and the failure is not reported as an IOException.
   */
  static Class loadClass(String className) {
	try {
	  return Class.forName(className);
  	} catch (ClassNotFoundException e) {
	  throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

/*
 * Exposes a native project object through the _Project interface by forwarding each call to a
 * static method of _ProjectJNI, passing the handle kept in the inherited native_object field.
 * Object results come back as long handles: a handle of 0 becomes null, and any other handle is
 * wrapped in a typed proxy, or in a MultithreadedComObjectProxy when the result is untyped.
 * Strings, ints, booleans and pass-through Objects are returned unchanged. setClearQuestTool,
 * QueryValidate and QueryFetch treat a one-element Object[] as an in/out slot, turning it into a
 * handle inside a ComProxyLocalFrame and back again around the native call. The class adds no
 * state and enforces no call order of its own.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.ComProxyLocalFrame;
import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

/**
 * All behaviour rests on the handle stored by the superclass constructor; every method reads
 * native_object and none of them changes it.
 */
public class _ProjectProxy extends ReqProBridgeObjectProxy implements _Project
{
   /**
    * Lets a subclass supply both the class ID and its own interface ID, unlike the public
    * constructors, which fix the interface ID.
    */
   protected _ProjectProxy(String clsid, String iid) 
      throws IOException
   {
      super(clsid, iid);
   }

   public _ProjectProxy(String clsid, String dumb1, Object dumb2) 
      throws IOException
   {
      // The interface ID passed up is a fixed string, so this constructor always binds to that
      // interface whatever class ID is given.
      super(clsid, "23DBA17F-968F-49A0-9E33-D822F12E440D");
   }

   /**
    * Wraps a handle that native code has already produced; this is the constructor the getters
    * use, for example OpenProject and getProject. It declares no IOException, because it only
    * hands the handle to the superclass.
    */
   public _ProjectProxy(long native_object) 
   {
      super(native_object);
   }

   public _ProjectProxy(Object com_proxy_object) 
      throws IOException
   {
      // Adapts an existing proxy object to this interface by way of the superclass, using the same
      // fixed interface ID as the class-ID constructor.
      super(com_proxy_object, "23DBA17F-968F-49A0-9E33-D822F12E440D");
   }

   protected _ProjectProxy(Object com_proxy_object, String iid) 
      throws IOException
   {
      // Subclass hook for wrapping an existing proxy object under an interface ID the subclass
      // chooses.
      super(com_proxy_object, iid);
   }

    //==============================================
    //              Public Interface      
    //==============================================

   public _Application getApplication() 
      throws IOException
   {
      // The native side returns a raw handle rather than an object; 0 stands for no application.
      long nativeResult = _ProjectJNI.getApplication(native_object);

      // Zero maps to null instead of a proxy over handle 0. For example, a return of 0 yields
      // null, and a return of 5 yields new _ApplicationProxy(5).
      return nativeResult == 0 ? null : new _ApplicationProxy(nativeResult);
   }

   public Object getClearQuestTool() 
      throws IOException
   {
      // This property has no typed interface, so the handle is wrapped in the generic
      // multithreaded proxy instead of a typed one.
      long nativeResult = _ProjectJNI.getClearQuestTool(native_object);

      return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
   }

   public void setClearQuestTool(Object[] clearQuestTool) 
      throws IOException
   {
      // The frame collects the temporary native conversions made for this call, and release is
      // called only after the result has been copied back.
      ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

      // Stays null when the caller passes no array, so the native method then receives null
      // instead of an empty slot.
      long[] nativeClearQuestTool =  null;

      if (clearQuestTool != null) {
         // The array always has exactly one element, mirroring the caller's slot; its default of 0
         // stands for no object.
         nativeClearQuestTool =  new long[1];

         // A null element leaves the slot at 0. Otherwise the Java object is turned into a handle
         // through the frame, with no interface ID requested.
         if (clearQuestTool[0] != null)
            nativeClearQuestTool[0] = com_proxy_locals.nativeObject(clearQuestTool[0], null);
      }

      // The native method may write a new handle into nativeClearQuestTool[0]; the lines below
      // read that slot back.
      _ProjectJNI.setClearQuestTool(native_object, nativeClearQuestTool);

      if (clearQuestTool != null) {
         // The caller's slot is overwritten with what the native side left there. For example, an
         // input of {someProxy} whose slot comes back as 0 becomes {null}, and a slot of 7 becomes
         // a new MultithreadedComObjectProxy(7), not the original object.
         clearQuestTool[0] = nativeClearQuestTool[0] == 0 ? null : new MultithreadedComObjectProxy(nativeClearQuestTool[0]);
      }

      // Runs only after the write-back, so the converted handle is still held while the native
      // call and the copy-back use it.
      com_proxy_locals.release();
   }

   public void CloseProject() 
      throws IOException
   {
      // Forwards with no result; this class keeps no open or closed flag of its own.
      _ProjectJNI.CloseProject(native_object);
   }

   public _Project OpenProject() 
      throws IOException
   {
      // Returns a fresh _ProjectProxy over whatever handle the native side gives back. It can be a
      // different Java object from this one even if it stands for the same project.
      long nativeResult = _ProjectJNI.OpenProject(native_object);

      return nativeResult == 0 ? null : new _ProjectProxy(nativeResult);
   }

   public String getClassName() 
      throws IOException
   {
      // String results are returned exactly as the native method gives them, null included; no
      // conversion or caching happens here.
      String result = _ProjectJNI.getClassName(native_object);

      return result;
   }

   public String getClassVersion() 
      throws IOException
   {
      String result = _ProjectJNI.getClassVersion(native_object);

      return result;
   }

   public String getClassDescription() 
      throws IOException
   {
      String result = _ProjectJNI.getClassDescription(native_object);

      return result;
   }

   public int getClassID() 
      throws IOException
   {
      int result = _ProjectJNI.getClassID(native_object);

      return result;
   }

   public int getPermissionsForReqType(int lReqTypeKey) 
      throws IOException
   {
      // Permission values come back as plain ints; this class does not decode them into flags.
      int result = _ProjectJNI.getPermissionsForReqType(native_object, lReqTypeKey);

      return result;
   }

   public int QueryValidate(int eQueryBaseType, int eQueryFormat,
       String sQueryString, Object[] oQueryDef) 
      throws IOException
   {
      // Same in/out slot handling as setClearQuestTool: a null array sends null, and a null
      // element sends a handle of 0.
      ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

      long[] nativeOQueryDef =  null;

      if (oQueryDef != null) {
         nativeOQueryDef =  new long[1];

         if (oQueryDef[0] != null)
            nativeOQueryDef[0] = com_proxy_locals.nativeObject(oQueryDef[0], null);
      }

      // The query type, format and text are passed unchanged; only the query definition slot goes
      // through handle conversion.
      int result = _ProjectJNI.QueryValidate(native_object, eQueryBaseType, eQueryFormat, sQueryString, nativeOQueryDef);

      if (oQueryDef != null) {
         // Runs before release and before returning the result, so the caller's oQueryDef[0] is
         // always replaced, either by a new generic proxy or by null when the slot is 0.
         oQueryDef[0] = nativeOQueryDef[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOQueryDef[0]);
      }

      com_proxy_locals.release();

      return result;
   }

   public void RefreshSecurity() 
      throws IOException
   {
      // Pure forward with no return value; any refreshed state lives on the native side.
      _ProjectJNI.RefreshSecurity(native_object);
   }

   public _Users getUsers() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getUsers(native_object);

      // Collection getters follow the same pattern: a handle of 0 gives null, otherwise a new
      // typed proxy on each call.
      return nativeResult == 0 ? null : new _UsersProxy(nativeResult);
   }

   public boolean isAutoSuspect() 
      throws IOException
   {
      // Boolean properties have no handle step; the native boolean is returned directly.
      boolean result = _ProjectJNI.isAutoSuspect(native_object);

      return result;
   }

   public void setAutoSuspect(boolean autoSuspect) 
      throws IOException
   {
      // Setters forward the value unchanged and return nothing, so the only way to confirm the
      // change is to read it back through the matching getter.
      _ProjectJNI.setAutoSuspect(native_object, autoSuspect);
   }

   public boolean isLogRelationshipRevisions() 
      throws IOException
   {
      boolean result = _ProjectJNI.isLogRelationshipRevisions(native_object);

      return result;
   }

   public void setLogRelationshipRevisions(boolean logRelationshipRevisions) 
      throws IOException
   {
      _ProjectJNI.setLogRelationshipRevisions(native_object, logRelationshipRevisions);
   }

   public _User getUser(Object vUserLookupValue, int eUserLookupType) 
      throws IOException
   {
      // The lookup value goes to the native method as a plain Object without the
      // ComProxyLocalFrame conversion used for oQueryDef; eUserLookupType is forwarded as a raw
      // int.
      long nativeResult = _ProjectJNI.getUser(native_object, vUserLookupValue, eUserLookupType);

      return nativeResult == 0 ? null : new _UserProxy(nativeResult);
   }

   public _ReqTypes getReqTypes() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getReqTypes(native_object);

      return nativeResult == 0 ? null : new _ReqTypesProxy(nativeResult);
   }

   public Object getQueryEngine(Object vValue) 
      throws IOException
   {
      // Both the argument and the result are untyped here: vValue is passed as given, and a
      // nonzero handle becomes a generic proxy.
      long nativeResult = _ProjectJNI.getQueryEngine(native_object, vValue);

      return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
   }

   public Object getDataServices(Object vValue) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getDataServices(native_object, vValue);

      return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
   }

   public _ReqType getReqType(Object vReqTypeLookupValue, int eReqTypeLookupType) 
      throws IOException
   {
      // Lookup by value and type, like getUser; a 0 handle, such as when nothing matches on the
      // native side, gives null instead of an exception from this class.
      long nativeResult = _ProjectJNI.getReqType(native_object, vReqTypeLookupValue, eReqTypeLookupType);

      return nativeResult == 0 ? null : new _ReqTypeProxy(nativeResult);
   }

   public _Groups getGroups() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getGroups(native_object);

      return nativeResult == 0 ? null : new _GroupsProxy(nativeResult);
   }

   public _Group getGroup(Object vGroupLookupValue, int eGroupLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getGroup(native_object, vGroupLookupValue, eGroupLookupType);

      return nativeResult == 0 ? null : new _GroupProxy(nativeResult);
   }

   public _DocTypes getDocTypes() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getDocTypes(native_object);

      return nativeResult == 0 ? null : new _DocTypesProxy(nativeResult);
   }

   public _DocType getDocType(Object vDocTypeLookupValue, 
       int eDocTypeLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getDocType(native_object, vDocTypeLookupValue, eDocTypeLookupType);

      return nativeResult == 0 ? null : new _DocTypeProxy(nativeResult);
   }

   public _Revisions getRevisions() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getRevisions(native_object);

      return nativeResult == 0 ? null : new _RevisionsProxy(nativeResult);
   }

   public _Revision getRevision(Object vRevLookupValue, int eRevLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getRevision(native_object, vRevLookupValue, eRevLookupType);

      return nativeResult == 0 ? null : new _RevisionProxy(nativeResult);
   }

   public _EMail getEMail() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getEMail(native_object);

      return nativeResult == 0 ? null : new _EMailProxy(nativeResult);
   }

   public _LDAP getLDAP() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getLDAP(native_object);

      return nativeResult == 0 ? null : new _LDAPProxy(nativeResult);
   }

   public _Documents getDocuments() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getDocuments(native_object);

      return nativeResult == 0 ? null : new _DocumentsProxy(nativeResult);
   }

   public _Document getDocument(Object vDocLookupValue, int eDocLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getDocument(native_object, vDocLookupValue, eDocLookupType);

      return nativeResult == 0 ? null : new _DocumentProxy(nativeResult);
   }

   public Object getDBProperties() 
      throws IOException
   {
      // Another untyped result, wrapped in the generic multithreaded proxy.
      long nativeResult = _ProjectJNI.getDBProperties(native_object);

      return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
   }

   public _Views getViews() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getViews(native_object);

      return nativeResult == 0 ? null : new _ViewsProxy(nativeResult);
   }

   public _View getView(Object vViewLookupValue, int eViewLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getView(native_object, vViewLookupValue, eViewLookupType);

      return nativeResult == 0 ? null : new _ViewProxy(nativeResult);
   }

   public void DropObjects(int[] eInterfaceID) 
      throws IOException
   {
      // The int[] is handed to the native method as the same array reference, with no copying or
      // validation here; a null array is forwarded as null.
      _ProjectJNI.DropObjects(native_object, eInterfaceID);
   }

   public _Queries getQueries() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getQueries(native_object);

      return nativeResult == 0 ? null : new _QueriesProxy(nativeResult);
   }

   public _Query getQuery(Object vQueryLookupValue, int eQueryLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getQuery(native_object, vQueryLookupValue, eQueryLookupType);

      return nativeResult == 0 ? null : new _QueryProxy(nativeResult);
   }

   public _RelatedProjectContexts getRelatedProjectContexts() 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getRelatedProjectContexts(native_object);

      return nativeResult == 0 ? null : new _RelatedProjectContextsProxy(nativeResult);
   }

   public _RelatedProjectContext getRelatedProjectContext(Object vRelatedProjContextLookupValue, int eRelatedProjContectLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getRelatedProjectContext(native_object, vRelatedProjContextLookupValue, 
         eRelatedProjContectLookupType);

      return nativeResult == 0 ? null : new _RelatedProjectContextProxy(nativeResult);
   }

   public void ValidateEncryption() 
      throws IOException
   {
      _ProjectJNI.ValidateEncryption(native_object);
   }

   public int getEncryptionMethod() 
      throws IOException
   {
      // The getter returns a plain int, but the setter below takes an int[], so the two are not
      // symmetric.
      int result = _ProjectJNI.getEncryptionMethod(native_object);

      return result;
   }

   public void setEncryptionMethod(int[] encryptionMethod) 
      throws IOException
   {
      // The array reference is passed as is; this class neither reads nor rewrites its elements.
      _ProjectJNI.setEncryptionMethod(native_object, encryptionMethod);
   }

   public boolean UpdateAES128Encryption(String[] sCurrentKeyLabel,  
       String[] sNewKeyLabel) 
      throws IOException
   {
      // Both label arrays go to the native method untouched; unlike QueryValidate, there is no
      // conversion or write-back step in Java.
      boolean result = _ProjectJNI.UpdateAES128Encryption(native_object, sCurrentKeyLabel,  
         sNewKeyLabel);

      return result;
   }

   public void SyncRelatedProjectContexts() 
      throws IOException
   {
      _ProjectJNI.SyncRelatedProjectContexts(native_object);
   }

   public _RootPackage GetRootPackage(boolean bLoadAllPackages) 
      throws IOException
   {
      // The boolean is forwarded as is; the result is wrapped as _RootPackageProxy or is null for
      // a 0 handle.
      long nativeResult = _ProjectJNI.GetRootPackage(native_object, bLoadAllPackages);

      return nativeResult == 0 ? null : new _RootPackageProxy(nativeResult);
   }

   public _Package GetPackage(int lKey, int eWeight) 
      throws IOException
   {
      // Key and weight are raw ints passed through; a 0 handle yields null.
      long nativeResult = _ProjectJNI.GetPackage(native_object, lKey, eWeight);

      return nativeResult == 0 ? null : new _PackageProxy(nativeResult);
   }

   public _Project getProject() 
      throws IOException
   {
      // Like OpenProject, this builds a new _ProjectProxy from the returned handle through the
      // long constructor.
      long nativeResult = _ProjectJNI.getProject(native_object);

      return nativeResult == 0 ? null : new _ProjectProxy(nativeResult);
   }

   public int getPermissions() 
      throws IOException
   {
      int result = _ProjectJNI.getPermissions(native_object);

      return result;
   }

   public boolean IsPermitted(int ePermission) 
      throws IOException
   {
      // The permission code is forwarded as an int and the native boolean is returned directly.
      boolean result = _ProjectJNI.IsPermitted(native_object, ePermission);

      return result;
   }

   public boolean IsCreatePermitted(int eItemType, int lItemId, int lPackageId) 
      throws IOException
   {
      // Item type, item ID and package ID are passed in this order; swapping them would still
      // compile, since all three are ints.
      boolean result = _ProjectJNI.IsCreatePermitted(native_object, eItemType, lItemId, 
         lPackageId);

      return result;
   }

   public int getPermissionsForAttrType(int lReqTypeKey, int lAttrKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForAttrType(native_object, lReqTypeKey, 
         lAttrKey);

      return result;
   }

   public int getPermissionsForAttr(int lReqTypeKey, int lAttrKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForAttr(native_object, lReqTypeKey, 
         lAttrKey);

      return result;
   }

   public int getPermissionsForReqText(int lReqTypeKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForReqText(native_object, lReqTypeKey);

      return result;
   }

   public int getPermissionsForReqName(int lReqTypeKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForReqName(native_object, lReqTypeKey);

      return result;
   }

   public int getPermissionsForReqTraceability(int lReqTypeKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForReqTraceability(native_object, lReqTypeKey);

      return result;
   }

   public int getPermissionsForDocType(int lDocTypeKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForDocType(native_object, lDocTypeKey);

      return result;
   }

   public int getPermissionsForListItemType(int lReqTypeKey, int lAttrKey, 
       int lListItemKey) 
      throws IOException
   {
      int result = _ProjectJNI.getPermissionsForListItemType(native_object, lReqTypeKey, 
         lAttrKey, lListItemKey);

      return result;
   }

   public void Archive(String sPath) 
      throws IOException
   {
      // The path string is forwarded unchanged with no Java-side checks for null or existence.
      _ProjectJNI.Archive(native_object, sPath);
   }

   public boolean isSecurityEnabled() 
      throws IOException
   {
      boolean result = _ProjectJNI.isSecurityEnabled(native_object);

      return result;
   }

   public void setSecurityEnabled(boolean securityEnabled) 
      throws IOException
   {
      _ProjectJNI.setSecurityEnabled(native_object, securityEnabled);
   }

   public String getName() 
      throws IOException
   {
      // Plain string getter; a null from native comes back as null.
      String result = _ProjectJNI.getName(native_object);

      return result;
   }

   public void setName(String name) 
      throws IOException
   {
      // The name is forwarded unchanged, and null is not rejected here.
      _ProjectJNI.setName(native_object, name);
   }

   public String getPrefix() 
      throws IOException
   {
      String result = _ProjectJNI.getPrefix(native_object);

      return result;
   }

   public void setPrefix(String prefix) 
      throws IOException
   {
      _ProjectJNI.setPrefix(native_object, prefix);
   }

   public String getDescription() 
      throws IOException
   {
      String result = _ProjectJNI.getDescription(native_object);

      return result;
   }

   public void setDescription(String description) 
      throws IOException
   {
      _ProjectJNI.setDescription(native_object, description);
   }

   public int getDocSaveFormat() 
      throws IOException
   {
      int result = _ProjectJNI.getDocSaveFormat(native_object);

      return result;
   }

   public void setDocSaveFormat(int docSaveFormat) 
      throws IOException
   {
      _ProjectJNI.setDocSaveFormat(native_object, docSaveFormat);
   }

   public String getVersionNumber() 
      throws IOException
   {
      String result = _ProjectJNI.getVersionNumber(native_object);

      return result;
   }

   public void setVersionNumber(String versionNumber) 
      throws IOException
   {
      _ProjectJNI.setVersionNumber(native_object, versionNumber);
   }

   public String getVersionLabel() 
      throws IOException
   {
      String result = _ProjectJNI.getVersionLabel(native_object);

      return result;
   }

   public void setVersionLabel(String versionLabel) 
      throws IOException
   {
      _ProjectJNI.setVersionLabel(native_object, versionLabel);
   }

   /**
    * These state checks are each a single native read, with nothing cached, so two calls can
    * differ if the native state changes between them.
    */
   public boolean IsOpenedReadOnly() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsOpenedReadOnly(native_object);

      return result;
   }

   public boolean IsOpenedExclusive() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsOpenedExclusive(native_object);

      return result;
   }

   public boolean IsProjectOpen() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsProjectOpen(native_object);

      return result;
   }

   public boolean IsLocked() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsLocked(native_object);

      return result;
   }

   public int getLockCount() 
      throws IOException
   {
      int result = _ProjectJNI.getLockCount(native_object);

      return result;
   }

   public _User getVersionUser() 
      throws IOException
   {
      // Returns the user as a _UserProxy, or null for a 0 handle; getVersionUserKey below returns
      // only the int key.
      long nativeResult = _ProjectJNI.getVersionUser(native_object);

      return nativeResult == 0 ? null : new _UserProxy(nativeResult);
   }

   public int getVersionUserKey() 
      throws IOException
   {
      int result = _ProjectJNI.getVersionUserKey(native_object);

      return result;
   }

   public String getVersionDateTime() 
      throws IOException
   {
      String result = _ProjectJNI.getVersionDateTime(native_object);

      return result;
   }

   public String getVersionReason() 
      throws IOException
   {
      String result = _ProjectJNI.getVersionReason(native_object);

      return result;
   }

   public void setVersionReason(String versionReason) 
      throws IOException
   {
      _ProjectJNI.setVersionReason(native_object, versionReason);
   }

   public String getUserLoginID() 
      throws IOException
   {
      String result = _ProjectJNI.getUserLoginID(native_object);

      return result;
   }

   public int getUserKey() 
      throws IOException
   {
      int result = _ProjectJNI.getUserKey(native_object);

      return result;
   }

   public boolean isHasCurrentUserProjectSecurityPermission() 
      throws IOException
   {
      boolean result = _ProjectJNI.isHasCurrentUserProjectSecurityPermission(native_object);

      return result;
   }

   public boolean IsCurrentUserAdmin() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsCurrentUserAdmin(native_object);

      return result;
   }

   public int getUserGroupKey() 
      throws IOException
   {
      int result = _ProjectJNI.getUserGroupKey(native_object);

      return result;
   }

   public int UserNewDiscussions(String sDateToCheckAfter) 
      throws IOException
   {
      // The date is passed as a string in whatever format the native side accepts; no parsing
      // happens here.
      int result = _ProjectJNI.UserNewDiscussions(native_object, sDateToCheckAfter);

      return result;
   }

   public int getSequenceKey() 
      throws IOException
   {
      int result = _ProjectJNI.getSequenceKey(native_object);

      return result;
   }

   public String getGUID() 
      throws IOException
   {
      String result = _ProjectJNI.getGUID(native_object);

      return result;
   }

   public int getAuthorID() 
      throws IOException
   {
      int result = _ProjectJNI.getAuthorID(native_object);

      return result;
   }

   public int getKey() 
      throws IOException
   {
      int result = _ProjectJNI.getKey(native_object);

      return result;
   }

   public int getFlags() 
      throws IOException
   {
      int result = _ProjectJNI.getFlags(native_object);

      return result;
   }

   public void setFlags(int flags) 
      throws IOException
   {
      _ProjectJNI.setFlags(native_object, flags);
   }

   public void setDocTextEditEnabled(boolean docTextEditEnabled) 
      throws IOException
   {
      _ProjectJNI.setDocTextEditEnabled(native_object, docTextEditEnabled);
   }

   public boolean isDocTextEditEnabled() 
      throws IOException
   {
      boolean result = _ProjectJNI.isDocTextEditEnabled(native_object);

      return result;
   }

   public int getVersionDBSchema() 
      throws IOException
   {
      int result = _ProjectJNI.getVersionDBSchema(native_object);

      return result;
   }

   public String getRSDS() 
      throws IOException
   {
      String result = _ProjectJNI.getRSDS(native_object);

      return result;
   }

   public void setRSDS(String rsds) 
      throws IOException
   {
      _ProjectJNI.setRSDS(native_object, rsds);
   }

   public boolean IsInDB(int lKey, int eInterfaceID, String[] sVersionNumber) 
      throws IOException
   {
      // The version-number array reference is passed directly to the native method, and no
      // write-back step happens in Java.
      boolean result = _ProjectJNI.IsInDB(native_object, lKey, eInterfaceID,  
         sVersionNumber);

      return result;
   }

   public Object QueryFetch(int eQueryBaseType, int eQueryFormat,  
       String sQueryString, Object[] oQueryDef) 
      throws IOException
   {
      // Mirrors QueryValidate, but the native method returns an Object that is handed back as is
      // rather than turned into a handle.
      ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

      long[] nativeOQueryDef =  null;

      if (oQueryDef != null) {
         nativeOQueryDef =  new long[1];

         // A null element leaves the slot at its default of 0 instead of being converted.
         if (oQueryDef[0] != null)
            nativeOQueryDef[0] = com_proxy_locals.nativeObject(oQueryDef[0], null);
      }

      // The returned Object is not wrapped in a proxy, unlike the handle-based getters; the caller
      // receives exactly what the native layer returns.
      Object result = _ProjectJNI.QueryFetch(native_object, eQueryBaseType, eQueryFormat,  
         sQueryString, nativeOQueryDef);

      if (oQueryDef != null) {
         // Copy-back happens before release, so the slot always ends as a new generic proxy or
         // null.
         oQueryDef[0] = nativeOQueryDef[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOQueryDef[0]);
      }

      com_proxy_locals.release();

      return result;
   }

   public void DeleteRequirement(Object vReqLookupValue, int eReqLookupType) 
      throws IOException
   {
      // Fire-and-forget forward with no returned status; failures can surface only as exceptions
      // thrown by the native call.
      _ProjectJNI.DeleteRequirement(native_object, vReqLookupValue, eReqLookupType);
   }

   public void DeleteRequirementHierarchy(Object vReqLookupValue, 
       int eReqLookupType, int eDeleteFlag, Object vNewParentLookupValue,  
       int vNewParentLookupType) 
      throws IOException
   {
      // The new-parent lookup type is declared as an int despite its v prefix; it is forwarded in
      // the same position the native signature expects.
      _ProjectJNI.DeleteRequirementHierarchy(native_object, vReqLookupValue, eReqLookupType,  
         eDeleteFlag, vNewParentLookupValue, vNewParentLookupType);
   }

   public _Requirement CreateRequirement(String sName, String sText,  
       Object vReqTypeLookupValue, int eReqTypeLookupType,
       String sVersionLabel,  String sVersionReason, 
       Object vParentReqLookupValue, int eParentReqLookupType) 
      throws IOException
   {
      // All eight arguments are forwarded in declaration order, and a 0 handle yields null rather
      // than an exception.
      long nativeResult = _ProjectJNI.CreateRequirement(native_object, sName, sText,  
         vReqTypeLookupValue, eReqTypeLookupType,  
         sVersionLabel,  sVersionReason,  
         vParentReqLookupValue, eParentReqLookupType);

      return nativeResult == 0 ? null : new _RequirementProxy(nativeResult);
   }

   public _Requirements GetRequirements(Object vReqsLookupValue,  
       int eReqsLookupType,  int eWeight, int eFlags, int lPageSize, 
       int lPages) 
      throws IOException
   {
      // The paging ints lPageSize and lPages are not range-checked here; they reach the native
      // method unchanged.
      long nativeResult = _ProjectJNI.GetRequirements(native_object, vReqsLookupValue,  
         eReqsLookupType,  eWeight, eFlags, lPageSize,  lPages);

      return nativeResult == 0 ? null : new _RequirementsProxy(nativeResult);
   }

   public int GetRequirementsCount(Object vReqsLookupValue,  
       int eReqsLookupType) 
      throws IOException
   {
      // Takes the same lookup pair as GetRequirements but returns a count, with no proxy created.
      int result = _ProjectJNI.GetRequirementsCount(native_object, vReqsLookupValue,  
         eReqsLookupType);

      return result;
   }

   public _Requirement GetRequirement(Object vReqLookupValue, int eReqLookupType, 
       int eWeight, int eFlags) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.GetRequirement(native_object, vReqLookupValue, eReqLookupType,  
         eWeight, eFlags);

      return nativeResult == 0 ? null : new _RequirementProxy(nativeResult);
   }

   public Object GetDiscussionItem(int lKey) 
      throws IOException
   {
      // A single discussion item is untyped here and wrapped in the generic proxy, while
      // GetDiscussions below returns a typed collection.
      long nativeResult = _ProjectJNI.GetDiscussionItem(native_object, lKey);

      return nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
   }

   public _Discussions GetDiscussions(Object vValue, int eDiscussionsLookup) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.GetDiscussions(native_object, vValue, eDiscussionsLookup);

      return nativeResult == 0 ? null : new _DiscussionsProxy(nativeResult);
   }

   public void Revert(boolean bRevertAll) 
      throws IOException
   {
      // The flag decides the scope on the native side; this method adds nothing around the call.
      _ProjectJNI.Revert(native_object, bRevertAll);
   }

   public void Refresh(boolean bRefreshAll) 
      throws IOException
   {
      _ProjectJNI.Refresh(native_object, bRefreshAll);
   }

   public void Save() 
      throws IOException
   {
      // No arguments and no result; whether anything is written depends entirely on the native
      // method.
      _ProjectJNI.Save(native_object);
   }

   public void Sweep(Object vBucketSweepOptionValue, 
       int eBucketSweepOptionType) 
      throws IOException
   {
      // The option value and its type code travel together, mirroring the lookup-pair pattern used
      // elsewhere.
      _ProjectJNI.Sweep(native_object, vBucketSweepOptionValue, eBucketSweepOptionType);
   }

   public boolean IsModified() 
      throws IOException
   {
      // Reads the native flag on every call; there is no local dirty tracking.
      boolean result = _ProjectJNI.IsModified(native_object);

      return result;
   }

   public String getState() 
      throws IOException
   {
      String result = _ProjectJNI.getState(native_object);

      return result;
   }

   public String getDBState() 
      throws IOException
   {
      String result = _ProjectJNI.getDBState(native_object);

      return result;
   }

   public String getRQSFilepath() 
      throws IOException
   {
      String result = _ProjectJNI.getRQSFilepath(native_object);

      return result;
   }

   public _RequirementBucket getRequirementsBucket() 
      throws IOException
   {
      // The bucket is wrapped as _RequirementBucketProxy; getRequirementInBucket below looks up
      // inside it through the project handle, not through this bucket proxy.
      long nativeResult = _ProjectJNI.getRequirementsBucket(native_object);

      return nativeResult == 0 ? null : new _RequirementBucketProxy(nativeResult);
   }

   public _Requirement getRequirementInBucket(Object vReqLookupValue, 
       int eReqLookupType) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.getRequirementInBucket(native_object, vReqLookupValue,  
         eReqLookupType);

      return nativeResult == 0 ? null : new _RequirementProxy(nativeResult);
   }

   public int getOverflowFieldValueSize() 
      throws IOException
   {
      // These size limits are read fresh from native code each time and returned as raw ints.
      int result = _ProjectJNI.getOverflowFieldValueSize(native_object);

      return result;
   }

   public int getOverflowRequirementTextSize() 
      throws IOException
   {
      int result = _ProjectJNI.getOverflowRequirementTextSize(native_object);

      return result;
   }

   public int getOverflowVersionReasonSize() 
      throws IOException
   {
      int result = _ProjectJNI.getOverflowVersionReasonSize(native_object);

      return result;
   }

   public void RefreshAllRelatedProjectContexts() 
      throws IOException
   {
      _ProjectJNI.RefreshAllRelatedProjectContexts(native_object);
   }

   public _ReqProCollection getNewReqProCollection() 
      throws IOException
   {
      // Each call wraps whatever handle is returned in a new _ReqProCollectionProxy, or returns
      // null for 0.
      long nativeResult = _ProjectJNI.getNewReqProCollection(native_object);

      return nativeResult == 0 ? null : new _ReqProCollectionProxy(nativeResult);
   }

   public String getNextVersionNumber() 
      throws IOException
   {
      String result = _ProjectJNI.getNextVersionNumber(native_object);

      return result;
   }

   public Object Command(Object vOne, Object vTwo, Object vThree) 
      throws IOException
   {
      // All three arguments and the result pass through untouched; any native object in the result
      // is not wrapped by this method.
      Object result = _ProjectJNI.Command(native_object, vOne, vTwo, vThree);

      return result;
   }

   public boolean ChangeLoggedInUser(Object vValue, int eUserLookup,  
       Object vValue2) 
      throws IOException
   {
      // The lookup value, its type and the second value are forwarded in order, and the native
      // boolean is returned directly.
      boolean result = _ProjectJNI.ChangeLoggedInUser(native_object, vValue, eUserLookup,  
         vValue2);

      return result;
   }

   public boolean IsVersioned() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsVersioned(native_object);

      return result;
   }

   public void setSetExclusiveAccess(boolean[] exclusiveAccess) 
      throws IOException
   {
      // The boolean[] reference is forwarded as is, with no unwrapping of its first element here.
      _ProjectJNI.setSetExclusiveAccess(native_object, exclusiveAccess);
   }

   public _Properties GetCurrentUsers() 
      throws IOException
   {
      // The result is wrapped as a _PropertiesProxy, the same wrapper GetMetadataProperties uses.
      long nativeResult = _ProjectJNI.GetCurrentUsers(native_object);

      return nativeResult == 0 ? null : new _PropertiesProxy(nativeResult);
   }

   public int getXMLVersion() 
      throws IOException
   {
      int result = _ProjectJNI.getXMLVersion(native_object);

      return result;
   }

   public boolean ValidPackage_(int lKey) 
      throws IOException
   {
      // The key is an int forwarded unchanged, and the native boolean is returned.
      boolean result = _ProjectJNI.ValidPackage_(native_object, lKey);

      return result;
   }

   public String getDBTimestamp() 
      throws IOException
   {
      String result = _ProjectJNI.getDBTimestamp(native_object);

      return result;
   }

   public _Requirement CreateDocBasedRequirement(String sName, String sText,  
       Object vReqTypeLookupValue, int lDocKey, String sBookMark,
       int lDocPosition, int eReqTypeLookupType, String sVersionLabel,
       String sVersionReason, Object vParentReqLookupValue, 
       int eParentReqLookupType) 
      throws IOException
   {
      // Eleven arguments are forwarded in order; note that eReqTypeLookupType comes after the
      // document position here, unlike in CreateRequirement.
      long nativeResult = _ProjectJNI.CreateDocBasedRequirement(native_object, sName,  
         sText, vReqTypeLookupValue, lDocKey,  
         sBookMark, lDocPosition, eReqTypeLookupType,  
         sVersionLabel, sVersionReason, vParentReqLookupValue,  
         eParentReqLookupType);

      return nativeResult == 0 ? null : new _RequirementProxy(nativeResult);
   }

   public String getCQWebURL() 
      throws IOException
   {
      String result = _ProjectJNI.getCQWebURL(native_object);

      return result;
   }

   public String GetMetadataProperty(String[] sNameSpace, String[] sKey) 
      throws IOException
   {
      // Namespace and key arrays are passed by reference and the string result is returned
      // directly.
      String result = _ProjectJNI.GetMetadataProperty(native_object, sNameSpace,  
         sKey);

      return result;
   }

   public _Properties GetMetadataProperties(String[] sNameSpace) 
      throws IOException
   {
      long nativeResult = _ProjectJNI.GetMetadataProperties(native_object, sNameSpace);

      return nativeResult == 0 ? null : new _PropertiesProxy(nativeResult);
   }

   public Object SetMetadataProperty(String[] sNameSpace, String[] sKey,  
       String[] sValue) 
      throws IOException
   {
      // The result is whatever Object the native method returns, unwrapped.
      Object result = _ProjectJNI.SetMetadataProperty(native_object, sNameSpace, sKey,  
         sValue);

      return result;
   }

   public Object DeleteMetadataProperty(String[] sNameSpace,  
       String[] sKey) 
      throws IOException
   {
      // Same array pass-through as SetMetadataProperty, and the native Object result is returned
      // as is.
      Object result = _ProjectJNI.DeleteMetadataProperty(native_object, sNameSpace,  
         sKey);

      return result;
   }

   public _Requirement CreateMockRequirement(String sName, String sText,  
       Object vReqTypeLookupValue, int eReqTypeLookupType,
       String sVersionLabel,  String sVersionReason, 
       Object vParentReqLookupValue, int eParentReqLookupType) 
      throws IOException
   {
      // Same argument list and order as CreateRequirement, routed to a separate native entry
      // point; the result is wrapped the same way.
      long nativeResult = _ProjectJNI.CreateMockRequirement(native_object, sName, sText,  
         vReqTypeLookupValue, eReqTypeLookupType,  
         sVersionLabel,  sVersionReason,  
         vParentReqLookupValue, eParentReqLookupType);

      return nativeResult == 0 ? null : new _RequirementProxy(nativeResult);
   }

   public boolean IsReadWriteAvailable() 
      throws IOException
   {
      boolean result = _ProjectJNI.IsReadWriteAvailable(native_object);

      return result;
   }

   public _Resource GetResource(String[] sGUID) 
      throws IOException
   {
      // The GUID array is forwarded by reference; a 0 handle yields null.
      long nativeResult = _ProjectJNI.GetResource(native_object, sGUID);

      return nativeResult == 0 ? null : new _ResourceProxy(nativeResult);
   }

   public String[] getResourcesList(Object[] vReqId) 
      throws IOException
   {
      // The Object[] is passed straight to native code, not through ComProxyLocalFrame, and the
      // String[] result is returned without copying.
      String[] result = _ProjectJNI.getResourcesList(native_object,  
         vReqId);

      return result;
   }

   public String getWebServer() 
      throws IOException
   {
      String result = _ProjectJNI.getWebServer(native_object);

      return result;
   }

   public void setWebServer(String webServer) 
      throws IOException
   {
      // Plain string setter forwarded unchanged.
      _ProjectJNI.setWebServer(native_object, webServer);
   }

   public boolean isDefaultTextEditor() 
      throws IOException
   {
      boolean result = _ProjectJNI.isDefaultTextEditor(native_object);

      return result;
   }

   public void setDefaulTextEditor(boolean defaultTextEditor) 
      throws IOException
   {
      // The setter's name is spelled setDefaulTextEditor, and it calls the native method of the
      // same spelling; the two names must stay in step with isDefaultTextEditor above.
      _ProjectJNI.setDefaulTextEditor(native_object, defaultTextEditor);
   }

}

/*
 * Declares the static native entry points that operate on a project object living on the native
 * side. Each method takes that object's raw handle as its first argument, and the class keeps no
 * Java state, so all project state sits behind the handle and nothing here enforces an order of
 * calls. Strings, ints and booleans come back directly. Object results come back as long handles
 * for a proxy to wrap, as _RelationshipProxy does with _RelationshipJNI results, turning 0 into
 * null and any other value into a new proxy. Each Java name and parameter list is bound to a
 * native symbol, so renaming or retyping a method unlinks it.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _ProjectJNI {
  /**
   * The long carries no tag for its interface and nothing on the Java side checks it, so a handle
   * returned here must be passed only to the JNI class for the interface it refers to.
   */
  public static native long getApplication(long nativeObject) throws IOException;

  public static native long getClearQuestTool(long nativeObject) throws IOException;

  /**
   * The tool handle is passed inside a long array rather than as a plain long, so native code
   * works on the caller's own array, and any element it writes is visible to the caller after the
   * call returns.
   */
  public static native void setClearQuestTool(long nativeObject, long[] nativeClearQuestTool) throws IOException;

  public static native void CloseProject(long nativeObject) throws IOException;

  /**
   * The long returned here is a separate handle from nativeObject; later calls on the opened
   * object take that returned value, not the handle passed in.
   */
  public static native long OpenProject(long nativeObject) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  /**
   * getClassID yields a plain int, not a handle, so a 0 here is an ordinary value and not the
   * no-object marker that the handle getters use.
   */
  public static native int getClassID(long nativeObject) throws IOException;

  public static native int getPermissionsForReqType(long nativeObject, int lReqTypeKey) throws IOException;

  /**
   * QueryValidate takes exactly the parameters of QueryFetch: base type, format, query string and
   * an array holding the query-definition handle. It differs only in returning an int instead of
   * the fetched Object.
   */
  public static native int QueryValidate(long nativeObject, int eQueryBaseType, int eQueryFormat, String sQueryString, long[] nativeOQueryDef) throws IOException;

  public static native void RefreshSecurity(long nativeObject) throws IOException;

  public static native long getUsers(long nativeObject) throws IOException;

  public static native boolean isAutoSuspect(long nativeObject) throws IOException;

  public static native void setAutoSuspect(long nativeObject, boolean autoSuspect) throws IOException;

  public static native boolean isLogRelationshipRevisions(long nativeObject) throws IOException;

  public static native void setLogRelationshipRevisions(long nativeObject, boolean logRelationshipRevisions) throws IOException;

  /**
   * Like every getter in this class that takes a lookup value, this one pairs an Object value with
   * the int type that follows it. The Object crosses to native code as a plain Java reference, so
   * the two arguments must be given together and in this order.
   */
  public static native long getUser(long nativeObject, Object vUserLookupValue, int eUserLookupType) throws IOException;

  public static native long getReqTypes(long nativeObject) throws IOException;

  public static native long getQueryEngine(long nativeObject, Object vValue) throws IOException;

  public static native long getDataServices(long nativeObject, Object vValue) throws IOException;

  public static native long getReqType(long nativeObject, Object vReqTypeLookupValue, int eReqTypeLookupType) throws IOException;

  public static native long getGroups(long nativeObject) throws IOException;

  public static native long getGroup(long nativeObject, Object vGroupLookupValue, int eGroupLookupType) throws IOException;

  public static native long getDocTypes(long nativeObject) throws IOException;

  public static native long getDocType(long nativeObject, Object vDocTypeLookupValue, int eDocTypeLookupType) throws IOException;

  public static native long getRevisions(long nativeObject) throws IOException;

  public static native long getRevision(long nativeObject, Object vRevLookupValue, int eRevLookupType) throws IOException;

  public static native long getEMail(long nativeObject) throws IOException;

  public static native long getLDAP(long nativeObject) throws IOException;

  public static native long getDocuments(long nativeObject) throws IOException;

  public static native long getDocument(long nativeObject, Object vDocLookupValue, int eDocLookupType) throws IOException;

  public static native long getDBProperties(long nativeObject) throws IOException;

  public static native long getViews(long nativeObject) throws IOException;

  public static native long getView(long nativeObject, Object vViewLookupValue, int eViewLookupType) throws IOException;

  /**
   * The interface IDs go in as an int array, so a single call can carry several IDs; an empty
   * array is passed through to native code unchanged.
   */
  public static native void DropObjects(long nativeObject, int[] eInterfaceID) throws IOException;

  public static native long getQueries(long nativeObject) throws IOException;

  public static native long getQuery(long nativeObject, Object vQueryLookupValue, int eQueryLookupType) throws IOException;

  public static native long getRelatedProjectContexts(long nativeObject) throws IOException;

  public static native long getRelatedProjectContext(long nativeObject, Object vRelatedProjContextLookupValue, int eRelatedProjContectLookupType) throws IOException;

  public static native void ValidateEncryption(long nativeObject) throws IOException;

  public static native int getEncryptionMethod(long nativeObject) throws IOException;

  /**
   * This setter is not symmetric with getEncryptionMethod: the getter returns a plain int, but the
   * setter takes an int array. A caller reading the value back uses the getter, not the array it
   * passed.
   */
  public static native void setEncryptionMethod(long nativeObject, int[] encryptionMethod) throws IOException;

  /**
   * Both key labels travel in String arrays that native code sees by reference. The boolean result
   * is the only success signal apart from an IOException.
   */
  public static native boolean UpdateAES128Encryption(long nativeObject, String[] sCurrentKeyLabel, String[] sNewKeyLabel) throws IOException;

  public static native void SyncRelatedProjectContexts(long nativeObject) throws IOException;

  public static native long GetRootPackage(long nativeObject, boolean bLoadAllPackages) throws IOException;

  public static native long GetPackage(long nativeObject, int lKey, int eWeight) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native int getPermissions(long nativeObject) throws IOException;

  /**
   * IsPermitted answers for one permission value as a boolean, whereas getPermissions returns the
   * whole set as a single int.
   */
  public static native boolean IsPermitted(long nativeObject, int ePermission) throws IOException;

  public static native boolean IsCreatePermitted(long nativeObject, int eItemType, int lItemId, int lPackageId) throws IOException;

  /**
   * The getPermissionsFor methods from here down to the list-item one all return an int and are
   * keyed by int keys, one more key per level: requirement type, then attribute, then list item.
   */
  public static native int getPermissionsForAttrType(long nativeObject, int lReqTypeKey, int lAttrKey) throws IOException;

  public static native int getPermissionsForAttr(long nativeObject, int lReqTypeKey, int lAttrKey) throws IOException;

  public static native int getPermissionsForReqText(long nativeObject, int lReqTypeKey) throws IOException;

  public static native int getPermissionsForReqName(long nativeObject, int lReqTypeKey) throws IOException;

  public static native int getPermissionsForReqTraceability(long nativeObject, int lReqTypeKey) throws IOException;

  public static native int getPermissionsForDocType(long nativeObject, int lDocTypeKey) throws IOException;

  public static native int getPermissionsForListItemType(long nativeObject, int lReqTypeKey, int lAttrKey, int lListItemKey) throws IOException;

  public static native void Archive(long nativeObject, String sPath) throws IOException;

  public static native boolean isSecurityEnabled(long nativeObject) throws IOException;

  public static native void setSecurityEnabled(long nativeObject, boolean securityEnabled) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native void setName(long nativeObject, String name) throws IOException;

  public static native String getPrefix(long nativeObject) throws IOException;

  public static native void setPrefix(long nativeObject, String prefix) throws IOException;

  public static native String getDescription(long nativeObject) throws IOException;

  public static native void setDescription(long nativeObject, String description) throws IOException;

  public static native int getDocSaveFormat(long nativeObject) throws IOException;

  public static native void setDocSaveFormat(long nativeObject, int docSaveFormat) throws IOException;

  public static native String getVersionNumber(long nativeObject) throws IOException;

  public static native void setVersionNumber(long nativeObject, String versionNumber) throws IOException;

  public static native String getVersionLabel(long nativeObject) throws IOException;

  public static native void setVersionLabel(long nativeObject, String versionLabel) throws IOException;

  public static native boolean IsOpenedReadOnly(long nativeObject) throws IOException;

  public static native boolean IsOpenedExclusive(long nativeObject) throws IOException;

  public static native boolean IsProjectOpen(long nativeObject) throws IOException;

  public static native boolean IsLocked(long nativeObject) throws IOException;

  public static native int getLockCount(long nativeObject) throws IOException;

  public static native long getVersionUser(long nativeObject) throws IOException;

  public static native int getVersionUserKey(long nativeObject) throws IOException;

  public static native String getVersionDateTime(long nativeObject) throws IOException;

  public static native String getVersionReason(long nativeObject) throws IOException;

  public static native void setVersionReason(long nativeObject, String versionReason) throws IOException;

  public static native String getUserLoginID(long nativeObject) throws IOException;

  public static native int getUserKey(long nativeObject) throws IOException;

  public static native boolean isHasCurrentUserProjectSecurityPermission(long nativeObject) throws IOException;

  public static native boolean IsCurrentUserAdmin(long nativeObject) throws IOException;

  public static native int getUserGroupKey(long nativeObject) throws IOException;

  public static native int UserNewDiscussions(long nativeObject, String sDateToCheckAfter) throws IOException;

  public static native int getSequenceKey(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native int getAuthorID(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native int getFlags(long nativeObject) throws IOException;

  public static native void setFlags(long nativeObject, int flags) throws IOException;

  public static native void setDocTextEditEnabled(long nativeObject, boolean docTextEditEnabled) throws IOException;

  public static native boolean isDocTextEditEnabled(long nativeObject) throws IOException;

  public static native int getVersionDBSchema(long nativeObject) throws IOException;

  public static native String getRSDS(long nativeObject) throws IOException;

  public static native void setRSDS(long nativeObject, String rsds) throws IOException;

  /**
   * The version number goes in a String array rather than as a String, so native code receives the
   * caller's array itself and any element it writes is visible after the call.
   */
  public static native boolean IsInDB(long nativeObject, int lKey, int eInterfaceID, String[] sVersionNumber) throws IOException;

  /**
   * Unlike the handle-returning methods, this returns a Java Object built on the native side, so
   * the 0-means-none handle rule does not apply and its runtime type is whatever native code
   * creates.
   */
  public static native Object QueryFetch(long nativeObject, int eQueryBaseType, int eQueryFormat, String sQueryString, long[] nativeOQueryDef) throws IOException;

  public static native void DeleteRequirement(long nativeObject, Object vReqLookupValue, int eReqLookupType) throws IOException;

  /**
   * Two lookup pairs are passed: one for the requirement to delete and one for a new parent, with
   * the delete flag between them. The second type argument is an int even though it is named
   * vNewParentLookupType.
   */
  public static native void DeleteRequirementHierarchy(long nativeObject, Object vReqLookupValue, int eReqLookupType, int eDeleteFlag, Object vNewParentLookupValue, int vNewParentLookupType) throws IOException;

  /**
   * The requirement type and the parent are each given as an Object value followed by its int
   * lookup type. The long returned is the handle of the created requirement.
   */
  public static native long CreateRequirement(long nativeObject, String sName, String sText, Object vReqTypeLookupValue, int eReqTypeLookupType, String sVersionLabel, String sVersionReason, Object vParentReqLookupValue, int eParentReqLookupType) throws IOException;

  /**
   * The same lookup pair as GetRequirementsCount comes first, followed by weight, flags and the
   * two paging ints, all passed to native code unchanged.
   */
  public static native long GetRequirements(long nativeObject, Object vReqsLookupValue, int eReqsLookupType, int eWeight, int eFlags, int lPageSize, int lPages) throws IOException;

  /**
   * Takes only the lookup pair that GetRequirements also takes, with no weight, flags or paging,
   * and returns a plain int count instead of a handle.
   */
  public static native int GetRequirementsCount(long nativeObject, Object vReqsLookupValue, int eReqsLookupType) throws IOException;

  public static native long GetRequirement(long nativeObject, Object vReqLookupValue, int eReqLookupType, int eWeight, int eFlags) throws IOException;

  public static native long GetDiscussionItem(long nativeObject, int lKey) throws IOException;

  public static native long GetDiscussions(long nativeObject, Object vValue, int eDiscussionsLookup) throws IOException;

  public static native void Revert(long nativeObject, boolean bRevertAll) throws IOException;

  /**
   * Revert and Refresh each take one boolean that is handed to native code as is; neither returns
   * anything, so failure shows only as an IOException.
   */
  public static native void Refresh(long nativeObject, boolean bRefreshAll) throws IOException;

  public static native void Save(long nativeObject) throws IOException;

  public static native void Sweep(long nativeObject, Object vBucketSweepOptionValue, int eBucketSweepOptionType) throws IOException;

  public static native boolean IsModified(long nativeObject) throws IOException;

  public static native String getState(long nativeObject) throws IOException;

  public static native String getDBState(long nativeObject) throws IOException;

  public static native String getRQSFilepath(long nativeObject) throws IOException;

  public static native long getRequirementsBucket(long nativeObject) throws IOException;

  public static native long getRequirementInBucket(long nativeObject, Object vReqLookupValue, int eReqLookupType) throws IOException;

  public static native int getOverflowFieldValueSize(long nativeObject) throws IOException;

  public static native int getOverflowRequirementTextSize(long nativeObject) throws IOException;

  public static native int getOverflowVersionReasonSize(long nativeObject) throws IOException;

  public static native void RefreshAllRelatedProjectContexts(long nativeObject) throws IOException;

  public static native long getNewReqProCollection(long nativeObject) throws IOException;

  public static native String getNextVersionNumber(long nativeObject) throws IOException;

  /**
   * All three arguments and the result are untyped Objects, so nothing is checked at compile time
   * and the caller must cast the result.
   */
  public static native Object Command(long nativeObject, Object vOne, Object vTwo, Object vThree) throws IOException;

  /**
   * The lookup pair comes first and a second untyped Object follows; the boolean result is the
   * only success signal apart from an IOException.
   */
  public static native boolean ChangeLoggedInUser(long nativeObject, Object vValue, int eUserLookup, Object vValue2) throws IOException;

  public static native boolean IsVersioned(long nativeObject) throws IOException;

  /**
   * The flag is passed in a boolean array, not as a boolean, so native code sees the caller's
   * array and can write into it.
   */
  public static native void setSetExclusiveAccess(long nativeObject, boolean[] exclusiveAccess) throws IOException;

  public static native long GetCurrentUsers(long nativeObject) throws IOException;

  public static native int getXMLVersion(long nativeObject) throws IOException;

  public static native boolean ValidPackage_(long nativeObject, int lKey) throws IOException;

  public static native String getDBTimestamp(long nativeObject) throws IOException;

  /**
   * The argument order differs from CreateRequirement: eReqTypeLookupType comes after the document
   * key, bookmark and position, not right after vReqTypeLookupValue. A caller copying a
   * CreateRequirement call must reorder the arguments.
   */
  public static native long CreateDocBasedRequirement(long nativeObject, String sName, String sText, Object vReqTypeLookupValue, int lDocKey, String sBookMark, int lDocPosition, int eReqTypeLookupType, String sVersionLabel, String sVersionReason, Object vParentReqLookupValue, int eParentReqLookupType) throws IOException;

  public static native String getCQWebURL(long nativeObject) throws IOException;

  /**
   * Namespace and key are passed as String arrays even though the result is a plain String.
   */
  public static native String GetMetadataProperty(long nativeObject, String[] sNameSpace, String[] sKey) throws IOException;

  public static native long GetMetadataProperties(long nativeObject, String[] sNameSpace) throws IOException;

  /**
   * Setting and deleting metadata both return an untyped Object rather than a boolean or a handle,
   * so a caller has to inspect or cast it.
   */
  public static native Object SetMetadataProperty(long nativeObject, String[] sNameSpace, String[] sKey, String[] sValue) throws IOException;

  public static native Object DeleteMetadataProperty(long nativeObject, String[] sNameSpace, String[] sKey) throws IOException;

  /**
   * Takes the same parameters in the same order as CreateRequirement and also returns a handle.
   */
  public static native long CreateMockRequirement(long nativeObject, String sName, String sText, Object vReqTypeLookupValue, int eReqTypeLookupType, String sVersionLabel, String sVersionReason, Object vParentReqLookupValue, int eParentReqLookupType) throws IOException;

  public static native boolean IsReadWriteAvailable(long nativeObject) throws IOException;

  public static native long GetResource(long nativeObject, String[] sGUID) throws IOException;

  /**
   * Takes an Object array of requirement ids and returns a String array directly rather than a
   * handle to a native collection.
   */
  public static native String[] getResourcesList(long nativeObject, Object[] vReqId) throws IOException;

  public static native String getWebServer(long nativeObject) throws IOException;

  public static native void setWebServer(long nativeObject, String webServer) throws IOException;

  public static native boolean isDefaultTextEditor(long nativeObject) throws IOException;

  /**
   * Pairs with isDefaultTextEditor even though the two names are spelled differently; the binding
   * uses this exact name, so it cannot be renamed on the Java side alone.
   */
  public static native void setDefaulTextEditor(long nativeObject, boolean defaultTextEditor) throws IOException;
}

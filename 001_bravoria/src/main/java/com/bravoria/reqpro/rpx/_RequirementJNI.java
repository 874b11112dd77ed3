/*
 * Declares the native entry points for a requirement, each a static method whose first argument is
 * the requirement's handle as nativeObject. No Java state is kept here, so every call goes
 * straight to native code. A long result is a handle that a caller tests against 0 before wrapping
 * it, as _RelationshipsProxy does. Calling any of these before the native library is loaded and
 * linked throws UnsatisfiedLinkError.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RequirementJNI {
  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  /**
   * iTagFormat is passed through unchanged; nothing in this class checks or maps its value.
   */
  public static native String getTag(long nativeObject, int iTagFormat) throws IOException;

  public static native boolean IsRoot(long nativeObject) throws IOException;

  /**
   * The type comes back two ways: an int key here, and an object handle from getReqType.
   */
  public static native int getReqTypeKey(long nativeObject) throws IOException;

  /**
   * A nonzero result can be wrapped in _ReqTypeProxy, whose getReqPrefix forwards it to
   * _ReqTypeJNI.
   */
  public static native long getReqType(long nativeObject) throws IOException;

  public static native int getDocKey(long nativeObject) throws IOException;

  public static native String getVersionNumber(long nativeObject) throws IOException;

  public static native String getNextVersionNumber(long nativeObject) throws IOException;

  public static native String getVersionLabel(long nativeObject) throws IOException;

  /**
   * Setters pass the new value after the handle and return nothing, so IOException is the only
   * checked failure a caller sees.
   */
  public static native void setVersionLabel(long nativeObject, String newData) throws IOException;

  public static native int getVersionUserKey(long nativeObject) throws IOException;

  /**
   * Like getReqType, the user comes back both as this handle and as the int key above.
   */
  public static native long getVersionUser(long nativeObject) throws IOException;

  public static native String getVersionDateTime(long nativeObject) throws IOException;

  public static native String getSuspectDateTime(long nativeObject) throws IOException;

  public static native String getVersionReason(long nativeObject) throws IOException;

  public static native void setVersionReason(long nativeObject, String newData) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native int getLevel(long nativeObject) throws IOException;

  public static native String getName(long nativeObject) throws IOException;

  public static native void setName(long nativeObject, String newData) throws IOException;

  public static native String getText(long nativeObject) throws IOException;

  public static native String getRichText(long nativeObject) throws IOException;

  /**
   * Two text setters sit side by side; choosing between them decides which native routine receives
   * the same String argument.
   */
  public static native void setTextWithNonText(long nativeObject, String newData) throws IOException;

  public static native void setText(long nativeObject, String newData) throws IOException;

  public static native int getTextHash(long nativeObject) throws IOException;

  public static native boolean isTextContainsNonTextData(long nativeObject) throws IOException;

  public static native boolean IsDocTextCurrent(long nativeObject) throws IOException;

  public static native String getBookmark(long nativeObject) throws IOException;

  public static native boolean IsDocBased(long nativeObject) throws IOException;

  public static native int getDocPosition(long nativeObject) throws IOException;

  public static native void setDocPosition(long nativeObject, int newData) throws IOException;

  public static native long getDocument(long nativeObject) throws IOException;

  public static native boolean IsModified(long nativeObject) throws IOException;

  public static native long getContext(long nativeObject) throws IOException;

  public static native boolean IsNew(long nativeObject) throws IOException;

  /**
   * Native code can write into the elements of numParents, so the caller reads the array after the
   * call as well as the boolean.
   */
  public static native boolean isHasParent(long nativeObject, int[] numParents) throws IOException;

  /**
   * Same shape as isHasParent; each of the four has its own count array.
   */
  public static native boolean isHasChildren(long nativeObject, int[] numChildren) throws IOException;

  public static native boolean isHasTracesTo(long nativeObject, int[] numTracesTo) throws IOException;

  public static native boolean isHasTracesFrom(long nativeObject, int[] numTracesFrom) throws IOException;

  public static native long getTracesTo(long nativeObject) throws IOException;

  public static native long getTracesFrom(long nativeObject) throws IOException;

  public static native long getChildren(long nativeObject) throws IOException;

  /**
   * eWeightFilter travels unchanged; a zero result means no parent handle came back.
   */
  public static native long getParent(long nativeObject, int eWeightFilter) throws IOException;

  /**
   * If the result refers to a _Relationships object, _RelationshipsProxy can wrap it and walk it
   * with MoveFirst, then IsEOF, getItemCurrent and MoveNext in a loop.
   */
  public static native long getRelationships(long nativeObject, int eRelDirections) throws IOException;

  public static native long getAttrValues(long nativeObject) throws IOException;

  public static native long getRevisions(long nativeObject) throws IOException;

  /**
   * The lookup value is an Object so any reference or boxed value fits; eRevLookupType rides along
   * unchanged.
   */
  public static native long getRevision(long nativeObject, Object the_dimensionsRevLookupValue, int eRevLookupType) throws IOException;

  public static native long getAttrValue(long nativeObject, Object the_dimensionsAttrValLookupValue, int eAttrValLookupType) throws IOException;

  /**
   * getChild, getTraceTo and getTraceFrom share the same value-plus-type lookup shape as
   * getRevision and getAttrValue.
   */
  public static native long getChild(long nativeObject, Object the_dimensionsRelLookupValue, int eRelLookupType) throws IOException;

  public static native long getTraceTo(long nativeObject, Object the_dimensionsRelLookupValue, int eRelLookupType) throws IOException;

  public static native long getTraceFrom(long nativeObject, Object the_dimensionsRelLookupValue, int eRelLookupType) throws IOException;

  public static native long GetDiscussions(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native long getProject(long nativeObject) throws IOException;

  public static native boolean IsPermitted(long nativeObject, int ePermission) throws IOException;

  /**
   * lCollistID is an int array, so several IDs go in one call; this class does not check it for
   * null or length.
   */
  public static native boolean IsPermittedFor(long nativeObject, int ePermission, int[] lCollistID) throws IOException;

  public static native int getPermissions(long nativeObject) throws IOException;

  public static native int getPermissionsFor(long nativeObject, int[] the_lCollistID) throws IOException;

  public static native int getWeight(long nativeObject) throws IOException;

  public static native String getWeightName(long nativeObject) throws IOException;

  public static native String getState(long nativeObject) throws IOException;

  public static native int getStateCode(long nativeObject) throws IOException;

  public static native String getDBState(long nativeObject) throws IOException;

  public static native int getFlags(long nativeObject) throws IOException;

  /**
   * Revert, Refresh, Save and Delete return nothing; their effect shows only through later calls
   * on the same handle.
   */
  public static native void Revert(long nativeObject, boolean bAllChanges) throws IOException;

  public static native void Refresh(long nativeObject, int eReqWeight) throws IOException;

  public static native void Save(long nativeObject) throws IOException;

  /**
   * After Delete the caller still holds the same long value; nothing in this class clears or
   * invalidates it.
   */
  public static native void Delete(long nativeObject) throws IOException;

  /**
   * The new parent is named by a lookup value and its type, the same pairing getChild uses, next
   * to eDeleteFlag.
   */
  public static native void DeleteRequirementHierarchy(long nativeObject, int eDeleteFlag, Object vReqNewParentLookupValue, int vReqNewParentLookupType) throws IOException;

  public static native void DeleteDocBasedRequirement(long nativeObject, int eDeleteFlag, Object vReqNewParentLookupValue, int vReqNewParentLookupType) throws IOException;

  /**
   * Display, AssignParent and Renumber each return a handle instead of void; 0 means no object
   * came back.
   */
  public static native long Display(long nativeObject, int eDisplayMode, int eDlgDisplayType) throws IOException;

  public static native long AssignParent(long nativeObject, Object vReqNewParentLookupValue, int eReqNewParentLookupType) throws IOException;

  public static native long Renumber(long nativeObject, Object vReqPositionAfterLookupValue, int eReqPositionAfterLookupType) throws IOException;

  public static native int getRefCount(long nativeObject) throws IOException;

  public static native int getBaseRefCount(long nativeObject) throws IOException;

  public static native boolean IsMovePermitted(long nativeObject) throws IOException;

  public static native int getElementType(long nativeObject) throws IOException;

  public static native long getPackage(long nativeObject) throws IOException;

  public static native int getPackageKey(long nativeObject) throws IOException;

  public static native void setTableFlag(long nativeObject, int newData) throws IOException;

  public static native int getTableFlag(long nativeObject) throws IOException;

  /**
   * Returns a plain Object rather than a handle, so the caller checks its runtime type before
   * using it.
   */
  public static native Object ChangeReqType(long nativeObject, Object vReqTypeLookupValue, int eReqTypeLookupType_) throws IOException;

  /**
   * The string comes back whole from native code; this class builds no part of it from
   * bShowMainFrame or sCQBaseURL.
   */
  public static native String GetReqWebShortcut(long nativeObject, boolean bShowMainFrame, String sCQBaseURL) throws IOException;

  /**
   * The three CQ URL getters share one shape: an identifier string followed by schema and
   * user-database strings.
   */
  public static native String GetCQDefectURL(long nativeObject, String sDefectID, String sCQSchema, String sCQUserDB) throws IOException;

  public static native String GetCQEnhancementRequestURL(long nativeObject, String sEnhancementID, String sCQSchema, String sCQUserDB) throws IOException;

  public static native String GetCQRequirementURL(long nativeObject, String sRequirement, String sCQSchema, String sCQUserDB) throws IOException;

  /**
   * Pairs with getRichText; setText and setTextWithNonText are the other ways to write the text.
   */
  public static native void setRichText(long nativeObject, String newData) throws IOException;
}

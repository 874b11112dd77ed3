/*
 * Declares the operations a requirement object exposes: reading its identity, text, version data,
 * document placement and state, editing some of those fields, moving among its parent, children
 * and traces, checking permissions, and committing or discarding changes. Every method declares
 * IOException, so any call, even a plain getter, can fail and callers must handle or propagate it.
 * Related items come back as other interfaces of this package, such as _ReqType, _Relationships,
 * _Document and _Project. Lookups of a single related item share one shape: an Object key plus an
 * int lookupType.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public abstract interface _Requirement
{
  /**
   * Compile-time String constant: Java inlines it into every class that reads it, so after a
   * change those classes keep the old value until they are recompiled.
   */
  public static final String IID = "6E9A5CA5-38F2-4D79-9B87-1ECE59B1DFFA";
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

  public abstract String getTag(int format)
    throws IOException;

  public abstract boolean IsRoot()
    throws IOException;

  /**
   * The requirement type is exposed twice, as an int key and as a _ReqType object; the same
   * key-and-object pairing recurs for the version user and the package.
   */
  public abstract int getReqTypeKey()
    throws IOException;

  public abstract _ReqType getReqType()
    throws IOException;

  public abstract int getDocKey()
    throws IOException;

  public abstract String getVersionNumber()
    throws IOException;

  public abstract String getNextVersionNumber()
    throws IOException;

  public abstract String getVersionLabel()
    throws IOException;

  /**
   * One of several setters here; IsModified, Save and Revert are declared too, all abstract, so
   * whether an edit takes effect before Save is decided by the implementing class.
   */
  public abstract void setVersionLabel(String label)
    throws IOException;

  public abstract int getVersionUserKey()
    throws IOException;

  public abstract _User getVersionUser()
    throws IOException;

  public abstract String getVersionDateTime()
    throws IOException;

  public abstract String getSuspectDateTime()
    throws IOException;

  public abstract String getVersionReason()
    throws IOException;

  public abstract void setVersionReason(String reason)
    throws IOException;

  public abstract int getKey()
    throws IOException;

  public abstract String getGUID()
    throws IOException;

  public abstract int getLevel()
    throws IOException;

  public abstract String getName()
    throws IOException;

  public abstract void setName(String name)
    throws IOException;

  public abstract String getText()
    throws IOException;

  public abstract String getRichText()
    throws IOException;

  /**
   * setTextWithNonText and setText have identical signatures (one String), so the compiler cannot
   * catch a call to the wrong one; the choice rests on the name alone.
   */
  public abstract void setTextWithNonText(String text)
    throws IOException;

  public abstract void setText(String text)
    throws IOException;

  public abstract int getTextHash()
    throws IOException;

  public abstract boolean isTextContainsNonTextData()
    throws IOException;

  public abstract boolean IsDocTextCurrent()
    throws IOException;

  public abstract String getBookmark()
    throws IOException;

  public abstract boolean IsDocBased()
    throws IOException;

  public abstract int getDocPosition()
    throws IOException;

  public abstract void setDocPosition(int position)
    throws IOException;

  public abstract _Document getDocument()
    throws IOException;

  public abstract boolean IsModified()
    throws IOException;

  public abstract _Context getContext()
    throws IOException;

  public abstract boolean IsNew()
    throws IOException;

  /**
   * The four has-relation queries take an int array rather than an int; Java passes the array
   * reference, so an implementation can read or write its elements, and a null array still
   * compiles.
   */
  public abstract boolean isHasParent(int[] flags)
    throws IOException;

  public abstract boolean isHasChildren(int[] flags)
    throws IOException;

  public abstract boolean isHasTracesTo(int[] flags)
    throws IOException;

  public abstract boolean isHasTracesFrom(int[] flags)
    throws IOException;

  public abstract _Relationships getTracesTo()
    throws IOException;

  public abstract _Relationships getTracesFrom()
    throws IOException;

  public abstract _Relationships getChildren()
    throws IOException;

  public abstract _Relationship getParent(int lookupType)
    throws IOException;

  /**
   * Returns a bare Object, unlike getTracesTo, getTracesFrom and getChildren, which return
   * _Relationships, so callers must cast and a wrong cast fails at run time with
   * ClassCastException.
   */
  public abstract Object getRelationships(int relationshipType)
    throws IOException;

  public abstract _AttrValues getAttrValues()
    throws IOException;

  public abstract _Revisions getRevisions()
    throws IOException;

  public abstract _Revision getRevision(Object key, int lookupType)
    throws IOException;

  public abstract _AttrValue getAttrValue(Object key, int lookupType)
    throws IOException;

  public abstract _Relationship getChild(Object key, int lookupType)
    throws IOException;

  public abstract _Relationship getTraceTo(Object key, int lookupType)
    throws IOException;

  public abstract _Relationship getTraceFrom(Object key, int lookupType)
    throws IOException;

  public abstract _Discussions GetDiscussions()
    throws IOException;

  public abstract _Application getApplication()
    throws IOException;

  public abstract _Project getProject()
    throws IOException;

  public abstract boolean IsPermitted(int permission)
    throws IOException;

  /**
   * Takes the user key as an int array, as getPermissionsFor does, while IsPermitted and
   * getPermissions take no user argument.
   */
  public abstract boolean IsPermittedFor(int permission, int[] userKey)
    throws IOException;

  public abstract int getPermissions()
    throws IOException;

  public abstract int getPermissionsFor(int[] userKey)
    throws IOException;

  public abstract int getWeight()
    throws IOException;

  public abstract String getWeightName()
    throws IOException;

  public abstract String getState()
    throws IOException;

  public abstract int getStateCode()
    throws IOException;

  public abstract String getDBState()
    throws IOException;

  public abstract int getFlags()
    throws IOException;

  public abstract void Revert(boolean force)
    throws IOException;

  public abstract void Refresh(int refreshMode)
    throws IOException;

  public abstract void Save()
    throws IOException;

  public abstract void Delete()
    throws IOException;

  /**
   * Takes a mode plus the usual key and lookupType, whereas Delete takes none; all three deletes
   * return void, so a failure can show only as an exception.
   */
  public abstract void DeleteRequirementHierarchy(int mode, Object key, int lookupType)
    throws IOException;

  public abstract void DeleteDocBasedRequirement(int mode, Object key, int lookupType)
    throws IOException;

  public abstract Object Display(int mode, int flags)
    throws IOException;

  /**
   * The interface does not say whether the returned _Requirement is this object or another, so a
   * caller that needs the result should keep the returned reference.
   */
  public abstract _Requirement AssignParent(Object parent, int lookupType)
    throws IOException;

  public abstract _Requirement Renumber(Object target, int lookupType)
    throws IOException;

  public abstract int getRefCount()
    throws IOException;

  public abstract int getBaseRefCount()
    throws IOException;

  public abstract boolean IsMovePermitted()
    throws IOException;

  public abstract int getElementType()
    throws IOException;

  public abstract _iPackage getPackage()
    throws IOException;

  public abstract int getPackageKey()
    throws IOException;

  public abstract void setTableFlag(int flag)
    throws IOException;

  public abstract int getTableFlag()
    throws IOException;

  /**
   * Accepts the new type as Object with a lookupType, like the other lookups, and also returns
   * Object, so its result needs a cast.
   */
  public abstract Object ChangeReqType(Object reqType, int lookupType)
    throws IOException;

  /**
   * The URL builders take plain Strings and return a String; nothing in these signatures validates
   * or encodes the parts.
   */
  public abstract String GetReqWebShortcut(boolean fullUrl, String baseUrl)
    throws IOException;

  public abstract String GetCQDefectURL(String server, String database, String recordId)
    throws IOException;

  public abstract String GetCQEnhancementRequestURL(String server, String database, String recordId)
    throws IOException;

  public abstract String GetCQRequirementURL(String server, String database, String recordId)
    throws IOException;

  public abstract void setRichText(String richText)
    throws IOException;
}

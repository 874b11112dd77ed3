/*
 * Declares the project contract, the hub from which most other objects of this package are
 * reached. Users, groups, requirement types, document types, documents, views, queries, revisions,
 * related project contexts and packages each come back as a collection, or as a single item picked
 * by the lookup pair of an Object value and an int type. Requirements are created, fetched,
 * counted and deleted here. Permission checks are split by requirement type, attribute, document
 * type and list item, and Save, Revert, Refresh and IsModified deal with edits. Every method
 * declares IOException.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public interface _Project
{
    static final String IID = "23DBA17F-968F-49A0-9E33-D822F12E440D";
    /**
     * BRIDGECLASS is the ReqProBridgeObjectProxy class shared with _Application, _Document and
     * _Package.
     */
    static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

    public abstract _Application getApplication()
        throws IOException;

    public abstract Object getClearQuestTool()
        throws IOException;

    /**
     * setClearQuestTool takes an Object array whereas getClearQuestTool returns a plain Object.
     */
    public abstract void setClearQuestTool(Object tool[])
        throws IOException;

    public abstract void CloseProject()
        throws IOException;

    /**
     * This OpenProject takes no arguments and returns a _Project, unlike the _Application method
     * of the same name, which takes a lookup pair and credentials.
     */
    public abstract _Project OpenProject()
        throws IOException;

    public abstract String getClassName()
        throws IOException;

    public abstract String getClassVersion()
        throws IOException;

    public abstract String getClassDescription()
        throws IOException;

    public abstract int getClassID()
        throws IOException;

    public abstract int getPermissionsForReqType(int reqTypeKey)
        throws IOException;

    /**
     * QueryValidate returns an int and QueryFetch returns an Object; both take the same query
     * type, flags, query String and Object result array, and the array lets an implementation hand
     * back more than the return value.
     */
    public abstract int QueryValidate(int queryType, int flags, String query, Object result[])
        throws IOException;

    public abstract void RefreshSecurity()
        throws IOException;

    public abstract _Users getUsers()
        throws IOException;

    public abstract boolean isAutoSuspect()
        throws IOException;

    public abstract void setAutoSuspect(boolean autoSuspect)
        throws IOException;

    public abstract boolean isLogRelationshipRevisions()
        throws IOException;

    public abstract void setLogRelationshipRevisions(boolean logRevisions)
        throws IOException;

    public abstract _User getUser(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _ReqTypes getReqTypes()
        throws IOException;

    /**
     * getQueryEngine and getDataServices take a name as an Object and return Object, so a caller
     * must cast the result to a concrete interface before calling its methods.
     */
    public abstract Object getQueryEngine(Object engineName)
        throws IOException;

    public abstract Object getDataServices(Object serviceName)
        throws IOException;

    public abstract _ReqType getReqType(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _Groups getGroups()
        throws IOException;

    public abstract _Group getGroup(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _DocTypes getDocTypes()
        throws IOException;

    public abstract _DocType getDocType(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _Revisions getRevisions()
        throws IOException;

    public abstract _Revision getRevision(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _EMail getEMail()
        throws IOException;

    public abstract _LDAP getLDAP()
        throws IOException;

    public abstract _Documents getDocuments()
        throws IOException;

    public abstract _Document getDocument(Object lookupValue, int lookupType)
        throws IOException;

    public abstract Object getDBProperties()
        throws IOException;

    public abstract _Views getViews()
        throws IOException;

    public abstract _View getView(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * DropObjects takes its object types as an int array, so several types can be passed in one
     * call.
     */
    public abstract void DropObjects(int objectTypes[])
        throws IOException;

    public abstract _Queries getQueries()
        throws IOException;

    public abstract _Query getQuery(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _RelatedProjectContexts getRelatedProjectContexts()
        throws IOException;

    public abstract _RelatedProjectContext getRelatedProjectContext(Object lookupValue, int lookupType)
        throws IOException;

    public abstract void ValidateEncryption()
        throws IOException;

    public abstract int getEncryptionMethod()
        throws IOException;

    /**
     * setEncryptionMethod takes an int array while getEncryptionMethod returns a plain int;
     * UpdateAES128Encryption likewise takes both keys as String arrays and returns a boolean.
     */
    public abstract void setEncryptionMethod(int method[])
        throws IOException;

    public abstract boolean UpdateAES128Encryption(String oldKey[], String newKey[])
        throws IOException;

    public abstract void SyncRelatedProjectContexts()
        throws IOException;

    /**
     * GetRootPackage returns a _RootPackage and GetPackage returns a _Package picked by key; both
     * differ from the _iPackage type that documents and packages return from getPackage.
     */
    public abstract _RootPackage GetRootPackage(boolean refresh)
        throws IOException;

    public abstract _Package GetPackage(int packageKey, int weight)
        throws IOException;

    /**
     * getProject returns a _Project, matching the getProject methods on _Document and _Package, so
     * the same navigation call works from any of them.
     */
    public abstract _Project getProject()
        throws IOException;

    public abstract int getPermissions()
        throws IOException;

    public abstract boolean IsPermitted(int permission)
        throws IOException;

    /**
     * IsCreatePermitted takes three ints, an element type, a type key and a package key, where
     * IsPermitted takes one.
     */
    public abstract boolean IsCreatePermitted(int elementType, int typeKey, int packageKey)
        throws IOException;

    /**
     * getPermissionsForAttrType and getPermissionsForAttr take the same two keys and each return
     * an int, as do the other getPermissionsFor methods keyed by requirement type, document type
     * or list item.
     */
    public abstract int getPermissionsForAttrType(int reqTypeKey, int attrKey)
        throws IOException;

    public abstract int getPermissionsForAttr(int reqTypeKey, int attrKey)
        throws IOException;

    public abstract int getPermissionsForReqText(int reqTypeKey)
        throws IOException;

    public abstract int getPermissionsForReqName(int reqTypeKey)
        throws IOException;

    public abstract int getPermissionsForReqTraceability(int reqTypeKey)
        throws IOException;

    public abstract int getPermissionsForDocType(int docTypeKey)
        throws IOException;

    /**
     * getPermissionsForListItemType adds a list item key to the requirement type and attribute
     * keys.
     */
    public abstract int getPermissionsForListItemType(int reqTypeKey, int attrKey, int listItemKey)
        throws IOException;

    public abstract void Archive(String path)
        throws IOException;

    public abstract boolean isSecurityEnabled()
        throws IOException;

    public abstract void setSecurityEnabled(boolean enabled)
        throws IOException;

    public abstract String getName()
        throws IOException;

    public abstract void setName(String name)
        throws IOException;

    public abstract String getPrefix()
        throws IOException;

    public abstract void setPrefix(String prefix)
        throws IOException;

    public abstract String getDescription()
        throws IOException;

    public abstract void setDescription(String description)
        throws IOException;

    public abstract int getDocSaveFormat()
        throws IOException;

    public abstract void setDocSaveFormat(int format)
        throws IOException;

    public abstract String getVersionNumber()
        throws IOException;

    public abstract void setVersionNumber(String versionNumber)
        throws IOException;

    public abstract String getVersionLabel()
        throws IOException;

    public abstract void setVersionLabel(String versionLabel)
        throws IOException;

    /**
     * IsOpenedReadOnly, IsOpenedExclusive, IsProjectOpen and IsLocked take no lookup pair, unlike
     * the _Application lock calls, which name a project with one.
     */
    public abstract boolean IsOpenedReadOnly()
        throws IOException;

    public abstract boolean IsOpenedExclusive()
        throws IOException;

    public abstract boolean IsProjectOpen()
        throws IOException;

    public abstract boolean IsLocked()
        throws IOException;

    public abstract int getLockCount()
        throws IOException;

    public abstract _User getVersionUser()
        throws IOException;

    public abstract int getVersionUserKey()
        throws IOException;

    public abstract String getVersionDateTime()
        throws IOException;

    public abstract String getVersionReason()
        throws IOException;

    public abstract void setVersionReason(String versionReason)
        throws IOException;

    /**
     * getUserLoginID, getUserKey and getUserGroupKey return plain values rather than a _User,
     * which getUser returns for a lookup pair.
     */
    public abstract String getUserLoginID()
        throws IOException;

    public abstract int getUserKey()
        throws IOException;

    public abstract boolean isHasCurrentUserProjectSecurityPermission()
        throws IOException;

    public abstract boolean IsCurrentUserAdmin()
        throws IOException;

    public abstract int getUserGroupKey()
        throws IOException;

    public abstract int UserNewDiscussions(String userId)
        throws IOException;

    public abstract int getSequenceKey()
        throws IOException;

    public abstract String getGUID()
        throws IOException;

    public abstract int getAuthorID()
        throws IOException;

    public abstract int getKey()
        throws IOException;

    public abstract int getFlags()
        throws IOException;

    public abstract void setFlags(int flags)
        throws IOException;

    public abstract void setDocTextEditEnabled(boolean enabled)
        throws IOException;

    public abstract boolean isDocTextEditEnabled()
        throws IOException;

    public abstract int getVersionDBSchema()
        throws IOException;

    public abstract String getRSDS()
        throws IOException;

    public abstract void setRSDS(String rsds)
        throws IOException;

    /**
     * IsInDB takes the GUID as a String array alongside an int object type and an int key.
     */
    public abstract boolean IsInDB(int objectType, int key, String guid[])
        throws IOException;

    public abstract Object QueryFetch(int queryType, int flags, String query, Object result[])
        throws IOException;

    public abstract void DeleteRequirement(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * DeleteRequirementHierarchy adds an int deleteOption and a second lookup pair for a parent to
     * the lookup pair that DeleteRequirement takes.
     */
    public abstract void DeleteRequirementHierarchy(Object lookupValue, int lookupType, int deleteOption, Object parentValue, int parentLookupType)
        throws IOException;

    /**
     * CreateRequirement names the requirement type and the parent with lookup pairs of their own
     * and returns a _Requirement; CreateMockRequirement has exactly this parameter list, and
     * CreateDocBasedRequirement extends it with a document key, a position and a bookmark.
     */
    public abstract _Requirement CreateRequirement(String name, String text, Object reqTypeValue, int reqTypeLookupType, String versionReason, String tag, Object parentValue, int parentLookupType)
        throws IOException;

    /**
     * GetRequirements takes weight, flags, cache size and depth as ints after the lookup pair,
     * while GetRequirement takes only weight and flags and GetRequirementsCount takes only the
     * lookup pair.
     */
    public abstract _Requirements GetRequirements(Object lookupValue, int lookupType, int weight, int flags, int cacheSize, int depth)
        throws IOException;

    public abstract int GetRequirementsCount(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _Requirement GetRequirement(Object lookupValue, int lookupType, int weight, int flags)
        throws IOException;

    public abstract Object GetDiscussionItem(int discussionKey)
        throws IOException;

    public abstract _Discussions GetDiscussions(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * Revert and Refresh both take a reload boolean while Save takes none; a caller can test
     * IsModified before choosing between Save and Revert.
     */
    public abstract void Revert(boolean reload)
        throws IOException;

    public abstract void Refresh(boolean reload)
        throws IOException;

    public abstract void Save()
        throws IOException;

    public abstract void Sweep(Object lookupValue, int lookupType)
        throws IOException;

    public abstract boolean IsModified()
        throws IOException;

    public abstract String getState()
        throws IOException;

    public abstract String getDBState()
        throws IOException;

    public abstract String getRQSFilepath()
        throws IOException;

    public abstract _RequirementBucket getRequirementsBucket()
        throws IOException;

    /**
     * getRequirementInBucket picks a single _Requirement from the bucket by lookup pair.
     */
    public abstract _Requirement getRequirementInBucket(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * The three getOverflow methods each return an int size, for field values, requirement text
     * and version reasons.
     */
    public abstract int getOverflowFieldValueSize()
        throws IOException;

    public abstract int getOverflowRequirementTextSize()
        throws IOException;

    public abstract int getOverflowVersionReasonSize()
        throws IOException;

    public abstract void RefreshAllRelatedProjectContexts()
        throws IOException;

    public abstract _ReqProCollection getNewReqProCollection()
        throws IOException;

    public abstract String getNextVersionNumber()
        throws IOException;

    public abstract Object Command(Object command, Object param1, Object param2)
        throws IOException;

    /**
     * ChangeLoggedInUser takes the user as a lookup pair and the password as an Object, and
     * returns a boolean.
     */
    public abstract boolean ChangeLoggedInUser(Object userValue, int userLookupType, Object password)
        throws IOException;

    public abstract boolean IsVersioned()
        throws IOException;

    /**
     * setSetExclusiveAccess takes a boolean array, like the other array-taking setters in this
     * package.
     */
    public abstract void setSetExclusiveAccess(boolean exclusive[])
        throws IOException;

    public abstract _Properties GetCurrentUsers()
        throws IOException;

    public abstract int getXMLVersion()
        throws IOException;

    public abstract boolean ValidPackage_(int packageKey)
        throws IOException;

    public abstract String getDBTimestamp()
        throws IOException;

    public abstract _Requirement CreateDocBasedRequirement(String name, String text, Object reqTypeValue, int reqTypeLookupType, String versionReason, int docKey, int position, String bookmark, String tag, Object parentValue, 
            int parentLookupType)
        throws IOException;

    public abstract String getCQWebURL()
        throws IOException;

    /**
     * The metadata methods take group, name and value as String arrays; GetMetadataProperty
     * returns a String, GetMetadataProperties returns a _Properties for one group, and
     * SetMetadataProperty and DeleteMetadataProperty return Object.
     */
    public abstract String GetMetadataProperty(String group[], String name[])
        throws IOException;

    public abstract _Properties GetMetadataProperties(String group[])
        throws IOException;

    public abstract Object SetMetadataProperty(String group[], String name[], String value[])
        throws IOException;

    public abstract Object DeleteMetadataProperty(String group[], String name[])
        throws IOException;

    public abstract _Requirement CreateMockRequirement(String name, String text, Object reqTypeValue, int reqTypeLookupType, String versionReason, String tag, Object parentValue, int parentLookupType)
        throws IOException;

    public abstract boolean IsReadWriteAvailable()
        throws IOException;

    public abstract _Resource GetResource(String name[])
        throws IOException;

    /**
     * getResourcesList returns a String array for an Object array filter, while GetResource takes
     * its name as a String array and returns one _Resource.
     */
    public abstract String[] getResourcesList(Object filter[])
        throws IOException;

    /**
     * getWebServer and setWebServer form a String getter and setter pair, and isDefaultTextEditor
     * with the setter after it forms a boolean pair.
     */
    public abstract String getWebServer()
        throws IOException;

    public abstract void setWebServer(String webServer)
        throws IOException;

    public abstract boolean isDefaultTextEditor()
        throws IOException;

    public abstract void setDefaulTextEditor(boolean defaultTextEditor)
        throws IOException;

}

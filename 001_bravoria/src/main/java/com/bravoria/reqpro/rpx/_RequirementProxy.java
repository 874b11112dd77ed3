package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

/**
 * Java proxy for the _Requirement COM interface. Each method forwards to a static _RequirementJNI
 * call, passing the native_object held by the base class, and returns the result unchanged.
 */
public class _RequirementProxy extends ReqProBridgeObjectProxy
    implements _Requirement {

    /**
     * Constructor for subclass constuctors.
     * @param clsid the class id for the object.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem creating the COM server.
     */
    protected _RequirementProxy(String clsid, String iid) throws IOException {
        // Subclasses name their own interface id, so the base class gets that interface rather
        // than the _Requirement one.
        super(clsid, iid);
    }

    /**
     * Constructs a new instance of the _Requirement class.
     *
     * <strong>This should never be called by client code.</strong>
     *
     * @param clsid the class id for the object.
     * @param dummy_iid user specified value which is not used in any way.
     * @param dummy_clsid user specified value which is not used in any way.
     * @exception IOException if there IOexception while constructing the COM server.
     */
    public _RequirementProxy(String clsid, String dummy_iid, Object dummy_clsid)
        throws IOException {
        // Both dummy arguments are ignored. The interface id is always the fixed _Requirement one,
        // so two callers passing different iids still get the same interface.
        super(clsid, "6E9A5CA5-38F2-4D79-9B87-1ECE59B1DFFA");
    }

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */

    public _RequirementProxy(long the_cookie) {
        // The cookie is wrapped as it stands, with no interface query. The caller must pass a
        // non-zero pointer that already refers to a _Requirement. Every getter in this class
        // checks for 0 before it reaches this constructor.
        super(the_cookie);
    }

    /**
     * Constructs a delegate object instance. The caller can then access all methods that COM server has.
     *
     * @param com_proxy_object the Object which corresponds to CoClass from which a QueryInterface is issued to get the
     *        requested interface.
     * @exception IOException if there is a problem obtaining the interface.
     */
    public _RequirementProxy(Object com_proxy_object) throws IOException {
        // The fixed _Requirement interface id is requested from the given object. The IOException
        // comes from that step when the object does not support the interface.
        super(com_proxy_object, "6E9A5CA5-38F2-4D79-9B87-1ECE59B1DFFA");
    }

    /**
     * Constructor for subclass constuctors.
     * @param com_proxy_object the object from which the interface is obtained.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem creating the COM server.
     */
    protected _RequirementProxy(Object com_proxy_object, String iid)
        throws IOException {
        super(com_proxy_object, iid);
    }

    /**
     * Fetches the class name string.
     *
     * @return class name string of the object.
     */
    public String getClassName() throws IOException {
        String data = _RequirementJNI.getClassName(native_object);
        return data;
    }

    /**
     * Fetches the class version number string.
     *
     * @return class version number string of the object.
     */
    public String getClassVersion() throws IOException {
        String data = _RequirementJNI.getClassVersion(native_object);
        return data;
    }

    /**
     * Fetches the full class description string.
     *
     * @return full class description string.
     */
    public String getClassDescription() throws IOException {
        String data = _RequirementJNI.getClassDescription(native_object);
        return data;
    }

    /**
     * Fetches the class id.
     * @return a number that distinguises the type of the object.
     */
    public int getClassID() throws IOException {
        int data = _RequirementJNI.getClassID(native_object);
        return data;
    }

    /**
     * Builds and returns the requirement tag according to the requested tag format.
     * @return Returns the requirement tag.
     */
    public String getTag(int iTagFormat) throws IOException {
        // iTagFormat goes to native code unchecked. Which values are valid is decided there, not
        // here.
        String data = _RequirementJNI.getTag(native_object, iTagFormat);
        return data;
    }

    /**
     * Determines whether the requirement is a root requirement.
     *
     * @return True if root; False otherwise.
     */
    public boolean IsRoot() throws IOException {
        boolean data = _RequirementJNI.IsRoot(native_object);
        return data;
    }

    /**
     * Obtains the current value of ReqTypeKey.
     * @return Returns the current value of ReqTypeKey for this requirement.
     */
    public int getReqTypeKey() throws IOException {
        int data = _RequirementJNI.getReqTypeKey(native_object);
        return data;
    }

    /**
     * Provides access to the requirement type.
     * @return A reference to the requirement type for this requirement.
     */
    public _ReqType getReqType() throws IOException {
        long the_cookie = _RequirementJNI.getReqType(native_object);
        // A zero cookie means no requirement type, so this returns null instead of a proxy around
        // a null pointer. Every object-returning method in this class follows the same pattern.
        return (the_cookie == 0) ? null : new _ReqTypeProxy(the_cookie);
    }

    /**
     * Obtains the current value of DocKey.
     * @return Returns the value of DocKey.
     */
    public int getDocKey() throws IOException {
        int data = _RequirementJNI.getDocKey(native_object);
        return data;
    }

    /**
     * Obtains the current value of the VersionNumber property.
     * @return Returns the current value of the VersionNumber property for this requirement.
     */
    public String getVersionNumber() throws IOException {
        String data = _RequirementJNI.getVersionNumber(native_object);
        return data;
    }

    /**
     * Obtains the value of the next VersionNumber property that will be assigned to the requirement.
     * @return Returns the value of the next VersionNumber
     */
    public String getNextVersionNumber() throws IOException {
        String data = _RequirementJNI.getNextVersionNumber(native_object);
        return data;
    }

    /**
     * Obtains the current value of the VersionLabel.
     * @return Returns the current value of the VersionLabel for this requirement.
     */
    public String getVersionLabel() throws IOException {
        String data = _RequirementJNI.getVersionLabel(native_object);
        return data;
    }

    /**
     * Sets the value of the VersionLabel.
     * @param newData the new VersionLabel for this requirement.
     */
    public void setVersionLabel(String newData) throws IOException {
        _RequirementJNI.setVersionLabel(native_object, newData);
    }

    public int getVersionUserKey() throws IOException {
        int data = _RequirementJNI.getVersionUserKey(native_object);
        return data;
    }

    public _User getVersionUser() throws IOException {
        long the_cookie = _RequirementJNI.getVersionUser(native_object);
        return (the_cookie == 0) ? null : new _UserProxy(the_cookie);
    }

    /**
     * Returns the date and time when the requirement was last modified.
     * @return Returns the date and time when the requirement was last modified
     */
    public String getVersionDateTime() throws IOException {
        String data = _RequirementJNI.getVersionDateTime(native_object);
        return data;
    }

    /**
     * Returns the date and time that the element was marked as a suspect requirement.
     * @return Returns the date and time when the requirement was marked as a suspect requirement.
     */
    public String getSuspectDateTime() throws IOException {
        String data = _RequirementJNI.getSuspectDateTime(native_object);
        return data;
    }

    public String getVersionReason() throws IOException {
        String data = _RequirementJNI.getVersionReason(native_object);
        return data;
    }

    /**
     * Sets the value of the VersionReason property.
     * @param newData the new VersionReason for this requirement.
     */
    public void setVersionReason(String newData) throws IOException {
        _RequirementJNI.setVersionReason(native_object, newData);
    }

    /**
     * Obtains the current value of Key.
     * @return the value of Key.
     */
    public int getKey() throws IOException {
        int data = _RequirementJNI.getKey(native_object);
        return data;
    }

    /**
     * Obtains the current value of the GUID property.
     *
     * @return Returns the current value of the GUID property for this requirement.
     */
    public String getGUID() throws IOException {
        String data = _RequirementJNI.getGUID(native_object);
        return data;
    }

    /**
     * Obtains the current value of the RequirementLevel property.
     *
     * @return Returns the current value of the RequirementLevel property for this requirement.
     */
    public int getLevel() throws IOException {
        int data = _RequirementJNI.getLevel(native_object);
        return data;
    }

    /**
     * Obtains the current value of the ReqName property.
     *
     * @return Returns the current value of the ReqName property for this requirement.
     */
    public String getName() throws IOException {
        String data = _RequirementJNI.getName(native_object);
        return data;
    }

    /**
     * Sets the value of the ReqName property.
     * @param newData the new ReqName for this requirement.
     */
    public void setName(String newData) throws IOException {
        _RequirementJNI.setName(native_object, newData);
    }

    /**
     * Obtains the plain text contents of a requirement.
     *
     * @return Returns the plain text contents of a requirement
     */
    public String getText() throws IOException {
        String data = _RequirementJNI.getText(native_object);
        return data;
    }

    /**
     * Obtains the rich text contents of a requirement.
     *
     * @return Returns the rich text contents of a requirement
     */
    public String getRichText() throws IOException {
        String data = _RequirementJNI.getRichText(native_object);
        return data;
    }

    /**
     * Assigns requirement text that may contain non-text data.
     */
    public void setTextWithNonText(String newData) throws IOException {
        _RequirementJNI.setTextWithNonText(native_object, newData);
    }

    /**
     * Assigns the plain text contents of a requirement.
     */
    public void setText(String newData) throws IOException {
        _RequirementJNI.setText(native_object, newData);
    }

    public int getTextHash() throws IOException {
        int data = _RequirementJNI.getTextHash(native_object);
        return data;
    }

    public boolean isTextContainsNonTextData() throws IOException {
        boolean data = _RequirementJNI.isTextContainsNonTextData(native_object);
        return data;
    }

    /**
     * Determines whether a requirement's text is in synchronization with the document text.
     * Returns True if the requirement's text is in synchronization with the document text.
     */
    public boolean IsDocTextCurrent() throws IOException {
        boolean data = _RequirementJNI.IsDocTextCurrent(native_object);
        return data;
    }

    public String getBookmark() throws IOException {
        String data = _RequirementJNI.getBookmark(native_object);
        return data;
    }

    public boolean IsDocBased() throws IOException {
        boolean data = _RequirementJNI.IsDocBased(native_object);
        return data;
    }

    public int getDocPosition() throws IOException {
        int data = _RequirementJNI.getDocPosition(native_object);
        return data;
    }

    public void setDocPosition(int newData) throws IOException {
        _RequirementJNI.setDocPosition(native_object, newData);
    }

    /**
     * Provides access to the document associated with the requirement.
     * @return Returns a reference to the document associated with the requirement, or null.
     */
    public _Document getDocument() throws IOException {
        long the_cookie = _RequirementJNI.getDocument(native_object);
        return (the_cookie == 0) ? null : new _DocumentProxy(the_cookie);
    }

    public boolean IsModified() throws IOException {
        boolean data = _RequirementJNI.IsModified(native_object);
        return data;
    }

    /**
     * Represents the context for the requirement.
     * @return Returns the context of a requirement object
     */
    public _Context getContext() throws IOException {
        long the_cookie = _RequirementJNI.getContext(native_object);
        return (the_cookie == 0) ? null : new _ContextProxy(the_cookie);
    }

    public boolean IsNew() throws IOException {
        boolean data = _RequirementJNI.IsNew(native_object);
        return data;
    }

    /**
     * numParents is passed through to native code, which presumably writes the count into it.
     * Callers should supply an array of at least one element. The same holds for the other isHas*
     * methods.
     */
    public boolean isHasParent(int[] numParents) throws IOException {
        boolean data = _RequirementJNI.isHasParent(native_object, numParents);
        return data;
    }

    public boolean isHasChildren(int[] numChildren) throws IOException {
        boolean data = _RequirementJNI.isHasChildren(native_object, numChildren);
        return data;
    }

    public boolean isHasTracesTo(int[] numTracesTo) throws IOException {
        boolean data = _RequirementJNI.isHasTracesTo(native_object, numTracesTo);
        return data;
    }

    public boolean isHasTracesFrom(int[] numTracesFrom) throws IOException {
        boolean data = _RequirementJNI.isHasTracesFrom(native_object, numTracesFrom);
        return data;
    }

    /**
     * Provides a collection of traces to relationships of a requirement.
     * @return Returns a collection <code>_Relationships</code> of traces to relationships or null.
     */
    public _Relationships getTracesTo() throws IOException {
        long the_cookie = _RequirementJNI.getTracesTo(native_object);
        return (the_cookie == 0) ? null : new _RelationshipsProxy(the_cookie);
    }

    /**
     * Provides a collection of traces from relationships of a requirement.
     * @return Returns a collection <code>_Relationships</code> of traces from relationships or null.
     */
    public _Relationships getTracesFrom() throws IOException {
        long the_cookie = _RequirementJNI.getTracesFrom(native_object);
        return (the_cookie == 0) ? null : new _RelationshipsProxy(the_cookie);
    }

    /**
     * Provides access to the child relationships of a requirement.
     *
     * @return Returns a collection <code>_Relationships</code> of child relationships or null.
     */
    public _Relationships getChildren() throws IOException {
        long the_cookie = _RequirementJNI.getChildren(native_object);
        return (the_cookie == 0) ? null : new _RelationshipsProxy(the_cookie);
    }

    /**
     * Provides access to the parent relationship.
     *
     * @param eWeightFilter The parent weight filter
     * @return Returns a <code>_Relationship</code> or null.
     */
    public _Relationship getParent(int eWeightFilter) throws IOException {
        long the_cookie = _RequirementJNI.getParent(native_object, eWeightFilter);
        return (the_cookie == 0) ? null : new _RelationshipProxy(the_cookie);
    }

    /**
     * Returns a collection of relationships of a requirement, depending on the relationship direction flags passed in.
     *
     * @param eRelDirections The relationship direction flags
     * @return Returns a Collection object of the relationships, or null.
     */
    public Object getRelationships(int eRelDirections) throws IOException {
        long the_cookie = _RequirementJNI.getRelationships(native_object, eRelDirections);
        // The result is wrapped in a generic MultithreadedComObjectProxy, not a typed proxy,
        // because the declared return is Object. Callers must obtain the collection interface
        // themselves.
        return (the_cookie == 0) ? null : new MultithreadedComObjectProxy(the_cookie);
    }

    /**
     * Provides access to a collection of attribute values for a requirement.
     * @return Returns a collection <code>_AttrValues</code> of attribute values or null.
     */
    public _AttrValues getAttrValues() throws IOException {
        long the_cookie = _RequirementJNI.getAttrValues(native_object);
        return (the_cookie == 0) ? null : new _AttrValuesProxy(the_cookie);
    }

    /**
     * Provides access to a collection of revisions for a requirement.
     * @return Returns a collection <code>_Revisions</code> of revisions or null.
     */
    public _Revisions getRevisions() throws IOException {
        long the_cookie = _RequirementJNI.getRevisions(native_object);
        return (the_cookie == 0) ? null : new _RevisionsProxy(the_cookie);
    }

    /**
     * Provides access to a specific revision.
     *
     * @param the_dimensionsRevLookupValue the value used for finding a revision.
     * @param eRevLookupType the type of the value specified by the previous parameter.
     * @return A reference to a revision if requested one is found.  null if no revision was found matching the criterion.
     */
    public _Revision getRevision(Object the_dimensionsRevLookupValue, int eRevLookupType)
        throws IOException {
        // The lookup value is an Object because its meaning depends on eRevLookupType. The pair
        // must agree, and only the native side interprets them.
        long the_cookie = _RequirementJNI.getRevision(native_object, the_dimensionsRevLookupValue,
                                                      eRevLookupType);
        return (the_cookie == 0) ? null : new _RevisionProxy(the_cookie);
    }

    /**
     * Provides access to a specific attribute in an attribute value collection.
     * @param the_dimensionsAttrValLookupValue the value used for finding an attribute value.
     * @param eAttrValLookupType the type of the value specified by the previous parameter.
     * @return A reference to an attribute value if requested one is found.  null if no attribute value was found matching the criterion.
     */
    public _AttrValue getAttrValue(Object the_dimensionsAttrValLookupValue, int eAttrValLookupType)
        throws IOException {
        long the_cookie = _RequirementJNI.getAttrValue(native_object, the_dimensionsAttrValLookupValue,
                                                       eAttrValLookupType);
        return (the_cookie == 0) ? null : new _AttrValueProxy(the_cookie);
    }

    /**
     * Provides access to a specific child relationship.
     * @param the_dimensionsRelLookupValue the value used for finding a child relationship.
     * @param eRelLookupType the type of the value specified by the previous parameter.
     * @return A reference to a specific child relationship if requested one is found.  null if no relationship was found matching the criterion.
     */
    public _Relationship getChild(Object the_dimensionsRelLookupValue, int eRelLookupType)
        throws IOException {
        long the_cookie = _RequirementJNI.getChild(native_object, the_dimensionsRelLookupValue,
                                                   eRelLookupType);
        return (the_cookie == 0) ? null : new _RelationshipProxy(the_cookie);
    }

    /**
     * Provides access to a specific "trace to" relationship.
     *
     * @param the_dimensionsRelLookupValue the value used for finding a relationship.
     * @param eRelLookupType the type of the value specified by the previous parameter.
     * @return A reference to a specific relationship if requested one is found.  null if no relationship was found matching the criterion.
     */
    public _Relationship getTraceTo(Object the_dimensionsRelLookupValue, int eRelLookupType)
        throws IOException {
        long the_cookie = _RequirementJNI.getTraceTo(native_object, the_dimensionsRelLookupValue,
                                                     eRelLookupType);
        return (the_cookie == 0) ? null : new _RelationshipProxy(the_cookie);
    }

    /**
     * Provides access to a specific "trace from" relationship.
     *
     * @param the_dimensionsRelLookupValue the value used for finding a relationship.
     * @param eRelLookupType the type of the value specified by the previous parameter.
     * @return A reference to a specific relationship if requested one is found.  null if no relationship was found matching the criterion.
     */
    public _Relationship getTraceFrom(Object the_dimensionsRelLookupValue, int eRelLookupType)
        throws IOException {
        long the_cookie = _RequirementJNI.getTraceFrom(native_object, the_dimensionsRelLookupValue,
                                                       eRelLookupType);
        return (the_cookie == 0) ? null : new _RelationshipProxy(the_cookie);
    }

    public _Discussions GetDiscussions() throws IOException {
        long the_cookie = _RequirementJNI.GetDiscussions(native_object);
        return (the_cookie == 0) ? null : new _DiscussionsProxy(the_cookie);
    }

    /**
     * Provides access to the application object.
     * @return A reference to the <code>_Application</code>
     */
    public _Application getApplication() throws IOException {
        long the_cookie = _RequirementJNI.getApplication(native_object);
        return (the_cookie == 0) ? null : new _ApplicationProxy(the_cookie);
    }

    /**
     * Provides access to the project associated with the requirement.
     *
     * @return Returns a reference to the project associated with the requirement
     */
    public _Project getProject() throws IOException {
        long the_cookie = _RequirementJNI.getProject(native_object);
        return (the_cookie == 0) ? null : new _ProjectProxy(the_cookie);
    }

    /**
     * Determines whether a specific permission is associated with the requirement.
     *
     * @param ePermission The permission flag
     * @return Returns True if the permission is granted.
     */
    public boolean IsPermitted(int ePermission) throws IOException {
        boolean data = _RequirementJNI.IsPermitted(native_object, ePermission);
        return data;
    }

    /**
     * lCollistID is handed to native code as an array, so its length and contents are checked
     * there.
     */
    public boolean IsPermittedFor(int ePermission, int[] lCollistID) throws IOException {
        boolean data = _RequirementJNI.IsPermittedFor(native_object, ePermission, lCollistID);
        return data;
    }

    public int getPermissions() throws IOException {
        int data = _RequirementJNI.getPermissions(native_object);
        return data;
    }

    /**
     * Obtains the permissions flags for a requirement.
     *
     * @param the_lCollistID the permission target
     * @return Returns a set of permission flags that correspond to the permissions the user has for accessing the requirement.
     */
    public int getPermissionsFor(int[] the_lCollistID) throws IOException {
        int data = _RequirementJNI.getPermissionsFor(native_object, the_lCollistID);
        return data;
    }

    public int getWeight() throws IOException {
        int data = _RequirementJNI.getWeight(native_object);
        return data;
    }

    public String getWeightName() throws IOException {
        String data = _RequirementJNI.getWeightName(native_object);
        return data;
    }

    /**
     * Obtains the state of a requirement.
     * @return Returns the state of a requirement.
     * @see #getStateCode
     */
    public String getState() throws IOException {
        String data = _RequirementJNI.getState(native_object);
        return data;
    }

    public int getStateCode() throws IOException {
        int data = _RequirementJNI.getStateCode(native_object);
        return data;
    }

    public String getDBState() throws IOException {
        String data = _RequirementJNI.getDBState(native_object);
        return data;
    }

    /**
     * Obtains the flags that identify the state of a requirement.
     *
     * @return Returns the set of flags that identify the state of a requirement
     */
    public int getFlags() throws IOException {
        int data = _RequirementJNI.getFlags(native_object);
        return data;
    }

    /**
     * Reverts changes made to a requirement back to its last saved state
     * @param bAllChanges True to discard all changes; False to discard only part of them.
     */
    public void Revert(boolean bAllChanges) throws IOException {
        // Revert, Refresh, Save and Delete act on the native requirement. Values read earlier
        // through this proxy are not updated by them.
        _RequirementJNI.Revert(native_object, bAllChanges);
    }

    /**
     * Refreshes a requirement.
     *
     * @param eReqWeight the weight of data to load
     */
    public void Refresh(int eReqWeight) throws IOException {
        _RequirementJNI.Refresh(native_object, eReqWeight);
    }

    /**
     * Saves a requirement to the project database.
     *
     * @see #Refresh
     */
    public void Save() throws IOException {
        _RequirementJNI.Save(native_object);
    }

    public void Delete() throws IOException {
        _RequirementJNI.Delete(native_object);
    }

    /**
     * Detaches a hierarchy of requirements (and, if specified, deletes them) from an original parent
     * @param eDeleteFlag the delete flag
     * @param vReqNewParentLookupValue the value used for finding the new parent
     * @param vReqNewParentLookupType the type of the lookup value
     */
    public void DeleteRequirementHierarchy(int eDeleteFlag, Object vReqNewParentLookupValue,
                                           int vReqNewParentLookupType) throws IOException {
        _RequirementJNI.DeleteRequirementHierarchy(native_object, eDeleteFlag,
                                                   vReqNewParentLookupValue, vReqNewParentLookupType);
    }

    public void DeleteDocBasedRequirement(int eDeleteFlag, Object vReqNewParentLookupValue,
                                          int vReqNewParentLookupType) throws IOException {
        _RequirementJNI.DeleteDocBasedRequirement(native_object, eDeleteFlag,
                                                  vReqNewParentLookupValue,
                                                  vReqNewParentLookupType);
    }

    /**
     * Displays the requirement in a dialog box.
     * @param eDisplayMode The display mode.
     * @param eDlgDisplayType The dialog display type.
     */
    public Object Display(int eDisplayMode, int eDlgDisplayType) throws IOException {
        long the_cookie = _RequirementJNI.Display(native_object, eDisplayMode, eDlgDisplayType);
        // A zero cookie from the dialog call yields null. Otherwise the untyped result is wrapped
        // in a generic proxy.
        return (the_cookie == 0) ? null : new MultithreadedComObjectProxy(the_cookie);
    }

    /**
     * Changes the requirement's parent to the requirement specified by the lookup value.
     * @param vReqNewParentLookupValue
     *		The value used for finding the new parent.
     * @param eReqNewParentLookupType
     *		Lookup method flag used to find the new parent.
     */
    public _Requirement AssignParent(Object vReqNewParentLookupValue, int eReqNewParentLookupType)
        throws IOException {
        long the_cookie = _RequirementJNI.AssignParent(native_object, vReqNewParentLookupValue,
                                                       eReqNewParentLookupType);
        // A new proxy is built around whatever requirement native code returns. It is a separate
        // Java object from this one, even if it stands for the same requirement.
        return (the_cookie == 0) ? null : new _RequirementProxy(the_cookie);
    }

    /**
     * Renumbers the requirement based on a new location in the hierarchy.
     *
     * @param vReqPositionAfterLookupValue the value used for finding the preceding requirement
     * @param eReqPositionAfterLookupType the type of the lookup value
     */
    public _Requirement Renumber(Object vReqPositionAfterLookupValue, int eReqPositionAfterLookupType)
        throws IOException {
        long the_cookie = _RequirementJNI.Renumber(native_object, vReqPositionAfterLookupValue,
                                                   eReqPositionAfterLookupType);
        // As with AssignParent, the returned requirement is a new proxy. A zero result comes back
        // as null.
        return (the_cookie == 0) ? null : new _RequirementProxy(the_cookie);
    }

    public int getRefCount() throws IOException {
        int data = _RequirementJNI.getRefCount(native_object);
        return data;
    }

    public int getBaseRefCount() throws IOException {
        int data = _RequirementJNI.getBaseRefCount(native_object);
        return data;
    }

    public boolean IsMovePermitted() throws IOException {
        boolean data = _RequirementJNI.IsMovePermitted(native_object);
        return data;
    }

    public int getElementType() throws IOException {
        int data = _RequirementJNI.getElementType(native_object);
        return data;
    }

    /**
     * Obtains the package that contains the requirement.
     */
    public _iPackage getPackage() throws IOException {
        long the_cookie = _RequirementJNI.getPackage(native_object);
        return (the_cookie == 0) ? null : new _iPackageProxy(the_cookie);
    }

    public int getPackageKey() throws IOException {
        int data = _RequirementJNI.getPackageKey(native_object);
        return data;
    }

    public void setTableFlag(int newData) throws IOException {
        _RequirementJNI.setTableFlag(native_object, newData);
    }

    public int getTableFlag() throws IOException {
        int data = _RequirementJNI.getTableFlag(native_object);
        return data;
    }

    public Object ChangeReqType(Object vReqTypeLookupValue, int eReqTypeLookupType_)
        throws IOException {
        // The result is returned as the raw Object from native code, with no wrapping in a proxy.
        Object data = _RequirementJNI.ChangeReqType(native_object, vReqTypeLookupValue,
                                                    eReqTypeLookupType_);
        return data;
    }

    public String GetReqWebShortcut(boolean bShowMainFrame, String sCQBaseURL)
        throws IOException {
        String data = _RequirementJNI.GetReqWebShortcut(native_object, bShowMainFrame, sCQBaseURL);
        return data;
    }

    public String GetCQDefectURL(String sDefectID, String sCQSchema, String sCQUserDB)
        throws IOException {
        String data = _RequirementJNI.GetCQDefectURL(native_object, sDefectID, sCQSchema, sCQUserDB);
        return data;
    }

    public String GetCQEnhancementRequestURL(String sEnhancementID, String sCQSchema,
                                             String sCQUserDB) throws IOException {
        String data = _RequirementJNI.GetCQEnhancementRequestURL(native_object, sEnhancementID, sCQSchema,
                                                                 sCQUserDB);
        return data;
    }

    public String GetCQRequirementURL(String sRequirement, String sCQSchema,
                                      String sCQUserDB) throws IOException {
        String data = _RequirementJNI.GetCQRequirementURL(native_object, sRequirement, sCQSchema,
                                                          sCQUserDB);
        return data;
    }

    public void setRichText(String newData) throws IOException {
        _RequirementJNI.setRichText(native_object, newData);
    }
}

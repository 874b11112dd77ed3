/*
 * Wraps a native document object behind the _Document interface so Java callers can read and
 * change it through static calls on _DocumentJNI. Each method passes the inherited native_object
 * handle and its own arguments to the matching _DocumentJNI method, and returns the result
 * unchanged. Methods that yield related objects instead receive a long handle: they wrap it in a
 * new proxy of the matching type, or return null when the handle is zero. The class declares no
 * fields, so no document state is cached on the Java side.
 */
package com.bravoria.reqpro.rpx;

public class _DocumentProxy extends com.bravoria.reqpro.rpx.ReqProBridgeObjectProxy
    implements _Document
{
    /**
     * Lets a subclass supply its own interface id string alongside the class id; both go to the
     * superclass constructor unmodified.
     */
    protected _DocumentProxy(String  clsidStr, String iidStr) throws java.io.IOException
    {
        super(clsidStr, iidStr);
    }
    /**
     * Public creation path from a class id. The superclass always receives the fixed document
     * interface id string written here, so the resulting proxy is bound to _Document.
     */
    public _DocumentProxy(String  clsidStr, String stringVal, Object ignored) throws java.io.IOException
    {
        super(clsidStr, "6D5944C6-7F24-4715-9DBC-CA749A4435A0");
    }

    /**
     * Wraps an existing native handle, which is how the object-returning methods below build their
     * results. Unlike the other constructors, it declares no IOException.
     */
    public _DocumentProxy(long p_jni) 
    {
        super(p_jni);
    }

    /**
     * Wraps an existing object p_com and pins the same fixed document interface id string; the
     * protected overload below lets a subclass choose a different id.
     */
    public  _DocumentProxy(Object p_com) throws java.io.IOException 
    {
        super(p_com, "6D5944C6-7F24-4715-9DBC-CA749A4435A0");
    }

    protected _DocumentProxy(Object p_com, String iidStr) throws java.io.IOException 
    {
        super(p_com, iidStr);
    }

    /**
     * Nothing is cached in this class, so every getter calls into native code on each call rather
     * than returning a stored copy.
     */
    public boolean isBringingOnline() throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.isBringingOnline(this.native_object);
        return _retval;
    }

    /**
     * The boolean array goes to native code as the same reference. This proxy neither reads,
     * copies nor checks its length, so a null or empty array reaches _DocumentJNI as is.
     */
    public void setBringingOnline(boolean[] pvBringingOnline) throws java.io.IOException
    {
        _DocumentJNI.setBringingOnline(this.native_object, pvBringingOnline);
    }

    public String getClassName() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getClassName(this.native_object);
        return _retval;
    }

    public String getClassVersion() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getClassVersion(this.native_object);
        return _retval;
    }

    public String getClassDescription() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getClassDescription(this.native_object);
        return _retval;
    }

    public int getClassID() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getClassID(this.native_object);
        return _retval;
    }

    public boolean IsPermitted(int lPerm) throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.IsPermitted(this.native_object, lPerm);
        return _retval;
    }

    /**
     * setName_ and setName further down forward to two distinct _DocumentJNI entry points; in this
     * class neither is routed through the other.
     */
    public void setName_(String pszName) throws java.io.IOException
    {
        _DocumentJNI.setName_(this.native_object, pszName);
    }

    public int getPermissions() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getPermissions(this.native_object);
        return _retval;
    }

    public String getName() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getName(this.native_object);
        return _retval;
    }

    public String getDescription() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getDescription(this.native_object);
        return _retval;
    }

    public void setDescription(String pszDesc) throws java.io.IOException
    {
        _DocumentJNI.setDescription(this.native_object, pszDesc);
    }

    public boolean isItemLabel() throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.isItemLabel(this.native_object);
        return _retval;
    }

    public void setItemLabel(boolean pvItemLabel) throws java.io.IOException
    {
        _DocumentJNI.setItemLabel(this.native_object, pvItemLabel);
    }

    public String getFilename() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFilename(this.native_object);
        return _retval;
    }

    public String getFileDirectory() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFileDirectory(this.native_object);
        return _retval;
    }

    public void setFileDirectory(String pszFileDirectory) throws java.io.IOException
    {
        _DocumentJNI.setFileDirectory(this.native_object, pszFileDirectory);
    }

    public String getFileExtension() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFileExtension(this.native_object);
        return _retval;
    }

    public String getFullPath() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFullPath(this.native_object);
        return _retval;
    }

    public String getFileDateTime() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFileDateTime(this.native_object);
        return _retval;
    }

    public String getFileFlags() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFileFlags(this.native_object);
        return _retval;
    }

    public int getFileVersion() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getFileVersion(this.native_object);
        return _retval;
    }

    public String getVersionNumber() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getVersionNumber(this.native_object);
        return _retval;
    }

    public void setVersionNumber(String pszVersionNumber) throws java.io.IOException
    {
        _DocumentJNI.setVersionNumber(this.native_object, pszVersionNumber);
    }

    public String getNextVersionNumber() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getNextVersionNumber(this.native_object);
        return _retval;
    }

    public String getVersionLabel() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getVersionLabel(this.native_object);
        return _retval;
    }

    public void setVersionLabel(String pszVersionLabel) throws java.io.IOException
    {
        _DocumentJNI.setVersionLabel(this.native_object, pszVersionLabel);
    }

    public String getVersionDateTime() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getVersionDateTime(this.native_object);
        return _retval;
    }

    /**
     * Every object-returning method here follows this pattern. The native call yields a long
     * handle; 0 means no object and becomes null, and any other value is wrapped in a fresh proxy.
     * For example, handle 0 gives null while a nonzero handle gives a new _UserProxy. Because a
     * new wrapper is built on each call, == between the results of two calls is always false.
     */
    public _User getVersionUser() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getVersionUser(this.native_object);
        return _retjniobj == 0 ? null : new _UserProxy(_retjniobj);
    }

    /**
     * Returns the user key as an int straight from native code, without building a _User proxy as
     * getVersionUser does.
     */
    public int getVersionUserKey() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getVersionUserKey(this.native_object);
        return _retval;
    }

    public String getVersionReason() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getVersionReason(this.native_object);
        return _retval;
    }

    public void setVersionReason(String pszVersionReason) throws java.io.IOException
    {
        _DocumentJNI.setVersionReason(this.native_object, pszVersionReason);
    }

    public String getGUID() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getGUID(this.native_object);
        return _retval;
    }

    public int getKey() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getKey(this.native_object);
        return _retval;
    }

    public int getDocTypeKey() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getDocTypeKey(this.native_object);
        return _retval;
    }

    /**
     * getDocTypeKey above returns only the int key; this method builds a _DocTypeProxy around a
     * handle instead, or returns null for handle 0.
     */
    public _DocType getDocType() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getDocType(this.native_object);
        return _retjniobj == 0 ? null : new _DocTypeProxy(_retjniobj);
    }

    public String getState() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getState(this.native_object);
        return _retval;
    }

    public int getStateCode() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getStateCode(this.native_object);
        return _retval;
    }

    public String getDBState() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getDBState(this.native_object);
        return _retval;
    }

    /**
     * Save, Revert, Delete and Refresh return nothing and forward only the handle, plus the flag
     * in the case of Revert. This proxy checks no result, so failure can surface only as an
     * exception from the call.
     */
    public void Save() throws java.io.IOException
    {
        _DocumentJNI.Save(this.native_object);
    }

    public void Revert(boolean bRevertAll) throws java.io.IOException
    {
        _DocumentJNI.Revert(this.native_object, bRevertAll);
    }

    public boolean IsModified() throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.IsModified(this.native_object);
        return _retval;
    }

    public boolean IsOffline() throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.IsOffline(this.native_object);
        return _retval;
    }

    public boolean isOfflineFullPath() throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.isOfflineFullPath(this.native_object);
        return _retval;
    }

    public String getFullOfflinePath() throws java.io.IOException
    {
        String _retval = _DocumentJNI.getFullOfflinePath(this.native_object);
        return _retval;
    }

    public _Application getApplication() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getApplication(this.native_object);
        return _retjniobj == 0 ? null : new _ApplicationProxy(_retjniobj);
    }

    public _Project getProject() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getProject(this.native_object);
        return _retjniobj == 0 ? null : new _ProjectProxy(_retjniobj);
    }

    public _Revisions getRevisions() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getRevisions(this.native_object);
        return _retjniobj == 0 ? null : new _RevisionsProxy(_retjniobj);
    }

    /**
     * The lookup value is an Object passed unchanged together with the int lookup type, so the
     * caller must pair them consistently; neither is validated here. A handle of 0 gives null.
     */
    public _Revision getRevision(Object vRevLookupValue, int eRevLookupType) throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getRevision(this.native_object, vRevLookupValue, eRevLookupType);
        return _retjniobj == 0 ? null : new _RevisionProxy(_retjniobj);
    }

    public _RoseItems getRoseItems() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getRoseItems(this.native_object);
        return _retjniobj == 0 ? null : new _RoseItemsProxy(_retjniobj);
    }

    public void Delete() throws java.io.IOException
    {
        _DocumentJNI.Delete(this.native_object);
    }

    public _RoseItem getRoseItem(Object vRoseItemLookupValue, int eRelatedValueLookupType) throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getRoseItem(this.native_object, vRoseItemLookupValue, eRelatedValueLookupType);
        return _retjniobj == 0 ? null : new _RoseItemProxy(_retjniobj);
    }

    public _Requirements getRequirements(int eWeight) throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getRequirements(this.native_object, eWeight);
        return _retjniobj == 0 ? null : new _RequirementsProxy(_retjniobj);
    }

    /**
     * Forwards the lookup value, the lookup type and the weight together, unchecked. A nonzero
     * handle becomes a new _RequirementProxy; 0 gives null.
     */
    public _Requirement getRequirement(Object vRequirementLookupValue, int eRequirementLookupType, int eWeight) throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getRequirement(this.native_object, vRequirementLookupValue, eRequirementLookupType, eWeight);
        return _retjniobj == 0 ? null : new _RequirementProxy(_retjniobj);
    }

    public void setName(String pszName) throws java.io.IOException
    {
        _DocumentJNI.setName(this.native_object, pszName);
    }

    public boolean IsMovePermitted() throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.IsMovePermitted(this.native_object);
        return _retval;
    }

    public void Refresh() throws java.io.IOException
    {
        _DocumentJNI.Refresh(this.native_object);
    }

    public int getElementType() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getElementType(this.native_object);
        return _retval;
    }

    public _iPackage getPackage() throws java.io.IOException
    {
        long _retjniobj = _DocumentJNI.getPackage(this.native_object);
        return _retjniobj == 0 ? null : new _iPackageProxy(_retjniobj);
    }

    public int getPackageKey() throws java.io.IOException
    {
        int _retval = _DocumentJNI.getPackageKey(this.native_object);
        return _retval;
    }

    /**
     * The boolean result comes from native code unchanged; the proxy adds no retry or error
     * translation.
     */
    public boolean SetOfflineInfo(String sPath, String sVersionReason, String sVersionDateTime) throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.SetOfflineInfo(this.native_object, sPath, sVersionReason, sVersionDateTime);
        return _retval;
    }

    /**
     * Forwards the same arguments as SetFileInfo below plus an extra short flags value. lFileSize
     * is an int, so sizes above Integer.MAX_VALUE cannot be expressed through this signature.
     */
    public boolean SetFileInfoWithFlags(String sFileDateTime, int lFileSize, String sFileFlags, int lFileVersion, short iFlags) throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.SetFileInfoWithFlags(this.native_object, sFileDateTime, lFileSize, sFileFlags, lFileVersion, iFlags);
        return _retval;
    }

    public boolean SetFileInfo(String sFileDateTime, int lFileSize, String sFileFlags, int lFileVersion) throws java.io.IOException
    {
        boolean _retval = _DocumentJNI.SetFileInfo(this.native_object, sFileDateTime, lFileSize, sFileFlags, lFileVersion);
        return _retval;
    }

    /**
     * Flags travel as a short in both directions; no masking or range check happens in this class.
     */
    public short getFlags() throws java.io.IOException
    {
        short _retval = _DocumentJNI.getFlags(this.native_object);
        return _retval;
    }

    public void setFlags(short lFlags) throws java.io.IOException
    {
        _DocumentJNI.setFlags(this.native_object, lFlags);
    }

    /**
     * As with setBringingOnline, the array reference is passed through unread and uncopied.
     */
    public void SetEditOnline(boolean[] bEnableEditOnline) throws java.io.IOException
    {
        _DocumentJNI.SetEditOnline(this.native_object, bEnableEditOnline);
    }

    /**
     * Both arguments go to native code unchanged; a null sBaseURL is passed as null and is not
     * replaced with a default here.
     */
    public String GetReqWebShortcut(boolean bShowMainFrame, String sBaseURL) throws java.io.IOException
    {
        String _retval = _DocumentJNI.GetReqWebShortcut(this.native_object, bShowMainFrame, sBaseURL);
        return _retval;
    }


} // class _DocumentProxy

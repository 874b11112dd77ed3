/*
 * Declares the contract for one document object: its name, description, file location and file
 * version, version number, label and reason, state strings and offline path, alongside Save,
 * Revert, Refresh and Delete. A document reaches back to its _Application and _Project and to its
 * _DocType. It reaches revisions, Rose items and single requirements through a lookup pair of an
 * Object value and an int type, and requirements also take an int weight. Every method declares
 * IOException.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public interface _Document
{
    static final String IID = "6D5944C6-7F24-4715-9DBC-CA749A4435A0";
    /**
     * BRIDGECLASS is the same ReqProBridgeObjectProxy class used by _Application, _Package and
     * _Project; only the IID value differs among them.
     */
    static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

    public abstract boolean isBringingOnline()
        throws IOException;

    /**
     * setBringingOnline takes a boolean array while isBringingOnline returns a plain boolean.
     */
    public abstract void setBringingOnline(boolean bringingOnline[])
        throws IOException;

    public abstract String getClassName()
        throws IOException;

    public abstract String getClassVersion()
        throws IOException;

    public abstract String getClassDescription()
        throws IOException;

    public abstract int getClassID()
        throws IOException;

    public abstract boolean IsPermitted(int permission)
        throws IOException;

    /**
     * setName_ here and setName further down have the same single String parameter and both return
     * void.
     */
    public abstract void setName_(String name)
        throws IOException;

    public abstract int getPermissions()
        throws IOException;

    public abstract String getName()
        throws IOException;

    public abstract String getDescription()
        throws IOException;

    public abstract void setDescription(String description)
        throws IOException;

    public abstract boolean isItemLabel()
        throws IOException;

    public abstract void setItemLabel(boolean itemLabel)
        throws IOException;

    public abstract String getFilename()
        throws IOException;

    public abstract String getFileDirectory()
        throws IOException;

    public abstract void setFileDirectory(String directory)
        throws IOException;

    public abstract String getFileExtension()
        throws IOException;

    public abstract String getFullPath()
        throws IOException;

    public abstract String getFileDateTime()
        throws IOException;

    /**
     * getFileFlags returns a String, whereas getFlags and setFlags use a short.
     */
    public abstract String getFileFlags()
        throws IOException;

    public abstract int getFileVersion()
        throws IOException;

    public abstract String getVersionNumber()
        throws IOException;

    public abstract void setVersionNumber(String versionNumber)
        throws IOException;

    public abstract String getNextVersionNumber()
        throws IOException;

    /**
     * Version number, label and reason each have a getter and a setter, while the version
     * date-time and version user only have getters here.
     */
    public abstract String getVersionLabel()
        throws IOException;

    public abstract void setVersionLabel(String versionLabel)
        throws IOException;

    public abstract String getVersionDateTime()
        throws IOException;

    public abstract _User getVersionUser()
        throws IOException;

    /**
     * getVersionUserKey returns the int key beside getVersionUser, which returns the whole _User.
     */
    public abstract int getVersionUserKey()
        throws IOException;

    public abstract String getVersionReason()
        throws IOException;

    public abstract void setVersionReason(String versionReason)
        throws IOException;

    public abstract String getGUID()
        throws IOException;

    /**
     * getKey, getDocTypeKey and getPackageKey return int keys, while getDocType and getPackage
     * return the objects themselves.
     */
    public abstract int getKey()
        throws IOException;

    public abstract int getDocTypeKey()
        throws IOException;

    public abstract _DocType getDocType()
        throws IOException;

    public abstract String getState()
        throws IOException;

    public abstract int getStateCode()
        throws IOException;

    public abstract String getDBState()
        throws IOException;

    public abstract void Save()
        throws IOException;

    /**
     * Revert takes a reload flag, unlike Save and Refresh, which take no arguments.
     */
    public abstract void Revert(boolean reload)
        throws IOException;

    public abstract boolean IsModified()
        throws IOException;

    public abstract boolean IsOffline()
        throws IOException;

    public abstract boolean isOfflineFullPath()
        throws IOException;

    public abstract String getFullOfflinePath()
        throws IOException;

    public abstract _Application getApplication()
        throws IOException;

    public abstract _Project getProject()
        throws IOException;

    public abstract _Revisions getRevisions()
        throws IOException;

    public abstract _Revision getRevision(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _RoseItems getRoseItems()
        throws IOException;

    public abstract void Delete()
        throws IOException;

    public abstract _RoseItem getRoseItem(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * getRequirements and getRequirement both take an int weight; getRequirement also takes the
     * lookup pair.
     */
    public abstract _Requirements getRequirements(int weight)
        throws IOException;

    public abstract _Requirement getRequirement(Object lookupValue, int lookupType, int weight)
        throws IOException;

    public abstract void setName(String name)
        throws IOException;

    public abstract boolean IsMovePermitted()
        throws IOException;

    public abstract void Refresh()
        throws IOException;

    public abstract int getElementType()
        throws IOException;

    public abstract _iPackage getPackage()
        throws IOException;

    public abstract int getPackageKey()
        throws IOException;

    /**
     * SetOfflineInfo, SetFileInfoWithFlags and SetFileInfo each return a boolean;
     * SetFileInfoWithFlags has SetFileInfo's parameters plus a trailing short flags argument, the
     * same type getFlags returns.
     */
    public abstract boolean SetOfflineInfo(String path, String userName, String dateTime)
        throws IOException;

    public abstract boolean SetFileInfoWithFlags(String directory, int version, String dateTime, int fileSize, short flags)
        throws IOException;

    public abstract boolean SetFileInfo(String directory, int version, String dateTime, int fileSize)
        throws IOException;

    public abstract short getFlags()
        throws IOException;

    public abstract void setFlags(short flags)
        throws IOException;

    /**
     * SetEditOnline takes a boolean array, as setBringingOnline does.
     */
    public abstract void SetEditOnline(boolean editOnline[])
        throws IOException;

    public abstract String GetReqWebShortcut(boolean useGuid, String server)
        throws IOException;

}

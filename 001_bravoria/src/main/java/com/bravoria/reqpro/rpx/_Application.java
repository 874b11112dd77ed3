/*
 * Declares the application-level contract from which projects are reached. RsLogin, OpenProject,
 * DisplayLogon and DisplayLogon2 each return a _Project, and getProject, CloseProject and the lock
 * calls name a project with a lookup pair of an Object value and an int type. Catalog, custom
 * type, GUI, server information and error objects come back as further interfaces of the same
 * package, and getApplication returns an _Application, so calls can be chained. Every method
 * declares the checked IOException, so each call site must handle or propagate it.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public interface _Application
{
    static final String IID = "66064BA3-BE9F-41FC-95F9-0FBFC674AA85";
    /**
     * BRIDGECLASS is the same ReqProBridgeObjectProxy class that _Document, _Package and _Project
     * name, while the IID value differs between them.
     */
    static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

    public abstract boolean IsServerOpen()
        throws IOException;

    /**
     * Both version arguments are String arrays rather than plain Strings, so an implementation can
     * replace the element the caller passed; the result is typed only as Object.
     */
    public abstract Object CompareVersionNumber(String version1[], String version2[])
        throws IOException;

    public abstract Object getWordUtility()
        throws IOException;

    public abstract Object Command(Object command, Object param1, Object param2)
        throws IOException;

    /**
     * RsLogin takes the server, user, password, project and database names as plain Strings, plus
     * two booleans and an extra String, and returns a _Project.
     */
    public abstract _Project RsLogin(String serverName, String userName, String password, String projectName, String database, boolean firstOption, boolean secondOption, String extraInfo)
        throws IOException;

    /**
     * OpenProject names the project with the same lookup pair used across this interface and also
     * takes the credentials, an open mode and flags.
     */
    public abstract _Project OpenProject(Object lookupValue, int lookupType, String userName, String password, int openMode, int flags)
        throws IOException;

    public abstract _Project DisplayLogon(Object lookupValue, int lookupType, int openMode, int flags, int style, int options)
        throws IOException;

    /**
     * DisplayLogon2 repeats every parameter of DisplayLogon and adds one trailing int.
     */
    public abstract _Project DisplayLogon2(Object lookupValue, int lookupType, int openMode, int flags, int style, int options, int extra)
        throws IOException;

    public abstract _Properties OpenProjectProperties(Object lookupValue, int lookupType)
        throws IOException;

    public abstract String Decrypt(String encrypted, Object lookupValue, int lookupType)
        throws IOException;

    public abstract Object GetFIPSKey(Object key[])
        throws IOException;

    public abstract Object SetFIPSKey(Object key[])
        throws IOException;

    public abstract void CloseProject(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _Errors getErrors()
        throws IOException;

    public abstract String getClassName()
        throws IOException;

    public abstract String getClassVersion()
        throws IOException;

    public abstract String getClassDescription()
        throws IOException;

    public abstract int getClassID()
        throws IOException;

    public abstract _GUI getGUI()
        throws IOException;

    public abstract _ServerInformation getServerInformation()
        throws IOException;

    public abstract _Projects getProjects()
        throws IOException;

    public abstract _Project getProject(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * LockProject returns a String that UnlockProject and IsValidLock take back as lockId together
     * with the same lookup pair, so a caller has to keep that value until it unlocks the project.
     */
    public abstract String LockProject(Object lookupValue, int lookupType)
        throws IOException;

    public abstract void UnlockProject(String lockId, Object lookupValue, int lookupType)
        throws IOException;

    public abstract boolean IsValidLock(String lockId, Object lookupValue, int lookupType)
        throws IOException;

    public abstract boolean IsProjectLocked(Object lookupValue, int lookupType)
        throws IOException;

    /**
     * isAreProjectsLocked takes no lookup pair, unlike IsProjectLocked and getProjectLockCount,
     * which each name one project.
     */
    public abstract boolean isAreProjectsLocked()
        throws IOException;

    public abstract int getProjectLockCount(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _Properties GetCurrentProjectUsers(String project[])
        throws IOException;

    public abstract _Catalog getPersonalCatalog()
        throws IOException;

    public abstract _CatalogItem getPersonalCatalogItem(Object lookupValue, int lookupType)
        throws IOException;

    public abstract _CustomTypes getCustomTypes()
        throws IOException;

    public abstract _CustomType getCustomType(Object lookupValue, int lookupType)
        throws IOException;

    public abstract int getFlags()
        throws IOException;

    public abstract void setFlags(int flags)
        throws IOException;

    /**
     * getUID returns a plain String while setUID and setPWD take String arrays, so the getter and
     * setter differ in type.
     */
    public abstract String getUID()
        throws IOException;

    public abstract void setUID(String uid[])
        throws IOException;

    public abstract void setPWD(String pwd[])
        throws IOException;

    public abstract String getVersion()
        throws IOException;

    public abstract int getVersionMajor()
        throws IOException;

    public abstract int getVersionMinor()
        throws IOException;

    public abstract int getVersionRev()
        throws IOException;

    public abstract _Application getApplication()
        throws IOException;

    public abstract void PublishAction(int action, int objectType, String objectId, Object lookupValue, int lookupType, int flags)
        throws IOException;

    public abstract Object getReqProGUIApplication()
        throws IOException;

    /**
     * This setter takes an Object array while getReqProGUIApplication returns a plain Object.
     */
    public abstract void setReqProGUIApplication(Object guiApplication[])
        throws IOException;

    public abstract boolean isEventRaiseEnabled()
        throws IOException;

    public abstract void setEventRaiseEnabled(boolean enabled)
        throws IOException;

    public abstract void CloseServer()
        throws IOException;

    public abstract void ExtendedHelp(String topic, String context, String helpFile, String caption, String text)
        throws IOException;

    public abstract String getCredits()
        throws IOException;

    public abstract void CreditsSpoken()
        throws IOException;

    public abstract boolean ConfigureLicenseCheckout(String feature, String version, boolean enabled)
        throws IOException;

    public abstract boolean PingLicenseServer()
        throws IOException;

    /**
     * LicenseCheckOut returns a plain Object whereas LicenseCheckIn takes an Object array.
     */
    public abstract Object LicenseCheckOut(String feature, String version)
        throws IOException;

    public abstract boolean LicenseCheckIn(Object license[])
        throws IOException;

    /**
     * CreateProject returns void, so a caller that needs a _Project afterwards has to obtain it
     * through another call such as OpenProject or getProject.
     */
    public abstract void CreateProject(String path, String name, String prefix, String description, int databaseType, String server, String database, String userName, String password, String template, boolean overwrite)
        throws IOException;

    public abstract _Resource CreateResource()
        throws IOException;

    public abstract boolean IsInvalid()
        throws IOException;

}

/*
 * Declares static native entry points that act on an application object identified by a long
 * handle. Methods returning long hand back further native handles, and these are the same long
 * type that the proxy constructors in this package take. Methods returning void can only act on
 * native state. Like the other bridge classes, this one has no static initializer, so the native
 * library must be loaded before any call.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _ApplicationJNI {
  public static native boolean IsServerOpen(long nativeObject) throws IOException;

  /**
   * Both versions arrive as String arrays, which native code can write into. The result is a plain
   * Object, so the caller must cast it to whatever type the native side returns.
   */
  public static native Object CompareVersionNumber(long nativeObject, String[] sVersionToCompare1, String[] sVersionToCompare2) throws IOException;

  public static native long getWordUtility(long nativeObject) throws IOException;

  /**
   * Command takes three untyped Object arguments and returns Object, so Java checks no types here
   * and only the native side can detect a mismatch.
   */
  public static native Object Command(long nativeObject, Object vProjLookupValue, Object vObjectLookupValue, Object vCmd) throws IOException;

  /**
   * After the handle, RsLogin takes eight values in a fixed order: server name, project path,
   * project database, user name, password, two booleans and a temp path. Six of them are Strings,
   * so two swapped String arguments still compile.
   */
  public static native long RsLogin(long nativeObject, String sServerName, String sProjectPath, String sProjectDatabase, String sUserName, String sPassword, boolean bAutoCreate, boolean bCreateAS400, String sTempPath) throws IOException;

  /**
   * The lookup calls here pair an Object lookup value with an int type code, as OpenProject does.
   * The code is a plain int, so Java cannot reject an unknown value.
   */
  public static native long OpenProject(long nativeObject, Object vProjLookupValue, int eProjLookupType, String sUserName, String sPassword, int lFlags, int eRelatedProjOptionType) throws IOException;

  public static native long DisplayLogon(long nativeObject, Object vProjectLookup, int eProjLookupType, int lFlags, int lHWnd, int lX, int lY) throws IOException;

  /**
   * DisplayLogon2 takes the same arguments as DisplayLogon plus eRelatedProjProperty, and the
   * window handle lHWnd is passed as a 32-bit int.
   */
  public static native long DisplayLogon2(long nativeObject, Object vProjectLookup, int eProjLookupType, int lFlags, int lHWnd, int lX, int lY, int eRelatedProjProperty) throws IOException;

  public static native long OpenProjectProperties(long nativeObject, Object vProjLookupValue, int eProjLookupType) throws IOException;

  public static native void CloseProject(long nativeObject, Object vProjLookupValue, int eProjLookupType) throws IOException;

  public static native long getErrors(long nativeObject) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native long getGUI(long nativeObject) throws IOException;

  public static native long getServerInformation(long nativeObject) throws IOException;

  public static native long getProjects(long nativeObject) throws IOException;

  public static native long getProject(long nativeObject, Object vProjLookupValue, int eProjLookuptype) throws IOException;

  /**
   * LockProject returns a String, which is the type UnlockProject and IsValidLock take as sGUID,
   * ahead of the same lookup pair.
   */
  public static native String LockProject(long nativeObject, Object vProjLookupValue, int eProjLookuptype) throws IOException;

  public static native void UnlockProject(long nativeObject, String sGUID, Object vProjLookupValue, int eProjLookuptype) throws IOException;

  public static native boolean IsValidLock(long nativeObject, String sGUID, Object vProjLookupValue, int eProjLookUptype) throws IOException;

  public static native boolean IsProjectLocked(long nativeObject, Object vProjLookupValue, int eProjLookuptype) throws IOException;

  public static native boolean isAreProjectsLocked(long nativeObject) throws IOException;

  public static native int getProjectLockCount(long nativeObject, Object vProjLookupValue, int eProjLookupType) throws IOException;

  public static native long GetCurrentProjectUsers(long nativeObject, String[] sRQSPath) throws IOException;

  public static native long getPersonalCatalog(long nativeObject) throws IOException;

  public static native long getPersonalCatalogItem(long nativeObject, Object vCatLookupValue, int eCatLookupType) throws IOException;

  public static native long getCustomTypes(long nativeObject) throws IOException;

  public static native long getCustomType(long nativeObject, Object vCustomTypeLookupValue, int eCustomLookupType) throws IOException;

  public static native int getFlags(long nativeObject) throws IOException;

  /**
   * The flags here are a 32-bit int, unlike the short flags of the document calls.
   */
  public static native void setFlags(long nativeObject, int proxy_retval) throws IOException;

  public static native String getUID(long nativeObject) throws IOException;

  /**
   * setUID and setPWD take their values as String arrays, while getUID returns a plain String.
   */
  public static native void setUID(long nativeObject, String[] proxy_retval) throws IOException;

  public static native void setPWD(long nativeObject, String[] proxy_retval) throws IOException;

  public static native String getVersion(long nativeObject) throws IOException;

  public static native int getVersionMajor(long nativeObject) throws IOException;

  public static native int getVersionMinor(long nativeObject) throws IOException;

  public static native int getVersionRev(long nativeObject) throws IOException;

  public static native long getApplication(long nativeObject) throws IOException;

  public static native void PublishAction(long nativeObject, int eEventType, int eObjectType, String sUserName, Object vItemIDs, int eObjectLookupType, int eWeight) throws IOException;

  public static native long getReqProGUIApplication(long nativeObject) throws IOException;

  /**
   * setReqProGUIApplication and LicenseCheckIn take a handle inside a long array, so native code
   * can overwrite element 0. Read it again after the call instead of reusing a saved copy.
   */
  public static native void setReqProGUIApplication(long nativeObject, long[] native_retval) throws IOException;

  public static native boolean isEventRaiseEnabled(long nativeObject) throws IOException;

  public static native void setEventRaiseEnabled(long nativeObject, boolean proxy_retval) throws IOException;

  public static native void CloseServer(long nativeObject) throws IOException;

  public static native void ExtendedHelp(long nativeObject, String sProductID, String sSubTool, String sText, String sUserData, String sWatchword) throws IOException;

  public static native String getCredits(long nativeObject) throws IOException;

  public static native void CreditsSpoken(long nativeObject) throws IOException;

  public static native boolean ConfigureLicenseCheckout(long nativeObject, String sProductID, String sLicenseKeyValue, boolean bTryNodeLock) throws IOException;

  public static native boolean PingLicenseServer(long nativeObject) throws IOException;

  /**
   * LicenseCheckOut returns a long handle, which is the element type of the array LicenseCheckIn
   * takes.
   */
  public static native long LicenseCheckOut(long nativeObject, String sProductID, String sComponent) throws IOException;

  public static native boolean LicenseCheckIn(long nativeObject, long[] native_retval) throws IOException;

  /**
   * After the handle, CreateProject takes eleven values, nine of them Strings, so the compiler
   * cannot flag two swapped Strings. It returns void, so there is no result to check.
   */
  public static native void CreateProject(long nativeObject, String sProjectPath, String sProjectName, String sProjectDescription, String sTemplateFileName, int eDatabaseType, String username, String password, String alias_name, String sqlServerName, String sRQSFullPath, boolean autoCreate) throws IOException;

  public static native String Decrypt(long nativeObject, String encrypted, Object lookupValue, int lookupType) throws IOException;

  /**
   * GetFIPSKey and SetFIPSKey both take the key in an Object array, which native code can write
   * into, and both return an untyped Object.
   */
  public static native Object GetFIPSKey(long nativeObject, Object[] key) throws IOException;

  public static native Object SetFIPSKey(long nativeObject, Object[] key) throws IOException;

  public static native long CreateResource(long nativeObject) throws IOException;

  /**
   * IsInvalid takes only the handle, so its answer comes from state held on the native side.
   */
  public static native boolean IsInvalid(long nativeObject) throws IOException;
}

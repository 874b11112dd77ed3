/*
 * Declares a saved view: name, description and visibility, a primary and secondary query and
 * requirement type, a property string, version data, state and package placement. Edits go through
 * its setters, with IsModified, Save, Revert, Refresh and Delete declared alongside. Every method
 * may throw IOException.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public abstract interface _View
{
  public static final String IID = "6FC5F4CC-97DB-465D-A4F2-6A84C658D4C0";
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

  public abstract boolean IsPermitted(int permission)
    throws IOException;

  public abstract int getPermissions()
    throws IOException;

  public abstract String getName()
    throws IOException;

  public abstract void setName(String name)
    throws IOException;

  public abstract String getDescription()
    throws IOException;

  public abstract void setDescription(String description)
    throws IOException;

  public abstract int getViewType()
    throws IOException;

  public abstract int getViewVisibility()
    throws IOException;

  /**
   * Takes an int array while getViewVisibility returns an int, so the getter's value must be
   * wrapped in an array to be passed back.
   */
  public abstract void setViewVisibility(int[] visibility)
    throws IOException;

  public abstract String getViewVisibilityName()
    throws IOException;

  /**
   * The primary and secondary query and requirement type each come as an int key getter and an
   * object getter, and no setter for them is declared, so they are read-only through this
   * interface.
   */
  public abstract int getPrimaryQueryKey()
    throws IOException;

  public abstract _Query getPrimaryQuery()
    throws IOException;

  public abstract int getSecondaryQueryKey()
    throws IOException;

  public abstract _Query getSecondaryQuery()
    throws IOException;

  public abstract int getPrimaryReqTypeKey()
    throws IOException;

  public abstract _ReqType getPrimaryReqType()
    throws IOException;

  public abstract int getSecondaryReqTypeKey()
    throws IOException;

  public abstract _ReqType getSecondaryReqType()
    throws IOException;

  public abstract String getPropertyString()
    throws IOException;

  public abstract void setPropertyString(String properties)
    throws IOException;

  /**
   * The properties are exposed both as a String, which has a setter, and as an Object from
   * getProperties, which has none; callers must cast the Object.
   */
  public abstract Object getProperties()
    throws IOException;

  public abstract String getVersionDateTime()
    throws IOException;

  public abstract _User getVersionUser()
    throws IOException;

  public abstract int getVersionUserKey()
    throws IOException;

  public abstract String getVersionReason()
    throws IOException;

  public abstract void setVersionReason(String reason)
    throws IOException;

  public abstract String getViewTypeName()
    throws IOException;

  public abstract int getKey()
    throws IOException;

  public abstract String getState()
    throws IOException;

  public abstract int getStateCode()
    throws IOException;

  public abstract void Save()
    throws IOException;

  public abstract void Revert(boolean force)
    throws IOException;

  /**
   * Takes no arguments, unlike Refresh on _Requirement (int) and on _RootPackage (int, boolean).
   */
  public abstract void Refresh()
    throws IOException;

  public abstract void Delete()
    throws IOException;

  public abstract boolean IsModified()
    throws IOException;

  public abstract _Application getApplication()
    throws IOException;

  public abstract _Project getProject()
    throws IOException;

  public abstract String getGUID()
    throws IOException;

  public abstract boolean IsMovePermitted()
    throws IOException;

  public abstract int getElementType()
    throws IOException;

  public abstract _iPackage getPackage()
    throws IOException;

  public abstract int getPackageKey()
    throws IOException;

  public abstract String GetReqWebShortcut(boolean fullUrl, String baseUrl)
    throws IOException;
}

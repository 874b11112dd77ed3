/*
 * Declares one revision of a requirement: its key, version number, label, user, time and reason,
 * plus class data, owning project and application, with setFlags as its only setter.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public abstract interface _Revision
{
  public static final String IID = "F939DB0D-B867-4B28-B069-A1C5F8D3F0B4";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract int getKey()
    throws IOException;

  public abstract String getVersionNumber()
    throws IOException;

  public abstract String getVersionLabel()
    throws IOException;

  public abstract _User getVersionUser()
    throws IOException;

  public abstract int getVersionUserKey()
    throws IOException;

  public abstract String getVersionDateTime()
    throws IOException;

  public abstract String getVersionReason()
    throws IOException;

  public abstract String getClassName()
    throws IOException;

  public abstract String getClassVersion()
    throws IOException;

  public abstract String getClassDescription()
    throws IOException;

  public abstract int getClassID()
    throws IOException;

  public abstract _Project getProject()
    throws IOException;

  public abstract _Application getApplication()
    throws IOException;

  public abstract int getFlags()
    throws IOException;

  /**
   * Takes an int array while getFlags returns a single int, so the getter's value has to be
   * wrapped in an array before it can be passed back.
   */
  public abstract void setFlags(int[] flags)
    throws IOException;
}

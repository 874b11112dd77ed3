/*
 * Declares the natives of the project-creation app, each taking its native pointer first; lists
 * come back as Java arrays, while getDriversListAsDict and GetSQLServDSNs return a long handle.
 */
package com.bravoria.reqweb.createproj;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RqWebCreateProjAppJNI {
  public static native Object[] getDBList(long nativeObject) throws IOException;

  public static native long getDriversListAsDict(long nativeObject) throws IOException;

  public static native String[] getTemplates(long nativeObject) throws IOException;

  public static native String GetReqProBinDirectory(long nativeObject) throws IOException;

  public static native Object[] GetDSNs(long nativeObject, String sDBType) throws IOException;

  public static native long GetSQLServDSNs(long nativeObject, String sDBType) throws IOException;

  /**
   * The flag goes in as a boolean array rather than a boolean, so the native side can also write a
   * value back into it.
   */
  public static native void setTrace(long nativeObject, boolean[] bTrace) throws IOException;
}

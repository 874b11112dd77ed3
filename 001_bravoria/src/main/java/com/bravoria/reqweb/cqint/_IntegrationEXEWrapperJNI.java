/*
 * Declares four natives of the integration wrapper, each taking the wrapper's native pointer
 * first. Three return a boolean and one an int, while String and long arrays such as sError are
 * ones the native side can write into for the caller to read after the call.
 */
package com.bravoria.reqweb.cqint;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _IntegrationEXEWrapperJNI {
  public static native boolean CreateCQReqFromReqPro(long nativeObject, long oAttrValue, String[] sReturnValue, String[] sError, boolean bWeb) throws IOException;

  public static native boolean GetCQInfo(long nativeObject, long[] native_oProject, String[] sCQSchema, String[] sCQDB, String[] sError) throws IOException;

  public static native boolean CQLogon(long nativeObject, String[] sCQSchema, String[] sCQDB, String[] sUserName, String[] sPassWord, String[] sError) throws IOException;

  public static native int RefreshCQReqFromReqPro(long nativeObject, long oReq, String[] sError, boolean bWeb) throws IOException;
}

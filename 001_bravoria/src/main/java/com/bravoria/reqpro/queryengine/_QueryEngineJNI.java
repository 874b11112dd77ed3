/*
 * Declares static native entry points into the query engine, and every call takes the target
 * native object as a long handle. The class keeps no Java-side state, so whatever a call changes
 * lives on the native side. It has no static initializer, so the native library must be loaded
 * before the first call; otherwise the JVM throws UnsatisfiedLinkError.
 */
package com.bravoria.reqpro.queryengine;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _QueryEngineJNI {
  /**
   * Java passes arrays by reference, so native code can write into sErrorInfo and aQueryDef, and
   * the caller sees that change after the call returns.
   */
  public static native int Validate(long nativeObject, int eQueryReturnType, int eLookupType, long oProj, String sQuery, String[] sErrorInfo, long[] aQueryDef) throws IOException;

  public static native int Validate2(long nativeObject, int eQueryReturnType, int eLookupType, long oProj, String sQuery, String[] sErrorInfo, long[] aQueryDef) throws IOException;

  public static native int Build(long nativeObject, int eQueryReturnType, int eLookupType, long oProj, String sQuery, String[] sErrorInfo, long[] aQueryDef) throws IOException;

  public static native int Fetch(long nativeObject, int eQueryReturnType, int eLookupType, long oProj, String sQuery, String[] sErrorInfo, Object[] aResults, long[] aQueryDef, boolean bRetainHierarchy) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native void CloseQueryEngine(long nativeObject) throws IOException;

  public static native int OpStringToEnum(long nativeObject, String[] sOpString) throws IOException;

  public static native String OpEnumToString(long nativeObject, int[] eOp) throws IOException;

  public static native int OrdStringToEnum(long nativeObject, String sOrdString, int[] eLookupType) throws IOException;

  public static native String OrdEnumToString(long nativeObject, int eOrd) throws IOException;

  public static native String AddBaseReqFilter(long nativeObject, String sQuery, boolean[] bRetainHierarchy) throws IOException;
}

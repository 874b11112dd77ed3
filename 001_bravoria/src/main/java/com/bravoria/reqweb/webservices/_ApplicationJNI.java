/*
 * Declares the natives of the web-services application object, each taking its native pointer
 * first. Project and query objects cross as long handles, and String[], Object[] and long[]
 * parameters such as sErrInfo and nativeOQueryDef are arrays the native side can write values into
 * for the caller to read.
 */
package com.bravoria.reqweb.webservices;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _ApplicationJNI {
  public static native long getRPX(long nativeObject) throws IOException;

  public static native void setDebugFlag(long nativeObject, boolean bDebugFlag) throws IOException;

  /**
   * Takes the object in a long array and returns a plain Object rather than nothing.
   */
  public static native Object setRPX(long nativeObject, long[] nativeORPX) throws IOException;

  /**
   * Takes eight arguments after the pointer: the option value as an Object, three int codes, three
   * Strings for host, user and password, and an Object array for messages; it returns a long
   * handle.
   */
  public static native long LicenseProjectOpen(long nativeObject, Object vOpenProjOptionValue, String sHostName, int eOpenProjOptionType, String sUID, String sPWD, int eFlags, int eRelatedProjOptionType, Object[] sExtProjOpenErrs) throws IOException;

  public static native boolean LicenseProjectClose(long nativeObject, Object[] sErrInfo) throws IOException;

  public static native boolean LicenseCheckout(long nativeObject, String sSessionID, String sUID, String sHostName) throws IOException;

  /**
   * LicenseCheckin and pingLicense take only an sSessionID, the same kind of String
   * LicenseCheckout takes along with a user and host.
   */
  public static native boolean LicenseCheckin(long nativeObject, String sSessionID) throws IOException;

  public static native void releaseALLLicenseObjects(long nativeObject) throws IOException;

  public static native boolean pingLicenseServer(long nativeObject) throws IOException;

  public static native boolean pingLicense(long nativeObject, String sSessionID) throws IOException;

  public static native Object getCatalog(long nativeObject, String sFullPath) throws IOException;

  /**
   * Same sFullPath input as getCatalog, but returns a long handle where getCatalog returns a plain
   * Object.
   */
  public static native long getCatalogAsCollection(long nativeObject, String sFullPath) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  public static native String getClassFilename(long nativeObject) throws IOException;

  public static native String getClassPath(long nativeObject) throws IOException;

  public static native String getClassMachine(long nativeObject) throws IOException;

  public static native String getClassUser(long nativeObject) throws IOException;

  public static native double getClassUnixTimestamp(long nativeObject) throws IOException;

  public static native int getClassTimeZone(long nativeObject) throws IOException;

  /**
   * sProjectGUID, sErrInfo, vResults and nativeOQueryDef are all arrays the native side can fill,
   * and the int result comes beside them.
   */
  public static native int getQueryFetch(long nativeObject, int eQueryReturnType, int eQueryLookupType, String[] sProjectGUID, String sQuery, String[] sErrInfo, Object[] vResults, long[] nativeOQueryDef, boolean bHierFormat) throws IOException;

  /**
   * Takes the leading arguments of getQueryFetch without vResults and nativeOQueryDef and returns
   * a String instead of an int.
   */
  public static native String getQueryFetchReqKeys(long nativeObject, int eQueryReturnType, int eQueryLookupType, String[] sProjectGUID, String sQuery, String[] sErrInfo, boolean bHierFormat) throws IOException;

  /**
   * Keeps nativeOQueryDef from getQueryFetch but drops vResults and bHierFormat.
   */
  public static native int getQueryBuild(long nativeObject, int eQueryReturnType, int eQueryLookupType, String[] sProjectGUID, String sQuery, String[] sErrInfo, long[] nativeOQueryDef) throws IOException;

  /**
   * sComponentID is a plain Object, not a String.
   */
  public static native String getReqProVersion(long nativeObject, Object sComponentID) throws IOException;
}

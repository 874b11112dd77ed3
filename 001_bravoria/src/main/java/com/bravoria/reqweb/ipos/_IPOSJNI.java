/*
 * Declares static native entry points through which Java code drives a native component over JNI;
 * the class holds no state or Java logic of its own. Every method takes a long nativeObject as its
 * first argument and hands it to native code along with the other arguments. Each returns whatever
 * the native side yields, as a primitive, String or Object. Every method declares IOException, so
 * callers must catch or propagate it. The class contains no library-loading call, so a library
 * exporting these symbols must be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.bravoria.reqweb.ipos;

/**
 * The JVM binds each method to a native symbol built from the package, class and method names,
 * with each underscore escaped as _1, so startRPX resolves to
 * Java_com_bravoria_reqweb_ipos__1IPOSJNI_startRPX; renaming the package, the class or any method
 * breaks that binding unless the native export is renamed to match.
 */
public class _IPOSJNI
{

  /**
   * startRPX, getRPX, getRPXApplication and createObj return a long, the same type as the
   * nativeObject parameter; what those values denote is decided entirely by native code.
   */
  public static native long startRPX( long nativeObject )
      throws java.io.IOException;

  public static native long getRPX( long nativeObject )
      throws java.io.IOException;

  public static native long getRPXApplication( long nativeObject )
      throws java.io.IOException;

  public static native Object stopRPX( long nativeObject )
      throws java.io.IOException;

  /**
   * The setters return Object or void rather than the value set, so reading a flag back requires
   * the matching boolean getter.
   */
  public static native Object setEventRaiseEnabled( long nativeObject,
      boolean rhs ) throws java.io.IOException;

  public static native boolean getEventRaiseEnabled( long nativeObject )
      throws java.io.IOException;

  public static native Object setEventLogEnabled( long nativeObject, boolean rhs )
      throws java.io.IOException;

  public static native boolean getEventLogEnabled( long nativeObject )
      throws java.io.IOException;

  public static native void setDepthLevelForTraceView( long nativeObject,
      String rhs ) throws java.io.IOException;

  /**
   * Filters, sort keys, column lists and page breaks all cross the boundary as plain Strings, and
   * the result comes back as one String, so no structure is checked on the Java side.
   */
  public static native String getViewData( long nativeObject, Object viewSOAR,
      String requirementFilter, int flags, String sortProperties,
      String outputColumns, String pageBreaks, int strUnits )
      throws java.io.IOException;

  public static native String getMatrixViewData( long nativeObject,
      Object topViewSOAR, Object sideViewSOAR, String hFilter, String vFilter,
      String sortProperties, String outputColumns, int strUnits )
      throws java.io.IOException;

  public static native Object getViewKeys( long nativeObject,
      String viewSOAR, int nFilterScheme, String filterExpr,
      String sortProperties, String[] keys, int flags, int reserved )
      throws java.io.IOException;

  public static native String getViewPropertiesData( long nativeObject,
      String viewSOAR ) throws java.io.IOException;

  public static native String getPackageData( long nativeObject,
      String packageSOAR, int flags, int reserved )
      throws java.io.IOException;

  public static native String getFullPackageData( long nativeObject,
      String packageSOAR, int flags, int reserved )
      throws java.io.IOException;

  public static native String searchPackageElements( long nativeObject,
      String packageSOAR, int recursionDepth, String searchString )
      throws java.io.IOException;

  public static native long createObj( long nativeObject,
      java.lang.String objectSOAR, java.lang.String token_name, java.lang.String token_password )
      throws java.io.IOException;

  /**
   * No method name in this class is overloaded, so JNI resolves each by its short name; adding an
   * overload of, say, getNameOf_FlagEnum would require the native side to export the long name
   * that appends the encoded argument signature.
   */
  public static native String getNameOf_ReqRelDirectionEnum(
      long nativeObject, int value ) throws java.io.IOException;

  public static native String getNameOf_ReqLocationEnum( long nativeObject,
      int value ) throws java.io.IOException;

  public static native String getNameOf_ProjLocationEnum( long nativeObject,
      int value ) throws java.io.IOException;

  public static native String getNameOf_ViewTypeEnum( long nativeObject,
      int value ) throws java.io.IOException;

  public static native String getNameOf_FlagEnum( long nativeObject, int value )
      throws java.io.IOException;

  /**
   * Java arrays such as this int[] are passed to native code by reference, so the native side may
   * read or write their elements.
   */
  public static native void setTraceTreeThreshold( long nativeObject,
      int[] iTraceTreeThreshold ) throws java.io.IOException;

  public static native void setViewKey( long nativeObject, int lKey ) throws java.io.IOException;

  public static native int getViewKey( long nativeObject )
      throws java.io.IOException;

  public static native String getPackageExplorerDataForReports( long nativeObject,
      String sBaseProjGUID, int lKey, int eElementType ) throws java.io.IOException;

  /**
   * The report calls take credentials as Object rather than String, so the compiler accepts any
   * reference there; oReqProProj is a long[] that native code may read or fill in place.
   */
  public static native String GetViewReqs( long nativeObject, long[] oReqProProj,
      String sRQSFile, String sViewKey, boolean bTraces, boolean bHistory,
      Object sUserID, Object sPWD ) throws java.io.IOException;

  public static native String GetDocInfoForReports( long nativeObject,
      long[] oReqProProj, String sRQSFile, String sDocKeys, boolean bHistory,
      boolean bIncludeReqs, Object sUserID, Object sPWD ) throws java.io.IOException;

  public static native String GetPkgInfoForReports( long nativeObject,
      long[] oReqProProj, String sRQSFile, String sPkgKeys, boolean bInclDocs,
      boolean bInclViews, boolean bInclReqs, boolean bTraces, boolean bHistory,
      Object sUserID, Object sPWD ) throws java.io.IOException;

  public static native String GetDetailedProjInfo( long nativeObject,
      long[] oReqProProj, String sRQSFile, boolean bHistory, Object sUserID,
      Object sPWD ) throws java.io.IOException;

  public static native String GetProjectStructure( long nativeObject,
      long[] oReqProProj, String sRQSFile, Object sUserID, Object sPWD ) throws java.io.IOException;

  public static native String GetProjectSecurity( long nativeObject,
      long[] oReqProProj, String sRQSFile, Object sUserID, Object sPWD ) throws java.io.IOException;

  public static native String htmlToText( long nativeObject,
      String sConvertString ) throws java.io.IOException;

  /**
   * The IClassInfo_ methods take only the handle; most return a single String, while getLongTime
   * returns a double chosen by the bUseGMT flag and getTimeZoneBias returns an int.
   */
  public static native String IClassInfo_getName( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getDescription( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getVersion( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getPath( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getFilename( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getComment( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getMachineName( long nativeObject )
      throws java.io.IOException;

  public static native String IClassInfo_getUserName( long nativeObject )
      throws java.io.IOException;

  public static native double IClassInfo_getLongTime( long nativeObject,
      boolean bUseGMT ) throws java.io.IOException;

  public static native int IClassInfo_getTimeZoneBias( long nativeObject )
      throws java.io.IOException;
}

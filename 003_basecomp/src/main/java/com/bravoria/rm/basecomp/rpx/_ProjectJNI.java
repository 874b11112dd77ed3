/*
 * Static native calls for a project handle. Key, GUID and the two path strings come back directly.
 * Documents, views, packages, the root package and external projects come back as raw long
 * handles, which a caller must wrap and test for 0. Each call takes the project's native handle
 * first.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _ProjectJNI {
  /**
   * Unlike the other calls, this returns a Java Object directly rather than a long handle.
   */
  public static native Object closeProject(long nativeObject) throws IOException;

  public static native int getKey(long nativeObject) throws IOException;

  public static native String getGUID(long nativeObject) throws IOException;

  public static native String getRQSFilePath(long nativeObject) throws IOException;

  public static native String getRQSPath(long nativeObject) throws IOException;

  /**
   * Each of the handle-returning calls from here on gives 0 when there is no object, and the
   * collection proxies map that value to null.
   */
  public static native long getDocuments(long nativeObject) throws IOException;

  public static native long getViews(long nativeObject) throws IOException;

  public static native long getPackages(long nativeObject) throws IOException;

  public static native long getRootPackage(long nativeObject) throws IOException;

  public static native long getExternalProjects(long nativeObject) throws IOException;

}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Provides access to RequisitePro project property values.
 */
public interface _Project {
  /**
   * The interface id must match the one used by the project proxy.
   */
  public final static String IID = "93B207B7-D7CE-4BA9-AF59-6A8DE7524149";
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

  /**
   * The native side decides the result type, so callers receive an untyped Object.
   */
  public Object closeProject() throws IOException;

  /**
   * Object property
   */
  public int getKey() throws IOException;

  /**
   * Object property
   */
  public String getGUID() throws IOException;

  /**
   * Object property
   */
  public String getRQSFilePath() throws IOException;

  /**
   * Object property
   */
  public String getRQSPath() throws IOException;

  /**
   * Object property
   */
  public _Documents getDocuments() throws IOException;

  /**
   * Object property
   */
  public _Views getViews() throws IOException;

  /**
   * Object property
   */
  public _Packages getPackages() throws IOException;

  /**
   * Object property
   */
  public _Package getRootPackage() throws IOException;

  /**
   * Object property
   */
  public _ExternalProjects getExternalProjects() throws IOException;

}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Provide access to external RequisitePro project property values.
 */
public interface _ExternalProject {
  /**
   * Must match the id passed in the _ExternalProjectProxy constructor.
   */
  public final static String IID = "7E4FEF44-1F75-48AF-AC35-317A57C859DD";
  /**
   * Proxies for this interface come from this bridge class.
   */
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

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
  public String getFilePath() throws IOException;

  /**
   * Object property
   */
  public String getPath() throws IOException;

  /**
   * Object property
   */
  public String getName() throws IOException;

}

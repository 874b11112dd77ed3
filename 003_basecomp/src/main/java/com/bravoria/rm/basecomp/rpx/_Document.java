package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Represents an interface to Rational RequisitePro Document objects
 */
public interface _Document {
  /**
   * The interface id must match the value the proxy passes to its superclass.
   */
  public final static String IID = "15F8D8E3-E851-4101-BCDE-F4A9638A8937";
  /**
   * Proxies for this interface come from this bridge class.
   */
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

  /**
   * Object property
   */
  public String getName() throws IOException;

  /**
   * Object property
   */
  public String getGUID() throws IOException;

  /**
   * Object property
   */
  public int getKey() throws IOException;

}

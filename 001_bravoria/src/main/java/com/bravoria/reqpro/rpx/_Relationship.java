package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * One link between two requirements; Java reads its two ends.
 */
public abstract interface _Relationship
{
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  /**
   * This may return null, because the proxy maps a zero handle from the native side to null.
   */
  public abstract _Requirement getSourceRequirement(int eLookupType)
    throws IOException;

  public abstract _Requirement getDestinationRequirement(int eLookupType)
    throws IOException;
}

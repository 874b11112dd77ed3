package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * A requirement type; Java reads only its tag prefix.
 */
public abstract interface _ReqType
{
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  /**
   * The only method here; each call crosses into native code and may throw IOException.
   */
  public abstract String getReqPrefix()
    throws IOException;
}

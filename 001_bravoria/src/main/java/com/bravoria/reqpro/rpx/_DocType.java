package com.bravoria.reqpro.rpx;

/**
 * The _DocType COM interface as Java sees it: callers only pass it around, so it declares no methods.
 */
public abstract interface _DocType
{
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;
}

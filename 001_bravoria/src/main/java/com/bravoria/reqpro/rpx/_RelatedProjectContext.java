package com.bravoria.reqpro.rpx;

/**
 * The _RelatedProjectContext COM interface as Java sees it: callers only pass it around, so it declares no methods.
 */
public abstract interface _RelatedProjectContext
{
  /**
   * The interface ID is given as bare hex groups without braces. It is the only IID declared among
   * these interfaces.
   */
  public static final String IID = "6B8BCFA2-5AB3-4D21-AC4A-BBFC06E023EF";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;
}

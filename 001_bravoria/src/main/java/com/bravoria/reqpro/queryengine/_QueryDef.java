package com.bravoria.reqpro.queryengine;

/**
 * A query definition as Java sees it: callers only pass it in and out of _QueryEngine, so it
 * declares no methods.
 */
public interface _QueryDef
{
    /**
     * Names the proxy base class for this interface; interface fields are always constant.
     */
    static final Class BRIDGECLASS = RqQueryEngineBridgeObjectProxy.class;
}

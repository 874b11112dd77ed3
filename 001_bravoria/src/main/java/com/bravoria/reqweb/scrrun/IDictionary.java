package com.bravoria.reqweb.scrrun;

/**
 * The scripting runtime's dictionary as Java sees it: callers only pass it around, so it declares
 * no methods.
 */
public
interface IDictionary
{
    /**
     * Names the base proxy class that carries calls for this interface.
     */
    public static final Class BRIDGECLASS = com.bravoria.reqweb.scrrun.ScrrunBridgeObjectProxy.class;
}

package com.bravoria.reqweb.vba;

/**
 * The Visual Basic collection as Java sees it: callers only pass it around, so it declares no
 * methods.
 */
public
interface _Collection
{
    /**
     * Names the base proxy class that carries calls for this interface.
     */
    public static final Class BRIDGECLASS = com.bravoria.reqweb.vba.Msvbvm60BridgeObjectProxy.class;
}

package com.bravoria.reqweb.vba;

/**
 * Holds the native pointer of a collection that a native call returned.
 */
public
class _CollectionProxy
extends com.bravoria.reqweb.vba.Msvbvm60BridgeObjectProxy
implements com.bravoria.reqweb.vba._Collection
{
    /**
     * The handle goes straight to the base class. Nothing here checks it or queries an interface.
     */
    public _CollectionProxy(long native_object)
    {
        super(native_object);
    }
}

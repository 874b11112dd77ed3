package com.bravoria.reqweb.scrrun;

/**
 * Holds the native pointer of a dictionary that a native call returned.
 */
public
class IDictionaryProxy
extends com.bravoria.reqweb.scrrun.ScrrunBridgeObjectProxy
implements com.bravoria.reqweb.scrrun.IDictionary
{
    /**
     * The handle goes straight to the base class. Nothing here checks it or queries an interface.
     */
    public IDictionaryProxy(long native_object)
    {
        super(native_object);
    }
}

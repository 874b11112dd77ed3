package com.bravoria.reqweb.ipos;

import java.io.IOException;

/**
 * This class provides access to implemented interface _IIPOSDataDefs
 */
public class _IIPOSDataDefsProxy extends RqIPOSBridgeObjectProxy implements _IIPOSDataDefs
{
    /**
     * create bridge java object for IUnknown 
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    protected _IIPOSDataDefsProxy(String clsid, String interfaceid) throws IOException {
        // Protected, so only subclasses choose the interface ID. The public constructors always
        // pass the fixed one.
        super(clsid, interfaceid);
    }
    
    /**
     * create bridge java object for IUnknown 
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    public _IIPOSDataDefsProxy(String clsid, String interfaceid, Object callback) throws IOException {
        super(clsid, "FBB076EE-24C0-40E7-933C-D35E8421F46A");
    }
    
    /**
     * copy reference constructor
     */
    public _IIPOSDataDefsProxy(long native_object) {
        super(native_object);
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     */
    public _IIPOSDataDefsProxy(Object callback) throws IOException {
        // Uses the fixed interface ID. The protected overload below lets a subclass pass a
        // different one.
        super(callback, "FBB076EE-24C0-40E7-933C-D35E8421F46A");
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     * @param interfaceid desired interface to be used with this real clsid instance
     */
    protected _IIPOSDataDefsProxy(Object callback, String interfaceid) throws IOException {
        super(callback, interfaceid);
    }
}

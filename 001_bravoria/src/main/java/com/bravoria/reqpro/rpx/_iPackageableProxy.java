package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Java proxy for the _iPackageable COM interface. Every method forwards to _iPackageableJNI with
 * the native_object of the base class.
 */
public class _iPackageableProxy extends ReqProBridgeObjectProxy implements _iPackageable {

    /**
     * Constructor for subclass constuctors.
     * @param com_proxy_object the object from which the interface is obtained.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem obtaining the interface.
     */
    protected _iPackageableProxy(Object com_proxy_object,String iid) throws IOException {
        // The base class casts com_proxy_object to INativeObject, so any other object fails with
        // ClassCastException. The interface query runs on that object's pointer.
        super(com_proxy_object,iid);
    }

    // int getElementType( void)
    public int getElementType() throws IOException {
        int ret = _iPackageableJNI.getElementType(native_object);
        return ret;
    }

}

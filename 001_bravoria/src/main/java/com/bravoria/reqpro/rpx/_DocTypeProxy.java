package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _DocType COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _DocTypeProxy extends ReqProBridgeObjectProxy implements _DocType {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _DocTypeProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _DocType.
        super(the_cookie);
    }
}

package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Views COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _ViewsProxy extends ReqProBridgeObjectProxy implements _Views {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _ViewsProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Views.
        super(the_cookie);
    }
}

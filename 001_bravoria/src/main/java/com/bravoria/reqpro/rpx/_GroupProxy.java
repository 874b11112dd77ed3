package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Group COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _GroupProxy extends ReqProBridgeObjectProxy implements _Group {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _GroupProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Group.
        super(the_cookie);
    }
}

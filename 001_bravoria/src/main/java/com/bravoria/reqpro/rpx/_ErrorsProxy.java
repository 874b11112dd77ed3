package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Errors COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _ErrorsProxy extends ReqProBridgeObjectProxy implements _Errors {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _ErrorsProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Errors.
        super(the_cookie);
    }
}

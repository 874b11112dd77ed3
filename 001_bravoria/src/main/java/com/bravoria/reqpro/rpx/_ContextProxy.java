package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Context COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _ContextProxy extends ReqProBridgeObjectProxy implements _Context {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _ContextProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Context.
        super(the_cookie);
    }
}

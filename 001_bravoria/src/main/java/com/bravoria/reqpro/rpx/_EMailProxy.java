package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _EMail COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _EMailProxy extends ReqProBridgeObjectProxy implements _EMail {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _EMailProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _EMail.
        super(the_cookie);
    }
}

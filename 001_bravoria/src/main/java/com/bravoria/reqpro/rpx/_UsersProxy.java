package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Users COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _UsersProxy extends ReqProBridgeObjectProxy implements _Users {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _UsersProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Users.
        super(the_cookie);
    }
}

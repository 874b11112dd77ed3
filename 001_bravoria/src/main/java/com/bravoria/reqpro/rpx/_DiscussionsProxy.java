package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Discussions COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _DiscussionsProxy extends ReqProBridgeObjectProxy implements _Discussions {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _DiscussionsProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Discussions.
        super(the_cookie);
    }
}

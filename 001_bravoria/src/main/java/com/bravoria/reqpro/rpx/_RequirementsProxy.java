package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _Requirements COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _RequirementsProxy extends ReqProBridgeObjectProxy implements _Requirements {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _RequirementsProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Requirements.
        super(the_cookie);
    }
}

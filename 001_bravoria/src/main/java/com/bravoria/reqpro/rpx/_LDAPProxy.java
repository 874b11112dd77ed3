package com.bravoria.reqpro.rpx;

/**
 * Java proxy for the _LDAP COM interface. It only holds the native pointer that a native call
 * returned.
 */
public class _LDAPProxy extends ReqProBridgeObjectProxy implements _LDAP {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _LDAPProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _LDAP.
        super(the_cookie);
    }
}

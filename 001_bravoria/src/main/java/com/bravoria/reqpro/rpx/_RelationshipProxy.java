package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Java proxy for the _Relationship COM interface. Every method forwards to _RelationshipJNI with
 * the native_object of the base class.
 */
public class _RelationshipProxy extends ReqProBridgeObjectProxy implements _Relationship {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _RelationshipProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Relationship.
        super(the_cookie);
    }

    /**
     * Returns the requirement the relationship starts from.
     * @return _Requirement
     */
    public _Requirement getSourceRequirement(int eLookupType
        ) throws IOException {
        // eLookupType is passed through unchecked, so only the native side interprets it.
        long the_cookie = _RelationshipJNI.getSourceRequirement(
            native_object,
            eLookupType
            );
        // The zero check stops a proxy from being built around no native object. A new proxy is
        // made on every call, so == between results of two calls is false even for the same
        // requirement.
        return
            the_cookie == 0 ? null : new _RequirementProxy(the_cookie);
    }

    /**
     * Returns the requirement the relationship points to.
     * @return _Requirement
     */
    public _Requirement getDestinationRequirement(int eLookupType
        ) throws IOException {
        long the_cookie = _RelationshipJNI.getDestinationRequirement(
            native_object,
            eLookupType
            );
        return
            the_cookie == 0 ? null : new _RequirementProxy(the_cookie);
    }

}

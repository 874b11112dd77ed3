package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Java proxy for the _Relationships COM interface. Every method forwards to _RelationshipsJNI with
 * the native_object of the base class.
 */
public class _RelationshipsProxy extends ReqProBridgeObjectProxy implements _Relationships {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _RelationshipsProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Relationships.
        super(the_cookie);
    }

    /**
     * Returns the number of relationships.
     * @return int
     */
    public int getCount(
        ) throws IOException {
        int data =
            _RelationshipsJNI.getCount(
                native_object
                );
        return data;
    }

    /**
     * The proxy keeps no cursor state of its own; position lives only behind native_object.
     */
    public void MoveFirst(
        ) throws IOException {
        _RelationshipsJNI.MoveFirst(
            native_object
            );
    }

    public boolean IsEOF(
        ) throws IOException {
        boolean data =
            _RelationshipsJNI.IsEOF(
                native_object
                );
        return data;
    }

    /**
     * Returns the relationship at the cursor.
     * @return _Relationship
     */
    public _Relationship getItemCurrent(
        ) throws IOException {
        // Each nonzero handle gets a fresh _RelationshipProxy, so repeated calls at one position
        // give distinct Java objects.
        long the_cookie = _RelationshipsJNI.getItemCurrent(
            native_object
            );
        // A 0 handle becomes null, so callers must check before use.
        return
            the_cookie == 0 ? null : new _RelationshipProxy(the_cookie);
    }

    public void MoveNext(
        ) throws IOException {
        _RelationshipsJNI.MoveNext(
            native_object
            );
    }

}

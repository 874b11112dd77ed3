/*
 * Wraps a raw native handle, passed in as a long, in a _QueryDef-typed object.
 */
package com.bravoria.reqpro.queryengine;

// class _QueryDef
public class _QueryDefProxy extends RqQueryEngineBridgeObjectProxy implements _QueryDef {

    public _QueryDefProxy(long native_object) {
        super(native_object);
    }
}

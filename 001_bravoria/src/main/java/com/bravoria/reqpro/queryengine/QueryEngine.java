/*
 * Binds the query-engine proxy to a native object in one of three ways: by adopting a given
 * pointer, by wrapping another proxy object under a fixed interface identifier, or by creating one
 * from CLSID.
 */
package com.bravoria.reqpro.queryengine;

import java.io.IOException;

//class QueryEngine
public class QueryEngine extends _QueryEngineProxy {
    public final static String CLSID = "C1EDA2DF-4737-40E6-9B8E-7E158C9CC406";

    public QueryEngine(long native_object) {
        super(native_object);
    }

    public QueryEngine(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "07B49C72-A1F8-41AA-8CC0-5B5594B316D5");
    }
    
    public QueryEngine() throws IOException {
        super(CLSID, "07B49C72-A1F8-41AA-8CC0-5B5594B316D5");
    }
}

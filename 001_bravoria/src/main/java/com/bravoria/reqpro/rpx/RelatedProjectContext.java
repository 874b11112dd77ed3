/*
 * Wraps the related-project-context proxy around a native object, either by adopting a pointer or
 * by wrapping another proxy under a fixed interface. The private constructor passes pointer 0.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

//class RelatedProjectContext
public class RelatedProjectContext extends _RelatedProjectContextProxy {
    public final static String CLSID = "5B8BDF13-4BAA-426C-9E1A-B37E4531A307";

    public RelatedProjectContext(long native_object) {
        super(native_object);
    }

    public RelatedProjectContext(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "6B8BCFA2-5AB3-4D21-AC4A-BBFC06E023EF");
    }
    
    private RelatedProjectContext() {
        super(0);
    }
}

/*
 * Binds the application proxy to a native object in one of three ways: by adopting a given
 * pointer, by wrapping another proxy object under a fixed interface identifier, or by creating one
 * from CLSID.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

//class Application
public class Application extends _ApplicationProxy {
    public final static String CLSID = "A9307E52-1C52-44D4-9FEF-8494A403FF46";

    public Application(long native_object) {
        super(native_object);
    }

    public Application(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "AE6D45AB-23C7-447C-B872-9AFD06934B26");
    }
    
    public Application() throws IOException {
        super(CLSID, "AE6D45AB-23C7-447C-B872-9AFD06934B26");
    }
}

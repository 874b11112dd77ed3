package com.bravoria.reqpro.rpx;

/**
 * Proxy for the RelatedProjectContexts COM class; CLSID identifies the coclass, while the string
 * passed on line 17 is the interface IID used to query a wrapped proxy.
 */
public class RelatedProjectContexts extends _RelatedProjectContextsProxy {
	public static final String CLSID = "4328BAFD-A347-4BEA-BA2E-D2C79AD3D9AC";
/**
 Create a RelatedProjectContexts Java COM object proxy from the given rpx native object.
 @param native_object the native rpx object to use to create this java proxy
 */
	public RelatedProjectContexts(long native_object) {super(native_object);}
/**
 Create a RelatedProjectContexts Java COM object proxy from the given java COM proxy object.
 @param com_proxy_object the java COM proxy object with proxy_data holding an rpx native object
 @exception java.io.IOException If there is some problem trying to QI the given proxy object for this interface.
 */
    public RelatedProjectContexts(Object com_proxy_object) throws java.io.IOException {
        super(com_proxy_object, "A9C66B93-9ABA-4524-8D32-9D0D11953A59");
    }
    /**
     * Private no-arg form wraps a zero native pointer, so it cannot be used by callers to build a
     * live proxy.
     */
    private RelatedProjectContexts() {super(0);}
}

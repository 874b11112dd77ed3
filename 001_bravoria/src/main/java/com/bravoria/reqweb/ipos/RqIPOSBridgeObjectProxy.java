package com.bravoria.reqweb.ipos;

import com.bravoria.rjcb.MultithreadedComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

/**
 * Base class for active server components that are implemented as 
 * multi-threaded apartments.
 */
public class RqIPOSBridgeObjectProxy extends MultithreadedComObjectProxy {
	public static final String BRIDGEID = "189041CA-156D-4A07-BCE8-651378842458";
	static {
		// System.load accepts only an absolute path, so whatever loadRJCBridge returns has to be
		// one.
		String dllLocation = loadRJCBridge("RqIPOSBridge", BRIDGEID, " 3/30/2009 6:59:49 PM");
		try {
			// The library has to be loaded first, because initializeProxyInfo is a native method
			// with no body until it is.
			System.load(dllLocation);
			initializeProxyInfo();
		} catch (Throwable e) {
			RuntimeException re = new RuntimeException("Unable to load the RqIPOSBridge dll: " + e.getMessage());
            RJCBTrace.printException(re);
            throw re;
		}
	}

    private static native void initializeProxyInfo() throws IOException;
	
	/**
	 * create bridge java object for IUnknown 
	 * returns a new instance of the object indicated by an open activeServer objects 
	 * channel and returns a java object whose native counter-part is the 
	 * QI of the channel
	 */
	protected RqIPOSBridgeObjectProxy(String clsid, String interfaceid) throws IOException {
		super(clsid, interfaceid);
	}
	/**
	 * copy reference constructor
	 */
    public RqIPOSBridgeObjectProxy(long native_object) {
		super( native_object);
	}

	/**
	 * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
 	 * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
 	 * @param interfaceid desired interface to be used with this real clsid instance 
	 */
	protected RqIPOSBridgeObjectProxy(Object callback, String interfaceid) throws IOException {
		super(callback, interfaceid);
	}

}

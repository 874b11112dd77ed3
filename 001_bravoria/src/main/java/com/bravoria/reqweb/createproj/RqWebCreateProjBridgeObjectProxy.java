package com.bravoria.reqweb.createproj;

import com.bravoria.rjcb.MultithreadedComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

/**
 * Base class for active server components that are implemented as 
 * multi-threaded apartments.
 */
public class RqWebCreateProjBridgeObjectProxy extends MultithreadedComObjectProxy {
	public static final String BRIDGEID = "8D6F4704-EC04-492F-9007-52C0324E1440";
	static {
		// System.load accepts only an absolute path, so whatever loadRJCBridge returns has to be
		// one.
		String dllLocation = loadRJCBridge("RqWebCreateProjBridge", BRIDGEID, " 3/30/2009 6:59:54 PM");
		try {
			// The library has to be loaded first, because initializeProxyInfo is a native method
			// with no body until it is.
			System.load(dllLocation);
			initializeProxyInfo();
		} catch (Throwable e) {
			RuntimeException re = new RuntimeException("Unable to load the RqWebCreateProjBridge dll: " + e.getMessage());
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
	protected RqWebCreateProjBridgeObjectProxy(String clsid, String interfaceid) throws IOException {
		super(clsid, interfaceid);
	}
	/**
	 * copy reference constructor
	 */
    public RqWebCreateProjBridgeObjectProxy(long native_object) {
		super( native_object);
	}

	/**
	 * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
 	 * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
 	 * @param interfaceid desired interface to be used with this real clsid instance 
	 */
	protected RqWebCreateProjBridgeObjectProxy(Object callback, String interfaceid) throws IOException {
		super(callback, interfaceid);
	}

}

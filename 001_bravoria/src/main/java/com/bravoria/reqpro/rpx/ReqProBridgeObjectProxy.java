/*
 * Base proxy for the bridge's COM objects. Its static initializer loads the native library at the
 * path loadRJCBridge returns, then calls initializeProxyInfo, once per class load and before any
 * constructor runs. The constructors only pass through to MultithreadedComObjectProxy.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

public class ReqProBridgeObjectProxy extends MultithreadedComObjectProxy {
	static {
		String location =
			loadRJCBridge(
				"ReqProBridge",
				"EC9BB734-F2BF-48F6-9CE4-A807143FFECC",
				" 3/30/2009 6:59:12 PM");
		try {
			System.load(location);
			initializeProxyInfo();
		} catch (Throwable t) {
			RuntimeException x = new RuntimeException("Unable to load the ReqProBridge dll: " + t.getMessage());
			RJCBTrace.printException(x);
			throw x;
		}
	}
	public static final String BRIDGEID = "EC9BB734-F2BF-48F6-9CE4-A807143FFECC";
	private static native void initializeProxyInfo() throws IOException;
	protected ReqProBridgeObjectProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}
	public ReqProBridgeObjectProxy(long native_object) {
		super(native_object);
	}
	protected ReqProBridgeObjectProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}
}

/*
 * Loads the native bridge library once, when the class is first initialized, and registers its
 * proxy information before any instance is built; the three constructors pass their arguments
 * straight to ComObjectProxy.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

public class RqBaseCompBridgeObjectProxy extends ComObjectProxy  {
	public static final String BRIDGEID = "49120C67-327F-4690-ABE1-6F39469D489C";
	private static native void initializeProxyInfo() throws IOException;
	
    static {
    	// Locate the bridge library, load it and register the proxy information
    	String dllPathName = loadRJCBridge("RqBaseCompBridge", BRIDGEID, " 2/21/2008 12:05:29 AM");
        try {
            System.load(dllPathName);
            // Must follow System.load, because this native method can only be linked once the
            // library is loaded.
            initializeProxyInfo();
        } catch (Throwable t) {
        	RuntimeException re = new RuntimeException("Unable to load the " + "RqBaseCompBridge" + " dll: " + t.getMessage()); 
        	RJCBTrace.printException(re);
            throw re;
        }
    }

    protected RqBaseCompBridgeObjectProxy( String clsid, String iid )
      		throws IOException {
    	super( clsid, iid );
    }

    public RqBaseCompBridgeObjectProxy( long attachInfo ) {
    	super( attachInfo );
    }
    
    protected RqBaseCompBridgeObjectProxy( Object obj, String iid ) 
    		throws IOException {
    	super( obj, iid );
    }
}

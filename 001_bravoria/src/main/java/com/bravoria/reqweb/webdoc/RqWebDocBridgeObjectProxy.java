/*
 * Base class for the webdoc proxies, such as _FileLockProxy. The static initializer loads the
 * RqWebDocBridge library found by loadRJCBridge and then registers its proxy info, once per class
 * load. The constructors pass straight through to MultithreadedComObjectProxy.
 */
package com.bravoria.reqweb.webdoc;

import com.bravoria.rjcb.RJCBTrace;

public
class RqWebDocBridgeObjectProxy
extends com.bravoria.rjcb.MultithreadedComObjectProxy
{
    public static final String BRIDGEID = "3AA1066F-F919-454B-921B-29F40C039C6E";

    static
    {
        String path = loadRJCBridge("RqWebDocBridge",
                                    BRIDGEID,
                                    " 3/30/2009 6:59:51 PM"); {
            try
            {
                System.load(path);
                // This can only run after System.load, since the native method is bound by that
                // library.
                initializeProxyInfo();

            }
            catch (Throwable t)
            {
                // Only the message of the failure is kept. Thrown from the static block, it
                // becomes ExceptionInInitializerError, and later attempts to use the class fail.
                final RuntimeException ex =
                    new RuntimeException("Unable to load the RqWebDocBridge dll: " + t.getMessage());

                RJCBTrace.printException(ex);
                throw ex;
            }
        }
    }
    private static native void
    initializeProxyInfo()
    throws java.io.IOException;

    protected RqWebDocBridgeObjectProxy(String clsid, String iid)
    throws java.io.IOException {
        super(clsid, iid);
    }

    public RqWebDocBridgeObjectProxy(long native_object)
    {
        super(native_object);
    }

    protected RqWebDocBridgeObjectProxy(Object com_proxy_object, String iid)
    throws java.io.IOException
    {
        super(com_proxy_object, iid);
    }
}

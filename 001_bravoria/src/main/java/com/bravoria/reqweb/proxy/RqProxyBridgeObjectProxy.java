/*
 * Base class for proxies served by the RqProxyBridge native library. Its static initializer finds
 * the library through loadRJCBridge, loads it and registers its proxy info once, before any
 * instance can exist. The constructors only pass their arguments on to
 * MultithreadedComObjectProxy.
 */
package com.bravoria.reqweb.proxy;

import com.bravoria.rjcb.RJCBTrace;

public
class RqProxyBridgeObjectProxy
extends com.bravoria.rjcb.MultithreadedComObjectProxy
{
    public static final String BRIDGEID = "ECADEFC6-F5C8-4E82-9EB1-67D6DA1F6566";

    static
    {
        String path = loadRJCBridge("RqProxyBridge",
                                    BRIDGEID,
                                    " 3/30/2009 6:59:45 PM"); {
            try
            {
                System.load(path);
                // initializeProxyInfo is native, so it can only run after System.load has bound
                // the library.
                initializeProxyInfo();

            }
            catch (Throwable t)
            {
                // Any failure is rethrown as a RuntimeException that keeps only the message.
                // Thrown from a static initializer, it surfaces as ExceptionInInitializerError,
                // and every later use of the class fails.
                final RuntimeException ex =
                    new RuntimeException("Unable to load the RqProxyBridge dll: " + t.getMessage());

                RJCBTrace.printException(ex);
                throw ex;
            }
        }
    }
    private static native void
    initializeProxyInfo()
    throws java.io.IOException;

    protected RqProxyBridgeObjectProxy(String clsid, String iid)
    throws java.io.IOException {
        super(clsid, iid);
    }

    public RqProxyBridgeObjectProxy(long native_object)
    {
        super(native_object);
    }

    protected RqProxyBridgeObjectProxy(Object com_proxy_object, String iid)
    throws java.io.IOException
    {
        super(com_proxy_object, iid);
    }
}

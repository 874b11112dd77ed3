/*
 * Base class for proxies served by the ScrrunBridge native library. The static initializer loads
 * the library found by loadRJCBridge and registers its proxy info once per class load. The three
 * constructors defer entirely to MultithreadedComObjectProxy.
 */
package com.bravoria.reqweb.scrrun;

import com.bravoria.rjcb.RJCBTrace;

public
class ScrrunBridgeObjectProxy
extends com.bravoria.rjcb.MultithreadedComObjectProxy
{
    public static final String BRIDGEID = "CB18258F-5BB1-468C-89D6-8DBADC11175D";

    static
    {
        String path = loadRJCBridge("ScrrunBridge",
                                    BRIDGEID,
                                    " 3/30/2009 6:59:36 PM"); {
            try
            {
                System.load(path);
                // This must follow System.load, because the native method has no binding before
                // the library is loaded.
                initializeProxyInfo();

            }
            catch (Throwable t)
            {
                // The original throwable is not attached as cause, only its message. Escaping the
                // initializer, it becomes ExceptionInInitializerError and leaves the class
                // unusable.
                final RuntimeException ex =
                    new RuntimeException("Unable to load the ScrrunBridge dll: " + t.getMessage());

                RJCBTrace.printException(ex);
                throw ex;
            }
        }
    }
    private static native void
    initializeProxyInfo()
    throws java.io.IOException;

    protected ScrrunBridgeObjectProxy(String clsid, String iid)
    throws java.io.IOException {
        super(clsid, iid);
    }

    public ScrrunBridgeObjectProxy(long native_object)
    {
        super(native_object);
    }

    protected ScrrunBridgeObjectProxy(Object com_proxy_object, String iid)
    throws java.io.IOException
    {
        super(com_proxy_object, iid);
    }
}

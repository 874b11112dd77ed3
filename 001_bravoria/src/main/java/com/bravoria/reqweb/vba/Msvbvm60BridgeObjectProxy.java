/*
 * Base class for proxies served by the Msvbvm60Bridge native library. Loading the class loads the
 * library located by loadRJCBridge and registers its proxy info, so subclasses may assume both are
 * done. Construction is forwarded unchanged to MultithreadedComObjectProxy.
 */
package com.bravoria.reqweb.vba;

import com.bravoria.rjcb.RJCBTrace;

public
class Msvbvm60BridgeObjectProxy
extends com.bravoria.rjcb.MultithreadedComObjectProxy
{
    public static final String BRIDGEID = "6CD86577-9D48-4E32-A4AF-0D8C9AF73AC3";

    static
    {
        String path = loadRJCBridge("Msvbvm60Bridge",
                                    BRIDGEID,
                                    " 3/30/2009 6:59:33 PM"); {
            try
            {
                System.load(path);
                // The order matters: this native method is only bound once System.load has
                // succeeded.
                initializeProxyInfo();

            }
            catch (Throwable t)
            {
                // The failure is traced, then rethrown with just the message. From a static block
                // this becomes ExceptionInInitializerError, so the class cannot be initialized
                // afterwards.
                final RuntimeException ex =
                    new RuntimeException("Unable to load the Msvbvm60Bridge dll: " + t.getMessage());

                RJCBTrace.printException(ex);
                throw ex;
            }
        }
    }
    private static native void
    initializeProxyInfo()
    throws java.io.IOException;

    protected Msvbvm60BridgeObjectProxy(String clsid, String iid)
    throws java.io.IOException {
        super(clsid, iid);
    }

    public Msvbvm60BridgeObjectProxy(long native_object)
    {
        super(native_object);
    }

    protected Msvbvm60BridgeObjectProxy(Object com_proxy_object, String iid)
    throws java.io.IOException
    {
        super(com_proxy_object, iid);
    }
}

package com.bravoria.reqpro.resourceservices;

import com.bravoria.rjcb.MultithreadedComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

/**
 * Support needed to use the proxy objects.
 */
public class RqResourceServicesBridgeObjectProxy
    extends MultithreadedComObjectProxy
{
    /** The library to load UUID of the bridged type library.*/
    public final static String BRIDGEID = "E7A10E4B-1D75-4DEA-8B90-BCD24B14CFBC";

    // This code loads the DLL needed to access objects and types defined by the bridged type library.
    static
    {
        // Resolves the bridge library path outside the try, so failures there are not wrapped.
        String dllPath = loadRJCBridge("RqResourceServicesBridge", BRIDGEID, " 5/11/2009 6:14:49 PM");
        try
        {
            System.load(dllPath);

            // Native setup needs the library just loaded above; order matters.
            initializeProxyInfo();
        }
        catch (Throwable thr)
        {
            // Rethrowing fails class initialization, so later use of this class also fails.
            RuntimeException ex =
                new RuntimeException("Unable to load the RqResourceServicesBridge dll: " + thr.getMessage());
            RJCBTrace.printException(ex);
            throw ex;
        }
    }

    // Initializes the bridging classes --  native bridge side.
    private native static void initializeProxyInfo() throws IOException;

    protected RqResourceServicesBridgeObjectProxy(String clsid, String iid) throws IOException
    {
        super(clsid, iid);
    }

    public RqResourceServicesBridgeObjectProxy(long native_object)
    {
        super(native_object);
    }

    protected RqResourceServicesBridgeObjectProxy(Object com_proxy_object, String iid) throws IOException
    {
        super(com_proxy_object, iid);
    }
}

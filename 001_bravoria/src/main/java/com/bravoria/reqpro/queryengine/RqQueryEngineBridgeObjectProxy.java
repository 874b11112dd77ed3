package com.bravoria.reqpro.queryengine;

import com.bravoria.rjcb.MultithreadedComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

public class RqQueryEngineBridgeObjectProxy
    extends MultithreadedComObjectProxy
{
    /** The library to load UUID of the bridged type library. */
    public final static String BRIDGEID = "25EAE162-43D6-4318-A97A-385C869CC236";

    // This code loads the DLL needed to access objects and types defined by the bridged type library.
    static
    {
        // Resolves the bridge library path before loading; that lookup sits outside the try.
        String dllPath = loadRJCBridge("RqQueryEngineBridge", BRIDGEID, " 5/11/2009 6:14:46 PM");
        try
        {
            System.load(dllPath);

            // Must run after System.load, since the native method only exists once the library is
            // loaded.
            initializeProxyInfo();
        }
        catch (Throwable thr)
        {
            // Any load or init failure is rethrown, so this class fails static initialization and
            // cannot be used.
            RuntimeException ex =
                new RuntimeException("Unable to load the RqQueryEngineBridge dll: " + thr.getMessage());
            RJCBTrace.printException(ex);
            throw ex;
        }
    }

    // Initializes the bridging classes -- native bridge side.
    private native static void initializeProxyInfo() throws IOException;

    protected RqQueryEngineBridgeObjectProxy(String clsid, String iid) throws IOException
    {
        super(clsid, iid);
    }

    public RqQueryEngineBridgeObjectProxy(long native_object)
    {
        super(native_object);
    }

    protected RqQueryEngineBridgeObjectProxy(Object com_proxy_object, String iid) throws IOException
    {
        super(com_proxy_object, iid);
    }
}

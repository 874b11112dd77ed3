package com.bravoria.reqweb.cqint;

import java.io.IOException;

/**
 * This class provides access to implemented interface _IntegrationEXEWrapper
 */
public class IntegrationEXEWrapper extends _IntegrationEXEWrapperProxy {

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public IntegrationEXEWrapper(long native_object)
    {
        super(native_object);
    }

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public IntegrationEXEWrapper(Object com_proxy_object) throws IOException
    {
        // Wraps an existing proxy object and asks it for the same interface ID that the
        // no-argument constructor binds.
        super(com_proxy_object,"0A81D8BD-59A2-481F-AF53-D21FF02AC857");
    }

    public static final String CLSID = "7F8E8572-70CA-4355-8F9D-AA8DB46AEC7E";
    
    /**
     * Creates a new instance of the CLSID coclass through the fixed interface ID, with no existing
     * object involved.
     */
    public IntegrationEXEWrapper() throws IOException {
        super(CLSID, "0A81D8BD-59A2-481F-AF53-D21FF02AC857");
    }
}

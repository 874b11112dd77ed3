package com.bravoria.reqweb.ipos;

import java.io.IOException;

/**
 * This class provides access to implemented interface _IIPOSDataDefs
 */
public class IIPOSDataDefs extends _IIPOSDataDefsProxy {

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public IIPOSDataDefs(long native_object)
    {
        super(native_object);
    }

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public IIPOSDataDefs(Object com_proxy_object) throws IOException
    {
        super(com_proxy_object, "FBB076EE-24C0-40E7-933C-D35E8421F46A");
    }

public static final String CLSID = "8C8FA275-2625-4EB6-A2FC-A60F96388DD1";

/**
 * Private and bound to handle 0, so outside code can only build one from an existing handle or
 * proxy object.
 */
private  IIPOSDataDefs( ){
	super(0L);
}
}

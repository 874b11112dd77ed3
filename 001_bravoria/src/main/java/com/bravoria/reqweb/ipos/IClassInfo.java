package com.bravoria.reqweb.ipos;

import java.io.IOException;

/**
 * This class provides access to implemented interface _IClassInfo
 */
public class IClassInfo extends _IClassInfoProxy {

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public IClassInfo(long native_object)
    {
        super(native_object);
    }

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public IClassInfo(Object com_proxy_object) throws IOException
    {
        super(com_proxy_object, "0B4F48F9-BB6D-4DFB-90C2-3029F900D238");
    }

public static final String CLSID = "3FF5C39E-BE5F-425B-A278-2C51AFDD277A";

/**
 * Private and bound to handle 0, so outside code can only build one from an existing handle or
 * proxy object.
 */
private  IClassInfo( ){
	super(0L);
}
}

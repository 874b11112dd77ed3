package com.bravoria.reqweb.createproj;

import java.io.IOException;

/**
 * This class provides access to implemented interface _RqWebCreateProjApp
 */
public class RqWebCreateProjApp extends _RqWebCreateProjAppProxy {

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public RqWebCreateProjApp(long native_object)
    {
        super(native_object);
    }

    /**
      * Public constructor for Java subclass instantiation (proxy ctor)
      */
    public RqWebCreateProjApp(Object com_proxy_object) throws IOException
    {
        // Wraps an existing proxy object and asks it for the same interface ID that the
        // no-argument constructor binds.
        super(com_proxy_object,"BEDEBB5A-286D-4D7F-9CB2-CFAA6831CCE9");
    }

    public static final String CLSID = "7CE744B5-EA4A-4671-8DD0-75BEBF07E350";

    /**
     * constructor specific for this subclass
     */
    public RqWebCreateProjApp() throws IOException {
        // Creates a new CLSID instance through the fixed interface ID.
        super( CLSID, "BEDEBB5A-286D-4D7F-9CB2-CFAA6831CCE9");
    }
}

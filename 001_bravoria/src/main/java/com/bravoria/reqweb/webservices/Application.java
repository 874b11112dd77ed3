/*
 * Creatable class for the webservices _ApplicationProxy. It either creates an object from CLSID or
 * wraps a native handle or proxy, always with the same fixed interface id.
 */
package com.bravoria.reqweb.webservices;

public
class Application
extends com.bravoria.reqweb.webservices._ApplicationProxy
{
    public static final String CLSID = "8588A929-36DB-437E-B5B9-56231392FE27";

    public Application(long native_object)
    {
        super(native_object);
    }

    public Application(Object com_proxy_object)
    throws java.io.IOException
    {
        super(com_proxy_object, "A1C9BAC2-46ED-4AC5-BBD5-6477BF1E3B66");
    }

    public Application()
    throws java.io.IOException
    {
        super(CLSID, "A1C9BAC2-46ED-4AC5-BBD5-6477BF1E3B66");
    }
}

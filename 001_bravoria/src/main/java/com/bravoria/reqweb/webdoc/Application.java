/*
 * Creatable class for the webdoc _ApplicationProxy. The no-argument constructor creates an object
 * from CLSID; the others wrap a native handle or an existing proxy, always under one fixed
 * interface id.
 */
package com.bravoria.reqweb.webdoc;

public
class Application
extends com.bravoria.reqweb.webdoc._ApplicationProxy
{
    public static final String CLSID = "21EF201E-2E0A-45B1-A848-9E1C9F82DE1C";

    public Application(long native_object)
    {
        super(native_object);
    }

    public Application(Object com_proxy_object)
    throws java.io.IOException
    {
        super(com_proxy_object, "358B7A80-3DB7-4FCE-8E8E-4B10CB67D80C");
    }

    public Application()
    throws java.io.IOException
    {
        super(CLSID, "358B7A80-3DB7-4FCE-8E8E-4B10CB67D80C");
    }
}

/*
 * Creatable class for _FileLockProxy. The no-argument constructor creates an object from CLSID;
 * the other two wrap a native handle or adapt a proxy, using the fixed _FileLock interface id.
 */
package com.bravoria.reqweb.webdoc;

public
class FileLock
extends com.bravoria.reqweb.webdoc._FileLockProxy
{
    public static final String CLSID = "667D03A5-1A58-41DF-9518-D2A085AC7AB7";

    public FileLock(long native_object)
    {
        super(native_object);
    }

    public FileLock(Object com_proxy_object)
    throws java.io.IOException
    {
        super(com_proxy_object, "49946688-F73F-46BF-84C3-CEB46378A1F4");
    }

    public FileLock()
    throws java.io.IOException
    {
        super(CLSID, "49946688-F73F-46BF-84C3-CEB46378A1F4");
    }
}

/*
 * Proxy for the _FileLock interface over the RqWebDoc bridge. Its one method, CreateLock, forwards
 * the path and the inherited native_object handle to _FileLockJNI. Constructors that take no
 * interface id fill in the fixed _FileLock one.
 */
package com.bravoria.reqweb.webdoc;

public
class _FileLockProxy
extends com.bravoria.reqweb.webdoc.RqWebDocBridgeObjectProxy
implements com.bravoria.reqweb.webdoc._FileLock
{
    protected _FileLockProxy(String clsid, String iid)
    throws java.io.IOException {
        super(clsid, iid);
    }

    /**
     * dumb1 and dumb2 are ignored; only clsid is used.
     */
    public _FileLockProxy(String clsid, String dumb1, Object dumb2)
    throws java.io.IOException
    {
        super(clsid, "49946688-F73F-46BF-84C3-CEB46378A1F4");
    }

    public _FileLockProxy(long native_object)
    {
        super(native_object);
    }

    public _FileLockProxy(Object com_proxy_object)
    throws java.io.IOException
    {
        super(com_proxy_object, "49946688-F73F-46BF-84C3-CEB46378A1F4");
    }

    protected _FileLockProxy(Object com_proxy_object, String iid)
    throws java.io.IOException
    {
        super(com_proxy_object, iid);
    }

    public void CreateLock(String sPath)
    throws java.io.IOException
    {
        _FileLockJNI.CreateLock(native_object, sPath);
    }
    
}

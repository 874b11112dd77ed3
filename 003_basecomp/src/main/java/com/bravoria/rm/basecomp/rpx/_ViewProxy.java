package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Java implementation of the rpx interface _View.
 */
public class _ViewProxy extends RqBaseCompBridgeObjectProxy implements _View {
    /**
     * internal constructor, meant for use by any derivative proxies.
     */

    protected _ViewProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    /**
     * creates a new instance of this class, if the native object in question supports _View.
     */


    public _ViewProxy(String libName, String className, Object arg) throws IOException {
        // className and arg are ignored; the interface id must match _View.IID or the base class
        // will ask for a different interface.
        super(libName, "199AFFD9-0A3D-4CA3-B9E1-A51A68FDB722");
    }

    /**
     * creates a strongly typed _View proxy from a native object pointer.
     */

    public _ViewProxy(long nativeObject) {
        // Wraps an existing native pointer without an interface check, so the caller must pass a
        // pointer that already supports _View.
        super(nativeObject);
    }

    /**
     * casts the given object to type _View, if
     * the object supports the requested interface.
     */

    public _ViewProxy(Object obj) throws IOException {
        super(obj, "199AFFD9-0A3D-4CA3-B9E1-A51A68FDB722");
    }

    /**
     * casts the given object to the requested type. the native
     * object must support the specifed interface.
     */


    protected _ViewProxy(Object obj, String iid) throws IOException {
        super(obj, iid);
    }

    // interface _View

    /**
     * method getName
     */
    public String getName() throws IOException {
        // Returned strings come straight from the native call; no null or empty check is made
        // here.
        return _ViewJNI.getName(native_object);
    }

    /**
     * method getGUID
     */
    public String getGUID() throws IOException {
        return _ViewJNI.getGUID(native_object);
    }

    /**
     * method getKey
     */
    public int getKey() throws IOException {
        return _ViewJNI.getKey(native_object);
    }


}

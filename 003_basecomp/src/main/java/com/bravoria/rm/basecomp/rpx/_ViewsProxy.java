package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Java implementation of the rpx interface _Views.
 */
public class _ViewsProxy extends RqBaseCompBridgeObjectProxy implements _Views {
    /**
     * internal constructor, meant for use by any derivative proxies.
     */

    protected _ViewsProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    /**
     * creates a new instance of this class, if the native object in question supports _Views.
     */


    public _ViewsProxy(String libName, String className, Object arg) throws IOException {
        super(libName, "0499725E-97DD-4233-96D0-AF1C1B351AB7");
    }

    /**
     * creates a strongly typed _Views proxy from a native object pointer.
     */

    public _ViewsProxy(long nativeObject) {
        super(nativeObject);
    }

    /**
     * casts the given object to type _Views, if
     * the object supports the requested interface.
     */

    public _ViewsProxy(Object obj) throws IOException {
        super(obj, "0499725E-97DD-4233-96D0-AF1C1B351AB7");
    }

    /**
     * casts the given object to the requested type. the native
     * object must support the specifed interface.
     */


    protected _ViewsProxy(Object obj, String iid) throws IOException {
        super(obj, iid);
    }

    // interface _Views

    /**
     * method getAt
     */
    public _View getAt(int index) throws IOException {
        // The index is passed through unchecked; any range rule is enforced natively, and a zero
        // result becomes null.
        long result = _ViewsJNI.getAt(native_object, index);
        return (result == 0) ? null : new _ViewProxy(result);
    }

    /**
     * method getWithUniqueID
     */
    public _View getWithUniqueID(String docID) throws IOException {
        // Lookup by unique id; an unknown id is reported either as a zero pointer, giving null, or
        // as an IOException from the native side.
        long result = _ViewsJNI.getWithUniqueID(native_object, docID);
        return (result == 0) ? null : new _ViewProxy(result);
    }

    /**
     * method getCount
     */
    public int getCount() throws IOException {
        // Count is read natively on each call and not cached, so it reflects the native collection
        // at call time.
        return _ViewsJNI.getCount(native_object);
    }

    /**
     * method getNewEnum
     */
    public Enumeration getNewEnum() throws IOException {
        long result = _ViewsJNI.getNewEnum(native_object);
        // The enumerator wraps a native enumerator pointer; zero yields null instead of an empty
        // Enumeration, so callers must check before iterating.
        return (result == 0) ? null : new ComObjectProxy.NewEnum(result);
    }


}

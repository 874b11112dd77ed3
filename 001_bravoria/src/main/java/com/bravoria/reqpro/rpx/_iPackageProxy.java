package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

/**
 * Java proxy for the _iPackage COM interface. Every method forwards to _iPackageJNI with the
 * native_object of the base class, as Package does with its second pointer.
 */
public class _iPackageProxy extends ReqProBridgeObjectProxy implements _iPackage {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _iPackageProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to an _iPackage.
        super(the_cookie);
    }

    // bool IsEOF( void)
    public boolean IsEOF() throws IOException {
        // Every method passes native_object as it is held. After release() that value is 0, and it
        // still goes to the native side unchanged.
        boolean ret = _iPackageJNI.IsEOF(native_object);
        return ret;
    }

    // iPackageable * getItemCurrent( void)
    public Object getItemCurrent() throws IOException {
        long ret = _iPackageJNI.getItemCurrent(native_object);
        // A zero handle becomes null. Any other handle is wrapped generically, not typed, so
        // callers view it through an interface class, for example new iPackageable(item).
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // void MoveFirst( void)
    public void MoveFirst() throws IOException {
        _iPackageJNI.MoveFirst(native_object);
    }

    // void MoveNext( void)
    public void MoveNext() throws IOException {
        _iPackageJNI.MoveNext(native_object);
    }

    // char * getName( void)
    public String getName() throws IOException {
        String ret = _iPackageJNI.getName(native_object);
        return ret;
    }

    // void LoadElements( int)
    public void LoadElements(int eType) throws IOException {
        _iPackageJNI.LoadElements(native_object, eType);
    }
}

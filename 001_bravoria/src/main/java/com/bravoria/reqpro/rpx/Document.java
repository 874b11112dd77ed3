/*
 * Extends the document proxy so that it also serves the _iPackageable interface, using a second
 * native pointer obtained with QueryInterface right after the default one is set. nativeObject
 * picks between the two pointers by the requested interface class. release and finalize free the
 * extra pointer before the superclass frees its own.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

//class Document
public class Document extends _DocumentProxy implements _iPackageable {
    public final static String CLSID = "CC4BDC35-7344-451B-9533-509E41C792D9";

    /**
     * This is zero until initNonDefaults runs, and zero again once releaseNonDefault has freed it.
     * The _iPackageable methods pass it to native code as is.
     */
    long nativeIPackageable = 0;

    private void initNonDefaults() throws IOException {
        nativeIPackageable = QueryInterface("E1AE6442-ABF5-411D-8F1F-4A7C475F194D");
    }
    static Class documentClass;
    static Class iPackageableClass;

    /**
     * Example: a call with _iPackageable.class gets nativeIPackageable, while null,
     * _Document.class or any other class such as _Project.class falls back to native_object.
     */
    @Override
    public long nativeObject(Class interfaceClass) {
        // pick the native pointer matching the requested interface
        if (interfaceClass != null && interfaceClass != (documentClass == null ? documentClass = classForName("com.bravoria.reqpro.rpx._Document") : documentClass)) {
            if (interfaceClass == (iPackageableClass == null ? iPackageableClass = classForName("com.bravoria.reqpro.rpx._iPackageable") : iPackageableClass)) {
                return nativeIPackageable;
            } else {
                return native_object;
            }
        } else {
            return native_object;
        }
    }

    /**
     * The extra interface is queried only after super returns, so both public constructors leave
     * the object holding two pointers.
     */
    public Document(long native_object) throws IOException {
        super(native_object);

        initNonDefaults();
    }

    public Document(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "ECC1A718-9EC8-466B-947A-4DB8002BB210");

        initNonDefaults();
    }

    /**
     * Calls super with pointer 0 and skips initNonDefaults, so nativeIPackageable stays 0.
     */
    private Document() {
        super(0);
    }

    /** Releases the non-default interfaces. */
    private void releaseNonDefault(boolean called_from_finalizer) throws IOException {
        // The zero check and the reset make a second release, or a finalizer after an explicit
        // release, skip this pointer.
        if (nativeIPackageable != 0) {
            release(nativeIPackageable, called_from_finalizer);
            nativeIPackageable = 0;
        }
    }

    protected void finalize() throws Throwable {
        // release non-default interfaces
        releaseNonDefault(true);

        super.finalize();
    }

    public void release() throws IOException {
        // release non-default interfaces
        releaseNonDefault(false);

        // release this instance
        super.release();
    }

    // _iPackage* getPackage( void)
    public _iPackage getPackage() throws IOException {
        long ret = _iPackageableJNI.getPackage(nativeIPackageable);
        return (ret == 0) ? null : new _iPackageProxy(ret);
    }

    // int getElementType( void)
    public int getElementType() throws IOException {
        int ret = _iPackageableJNI.getElementType(nativeIPackageable);
        return ret;
    }

    // int getPackageKey( void)
    public int getPackageKey() throws IOException {
        int ret = _iPackageableJNI.getPackageKey(nativeIPackageable);
        return ret;
    }
    static Class classForName(String className) {
  	  try {
  	    return Class.forName(className);
  	  }
  	  catch (ClassNotFoundException e) {
  	    throw new NoClassDefFoundError(e.getMessage());
  	  }
  	}
}

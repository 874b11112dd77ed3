/*
 * Wraps a COM requirement object that also exposes a second, packageable interface. Each public
 * constructor first builds the default proxy, then queries that interface and keeps its pointer in
 * native__iPackageable. The packaging getters call the JNI layer through that pointer, and
 * nativeObject picks which pointer to hand out. release and finalize free the second pointer
 * before the base class frees the default one.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class Requirement extends _RequirementProxy implements _iPackageable {
	public static final String CLSID = "806F4226-9DF3-49C5-BF90-BFCCBA14A210";
	
	private void initNonDefaults() throws IOException {
		native__iPackageable = QueryInterface("E1AE6442-ABF5-411D-8F1F-4A7C475F194D");
	}
	
	long native__iPackageable = 0;
	
	/**
	 * Returns the default pointer for null, for _Requirement and for any unrecognised class; only
	 * _iPackageable yields the second pointer. Both class objects are resolved on first use and
	 * cached in static fields.
	 */
	public long nativeObject(Class clz) {
		if ((clz == null) || (clz == (_RequirementClass!=null?_RequirementClass:(_RequirementClass = classForName("com.bravoria.reqpro.rpx._Requirement"))))) {
			return native_object;
		}
		else if (clz == (_iPackageableClass!=null?_iPackageableClass:(_iPackageableClass = classForName("com.bravoria.reqpro.rpx._iPackageable")))) {
			return native__iPackageable;
		}
		return native_object;
	}
	
	public Requirement(long native_object) throws IOException {
		super(native_object);
		initNonDefaults();
	}
	
	public Requirement(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "6E9A5CA5-38F2-4D79-9B87-1ECE59B1DFFA");
		initNonDefaults();
	}
	
	private Requirement() {
		super(0);
	}
	
	private void releaseNonDefault(boolean fromFinalizer) throws IOException {
		// Zeroing after release keeps a later release or finalize from freeing the pointer twice.
		if (native__iPackageable != 0) {
			release(native__iPackageable, fromFinalizer);
			native__iPackageable = 0;
		}
	}

    protected void finalize() throws Throwable {
    	releaseNonDefault(true);
        super.finalize();
    }
    
    public void release() throws IOException {
    	releaseNonDefault(false);
    	super.release();
    }
	
	public _iPackage getPackage() throws IOException {
		long nativeParam1 =  (_iPackageableJNI.getPackage(native__iPackageable));
		return (nativeParam1 == 0) ? null : new _iPackageProxy(nativeParam1);
	}
	
	public int getElementType() throws IOException {
		int param1 =  (_iPackageableJNI.getElementType(native__iPackageable));
		return param1;
	}
	
	public int getPackageKey() throws IOException {
		int param1 =  (_iPackageableJNI.getPackageKey(native__iPackageable));
		return param1;
	}
	
	static Class _RequirementClass;
	static Class _iPackageableClass;
	
	static Class classForName(String clzname) {
		try {
			return Class.forName(clzname);
		} catch (ClassNotFoundException x) {
			throw new java.lang.NoClassDefFoundError(x.getMessage());
		}
		
	}
}

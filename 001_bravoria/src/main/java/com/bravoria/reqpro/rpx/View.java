/*
 * Wraps a COM view object together with its packageable interface. Each public constructor
 * attaches the default interface through the superclass, then queries the packageable one into
 * native__iPackageable. getPackage, getElementType and getPackageKey reach the JNI layer only
 * through that second pointer. Both release and finalize drop that pointer before deferring to the
 * superclass.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class View extends _ViewProxy implements _iPackageable {
	public static final String CLSID = "7C50422B-49C8-495B-AB8E-25F4212264DB";
	
	private void initNonDefaults() throws IOException {
		native__iPackageable = QueryInterface("E1AE6442-ABF5-411D-8F1F-4A7C475F194D");
	}
	
	long native__iPackageable = 0;
	
	/**
	 * Null, _View or any class other than _iPackageable selects native_object, and _iPackageable
	 * selects the queried pointer. Class lookups are cached lazily in static fields.
	 */
	public long nativeObject(Class clz) {
		if ((clz == null) || (clz == (_ViewClass!=null?_ViewClass:(_ViewClass = classForName("com.bravoria.reqpro.rpx._View"))))) {
			return native_object;
		}
		else if (clz == (_iPackageableClass!=null?_iPackageableClass:(_iPackageableClass = classForName("com.bravoria.reqpro.rpx._iPackageable")))) {
			return native__iPackageable;
		}
		return native_object;
	}
	
	public View(long native_object) throws IOException {
		super(native_object);
		initNonDefaults();
	}
	
	public View(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "6FC5F4CC-97DB-465D-A4F2-6A84C658D4C0");
		initNonDefaults();
	}
	
	private View() {
		super(0);
	}
	
	/**
	 * The zero check and reset let release and finalize both run without a double release.
	 */
	private void releaseNonDefault(boolean fromFinalizer) throws IOException {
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
	
	/**
	 * A zero handle from the native call becomes null; any other handle is wrapped in a new
	 * _iPackageProxy.
	 */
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
	
	static Class _ViewClass;
	static Class _iPackageableClass;
	
	static Class classForName(String clzname) {
		try {
			return Class.forName(clzname);
		} catch (ClassNotFoundException x) {
			throw new java.lang.NoClassDefFoundError(x.getMessage());
		}
		
	}
}

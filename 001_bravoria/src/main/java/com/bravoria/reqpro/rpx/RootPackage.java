/*
 * Wraps the COM root package and also exposes the package interface of the same object. Each
 * public constructor queries that interface and stores its pointer in native__iPackage. Every
 * _iPackage method forwards to the static JNI layer through that pointer, and methods returning a
 * handle turn zero into null and any other value into a new proxy. The Move methods and
 * setCurrentPosition shift a position that getItemCurrent, GetCurrentElement, IsBOF and IsEOF
 * read. release and finalize free the package pointer before the base proxy releases the default
 * one.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

public class RootPackage extends _RootPackageProxy implements _iPackage {
	public static final String CLSID = "5F1478E9-4D36-44C6-B875-987DAA546134";
	
	/**
	 * Called only after super(...) has attached the object; the private constructor skips it, so
	 * that instance keeps native__iPackage at zero.
	 */
	private void initNonDefaults() throws IOException {
		native__iPackage = QueryInterface("7BF9B439-67A2-45F6-A1CA-A1E38CD764FD");
	}
	
	/**
	 * Zero means no package interface is held; releaseNonDefault tests this value and resets it.
	 */
	long native__iPackage = 0;
	
	/**
	 * Maps an interface class to the pointer the native side should use. Null, _RootPackage or any
	 * unrecognised class gives the default pointer, and _iPackage gives native__iPackage. Each
	 * class object is resolved on first use and cached in a static field.
	 */
	public long nativeObject(Class clz) {
		if ((clz == null) || (clz == (_RootPackageClass!=null?_RootPackageClass:(_RootPackageClass = classForName("com.bravoria.reqpro.rpx._RootPackage"))))) {
			return native_object;
		}
		else if (clz == (_iPackageClass!=null?_iPackageClass:(_iPackageClass = classForName("com.bravoria.reqpro.rpx._iPackage")))) {
			return native__iPackage;
		}
		return native_object;
	}
	
	public RootPackage(long native_object) throws IOException {
		super(native_object);
		initNonDefaults();
	}
	
	public RootPackage(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "C757C084-D421-46A9-98CA-FCF64228BB14");
		initNonDefaults();
	}
	
	private RootPackage() {
		super(0);
	}
	
	/**
	 * Resetting to zero makes the release idempotent, so an explicit release followed by
	 * finalization frees the pointer once.
	 */
	private void releaseNonDefault(boolean fromFinalizer) throws IOException {
		if (native__iPackage != 0) {
			release(native__iPackage, fromFinalizer);
			native__iPackage = 0;
		}
	}

    /**
     * Frees the secondary pointer first, then lets the base class release the default interface.
     */
    protected void finalize() throws Throwable {
    	releaseNonDefault(true);
        super.finalize();
    }
    
    public void release() throws IOException {
    	releaseNonDefault(false);
    	super.release();
    }
	
	public boolean IsBOF() throws IOException {
		boolean param1 =  (_iPackageJNI.IsBOF(native__iPackage));
		return param1;
	}
	
	public boolean IsEOF() throws IOException {
		boolean param1 =  (_iPackageJNI.IsEOF(native__iPackage));
		return param1;
	}
	
	public boolean isHasChildren() throws IOException {
		boolean param1 =  (_iPackageJNI.isHasChildren(native__iPackage));
		return param1;
	}
	
	/**
	 * The handle comes back untyped, so it is wrapped in a plain MultithreadedComObjectProxy; zero
	 * becomes null.
	 */
	public Object getItemCurrent() throws IOException {
		long nativeParam1 =  (_iPackageJNI.getItemCurrent(native__iPackage));
		return (nativeParam1 == 0) ? null : new MultithreadedComObjectProxy(nativeParam1);
	}
	
	public void MoveFirst() throws IOException {
		_iPackageJNI.MoveFirst(native__iPackage);
	}
	
	public void MoveLast() throws IOException {
		_iPackageJNI.MoveLast(native__iPackage);
	}
	
	public void MoveNext() throws IOException {
		_iPackageJNI.MoveNext(native__iPackage);
	}
	
	public void MovePrevious() throws IOException {
		_iPackageJNI.MovePrevious(native__iPackage);
	}
	
	/**
	 * vValue, eLookupType and eType pass unchanged to the native lookup. As with getItemCurrent,
	 * the result is untyped, and a zero handle yields null.
	 */
	public Object getItem(Object vValue, int eLookupType, int eType) throws IOException {
		long nativeParam4 =  (_iPackageJNI.getItem(native__iPackage, vValue, eLookupType, eType));
		return (nativeParam4 == 0) ? null : new MultithreadedComObjectProxy(nativeParam4);
	}
	
	/**
	 * Unlike the element getters, this wraps the result in the typed _PackageProxy.
	 */
	public _Package CreatePackage(String sName, String sDescription, int enumPackType) throws IOException {
		long nativeParam4 =  (_iPackageJNI.CreatePackage(native__iPackage, sName, sDescription, enumPackType));
		return (nativeParam4 == 0) ? null : new _PackageProxy(nativeParam4);
	}
	
	public int getCurrentPosition() throws IOException {
		int param1 =  (_iPackageJNI.getCurrentPosition(native__iPackage));
		return param1;
	}
	
	public void setCurrentPosition(int param1) throws IOException {
		_iPackageJNI.setCurrentPosition(native__iPackage, param1);
	}
	
	public int getCount(int eType) throws IOException {
		int param2 =  (_iPackageJNI.getCount(native__iPackage, eType));
		return param2;
	}
	
	/**
	 * Passes bIncludeChildren along with the element type, whereas getCount passes only the type.
	 */
	public int getCountWithChildren(int eType, boolean bIncludeChildren) throws IOException {
		int param3 =  (_iPackageJNI.getCountWithChildren(native__iPackage, eType, bIncludeChildren));
		return param3;
	}
	
	public int getViewCount(int eViewType) throws IOException {
		int param2 =  (_iPackageJNI.getViewCount(native__iPackage, eViewType));
		return param2;
	}
	
	public void AddElement(Object vValue, int eElementLookup, int eType) throws IOException {
		_iPackageJNI.AddElement(native__iPackage, vValue, eElementLookup, eType);
	}
	
	/**
	 * Acts on the native package only; this proxy keeps its pointers until release is called.
	 */
	public void DeletePackage() throws IOException {
		_iPackageJNI.DeletePackage(native__iPackage);
	}
	
	public Object GetCurrentElement() throws IOException {
		long nativeParam1 =  (_iPackageJNI.GetCurrentElement(native__iPackage));
		return (nativeParam1 == 0) ? null : new MultithreadedComObjectProxy(nativeParam1);
	}
	
	public String GetHierarchyPathName() throws IOException {
		String param1 =  (_iPackageJNI.GetHierarchyPathName(native__iPackage));
		return param1;
	}
	
	/**
	 * The JNI result is returned as a raw Object with no wrapping, unlike the methods that return
	 * handles.
	 */
	public Object GetHierarchyKeys() throws IOException {
		Object param1 =  (_iPackageJNI.GetHierarchyKeys(native__iPackage));
		return param1;
	}
	
	public Object KeyList(int eType) throws IOException {
		Object param2 =  (_iPackageJNI.KeyList(native__iPackage, eType));
		return param2;
	}
	
	public int getWeight() throws IOException {
		int param1 =  (_iPackageJNI.getWeight(native__iPackage));
		return param1;
	}
	
	public void Refresh(int eWeight, boolean bRefreshAll) throws IOException {
		_iPackageJNI.Refresh(native__iPackage, eWeight, bRefreshAll);
	}
	
	public String getDescription() throws IOException {
		String param1 =  (_iPackageJNI.getDescription(native__iPackage));
		return param1;
	}
	
	public void setDescription(String param1) throws IOException {
		_iPackageJNI.setDescription(native__iPackage, param1);
	}
	
	public int getKey() throws IOException {
		int param1 =  (_iPackageJNI.getKey(native__iPackage));
		return param1;
	}
	
	public String getGUID() throws IOException {
		String param1 =  (_iPackageJNI.getGUID(native__iPackage));
		return param1;
	}
	
	public String getName() throws IOException {
		String param1 =  (_iPackageJNI.getName(native__iPackage));
		return param1;
	}
	
	public void setName(String param1) throws IOException {
		_iPackageJNI.setName(native__iPackage, param1);
	}
	
	public void LoadElements(int eType) throws IOException {
		_iPackageJNI.LoadElements(native__iPackage, eType);
	}
	
	static Class _RootPackageClass;
	static Class _iPackageClass;
	
	/**
	 * Turns a missing class into NoClassDefFoundError, so nativeObject needs no checked exception.
	 */
	static Class classForName(String clzname) {
		try {
			return Class.forName(clzname);
		} catch (ClassNotFoundException x) {
			throw new java.lang.NoClassDefFoundError(x.getMessage());
		}
		
	}
}

/*
 * Extends the package proxy so that one object also serves the _iPackageable and _iPackage
 * interfaces, each through its own native pointer obtained with QueryInterface at construction.
 * nativeObject hands out whichever pointer matches the requested interface class. Every interface
 * method forwards its pointer to the static calls of _iPackageableJNI or _iPackageJNI. release and
 * finalize free both extra pointers before the superclass frees the default one, and returned
 * native pointers are wrapped in new proxy objects, with 0 mapped to null.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

//class Package
public class Package extends _PackageProxy implements _iPackageable, _iPackage {
    public final static String CLSID = "98AE0809-0424-4316-A433-D390601BA968";

    /**
     * Both pointers are zero before initNonDefaults and after releaseNonDefault. The methods from
     * getPackage to getPackageKey use nativeIPackageable, and all methods from IsBOF onward use
     * nativeIPackage.
     */
    long nativeIPackageable = 0;
    long nativeIPackage = 0;

    /**
     * If the second QueryInterface throws, the first pointer is already stored, and a later
     * release or finalize frees it.
     */
    private void initNonDefaults() throws IOException {
        nativeIPackageable = QueryInterface("E1AE6442-ABF5-411D-8F1F-4A7C475F194D");
        nativeIPackage = QueryInterface("7BF9B439-67A2-45F6-A1CA-A1E38CD764FD");
    }
    static Class packageClass;
    static Class iPackageableClass;
    static Class iPackageClass;

    /**
     * Example: _iPackage.class gives nativeIPackage, _iPackageable.class gives nativeIPackageable,
     * and null, _Package.class or any other class gives native_object. Callers such as
     * _QueryEngineProxy therefore get the pointer for the interface they name.
     */
    @Override
    public long nativeObject(Class interfaceClass) {
        // pick the native pointer matching the requested interface
        if (interfaceClass != null && interfaceClass != (packageClass == null ? packageClass = classForName("com.bravoria.reqpro.rpx._Package") : packageClass)) {
            if (interfaceClass == (iPackageableClass == null ? iPackageableClass = classForName("com.bravoria.reqpro.rpx._iPackageable") : iPackageableClass)) {
                return nativeIPackageable;
            } else if (interfaceClass == (iPackageClass == null ? iPackageClass = classForName("com.bravoria.reqpro.rpx._iPackage") : iPackageClass)) {
                return nativeIPackage;
            } else {
                return native_object;
            }
        } else {
            return native_object;
        }
    }

    /**
     * Both public constructors query the two extra interfaces once super has stored the default
     * pointer.
     */
    public Package(long native_object) throws IOException {
        super(native_object);

        initNonDefaults();
    }

    public Package(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "9FB556F5-315D-4D9D-979F-A10E3D262DD8");

        initNonDefaults();
    }

    /**
     * Passes pointer 0 to super and skips initNonDefaults, which leaves both extra pointers at 0.
     */
    private Package() {
        super(0);
    }

    /** Releases the non-default interfaces. */
    private void releaseNonDefault(boolean called_from_finalizer) throws IOException {
        // Each pointer is checked and reset on its own. Repeated calls therefore free nothing
        // twice, and a pointer left at 0 by a failed query is skipped.
        if (nativeIPackageable != 0) {
            release(nativeIPackageable, called_from_finalizer);
            nativeIPackageable = 0;
        }

        if (nativeIPackage != 0) {
            release(nativeIPackage, called_from_finalizer);
            nativeIPackage = 0;
        }
    }

    /**
     * Passes true to release, unlike the explicit release path, and leaves the default pointer to
     * super.finalize.
     */
    protected void finalize() throws Throwable {
        // release non-default interfaces
        releaseNonDefault(true);

        super.finalize();
    }

    /**
     * Frees the extra interfaces before super.release, so the default pointer is the last one
     * released.
     */
    public void release() throws IOException {
        // release non-default interfaces
        releaseNonDefault(false);

        // release this instance
        super.release();
    }

    // _iPackage* getPackage( void)
    public _iPackage getPackage() throws IOException {
        // A package pointer of 0 comes back as null. Any other pointer is wrapped in a new
        // _iPackageProxy rather than a Package, so this class's extra-interface setup does not run
        // for it.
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

    // bool IsBOF( void)
    public boolean IsBOF() throws IOException {
        // This method and those below go through nativeIPackage. After release that pointer is 0,
        // and 0 is what native code then receives.
        boolean ret = _iPackageJNI.IsBOF(nativeIPackage);
        return ret;
    }

    // bool IsEOF( void)
    public boolean IsEOF() throws IOException {
        boolean ret = _iPackageJNI.IsEOF(nativeIPackage);
        return ret;
    }

    // bool isHasChildren( void)
    public boolean isHasChildren() throws IOException {
        boolean ret = _iPackageJNI.isHasChildren(nativeIPackage);
        return ret;
    }

    // iPackageable * getItemCurrent( void)
    public Object getItemCurrent() throws IOException {
        long ret = _iPackageJNI.getItemCurrent(nativeIPackage);
        // The result is typed only as Object. A nonzero pointer is wrapped in a plain
        // MultithreadedComObjectProxy, not in a Document or Package, so callers cannot cast it to
        // either class.
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // void MoveFirst( void)
    public void MoveFirst() throws IOException {
        // The four Move methods return nothing; any effect shows only through later calls on the
        // same nativeIPackage pointer.
        _iPackageJNI.MoveFirst(nativeIPackage);
    }

    // void MoveLast( void)
    public void MoveLast() throws IOException {
        _iPackageJNI.MoveLast(nativeIPackage);
    }

    // void MoveNext( void)
    public void MoveNext() throws IOException {
        _iPackageJNI.MoveNext(nativeIPackage);
    }

    // void MovePrevious( void)
    public void MovePrevious() throws IOException {
        _iPackageJNI.MovePrevious(nativeIPackage);
    }

    // iPackageable * getItem( VARIANT,int,int)
    public Object getItem(Object vValue, int eLookupType, int eType) throws IOException {
        // vValue is passed as a plain Object for the VARIANT parameter in the signature above, and
        // the result is wrapped the same way as in getItemCurrent.
        long ret = _iPackageJNI.getItem(nativeIPackage, vValue, eLookupType, eType);
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // _Package * CreatePackage( char *,char *,int)
    public _Package CreatePackage(String sName, String sDescription, int enumPackType) throws IOException {
        long ret = _iPackageJNI.CreatePackage(nativeIPackage, sName, sDescription, enumPackType);
        // A new package comes back as a _PackageProxy, not a Package, so it has no
        // nativeIPackageable or nativeIPackage pointers of its own.
        return (ret == 0) ? null : new _PackageProxy(ret);
    }

    // int getCurrentPosition( void)
    public int getCurrentPosition() throws IOException {
        int ret = _iPackageJNI.getCurrentPosition(nativeIPackage);
        return ret;
    }

    // void setCurrentPosition( int)
    public void setCurrentPosition(int position) throws IOException {
        _iPackageJNI.setCurrentPosition(nativeIPackage, position);
    }

    // int getCount( int)
    public int getCount(int eType) throws IOException {
        int ret = _iPackageJNI.getCount(nativeIPackage, eType);
        return ret;
    }

    // int getCountWithChildren( int,bool)
    public int getCountWithChildren(int eType, boolean bIncludeChildren) throws IOException {
        // Differs from getCount only by the bIncludeChildren flag forwarded to native code.
        int ret = _iPackageJNI.getCountWithChildren(nativeIPackage, eType, bIncludeChildren);
        return ret;
    }

    // int getViewCount( int)
    public int getViewCount(int eViewType) throws IOException {
        int ret = _iPackageJNI.getViewCount(nativeIPackage, eViewType);
        return ret;
    }

    // void AddElement( VARIANT,int,int)
    public void AddElement(Object vValue, int eElementLookup, int eType) throws IOException {
        _iPackageJNI.AddElement(nativeIPackage, vValue, eElementLookup, eType);
    }

    // void DeletePackage( void)
    public void DeletePackage() throws IOException {
        // This acts on the native package only; the proxy and its pointers stay held until release
        // or finalize.
        _iPackageJNI.DeletePackage(nativeIPackage);
    }

    // iPackageable * GetCurrentElement( void)
    public Object GetCurrentElement() throws IOException {
        long ret = _iPackageJNI.GetCurrentElement(nativeIPackage);
        // Wrapped the same way as in getItemCurrent, so the element is again a plain
        // MultithreadedComObjectProxy.
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // char * GetHierarchyPathName( void)
    public String GetHierarchyPathName() throws IOException {
        String ret = _iPackageJNI.GetHierarchyPathName(nativeIPackage);
        return ret;
    }

    // VARIANT GetHierarchyKeys( void)
    public Object GetHierarchyKeys() throws IOException {
        // The VARIANT result arrives as a plain Object and is returned without conversion, as is
        // the result of KeyList below.
        Object ret = _iPackageJNI.GetHierarchyKeys(nativeIPackage);
        return ret;
    }

    // VARIANT KeyList( int)
    public Object KeyList(int eType) throws IOException {
        Object ret = _iPackageJNI.KeyList(nativeIPackage, eType);
        return ret;
    }

    // int getWeight( void)
    public int getWeight() throws IOException {
        int ret = _iPackageJNI.getWeight(nativeIPackage);
        return ret;
    }

    // void Refresh( int,bool)
    public void Refresh(int eWeight, boolean bRefreshAll) throws IOException {
        _iPackageJNI.Refresh(nativeIPackage, eWeight, bRefreshAll);
    }

    // char * getDescription( void)
    public String getDescription() throws IOException {
        String ret = _iPackageJNI.getDescription(nativeIPackage);
        return ret;
    }

    // void setDescription( char *)
    public void setDescription(String sDescription) throws IOException {
        _iPackageJNI.setDescription(nativeIPackage, sDescription);
    }

    // int getKey( void)
    public int getKey() throws IOException {
        int ret = _iPackageJNI.getKey(nativeIPackage);
        return ret;
    }

    // char * getGUID( void)
    public String getGUID() throws IOException {
        String ret = _iPackageJNI.getGUID(nativeIPackage);
        return ret;
    }

    // char * getName( void)
    public String getName() throws IOException {
        String ret = _iPackageJNI.getName(nativeIPackage);
        return ret;
    }

    // void setName( char *)
    public void setName(String sName) throws IOException {
        _iPackageJNI.setName(nativeIPackage, sName);
    }

    // void LoadElements( int)
    public void LoadElements(int eType) throws IOException {
        _iPackageJNI.LoadElements(nativeIPackage, eType);
    }
    /**
     * Same wrapper as in Document: a missing interface class raises NoClassDefFoundError from the
     * nativeObject lookups instead of a checked exception.
     */
    static Class classForName(String className) {
  	  try {
  	    return Class.forName(className);
  	  }
  	  catch (ClassNotFoundException e) {
  	    throw new NoClassDefFoundError(e.getMessage());
  	  }
  	}
}

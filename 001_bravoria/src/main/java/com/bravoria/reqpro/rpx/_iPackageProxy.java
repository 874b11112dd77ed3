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

    // bool IsBOF( void)
    public boolean IsBOF() throws IOException {
        boolean ret = _iPackageJNI.IsBOF(native_object);
        return ret;
    }

    // bool IsEOF( void)
    public boolean IsEOF() throws IOException {
        boolean ret = _iPackageJNI.IsEOF(native_object);
        return ret;
    }

    // bool isHasChildren( void)
    public boolean isHasChildren() throws IOException {
        boolean ret = _iPackageJNI.isHasChildren(native_object);
        return ret;
    }

    // iPackageable * getItemCurrent( void)
    public Object getItemCurrent() throws IOException {
        long ret = _iPackageJNI.getItemCurrent(native_object);
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // void MoveFirst( void)
    public void MoveFirst() throws IOException {
        _iPackageJNI.MoveFirst(native_object);
    }

    // void MoveLast( void)
    public void MoveLast() throws IOException {
        _iPackageJNI.MoveLast(native_object);
    }

    // void MoveNext( void)
    public void MoveNext() throws IOException {
        _iPackageJNI.MoveNext(native_object);
    }

    // void MovePrevious( void)
    public void MovePrevious() throws IOException {
        _iPackageJNI.MovePrevious(native_object);
    }

    // iPackageable * getItem( VARIANT,int,int)
    public Object getItem(Object vValue, int eLookupType, int eType) throws IOException {
        long ret = _iPackageJNI.getItem(native_object, vValue, eLookupType, eType);
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // _Package * CreatePackage( char *,char *,int)
    public _Package CreatePackage(String sName, String sDescription, int enumPackType) throws IOException {
        long ret = _iPackageJNI.CreatePackage(native_object, sName, sDescription, enumPackType);
        return (ret == 0) ? null : new _PackageProxy(ret);
    }

    // int getCurrentPosition( void)
    public int getCurrentPosition() throws IOException {
        int ret = _iPackageJNI.getCurrentPosition(native_object);
        return ret;
    }

    // void setCurrentPosition( int)
    public void setCurrentPosition(int position) throws IOException {
        _iPackageJNI.setCurrentPosition(native_object, position);
    }

    // int getCount( int)
    public int getCount(int eType) throws IOException {
        int ret = _iPackageJNI.getCount(native_object, eType);
        return ret;
    }

    // int getCountWithChildren( int,bool)
    public int getCountWithChildren(int eType, boolean bIncludeChildren) throws IOException {
        int ret = _iPackageJNI.getCountWithChildren(native_object, eType, bIncludeChildren);
        return ret;
    }

    // int getViewCount( int)
    public int getViewCount(int eViewType) throws IOException {
        int ret = _iPackageJNI.getViewCount(native_object, eViewType);
        return ret;
    }

    // void AddElement( VARIANT,int,int)
    public void AddElement(Object vValue, int eElementLookup, int eType) throws IOException {
        _iPackageJNI.AddElement(native_object, vValue, eElementLookup, eType);
    }

    // void DeletePackage( void)
    public void DeletePackage() throws IOException {
        _iPackageJNI.DeletePackage(native_object);
    }

    // iPackageable * GetCurrentElement( void)
    public Object GetCurrentElement() throws IOException {
        long ret = _iPackageJNI.GetCurrentElement(native_object);
        return (ret == 0) ? null : new MultithreadedComObjectProxy(ret);
    }

    // char * GetHierarchyPathName( void)
    public String GetHierarchyPathName() throws IOException {
        String ret = _iPackageJNI.GetHierarchyPathName(native_object);
        return ret;
    }

    // VARIANT GetHierarchyKeys( void)
    public Object GetHierarchyKeys() throws IOException {
        Object ret = _iPackageJNI.GetHierarchyKeys(native_object);
        return ret;
    }

    // VARIANT KeyList( int)
    public Object KeyList(int eType) throws IOException {
        Object ret = _iPackageJNI.KeyList(native_object, eType);
        return ret;
    }

    // int getWeight( void)
    public int getWeight() throws IOException {
        int ret = _iPackageJNI.getWeight(native_object);
        return ret;
    }

    // void Refresh( int,bool)
    public void Refresh(int eWeight, boolean bRefreshAll) throws IOException {
        _iPackageJNI.Refresh(native_object, eWeight, bRefreshAll);
    }

    // char * getDescription( void)
    public String getDescription() throws IOException {
        String ret = _iPackageJNI.getDescription(native_object);
        return ret;
    }

    // void setDescription( char *)
    public void setDescription(String sDescription) throws IOException {
        _iPackageJNI.setDescription(native_object, sDescription);
    }

    // int getKey( void)
    public int getKey() throws IOException {
        int ret = _iPackageJNI.getKey(native_object);
        return ret;
    }

    // char * getGUID( void)
    public String getGUID() throws IOException {
        String ret = _iPackageJNI.getGUID(native_object);
        return ret;
    }

    // char * getName( void)
    public String getName() throws IOException {
        String ret = _iPackageJNI.getName(native_object);
        return ret;
    }

    // void setName( char *)
    public void setName(String sName) throws IOException {
        _iPackageJNI.setName(native_object, sName);
    }

    // void LoadElements( int)
    public void LoadElements(int eType) throws IOException {
        _iPackageJNI.LoadElements(native_object, eType);
    }
}

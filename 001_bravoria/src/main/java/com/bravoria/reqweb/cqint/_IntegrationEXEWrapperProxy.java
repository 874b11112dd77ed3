package com.bravoria.reqweb.cqint;

import com.bravoria.reqpro.rpx._AttrValue;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._ProjectProxy;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.rjcb.INativeObject;

import java.io.IOException;

/**
 * This class provides access to implemented interface _IntegrationEXEWrapper
 */
public class _IntegrationEXEWrapperProxy extends RqWebCQIntBridgeObjectProxy implements _IntegrationEXEWrapper
{
    /**
     * create bridge java object for IUnknown
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    protected _IntegrationEXEWrapperProxy(String clsid, String interfaceid) throws IOException {
        super(clsid, interfaceid);
    }
    
    /**
     * create bridge java object for IUnknown
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    public _IntegrationEXEWrapperProxy(String clsid, String interfaceid, Object callback) throws IOException {
        super(clsid, "0A81D8BD-59A2-481F-AF53-D21FF02AC857");
    }
    
    /**
     * copy reference constructor
     */
    public _IntegrationEXEWrapperProxy(long native_object) {
        super(native_object);
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     */
    public _IntegrationEXEWrapperProxy(Object callback) throws IOException {
        super(callback, "0A81D8BD-59A2-481F-AF53-D21FF02AC857");
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     * @param interfaceid desired interface to be used with this real clsid instance
     */
    protected _IntegrationEXEWrapperProxy(Object callback, String interfaceid) throws IOException {
        super(callback, interfaceid);
    }
    /**
     * A null oAttrValue is sent as handle 0. Otherwise nativeObject picks the handle for the
     * _AttrValue interface, whose Class is looked up on first use and cached.
     */
    public boolean CreateCQReqFromReqPro(_AttrValue oAttrValue, 
                                         String[] sReturnValue, 
                                         String[] sError,
                                         boolean bWeb) throws java.io.IOException
    {
        boolean rv = false;
        rv = _IntegrationEXEWrapperJNI.CreateCQReqFromReqPro(native_object, 
                                                             (oAttrValue==null)?0:((INativeObject)oAttrValue).nativeObject((_attrvalueClass==null)?((_attrvalueClass=classForName("com.bravoria.reqpro.rpx._AttrValue"))):_attrvalueClass), 
                                                             sReturnValue, 
                                                             sError, 
                                                             bWeb);
        return rv;
    }
    
    /**
     * oProject is a one-slot in/out holder, and only element 0 is read or written. A null holder
     * sends no array at all, and a null element sends handle 0.
     */
    public boolean GetCQInfo(_Project[] oProject, 
                             String[] sCQSchema, 
                             String[] sCQDB, 
                             String[] sError) throws java.io.IOException
    {
        boolean rv = false;
        long native_oProject[]=null;
        if(oProject!=null){
            native_oProject=new long[1];
            if(oProject[0]!=null) native_oProject[0]=((INativeObject)oProject[0]).nativeObject((_projectClass==null)?((_projectClass=classForName("com.bravoria.reqpro.rpx._Project"))):_projectClass);
        }
        rv = _IntegrationEXEWrapperJNI.GetCQInfo(native_object, 
                                                 native_oProject,
                                                 sCQSchema, 
                                                 sCQDB, 
                                                 sError);
        // A returned handle of 0 sets oProject[0] to null. Any other value is wrapped in a new
        // _ProjectProxy, which replaces the object the caller passed in.
        if(oProject!=null){
            oProject[0] = (native_oProject[0]==0x0) ? null : new _ProjectProxy( native_oProject[0]);
        }
        return rv;
    }
    
    /**
     * The String arrays go to the native call as given, with no null or length check here.
     */
    public boolean CQLogon(String[] sCQSchema, 
                           String[] sCQDB, 
                           String[] sUserName, 
                           String[] sPassWord, 
                           String[] sError) throws java.io.IOException
    {
        boolean rv = false;
        rv = _IntegrationEXEWrapperJNI.CQLogon(native_object, 
                                               sCQSchema, 
                                               sCQDB, 
                                               sUserName, 
                                               sPassWord, 
                                               sError);
        return rv;
    }
    
    public int RefreshCQReqFromReqPro(_Requirement oReq, 
                                      String[] sError, 
                                      boolean bWeb) throws java.io.IOException
    {
        int rv = 0;
        // A null oReq is sent as handle 0, and the int result is returned unchanged.
        rv = _IntegrationEXEWrapperJNI.RefreshCQReqFromReqPro(native_object, 
                                                              (oReq==null)?0:((INativeObject)oReq).nativeObject((_requirementClass==null)?((_requirementClass=classForName("com.bravoria.reqpro.rpx._Requirement"))):_requirementClass), 
                                                              sError, 
                                                              bWeb);
        return rv;
    }
    
    /**
     * Stays null until the first call that needs it, which fills it through classForName. Later
     * calls reuse the cached value.
     */
    private static Class _attrvalueClass;
    
    private static Class _projectClass;
    
    private static Class _requirementClass;
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline lookups
     * need no try/catch and a missing interface class fails as an Error.
     */
    static Class classForName(String className){
        Class cls;
        try {
            cls=Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }
}

package com.bravoria.reqweb.createproj;

import java.io.IOException;

/**
 * This class provides access to implemented interface _RqWebCreateProjApp
 */
public class _RqWebCreateProjAppProxy extends RqWebCreateProjBridgeObjectProxy implements _RqWebCreateProjApp
{
    /**
     * create bridge java object for IUnknown 
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    protected _RqWebCreateProjAppProxy(String clsid, String interfaceid) throws IOException {
        super(clsid, interfaceid);
    }
    
    /**
     * create bridge java object for IUnknown 
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    public _RqWebCreateProjAppProxy(String clsid, String interfaceid, Object callback) throws IOException {
        super(clsid, "BEDEBB5A-286D-4D7F-9CB2-CFAA6831CCE9");
    }
    
    /**
     * copy reference constructor
     */
    public _RqWebCreateProjAppProxy(long native_object) {
        super(native_object);
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     */
    public _RqWebCreateProjAppProxy(Object callback) throws IOException {
        super(callback, "BEDEBB5A-286D-4D7F-9CB2-CFAA6831CCE9");
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     * @param interfaceid desired interface to be used with this real clsid instance
     */
    protected _RqWebCreateProjAppProxy(Object callback, String interfaceid) throws IOException {
        super(callback, interfaceid);
    }
    /**
     * The native array is returned as it comes and may be null. No copy or check is made here.
     */
    public Object[] getDBList() throws java.io.IOException
    {
        Object[] rv = null;
        rv = _RqWebCreateProjAppJNI.getDBList(native_object);
        return rv;
    }
    
    /**
     * A native handle of 0 means no dictionary and becomes null. Any other value is wrapped in a
     * new IDictionaryProxy.
     */
    public com.bravoria.reqweb.scrrun.IDictionary getDriversListAsDict() throws java.io.IOException
    {
        long rv = 0;
        rv = _RqWebCreateProjAppJNI.getDriversListAsDict(native_object);
        return (rv==0x0) ? null : new com.bravoria.reqweb.scrrun.IDictionaryProxy( rv);
    }
    
    public String[] getTemplates() throws java.io.IOException
    {
        String[] rv = null;
        rv = _RqWebCreateProjAppJNI.getTemplates(native_object);
        return rv;
    }
    
    public String GetReqProBinDirectory() throws java.io.IOException
    {
        String rv = null;
        rv = _RqWebCreateProjAppJNI.GetReqProBinDirectory(native_object);
        return rv;
    }
    
    /**
     * sDBType is forwarded unchecked, so a null reaches native code as it is.
     */
    public Object[] GetDSNs(String sDBType) throws java.io.IOException
    {
        Object[] rv = null;
        rv = _RqWebCreateProjAppJNI.GetDSNs(native_object, sDBType);
        return rv;
    }
    
    public com.bravoria.reqweb.scrrun.IDictionary GetSQLServDSNs(String sDBType) throws java.io.IOException
    {
        long rv = 0;
        rv = _RqWebCreateProjAppJNI.GetSQLServDSNs(native_object, sDBType);
        // Same rule as getDriversListAsDict: a handle of 0 gives null, anything else a new
        // IDictionaryProxy.
        return (rv==0x0) ? null : new com.bravoria.reqweb.scrrun.IDictionaryProxy( rv);
    }
    
    /**
     * bTrace is an array rather than a plain boolean, and it is handed over with no null or length
     * check.
     */
    public void setTrace(boolean[] bTrace) throws java.io.IOException
    {
        _RqWebCreateProjAppJNI.setTrace(native_object, bTrace);
    }
}

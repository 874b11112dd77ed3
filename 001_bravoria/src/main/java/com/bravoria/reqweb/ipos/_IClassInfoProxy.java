package com.bravoria.reqweb.ipos;

import java.io.IOException;

/**
 * This class provides access to implemented interface _IClassInfo
 */
public class _IClassInfoProxy extends RqIPOSBridgeObjectProxy implements _IClassInfo
{
    /**
     * create bridge java object for IUnknown 
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    protected _IClassInfoProxy(String clsid, String interfaceid) throws IOException {
        super(clsid, interfaceid);
    }
    
    /**
     * create bridge java object for IUnknown 
     * returns a new instance of the object indicated by an open activeServer objects 
     * channel and returns a java object whose native counter-part is the 
     * QI of the channel
     */
    public _IClassInfoProxy(String clsid, String interfaceid, Object callback) throws IOException {
        super(clsid, "0B4F48F9-BB6D-4DFB-90C2-3029F900D238");
    }
    
    /**
     * copy reference constructor
     */
    public _IClassInfoProxy(long native_object) {
        super(native_object);
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     */
    public _IClassInfoProxy(Object callback) throws IOException {
        // Binds the callback to the fixed _IClassInfo interface ID rather than one the caller
        // chooses.
        super(callback, "0B4F48F9-BB6D-4DFB-90C2-3029F900D238");
    }
    
    /**
     * existing unknown accessor (i.e. accesses an existing coclass based on the supplied param)
     * @param callback a proxy object that implements like a bridge object which acts as a call-back instance for java methods to be called from all apartment threads if object proxy is executing on a bridge proxy instance
     * @param interfaceid desired interface to be used with this real clsid instance
     */
    protected _IClassInfoProxy(Object callback, String interfaceid) throws IOException {
        super(callback, interfaceid);
    }
    /**
     * Every method here passes native_object, the handle this proxy was built on. IPOS makes the
     * same calls through its separately queried _IClassInfo handle.
     */
    public String getName() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getName(native_object);
        return rv;
    }
    
    public String getDescription() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getDescription(native_object);
        return rv;
    }
    
    public String getVersion() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getVersion(native_object);
        return rv;
    }
    
    public String getPath() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getPath(native_object);
        return rv;
    }
    
    public String getFilename() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getFilename(native_object);
        return rv;
    }
    
    public String getComment() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getComment(native_object);
        return rv;
    }
    
    public String getMachineName() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getMachineName(native_object);
        return rv;
    }
    
    public String getUserName() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getUserName(native_object);
        return rv;
    }
    
    /**
     * Always throws IOException. getLongTime is the variant that reaches native code.
     */
    public java.lang.Object getTime(boolean bUseGMT) throws java.io.IOException
    {
        throw new IOException("_IClassInfo.getTime method is not supported");
    }
    
    /**
     * bUseGMT is forwarded as it is, and the double comes back unchanged from native code.
     */
    public double getLongTime(boolean bUseGMT) throws java.io.IOException
    {
        double rv = 0;
        rv = _IClassInfoJNI.getLongTime(native_object, bUseGMT);
        return rv;
    }
    
    public int getTimeZoneBias() throws java.io.IOException
    {
        int rv = 0;
        rv = _IClassInfoJNI.getTimeZoneBias(native_object);
        return rv;
    }
}

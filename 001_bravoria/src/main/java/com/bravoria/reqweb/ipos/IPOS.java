/*
 * Wraps one native object through two interfaces: the default _IPOS pointer held in the inherited
 * native_object, and a second _IClassInfo pointer that every constructor obtains by QueryInterface
 * right after its super call. nativeObject picks which of the two pointers to hand out for a
 * requested interface class. The _IClassInfo getters call through the second pointer. release and
 * finalize free that second pointer before the inherited release runs.
 */
package com.bravoria.reqweb.ipos;

import java.io.IOException;

/**
 * This class masks multiple inheritance. It consolidates the following interface(s):
 * _IPOS, _IClassInfo
 * 
 */
public class IPOS extends _IPOSProxy implements _IClassInfo
{
    /**
     * Public constructor for Java subclass instantiation (proxy ctor)
     */
    public IPOS(long native_object) throws IOException
    {
        super(native_object);
        // Each constructor ends with initNonDefaults, so the _IClassInfo methods below have a
        // pointer to call through; without it native__IClassInfo stays 0.
        initNonDefaults();
    }
    
    /**
     * Public constructor for Java subclass instantiation (proxy ctor)
     */
    public IPOS(Object com_proxy_object) throws IOException
    {
        super(com_proxy_object, "4B49FA33-98CB-4CFC-8495-7BFB8D046091");
        initNonDefaults();
    }
    
    public static final String CLSID = "9DE5DCAA-82DA-4B87-9AA2-D38014B2F927";
    
    public IPOS() throws IOException {
        super(CLSID, "4B49FA33-98CB-4CFC-8495-7BFB8D046091");
        initNonDefaults();
    }
    
    /**
     * Asks the native object for its _IClassInfo interface by that interface id and keeps the
     * result apart from native_object.
     */
    private void initNonDefaults() throws java.io.IOException {
        native__IClassInfo = QueryInterface("0B4F48F9-BB6D-4DFB-90C2-3029F900D238");
    }
    
    /**
     * Releases the second pointer at most once, because it is set to 0 afterwards and a later
     * release or the finalizer then skips it. fromFinalizer is passed on unchanged.
     */
    private void releaseNonDefault(boolean fromFinalizer) throws IOException {
        if(native__IClassInfo!=0){
            release(native__IClassInfo,fromFinalizer);
            native__IClassInfo=0;
        }
    }
    
    /**
     * Null or the _IPOS class yields native_object and the _IClassInfo class yields
     * native__IClassInfo. Any other class also falls back to native_object. Both interface classes
     * are looked up on first use and cached in static fields.
     */
    public long nativeObject(Class forInterface)
    {
        if(forInterface==null
           || forInterface == ((_iposClass==null)?_iposClass=classForName("com.bravoria.reqweb.ipos._IPOS"):_iposClass)){
            return native_object;
        }
        if(forInterface == ((_classInfoClass==null)?_classInfoClass=classForName("com.bravoria.reqweb.ipos._IClassInfo"):_classInfoClass)){
            return native__IClassInfo;
        }
        return native_object;
    }

    protected void finalize() throws Throwable {
        // Frees the second pointer first, then lets the superclass finalize the default one;
        // release below keeps the same order.
        releaseNonDefault(true);
        super.finalize();
    }
    
    public void release() throws IOException {
        releaseNonDefault(false);
        super.release();
    }
    
    //  Implements _IClassInfo
    public String getName() throws java.io.IOException
    {
        String rv = null;
        // The _IClassInfo getters here pass native__IClassInfo, whereas _IClassInfoProxy passes
        // native_object.
        rv = _IClassInfoJNI.getName(native__IClassInfo);
        return rv;
    }
    
    public String getDescription() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getDescription(native__IClassInfo);
        return rv;
    }
    
    public String getVersion() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getVersion(native__IClassInfo);
        return rv;
    }
    
    public String getPath() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getPath(native__IClassInfo);
        return rv;
    }
    
    public String getFilename() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getFilename(native__IClassInfo);
        return rv;
    }
    
    public String getComment() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getComment(native__IClassInfo);
        return rv;
    }
    
    public String getMachineName() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getMachineName(native__IClassInfo);
        return rv;
    }
    
    public String getUserName() throws java.io.IOException
    {
        String rv = null;
        rv = _IClassInfoJNI.getUserName(native__IClassInfo);
        return rv;
    }
    
    public java.lang.Object getTime(boolean bUseGMT) throws java.io.IOException
    {
        // getTime throws on every call; getLongTime returns the time as a double instead.
        throw new IOException("_IClassInfo.getTime method is not supported");
    }
    
    public double getLongTime(boolean bUseGMT) throws java.io.IOException
    {
        double rv = 0;
        rv = _IClassInfoJNI.getLongTime(native__IClassInfo, bUseGMT);
        return rv;
    }
    
    public int getTimeZoneBias() throws java.io.IOException
    {
        int rv = 0;
        rv = _IClassInfoJNI.getTimeZoneBias(native__IClassInfo);
        return rv;
    }
    
    private static Class _iposClass;
    
    private static Class _classInfoClass;
    
    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so nativeObject needs no
     * throws clause.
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
    
    /**
     * Zero means no _IClassInfo pointer is held, either before initNonDefaults runs or after
     * release.
     */
    long native__IClassInfo = 0;
}

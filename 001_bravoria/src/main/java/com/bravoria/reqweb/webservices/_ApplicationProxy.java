/*
 * Java side of the webservices _Application interface: each interface method hands the inherited
 * native_object handle and its arguments to a static _ApplicationJNI call, then returns or
 * converts the result. Native object results arrive as long handles; zero becomes null, and any
 * other value is wrapped in a new proxy. setRPX, getQueryFetch and getQueryBuild each have a
 * single-slot object out-parameter. For it they turn the caller's object into a handle through a
 * ComProxyLocalFrame, pass a long[1], wrap what comes back into the caller's array, and then
 * release the frame.
 */
package com.bravoria.reqweb.webservices;

public
class _ApplicationProxy
extends com.bravoria.reqweb.webservices.RqWebServicesBridgeObjectProxy
implements com.bravoria.reqweb.webservices._Application
{
	/**
	 * Used by subclasses that supply their own ids, for example the webservices Application
	 * passing its CLSID.
	 */
	protected _ApplicationProxy(String clsid, String iid)
	throws java.io.IOException {
		super(clsid, iid);
	}

	/**
	 * dumb1 and dumb2 are ignored; the interface id is always the fixed _Application one.
	 */
	public _ApplicationProxy(String clsid, String dumb1, Object dumb2)
	throws java.io.IOException
	{
		super(clsid, "A1C9BAC2-46ED-4AC5-BBD5-6477BF1E3B66");
	}

	public _ApplicationProxy(long native_object)
	{
		super(native_object);
	}

	public _ApplicationProxy(Object com_proxy_object)
	throws java.io.IOException
	{
		super(com_proxy_object, "A1C9BAC2-46ED-4AC5-BBD5-6477BF1E3B66");
	}

	/**
	 * Lets a subclass adapt an existing proxy object to an interface id of its choosing.
	 */
	protected _ApplicationProxy(Object com_proxy_object, String iid)
	throws java.io.IOException
    {
		super(com_proxy_object, iid);
    }

    public Object getRPX()
    throws java.io.IOException
    {
       // A zero handle means no object, so null is returned. Example: 0 gives null, and any
       // non-zero value n gives new MultithreadedComObjectProxy(n).
       long result = _ApplicationJNI.getRPX(native_object);
       return (result == 0 ? null : new com.bravoria.rjcb.MultithreadedComObjectProxy(result));
    }

    public void setDebugFlag(boolean bDebugFlag)
    throws java.io.IOException
    {
       // The flag is passed straight through and nothing comes back.
       _ApplicationJNI.setDebugFlag(native_object, bDebugFlag);
    }

    /**
     * oRPX is an in/out slot. A null array passes no slot at all; otherwise only element 0 is read
     * and then overwritten, so a non-null array needs at least one element.
     */
    public Object setRPX(final Object [] oRPX)
    throws java.io.IOException
    {
       // nativeObject is called on this frame for the argument, and the frame is released once the
       // out value has been written back.
       final com.bravoria.rjcb.ComProxyLocalFrame com_proxy_locals =
          new com.bravoria.rjcb.ComProxyLocalFrame();

       // The native array mirrors oRPX: null stays null, otherwise it is one slot starting at the
       // default 0.
       final long [] nativeORPX = ((oRPX != null) ? new long[1] : null);
       // A null element leaves the slot at 0, the same value that is read back as null after the
       // call.
       if ((oRPX != null) && (oRPX[0] != null))
       {
          nativeORPX[0] = com_proxy_locals.nativeObject(oRPX[0], null);
       }
       final Object result = _ApplicationJNI.setRPX(native_object,
                                                    nativeORPX);
       if (oRPX != null)
       {
         // Trace: oRPX = {x} sends x's handle. If the slot comes back 0, oRPX[0] becomes null;
         // otherwise it becomes a new proxy for the returned handle, a different Java object from
         // x.
         oRPX[0] = (nativeORPX[0] == 0 ? null : new com.bravoria.rjcb.MultithreadedComObjectProxy(nativeORPX[0]));
       }
       // The frame is released only after the native call that used the handle made from it.
       com_proxy_locals.release();
       return result;
    }

    /**
     * The scalars, strings and the sExtProjOpenErrs array go to the native call unchanged, with no
     * handle conversion. The returned handle follows the zero-means-null rule.
     */
    public Object LicenseProjectOpen(Object vOpenProjOptionValue,
                                     String sHostName,
                                     int eOpenProjOptionType,
                                     String sUID,
                                     String sPWD,
                                     int eFlags,
                                     int eRelatedProjOptionType,
                                     Object [] sExtProjOpenErrs)
    throws java.io.IOException
    {
       long result = _ApplicationJNI.LicenseProjectOpen(native_object,
                                                        vOpenProjOptionValue,
                                                        sHostName,
                                                        eOpenProjOptionType,
                                                        sUID,
                                                        sPWD,
                                                        eFlags,
                                                        eRelatedProjOptionType,
                                                        sExtProjOpenErrs);
       return (result == 0 ? null : new com.bravoria.rjcb.MultithreadedComObjectProxy(result));
    }

    public boolean LicenseProjectClose(Object [] sErrInfo)
    throws java.io.IOException
    {
       // sErrInfo is handed over as the caller's array, and the native boolean is returned as is.
       boolean result = _ApplicationJNI.LicenseProjectClose(native_object,
                                                            sErrInfo);
       return result;
    }

    /**
     * LicenseCheckout and LicenseCheckin take the session id as given and return the native
     * boolean unchanged.
     */
    public boolean LicenseCheckout(String sSessionID,
                                   String sUID,
                                   String sHostName)
    throws java.io.IOException
    {
       boolean result = _ApplicationJNI.LicenseCheckout(native_object,
                                                        sSessionID,
                                                        sUID,
                                                        sHostName);
       return result;
    }

    public boolean LicenseCheckin(String sSessionID)
    throws java.io.IOException
    {
       boolean result = _ApplicationJNI.LicenseCheckin(native_object,
                                                       sSessionID);
       return result;
    }

    public void releaseALLLicenseObjects()
    throws java.io.IOException
    {
       // Only the handle is passed, and no result comes back.
       _ApplicationJNI.releaseALLLicenseObjects(native_object);
    }

    /**
     * pingLicenseServer takes nothing beyond the handle, while pingLicense adds a session id. Both
     * return the native boolean.
     */
    public boolean pingLicenseServer()
    throws java.io.IOException
    {
       boolean result = _ApplicationJNI.pingLicenseServer(native_object);
       return result;
    }

    public boolean pingLicense(String sSessionID)
    throws java.io.IOException
    {
       boolean result = _ApplicationJNI.pingLicense(native_object,
                                                    sSessionID);
       return result;
    }

    /**
     * getCatalog returns the native Object untouched. getCatalogAsCollection instead maps a zero
     * handle to null and wraps any other in a vba _CollectionProxy.
     */
    public Object getCatalog(String sFullPath)
    throws java.io.IOException
    {
       Object result = _ApplicationJNI.getCatalog(native_object,
                                                  sFullPath);
       return result;
    }

    public com.bravoria.reqweb.vba._Collection getCatalogAsCollection(String sFullPath)
    throws java.io.IOException
    {
       long result = _ApplicationJNI.getCatalogAsCollection(native_object,
                                                            sFullPath);
       return (result == 0 ? null : new com.bravoria.reqweb.vba._CollectionProxy(result));
    }

    /**
     * This method and the getClass* methods after it each read one value through the handle and
     * return it without conversion.
     */
    public java.lang.String getClassName()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassName(native_object);
       return result;
    }

    public java.lang.String getClassVersion()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassVersion(native_object);
       return result;
    }

    public java.lang.String getClassDescription()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassDescription(native_object);
       return result;
    }

    public int getClassID()
         throws java.io.IOException
    {
       int result = _ApplicationJNI.getClassID(native_object);
       return result;
    }

    public java.lang.String getClassFilename()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassFilename(native_object);
       return result;
    }

    public java.lang.String getClassPath()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassPath(native_object);
       return result;
    }

    public java.lang.String getClassMachine()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassMachine(native_object);
       return result;
    }

    public java.lang.String getClassUser()
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getClassUser(native_object);
       return result;
    }

    public double getClassUnixTimestamp()
         throws java.io.IOException
    {
       double result = _ApplicationJNI.getClassUnixTimestamp(native_object);
       return result;
    }

    public int getClassTimeZone()
         throws java.io.IOException
    {
       int result = _ApplicationJNI.getClassTimeZone(native_object);
       return result;
    }

    /**
     * Only oQueryDef goes through handle conversion. sProjectGUID, sErrInfo and vResults are
     * passed as the caller's own arrays, so anything the native side stores in them is visible to
     * the caller.
     */
    public int getQueryFetch(int eQueryReturnType,
                             int eQueryLookupType,
                             String [] sProjectGUID,
                             java.lang.String sQuery,
                             java.lang.String [] sErrInfo,
                             Object [] vResults,
                             Object [] oQueryDef,
                             boolean bHierFormat)
         throws java.io.IOException
    {
       final com.bravoria.rjcb.ComProxyLocalFrame com_proxy_locals =
          new com.bravoria.rjcb.ComProxyLocalFrame();

       // This is the same single-slot mirror as in setRPX: a null oQueryDef sends null and nothing
       // is written back.
       final long [] nativeOQueryDef = ((oQueryDef!=null) ? new long[1] : null);
       if ((oQueryDef != null) && (oQueryDef[0] != null))
       {
          nativeOQueryDef[0] = com_proxy_locals.nativeObject(oQueryDef[0], null);
       }

       int result = _ApplicationJNI.getQueryFetch(native_object, 
                                                  eQueryReturnType, 
                                                  eQueryLookupType, 
                                                  sProjectGUID, 
                                                  sQuery, 
                                                  sErrInfo, 
                                                  vResults, 
                                                  nativeOQueryDef, 
                                                  bHierFormat);
       if (oQueryDef != null)
       {
          // Example: oQueryDef = {null} sends slot value 0. If the call leaves 0, oQueryDef[0]
          // stays null; a non-zero n becomes new MultithreadedComObjectProxy(n).
          oQueryDef[0] = (nativeOQueryDef[0] == 0 ? null : new com.bravoria.rjcb.MultithreadedComObjectProxy(nativeOQueryDef[0]));
       }
       com_proxy_locals.release();
       return result;
    }

    /**
     * The query arguments match getQueryFetch minus vResults and oQueryDef. With no object slot,
     * no local frame is needed, and the String result is returned as is.
     */
    public String getQueryFetchReqKeys(int eQueryReturnType,
                                       int eQueryLookupType,
                                       String [] sProjectGUID,
                                       java.lang.String sQuery,
                                       java.lang.String [] sErrInfo,
                                       boolean bHierFormat)
        throws java.io.IOException
    {
       String result = _ApplicationJNI.getQueryFetchReqKeys(native_object,
                                                            eQueryReturnType,
                                                            eQueryLookupType,
                                                            sProjectGUID,
                                                            sQuery,
                                                            sErrInfo,
                                                            bHierFormat);
       return result;
    }

    /**
     * oQueryDef is handled exactly as in getQueryFetch, but this method takes neither vResults nor
     * bHierFormat.
     */
    public int getQueryBuild(int eQueryReturnType,
                             int eQueryLookupType,
                             String [] sProjectGUID,
                             java.lang.String sQuery,
                             java.lang.String [] sErrInfo,
                             Object [] oQueryDef)
         throws java.io.IOException
    {
       final com.bravoria.rjcb.ComProxyLocalFrame com_proxy_locals =
          new com.bravoria.rjcb.ComProxyLocalFrame();

       final long [] nativeOQueryDef = ((oQueryDef!=null) ? new long[1] : null);
       if ((oQueryDef != null) && (oQueryDef[0] != null))
       {
          nativeOQueryDef[0] = com_proxy_locals.nativeObject(oQueryDef[0], null);
       }

       int result = _ApplicationJNI.getQueryBuild(native_object,
                                                  eQueryReturnType,
                                                  eQueryLookupType,
                                                  sProjectGUID,
                                                  sQuery,
                                                  sErrInfo,
                                                  nativeOQueryDef);
       if (oQueryDef != null)
       {
          oQueryDef[0] = (nativeOQueryDef[0] == 0 ? null : new com.bravoria.rjcb.MultithreadedComObjectProxy(nativeOQueryDef[0]));
       }
       com_proxy_locals.release();
       return result;
    }

    /**
     * sComponentID is typed Object and handed over as is, and the version string is returned
     * unchanged.
     */
    public java.lang.String getReqProVersion(Object sComponentID)
         throws java.io.IOException
    {
       String result = _ApplicationJNI.getReqProVersion(native_object, 
                                                        sComponentID);
       return result;
    }

}

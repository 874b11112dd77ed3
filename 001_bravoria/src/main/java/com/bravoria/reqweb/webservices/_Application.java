package com.bravoria.reqweb.webservices;

/**
 * The web services application object: the public methods of _ApplicationProxy, each a call on the
 * COM object.
 */
public
interface _Application
{
    public static final String IID = "A1C9BAC2-46ED-4AC5-BBD5-6477BF1E3B66";
    public static final Class BRIDGECLASS = com.bravoria.reqweb.webservices.RqWebServicesBridgeObjectProxy.class;

    public Object getRPX()
    throws java.io.IOException;

    public void setDebugFlag(boolean bDebugFlag)
    throws java.io.IOException;

    public Object setRPX(Object [] oRPX)
    throws java.io.IOException;

    public Object LicenseProjectOpen(Object vOpenProjOptionValue, String sHostName, int eOpenProjOptionType, String sUID, String sPWD, int eFlags, int eRelatedProjOptionType, Object [] sExtProjOpenErrs)
    throws java.io.IOException;

    public boolean LicenseProjectClose(Object [] sErrInfo)
    throws java.io.IOException;

    public boolean LicenseCheckout(String sSessionID, String sUID, String sHostName)
    throws java.io.IOException;

    public boolean LicenseCheckin(String sSessionID)
    throws java.io.IOException;

    public void releaseALLLicenseObjects()
    throws java.io.IOException;

    public boolean pingLicenseServer()
    throws java.io.IOException;

    public boolean pingLicense(String sSessionID)
    throws java.io.IOException;

    public Object getCatalog(String sFullPath)
    throws java.io.IOException;

    public com.bravoria.reqweb.vba._Collection getCatalogAsCollection(String sFullPath)
    throws java.io.IOException;

    public java.lang.String getClassName()
    throws java.io.IOException;

    public java.lang.String getClassVersion()
    throws java.io.IOException;

    public java.lang.String getClassDescription()
    throws java.io.IOException;

    public int getClassID()
    throws java.io.IOException;

    public java.lang.String getClassFilename()
    throws java.io.IOException;

    public java.lang.String getClassPath()
    throws java.io.IOException;

    public java.lang.String getClassMachine()
    throws java.io.IOException;

    public java.lang.String getClassUser()
    throws java.io.IOException;

    public double getClassUnixTimestamp()
    throws java.io.IOException;

    public int getClassTimeZone()
    throws java.io.IOException;

    public int getQueryFetch(int eQueryReturnType, int eQueryLookupType, String [] sProjectGUID, java.lang.String sQuery, java.lang.String [] sErrInfo, Object [] vResults, Object [] oQueryDef, boolean bHierFormat)
    throws java.io.IOException;

    public String getQueryFetchReqKeys(int eQueryReturnType, int eQueryLookupType, String [] sProjectGUID, java.lang.String sQuery, java.lang.String [] sErrInfo, boolean bHierFormat)
    throws java.io.IOException;

    public int getQueryBuild(int eQueryReturnType, int eQueryLookupType, String [] sProjectGUID, java.lang.String sQuery, java.lang.String [] sErrInfo, Object [] oQueryDef)
    throws java.io.IOException;

    public java.lang.String getReqProVersion(Object sComponentID)
    throws java.io.IOException;
}

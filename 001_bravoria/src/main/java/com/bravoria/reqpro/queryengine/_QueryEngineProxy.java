/*
 * Forwards each query-engine call to the static native methods of _QueryEngineJNI, with the
 * native_object pointer held by the superclass as the first argument. Proxy arguments are turned
 * into raw pointers through INativeObject.nativeObject, which is asked for the interface the
 * native side expects. _QueryDef results come back as pointers and are rewrapped in new
 * _QueryDefProxy objects. The Class objects used for those interface requests are looked up by
 * name on first use and kept in shared static fields.
 */
package com.bravoria.reqpro.queryengine;

import com.bravoria.reqpro.rpx._Project;
import com.bravoria.rjcb.INativeObject;

import java.io.IOException;

// class _QueryEngine
public class _QueryEngineProxy extends RqQueryEngineBridgeObjectProxy implements _QueryEngine {
    /**
     * Both fields are null until the ternary lookups in the methods below fill them on first use,
     * and every instance shares them. They are set without locking, but Class.forName yields the
     * same Class for the same name from this class, so a repeated lookup stores the same value.
     */
    static Class queryDefClass;
    static Class projectClass;

    protected _QueryEngineProxy(String clsid, String iid) throws IOException {
        super(clsid, iid);
    }

    public _QueryEngineProxy(String clsid, String iid, Object dummy) throws IOException {
        super(clsid, "07B49C72-A1F8-41AA-8CC0-5B5594B316D5");
    }

    public _QueryEngineProxy(long native_object) {
        super(native_object);
    }

    public _QueryEngineProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "07B49C72-A1F8-41AA-8CC0-5B5594B316D5");
    }

    protected _QueryEngineProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    // int Validate( int,int,_Project*,char *,char *,_QueryDef *)
    public int Validate(int eQueryReturnType, int eLookupType, _Project oProj, String sQuery, String[] sErrorInfo, _QueryDef[] oQueryDef)
            throws IOException {
        // This stays null when the caller passes no oQueryDef array, so the native call then
        // receives null instead of an in/out slot. Otherwise one slot carries the pointer in and
        // back out, and it starts at 0 when oQueryDef[0] is null.
        long[] aQueryDef = null;

        if (oQueryDef != null) {
            aQueryDef = new long[1];
            if (oQueryDef[0] != null) {
                // Asks the proxy for its pointer under the _QueryDef interface, because an object
                // such as Document hands back a different pointer for each interface class. A
                // proxy that does not implement INativeObject fails here with ClassCastException.
                aQueryDef[0] = ((INativeObject) oQueryDef[0]).nativeObject(
                        queryDefClass == null ? queryDefClass = classForName("com.bravoria.reqpro.queryengine._QueryDef") : queryDefClass);
            }
        }

        // A null project becomes pointer 0. sErrorInfo is handed over as given, so any text placed
        // in it shows up in the caller's array.
        int ret = _QueryEngineJNI.Validate(native_object, eQueryReturnType, eLookupType,
                (oProj == null) ? 0 : ((INativeObject) oProj)
                        .nativeObject(projectClass == null ? projectClass = classForName("com.bravoria.reqpro.rpx._Project") : projectClass), sQuery,
                sErrorInfo, aQueryDef);

        if (oQueryDef != null) {
            // Rebuilds the caller's slot from the pointer left in aQueryDef: 0 gives null, and
            // anything else gives a fresh _QueryDefProxy. This holds even when the pointer is the
            // one the caller passed in, so the caller's original object is not the one returned.
            oQueryDef[0] = (aQueryDef[0] == 0) ? null : new _QueryDefProxy(aQueryDef[0]);
        }

        return ret;
    }

    // int Validate2( int,int,_Project*,char *,char *,_QueryDef *)
    public int Validate2(int eQueryReturnType, int eLookupType, _Project oProj, String sQuery, String[] sErrorInfo, _QueryDef[] oQueryDef)
            throws IOException {
        // Same pointer marshalling as Validate; only the native entry point differs.
        long[] aQueryDef = null;

        if (oQueryDef != null) {
            aQueryDef = new long[1];
            if (oQueryDef[0] != null) {
                aQueryDef[0] = ((INativeObject) oQueryDef[0]).nativeObject(
                        queryDefClass == null ? queryDefClass = classForName("com.bravoria.reqpro.queryengine._QueryDef") : queryDefClass);
            }
        }

        int ret = _QueryEngineJNI.Validate2(native_object, eQueryReturnType, eLookupType,
                (oProj == null) ? 0 : ((INativeObject) oProj)
                        .nativeObject(projectClass == null ? projectClass = classForName("com.bravoria.reqpro.rpx._Project") : projectClass), sQuery,
                sErrorInfo, aQueryDef);

        if (oQueryDef != null) {
            oQueryDef[0] = (aQueryDef[0] == 0) ? null : new _QueryDefProxy(aQueryDef[0]);
        }

        return ret;
    }

    // int Build( int,int,_Project*,char *,char *,_QueryDef *)
    public int Build(int eQueryReturnType, int eLookupType, _Project oProj, String sQuery, String[] sErrorInfo, _QueryDef[] oQueryDef) throws IOException {
        // Same in/out handling of oQueryDef as Validate, routed to the native Build entry point.
        long[] aQueryDef = null;

        if (oQueryDef != null) {
            aQueryDef = new long[1];
            if (oQueryDef[0] != null) {
                aQueryDef[0] = ((INativeObject) oQueryDef[0]).nativeObject(
                        queryDefClass == null ? queryDefClass = classForName("com.bravoria.reqpro.queryengine._QueryDef") : queryDefClass);
            }
        }

        int ret = _QueryEngineJNI.Build(native_object, eQueryReturnType, eLookupType,
                (oProj == null) ? 0 : ((INativeObject) oProj)
                        .nativeObject(projectClass == null ? projectClass = classForName("com.bravoria.reqpro.rpx._Project") : projectClass), sQuery,
                sErrorInfo, aQueryDef);

        if (oQueryDef != null) {
            oQueryDef[0] = (aQueryDef[0] == 0) ? null : new _QueryDefProxy(aQueryDef[0]);
        }

        return ret;
    }

    // int Fetch( int,int,_Project*,char *,char *,VARIANT *,_QueryDef *,bool)
    public int Fetch(int eQueryReturnType, int eLookupType, _Project oProj, String sQuery, String[] sErrorInfo, Object[] aResults, _QueryDef[] oQueryDef,
            boolean bRetainHierarchy) throws IOException {
        long[] aQueryDef = null;

        if (oQueryDef != null) {
            aQueryDef = new long[1];
            if (oQueryDef[0] != null) {
                aQueryDef[0] = ((INativeObject) oQueryDef[0]).nativeObject(
                        queryDefClass == null ? queryDefClass = classForName("com.bravoria.reqpro.queryengine._QueryDef") : queryDefClass);
            }
        }

        // Fetch adds aResults, passed through unchanged as an Object array, and the
        // bRetainHierarchy flag. oQueryDef is rebuilt afterwards exactly as in Validate.
        int ret = _QueryEngineJNI.Fetch(native_object, eQueryReturnType, eLookupType,
                (oProj == null) ? 0 : ((INativeObject) oProj)
                        .nativeObject(projectClass == null ? projectClass = classForName("com.bravoria.reqpro.rpx._Project") : projectClass), sQuery,
                sErrorInfo, aResults, aQueryDef, bRetainHierarchy);

        if (oQueryDef != null) {
            oQueryDef[0] = (aQueryDef[0] == 0) ? null : new _QueryDefProxy(aQueryDef[0]);
        }

        return ret;
    }

    // char * getClassName( void)
    public String getClassName() throws IOException {
        String ret = _QueryEngineJNI.getClassName(native_object);
        return ret;
    }

    // char * getClassVersion( void)
    public String getClassVersion() throws IOException {
        String ret = _QueryEngineJNI.getClassVersion(native_object);
        return ret;
    }

    // void CloseQueryEngine( void)
    public void CloseQueryEngine() throws IOException {
        _QueryEngineJNI.CloseQueryEngine(native_object);
    }

    // int OpStringToEnum( char * *)
    public int OpStringToEnum(String[] sOpString) throws IOException {
        // The one-element array stands for the pointer-to-pointer parameter in the native
        // signature above and is passed straight through.
        int ret = _QueryEngineJNI.OpStringToEnum(native_object, sOpString);
        return ret;
    }

    // char * OpEnumToString( int *)
    public String OpEnumToString(int[] eOp) throws IOException {
        String ret = _QueryEngineJNI.OpEnumToString(native_object, eOp);
        return ret;
    }

    // int OrdStringToEnum( char *,int *)
    public int OrdStringToEnum(String sOrdString, int[] eLookupType) throws IOException {
        int ret = _QueryEngineJNI.OrdStringToEnum(native_object, sOrdString, eLookupType);
        return ret;
    }

    // char * OrdEnumToString( int)
    public String OrdEnumToString(int eOrd) throws IOException {
        String ret = _QueryEngineJNI.OrdEnumToString(native_object, eOrd);
        return ret;
    }

    // char * AddBaseReqFilter( char *,bool *)
    public String AddBaseReqFilter(String sQuery, boolean[] bRetainHierarchy) throws IOException {
        // Here bRetainHierarchy is a one-element array, unlike the plain flag taken by Fetch,
        // matching the bool pointer in the signature above.
        String ret = _QueryEngineJNI.AddBaseReqFilter(native_object, sQuery, bRetainHierarchy);
        return ret;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps
     * its message, so the cached lookups can sit inside expressions without try blocks. A missing
     * interface class then surfaces as an Error on the first call that needs it.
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

/*
 * Exposes a native COM interface to Java as the _IPOS type: every method except IClassInfo_getTime
 * makes one static call into _IPOSJNI, passing the handle held in native_object as its first
 * argument. When the native side returns a raw object pointer, a zero value becomes null and any
 * other value is wrapped in a new Java proxy. The methods that take an Object[] treat its first
 * element as an in/out parameter: it is converted to a native handle inside a ComProxyLocalFrame,
 * passed by reference, then rewritten from whatever handle the native call left behind, and the
 * frame is released last. Methods do not depend on each other, so call order is up to the caller.
 */
package com.bravoria.reqweb.ipos;

import com.bravoria.reqpro.rpx._Application;
import com.bravoria.reqpro.rpx._ApplicationProxy;
import com.bravoria.rjcb.ComProxyLocalFrame;
import com.bravoria.rjcb.MultithreadedComObjectProxy;

import java.io.IOException;

/**
 * Thin Java proxy for the _IPOS interface; it keeps no state of its own beyond what the bridge
 * superclass holds.
 */
public class _IPOSProxy extends RqIPOSBridgeObjectProxy
                                    implements _IPOS
{
    /**
     * Lets subclasses bind to a different interface id while reusing the same forwarding methods.
     */
    protected _IPOSProxy
    (
        String clsid,
        String iid
    )
        throws IOException
    {
        super(clsid,iid);
    }

    /**
     * Always binds under the fixed interface id given here, whatever server and serverInfo values
     * are passed.
     */
    public _IPOSProxy
    (
        String clsid,
        String server,
        Object serverInfo
    )
        throws IOException
    {
        super(clsid,"4B49FA33-98CB-4CFC-8495-7BFB8D046091");
    }

    /**
     * Wraps a native handle that already exists, with no lookup by class or interface id.
     */
    public _IPOSProxy
    (
        long native_object
    )
    {
        super(native_object);
    }

    /**
     * Wraps an existing proxy object, asking the superclass for it under this interface's fixed
     * id.
     */
    public _IPOSProxy
    (
        Object com_proxy_object
    )
        throws IOException
    {
        super(com_proxy_object,"4B49FA33-98CB-4CFC-8495-7BFB8D046091");
    }

    /**
     * As the one-argument proxy constructor, but the interface id is chosen by the caller, which
     * suits subclasses.
     */
    protected _IPOSProxy
    (
        Object com_proxy_object,
        String iid
    )
        throws IOException
    {
        super(com_proxy_object,iid);
    }


    public Object startRPX ()
        throws IOException
    {
        // The native call returns a raw pointer as a long; zero means no object was returned.
        long 
          nativeResult = _IPOSJNI.startRPX(this.native_object);
        // Zero maps to null; any other pointer is wrapped as an untyped
        // MultithreadedComObjectProxy rather than a typed interface.
        return 
            nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
    }

    public Object getRPX ()
        throws IOException
    {
        long 
          nativeResult = _IPOSJNI.getRPX(this.native_object);
        // Same zero-to-null wrapping as startRPX.
        return 
            nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
    }

    public _Application getRPXApplication ()
        throws IOException
    {
        long 
          nativeResult = _IPOSJNI.getRPXApplication(this.native_object);
        // Unlike startRPX and getRPX, the pointer is wrapped in the typed _ApplicationProxy, so
        // callers get an _Application directly.
        return 
            nativeResult == 0 ? null : new _ApplicationProxy(nativeResult);
    }

    public Object stopRPX ()
        throws IOException
    {
        // The native layer builds the Java result itself, so it is returned unchanged with no
        // pointer wrapping.
        Object 
          result = _IPOSJNI.stopRPX(this.native_object);
        return 
            result;
    }

    public Object setEventRaiseEnabled (boolean bValue)
        throws IOException
    {
        // The flag is passed straight through, and whatever Object the native side returns is
        // handed back as is.
        Object 
          result = _IPOSJNI.setEventRaiseEnabled(this.native_object,bValue);
        return 
            result;
    }

    public boolean getEventRaiseEnabled ()
        throws IOException
    {
        // Reads back the same setting that setEventRaiseEnabled writes.
        boolean 
          result = _IPOSJNI.getEventRaiseEnabled(this.native_object);
        return 
            result;
    }

    public Object setEventLogEnabled (boolean bValue)
        throws IOException
    {
        // Forwards the flag as is; like setEventRaiseEnabled, it returns the native result object
        // untouched.
        Object 
          result = _IPOSJNI.setEventLogEnabled(this.native_object,bValue);
        return 
            result;
    }

    public boolean getEventLogEnabled ()
        throws IOException
    {
        boolean 
          result = _IPOSJNI.getEventLogEnabled(this.native_object);
        return 
            result;
    }

    public void setDepthLevelForTraceView (String sDepthLevel)
        throws IOException
    {
        // The depth string is passed through without validation; any parsing happens on the native
        // side.
        _IPOSJNI.setDepthLevelForTraceView(this.native_object,sDepthLevel);
    }

    public void setTraceTreeThreshold (int[] iTraceTreeThreshold)
        throws IOException
    {
        // The Java array itself is handed to the native call, with no copy made here.
        _IPOSJNI.setTraceTreeThreshold(this.native_object,iTraceTreeThreshold);
    }

    public void setViewKey (int lKey)
        throws IOException
    {
        // Stores the key on the native object; getViewKey reads it back.
        _IPOSJNI.setViewKey(this.native_object,lKey);
    }

    public int getViewKey ()
        throws IOException
    {
        int 
          result = _IPOSJNI.getViewKey(this.native_object);
        return 
            result;
    }

    public String getViewData
    (
        Object vKeys,
        String sBaseProjGUID,
        int eViewType,
        String sViewPropertyString,
        String sQueryString,
        String sExtProjGUID,
        int eFlags
    )
        throws IOException
    {
        // All seven view arguments go through in declared order; vKeys is an untyped Object, so
        // its shape is set by the native interface.
        String 
          result = _IPOSJNI.getViewData( this.native_object,vKeys, sBaseProjGUID, eViewType, sViewPropertyString, sQueryString, sExtProjGUID, eFlags);
        return 
            result;
    }

    public String getMatrixViewData
    (
        Object vRowKeys,
        Object vColKeys,
        String sBaseProjGUID,
        String sViewPropertyString,
        String sRowExtProjGUID,
        String sColExtProjGUID,
        int eFlags
    )
        throws IOException
    {
        // Row and column keys are separate untyped objects, each paired with its own external
        // project GUID.
        String 
          result = _IPOSJNI.getMatrixViewData(this.native_object, vRowKeys, vColKeys, sBaseProjGUID, sViewPropertyString, sRowExtProjGUID, sColExtProjGUID, eFlags);
        return 
            result;
    }

    public Object getViewKeys
    (
        String sBaseProjGUID,
        int eViewType,
        String sViewPropertyString,
        String sQueryString,
        String[] sExtProjGUID,
        int eFlags,
        int eQueryLocation
    )
        throws IOException
    {
        // The external project GUIDs arrive as a String array here, unlike the single GUID string
        // getViewData takes.
        Object 
          result = _IPOSJNI.getViewKeys(this.native_object,sBaseProjGUID,eViewType,sViewPropertyString,sQueryString,sExtProjGUID,eFlags,eQueryLocation);
        return 
            result;
    }

    public String getViewPropertiesData
    (
        String sViewPropertyString
    )
        throws IOException
    {
        // Returns the native string result unchanged.
        String 
          result = _IPOSJNI.getViewPropertiesData(this.native_object,sViewPropertyString);
        return 
            result;
    }

    public String getPackageData
    (
        String sBaseProjGUID,
        int lKey,
        int eElementType
    )
        throws IOException
    {
        // The project GUID, key and element type are forwarded unchanged.
        String 
          result = _IPOSJNI.getPackageData(this.native_object,sBaseProjGUID,lKey,eElementType);
        return 
            result;
    }

    public String getFullPackageData
    (
        String sBaseProjGUID,
        int lKey,
        int eElementType
    )
        throws IOException
    {
        // Same arguments as getPackageData, but sent to a separate native entry point.
        String 
          result = _IPOSJNI.getFullPackageData(this.native_object,sBaseProjGUID,lKey,eElementType);
        return 
            result;
    }

    public String getPackageExplorerDataForReports
    (
        String sBaseProjGUID,
        int lKey,
        int eElementType
    )
        throws IOException
    {
        // Same three arguments again, routed to the reports variant of the package call.
        String 
          result = _IPOSJNI.getPackageExplorerDataForReports(this.native_object,sBaseProjGUID,lKey,eElementType);
        return 
            result;
    }

    public String GetViewReqs
    (
        Object[] oReqProProProj,
        String sRQSFile,
        String sViewKey,
        boolean bTraces,
        boolean bHistory,
        Object sUserID,
        Object sPWD
    )
        throws IOException
    {
        // The frame is created before any conversion, so the handle produced for the in/out
        // argument belongs to it until release.
        ComProxyLocalFrame
          com_proxy_locals = new ComProxyLocalFrame();

        // Stays null when the caller passes no array, so the native side gets null instead of a
        // one-slot buffer.
        long[] 
          nativeOReqProProProj = null;
        if(oReqProProProj!=null)
        {
            // A one-slot buffer mirrors the caller's one-element array so the native call can
            // replace the handle by reference.
            nativeOReqProProProj = new long[1];
            // A null element leaves the slot at 0, which the native side sees as no object.
            if(oReqProProProj[0]!=null)
              nativeOReqProProProj[0] = com_proxy_locals.nativeObject(oReqProProProj[0],null);
        }
        // All other arguments pass through unchanged; sUserID and sPWD are untyped Objects, so
        // their accepted forms are set by the native side.
        String 
          result = _IPOSJNI.GetViewReqs(this.native_object,nativeOReqProProProj,sRQSFile,sViewKey,bTraces,bHistory,sUserID,sPWD);
        // The caller's element is always overwritten when the array exists. For example, an input
        // element that is null and a slot left at 0 gives back null. A nonzero slot gives back a
        // new proxy, even if it is the same handle that went in.
        if(oReqProProProj!=null)
          oReqProProProj[0] = nativeOReqProProProj[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOReqProProProj[0]);
        // Released only after the write-back, so the converted handle stays in the frame for the
        // whole native call.
        com_proxy_locals.release();
        return 
            result;
    }

    public String GetDocInfoForReports
    (
        Object[] oReqProProProj,
        String sRQSFile,
        String sDocKeys,
        boolean bHistory,
        boolean bIncludeReqs,
        Object sUserID,
        Object sPWD
    )
        throws IOException
    {
        // Same in/out marshalling as GetViewReqs, here for document report data.
        ComProxyLocalFrame
          com_proxy_locals = new ComProxyLocalFrame();

        long[] 
          nativeOReqProProProj = null;
        if(oReqProProProj!=null)
        {
            nativeOReqProProProj = new long[1];
            if(oReqProProProj[0]!=null)
              nativeOReqProProProj[0] = com_proxy_locals.nativeObject(oReqProProProj[0],null);
        }
        // sDocKeys is a single string, so the format for several keys is set by the native side.
        String 
          result = _IPOSJNI.GetDocInfoForReports(this.native_object,nativeOReqProProProj,sRQSFile,sDocKeys,bHistory,bIncludeReqs,sUserID,sPWD);
        if(oReqProProProj!=null)
          oReqProProProj[0] = nativeOReqProProProj[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOReqProProProj[0]);
        com_proxy_locals.release();
        return 
            result;
    }

    public String GetPkgInfoForReports
    (
        Object[] oReqProProProj,
        String sRQSFile,
        String sPkgKeys,
        boolean bInclDocs,
        boolean bInclViews,
        boolean bInclReqs,
        boolean bTraces,
        boolean bHistory,
        Object sUserID,
        Object sPWD
    )
        throws IOException
    {
        // Same in/out marshalling as GetViewReqs, with five include flags forwarded in declared
        // order.
        ComProxyLocalFrame
          com_proxy_locals = new ComProxyLocalFrame();

        long[] 
          nativeOReqProProProj = null;
        if(oReqProProProj!=null)
        {
            nativeOReqProProProj = new long[1];
            if(oReqProProProj[0]!=null)
              nativeOReqProProProj[0] = com_proxy_locals.nativeObject(oReqProProProj[0],null);
        }
        String 
          result = _IPOSJNI.GetPkgInfoForReports(this.native_object,nativeOReqProProProj,sRQSFile,sPkgKeys,bInclDocs,bInclViews,bInclReqs,bTraces,bHistory,sUserID,sPWD);
        if(oReqProProProj!=null)
          oReqProProProj[0] = nativeOReqProProProj[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOReqProProProj[0]);
        com_proxy_locals.release();
        return 
            result;
    }

    public String GetDetailedProjInfo
    (
        Object[] oReqProProProj,
        String sRQSFile,
        boolean bHistory,
        Object sUserID,
        Object sPWD
    )
        throws IOException
    {
        // Same in/out marshalling as GetViewReqs, for detailed project information.
        ComProxyLocalFrame
          com_proxy_locals = new ComProxyLocalFrame();

        long[] 
          nativeOReqProProProj = null;
        if(oReqProProProj!=null)
        {
            nativeOReqProProProj = new long[1];
            if(oReqProProProj[0]!=null)
              nativeOReqProProProj[0] = com_proxy_locals.nativeObject(oReqProProProj[0],null);
        }
        String 
          result = _IPOSJNI.GetDetailedProjInfo(this.native_object,nativeOReqProProProj,sRQSFile,bHistory,sUserID,sPWD);
        if(oReqProProProj!=null)
          oReqProProProj[0] = nativeOReqProProProj[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOReqProProProj[0]);
        com_proxy_locals.release();
        return 
            result;
    }

    public String GetProjectStructure
    (
        Object[] oReqProProProj,
        String sRQSFile,
        Object sUserID,
        Object sPWD
    )
        throws IOException
    {
        // Same in/out marshalling as GetViewReqs, taking only the file and the credentials.
        ComProxyLocalFrame
          com_proxy_locals = new ComProxyLocalFrame();

        long[] 
          nativeOReqProProProj = null;
        if(oReqProProProj!=null)
        {
            nativeOReqProProProj = new long[1];
            if(oReqProProProj[0]!=null)
              nativeOReqProProProj[0] = com_proxy_locals.nativeObject(oReqProProProj[0],null);
        }
        String 
          result = _IPOSJNI.GetProjectStructure(this.native_object,nativeOReqProProProj,sRQSFile,sUserID,sPWD);
        if(oReqProProProj!=null)
          oReqProProProj[0] = nativeOReqProProProj[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOReqProProProj[0]);
        com_proxy_locals.release();
        return 
            result;
    }

    public String GetProjectSecurity
    (
        Object[] oReqProProProj,
        String sRQSFile,
        Object sUserID,
        Object sPWD
    )
        throws IOException
    {
        // Same in/out marshalling as GetProjectStructure, but sent to the security entry point.
        ComProxyLocalFrame
          com_proxy_locals = new ComProxyLocalFrame();

        long[] 
          nativeOReqProProProj = null;
        if(oReqProProProj!=null)
        {
            nativeOReqProProProj = new long[1];
            if(oReqProProProj[0]!=null)
              nativeOReqProProProj[0] = com_proxy_locals.nativeObject(oReqProProProj[0],null);
        }
        String 
          result = _IPOSJNI.GetProjectSecurity(this.native_object,nativeOReqProProProj,sRQSFile,sUserID,sPWD);
        if(oReqProProProj!=null)
          oReqProProProj[0] = nativeOReqProProProj[0] == 0 ? null : new MultithreadedComObjectProxy(nativeOReqProProProj[0]);
        com_proxy_locals.release();
        return 
            result;
    }

    public String searchPackageElements
    (
        String sBaseProjGUID,
        int eElementType,
        String sName
    )
        throws IOException
    {
        // The search name is forwarded as is; matching rules belong to the native side.
        String 
          result = _IPOSJNI.searchPackageElements(this.native_object,sBaseProjGUID,eElementType,sName);
        return 
            result;
    }

    public Object createObj
    (
        String sProgID,
        String sServer,
        String sServiceName
    )
        throws IOException
    {
        // The native side creates the object from the ProgID and optional server and service
        // names; a zero pointer becomes null.
        long 
          nativeResult = _IPOSJNI.createObj(this.native_object,sProgID,sServer,sServiceName);
        return 
            nativeResult == 0 ? null : new MultithreadedComObjectProxy(nativeResult);
    }

    public String getNameOf_ReqRelDirectionEnum
    (
        int eReqRelDir
    )
        throws IOException
    {
        // Turns a numeric direction value into its name on the native side; no range check is done
        // here.
        String 
          result = _IPOSJNI.getNameOf_ReqRelDirectionEnum(this.native_object,eReqRelDir);
        return 
            result;
    }

    public String getNameOf_ReqLocationEnum
    (
        int eReqLoc
    )
        throws IOException
    {
        // Same number-to-name lookup, for location values.
        String 
          result = _IPOSJNI.getNameOf_ReqLocationEnum(this.native_object,eReqLoc);
        return 
            result;
    }

    public String getNameOf_ProjLocationEnum
    (
        int eProjLoc
    )
        throws IOException
    {
        // Same number-to-name lookup, for project location values.
        String 
          result = _IPOSJNI.getNameOf_ProjLocationEnum(this.native_object,eProjLoc);
        return 
            result;
    }

    public String getNameOf_ViewTypeEnum
    (
        int eViewType
    )
        throws IOException
    {
        // Same number-to-name lookup, for view type values.
        String 
          result = _IPOSJNI.getNameOf_ViewTypeEnum(this.native_object,eViewType);
        return 
            result;
    }

    public String getNameOf_FlagEnum
    (
        int eFlag
    )
        throws IOException
    {
        // Same number-to-name lookup, for a single flag value.
        String 
          result = _IPOSJNI.getNameOf_FlagEnum(this.native_object,eFlag);
        return 
            result;
    }

    public String IClassInfo_getName ()
        throws IOException
    {
        // The IClassInfo_ accessors each read one string property of the native object, with no
        // caching.
        String 
          result = _IPOSJNI.IClassInfo_getName(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getDescription ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getDescription(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getVersion ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getVersion(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getPath ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getPath(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getFilename ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getFilename(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getComment ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getComment(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getMachineName ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getMachineName(this.native_object);
        return 
            result;
    }

    public String IClassInfo_getUserName ()
        throws IOException
    {
        String 
          result = _IPOSJNI.IClassInfo_getUserName(this.native_object);
        return 
            result;
    }

    public Object IClassInfo_getTime
    (
        boolean bUseGMT
    )
        throws IOException
    {
        // Never reaches native code: every call throws, so callers must use IClassInfo_getLongTime
        // instead.
        throw new IOException("_IPOS.IClassInfo_getTime method is not supported");
    }

    public double IClassInfo_getLongTime
    (
        boolean bUseGMT
    )
        throws IOException
    {
        // The time comes back as a double, and bUseGMT picks GMT or local time on the native side.
        double 
          result = _IPOSJNI.IClassInfo_getLongTime(this.native_object,bUseGMT);
        return 
            result;
    }

    public int IClassInfo_getTimeZoneBias ()
        throws IOException
    {
        // Returns the bias as an int, exactly as the native side reports it.
        int 
          result = _IPOSJNI.IClassInfo_getTimeZoneBias(this.native_object);
        return 
            result;
    }

    public String htmlToText
    (
        String sCOnvertString
    )
        throws IOException
    {
        // Conversion is done entirely by the native object; the input string is passed through
        // unchanged.
        String 
          result = _IPOSJNI.htmlToText(this.native_object,sCOnvertString);
        return 
            result;
    }

}

/*
 * Serves browsing and report data over requirement projects. It starts, stops and returns an RPX
 * object, and returns package, view, matrix, document and project data as strings. It also turns
 * enum constants into names and toggles event logging and raising. All eleven _IClassInfo getters
 * are repeated here under an IClassInfo_ prefix, so that information is reachable from this one
 * interface. Any call, including plain getters, can throw IOException.
 */
package com.bravoria.reqweb.ipos;

import com.bravoria.reqpro.rpx._Application;

public interface _IPOS
{
    static final Class BRIDGECLASS = RqIPOSBridgeObjectProxy.class;

    /**
     * The view key is an int in the getViewKey/setViewKey pair, but getViewPropertiesData takes it
     * as a String, so a caller holding the int must convert it for that call.
     */
    int getViewKey()
        throws java.io.IOException;

    String searchPackageElements(String szPackageKey_0__, int nDepth_1__, String szQuery_2__)
        throws java.io.IOException;

    /**
     * Each getNameOf_ method maps an int constant of one enum to its name; there are five,
     * covering flag, view type, project location, requirement location and relation direction.
     */
    String getNameOf_FlagEnum(int nConstantValue_0__)
        throws java.io.IOException;

    /**
     * getPackageData, getFullPackageData and getPackageExplorerDataForReports all take the same
     * key, depth and flags triple and return a String.
     */
    String getPackageData(String szPackageKey_0__, int nDepth_1__, int nFlags_2__)
        throws java.io.IOException;

    void setDepthLevelForTraceView(String szDepthLevel_0__)
        throws java.io.IOException;

    /**
     * startRPX, stopRPX and getRPX deal in untyped Objects, whereas getRPXApplication returns the
     * typed rpx _Application.
     */
    Object startRPX()
        throws java.io.IOException;

    /**
     * The six report calls share a shape: an Object[] selection first, a String szExtFormat
     * second, and two Object parameters last. Those report calls are GetViewReqs,
     * GetPkgInfoForReports, GetDocInfoForReports, GetProjectSecurity, GetDetailedProjInfo and
     * GetProjectStructure.
     */
    String GetViewReqs(Object[] oViews_0__, String szExtFormat_1__, String szAttrs_2__, boolean szDoc_3__, boolean szOptions_4__, Object nUserName_5__, Object nTypeof_6__)
        throws java.io.IOException;

    Object createObj(String szRPX_0__, String szSubKey_1__, String szValue_2__)
        throws java.io.IOException;

    _Application getRPXApplication()
        throws java.io.IOException;

    boolean getEventLogEnabled()
        throws java.io.IOException;

    String getNameOf_ViewTypeEnum(int nConstantValue_0__)
        throws java.io.IOException;

    String getFullPackageData(String szPackageKey_0__, int nDepth_1__, int nFlags_2__)
        throws java.io.IOException;

    String GetPkgInfoForReports(Object[] oPackage_0__, String szExtFormat_1__, String szAttrs_2__, boolean szDoc_3__, boolean szReq_4__, boolean nUserName_5__, boolean szOptions_6__, boolean rgbRESTful_7__, Object nUserName2_8__, Object nTypeof_9__)
        throws java.io.IOException;

    /**
     * setEventLogEnabled and setEventRaiseEnabled return an Object rather than void; their getters
     * return boolean.
     */
    Object setEventLogEnabled(boolean nDepthLevel_0__)
        throws java.io.IOException;

    String GetDocInfoForReports(Object[] oDocs_0__, String szExtFormat_1__, String szAttrs_2__, boolean rgbRESTful_3__, boolean rgbRESTful2_4__, Object nUserName_5__, Object nTypeof_6__)
        throws java.io.IOException;

    Object getRPX()
        throws java.io.IOException;

    String GetProjectSecurity(Object[] oProjects_0__, String szExtFormat_1__, Object nUserName_2__, Object nTypeof_3__)
        throws java.io.IOException;

    String IClassInfo_getName()
        throws java.io.IOException;

    Object stopRPX()
        throws java.io.IOException;

    String getNameOf_ProjLocationEnum(int nConstantValue_0__)
        throws java.io.IOException;

    String getNameOf_ReqLocationEnum(int nConstantValue_0__)
        throws java.io.IOException;

    String IClassInfo_getVersion()
        throws java.io.IOException;

    String IClassInfo_getFilename()
        throws java.io.IOException;

    /**
     * szAttrs_4__ is the only array among these seven arguments, so it is the one slot the callee
     * can fill.
     */
    Object getViewKeys(String szViewName_0__, int szAttrDefs_1__, String szQuery_2__, String szGroup_3__, String[] szAttrs_4__, int rgnViewZCardinality_5__, int nFlags_6__)
        throws java.io.IOException;

    double IClassInfo_getLongTime(boolean rgbLocalTime_0__)
        throws java.io.IOException;

    String IClassInfo_getDescription()
        throws java.io.IOException;

    String getViewData(Object oViewData_0__, String szXmlData_1__, int szExtFormat_2__, String szAttrDefs_3__, String szAttrs_4__, String szQuery_5__, int ecpFlags_6__)
        throws java.io.IOException;

    boolean getEventRaiseEnabled()
        throws java.io.IOException;

    /**
     * The trace tree threshold is passed as an int array, while setDepthLevelForTraceView takes
     * its depth as a String.
     */
    void setTraceTreeThreshold(int[] nTraceTreeThreshold_0__)
        throws java.io.IOException;

    void setViewKey(int nViewKey_0__)
        throws java.io.IOException;

    /**
     * Rows and columns each get their own view data object, query and attribute, and a single
     * flags int governs both.
     */
    String getMatrixViewData(Object oRowViewData_0__, Object oColumnViewData_1__, String szRowQuery_2__, String szColumnQuery_3__, String szRowAttr_4__, String szColumnAttr_5__, int nFlags2_6__)
        throws java.io.IOException;

    Object setEventRaiseEnabled(boolean rgbEnabled_0__)
        throws java.io.IOException;

    String getViewPropertiesData(String szViewKey_0__)
        throws java.io.IOException;

    String getPackageExplorerDataForReports(String szPackageKey_0__, int nDepth_1__, int nFlags_2__)
        throws java.io.IOException;

    String GetDetailedProjInfo(Object[] oProjects_0__, String szExtFormat_1__, boolean rgbDetails_2__, Object nUserName_3__, Object nTypeof_4__)
        throws java.io.IOException;

    String GetProjectStructure(Object[] oProjects_0__, String szExtFormat_1__, Object nUserName_2__, Object nTypeof_3__)
        throws java.io.IOException;

    String getNameOf_ReqRelDirectionEnum(int nConstantValue_0__)
        throws java.io.IOException;

    String IClassInfo_getPath()
        throws java.io.IOException;

    String IClassInfo_getComment()
        throws java.io.IOException;

    String IClassInfo_getMachineName()
        throws java.io.IOException;

    String IClassInfo_getUserName()
        throws java.io.IOException;

    Object IClassInfo_getTime(boolean rgbLocalTime_0__)
        throws java.io.IOException;

    int IClassInfo_getTimeZoneBias()
        throws java.io.IOException;

    String htmlToText(String szHtml_0__)
        throws java.io.IOException;

    /**
     * IID holds this interface's identifier in GUID text form.
     */
    public static final String IID = "4B49FA33-98CB-4CFC-8495-7BFB8D046091";
}

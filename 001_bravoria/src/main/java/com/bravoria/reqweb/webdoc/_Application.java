/*
 * Manages requirement documents edited in a word processor. It creates and locks the editor,
 * creates documents and bookmarked requirements, and finds created, modified, renamed and deleted
 * requirements. It also moves documents between online and offline states using keys, macros and
 * temp folders. Other calls read and write registry values, build HTML output and report on
 * bringing documents back online. Changes are exposed both as dictionaries and as untyped arrays,
 * and any call may throw IOException.
 */
package com.bravoria.reqweb.webdoc;

import com.bravoria.reqpro.rpx._DocType;
import com.bravoria.reqpro.rpx._Document;
import com.bravoria.reqpro.rpx._Package;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._Requirements;
import com.bravoria.reqpro.rpx._iPackage;
import com.bravoria.reqweb.vba._Collection;

public interface _Application
{
    static final Class BRIDGECLASS = RqWebDocBridgeObjectProxy.class;

    /**
     * The editor object is read and replaced as an untyped Object, so callers must cast it
     * themselves.
     */
    Object getM_oWord()
        throws java.io.IOException;

    void setM_oWordByRef(Object rgoWord_0__)
        throws java.io.IOException;

    /**
     * These four calls describe the implementing class itself: its name, numeric id, version and
     * description.
     */
    String getClassName()
        throws java.io.IOException;

    int getClassID()
        throws java.io.IOException;

    String getClassVersion()
        throws java.io.IOException;

    String getClassDescription()
        throws java.io.IOException;

    void BindInit(Object rgoBinding_0__)
        throws java.io.IOException;

    /**
     * The starting requirement arrives in an Object[], so the callee can hand back a different
     * element in that slot.
     */
    Object DeleteRequirements(_Document oRequirementBMNames_0__, Object[] oStartReq_1__)
        throws java.io.IOException;

    boolean IsParentReqsDeleted()
        throws java.io.IOException;

    _Requirements GetPendingDBChanges(_Document oDoc_0__)
        throws java.io.IOException;

    /**
     * These no-argument array getters take no document. What they return therefore depends on
     * state held by the implementing object, not on anything passed in.
     */
    Object[] GetNewReqNewBookMarks()
        throws java.io.IOException;

    Object[] GetNewReqOldBookMarks()
        throws java.io.IOException;

    Object[] GetModReqTags()
        throws java.io.IOException;

    /**
     * szOpeningUser_1__ is an array so that the name of the user holding the file can be passed
     * back.
     */
    boolean isFileOpenedExternal(String szDocFile_0__, String[] szOpeningUser_1__)
        throws java.io.IOException;

    com.bravoria.reqweb.vba._Collection getReqsMissingNameBMs()
        throws java.io.IOException;

    Object[] GetNewReqsKeys()
        throws java.io.IOException;

    String GetReqProInstallDirectory()
        throws java.io.IOException;

    void ImportDocAndApplyTemplate(String szPath_0__, _DocType oProjType_1__, String szTemplate_2__, boolean szAttr_3__)
        throws java.io.IOException;

    boolean isNewReqCreated(_Document[] oOdsDoc_0__, Object[] oPkgParents_1__)
        throws java.io.IOException;

    Object[] GetNameModReqTags()
        throws java.io.IOException;

    String GetTempFolder()
        throws java.io.IOException;

    boolean setDocToReadOrWrite(String szPath_0__, boolean rgnIsReadOnly_1__)
        throws java.io.IOException;

    /**
     * The registry setter takes a root key number plus path, subkey and value strings, and returns
     * a boolean.
     */
    boolean SetRegistryValue(int nROOTKEY_0__, String szPath_1__, String szSubKey_2__, String szValue_3__)
        throws java.io.IOException;

    /**
     * The count comes back as a short, whose range is -32768 to 32767.
     */
    short ArraySize(Object[] oArray_0__)
        throws java.io.IOException;

    boolean UnlockWord(String szPath_0__)
        throws java.io.IOException;

    /**
     * The three remove-macro calls take a VB project object, while the two copy-macro calls take a
     * temp folder path.
     */
    boolean removeAutoMacros(Object oVBProj_0__)
        throws java.io.IOException;

    /**
     * szErrorLog_2__ gives the callee a slot for an error text beside the boolean result.
     */
    boolean copyDocFile(String szFromFile_0__, String szToFile_1__, String[] szErrorLog_2__)
        throws java.io.IOException;

    /**
     * Both isReq checks return a boolean and pass the new name or text back through a
     * one-slot-style array argument.
     */
    boolean isReqNameModified(_Requirement oReq_0__, Object oRawDoc_1__, String[] szNewName_2__)
        throws java.io.IOException;

    boolean SetAltTemplateDir(String[] szNewTemplatePath_0__)
        throws java.io.IOException;

    /**
     * The value is read into szValue_4__, with rgnVarTypeof_2__ stating its type; the boolean is
     * returned separately.
     */
    boolean GetRegistryValue(int nROOTKEY_0__, String szPath_1__, int rgnVarTypeof_2__, String szSubKey_3__, Object[] szValue_4__)
        throws java.io.IOException;

    boolean isReqModified(_Requirement oReq_0__, Object oRawDoc_1__, String[] szNewText_2__)
        throws java.io.IOException;

    boolean isLastCharTabelBoundaryOrReqPostfix(Object oRangeColumn_0__)
        throws java.io.IOException;

    void CopyFileForOffline(String szFile_0__, String szTempFolder_1__)
        throws java.io.IOException;

    Object[] GetNameModReqNames()
        throws java.io.IOException;

    Object[] GetModReqTexts()
        throws java.io.IOException;

    Object[] GetDelReqTags()
        throws java.io.IOException;

    com.bravoria.reqweb.scrrun.IDictionary getReqsDeleted()
        throws java.io.IOException;

    Object RecreateBookMark(Object oRange_0__, _Document oRawDoc_1__, Object[] oCurReq_2__)
        throws java.io.IOException;

    /**
     * setOfflineKey, verifyOfflineKey and removeOfflineKey handle the key tied to a document's
     * offline state; only removal takes its options as an Object[].
     */
    boolean setOfflineKey(String szTempFolder_0__, String szFolder_1__, Object oFile_2__)
        throws java.io.IOException;

    Object[] GetNewReqTags()
        throws java.io.IOException;

    com.bravoria.reqweb.scrrun.IDictionary getReqsCreated()
        throws java.io.IOException;

    com.bravoria.reqweb.scrrun.IDictionary getReqsModified()
        throws java.io.IOException;

    boolean isFileValid(String szFilename_0__)
        throws java.io.IOException;

    boolean LockWord(String szPath_0__)
        throws java.io.IOException;

    boolean CreateWord()
        throws java.io.IOException;

    Object[] GetNewReqTexts()
        throws java.io.IOException;

    void setChildReqsDelOption(int nChildReqsDelOption_0__)
        throws java.io.IOException;

    String getFormDateTime(String szFormat_0__, String szLocale_1__)
        throws java.io.IOException;

    boolean removeOfflineKey(Object[] rgnKeyoption_0__)
        throws java.io.IOException;

    /**
     * The bring-online calls are getBringOnlineReport, processBringOnline,
     * revertProcessBringOnline, prepareForProcessBringOnline, setBringOnlineDesc and
     * releaseGetBringOnlineReportData. Between them they cover the step of returning offline
     * documents to the project.
     */
    Object releaseGetBringOnlineReportData()
        throws java.io.IOException;

    boolean getBringOnlineReport(_Document rgoDoc_0__, String szFullFilename_1__)
        throws java.io.IOException;

    Object revertProcessBringOnline(_Document[] oSelectedDocs_0__)
        throws java.io.IOException;

    boolean doesDocHasReqBookMarks(String szDocFile_0__)
        throws java.io.IOException;

    boolean copyOnlineMacros(String szTempFolder_0__)
        throws java.io.IOException;

    /**
     * Builds a bookmark name from a requirement ID alone, so equal IDs give equal names.
     */
    String GenerateBookmarkName(int nRequirementID_0__)
        throws java.io.IOException;

    boolean SyncDBPending(_Document oOODoc_0__)
        throws java.io.IOException;

    boolean processBringOnline(_Document rgoDoc_0__, String szFullFilename_1__)
        throws java.io.IOException;

    String buildDocVersionReason(_Document[] oSelectedDocs_0__)
        throws java.io.IOException;

    String GetAltTemplateDir()
        throws java.io.IOException;

    com.bravoria.reqweb.scrrun.IDictionary getReqsNameModified()
        throws java.io.IOException;

    Object BuildChildBMNames(_Collection[] oDoc_0__, _Requirement oNewReq_1__)
        throws java.io.IOException;

    /**
     * deletReqBookMarks and doesDocHasReqBookMarks both take only a document file path.
     */
    boolean deletReqBookMarks(String szDocFile_0__)
        throws java.io.IOException;

    /**
     * prepareOfflineDoc and prepareDocEditOnline take the same source folder, report folder and
     * version string; the online form adds a temp folder.
     */
    boolean prepareOfflineDoc(_Document oSrcDoc_0__, String szSrcFolder_1__, String szRptFolder_2__, String szVersionString_3__)
        throws java.io.IOException;

    boolean verifyOfflineKey(_Document oDoc_0__, String szTempFolder_1__)
        throws java.io.IOException;

    boolean removeOnlineMacros(Object oVBProj_0__)
        throws java.io.IOException;

    void setBringOnlineDesc(String szValue_0__)
        throws java.io.IOException;

    boolean copyOfflineMacros(String szTempFolder_0__)
        throws java.io.IOException;

    boolean prepareForProcessBringOnline(_Document[] oAllOnlineDocs_0__, String szOnlineRemindDocs_1__)
        throws java.io.IOException;

    boolean IsBound()
        throws java.io.IOException;

    boolean IsSecure()
        throws java.io.IOException;

    /**
     * GenerateHTMLDoc and GenerateDocHtmlResources take identical arguments, and
     * IsHTMLDocUpdateRequired checks a path against a date object.
     */
    void GenerateHTMLDoc(_Document oDoc_0__, String szPath_1__, String szTempFolder_2__, String szVersionString_3__)
        throws java.io.IOException;

    void GenerateDocHtmlResources(_Document oDoc_0__, String szPath_1__, String szTempFolder_2__, String szVersionString_3__)
        throws java.io.IOException;

    boolean IsHTMLDocUpdateRequired(String szPath_0__, Object oDate_1__)
        throws java.io.IOException;

    void createTempPath(String szPath_0__)
        throws java.io.IOException;

    boolean removeOfflineMacros(Object oVBProj_0__)
        throws java.io.IOException;

    /**
     * oCurReq_3__ is an array, so the callee can hand back the current requirement.
     */
    boolean CreateRequirement(int nRequirementID_0__, Object oRange_1__, _Document oDoc_2__, Object[] oCurReq_3__)
        throws java.io.IOException;

    boolean CreateNewDocument(String szPath_0__, _DocType oDocType_1__)
        throws java.io.IOException;

    boolean prepareDocEditOnline(_Document oDoc_0__, String szSrcFolder_1__, String szRptFolder_2__, String szVersionString_3__, String szTempFolder_4__)
        throws java.io.IOException;

    /**
     * Turns an _iPackage, passed in an array, into a typed _Package.
     */
    _Package GetPackageFromIPackage(_iPackage[] oIPackage_0__)
        throws java.io.IOException;

    public static final String IID = "358B7A80-3DB7-4FCE-8E8E-4B10CB67D80C";
}

/*
 * Declares the natives of the web-document application object, each taking that object's native
 * pointer first. Word and ReqPro objects such as a_Document, oRPXDoc, oBookmark and oRange cross
 * as long handles, while long[] and String[] parameters are arrays the native side can write
 * handles or text back into. Most results are booleans, lists come back as Object[], and some
 * object results as long handles.
 */
package com.bravoria.reqweb.webdoc;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _ApplicationJNI {
  /**
   * Returns a handle in the same long form that setM_oWordByRef takes, so a value read here can be
   * set back.
   */
  public static native long getM_oWord(long nativeObject) throws IOException;

  public static native void setM_oWordByRef(long nativeObject, long object) throws IOException;

  public static native String getClassName(long nativeObject) throws IOException;

  public static native String getClassVersion(long nativeObject) throws IOException;

  public static native String getClassDescription(long nativeObject) throws IOException;

  public static native int getClassID(long nativeObject) throws IOException;

  /**
   * The session crosses as a plain Java Object rather than a long handle.
   */
  public static native void BindInit(long nativeObject, Object a_oExternSession) throws IOException;

  public static native boolean IsBound(long nativeObject) throws IOException;

  public static native boolean IsSecure(long nativeObject) throws IOException;

  /**
   * Same five arguments as GenerateDocHtmlResources: the document as a handle, then three Strings.
   */
  public static native void GenerateHTMLDoc(long nativeObject, long a_Document, String WebIISDir, String htmlTempDir, String reqBaseURL) throws IOException;

  public static native void GenerateDocHtmlResources(long nativeObject, long a_Document, String WebIISDir, String htmlTempDir, String reqBaseURL) throws IOException;

  /**
   * The String file comes before the document handle here, the reverse of GenerateHTMLDoc;
   * swapping them does not compile since one is a String and the other a long.
   */
  public static native boolean IsHTMLDocUpdateRequired(long nativeObject, String strHTMLFile, long a_Document) throws IOException;

  public static native boolean CreateWord(long nativeObject) throws IOException;

  public static native boolean isFileValid(long nativeObject, String strDoc) throws IOException;

  public static native void createTempPath(long nativeObject, String strFullPath) throws IOException;

  /**
   * LockWord and UnlockWord take the same strFullPath String and both return a boolean.
   */
  public static native boolean LockWord(long nativeObject, String strFullPath) throws IOException;

  public static native boolean UnlockWord(long nativeObject, String strFullPath) throws IOException;

  /**
   * arrFiles is a String array, so the native side can fill it as well as read it.
   */
  public static native boolean copyDocFile(long nativeObject, String strFullPath, String strTempHTMLFolder, String[] arrFiles) throws IOException;

  public static native boolean SetAltTemplateDir(long nativeObject, String[] strTemplateDir) throws IOException;

  /**
   * Four inputs besides the pointer: an int hive code and three Strings.
   */
  public static native boolean SetRegistryValue(long nativeObject, int iRegistryHive, String sValueName, String sValue, String sData) throws IOException;

  public static native boolean setDocToReadOrWrite(long nativeObject, String strFullPath, boolean bReadOnly) throws IOException;

  /**
   * strUserName is a String array, so a name can come back through it beside the boolean result.
   */
  public static native boolean isFileOpenedExternal(long nativeObject, String strFullPath, String[] strUserName) throws IOException;

  /**
   * Date and time go in as separate Strings here and in setOfflineKey, which also takes a Word
   * document as a handle.
   */
  public static native boolean prepareOfflineDoc(long nativeObject, long oRPXDoc, String strTempHTMLFolder, String strDate, String strTime) throws IOException;

  public static native void CopyFileForOffline(long nativeObject, String strSourceFile, String strTargetFile) throws IOException;

  public static native boolean setOfflineKey(long nativeObject, String VBADate, String VBATime, long oWordDoc) throws IOException;

  public static native boolean copyOfflineMacros(long nativeObject, String strFullPath) throws IOException;

  public static native boolean copyOnlineMacros(long nativeObject, String strTargetDocPath) throws IOException;

  public static native boolean verifyOfflineKey(long nativeObject, long oRPXDoc, String strOfflineDocPath) throws IOException;

  public static native String getFormDateTime(long nativeObject, String FormDate, String FormTime) throws IOException;

  public static native boolean getBringOnlineReport(long nativeObject, long oRPXDoc, String SendOfflineReport) throws IOException;

  /**
   * Both parameters are long arrays, so the native side can replace the handles the caller passed
   * in.
   */
  public static native boolean isNewReqCreated(long nativeObject, long[] long_array_oRPXDoc, long[] long_array_oWordDoc) throws IOException;

  /**
   * isReqModified and isReqNameModified share one signature: a requirement and a bookmark as
   * handles and a String array through which new text can come back.
   */
  public static native boolean isReqModified(long nativeObject, long oRPXReq, long oOldBookMark, String[] strNewBookMarkText) throws IOException;

  public static native boolean isReqNameModified(long nativeObject, long oRPXReq, long oOldBookMark, String[] strNewBookMarkText) throws IOException;

  public static native long getReqsModified(long nativeObject) throws IOException;

  /**
   * This and the other Get calls down to GetDelReqTags take nothing beyond the pointer and return
   * an Object[].
   */
  public static native Object[] GetModReqTags(long nativeObject) throws IOException;

  public static native Object[] GetNewReqTexts(long nativeObject) throws IOException;

  public static native Object[] GetNewReqTags(long nativeObject) throws IOException;

  public static native Object[] GetNewReqOldBookMarks(long nativeObject) throws IOException;

  public static native Object[] GetNewReqNewBookMarks(long nativeObject) throws IOException;

  public static native Object[] GetNewReqsKeys(long nativeObject) throws IOException;

  public static native Object[] GetNameModReqTags(long nativeObject) throws IOException;

  public static native Object[] GetNameModReqNames(long nativeObject) throws IOException;

  public static native Object[] GetModReqTexts(long nativeObject) throws IOException;

  public static native Object[] GetDelReqTags(long nativeObject) throws IOException;

  public static native long getReqsDeleted(long nativeObject) throws IOException;

  public static native long getReqsCreated(long nativeObject) throws IOException;

  public static native long getReqsNameModified(long nativeObject) throws IOException;

  public static native long getReqsMissingNameBMs(long nativeObject) throws IOException;

  public static native boolean IsParentReqsDeleted(long nativeObject) throws IOException;

  public static native void setBringOnlineDesc(long nativeObject, String Desc) throws IOException;

  public static native void setChildReqsDelOption(long nativeObject, int nDelOption) throws IOException;

  /**
   * Takes the document as a plain long, while prepareForProcessBringOnline,
   * revertProcessBringOnline and buildDocVersionReason take it as a long array the native side can
   * write back into.
   */
  public static native boolean processBringOnline(long nativeObject, long oRPXDoc, String strOfflineDocPath) throws IOException;

  public static native String buildDocVersionReason(long nativeObject, long[] long_array_oRPXDoc) throws IOException;

  public static native Object revertProcessBringOnline(long nativeObject, long[] long_array_oRPXDoc) throws IOException;

  public static native boolean prepareForProcessBringOnline(long nativeObject, long[] long_array_oRPXDoc, String strOfflineDocPath) throws IOException;

  public static native boolean removeOfflineKey(long nativeObject, long[] long_array_oWordDoc) throws IOException;

  /**
   * This and the two remove calls after it take the document as a plain Object, not a long handle
   * as most document parameters here.
   */
  public static native boolean removeOfflineMacros(long nativeObject, Object oRPXDoc) throws IOException;

  public static native boolean removeOnlineMacros(long nativeObject, Object oRPXDoc) throws IOException;

  public static native boolean removeAutoMacros(long nativeObject, Object oRPXDoc) throws IOException;

  /**
   * Returns a plain Object rather than a handle, while the Word document crosses in a long array.
   */
  public static native Object DeleteRequirements(long nativeObject, long oRPXDoc, long[] long_array_oWordDoc) throws IOException;

  public static native Object BuildChildBMNames(long nativeObject, long[] long_array_oNamesColl, long oParentReq) throws IOException;

  /**
   * a_Deep is an int passed with two handles and a Word-document array, and the result is a
   * boolean.
   */
  public static native boolean CreateRequirement(long nativeObject, int a_Deep, long oBookmark, long oRPXDoc, long[] long_array_oWordDoc) throws IOException;

  /**
   * Takes the same bookmark, document and Word-document array as CreateRequirement but returns a
   * long handle instead of a boolean.
   */
  public static native long RecreateBookMark(long nativeObject, long oBookmark, long oRPXDoc, long[] long_array_oWordDoc) throws IOException;

  public static native boolean isLastCharTabelBoundaryOrReqPostfix(long nativeObject, long oRange) throws IOException;

  public static native String GenerateBookmarkName(long nativeObject, int DocBookMarkKey) throws IOException;

  public static native long GetPendingDBChanges(long nativeObject, long oRPXDoc) throws IOException;

  public static native boolean SyncDBPending(long nativeObject, long oRPXDoc) throws IOException;

  public static native void ImportDocAndApplyTemplate(long nativeObject, String strTempDoc, long oDocType, String strOrigDoc, boolean ConvertExp) throws IOException;

  public static native boolean doesDocHasReqBookMarks(long nativeObject, String strBookmark) throws IOException;

  public static native boolean deletReqBookMarks(long nativeObject, String Path) throws IOException;

  public static native boolean CreateNewDocument(long nativeObject, String strFullPath, long oDocType) throws IOException;

  public static native String GetReqProInstallDirectory(long nativeObject) throws IOException;

  public static native String GetAltTemplateDir(long nativeObject) throws IOException;

  public static native Object releaseGetBringOnlineReportData(long nativeObject) throws IOException;

  /**
   * RegValue is an Object array, so the read value can come back through it; iRegValueSize is an
   * int passed with the key path and value name.
   */
  public static native boolean GetRegistryValue(long nativeObject, int iRegHive, String sKeyPath, int iRegValueSize, String SValuename, Object[] RegValue) throws IOException;

  public static native boolean prepareDocEditOnline(long nativeObject, long oDoc, String sDestDir, String sSessionID, String sBaseUrl, String sUserId) throws IOException;

  /**
   * The result is a short, so the largest size it can report is 32767.
   */
  public static native short ArraySize(long nativeObject, Object[] VArr) throws IOException;

  /**
   * The package goes in as a long array and the result comes back as a long handle.
   */
  public static native long GetPackageFromIPackage(long nativeObject, long[] long_array_oIPackage) throws IOException;

  public static native String GetTempFolder(long nativeObject) throws IOException;
}

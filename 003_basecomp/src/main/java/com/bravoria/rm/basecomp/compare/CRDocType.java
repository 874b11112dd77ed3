/*
 * Holds one document type's attributes for a baseline compare as a plain bean with no logic. The
 * GUID is a plain String, while every other attribute is a StringWithModFlag that carries its own
 * modification flag. A separate int flag describes the document type as a whole. Nothing is set by
 * the constructor, so every field stays null (or 0) until its setter is called.
 */
package com.bravoria.rm.basecomp.compare;

public class CRDocType {

	/**
	 * Unlike the other attributes, this carries no per-field modification flag.
	 */
	private String sGUID;
	private StringWithModFlag sName;
	private StringWithModFlag sDesc;
	private StringWithModFlag sFileExt;
	private StringWithModFlag sDefReqTypeNmae;
	private StringWithModFlag sTemplateName;
	private StringWithModFlag sTemplateDesc;
	private StringWithModFlag sTemplateFileName;
	private StringWithModFlag sTemplateHelpFile;
	/**
	 * Flag for the whole document type, independent of the flags inside each StringWithModFlag
	 * field.
	 */
	private int m_iModEnumFlag;
	
	
	public String getGUID() {
		return sGUID;
	}


	public void setGUID(String oGuid) {
		this.sGUID = oGuid;
	}


	public StringWithModFlag getName() {
		return sName;
	}


	/**
	 * Setters store the given reference as is, with no copy and no null check.
	 */
	public void setName(StringWithModFlag oName) {
		this.sName = oName;
	}


	public StringWithModFlag getDesc() {
		return sDesc;
	}


	public void setDesc(StringWithModFlag oDesc) {
		this.sDesc = oDesc;
	}


	public StringWithModFlag getFileExt() {
		return sFileExt;
	}


	public void setFileExt(StringWithModFlag oFileExt) {
		this.sFileExt = oFileExt;
	}


	public StringWithModFlag getDefReqTypeNmae() {
		return sDefReqTypeNmae;
	}


	public void setDefReqTypeNmae(StringWithModFlag oDefReqTypeNmae) {
		this.sDefReqTypeNmae = oDefReqTypeNmae;
	}


	public StringWithModFlag getTemplateName() {
		return sTemplateName;
	}


	public void setTemplateName(StringWithModFlag oTemplateName) {
		this.sTemplateName = oTemplateName;
	}


	public StringWithModFlag getTemplateDesc() {
		return sTemplateDesc;
	}


	public void setTemplateDesc(StringWithModFlag oTemplateDesc) {
		this.sTemplateDesc = oTemplateDesc;
	}


	public StringWithModFlag getTemplateFileName() {
		return sTemplateFileName;
	}


	public void setTemplateFileName(StringWithModFlag oTemplateFileName) {
		this.sTemplateFileName = oTemplateFileName;
	}


	public StringWithModFlag getTemplateHelpFile() {
		return sTemplateHelpFile;
	}


	public void setTemplateHelpFile(StringWithModFlag oTemplateHelpFile) {
		this.sTemplateHelpFile = oTemplateHelpFile;
	}


	public int getModEnumFlag() {
		return m_iModEnumFlag;
	}


	/**
	 * Any int is accepted; no range is enforced here.
	 */
	public void setModEnumFlag(int i) {
		this.m_iModEnumFlag = i;
	}

}

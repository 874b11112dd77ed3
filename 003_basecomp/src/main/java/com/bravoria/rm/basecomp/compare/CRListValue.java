package com.bravoria.rm.basecomp.compare;

/**
 * This class defines the data structure for a single list value
 * for RequisitePro projects.
 */

public class CRListValue {
	/**
	 * Unlike the other classes, the GUID here carries a modification flag. The UDF GUID is the
	 * plain string.
	 */
	private StringWithModFlag a_sGUID;
	private StringWithModFlag a_sLabel;
	private StringWithModFlag a_sItemText;
	private String a_sUDFGUID;
	/**
	 * Starts at 0 until set. It marks the list item as inserted or deleted.
	 */
	private int m_iModEnumFlag;
	
	
	/**
	 * Get the GUID.
	 * @return the GUID
	 */
	public StringWithModFlag getGUID() {
		return this.a_sGUID;
	}


	/**
	 * Get the Label.
	 * @return the Label
	 */
	public StringWithModFlag getLabel() {
		return this.a_sLabel;
	}


	/**
	 * Get the ItemText.
	 * @return the ItemText
	 */
	public StringWithModFlag getItemText() {
		return this.a_sItemText;
	}


	/**
	 * Get the UDFGUID.
	 * @return the UDFGUID
	 */
	public String getUDFGUID(){
		return this.a_sUDFGUID;
	}


	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return m_iModEnumFlag;
	}

	
	/**
	 * Set the GUID.
	 * @param sGUID - the GUID
	 */
	public void setGUID(StringWithModFlag sGUID) {
		this.a_sGUID = sGUID;
	}


	/**
	 * Set the string Label.
	 * @param oLabel - the StringWithModFlag Label
	 */
	public void setLabel(StringWithModFlag oLabel) {
		this.a_sLabel = oLabel;
	}


	/**
	 * Set the string ItemText.
	 * @param oItemText - the StringWithModFlag ItemText
	 */
	public void setItemText(StringWithModFlag oItemText) {
		this.a_sItemText = oItemText;
	}


	/**
	 * Set the UDFGUID.
	 * @param sGUID - the UDFGUID
	 */
	public void setUDFGUID(String sGUID) {
		this.a_sUDFGUID = sGUID;
	}

	/**
	 * Set the Modified enumeration flag.
	 * @param iFlag - enumerated modification flag
	 */
	public void setModEnumFlag(int iFlag){
		// The value is stored as given, with no range check.
		this.m_iModEnumFlag = iFlag;
	}


}

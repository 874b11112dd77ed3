package com.bravoria.rm.basecomp.compare;

/**
 * This class defines the data structure for a single field value
 * for RequisitePro projects.
 */

public class CRFieldValue {
	/**
	 * The GUID is a plain string and identifies the field value. The label, text and numeric value
	 * each carry their own modification flag.
	 */
	private java.lang.String a_sGUID;
	private StringWithModFlag a_sLabel;
	private StringWithModFlag a_sText;
	/**
	 * The number is kept as a string with a flag and is not parsed here.
	 */
	private StringWithModFlag a_sNumericValue;
	/**
	 * Starts at 0 until set. It marks the whole value as inserted or deleted.
	 */
	private int m_iModEnumFlag;
	
	
	/**
	 * Get the GUID.
	 * @return the GUID
	 */
	public java.lang.String getGUID() {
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
	 * Get the Text.
	 * @return the Text
	 */
	public StringWithModFlag getText() {
		return this.a_sText;
	}


	/**
	 * Get the NumericValue.
	 * @return the NumericValue
	 */
	public StringWithModFlag getNumericValue(){
		return this.a_sNumericValue;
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
	public void setGUID(java.lang.String sGUID) {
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
	 * Set the string Text.
	 * @param oText - the StringWithModFlag Text
	 */
	public void setText(StringWithModFlag oText) {
		this.a_sText = oText;
	}


	/**
	 * Set the string NumericValue.
	 * @param oNumericValue - the StringWithModFlag NumericValue
	 */
	public void setNumericValue(StringWithModFlag oNumericValue) {
		this.a_sNumericValue = oNumericValue;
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

/*
 * Holds one requirement type: a plain GUID string, settings such as name, prefix, color, style and
 * numbering wrapped in StringWithModFlag, an integer flag and its own list of attributes.
 * Instances order by GUID through compareTo, which lets CRProjectStructure sort its list and
 * binary-search it with a bare GUID string.
 */
package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;

public class CRReqType implements Comparable {
	private String sGUID;
	private StringWithModFlag sName;
	private StringWithModFlag sDesc;
	private StringWithModFlag sPrefix;
	private StringWithModFlag sColorName;
	private StringWithModFlag sColorCode;
	private StringWithModFlag sStyleName;
	private StringWithModFlag sStyleCode;
	private StringWithModFlag sMustContainText;
	private StringWithModFlag sInitReqNum;
	private StringWithModFlag sLastReqNum;
	private StringWithModFlag bAllowExtRefs;
	/**
	 * Created in the constructor; addCRAttr skips nulls and getCRAttrs hands out this live list,
	 * so changes made by callers show up here.
	 */
	private ArrayList oReqTypeAttrs;
	private int m_iModEnumFlag;
	
	public CRReqType() {
		oReqTypeAttrs = new ArrayList();
	}
	
	/**
	 * Compares with another CRReqType, or with a String GUID as the search key. If either GUID is
	 * null the two compare as equal (0), which can mislead sorting and binary search.
	 */
	public int compareTo( Object oNext) {
		String sThisGUID = null;
		String sNextGUID = null;
		sThisGUID = this.sGUID;
		// Any argument other than a String or CRReqType throws ClassCastException here; a null
		// argument is cast as a CRReqType and the getGUID call throws NullPointerException.
		sNextGUID = (oNext instanceof String) ? (String)oNext : ((CRReqType)oNext).getGUID();
		
		int iRet = 0;
		// Plain String ordering: this GUID "B" against key "D" gives a negative value, so this
		// type sorts first.
		if((sThisGUID != null) && (sNextGUID != null)) iRet = sThisGUID.compareTo(sNextGUID);
		return iRet;
	}
	
	public String getGUID() { return sGUID; }
	
	/**
	 * Changing the GUID after CRProjectStructure has sorted its list leaves that list out of
	 * order, because its sorted flag stays set.
	 */
	public void setGUID( String sValue ) { sGUID = sValue; }
	
	public StringWithModFlag getName() { return sName; }
	
	public void setName( StringWithModFlag oValue ) { sName = oValue; }
	
	public StringWithModFlag getDesc() { return sDesc; }
	
	public void setDesc( StringWithModFlag sValue ) { sDesc = sValue; }
	
	public StringWithModFlag getPrefix() { return sPrefix; }
	
	public void setPrefix( StringWithModFlag sValue ) { sPrefix = sValue; }
	
	public StringWithModFlag getColorName() { return sColorName; }
	
	public void setColorName( StringWithModFlag sValue ) { sColorName = sValue; }
	
	public StringWithModFlag getColorCode() { return sColorCode; }
	
	public void setColorCode( StringWithModFlag sValue ) { sColorCode = sValue; }
	
	public StringWithModFlag getStyleName() { return sStyleName; }
	
	public void setStyleName( StringWithModFlag sValue ) {sStyleName = sValue;  }
	
	public StringWithModFlag getStyleCode() { return sStyleCode; }
	
	public void setStyleCode( StringWithModFlag sValue ) { sStyleCode = sValue; }
	
	public StringWithModFlag getMustContainText() { return sMustContainText; }
	
	public void setMustContainText( StringWithModFlag sValue ) { sMustContainText = sValue; }
	
	public StringWithModFlag getInitReqNum() { return sInitReqNum; }
	
	public void setInitReqNum( StringWithModFlag sValue ) { sInitReqNum = sValue; }
	
	public StringWithModFlag getLastReqNum() { return sLastReqNum; }
	
	public void setLastReqNum( StringWithModFlag sValue ) { sLastReqNum = sValue; }
	
	public StringWithModFlag getAllowExtRefs() { return bAllowExtRefs; }
	
	public void setAllowExtRefs( StringWithModFlag bValue ) { bAllowExtRefs = bValue; }
	
	public ArrayList getCRAttrs() { return oReqTypeAttrs; }
	
	public void addCRAttr( CRReqTypeAttr oCRReqTypeAttr ) {
		if ( oCRReqTypeAttr != null ) oReqTypeAttrs.add( oCRReqTypeAttr );
	}
	
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
}

/*
 * Holds one requirement type attribute: a plain GUID string, label, rank, data type, default value
 * and other settings wrapped in StringWithModFlag, an integer flag and a list of list items.
 * compareTo orders by GUID and also accepts a String GUID, which
 * CRProjectStructure.getCRReqTypeAttrForGUID relies on for its binary search.
 */
package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;

public class CRReqTypeAttr implements Comparable {
	
	private String sGUID;
	private StringWithModFlag sLabel;
	private StringWithModFlag sRank;
	private StringWithModFlag bAutoSuspect;
	private StringWithModFlag bRequired;
	private StringWithModFlag sDataTypeName;
	private StringWithModFlag sDataTypeCode;
	private StringWithModFlag sDefaultValue;
	private StringWithModFlag sFlags;
	private StringWithModFlag sDesc;
	private StringWithModFlag sFieldProperties;
	
	/**
	 * Created in the constructor; addCRListItem skips nulls and getListItems returns this live
	 * list.
	 */
	private ArrayList oCRListItems;
	private int m_iModEnumFlag;
	
	public CRReqTypeAttr() {
		oCRListItems = new ArrayList();
	}
	
	/**
	 * Picks the other GUID by exact class name, so a subclass or any other type matches neither
	 * branch and is never cast, unlike in CRReqType. A null argument throws NullPointerException
	 * at getClass. A null GUID on either side makes the result 0. Example: this "A1" against key
	 * "A2" gives a negative value, so this attribute sorts first.
	 */
	public int compareTo(Object oNext) {
		String sThisGUID = null;
		String sNextGUID = "";
		sThisGUID = this.sGUID;
		if(oNext.getClass().getName().equals("com.bravoria.rm.basecomp.compare.CRReqTypeAttr")) {
			sNextGUID = ((CRReqTypeAttr)oNext).getGUID();
		}
		if(oNext.getClass().getName().equals("java.lang.String")) {
			sNextGUID = (String)oNext;
		}
		int iRet = 0;
		if((sThisGUID!= null) && (sNextGUID !=null)) iRet = sThisGUID.compareTo(sNextGUID);
		return iRet;
	}
	
	public String getGUID() { return sGUID; }
	
	/**
	 * Changing the GUID after CRProjectStructure has sorted its attribute list leaves that list
	 * out of order, because its sorted flag stays set.
	 */
	public void setGUID( String sValue ) { sGUID = sValue; }
	
	public StringWithModFlag getLabel() { return sLabel; }
	
	public void setLabel( StringWithModFlag oValue ) { sLabel = oValue; }
	
	public StringWithModFlag getRank() { return sRank; }
	
	public void setRank( StringWithModFlag oValue ) { sRank = oValue; }
	
	public StringWithModFlag getAutoSuspect() { return bAutoSuspect; }
	
	public void setAutoSuspect( StringWithModFlag Value ) { bAutoSuspect = Value; }
	
	public StringWithModFlag getRequired() { return bRequired; }
	
	public void setRequired( StringWithModFlag bValue ) { bRequired = bValue; }
	
	public StringWithModFlag getDataTypeName() { return sDataTypeName; }
	
	public void setDataTypeName( StringWithModFlag sValue ) { sDataTypeName = sValue; }
	
	public StringWithModFlag getDataTypeCode() { return sDataTypeCode; }
	
	public void setDataTypeCode( StringWithModFlag sValue ) { sDataTypeCode = sValue; }
	
	public StringWithModFlag getDefaultValue() { return sDefaultValue; }
	
	public void setDefaultValue( StringWithModFlag sValue ) { sDefaultValue = sValue; }
	
	public StringWithModFlag getFlags() { return sFlags; }
	
	public void setFlags( StringWithModFlag sValue ) { sFlags = sValue; }
	
	public StringWithModFlag getDesc() { return sDesc; }
	
	public void setDesc( StringWithModFlag sValue ) { sDesc = sValue; }
	
	public StringWithModFlag getFieldProperties() { return sFieldProperties; }
	
	public void setFieldProperties( StringWithModFlag sValue ) { sFieldProperties = sValue; }
	
	public ArrayList getListItems() { return oCRListItems; }
	
	public void addCRListItem( CRReqTypeAttrListItem oCRListItem ) {
		if (oCRListItems == null) oCRListItems = new ArrayList();
		if(oCRListItem != null) oCRListItems.add(oCRListItem);
	}
	
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
}

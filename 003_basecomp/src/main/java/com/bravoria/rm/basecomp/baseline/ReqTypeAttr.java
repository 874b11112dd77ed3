/*
 * Describes one attribute of a requirement type: label, rank, data type, default value, flags,
 * description and field properties as strings, two booleans, and an ordered list of list items.
 * compareTo keys on the GUID and accepts either another attribute or a bare GUID string, which
 * lets an attribute be compared directly against a GUID.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;

public class ReqTypeAttr implements java.lang.Comparable {

	private String sGUID;
	/**
	 * These string fields start empty, so their getters return "" until set; only the GUID starts
	 * as null.
	 */
	private String sLabel = "";
	private String sRank = "";
	private boolean bAutoSuspect;
	private boolean bRequired;
	private String sDataTypeName = "";
	private String sDataTypeCode = "";
	private String sDefaultValue = "";
	private String sFlags = "";
	private String sDesc = "";
	private String sFieldProperties = "";

	private ArrayList oListItems = new ArrayList();

	/**
	 * Picks the other GUID by exact runtime class name: a ReqTypeAttr gives its GUID and a String
	 * is used as is; for any other class, subclasses included, s2 stays "". For this GUID "abc"
	 * against an Integer the result is therefore "abc".compareTo(""), which is 3. A null this-GUID
	 * or a null other GUID gives 0, and a null argument throws NullPointerException at getClass.
	 */
	public int compareTo(Object o) {
	   String s2 = "";
	   int iComp = 0;

	   if (o.getClass().getName().equals("com.bravoria.rm.basecomp.baseline.ReqTypeAttr")) {
		s2 = ((ReqTypeAttr) o).getGUID();
	   }
	   if (o.getClass().getName().equals("java.lang.String")) {
		s2 = (String) o;
	   }

	   String s1 = this.sGUID;

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }

	   return iComp;
	}// end compareTo

	public String getGUID() { return this.sGUID; }
	public void setGUID(String value) { this.sGUID = value; }
	public String getLabel() { return this.sLabel; }
	public void setLabel(String s) { this.sLabel = s; }
	public String getRank() { return this.sRank; }
	public void setRank(String s) { this.sRank = s; }
	public boolean getAutoSuspect() { return this.bAutoSuspect; }
	public void setAutoSuspect(boolean b) { this.bAutoSuspect = b; }
	public boolean getRequired() { return this.bRequired; }
	public void setRequired(boolean s) { this.bRequired = s; }
	public String getDataTypeName() { return this.sDataTypeName; }
	public void setDataTypeName(String s) { this.sDataTypeName = s; }
	public String getDataTypeCode() { return this.sDataTypeCode; }
	public void setDataTypeCode(String s) { this.sDataTypeCode = s; }
	public String getDefaultValue() { return this.sDefaultValue; }
	public void setDefaultValue(String s) { this.sDefaultValue = s; }
	public String getFlags() { return this.sFlags; }
	public void setFlags(String s) { this.sFlags = s; }
	public String getDesc() { return this.sDesc; }
	public void setDesc(String s) { this.sDesc = s; }
	public String getFieldProperties() { return this.sFieldProperties; }
	public void setFieldProperties(String s) { this.sFieldProperties = s; }
	/**
	 * Returns the live list, so callers see and can change the stored items.
	 */
	public ArrayList getListItems() { return this.oListItems; }

	/**
	 * Null items are ignored; the rest are appended in call order with no duplicate check.
	 */
	public void addListItem(ReqTypeAttrListItem li) {
	   if (li != null) {
		oListItems.add(li);
	   }
	}

}

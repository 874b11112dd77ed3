/*
 * Holds the settings of one requirement type as plain strings and one flag, together with the
 * GUIDs of its attributes in the order they were added. Instances order themselves by GUID through
 * compareTo, so sorted collections of them line up by that identifier.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;

public class ReqType implements java.lang.Comparable {
	
	private String sGUID;
	private String sName;
	private String sDesc;
	private String sPrefix;
	private String sColorName;
	private String sColorCode;
	private String sStyleName;
	private String sStyleCode;
	private String sMustContainText;
	private String sInitReqNum;
	private String sLastReqNum;
	private boolean bAllowExtRefs;

	/**
	 * Raw list of attribute GUID strings, appended to by addAttrGUID and handed out live by
	 * getAttrs.
	 */
	private ArrayList oAttrGUIDs = new ArrayList();

	/**
	 * Orders by plain String comparison of the two GUIDs, so "A1" against "B2" gives a negative
	 * result; if either GUID is null the result is 0 and the two rank as equal. The argument is
	 * cast to ReqType, so any other type throws ClassCastException.
	 */
	public int compareTo(Object o) {
	   ReqType n1 = null;
	   ReqType n2 = null;
	   int iComp = 0;

	   n2 = (ReqType) o;

	   String s1 = this.sGUID;
	   String s2 = n2.getGUID();

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }
	   return iComp;
	}// end compareTo

	public String getGUID() { return this.sGUID; }
	public void setGUID(String value) { this.sGUID = value; }
	public String getName() { return this.sName; }
	public void setName(String s) { this.sName = s; }
	public String getDesc() { return this.sDesc; }
	public void setDesc(String s) { this.sDesc = s; }
	public String getPrefix() { return this.sPrefix; }
	public void setPrefix(String s) { this.sPrefix = s; }
	public String getColorName() { return this.sColorName; }
	public void setColorName(String s) { this.sColorName = s; }
	public String getColorCode() { return this.sColorCode; }
	public void setColorCode(String s) { this.sColorCode = s; }
	public String getStyleName() { return this.sStyleName; }
	public void setStyleName(String s) { this.sStyleName = s; }
	public String getStyleCode() { return this.sStyleCode; }
	public void setStyleCode(String s) { this.sStyleCode = s; }
	public String getMustContainText() { return this.sMustContainText; }
	public void setMustContainText(String s) { this.sMustContainText = s; }
	public String getInitReqNum() { return this.sInitReqNum; }
	public void setInitReqNum(String s) { this.sInitReqNum = s; }
	public String getLastReqNum() { return this.sLastReqNum; }
	public void setLastReqNum(String s) { this.sLastReqNum = s; }
	public boolean getAllowExtRefs() { return this.bAllowExtRefs; }
	public void setAllowExtRefs(boolean s) { this.bAllowExtRefs = s; }
	/**
	 * Returns the live list rather than a copy, so changes made through it show up in this object.
	 */
	public ArrayList getAttrs() { return this.oAttrGUIDs; }
	
	/**
	 * Null GUIDs are dropped; duplicates are kept, since no check is made for an existing entry.
	 */
	public void addAttrGUID(String guid) {
	   if (guid != null) {
		oAttrGUIDs.add(guid);
	   }
	}

}

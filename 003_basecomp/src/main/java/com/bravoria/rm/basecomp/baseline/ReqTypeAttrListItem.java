/*
 * Stores one entry of an attribute's list items, with its text, rank and a default flag, and
 * orders entries by GUID.
 */
package com.bravoria.rm.basecomp.baseline;

public class ReqTypeAttrListItem implements java.lang.Comparable {

	private String sGUID;
	private String sText;
	private String sRank;
	private boolean bDefault;

	/**
	 * Compares GUIDs as strings and returns 0 when either is null; an argument of another type
	 * throws ClassCastException.
	 */
	public int compareTo(Object o) {
	   ReqTypeAttrListItem n1 = null;
	   ReqTypeAttrListItem n2 = null;
	   int iComp = 0;

	   n2 = (ReqTypeAttrListItem) o;

	   String s1 = this.sGUID;
	   String s2 = n2.getGUID();

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }
	   return iComp;
	}// end compareTo

	public String getGUID() { return this.sGUID; }
	public void setGUID(String value) { this.sGUID = value; }
	public String getText() { return this.sText; }
	public void setText(String s) { this.sText = s; }
	public String getRank() { return this.sRank; }
	public void setRank(String s) { this.sRank = s; }
	public boolean getDefault() { return this.bDefault; }
	public void setDefault(boolean s) { this.bDefault = s; }
}

/*
 * Carries one requirement's identity, tags, prefix, name, text, type and package references, a
 * deleted flag and document info, along with lists of field values, list values, version history,
 * discussions and trace links in both directions. The add methods fill those lists; addListValue
 * folds a value equal to an existing one into that entry, and addTraceFrom skips a link already
 * present. Ordering is by GUID.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Requirement implements Comparable {

	private String a_sGUID;
	private String a_sTag;
	private String a_sLastChildTag;
	private String a_sLongTagNumber;
	private String a_sRequirementPrefix;
	private String a_sRequirementText;
	private String a_sRequirementName;
	private boolean a_sDeleted;
	private String a_sFlags;
	private String a_sRequirementTypeID;
	private String a_sPackageGUID;

	private ReqDocInfo a_oReqDocInfo;

	/**
	 * These lists have package access and are also handed out live by the getters, so other code
	 * can change them without going through the add methods.
	 */
	List a_oFieldValues = new ArrayList();
  List a_oListValues 	= new ArrayList();
	List a_oHistory  		= new ArrayList();
	List a_oDiscussions = new ArrayList();
	List a_oTraceTo     = new ArrayList();
	List a_oTraceFrom   = new ArrayList();

	/**
	 * Compares GUIDs as strings; if either is null the result is 0.
	 */
	public int compareTo(Object o) {
	   Requirement n1 = null;
	   Requirement n2 = null;
	   int iComp = 0;

	   n2 = (Requirement) o;

	   String s1 = this.getGUID();
	   String s2 = n2.getGUID();

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }
	   return iComp;
	}// end compareTo

	public String getGUID() { return this.a_sGUID; }
	public String getTag() { return this.a_sTag; }
	public String getLastChildTag() { return this.a_sLastChildTag; }
	public ReqDocInfo getDocInfo() { return this.a_oReqDocInfo; }
	public String getLongTagNumber() { return this.a_sLongTagNumber; }
	public String getRequirementPrefix() { return this.a_sRequirementPrefix; }
	public String getRequirementText() { return this.a_sRequirementText; }
	public String getRequirementName() { return this.a_sRequirementName; }
	public boolean getDeleted() { return this.a_sDeleted; }
	public String getFlags() { return this.a_sFlags; }
	public String getRequirementTypeID() { return this.a_sRequirementTypeID; }
	public String getPackageGUID() { return this.a_sPackageGUID; }

	/**
	 * The iterators run over the live lists, so adding to a list while iterating it makes the
	 * ArrayList iterator throw ConcurrentModificationException on its next step.
	 */
	public Iterator getFieldValuesIterator() { return a_oFieldValues.iterator(); }
	public List getFieldValues() { return a_oFieldValues; }
	public Iterator getListValuesIterator() { return a_oListValues.iterator(); }
	public List getListValues() { return a_oListValues; }
	public List getHistory() { return this.a_oHistory; }
	public List getDiscussions() { return this.a_oDiscussions; }
	public List getTraceTo() { return a_oTraceTo; }
	public List getTraceFrom() { return this.a_oTraceFrom; }

	public void setGUID(String guid) { this.a_sGUID = guid; }
	public void setTag(String s) { this.a_sTag = s; }
	public void setLastChildTag(String s) { this.a_sLastChildTag = s; }
	public void setDocInfo(ReqDocInfo i) { this.a_oReqDocInfo = i; }
	public void setLongTagNumber(String s) { this.a_sLongTagNumber = s; }
	public void setRequirementPrefix(String s) { this.a_sRequirementPrefix = s; }
	public void setRequirementText(String s) { this.a_sRequirementText = s; }
	public void setRequirementName(String s) { this.a_sRequirementName = s; }
	public void setDeleted(boolean b) { this.a_sDeleted = b; }
	public void setFlags(String s) { this.a_sFlags = s; }
	public void setRequirementTypeID(String s) { this.a_sRequirementTypeID = s; }
	public void setPackageGUID(String s) { this.a_sPackageGUID = s; }

	public void addFieldValue(FieldValue value) {
		   a_oFieldValues.add(value);
	}

	/**
	 * Finds a match with indexOf, which uses ListValue.equals. With no match the value is
	 * appended; with a match, the existing entry's item text and GUID each get the new value's
	 * appended after a comma and a space, and the argument itself is not stored. Example: existing
	 * text "Red" with GUID "g1" and new text "Blue" with GUID "g2" leave one entry with "Red,
	 * Blue" and "g1, g2".
	 */
	public void addListValue(ListValue value) {
		  int index = a_oListValues.indexOf(value);
		  if (index < 0) {
		    a_oListValues.add(value);
		  } else {

			  ListValue existingLv = (ListValue) a_oListValues.get(index);

			  String itemText = existingLv.getItemText();
			  itemText = itemText+", "+value.getItemText();
			  existingLv.setItemText(itemText);

			  String GUID = existingLv.getGUID();
			  GUID = GUID+", "+value.getGUID();
			  existingLv.setGUID(GUID);

		  }
	}

	/**
	 * Appends in call order; the history is not sorted here.
	 */
	public void addToHistory(VersionInfo value) {
		   a_oHistory.add(value);
		}

	/**
	 * Duplicates are kept here, unlike in addTraceFrom.
	 */
	public void addTraceTo(TraceReq value) {
		  a_oTraceTo.add(value);
	}

    /**
     * contains uses TraceReq.equals, which holds when compareTo returns 0, so a link that compares
     * equal to an existing one is dropped.
     */
    public void addTraceFrom(TraceReq value) {
   	  if (! a_oTraceFrom.contains(value)) {
   	    a_oTraceFrom.add(value);
   	  }
    }

	public void addDiscussion(Discussion value) { a_oDiscussions.add(value); }

}

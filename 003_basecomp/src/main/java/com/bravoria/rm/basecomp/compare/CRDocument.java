package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A document with its requirements and its revision history. The GUID is a plain string, while
 * every other property carries its own modification flag.
 */
public class CRDocument {

	private java.lang.String a_sGUID; 
	private StringWithModFlag a_sDocFileDir;
	private StringWithModFlag a_sDocName;
	private StringWithModFlag a_sDocDescription;
	private StringWithModFlag a_sPackageGUID;
	private StringWithModFlag a_sDocFileName;
	private StringWithModFlag a_sDocExtension;
	
	/**
	 * Both lists start empty, so the getters never return null.
	 */
	private List a_oReqs = new ArrayList(0);	
	private List a_oHistory = new ArrayList(0);	

	/**
	 * Starts at 0 until set. It marks the whole document as inserted or deleted.
	 */
	private int m_iModEnumFlag;
	
	
	/**
	 * Get the DocGUID.
	 * @return the DocGUID
	 */
	 
	public java.lang.String getGUID() {
		return this.a_sGUID;
	}
	
	 
	/**
	 * Get the DocFileDir.
	 * @return the DocFileDir
	 */
	 
	public StringWithModFlag getDocFileDir() {
		return this.a_sDocFileDir;
	}
	
	
	
	/**
	 * Get the DocName.
	 * @return the DocName
	 */
	 
	public StringWithModFlag getDocName() {
		return this.a_sDocName;
	}
	
	
	/**
	 * Get the DocDescription.
	 * @return the DocDescription
	 */
	 
	public StringWithModFlag getDocDescription() {
		return this.a_sDocDescription;
	}
	
 
   /**
	 * Get the PackageGUID.
	 * @return the PackageGUID
	 */
	public StringWithModFlag getPackageGUID() {
		return this.a_sPackageGUID;
	}

   /**
	 * Get the DocumentFileName.
	 * @return the DocumentFileName
	 */
	public StringWithModFlag getDocFileName() {
		return this.a_sDocFileName;
	}

   /**
	 * Get the DocumentExtension.
	 * @return the DocumentExtension
	 */
	public StringWithModFlag getDocExtension() {
		return this.a_sDocExtension;
	}

	
	/**
	 * Get an iterator over the document's requirements.
	 * 
	 * @return the iterator over the CRRequirements
	 */
	 public Iterator getDocReqs() {
		// Calling remove on this iterator removes the requirement from the document itself.
		return this.a_oReqs.iterator();
	}
	
	
	/**
	 * Get the List of revisions from history
	 * @return List of revisions from history
	 */
	public List getHistory() {
		// Returns the same live list as getHistoryList.
		return this.a_oHistory;
	}


	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	
	public int getModEnumFlag() {
		return m_iModEnumFlag;
	}
	
	
	/**
	 * Set the DocGUID.
	 * @param sDocGUID - the DocGUID
	 */
	public void setGUID(java.lang.String sDocGUID) {
		this.a_sGUID = sDocGUID;
	}
		
   /**
	 * Set the DocFileDir.
	 * @param sDocFileDir - the DocFileDir
	 */
	public void setDocFileDir(StringWithModFlag sDocFileDir) {
		this.a_sDocFileDir = sDocFileDir;
	}
		
	
   /**
	 * Set the DocName.
	 * @param sDocName - the DocName
	 */
	public void setDocName(StringWithModFlag sDocName) {
		this.a_sDocName = sDocName;
	}
		
	 
   /**
	 * Set the DocDescription.
	 * @param sDocDescription - the DocDescription
	 */
	public void setDocDescription(StringWithModFlag sDocDescription) {
		this.a_sDocDescription = sDocDescription;
	}


   /**
	 * Set the PackageGUID.
	 * @param sPackageGUID - the PackageGUID
	 */
	public void setPackageGUID(StringWithModFlag sPackageGUID) {
		this.a_sPackageGUID = sPackageGUID;
	}


	/**
	 * Set the DocFileName.
	 * @param sDocFileName - the DocFileName
	 */
	public void setDocFileName(StringWithModFlag sDocFileName) {
		this.a_sDocFileName = sDocFileName;
	}
	/**
	 * Set the DocExtension.
	 * @param sDocExtension - the DocExtension
	 */
	public void setDocExtension(StringWithModFlag sDocExtension) {
		this.a_sDocExtension = sDocExtension;
	}

	/**
	 * Add a Requirement to the list of a_oReqs.
	 * 
	 * @param oCRRequirement - the requirement to add
	 */
	public void addReq(CRRequirement oCRRequirement) {
		// Null is not filtered here, unlike addToHistory.
		this.a_oReqs.add(oCRRequirement);
	}
	
	/**
	 * 
	 * @return a list of requirements
	 */

  public List getReqsList() {
	 
	  // Returns the live list that getDocReqs iterates over.
	  return this.a_oReqs;
  }
   
	/**
	 * Add a Revision to the history list.
	 * 
	 * @param oCRVInfo - the Revision to add
	 */
	public void addToHistory(CRVersionInfo oCRVInfo){
		// Null is skipped so that the history never holds null entries.
		if(oCRVInfo!= null)
			this.a_oHistory.add(oCRVInfo);
	}
	
 /**
 * 
 * @return a list of Version Info items
 */
 
	public List getHistoryList(){
			// Returns the same live list as getHistory.
			return this.a_oHistory;

	}
	
   /**
	 * Set the Document Modification enumeration.
	 * This can be used to indicate that this document has been
	 * inserted/deleted (not modified).
	 * @param iModEnumFlag - the enumeration for this document
	 */
	public void setModEnumFlag(int iModEnumFlag) {
		this.m_iModEnumFlag = iModEnumFlag;
	}
}

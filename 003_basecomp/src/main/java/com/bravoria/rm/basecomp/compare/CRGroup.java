package com.bravoria.rm.basecomp.compare;

/**
 * A group's access rights on a package, with one flagged value for each kind of object.
 */
public class CRGroup {
	
	private StringWithModFlag a_sName;
	private java.lang.String a_sGUID;
	private StringWithModFlag a_sPackageAccessRights;
	private StringWithModFlag a_sRequirementAccessRights;
	private StringWithModFlag a_sDocumentAccessRights;
	private StringWithModFlag a_sViewAccessRights;
	/**
	 * Starts at 0 until set. It marks the group entry as inserted or deleted.
	 */
	private int m_iModEnumFlag;

	/**
	 * get the Group GUID
	 * @return the Group GUID
	 */
	public java.lang.String getGUID() {
		return a_sGUID;
	}

	/**
	 * get the Group name
	 * @return the Group name
	 */
	public StringWithModFlag getName(){
		return a_sName;
	}

	/**
	 * get the Group package access rights
	 * @return the package access rights
	 */
	public StringWithModFlag getPackageAccessRights() {
		return a_sPackageAccessRights;
	}
	/**
	 * get the Group requirement access rights
	 * @return the requirement access rights
	 */
	public StringWithModFlag getRequirementAccessRights() {
		return this.a_sRequirementAccessRights;
	}
	
	/**
	 * get the Group document access rights
	 * @return the document access rights
	 */
	public StringWithModFlag getDocumentAccessRights() {
		return a_sDocumentAccessRights;
	}
	/**
	 * get the Group view access rights
	 * @return the view access rights
	 */
	public StringWithModFlag getViewAccessRights() {
		return a_sViewAccessRights;
	}

   /**
	 * Set the group GUID.
	 * @param sGUID - the group GUID
	 */
	public void setGUID(java.lang.String sGUID) {
		this.a_sGUID = sGUID;
	}
   /**
	 * Set the group name.
	 * @param sName - the group name
	 */
	public void setName(StringWithModFlag sName){
		this.a_sName = sName;
	}

	/**
	 * Set the Group PackageAccessRights.
	 * @param sPackageAccessRights - the package access rights
	 */
	public void setPackageAccessRights(StringWithModFlag sPackageAccessRights) {
		this.a_sPackageAccessRights = sPackageAccessRights;
	}

	/**
	 * Set the Group RequirementAccessRights.
	 * @param sRequirementAccessRights - the requirement access rights
	 */
	public void setRequirementAccessRights(StringWithModFlag sRequirementAccessRights) {
		this.a_sRequirementAccessRights = sRequirementAccessRights;
	}
	
	/**
	 * Set the Group DocumentAccessRights.
	 * @param sDocumentAccessRights - the document access rights
	 */
	public void setDocumentAccessRights(StringWithModFlag sDocumentAccessRights) {
		this.a_sDocumentAccessRights = sDocumentAccessRights;
	}

	/**
	 * Set the Group ViewAccessRights.
	 * @param sViewAccessRights - the view access rights
	 */
	public void setViewAccessRights(StringWithModFlag sViewAccessRights) {
		this.a_sViewAccessRights = sViewAccessRights;
	}

   /**
	 * Get the modification flag of the group package access rights.
	 * @return the modification flag
	 */
	public int getPkgModEnumFlag(){
		// The package rights must be set first. If they are null, this call throws
		// NullPointerException.
		return this.a_sPackageAccessRights.getModEnumFlag();
	}

   /**
	 * Get the modification flag of the group requirement access rights.
	 * @return the modification flag
	 */
	public int getReqModEnumFlag(){
		// The requirement rights must be set first. If they are null, this call throws
		// NullPointerException.
		return this.a_sRequirementAccessRights.getModEnumFlag();
	}

   /**
	 * Get the modification flag of the group document access rights.
	 * @return the modification flag
	 */
	public int getDocModEnumFlag(){
		// The document rights must be set first. If they are null, this call throws
		// NullPointerException.
		return this.a_sDocumentAccessRights.getModEnumFlag();
	}

   /**
	 * Get the modification flag of the group view access rights.
	 * @return the modification flag
	 */
	public int getViewModEnumFlag(){
		// The view rights must be set first. If they are null, this call throws
		// NullPointerException.
		return this.a_sViewAccessRights.getModEnumFlag();
	}

	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		// This is the group-level flag. The flags for each kind of right are read through the
		// get...ModEnumFlag methods.
		return m_iModEnumFlag;
	}

	/**
	 * Set the Modified enumeration flag.
	 * @param iFlag - enumerated modification flag
	 */
	public void setModEnumFlag(int iFlag){
		this.m_iModEnumFlag = iFlag;
	}


}

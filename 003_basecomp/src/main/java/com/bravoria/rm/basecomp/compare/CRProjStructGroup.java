package com.bravoria.rm.basecomp.compare;

/**
 * This class defines the data structure of an CR project structure group. 
 * CR project structure groups are used to apply permissions and settings to the 
 * project.
 */
public class CRProjStructGroup
{
   /**
    * Starts at 0 until set. It marks the group as inserted or deleted.
    */
   private int m_iModEnumFlag;
   private java.lang.String a_sGUID;
   private StringWithModFlag a_sName;
   private StringWithModFlag a_sDesc;
   private StringWithModFlag a_iProjAccessRights;
	/**
	 * The three lists start empty, so the getters never return null.
	 */
	private java.util.List oGroupUsers = new java.util.ArrayList(0);
	private java.util.List oGroupDocTypePerms = new java.util.ArrayList(0);
	private java.util.List oGroupReqTypePerms = new java.util.ArrayList(0);


   /**
    * Construct a CRProjStructGroup with no properties.
    */
   public CRProjStructGroup()
   {
   }


	/**
	 * Get the group GUID
	 */
	public java.lang.String getGUID()
	{
		return a_sGUID;
	}

	/**
	 * Get the group description
	 */
	public StringWithModFlag getDesc()
	{
		return a_sDesc;
	}

	/**
	 * Get the group name
	 */
	public StringWithModFlag getName()
	{
		return a_sName;
	}

	/**
	 * Get the project access rights for this group
	 */
	public StringWithModFlag getProjAccessRights()
	{
		return a_iProjAccessRights;
	}

	/**
	 * Get a list of users assigned to this group.
	 * @return the list of user assigned to this group
	 */
	public java.util.List getCRUsers()
	{
		// Returns the live list. Changes made through it change this group.
		return oGroupUsers;
	}

	/** Add a CRProjStructUser to the list of oGroupUsers.
	 * @param oUser - the newly created group/user mapping
	 */
	public void addCRGroupUser(CRProjStructUser oUser) {
		// Null is skipped so the user list never holds null entries. Duplicates are kept.
		if(oUser != null)
			this.oGroupUsers.add(oUser);
	}

	/**
	 * Get the list of document type permission on this group
	 * @return the list of document type permission on this group
	 */
	public java.util.List getCRDocTypePerms()
	{
		return oGroupDocTypePerms;
	}


	/** Add a CRProjStructGroupDocTypePermission to the list of oGroupDocTypePerms.
	 * @param oPerm - the newly created group/doc-type permission
	 */
	public void addCRGroupDocTypePerm(CRProjStructGroupDocTypePermission oPerm) {
		// Null is skipped. Only the add call is inside the if, even though it has no braces.
		if(oPerm != null)
		this.oGroupDocTypePerms.add(oPerm);
	}

	/**
	 * Get the list of requierement type permission on this group
	 * @return the list of requirement type permission on this group
	 */
	public java.util.List getCRReqTypePerms()
	{
		return oGroupReqTypePerms;
	}

	/** Add a CRProjStructGroupReqTypePermission to the list of oGroupReqTypePerms.
	 * @param oPerm - the newly created group/req-type permission
	 */
	public void addCRGroupReqTypePerm(CRProjStructGroupReqTypePermission oPerm) {
		// Null is skipped. Only the add call is inside the if, even though it has no braces.
		if(oPerm != null)
		this.oGroupReqTypePerms.add(oPerm);
	}

	/**
	 * Set the group GUID.
	 */
	public void setGUID(java.lang.String sGUID) {
		a_sGUID = sGUID;
	}

	/**
	 * Set the group Description
	 */
	public void setDesc(StringWithModFlag sDesc) {
		a_sDesc = sDesc;
	}


	/**
	 * Set the group Name
	 */
	public void setName(StringWithModFlag sName) {
		a_sName = sName;
	}

	/** Set the group project access rights
	 */
	public void setProjAccessRights(StringWithModFlag iAccessRights) {
		this.a_iProjAccessRights = iAccessRights;
	}

	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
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

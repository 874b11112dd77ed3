package com.bravoria.rm.basecomp.compare;

/**
 * A discussion's link to a group. The ID is a plain string, while the name carries its own
 * modification flag.
 */
public class CRDiscGroup {
	private java.lang.String a_sDiscGroupID;
	private StringWithModFlag a_sDiscGroupName;
	/**
	 * Marks the whole entry as inserted or deleted. It stays 0 until setModEnumFlag is called.
	 */
	private int m_iModEnumFlagInsDel;


	/**
	 * Get the GroupID.
	 * @return the GroupID
	 */
	public java.lang.String getDiscGroupID() {
		return this.a_sDiscGroupID;
	}

	
	/**
	 * Get the GroupName.
	 * @return the GroupName
	 */
	public StringWithModFlag getDiscGroupName() {
		return this.a_sDiscGroupName;
	}


	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return m_iModEnumFlagInsDel;
	}

	
	/**
	 * Set the Discussion groupID.
	 * This can be used when creating a new group header for a
	 * deleted/inserted discussion comment.
	 * @param a_sGroupID - the groupID
	 */
	public void setDiscGroupID(java.lang.String a_sGroupID) {
		this.a_sDiscGroupID = a_sGroupID;
	}

	/**
	 * Set the group name.
	 * @param oGroupName - the group name
	 */
	public void setDiscGroupName(StringWithModFlag oGroupName) {
		this.a_sDiscGroupName = oGroupName;
	}


	/**
	 * Set the Modified enumeration flag.
	 * @param iFlag - enumerated modification flag
	 */
	public void setModEnumFlag(int iFlag){
		// The value is stored as given, with no range check.
		this.m_iModEnumFlagInsDel = iFlag;
	}

}

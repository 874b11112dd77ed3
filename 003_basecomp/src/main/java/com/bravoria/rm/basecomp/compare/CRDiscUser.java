package com.bravoria.rm.basecomp.compare;

/**
 * A user on a discussion, used both for participants and for readers. The ID is a plain string,
 * while the name carries its own modification flag.
 */
public class CRDiscUser {
	private java.lang.String a_sDiscUserID;
	private StringWithModFlag a_sDiscUserName;
	/**
	 * Starts at 0 until set. It marks the whole user entry as inserted or deleted.
	 */
	private int m_iModEnumFlagInsDel;

	/**
	 * Get the DiscUserID.
	 * @return the DiscUserID
	 */
	public java.lang.String getDiscUserID() {
		return this.a_sDiscUserID;
	}


	/**
	 * Get the DiscUserName.
	 * @return the DiscUserName
	 */
	public StringWithModFlag getDiscUserName() {
		return this.a_sDiscUserName;
	}
	
	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return m_iModEnumFlagInsDel;
	}

	
	/**
	 * Set the Discussion user GUID.
	 * @param iUserID - the user GUID
	 */
	public void setDiscUserID(java.lang.String iUserID) {
		this.a_sDiscUserID = iUserID;
	}

	/**
	 * Set the Discussion user name.
	 * @param oName - the user name
	 */
	public void setDiscUserName(StringWithModFlag oName) {
		this.a_sDiscUserName = oName;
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

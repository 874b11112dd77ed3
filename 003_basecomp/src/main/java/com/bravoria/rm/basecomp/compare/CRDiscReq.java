package com.bravoria.rm.basecomp.compare;

/**
 * A discussion's link to a requirement, known only by its prefix and an insert/delete flag.
 */
public class CRDiscReq {
	private String m_sDiscReqPrefix;
	/**
	 * Starts at 0 until set. It tells whether this requirement was inserted or deleted, not
	 * modified.
	 */
	private int m_iModEnumFlagInsDel;

	/**
	 * Get the DisReqPrefix.
	 * @return the DiscReqPrefix
	 */
	public java.lang.String getDiscReqPrefix() {
		return this.m_sDiscReqPrefix;
	}


	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return m_iModEnumFlagInsDel;
	}

	
	/**
	 * Set the Discussion requirement prefix.
	 * This can be used when creating a new requirement for 
	 * an addd/deleted dicsussion comment.
	 * @param sDiscReqPrefix - the requirement prefix
	 */
	public void setDiscReqPrefix(java.lang.String sDiscReqPrefix) {
		this.m_sDiscReqPrefix = sDiscReqPrefix;
	}

	/**
	 * Set the discussion requirement modification enumeration.
	 * This can be used to indicate that this requirement has been
	 * inserted/deleted (not modified).
	 * @param iModEnumFlag - the enumeration for this modification
	 */
	public void setModEnumFlag(int iModEnumFlag) {
		// The value is stored as given, with no range check.
		this.m_iModEnumFlagInsDel = iModEnumFlag;
	}

}

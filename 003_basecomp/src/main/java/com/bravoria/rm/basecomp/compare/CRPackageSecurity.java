package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The groups of a package together with their access rights.
 */
public class CRPackageSecurity {

	private StringWithModFlag a_sPackageName;
	private StringWithModFlag a_sPackageDescription;
	
	/**
	 * Created empty, and addGroup keeps null out of it.
	 */
	private List a_oGroup = new ArrayList();
	private int m_iModEnumFlag;

	
    /**
	 * Add a group to the list of Groups.
	 * 
	 * @param oCRGroup - the group to add
	 */
	public void addGroup(CRGroup oCRGroup) {
		// Null groups are skipped. Duplicates are kept.
		if(oCRGroup != null)
			this.a_oGroup.add(oCRGroup);
	}

	/**
	 * Get the list of groups in this package.
	 * @return a list of groups in this package
	 */
	public List getGroupList() {
		// Returns the live list, the same one that getGroups iterates over.
		return this.a_oGroup;
	}

	/**
	 * Get the Iterator groups list for this package.
	 * @return the iterator groups list 
	 */
	public Iterator getGroups() {
		return this.a_oGroup.iterator();
	}

    /**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return m_iModEnumFlag;
	}


	/**
	 * Set the group Modification enumeration.
	 * This can be used to indicate that this group has been
	 * inserted/deleted (not modified).
	 * @param i - int
	 */
	public void setModEnumFlag(int i) {
		this.m_iModEnumFlag = i;
	} 
	
}

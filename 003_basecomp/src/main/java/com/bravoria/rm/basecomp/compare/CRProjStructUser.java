/*
 * Holds one user of a project structure: a plain GUID string, seven attributes each wrapped in
 * StringWithModFlag, and an integer flag, all set and read through bare accessors.
 * CRProjectStructure.addCRUser reads the old text of the group GUID to choose which group receives
 * the user.
 */
package com.bravoria.rm.basecomp.compare;

public class CRProjStructUser {
	/**
	 * Stored and returned unchanged; this class gives it no meaning.
	 */
	private int m_iModEnumFlag;
	private String a_sGUID;
	private StringWithModFlag a_sFullName;
	private StringWithModFlag a_sLoginName;
	private StringWithModFlag a_bActive;
	private StringWithModFlag a_sEmail;
	private StringWithModFlag a_sGroupName;
	/**
	 * Must be set before the user is passed to CRProjectStructure.addCRUser, which calls
	 * getOldText on it without a null check.
	 */
	private StringWithModFlag a_sGroupGUID;
	private StringWithModFlag a_sAuthMode;

	public String getGUID() { return a_sGUID; }
	public StringWithModFlag getFullName() { return a_sFullName; }
	public StringWithModFlag getLoginName() { return a_sLoginName; }
	public StringWithModFlag getActive() { return a_bActive; }
	public StringWithModFlag getEmail() { return a_sEmail; }
	public StringWithModFlag getGroupName() { return a_sGroupName; }
	public StringWithModFlag getGroupGUID() { return a_sGroupGUID; }
	public StringWithModFlag getAuthMode() { return a_sAuthMode; }
	
	public void setGUID( String Value ) { a_sGUID = Value; }
	public void setFullName( StringWithModFlag Value ) { a_sFullName = Value; }
	public void setLoginName( StringWithModFlag Value ) { a_sLoginName = Value; }
	public void setActive( StringWithModFlag Value ) { a_bActive = Value; }
	public void setEmail( StringWithModFlag Value ) { a_sEmail = Value; }
	public void setGroupName( StringWithModFlag Value ) { a_sGroupName = Value; }
	public void setGroupGUID( StringWithModFlag Value ) { a_sGroupGUID = Value; }
	public void setAuthMode( StringWithModFlag Value ) { a_sAuthMode= Value; }
	
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
}

/*
 * Holds one permission entry: a requirement type identified by a plain GUID string and a name,
 * four rights values wrapped in StringWithModFlag, and an integer flag. Every member is a bare
 * getter or setter with no validation, so each field stays null, and the flag 0, until it is set.
 */
package com.bravoria.rm.basecomp.compare;

public class CRProjStructGroupReqTypePermission {
	private String a_sReqTypeGUID;
	private StringWithModFlag a_iReqTypeAccessRights;
	private StringWithModFlag a_iReqTypeTextAccessRights;
	private StringWithModFlag a_iReqTypeTraceRights;
	private StringWithModFlag a_iReqTypeNameRights;
	/**
	 * Stored and returned unchanged; nothing in this class interprets its value.
	 */
	private int m_iModEnumFlag;
	
	/**
	 * Kept as a plain String, so unlike the rights it carries no per-value flag.
	 */
	private String a_sReqTypeName;
	
	public String getReqTypeGUID() { return a_sReqTypeGUID; }
	public StringWithModFlag getReqTypeAccessRights() { return a_iReqTypeAccessRights; }
	public StringWithModFlag getReqTypeTextAccessRights() { return a_iReqTypeTextAccessRights; }
	public StringWithModFlag getReqTypeTraceRights() { return a_iReqTypeTraceRights; }
	public StringWithModFlag getReqTypeNameRights() { return a_iReqTypeNameRights; }
	public String getReqTypeName() { return a_sReqTypeName; }
	
	public void setReqTypeGUID( String Value ) { a_sReqTypeGUID = Value; }
	public void setReqTypeAccessRights( StringWithModFlag Value ) { a_iReqTypeAccessRights = Value; }
	public void setReqTypeTextAccessRights( StringWithModFlag Value ) { a_iReqTypeTextAccessRights = Value; }
	public void setReqTypeTraceRights( StringWithModFlag Value ) { a_iReqTypeTraceRights = Value; }
	public void setReqTypeNameRights( StringWithModFlag Value ) { a_iReqTypeNameRights = Value; }
	public void setReqTypeName( String Value ) { a_sReqTypeName = Value; }
	
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
}

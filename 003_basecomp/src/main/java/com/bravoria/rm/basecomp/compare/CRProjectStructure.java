/*
 * Holds a project structure: identity and settings wrapped in StringWithModFlag, plus lists of
 * requirement types, document types, requirement type attributes and groups, with users attached
 * to their groups. Each lookup by GUID sorts its list once on first use and then binary-searches
 * it, relying on the element type's compareTo. The sorted flags are set on the first lookup and
 * never cleared, so every add to a list must happen before the first lookup on it.
 */
package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CRProjectStructure {
	
	private String sGUID;
	private StringWithModFlag sName;
	private StringWithModFlag sDesc;
	private StringWithModFlag sPrefix;
	private StringWithModFlag bDocWordFormat;
	private StringWithModFlag sAuthGUID;
	private StringWithModFlag bSecEnabled;
	private StringWithModFlag sVerNum;
	private StringWithModFlag sVerLabel;
	private StringWithModFlag sVerReason;
	private StringWithModFlag sRSDS;
	private StringWithModFlag sFlags;
	
	private ArrayList oCRReqTypes;
	private ArrayList oCRDocTypes;
	private ArrayList oCRReqTypesAttrs;
	private ArrayList oCRGroups;
	
	private boolean bIsReqTypesAttrsSorted;
	private boolean bIsReqTypesSorted;
	private boolean bIsCRGroupsSorted;
	
	private int m_iModEnumFlag;
	
	/**
	 * Package-private and created empty; no add method exists here, so it is filled through the
	 * list returned by getHistory or from the same package.
	 */
	List a_oHistory;
	
	public String getGUID() { return sGUID; }
	public StringWithModFlag getName() { return sName; }
	public StringWithModFlag getDesc() { return sDesc; }
	public StringWithModFlag getPrefix(){ return sPrefix; }
	public StringWithModFlag getDocWordFormat() { return bDocWordFormat; }
	public StringWithModFlag getAuthGUID() { return sAuthGUID; }
	public StringWithModFlag getSecEnabled() { return bSecEnabled; }
	public StringWithModFlag getVerNum() { return sVerNum; }
	public StringWithModFlag getVerLabel() { return sVerLabel; }
	public StringWithModFlag getVerReason() { return sVerReason; }
	public StringWithModFlag getRSDS() { return sRSDS; }
	public StringWithModFlag getFlags() { return sFlags; }
	public List getHistory() { return a_oHistory; }
	
	public void setGUID( String Value ) { sGUID = Value; }
	public void setName( StringWithModFlag Value ) { sName= Value; }
	public void setDesc( StringWithModFlag Value ) { sDesc =Value; }
	public void setPrefix( StringWithModFlag Value ) { sPrefix=Value; }
	public void setDocWordFormat( StringWithModFlag Value ) { bDocWordFormat =Value; }
	public void setAuthGUID( StringWithModFlag Value ) { sAuthGUID=Value; }
	public void setSecEnabled( StringWithModFlag Value ) { bSecEnabled =Value; }
	public void setVerNum( StringWithModFlag Value ) { sVerNum =Value; }
	public void setVerLabel( StringWithModFlag Value ) { sVerLabel=Value; }
	public void setVerReason( StringWithModFlag Value ) { sVerReason=Value; }
	public void setRSDS( StringWithModFlag Value ) { sRSDS =Value; }
	public void setFlags( StringWithModFlag Value ) { sFlags =Value; }
	
	public CRProjectStructure() {
		oCRReqTypes = new ArrayList();
		oCRDocTypes = new ArrayList();
		oCRReqTypesAttrs = new ArrayList();
		oCRGroups = new ArrayList();
		bIsReqTypesAttrsSorted = false;
		bIsReqTypesSorted = false;
		bIsCRGroupsSorted = false;
		
		a_oHistory = new ArrayList(0);
	}
	
	public void addCRReqType( CRReqType oCRReqType ) {
		// Null arguments are ignored, so none of the add methods puts a null into a list.
		if ( oCRReqType != null ) oCRReqTypes.add( oCRReqType );
	}
	
	public void addCRDocType( CRDocType oCRDocType ) {
		if ( oCRDocType != null ) oCRDocTypes.add( oCRDocType );
	}
	
	public void addCRReqTypeAttr( CRReqTypeAttr oCRReqTypeAttr ) {
		if ( oCRReqTypeAttr != null ) oCRReqTypesAttrs.add( oCRReqTypeAttr );
	}
	
	public ArrayList getReqTypes() { return oCRReqTypes; }
	
	public ArrayList getDocTypes() { return oCRDocTypes; }
	
	public ArrayList getReqTypesAttrs() { return oCRReqTypesAttrs; }
	
	/**
	 * Sorts on the first call using CRReqTypeAttr.compareTo, then searches with the String GUID
	 * itself as the key. Example: sorted GUIDs "A", "C", "E"; "C" gives index 1 and that
	 * attribute, while "B" gives -2 and the method returns null.
	 */
	public CRReqTypeAttr getCRReqTypeAttrForGUID(String GUID) {
		if(!bIsReqTypesAttrsSorted) {
			Collections.sort( oCRReqTypesAttrs );
			bIsReqTypesAttrsSorted = true;
		}
		CRReqTypeAttr oCRReqTypeAttr = null;
		// Collections.binarySearch calls each element's compareTo with the key, which is why a
		// String key can be searched against CRReqTypeAttr elements.
		int i = Collections.binarySearch( oCRReqTypesAttrs, GUID );
		if(i>=0) oCRReqTypeAttr = (CRReqTypeAttr) oCRReqTypesAttrs.get(i);
		return oCRReqTypeAttr;
	}
	
	/**
	 * Returns null when no type has this GUID. The search works because CRReqType.compareTo
	 * accepts a String key.
	 */
	public CRReqType getCRReqTypeForGUID(String GUID) {
		if(!bIsReqTypesSorted) {
			Collections.sort( oCRReqTypes );
			bIsReqTypesSorted = true;
		}
		CRReqType oCRReqType = null;
		int i = Collections.binarySearch( oCRReqTypes, GUID );
		if(i>=0) oCRReqType = (CRReqType) oCRReqTypes.get(i);
		return oCRReqType;
	}
	
	/**
	 * Adds the user to the group named by the old text of the user's group GUID; oCRUser and that
	 * GUID object must be non-null, since both are dereferenced first. getCRGroupForGUID never
	 * returns null, so an unknown GUID puts the user into a fresh group that is not in the group
	 * list. This call sorts the groups, so every group must be added before the first user.
	 */
	public void addCRUser( CRProjStructUser oCRUser ) {
		CRProjStructGroup oCRGroup = null;
		String sGroupGUID = oCRUser.getGroupGUID().getOldText();
		if(sGroupGUID!= null) oCRGroup = getCRGroupForGUID(sGroupGUID);
		if((oCRGroup!=null)&&(oCRUser!=null)) oCRGroup.addCRGroupUser(oCRUser);
	}
	
	public void addCRGroup( CRProjStructGroup oCRGroup ) {
		if ( oCRGroup != null ) oCRGroups.add( oCRGroup );
	}
	
	public ArrayList getGroups() { return oCRGroups; }
	
	/**
	 * Sorts on first call, then searches with a probe group whose only set field is the GUID, so a
	 * match depends on CRProjStructGroup ordering instances by GUID. A probe returned on a miss is
	 * not added to the list.
	 */
	public CRProjStructGroup getCRGroupForGUID(String GUID) {
		if(!bIsCRGroupsSorted) {
			Collections.sort( oCRGroups );
			bIsCRGroupsSorted = true;
		}
		// an unknown GUID yields a new group carrying only that GUID
		CRProjStructGroup oCRGroup = new CRProjStructGroup();
		oCRGroup.setGUID(GUID);
		int i = Collections.binarySearch( oCRGroups, oCRGroup );
		if(i>=0) oCRGroup = (CRProjStructGroup) oCRGroups.get(i);
		return oCRGroup;
	}
	
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
	
}

package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The project structure of one baseline, as filled by ProjectStructureReader: project
 * properties, document types, requirement types, attributes, groups with their users, and the
 * version history. Document types, requirement types, attributes and groups are sorted on
 * lookup and then found by binary search on GUID.
 */
public class ProjectStructure {
	
	/**
	 * String fields start as "", so the comparator can call equals on them. The reader never sets
	 * the GUID or the authentication GUID, so they stay "".
	 */
	private String sGUID = "";
	private String sName = "";
	private String sDesc = "";
	private String sPrefix = "";
	private String sAuthGUID = "";
	private boolean bDocWordFormat;
	private boolean bSecEnabled;
	
	/**
	 * Collections.sort orders these by their own compareTo, so every entry of a list must be
	 * comparable with the others.
	 */
	private ArrayList oDocTypes = new ArrayList();
	private ArrayList oReqTypes = new ArrayList();
	private ArrayList oReqTypesAttrs = new ArrayList();
	private ArrayList oGroups = new ArrayList();
	/**
	 * The history is never sorted here and keeps the order of addToHistory.
	 */
	private ArrayList oHistory = new ArrayList(0);
	
	/**
	 * Set once a list is sorted for a lookup and cleared by every add to it, so an entry added
	 * after a lookup is still found by the next one.
	 */
	private boolean bIsDocTypesSorted;
	private boolean bIsReqTypesSorted;
	private boolean bIsReqTypesAttrsSorted;
	private boolean bIsGroupsSorted;
	
	public String getGUID() { return sGUID; }
	public String getName() { return sName; }
	public String getDesc() { return sDesc; }
	public String getPrefix() { return sPrefix; }
	public String getAuthGUID() { return sAuthGUID; }
	public boolean getDocWordFormat() { return bDocWordFormat; }
	public boolean getSecEnabled() { return bSecEnabled; }
	
	public void setName( String Value ) { sName = Value; }
	public void setDesc( String Value ) { sDesc = Value; }
	public void setPrefix( String Value ) { sPrefix = Value; }
	/**
	 * Unboxing a null Boolean throws NullPointerException, so the argument must not be null.
	 */
	public void setDocWordFormat( Boolean Value ) { bDocWordFormat = Value.booleanValue(); }
	public void setSecEnabled( Boolean Value ) { bSecEnabled = Value.booleanValue(); }
	
	/**
	 * The add methods drop null.
	 */
	public void addDocType( DocType oDocType ) {
		if ( oDocType != null ) {
			oDocTypes.add( oDocType );
			bIsDocTypesSorted = false;
		}
	}
	
	public void addReqType( ReqType oReqType ) {
		if ( oReqType != null ) {
			oReqTypes.add( oReqType );
			bIsReqTypesSorted = false;
		}
	}
	
	public void addReqTypeAttr( ReqTypeAttr oReqTypeAttr ) {
		if ( oReqTypeAttr != null ) {
			oReqTypesAttrs.add( oReqTypeAttr );
			bIsReqTypesAttrsSorted = false;
		}
	}
	
	public void addGroup( ProjStructGroup oGroup ) {
		if ( oGroup != null ) {
			oGroups.add( oGroup );
			bIsGroupsSorted = false;
		}
	}
	
	public void addToHistory( VersionInfo oVersionInfo ) {
		if ( oVersionInfo != null ) oHistory.add( oVersionInfo );
	}
	
	/**
	 * Users are kept only in their groups: the user is filed under the group whose GUID is the
	 * user's group GUID, so the group has to be added first. getGroupForGUID never returns null,
	 * so a user of an unknown group goes into a new group that is not in the list.
	 */
	public void addUser( ProjStructUser oUser ) {
		if ( oUser == null ) return;
		// This lookup may sort the group list.
		ProjStructGroup oGroup = getGroupForGUID( oUser.getGroupGUID() );
		oGroup.addGroupUser( oUser );
	}
	
	/**
	 * These getters return the internal lists, which callers sort in place.
	 */
	public List getDocTypes() { return oDocTypes; }
	public List getReqTypes() { return oReqTypes; }
	public List getReqTypesAttrs() { return oReqTypesAttrs; }
	public List getGroups() { return oGroups; }
	public List getHistoryList() { return oHistory; }
	
	/**
	 * Returns null when no document type has this GUID.
	 */
	public DocType getDocTypeForGUID( String GUID ) {
		if ( !bIsDocTypesSorted ) {
			// binarySearch needs the list ordered by the same compareTo it calls for the key,
			// hence the sort before the first search.
			Collections.sort( oDocTypes );
			bIsDocTypesSorted = true;
		}
		// DocType.compareTo takes only a DocType, so the key is a DocType carrying the GUID.
		DocType oKey = new DocType();
		oKey.setGUID( GUID );
		DocType oDocType = null;
		// binarySearch returns a negative value when the GUID is absent. When two entries share a
		// GUID, which of them is returned is not defined.
		int i = Collections.binarySearch( oDocTypes, oKey );
		if ( i >= 0 ) oDocType = (DocType) oDocTypes.get( i );
		return oDocType;
	}
	
	/**
	 * Returns null when no requirement type has this GUID.
	 */
	public ReqType getReqTypeForGUID( String GUID ) {
		if ( !bIsReqTypesSorted ) {
			Collections.sort( oReqTypes );
			bIsReqTypesSorted = true;
		}
		// ReqType.compareTo takes only a ReqType, so the key is a ReqType carrying the GUID.
		ReqType oKey = new ReqType();
		oKey.setGUID( GUID );
		ReqType oReqType = null;
		int i = Collections.binarySearch( oReqTypes, oKey );
		if ( i >= 0 ) oReqType = (ReqType) oReqTypes.get( i );
		return oReqType;
	}
	
	/**
	 * Returns null when no attribute has this GUID. The search works because
	 * ReqTypeAttr.compareTo accepts a String key.
	 */
	public ReqTypeAttr getReqTypeAttrForGUID( String GUID ) {
		if ( !bIsReqTypesAttrsSorted ) {
			Collections.sort( oReqTypesAttrs );
			bIsReqTypesAttrsSorted = true;
		}
		ReqTypeAttr oReqTypeAttr = null;
		int i = Collections.binarySearch( oReqTypesAttrs, GUID );
		if ( i >= 0 ) oReqTypeAttr = (ReqTypeAttr) oReqTypesAttrs.get( i );
		return oReqTypeAttr;
	}
	
	/**
	 * Never returns null: an unknown GUID yields a new group carrying only that GUID, which is not
	 * added to the list.
	 */
	public ProjStructGroup getGroupForGUID( String GUID ) {
		if ( !bIsGroupsSorted ) {
			Collections.sort( oGroups );
			bIsGroupsSorted = true;
		}
		// The search key doubles as the result when the GUID is not found.
		ProjStructGroup oGroup = new ProjStructGroup();
		oGroup.setGUID( GUID );
		int i = Collections.binarySearch( oGroups, oGroup );
		// When found, the listed instance is returned, so users added through it stay reachable
		// from getGroups.
		if ( i >= 0 ) oGroup = (ProjStructGroup) oGroups.get( i );
		return oGroup;
	}
	
}

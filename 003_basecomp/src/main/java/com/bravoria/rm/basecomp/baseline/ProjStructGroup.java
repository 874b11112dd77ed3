/*
 * Models one group in a project structure: GUID, name, description, five integer access-rights
 * values, and three lists holding the group's users, its per-document-type permissions and its
 * per-requirement-type permissions. The add methods append non-null entries and the getters return
 * the same live lists, so a caller can read or change them directly. Groups sort by GUID in String
 * order.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.List;

public class ProjStructGroup implements java.lang.Comparable
{

    private String a_sGUID;
    private String a_sName;
    private String a_sDesc;
    /**
     * The five rights fields are ints that start at 0 and are stored exactly as passed to their
     * setters; no range check or conversion happens here.
     */
    private int a_iProjAccessRights;
    private int a_iDefaultDocTypeAccessRights;
    private int a_iDefaultReqTypeAccessRights;
    private int a_iAttributeAccessRights;
    private int a_iListItemAccessRights;

    private List oGroupUsers = new ArrayList(0);
    private List oDocTypePermissions = new ArrayList(0);
    private List oReqTypePermissions = new ArrayList(0);

    
    public int compareTo(Object obj)
    {
        ProjStructGroup oGroup = (ProjStructGroup)obj;
        int iResult = 0;

        String strGuid = getGUID();
        String strGuid2 = oGroup.getGUID();
        
        // When either GUID is null the result stays 0 and the two groups compare as equal.
        if ((strGuid != null) && (strGuid2 != null))
        {
            iResult = strGuid.compareTo(strGuid2);
        }
        return iResult;
    }
    
    public String getGUID()
    {
        return a_sGUID;
    }
    public String getName()
    {
        return a_sName;
    }
    public String getDesc()
    {
        return a_sDesc;
    }
    public int getProjAccessRights()
    {
        return a_iProjAccessRights;
    }
    public int getDefaultDocTypeAccessRights()
    {
        return a_iDefaultDocTypeAccessRights;
    }
    public int getDefaultReqTypeAccessRights()
    {
        return a_iDefaultReqTypeAccessRights;
    }
    public int getAttributeAccessRights()
    {
        return a_iAttributeAccessRights;
    }
    public int getListItemAccessRights()
    {
        return a_iListItemAccessRights;
    }
    /**
     * Returns the list built by addGroupUser itself, not a copy.
     */
    public List getUsers()
    {
        return oGroupUsers;
    }
    public List getDocTypePermissions()
    {
        return oDocTypePermissions;
    }
    public List getReqTypePermissions()
    {
        return oReqTypePermissions;
    }
    /**
     * Null users are skipped; duplicates are not, so adding the same user twice lists it twice.
     */
    public void addGroupUser( ProjStructUser u )
    {
        if (u != null)
        {
            oGroupUsers.add(u);
        }
    }
    /**
     * Collects doc-type permissions in insertion order; the list is not sorted here even though
     * the entries are Comparable by doc-type GUID.
     */
    public void addDocTypePermissions( ProjStructGroupDocTypePermission u )
    {
        if (u != null)
        {
            oDocTypePermissions.add(u);
        }
    }
    public void addReqTypePermissions( ProjStructGroupReqTypePermission u )
    {
        if (u != null)
        {
            oReqTypePermissions.add(u);
        }
    }
    
    public void setGUID(String val)
    {
        a_sGUID = val;
    }
    public void setDesc(String val)
    {
        a_sDesc = val;
    }
    public void setName( String val )
    {
        a_sName = val;
    }
    public void setProjAccessRights( int val )
    {
        a_iProjAccessRights = val;
    }
    public void setDefaultDocTypeAccessRights( int val )
    {
        a_iDefaultDocTypeAccessRights = val;
    }
    public void setDefaultReqTypeAccessRights( int val )
    {
        a_iDefaultReqTypeAccessRights = val;
    }
    public void setAttributeAccessRights( int val )
    {
        a_iAttributeAccessRights = val;
    }
    public void setListItemAccessRights( int val )
    {
        a_iListItemAccessRights = val;
    }
}

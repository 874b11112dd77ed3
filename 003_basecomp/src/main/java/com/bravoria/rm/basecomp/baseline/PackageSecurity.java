/*
 * Holds the security settings of one package: name, GUID and four access-rights strings, plus two
 * separate lists, one of nested PackageSecurity entries and one of Group entries. Unlike Group,
 * the rights setters store their argument unchanged. The add methods ignore null arguments, while
 * the list getters return the live lists. Instances sort by GUID.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageSecurity implements Comparable
{
    private String   a_sName;
    private String   a_sGUID;
    private String   a_sPackageAccessRights;
    private String   a_sRequirementAccessRights;
    private String   a_sDocumentAccessRights;
    private String   a_sViewAccessRights;
    /**
     * a_oGroups holds PackageSecurity objects added by addGroups, while a_oGroup below holds Group
     * objects added by addGroup; the two are never merged.
     */
    private List     a_oGroups = new ArrayList();
    private List     a_oGroup = new ArrayList();

    public PackageSecurity()
    {
    }
    
    /**
     * Compares this <code>PackageSecurity</code> to another.
     *
     * @param  otherObject  the <code>PackageSecurity</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object otherObject)
    {
        PackageSecurity otherItem = (PackageSecurity)otherObject;
        int         result = 0;
        String      name1 = null;
        String      name2 = null;
        
        // Both GUIDs start null, so two entries whose GUIDs were never set compare equal.
        name1 = getGUID();
        name2 = otherItem.getGUID();
        
        if ( ( name1 != null ) && ( name2 != null ) )
        {
            result = name1.compareTo( name2 );
        }
        return ( result );
    }

    public String getGUID()
    {
        return a_sGUID;
    }
    
    public String getName()
    {
        return a_sName;
    }
    
    public String getPackageAccessRights()
    {
        return a_sPackageAccessRights;
    }
    
    public String getRequirementAccessRights()
    {
        return a_sRequirementAccessRights;
    }
    
    public String getDocumentAccessRights()
    {
        return a_sDocumentAccessRights;
    }
    
    public String getViewAccessRights()
    {
        return a_sViewAccessRights;
    }
    
    /**
     * Iterates only the Group list filled by addGroup; entries added through addGroups are
     * reachable only through getGroupsList.
     */
    public Iterator getGroup()
    {
        return a_oGroup.iterator();
    }

    public void setGUID( String guid )
    {
        a_sGUID = guid;
    }
    
    public void setName( String name )
    {
        a_sName = name;
    }
    
    /**
     * The value is kept as passed, so it may be a raw code or a label depending on the caller,
     * unlike Group's setters that convert through getReadCreateUpdate.
     */
    public void setPackageAccessRights( String accessRights )
    {
        a_sPackageAccessRights = accessRights;
    }
    
    public void setRequirementAccessRights( String accessRights )
    {
        a_sRequirementAccessRights = accessRights;
    }
    
    public void setDocumentAccessRights( String accessRights )
    {
        a_sDocumentAccessRights = accessRights;
    }
    
    public void setViewAccessRights( String accessRights )
    {
        a_sViewAccessRights = accessRights;
    }
    
    public void addGroups( PackageSecurity groups )
    {
        if ( groups != null )
        {
            a_oGroups.add( groups );
        }
    }
    
    public List getGroupsList()
    {
        return a_oGroups;
    }
    
    public void addGroup( Group group )
    {
        if ( group != null )
        {
            a_oGroup.add( group );
        }
    }

    public List getGroupList()
    {
        return a_oGroup;
    }
}

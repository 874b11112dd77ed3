/*
 * Describes one security group by name and GUID with four access-rights labels, for packages,
 * requirements, documents and views. The four rights setters do not store their argument as given:
 * each passes it through getReadCreateUpdate, which turns a numeric code string into a label such
 * as "Read-Update", so once set the getters return a label. Groups sort by GUID.
 */
package com.bravoria.rm.basecomp.baseline;

public class Group implements Comparable
{
    private String a_sName;
    private String a_sGUID;
    private String a_sPackageAccessRights;
    private String a_sRequirementAccessRights;
    private String a_sDocumentAccessRights;
    private String a_sViewAccessRights;
    
    /**
     * The constant named None holds "Inherited" and the one named NoRights holds "None";
     * getReadCreateUpdate relies on these exact pairings.
     */
    private final String None = "Inherited";
    private final String Read = "Read";
    private final String Update = "Update";
    private final String Create = "Create";
    private final String Delete = "Delete";
    private final String ReadUpdate = "Read-Update";
    private final String ReadCreate = "Read-Create";
    private final String ReadDelete = "Read-Delete";
    private final String ReadUpdateCreate = "Read-Update-Create";
    private final String ReadUpdateCreateDelete = "Read-Update-Create-Delete";
    private final String NoRights = "None";
    
    public Group()
    {
    }
    
    /**
     * Compares this <code>Group</code> to another.
     *
     * @param  otherObject  the <code>Group</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object otherObject)
    {
        Group       otherItem = (Group)otherObject;
        int         result = 0;
        String      name1 = null;
        String      name2 = null;
        
        // Ordering is by GUID string order, with 0 when either GUID is null.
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
    
    public void setGUID( String guid )
    {
        a_sGUID = guid;
    }
    
    public void setName( String name )
    {
        a_sName = name;
    }
    
    /**
     * Stores the label, so setPackageAccessRights("5") leaves getPackageAccessRights returning
     * "Read-Create".
     */
    public void setPackageAccessRights( String accessRights )
    {
        a_sPackageAccessRights = getReadCreateUpdate( accessRights );
    }
    
    public void setRequirementAccessRights( String accessRights )
    {
        a_sRequirementAccessRights = getReadCreateUpdate( accessRights );
    }
    
    public void setDocumentAccessRights( String accessRights )
    {
        a_sDocumentAccessRights = getReadCreateUpdate( accessRights );
    }
    
    public void setViewAccessRights( String accessRights )
    {
        a_sViewAccessRights = getReadCreateUpdate( accessRights );
    }
    
    /**
     * Maps a code string to a label by checking it against each listed code in turn; the codes are
     * distinct, so at most one branch matches. Unlisted codes such as "6", "10" or " 3" fall
     * through to the default "Inherited", as does the empty string. nRights must not be null,
     * since the first equals call is made on it.
     */
    public String getReadCreateUpdate( String nRights )
    {
        String  accessRights = None;
        
        if ( nRights.equals( "" ) )
            accessRights = None;
        if ( nRights.equals( "0" ) )
            accessRights = NoRights;
        if ( nRights.equals( "1" ) )
            accessRights = Read;
        if ( nRights.equals( "2" ) )
            accessRights = Update;
        if ( nRights.equals( "3" ) )
            accessRights = ReadUpdate;
        if ( nRights.equals( "4" ) )
            accessRights = Create;
        if ( nRights.equals( "5" ) )
            accessRights = ReadCreate;
        if ( nRights.equals( "7" ) )
            accessRights = ReadUpdateCreate;
        if ( nRights.equals( "8" ) )
            accessRights = Delete;
        if ( nRights.equals( "9" ) )
            accessRights = ReadDelete;
        // "15" gives the full "Read-Update-Create-Delete" label; matching is exact, so "015" does
        // not.
        if ( nRights.equals( "15" ) )
            accessRights = ReadUpdateCreateDelete;
        
        return accessRights;
    }
}

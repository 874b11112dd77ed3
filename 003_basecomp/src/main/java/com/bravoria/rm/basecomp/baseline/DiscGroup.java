package com.bravoria.rm.basecomp.baseline;

/**
 * A group a discussion is restricted to. Ordering uses only the ID.
 */
public class DiscGroup implements Comparable
{
    /**
     * Both fields start as "", so the getters never return null before they are set.
     */
    private String a_sDiscGroupID = "";
    private String a_sDiscGroupName = "";

    public DiscGroup()
    {
    }

    /**
     * Compares this <code>DiscGroup</code> to another by ID, as text.
     *
     * @param  otherObject  the <code>DiscGroup</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object otherObject)
    {
        // A non-DiscGroup argument throws ClassCastException; a null argument throws
        // NullPointerException.
        DiscGroup    otherItem = (DiscGroup)otherObject;
        int         result = 0;
        String      id1 = getDiscGroupID();
        String      id2 = otherItem.getDiscGroupID();

        // A null ID on either side makes the result 0, as in the other baseline classes.
        if ( ( id1 != null ) && ( id2 != null ) )
        {
            // String.compareTo is case-sensitive and goes by UTF-16 code units, so "B" sorts
            // before "a". Groups with equal IDs compare as 0 whatever their names, so a sorted set
            // keeps only one of them.
            result = id1.compareTo( id2 );
        }
        return ( result );
    }

    public String getDiscGroupID()
    {
        return a_sDiscGroupID;
    }

    public String getDiscGroupName()
    {
        return a_sDiscGroupName;
    }

    public void setDiscGroupID( String groupID )
    {
        // Null is accepted here, and then compareTo returns 0 against every group.
        a_sDiscGroupID = groupID;
    }

    public void setDiscGroupName( String groupName )
    {
        a_sDiscGroupName = groupName;
    }
}

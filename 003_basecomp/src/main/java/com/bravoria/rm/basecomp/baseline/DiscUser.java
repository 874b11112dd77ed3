package com.bravoria.rm.basecomp.baseline;

/**
 * A user on a discussion, used both for participants and for readers. Ordering uses only the ID.
 */
public class DiscUser implements Comparable
{
    /**
     * Both fields start as "", so the getters never return null before they are set.
     */
    private String a_sDiscUserID = "";
    private String a_sDiscUserName = "";

    public DiscUser()
    {
    }

    /**
     * Compares this <code>DiscUser</code> to another by ID, as text.
     *
     * @param  otherObject  the <code>DiscUser</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object otherObject)
    {
        // A non-DiscUser argument throws ClassCastException; a null argument throws
        // NullPointerException.
        DiscUser    otherItem = (DiscUser)otherObject;
        int         result = 0;
        String      id1 = getDiscUserID();
        String      id2 = otherItem.getDiscUserID();

        // A null ID on either side makes the result 0, as in the other baseline classes.
        if ( ( id1 != null ) && ( id2 != null ) )
        {
            // Case-sensitive, by UTF-16 code units: "B" sorts before "a". Users with equal IDs
            // compare as 0 whatever their names, so a sorted set keeps only one of them.
            result = id1.compareTo( id2 );
        }
        return ( result );
    }

    public String getDiscUserID()
    {
        return a_sDiscUserID;
    }

    public String getDiscUserName()
    {
        return a_sDiscUserName;
    }

    public void setDiscUserID( String userID )
    {
        // Null is accepted here, and then compareTo returns 0 against every user.
        a_sDiscUserID = userID;
    }

    public void setDiscUserName( String userName )
    {
        a_sDiscUserName = userName;
    }
}

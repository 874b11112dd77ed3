package com.bravoria.rm.basecomp.baseline;

/**
 * A discussion's link to a requirement, known only by its prefix. Ordering uses only the prefix.
 */
public class DiscReq implements Comparable
{
    /**
     * Starts as "", so the getter never returns null before it is set.
     */
    private String a_sDiscReqPrefix = "";

    public DiscReq()
    {
    }

    /**
     * Compares this <code>DiscReq</code> to another by prefix.
     *
     * @param  otherObject  the <code>DiscReq</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object otherObject)
    {
        // A non-DiscReq argument throws ClassCastException; a null argument throws
        // NullPointerException.
        DiscReq     otherItem = (DiscReq)otherObject;
        int         result = 0;
        String      prefix1 = getDiscReqPrefix();
        String      prefix2 = otherItem.getDiscReqPrefix();

        // A null prefix on either side makes the result 0, as in the other baseline classes.
        if ( ( prefix1 != null ) && ( prefix2 != null ) )
        {
            // Case-sensitive, by UTF-16 code units: "B" sorts before "a". Equal prefixes compare
            // as 0, so a sorted set keeps only one such link.
            result = prefix1.compareTo( prefix2 );
        }
        return ( result );
    }

    public String getDiscReqPrefix()
    {
        return a_sDiscReqPrefix;
    }

    public void setDiscReqPrefix( String reqPrefix )
    {
        // Null is accepted here, and then compareTo returns 0 against every link.
        a_sDiscReqPrefix = reqPrefix;
    }
}

/*
 * Holds one field value with GUID, label, text and a numeric value that is stored as a string; all
 * four start as null and are set individually. Instances sort by GUID string order.
 */
package com.bravoria.rm.basecomp.baseline;

public class FieldValue implements Comparable
{
    private String a_sGUID;
    private String a_sLabel;
    private String a_sText;
    private String a_sNumericValue;
    
    public FieldValue()
    {
    }
    
    public int compareTo( Object otherObject )
    {
        FieldValue otherItem = (FieldValue)otherObject;
        int         result = 0;
        String      name1 = null;
        String      name2 = null;
        
        // If either GUID is null the result is 0, so the two values compare as equal whatever
        // their other fields hold.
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
    
    public String getLabel()
    {
        return a_sLabel;
    }
    
    public String getText()
    {
        return a_sText;
    }
    
    /**
     * The value is returned as stored; no parsing to a number happens here.
     */
    public String getNumericValue()
    {
        return a_sNumericValue;
    }
    
    public void setGUID( String guid )
    {
        a_sGUID = guid;
    }
    
    public void setLabel( String label )
    {
        a_sLabel = label;
    }
    
    public void setText( String text )
    {
        a_sText = text;
    }
    
    public void setNumericValue( String numericValue )
    {
        a_sNumericValue = numericValue;
    }
}

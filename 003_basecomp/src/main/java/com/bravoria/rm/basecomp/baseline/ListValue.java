/*
 * Holds one list item with its own GUID, label and text, plus the GUID of the UDF it belongs to.
 * Sorting and equality both go by that UDF GUID, not by the item's own GUID.
 */
package com.bravoria.rm.basecomp.baseline;

public class ListValue implements Comparable
{
    private String a_sGUID;
    private String a_sLabel;
    private String a_sItemText;
    private String a_sUDFGUID;
    
    public ListValue()
    {
    }
    
    public int compareTo( Object otherObject )
    {
        ListValue   otherItem = (ListValue)otherObject;
        int         result = 0;
        String      name1 = null;
        String      name2 = null;

        // Two items of the same UDF compare as 0 even when their own GUIDs and texts differ, and
        // so does any pair where either UDF GUID is null.
        name1 = getUDFGUID();
        name2 = otherItem.getUDFGUID();

        if ( ( name1 != null ) && ( name2 != null ) )
        {
            result = name1.compareTo( name2 );
        }
        return ( result );
    }


    public boolean equals( Object obj )
    {
        boolean result = false;

        // obj must be a ListValue, since compareTo casts it; the result is true exactly when
        // compareTo returns 0.
        result = (this.compareTo(obj) == 0);

        return result;
    }
    

    public String getGUID()
    {
        return a_sGUID;
    }
    
    public String getLabel()
    {
        return a_sLabel;
    }
    
    public String getItemText()
    {
        return a_sItemText;
    }
    
    public String getUDFGUID()
    {
        return a_sUDFGUID;
    }
    
    public void setGUID( String guid )
    {
        a_sGUID = guid;
    }
    
    public void setLabel( String label )
    {
        a_sLabel = label;
    }
    
    public void setItemText( String itemText )
    {
        a_sItemText = itemText;
    }
    
    public void setUDFGUID( String udfGuid )
    {
        a_sUDFGUID = udfGuid;
    }
}

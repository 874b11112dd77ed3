/*
 * Represents one document with its identity, name, description, owning package GUID and file
 * location, plus two lists: the requirements it contains and its version history. Values are
 * filled in through setters and the add methods, which drop null arguments. Reads come two ways:
 * iterator getters for walking the lists, and list getters that return the live lists for callers
 * that need to size or change them. Instances sort by GUID.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Document implements Comparable
{
    /**
     * String fields start as the empty string rather than null, so getters return "" until set,
     * and compareTo only skips its comparison if a setter stores null.
     */
    private String a_sGUID = "";
    private String a_sDocName = "";
    private String a_sDocDescription = "";
    private String a_sPackageGUID = "";
    private String a_sDocFileDir = "";
    private String a_sDocFileName = "";
    private String a_sDocExtension = "";
    private List   a_oReqs = new ArrayList(0);
    private List   a_oHistory = new ArrayList(0);

    // Constructor
    public Document()
    {
    }

    /**
     * Compares this <code>Document</code> to another.
     *
     * @param  otherObject  the <code>Document</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object otherObject)
    {
        Document otherItem = (Document)otherObject;
        int         result = 0;
        String      name1 = null;
        String      name2 = null;
        
        // Two documents compare by GUID string order; if either GUID is null the result is 0 and
        // both count as equal, and two empty GUIDs also compare as 0.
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
    
    public String getDocName()
    {
        return a_sDocName;
    }
    
    public String getDocDescription()
    {
        return a_sDocDescription;
    }
    
    public String getPackageGUID()
    {
        return a_sPackageGUID;
    }
    
    public String getDocFileDir()
    {
        return a_sDocFileDir;
    }
    
    public String getDocFileName()
    {
        return a_sDocFileName;
    }
    
    public String getDocExtension()
    {
        return a_sDocExtension;
    }
    
    /**
     * The iterator walks the same list that getReqsList returns, so adding a requirement while
     * iterating makes the next call to next throw ConcurrentModificationException.
     */
    public Iterator getDocReqs()
    {
        return a_oReqs.iterator();
    }
    
    public Iterator getDocHistory()
    {
        return a_oHistory.iterator();
    }
    
    public void setGUID( String docID )
    {
        a_sGUID  = docID;
    }
    
    public void setDocName( String docName )
    {
        a_sDocName  = docName;
    }
    
    public void setDocDescription( String docDescription )
    {
        a_sDocDescription = docDescription;
    }
    
    public void setPackageGUID( String packageID )
    {
        a_sPackageGUID = packageID;
    }
    
    public void setDocFileDir( String docFileDir )
    {
        a_sDocFileDir = docFileDir;
    }
    
    public void setDocFileName( String docFileName )
    {
        a_sDocFileName = docFileName;
    }
    
    public void setDocExtension( String docExtension )
    {
        a_sDocExtension = docExtension;
    }
    
    public void addReq( Requirement req )
    {
        if ( req != null )
        {
            a_oReqs.add( req );
        }
    }

    public void addToHistory( VersionInfo vi )
    {
        if ( vi != null )
        {
            a_oHistory.add( vi );
        }
    }
    
    /**
     * Returns the internal list, not a copy; entries a caller adds to it directly do not pass
     * through the null check in addReq.
     */
    public List getReqsList()
    {
        return a_oReqs;
    }
    
    public List getHistoryList()
    {
        return a_oHistory;
    }
}

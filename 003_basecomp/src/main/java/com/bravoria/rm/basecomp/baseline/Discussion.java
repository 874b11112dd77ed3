/*
 * Holds one discussion thread entry as a mutable bean: scalar fields for subject, author, date,
 * status and similar data, plus five lists of attached users, readers, groups, requirements and
 * replies. Callers fill it through the setters and add methods, then read it back through getters
 * that return the live lists rather than copies. Replies are themselves Discussion objects, so a
 * thread can be built as a tree, with root and parent IDs kept as plain strings alongside.
 * Ordering uses the integer ID alone.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.List;

public class Discussion implements java.lang.Comparable
{
    private int      a_iDiscID;
    /**
     * Unlike the other string fields this one has no default, so getSubject returns null until
     * setSubject is called.
     */
    private String   a_sSubject;
    private String   a_sDescription = "";
    private String   a_sAuthorID = "";
    private String   a_sAuthorName = "";
    private String   a_sDate = "";
    private String   a_sStatus = "";
    private String   a_sPriority = "";
    private String   a_sRestricted = "";
    private String   a_sRootID = "";
    private String   a_sParentID = "";
    private boolean  a_bHasRepply;
    /**
     * The five lists start empty with capacity one; the add methods append with no null or
     * duplicate check, so the same object can be added twice.
     */
    private List     a_oDiscUsers = new ArrayList(1);
    private List     a_oDiscRead = new ArrayList(1);
    private List     a_oDiscGroups = new ArrayList(1);
    private List     a_oDiscReqs = new ArrayList(1);
    private List     a_oReplies = new ArrayList(1);
    
    public Discussion()
    {
    }
    
    /**
     * Orders by discussion ID as the difference of the two IDs, so IDs 7 and 3 give 4 and this
     * discussion sorts after the other; obj must be a Discussion or the cast throws
     * ClassCastException.
     */
    public int compareTo( Object obj )
    {
        Discussion      oDisc;
        oDisc = (Discussion)obj;
        return this.getDiscID() - oDisc.getDiscID();
    }

    public int getDiscID()
    {
        return a_iDiscID;
    }
    
    public String getSubject()
    {
        return a_sSubject;
    }
    
    public String getDescription()
    {
        return a_sDescription;
    }
    
    public String getAuthorID()
    {
        return a_sAuthorID;
    }
    
    public String getAuthorName()
    {
        return a_sAuthorName;
    }
    
    public String getDate()
    {
        return a_sDate;
    }
    
    public String getStatus()
    {
        return a_sStatus;
    }
    
    public String getPriority()
    {
        return a_sPriority;
    }
    
    public String getRestricted()
    {
        return a_sRestricted;
    }

    public String getRootID()
    {
        return a_sRootID;
    }
    
    public String getParentID()
    {
        return a_sParentID;
    }
    
    public boolean getHasRepply()
    {
        return a_bHasRepply;
    }
    
    /**
     * Returns the list itself, so a caller that adds or removes entries changes this discussion's
     * users.
     */
    public List getDiscUsers()
    {
        return a_oDiscUsers;
    }
    
    public List getDiscRead()
    {
        return a_oDiscRead;
    }
    
    public List getDiscGroups()
    {
        return a_oDiscGroups;
    }
    
    public List getDiscReqs()
    {
        return a_oDiscReqs;
    }
    
    public List getDiscReplies()
    {
        return a_oReplies;
    }
    
    public void setDiscID( int iDiscId )
    {
        a_iDiscID = iDiscId;
    }
    
    public void setSubject( String sSubject )
    {
        a_sSubject = sSubject;
    }
    
    public void setDescription( String sDescription )
    {
        a_sDescription = sDescription;
    }
    
    public void setAuthorID( String sAuthorID )
    {
        a_sAuthorID = sAuthorID;
    }
    
    public void setAuthorName( String sAuthorName )
    {
        a_sAuthorName = sAuthorName;
    }
    
    public void setDate( String sDate )
    {
        a_sDate = sDate;
    }
    
    public void setStatus( String sStatus )
    {
        a_sStatus = sStatus;
    }
    
    public void setPriority( String sPriority )
    {
        a_sPriority = sPriority;
    }
    
    public void setRestricted( String sRestricted )
    {
        a_sRestricted = sRestricted;
    }
    
    public void setParentID( String sParentID )
    {
        a_sParentID = sParentID;
    }
    
    public void setRootID( String sRootID )
    {
        a_sRootID = sRootID;
    }
    
    public void setHasRepply( boolean hasReplies )
    {
        a_bHasRepply = hasReplies;
    }
    
    public void addDiscUser( DiscUser discUser )
    {
        a_oDiscUsers.add( discUser );
    }

    public void addDiscGroup( DiscGroup discGroup )
    {
        a_oDiscGroups.add( discGroup );
    }

    public void addDiscReq( DiscReq discReq )
    {
        a_oDiscReqs.add( discReq );
    }

    /**
     * Readers are stored as DiscUser objects in a list separate from the one getDiscUsers returns,
     * so one user may appear in both.
     */
    public void addDiscRead( DiscUser discUser )
    {
        a_oDiscRead.add( discUser );
    }

    public void addDiscReply( Discussion disc )
    {
        a_oReplies.add( disc );
    }
}

package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed baseline: its project GUID, label, time stamp, description, type and location, the
 * include flags, and its documents, views, packages and project discussions. Two projects are
 * equal when GUID, label, time stamp, description and type are equal.
 */
public class Project
{
    /**
     * String fields default to "" and the lists are created empty, so a new Project never returns
     * null from its getters.
     */
    private String a_sGUID = "";
    private String a_sLabel = "";
    private String a_sTimeStamp = "";
    private String a_sBaselineDesc = "";
    private String a_sBaselineType = "";
    private String a_sBaselineLocation = "";
    /**
     * The include flags start false, and only the no-argument setters below turn them on.
     */
    private boolean a_bHistoryIncluded;
    private boolean a_bDiscsIncluded;
    private boolean a_bTracesIncluded;
    /**
     * The getters return these lists themselves, and callers sort them and remove from them in
     * place. They are never replaced, so a list obtained once stays live.
     */
    private ArrayList a_oDocs = new ArrayList(0);
    private ArrayList a_oViews = new ArrayList(0);
    private ArrayList a_oPkgs = new ArrayList(0);
    private ArrayList a_oDiscs = new ArrayList(0);

    // Constructor
    public Project()
    {
    }

    /**
     * Returns a new Project with the same fields and flags and its own copies of the lists. The
     * documents, views, packages and discussions themselves are shared, not copied.
     */
    public Project clone()
    {
        // Built through the constructor, so the clone has new list objects before copyInto fills
        // them.
        Project oClone = new Project();
        copyInto( oClone );
        return oClone;
    }

    /**
     * Copies everything in this project into the target, replacing what the target held, and
     * returns the target. The target keeps its own list objects.
     */
    public Project merge( Project target )
    {
        // Merging into itself is skipped because copyInto clears the target's lists before addAll
        // reads the same lists, which would leave them empty.
        if ( target != this )
        {
            copyInto( target );
        }
        return target;
    }

    private void copyInto( Project target )
    {
        // Strings are immutable, so copying the references is enough.
        target.a_sGUID = a_sGUID;
        target.a_sLabel = a_sLabel;
        target.a_sTimeStamp = a_sTimeStamp;
        target.a_sBaselineDesc = a_sBaselineDesc;
        target.a_sBaselineType = a_sBaselineType;
        target.a_sBaselineLocation = a_sBaselineLocation;
        target.a_bHistoryIncluded = a_bHistoryIncluded;
        target.a_bDiscsIncluded = a_bDiscsIncluded;
        target.a_bTracesIncluded = a_bTracesIncluded;
        // Clear then addAll keeps the target's list objects, so a list a caller got from the
        // target earlier shows the new contents.
        target.a_oDocs.clear();
        target.a_oDocs.addAll( a_oDocs );
        target.a_oViews.clear();
        target.a_oViews.addAll( a_oViews );
        target.a_oPkgs.clear();
        target.a_oPkgs.addAll( a_oPkgs );
        target.a_oDiscs.clear();
        target.a_oDiscs.addAll( a_oDiscs );
    }

    /**
     * Value equality on GUID, label, time stamp, description and type. The location, the flags
     * and the lists are not compared.
     */
    public boolean equals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if ( !( obj instanceof Project ) )
        {
            return false;
        }
        Project other = (Project)obj;
        // Setters accept null, so isSame is used instead of equals: two null fields count as
        // equal.
        return isSame( a_sGUID, other.a_sGUID )
            && isSame( a_sLabel, other.a_sLabel )
            && isSame( a_sTimeStamp, other.a_sTimeStamp )
            && isSame( a_sBaselineDesc, other.a_sBaselineDesc )
            && isSame( a_sBaselineType, other.a_sBaselineType );
    }

    public int hashCode()
    {
        // Hashes exactly the fields equals compares, so equal projects hash alike; change both
        // together. A null field adds 0, so a project whose five fields are all null hashes to 17
        // * 31^5 = 486695567. Larger values wrap in int arithmetic.
        int result = 17;
        result = 31 * result + ( a_sGUID == null ? 0 : a_sGUID.hashCode() );
        result = 31 * result + ( a_sLabel == null ? 0 : a_sLabel.hashCode() );
        result = 31 * result + ( a_sTimeStamp == null ? 0 : a_sTimeStamp.hashCode() );
        result = 31 * result + ( a_sBaselineDesc == null ? 0 : a_sBaselineDesc.hashCode() );
        result = 31 * result + ( a_sBaselineType == null ? 0 : a_sBaselineType.hashCode() );
        return result;
    }

    private static boolean isSame( String s1, String s2 )
    {
        return ( s1 == null ) ? ( s2 == null ) : s1.equals( s2 );
    }

    public String getGUID()
    {
        return a_sGUID;
    }

    public String getLabel()
    {
        return a_sLabel;
    }

    public String getTimeStamp()
    {
        return a_sTimeStamp;
    }

    public String getBaselineDesc()
    {
        return a_sBaselineDesc;
    }

    public String getBaselineType()
    {
        return a_sBaselineType;
    }

    public String getBaselineLocation()
    {
        return a_sBaselineLocation;
    }

    public boolean getHistoryIncluded()
    {
        return a_bHistoryIncluded;
    }

    public boolean getDiscsIncluded()
    {
        return a_bDiscsIncluded;
    }

    public boolean getTracesIncluded()
    {
        return a_bTracesIncluded;
    }

    public List getProjectDocsList()
    {
        return a_oDocs;
    }

    public List getProjectViewsList()
    {
        return a_oViews;
    }

    public List getProjectPkgsList()
    {
        return a_oPkgs;
    }

    public List getProjectDiscsList()
    {
        return a_oDiscs;
    }

    public void setGUID( String guid )
    {
        a_sGUID = guid;
    }

    public void setLabel( String label )
    {
        a_sLabel = label;
    }

    public void setTimeStamp( String timeStamp )
    {
        a_sTimeStamp = timeStamp;
    }

    public void setBaselineDesc( String baselineDesc )
    {
        a_sBaselineDesc = baselineDesc;
    }

    public void setBaselineType( String baselineType )
    {
        a_sBaselineType = baselineType;
    }

    /**
     * The report writer stores here the path of the file the baseline is read from.
     */
    public void setBaselineLocation( String baselineLocation )
    {
        a_sBaselineLocation = baselineLocation;
    }

    /**
     * The flag setters take no argument: a flag can only be turned on.
     */
    public void setHistoryIncluded()
    {
        a_bHistoryIncluded = true;
    }

    public void setDiscsIncluded()
    {
        a_bDiscsIncluded = true;
    }

    public void setTracesIncluded()
    {
        a_bTracesIncluded = true;
    }

    public void addDoc( Document doc )
    {
        // Null entries are ignored, so the lists never hold null.
        if ( doc != null )
        {
            a_oDocs.add( doc );
        }
    }

    public void addView( View view )
    {
        if ( view != null )
        {
            a_oViews.add( view );
        }
    }

    public void addPackage( RqPackage pkg )
    {
        if ( pkg != null )
        {
            a_oPkgs.add( pkg );
        }
    }

    public void addDiscussion( Discussion disc )
    {
        if ( disc != null )
        {
            a_oDiscs.add( disc );
        }
    }
}

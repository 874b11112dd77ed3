package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one requirement with its scalar values and its attached collections. Scalar fields stay
 * null until set, so callers must set them before reading through them.
 */
public class CRRequirement 
{
    private String    		a_sGUID;                  // Unique requirement ID
    private StringWithModFlag     	a_sTag;                     	// Short tag-number in document
    private StringWithModFlag       a_sLastChildTag;        	// Tag of the last child
    private CRReqDocInfo	        a_oReqDocInfo;				// Provides document specific info
    private StringWithModFlag       a_sLongTagNumber;    	// long tag-number
    private StringWithModFlag   a_sRequirementPrefix; 	// Requirement prefix
    private StringWithModFlag   a_sRequirementText;   	// Requirement text
    private StringWithModFlag   a_sRequirementName;         // Requirement name
    private StringWithModFlag       a_sDeleted;                 // Deletion flag
    private StringWithModFlag   a_sFlags;                   // Flags
    /**
     * The type ID is a plain String with no modification tracking. CRRqPackage.sortCRReqs calls
     * compareTo on it, so it must be set before a package is sorted.
     */
    private String         	a_sRequirementTypeID;     	// What type of requirement it is.
    private StringWithModFlag   a_sPackageGUID;          // Actually package ID

    // Each of these is a list of the next objects CRxxxxxx
    List a_oFieldValues                 = new ArrayList();// List< CRFieldValue > -- Actually list of RequisitePro attributes attached to requirement
    List a_oListValues                  = new ArrayList();// List< CRListValue  > -- Actually list of RequisitePro list values attached to requirement
    List a_oHistory                     = new ArrayList();// List< CRVersionInfo > -- History attached to requirement
    List a_oDiscussions                 = new ArrayList();// List< CRDiscussion > -- Discussions attached to requirement
    List a_oTraceTo                     = new ArrayList();// List< CRTraceReq >
    List a_oTraceFrom                   = new ArrayList();// List< CRTraceReq >

    /**
     * These four flags start false and can only be set to true. No method clears them, so a reused
     * instance keeps any earlier marks.
     */
    private boolean bUserAttrsModified;
    private boolean bHistoryModified;
    private boolean bDiscsModified;
    private boolean bTracesModified;
    
	private int m_iModEnumFlag;
	
    /**
     * Default constructor.
     */
    public CRRequirement()
    {
    }

    /**
     * Returns the GUID of the requirement
     * 
     * @return the GUID of the requirement
     */
    public String getGUID()
    {
        return a_sGUID;
    }

    /**
     * Returns the StringWithModFlag object containing the tag of the requirement
     * 
     * @return the StringWithModFlag object containing the tag of the requirement
     */        
    public StringWithModFlag getTag()
    {
        return a_sTag;
    }

    /**
     * Returns null until setLastChildTag has been called.
     */
    public StringWithModFlag getLastChildTag()
    {
        return a_sLastChildTag;
    }

    /**
     * Returns the CRReqDocInfo object containing the document information of the requirement
     * 
     * @return the CRReqDocInfo object containing the document information of the requirement
     */     
    public CRReqDocInfo getDocInfo()
    {
        return a_oReqDocInfo;
    }

    /**
     * Returns the StringWithModFlag object containing the long tag number of the requirement
     * 
     * @return the StringWithModFlag object containing the long tag number of the requirement
     */             
    public StringWithModFlag getLongTagNumber()
    {
        return a_sLongTagNumber;
    }
    
    /**
     * Returns the StringWithModFlag object containing the requirement prefix
     * 
     * @return the StringWithModFlag object containing the requirement prefix
     */         
    public StringWithModFlag getRequirementPrefix()
    {
        return a_sRequirementPrefix;
    }
    
    /**
     * Returns the StringWithModFlag object containing the requirement text
     * @return the StringWithModFlag object containing the requirement text
     */     
    public StringWithModFlag getRequirementText()
    {
        return a_sRequirementText;
    }

    /**
     * Returns the StringWithModFlag object containing the requirement name
     * 
     * @return the StringWithModFlag object containing the requirement name
     */         
    public StringWithModFlag getRequirementName()
    {
        return a_sRequirementName;
    }

    /**
     * Returns the StringWithModFlag object containing deleted flag information
     * 
     * @return the StringWithModFlag object containing deleted flag information
     */     
    public StringWithModFlag getDeleted()
    {
        return a_sDeleted;
    }

    /**
     * Returns the StringWithModFlag object containing flags for the requirement
     * 
     * @return the StringWithModFlag object containing flags for the requirement
     */     
    public StringWithModFlag getFlags()
    {
        return a_sFlags;
    }

    /**
     * Returns the ID of the requirement type
     * 
     * @return the ID of the requirement type
     */ 
    public String getRequirementTypeID()
    {
    	return a_sRequirementTypeID;
    	
    }
    
    /**
     * Returns the StringWithModFlag object containing the ID of the package in which this requirement is
     * 
     * @return the StringWithModFlag object containing the ID of the package in which this requirement is
     */     
    public StringWithModFlag getPackageGUID()
    {
        return a_sPackageGUID;
    }
    
    /**
     * Returns an iterator of the CRFieldValue objects assigned to this requirement
     * 
     * @return an iterator of the CRFieldValue objects assigned to this requirement
     */     
	public Iterator getFieldValues()
	{
	    // Callers get an iterator rather than the list. Calling remove on it still changes this
	    // requirement's values.
	    return a_oFieldValues.iterator();
	}

    /**
     * Returns an iterator of the CRListValue objects assigned to this requirement
     * 
     * @return an iterator of the CRListValue objects assigned to this requirement
     */     
    public Iterator getListValues()
    {
        return a_oListValues.iterator();
    }
    
    /**
     * Returns the list containing the CRVersionInfo objects that were saved in history for this requirement
     * 
     * @return the list containing the CRVersionInfo objects that were saved in history for this requirement
    */     
    public List getHistory()
    {
        // Returns the live list rather than a copy. Changes made by the caller are seen by this
        // requirement.
        return a_oHistory;
    }
    
    /**
     * Returns the list containing the CRDiscussion objects assigned to this requirement
     * 
     * @return the list containing the CRDiscussion objects assigned to this requirement
     */     
    public List getDiscussions()
    {
        // Returns the live list, so callers can change this requirement's discussions directly.
        return a_oDiscussions;
    }

    /**
     * Returns the list containing the CRTraceReq objects that reference this requirement
     * 
     * @return the list containing the CRTraceReq objects that reference this requirement
     */     
    public List getTraceTo()
    {
        // Returns the live list, so callers may change it directly. The add and get methods name
        // the same list.
        return a_oTraceTo;
    }
    
    /**
     * Returns the list containing the CRTraceReq objects that this requirement references
     * 
     * @return the list containing the CRTraceReq objects that this requirement references
     */     
    public List getTraceFrom()
    {
        // Returns the live list, so callers may change it directly.
        return a_oTraceFrom;
    }

    /**
     * Returns whether the object has been modified, and how
     * 
     * @return the value of the modification flag
     */
    public int getModEnumFlag() 
    {
        return m_iModEnumFlag;
    }


    /**
     * Sets the GUID for the requirement
     * 
     * @param newGUID GUID for the requirement
     */
    public void setGUID(String newGUID)
    {
        a_sGUID = newGUID;
    }

    /**
     * Sets the StringWithModFlag object containing the tag of the requirement
     * 
     * @param newTag StringWithModFlag object containing the tag of the requirement
     */     
    public void setTag(StringWithModFlag newTag)
    {
        a_sTag = newTag;
    }

    /**
     * Sets the StringWithModFlag object containing the tag of the last child
     * 
     * @param newLastChildTag StringWithModFlag object containing the tag of the last child
     */
    public void setLastChildTag(StringWithModFlag newLastChildTag)
    {
        a_sLastChildTag = newLastChildTag;
    }

    /**
     * Sets the CRReqDocInfo object containing document information about this requirement
     * 
     * @param newDocInfo CRReqDocInfo object containing document information about this requirement
     */     
    public void setDocInfo(CRReqDocInfo newDocInfo)
    {
        a_oReqDocInfo = newDocInfo;
    }


    /**
     * Sets the StringWithModFlag object containing then long tag number
     * 
     * @param newLongTagNum StringWithModFlag object containing then long tag number
     */     
    public void setLongTagNumber(StringWithModFlag newLongTagNum)
    {
        a_sLongTagNumber = newLongTagNum;
    }

    /**
     * Sets the StringWithModFlag object containing then requirement prefix
     * 
     * @param newRequirementPrefix StringWithModFlag object containing then requirement prefix
     */    
    public void setRequirementPrefix(StringWithModFlag newRequirementPrefix)
    {
        a_sRequirementPrefix = newRequirementPrefix;
    }

    /**
     * Sets the StringWithModFlag object containing the requirement text
     * 
     * @param newRequirementText StringWithModFlag object containing the requirement text
     */     
    public void setRequirementText(StringWithModFlag newRequirementText)
    {
        a_sRequirementText = newRequirementText;
    }

    /**
     * Sets the StringWithModFlag object containing the requirement name
     * 
     * @param newRequirementName StringWithModFlag object containing the requirement name
     */     
    public void setRequirementName(StringWithModFlag newRequirementName)
    {
        a_sRequirementName = newRequirementName;
    }

    /**
     * Sets the StringWithModFlag object containing the delete state of the requirement
     * 
     * @param newDeleted StringWithModFlag object containing the delete state of the requirement
     */      
    public void setDeleted(StringWithModFlag newDeleted)
    {
        a_sDeleted = newDeleted;
    }

    /**
     * Sets the StringWithModFlag object containing the flags of the requirement
     * 
     * @param newFlags StringWithModFlag object containing the flags of the requirement
     */     
    public void setFlags(StringWithModFlag newFlags)
    {
        a_sFlags = newFlags;
    }


    /**
     * Sets the ID of the requirement type
     * 
     * @param a_sNewRequirementTypeID the ID of the requirement type
     */     
    public void setRequirementTypeID(String a_sNewRequirementTypeID)
    {
    	a_sRequirementTypeID = a_sNewRequirementTypeID;
    	
    }
    
    /**
     * Sets the StringWithModFlag object containing the package ID of the requirement
     * 
     * @param newPackageGUID StringWithModFlag object containing the package ID of the requirement
     */     
    public void setPackageGUID(StringWithModFlag newPackageGUID)
    {
        a_sPackageGUID = newPackageGUID;
    }
	
    /**
     * Adds a CRFieldValue object to a list of values
     * 
     * @param newValue CRFieldValue object to add to the list of requirement attribute values
     */     
	public void addFieldValue(CRFieldValue newValue)
	{
	    // A null value is stored as is, and iterating callers will receive it.
	    a_oFieldValues.add(newValue);
	}

    /**
     * Adds a CRListValue object to a list of values
     * 
     * @param newValue CRListValue object to add to the list of requirement list values
     */     
    public void addListValue(CRListValue newValue)
    {
        a_oListValues.add(newValue);
    }
	
    /**
     * Adds a CRVersionInfo object to the list of history information
     * 
     * @param newHistoryVer CRVersionInfo object to add to the list of history information
     */     
    public void addToHistory(CRVersionInfo newHistoryVer)
    {
        a_oHistory.add(newHistoryVer);
    }
    
    /**
     * Adds a traceTo object to the list of trace elements
     * 
     * @param newTrace CRTraceReq object to add to the list of trace elements
     */     
    public void addTraceTo(CRTraceReq newTrace)
    {
        a_oTraceTo.add(newTrace);
    }

    /**
     * Adds a traceFrom object to the list of trace elements
     * 
     * @param newTrace CRTraceReq object to add to the list of trace elements
     */     
    public void addTraceFrom(CRTraceReq newTrace)
    {
        a_oTraceFrom.add(newTrace);
    }
    
    /**
     * Adds a discussion object to the list of discussion elements
     * 
     * @param newDiscussion CRDiscussion object to add to the list of discussion elements
     */    
    public void addDiscussion(CRDiscussion newDiscussion)
    {
        a_oDiscussions.add(newDiscussion);
    }

    /**
     * Sets the value of the modification flag
     * 
     * @param m_iModEnumFlag the new value of the modification flag
     */
    public void setModEnumFlag(int m_iModEnumFlag) 
    {
        this.m_iModEnumFlag = m_iModEnumFlag;
    }

    /**
     * Flag set to true if the user attrs were modified in second RM
     */
    public void setUserAttrsModified()
    {
        // This setter takes no argument and only sets the flag to true. No method resets it to
        // false.
        bUserAttrsModified = true;
    }
        
    /**
     * Flag set to true if the history objects were modified in second RM
     */
    public void setHistoryModified()
    {
        bHistoryModified = true;
    }

    /**
     * Flag set to true if the discussions were modified in second RM
     */
    public void setDiscsModified()
    {
        bDiscsModified = true;
    }

    /**
     * Flag set to true if the traces were modified in second RM
     */
    public void setTracesModified()
    {
        bTracesModified = true;
    }
    
    
    /**
     * Returns true if the user attrs were modified in second RM
     * 
     * @return Returns true if the user attrs were modified in second RM
     */
    public boolean getUserAttrsModified()
    {
        return bUserAttrsModified;
    }
        
    /**
     * Returns true if the history objects were modified in second RM
     * 
     * @return Returns true if the history objects were modified in second RM
     */
    public boolean getHistoryModified()
    {
        return bHistoryModified;
    }

    /**
     * Returns true if the discussions were modified in second RM
     * 
     * @return Returns true if the discussions were modified in second RM
     */
    public boolean getDiscsModified()
    {
        return bDiscsModified;
    }

    /**
     * Returns true if the traces were modified in second RM
     * 
     * @return Returns true if the traces were modified in second RM
     */
    public boolean getTracesModified()
    {
        return bTracesModified;
    }    
}

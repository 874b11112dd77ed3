package com.bravoria.rm.basecomp.compare;

/**
 * Holds one trace link to another requirement. Only the requirement ID is a plain String, and the
 * other values carry their own modification flags.
 */
public class CRTraceReq 
{
    private String         		a_sTraceReqID;
    private StringWithModFlag 	a_sTraceReqTag;
    private StringWithModFlag     	a_oTraceVersionNumber;
    private StringWithModFlag    a_sExtProjGUID;    
    private StringWithModFlag   m_oState;

    // for insert/del marks
	private int m_iModEnumFlagInsDel;

    /**
     * Default constructor
     */    
    public CRTraceReq()
    {
    }

    /**
     * Returns the requirement ID of the traced requirement
     * 
     * @return the requirement ID of the traced requirement 
     */       
    public String getReqID()
    {
        return a_sTraceReqID;
    }

    /**
     * Gets the StringWithModFlag object containing the requirement tag of the traced requirement
     * 
     * @return the StringWithModFlag object containing the requirement tag of the traced requirement
     */       
    public StringWithModFlag getReqTag()
    {
        return a_sTraceReqTag;
    }

    /**
     * Gets the StringWithModFlag object containing the version number of this trace
     * 
     * @return the StringWithModFlag object containing the requirement version number of this trace
     */       
    public StringWithModFlag getTraceVersionNumber()
    {
        return a_oTraceVersionNumber;
    }

    /**
     * Gets the StringWithModFlag object containing the ext proj GUID of this trace
     * 
     * @return the StringWithModFlag object containing the extproj GUID of this trace
     */       
    public StringWithModFlag getExtProjGUID()
    {
        return a_sExtProjGUID;
    }

    /**
     * Gets the StringWithModFlag object containing the State of this trace
     * 
     * @return the StringWithModFlag object containing the State of this trace
     */       
    public StringWithModFlag getTraceState()
    {
        return m_oState;
    }
    
    /**
     * Returns if the object has been modified, and how
     * 
     * @return the value of the modification flag
     */
    public int getModEnumFlag() 
    {
        return m_iModEnumFlagInsDel;
    }

    /**
     * Sets the requirement ID of the traced requirement
     * 
     * @param newReqID requirement ID of the traced requirement
     */  
    public void setReqID(String newReqID)
    {
        a_sTraceReqID = newReqID;
    }

    /**
     * Sets the requirement tag of the traced requirement
     * @param newReqTag requirement tag of the traced requirement
     */  
    public void setReqTag(StringWithModFlag newReqTag)
    {
        a_sTraceReqTag = newReqTag;
    }

    /**
     * Sets the StringWithModFlag object containing the trace version number of this trace
     * @param newTraceVersionNumber StringWithModFlag object containing the trace version number of this trace
     */  
    public void setTraceVersionNumber(StringWithModFlag newTraceVersionNumber)
    {
        a_oTraceVersionNumber = newTraceVersionNumber;
    }

    /**
     * Sets the StringWithModFlag object containing the extproj GUID of this trace
     * @param newExtProjGUID StringWithModFlag object containing the extproj GUID of this trace
     */  
    public void setExtProjGUID(StringWithModFlag newExtProjGUID)
    {
        a_sExtProjGUID = newExtProjGUID;
    }

    /**
     * Sets the StringWithModFlag object containing the state of this trace
     * @param newState StringWithModFlag object containing the state of this trace
     */  
    public void setTraceState(StringWithModFlag newState)
    {
    	m_oState = newState;
    }


    /**
     * Sets the value of the m_iModEnumFlagInsDel
     * 
     * @param iModEnumFlagInsDel the new value of the m_iModEnumFlagInsDel
     */
    public void setModEnumFlag(int iModEnumFlagInsDel) 
    {
        this.m_iModEnumFlagInsDel = iModEnumFlagInsDel;
    }

}

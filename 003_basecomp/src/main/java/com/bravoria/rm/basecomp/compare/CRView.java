package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one view and the requirements shown in it. The requirement list starts empty and is never
 * null.
 */
public class CRView 
{
    private String        a_sGUID;
    private StringWithModFlag  a_sViewName;
    private StringWithModFlag  a_sViewDescription;    
    private StringWithModFlag  a_sReqTypeID;
    private StringWithModFlag  a_sPackageGUID;
    /**
     * The view's requirement list is separate from the package's own requirement list. A
     * requirement may appear in both.
     */
    private List  a_oReqs = new ArrayList(); // List< CRRequirement >

    // for insert/del marks
	private int m_iModEnumFlag;

    /**
     * Default constructor
     */  
    public CRView()
    {
    }

    /**
     * Gets the view GUID
     * 
     * @return the view GUID
     */   
    public String getGUID()
    {
        return a_sGUID;
    }

    /**
     * Gets the StringWithModFlag object containing the view name
     * 
     * @return the StringWithModFlag object containing the view name
     */    
    public StringWithModFlag getViewName()
    {
        return a_sViewName;
    }

    /**
     * Gets the StringWithModFlag object containing the view description
     * 
     * @return the StringWithModFlag object containing the view description
     */     
    public StringWithModFlag getViewDescription()
    {
        return a_sViewDescription;
    }

    /**
     * @return the StringWithModFlag object containing the view requirement type ID
     *
     */    
    public StringWithModFlag getReqTypeID()
    {
        return a_sReqTypeID;
    }

    /**
     * @return the StringWithModFlag object containing the view package GUID
     */    
    public StringWithModFlag getPackageGUID()
    {
        return a_sPackageGUID;
    }

    /**
     * @return an iterator of CRRequirement objects in this view
     */     
    public Iterator getViewReqs()
    {
        // Calling remove on this iterator changes the view's own list.
        return a_oReqs.iterator();
    }

    /**
     * @return the list of CRRequirement objects in this view
     */     
    public List getReqsList()
    {
        // Returns the live list rather than a copy.
        return a_oReqs;
    }

    /**
     * @param newGUID view GUID
     */    
    public void setGUID(String newGUID)
    {
        a_sGUID = newGUID;
    }

    /**
     * @param newViewName StringWithModFlag object containing the view name
     */      
    public void setViewName(StringWithModFlag newViewName)
    {
        a_sViewName = newViewName;
    }

    /**
     * @param newViewDesc StringWithModFlag object containing the view description
     */       
    public void setViewDescription(StringWithModFlag newViewDesc)
    {
        a_sViewDescription = newViewDesc;
    }

    /**
     * @param newReqType StringWithModFlag object containing the view requirement type ID
     */    
    public void setReqTypeID(StringWithModFlag newReqType)
    {
        a_sReqTypeID = newReqType;
    }

    /**
     * @param newPackageGUID StringWithModFlag object containing the view package GUID
     */     
    public void setPackageGUID(StringWithModFlag newPackageGUID)
    {
        a_sPackageGUID = newPackageGUID;
    }

    /**
     * @param newReq CRRequirement object to add to the list of 
     *      CRRequirement objects in this view
     */      
    public void addReq(CRRequirement newReq)
    {
        // Unlike CRRqPackage.addCRReq, this method does not reject null, so a null entry can be
        // stored.
        a_oReqs.add(newReq);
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
     * Sets the value of the m_iModEnumFlag
     * @param iModEnumFlag the new value of the m_iModEnumFlag
     */
    public void setModEnumFlag(int iModEnumFlag) 
    {
        this.m_iModEnumFlag = iModEnumFlag;
    }

}

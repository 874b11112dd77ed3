package com.bravoria.rm.basecomp.compare;

/**
 * Holds one history entry. All fields are plain Strings with no per-field modification tracking,
 * so only the entry as a whole can be marked.
 */
public class CRVersionInfo 
{
    private String    a_sVersionNumber;
    private String    a_sVersionLabel;
    private String    a_sVersionUserGUID;
    private String    a_sVersionUserFullName;
    /**
     * The date and time are kept as an unparsed String, so any comparison of them is textual.
     */
    private String    a_sVersionDateTime;
    private String    a_sVersionReason;

    // for insert/del marks
	private int m_iModEnumFlagInsDel;

    /**
     * Default constructor
     */
    public CRVersionInfo()
    {
    }

    /**
     * Gets the version number
     * 
     * @return the version number
     */       
    public String getNumber()
    {
        return a_sVersionNumber;
    }

    /**
     * Gets the version label
     * 
     * @return the version label
     */    
    public String getLabel()
    {
        return a_sVersionLabel;
    }

    /**
     * Gets the version user GUID
     * 
     * @return the version user GUID
     */      
    public String getUserGUID()
    {
        return a_sVersionUserGUID;
    }

    /**
     * Gets the version user full name
     * 
     * @return the version user full name
     */     
    public String getUserFullName()
    {
        return a_sVersionUserFullName;
    }

    /**
     * Gets the version date time
     * 
     * @return the version date time
     */      
    public String getDateTime()
    {
        return a_sVersionDateTime;
    }

    /**
     * Gets the version reason
     * 
     * @return the version reason
     */      
    public String getReason()
    {
        return a_sVersionReason;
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
     * Sets the version number
     * 
     * @param newNumber String version number
     */
    public void setNumber(String newNumber)
    {
        a_sVersionNumber = newNumber;
    }

    /**
     * Sets the version label
     * 
     * @param newLabel String version label
     */
    public void setLabel(String newLabel)
    {
        a_sVersionLabel = newLabel;
    }

    /**
     * Sets the version user GUID
     * 
     * @param newUserGUID String version user GUID
     */
    public void setUserGUID(String newUserGUID)
    {
        a_sVersionUserGUID = newUserGUID;
    }

    /**
     * Sets the version user full name
     * 
     * @param newName version user full name
     */
    public void setUserFullName(String newName)
    {
        a_sVersionUserFullName = newName;
    }

    /**
     * Sets the version date time
     * 
     * @param newDateTime version date time
     */
    public void setDateTime(String newDateTime)
    {
        a_sVersionDateTime = newDateTime;
    }

    /**
     * Sets the version reason
     * 
     * @param newReason  version reason
     */
    public void setReason(String newReason)
    {
        a_sVersionReason = newReason;
    }    

    /**
     * Sets the value of the m_iModEnumFlagInsDel
     * 
     * @param iModEnumFlagInsDel the new value of the 
     * 	      m_iModEnumFlagInsDel
     */
    public void setModEnumFlag(int iModEnumFlagInsDel) 
    {
        this.m_iModEnumFlagInsDel = iModEnumFlagInsDel;
    }        
    
}

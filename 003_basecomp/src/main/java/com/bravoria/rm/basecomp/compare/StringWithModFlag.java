package com.bravoria.rm.basecomp.compare;

/**
 * Pairs the old and new text of one compared value with two independent modification markers.
 */
public class StringWithModFlag
{
	// old and new text of a value
    private String    m_sOldText;
    private String    m_sNewText;

    // states whether it was modified
    private boolean    m_bModFlag = false;

	// detailed state of comparison
	private int	m_iModEnumFlag;

	// Constructor
	public StringWithModFlag()
	{
		// Both texts start as empty strings rather than null, so getOldText and getNewText return
		// non-null values unless a setter stores null.
		m_sOldText = "";
    	m_sNewText = "";
		
	}
	
    /**
     * Gets the old text
     * 
     * @return the old text
     */      
    public String getOldText()
    {
        return m_sOldText;
    }

    /**
     * Gets the new text
     * 
     * @return the new text
     */ 
    public String getNewText()
    {
        return m_sNewText;
    }

    /**
     * Gets the modflag
     * 
     * @return the modflag
     */ 
    public boolean getModFlag()
    {
        return m_bModFlag;
    }

    /**
     * Sets the old text
     * 
     * @param newOldText the old text
     */     
    public void setOldText(String newOldText)
    {
        m_sOldText = newOldText;
    }

    /**
     * Sets the new text
     * 
     * @param newNewText the new text
     */     
    public void setNewText(String newNewText)
    {
        m_sNewText = newNewText;
    }

    /**
     * Sets the modflag
     * 
     * @param newModFlag the modflag
     */     
    public void setModFlag(boolean newModFlag)
    {
        m_bModFlag = newModFlag;
    }

    /**
     * Returns if the object has been modified, and how
     * 
     * @return the value of the modification flag
     */
    public int getModEnumFlag() 
    {
        return m_iModEnumFlag;
    }


    /**
     * Sets the value of the m_iModEnumFlag
     * @param m_iModEnumFlag the new value of the m_iModEnumFlag
     */
    public void setModEnumFlag(int m_iModEnumFlag) 
    {
        this.m_iModEnumFlag = m_iModEnumFlag;
    }
    
}

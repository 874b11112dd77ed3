package com.bravoria.rm.basecomp.compare;

/**
 * Holds one list item of a requirement-type attribute, with each of its text, rank and default
 * values held as a StringWithModFlag. Every field stays null until its setter runs, and the
 * modification flag starts at 0.
 */
public class CRReqTypeAttrListItem 
{
    private String              sGUID;      // Unique attribute list item Identifier
    private StringWithModFlag   sText;      // Text of list item
    private StringWithModFlag   sRank;      // Rank of list item
    /**
     * The default state is held as a StringWithModFlag rather than a boolean, so callers read and
     * compare it as old and new text.
     */
    private StringWithModFlag   bDefault;   // Whether the list item is the default value

	/**
	 * This whole-item flag is separate from the flags inside the three StringWithModFlag fields.
	 * Setting one never updates the others.
	 */
	private int m_iModEnumFlag;

    /**
     * Default constructor
     */  
    public CRReqTypeAttrListItem()
    {
    }

    /**
     * Returns the list item GUID
     * 
     * @return the list item GUID
     */      
	public String getGUID() 
	{
		return sGUID;
	}

    /**
     * Sets the GUID of the list item
     * 
     * @param sGUID value of the GUID
     */  
	public void setGUID(String sGUID) 
	{
		this.sGUID = sGUID;
	}

    /**
     * Returns the StringWithModFlag object containing the text of this list item
     * 
     * @return the StringWithModFlag object containing the text of this list item
     */   
	public StringWithModFlag getText() 
	{
		return sText;
	}

    /**
     * Sets the text of the list item
     * 
     * @param sText text of the list item
     */ 
	public void setText(StringWithModFlag sText) 
	{
		this.sText = sText;
	}
	
	/**
     * Returns the StringWithModFlag object containing the rank of the list item
     * 
     * @return the StringWithModFlag object containing the rank of the list item
     */   
	public StringWithModFlag getRank() 
	{
		return sRank;
	}

    /**
     * Sets the rank of the list item
     * 
     * @param sRank the rank of the list item
     */ 
	public void setRank(StringWithModFlag sRank) 
	{
		this.sRank = sRank;
	}

    /**
     * Returns the StringWithModFlag object telling whether the list item is the default value
     * 
     * @return the StringWithModFlag object telling whether the list item is the default value
     */ 
	public StringWithModFlag getDefault() 
	{
		return bDefault;
	}

    /**
     * Sets whether the list item is the default value
     * 
     * @param bDefault StringWithModFlag object telling whether the list item is the default value
     */ 
	public void setDefault(StringWithModFlag bDefault) 
	{
		this.bDefault = bDefault;
	}

	/**
     * Returns if the object has been modified, and how
     * @return the value of m_iModEnumFlag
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

package com.bravoria.rm.basecomp.compare;

/**
 * One group's access rights on one document type. The GUID and name are plain strings that
 * identify the type, so only the rights carry a modification flag.
 */
public class CRProjStructGroupDocTypePermission
{
   private java.lang.String a_sDocTypeGUID;
   private java.lang.String a_sDocTypeName;
   private StringWithModFlag a_iDocTypeAccessRights;
   /**
    * Starts at 0 until set. It marks this permission as inserted or deleted.
    */
   private int m_iModEnumFlag;


   /**
    * Construct a CRProjStructGroupDocTypePermission with no properties.
    */
   public CRProjStructGroupDocTypePermission()
   {
   }


   /**
	 * Get the name indicating which document type is being managed.
	 * @return the document type name
	 */
	public java.lang.String getDocTypeName()
	{
		return a_sDocTypeName;
	}

   /**
	 * Get the GUID indicating which document type is being managed.
	 * @return the GUID of this document type
	 */
	public java.lang.String getDocTypeGUID()
	{
		return a_sDocTypeGUID;
	}


   /**
	 * Get the group document type access rights enumerations.
	 * @return the document type access rights enumeration.
	 */
	public StringWithModFlag getDocTypeAccessRights()
	{
		return a_iDocTypeAccessRights;
	}

   /**
	 * Set the GUID indicating which document type is being managed.
	 */
	public void setDocTypeGUID(java.lang.String sGUID)
	{
		a_sDocTypeGUID = sGUID;
	}

   /**
	 * Set the name indicating which document type is being managed.
	 */
	public void setDocTypeName(java.lang.String sName)
	{
		a_sDocTypeName = sName;
	}

   /**
	 * Set the group document type access rights enumerations.
	 * @param iAccessRights - document type access rights enumeration.
	 */
	public void setDocTypeAccessRights(StringWithModFlag iAccessRights)
	{
		// The rights are stored as given. Null is accepted.
		this.a_iDocTypeAccessRights = iAccessRights;
	}


	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return m_iModEnumFlag;
	}


	/**
	 * Set the Modified enumeration flag.
	 * @param iFlag - enumerated modification flag
	 */
	public void setModEnumFlag(int iFlag){
		// The value is stored as given, with no range check.
		this.m_iModEnumFlag = iFlag;
	}

}

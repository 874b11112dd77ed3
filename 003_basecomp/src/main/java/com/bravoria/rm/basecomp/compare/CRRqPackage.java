package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one package with its child requirements, documents, views, subpackages and security
 * entries. GUID and ID start as empty strings rather than null, while the StringWithModFlag fields
 * stay null until set.
 */
public class CRRqPackage 
{
    private String        	a_sGUID ="";
    private StringWithModFlag  		a_sPackageName;
    private StringWithModFlag  		a_sPackageDescription;
    private String        	a_sID ="";
    private StringWithModFlag  		a_sParentPkgID;


    // Lists of CR* objects
    private List  a_oCRReqs = new ArrayList();            // List< CRRequirement >
    private List  a_oCRDocs = new ArrayList();            // List< CRDocument >
    private List  a_oCRViews = new ArrayList();           // List< CRView >
    private List  a_oCRPkgs = new ArrayList();            // List< CRRqPackage >
    private List a_oCRPackageSecuritys = new ArrayList();  // List< CRPackageSecurity >

	private int m_iModEnumFlag;

    /**
     *   Default constructor.
     */
    public CRRqPackage()
    {
    }

    /**
     * Returns the GUID of the package
     * 
     * @return the GUID of the package
     */
    public String getGUID()
    {
        return a_sGUID;
    }

    /**
     * Returns the ID of the package
     * 
     * @return the ID of the package
     */
    public String getID()
    {
        return a_sID;
    }

    /**
     * Gets the StringWithModFlag object containing the name of the package
     * 
     * @return the StringWithModFlag object containing the name of the package
     */    
    public StringWithModFlag getName()
    {
        return a_sPackageName;
    }

    /**
     * Gets the StringWithModFlag object containing the description of the package
     * 
     * @return the StringWithModFlag object containing the description of the package
     */      
    public StringWithModFlag getDesc()
    {
        return a_sPackageDescription;
    }

    /**
     * Gets the StringWithModFlag object containing the parent package ID
     * 
     * @return the StringWithModFlag object containing the parent package ID
     */
    public StringWithModFlag getParentPkgID()
    {
        return a_sParentPkgID;
    }

    /**
     * Sorts the package's list of requirements. Requirements of different RequirementTypeId are
     * ordered by the old text of their RequirementPrefix, requirements of the same RequirementTypeId
     * by the old text of their LongTagNumber.
     */     
    public void sortCRReqs()
    {
        // This is an in-place sort of the live requirement list, so iterators obtained earlier
        // from getCRReqs must not be used afterwards. Every requirement needs a non-null type ID,
        // prefix and long tag number. Otherwise a NullPointerException escapes from the sort.
        Collections.sort(a_oCRReqs, new Comparator()
        {
             public int compare(Object obj1, Object obj2) 
             {
                 try
                 {
                     CRRequirement oReq1 = (CRRequirement)obj1;
                     CRRequirement oReq2 = (CRRequirement)obj2;
                     // The two type IDs are compared only to test for equality. For example, with
                     // types "A" and "B", the order comes from the prefixes instead.
                     if(oReq1.getRequirementTypeID().compareTo(oReq2.getRequirementTypeID()) != 0)
                     {
                         return oReq1.getRequirementPrefix().getOldText().compareTo(oReq2.getRequirementPrefix().getOldText());
                     }
                     
                     // For requirements of the same type, the old long tag text is compared as a
                     // string. So "10" sorts before "9".
                     return oReq1.getLongTagNumber().getOldText().compareTo(oReq2.getLongTagNumber().getOldText());
                 }
                 catch(java.lang.ClassCastException e)
                 {
                     throw e;
                 }
                 catch(java.lang.NullPointerException e)
                 {
                     throw e;
                 }
            }
        }); 
        

    }    

    /**
     * Gets an iterator of CRRequirement objects that belong to this package
     * 
     * @return an iterator of CRRequirement objects that belong to this package
     */   
    public Iterator getCRReqs()
    {
        // Calling remove on this iterator changes the package's own list.
        return a_oCRReqs.iterator();
    }

    /**
     * Gets an iterator of CRDocument objects that belong to this package
     * 
     * @return an iterator of CRDocument objects that belong to this package
     */     
    public Iterator getCRDocs()
    {
        return a_oCRDocs.iterator();
    }

    /**
     * Gets an iterator of CRView objects that belong to this package
     * 
     * @return an iterator of CRView objects that belong to this package
     */     
    public Iterator getCRViews()
    {
        return a_oCRViews.iterator();

    }

    /**
     * Gets an iterator of CRRqPackage objects that are subpackages to this package
     * 
     * @return an iterator of CRRqPackage objects that are subpackages to this package
     */     
    public Iterator getCRPkgs()
    {
        return a_oCRPkgs.iterator();
    }

    /**
     * Gets an iterator of CRPackageSecurity objects that are associated with this package
     * 
     * @return an iterator of CRPackageSecurity objects that are associated with this package
     */     
    public Iterator getCRPackageSecurity()
    {
        return a_oCRPackageSecuritys.iterator();
    }

    /**
     * Sets the GUID of this package
     * 
     * @param newGUID the GUID of this package
     */    
    public void setGUID(String newGUID)
    {
        a_sGUID = newGUID;
    }

    /**
     * Sets the iD of this package
     * 
     * @param newID the ID of this package
     */  
    public void setID(String newID)
    {
        a_sID = newID;
    }

    /**
     * Sets the StringWithModFlag object containing the name of this package
     * @param newName StringWithModFlag object containing the name of this package
     */    
    public void setName(StringWithModFlag newName)
    {
        a_sPackageName = newName;
    }

    /**
     * Sets the StringWithModFlag containing the description of this package
     * @param newDesc StringWithModFlag containing the description of this package
     */    
    public void setDesc(StringWithModFlag newDesc)
    {
        a_sPackageDescription = newDesc;
    }

    /**
     * Sets the StringWithModFlag object containing the parent package ID of this package
     * 
     * @param newParentID StringWithModFlag object containing the parent package ID of this package
     */    
    public void setParentPkgID(StringWithModFlag newParentID)
    {
        a_sParentPkgID = newParentID;
    }
    
    /**
     * Adds a CRRequirement object to the list of requirements in this package
     * 
     * @param newReq CRRequirement object to add to the list of requirements in this package
     */    
    public void addCRReq(CRRequirement newReq)
    {
        // Null requirements are silently dropped, so the list never holds null through this
        // method.
        if(null != newReq)
        {
            a_oCRReqs.add(newReq);
        }
    }

    /**
     * Gets the list of CRRequirement objects that belong to this package
     * 
     * @return the list of CRRequirement objects that belong to this package
     */     
    public List getCRReqsList()
    {
        // Returns the live list that sortCRReqs reorders, not a copy.
        return a_oCRReqs;
    }

    
    /**
     * Adds a CRDocument object to the list of documents in this package
     * 
     * @param newDoc CRDocument object to add to the list of documents in this package
     */    
    public void addCRDoc(CRDocument newDoc)
    {
        if(null != newDoc)
        {
            a_oCRDocs.add(newDoc);
        }
    }

    /**
     * Gets the list of CRDocument objects that belong to this package
     * 
     * @return the list of CRDocument objects that belong to this package
     */     
    public List getCRDocsList()
    {
        return a_oCRDocs;
    }

    /**
     * Adds a CRView object to the list of views in this package
     * 
     * @param newView CRView object to add to the list of views in this package
     */    
    public void addCRView(CRView newView)
    {
        if(null != newView)
        {
            a_oCRViews.add(newView);
        }
    }

    /**
     * Gets the list of CRView objects that belong to this package
     * 
     * @return the list of CRView objects that belong to this package
     */         
    public List getCRViewsList()
    {
        return a_oCRViews;
    }


    /**
     * Adds a subpackage to the list of subpackages of this package
     * 
     * @param newPkg CRRqPackage object to add to the list of subpackages of this package
     */    
    public void addCRPkg(CRRqPackage newPkg)
    {
        // Null subpackages are ignored. Adding the same package twice stores it twice.
        if(null != newPkg)
        {
            a_oCRPkgs.add(newPkg);
        }
    }

    /**
     * Gets the list of CRRqPackage objects that are subpackages of this package
     * 
     * @return the list of CRRqPackage objects that are subpackages of this package
     */     
    public List getCRPkgsList()
    {
        return a_oCRPkgs;
    }

    /**
     * Gets the list of CRPackageSecurity objects associated with this package
     * 
     * @return the list of CRPackageSecurity objects associated with this package
     */         
    public List getCRPackageSecuritysList()
    {
        return a_oCRPackageSecuritys;
    }

    /**
     * Add a CRPackageSecurity object to the list of CRPackageSecurity objects associated with this package
     * 
     * @param newPkgSecurity CRPackageSecurity object to add to the list of 
     *        CRPackageSecurity objects associated with this package
     */    
    public void addCRPackageSecuritys(CRPackageSecurity newPkgSecurity)
    {
        if(null != newPkgSecurity)
        {
            a_oCRPackageSecuritys.add(newPkgSecurity);
        }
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
     * 
     * @param m_iModEnumFlag the new value of the m_iModEnumFlag
     */
    public void setModEnumFlag(int m_iModEnumFlag) 
    {
        this.m_iModEnumFlag = m_iModEnumFlag;
    }	
}

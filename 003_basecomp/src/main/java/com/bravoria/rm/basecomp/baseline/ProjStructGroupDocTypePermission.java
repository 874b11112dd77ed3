/*
 * Records one group's access rights for one document type, keyed by the document type's GUID and
 * carrying its name and an integer rights value. Entries sort by that GUID.
 */
package com.bravoria.rm.basecomp.baseline;

public class ProjStructGroupDocTypePermission implements java.lang.Comparable
{
    private String a_sDocTypeGUID;
    private int a_iDocTypeAccessRights;
    /**
     * Only the name has a default, the empty string; the GUID starts null and the rights start at
     * 0.
     */
    private String a_sDocTypeName = "";
    
    public int compareTo(Object obj)
    {
        int iResult = 0;
        ProjStructGroupDocTypePermission oPermission = (ProjStructGroupDocTypePermission)obj;
        
        // Returns 0 when either GUID is null, otherwise String order decides.
        String strName1 = getDocTypeGUID();
        String strName2 = oPermission.getDocTypeGUID();
        
        if ((strName1 != null) && (strName2 != null))
        {
            iResult = strName1.compareTo(strName2);
        }
        
        return iResult;
    }
    
    public String getDocTypeGUID()
    {
        return a_sDocTypeGUID;
    }
    public int getDocTypeAccessRights()
    {
        return a_iDocTypeAccessRights;
    }
    public String getDocTypeName()
    {
        return a_sDocTypeName;
    }
    public void setDocTypeGUID(String val)
    {
        a_sDocTypeGUID = val;
    }
    public void setDocTypeAccessRights(int val)
    {
        a_iDocTypeAccessRights = val;
    }
    public void setDocTypeName(String val)
    {
        a_sDocTypeName = val;
    }

}

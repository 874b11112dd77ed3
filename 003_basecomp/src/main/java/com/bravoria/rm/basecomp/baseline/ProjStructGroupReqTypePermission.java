/*
 * Records one group's rights for one requirement type: the type's GUID and name plus four integer
 * rights values, each stored as given. All fields are plain storage with matching getters and
 * setters, and entries sort by the requirement type GUID.
 */
package com.bravoria.rm.basecomp.baseline;

public class ProjStructGroupReqTypePermission implements java.lang.Comparable
{
    private String a_sReqTypeGUID;
    private int a_iReqTypeAccessRights;
    /**
     * The four int rights fields start at 0 and are kept exactly as set; nothing here checks their
     * range or combines them.
     */
    private int a_iReqTypeTextAccessRights;
    private int a_iReqTypeTraceRights;
    private int a_iReqTypeNameRights;
    private String a_sReqTypeName;

    public int compareTo(Object obj)
    {
        int iResult = 0;
        ProjStructGroupReqTypePermission oPermission = (ProjStructGroupReqTypePermission)obj;
        
        // If either GUID is null the result stays 0, so the two entries compare as equal;
        // otherwise String order decides, for example "A" before "B".
        String strName1 = getReqTypeGUID();
        String strName2 = oPermission.getReqTypeGUID();
        
        if ((strName1 != null) && (strName2 != null))
        {
            iResult = strName1.compareTo(strName2);
        }
        
        return iResult;
    }
    
    public String getReqTypeGUID()
    {
        return a_sReqTypeGUID;
    }
    public int getReqTypeAccessRights()
    {
        return a_iReqTypeAccessRights;
    }
    public int getReqTypeTextAccessRights()
    {
        return a_iReqTypeTextAccessRights;
    }
    public int getReqTypeTraceRights()
    {
        return a_iReqTypeTraceRights;
    }
    public int getReqTypeNameRights()
    {
        return a_iReqTypeNameRights;
    }
    public String getReqTypeName()
    {
        return a_sReqTypeName;
    }

    public void setReqTypeGUID(String val)
    {
        a_sReqTypeGUID = val;
    }
    public void setReqTypeAccessRights(int val)
    {
        a_iReqTypeAccessRights = val;
    }
    public void setReqTypeTextAccessRights(int val)
    {
        a_iReqTypeTextAccessRights = val;
    }
    public void setReqTypeTraceRights(int val)
    {
        a_iReqTypeTraceRights = val;
    }
    public void setReqTypeNameRights(int val)
    {
        a_iReqTypeNameRights = val;
    }
    public void setReqTypeName(String val)
    {
        a_sReqTypeName = val;
    }

}

package com.bravoria.rm.basecomp.baseline;

/**
 * Project-structure user, filed under its group by the group GUID. Ordering uses only the GUID.
 */
public class ProjStructUser implements java.lang.Comparable
{

    /**
     * String fields start as "", so the comparator can call equals on them before they are set.
     */
    private String a_sGUID = "";
    private String a_sLoginName = "";
    private String a_sFullName = "";
    private String a_sEmail = "";
    private String a_sGroupName = "";
    private String a_sGroupGUID = "";
    private boolean a_bActive;
    private boolean a_bLDAPAuthMode;

    
    /**
     * Casts without a check, so comparing with anything but a ProjStructUser throws
     * ClassCastException. Two users with the same GUID compare as 0 whatever their other fields
     * hold.
     */
    public int compareTo(Object obj)
    {
        ProjStructUser oUser = (ProjStructUser)obj;
        int iResult = 0;

        String strGuid = getGUID();
        String strGuid2 = oUser.getGUID();
        
        // If either GUID is null, the users compare as equal.
        if ((strGuid != null) && (strGuid2 != null))
        {
            // Plain String order, case-sensitive and by char value: "{A1}" against "{B1}" gives a
            // negative result, and "{a1}" sorts after "{B1}".
            iResult = strGuid.compareTo(strGuid2);
        }
        return iResult;
    }
    
    public String getGUID()
    {
        return a_sGUID;
    }
    public String getLoginName()
    {
        return a_sLoginName;
    }
    public String getFullName()
    {
        return a_sFullName;
    }
    public String getEmail()
    {
        return a_sEmail;
    }
    /**
     * ProjectStructure.addUser looks the user's group up by this GUID.
     */
    public String getGroupGUID()
    {
        return a_sGroupGUID;
    }
    public boolean getActive()
    {
        return a_bActive;
    }
    public boolean getLDAPAuthModeFlag()
    {
        return a_bLDAPAuthMode;
    }
    
    public void setGUID( String val )
    {
        a_sGUID = val;
    }
    public void setLoginName( String val )
    {
        a_sLoginName = val;
    }
    public void setFullName( String val )
    {
        a_sFullName = val;
    }
    public void setEmail( String val )
    {
        a_sEmail = val;
    }
    public void setGroupName( String val )
    {
        a_sGroupName = val;
    }
    public void setGroupGUID( String val )
    {
        a_sGroupGUID = val;
    }
    public void setActive( boolean val )
    {
        a_bActive = val;
    }
    /**
     * Takes no argument: the flag starts false and can only be turned on.
     */
    public void setLDAPAuthModeFalg()
    {
        a_bLDAPAuthMode = true;
    }
}

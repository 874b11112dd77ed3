/*
 * Holds one version-history entry of a requirement: number, label, user GUID and full name, date
 * and time, and reason, all as strings, ordered by version number.
 */
package com.bravoria.rm.basecomp.baseline;

public class VersionInfo implements Comparable {
	private String a_sVersionNumber;
 	private String a_sVersionLabel;
 	private String a_sVersionUserGUID;
 	private String a_sVersionUserFullName;
 	/**
 	 * The date and time is kept as a plain string; no parsing is done here.
 	 */
 	private String a_sVersionDateTime;
 	private String a_sVersionReason;

    /**
     * Compares version numbers as strings, not as numbers, so "10" sorts before "9". A null number
     * on this object throws NullPointerException.
     */
    public int compareTo(Object obj) {

   	   VersionInfo n2 = (VersionInfo) obj;

   	   String s2 = n2.getNumber();

       int iComp = this.getNumber().compareTo(s2);

   	   return iComp;
      }// end compareTo

    public String getNumber()   {    return this.a_sVersionNumber;     }
    public String getLabel()   {     return this.a_sVersionLabel;      }
    public String getUserGUID()   {  return this.a_sVersionUserGUID;   }
    public String getUserFullName() {return this.a_sVersionUserFullName;}
    public String getDateTime()  {   return this.a_sVersionDateTime;   }
    public String getReason()   {    return this.a_sVersionReason;   }
    public void setNumber(String s)    { this.a_sVersionNumber = s;    }
    public void setLabel(String s)    {  this.a_sVersionLabel = s;     }
    public void setUserGUID(String s)    { this.a_sVersionUserGUID = s;   }
    public void setUserFullName(String s) {  this.a_sVersionUserFullName = s;  }
    public void setDateTime(String s)   {  this.a_sVersionDateTime = s;    }
    public void setReason(String s)   {   this.a_sVersionReason = s;    }
}

/*
 * Represents a view tied to a requirement type ID and a package GUID, holding the requirements it
 * contains in the order they were added. Views order by GUID string.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class View implements Comparable {

   private String       a_sGUID;
   private String       a_sViewName;
   /**
    * Only the description starts empty; the other strings stay null until set.
    */
   private String       a_sViewDescription = "";
   private String       a_sReqTypeID;
   private String       a_sPackageGUID;
   private List         a_oReqs = new ArrayList();

   /**
    * If either GUID is null the result is 0; the argument must be a View or a ClassCastException
    * is thrown.
    */
   public int compareTo(Object o) {
	   View n1 = null;
	   View n2 = null;
	   int iComp = 0;

	   n2 = (View) o;

	   String s1 = this.getGUID();
	   String s2 = n2.getGUID();

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }
	   return iComp;
   }// end compareTo

   public String getGUID()  {return this.a_sGUID;  }
   public String getViewName() { return this.a_sViewName;   }
   public String getViewDescription() {   return this.a_sViewDescription;     }
   public String getReqTypeID() {    return this.a_sReqTypeID;        }
   public String getPackageGUID() {  return this.a_sPackageGUID;      }

   /**
    * Both getters expose the same live list of requirements.
    */
   public Iterator getViewReqs() {  return this.a_oReqs.iterator();   }
   public List getReqsList() {  return this.a_oReqs; }

   public void setGUID(String s) {  this.a_sGUID = s;   }
   public void setViewName(String s) {  this.a_sViewName = s;   }
   public void setViewDescription(String s)  { this.a_sViewDescription = s;     }
   public void setReqTypeID(String s) {  this.a_sReqTypeID = s; }
   public void setPackageGUID(String s)  {   this.a_sPackageGUID = s; }

   /**
    * Null requirements are skipped; repeats are kept in call order.
    */
   public void addReq(Requirement req) {
           if (req != null) {
           a_oReqs.add(req);
         }
   }
}

/*
 * Models a package with its GUID, name, description, ID and parent package ID, plus child lists of
 * requirements, documents, views, nested packages and package security entries. Each child kind
 * has an add method that drops null, an iterator getter and a list getter that returns the live
 * list. Packages order by GUID here, while RqPackageComparator gives a separate numeric ordering
 * on ID.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RqPackage implements Comparable {
   /**
    * The string fields start empty, so the getters return "" rather than null until set.
    */
   private String     		a_sGUID = "";
   private String     		a_sPackageName = "";
   private String     		a_sPackageDescription = "";
   private String     		a_sID = "";
   private String     		a_sParentPkgID = "";
   private List     		  a_oReqs = new ArrayList();
   private List     		  a_oDocs = new ArrayList();
   private List	      	a_oViews = new ArrayList();
   private List         a_oPkgs = new ArrayList();
   private List         a_oPackageSecuritys = new ArrayList();

   /**
    * Compares GUIDs as strings and returns 0 when either is null; the argument must be an
    * RqPackage or a ClassCastException is thrown.
    */
   public int compareTo(Object o) {
	   RqPackage n1 = null;
	   RqPackage n2 = null;
	   int iComp = 0;

	   n2 = (RqPackage) o;

	   String s1 = this.getGUID();
	   String s2 = n2.getGUID();

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }
	   return iComp;
   }// end compareTo


   public String getGUID()             { return this.a_sGUID;               }
   public String getName()             { return this.a_sPackageName;        }
   public String getDesc()             { return this.a_sPackageDescription; }
   public String getID()               { return this.a_sID;                 }
   public String getParentPkgID()      { return this.a_sParentPkgID;        }

   /**
    * These iterators run over the same live lists that the *List getters return.
    */
   public Iterator getReqs()           { return this.a_oReqs.iterator();    }
   public Iterator getDocs()           { return this.a_oDocs.iterator();    }
   public Iterator getViews()          { return this.a_oViews.iterator();   }
   public Iterator getPkgs()           { return this.a_oPkgs.iterator();    }
   public Iterator getPackageSecuritys()  { return this.a_oPackageSecuritys.iterator();   }

   public void setGUID(String s)       { this.a_sGUID = s;                  }
   public void setName(String s)       { this.a_sPackageName = s;           }
   public void setDesc(String s)       { this.a_sPackageDescription = s;    }
   public void setID(String s)         { this.a_sID = s;                    }
   public void setParentPkgID(String s)     { this.a_sParentPkgID = s;      }

   /**
    * Null is ignored and repeats are kept, as in the other add methods.
    */
   public void addReq(Requirement req) {
           if (req != null) {
           a_oReqs.add(req);
         }
   }
   public List getReqsList() {
     return this.a_oReqs;
   }
   public void addDoc(Document doc) {
           if (doc != null) {
           a_oDocs.add(doc);
         }
   }
   
   public List getDocsList() {
     return this.a_oDocs;
   }
   public void addView(View view) {
           if (view != null) {
           a_oViews.add(view);
         }
   }
   public List getViewsList() {
     return this.a_oViews;
   }
   /**
    * Adding a child package does not set its parent ID; that string is set separately through
    * setParentPkgID.
    */
   public void addPkg(RqPackage pkg) {
           if (pkg != null) {
           a_oPkgs.add(pkg);
         }
   }
   public List getPkgsList() {
     return  this.a_oPkgs;
   }

   /**
    * Same null rule as the other add methods; entries keep call order.
    */
   public void addPackageSecuritys(PackageSecurity security) {
    if (security != null) {
    a_oPackageSecuritys.add(security);
    }
   }
   public List getPackageSecurityslist() {
       return  this.a_oPackageSecuritys;
   }
}

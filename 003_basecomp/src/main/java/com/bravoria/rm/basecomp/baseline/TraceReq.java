/*
 * Describes one trace link to a requirement, optionally in another project, with its tag, version
 * number and an integer state. compareTo and equals both key on the external project GUID joined
 * with the requirement ID, which lets Requirement.addTraceFrom skip links already present.
 */
package com.bravoria.rm.basecomp.baseline;

public class TraceReq implements Comparable {
  private String    		a_sTraceReqID;
  private String    		a_sTraceReqTag;
  private String    		a_sTraceVersionNumber;
  private String      	a_sExtProjGUID;
  private int           m_iState;
  
  /**
   * Each key is the requirement ID alone, or the project GUID followed directly by the ID when a
   * project GUID is set; project "P1" with ID "42" gives "P142". If either key is null the result
   * is 0.
   */
  public int compareTo(Object o) {
	   TraceReq n1 = null;
	   TraceReq n2 = null;
	   int iComp = 0;

	   n2 = (TraceReq) o;

	   String s1 = this.getReqID();
	   
	   
	   if(this.getExtProjGUID() != null)
	     s1 = this.getExtProjGUID() + this.getReqID();
	     
	   String s2 = n2.getReqID();
	   if(n2.getExtProjGUID() != null)
	      s2 = n2.getExtProjGUID() + n2.getReqID();

	   if (s1 != null && s2 != null) {
	      iComp = s1.compareTo(s2);
	   }
	   return iComp;
   }// end compareTo

  /**
   * True exactly when compareTo returns 0, so an argument of another type throws
   * ClassCastException instead of returning false.
   */
  public boolean equals(Object o)
  {
    boolean result = false;
    if(compareTo(o) == 0)
      result = true;
    return result;
  }

  public String getReqID()             { return this.a_sTraceReqID;                }
  public String getReqTag()            { return this.a_sTraceReqTag;               }
  public String getTraceVersionNumber(){ return this.a_sTraceVersionNumber;        }
  public String getExtProjGUID()       { return this.a_sExtProjGUID;   	           }
   
  public int getTraceState()           { return this.m_iState;        }
  public void setReqID(String s)             { this.a_sTraceReqID = s;                }
  public void setReqTag(String s)            { this.a_sTraceReqTag = s;               }
  public void setTraceVersionNumber(String s){ this.a_sTraceVersionNumber = s;        }
  public void setExtProjGUID(String s)       { this.a_sExtProjGUID = s;               }
  /**
   * An empty or non-numeric string stores 0 and "3" stores 3; a null argument throws
   * NullPointerException at length().
   */
  public void setTraceState(String s)
  {
      if(s.length() == 0) 
          m_iState = 0;
      else {
          try
          {
              m_iState = Integer.parseInt(s);
          } catch(Exception e) {
              m_iState = 0;
          }
      }
  }
}

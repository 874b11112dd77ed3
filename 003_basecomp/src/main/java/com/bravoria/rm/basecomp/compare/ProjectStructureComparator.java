package com.bravoria.rm.basecomp.compare;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.DocType;
import com.bravoria.rm.basecomp.baseline.ProjStructGroup;
import com.bravoria.rm.basecomp.baseline.ProjStructGroupDocTypePermission;
import com.bravoria.rm.basecomp.baseline.ProjStructGroupReqTypePermission;
import com.bravoria.rm.basecomp.baseline.ProjStructUser;
import com.bravoria.rm.basecomp.baseline.ProjectStructure;
import com.bravoria.rm.basecomp.baseline.ReqType;
import com.bravoria.rm.basecomp.baseline.ReqTypeAttr;
import com.bravoria.rm.basecomp.baseline.ReqTypeAttrListItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *	Compares two baseline objects for metadata changes.
 */
public class ProjectStructureComparator {
	/**
	 * Result of the latest compareProjectStrucutres call; null until the first call. The
	 * collection helpers add their entries through this field rather than through a parameter, so
	 * they depend on it having been assigned at the start of that call. compareReqTypeAttrGUIDs
	 * also reads attribute entries back out of it by GUID.
	 */
	private CRProjectStructure m_oCompareResult;
	/**
	 * Flag values stored in result entries. iINSERTED and iDELETED mark an item found in only one
	 * baseline, iPARENT_INSERTED and iPARENT_DELETED mark the fields and sub-items copied beneath
	 * such an item, and iNODE_MODIFIED marks a matched item with at least one changed field or
	 * child. The collection helpers treat any flag above zero as a change.
	 */
	public final static int iMODIFIED=1;
    public final static int iINSERTED=2;
    public final static int iDELETED=3;
    public final static int iPARENT_INSERTED=4;
    public final static int iPARENT_DELETED=5;
    public final static int iNODE_MODIFIED=6;
    // Denotes if user also wants to compare history
    private boolean bHistoryCompare=false;
    /**
     * The log statements below sit inside isLoggable(Level.INFO) checks, so their message strings
     * are only built when INFO is enabled; even the SEVERE entry in compareDocTypes is written
     * only under that check.
     */
    public Logger logger = Logger.getLogger(ProjectStructureComparator.class.getName());

    /** Constructor - takes boolean parameter to indicate if history comparison is also requested*/
    public ProjectStructureComparator(boolean bHistory)
    {
    	// The flag is read only in compareProjectStrucutres, where it enables the history pass and
    	// is also handed on as the first argument of the RequirementComparator created there.
    	bHistoryCompare=bHistory;    	
    }
    /** Gets Compareresult object after calling the compareProjectStructures method*/
    public CRProjectStructure getCompareResult()
    {
		// A later comparison replaces the stored object rather than merging into it, so this
		// returns only the most recent result, or null if no comparison has run yet.
		return m_oCompareResult;    	
    }
    /** Compares the two project structures and populates Compareresult*/
    public void compareProjectStrucutres(ProjectStructure proj1, ProjectStructure proj2)
    {
        CRProjectStructure compareResult = new CRProjectStructure();
        // isModified gathers changes from the project's own fields, from the four child passes and
        // from history; isChildModified only holds the result of the child pass that ran last.
        boolean isModified = false;
        boolean isChildModified = false;
        if (logger.isLoggable(Level.INFO)){
                   logger.info("Start method compareProjectStrucutres()");
		}
        // Published before any child comparison runs, because compareDocTypes,
        // compareReqTypeAttrs, compareReqTypes and compareGroups add their entries through
        // m_oCompareResult; assigning it later would leave them writing into the previous result
        // or into null.
        m_oCompareResult = compareResult;
        // The result is keyed by the first baseline's GUID; the two project GUIDs are never
        // compared with each other.
        compareResult.setGUID(proj1.getGUID());
        //check for Name
		StringWithModFlag oNameString = new StringWithModFlag();
		// String fields are compared with equals on the first baseline's value, so a null name in
		// proj1 throws a NullPointerException that this method does not catch. A changed field
		// records old text, new text and a set mod flag; an unchanged one records only the old
		// text.
		if (!proj1.getName().equals(proj2.getName()))
		{
	        if (logger.isLoggable(Level.INFO)){
	                   logger.info("Project name modified");
			}
	        oNameString.setOldText(proj1.getName());
	        oNameString.setNewText(proj2.getName());
	        oNameString.setModFlag(true);
	        isModified = true;
		}
		else 
		{
		  // In the unchanged case the new text stays unset and the mod flag is set to false
		  // explicitly, so consumers of the result should read only the old text here.
		  oNameString.setOldText(proj1.getName());
		  oNameString.setModFlag(false);
		}
		compareResult.setName(oNameString);
        //check for Description
		StringWithModFlag oDescString = new StringWithModFlag();
		// Each project field is compared on its own; a change in one sets isModified but does not
		// stop the remaining fields from being recorded, so the result holds an entry for all six
		// project fields.
		if (!proj1.getDesc().equals(proj2.getDesc()))
		{
		   if (logger.isLoggable(Level.INFO)){
		          logger.info("Project Desc modified");
		   }
		   oDescString.setOldText(proj1.getDesc());
		   oDescString.setNewText(proj2.getDesc());
		   oDescString.setModFlag(true);
		    isModified = true;
		}
		else
		{
		  oDescString.setOldText(proj1.getDesc());
		  oDescString.setModFlag(false);
		}
		compareResult.setDesc(oDescString);
		
        //check for Prefix
		StringWithModFlag oPrefixString = new StringWithModFlag();
		// Prefix is compared with exact equals, so a change only in letter case, such as "RQ"
		// against "rq", counts as modified.
		if (!proj1.getPrefix().equals(proj2.getPrefix()))
		{
		   if (logger.isLoggable(Level.INFO)){
		          logger.info("Project Desc modified");
		   }
		   oPrefixString.setOldText(proj1.getPrefix());
		   oPrefixString.setNewText(proj2.getPrefix());
		   oPrefixString.setModFlag(true);
		    isModified = true;
		}
		else
		{
		  oPrefixString.setOldText(proj1.getPrefix());
		  oPrefixString.setModFlag(false);
		}
		compareResult.setPrefix(oPrefixString);
		
		
        //check for Boolean values
        StringWithModFlag oDocWordFormatString = new StringWithModFlag();
		// Boolean fields are compared with != and rendered through Boolean.toString, so they fit
		// the same StringWithModFlag shape as the text fields; for example false against true
		// records old text "false", new text "true" and a set mod flag.
		if ((proj1.getDocWordFormat()) != (proj2.getDocWordFormat()))
		{
		   if (logger.isLoggable(Level.INFO)){
		          logger.info("Project DocWordFormat modified");
		   }
		   oDocWordFormatString.setOldText(new Boolean(proj1.getDocWordFormat()).toString());
		   oDocWordFormatString.setNewText(new Boolean(proj2.getDocWordFormat()).toString());
		   oDocWordFormatString.setModFlag(true);
		    isModified = true;
		}
		else
		{  
		  oDocWordFormatString.setOldText(new Boolean(proj1.getDocWordFormat()).toString());
		  oDocWordFormatString.setModFlag(false);
		}
		compareResult.setDocWordFormat(oDocWordFormatString);
		
		// check for AuthGUID string values
		StringWithModFlag oAuthGUIDString = new StringWithModFlag();
		// AuthGUID is treated as plain text: a different value counts as a project change exactly
		// as a renamed project would.
		if (!proj1.getAuthGUID().equals(proj2.getAuthGUID()))
		{
		   if (logger.isLoggable(Level.INFO)){
		          logger.info("Project AuthGUID modified");
		   }
		   oAuthGUIDString.setOldText(proj1.getAuthGUID());
		   oAuthGUIDString.setNewText(proj2.getAuthGUID());
		   oAuthGUIDString.setModFlag(true);
		   isModified = true;
		}
		else
		{
		  oAuthGUIDString.setOldText(proj1.getAuthGUID());
		  oAuthGUIDString.setModFlag(false);
		}
		compareResult.setAuthGUID(oAuthGUIDString);
				
        //check for another boolean value
        StringWithModFlag oSecEnabledString = new StringWithModFlag();
		if ((proj1.getSecEnabled()) != (proj2.getSecEnabled()))
		{
		   if (logger.isLoggable(Level.INFO)){
		          logger.info("Project SecEnabled modified");
		   }
		   oSecEnabledString.setOldText(new Boolean(proj1.getSecEnabled()).toString());
		   oSecEnabledString.setNewText(new Boolean(proj2.getSecEnabled()).toString());
		   oSecEnabledString.setModFlag(true);
		    isModified = true;
		}
		else
		{  
		  oSecEnabledString.setOldText(new Boolean(proj1.getSecEnabled()).toString());
		  oSecEnabledString.setModFlag(false);
		}
		
		compareResult.setSecEnabled(oSecEnabledString);
    
        // The child passes run in a required order: compareReqTypes, through
        // compareReqTypeAttrGUIDs, looks up the attribute entries that compareReqTypeAttrs adds to
        // m_oCompareResult, so the attribute pass must come before the requirement type pass.
        isChildModified = compareDocTypes(proj1, proj2);
        if(isChildModified)
        	isModified = true;

        // The attribute entries added by this pass are the ones compareReqTypeAttrGUIDs later
        // fetches by GUID while comparing the attribute lists of matched requirement types.
        isChildModified = compareReqTypeAttrs(proj1, proj2);
        if(isChildModified)
        	isModified = true;

        isChildModified = compareReqTypes(proj1, proj2);
        if(isChildModified)
        	isModified = true;
        
        // Groups do not depend on the other passes; the group pass only adds its entries to
        // m_oCompareResult.
        isChildModified = compareGroups(proj1, proj2);
        if(isChildModified)
        	isModified = true;
        
        // Setting the flag here and again after the history pass lets the result carry
        // iNODE_MODIFIED whether the change came from fields or children, or only from history.
        if(isModified) {
        	compareResult.setModEnumFlag(iNODE_MODIFIED);
        }

        // For history compare information
        if (bHistoryCompare) {
        	// The requirement comparator is built with history enabled and its two other flags
        	// false; compareVersionInfo is handed the result's own history object as its third
        	// argument, and a true return is counted as a change.
        	RequirementComparator oReqComp = new RequirementComparator(bHistoryCompare, false, false);
		   if(oReqComp.compareVersionInfo(proj1.getHistoryList(), proj2.getHistoryList(), compareResult.getHistory())) {
			  isModified = true;
		   }	
        }
        // This second check catches a project whose only difference lies in history, which the
        // first check ran too early to see.
        if(isModified) {
           compareResult.setModEnumFlag(iNODE_MODIFIED);
        }
    }
    
    /** Compares the doc types of the two project structures*/
    private boolean compareDocTypes(ProjectStructure proj1, ProjectStructure proj2) {
        // Returns true when any document type was modified, deleted or inserted. Matched and
        // deleted entries are added to m_oCompareResult in first-baseline order, followed by
        // inserted entries in the sorted order of the second baseline.
        boolean isParentModified = false;        
        boolean isChildModified = false;                    
        // The first list is visited in its own order and is not sorted; only the second list needs
        // an order for the binary search.
        Iterator iter = proj1.getDocTypes().iterator();            
        List List2 = proj2.getDocTypes();                    
        // Sorting is required because binarySearch only gives defined results on a list sorted by
        // the same ordering; DocType's compareTo therefore decides which items pair up. The sort
        // works in place on the list returned by getDocTypes, and elements that are not Comparable
        // raise a ClassCastException.
        Collections.sort(List2);            
        // Marker array indexed like the sorted second list. For a sorted second list [A, C, D] and
        // first-list items A, B, C: A is found at 0 and C at 1, leaving [1, 2, 0]; B is reported
        // deleted and D, still 0, inserted.
        int iDoctype2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 doctypes are "  + proj1.getDocTypes().size() );
            logger.info(" Number of Baseline2 doctypes are "  + List2.size());
        }            
        while (iter.hasNext()) {
                                    
            isChildModified = false;     
            Object obj1 = null;
            Object obj2 = null;     
            DocType doctype1 = null;
            DocType doctype2 = null;       
            CRDocType crdoctype = null;

            // A NullPointerException while fetching the next element only skips that element; the
            // loop then moves on to the next one.
            try {
            	obj1 = iter.next();
                doctype1 = (DocType) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.SEVERE, " Null pointer exception while getting the doctype from Baseline1 ", ex);                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" DocType from baseline 1 GUID and Name are ");
                  logger.info(doctype1.getGUID());
                  logger.info(" And ");
                  logger.info(doctype1.getName());
            }
            int iIndex = -1;  
            // Any negative return means no match; the insertion point it encodes is not used. If
            // two first-list items match the same index, both are compared against that one item
            // and the index is marked once.
            iIndex = Collections.binarySearch(List2,doctype1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of doctype2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	doctype2 = (DocType) List2.get(iIndex);
                iDoctype2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // The returned entry's flag decides whether this pair counts as changed; an entry
                // whose fields all match comes back without iNODE_MODIFIED.
                crdoctype = compareDocType(doctype1, doctype2,isChildModified);
                if(crdoctype.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" DOCTYPE DELETED: The above Doctype from baseline 1 is not there in Baseline2");
				 }
                 // A deleted item has no counterpart, so its fields come from the first baseline.
                 // iDELETED must be set before populating, because the populate method reads that
                 // flag to tag every field iPARENT_DELETED.
                 crdoctype = new CRDocType();
                 crdoctype.setModEnumFlag(iDELETED);
 		         populateCRDocTypeForDeleteOrInsert(crdoctype,doctype1);
                 isChildModified = true;
            }
            // Once set, isParentModified stays true for the rest of the method; later unchanged
            // items cannot clear it.
            if((!isParentModified && isChildModified)) {
            	isParentModified = true;
            }                    	            	
            // Matched and deleted entries are added during this loop in first-list order; inserted
            // entries follow after the loop.
            m_oCompareResult.addCRDocType(crdoctype);                
            doctype2 = null;
            doctype1 = null;

        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();            
        // Second pass: an index still holding 0 was never matched, so that second-baseline item is
        // new. It is copied from the second baseline and flagged iINSERTED before populating, so
        // its fields receive iPARENT_INSERTED.
        for (int j=0; j< iSize; j++) {
            isChildModified = false; 
        	if (iDoctype2[j] == 0) {
           	   Object obj = null;
        	   isChildModified = true;
               obj = List2.get(j);
      	       DocType doctype = (DocType)obj;
               CRDocType crdoctype =  new CRDocType();
      	       crdoctype.setModEnumFlag(iINSERTED);
   	   		   populateCRDocTypeForDeleteOrInsert(crdoctype,doctype);
 	           m_oCompareResult.addCRDocType(crdoctype);
 	           doctype = null;
        	}
        	if((!isParentModified && isChildModified)) {
        		isParentModified = true;
        	}
        }                         
        return isParentModified;
    }
    /**
     * Copies all eight document type fields into the result as old text only, tagging each with
     * iPARENT_DELETED or iPARENT_INSERTED according to the flag the caller already set on oCrdoc.
     * If that flag is neither iDELETED nor iINSERTED, the fields get 0.
     */
    private void populateCRDocTypeForDeleteOrInsert(CRDocType oCrdoc,DocType doc) {
          int modEnumFlag = 0;
          StringWithModFlag oswm = null;
          try    { 
                  oCrdoc.setGUID(doc.getGUID()); 
                  if(oCrdoc.getModEnumFlag() == iDELETED) 
                      modEnumFlag = iPARENT_DELETED;
                  if(oCrdoc.getModEnumFlag() == iINSERTED)
                      modEnumFlag = iPARENT_INSERTED;
                  
                  // oswm is kept in its own variable because the catch block quotes its old text,
                  // the document type name, in the error message; if the failure comes before oswm
                  // exists, an empty string is quoted instead.
                  oswm = new StringWithModFlag();
                  oswm.setOldText(doc.getName());
                  oswm.setModEnumFlag(modEnumFlag);
                  oCrdoc.setName(oswm);
                  
                  StringWithModFlag oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getDesc());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setDesc(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getFileExt());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setFileExt(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getDefReqTypeNmae());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setDefReqTypeNmae(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getTemplateName());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setTemplateName(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getTemplateDesc());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setTemplateDesc(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getTemplateFileName());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setTemplateFileName(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(doc.getTemplateHelpFile());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrdoc.setTemplateHelpFile(oswmField);
					
				}   	
		  catch(Exception ex) {
		      if (logger.isLoggable(Level.INFO)){
                  logger.info(" Exception occurred while populating the compare result for deleted doctype" + ex);
			  }
			  // getResourceBundle is called before getString and its return value is discarded.
			  BaselineResourceLoader.getResourceBundle();
		      // The PSC_100 message is formatted with MessageFormat, filling its first placeholder
		      // from oArgs.
		      String message = BaselineResourceLoader.getString("PSC_100");	
		      BaselineCompareError baseError;
		      Object[] oArgs = new Object[1];
		      if(oswm != null) 
		    	  oArgs[0] = oswm.getOldText();
		      else
		          oArgs[0] = "";
		      // BaselineCompareError is thrown from a method with no throws clause, so it is an
		      // unchecked type; setException attaches the original exception to it.
		      baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
              baseError.setException(ex);
              throw baseError;
		  }               
   }
    
    /**
     * Builds the entry for a matched pair: for each of eight fields it records the first item's
     * text and, when the second differs, the new text and a set mod flag. The entry is flagged
     * iNODE_MODIFIED if any field differs.
     */
    private CRDocType compareDocType(DocType doc1,DocType doc2,boolean isParentModified) {
    	boolean isModified = false;
    	CRDocType oCRDoc = new CRDocType();
	        try	{
 		        if (logger.isLoggable(Level.INFO)){
		              logger.info("in compareDocType() method Comparing the doc types: " + doc1.getName() + ", " + doc2.getName());
				}
			    // The GUID comes from the first item only; the two GUIDs are not compared.
			    oCRDoc.setGUID(doc1.getGUID());
		        StringWithModFlag oNameString = new StringWithModFlag();
		        // equals is called on doc1's value, so a null field in doc1 raises a
		        // NullPointerException that the catch turns into a PSC_101 error, while a null
		        // field only in doc2 just counts as a difference.
		        if (!doc1.getName().equals(doc2.getName()))
		        {                             
	  				if (logger.isLoggable(Level.INFO)){
						  logger.info("DocType Name is modified");
					}	
	  				isModified   = true;
			        oNameString.setOldText(doc1.getName());
			        oNameString.setNewText(doc2.getName());
			        oNameString.setModFlag(true);
			       	oCRDoc.setName(oNameString);
		        }
		        else  { 
                      // Unchanged fields here get only the old text; unlike the project-level
                      // comparison, the mod flag is not set to false explicitly.
                      oNameString.setOldText(doc1.getName());
		       	      oCRDoc.setName(oNameString);
				}
	
		        StringWithModFlag oDescString = new StringWithModFlag();
		        if (!doc1.getDesc().equals(doc2.getDesc()))
		        {                           
					if (logger.isLoggable(Level.INFO)){
							 logger.info("DocType Description is modified");
					}
					isModified   = true;
			        oDescString.setOldText(doc1.getDesc());
			        oDescString.setNewText(doc2.getDesc());
			        oDescString.setModFlag(true);
			       	oCRDoc.setDesc(oDescString);
		       } 
		       else { 
                     oDescString.setOldText(doc1.getDesc());
		       	     oCRDoc.setDesc(oDescString);
				}
		
		       StringWithModFlag oDescString1 = new StringWithModFlag();
		       // File extensions are compared with exact equals, so a change only in letter case
		       // counts as modified.
		       if (!doc1.getFileExt().equals(doc2.getFileExt()))
		       {                            
				if (logger.isLoggable(Level.INFO)){
						 logger.info("DocType Description is modified");
				}
				isModified   = true;
		        oDescString1.setOldText(doc1.getFileExt());
		        oDescString1.setNewText(doc2.getFileExt());
		        oDescString1.setModFlag(true);
		       	oCRDoc.setFileExt(oDescString1);
		       } 
		       else {
                   oDescString1.setOldText(doc1.getFileExt());
		       	   oCRDoc.setFileExt(oDescString1);
				}  
		       StringWithModFlag oDescString2 = new StringWithModFlag();
		       if (!doc1.getDefReqTypeNmae().equals(doc2.getDefReqTypeNmae()))
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("DocType ReqType name is modified");
				}
				isModified   = true;
		        oDescString2.setOldText(doc1.getDefReqTypeNmae());
		        oDescString2.setNewText(doc2.getDefReqTypeNmae());
		        oDescString2.setModFlag(true);
		       	oCRDoc.setDefReqTypeNmae(oDescString2);
		       } 
		       else {  
                     oDescString2.setOldText(doc1.getDefReqTypeNmae());
		       	     oCRDoc.setDefReqTypeNmae(oDescString2);
				}    
	
		       StringWithModFlag oDescString3 = new StringWithModFlag();
		       // The four template fields are compared one after another in the same way; a change
		       // in any one of them marks the document type modified, and each field keeps its own
		       // entry.
		       if (!doc1.getTemplateName().equals(doc2.getTemplateName()))
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("DocType Template name is modified");
				}
				isModified   = true;
		        oDescString3.setOldText(doc1.getTemplateName());
		        oDescString3.setNewText(doc2.getTemplateName());
		        oDescString3.setModFlag(true);
		       	oCRDoc.setTemplateName(oDescString3);
		       } 
		       else {  
                     oDescString3.setOldText(doc1.getTemplateName());
		       	     oCRDoc.setTemplateName(oDescString3);
				}
		       
		       StringWithModFlag oDescString4 = new StringWithModFlag();
		       if (!doc1.getTemplateDesc().equals(doc2.getTemplateDesc()))
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("DocType Template Desc is modified");
				}
				isModified   = true;
		        oDescString4.setOldText(doc1.getTemplateDesc());
		        oDescString4.setNewText(doc2.getTemplateDesc());
		        oDescString4.setModFlag(true);
		       	oCRDoc.setTemplateDesc(oDescString4);
		       } 
		       else {  
                     oDescString4.setOldText(doc1.getTemplateDesc());
		       	     oCRDoc.setTemplateDesc(oDescString4);
				}		
		       
		       StringWithModFlag oDescString5 = new StringWithModFlag();
		       if (!doc1.getTemplateFileName().equals(doc2.getTemplateFileName()))
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("DocType Template File name  is modified");
				}
				isModified   = true;
		        oDescString5.setOldText(doc1.getTemplateFileName());
		        oDescString5.setNewText(doc2.getTemplateFileName());
		        oDescString5.setModFlag(true);
		       	oCRDoc.setTemplateFileName(oDescString5);
		       } 
		       else {
                    oDescString5.setOldText(doc1.getTemplateFileName());
		       	    oCRDoc.setTemplateFileName(oDescString5);
				}			
		       
		       StringWithModFlag oDescString6 = new StringWithModFlag();
		       if (!doc1.getTemplateHelpFile().equals(doc2.getTemplateHelpFile()))
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("DocType Template File name  is modified");
				}
				isModified   = true;
		        oDescString6.setOldText(doc1.getTemplateHelpFile());
		        oDescString6.setNewText(doc2.getTemplateHelpFile());
		        oDescString6.setModFlag(true);
		       	oCRDoc.setTemplateHelpFile(oDescString6);
		       } 
		       else {
                     oDescString6.setOldText(doc1.getTemplateHelpFile());
		       	     oCRDoc.setTemplateHelpFile(oDescString6);
				}				       
							       
		       if (logger.isLoggable(Level.INFO)){ 
				      logger.info(" IS DOC MODIFIED:" + isModified);
				}
	       }
	       catch(Exception ex) {
             if (logger.isLoggable(Level.INFO)){
            	 logger.info(" Exception occurred while comparing the doctype information of the baselines" + ex);
			 }
    		 BaselineResourceLoader.getResourceBundle();
    		 // Key PSC_101 selects the message for a failed document type comparison; its single
    		 // argument is doc1's name.
    		 String message = BaselineResourceLoader.getString("PSC_101");	
    		 BaselineCompareError baseError;
    		 Object[] oArgs = new Object[1];
    		 if(doc1 != null) 
    		  	 oArgs[0] = doc1.getName();
    		 else
    		     oArgs[0] = "";
    		 // compareDocTypes and compareProjectStrucutres have no catch, so this error ends the
    		 // whole comparison, leaving in m_oCompareResult the entries added before the failure.
    		 baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
             baseError.setException(ex);
             throw baseError;
	   }
                
       // The flag is set only after the try completes. When nothing changed, the entry keeps the
       // flag CRDocType starts with, and compareDocTypes compares that flag against zero.
       if (isModified)
       {
                   oCRDoc.setModEnumFlag(iNODE_MODIFIED);
       }
       return oCRDoc;
    }
    
    /**
     * Runs the same sort, binary search and marker scheme as compareDocTypes, but for requirement
     * types. Matched pairs go to compareReqType, which also compares each type's attribute GUID
     * list. Deleted or inserted types are copied together with their attributes, resolved in the
     * baseline they came from.
     */
    private boolean compareReqTypes(ProjectStructure proj1, ProjectStructure proj2) {
        boolean isParentModified = false;        
        boolean isChildModified = false;            
        Iterator iter = proj1.getReqTypes().iterator();            
        List List2 = proj2.getReqTypes();                    
        // ReqType's compareTo decides which types pair up, and the sorted order is also the order
        // in which inserted types are reported.
        Collections.sort(List2);            
        int iReqType2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 ReqTypes are "  + proj1.getReqTypes().size() );
            logger.info(" Number of Baseline2 ReqTypes are "  + List2.size());
        }            
        while (iter.hasNext()) {
                                    
            isChildModified = false;
            Object obj1 = null;
            Object obj2 = null;     
            ReqType reqtype1 = null;
            ReqType reqtype2 = null;       
            CRReqType crreqtype = null;

            try {
            	obj1 = iter.next();
            	reqtype1 = (ReqType) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the ReqType from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" ReqType from baseline 1 GUID and Name are ");
                  logger.info(reqtype1.getGUID());
                  logger.info(" And ");
                  logger.info(reqtype1.getName());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,reqtype1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of ReqType2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	reqtype2 = (ReqType) List2.get(iIndex);
                iReqType2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // Both baselines are passed on because attribute GUIDs that differ must be
                // resolved in the baseline that holds them.
                crreqtype = compareReqType(reqtype1, reqtype2, proj1, proj2);
                // A changed matched type sets isParentModified directly instead of going through
                // isChildModified; the return value ends up the same.
                if(crreqtype.getModEnumFlag() > 0) {
                	isParentModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" ReqType DELETED: The above ReqType from baseline 1 is not there in Baseline2");
				 }
                 crreqtype = new CRReqType();
                 crreqtype.setModEnumFlag(iDELETED);
 		         // proj1 is passed so the deleted type's attribute GUIDs are resolved in the first
 		         // baseline, where they exist.
 		         populateCRReqTypeForDeleteOrInsert(crreqtype,reqtype1, proj1);
                 isChildModified = true;
            }
            if((!isParentModified && isChildModified)) {
            	isParentModified = true;
            }                    	                
            m_oCompareResult.addCRReqType(crreqtype);                
            reqtype1 = null;
            reqtype2 = null;
        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();            
        for (int j=0; j< iSize; j++) {
            isChildModified = false; 
        	// A zero marker means no first-baseline type matched this index, so the type exists
        	// only in the second baseline.
        	if (iReqType2[j] == 0) {
			   Object obj = null;
			   isChildModified = true;
               	obj = List2.get(j);
      		    ReqType reqtype = (ReqType)obj;
               	CRReqType crreqtype =  new CRReqType();
      		    crreqtype.setModEnumFlag(iINSERTED);
				// proj2 is passed because an inserted type's attribute GUIDs exist in the second
				// baseline.
				populateCRReqTypeForDeleteOrInsert(crreqtype,reqtype, proj2);
 	           	m_oCompareResult.addCRReqType(crreqtype);
 	           	reqtype = null;
        	}
        	if(!isParentModified && isChildModified) {
        		isParentModified = true;
        	}
        }                         
        return isParentModified;
    } 
    /**
     * Copies seven requirement type fields as old text tagged with the parent flag. Then, for each
     * attribute GUID of the type, it looks the attribute up in proj and adds a populated attribute
     * entry beneath the type.
     */
    private void populateCRReqTypeForDeleteOrInsert(CRReqType oCrreq,ReqType req, ProjectStructure proj) {
          int modEnumFlag = 0;
          StringWithModFlag oswm = null;
          try    { 
                  oCrreq.setGUID(req.getGUID()); 
                  if(oCrreq.getModEnumFlag() == iDELETED) 
                      modEnumFlag = iPARENT_DELETED;
                  if(oCrreq.getModEnumFlag() == iINSERTED)
                      modEnumFlag = iPARENT_INSERTED;
                  
                  oswm = new StringWithModFlag();
                  oswm.setOldText(req.getName());
                  oswm.setModEnumFlag(modEnumFlag);
                  oCrreq.setName(oswm);
                  
                  StringWithModFlag oswmField = new StringWithModFlag();
                  oswmField.setOldText(req.getDesc());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreq.setDesc(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(req.getPrefix());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreq.setPrefix(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(req.getColorName());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreq.setColorName(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(req.getStyleName());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreq.setStyleName(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(req.getMustContainText());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreq.setMustContainText(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  // AllowExtRefs is stored as "true" or "false" text so it fits the string-based
                  // entry.
                  oswmField.setOldText((new Boolean(req.getAllowExtRefs())).toString());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreq.setAllowExtRefs(oswmField);

                  ReqTypeAttr reqAttr;     	   	
                  // getAttrs holds GUID strings rather than attribute objects, so each one is
                  // resolved through getReqTypeAttrForGUID on the baseline passed in.
                  Iterator attrguids = req.getAttrs().iterator();
                  for(;attrguids.hasNext();) {
                    CRReqTypeAttr oCrreqattr = new CRReqTypeAttr();            	   		
                    // Each element is cast to String, so a non-string element raises a
                    // ClassCastException, which the catch below turns into a PSC_102 error.
                    reqAttr = proj.getReqTypeAttrForGUID((String) attrguids.next());               
                    // The attribute entry gets the already mapped parent flag, 4 or 5, rather than
                    // 2 or 3. populateCRReqTypeAttrForDeleteOrInsert starts from the entry's own
                    // flag and remaps only 2 and 3, so a 5 passes through to the attribute's
                    // fields and list items unchanged.
                    oCrreqattr.setModEnumFlag(modEnumFlag);
                    populateCRReqTypeAttrForDeleteOrInsert(oCrreqattr,reqAttr);
                    oCrreq.addCRAttr(oCrreqattr);
				 }
			  					
				}   	
		  catch(Exception ex) {
		      if (logger.isLoggable(Level.INFO)){
                  logger.info(" Exception occurred while populating the compare result for deleted ReqType" + ex);
			  }
		      BaselineResourceLoader.getResourceBundle();
		      // Any Exception raised in the try, such as one from an attribute lookup, is
		      // rewrapped with key PSC_102 and the requirement type name when it is known.
		      String message = BaselineResourceLoader.getString("PSC_102");	
		      BaselineCompareError baseError;
		      Object[] oArgs = new Object[1];
		      if(oswm != null) 
		    	  oArgs[0] = oswm.getOldText();
		      else
		          oArgs[0] = "";
	 	     baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
             baseError.setException(ex);
             throw baseError;        
		  }               
   }
    
    /**
     * Compares seven fields of a matched requirement type pair, then the pair's attribute GUID
     * lists, and flags the entry iNODE_MODIFIED when either shows a change. Here isParentModified
     * is this entry's own changed flag.
     */
    private CRReqType compareReqType(ReqType req1,ReqType req2,ProjectStructure proj1, ProjectStructure proj2) {
        boolean isParentModified = false;        
    	CRReqType oCRreq = new CRReqType();
    	try {
	        if (logger.isLoggable(Level.INFO)){
	              logger.info("in compareReqType() method Comparing the doc types: " + req1.getName() + ", " + req2.getName());
			}
		    oCRreq.setGUID(req1.getGUID());
	        StringWithModFlag oNameString = new StringWithModFlag();
	        // Name, description, prefix, color name, style name and must-contain text are compared
	        // with equals in that order, and each gets its own entry even when unchanged.
	        if (!req1.getName().equals(req2.getName()))
	        {
	        	if (logger.isLoggable(Level.INFO)){
					  logger.info("ReqType Name is modified");
				}	
				isParentModified   = true;
		        oNameString.setOldText(req1.getName());
		        oNameString.setNewText(req2.getName());
		        oNameString.setModFlag(true);
		       	oCRreq.setName(oNameString);
	        }
	        else  { 
               oNameString.setOldText(req1.getName());
	       	   oCRreq.setName(oNameString);
			}
	
	        StringWithModFlag oDescString = new StringWithModFlag();
	        if (!req1.getDesc().equals(req2.getDesc()))
	        {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("ReqType Description is modified");
				}
				isParentModified   = true;
		        oDescString.setOldText(req1.getDesc());
		        oDescString.setNewText(req2.getDesc());
		        oDescString.setModFlag(true);
		       	oCRreq.setDesc(oDescString);
	       } 
	       else { 
                  oDescString.setOldText(req1.getDesc());
	       	      oCRreq.setDesc(oDescString);
			}
	
	       StringWithModFlag oDescString1 = new StringWithModFlag();
	       if (!req1.getPrefix().equals(req2.getPrefix()))
	       {                            
				if (logger.isLoggable(Level.INFO)){
						 logger.info("ReqType Prefix is modified");
				}
				isParentModified   = true;
		        oDescString1.setOldText(req1.getPrefix());
		        oDescString1.setNewText(req2.getPrefix());
		        oDescString1.setModFlag(true);
		       	oCRreq.setPrefix(oDescString1);
	       } 
	       else {
                oDescString1.setOldText(req1.getPrefix());
	       	    oCRreq.setPrefix(oDescString1);
			}  
	       StringWithModFlag oDescString2 = new StringWithModFlag();
	       if (!req1.getColorName().equals(req2.getColorName()))
	       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("ReqType ReqType name is modified");
				}
				isParentModified   = true;
		        oDescString2.setOldText(req1.getColorName());
		        oDescString2.setNewText(req2.getColorName());
		        oDescString2.setModFlag(true);
		       	oCRreq.setColorName(oDescString2);
	       } 
	       else {  
                  oDescString2.setOldText(req1.getColorName());
	       	      oCRreq.setColorName(oDescString2);
			}    
	
	       StringWithModFlag oDescString3 = new StringWithModFlag();
	       if (!req1.getStyleName().equals(req2.getStyleName()))
	       {                           
			if (logger.isLoggable(Level.INFO)){
					 logger.info("ReqType StyleName is modified");
			}
			isParentModified   = true;
	        oDescString3.setOldText(req1.getStyleName());
	        oDescString3.setNewText(req2.getStyleName());
	        oDescString3.setModFlag(true);
	       	oCRreq.setStyleName(oDescString3);
	       } 
	       else {  
                 oDescString3.setOldText(req1.getStyleName());
	       	     oCRreq.setStyleName(oDescString3);
			}
	       
	       StringWithModFlag oDescString4 = new StringWithModFlag();
	       if (!req1.getMustContainText().equals(req2.getMustContainText()))
	       {                           
			if (logger.isLoggable(Level.INFO)){
					 logger.info("ReqType Template File name  is modified");
			}
			isParentModified   = true;
	        oDescString4.setOldText(req1.getMustContainText());
	        oDescString4.setNewText(req2.getMustContainText());
	        oDescString4.setModFlag(true);
	       	oCRreq.setMustContainText(oDescString4);
	       } 
	       else {
                oDescString4.setOldText(req1.getMustContainText());
	       	    oCRreq.setMustContainText(oDescString4);
			}			
	       
	       StringWithModFlag oDescString5 = new StringWithModFlag();
	       // (!a) == b is true exactly when a and b differ: a=true, b=false gives false == false,
	       // which is true; a=b=true gives false == true, which is false.
	       if (!req1.getAllowExtRefs() == req2.getAllowExtRefs())
	       {                           
			if (logger.isLoggable(Level.INFO)){
					 logger.info("ReqType AllowExtRefs modified");
			}
			isParentModified   = true;
	        oDescString5.setOldText((new Boolean(req1.getAllowExtRefs())).toString());
	        oDescString5.setNewText((new Boolean(req2.getAllowExtRefs())).toString());
	        oDescString5.setModFlag(true);
	       	oCRreq.setAllowExtRefs(oDescString5);
	       } 
	       else {
                 // Unlike the string fields above, this unchanged branch sets the mod flag to
                 // false explicitly.
                 oDescString5.setOldText((new Boolean(req1.getAllowExtRefs())).toString());
                 oDescString5.setModFlag(false);
	       	     oCRreq.setAllowExtRefs(oDescString5);
			}	 
	       
	       // Attribute differences are read from the entries already in m_oCompareResult, so this
	       // call needs compareReqTypeAttrs to have filled the same result; the attribute entries
	       // are added to oCRreq as a side effect.
	       if(compareReqTypeAttrGUIDs(req1, req2, proj1, proj2, oCRreq))
	    	   isParentModified = true;
	       
	       if (logger.isLoggable(Level.INFO)){ 
			      logger.info(" IS ReqType MODIFIED:" + isParentModified);
			}
		}
    	catch(Exception ex) {
            if (logger.isLoggable(Level.INFO)){
            	 logger.info(" Exception occurred while comparing the ReqType information of the baselines" + ex);
			 }
            BaselineResourceLoader.getResourceBundle();
		    // Key PSC_103 covers a failed requirement type comparison, including an Exception from
		    // the attribute GUID comparison raised inside this try.
		    String message = BaselineResourceLoader.getString("PSC_103");	
		    BaselineCompareError baseError;
		    Object[] oArgs = new Object[1];
		    if(req1 != null) 
		    	 oArgs[0] = req1.getName();
		    else
		        oArgs[0] = "";
		     baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
             baseError.setException(ex);
             throw baseError;          
    	}             
	       // The modified flag is applied only after the try completes without error, covering
	       // both field changes and attribute changes.
	       if (isParentModified)
	       {
	                  oCRreq.setModEnumFlag(iNODE_MODIFIED);
	       }
	       return oCRreq;
    }
    
    /**
     * Public, yet it reads m_oCompareResult, so it depends on compareProjectStrucutres having
     * assigned that field and compareReqTypeAttrs having filled it. Called before any comparison,
     * the field is null and the first matched GUID throws a NullPointerException. Returns true
     * when any attribute of the type is modified, removed or added.
     */
    public boolean compareReqTypeAttrGUIDs(ReqType req1, ReqType req2, ProjectStructure proj1, ProjectStructure proj2, CRReqType oCRreq) {
        boolean isParentModified = false;        
        boolean isChildModified = false;            
        Iterator iter = req1.getAttrs().iterator();            
        List List2 = req2.getAttrs();                    
        // The list holds GUID strings, so sorting uses String ordering, and the sort acts in place
        // on the list from getAttrs.
        Collections.sort(List2);            
        // The marker array is sized after the sort; sorting never changes the size, so indices
        // from binarySearch fit.
        int iReqTypeAttrGUID2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 ReqTypeAttrGUIDs are "  + req1.getAttrs().size() );
            logger.info(" Number of Baseline2 ReqTypeAttrGUIDs are "  + List2.size());
        }            
        while (iter.hasNext()) {
                                    
            isChildModified = false;
            Object obj1 = null;
            Object obj2 = null;     
            String reqTypeAttrGUID1 = null;
            ReqTypeAttr reqTypeAttr2 = null;       
            CRReqTypeAttr reqTypeAttr = null;

            try {
            	obj1 = iter.next();
            	// Each entry of the first type's attribute list is cast to String; the list holds
            	// GUIDs, not attribute objects.
            	reqTypeAttrGUID1 = (String) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the ReqTypeAttrGUID from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" ReqTypeAttrGUID from baseline 1 GUID and Name are ");
                  logger.info(reqTypeAttrGUID1);
                  logger.info(" And ");
                  logger.info(reqTypeAttrGUID1);
            }
            int iIndex = -1;  
            // binarySearch compares GUID strings with String.compareTo, so a GUID matches only an
            // identical string, letter case included.
            iIndex = Collections.binarySearch(List2,reqTypeAttrGUID1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of ReqTypeAttrGUID2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	// A GUID shared by both types reuses the entry from the project-level attribute
            	// pass, so a type counts as changed when one of its shared attributes changed,
            	// even if its GUID list is identical.
            	reqTypeAttr = m_oCompareResult.getCRReqTypeAttrForGUID(reqTypeAttrGUID1);
                iReqTypeAttrGUID2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                if (reqTypeAttr.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" ReqTypeAttrGUID DELETED: The above ReqTypeAttrGUID from baseline 1 is not there in Baseline2");
				 }
                 String reqTypeAttrGUID = reqTypeAttrGUID1;
                 reqTypeAttr = new CRReqTypeAttr();
                 // A GUID dropped from the type is resolved in proj1, where it existed; the entry
                 // is flagged iDELETED before populating, so its fields become iPARENT_DELETED.
                 ReqTypeAttr oreqTypeAttr = proj1.getReqTypeAttrForGUID(reqTypeAttrGUID);               
                 reqTypeAttr.setModEnumFlag(iDELETED);
 		         populateCRReqTypeAttrForDeleteOrInsert(reqTypeAttr,oreqTypeAttr);
                 isChildModified = true;
            }
            if((!isParentModified && isChildModified)) {
            	isParentModified = true;
            }                    	                
            // Matched and removed attribute entries are added to the requirement type's entry, not
            // to the project-level attribute list.
            oCRreq.addCRAttr(reqTypeAttr);                
            reqTypeAttrGUID1 = null;
            reqTypeAttr2 = null;
        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();            
        for (int j=0; j< iSize; j++) {
            isChildModified = false;
        	// A zero marker means this GUID of the second type matched none of the first type's
        	// GUIDs.
        	if (iReqTypeAttrGUID2[j] == 0) {
			   Object obj = null;
			   isChildModified = true;
               	obj = List2.get(j);
      		    String reqTypeAttrGUID = (String)obj;
               	CRReqTypeAttr reqTypeAttr =  new CRReqTypeAttr();
      		    reqTypeAttr.setModEnumFlag(iINSERTED);
  		        // An added GUID is resolved in proj2, the baseline in which the type gained it.
  		        ReqTypeAttr oReqTypeAttr =  proj2.getReqTypeAttrForGUID(reqTypeAttrGUID); 
				populateCRReqTypeAttrForDeleteOrInsert(reqTypeAttr,oReqTypeAttr);
 	           	oCRreq.addCRAttr(reqTypeAttr);
 	           	reqTypeAttrGUID = null;
        	}
        	if(!isParentModified && isChildModified) {
        		isParentModified = true;
        	}
        }                         
        return isParentModified;
    }

    /**
     * Runs the sort, binary search and marker scheme over the project's requirement type
     * attributes. Its entries go into m_oCompareResult, where compareReqTypeAttrGUIDs later looks
     * them up by GUID.
     */
    private boolean compareReqTypeAttrs(ProjectStructure proj1, ProjectStructure proj2) {
        boolean isParentModified = false;        
        boolean isChildModified = false;                    
        Iterator iter = proj1.getReqTypesAttrs().iterator();            
        List List2 = proj2.getReqTypesAttrs();                    
        // ReqTypeAttr's compareTo decides which attributes pair up and the order in which inserted
        // attributes are reported.
        Collections.sort(List2);            
        int iReqTypeAttr2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 ReqTypeAttrs are "  + proj1.getReqTypesAttrs().size() );
            logger.info(" Number of Baseline2 ReqTypeAttrs are "  + List2.size());
        }            
        while (iter.hasNext()) {
                                    
            isChildModified = false;     
            Object obj1 = null;
            Object obj2 = null;     
            ReqTypeAttr reqTypeAttr1 = null;
            ReqTypeAttr reqTypeAttr2 = null;       
            CRReqTypeAttr reqTypeAttr = null;

            try {
            	obj1 = iter.next();
            	reqTypeAttr1 = (ReqTypeAttr) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)) {
                   logger.log(Level.INFO, " Null pointer exception while getting the ReqTypeAttr from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)) {
                  logger.info(" ReqTypeAttr from baseline 1 GUID and Name are ");
                  logger.info(reqTypeAttr1.getGUID());
                  logger.info(" And ");
                  logger.info(reqTypeAttr1.getLabel());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,reqTypeAttr1);
            if (logger.isLoggable(Level.INFO)) {
                      logger.info("Index of ReqTypeAttr2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	reqTypeAttr2 = (ReqTypeAttr) List2.get(iIndex);
                iReqTypeAttr2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // isChildModified is false at this point, so compareReqTypeAttr starts its own
                // changed flag from false.
                reqTypeAttr = compareReqTypeAttr(reqTypeAttr1, reqTypeAttr2, isChildModified);
                if(reqTypeAttr.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" ReqTypeAttr DELETED: The above ReqTypeAttr from baseline 1 is not there in Baseline2");
				 }
                 reqTypeAttr = new CRReqTypeAttr();
                 reqTypeAttr.setModEnumFlag(iDELETED);
 		         // A deleted attribute is copied from the first baseline together with its list
 		         // items, each tagged iPARENT_DELETED.
 		         populateCRReqTypeAttrForDeleteOrInsert(reqTypeAttr,reqTypeAttr1);
                 isChildModified = true;
            }
            if((!isParentModified && isChildModified)) {
            	isParentModified = true;
            }                    	            	
            // This is the project-level list that compareReqTypeAttrGUIDs searches later, so every
            // attribute compared here, changed or not, gets an entry.
            m_oCompareResult.addCRReqTypeAttr(reqTypeAttr);                
            reqTypeAttr2 = null;
            reqTypeAttr1 = null;

        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();            
        for (int j=0; j< iSize; j++) {
            isChildModified = false; 
        	if (iReqTypeAttr2[j] == 0) {
           	   Object obj = null;
        	   isChildModified = true;
               obj = List2.get(j);
      	       ReqTypeAttr reqTypeAttr1 = (ReqTypeAttr)obj;
               CRReqTypeAttr reqTypeAttr =  new CRReqTypeAttr();
      	       reqTypeAttr.setModEnumFlag(iINSERTED);
   	   		   // An inserted attribute is copied from the second baseline together with its list
   	   		   // items, each tagged iPARENT_INSERTED.
   	   		   populateCRReqTypeAttrForDeleteOrInsert(reqTypeAttr,reqTypeAttr1);
 	           m_oCompareResult.addCRReqTypeAttr(reqTypeAttr);
 	           reqTypeAttr1 = null;
        	}
        	if((!isParentModified && isChildModified)) {
        		isParentModified = true;
        	}
        }                         
        return isParentModified;
    } 
    /**
     * Copies six attribute fields and each of its list items as old text tagged with a parent
     * flag. Unlike the document type version, the flag starts from the entry's own value rather
     * than 0.
     */
    private void populateCRReqTypeAttrForDeleteOrInsert(CRReqTypeAttr oCrreqattr, ReqTypeAttr attr) {
          int modEnumFlag = 0;
          StringWithModFlag oswm = null;
          try    { 
                  oCrreqattr.setGUID(attr.getGUID()); 
                  // From compareReqTypeAttrs the flag is 3 and becomes 5, or 2 and becomes 4. From
                  // populateCRReqTypeForDeleteOrInsert it is already 5 or 4; neither check
                  // matches, so it stays as it is.
                  modEnumFlag = oCrreqattr.getModEnumFlag();
                  if(oCrreqattr.getModEnumFlag() == iDELETED) 
                      modEnumFlag = iPARENT_DELETED;
                  if(oCrreqattr.getModEnumFlag() == iINSERTED)
                      modEnumFlag = iPARENT_INSERTED;

                  oswm = new StringWithModFlag();
                  oswm.setOldText(attr.getLabel());
                  oswm.setModEnumFlag(modEnumFlag);
                  oCrreqattr.setLabel(oswm);
                  
                  StringWithModFlag oswmField = new StringWithModFlag();
                  oswmField.setOldText(attr.getDesc());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattr.setDesc(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(attr.getRank());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattr.setRank(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(attr.getDataTypeName());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattr.setDataTypeName(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  oswmField.setOldText(attr.getDefaultValue());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattr.setDefaultValue(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  // AutoSuspect is stored as "true" or "false" text.
                  oswmField.setOldText((new Boolean(attr.getAutoSuspect())).toString());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattr.setAutoSuspect(oswmField);
                  
                  ReqTypeAttrListItem reqAttrListItem;     	   	
                  // The cast requires getListItems to return an ArrayList; any other list type
                  // raises a ClassCastException, which the catch turns into a PSC_104 error.
                  ArrayList<ReqTypeAttrListItem> listItems = (ArrayList<ReqTypeAttrListItem>) attr.getListItems();
                  for(int iCnt = 0; iCnt < listItems.size(); iCnt++) {                       	
    	            CRReqTypeAttrListItem oCrreqattrlistitem = new CRReqTypeAttrListItem();
        	   		reqAttrListItem = listItems.get(iCnt);
               
                    // Each list item gets the mapped parent flag, 4 or 5, which
                    // populateCRReqTypeAttrListItemForDeleteOrInsert keeps because it remaps only
                    // 2 and 3.
                    oCrreqattrlistitem.setModEnumFlag(modEnumFlag);
                    populateCRReqTypeAttrListItemForDeleteOrInsert(oCrreqattrlistitem, reqAttrListItem);
                    oCrreqattr.addCRListItem(oCrreqattrlistitem);
				 }
			}   	
		  catch(Exception ex) {
		       if (logger.isLoggable(Level.INFO)){
                   logger.info(" Exception occurred while populating the compare result for deleted ReqTypeAttr" + ex);
			   }
			   BaselineResourceLoader.getResourceBundle();
			   // Key PSC_104 is used for a failed attribute copy; the argument is the attribute
			   // label once it has been read.
			   String message = BaselineResourceLoader.getString("PSC_104");	
			   BaselineCompareError baseError;
			   Object[] oArgs = new Object[1];
			   if(oswm != null) 
			       oArgs[0] = oswm.getOldText();
			   else
			       oArgs[0] = "";
			   baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
               baseError.setException(ex);
               throw baseError;        
		  }               
   }
    
    /**
     * Compares six fields of a matched attribute pair, then its list items, and flags the entry
     * iNODE_MODIFIED if anything differs. The isParentModified parameter is reused as the running
     * changed flag; because Java passes it by value, the caller's variable is untouched.
     */
    private CRReqTypeAttr compareReqTypeAttr(ReqTypeAttr attr1,ReqTypeAttr attr2,boolean isParentModified) {
        boolean isChildModified = false;                    
    	CRReqTypeAttr oCRattr = new CRReqTypeAttr();
    	try     {
	        if (logger.isLoggable(Level.INFO)){
	              logger.info("in compareReqTypeAttr() method Comparing the doc types: " + attr1.getLabel() + ", " + attr2.getLabel());
			}
		    oCRattr.setGUID(attr1.getGUID());
	        StringWithModFlag oNameString = new StringWithModFlag();
	        // The label is the first field compared and the one quoted in the PSC_105 error
	        // message.
	        if (!attr1.getLabel().equals(attr2.getLabel()))
	        {
	        	if (logger.isLoggable(Level.INFO)){
					  logger.info("ReqTypeAttr Label is modified");
				}	
				isParentModified   = true;
		        oNameString.setOldText(attr1.getLabel());
		        oNameString.setNewText(attr2.getLabel());
		        oNameString.setModFlag(true);
		       	oCRattr.setLabel(oNameString);
	        }
	        else  { 
               oNameString.setOldText(attr1.getLabel());
	       	   oCRattr.setLabel(oNameString);
			}
	
	        StringWithModFlag oDescString = new StringWithModFlag();
	        if (!attr1.getDesc().equals(attr2.getDesc()))
	        {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("ReqTypeAttr Description is modified");
				}
				isParentModified   = true;
		        oDescString.setOldText(attr1.getDesc());
		        oDescString.setNewText(attr2.getDesc());
		        oDescString.setModFlag(true);
		       	oCRattr.setDesc(oDescString);
	       } 
	       else { 
                  oDescString.setOldText(attr1.getDesc());
	       	      oCRattr.setDesc(oDescString);
			}
	
	       StringWithModFlag oDescString1 = new StringWithModFlag();
	       if (!attr1.getRank().equals(attr2.getRank()))
	       {                            
				if (logger.isLoggable(Level.INFO)){
						 logger.info("ReqTypeAttr Rank is modified");
				}
				isParentModified   = true;
		        oDescString1.setOldText(attr1.getRank());
		        oDescString1.setNewText(attr2.getRank());
		        oDescString1.setModFlag(true);
		       	oCRattr.setRank(oDescString1);
	       } 
	       else {
                oDescString1.setOldText(attr1.getRank());
	       	    oCRattr.setRank(oDescString1);
			}  
	       StringWithModFlag oDescString2 = new StringWithModFlag();
	       if (!attr1.getDataTypeName().equals(attr2.getDataTypeName()))
	       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("ReqTypeAttr ReqTypeAttr Label is modified");
				}
				isParentModified   = true;
		        oDescString2.setOldText(attr1.getDataTypeName());
		        oDescString2.setNewText(attr2.getDataTypeName());
		        oDescString2.setModFlag(true);
		       	oCRattr.setDataTypeName(oDescString2);
	       } 
	       else {  
                  oDescString2.setOldText(attr1.getDataTypeName());
	       	      oCRattr.setDataTypeName(oDescString2);
			}    
	
	       StringWithModFlag oDescString3 = new StringWithModFlag();
	       if (!attr1.getDefaultValue().equals(attr2.getDefaultValue()))
	       {                           
			if (logger.isLoggable(Level.INFO)){
					 logger.info("ReqTypeAttr DefaultValue is modified");
			}
			isParentModified   = true;
	        oDescString3.setOldText(attr1.getDefaultValue());
	        oDescString3.setNewText(attr2.getDefaultValue());
	        oDescString3.setModFlag(true);
	       	oCRattr.setDefaultValue(oDescString3);
	       } 
	       else {  
                 oDescString3.setOldText(attr1.getDefaultValue());
	       	     oCRattr.setDefaultValue(oDescString3);
			}
	       
	       StringWithModFlag oDescString4 = new StringWithModFlag();
	       // The same negate-then-equals test used for AllowExtRefs; it is true for any difference
	       // in AutoSuspect.
	       if (!attr1.getAutoSuspect() == attr2.getAutoSuspect())
	       {                           
			if (logger.isLoggable(Level.INFO)){
					 logger.info("ReqTypeAttr AutoSuspects modified");
			}
			isParentModified   = true;
	        oDescString4.setOldText((new Boolean(attr1.getAutoSuspect())).toString());
	        oDescString4.setNewText((new Boolean(attr2.getAutoSuspect())).toString());
	        oDescString4.setModFlag(true);
	       	oCRattr.setAutoSuspect(oDescString4);
	       } 
	       else {
                oDescString4.setOldText((new Boolean(attr1.getAutoSuspect())).toString());
                oDescString4.setModFlag(false);
	       	    oCRattr.setAutoSuspect(oDescString4);
			}	 
	       
	       
		   // List item changes count toward this attribute; the called method adds each list item
		   // entry to oCRattr.
		   isChildModified = compareReqTypeAttrListItems(attr1, attr2, oCRattr);
	       if(isChildModified)
	    	   isParentModified   = true;
	       
	       if (logger.isLoggable(Level.INFO)){ 
			      logger.info(" IS REQTYPE ATTRIBUTE MODIFIED:" + isChildModified);
				}
			}
	        catch(Exception ex)	{
                if (logger.isLoggable(Level.INFO)){
                    logger.info(" Exception occurred while comparing the ReqTypeAttr information of the baselines" + ex);
				}
    		    BaselineResourceLoader.getResourceBundle();
    		    // Key PSC_105 covers a failed attribute comparison, including an Exception raised
    		    // while comparing its list items.
    		    String message = BaselineResourceLoader.getString("PSC_105");	
    		    BaselineCompareError baseError;
    		    Object[] oArgs = new Object[1];               
    		    if(attr1 != null) 
    		    	 oArgs[0] = attr1.getLabel();
    		    else
    		         oArgs[0] = "";
    		     baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
                 baseError.setException(ex);
                 throw baseError;                
 		   }
       
       // Field changes and list item changes both end up in isParentModified, so either one flags
       // the attribute.
       if (isParentModified)
       {
                   oCRattr.setModEnumFlag(iNODE_MODIFIED);
       }
       return oCRattr;
    } 
    
    /**
     * Matches the list items of two matched attributes with the same sort, binary search and
     * marker scheme, adding entries to the attribute's entry rather than to the project result.
     * Returns true on any modified, deleted or inserted item.
     */
    private boolean compareReqTypeAttrListItems(ReqTypeAttr attr1, ReqTypeAttr attr2, CRReqTypeAttr oCRattr) {
        boolean isModified = false;        
        boolean isChildModified = false;                    
        Iterator iter = attr1.getListItems().iterator();            
        List List2 = attr2.getListItems();                    
        // ReqTypeAttrListItem's compareTo decides the matching; the sort works in place on attr2's
        // list.
        Collections.sort(List2);            
        int iReqTypeAttrListItem2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 ReqTypeAttrListItems are "  + attr1.getListItems().size() );
            logger.info(" Number of Baseline2 ReqTypeAttrListItems are "  + List2.size());
        }            
        while (iter.hasNext()) {
                                    
            isChildModified = false;     
            Object obj1 = null;
            Object obj2 = null;     
            ReqTypeAttrListItem reqTypeAttrListItem1 = null;
            ReqTypeAttrListItem reqTypeAttrListItem2 = null;
            CRReqTypeAttrListItem reqTypeAttrListItem = null;

            try {
            	obj1 = iter.next();
            	reqTypeAttrListItem1 = (ReqTypeAttrListItem) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the ReqTypeAttrListItem from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" ReqTypeAttrListItem from baseline 1 GUID and Name are ");
                  logger.info(reqTypeAttrListItem1.getGUID());
                  logger.info(" And ");
                  logger.info(reqTypeAttrListItem1.getText());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,reqTypeAttrListItem1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of ReqTypeAttrListItem2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	reqTypeAttrListItem2 = (ReqTypeAttrListItem) List2.get(iIndex);
                iReqTypeAttrListItem2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // isChildModified is false here, so the last argument is false; the returned
                // entry's flag decides whether the item changed.
                reqTypeAttrListItem = compareReqTypeAttrListItem(reqTypeAttrListItem1, reqTypeAttrListItem2, isChildModified);
                if(reqTypeAttrListItem.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" ReqTypeAttrListItem DELETED: The above ReqTypeAttrListItem from baseline 1 is not there in Baseline2");
				 }
                 reqTypeAttrListItem = new CRReqTypeAttrListItem();
                 reqTypeAttrListItem.setModEnumFlag(iDELETED);
 		         // The iDELETED flag is set first so the populate method maps it to
 		         // iPARENT_DELETED for the item's fields.
 		         populateCRReqTypeAttrListItemForDeleteOrInsert(reqTypeAttrListItem,reqTypeAttrListItem1);
                 isChildModified = true;
            }
            if((!isModified && isChildModified)) {
            	isModified = true;
            }                    	            	
            // Matched and deleted list items are added to the attribute's entry in first-list
            // order.
            oCRattr.addCRListItem(reqTypeAttrListItem);
            reqTypeAttrListItem1 = null;
            reqTypeAttrListItem2 = null;

        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();            
        for (int j=0; j< iSize; j++) {
            isChildModified = false; 
        	if (iReqTypeAttrListItem2[j] == 0) {
        	   Object obj = null;
        	   isChildModified = true;
                obj = List2.get(j);
      	       ReqTypeAttrListItem reqTypeAttrListItem1 = (ReqTypeAttrListItem)obj;
                CRReqTypeAttrListItem reqTypeAttrListItem =  new CRReqTypeAttrListItem();
      	       reqTypeAttrListItem.setModEnumFlag(iINSERTED);
      	       // Inserted list items are copied from the second attribute with iINSERTED, which
      	       // the populate method turns into iPARENT_INSERTED.
      	       populateCRReqTypeAttrListItemForDeleteOrInsert(reqTypeAttrListItem,reqTypeAttrListItem1);
 	           	oCRattr.addCRListItem(reqTypeAttrListItem);
 	           	reqTypeAttrListItem1 = null;
        	}
        	if((!isModified && isChildModified)) {
        		isModified = true;
        	}
        }                         
        return isModified;
    } 
    /**
     * Copies the text, rank and default flag of a list item as old text. The field flag starts
     * from the entry's own value, with 3 mapped to 5 and 2 to 4, so entries that arrive at 4 or 5
     * keep that value.
     */
    private void populateCRReqTypeAttrListItemForDeleteOrInsert(CRReqTypeAttrListItem oCrreqattrlistitem,ReqTypeAttrListItem reqAttrListItem)    {
          int modEnumFlag = 0;
          StringWithModFlag oswm = null;
		  try   { 
                  oCrreqattrlistitem.setGUID(reqAttrListItem.getGUID()); 
                  // The starting value matters when this is reached from
                  // populateCRReqTypeAttrForDeleteOrInsert: the entry already holds 4 or 5, and
                  // neither check below changes it.
                  modEnumFlag = oCrreqattrlistitem.getModEnumFlag();
                  if(oCrreqattrlistitem.getModEnumFlag() == iDELETED) 
                      modEnumFlag = iPARENT_DELETED;
                  if(oCrreqattrlistitem.getModEnumFlag() == iINSERTED)
                      modEnumFlag = iPARENT_INSERTED;
                  
                  oswm = new StringWithModFlag();
                  oswm.setOldText(reqAttrListItem.getText());
                  oswm.setModEnumFlag(modEnumFlag);
                  oCrreqattrlistitem.setText(oswm);
                  
                  StringWithModFlag oswmField = new StringWithModFlag();
                  oswmField.setOldText(reqAttrListItem.getRank());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattrlistitem.setRank(oswmField);
                  
                  oswmField = new StringWithModFlag();
                  // The default flag is stored as "true" or "false" text.
                  oswmField.setOldText((new Boolean(reqAttrListItem.getDefault())).toString());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrreqattrlistitem.setDefault(oswmField);
				  }
			 	catch(Exception ex) {
					if (logger.isLoggable(Level.INFO)){
						logger.info(" Exception occurred while populating the compare result for deleted ReqTypeAttrListItem" + ex);
					}
					BaselineResourceLoader.getResourceBundle();
					// Key PSC_106 is used for a failed list item copy; the argument is the item
					// text once it has been read.
					String message = BaselineResourceLoader.getString("PSC_106");	
					BaselineCompareError baseError;
					Object[] oArgs = new Object[1];          
					if(oswm != null) 
						oArgs[0] = oswm.getOldText();
					else
					   oArgs[0] = "";
					baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
					baseError.setException(ex);
					throw baseError;        
					}               
   }
    
    /**
     * Compares the text, rank and default flag of a matched list item pair and flags the entry
     * iNODE_MODIFIED on any difference.
     */
    private CRReqTypeAttrListItem compareReqTypeAttrListItem(ReqTypeAttrListItem attrListItem1,ReqTypeAttrListItem attrListItem2,boolean isParentModified)    {
    	boolean isModified = false;
    	CRReqTypeAttrListItem oCRAttrListItem = new CRReqTypeAttrListItem();
		  try	{
			  if (logger.isLoggable(Level.INFO)){
					  logger.info("in compareReqTypeAttrListItem() method Comparing the doc types: " + attrListItem1.getText() + ", " + attrListItem2.getText());
			  }
			  oCRAttrListItem.setGUID(attrListItem1.getGUID());
			  StringWithModFlag oNameString = new StringWithModFlag();
        
			  // The text is compared with equals on the first item's value, so a null text in the
			  // first item goes to the catch below.
			  if (!attrListItem1.getText().equals(attrListItem2.getText()))
				  {
					  if (logger.isLoggable(Level.INFO)){
						  logger.info("ReqTypeAttrListItem Text is modified");
					  }	
					  isModified   = true;
					  oNameString.setOldText(attrListItem1.getText());
					  oNameString.setNewText(attrListItem2.getText());
					  oNameString.setModFlag(true);
					  oCRAttrListItem.setText(oNameString);
				  }
			  else  { 
					  oNameString.setOldText(attrListItem1.getText());
					  oCRAttrListItem.setText(oNameString);
				  }
			  StringWithModFlag oDescString = new StringWithModFlag();
			  if (!attrListItem1.getRank().equals(attrListItem2.getRank()))
				  {                           
					  if (logger.isLoggable(Level.INFO)){
						  logger.info("ReqTypeAttrListItem Rank is modified");
					  }
					  isModified   = true;
					  oDescString.setOldText(attrListItem1.getRank());
					  oDescString.setNewText(attrListItem2.getRank());
					  oDescString.setModFlag(true);
					  oCRAttrListItem.setRank(oDescString);
				  } 
			  else { 
					  oDescString.setOldText(attrListItem1.getRank());
					  oCRAttrListItem.setRank(oDescString);
				  }
			  StringWithModFlag oDescString1 = new StringWithModFlag();
			  // Negate-then-equals test: true exactly when the two default flags differ.
			  if (!attrListItem1.getDefault() == attrListItem2.getDefault())
				  {                            
					  if (logger.isLoggable(Level.INFO)){
						  logger.info("ReqTypeAttrListItem Defaults modified");
					  }
					  isModified   = true;
					  oDescString1.setOldText((new Boolean(attrListItem1.getDefault())).toString());
					  oDescString1.setNewText((new Boolean(attrListItem2.getDefault())).toString());
					  oDescString1.setModFlag(true);
					  oCRAttrListItem.setDefault(oDescString1);
				  } 
			  else {
					  oDescString1.setOldText((new Boolean(attrListItem1.getDefault())).toString());
					  oDescString1.setModFlag(false);
					  oCRAttrListItem.setDefault(oDescString1);
				   }
		   
			  if (logger.isLoggable(Level.INFO)){ 
					  logger.info(" IS DOC MODIFIED:" + isModified);
				  }
			  }
		  catch(Exception ex)	{
				if (logger.isLoggable(Level.INFO)){
					logger.info(" Exception occurred while comparing the ReqTypeAttrListItem information of the baselines" + ex);
				}
				BaselineResourceLoader.getResourceBundle();
				// Key PSC_107 covers a failed list item comparison; the argument is the first
				// item's text.
				String message = BaselineResourceLoader.getString("PSC_107");	
				BaselineCompareError baseError;
				Object[] oArgs = new Object[1];               
				 if(attrListItem1 != null) 
					oArgs[0] = attrListItem1.getText();
				else
				   oArgs[0] = "";
				baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
				baseError.setException(ex);
				throw baseError;                
					
			}
         
		// Applied only after the try completes, so a failed comparison never returns a
		// half-flagged entry.
		if (isModified)	{
			oCRAttrListItem.setModEnumFlag(iNODE_MODIFIED);
		}
            
       return oCRAttrListItem;
    	}
    
    /**
     * Runs the sort, binary search and marker scheme over the project's groups. Deleted and
     * inserted groups are copied with their users; matched groups go to compareGroup, which also
     * compares users and both permission lists.
     */
    private boolean compareGroups(ProjectStructure proj1, ProjectStructure proj2) {
        boolean isParentModified = false;        
        boolean isChildModified = false;             
        Iterator iter = proj1.getGroups().iterator();            
        List List2 = proj2.getGroups();                    
        // ProjStructGroup's compareTo decides which groups pair up; the sort works in place on the
        // second project's list.
        Collections.sort(List2);            
        int iGroup2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 Groups are "  + proj1.getGroups().size() );
            logger.info(" Number of Baseline2 Groups are "  + List2.size());
        }            
        while (iter.hasNext()) {
                                    
            isChildModified = false;     
            Object obj1 = null;
            Object obj2 = null;     
            ProjStructGroup group1 = null;
            ProjStructGroup group2 = null;       
            CRProjStructGroup crgroup = null;

            try {
            	obj1 = iter.next();
            	group1 = (ProjStructGroup) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the Group from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" Group from baseline 1 GUID and Name are ");
                  logger.info(group1.getGUID());
                  logger.info(" And ");
                  logger.info(group1.getName());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,group1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of Group2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	group2 = (ProjStructGroup) List2.get(iIndex);
                iGroup2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // The group entry returned here already holds the users and permission entries
                // compareGroup added to it.
                crgroup = compareGroup(group1, group2);
                if(crgroup.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" Group DELETED: The above Group from baseline 1 is not there in Baseline2");
				 }
                 crgroup = new CRProjStructGroup();
                 crgroup.setModEnumFlag(iDELETED);
 		         // A deleted group is copied from the first baseline and flagged iDELETED first,
 		         // so its fields and users get iPARENT_DELETED.
 		         populateGroupForDeleteOrInsert(crgroup,group1, proj1);
                 isChildModified = true;
            }
            if((!isParentModified && isChildModified)) {
            	isParentModified = true;
            }
            // Matched and deleted group entries are added in first-list order; inserted groups
            // follow after the loop.
            m_oCompareResult.addCRGroup(crgroup);                
            group1 = null;
            group2 = null;
        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();
        for (int j=0; j<iSize; j++) {
            isChildModified = false; 
        	if (iGroup2[j] == 0) {
			   Object obj = null;   
			   isChildModified = true;
               obj = List2.get(j);
      		   ProjStructGroup group = (ProjStructGroup)obj;
               CRProjStructGroup crgroup = new CRProjStructGroup();
      		   crgroup.setModEnumFlag(iINSERTED);
 		       // An inserted group is copied from the second baseline, and its fields and users
 		       // get iPARENT_INSERTED.
 		       populateGroupForDeleteOrInsert(crgroup,group, proj2);
 	           m_oCompareResult.addCRGroup(crgroup);
 	           group = null;
        	}
        	if((!isParentModified && isChildModified)) {
        		isParentModified = true;
        	}
        }                                  
        return isParentModified;
    } 
    /**
     * Copies the name, description and project access rights of a group as old text tagged with
     * the parent flag, then adds one user entry per group user carrying that same flag.
     */
    private void populateGroupForDeleteOrInsert(CRProjStructGroup oCrgroup,ProjStructGroup group, ProjectStructure proj) {
          int modEnumFlag = 0;
          StringWithModFlag oswm = null;
          try    { 
                  oCrgroup.setGUID(group.getGUID()); 
                  if(oCrgroup.getModEnumFlag() == iDELETED) 
                      modEnumFlag = iPARENT_DELETED;
                  if(oCrgroup.getModEnumFlag() == iINSERTED)
                      modEnumFlag = iPARENT_INSERTED;
                  
                  oswm = new StringWithModFlag();
                  oswm.setOldText(group.getName());
                  oswm.setModEnumFlag(modEnumFlag);
                  oCrgroup.setName(oswm);
                  
                  StringWithModFlag oswmField = new StringWithModFlag();
                  oswmField.setOldText(group.getDesc());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrgroup.setDesc(oswmField);
                      
                  oswmField = new StringWithModFlag();
                  // Access rights are rendered as decimal text through Integer.toString, so 7
                  // becomes "7".
                  oswmField.setOldText(Integer.toString(group.getProjAccessRights()));
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrgroup.setProjAccessRights(oswmField);
                  
                  ProjStructUser groupUser;     	   	
                  // The users are visited in the group's own order without sorting, and their
                  // entries are added in that order.
                  Iterator usersIter = group.getUsers().iterator();
                  for(;usersIter.hasNext();) {
                          CRProjStructUser oCrgroupuser = new CRProjStructUser();            	   		
                          groupUser = (ProjStructUser) usersIter.next();               
                          // Users get the parent flag, 4 or 5; populateGroupUserForDeleteOrInsert
                          // accepts those values as well as 2 and 3.
                          oCrgroupuser.setModEnumFlag(modEnumFlag);
                          populateGroupUserForDeleteOrInsert(oCrgroupuser,groupUser);
                          oCrgroup.addCRGroupUser(oCrgroupuser);
					  }
					
				}   	
		  catch(Exception ex) {
		      if (logger.isLoggable(Level.INFO)){
                  logger.info(" Exception occurred while populating the compare result for deleted Group" + ex);
			  }
		      BaselineResourceLoader.getResourceBundle();
		      // Key PSC_108 is used for a failed group copy; the argument is the group name once
		      // it has been read.
		      String message = BaselineResourceLoader.getString("PSC_108");	
		      BaselineCompareError baseError;
		      Object[] oArgs = new Object[1];
		      if(oswm != null) 
		    	  oArgs[0] = oswm.getOldText();
		      else
		          oArgs[0] = "";
		      baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
              baseError.setException(ex);
              throw baseError;
		  }               
   }
    
    /**
     * Compares the name, description and project access rights of a matched group, then its users,
     * document type permissions and requirement type permissions, each of which adds its entries
     * to oCRgroup. Any change flags the group iNODE_MODIFIED.
     */
    private CRProjStructGroup compareGroup(ProjStructGroup group1,ProjStructGroup group2) {
    	boolean isModified = false;
    	CRProjStructGroup oCRgroup = new CRProjStructGroup();
	        try	{
 		        if (logger.isLoggable(Level.INFO)){
		              logger.info("in compareGroup() method Comparing the doc types: " + group1.getName() + ", " + group2.getName());
				}
			    oCRgroup.setGUID(group1.getGUID());
		        StringWithModFlag oNameString = new StringWithModFlag();
		        if (!group1.getName().equals(group2.getName()))
		        {                             
	  				if (logger.isLoggable(Level.INFO)){
						  logger.info("Group Name is modified");
					}	
	  				isModified   = true;
			        oNameString.setOldText(group1.getName());
			        oNameString.setNewText(group2.getName());
			        oNameString.setModFlag(true);
			       	oCRgroup.setName(oNameString);
		        }
		        else  { 
                      oNameString.setOldText(group1.getName());
		       	      oCRgroup.setName(oNameString);
				}
	
		        StringWithModFlag oDescString = new StringWithModFlag();
		        if (!group1.getDesc().equals(group2.getDesc()))
		        {                           
					if (logger.isLoggable(Level.INFO)){
							 logger.info("Group Description is modified");
					}
					isModified   = true;
			        oDescString.setOldText(group1.getDesc());
			        oDescString.setNewText(group2.getDesc());
			        oDescString.setModFlag(true);
			       	oCRgroup.setDesc(oDescString);
		       } 
		       else { 
                     oDescString.setOldText(group1.getDesc());
		       	     oCRgroup.setDesc(oDescString);
				}
		
	           StringWithModFlag oDescString1 = new StringWithModFlag();
	           // Access rights are compared with != and stored as decimal text; for example 3
	           // against 7 records old "3", new "7" and a set mod flag.
	           if ((group1.getProjAccessRights()) != (group2.getProjAccessRights()))
	           {                            
                    String strProjAccessRights1,strProjAccessRights2;
                    
                    strProjAccessRights1 = Integer.toString(group1.getProjAccessRights());
                    strProjAccessRights2 = Integer.toString(group2.getProjAccessRights());
				    if (logger.isLoggable(Level.INFO)){
						 logger.info("Group ProjAccessRights is modified");
				    }
				isModified   = true;
		        oDescString1.setOldText(strProjAccessRights1);
		        oDescString1.setNewText(strProjAccessRights2);
		        oDescString1.setModFlag(true);
		       	oCRgroup.setProjAccessRights(oDescString1);
	           } 
	           else {
                   oDescString1.setOldText(Integer.toString(group1.getProjAccessRights()));
	       	       oCRgroup.setProjAccessRights(oDescString1);
				}  
	          
			   // The three sub-comparisons are separate if statements, so each runs regardless of
			   // what the others report, and the group entry gets all of its child entries.
			   if(compareGroupUsers(group1, group2, oCRgroup))
				   isModified   = true;
			   if(compareDocTypePermissions(group1, group2, oCRgroup))
				   isModified   = true;
			   if(compareReqTypePermissions(group1, group2, oCRgroup))
				   isModified   = true;
		       
		       if (logger.isLoggable(Level.INFO)){ 
				      logger.info(" IS Group MODIFIED:" + isModified);
				}
	       }
	       catch(Exception ex) {
             if (logger.isLoggable(Level.INFO)){
            	 logger.info(" Exception occurred while comparing the Group information of the baselines" + ex);
			 }
    		 BaselineResourceLoader.getResourceBundle();
    		 // Key PSC_109 covers a failed group comparison, including an Exception from its user
    		 // or permission comparisons raised inside this try.
    		 String message = BaselineResourceLoader.getString("PSC_109");	
    		 BaselineCompareError baseError;
    		 Object[] oArgs = new Object[1];
    		 if(group1 != null) 
    		  	 oArgs[0] = group1.getName();
    		 else
    		     oArgs[0] = "";
    		 baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
             baseError.setException(ex);
             throw baseError;
	   }
                
       // Field changes and sub-list changes both end up in isModified before the flag is applied.
       if (isModified)
       {
                   oCRgroup.setModEnumFlag(iNODE_MODIFIED);
       }
       return oCRgroup;
    }
    
    /**
     * Matches group users through ProjStructUser's compareTo using the same sort and marker
     * scheme, adding entries to the group's entry. Returns true on any modified, deleted or
     * inserted user.
     */
    private boolean compareGroupUsers(ProjStructGroup group1, ProjStructGroup group2, CRProjStructGroup oCRgroup) {
        boolean isModified = false;       
        boolean isChildModified = false;
        Iterator iter = group1.getUsers().iterator();            
        List List2 = group2.getUsers();                    
        // The sort works in place on group2's user list, which binarySearch below requires.
        Collections.sort(List2);            
        int iGroupUser2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 GroupUsers are "  + group1.getUsers().size() );
            logger.info(" Number of Baseline2 GroupUsers are "  + List2.size());
        }            
		while (iter.hasNext()) {
            isChildModified = false;
            CRProjStructUser crgroupuser = null;                                        
            Object obj1 = null;
            Object obj2 = null;     
            ProjStructUser user1 = null;
            ProjStructUser user2 = null;       

            try {
            	obj1 = iter.next();
            	user1 = (ProjStructUser) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the GroupUser from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" GroupUser from baseline 1 GUID and Name are ");
                  logger.info(user1.getGUID());
                  logger.info(" And ");
                  logger.info(user1.getLoginName());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,user1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of GroupUser2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	user2 = (ProjStructUser) List2.get(iIndex);
                iGroupUser2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // Matched users are compared field by field; the returned entry carries
                // iNODE_MODIFIED if any field differs.
                crgroupuser = compareGroupUser(user1, user2);
                // A changed user sets isModified directly; the return value is the same as going
                // through isChildModified.
                if(crgroupuser.getModEnumFlag() > 0) {
                	isModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" GroupUser DELETED: The above GroupUser from baseline 1 is not there in Baseline2");
				 }
                 crgroupuser = new CRProjStructUser();
                 crgroupuser.setModEnumFlag(iDELETED);
 		         // A deleted user is flagged iDELETED, which populateGroupUserForDeleteOrInsert
 		         // maps to iPARENT_DELETED for its fields.
 		         populateGroupUserForDeleteOrInsert(crgroupuser,user1);
                 isChildModified = true;
            }
            if(!isModified && isChildModified) {
            	isModified = true;
            }
            oCRgroup.addCRGroupUser(crgroupuser);                
            user1 = null;
            user2 = null;
        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();
        for (int j=0; j<iSize; j++) {
            isChildModified = false;
            CRProjStructUser crgroupuser = null;   
        	if (iGroupUser2[j] == 0) {
			   Object obj = null;    
			   isChildModified = true;
               obj = List2.get(j);
      		   ProjStructUser user = (ProjStructUser)obj;
               crgroupuser = new CRProjStructUser();
      		   crgroupuser.setModEnumFlag(iINSERTED);
 		       // An inserted user comes from the second group and is flagged iINSERTED, which the
 		       // populate method maps to iPARENT_INSERTED.
 		       populateGroupUserForDeleteOrInsert(crgroupuser,user);
 		       oCRgroup.addCRGroupUser(crgroupuser);
 	           user = null;
        	}
        	if(!isModified && isChildModified) {
        		isModified = true;
        	}
        }                                  
        return isModified;
    } 
    /**
     * Copies the login name, full name, active flag, email and LDAP authentication mode flag as
     * old text. Unlike the other populate methods, it accepts either a direct flag from
     * compareGroupUsers or a parent flag from populateGroupForDeleteOrInsert.
     */
    private void populateGroupUserForDeleteOrInsert(CRProjStructUser oCrgroupuser,ProjStructUser groupUser) {
          int modEnumFlag = 0;
          StringWithModFlag oswm = null;
          try    {
                  oCrgroupuser.setGUID(groupUser.getGUID()); 
                  // Both 3 and 5 map to 5, and both 2 and 4 map to 4; any other value leaves the
                  // fields at 0.
                  if((oCrgroupuser.getModEnumFlag() == iDELETED) || (oCrgroupuser.getModEnumFlag() == iPARENT_DELETED))
                      modEnumFlag = iPARENT_DELETED;
                  if((oCrgroupuser.getModEnumFlag() == iINSERTED) || (oCrgroupuser.getModEnumFlag() == iPARENT_INSERTED))
                      modEnumFlag = iPARENT_INSERTED;
                  
                  oswm = new StringWithModFlag();
                  oswm.setOldText(groupUser.getLoginName());
                  oswm.setModEnumFlag(modEnumFlag);
                  oCrgroupuser.setLoginName(oswm);
                  
                  StringWithModFlag oswmField = new StringWithModFlag();
                  oswmField.setOldText(groupUser.getFullName());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrgroupuser.setFullName(oswmField);
                  
                  oswmField = new StringWithModFlag();
		          // The active flag is stored as "true" or "false" text.
		          oswmField.setOldText((new Boolean(groupUser.getActive())).toString());
                  oswmField.setModEnumFlag(modEnumFlag);
                  oCrgroupuser.setActive(oswmField);

    		 	  oswmField = new StringWithModFlag();
    		      oswmField.setOldText(groupUser.getEmail());
				  oswmField.setModEnumFlag(modEnumFlag);
				  oCrgroupuser.setEmail(oswmField);
		   
		          oswmField = new StringWithModFlag();
		          // The LDAP flag is stored in the AuthMode field as "true" or "false" text.
		          oswmField.setOldText(java.lang.Boolean.toString(groupUser.getLDAPAuthModeFlag()));
				  oswmField.setModEnumFlag(modEnumFlag);
				  oCrgroupuser.setAuthMode(oswmField);
				}
		       catch(Exception ex) {
		      if (logger.isLoggable(Level.INFO)){
                  logger.info(" Exception occurred while populating the compare result for deleted GroupUser" + ex);
			  }
			  BaselineResourceLoader.getResourceBundle();
			  // Key PSC_110 is used for a failed user copy; the argument is the login name once it
			  // has been read.
			  String message = BaselineResourceLoader.getString("PSC_110");	
			  BaselineCompareError baseError;
			  Object[] oArgs = new Object[1];
			  if(oswm != null) 
				  oArgs[0] = oswm.getOldText();
			  else
				  oArgs[0] = "";
			  baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
              baseError.setException(ex);
              throw baseError;
		  }               
   }
    
    /**
     * Compares five fields of a matched user pair and flags the entry iNODE_MODIFIED if any
     * differs. As elsewhere, changed fields get old text, new text and a set mod flag, unchanged
     * ones only old text.
     */
    private CRProjStructUser compareGroupUser(ProjStructUser groupUser1,ProjStructUser groupUser2) {
    	boolean isModified = false;
    	CRProjStructUser oCRgroupUser = new CRProjStructUser();
	        try	{
 		        if (logger.isLoggable(Level.INFO)){
		              logger.info("in compareGroupUser() method Comparing the doc types: " + groupUser1.getLoginName() + ", " + groupUser2.getLoginName());
				}
			    oCRgroupUser.setGUID(groupUser1.getGUID());
		        StringWithModFlag oNameString = new StringWithModFlag();
		        // The login name is compared like any other field, so a matched pair whose login
		        // names differ is reported as one modified user, not as a deletion plus an
		        // insertion.
		        if (!groupUser1.getLoginName().equals(groupUser2.getLoginName()))
		        {                             
	  				if (logger.isLoggable(Level.INFO)){
						  logger.info("GroupUser Name is modified");
					}	
	  				isModified   = true;
			        oNameString.setOldText(groupUser1.getLoginName());
			        oNameString.setNewText(groupUser2.getLoginName());
			        oNameString.setModFlag(true);
			       	oCRgroupUser.setLoginName(oNameString);
		        }
		        else  { 
                      oNameString.setOldText(groupUser1.getLoginName());
		       	      oCRgroupUser.setLoginName(oNameString);
				}
	
		        StringWithModFlag oDescString = new StringWithModFlag();
		        if (!groupUser1.getFullName().equals(groupUser2.getFullName()))
		        {                           
					if (logger.isLoggable(Level.INFO)){
							 logger.info("GroupUser FullName is modified");
					}
					isModified   = true;
			        oDescString.setOldText(groupUser1.getFullName());
			        oDescString.setNewText(groupUser2.getFullName());
			        oDescString.setModFlag(true);
			       	oCRgroupUser.setFullName(oDescString);
		       } 
		       else { 
                      oDescString.setOldText(groupUser1.getFullName());
		       	      oCRgroupUser.setFullName(oDescString);
				}
			   
		       StringWithModFlag oDescString1 = new StringWithModFlag();
		       // The active flags are compared with != and recorded through Boolean.toString.
		       if ((groupUser1.getActive()) != (groupUser2.getActive()))
		       {                            
				if (logger.isLoggable(Level.INFO)){
						 logger.info("GroupUser Active is modified");
				}
				isModified   = true;
		        oDescString1.setOldText((new Boolean(groupUser1.getActive())).toString());
		        oDescString1.setNewText((new Boolean(groupUser2.getActive())).toString());
		        oDescString1.setModFlag(true);
		       	oCRgroupUser.setActive(oDescString1);
		       } 
		       else {
                    oDescString1.setOldText((new Boolean(groupUser1.getActive())).toString());
		       	    oCRgroupUser.setActive(oDescString1);
				}  
		       StringWithModFlag oDescString2 = new StringWithModFlag();
		       if (!groupUser1.getEmail().equals(groupUser2.getEmail()))
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("GroupUser Email is modified");
				}
				isModified   = true;
		        oDescString2.setOldText(groupUser1.getEmail());
		        oDescString2.setNewText(groupUser2.getEmail());
		        oDescString2.setModFlag(true);
		       	oCRgroupUser.setEmail(oDescString2);
		       } 
		       else {  
                     oDescString2.setOldText(groupUser1.getEmail());
		       	     oCRgroupUser.setEmail(oDescString2);
				}
		       
		       StringWithModFlag oDescString3 = new StringWithModFlag();
		       // Negate-then-equals test: true exactly when the two LDAP flags differ.
		       if (!groupUser1.getLDAPAuthModeFlag() == groupUser2.getLDAPAuthModeFlag())
		       {                           
				if (logger.isLoggable(Level.INFO)){
						 logger.info("GroupUser Authentication Mode is modified");
				}
				isModified   = true;
		        oDescString3.setOldText(java.lang.Boolean.toString(groupUser1.getLDAPAuthModeFlag()));
		        oDescString3.setNewText(java.lang.Boolean.toString(groupUser2.getLDAPAuthModeFlag()));
		        oDescString3.setModFlag(true);
		       	oCRgroupUser.setAuthMode(oDescString3);
		       } 
		       else {
                     oDescString3.setOldText(java.lang.Boolean.toString(groupUser1.getLDAPAuthModeFlag()));
		       	     oCRgroupUser.setAuthMode(oDescString3);
				}			
		       
		       if (logger.isLoggable(Level.INFO)){ 
				      logger.info(" IS GroupUser MODIFIED:" + isModified);
				}
	       }
	       catch(Exception ex) {
             if (logger.isLoggable(Level.INFO)){
            	 logger.info(" Exception occurred while comparing the GroupUser information of the baselines" + ex);
			 }
    		 BaselineResourceLoader.getResourceBundle();
    		 // Key PSC_111 covers a failed user comparison; the argument is the first user's login
    		 // name.
    		 String message = BaselineResourceLoader.getString("PSC_111");	
    		 BaselineCompareError baseError;
    		 Object[] oArgs = new Object[1];
    		 if(groupUser1 != null) 
    		  	 oArgs[0] = groupUser1.getLoginName();
    		 else
    		     oArgs[0] = "";
    		 baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
             baseError.setException(ex);
             throw baseError;
	   }
                
       if (isModified)
       {
                   oCRgroupUser.setModEnumFlag(iNODE_MODIFIED);
       }
       return oCRgroupUser;
    }
    
    /**
     * Matches a group's document type permissions through ProjStructGroupDocTypePermission's
     * compareTo using the same sort and marker scheme, adding entries to the group's entry.
     * Returns true on any changed, removed or added permission.
     */
    private boolean compareDocTypePermissions(ProjStructGroup group1, ProjStructGroup group2, CRProjStructGroup oCRgroup) {
        boolean isModified = false;        
        boolean isChildModified = false;                    
        Iterator iter = group1.getDocTypePermissions().iterator();            
        List List2 = group2.getDocTypePermissions();                    
        // The sort works in place on group2's permission list so that binarySearch can run on it.
        Collections.sort(List2);            
        int iDocTypePermission2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 DocTypePerms are "  + group1.getDocTypePermissions().size() );
            logger.info(" Number of Baseline2 DocTypePerms are "  + List2.size());
        }            
		while (iter.hasNext()) {
                                    
            isChildModified = false;     
            Object obj1 = null;
            Object obj2 = null;     
            ProjStructGroupDocTypePermission docTypePermission1 = null;
            ProjStructGroupDocTypePermission docTypePermission2 = null;
            CRProjStructGroupDocTypePermission crdocTypePermission = null;

            try {
            	obj1 = iter.next();
            	docTypePermission1 = (ProjStructGroupDocTypePermission) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the DocTypePermission from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" DocTypePermission from baseline 1 GUID and Permissions rights are ");
                  logger.info(docTypePermission1.getDocTypeGUID());
                  logger.info(" And ");
                  logger.info(" " + docTypePermission1.getDocTypeAccessRights());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,docTypePermission1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of DocTypePermission2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	docTypePermission2 = (ProjStructGroupDocTypePermission) List2.get(iIndex);
                iDocTypePermission2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // Only the access rights of a matched pair are compared; the returned flag decides
                // whether it changed.
                crdocTypePermission = compareDocTypePermission(docTypePermission1, docTypePermission2);
                if(crdocTypePermission.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" DocTypePermission DELETED: The above DocTypePermission from baseline 1 is not there in Baseline2");
				 }
                 crdocTypePermission = new CRProjStructGroupDocTypePermission();
                 crdocTypePermission.setModEnumFlag(iDELETED);
 		         // A removed permission is copied from the first group and flagged iDELETED first,
 		         // so its rights field gets iPARENT_DELETED.
 		         populateDocTypePermissionForDeleteOrInsert(crdocTypePermission,docTypePermission1);
                 isChildModified = true;
            }
            if((!isModified && isChildModified)) {
            	isModified = true;
            }
            // Matched and removed entries are added in the first group's order; added permissions
            // follow after the loop.
            oCRgroup.addCRGroupDocTypePerm(crdocTypePermission);                
            docTypePermission1 = null;
            docTypePermission2 = null;
        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();
        for (int j=0; j<iSize; j++) {
            isChildModified = false; 
        	if (iDocTypePermission2[j] == 0) {
  				   Object obj = null;
  				   isChildModified = true;
                   obj = List2.get(j);
      		       ProjStructGroupDocTypePermission docTypePermission = (ProjStructGroupDocTypePermission)obj;
                   CRProjStructGroupDocTypePermission crdocTypePermission =  new CRProjStructGroupDocTypePermission();
      		       crdocTypePermission.setModEnumFlag(iINSERTED);
 		           // An added permission is copied from the second group, and its rights field
 		           // gets iPARENT_INSERTED.
 		           populateDocTypePermissionForDeleteOrInsert(crdocTypePermission,docTypePermission);
 		           oCRgroup.addCRGroupDocTypePerm(crdocTypePermission);
 		           docTypePermission = null;
        	}
        	if((!isModified && isChildModified)) {
        		isModified = true;
        	}
        }                                  
        return isModified;
    }
    /**
     * Copies the document type GUID and name as plain values and only the access rights as tagged
     * text. The field flag starts at 0 and is set only when the caller's flag is iDELETED or
     * iINSERTED.
     */
    private void populateDocTypePermissionForDeleteOrInsert(CRProjStructGroupDocTypePermission oCrdocType,ProjStructGroupDocTypePermission docTypePermission) {
                              int modEnumFlag = 0;
		                      try   { 
                                      oCrdocType.setDocTypeGUID(docTypePermission.getDocTypeGUID()); 
                                      oCrdocType.setDocTypeName(docTypePermission.getDocTypeName());    
                                      if(oCrdocType.getModEnumFlag() == iDELETED) 
                                           modEnumFlag = iPARENT_DELETED;
                                      if(oCrdocType.getModEnumFlag() == iINSERTED)
                                           modEnumFlag = iPARENT_INSERTED;
                                      
                                      StringWithModFlag oswm = new StringWithModFlag();
                                      // Access rights are stored as decimal text, so 5 becomes
                                      // "5".
                                      oswm.setOldText(Integer.toString(docTypePermission.getDocTypeAccessRights()));
                                      oswm.setModEnumFlag(modEnumFlag);
                                      oCrdocType.setDocTypeAccessRights(oswm);

		                    } catch(Exception ex) {
		                               if (logger.isLoggable(Level.INFO)){
                                             logger.info(" Exception occurred while populating the compare result for deleted DocTypePermission" + ex);
									   }
       						           BaselineResourceLoader.getResourceBundle();
       						           // Key PSC_112 is used for a failed permission copy; its
       						           // argument is the document type name.
       						           String message = BaselineResourceLoader.getString("PSC_112");	
       						           BaselineCompareError baseError;
       						           Object[] oArgs = new Object[1];
       						           // The argument comes from the source permission, not from
       						           // the result entry, so the name is available even when the
       						           // failure comes before anything was copied.
       						           if(docTypePermission != null) 
       						               oArgs[0] = docTypePermission.getDocTypeName();
       						           else
       						    	       oArgs[0] = "";
       						           baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
                                       baseError.setException(ex);
		                                   throw baseError;
		                             }               
   }
    
    /**
     * Compares only the access rights of a matched permission pair; the document type GUID and
     * name are copied from the first permission without comparison.
     */
    private CRProjStructGroupDocTypePermission compareDocTypePermission(ProjStructGroupDocTypePermission docTypePermission1, ProjStructGroupDocTypePermission docTypePermission2) {
    	boolean isModified = false;
    	CRProjStructGroupDocTypePermission oCRdocType = new CRProjStructGroupDocTypePermission();
        try	{
 	        if (logger.isLoggable(Level.INFO)){
 	              logger.info("in compareDocTypePermission() method Comparing the permissions for doc types: " + docTypePermission1.getDocTypeName() + ", " + docTypePermission2.getDocTypeName());
 			}
 		    oCRdocType.setDocTypeGUID(docTypePermission1.getDocTypeGUID());
 		    oCRdocType.setDocTypeName(docTypePermission1.getDocTypeName());
 	        StringWithModFlag oNameString = new StringWithModFlag();
 	        // Rights are compared with != and stored as decimal text; for example 1 against 3
 	        // records old "1", new "3" and a set mod flag.
 	        if (docTypePermission1.getDocTypeAccessRights() != docTypePermission2.getDocTypeAccessRights())
 	        {                             
  				if (logger.isLoggable(Level.INFO)){
				  logger.info("DocTypePermission Name is modified");
					}	
					isModified   = true;
			        oNameString.setOldText(Integer.toString(docTypePermission1.getDocTypeAccessRights()));
			        oNameString.setNewText(Integer.toString(docTypePermission2.getDocTypeAccessRights()));
			        oNameString.setModFlag(true);
			       	oCRdocType.setDocTypeAccessRights(oNameString);
				}
			        else  { 
                      oNameString.setOldText(Integer.toString(docTypePermission1.getDocTypeAccessRights()));
			       	      oCRdocType.setDocTypeAccessRights(oNameString);
					}
		       
		       if (logger.isLoggable(Level.INFO)){ 
				      logger.info(" IS DocTypePermission MODIFIED:" + isModified);
				}
	       }
	        catch(Exception ex)	{
               if (logger.isLoggable(Level.INFO)) {
            	   logger.info(" Exception occurred while comparing the DocTypePermission information of the baselines" + ex);
			   }
    		   BaselineResourceLoader.getResourceBundle();
    		   // Key PSC_113 covers a failed permission comparison; the argument is the first
    		   // permission's document type name.
    		   String message = BaselineResourceLoader.getString("PSC_113");	
    		   BaselineCompareError baseError;
    		   Object[] oArgs = new Object[1];                    
    		   if(docTypePermission1 != null) 
    		    	 oArgs[0] = docTypePermission1.getDocTypeName();
    		   else
    		         oArgs[0] = "";
    		   baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
               baseError.setException(ex);
               throw baseError;
		    }
	            
	       // Applied only after the try completes; an unchanged pair returns with the entry's
	       // starting flag.
	       if (isModified)
	       {
	                   oCRdocType.setModEnumFlag(iNODE_MODIFIED);
	       }
	       return oCRdocType;
	    }
 	    
	/**
	 * Matches a group's requirement type permissions through ProjStructGroupReqTypePermission's
	 * compareTo using the same sort and marker scheme, adding entries to the group's entry.
	 * Returns true on any changed, removed or added permission.
	 */
	private boolean compareReqTypePermissions(ProjStructGroup group1, ProjStructGroup group2, CRProjStructGroup oCRgroup) {
	    boolean isModified = false;        
	    boolean isChildModified = false;                    
		Iterator iter = group1.getReqTypePermissions().iterator();            
        List List2 = group2.getReqTypePermissions();                    
        // The sort works in place on group2's list so binarySearch has an ordered list to search.
        Collections.sort(List2);            
        int iReqTypePermission2[] = new int[List2.size()];
        if (logger.isLoggable(Level.INFO)){
            logger.info(" Number of Baseline1 ReqTypePerms are "  + group1.getReqTypePermissions().size() );
            logger.info(" Number of Baseline2 ReqTypePerms are "  + List2.size());
        }            
		while (iter.hasNext()) {
                                    
            isChildModified = false;     
            Object obj1 = null;
            Object obj2 = null;     
            ProjStructGroupReqTypePermission reqTypePermission1 = null;
            ProjStructGroupReqTypePermission reqTypePermission2 = null;
            CRProjStructGroupReqTypePermission crreqTypePermission = null;

            try {
            	obj1 = iter.next();
            	reqTypePermission1 = (ProjStructGroupReqTypePermission) obj1;
            }catch(NullPointerException ex) {
               if (logger.isLoggable(Level.INFO)){
                   logger.log(Level.INFO, " Null pointer exception while getting the ReqTypePermission from Baseline1 ");                    
                   logger.info(" Looks like there was some null object added to the collection, this is not possible but just in case catch it");
               }
               continue;                    	
            }
            if (logger.isLoggable(Level.INFO)){
                  logger.info(" ReqTypePermission from baseline 1 GUID and Permissions rights are ");
                  logger.info(reqTypePermission1.getReqTypeGUID());
                  logger.info(" And ");
                  logger.info(" " + reqTypePermission1.getReqTypeAccessRights());
            }
            int iIndex = -1;  
            iIndex = Collections.binarySearch(List2,reqTypePermission1);
            if (logger.isLoggable(Level.INFO)){
                      logger.info("Index of ReqTypePermission2 is " + iIndex);
            }
            if(iIndex >= 0) {
            	reqTypePermission2 = (ProjStructGroupReqTypePermission) List2.get(iIndex);
                iReqTypePermission2[iIndex]=iIndex+1;  // Goal is that, we should still be able to distinguish between index=0 and not found
                // A matched pair is compared on all four rights values; any difference flags the
                // returned entry.
                crreqTypePermission = compareReqTypePermission(reqTypePermission1, reqTypePermission2);
                if(crreqTypePermission.getModEnumFlag() > 0) {
                	isChildModified = true;
                }
            }
            else{
                 if (logger.isLoggable(Level.INFO)) { 
                            logger.info(" ReqTypePermission DELETED: The above ReqTypePermission from baseline 1 is not there in Baseline2");
				 }
                 crreqTypePermission = new CRProjStructGroupReqTypePermission();
                 crreqTypePermission.setModEnumFlag(iDELETED);
 		         // A removed permission is copied from the first group with iDELETED, which
 		         // becomes iPARENT_DELETED on its four rights fields.
 		         populateReqTypePermissionForDeleteOrInsert(crreqTypePermission,reqTypePermission1);
                 isChildModified = true;
            }
            if((!isModified && isChildModified)) {
            	isModified = true;
            }
            oCRgroup.addCRGroupReqTypePerm(crreqTypePermission);                
            reqTypePermission1 = null;
            reqTypePermission2 = null;
        }
        // Last thing, lets find out, if there is anything inserted in new baseline
        int iSize = List2.size();
        for (int j=0; j<iSize; j++) {
            isChildModified = false; 
        	if (iReqTypePermission2[j] == 0) {
			   Object obj = null;
			   isChildModified = true;
            	obj = List2.get(j);
      		    ProjStructGroupReqTypePermission reqTypePermission = (ProjStructGroupReqTypePermission)obj;
               	CRProjStructGroupReqTypePermission crreqTypePermission =  new CRProjStructGroupReqTypePermission();
      		    crreqTypePermission.setModEnumFlag(iINSERTED);
 		        // An added permission is copied from the second group with iINSERTED, which
 		        // becomes iPARENT_INSERTED on its four rights fields.
 		        populateReqTypePermissionForDeleteOrInsert(crreqTypePermission,reqTypePermission);
 		        oCRgroup.addCRGroupReqTypePerm(crreqTypePermission);
 		        reqTypePermission = null;
        	}
        	if((!isModified && isChildModified)) {
        		isModified = true;
        	}
        }                                  
        return isModified;
    } 
    
    /**
     * Copies the requirement type GUID and name as plain values, then the access, text access,
     * trace and name rights as decimal text tagged with the parent flag derived from the caller's
     * iDELETED or iINSERTED.
     */
    private void populateReqTypePermissionForDeleteOrInsert(CRProjStructGroupReqTypePermission oCrreqType,ProjStructGroupReqTypePermission reqTypePermission) {
                                	      int modEnumFlag = 0;
            	                 	      try   { 
                                                  oCrreqType.setReqTypeGUID(reqTypePermission.getReqTypeGUID()); 
                                                  oCrreqType.setReqTypeName(reqTypePermission.getReqTypeName());
                                               
                                                  if(oCrreqType.getModEnumFlag() == iDELETED) 
                                                      modEnumFlag = iPARENT_DELETED;
                                                   if(oCrreqType.getModEnumFlag() == iINSERTED)
                                                      modEnumFlag = iPARENT_INSERTED;
                                        
                                                  StringWithModFlag oswm = new StringWithModFlag();
                                                  oswm.setOldText(Integer.toString(reqTypePermission.getReqTypeAccessRights()));
                                                  oswm.setModEnumFlag(modEnumFlag);
                                                  oCrreqType.setReqTypeAccessRights(oswm);
                                                  
                                                  // Each rights value gets a fresh StringWithModFlag,
                                                  // so the four fields do not share one object.
                                                  oswm = new StringWithModFlag();
                                                  oswm.setOldText(Integer.toString(reqTypePermission.getReqTypeTextAccessRights()));
                                                  oswm.setModEnumFlag(modEnumFlag);
                                                  oCrreqType.setReqTypeTextAccessRights(oswm);
                                                  
                                                  oswm = new StringWithModFlag();
                                                  oswm.setOldText(Integer.toString(reqTypePermission.getReqTypeTraceRights()));
                                                  oswm.setModEnumFlag(modEnumFlag);
                                                  oCrreqType.setReqTypeTraceRights(oswm);
                                                  
                                                  oswm = new StringWithModFlag();
                                                  oswm.setOldText(Integer.toString(reqTypePermission.getReqTypeNameRights()));
                                                  oswm.setModEnumFlag(modEnumFlag);
                                                  oCrreqType.setReqTypeNameRights(oswm);


		 }       catch(Exception ex) {
		            if (logger.isLoggable(Level.INFO)){
                        logger.info(" Exception occurred while populating the compare result for deleted ReqTypePermission" + ex);
			        }
			        BaselineResourceLoader.getResourceBundle();
			        // Key PSC_114 is used for a failed permission copy.
			        String message = BaselineResourceLoader.getString("PSC_114");	
			        BaselineCompareError baseError;
			        Object[] oArgs = new Object[1];
			        // Both callers pass a newly created entry, so the name quoted is whatever the
			        // entry holds at the time of failure: the copied name if setReqTypeName
			        // already ran.
			        if(oCrreqType != null) 
       					oArgs[0] = oCrreqType.getReqTypeName();
			        else
       					oArgs[0] = "";
			        baseError = new BaselineCompareError(MessageFormat.format(message, oArgs)); 
                    baseError.setException(ex);
                    throw baseError; 
 		      }               
   }     
    
    /**
     * Compares the four rights values of a matched requirement type permission pair and flags the
     * entry iNODE_MODIFIED if any differs; the GUID and name are copied from the first permission
     * only.
     */
    private CRProjStructGroupReqTypePermission compareReqTypePermission(ProjStructGroupReqTypePermission reqTypePermission1,ProjStructGroupReqTypePermission reqTypePermission2) {
    	boolean isModified = false;
    	CRProjStructGroupReqTypePermission oCRReqType = new CRProjStructGroupReqTypePermission();
        try	{
 	        if (logger.isLoggable(Level.INFO)){
 	              logger.info("in compareReqTypePermission() method Comparing the permissions for doc types: " + reqTypePermission1.getReqTypeName() + ", " + reqTypePermission2.getReqTypeName());
 			}
 		    oCRReqType.setReqTypeGUID(reqTypePermission1.getReqTypeGUID());
 		    oCRReqType.setReqTypeName(reqTypePermission1.getReqTypeName());
 	        StringWithModFlag oNameString = new StringWithModFlag();
 	        // Each rights value is compared with != and stored as decimal text; for example trace
 	        // rights 2 against 6 record old "2", new "6" and a set mod flag.
 	        if (reqTypePermission1.getReqTypeAccessRights() != reqTypePermission2.getReqTypeAccessRights())
 		        {                             
  					if (logger.isLoggable(Level.INFO)){
						logger.info("ReqTypePermission access rights is modified");
					}	
					isModified   = true;
			        oNameString.setOldText(Integer.toString(reqTypePermission1.getReqTypeAccessRights()));
			        oNameString.setNewText(Integer.toString(reqTypePermission2.getReqTypeAccessRights()));
			        oNameString.setModFlag(true);
			       	oCRReqType.setReqTypeAccessRights(oNameString);
				}
			        else  { 
                      oNameString.setOldText(Integer.toString(reqTypePermission1.getReqTypeAccessRights()));
			       	      oCRReqType.setReqTypeAccessRights(oNameString);
					}
		
			      // Text access rights get their own entry, independent of the general access
			      // rights above.
			      StringWithModFlag oNameString1 = new StringWithModFlag();
			      if (reqTypePermission1.getReqTypeTextAccessRights() != reqTypePermission2.getReqTypeTextAccessRights())
			       {                             
				      if (logger.isLoggable(Level.INFO)){
				  	      logger.info("ReqTypePermission access rights modified");
					  }	
					  isModified   = true;
			          oNameString1.setOldText(Integer.toString(reqTypePermission1.getReqTypeTextAccessRights()));
			          oNameString1.setNewText(Integer.toString(reqTypePermission2.getReqTypeTextAccessRights()));
			          oNameString1.setModFlag(true);
			       	  oCRReqType.setReqTypeTextAccessRights(oNameString1);
				   }
			      else  { 
                      oNameString1.setOldText(Integer.toString(reqTypePermission1.getReqTypeTextAccessRights()));
			       	      oCRReqType.setReqTypeTextAccessRights(oNameString1);
					}
			      
			      StringWithModFlag oNameString2 = new StringWithModFlag();
			      if (reqTypePermission1.getReqTypeTraceRights() != reqTypePermission2.getReqTypeTraceRights())
			       {                             
				      if (logger.isLoggable(Level.INFO)){
				  	      logger.info("ReqTypePermission Trace rights modified");
					  }	
					  isModified   = true;
			          oNameString2.setOldText(Integer.toString(reqTypePermission1.getReqTypeTraceRights()));
			          oNameString2.setNewText(Integer.toString(reqTypePermission2.getReqTypeTraceRights()));
			          oNameString2.setModFlag(true);
			       	  oCRReqType.setReqTypeTraceRights(oNameString2);
				   }
			      else  { 
                      oNameString2.setOldText(Integer.toString(reqTypePermission1.getReqTypeTraceRights()));
			       	      oCRReqType.setReqTypeTraceRights(oNameString2);
					}
			      
			      StringWithModFlag oNameString3 = new StringWithModFlag();
			      if (reqTypePermission1.getReqTypeNameRights() != reqTypePermission2.getReqTypeNameRights())
			       {                             
				      if (logger.isLoggable(Level.INFO)){
				  	      logger.info("ReqTypePermission Name rights modified");
					  }	
					  isModified   = true;
			          oNameString3.setOldText(Integer.toString(reqTypePermission1.getReqTypeNameRights()));
			          oNameString3.setNewText(Integer.toString(reqTypePermission2.getReqTypeNameRights()));
			          oNameString3.setModFlag(true);
			       	  oCRReqType.setReqTypeNameRights(oNameString3);
				   }
			      else  { 
                      oNameString3.setOldText(Integer.toString(reqTypePermission1.getReqTypeNameRights()));
			      	      oCRReqType.setReqTypeNameRights(oNameString3);
					}
		       
			      if (logger.isLoggable(Level.INFO)){ 
				      logger.info(" IS ReqTypePermission MODIFIED:" + isModified);
					}
	       }
	        catch(Exception ex)	{
               if (logger.isLoggable(Level.INFO)) {
            	   logger.info(" Exception occurred while comparing the ReqTypePermission information of the baselines" + ex);
			   }
    		   BaselineResourceLoader.getResourceBundle();
    		   // Key PSC_115 covers a failed requirement type permission comparison.
    		   String message = BaselineResourceLoader.getString("PSC_115");	
    		   BaselineCompareError baseError;
    		   Object[] oArgs = new Object[1];                    
    		   // The name quoted comes from the result entry, which is created before the try and
    		   // receives the first permission's name at its start.
    		   if(oCRReqType != null) 
    		    	 oArgs[0] = oCRReqType.getReqTypeName();
    		   else
    		         oArgs[0] = "";
    		   baseError = new BaselineCompareError(MessageFormat.format(message, oArgs));  
               baseError.setException(ex);
               throw baseError;
		    }
	            
	       // Any one of the four rights differing is enough to flag the entry; an unchanged pair
	       // returns with its starting flag.
	       if (isModified)
	       {
	                   oCRReqType.setModEnumFlag(iNODE_MODIFIED);
	       }
	       return oCRReqType;
	    }
}

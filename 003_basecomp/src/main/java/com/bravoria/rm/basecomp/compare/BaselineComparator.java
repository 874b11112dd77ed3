package com.bravoria.rm.basecomp.compare;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.BaselineSaxHandler;
import com.bravoria.rm.basecomp.baseline.Document;
import com.bravoria.rm.basecomp.baseline.Group;
import com.bravoria.rm.basecomp.baseline.PackageSecurity;
import com.bravoria.rm.basecomp.baseline.Project;
import com.bravoria.rm.basecomp.baseline.Requirement;
import com.bravoria.rm.basecomp.baseline.RqPackage;
import com.bravoria.rm.basecomp.baseline.View;
import com.bravoria.rm.basecomp.gui.Compare;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Compares two Baselines.
 * <P>Usage:</P>
 *  <P> 1. Create a BaselineComparator object. </P>
 *  <P> 2. Initiate the comparison by calling the method compareBaselines()
 *     with the two baselines to compare.
 *     This actually does the comparison and gets the results. </P>
 *  <P> 3. Get the results by calling getCompareResult(). This method will
 *     return an object of CRProject class.</P>
 */

public class BaselineComparator {
    private CRProject m_oCompareResult;
    private boolean bViewBaselineOnly = false;
    
    //Following are used when adding the CRReq objects to the CRDocument object
    //This is needed when we populate compare results for deleted document   
    public static final int iMODIFIED = 1;              
    public static final int iINSERTED = 2;              
    public static final int iDELETED = 3;               
    public static final int iPARENT_INSERTED = 4;     
    public static final int iPARENT_DELETED = 5;
    public static final int iNODE_MODIFIED = 6;  //this indicates the node itself has been modified 
    
    //Initialize the Logger instance, this is used to log information
    public Logger logger = Logger.getLogger(
        BaselineComparator.class.getName());
    
    //The StringBuffer is used to store the debug messages while logging
    private StringBuffer m_sbDebugString;
    
    private RequirementComparator m_oReqsComparator;
    
    //Initialize the BaselineComparator object
    public BaselineComparator()
    {
        m_oCompareResult = new CRProject();
        m_sbDebugString = new StringBuffer(256);
        // The view-only mode is read once here. Changing it in the workspace later does not affect
        // this comparator. Without a workspace (the command-line report generator) it is off.
        Compare oWorkSpace = (Compare) com.bravoria.rm.basecomp.gui.Compare.getCompareWorkspace();
        bViewBaselineOnly = oWorkSpace != null && oWorkSpace.isviewBaselineOnly();
    }
    
    /**
     * Returns the compare result as a Project Object, which contains information 
     * about differences between the current and the base baseline  
     * @return This method returns a CRProject object containing the information
     * about differences between the current and the base baseline
     */
    public CRProject getCompareResult()
    {
        return m_oCompareResult;
    }
  
    /**
     * Compares the two baselines instances to obtain the differences. 
     * @param oBaseline1 This is one of the baselines that will be used for 
     * comparison  
     * @param oBaseline2 This is the other baseline that will be used for comparison
     */
    public void compareBaselines(Project oBaseline1, Project oBaseline2)

    {
        boolean isModified = false,
                isDocListModified = false,
                isViewListModified = false,
                isPkgListModified = false;
        boolean bLabelModified = false;
        
        // Baseline-level fields are flagged as modified unless the two baselines are equal and the
        // workspace is in view-only mode.
        if(!(oBaseline1.equals(oBaseline2)) || !bViewBaselineOnly)
        	bLabelModified = true;
        
        if (logger.isLoggable(Level.INFO))    {
            m_sbDebugString = new StringBuffer(256);
            m_sbDebugString.append("Start Method: ");
            m_sbDebugString.append(" compareBaselines() method");
            logger.info(m_sbDebugString.toString());
        }
        //Populate the baseline level information of the compare result
        m_oCompareResult.setGUID(oBaseline1.getGUID());
        
        StringWithModFlag swLabel = new StringWithModFlag();
        swLabel.setOldText(oBaseline1.getLabel());
        swLabel.setNewText(oBaseline2.getLabel());
        swLabel.setModFlag(bLabelModified);
        m_oCompareResult.setLabel(swLabel);
        
        StringWithModFlag swTimeStamp = new StringWithModFlag();
        swTimeStamp.setOldText(oBaseline1.getTimeStamp());
        swTimeStamp.setNewText(oBaseline2.getTimeStamp());
        swTimeStamp.setModFlag(bLabelModified);
        m_oCompareResult.setTimeStamp(swTimeStamp);
        
        StringWithModFlag swDesc = new StringWithModFlag();
        swDesc.setOldText(oBaseline1.getBaselineDesc());
        swDesc.setNewText(oBaseline2.getBaselineDesc());
        swDesc.setModFlag(bLabelModified);
        m_oCompareResult.setBaselineDesc(swDesc);
        
        StringWithModFlag swLoc = new StringWithModFlag();
        swLoc.setOldText(oBaseline1.getBaselineLocation());
        swLoc.setNewText(oBaseline2.getBaselineLocation());
        swLoc.setModFlag(bLabelModified);
        m_oCompareResult.setBaselineLoc(swLoc);
      
        //If History & Discussions got included in the baselines then we need to
        // set the corresponding bHistoryCompare & bDiscsCompare to true
        if(oBaseline1.getHistoryIncluded() == true && oBaseline2.getHistoryIncluded() == true)
            m_oCompareResult.setHistoryCompare();
                
        if(oBaseline1.getDiscsIncluded() == true && oBaseline2.getDiscsIncluded() == true)      
            m_oCompareResult.setDiscsCompare();    

        //Traces are compared for project baselines or when traceability has been
        //included in both the baselines.
        if((BaselineSaxHandler.BASELINE_TYPE != null && BaselineSaxHandler.BASELINE_TYPE.equals("Project")) || oBaseline1.getTracesIncluded() == true && oBaseline2.getTracesIncluded() == true)      
            m_oCompareResult.setTracesCompare(); 

        
        //RequirementComparator object.        
        m_oReqsComparator = new RequirementComparator(m_oCompareResult.getHistoryCompare(), 
                                                      m_oCompareResult.getTracesCompare(), 
                                                      m_oCompareResult.getDiscsCompare());
        
        //First compare Discussions of the two baselines at the project level
        m_oReqsComparator.compareDiscs(oBaseline1.getProjectDiscsList(), oBaseline2.getProjectDiscsList(), 
                                       null, null, false, m_oCompareResult, true);

        //Compare all the documents being used as containers by the project
        isDocListModified = compareDocContainers(oBaseline1.getProjectDocsList(),
                                                  oBaseline2.getProjectDocsList(), false, null);
        // The modified flag may be set here after the documents, and again after views and
        // packages. Since it is only ever set to iMODIFIED, setting it twice does no harm.
        if(isModified == false && isDocListModified == true)
            isModified = true;
        if(isModified == true)        
            m_oCompareResult.setModEnumFlag(BaselineComparator.iMODIFIED);
        
        //Compare all the view containers
        isViewListModified = compareViewContainers(oBaseline1.getProjectViewsList(),
                                                  oBaseline2.getProjectViewsList(), false, null);
        if(isModified == false && isViewListModified == true)
            isModified = true;
        
        
        //Compare all the package containers        
        isPkgListModified = comparePkgContainers(oBaseline1.getProjectPkgsList(),
                                                  oBaseline2.getProjectPkgsList(), false, null);
        if(isModified == false && isPkgListModified == true)
            isModified = true;
        
        // The root is flagged iMODIFIED (1), while changed documents, views and packages are
        // flagged iNODE_MODIFIED (6).
        if(isModified == true)        
            m_oCompareResult.setModEnumFlag(BaselineComparator.iMODIFIED);
        
    }

    /**
     * Compares document container(s) of the Baselines and returns the boolean
     * value which will be 'true' if the document containers are modified 
     * or 'false' if they're not
     * @param oDocUserBaseline1 A List containing documents container(s) of the
     * base baseline        
     * @param oDocUserBaseline2 A List containing documents container(s) of the
     * compare baseline
     * @param bInPackage This is the boolean value, if 'true' means the 
     * document containers are part of one or more packages, else they aren't
     * @param oCurrentRqPkg This is the package to which the document(s) 
     * belong(s)
     * @return boolean This is the boolean value, if 'true' means the document 
     * containers should be considered as modified
     */
     private boolean compareDocContainers(List oDocUserBaseline1, List oDocUserBaseline2, 
                                         boolean bInPackage,CRRqPackage oCurrentRqPkg)
    {         
        // Sorting is required before the binarySearch calls below, which depend on Document's
        // natural ordering. The caller's second list is reordered in place, so every index used
        // later refers to this sorted order.
        Collections.sort(oDocUserBaseline2);
        Iterator iterBaseline1;                   
        boolean bDocListCompareResult = false, 
                bDocCompareResult =false;
        Document oDocBaselineUser1, oDocBaselineUser2;
        //The following array is used to keep a track of the index of the
        //elements of Baseline2 DocsList that have been already compared and if 
        //an element is not compared for the Baseline1 doc than that element is 
        //considered newly inserted and an CRDocument object is added 
        int iBaseline2DocsCompared[] = 
                new int[oDocUserBaseline2.size()];    
        CRDocument crDoc;
        iterBaseline1 = oDocUserBaseline1.iterator();

        if (logger.isLoggable(Level.INFO))    {
            m_sbDebugString = new StringBuffer(256);
            m_sbDebugString.append(" Number of Baseline1 docs are ");
            m_sbDebugString.append(oDocUserBaseline1.size());
            m_sbDebugString.append(" Number of Baseline2 docs are");

            m_sbDebugString.append(oDocUserBaseline2.size());
            logger.info(m_sbDebugString.toString());
        }

        // Pass 1 walks baseline 1. It yields one result per baseline-1 document: compared when a
        // match is found, deleted when it is not. Pass 2 below then adds the unmatched baseline-2
        // documents as inserted.
        while (iterBaseline1.hasNext()) {
            bDocListCompareResult =false;
            oDocBaselineUser1 = null;
            oDocBaselineUser2 = null;
            try{
             // An NPE raised while fetching the next element skips that element only; the loop
             // goes on with the rest.
             oDocBaselineUser1 = (Document)iterBaseline1.next();   
            }catch(NullPointerException npe){
               if (logger.isLoggable(Level.INFO))    {
                    m_sbDebugString = new StringBuffer(512);
                    m_sbDebugString.append(" Null pointer exception while ");
                    m_sbDebugString.append("getting the doc from Baseline1 ");
                    m_sbDebugString.append(npe);
                    m_sbDebugString.append(" Looks like there was some null object ");
                    m_sbDebugString.append("added to the collection, this is not");
                    m_sbDebugString.append(" possible but just in case catch it");
                    logger.info(m_sbDebugString.toString());
               } 
               continue;
            }

            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(256);
                m_sbDebugString.append(" Doc from baseline 1 GUID and Name are ");
                m_sbDebugString.append(oDocBaselineUser1.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oDocBaselineUser1.getDocName());
                logger.info(m_sbDebugString.toString());
            }

            int iDoc2Index= 0;
            // A negative result means no equal element exists in baseline 2. If baseline 2 holds
            // several elements that compare equal, only one of them is ever matched, and the
            // others stay 0 and are reported as inserted.
            iDoc2Index = Collections.binarySearch(oDocUserBaseline2,
                oDocBaselineUser1);
            if (logger.isLoggable(Level.INFO))    {
                logger.info("Index of doc2 is " + iDoc2Index);
            }
            if(iDoc2Index >= 0) {//we have a match
                oDocBaselineUser2 = 
                    (Document)oDocUserBaseline2.get(iDoc2Index);
                //Set the array element value of the index = iDoc2Index to 
                //iDoc2Index + 1 (Array index starts from 0)
                iBaseline2DocsCompared[iDoc2Index] = iDoc2Index + 1;
                crDoc = compareDoc(oDocBaselineUser1, oDocBaselineUser2);
                // compareDoc sets iNODE_MODIFIED (6) on a change and otherwise leaves the flag at
                // its default. Any positive flag therefore marks the whole list as modified.
                if(crDoc.getModEnumFlag() > 0)
                    bDocListCompareResult = true;

            }else{
                if (logger.isLoggable(Level.INFO))    {
                    m_sbDebugString = new StringBuffer(128);          
                    m_sbDebugString.append(" DOC DELETED: The above Doc from baseline ");
                    m_sbDebugString.append("1 is not there in Baseline2");
                    logger.info(m_sbDebugString.toString());
                }                

                //Currently there is no doc in DocContainer 2 that matches 
                //the checking Doc in the DocContainer 1. so this doc is 
                //not there in baseline 2. It is deleted in baseline 2
                crDoc = new CRDocument();
                // The flag must be set before populating, because populateCRDocForDeleteOrInsert
                // reads it to choose the flag given to every field and requirement.
                crDoc.setModEnumFlag(BaselineComparator.iDELETED);
                //Call the method to populate the compare result for the deleted doc
                populateCRDocForDeleteOrInsert(crDoc,
                                               oDocBaselineUser1);
                bDocListCompareResult = true;                    
            }

            // This makes bDocCompareResult sticky: once true it stays true for the rest of the
            // method. bDocListCompareResult only carries the result of the current element.
            if(bDocListCompareResult==true && bDocCompareResult==false)
                bDocCompareResult = true;    

            // At project level, results go to the root result. Inside a package, oCurrentRqPkg
            // must be non-null; it is non-null on the path through comparePkg.
            if(bInPackage == false){
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Adding the compare result of the doc to Root (Project)");
                }                        
                m_oCompareResult.addDoc(crDoc);                                
            }else{
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Adding the compare result of the doc to the package container");
                }            
                oCurrentRqPkg.addCRDoc(crDoc);                        
            }        

            bDocListCompareResult =false;
            crDoc = null;
            iDoc2Index = 0;
            oDocBaselineUser1 = null;
            oDocBaselineUser2 = null;
        }//end of while loop       

        //Looks like we have an inserted Doc! let's take care of it. check whether
        //there is any GUID in the docs List that is not there in the array, if 
        //yes then add a CRDocument with ModFlag set to 
        //BaselineComparator.iINSERTED
        int iBaseline2DocsSize = 0,
            iCurrentIndexBaseline2Docs = 0;
        Document oDocBaselineUser;
        iBaseline2DocsSize = oDocUserBaseline2.size();
        // Pass 2: any slot still 0 was never matched by a baseline-1 document, so it is reported
        // as inserted. For example, with 3 baseline-2 documents and matches at indexes 0 and 2,
        // the array is {1,0,3} and only index 1 is added.
        for( ; iCurrentIndexBaseline2Docs < iBaseline2DocsSize;
             iCurrentIndexBaseline2Docs ++){
            bDocListCompareResult = false;
            if(iBaseline2DocsCompared[iCurrentIndexBaseline2Docs] == 0){
                //This docs was inserted, we need to treat this case right here
                //to support multiple additions
                oDocBaselineUser = null;
                bDocListCompareResult = true;
                //get the document object and create an CRDocument object
                oDocBaselineUser = 
                    (Document)oDocUserBaseline2.get(iCurrentIndexBaseline2Docs);
                //CRDocument object with Mod flag as Added.
                crDoc = new CRDocument();
                // Set before populating, for the same reason as the deleted case.
                crDoc.setModEnumFlag(BaselineComparator.iINSERTED);
                //Call the method to populate the compare result for the inserted doc
                populateCRDocForDeleteOrInsert(crDoc,oDocBaselineUser);                                        
                if(bInPackage == false){
                    if (logger.isLoggable(Level.INFO))    {
                        logger.info("Adding the compare result of the doc to Root (Project)");
                    }        
                    m_oCompareResult.addDoc(crDoc);
                }
                else{
                    if (logger.isLoggable(Level.INFO))    {
                        logger.info("Adding the compare result of the doc to the package container");
                    }            
                    oCurrentRqPkg.addCRDoc(crDoc);
                }        

                oDocBaselineUser = null;
            }
            if((bDocListCompareResult == true) && (bDocCompareResult == false))
                bDocCompareResult = true;
        }

        // True if any document was deleted, inserted or changed. Empty lists on both sides give
        // false and add nothing.
        return bDocCompareResult;
    }

     /**populateCRDocForDeleteOrInsert
      * Handles the insert/delete case for a Doc
      */
      private void populateCRDocForDeleteOrInsert(CRDocument crDoc,Document oDocBaselineUser){
            //Find out whether it's a parent case or normal case 
	    //init iBaselineIndex to baseline index, incase for some reason one
	    //of our ifs fails, we will find problem in comparison code later
	    int iBaselineIndex = 0; 
	    try{	    
	        // Maps the node flag to its parent form: DELETED and PARENT_DELETED become
	        // PARENT_DELETED (5), INSERTED and PARENT_INSERTED become PARENT_INSERTED (4). Any
	        // other flag leaves 0, and the fields then carry no change flag.
	        if(crDoc.getModEnumFlag() == BaselineComparator.iDELETED ||
		   crDoc.getModEnumFlag() == BaselineComparator.iPARENT_DELETED)
	           	iBaselineIndex = BaselineComparator.iPARENT_DELETED;
	        // The two conditions exclude each other, so at most one assignment applies.
	        if(crDoc.getModEnumFlag() == BaselineComparator.iINSERTED ||
		   crDoc.getModEnumFlag() == BaselineComparator.iPARENT_INSERTED)
	           	iBaselineIndex = BaselineComparator.iPARENT_INSERTED;        		
	  		
                crDoc.setGUID(oDocBaselineUser.getGUID());
                StringWithModFlag tempSW = new StringWithModFlag(); 
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oDocBaselineUser.getDocName());
                tempSW.setModEnumFlag(iBaselineIndex);
                crDoc.setDocName(tempSW);
    
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oDocBaselineUser.getDocDescription());
                tempSW.setModEnumFlag(iBaselineIndex);
                crDoc.setDocDescription(tempSW);
                
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oDocBaselineUser.getDocFileDir());
                tempSW.setModEnumFlag(iBaselineIndex);
                crDoc.setDocFileDir(tempSW); 
                
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oDocBaselineUser.getDocFileName());
                tempSW.setModEnumFlag(iBaselineIndex);
                crDoc.setDocFileName(tempSW);
                
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oDocBaselineUser.getDocExtension());
                tempSW.setModEnumFlag(iBaselineIndex);
                crDoc.setDocExtension(tempSW);  
                
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oDocBaselineUser.getPackageGUID());
                tempSW.setModEnumFlag(iBaselineIndex);
                crDoc.setPackageGUID(tempSW);  
    
                //These are the child nodes i.e. requirements and they can 
                 //only get deleted or inserted because it is the parent case
		Iterator iterBaselineDocReqs = oDocBaselineUser.getDocReqs();
		Requirement oReq;
		while(iterBaselineDocReqs.hasNext()){
		    oReq = null;
		    oReq = (Requirement)iterBaselineDocReqs.next();
		    CRRequirement oReqCompareResult = new CRRequirement(); 
		    oReqCompareResult.setModEnumFlag(iBaselineIndex);                
		    // The last argument is 1 here, 2 for views and 3 for packages; it tells the
		    // requirement comparator which kind of container the requirement belongs to.
		    m_oReqsComparator.populateCRReqForDeleteOrInsert(
		    						     oReqCompareResult,oReq,1);			
		    														     
		    crDoc.addReq(oReqCompareResult);						  
                    oReqCompareResult = null;  
		}
	    }catch(Exception ce){                      												    
		
		if (logger.isLoggable(Level.INFO))    {
		    logger.info(" Exception occurred while populating the compare " +
		                "result for deleted document" + ce);
		}

		// Any failure while filling the result is wrapped in BaselineCompareError, with the
		// document name as the message argument. The inserted case uses this same message key.
		BaselineResourceLoader.getResourceBundle();
		String sMsgName =BaselineResourceLoader.getString("Error_Compare_Del_Doc");
		Object[] objTemp1 = new Object[1];
		objTemp1[0]= oDocBaselineUser.getDocName();

		String sFormattedMsg1 = MessageFormat.format(sMsgName,
									 objTemp1);
		BaselineCompareError bce = new BaselineCompareError(sFormattedMsg1);
		bce.setException(ce);
		throw bce;
	   }												    													
          return;
      }

    /**
     * Compares two Documents of the Baselines and returns an CRDocument object 
     * containing the differences between them. 
     * @param oBaseline1Doc This is the base baseline Document that will be used 
     * for comparison 
     * @param oBaseline2Doc This is the compare baseline Document that will be 
     * used for comparison
     * @return This method returns an CRDocument object which contains the 
     * comparison result for the two Documents 
     */
      private CRDocument compareDoc(Document oBaseline1Doc, Document oBaseline2Doc) {
        // The result's GUID is taken from baseline 1. Every field is filled whether or not it
        // changed, so the result always shows the old text, and the new text is added only when
        // the field differs.
        CRDocument oDocCompareResult = new CRDocument();
        boolean bIsModified = false,
                bCumulativeDocReqLevelChange = false,
                bCumulativeDocsVersionChanges = false;


        try{

            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(384);
                m_sbDebugString.append("Start Method: ");
                m_sbDebugString.append(" compareDocs() method");
                m_sbDebugString.append(" Doc 1 GUID and Name Are ");
                m_sbDebugString.append(oBaseline1Doc.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oBaseline1Doc.getDocName());
                m_sbDebugString.append(" Doc 2 GUID and Name Are ");
                m_sbDebugString.append(oBaseline2Doc.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oBaseline2Doc.getDocName());
                logger.info(m_sbDebugString.toString());
            }
            //Populate the compare result with GUID
            oDocCompareResult.setGUID(oBaseline1Doc.getGUID());

            //SECTION: Doc MetaData Comparison
            //Compare each attribute of the Doc MetaData for the two Doc Objects
            if(oBaseline1Doc.getDocFileDir().equals(oBaseline2Doc.getDocFileDir()) != true){
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc FileDir modified");
                }

                //Initialize the StringWithModFlag object and add the same to 
                //the CRDocument object
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocFileDir());
                swTemp.setNewText(oBaseline2Doc.getDocFileDir());
                swTemp.setModFlag(true);
                oDocCompareResult.setDocFileDir(swTemp);
                //Document's MetaData has changed!
                bCumulativeDocReqLevelChange = true;
            }else{
                //Initialize the StringWithModFlag object, populate the values
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocFileDir());
                swTemp.setModFlag(false);
                oDocCompareResult.setDocFileDir(swTemp);
            }

            //compare docName! .equals() does string compare, == does object compare
            if(oBaseline1Doc.getDocName().equals(oBaseline2Doc.getDocName()) != true)
            {
                //yes both are not same proceed!
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc Name modified");
                }

                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocName());
                swTemp.setNewText(oBaseline2Doc.getDocName());
                swTemp.setModFlag(true);
                oDocCompareResult.setDocName(swTemp);
                //Document's MetaData has changed!
                bCumulativeDocReqLevelChange = true;
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocName());
                swTemp.setModFlag(false);
                oDocCompareResult.setDocName(swTemp);
            }  

            if(oBaseline1Doc.getDocFileName().equals(oBaseline2Doc.getDocFileName()) != true){
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc FileName modified");
                }

                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocFileName());
                swTemp.setNewText(oBaseline2Doc.getDocFileName());
                swTemp.setModFlag(true);
                oDocCompareResult.setDocFileName(swTemp);   
                //Document's MetaData has changed!
                bCumulativeDocReqLevelChange = true;
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocFileName());
                swTemp.setModFlag(false);
                oDocCompareResult.setDocFileName(swTemp);
            }

            if(oBaseline1Doc.getDocExtension().equals(oBaseline2Doc.getDocExtension()) != true){
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc Extension modified");
                }
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocExtension());
                swTemp.setNewText(oBaseline2Doc.getDocExtension());
                swTemp.setModFlag(true);
                oDocCompareResult.setDocExtension(swTemp); 
                //Document's MetaData has changed!
                bCumulativeDocReqLevelChange = true;
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocExtension());
                swTemp.setModFlag(false);
                oDocCompareResult.setDocExtension(swTemp);
            }

            if(oBaseline1Doc.getDocName().equals(oBaseline2Doc.getDocName()) != true){
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc name modified");
                }
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocName());
                swTemp.setNewText(oBaseline2Doc.getDocName());
                swTemp.setModFlag(true);
                oDocCompareResult.setDocName(swTemp);
                //Document's MetaData has changed!
                bCumulativeDocReqLevelChange = true;
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocName());
                swTemp.setModFlag(false);
                oDocCompareResult.setDocName(swTemp);
            }

            if(oBaseline1Doc.getDocDescription().equals(oBaseline2Doc.getDocDescription()) != true)
            {
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc Description modified");
                }

                bCumulativeDocReqLevelChange = true;
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getDocDescription());
                swTemp.setNewText(oBaseline2Doc.getDocDescription());
                swTemp.setModFlag(true);
                oDocCompareResult.setDocDescription(swTemp);
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                // Equal descriptions leave the mod flag at its default instead of setting it false
                // explicitly, as the package GUID branch below also does.
                swTemp.setOldText(oBaseline1Doc.getDocDescription());
                oDocCompareResult.setDocDescription(swTemp);                
            }
            if(oBaseline1Doc.getPackageGUID().equals(oBaseline2Doc.getPackageGUID()) != true)
            {
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Doc Package GUID modified");
                }

                bCumulativeDocReqLevelChange = true;
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getPackageGUID());
                swTemp.setNewText(oBaseline2Doc.getPackageGUID());
                swTemp.setModFlag(true);
                oDocCompareResult.setPackageGUID(swTemp);
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Doc.getPackageGUID());
                oDocCompareResult.setPackageGUID(swTemp);                
            }


            //compareVersionInfo takes two list of versions for each document and
            //compares them!
            if(m_oCompareResult.getHistoryCompare() == true)
                bCumulativeDocsVersionChanges = 
                m_oReqsComparator.compareVersionInfo(
                oBaseline1Doc.getHistoryList(), 
                oBaseline2Doc.getHistoryList(), 
                oDocCompareResult.getHistory());  
            
            //A modification in the versions alone also marks the Doc as modified
            if(bCumulativeDocReqLevelChange == false && 
               bCumulativeDocsVersionChanges == true)
                bCumulativeDocReqLevelChange = true;        

            //We need to compare the requirements of this document
            boolean bCumulativeDocReqChanges = 
                        m_oReqsComparator.compareReqs(oBaseline1Doc.getReqsList() , 
                                                        oBaseline2Doc.getReqsList(),                                                       
                                                        oDocCompareResult,BaselineComparator.iMODIFIED);    
                                                                                    
            if(bCumulativeDocReqLevelChange == true || bCumulativeDocReqChanges == true)
                bIsModified = true;

            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(32);
                m_sbDebugString.append(" IS DOC MODIFIED:");
                m_sbDebugString.append(bIsModified);
                logger.info(m_sbDebugString.toString());
            }

        }catch(Exception ce)
        {            
            if (logger.isLoggable(Level.INFO))    {
                logger.info(" Exception occurred while comparing the document information of the baselines" + ce);
            }

            //get a resource bundle handle
            BaselineResourceLoader.getResourceBundle();

                //now get the error message corresponding to the key   
                String sMsgName =
                    BaselineResourceLoader.getString("Error_Compare_Doc");

                //create the string
                Object[] iDocNames= new Object[1];
                iDocNames[0] = oBaseline1Doc.getDocName();
               
                String sFormattedMsg = MessageFormat.format(sMsgName,iDocNames);

                //and throw the exception
                BaselineCompareError bce=new BaselineCompareError(sFormattedMsg);
                bce.setException(ce);
                throw bce;
        }
        // Set outside the try, so it is reached only when the comparison did not throw.
        if(bIsModified == true)
            oDocCompareResult.setModEnumFlag(BaselineComparator.iNODE_MODIFIED);

        return oDocCompareResult;
      }


    /**
     * Compares package security container(s) of the Baselines and returns the
     * boolean value which will be 'true' if the Package Security containers are 
     * modified or 'false' if they're not
     * @param oPkgSecBaseline1 A List containing package security container(s) of the
     * base baseline        
     * @param oPkgSecBaseline2 A List containing package security container(s) of the
     * compare baseline
     * @param bInPackage This is the boolean value, if 'true', means the 
     * Package Security container(s) are part of one of more packages, else they aren't
     * @param oCurrentRqPkg This is the package to which the Package Security container(s)
     * belong(s)
     * @return boolean This is the boolean value, if 'true' means the Package Security 
     * container(s) are modified
     */
    private boolean comparePackageSecurityContainers(List oPkgSecBaseline1, List oPkgSecBaseline2, 
                                         boolean bInPackage, CRRqPackage oCurrentRqPkg)
    {                         
        boolean bPackageSecurityCompareResult=false;
        
        int iBaseline2GroupsIndex = 0;
        Iterator oPkgSecItr1 = oPkgSecBaseline1.iterator();
        Iterator oPkgSecItr2 = oPkgSecBaseline2.iterator();
        Iterator oAttributeGroupItr1;
        
        // One CRPackageSecurity is built per call and always attached to oCurrentRqPkg at the end,
        // so this method must only be called with a non-null package.
        CRPackageSecurity oCurrentCRPackageSecurity = new CRPackageSecurity();
        Group oBaseline2Group = new Group();
        oBaseline2Group = null;
        
        // Baseline 1 has security and baseline 2 has none: all groups of the first entry are
        // reported as deleted.
        if(oPkgSecItr1.hasNext() && !oPkgSecItr2.hasNext()){
            
            oCurrentCRPackageSecurity.setModEnumFlag(BaselineComparator.iDELETED);
            bPackageSecurityCompareResult = true;
            
            // Taking next() here consumes the entry, so the "both present" test further down
            // becomes false and cannot run a second time for the same call.
            oAttributeGroupItr1 = ((PackageSecurity)oPkgSecItr1.next()).getGroup();
                          
            //populate all fields for deleted groups                                                                    
            while(oAttributeGroupItr1.hasNext())
            {                            
                CRGroup crGroup = new CRGroup();
                crGroup.setModEnumFlag(BaselineComparator.iDELETED);
               populateCRGroupForDeleteORInsert(crGroup,(Group)oAttributeGroupItr1.next());
               oCurrentCRPackageSecurity.addGroup(crGroup);
            }
        
        }
        
        
        // The mirror case: only baseline 2 has security, so its groups are reported as inserted.
        // The three conditions cannot be true together.
        if(!oPkgSecItr1.hasNext() && oPkgSecItr2.hasNext()){
            
            oCurrentCRPackageSecurity.setModEnumFlag(BaselineComparator.iINSERTED);
            bPackageSecurityCompareResult = true;
            
            oAttributeGroupItr1 = ((PackageSecurity)oPkgSecItr2.next()).getGroup();
            Group grp ;                
            //populate all fields for inserted groups                                                                    
            while(oAttributeGroupItr1.hasNext())
            {                            
                grp  = null;
                CRGroup crGroup = new CRGroup();
                grp = (Group)oAttributeGroupItr1.next();
                crGroup.setModEnumFlag(BaselineComparator.iINSERTED);
                populateCRGroupForDeleteORInsert(crGroup,grp);
               oCurrentCRPackageSecurity.addGroup(crGroup);
            }
        }
        
        
        
        
            // Both sides have security. The modified flag is set only if the group comparison
            // finds a difference, so unchanged security keeps a 0 flag.
            if(oPkgSecItr1.hasNext() && oPkgSecItr2.hasNext()){
                
                PackageSecurity oBaseline1PackageSecurity;
                PackageSecurity psCompareRs;
                
                oBaseline1PackageSecurity = (PackageSecurity)oPkgSecItr1.next();
                psCompareRs = (PackageSecurity)oPkgSecItr2.next();
                
                //call the Compare method to do the real compare
                boolean bSecurityModified =                                
                    comparePackageSecurity(oBaseline1PackageSecurity,
                                         psCompareRs,
                                         oCurrentCRPackageSecurity);
                if(bPackageSecurityCompareResult == false && bSecurityModified == true){
                    bPackageSecurityCompareResult = true;
                    oCurrentCRPackageSecurity.setModEnumFlag(BaselineComparator.iMODIFIED);
                }
                
            }
           
            oCurrentRqPkg.addCRPackageSecuritys(oCurrentCRPackageSecurity);

        return bPackageSecurityCompareResult;
    }
    
    
    /**
     * Compares view container(s) of the Baselines and returns the boolean value
     * which will be 'true' if the View containers are modified or 'false' if
     * they're not
     * @param oViewUserBaseline1 A List containing view(s) of the
     * base baseline        
     * @param oViewUserBaseline2 A List containing view(s) of the
     * compare baseline
     * @param bInPackage This is the boolean value, if 'true' means the View 
     * containers are part of one or more packages, else they aren't
     * @param oCurrentRqPkg This is the package to which the view(s) belong(s)
     * @return boolean This is the boolean value, if 'true' means the View 
     * containers should be considered as modified
     */
     private boolean compareViewContainers(List oViewUserBaseline1, List oViewUserBaseline2, 
                                         boolean bInPackage,CRRqPackage oCurrentRqPkg)
    {                                            
        // The same two-pass scheme as compareDocContainers: sort baseline 2 in place,
        // binary-search each baseline-1 view, mark matches as index+1, then report the leftover
        // slots as inserted.
        Collections.sort(oViewUserBaseline2);
        Iterator iterBaseline1;                   
        boolean bViewListCompareResult = false, bViewCompareResult=false;
        View oViewBaselineUser1, oViewBaselineUser2;
        //The following array is used to keep a track of the index of the
        //elements of Baseline2 ViewsList that have been already compared and if 
        //an element is not compared for the Baseline1 view than that element is 
        //considered newly inserted and an CRView object is added 
        int iBaseline2ViewsCompared[] = 
        new int[oViewUserBaseline2.size()];  
        CRView crView;
        iterBaseline1 = oViewUserBaseline1.iterator();
    
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(256);
		m_sbDebugString.append(" Number of Baseline1 Views are ");
		m_sbDebugString.append(oViewUserBaseline1.size());
		m_sbDebugString.append(" Number of Baseline2 Views are ");
		m_sbDebugString.append(oViewUserBaseline2.size());
                logger.info(m_sbDebugString.toString());
            }

        while (iterBaseline1.hasNext()) {
            bViewListCompareResult =false;
            oViewBaselineUser1 = null;
            oViewBaselineUser2 = null;
            try{
             oViewBaselineUser1 = (View)iterBaseline1.next();   
            }catch(NullPointerException npe){
               if (logger.isLoggable(Level.INFO))    {
                    m_sbDebugString = new StringBuffer(512);
		    m_sbDebugString.append(" Null pointer exception while ");
		    m_sbDebugString.append("getting the View from Baseline1 ");
		    m_sbDebugString.append(npe);
		    m_sbDebugString.append(" Looks like there was some null object ");
		    m_sbDebugString.append("added to the collection, this is not");
		    m_sbDebugString.append(" possible but just in case catch it");
                    logger.info(m_sbDebugString.toString());
               } 
               continue;   
            }
    
            if (logger.isLoggable(Level.INFO))    {
	    	m_sbDebugString = new StringBuffer(256);
		m_sbDebugString.append(" View from baseline 1 GUID and Name are ");
		m_sbDebugString.append(oViewBaselineUser1.getGUID());
		m_sbDebugString.append(" And ");
		m_sbDebugString.append(oViewBaselineUser1.getViewName());
                logger.info(m_sbDebugString.toString());
            }
    
            int iView2Index= 0;
            iView2Index = Collections.binarySearch(oViewUserBaseline2,
                oViewBaselineUser1);
            if (logger.isLoggable(Level.INFO))    {
                logger.info("Index of View2 is " + iView2Index);
            }
            // A match is recorded before compareView runs, so even a view whose compare throws has
            // already been counted as matched.
            if(iView2Index >= 0) {//we have a match
                oViewBaselineUser2 = 
                    (View)oViewUserBaseline2.get(iView2Index);
                //Set the array element value of the index = iView2Index to 
                //iView2Index + 1 (Array index starts from 0)
                iBaseline2ViewsCompared[iView2Index] = iView2Index + 1;
                crView = compareView(oViewBaselineUser1, oViewBaselineUser2);                                   
                if(crView.getModEnumFlag() > 0)                
                    bViewListCompareResult = true;
    
            }else{
                if (logger.isLoggable(Level.INFO))    {
		    m_sbDebugString = new StringBuffer(128);          
		    m_sbDebugString.append(" View DELETED: The above View from baseline ");
		    m_sbDebugString.append("1 is not there in Baseline2");
                    logger.info(m_sbDebugString.toString());
                }                
    
                //Currently there is no view in baseline 2 that matches 
                //the checking View in baseline 1. so this view is 
                //deleted in baseline 2
                crView = new CRView();
                // Set before populating; populateCRViewForDeleteOrInsert derives the child flags
                // from it.
                crView.setModEnumFlag(BaselineComparator.iDELETED);
                //Call the method to populate the compare result for the deleted View
                populateCRViewForDeleteOrInsert(crView,oViewBaselineUser1);
                bViewListCompareResult = true;                    
            }    
            
            if(bViewListCompareResult==true && bViewCompareResult==false)
                bViewCompareResult = true;                                      
            
            
            // Views are added both for matched and for deleted entries, one result per baseline-1
            // view.
            if(bInPackage == false)                
                //append View object
                m_oCompareResult.addView(crView);                                
            else                        
                //append View object
                oCurrentRqPkg.addCRView(crView);
                                
            bViewListCompareResult =false;
            crView = null;
            iView2Index = 0;
            oViewBaselineUser1 = null;
            oViewBaselineUser2 = null;                
        }//end of while loop       
    
        //Looks like we have an inserted View! let's take care of it. check whether
        //there is any GUID in the View List that is not there in the array, if 
        //yes then add a CRView with ModFlag set to BaselineComparator.iINSERTED
        int iBaseline2ViewsSize = 0,
            iCurrentIndexBaseline2Views = 0;
        View oViewBaselineUser;
        iBaseline2ViewsSize = oViewUserBaseline2.size();
        for( ; iCurrentIndexBaseline2Views < iBaseline2ViewsSize;
             iCurrentIndexBaseline2Views ++){
                bViewListCompareResult = false;
            // A 0 slot means no baseline-1 view had an equal element at this index; see the note
            // in compareDocContainers on duplicates.
            if(iBaseline2ViewsCompared[iCurrentIndexBaseline2Views] == 0){
                //This view was inserted, lets find out what it is?
                oViewBaselineUser = null;
                bViewListCompareResult = true;                                
                //get the view object which BTW is Baseline2 and create an CRView object
                oViewBaselineUser = 
                    (View)oViewUserBaseline2.get(iCurrentIndexBaseline2Views);
                
                crView = new CRView();
                crView.setModEnumFlag(BaselineComparator.iINSERTED);
                //Call the method to populate the compare result for the inserted View
                populateCRViewForDeleteOrInsert(crView,oViewBaselineUser);                    
                if(bInPackage == false)
                    m_oCompareResult.addView(crView);
                else                        
                    oCurrentRqPkg.addCRView(crView);            
                
                oViewBaselineUser = null;                
            }    
            if(bViewListCompareResult == true && bViewCompareResult == false)
                bViewCompareResult=true;
        }
    
        return bViewCompareResult;
    }
    
    /**
     * The view counterpart of populateCRDocForDeleteOrInsert. The flag is mapped to its PARENT_
     * form and applied to the name, the description, the package GUID and every requirement.
     */
    private void populateCRViewForDeleteOrInsert(CRView crView,View oViewBaselineUser){
        int iBaselineIndex =0; 
	// The mapping runs outside the try, so reading the flag cannot raise BaselineCompareError.
	if(crView.getModEnumFlag() == BaselineComparator.iDELETED ||
	   crView.getModEnumFlag() == BaselineComparator.iPARENT_DELETED)
		iBaselineIndex = BaselineComparator.iPARENT_DELETED;
	if(crView.getModEnumFlag() == BaselineComparator.iINSERTED ||
	   crView.getModEnumFlag() == BaselineComparator.iPARENT_INSERTED)
		iBaselineIndex = BaselineComparator.iPARENT_INSERTED;
		
	try{														    
	    crView.setGUID(oViewBaselineUser.getGUID());
            StringWithModFlag tempSW = new StringWithModFlag(); 
            tempSW = new StringWithModFlag();
            tempSW.setOldText(oViewBaselineUser.getViewName());
            tempSW.setModEnumFlag(iBaselineIndex);
            crView.setViewName(tempSW); 

            tempSW = new StringWithModFlag();
            tempSW.setOldText(oViewBaselineUser.getViewDescription());
            tempSW.setModEnumFlag(iBaselineIndex);
            crView.setViewDescription(tempSW);
            
            tempSW = new StringWithModFlag();
            tempSW.setOldText(oViewBaselineUser.getPackageGUID());
            tempSW.setModEnumFlag(iBaselineIndex);
            crView.setPackageGUID(tempSW);

            //These are the child nodes i.e. requirements and they can 
	     //only get deleted or inserted because it is the parent case
            Iterator iterBaselineViewReqs = oViewBaselineUser.getViewReqs();
	    Requirement oReq;
	    while(iterBaselineViewReqs.hasNext()){
		oReq = null;
		oReq = (Requirement)iterBaselineViewReqs.next();
		CRRequirement oReqCompareResult = new CRRequirement(); 
		oReqCompareResult.setModEnumFlag(iBaselineIndex);                
		m_oReqsComparator.populateCRReqForDeleteOrInsert(
							     oReqCompareResult,oReq,2);			
	    
									     
                crView.addReq(oReqCompareResult);						   
		oReqCompareResult = null;
	    }    
	}catch(Exception ce){
	     if (logger.isLoggable(Level.INFO))    {
		 logger.info(" Exception occurred while populating the compare " +
			     "result for deleted View" + ce);
	     }

	     BaselineResourceLoader.getResourceBundle();
	     String sMsgName =BaselineResourceLoader.getString("Error_Compare_Del_View");
	     Object[] objTemp1 = new Object[1];
	     objTemp1[0]= oViewBaselineUser.getViewName();

	     String sFormattedMsg1 = MessageFormat.format(sMsgName,
							  objTemp1);
	     BaselineCompareError bce = new BaselineCompareError(sFormattedMsg1);
	     bce.setException(ce);
	     throw bce;
	}												    													
	return;
    }

    /**
     * Compares the groups of two Package Securities and populates the
     * CRPackageSecurity object with the result of the comparison
     * @param oBaseline1PkgSec Package Security of base baseline
     * @param oBaseline2PkgSec Package Security of compare baseline
     * @param oCRPackageSecurity The compare result the groups are added to
     * @return boolean This is the boolean value, if 'true' means the groups
     * are modified
     */
    private boolean comparePackageSecurity(PackageSecurity oBaseline1PkgSec, PackageSecurity oBaseline2PkgSec,
                                           CRPackageSecurity oCRPackageSecurity)
    {
        boolean bGroupsModified = false;
        if (logger.isLoggable(Level.INFO))    {
            logger.info("Start Method: ");
            logger.info(" comparePackageSecurity() method");
        }
        try{
            // Baseline 1 groups are taken through the iterator, and baseline 2 groups through the
            // list. The list is sorted in place so binarySearch can match groups by Group's
            // ordering.
            Iterator iterBaseline1Groups = oBaseline1PkgSec.getGroup();
            List oBaseline2Groups = oBaseline2PkgSec.getGroupList();
            Collections.sort(oBaseline2Groups);
            //Keeps track of the Baseline2 groups that have a match in Baseline1,
            //the remaining ones are inserted
            int iBaseline2GroupsCompared[] = new int[oBaseline2Groups.size()];
            if (logger.isLoggable(Level.INFO))    {
                logger.info(" Number of Baseline1Doc Req Field Values are " + oBaseline1PkgSec.getGroupList().size());
                logger.info(" Number of Baseline2Doc Req Field Values are" + oBaseline2PkgSec.getGroupList().size());
            }
            while(iterBaseline1Groups.hasNext()){
                boolean bGroupModified = false;
                Group oGroup1 = (Group)iterBaseline1Groups.next();
                int iGroup2Index = Collections.binarySearch(oBaseline2Groups, oGroup1);
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Index of FieldValue2 is " + iGroup2Index);
                }
                CRGroup crGroup;
                // For a match, each field is compared with equals on the baseline-1 value, so a
                // null name or null access rights on that side throws. The catch then wraps it.
                if(iGroup2Index >= 0){//we have a match
                    Group oGroup2 = (Group)oBaseline2Groups.get(iGroup2Index);
                    iBaseline2GroupsCompared[iGroup2Index] = iGroup2Index + 1;
                    if (logger.isLoggable(Level.INFO))    {
                        logger.info(" Baseline1Doc Req Field Value GUID and Label Are ");
                        logger.info(oGroup1.getGUID());
                        logger.info(" And ");
                        logger.info(" Baseline1Doc Req Field Value GUID and Label Are ");
                        logger.info(oGroup2.getGUID());
                        logger.info(" And ");
                    }
                    crGroup = new CRGroup();
                    crGroup.setGUID(oGroup1.getGUID());
                    if(oGroup1.getName().equals(oGroup2.getName()) != true){
                        if (logger.isLoggable(Level.INFO))    {
                            logger.info("Group Name is modified");
                        }
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getName());
                        swTemp.setNewText(oGroup2.getName());
                        swTemp.setModFlag(true);
                        crGroup.setName(swTemp);
                        bGroupModified = true;
                    }else{
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getName());
                        crGroup.setName(swTemp);
                    }
                    if(oGroup1.getPackageAccessRights().equals(oGroup2.getPackageAccessRights()) != true){
                        if (logger.isLoggable(Level.INFO))    {
                            logger.info("Group Text is modified");
                        }
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getPackageAccessRights());
                        swTemp.setNewText(oGroup2.getPackageAccessRights());
                        swTemp.setModFlag(true);
                        crGroup.setPackageAccessRights(swTemp);
                        bGroupModified = true;
                    }else{
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getPackageAccessRights());
                        crGroup.setPackageAccessRights(swTemp);
                    }
                    if(oGroup1.getRequirementAccessRights().equals(oGroup2.getRequirementAccessRights()) != true){
                        if (logger.isLoggable(Level.INFO))    {
                            logger.info("Group Text is modified");
                        }
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getRequirementAccessRights());
                        swTemp.setNewText(oGroup2.getRequirementAccessRights());
                        swTemp.setModFlag(true);
                        crGroup.setRequirementAccessRights(swTemp);
                        bGroupModified = true;
                    }else{
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getRequirementAccessRights());
                        crGroup.setRequirementAccessRights(swTemp);
                    }
                    if(oGroup1.getDocumentAccessRights().equals(oGroup2.getDocumentAccessRights()) != true){
                        if (logger.isLoggable(Level.INFO))    {
                            logger.info("Group Text is modified");
                        }
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getDocumentAccessRights());
                        swTemp.setNewText(oGroup2.getDocumentAccessRights());
                        swTemp.setModFlag(true);
                        crGroup.setDocumentAccessRights(swTemp);
                        bGroupModified = true;
                    }else{
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getDocumentAccessRights());
                        crGroup.setDocumentAccessRights(swTemp);
                    }
                    if(oGroup1.getViewAccessRights().equals(oGroup2.getViewAccessRights()) != true){
                        if (logger.isLoggable(Level.INFO))    {
                            logger.info("Group Text is modified");
                        }
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getViewAccessRights());
                        swTemp.setNewText(oGroup2.getViewAccessRights());
                        swTemp.setModFlag(true);
                        crGroup.setViewAccessRights(swTemp);
                        bGroupModified = true;
                    }else{
                        StringWithModFlag swTemp = new StringWithModFlag();
                        swTemp.setOldText(oGroup1.getViewAccessRights());
                        crGroup.setViewAccessRights(swTemp);
                    }
                    // An unchanged group keeps its default flag; only a changed one gets iMODIFIED
                    // (1), not iNODE_MODIFIED.
                    if(bGroupModified == true)
                        crGroup.setModEnumFlag(BaselineComparator.iMODIFIED);
                }else{
                    if (logger.isLoggable(Level.INFO))    {
                        logger.info(" Group VALUE DELETED: ");
                        logger.info(" Its GUID is ");
                        logger.info(oGroup1.getGUID());
                        logger.info(" And its Label is ");
                    }
                    // A group missing from baseline 2 is deleted, and the whole security entry
                    // then counts as modified.
                    bGroupModified = true;
                    crGroup = new CRGroup();
                    crGroup.setModEnumFlag(BaselineComparator.iDELETED);
                    populateCRGroupForDeleteORInsert(crGroup, oGroup1);
                }
                if (logger.isLoggable(Level.INFO))    {
                    logger.info(" IS Group MODIFIED:" + bGroupModified);
                }
                if(bGroupsModified == false && bGroupModified == true)
                    bGroupsModified = true;
                oCRPackageSecurity.addGroup(crGroup);
            }

            //Groups of Baseline2 that were not matched are inserted
            int iBaseline2GroupsSize = oBaseline2Groups.size();
            // Every group still unmatched here exists only in baseline 2 and is reported as
            // inserted, after all the baseline-1 groups.
            for(int iCurrentIndex = 0; iCurrentIndex < iBaseline2GroupsSize; iCurrentIndex++){
                boolean bGroupInserted = false;
                if(iBaseline2GroupsCompared[iCurrentIndex] == 0){
                    bGroupInserted = true;
                    Group oGroup = (Group)oBaseline2Groups.get(iCurrentIndex);
                    CRGroup crGroup = new CRGroup();
                    crGroup.setModEnumFlag(BaselineComparator.iINSERTED);
                    populateCRGroupForDeleteORInsert(crGroup, oGroup);
                    oCRPackageSecurity.addGroup(crGroup);
                }
                if(bGroupsModified == false && bGroupInserted == true)
                    bGroupsModified = true;
            }
            if (logger.isLoggable(Level.INFO))    {
                logger.info(" IS FIELDVALUES MODIFIED:" + bGroupsModified);
            }
            return bGroupsModified;
        }catch(Exception ce){
            if (logger.isLoggable(Level.INFO))    {
                logger.info(" Exception occurred while comparing the FieldValues" + ce);
            }

            //get a resource bundle handle
            BaselineResourceLoader.getResourceBundle();

            // The message is formatted with a one-element array holding null, so no group name
            // appears in the error text.
            String sFormattedMsg = MessageFormat.format(
                    BaselineResourceLoader.getString("Error_Compare_Req_Field_Vals"), new Object[1]);

            //and throw the exception
            BaselineCompareError bce=new BaselineCompareError(sFormattedMsg);
            bce.setException(ce);
            throw bce;
        }
    }

    //Populates all fields of a deleted or inserted group with the group's own mod flag
    private void populateCRGroupForDeleteORInsert(CRGroup crGroup, Group oGroup){
        int iModFlag = crGroup.getModEnumFlag();
        crGroup.setGUID(oGroup.getGUID());

        StringWithModFlag tempSW = new StringWithModFlag();
        tempSW.setOldText(oGroup.getName());
        tempSW.setModEnumFlag(iModFlag);
        crGroup.setName(tempSW);

        tempSW = new StringWithModFlag();
        tempSW.setOldText(oGroup.getPackageAccessRights());
        tempSW.setModEnumFlag(iModFlag);
        crGroup.setPackageAccessRights(tempSW);

        tempSW = new StringWithModFlag();
        tempSW.setOldText(oGroup.getRequirementAccessRights());
        tempSW.setModEnumFlag(iModFlag);
        crGroup.setRequirementAccessRights(tempSW);

        tempSW = new StringWithModFlag();
        tempSW.setOldText(oGroup.getDocumentAccessRights());
        tempSW.setModEnumFlag(iModFlag);
        crGroup.setDocumentAccessRights(tempSW);

        tempSW = new StringWithModFlag();
        tempSW.setOldText(oGroup.getViewAccessRights());
        tempSW.setModEnumFlag(iModFlag);
        crGroup.setViewAccessRights(tempSW);
    }

    /**
     * Compares two Views of the Baselines and populates the CRView object
     * with the result for the comparison
     * @param oBaseline1View View of base baseline
     * @param oBaseline2View View of compare baseline
     * @return This method returns an CRView object which contains the 
     * comparison result for the two Views of the Baseline
     */
     private CRView compareView(View oBaseline1View, View oBaseline2View) {
        // The result's GUID comes from baseline 1. The name and the description are always filled
        // with the old text, and with the new text too when they differ.
        CRView oViewCompareResult = new CRView();
        boolean bIsModified = false,
                bCumulativeViewReqChanges =false;

        try{
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(384);
                m_sbDebugString.append("Start Method: ");
                m_sbDebugString.append(" compareViews() method");
                m_sbDebugString.append(" View 1 GUID and Name Are ");
                m_sbDebugString.append(oBaseline1View.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oBaseline1View.getViewName());
                m_sbDebugString.append(" View 2 GUID and Name Are ");
                m_sbDebugString.append(oBaseline2View.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oBaseline2View.getViewName());
                logger.info(m_sbDebugString.toString());
            }
            //Populate the compare result with GUID
            oViewCompareResult.setGUID(oBaseline1View.getGUID());

            //SECTION: View MetaData Comparison
            //Compare each attribute of the View MetaData for the two 
            //View Objects
            if(oBaseline1View.getViewName().equals(oBaseline2View.getViewName()) != true){
                //yes both are not same proceed!
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("View name modified");
                }

                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1View.getViewName());
                swTemp.setNewText(oBaseline2View.getViewName());
                swTemp.setModFlag(true);
                oViewCompareResult.setViewName(swTemp);
                bIsModified = true;

            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1View.getViewName());
                swTemp.setModFlag(false);
                oViewCompareResult.setViewName(swTemp);
            }

            if(oBaseline1View.getViewDescription().equals(oBaseline2View.getViewDescription()) != true)
            {
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("View Description modified");
                }

                bIsModified = true;
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1View.getViewDescription());
                swTemp.setNewText(oBaseline2View.getViewDescription());
                swTemp.setModFlag(true);
                oViewCompareResult.setViewDescription(swTemp);
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1View.getViewDescription());
                oViewCompareResult.setViewDescription(swTemp);                
              }

            //Package GUIDs are only compared when both views have one
            if(oBaseline1View.getPackageGUID() != null && oBaseline2View.getPackageGUID()!= null)
            if(oBaseline1View.getPackageGUID().equals(oBaseline2View.getPackageGUID()) != true)
            {
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("View Package GUID modified");
                }

                bIsModified = true;
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1View.getPackageGUID());
                swTemp.setNewText(oBaseline2View.getPackageGUID());
                swTemp.setModFlag(true);
                oViewCompareResult.setPackageGUID(swTemp);
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1View.getPackageGUID());
                oViewCompareResult.setPackageGUID(swTemp);                
              }

            //We need to compare the requirements of this view
            bCumulativeViewReqChanges = 
                        m_oReqsComparator.compareReqs(oBaseline1View.getReqsList() , 
                                                        oBaseline2View.getReqsList(),                                                   
                                                        oViewCompareResult,2);        
                        
            
            
            
            if(bIsModified == false && bCumulativeViewReqChanges == true)
                bIsModified= true;
                
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(32);
                m_sbDebugString.append(" IS View MODIFIED:");
                m_sbDebugString.append(bIsModified);
                logger.info(m_sbDebugString.toString());
            }

        }catch(Exception ce)
        {            
            if (logger.isLoggable(Level.INFO))    {
                logger.info(" Exception occurred while comparing the View "
                    + "information of the baselines" + ce);
            }
            
            //get a resource bundle handle
            BaselineResourceLoader.getResourceBundle();

                //now get the error message corresponding to the key   
                String sMsgName =
                    BaselineResourceLoader.getString("Error_Compare_View");

                //create the string
                Object[] objTemp = new Object[1];
                objTemp[0]= oBaseline1View.getViewName();
               
                String sFormattedMsg = MessageFormat.format(sMsgName,objTemp);

                //and throw the exception
                BaselineCompareError bce=new BaselineCompareError(sFormattedMsg);
                bce.setException(ce);
                throw bce;
        }
        
        // Reached only when no exception was thrown; a change in metadata or in requirements sets
        // iNODE_MODIFIED (6).
        if(bIsModified == true)
            oViewCompareResult.setModEnumFlag(BaselineComparator.iNODE_MODIFIED);

        return oViewCompareResult;
    }

    /**
     * Compares package container(s) of the Baselines and returns the boolean value
     * which will be 'true' if the package containers are modified or 'false' if
     * they're not
     * @param oPkgUserBaseline1 A List containing package(s) of the
     * base baseline        
     * @param oPkgUserBaseline2 A List containing package(s) of the
     * compare baseline
     * @param bInPackage This is the boolean value, if 'true', means the 
     * package container(s) are part of one of more packages, else they aren't
     * @param oCurrentRqPkg This is the package to which the package(s) belong(s)
     * @return boolean This is the boolean value, if 'true' means the package 
     * containers should be considered as modified
     */
    private boolean comparePkgContainers(List oPkgUserBaseline1, List oPkgUserBaseline2, 
                                         boolean bInPackage,CRRqPackage oCurrentRqPkg)
    {                                            
        // The same sort-and-search scheme as for documents. Baseline 2's package list is reordered
        // in place, and RqPackage ordering decides what counts as the same package.
        Collections.sort(oPkgUserBaseline2);
        Iterator iterBaseline1;                   
        boolean bPkgListCompareResult = false, bPkgCompareResult=false;
        RqPackage oPkgBaselineUser1, oPkgBaselineUser2;
        //The following array is used to keep a track of the index of the
        //elements of Baseline2 PkgsList that have been already compared and if 
        //an element is not compared for the Baseline1 pkg than that element is 
        //considered newly inserted and an CRRqPackage object is added 
        int iBaseline2PkgsCompared[] = 
        new int[oPkgUserBaseline2.size()];  
        CRRqPackage crPkg;
        iterBaseline1 = oPkgUserBaseline1.iterator();
    
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(256);
		m_sbDebugString.append(" Number of Baseline1 Pkgs are ");
		m_sbDebugString.append(oPkgUserBaseline1.size());
		m_sbDebugString.append(" Number of Baseline2 Pkgs are ");
		m_sbDebugString.append(oPkgUserBaseline2.size());
                logger.info(m_sbDebugString.toString());
            }

        while (iterBaseline1.hasNext()) {
            bPkgListCompareResult =false;
            oPkgBaselineUser1 = null;
            oPkgBaselineUser2 = null;
            try{
                oPkgBaselineUser1 = (RqPackage)iterBaseline1.next();   
            }catch(NullPointerException npe){
               if (logger.isLoggable(Level.INFO))    {
                    m_sbDebugString = new StringBuffer(512);
		    m_sbDebugString.append(" Null pointer exception while ");
		    m_sbDebugString.append("getting the Pkg from Baseline1 ");
		    m_sbDebugString.append(npe);
		    m_sbDebugString.append(" Looks like there was some null object ");
		    m_sbDebugString.append("added to the collection, this is not");
		    m_sbDebugString.append(" possible but just in case catch it");
                    logger.info(m_sbDebugString.toString());
               } 
               continue;   
            }
    
            if (logger.isLoggable(Level.INFO))    {
	    	m_sbDebugString = new StringBuffer(256);
		m_sbDebugString.append(" Pkg from baseline 1 GUID and Name are ");
		m_sbDebugString.append(oPkgBaselineUser1.getGUID());
		m_sbDebugString.append(" And ");
		m_sbDebugString.append(oPkgBaselineUser1.getName());
                logger.info(m_sbDebugString.toString());
            }
    
            int iPkg2Index= 0;
            iPkg2Index = Collections.binarySearch(oPkgUserBaseline2,
                oPkgBaselineUser1);
            if (logger.isLoggable(Level.INFO))    {
                logger.info("Index of Pkg2 is " + iPkg2Index);
            }
            if(iPkg2Index >= 0) {//we have a match
                oPkgBaselineUser2 = 
                    (RqPackage)oPkgUserBaseline2.get(iPkg2Index);
                //Set the array element value of the index = iPkg2Index to 
                //iPkg2Index + 1 (Array index starts from 0)
                iBaseline2PkgsCompared[iPkg2Index] = iPkg2Index + 1;

                // comparePkg recurses into child packages, so this call can walk a whole subtree.
                // Its result is attached here before the modified check.
                crPkg = comparePkg(oPkgBaselineUser1, oPkgBaselineUser2);  
                if(bInPackage == false)
                    m_oCompareResult.addCRPkg(crPkg);                                
                else                        
                    oCurrentRqPkg.addCRPkg(crPkg);                 
                
                // Any positive flag, here iNODE_MODIFIED, marks the package list as modified.
                if(crPkg.getModEnumFlag() > 0)                
                    bPkgListCompareResult = true;
    
            }else{
                if (logger.isLoggable(Level.INFO))    {
		    m_sbDebugString = new StringBuffer(128);          
		    m_sbDebugString.append(" Pkg DELETED: The above Pkg from baseline ");
		    m_sbDebugString.append("1 is not there in Baseline2");
                    logger.info(m_sbDebugString.toString());
                }                
    
                //Currently there is no package in baseline 2 that matches 
                //the checking Pkg in baseline 1. so this package is 
                //deleted in baseline 2
                crPkg = new CRRqPackage();
                // Set before populating, since the recursive populate reads this flag to derive
                // the PARENT_ flag for the whole subtree.
                crPkg.setModEnumFlag(BaselineComparator.iDELETED);
                //Call the method to populate the compare result for the deleted Pkg
                populateCRPkgForDeleteOrInsert(crPkg,oPkgBaselineUser1);
                if(bInPackage == false)
                    m_oCompareResult.addCRPkg(crPkg);
                else                        
                    oCurrentRqPkg.addCRPkg(crPkg);                 
                
                bPkgListCompareResult = true;                    
            }    
            
            if(bPkgListCompareResult==true && bPkgCompareResult==false)
                bPkgCompareResult = true;                                      
                                
            bPkgListCompareResult =false;
            crPkg = null;
            iPkg2Index = 0;
            oPkgBaselineUser1 = null;
            oPkgBaselineUser2 = null;                
        }//end of while loop       
    
        //Looks like we have an inserted Pkg! let's take care of it. check whether
        //there is any GUID in the Pkgs List that is not there in the array, if 
        //yes then add a CRRqPackage with ModFlag set to BaselineComparator.iINSERTED
        int iBaseline2PkgsSize = 0,
            iCurrentIndexBaseline2Pkgs = 0;
        RqPackage oPkgBaselineUser;
        iBaseline2PkgsSize = oPkgUserBaseline2.size();
        for( ; iCurrentIndexBaseline2Pkgs < iBaseline2PkgsSize;
             iCurrentIndexBaseline2Pkgs ++){
                bPkgListCompareResult = false;
            // Unmatched baseline-2 packages are inserted together with everything beneath them,
            // through the recursive populate.
            if(iBaseline2PkgsCompared[iCurrentIndexBaseline2Pkgs] == 0){
                //This Pkg was inserted, lets find out what it is?
                oPkgBaselineUser = null;
                bPkgListCompareResult = true;                                
                //get the Pkg object which BTW is Baseline2 and create an CRRqPackage object
                oPkgBaselineUser = 
                    (RqPackage)oPkgUserBaseline2.get(iCurrentIndexBaseline2Pkgs);
                
                crPkg = new CRRqPackage();
                crPkg.setModEnumFlag(BaselineComparator.iINSERTED);
                //Call the method to populate the compare result for the inserted Pkg
                populateCRPkgForDeleteOrInsert(crPkg,oPkgBaselineUser);
                
                if(bInPackage == false)
                    m_oCompareResult.addCRPkg(crPkg);
                else                        
                    oCurrentRqPkg.addCRPkg(crPkg);            
                                
                oPkgBaselineUser = null;                
            }    
            if(bPkgListCompareResult == true && bPkgCompareResult == false)
                bPkgCompareResult=true;
        }
    
        return bPkgCompareResult;
    }
     
    
    /**
     * Recursively fills a deleted or inserted package: its fields, its sub-packages, its security
     * groups, its documents, its views and its requirements, each marked with the PARENT_ flag.
     */
    private void populateCRPkgForDeleteOrInsert(CRRqPackage crPkg,RqPackage oPkgBaselineUser){
        
        int iBaselineIndex = 0; 
        // DELETED/PARENT_DELETED map to PARENT_DELETED and INSERTED/PARENT_INSERTED map to
        // PARENT_INSERTED. Sub-packages receive the already mapped value, which maps to itself
        // again, so the flag stays the same at every depth.
        if(crPkg.getModEnumFlag() == BaselineComparator.iDELETED ||
           crPkg.getModEnumFlag() == BaselineComparator.iPARENT_DELETED)
            iBaselineIndex = BaselineComparator.iPARENT_DELETED;
        if(crPkg.getModEnumFlag() == BaselineComparator.iINSERTED ||
           crPkg.getModEnumFlag() == BaselineComparator.iPARENT_INSERTED)
            iBaselineIndex = BaselineComparator.iPARENT_INSERTED;
        
        
            try{
                crPkg.setGUID(oPkgBaselineUser.getGUID());
                
                StringWithModFlag tempSW = new StringWithModFlag(); 
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oPkgBaselineUser.getName());
                tempSW.setModEnumFlag(iBaselineIndex);
                crPkg.setName(tempSW);
    
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oPkgBaselineUser.getDesc());
                tempSW.setModEnumFlag(iBaselineIndex);
                crPkg.setDesc(tempSW);
                
                tempSW = new StringWithModFlag();
                tempSW.setOldText(oPkgBaselineUser.getParentPkgID());
                tempSW.setModEnumFlag(iBaselineIndex);
                crPkg.setParentPkgID(tempSW); 
                        
                RqPackage oCurrentPackage;
                
                Iterator pkgIter = oPkgBaselineUser.getPkgs();
                while(pkgIter.hasNext()){
                    oCurrentPackage = null;
                    oCurrentPackage = (RqPackage)pkgIter.next();
                    CRRqPackage crSubPkg = new CRRqPackage();
                    crSubPkg.setModEnumFlag(iBaselineIndex);
                    // The recursion ends at packages with no children. Its depth follows the
                    // nesting depth of the baseline data.
                    populateCRPkgForDeleteOrInsert(crSubPkg, oCurrentPackage);
                    crPkg.addCRPkg(crSubPkg);
                }
                
                PackageSecurity oCurrentPackageSecurity;
                Iterator packageSecurityIter = oPkgBaselineUser.getPackageSecuritys(); 
                while(packageSecurityIter.hasNext()){
                    oCurrentPackageSecurity = null;
                    oCurrentPackageSecurity = (PackageSecurity)packageSecurityIter.next();
                    CRPackageSecurity crChildPackageSecurity = new CRPackageSecurity();
                    crChildPackageSecurity.setModEnumFlag(iBaselineIndex);
                    Group oChildGroup = new Group();
                    oChildGroup = null;
                   Iterator oAttributeGroupItr2 = oCurrentPackageSecurity.getGroup();  
                   while(oAttributeGroupItr2.hasNext()){                        
                     CRGroup crGroup = new CRGroup();
                     // Groups get the mapped PARENT_ flag, and populateCRGroupForDeleteORInsert
                     // copies it to their fields unchanged.
                     crGroup.setModEnumFlag(iBaselineIndex);
                     populateCRGroupForDeleteORInsert(crGroup,(Group)oAttributeGroupItr2.next());
                     crChildPackageSecurity.addGroup(crGroup);
                    }                    
                    crPkg.addCRPackageSecuritys(crChildPackageSecurity);
                }
                           
                Document oCurrentDoc;
                Iterator docIter = oPkgBaselineUser.getDocs();
                while(docIter.hasNext()){
                    oCurrentDoc = null;
                    oCurrentDoc = (Document)docIter.next();
                    CRDocument crDoc = new CRDocument();
                    crDoc.setModEnumFlag(iBaselineIndex);                    
                    // A failure inside a child document raises that document's
                    // BaselineCompareError. The catch below then rewraps it with this package's
                    // name.
                    populateCRDocForDeleteOrInsert(crDoc,oCurrentDoc);
                    crPkg.addCRDoc(crDoc);
                }
                
                View oCurrentView;            
                Iterator viewIter = oPkgBaselineUser.getViews();
                while(viewIter.hasNext()){
                    oCurrentView = null;
                    oCurrentView = (View)viewIter.next();
                    CRView crView = new CRView();
                    crView.setModEnumFlag(iBaselineIndex); 
                    populateCRViewForDeleteOrInsert(crView,oCurrentView);
                    crPkg.addCRView(crView);                                    
                }
                
                Requirement oCurrentReq;            
                Iterator reqIter = oPkgBaselineUser.getReqs();
                while(reqIter.hasNext()){
                    oCurrentReq = null;
                    oCurrentReq = (Requirement)reqIter.next();
                    CRRequirement crReq = new CRRequirement();
                    crReq.setModEnumFlag(iBaselineIndex);
                    // The 3 marks the requirements as belonging to a package, matching the value
                    // used in comparePkg.
                    m_oReqsComparator.populateCRReqForDeleteOrInsert(crReq, oCurrentReq,3);
                    
                    crPkg.addCRReq(crReq);                                    
                }
                
                
                
            }catch(Exception ce){                      												    
                if (logger.isLoggable(Level.INFO))    {
                    logger.info(" Exception occurred while populating the compare "
                        + "result for deleted Pkg" + ce);
                }

                //get a resource bundle handle
                BaselineResourceLoader.getResourceBundle();
    
                    //now get the error message corresponding to the key   
                    String sMsgName =
                        BaselineResourceLoader.getString("Error_Compare_Del_Pkg");
    
                    //create the string
                    Object[] objTemp = new Object[1];
                    objTemp[0]= oPkgBaselineUser.getName();
                   
                    String sFormattedMsg = MessageFormat.format(sMsgName,objTemp);
    
                    //and throw the exception
                    BaselineCompareError bce=new BaselineCompareError(sFormattedMsg);
                    bce.setException(ce);
                    throw bce;
          		}												    													
        
        return;
    }
    
    /**
     * Compares two Packages of the Baselines and returns an CRRqPackage object 
     * containing the differences between them. 
     * @param oBaseline1Pkg This is the base baseline Package that will be used 
     * for comparison 
     * @param oBaseline2Pkg This is the compare baseline package that will be used 
     * for comparison
     * @return This method returns an CRRqPackage object which contains the 
     * comparison result for the two packages 
     */
    private CRRqPackage comparePkg(RqPackage oBaseline1Pkg, RqPackage oBaseline2Pkg) {
        // The result takes its GUID and ID from baseline 1. Child comparisons append into this
        // same object through the bInPackage=true container calls.
        CRRqPackage oPkgCompareResult = new CRRqPackage();
        boolean bIsModified = false,
                bCumulativePkgReqLevelChange = false;


        try{
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(384);
                m_sbDebugString.append("Start Method: ");
                m_sbDebugString.append(" comparePkgs() method");
                m_sbDebugString.append(" Pkg 1 GUID and Name Are ");
                m_sbDebugString.append(oBaseline1Pkg.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oBaseline1Pkg.getName());
                m_sbDebugString.append(" Pkg 2 GUID and Name Are ");
                m_sbDebugString.append(oBaseline2Pkg.getGUID());
                m_sbDebugString.append(" And ");
                m_sbDebugString.append(oBaseline2Pkg.getName());
                logger.info(m_sbDebugString.toString());
            }
            //Populate the compare result with GUID
            oPkgCompareResult.setGUID(oBaseline1Pkg.getGUID());

            // and the ID
            oPkgCompareResult.setID(oBaseline1Pkg.getID());

            //SECTION: Pkg MetaData Comparison
            //Compare each attribute of the Pkg MetaData for the two Pkg Objects
            

            //compare PkgName! .equals() does string compare, == does object compare
            if(oBaseline1Pkg.getName().equals(oBaseline2Pkg.getName()) != true)
            {
                //yes both are not same proceed!
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Pkg name modified");
                }

                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Pkg.getName());
                swTemp.setNewText(oBaseline2Pkg.getName());
                swTemp.setModFlag(true);
                oPkgCompareResult.setName(swTemp);
                //Package's MetaData has changed!
                bCumulativePkgReqLevelChange = true;
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Pkg.getName());
                swTemp.setModFlag(false);
                oPkgCompareResult.setName(swTemp);
            }  

            // equals is called on the baseline-1 description and parent ID, so a null value on
            // that side throws and is wrapped by the catch below.
            if(oBaseline1Pkg.getDesc().equals(oBaseline2Pkg.getDesc()) != true)
            {
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Pkg Description modified");
                }

                bCumulativePkgReqLevelChange = true;
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Pkg.getDesc());
                swTemp.setNewText(oBaseline2Pkg.getDesc());
                swTemp.setModFlag(true);
                oPkgCompareResult.setDesc(swTemp);
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Pkg.getDesc());
                oPkgCompareResult.setDesc(swTemp);
            }
            if(oBaseline1Pkg.getParentPkgID().equals(oBaseline2Pkg.getParentPkgID()) != true)
            {
                if (logger.isLoggable(Level.INFO))    {
                    logger.info("Pkg parent ID modified");
                }

                bCumulativePkgReqLevelChange = true;
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Pkg.getParentPkgID());
                swTemp.setNewText(oBaseline2Pkg.getParentPkgID());
                swTemp.setModFlag(true);
                oPkgCompareResult.setParentPkgID(swTemp);
            }else{
                //even if not modified add the old text!
                StringWithModFlag swTemp = new StringWithModFlag();
                swTemp.setOldText(oBaseline1Pkg.getParentPkgID());
                oPkgCompareResult.setParentPkgID(swTemp);                
            } 

                             
            /* END SECTION: Pkg MetaData Comparison */

            //We need to compare the requirements of this package
            boolean bCumulativePkgReqChanges = 
                    m_oReqsComparator.compareReqs(oBaseline1Pkg.getReqsList() , 
                                                        oBaseline2Pkg.getReqsList(),                                                      
                                                        oPkgCompareResult,3 );    
            
            if(bCumulativePkgReqLevelChange == true || bCumulativePkgReqChanges == true)
                bIsModified = true;
            
            //NOW LETS COMPARE CHILD PACKAGES
            boolean bPackagesModified = this.comparePkgContainers(oBaseline1Pkg.getPkgsList(),
                oBaseline2Pkg.getPkgsList(),true,oPkgCompareResult);    
            //if we actually had a modification then we only change it to modified!
            if(bIsModified == false && bPackagesModified == true)
                bIsModified = true;
            
            //NOW LETS COMPARE CHILD PKGSECURITYS
            boolean bPkgSecuritysModified = this.comparePackageSecurityContainers(oBaseline1Pkg.getPackageSecurityslist(),
                oBaseline2Pkg.getPackageSecurityslist(),true,oPkgCompareResult);    
            //if we actually had a modification then we only change it to modified!
            if(bIsModified == false && bPkgSecuritysModified == true)
                bIsModified = true;
            
            //NOW LETS COMPARE CHILD DOCUMENTS
            boolean bDocsModified = this.compareDocContainers(oBaseline1Pkg.getDocsList(),
                oBaseline2Pkg.getDocsList(),true,oPkgCompareResult);    
            //if we actually had a modification then we only change it to modified!
            if(bIsModified == false && bDocsModified == true)
                bIsModified = true;
            
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(32);
                m_sbDebugString.append(" IS Pkg MODIFIED:");
                m_sbDebugString.append(bIsModified);
                logger.info(m_sbDebugString.toString());
            }
            
            
            
            //NOW LETS COMPARE CHILD VIEWS
            boolean bViewsModified = this.compareViewContainers(oBaseline1Pkg.getViewsList(),
                oBaseline2Pkg.getViewsList(),true,oPkgCompareResult);    
            //if we actually had a modification then we only change it to modified!
            if(bIsModified == false && bViewsModified == true)
                bIsModified = true;
            
            if (logger.isLoggable(Level.INFO))    {
                m_sbDebugString = new StringBuffer(32);
                m_sbDebugString.append(" IS Pkg MODIFIED:");
                m_sbDebugString.append(bIsModified);
                logger.info(m_sbDebugString.toString());
            }
        }catch(Exception ce)
        {            
            if (logger.isLoggable(Level.INFO))    {
                logger.info(" Exception occurred while comparing the Pkg "
                    + "information of the baselines" + ce);
            }

            //get a resource bundle handle
            BaselineResourceLoader.getResourceBundle();

                //now get the error message corresponding to the key   
                String sMsgName =
                    BaselineResourceLoader.getString("Error_Compare_Pkg");

                //create the string
                Object[] objTemp = new Object[1];
                objTemp[0]= oBaseline1Pkg.getName();
               
                String sFormattedMsg = MessageFormat.format(sMsgName,objTemp);

                //and throw the exception
                BaselineCompareError bce=new BaselineCompareError(sFormattedMsg);
                bce.setException(ce);
                throw bce;
        }
        // Reached only without an exception. Any change in metadata, requirements or children
        // gives iNODE_MODIFIED (6).
        if(bIsModified == true)
            oPkgCompareResult.setModEnumFlag(BaselineComparator.iNODE_MODIFIED);

        return oPkgCompareResult;
    }

    
}

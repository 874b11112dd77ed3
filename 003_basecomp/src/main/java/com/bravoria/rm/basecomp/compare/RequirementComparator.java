package com.bravoria.rm.basecomp.compare;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.DiscGroup;
import com.bravoria.rm.basecomp.baseline.DiscReq;
import com.bravoria.rm.basecomp.baseline.DiscUser;
import com.bravoria.rm.basecomp.baseline.Discussion;
import com.bravoria.rm.basecomp.baseline.FieldValue;
import com.bravoria.rm.basecomp.baseline.ListValue;
import com.bravoria.rm.basecomp.baseline.Requirement;
import com.bravoria.rm.basecomp.baseline.TraceReq;
import com.bravoria.rm.basecomp.baseline.VersionInfo;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Compares two baselines list by list: requirements, their field values, list values, history,
 * traces and discussions. It records the outcome on CR result objects. The mod enum flag is set to
 * 1 for a changed child item, 2 for inserted, 3 for deleted and 6 for a changed requirement.
 * Children copied under an inserted or deleted parent get 4 or 5. The three constructor flags
 * decide whether history, traces and discussions take part at all.
 */
public class RequirementComparator
{
	public Logger logger = Logger.getLogger(RequirementComparator.class.getName());
	
	private boolean bHistoryCompare;
	
	private boolean bTracesCompare;
	
	private boolean bDiscsCompare;
	
	/**
	 * The three flags are fixed for the life of the comparator and apply to both the insert/delete
	 * path and the matched-requirement path.
	 */
	public  RequirementComparator(boolean bHistoryCompare, boolean bTracesCompare, boolean bDiscsCompare)
	{
		this.bHistoryCompare = bHistoryCompare;
		this.bTracesCompare = bTracesCompare;
		this.bDiscsCompare = bDiscsCompare;
	}
	
	/*Method for comparing the GUIDs of requirements of two baselines and then
	 *comparing the data of corresponding requirements. 
	 *Parameters to the method are :
	 *a2oBaseline1Reqs -> A List with the requirements of Baseline1 ProjectView/Package/FormalModule of the project.
	 *a2oBaseline2Reqs -> A List with the requirements of Baseline2 ProjectView/Package/FormalModule of the project.
	 *a2oContainer ->  An object of CRDocument, CRView or CRRqPackage receiving all the requirement comparison data.
	 *iTypeOfContainer -> An integer flag indicating the type of container. 1 ->Doc, 2 ->View, 3 ->CRRqPackage
	 */
	public boolean compareReqs(List a2oBaseline1Reqs, List a2oBaseline2Reqs, Object a2oContainer, int iTypeOfContainer)
	{
		Requirement a2oBaseline1Req, a2oBaseline2Req;
		
		//gets the Requirments of the baseline of a view or formal module or a package.
		Iterator a2oBaseline1ReqsIter = a2oBaseline1Reqs.iterator();
		CRRequirement a2oCRReq;
		
		//flag indicating if a requirement is modified
		boolean ReqModified = false;
		
		if (logger.isLoggable(Level.INFO))
		{	logger.info(" Number of Baseline1View Reqs are " + a2oBaseline1Reqs.size());	
			logger.info(" Number of Baseline2View Reqs are" + a2oBaseline2Reqs.size());
		}
		
		// The Baseline2 list is sorted in place, so the caller's list order changes.
		// Collections.binarySearch below needs this list sorted by the same compareTo order the
		// elements use to match. Baseline1 is never sorted, so the matched and deleted entries
		// reach the container in Baseline1's own order.
		Collections.sort(a2oBaseline2Reqs);
	
		// This holds one match marker per sorted Baseline2 position. 0 means unmatched, and a
		// match at position i stores i+1, so position 0 is still told apart (a match there stores
		// 1). The array is sized after the sort, which does not change the list size.
		int localBL2ReqRabIndex[] = new int[a2oBaseline2Reqs.size()];
		
		//walk through baseline1 requirements and compare them.
		while(a2oBaseline1ReqsIter.hasNext())
		{
			boolean bModified = false;

			a2oCRReq = new CRRequirement();
						
			//gets a requirement of baseline 1
			a2oBaseline1Req = (Requirement) a2oBaseline1ReqsIter.next();
		
			//Searches for the corresponding Baseline2 requirement 
			int index = Collections.binarySearch(a2oBaseline2Reqs,a2oBaseline1Req);
			
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("Index of Req2 is " + index);				
			}
						
			// Collections.binarySearch returns -(insertion point)-1 when no element compares
			// equal, so any negative index means the GUID is missing from Baseline2.
			if (index >= 0)
			{
				//marks the baseline2 requirement as matched
				a2oBaseline2Req = (Requirement) a2oBaseline2Reqs.get(index);
				
				// This stores index+1 rather than index so a match at position 0 does not read as
				// unmatched. If two Baseline1 requirements compare equal to one Baseline2 entry,
				// both match it. If Baseline2 holds equal entries, binarySearch picks only one,
				// and the rest are reported as inserted.
				localBL2ReqRabIndex[index] = index+1;
								
				bModified = compareReq(a2oBaseline1Req, a2oBaseline2Req, a2oCRReq, iTypeOfContainer);
				
				addCRReqToContainer(a2oContainer, iTypeOfContainer, a2oCRReq);
				
			}
			else	//this requirement is deleted.
			{
				bModified = true;
				
				if (logger.isLoggable(Level.INFO))
				{	logger.info(" REQ DELETED: ");					
					logger.info(a2oBaseline1Req.getGUID());
					logger.info(a2oBaseline1Req.getRequirementPrefix());
				}
				
				//populates the output requirement with the deleted requirement.
				a2oCRReq.setModEnumFlag(3);
				populateCRReqForDeleteOrInsert(a2oCRReq, a2oBaseline1Req, iTypeOfContainer);
				
				//adds a CRReq to corresponding container.
				addCRReqToContainer(a2oContainer, iTypeOfContainer, a2oCRReq);
				
			}
			
			//sets whether the requirement is modified.
			if(!ReqModified && bModified)
				ReqModified = true;
		}
		
		int iBaseline2RecCount = a2oBaseline2Reqs.size();
		
		// This is the second pass. Only after every Baseline1 requirement has been searched are
		// the unmarked Baseline2 entries known to be insertions. They are added after all matches
		// and deletions, in sorted Baseline2 order.
		for(int i=0;i < iBaseline2RecCount;i++)
		{
			boolean bInsert = false;
			//a baseline2 requirement without a match is inserted
			if( ! (localBL2ReqRabIndex[i] > 0) )
			{
				bInsert = true;				
				a2oBaseline2Req =(Requirement) a2oBaseline2Reqs.get(i);
				
				//populates CRReq with inserted requirement.
				a2oCRReq = new CRRequirement();
				// The flag is set to 2 before populating, so the requirement's children are tagged
				// 4.
				a2oCRReq.setModEnumFlag(2);
				populateCRReqForDeleteOrInsert(a2oCRReq, a2oBaseline2Req, iTypeOfContainer);
				
				//adds a CRReq to corresponding container
				addCRReqToContainer(a2oContainer, iTypeOfContainer, a2oCRReq);
			}
			
			if(!ReqModified && bInsert)
				ReqModified = true;
		}
		
		return ReqModified;
		
	}
	
	//Adds a CRReq to corresponding container
	private void addCRReqToContainer(Object container, int iTypeOfContainer, CRRequirement a2oCRReq)
	{
		switch(iTypeOfContainer)
		{
		case 1:			//Doc
			((CRDocument)container).addReq(a2oCRReq);
			break;
		case 2:			//View
			((CRView)container).addReq(a2oCRReq);
			break;
		case 3:			//CRRqPackage
			((CRRqPackage)container).addCRReq(a2oCRReq);
		}
		
	}
	
	/*Method to populate the CRReq with data of an inserted or deleted requirement. 
	 * Paramerers to the method :
	 * a2oResReq-> Resulting requirement.
	 * a2oBaseReq-> Requirement of the baseline
	 * - iReqTypeArr represents the type of structures(or the container name) in which requirements are 
	 * - stored (1 -> Doc, 2 -> View, 3 -> CRRqPackage).
	 * */
	public void populateCRReqForDeleteOrInsert(CRRequirement a2oResReq, Requirement a2oBaseReq, int iReqTypeArr )
	{
		int iModFlag = 0;
		
		if (logger.isLoggable(Level.INFO))
		{	logger.info("Start Method: ");
			logger.info(" populateCRReqForDeleteOrInsert() method");
			logger.info(" Req GUID and Prefix Are ");					
			logger.info(a2oBaseReq.getGUID());
			logger.info(" And ");
			logger.info(a2oBaseReq.getRequirementPrefix());
			
		}
		
		try{
		
			//populates deleted flag with an object of type StringWithModFlag
			//taken only the value of deleted flag from the baseline requirement.
			StringWithModFlag a2oModFlag = new StringWithModFlag();
				
			if(a2oBaseReq.getDeleted())
				a2oModFlag.setOldText("1");		//requirement is deleted
			else
				a2oModFlag.setOldText("0");		//requirement is not deleted
				
			a2oResReq.setDeleted(a2oModFlag);
				
			
			// 3 and 5 both map to 5, and 2 and 4 both map to 4, so repopulating an already derived
			// flag keeps it stable.
			if(a2oResReq.getModEnumFlag() == 3 || a2oResReq.getModEnumFlag() == 5 )
				iModFlag = 5;
			
			if(a2oResReq.getModEnumFlag() == 2 || a2oResReq.getModEnumFlag() == 4)
				iModFlag = 4;
				
			//Last Child tag
			StringWithModFlag a2oLastChildTagWithFlag = new StringWithModFlag();
			a2oLastChildTagWithFlag.setOldText(a2oBaseReq.getLastChildTag());
			a2oLastChildTagWithFlag.setModEnumFlag(iModFlag);
			a2oResReq.setLastChildTag(a2oLastChildTagWithFlag);
			
			//Long Tag Number
			StringWithModFlag a2oLongTagNumberWithFlag = new StringWithModFlag();
			a2oLongTagNumberWithFlag.setOldText(a2oBaseReq.getLongTagNumber());
			a2oLongTagNumberWithFlag.setModEnumFlag(iModFlag);
			a2oResReq.setLongTagNumber(a2oLongTagNumberWithFlag);
			
			
			// Requirements inside a package container (type 3) get no package GUID entry.
			// compareReq skips the same field for type 3.
			if(iReqTypeArr != 3 )
			{
				//Package GUID
				StringWithModFlag a2oPackageGUIDWithFlag = new StringWithModFlag();
				
				a2oPackageGUIDWithFlag.setOldText(a2oBaseReq.getPackageGUID());
				a2oPackageGUIDWithFlag.setModEnumFlag(iModFlag);
				a2oResReq.setPackageGUID(a2oPackageGUIDWithFlag);
			}
			
			//Requirement Name
			StringWithModFlag a2oReqNameWithFlag = new StringWithModFlag();
			a2oReqNameWithFlag.setOldText(a2oBaseReq.getRequirementName());
			a2oReqNameWithFlag.setModEnumFlag(iModFlag);
			a2oResReq.setRequirementName(a2oReqNameWithFlag);
			
			//Requirement Prefix
			StringWithModFlag a2oReqPrefixWithFlag = new StringWithModFlag();
			a2oReqPrefixWithFlag.setOldText(a2oBaseReq.getRequirementPrefix());
			a2oReqPrefixWithFlag.setModEnumFlag(iModFlag);
			a2oResReq.setRequirementPrefix(a2oReqPrefixWithFlag);
			
			//Requirement Text
			StringWithModFlag a2oReqTextWithFlag = new StringWithModFlag();
			a2oReqTextWithFlag.setOldText(a2oBaseReq.getRequirementText());
			a2oReqTextWithFlag.setModEnumFlag(iModFlag);
			a2oResReq.setRequirementText(a2oReqTextWithFlag);
			
			
			//Requirement type
			a2oResReq.setRequirementTypeID(a2oBaseReq.getRequirementTypeID());
			
			
			//Requirement Tag
			StringWithModFlag a2oReqTagWithFlag = new StringWithModFlag();
			a2oReqTagWithFlag.setOldText(a2oBaseReq.getTag());
			a2oReqTagWithFlag.setModEnumFlag(iModFlag);
			a2oResReq.setTag(a2oReqTagWithFlag);
			
			//gets iterators of baseline requirement fields
			Iterator a2oReqFields = a2oBaseReq.getFieldValuesIterator();
			
			if (logger.isLoggable(Level.INFO))
			{	logger.info(" Number of Req Field Values are " + a2oBaseReq.getFieldValues().size());
				
			}
			
			while(a2oReqFields.hasNext())
			{
				CRFieldValue a2oCRFieldvalue = new CRFieldValue();
				FieldValue a2oBaseReqReqVal = (FieldValue) a2oReqFields.next();
				
				//flag to indicate the field is deleted or inserted
				a2oCRFieldvalue.setModEnumFlag(iModFlag);
				populateCRFieldValueForDeleteORInsert(a2oCRFieldvalue, a2oBaseReqReqVal);
						
				//CRFieldValue are added to CR requirement
				a2oResReq.addFieldValue(a2oCRFieldvalue);
					
			}
			
			//gets iterators of baseline requirement List Values
			Iterator a2oReqListVals = a2oBaseReq.getListValuesIterator();
			if (logger.isLoggable(Level.INFO))
			{	logger.info(" Number of Req List Values are " + a2oBaseReq.getListValues().size());
				
			}
			
			while(a2oReqListVals.hasNext())
			{
				CRListValue a2oCRListvalue = new CRListValue();
				
				
				a2oCRListvalue.setModEnumFlag(iModFlag);
				//flag to indicate the value is deleted or inserted
				ListValue a2oBaseReqReqVal = (ListValue) a2oReqListVals.next();
				
				populateCRListValueForDeleteORInsert(a2oCRListvalue, a2oBaseReqReqVal);
					
				//CRListValues are added to CR requirement
				a2oResReq.addListValue(a2oCRListvalue);
			}
			
			// History, traces and discussions are copied only when their constructor flag is set,
			// matching what compareReq compares.
			if(bHistoryCompare)
			{
				//gets iterators of Version Info from requirement
				Iterator a2oBaseReqHis = a2oBaseReq.getHistory().iterator();
				if (logger.isLoggable(Level.INFO))
				{	logger.info(" Number of Req history entries are " + a2oBaseReq.getHistory().size());
					
				}
				
				while(a2oBaseReqHis.hasNext())
				{
					CRVersionInfo a2oCRVerionInfo = populateCRVersionInfo((VersionInfo)a2oBaseReqHis.next()); 
					
					//flag to indicate the entry is deleted or inserted
					a2oCRVerionInfo.setModEnumFlag(iModFlag);
					
					a2oResReq.addToHistory(a2oCRVerionInfo);
										
				}
			}
			
			if(bTracesCompare)
			{
				//gets iterators of trace froms
				Iterator a2oReqTraceFroms = a2oBaseReq.getTraceFrom().iterator();
				if (logger.isLoggable(Level.INFO))
				{	logger.info(" Number of Req a_oReqTraceFroms entries are " + a2oBaseReq.getTraceFrom().size());
					
				}
				
				while(a2oReqTraceFroms.hasNext())
				{
					CRTraceReq a2oCRTraceReqFrom = new CRTraceReq();
					TraceReq a2oBaseReqHistory = (TraceReq)a2oReqTraceFroms.next();
					
					
					//flag to indicate the trace is deleted or inserted
					a2oCRTraceReqFrom.setModEnumFlag(iModFlag);
					
					populateCRTraceReqForDeleteORInsert(a2oCRTraceReqFrom, a2oBaseReqHistory);				
										
					a2oResReq.addTraceFrom(a2oCRTraceReqFrom);
				
				}
			}
			
			if(bTracesCompare)
			{
				//gets iterators of trace tos
				Iterator a2oReqTraceTos = a2oBaseReq.getTraceTo().iterator();
				if (logger.isLoggable(Level.INFO))
				{	logger.info(" Number of Req a_oReqTraceTos entries are " + a2oBaseReq.getTraceTo().size());
					
				}
				
				while(a2oReqTraceTos.hasNext())
				{
					CRTraceReq a2oCRTraceReqTo = new CRTraceReq();
					TraceReq a2oBaseReqHistory = (TraceReq)a2oReqTraceTos.next();
										
					//flag to indicate the trace is deleted or inserted
					a2oCRTraceReqTo.setModEnumFlag(iModFlag);
					
					populateCRTraceReqForDeleteORInsert(a2oCRTraceReqTo, a2oBaseReqHistory);				
					
					a2oResReq.addTraceTo(a2oCRTraceReqTo);
				
				}
			}
			
			if(bDiscsCompare)
			{
				//gets the discussions related to the baseline requirement
				Iterator a2oReqDiscs = a2oBaseReq.getDiscussions().iterator();
				if (logger.isLoggable(Level.INFO))
				{	logger.info(" Number of Req Discussions for the req are " + a2oBaseReq.getDiscussions().size());
					
				}
				
				while(a2oReqDiscs.hasNext())
				{
					CRDiscussion a2oCRDiscussion = new CRDiscussion();
					
					Discussion a2oReqDiscs1 = (Discussion)a2oReqDiscs.next();
					
					a2oCRDiscussion.setModEnumFlag(iModFlag);
					
					// The parent requirement is passed so the discussion is attached to it with
					// addDiscussion. populateCRDiscForDeleteORInsert derives its child flag from
					// the requirement's own 2 or 3, not from this argument.
					populateCRDiscForDeleteORInsert(a2oReqDiscs1, a2oResReq, a2oCRDiscussion, false, iModFlag, null, false);
					
				}
			}
					
		}
		catch(Exception oExeption)
        {    
        	if (logger.isLoggable(Level.INFO))
        	{	logger.info(" Exception occurred while generating the compare result of a deleted requirement" + oExeption);
        		
        	}
			
        	// The bundle is requested before getString reads a key from it.
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Del_Req");
            Object[] params = { a2oBaseReq.getRequirementPrefix() };
            MessageFormat formatter = new MessageFormat(errMsg);
            errMsg = formatter.format(params); 
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
        }

	}
	
	/*
	 * Method for comparing 2 requirements and populating a_oCRReq with the differences.
	 * */
	private boolean compareReq(Requirement a_oBaseline1Req,Requirement a_oBaseline2Req, CRRequirement a_oCRReq, int iTypeOfContainer)
	{
		boolean ReqModified = false;
		boolean bHistoryModified = false;
		boolean bTracesModified=false, bTraceTosModified=false;
		boolean bUserAttrModified=false, bCustomAttrModified=false;
		boolean bDiscsModified  = false;
		if(logger.isLoggable(Level.INFO))
		{ 
			logger.info("Start Method: ");
			logger.info(" compareReqs() method");
			logger.info(" Req 1 GUID and Prefix Are ");				
			logger.info(a_oBaseline1Req.getGUID());
			logger.info(" And ");
			logger.info(a_oBaseline1Req.getRequirementPrefix());
			logger.info(" Req 2 GUID and Prefix Are ");				
			logger.info(a_oBaseline2Req.getGUID());
			logger.info(" And ");
			logger.info(a_oBaseline2Req.getRequirementPrefix());
			
		}
					
		try{
			
			//comparing Deleted flag in requirement
			if(a_oBaseline1Req.getDeleted()!=a_oBaseline2Req.getDeleted())
			{
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Deleted flag of requirement is modified");
					
				}
				ReqModified = true;
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				
				//flag of the baseline 1 requirement
				if(a_oBaseline1Req.getDeleted()==true)
					a_oReqModFlag.setOldText("1");
				else
					a_oReqModFlag.setOldText("0");
					
				//flag of the baseline 2 requirement
				if(a_oBaseline2Req.getDeleted()==true)
					a_oReqModFlag.setNewText("1");
				else
					a_oReqModFlag.setNewText("0");
				
				a_oReqModFlag.setModFlag(true);
				
				a_oCRReq.setDeleted(a_oReqModFlag);
				
			}else
			{	//flag is not modified
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				if(a_oBaseline1Req.getDeleted())
					a_oReqModFlag.setOldText("1");
				else
					a_oReqModFlag.setOldText("0");
				
				a_oCRReq.setDeleted(a_oReqModFlag);
			}
			
						
			//comparing Last Child Tag flag in requirement
			if(a_oBaseline1Req.getLastChildTag().equals(a_oBaseline2Req.getLastChildTag())!= true)
			{
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Last Child Tag of requirement is modified");
					
				}
				ReqModified = true;
				
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				
				//Baseline1 Last Child Tag
				a_oReqModFlag.setOldText(a_oBaseline1Req.getLastChildTag());
				//Baseline2 Last Child Tag
				a_oReqModFlag.setNewText(a_oBaseline2Req.getLastChildTag());
				
				a_oReqModFlag.setModFlag(true);
				
				a_oCRReq.setLastChildTag(a_oReqModFlag);
				
				
			}else
			{
				//tag is not modified
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				a_oReqModFlag.setOldText(a_oBaseline1Req.getLastChildTag());
				a_oCRReq.setLastChildTag(a_oReqModFlag);
			}
			
			//comparing Long Tag Number flag in requirement
			if(a_oBaseline1Req.getLongTagNumber().equals(a_oBaseline2Req.getLongTagNumber())!= true)
			{
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Long Tag Nuber of requirement is modified");
					
				}
				ReqModified = true;
				
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				
				//Baseline1 Long TagNumber
				a_oReqModFlag.setOldText(a_oBaseline1Req.getLongTagNumber());
				//Baseline2 Long TagNumber
				a_oReqModFlag.setNewText(a_oBaseline2Req.getLongTagNumber());
				
				a_oReqModFlag.setModFlag(true);
				
				a_oCRReq.setLongTagNumber(a_oReqModFlag);
			}
			else
			{
				//long tag number is not modified
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				a_oReqModFlag.setOldText(a_oBaseline1Req.getLongTagNumber());
				
				a_oCRReq.setLongTagNumber(a_oReqModFlag);
			}
				
			
			if(iTypeOfContainer!=3)
			{
			//comparing GUID of PACKAGE GUID/FORMAL MODULE GUID of the containers not of type requirement package.
				if(a_oBaseline1Req.getPackageGUID()!=null || a_oBaseline2Req.getPackageGUID()!=null)
				{
					if(a_oBaseline1Req.getPackageGUID()==null || a_oBaseline1Req.getPackageGUID().equals(a_oBaseline2Req.getPackageGUID())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Package GUID of requirement is modified");
							
						}
						ReqModified = true;
						
						StringWithModFlag a_oReqModFlag = new StringWithModFlag();
						
						//Baseline1 package GUID
						a_oReqModFlag.setOldText(a_oBaseline1Req.getPackageGUID());
						//Baseline2 package GUID
						a_oReqModFlag.setNewText(a_oBaseline2Req.getPackageGUID());
						
						a_oReqModFlag.setModFlag(true);
						
						a_oCRReq.setPackageGUID(a_oReqModFlag);
					}else
					{
						//package guid is not modified
						StringWithModFlag a_oReqModFlag = new StringWithModFlag();
						a_oReqModFlag.setOldText(a_oBaseline1Req.getPackageGUID());
						
						a_oCRReq.setPackageGUID(a_oReqModFlag);
					}
				}
			}
			
			
			//comparing  name of requirement
			if(a_oBaseline1Req.getRequirementName().equals(a_oBaseline2Req.getRequirementName())!= true)
			{
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Name of requirement is modified");
					
				}
				ReqModified = true;
				
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				
				//Baseline1 Requirement Name
				a_oReqModFlag.setOldText(a_oBaseline1Req.getRequirementName());
				//Baseline2 Requirement Name
				a_oReqModFlag.setNewText(a_oBaseline2Req.getRequirementName());
				
				a_oReqModFlag.setModFlag(true);
				
				a_oCRReq.setRequirementName(a_oReqModFlag);
			}
			else
			{
				//Requirement name is not modified
				StringWithModFlag a_oReqModFlag = new StringWithModFlag();
				a_oReqModFlag.setOldText(a_oBaseline1Req.getRequirementName());
				
				a_oCRReq.setRequirementName(a_oReqModFlag);
			}
			
			
			//requirement prefix is not flagged as modified.
			StringWithModFlag a_oReqModFlag = new StringWithModFlag();				
			
			//old text holds the Baseline2 prefix, new text the Baseline1 prefix
			a_oReqModFlag.setOldText(a_oBaseline2Req.getRequirementPrefix());				
			a_oReqModFlag.setNewText(a_oBaseline1Req.getRequirementPrefix());				
			a_oCRReq.setRequirementPrefix(a_oReqModFlag);
			
			
			//comparing  text of requirement
			if(a_oBaseline1Req.getRequirementText().equals(a_oBaseline2Req.getRequirementText())!= true)
			{
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Text of requirement is modified");
					
				}
				ReqModified = true;
				
				StringWithModFlag a_oReqModFlag1 = new StringWithModFlag();
				
				//Baseline1 Requirement Text
				a_oReqModFlag1.setOldText(a_oBaseline1Req.getRequirementText());
				//Baseline2 Requirement Text
				a_oReqModFlag1.setNewText(a_oBaseline2Req.getRequirementText());
				
				a_oReqModFlag1.setModFlag(true);
				
				a_oCRReq.setRequirementText(a_oReqModFlag1);
			}
			else
			{
				//Requirement Text is not modified
				StringWithModFlag a_oReqModFlag1 = new StringWithModFlag();
				a_oReqModFlag1.setOldText(a_oBaseline1Req.getRequirementText());
				
				a_oCRReq.setRequirementText(a_oReqModFlag1);
			}
			
		
			//Type Id of requirement is taken from Baseline1 without comparing.
			a_oCRReq.setRequirementTypeID(a_oBaseline1Req.getRequirementTypeID());
		
			
			if(a_oBaseline1Req.getTag().equals(a_oBaseline2Req.getTag())!= true)
			{
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Tag of requirement is modified");
					
				}
				ReqModified = true;
				
				StringWithModFlag a_oReqModFlag1 = new StringWithModFlag();
				
				//Baseline1 Requirement Tag
				a_oReqModFlag1.setOldText(a_oBaseline1Req.getTag());
				//Baseline2 Requirement Tag
				a_oReqModFlag1.setNewText(a_oBaseline2Req.getTag());
				
				a_oReqModFlag1.setModFlag(true);
				
				a_oCRReq.setTag(a_oReqModFlag1);
				
			}
			else
			{
				//Requirement tag is not modified
				StringWithModFlag a_oReqModFlag1 = new StringWithModFlag();
				a_oReqModFlag1.setOldText(a_oBaseline1Req.getTag());
				
				a_oCRReq.setTag(a_oReqModFlag1);
				
			}
			
			// A change in field values alone is enough to report the requirement as modified and
			// to set its user-attribute marker.
			bUserAttrModified = compareFieldValues(a_oBaseline1Req, a_oBaseline2Req, a_oCRReq);
			
			if (!ReqModified && bUserAttrModified)
			{
				ReqModified = true;
				a_oCRReq.setUserAttrsModified();
			}
						
			if (bUserAttrModified)
				a_oCRReq.setUserAttrsModified();
			
			// List value changes set the same user-attribute marker as field values, so the two
			// cannot be told apart from that marker.
			bCustomAttrModified = compareListValues(a_oBaseline1Req,a_oBaseline2Req, a_oCRReq);
				
			if (!ReqModified && bCustomAttrModified)
				ReqModified = true;
			
			if (bCustomAttrModified)
				a_oCRReq.setUserAttrsModified();
					
			// When history comparison is off, bHistoryModified stays false and the result history
			// list stays empty.
			if(bHistoryCompare)
				bHistoryModified = compareVersionInfo(a_oBaseline1Req.getHistory(), a_oBaseline2Req.getHistory(), a_oCRReq.getHistory());
			
			if (!ReqModified && bHistoryModified)
			{
				ReqModified = true;
				a_oCRReq.setHistoryModified();
			}
			
			if (bHistoryModified)
				a_oCRReq.setHistoryModified();
			
			
			// Compare Trace Froms
			if(bTracesCompare)
				bTracesModified = compareTraceReqs(a_oBaseline1Req, a_oBaseline2Req, a_oCRReq, false);
			
			if (!ReqModified && bTracesModified)
			{
				ReqModified = true;
				a_oCRReq.setTracesModified();
			}
			
			if (bTracesModified)
				a_oCRReq.setTracesModified();
			
			// Compare Trace To
			if(bTracesCompare)
				bTraceTosModified = compareTraceReqs(a_oBaseline1Req, a_oBaseline2Req, a_oCRReq, true);
			
			if (!ReqModified && bTraceTosModified)
			{
				ReqModified = true;
				a_oCRReq.setTracesModified();
			}
			
			if (bTraceTosModified)
				a_oCRReq.setTracesModified();
			
			// Requirement-level discussions pass no parent discussion, no project, and false for
			// both reply and project.
			if(bDiscsCompare)
				bDiscsModified = compareDiscs(a_oBaseline1Req.getDiscussions(), a_oBaseline2Req.getDiscussions(), a_oCRReq, null, false, null, false);
			
			if (!ReqModified && bDiscsModified)
			{
				ReqModified = true;
				a_oCRReq.setDiscsModified();
			}
			
			if (bDiscsModified)
				a_oCRReq.setDiscsModified();
				
			if(logger.isLoggable(Level.INFO))
			{	logger.info(" IS REQ MODIFIED:" + ReqModified);
				
			}
		}
		catch(Exception oExeption)
        {    if (logger.isLoggable(Level.INFO))
        	{	logger.info(" Exception occurred while comparing the requirements" + oExeption);
        		
        	}
			
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Reqs");
            Object[] params = {a_oBaseline1Req.getRequirementPrefix(),
            					a_oBaseline2Req.getRequirementPrefix()
            				  };
            MessageFormat formatter = new MessageFormat(errMsg);
            errMsg = formatter.format(params);
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
        }
		
		// This is reached only if no exception was thrown above. A requirement that is unchanged
		// keeps whatever flag the caller gave it.
		if (ReqModified)
			a_oCRReq.setModEnumFlag(6);
		
		return ReqModified;
	}
	

	/*Method for comparing the Field values for the corresponding requirements present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1Req -> Requirement in Baseline1
	 * a_oBaseline2Req -> Requirement in Baseline2
	 * a_oCRReq -> CRReq with all the req data including field Values comparison data.
	 * */
	private boolean compareFieldValues(Requirement a_oBaseline1Req, Requirement a_oBaseline2Req, CRRequirement a_oCRReq)
	{
		//flag to indicate whether any FieldValue is modified.
		boolean bValModified = false;
		
		if(logger.isLoggable(Level.INFO))
		{	logger.info("Start Method: ");
			logger.info(" compareFieldValues() method");
			
		}
		
		try{
		
			//gets iterators of Baseline1 requirement fields
			Iterator a_oBaseline1ReqFields = a_oBaseline1Req.getFieldValuesIterator();
		
			List a_oBaseline2FieldValues = a_oBaseline2Req.getFieldValues();
			// This sorts the list returned by getFieldValues in place. The code does not show
			// whether that list is the requirement's own, so its order may change.
			Collections.sort(a_oBaseline2FieldValues);
		
			int localBL2FieldValueIndex[] = new int[a_oBaseline2FieldValues.size()];
			
			if(logger.isLoggable(Level.INFO))
			{	logger.info(" Number of Baseline1Doc Req Field Values are " + a_oBaseline1Req.getFieldValues().size());
				logger.info(" Number of Baseline2Doc Req Field Values are" + a_oBaseline2Req.getFieldValues().size());
				
			}
			
			while(a_oBaseline1ReqFields.hasNext())
			{
				//flag to indicate the field is modified or deleted.
				boolean bModified = false;
				
				//a_oBaseline1ReqReqVal gets the field value from the Doc
				FieldValue a_oBaseline1ReqReqVal = (FieldValue) a_oBaseline1ReqFields.next();
				
				//Searches for the corresponding record 
				int index = Collections.binarySearch(a_oBaseline2FieldValues,a_oBaseline1ReqReqVal);
				
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Index of FieldValue2 is " + index);
					
				}
				
				CRFieldValue a_oCRFieldvalue = null;
				
				//A corresponding record is found at index 'index'.
				if(index>=0)
				{
					FieldValue a_oBaseline2ReqReqVal = (FieldValue)a_oBaseline2FieldValues.get(index);
					
					localBL2FieldValueIndex[index]=index+1;
					
					if(logger.isLoggable(Level.INFO))
					{	logger.info(" Baseline1Doc Req Field Value GUID and Label Are ");					
						logger.info(a_oBaseline1ReqReqVal.getGUID());
						logger.info(" And ");
						logger.info(a_oBaseline1ReqReqVal.getLabel());
						logger.info(" Baseline1Doc Req Field Value GUID and Label Are ");					
						logger.info(a_oBaseline2ReqReqVal.getGUID());
						logger.info(" And ");
						logger.info(a_oBaseline2ReqReqVal.getLabel());
						
						
					}
												
					a_oCRFieldvalue = new CRFieldValue();
					
					a_oCRFieldvalue.setGUID(a_oBaseline1ReqReqVal.getGUID());
					
					StringWithModFlag a_oModFlag = new StringWithModFlag();
					//populates CRFieldValue label with Baseline2 label.
					a_oModFlag.setOldText(a_oBaseline2ReqReqVal.getLabel());
					
					a_oCRFieldvalue.setLabel(a_oModFlag);
					
					//compares the text values
					if(a_oBaseline1ReqReqVal.getText().equals(a_oBaseline2ReqReqVal.getText())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Field Text is modified");
							
						}
						a_oModFlag = new StringWithModFlag();
												
						a_oModFlag.setOldText(a_oBaseline1ReqReqVal.getText());
						a_oModFlag.setNewText(a_oBaseline2ReqReqVal.getText());
						a_oModFlag.setModFlag(true);
						
						a_oCRFieldvalue.setText(a_oModFlag);
						
						bModified = true;
					}else
					{
						//no change in value
						a_oModFlag = new StringWithModFlag();					
						a_oModFlag.setOldText(a_oBaseline1ReqReqVal.getText());					
						a_oCRFieldvalue.setText(a_oModFlag);
						
					}
					
					// Flag 1 marks a changed field value; an unchanged value keeps the default
					// flag.
					if(bModified)
						a_oCRFieldvalue.setModEnumFlag(1);
				}else
				{	//This value is deleted. copy it to the result container.
					//Also, mark this value as deleted
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" FIELD VALUE DELETED: ");
						logger.info(" Its GUID is ");						
						logger.info(a_oBaseline1ReqReqVal.getGUID());					
						logger.info(" And its Label is ");
						logger.info(a_oBaseline1ReqReqVal.getLabel());
						
					}
					bModified = true;
											
					
					a_oCRFieldvalue = new CRFieldValue();
					//flag to indicate the field is deleted
					a_oCRFieldvalue.setModEnumFlag(3);
					populateCRFieldValueForDeleteORInsert(a_oCRFieldvalue, a_oBaseline1ReqReqVal);
				}			
			
				if(logger.isLoggable(Level.INFO))
				{	logger.info(" IS FIELDVALUE MODIFIED:" + bModified);
					
				}
				
				if(!bValModified && bModified)
					bValModified = true;
				
				//add the CRFieldValue to CR requirement				
				a_oCRReq.addFieldValue(a_oCRFieldvalue);					
			}
			
			int iBaseline2ReqFieldCount = a_oBaseline2FieldValues.size();
			//now, see for inserted records.
			for(int i=0;i < iBaseline2ReqFieldCount;i++)
			{
				boolean bInsert = false;
				//if a FieldValue is inserted
				if( ! (localBL2FieldValueIndex[i] > 0) )
				{
					bInsert = true;				
					
					FieldValue a_oBaseline2Val =(FieldValue) a_oBaseline2FieldValues.get(i);	
					
					//populates CRFieldValue with inserted FieldValue.
					CRFieldValue a_oCRFieldId = new CRFieldValue();
					//flag to indicate that the value is inserted
					a_oCRFieldId.setModEnumFlag(2);
					populateCRFieldValueForDeleteORInsert(a_oCRFieldId, a_oBaseline2Val);
					
					//adds a CRFieldValue
					a_oCRReq.addFieldValue(a_oCRFieldId);
				}
				
				if(!bValModified && bInsert)
					bValModified = true;
			}
			if(logger.isLoggable(Level.INFO))
			{	logger.info(" IS FIELDVALUES MODIFIED:" + bValModified);
				
			}
				
		}
		catch(Exception oExeption)
        {    if (logger.isLoggable(Level.INFO))
        	{	logger.info(" Exception occurred while comparing the FieldValues" + oExeption);
        		
        	}
			
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Req_Field_Vals");
            Object[] params = {a_oBaseline1Req.getRequirementPrefix()};
            MessageFormat formatter = new MessageFormat(errMsg);
            errMsg = formatter.format(params);
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
        }
		
		return bValModified;
	}
	

	/**
	 * Turns the entry's own flag into the child flag: 2 becomes 4, 3 becomes 5, and anything else
	 * passes through unchanged. Only the text carries it; the label is copied with no flag.
	 */
	private void populateCRFieldValueForDeleteORInsert(CRFieldValue a_oCRFieldvalue,FieldValue a_oBaseline1ReqReqVal)
	{
		int iModFlag=0;
		
		iModFlag = a_oCRFieldvalue.getModEnumFlag();
		
		if(a_oCRFieldvalue.getModEnumFlag()==2)
			iModFlag = 4;
		
		if(a_oCRFieldvalue.getModEnumFlag()==3)
			iModFlag = 5;
		
		a_oCRFieldvalue.setGUID(a_oBaseline1ReqReqVal.getGUID());
		
		StringWithModFlag a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1ReqReqVal.getLabel());
		
		a_oCRFieldvalue.setLabel(a_oModFlag);
		
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1ReqReqVal.getText());
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRFieldvalue.setText(a_oModFlag);
		
		
	}
	
	/* Method for comparing the ListValues for the corresponding requirements present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1Req -> Requirement in Baseline1
	 * a_oBaseline2Req -> Requirement in Baseline2
	 * a_oCRReq -> CRReq with all the req data including ListValues comparison data.
	 */
	private boolean compareListValues(Requirement a_oBaseline1Req, Requirement a_oBaseline2Req, CRRequirement a_oCRReq)
	{
		//flag to indicate whether list values are modified.
		boolean bValModified = false;
		
		
		if(logger.isLoggable(Level.INFO))
		{	logger.info("Start Method: ");
			logger.info(" compareListValues() method");
			
		}
		
		try{
		
			//gets iterators of Baseline1 requirement list values
			Iterator a_oBaseline1ReqLiValues = a_oBaseline1Req.getListValuesIterator();
		
			List a_oBaseline2ListValues = a_oBaseline2Req.getListValues();
			// This is an in-place sort of the list returned by getListValues; binarySearch depends
			// on it.
			Collections.sort(a_oBaseline2ListValues);
			
			int localBL2ListValueIndex[] = new int[a_oBaseline2ListValues.size()];
			
			if (logger.isLoggable(Level.INFO))
			{	logger.info(" Number of Baseline1Doc Req List Values are " + a_oBaseline1Req.getListValues().size());
				logger.info(" Number of Baseline2Doc Req List Values are" + a_oBaseline2Req.getListValues().size());
				
			}
			
			while(a_oBaseline1ReqLiValues.hasNext())
			{
				//flag to indicate the listvalue is modified or deleted.
				boolean bModified = false;
				
				//a_oBaseline1ReqListVal gets the list value from the Doc
				ListValue a_oBaseline1ReqListVal = (ListValue) a_oBaseline1ReqLiValues.next();
				
				//Searches for the corresponding list value record 
				int index = Collections.binarySearch(a_oBaseline2ListValues,a_oBaseline1ReqListVal);
						
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Index of ListValue2 is " + index);
					
				}
				
				CRListValue a_oCRListvalue = null;
				
				//A corresponding record is found at index 'index'.
				if(index>=0)
				{
					ListValue a_oBaseline2ReqListVal = (ListValue)a_oBaseline2ListValues.get(index);
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" Baseline1Doc Req List Value GUID and Label Are ");					
						logger.info(a_oBaseline1ReqListVal.getGUID());
						logger.info(" And ");
						logger.info(a_oBaseline1ReqListVal.getLabel());
						logger.info(" Baseline1Doc Req List Value GUID and Label Are ");					
						logger.info(a_oBaseline2ReqListVal.getGUID());
						logger.info(" And ");
						logger.info(a_oBaseline2ReqListVal.getLabel());
						
					}
					localBL2ListValueIndex[index] = index+1;
						
					a_oCRListvalue = new CRListValue();
					
					a_oCRListvalue.setUDFGUID(a_oBaseline1ReqListVal.getUDFGUID());
					
					StringWithModFlag a_oModFlag = new StringWithModFlag();
					//populates CRListValue label with Baseline2 label.
					a_oModFlag.setOldText(a_oBaseline2ReqListVal.getLabel());
					
					a_oCRListvalue.setLabel(a_oModFlag);
					
					//compares the GUID values
					if(a_oBaseline1ReqListVal.getGUID().equals(a_oBaseline2ReqListVal.getGUID())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("List ItemGUID is modified");
							
						}
						
						a_oModFlag = new StringWithModFlag();
												
						a_oModFlag.setOldText(a_oBaseline1ReqListVal.getGUID());
						a_oModFlag.setNewText(a_oBaseline2ReqListVal.getGUID());
						a_oModFlag.setModFlag(true);
						
						a_oCRListvalue.setGUID(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 values are same
						a_oModFlag = new StringWithModFlag();
						a_oModFlag.setOldText(a_oBaseline1ReqListVal.getGUID());
						
						a_oCRListvalue.setGUID(a_oModFlag);
						
					}
					
					//compares the Item text values
					if(a_oBaseline1ReqListVal.getItemText().equals(a_oBaseline2ReqListVal.getItemText())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("List ItemText is modified");
							
						}
						
						a_oModFlag = new StringWithModFlag();
						
						a_oModFlag.setOldText(a_oBaseline1ReqListVal.getItemText());
						a_oModFlag.setNewText(a_oBaseline2ReqListVal.getItemText());
						a_oModFlag.setModFlag(true);
						
						a_oCRListvalue.setItemText(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 item text values are same
						a_oModFlag = new StringWithModFlag();
						// This branch runs only when both texts are equal, so taking Baseline2's
						// item text gives the same value as Baseline1's.
						a_oModFlag.setOldText(a_oBaseline2ReqListVal.getItemText());
						
						a_oCRListvalue.setItemText(a_oModFlag);
						
					}
					
					if(bModified)
						a_oCRListvalue.setModEnumFlag(1);
				}else
				{	//This value is deleted. copy it to the result container.
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" List VALUE DELETED: ");
						logger.info(" Its GUID is ");						
						logger.info(a_oBaseline1ReqListVal.getGUID());					
						logger.info(" And its Label is ");
						logger.info(a_oBaseline1ReqListVal.getLabel());
						
					}
					
					bModified = true;
					
					a_oCRListvalue = new CRListValue();
					//flag to indicate the record is deleted.
					a_oCRListvalue.setModEnumFlag(3);
					populateCRListValueForDeleteORInsert(a_oCRListvalue, a_oBaseline1ReqListVal);
				}			
				
				if (logger.isLoggable(Level.INFO))
				{	logger.info(" IS ListVALUE MODIFIED:" + bModified);
					
				}
				
				if(!bValModified && bModified)
					bValModified = true;
				
				//add the CRListValue to CR requirement	
				a_oCRReq.addListValue(a_oCRListvalue);					
			}

			//baseline2 list values without a match are inserted.
			int iBaseline2ListValCount = a_oBaseline2ListValues.size();
			
			for(int i=0;i < iBaseline2ListValCount;i++)
			{
				boolean bInsert = false;
				//if a listVal is inserted
				if( ! (localBL2ListValueIndex[i] > 0) )
				{
					bInsert = true;				
					
					ListValue a_oBaseline2Val =(ListValue) a_oBaseline2ListValues.get(i);	
					
					//populates CRListValue with inserted ListValue.
					CRListValue a_oCRListValue = new CRListValue();
					
					a_oCRListValue.setModEnumFlag(2);
					populateCRListValueForDeleteORInsert(a_oCRListValue, a_oBaseline2Val);
					
					//adds a CRListValue
					a_oCRReq.addListValue(a_oCRListValue);
				}
				
				if(!bValModified && bInsert)
					bValModified = true;
			}
			
			if(logger.isLoggable(Level.INFO))
			{	logger.info(" IS ListVALUES MODIFIED:" + bValModified);
				
			}
				
		}
		catch(Exception oExeption)
        {    if (logger.isLoggable(Level.INFO))
			{	logger.info(" Exception occurred while comparing the List values of requirements" + oExeption);
				
			}
			
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Req_List_Vals");
            Object[] params = {a_oBaseline1Req.getRequirementPrefix()};
            MessageFormat formatter = new MessageFormat(errMsg);
            errMsg = formatter.format(params);
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
        }
		
		return bValModified;
	}
	
	/**
	 * Applies the same child-flag mapping as for field values. The GUID and UDF GUID carry no
	 * flag; the label and item text do.
	 */
	private void populateCRListValueForDeleteORInsert(CRListValue a_oCRListvalue, ListValue a_oBaseline1ListValue)
	{
		int iModFlag = 0;
		
		iModFlag = a_oCRListvalue.getModEnumFlag();
		
		if(a_oCRListvalue.getModEnumFlag()==2)
			iModFlag = 4;
		
		if(a_oCRListvalue.getModEnumFlag()==3)
			iModFlag = 5;
		
		StringWithModFlag a_oModFlag = new StringWithModFlag();
		
		a_oModFlag.setOldText(a_oBaseline1ListValue.getGUID());
			
		a_oCRListvalue.setGUID(a_oModFlag);
		a_oCRListvalue.setUDFGUID(a_oBaseline1ListValue.getUDFGUID());
		
				
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1ListValue.getLabel());
		a_oModFlag.setModEnumFlag(iModFlag);
			
		a_oCRListvalue.setLabel(a_oModFlag);
		
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1ListValue.getItemText());
		a_oModFlag.setModEnumFlag(iModFlag);
			
		a_oCRListvalue.setItemText(a_oModFlag);
		
	}
	
	/*Method for comparing the Version Info for the corresponding requirements present in the baselines.
	 * Paramerers to the method are :
	 * a_oReq1Histories -> A List of HistoryItems in Requirement1
	 * a_oReq2Histories -> A List of HistoryItems in Requirement2
	 * a_oCRVerInfos ->	 A List of CRVerInfo in requirement.
	 * */
	public boolean compareVersionInfo(List a_oReq1Histories, List a_oReq2Histories, List a_oCRVerInfos)
	{
		//flag to indicate the deleted or inserted VersionInfos
		boolean bValModified = false;
		
		if(logger.isLoggable(Level.INFO))
		{	logger.info("Start Method: ");
			logger.info(" compareVersionInfo() method");
			
		}
		
		try{
		
			//gets iterators of Version Info from Baseline1 requirement
			Iterator a_oReq1History = a_oReq1Histories.iterator();
		
			List a_oReq2HistoryItems = a_oReq2Histories;
			// This is an alias of the argument, not a copy, so the caller's Baseline2 history list
			// is sorted in place.
			Collections.sort(a_oReq2HistoryItems);
			
			int localReq2HistoryIndex[] = new int[a_oReq2HistoryItems.size()];
			if (logger.isLoggable(Level.INFO))
			{	logger.info(" Number of Req1 VersionInfo entries are " + a_oReq1Histories.size());
				logger.info(" Number of Req2 VersionInfo entries are" + a_oReq2Histories.size());
			}
			
			while(a_oReq1History.hasNext())
			{
				//a_oReq1HistoryItem gets the version info from the Requirement
				VersionInfo a_oReq1HistoryItem = (VersionInfo)a_oReq1History.next();
				
				//Searches for the corresponding VersionInfo record 
				int index = Collections.binarySearch(a_oReq2HistoryItems, a_oReq1HistoryItem);
				
				
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Index of VersionInfo2 is " + index);
					
				}
				
				CRVersionInfo a_oCRVerInfo = null;
				
				//A corresponding record is found at index 'index'.
				if(index>=0)
				{	
					localReq2HistoryIndex[index] = index+1;
					a_oCRVerInfos.add(populateCRVersionInfo(a_oReq1HistoryItem));
				}
				else
				{	//This VersionInfo value is deleted.
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" This is not possible bu tjust in case: ");
						logger.info(" Version Info Deleted: ");
						logger.info(" Its Number is ");						
						logger.info(a_oReq1HistoryItem.getNumber());					
						logger.info(" And its Label is ");
						logger.info(a_oReq1HistoryItem.getReason());
						
					}
					bValModified = true;
												
					a_oCRVerInfo = populateCRVersionInfo(a_oReq1HistoryItem);
					a_oCRVerInfo.setModEnumFlag(3);
								
					a_oCRVerInfos.add(a_oCRVerInfo);
				}			
			
			}
			
			int iReq2HistoryCount = a_oReq2HistoryItems.size();

			//now, check the inserted entries in baseLine2. If found any, add them to result
			for(int i = 0; i < iReq2HistoryCount; i++)
			{
				//if a VersionInfo is inserted 
				if( ! (localReq2HistoryIndex[i] > 0) )
				{
					//populates CRVersionInfo with inserted Version Info.
					CRVersionInfo a_oCRVerInfo = populateCRVersionInfo((VersionInfo)a_oReq2HistoryItems.get(i));
					a_oCRVerInfo.setModEnumFlag(2);
					
					bValModified = true;				
					//adds a CRVersionInfo
					a_oCRVerInfos.add(a_oCRVerInfo);
				}				
				
			}
			
			if(logger.isLoggable(Level.INFO))
			{	logger.info(" IS VersionInfo MODIFIED:" + bValModified);
				
			}
				
		}
		catch(Exception oExeption)
        {    if (logger.isLoggable(Level.INFO))
			{	logger.info(" Exception occurred while comparing the History of requirements" + oExeption);
				
			}
			
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Req_History");
            // The history error message gets an empty string as argument {0}; no requirement
            // prefix is passed here.
            Object[] params = {""};
            MessageFormat formatter = new MessageFormat(errMsg);
            errMsg = formatter.format(params);
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
			
        }
		
		
		return bValModified;
	}
	
	
	/**
	 * Builds a new result entry with no mod flag; callers set one afterwards if needed.
	 */
	private CRVersionInfo populateCRVersionInfo(VersionInfo a_oSrcVerInfo)
	{
		CRVersionInfo a_oCRVerInfo = new CRVersionInfo();
		a_oCRVerInfo.setDateTime(a_oSrcVerInfo.getDateTime());
		a_oCRVerInfo.setLabel(a_oSrcVerInfo.getLabel());
		a_oCRVerInfo.setNumber(a_oSrcVerInfo.getNumber());
		a_oCRVerInfo.setReason(a_oSrcVerInfo.getReason());
		a_oCRVerInfo.setUserFullName(a_oSrcVerInfo.getUserFullName());
		a_oCRVerInfo.setUserGUID(a_oSrcVerInfo.getUserGUID());
		
		return a_oCRVerInfo;
		
	}
	
	
	
	/*Method for comparing the Trace information for the corresponding requirements present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1Req -> Requirement in Baseline1
	 * a_oBaseline2Req -> Requirement in Baseline2
	 * a_oCRReq -> CRReq with all the req data including Trace page comparison data.
	 * boolean bTraceTo - set when comparing trace to pages
	 * */
	private boolean compareTraceReqs(Requirement a_oBaseline1Req, Requirement a_oBaseline2Req, CRRequirement a_oCRReq, boolean bTraceTo)
	{
		
		//flag to indicate whether TraceReqs are modified.
		boolean bTraceReqModified = false;
		
		if(logger.isLoggable(Level.INFO))
		{	logger.info("Start Method: ");
			logger.info(" compareTraceReqs() method");
			
		}
		
		try{
		
			//compare TraceReqs, gets iterators
			
			Iterator a_oBaseline1TraceReqIter;
			List a_oBaseline2TraceReqs;
			
			if(bTraceTo)
			{
				a_oBaseline1TraceReqIter = a_oBaseline1Req.getTraceTo().iterator();
				a_oBaseline2TraceReqs = a_oBaseline2Req.getTraceTo();
			}
			else
			{
				a_oBaseline1TraceReqIter = a_oBaseline1Req.getTraceFrom().iterator();
				a_oBaseline2TraceReqs = a_oBaseline2Req.getTraceFrom(); 
			}	
		
			// This sorts the selected Baseline2 trace list in place; the two directions use
			// separate lists and separate calls.
			Collections.sort(a_oBaseline2TraceReqs);
		
			
			int localTraceFromIndex[] = new int[a_oBaseline2TraceReqs.size()];
			
			if(logger.isLoggable(Level.INFO))
			{	logger.info(" Number of Req1 TraceReqs are ");
				
				if(bTraceTo)
				{
					logger.info("Trace Tos");
					logger.info(" Number of Req2 TraceReqs are" + a_oBaseline2Req.getTraceTo().size());
				}
				else
				{
					logger.info("Trace Froms");
					logger.info(" Number of Req2 TraceReqs are" + a_oBaseline2Req.getTraceFrom().size());
				} 
					
				
			}
						
			while(a_oBaseline1TraceReqIter.hasNext())
			{
				//flag to indicate the TraceReq is modified or deleted.
				boolean bModified = false;
				
				//a_oBaseline1TraceReq gets the traceReq from the Requirement
				TraceReq a_oBaseline1TraceReq = (TraceReq)a_oBaseline1TraceReqIter.next();
				
				//Searches for the corresponding TraceReq record 
				int index = Collections.binarySearch((List)a_oBaseline2TraceReqs, a_oBaseline1TraceReq);
				
				if(logger.isLoggable(Level.INFO))
				{
					logger.info("Index of TraceReq is " + index);				
				}
				
				CRTraceReq a_oCRTraceReq = null;
				
				//A corresponding record of TraceReq1 is found at index 'index'.
				if(index >= 0)
				{
					TraceReq a_oBaseline2TraceReq = (TraceReq)a_oBaseline2TraceReqs.get(index);
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" Req1 TraceReq ID and ExtProjGUID are ");					
						logger.info(a_oBaseline1TraceReq.getReqID());
						logger.info(" And ");
						logger.info(a_oBaseline1TraceReq.getExtProjGUID());
						logger.info(" Req2 TraceReq ID and ExtProjGUID are ");					
						logger.info(a_oBaseline2TraceReq.getReqID());
						logger.info(" And ");
						logger.info(a_oBaseline2TraceReq.getExtProjGUID());
						
					}
					
					localTraceFromIndex[index] = index+1;
												
					a_oCRTraceReq = new CRTraceReq();
					
					StringWithModFlag a_oModFlag = new StringWithModFlag();
					//populates the external project GUID with the Baseline2 value.
					a_oModFlag.setOldText(a_oBaseline2TraceReq.getExtProjGUID());
					
					a_oCRTraceReq.setExtProjGUID(a_oModFlag);
					
					a_oCRTraceReq.setReqID(a_oBaseline2TraceReq.getReqID());
					
					a_oModFlag = new StringWithModFlag();
					//populates the requirement tag with the Baseline2 value.
					a_oModFlag.setOldText(a_oBaseline2TraceReq.getReqTag());
					
					a_oCRTraceReq.setReqTag(a_oModFlag);
					
					//compares the trace state values
					if(a_oBaseline1TraceReq.getTraceState() != a_oBaseline2TraceReq.getTraceState())
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Trace State is modified");
							
						}
						a_oModFlag = new StringWithModFlag();
												
						// The state is stored as text through String.valueOf, so the result keeps
						// a string form of both values.
						a_oModFlag.setOldText(String.valueOf(a_oBaseline1TraceReq.getTraceState()));
						a_oModFlag.setNewText(String.valueOf(a_oBaseline2TraceReq.getTraceState()));
						a_oModFlag.setModFlag(true);
						
						a_oCRTraceReq.setTraceState(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 values are same
						a_oModFlag = new StringWithModFlag();
						a_oModFlag.setOldText(String.valueOf(a_oBaseline1TraceReq.getTraceState()));
						
						a_oCRTraceReq.setTraceState(a_oModFlag);
						
					}
					
					//compares the trace version number values					
					if(a_oBaseline1TraceReq.getTraceVersionNumber().equals(a_oBaseline2TraceReq.getTraceVersionNumber())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Trace Version Number is modified");
							
						}
						
						a_oModFlag = new StringWithModFlag();
						
						a_oModFlag.setOldText(a_oBaseline1TraceReq.getTraceVersionNumber());
						a_oModFlag.setNewText(a_oBaseline2TraceReq.getTraceVersionNumber());
						a_oModFlag.setModFlag(true);
						
						a_oCRTraceReq.setTraceVersionNumber(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 version numbers are same
						a_oModFlag = new StringWithModFlag();
						a_oModFlag.setOldText(a_oBaseline1TraceReq.getTraceVersionNumber());
						
						a_oCRTraceReq.setTraceVersionNumber(a_oModFlag);
						
					}
					
					if(bModified)
						a_oCRTraceReq.setModEnumFlag(1);
				}else
				{	//This value is deleted. 
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" TraceReq Deleted ");
						logger.info(" Req1 TraceReq ID and ExtProjGUID are ");						
						logger.info(a_oBaseline1TraceReq.getReqID());					
						logger.info(" And ");
						logger.info(a_oBaseline1TraceReq.getExtProjGUID());
						
					}
					
					a_oCRTraceReq = new CRTraceReq();
					//Indicates that TraceReq is deleted
					bModified = true;
					
					a_oCRTraceReq.setModEnumFlag(3);					
					populateCRTraceReqForDeleteORInsert(a_oCRTraceReq, a_oBaseline1TraceReq);
				}			
				
				if(logger.isLoggable(Level.INFO))
				{	logger.info("IS TraceReq MODIFIED:" + bModified);
					
				}
				
				if(!bTraceReqModified && bModified)
					bTraceReqModified = true;
				
				if(bTraceTo)
					a_oCRReq.addTraceTo(a_oCRTraceReq);
				else
					a_oCRReq.addTraceFrom(a_oCRTraceReq);						
			}
						
			int iBaseline2TraceReqCount = a_oBaseline2TraceReqs.size();
			
			//Now, check the inserted entries in Baseline2 TraceReq...
			for(int i=0;i < iBaseline2TraceReqCount;i++)
			{
				boolean bInsert = false;
				//indicates that the Trace is inserted
				if( ! (localTraceFromIndex[i] > 0) )
				{
					bInsert = true;				
					
					TraceReq a_oBaseline2Val = (TraceReq)a_oBaseline2TraceReqs.get(i);
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" TraceReq Inserted ");
						logger.info(" Req2 TraceReq ID and ExtProjGUID are ");						
						logger.info(a_oBaseline2Val.getReqID());					
						logger.info(" And ");
						logger.info(a_oBaseline2Val.getExtProjGUID());
						
					}
					
					CRTraceReq a_oCRTraceReq = new CRTraceReq();
					
					a_oCRTraceReq.setModEnumFlag(2);
										
					populateCRTraceReqForDeleteORInsert(a_oCRTraceReq, a_oBaseline2Val);
					
					//adds a CRTraceReq
					if(bTraceTo)
						a_oCRReq.addTraceTo(a_oCRTraceReq);
					else
						a_oCRReq.addTraceFrom(a_oCRTraceReq);		
				}
				
				if(!bTraceReqModified && bInsert)
					bTraceReqModified = true;
			}
			
			if (logger.isLoggable(Level.INFO))
			{	logger.info(" IS TraceReqS MODIFIED:" + bTraceReqModified);
				
			}
				
		}
		catch(Exception oExeption)
        {    if (logger.isLoggable(Level.INFO))
			{	logger.info(" Exception occurred while comparing the trace information of requirements" + oExeption);
				
			}
			
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Req_Traces");
            // The message argument is read from the result requirement's prefix, whose old text
            // compareReq sets to the Baseline2 prefix before traces are compared.
            Object[] params = {a_oCRReq.getRequirementPrefix().getOldText() };
            MessageFormat formatter = new MessageFormat(errMsg);
            errMsg = formatter.format(params);
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
			
        }
		
		
		return bTraceReqModified;
	}
	

	/**
	 * Applies the child-flag mapping, 2 to 4 and 3 to 5, to all four trace fields; the requirement
	 * ID carries no flag.
	 */
	private void populateCRTraceReqForDeleteORInsert(CRTraceReq a_oCRReqTraceFrom, TraceReq a_oBaseline1TraceReq)
	{
		int iModFlag = 0;
		
		iModFlag = a_oCRReqTraceFrom.getModEnumFlag();
		
		if(a_oCRReqTraceFrom.getModEnumFlag()==2)
			iModFlag = 4;
		
		if(a_oCRReqTraceFrom.getModEnumFlag()==3)
			iModFlag = 5;
		
		StringWithModFlag a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1TraceReq.getExtProjGUID());
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRReqTraceFrom.setExtProjGUID(a_oModFlag);
		
		a_oCRReqTraceFrom.setReqID(a_oBaseline1TraceReq.getReqID());
		
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1TraceReq.getReqTag());
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRReqTraceFrom.setReqTag(a_oModFlag);
		
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(String.valueOf(a_oBaseline1TraceReq.getTraceState()));
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRReqTraceFrom.setTraceState(a_oModFlag);
		
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1TraceReq.getTraceVersionNumber());
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRReqTraceFrom.setTraceVersionNumber(a_oModFlag);
	}
	
	
	/*Method for comparing the Discussion information for the corresponding requirements present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1Discs -> List of Discussions in Requirement in Baseline1/Project
	 * a_oBaseline2Discs ->  List of Discussions in Requirement in Baseline2/Post/PostReply/Reply/Project
	 * a_oCRReq -> CRReq with all the req data including Discussion comparison data.
	 * a_oCRDisc -> CRDiscussion of type Post/PostReply/Reply for comparing discussion replies. It is null for requirement-project level discussions.
	 * boolean bIsReply -> Indicates whether discussions are of type Post/PostReply/Reply
	 * a_oCRProject -> CRProject of the project for comparing project-level discussions. It is null for req-post/post-reply levels.
	 * boolean bIsProject -> Indicates whether project-level discussions are to be compared.
	 * */
	
	public boolean compareDiscs(List a_oBaseline1Discs, List a_oBaseline2Discs, CRRequirement a_oCRReq, CRDiscussion a_oCRDisc, boolean bIsReply, CRProject a_oCRProject, boolean bIsProject)
	{
		//flag to indicate whether the discussions are modified.
		boolean bDiscModified = false;
		boolean bUserModified = false,bReadModified = false,bGroupModified = false, bDiscReqsModified = false;
		
		if(logger.isLoggable(Level.INFO))
		{	logger.info("Start Method: ");
			logger.info(" compareDiscs() method");
			
		}
		
		try{
		
			//gets iterators of Discussions from Requirement
			Iterator a_oBaseline1DiscIter = a_oBaseline1Discs.iterator();
		
			// This sorts the Baseline2 discussion list, or a reply list, in place before
			// binarySearch.
			Collections.sort(a_oBaseline2Discs);
		
			
			int localReq2DiscIndex[] = new int[a_oBaseline2Discs.size()];
			if (logger.isLoggable(Level.INFO))
			{
				logger.info(" Number of Req1 Discussions are " + a_oBaseline1Discs.size());
				logger.info(" Number of Req1 Discussions are" + a_oBaseline2Discs.size());
				
			}
				
			while(a_oBaseline1DiscIter.hasNext())
			{
				//flag to indicate the Discussion is modified or deleted.
				boolean bModified = false;
				boolean bRepliesModified = false;
				
				//a_oBaseline1Disc gets the Discussion from the Requirement
				Discussion a_oBaseline1Disc = (Discussion)a_oBaseline1DiscIter.next();
				
				//Searches for the corresponding Discussion record
				int index = Collections.binarySearch(a_oBaseline2Discs, a_oBaseline1Disc);
				
				if(logger.isLoggable(Level.INFO))
				{	logger.info("Index of Disc in Req2 is " + index);
					
				}
				
				CRDiscussion a_oCR_disc = null;
				
				//A corresponding record of Discussion is found at index 'index'.
				if(index >= 0)
				{
					Discussion a_oBaseline2Disc = (Discussion)a_oBaseline2Discs.get(index);
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" Req1 Disc ID and Subject are " + a_oBaseline1Disc.getDiscID());
						logger.info(" And ");
						logger.info(a_oBaseline1Disc.getSubject());
						logger.info(" Req1 Disc ID and Subject are " + a_oBaseline2Disc.getDiscID());
						logger.info(" And ");
						logger.info(a_oBaseline2Disc.getSubject());
						
					}
					
					localReq2DiscIndex[index] = index+1;
										
					a_oCR_disc = new CRDiscussion();
					
					// For a matched discussion, the descriptive fields (author, date, subject and
					// the rest) are taken from Baseline2 and are not compared.
					a_oCR_disc.setAuthorID(a_oBaseline2Disc.getAuthorID());
					a_oCR_disc.setAuthorName(a_oBaseline2Disc.getAuthorName());
					a_oCR_disc.setDate(a_oBaseline2Disc.getDate());
					a_oCR_disc.setDescription(a_oBaseline2Disc.getDescription());
					a_oCR_disc.setDiscID(String.valueOf(a_oBaseline2Disc.getDiscID()));
					a_oCR_disc.setParentID(a_oBaseline2Disc.getParentID());
					a_oCR_disc.setRootID(a_oBaseline2Disc.getRootID());					
					a_oCR_disc.setSubject(a_oBaseline2Disc.getSubject());
					
					
					StringWithModFlag a_oModFlag = null; 
					
					if(a_oBaseline1Disc.getStatus().equals(a_oBaseline2Disc.getStatus())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Disc Status is modified");
							
						}
						a_oModFlag = new StringWithModFlag();
						
						// The last argument chooses the side: true writes the old text from
						// Baseline1, false writes the new text from Baseline2. A status that is
						// not 1 or 2 leaves that side's text unset.
						setDiscStatus(a_oBaseline1Disc.getStatus(),a_oModFlag,true);
						setDiscStatus(a_oBaseline2Disc.getStatus(),a_oModFlag,false);
						a_oModFlag.setModFlag(true);
						
						a_oCR_disc.setStatus(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 discussion status values are same
						a_oModFlag = new StringWithModFlag();
						setDiscStatus(a_oBaseline1Disc.getStatus(),a_oModFlag,true);
						
						a_oCR_disc.setStatus(a_oModFlag);
						
					}
					
					//compares the priority of discussion
					if(a_oBaseline1Disc.getPriority().equals(a_oBaseline2Disc.getPriority())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Disc Priority is modified");
							
						}
						
						a_oModFlag = new StringWithModFlag();
						
						setDiscPriority(a_oBaseline1Disc.getPriority(),a_oModFlag,true);
						setDiscPriority(a_oBaseline2Disc.getPriority(),a_oModFlag,false);
						a_oModFlag.setModFlag(true);
						
						a_oCR_disc.setPriority(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 priority values are same
						a_oModFlag = new StringWithModFlag();
						setDiscPriority(a_oBaseline1Disc.getPriority(),a_oModFlag,true);
						
						a_oCR_disc.setPriority(a_oModFlag);
						
					}
					
					//compares the restricted flag value					
					if(a_oBaseline1Disc.getRestricted().equals(a_oBaseline2Disc.getRestricted())!=true)
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Disc Restricted flag is modified");
							
						}
						
						a_oModFlag = new StringWithModFlag();
						
						a_oModFlag.setOldText(String.valueOf(a_oBaseline1Disc.getRestricted()));
						a_oModFlag.setNewText(String.valueOf(a_oBaseline2Disc.getRestricted()));
						a_oModFlag.setModFlag(true);
						
						a_oCR_disc.setRestricted(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 restricted values are same
						a_oModFlag = new StringWithModFlag();
						a_oModFlag.setOldText(String.valueOf(a_oBaseline1Disc.getRestricted()));
						
						a_oCR_disc.setRestricted(a_oModFlag);
						
					}
					
					//compares the HasReply value					
					if(a_oBaseline1Disc.getHasRepply() != a_oBaseline2Disc.getHasRepply())
					{
						if(logger.isLoggable(Level.INFO))
						{	logger.info("Disc HasReply flag is modified");
							
						}
						
						a_oModFlag = new StringWithModFlag();
						
						a_oModFlag.setOldText(String.valueOf(a_oBaseline1Disc.getHasRepply()));
						a_oModFlag.setNewText(String.valueOf(a_oBaseline2Disc.getHasRepply()));
						a_oModFlag.setModFlag(true);
						
						a_oCR_disc.setHasRepply(a_oModFlag);
						
						bModified = true;
					}else
					{
						//baseline1 and baseline2 HasReply values are same
						a_oModFlag = new StringWithModFlag();
						a_oModFlag.setOldText(String.valueOf(a_oBaseline1Disc.getHasRepply()));
						
						a_oCR_disc.setHasRepply(a_oModFlag);
						
					}
					
					
					// The last argument chooses the target list: true compares discussion users
					// into addDiscUser, false compares readers into addDiscRead.
					bUserModified = compareDiscUsers(a_oBaseline1Disc.getDiscUsers(), a_oBaseline2Disc.getDiscUsers(), a_oCR_disc, true);
					
					if(!bModified && bUserModified)
						bModified = true;
					
					bReadModified = compareDiscUsers(a_oBaseline1Disc.getDiscRead(), a_oBaseline2Disc.getDiscRead(), a_oCR_disc, false);

					if(!bModified && bReadModified)
						bModified = true;

					
					bGroupModified = compareDiscGroups(a_oBaseline1Disc, a_oBaseline2Disc, a_oCR_disc);
					
					if(!bModified && bGroupModified)
						bModified = true;
					
					bDiscReqsModified = compareDiscReqs(a_oBaseline1Disc, a_oBaseline2Disc, a_oCR_disc);					
					if(!bModified && bDiscReqsModified)
						bModified = true;

					//call compareDiscs recursively if they has replies.
					if(a_oBaseline1Disc.getDiscReplies().size() >0 ||
							a_oBaseline2Disc.getDiscReplies().size() >0)					
					{
						bRepliesModified = compareDiscs(a_oBaseline1Disc.getDiscReplies(), a_oBaseline2Disc.getDiscReplies(), null, a_oCR_disc, true,null, false);
						if(!bModified && bRepliesModified)
							bModified = true;
					}
					
					if(bModified)
						a_oCR_disc.setModEnumFlag(1);
					
					// These markers are set even when the matching comparison found nothing, so
					// each one is explicitly false or true.
					a_oCR_disc.bGroupsModified = bGroupModified;
					a_oCR_disc.bReadUsersModified = bReadModified;
					a_oCR_disc.bUsersModified = bUserModified;
					a_oCR_disc.bRepliesModified = bRepliesModified;
					a_oCR_disc.bReqsModified = bDiscReqsModified;
					
					if(bIsReply)
						a_oCRDisc.addDiscReply(a_oCR_disc);
					else
					if(bIsProject)
						a_oCRProject.addCRDisc(a_oCR_disc);
					else
						a_oCRReq.addDiscussion(a_oCR_disc);
				}else
				{	//This discussion is deleted. copy it to the result container.
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" Req Discussion Deleted ");
						logger.info(" Req1 Disc ID and Subject are " + a_oBaseline1Disc.getDiscID());
						logger.info(" And ");
						logger.info(a_oBaseline1Disc.getSubject());
						
					}
									
					//Indicates that Discussion is deleted
					bModified = true;
					
					// A deleted discussion, together with its users, groups, readers, related
					// requirements and replies, is copied into the same parent that a match would
					// use.
					populateCRDiscForDeleteORInsert(a_oBaseline1Disc, a_oCRReq, a_oCRDisc, bIsReply, 3, a_oCRProject, bIsProject);
				}			
				
				if(logger.isLoggable(Level.INFO))
				{	logger.info("IS Discussuin MODIFIED:" + bModified);
					
				}
				
				if(!bDiscModified && bModified)
					bDiscModified = true;
				
				
			}
			
			int iBaseline2DiscCount = a_oBaseline2Discs.size();			
						
			for(int i=0;i < iBaseline2DiscCount;i++)
			{
				boolean bInsert = false;
				//indicates that the Disc is inserted
				if( ! (localReq2DiscIndex[i] > 0) )
				{
					bInsert = true;				
					
					Discussion a_oBaseline2Val = (Discussion)a_oBaseline2Discs.get(i);
					
					if (logger.isLoggable(Level.INFO))
					{	logger.info(" Discussion Inserted ");
						logger.info(" Req1 Disc ID and Subject are " + a_oBaseline2Val.getDiscID());
						logger.info(" And ");
						logger.info(a_oBaseline2Val.getSubject());
						
					}
										
					//populates the result with the inserted discussion.
					populateCRDiscForDeleteORInsert(a_oBaseline2Val, a_oCRReq, a_oCRDisc, bIsReply, 2, a_oCRProject, bIsProject); 
				}
				
				if(!bDiscModified && bInsert)
					bDiscModified = true;
			}
			
			
		}
		catch(Exception oExeption)
        {    if (logger.isLoggable(Level.INFO))
			{	logger.info(" Exception occurred while comparing the discussions of requirements" + oExeption);
				
			}
			
        	BaselineResourceLoader.getResourceBundle();
			
            String errMsg = BaselineResourceLoader.getString("Error_Compare_Req_Discs");
            
            BaselineCompareError oBaseError = new BaselineCompareError(errMsg);
			oBaseError.setException(oExeption);
			throw oBaseError;
			
        }
		
		if(logger.isLoggable(Level.INFO))
		{	logger.info(" IS DiscS MODIFIED:" + bDiscModified);
			
		}
		
		return bDiscModified;
	}	//end of compareDiscs
	
	/**
	 * Maps the stored status code to a display word on one side of the flag object. An empty
	 * string leaves the text unset, and so does any number other than 1 or 2. Text that is not
	 * numeric throws NumberFormatException, which the callers turn into BaselineCompareError.
	 */
	private void setDiscStatus(String a_oDiscStatus, StringWithModFlag a_oModFlag, boolean baseline1)
	{
		int value;
		if(!"".equals(a_oDiscStatus))
		{
			value = Integer.parseInt(a_oDiscStatus);
		
			switch(value)
			{
			case 1:		//Open
				if(baseline1)
					a_oModFlag.setOldText("Open");
				else
					a_oModFlag.setNewText("Open");
				break;
				
			case 2:		//Closed
				if(baseline1)
					a_oModFlag.setOldText("Closed");
				else
					a_oModFlag.setNewText("Closed");
				break;
			}
		}
	}
	
	
	/**
	 * Works the same way for priority, with codes 1, 2 and 3. An empty string or an unknown number
	 * leaves the text unset.
	 */
	private void setDiscPriority(String a_oDiscPriority, StringWithModFlag a_oModFlag, boolean baseline1)	
	{
		int value;
		if(!"".equals(a_oDiscPriority))
		{
			value = Integer.parseInt(a_oDiscPriority);
		
			switch(value)
			{
			case 1:		//High
				if(baseline1)
					a_oModFlag.setOldText("High");
				else
					a_oModFlag.setNewText("High");
				break;
				
			case 2:		//Medium
				if(baseline1)
					a_oModFlag.setOldText("Medium");
				else
					a_oModFlag.setNewText("Medium");
				break;
			
			case 3:		//Low
				if(baseline1)
					a_oModFlag.setOldText("Low");
				else
					a_oModFlag.setNewText("Low");
				break;
			}
		}
	}
	
	/*Method populates the CRReq with data of an inserted or deleted discussion. 
	 * - a_oBaseline2Disc -> Discussion of Baseline2 
	 * - a_oCRReq -> Resulting requirement for comparing requirement level discussions.
	 * - bIsReply -> flag used to indicate if discussion is post/reply then this method would be used to compare replies
	 * - a_oCRDisc -> CRDiscussion for comparing reply discussions
	 * - iModType -> indicates whether the discussion is inserted or deleted. 
	 * - bIsProject - flag used to indicate if we are comparing discussions of type ProjectDiscussionForum.
	 * - a_oCRProject -> containing the project-level comparison data like project-level discussions..* */
	private void populateCRDiscForDeleteORInsert(Discussion a_oBaseline2Disc, CRRequirement a_oCRReq, CRDiscussion a_oCRDisc
			, boolean bIsReply, int iModType, CRProject a_oCRProject, boolean bIsProject )
	{
		
		CRDiscussion a_oCR_disc = new CRDiscussion();
		int iModFlag = 0;
		
		if(iModType==3)
			iModFlag = 5;
		
		if(iModType==2)
			iModFlag = 4;
		
		//an inserted or deleted parent requirement or discussion decides the flag
		if(a_oCRReq!=null)
		{
			if(a_oCRReq.getModEnumFlag()==3)
				iModFlag = 5;
			
			if(a_oCRReq.getModEnumFlag()==2)
				iModFlag = 4;
		}
		if(a_oCRDisc!=null)
		{
			if(a_oCRDisc.getModEnumFlag()==3)
				iModFlag = 5;
			
			if(a_oCRDisc.getModEnumFlag()==2)
				iModFlag = 4;
		}
		
		// This stores the raw iModType, not the derived child flag, on the discussion itself.
		a_oCR_disc.setModEnumFlag(iModType);
		
		a_oCR_disc.setAuthorID(a_oBaseline2Disc.getAuthorID());
		a_oCR_disc.setAuthorName(a_oBaseline2Disc.getAuthorName());
		a_oCR_disc.setDate(a_oBaseline2Disc.getDate());
		a_oCR_disc.setDescription(a_oBaseline2Disc.getDescription());
		a_oCR_disc.setDiscID(String.valueOf(a_oBaseline2Disc.getDiscID()));
		a_oCR_disc.setParentID(a_oBaseline2Disc.getParentID());
		a_oCR_disc.setRootID(a_oBaseline2Disc.getRootID());					
		a_oCR_disc.setSubject(a_oBaseline2Disc.getSubject());
		
		
		StringWithModFlag a_oModFlag = new StringWithModFlag(); 
		
		// Passing true writes the status word as old text, whether the discussion was inserted or
		// deleted.
		setDiscStatus(a_oBaseline2Disc.getStatus(),a_oModFlag,true);
		a_oModFlag.setModEnumFlag(iModFlag);
		a_oCR_disc.setStatus(a_oModFlag);
		
		a_oModFlag = new StringWithModFlag();					
		setDiscPriority(a_oBaseline2Disc.getPriority(),a_oModFlag,true);						
		a_oModFlag.setModEnumFlag(iModFlag);						
		a_oCR_disc.setPriority(a_oModFlag);
		
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(String.valueOf(a_oBaseline2Disc.getRestricted()));
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCR_disc.setRestricted(a_oModFlag);
		
		
		// The has-reply text gets no child flag, unlike the other copied fields.
		a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(String.valueOf(a_oBaseline2Disc.getHasRepply()));
		
		a_oCR_disc.setHasRepply(a_oModFlag);
				
		//copies the discussion users
		List a_oBaseline2DiscUsers = a_oBaseline2Disc.getDiscUsers();
		
		Iterator a_oDiscUser = a_oBaseline2DiscUsers.iterator();
		
		CRDiscUser a_oCRDisUser;
		DiscUser a_oBaseline2DiscUser;
		
		while(a_oDiscUser.hasNext())
		{
			a_oCRDisUser = new CRDiscUser();
			a_oBaseline2DiscUser = (DiscUser) a_oDiscUser.next();
			
			a_oCRDisUser.setModEnumFlag(iModFlag);
			populateCRDiscUserForDelOrInsDiscUser(a_oCRDisUser, a_oBaseline2DiscUser);
			
			a_oCR_disc.addDiscUser(a_oCRDisUser);
		}
		
		//copies the discussion groups
		List a_oBaseline2DiscGroups = a_oBaseline2Disc.getDiscGroups();
		Iterator a_oDiscGroups = a_oBaseline2DiscGroups.iterator();
		
		CRDiscGroup a_oCRDisGroups;
		DiscGroup a_oBaseline2DiscGroup;
		
		while(a_oDiscGroups.hasNext())
		{
			a_oCRDisGroups = new CRDiscGroup();
			a_oBaseline2DiscGroup = (DiscGroup) a_oDiscGroups.next();
			
			a_oCRDisGroups.setModEnumFlag(iModFlag);
			populateCRDiscGroupForDelOrInsDiscGroup(a_oCRDisGroups, a_oBaseline2DiscGroup);
			
			a_oCR_disc.addDiscGroup(a_oCRDisGroups);
		}
		
		//copies the read users
		List a_oBaseline2ReadUsers = a_oBaseline2Disc.getDiscRead();
		
		Iterator a_oReadUsers = a_oBaseline2ReadUsers.iterator();
		
		
		CRDiscUser a_oCRDisReadUsers;
		DiscUser a_oBaseline2ReadUser;
		
		while(a_oReadUsers.hasNext())
		{
			a_oCRDisReadUsers = new CRDiscUser();
			a_oBaseline2ReadUser = (DiscUser) a_oReadUsers.next();
			
			a_oCRDisReadUsers.setModEnumFlag(iModFlag);
			populateCRDiscUserForDelOrInsDiscUser(a_oCRDisReadUsers, a_oBaseline2ReadUser);
			
			a_oCR_disc.addDiscRead(a_oCRDisReadUsers);
		}
		
		//copies the related requirements
		List a_oBaseline2DiscReqs = a_oBaseline2Disc.getDiscReqs();
		
		Iterator a_oDiscReqs = a_oBaseline2DiscReqs.iterator();
		
		
		CRDiscReq a_oCRDisReq;
		DiscReq a_oBaseline2DiscReq;
		
		while(a_oDiscReqs.hasNext())
		{
			a_oCRDisReq = new CRDiscReq();
			a_oBaseline2DiscReq = (DiscReq) a_oDiscReqs.next();
			
			a_oCRDisReq.setModEnumFlag(iModFlag);
			populateCRDiscReqForDelOrInsDiscReq(a_oCRDisReq, a_oBaseline2DiscReq);
			
			a_oCR_disc.addDiscReq(a_oCRDisReq);
		}
		
		if (a_oBaseline2Disc.getDiscReplies().size() > 0)
		{
			List a_oBaseline2Discs = a_oBaseline2Disc.getDiscReplies();				
			
			Iterator a_oBaseline2DiscIter = a_oBaseline2Discs.iterator();
			
			if (logger.isLoggable(Level.INFO))
			{	logger.info("The discussion with ID "+a_oBaseline2Disc.getDiscID()+" Has replies");				
				
			}
			
			// Each reply is copied under the new result discussion, with reply mode on, so it is
			// attached with addDiscReply rather than to the requirement or project.
			while(a_oBaseline2DiscIter.hasNext())
			{
				a_oBaseline2Disc =(Discussion) a_oBaseline2DiscIter.next();
				
				//populates the reply as inserted or deleted as well.
				populateCRDiscForDeleteORInsert(a_oBaseline2Disc, a_oCRReq, a_oCR_disc, true, iModFlag, a_oCRProject, bIsProject);  
			}//end of while replies
			
		}
		
		// Routing matches compareDiscs: a reply goes to the parent discussion, and otherwise to
		// the project or to the requirement.
		if(!bIsReply)
		{
			if(bIsProject)
				a_oCRProject.addCRDisc(a_oCR_disc);
			else
				a_oCRReq.addDiscussion(a_oCR_disc);
		}
		else
			a_oCRDisc.addDiscReply(a_oCR_disc);

	}
	
	
	/*Method for comparing the Discussion Users information for the corresponding discussion present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1DiscUsers -> List of DiscUsers in Discussion in Baseline1
	 * a_oBaseline2DiscUsers ->  List of DiscUsers in Discussion in Baseline2
	 * a_oCRDisc -> CRDiscussion with all the Discussion data including DiscUser comparison data.
	 * bUserModified -> indicates whether the users are Discussion users or Discussion readers
	 * */
	
	private boolean compareDiscUsers(List a_oBaseline1DiscUsers, List a_oBaseline2DiscUsers, CRDiscussion a_oCRDisc, boolean bUserModified)	
	{
		//flag to indicate whether DiscUsers are modified.
		boolean bDiscUserModified = false;
		
		int localReq2DiscUserIndex[] = new int[a_oBaseline2DiscUsers.size()];
		
		Collections.sort(a_oBaseline2DiscUsers);
		
		Iterator a_oBaseline1DiscUserIter = a_oBaseline1DiscUsers.iterator();
		
		while(a_oBaseline1DiscUserIter.hasNext())
		{
			DiscUser a_oBaseline1DiscUser;
			//flag to indicate the DiscUser is modified or deleted.
			boolean bModified = false;
				
			a_oBaseline1DiscUser = (DiscUser)a_oBaseline1DiscUserIter.next();
				
			//Searches for the corresponding Discussion User in list 2
			int index = Collections.binarySearch((List)a_oBaseline2DiscUsers, a_oBaseline1DiscUser);
				
			CRDiscUser a_oCRDiscUser = null;
			
			//A corresponding record is found at index 'index'. 
			if(index >= 0)
			{	
				DiscUser a_oBaseline2DiscUser = (DiscUser)a_oBaseline2DiscUsers.get(index);
				
				localReq2DiscUserIndex[index]=index+1;
				
				a_oCRDiscUser = new CRDiscUser();
				
				a_oCRDiscUser.setDiscUserID(String.valueOf(a_oBaseline1DiscUser.getDiscUserID()));				
				
				StringWithModFlag a_oModFlag = new StringWithModFlag();
				
				//compares the discussion user name.						
				if(a_oBaseline1DiscUser.getDiscUserName().equals(a_oBaseline2DiscUser.getDiscUserName())!=true)
				{	
					if(logger.isLoggable(Level.INFO))
					{	logger.info("DiscUserName Changed and UserID and Name are" + a_oBaseline1DiscUser.getDiscUserID() + " And " + a_oBaseline1DiscUser.getDiscUserName());
						
					}
					
					a_oModFlag.setOldText(a_oBaseline1DiscUser.getDiscUserName());
					a_oModFlag.setNewText(a_oBaseline2DiscUser.getDiscUserName());
					a_oModFlag.setModFlag(true);
					
					a_oCRDiscUser.setDiscUserName(a_oModFlag);
					
					bModified = true;
				}					
				else
				{	
					a_oModFlag.setOldText(a_oBaseline1DiscUser.getDiscUserName());
					a_oCRDiscUser.setDiscUserName(a_oModFlag);
					
				}			
			
				if(bModified)
					a_oCRDiscUser.setModEnumFlag(1);
			}else
			{	//This user is deleted.
				a_oCRDiscUser = new CRDiscUser();
				
				//copy it to the result container.
				a_oCRDiscUser.setModEnumFlag(3);
				populateCRDiscUserForDelOrInsDiscUser(a_oCRDiscUser, a_oBaseline1DiscUser);
				bModified = true;
				
			}
			
			if(!bDiscUserModified && bModified)
				bDiscUserModified = true;
			
			if(bUserModified)
				a_oCRDisc.addDiscUser(a_oCRDiscUser);
			else
				a_oCRDisc.addDiscRead(a_oCRDiscUser);
		
		}
		
		int iBaseline2Count = a_oBaseline2DiscUsers.size();
		
		//now, see for inserted records.
		for(int i=0;i < iBaseline2Count;i++)
		{
			boolean bInsert = false;
			//if a DiscUser is inserted
			if( ! (localReq2DiscUserIndex[i] > 0) )
			{
				bInsert = true;				
				DiscUser a_oBaseline2Val =(DiscUser) a_oBaseline2DiscUsers.get(i);
				//populates CRDiscUser with inserted DiscUser.
				CRDiscUser a_oCRDiscUser = new CRDiscUser();
				//flag to indicate that the user is inserted
				a_oCRDiscUser.setModEnumFlag(2);
				populateCRDiscUserForDelOrInsDiscUser(a_oCRDiscUser, a_oBaseline2Val);
				
				//adds a CRDiscUser
				if(bUserModified)
					a_oCRDisc.addDiscUser(a_oCRDiscUser);
				else
					a_oCRDisc.addDiscRead(a_oCRDiscUser);
				
			}
			
			if(!bDiscUserModified && bInsert)
				bDiscUserModified = true;
		}
		
		return bDiscUserModified;		
	}	//end of compareDiscUsers

	/**
	 * This maps 2 to 4 and 3 to 5 for the user name; the user ID is copied as text with no flag.
	 */
	private void populateCRDiscUserForDelOrInsDiscUser(CRDiscUser a_oCRDisUser, DiscUser a_oBaseline1DiscUser)
	{
		int iModFlag = 0;
		
		iModFlag = a_oCRDisUser.getModEnumFlag();
		
		if(a_oCRDisUser.getModEnumFlag()==2)
			iModFlag = 4;
		
		if(a_oCRDisUser.getModEnumFlag()==3)
			iModFlag = 5;
		
		a_oCRDisUser.setDiscUserID(String.valueOf(a_oBaseline1DiscUser.getDiscUserID()));
		
		StringWithModFlag a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1DiscUser.getDiscUserName());
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRDisUser.setDiscUserName(a_oModFlag);		
	}
	
	/* Method for comparing the Discussion Groups information for the corresponding discussion present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1Disc -> Discussion in Baseline1
	 * a_oBaseline2Disc ->  Discussion in Baseline2
	 * a_oCRDisc -> CRDiscussion with all the Discussion data including DiscGroup comparison data.
	 * */
	private boolean compareDiscGroups(Discussion a_oBaseline1Disc, Discussion a_oBaseline2Disc, CRDiscussion a_oCRDisc)
	{
		//flag to indicate whether DiscGroups are modified.
		boolean bDiscGroupModified = false;
		
		Iterator a_oBaseline1DiscGroups;	
		
		List a_oBaseline1DiscGroupsList, a_oBaseline2DiscGroupsList;
		a_oBaseline1DiscGroupsList = a_oBaseline1Disc.getDiscGroups();
		a_oBaseline2DiscGroupsList = a_oBaseline2Disc.getDiscGroups();
		
		int localReq2DiscGroupIndex[] = new int[a_oBaseline2DiscGroupsList.size()];
			
		Collections.sort(a_oBaseline2DiscGroupsList);
	
		a_oBaseline1DiscGroups = a_oBaseline1DiscGroupsList.iterator();
		
		while(a_oBaseline1DiscGroups.hasNext())
		{
			DiscGroup a_oBaseline1DiscGroup;
			//flag to indicate the DiscGroup is modified or deleted.
			boolean bModified = false;
				
			a_oBaseline1DiscGroup = (DiscGroup)a_oBaseline1DiscGroups.next();
				
			//Searches for the corresponding Discussion Group in list 2
			int index = Collections.binarySearch((List)a_oBaseline2DiscGroupsList, a_oBaseline1DiscGroup);
				
			CRDiscGroup a_oCRDiscGroup = null;
			
			//A corresponding record is found at index 'index'. 
			if(index >= 0)
			{	
				DiscGroup a_oBaseline2DiscGroup = (DiscGroup)a_oBaseline2DiscGroupsList.get(index);
				
				localReq2DiscGroupIndex[index]=index+1;
				
				a_oCRDiscGroup = new CRDiscGroup();
				
				a_oCRDiscGroup.setDiscGroupID(String.valueOf(a_oBaseline1DiscGroup.getDiscGroupID()));				
				
				StringWithModFlag a_oModFlag = new StringWithModFlag();
				
				//compares the discussion group name.						
				if(a_oBaseline1DiscGroup.getDiscGroupName().equals(a_oBaseline2DiscGroup.getDiscGroupName())!=true)
				{
					if(logger.isLoggable(Level.INFO))
					{	logger.info("DiscGroupName Changed and GroupID and Name are" + a_oBaseline1DiscGroup.getDiscGroupID() + " And " + a_oBaseline1DiscGroup.getDiscGroupName());
						
					}
					
					a_oModFlag.setOldText(a_oBaseline1DiscGroup.getDiscGroupName());
					a_oModFlag.setNewText(a_oBaseline2DiscGroup.getDiscGroupName());
					a_oModFlag.setModFlag(true);
					
					a_oCRDiscGroup.setDiscGroupName(a_oModFlag);
					
					bModified = true;
				}					
				else
				{
					a_oModFlag.setOldText(a_oBaseline1DiscGroup.getDiscGroupName());
					
					a_oCRDiscGroup.setDiscGroupName(a_oModFlag);
				}			
			
				if(bModified)
					a_oCRDiscGroup.setModEnumFlag(1);
			}else
			{	//This group is deleted.
				a_oCRDiscGroup = new CRDiscGroup();
								
				a_oCRDiscGroup.setModEnumFlag(3);
				populateCRDiscGroupForDelOrInsDiscGroup(a_oCRDiscGroup, a_oBaseline1DiscGroup);
				
				bModified = true;
			}
			
			if(!bDiscGroupModified && bModified)
				bDiscGroupModified = true;			
			
			a_oCRDisc.addDiscGroup(a_oCRDiscGroup);
		
		}
		
		//now, see for inserted records.
		int iBaseline2Count = a_oBaseline2DiscGroupsList.size();
		
		for(int i=0;i < iBaseline2Count;i++)
		{
			boolean bInsert = false;
			//if a DiscGroup is inserted
			if( ! (localReq2DiscGroupIndex[i] > 0) )
			{
				bInsert = true;				
				
				DiscGroup a_oBaseline2Val =(DiscGroup) a_oBaseline2DiscGroupsList.get(i);
					
				//populates CRDiscGroup with inserted DiscGroup.
				CRDiscGroup a_oCRDiscGroup = new CRDiscGroup();
				//flag to indicate that the group is inserted
				a_oCRDiscGroup.setModEnumFlag(2);
				populateCRDiscGroupForDelOrInsDiscGroup(a_oCRDiscGroup, a_oBaseline2Val);
				
				//adds a CRDiscGroup
				a_oCRDisc.addDiscGroup(a_oCRDiscGroup);
			}
			
			if(!bDiscGroupModified && bInsert)
				bDiscGroupModified = true;
		}
		
		return bDiscGroupModified;
		
	}	//end of compareDiscGroups
	
	/**
	 * Applies the same 2-to-4 and 3-to-5 mapping to the group name only.
	 */
	private void populateCRDiscGroupForDelOrInsDiscGroup(CRDiscGroup a_oCRDisGroups, DiscGroup a_oBaseline1DiscGroup)
	{
		int iModFlag = 0;
		
		iModFlag = a_oCRDisGroups.getModEnumFlag();
		
		if(a_oCRDisGroups.getModEnumFlag()==2)
			iModFlag = 4;
		
		if(a_oCRDisGroups.getModEnumFlag()==3)
			iModFlag = 5;
		
		a_oCRDisGroups.setDiscGroupID(String.valueOf(a_oBaseline1DiscGroup.getDiscGroupID()));
		
		StringWithModFlag a_oModFlag = new StringWithModFlag();
		a_oModFlag.setOldText(a_oBaseline1DiscGroup.getDiscGroupName());
		a_oModFlag.setModEnumFlag(iModFlag);
		
		a_oCRDisGroups.setDiscGroupName(a_oModFlag);		
	}
	
	
	/* Method for comparing the Discussion Related Requirements information for the corresponding
	 * discussion present in the baselines.
	 * Paramerers to the method are :
	 * a_oBaseline1Disc -> Discussion in Baseline1
	 * a_oBaseline2Disc ->  Discussion in Baseline2
	 * a_oCRDisc -> CRDiscussion with all the Discussion data including DiscReq comparison data.
	 * */
	
	private boolean compareDiscReqs(Discussion a_oBaseline1Disc, Discussion a_oBaseline2Disc, CRDiscussion a_oCRDisc)
	{
		//flag to indicate whether DiscReqs are modified.
		boolean bDiscReqModified = false;
		
		List a_oBaseline1DiscReqsList = a_oBaseline1Disc.getDiscReqs();
		List a_oBaseline2DiscReqsList = a_oBaseline2Disc.getDiscReqs();
		
		int localReq2DiscReqIndex[] = new int[a_oBaseline2DiscReqsList.size()];
		
		Collections.sort(a_oBaseline2DiscReqsList);
		
		Iterator a_oBaseline1DiscReqs = a_oBaseline1DiscReqsList.iterator();
		
		while(a_oBaseline1DiscReqs.hasNext())
		{
			DiscReq a_oBaseline1DiscReq;
			//flag to indicate the DiscReq is deleted.
			boolean bModified = false;
				
			a_oBaseline1DiscReq = (DiscReq)a_oBaseline1DiscReqs.next();
				
			//Searches for the corresponding Discussion Requirement in list 2
			int index = Collections.binarySearch((List)a_oBaseline2DiscReqsList, a_oBaseline1DiscReq);
			
			CRDiscReq a_oCRDiscReq = null;
			
			//A corresponding record is found at index 'index'. 
			if(index >= 0)
			{	
				DiscReq a_oBaseline2DiscReq = (DiscReq)a_oBaseline2DiscReqsList.get(index);
								
				localReq2DiscReqIndex[index] =	index+1;
				
				a_oCRDiscReq = new CRDiscReq();
				
				a_oCRDiscReq.setDiscReqPrefix(a_oBaseline2DiscReq.getDiscReqPrefix());				
							
			
				// bModified is still false at this point in the matched branch, so flag 1 is not
				// set here.
				if(bModified)
					a_oCRDiscReq.setModEnumFlag(1);
			}else
			{	//This requirement is deleted.
				a_oCRDiscReq = new CRDiscReq();
								
				a_oCRDiscReq.setModEnumFlag(3);
				populateCRDiscReqForDelOrInsDiscReq(a_oCRDiscReq, a_oBaseline1DiscReq);
				bModified = true;
			}
			
			if(!bDiscReqModified && bModified)
				bDiscReqModified = true;
			
			a_oCRDisc.addDiscReq(a_oCRDiscReq);
		
		}
		
		int iBaseline2DiscReqsCount = a_oBaseline2DiscReqsList.size();
		
		//now, see for inserted records.
		for(int i=0;i < iBaseline2DiscReqsCount;i++)
		{
			boolean bInsert = false;
			//if a DiscReq is inserted
			if( ! (localReq2DiscReqIndex[i] > 0) )
			{
				bInsert = true;				
				
				DiscReq a_oBaseline2Val =(DiscReq) a_oBaseline2DiscReqsList.get(i);	
				//populates CRDiscReq with inserted DiscReq.
				CRDiscReq a_oCRDiscReq = new CRDiscReq();
				
				//flag to indicate that the req is inserted
				a_oCRDiscReq.setModEnumFlag(2);
				populateCRDiscReqForDelOrInsDiscReq(a_oCRDiscReq, a_oBaseline2Val);
				
				//adds a CRDiscReq
				a_oCRDisc.addDiscReq(a_oCRDiscReq);
			}
			
			if(!bDiscReqModified && bInsert)
				bDiscReqModified = true;
		}
		
		return bDiscReqModified;
		
	}	//end of compareDiscReqs
	
	/**
	 * Only the prefix is copied. Any flag on the result was set by the caller before this call.
	 */
	private void populateCRDiscReqForDelOrInsDiscReq(CRDiscReq a_oCRDiscReq, DiscReq a_oBaseline1DiscReq)
	{
		int iModFlag = 0;
		
		iModFlag = a_oCRDiscReq.getModEnumFlag();
		
		if(a_oCRDiscReq.getModEnumFlag()==2)
			iModFlag = 4;
		
		if(a_oCRDiscReq.getModEnumFlag()==3)
			iModFlag = 5;
				
		a_oCRDiscReq.setDiscReqPrefix(a_oBaseline1DiscReq.getDiscReqPrefix());		
	}
}

/*
 * Compares the documents at the two given paths through BaselineCompareUtils and feeds each
 * resulting project discussion into two compare trees. readCompareAndDisplayDiscs runs the
 * comparison first. Any exception there is wrapped in a BaselineCompareTreeError that carries a
 * localized message and the cause, and is thrown, so neither tree is touched. Otherwise each
 * CRDiscussion of the resulting CRProject goes, in iteration order, to
 * BaseCompTreeListeners.populateProjectDiscussion with both root nodes and both mod maps. The
 * method then reports whether any discussion carried a positive mod flag.
 */
package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.basecomp.compare.BaselineCompareUtils;
import com.bravoria.rm.basecomp.compare.CRDiscussion;
import com.bravoria.rm.basecomp.compare.CRProject;
import com.bravoria.rm.basecomp.gui.Compare;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for loading and comparing two project/package documents
 * and display the result in the compare tree
 */

public class ParseCompareAndPopulateProjDiscs
{

	private static final String JAXP_SCHEMA_LANGUAGE =
	"http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	private static final String W3C_XML_SCHEMA =
	"http://www.w3.org/2001/XMLSchema";
	private static final String JAXP_SCHEMA_SOURCE =
	"http://java.sun.com/xml/jaxp/properties/schemaSource";
	private Logger logger = Logger.getLogger(ParseCompareAndPopulateProjDiscs.class.getName());
	
	
	public ParseCompareAndPopulateProjDiscs(){
		super();
	}
	

	/**
	 * With no discussions nothing is populated and false is returned; each discussion is populated
	 * whether or not its flag is positive.
	 */
	public boolean readCompareAndDisplayDiscs(String BaseLineXMLFilePath,
		String PickTreeXMLFilePath,
		RMNode RootNode1,
		RMNode RootNode2,
		TreeMap ModToEnumModMap,
		TreeMap EnumModToModMap)
	{
		boolean changesPresent = false;
		CRProject CrossProjectTargetObj = null;
				try
				{
					BaselineCompareUtils CompareObject = new BaselineCompareUtils();
					CrossProjectTargetObj = CompareObject.readAndCompareDiscs(BaseLineXMLFilePath, PickTreeXMLFilePath);
				}
				catch (Exception e)
				{
					if(logger.isLoggable(Level.INFO))
						logger.log(Level.SEVERE,"XXXXX Exception occurred while comparing and displaying the compare result tree XXXXX" + e);
					String msg = Compare.getCompareWorkspace().getResourceBundle().getString("Error_ReadNCompareProjDiscs");
					BaselineCompareTreeError te = new BaselineCompareTreeError(msg);
					//throw the BaselineCompareTreeError to the caller module of this function, so that
					//further actions can be taken.
					te.setException(e);
					e.printStackTrace();
					// BaselineCompareTreeError must be unchecked, as the method declares no
					// throws; rethrowing also keeps the loop below from running on a null
					// CRProject.
					throw te;
				}

		//populate the Tree object with the information obtained from the comparison.
		BaseCompTreeListeners loTreeListener = new BaseCompTreeListeners();
		Iterator TargetProjDiscIter = CrossProjectTargetObj.getProjectCRDsics();
		while(TargetProjDiscIter.hasNext())
		{
			CRDiscussion TargetProjDisc = (CRDiscussion)TargetProjDiscIter.next();

			if(TargetProjDisc.getModEnumFlag()>0)
				changesPresent = true;
			loTreeListener.populateProjectDiscussion(TargetProjDisc, RootNode1, RootNode2,false, ModToEnumModMap , EnumModToModMap );
		}

		return changesPresent;
	}

}

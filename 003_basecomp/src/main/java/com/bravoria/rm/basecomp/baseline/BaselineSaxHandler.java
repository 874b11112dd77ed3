/*
 * Rebuilds a baseline XML export, streamed through SAX, as documents, views, packages, security
 * groups and requirements on a working copy of a caller-supplied Project, and merges that copy
 * back when the document ends. startElement raises a shared depth counter and endElement lowers it
 * after dispatching, so depth picks the handler: 2 for root children, 3 for container children, 4
 * for records attached when they end, 5 and deeper for record fields. Per-record counters number
 * children in order, and that slot number, not the tag, picks the setter; tag names only let
 * optional slots be skipped. setBaselineRoot must precede each parse.
 */
package com.bravoria.rm.basecomp.baseline;

import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * All callbacks share the counters and current-object fields below, which startDocument resets, so
 * one instance follows one parse at a time.
 */
public class BaselineSaxHandler extends DefaultHandler
{

	//create logger instance for Baseline SaxHandler
    private Logger m_oLogger = Logger.getLogger(BaselineSaxHandler.class.getName());
	
    // Counter for tracking depth of stack
    protected int fElementDepth;
    
       
    /**
     * Working copy that parsed values are written into; it stays null until setBaselineRoot runs,
     * and populateRoot uses it without a check, so setBaselineRoot must be called before parsing.
     */
    private Project a_oBaselineProject;
    /**
     * The caller's project: fatalError clones it again to drop partial results, and endDocument
     * merges the working copy with it and then clears this field, so setBaselineRoot must be
     * called again before the handler is reused.
     */
    private Project a_oBaselineProjectPassed;
	/**
	 * Current container and requirement objects; each is created when the first child of its
	 * record starts (its counter is 0) and attached to its owner when the record ends.
	 */
	private Document a_oBaselineDoc;
	private View a_oBaselineView;
	private RqPackage a_oBaselinePkg;
	/**
	 * Package nested under a package's Pkgs section; it is attached to a_oBaselinePkg when it ends
	 * at depth 4.
	 */
	private RqPackage a_oBaselineChildPkg;
	private Requirement a_oBaselineReq;
	
	/**
	 * One security object per Groups list: created on the first Group start and added to the
	 * package when the list ends at depth 4.
	 */
	private PackageSecurity a_oBaselinePackageSecurity;
	private Group a_oGroup;
	
	/**
	 * Builders for a requirement's nested records; each is created when its counter is 0 and added
	 * to a_oBaselineReq when its record ends at depth 6.
	 */
	private FieldValue a_oFieldValue;
	private ListValue a_oListValue;
	private VersionInfo a_oReqVersionInfo;
	/**
	 * One builder serves both trace-to and trace-from entries; requirement slot 17 or 18 decides
	 * which list it joins.
	 */
	private TraceReq a_oTraceReq;
	private Discussion a_oReqDiscussion;
	private DiscUser a_oDiscUser;
	private DiscGroup a_oDiscGroup;
	private Discussion a_oDiscReply;
	/**
	 * Discussion that receives the reply being built; it is restored from a_oDiscReplyParents when
	 * a Replies element closes.
	 */
	private Discussion a_oParentDisc;
	/**
	 * Maps reply nesting level to the discussion whose Replies element opened that level; a new
	 * map is made each time a top-level discussion starts at depth 6. Example: a reply to a reply
	 * stores level 1 as the top discussion and level 2 as the first reply.
	 */
	TreeMap a_oDiscReplyParents;
	
	private ReqDocInfo a_oReqDocInfo;
	/**
	 * Ordinal of the current root child: 1 GUID, 2 Label, 3 TimeStamp, 4 BaselineDesc, 8 baseline
	 * type. It only grows during a parse, so Doc, View and Pkg children take later ordinals as
	 * well.
	 */
	private int iProjElementCounter;
	
	/**
	 * The security counter stays at 1 between Groups of one list so no new PackageSecurity is
	 * made; the group counter gives the Group element itself 1 and its children 2 onward.
	 */
	private int iPackageSecurityCounter;
	private int iPackageSecurityGroupcounter;
	/**
	 * Which top-level record the depth-3 and depth-4 events belong to: one of the three constants
	 * below, or 0 before the first Doc, View or Pkg root child starts.
	 */
	private int m_iContainerType;
	private int iDocElementCounter;
	private int iViewElementCounter;
	private int iPkgElementCounter;
	private int iChildPkgElementCounter;
	/**
	 * Requirement field slot, 1 to 18; reset to 0 at every depth-4 end so the next requirement's
	 * first field creates a fresh Requirement.
	 */
	private int iReqElementCounter;
	private int iReqFieldValueElementCounter;
	private int iReqListValueElementCounter;
	private int iReqVersionInfoElementCounter;
	private int iReqDocInfoElementCounter;
	private int iReqTraceReqElementCounter;
	private int iReqDiscInfoElementCounter;
	private int iReqDiscUserElementCounter;
	private int iReqDiscGroupElementCounter;
	/**
	 * Number of Replies elements enclosing the current event; each level adds two to the depth
	 * (Replies plus the reply Disc), so the discussion code compares fElementDepth - 2 * level
	 * against the top-level depths 6 to 9.
	 */
	private int iReqDiscReplyLevel;
	
	/**
	 * Text buffer of the element most recently started; it is replaced on every startElement, so
	 * when a parent ends it holds only text from its last descendant onward, and handlers read it
	 * as a value only at a leaf's depth.
	 */
	private StringBuffer a_sElemChars;
	/**
	 * Qualified name of the element being started or ended, copied from the callback parameter so
	 * the helpers can compare it.
	 */
	private String a_sRawElement;
	public static final int DOC_CONTAINER = 1;
	public static final int VIEW_CONTAINER = 2;
	public static final int PKG_CONTAINER = 3;
	
	/**
	 * Static, so shared by every instance; when it equals "Project", populateRoot marks traces
	 * included without reading IncludeTraces.
	 */
	public static String BASELINE_TYPE;
	
	// Element names for requirements
	private final String REQ_PGUID_ELEM_NAME_PHASE_ONE = "PackageGUID";
	/**
	 * Each optional requirement slot accepts either the long or the short tag; the depth-5
	 * requirement checks ignore case, while the nested checks for field values, traces and
	 * discussions are case-sensitive.
	 */
	private final String REQ_PGUID_ELEM_NAME_PHASE_TWO = "PGUID";
	private final String REQ_DELTED_ELEM_NAME_PHASE_ONE = "Deleted";
	private final String REQ_HISTORY_ELEM_NAME_PHASE_ONE = "History";
	
	private final String REQ_FIELD_VALUES_ELEM_NAME_PHASE_ONE = "FieldValues";
	private final String REQ_FIELD_VALUES_ELEM_NAME_PHASE_TWO = "FVs";
	private final String REQ_LIST_VALUES_ELEM_NAME_PHASE_ONE = "ListValues";
	private final String REQ_LIST_VALUES_ELEM_NAME_PHASE_TWO = "LVs";
	private final String REQ_DOC_INFO_ELEM_NAME_PHASE_ONE = "ReqDocInfo";
	private final String REQ_DOC_INFO_ELEM_NAME_PHASE_TWO = "RDInfo";
	private final String REQ_DISCS_ELEM_NAME_PHASE_ONE = "Discussions";
	private final String REQ_DISCS_ELEM_NAME_PHASE_TWO = "Discs";
	private final String REQ_TRACE_TO_ELEM_NAME_PHASE_ONE = "TraceTo";
	private final String REQ_TRACE_TO_ELEM_NAME_PHASE_TWO = "TTo";
	private final String REQ_TRACE_FROM_ELEM_NAME_PHASE_ONE = "TraceFrom";
	private final String REQ_TRACE_FROM_ELEM_NAME_PHASE_TWO = "TFrom";
	private final String REQ_FIELD_NUM_VAL_ELEM_NAME_PHASE_ONE = "FieldNumericValue";
	private final String REQ_FIELD_NUM_VAL_ELEM_NAME_PHASE_TWO = "FNumVal";
	private final String REQ_EXT_PROJ_GUID_ELEM_NAME_PHASE_ONE = "ExtProjGUID";
	private final String REQ_EXT_PROJ_GUID_ELEM_NAME_PHASE_TWO = "EPGUID";
	private final String REQ_TRACE_STATE_ELEM_NAME_PHASE_ONE = "State";
	private final String REQ_DISC_STATUS_ELEM_NAME_PHASE_ONE = "Status";
	private final String REQ_DISC_PRIORITY_ELEM_NAME_PHASE_ONE = "Priority";
	private final String REQ_DISC_HAS_REPLY_ELEM_NAME_PHASE_ONE = "HasReply";
	private final String REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE = "Replies";
	private final String REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_ONE = "Restricted";
	private final String REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_TWO = "Restrict";
	private final String REQ_DISC_USERS_ELEM_NAME_PHASE_ONE = "DiscUsers";
	private final String REQ_DISC_USERS_ELEM_NAME_PHASE_TWO = "DUsers";
	private final String REQ_DISC_GROUPS_ELEM_NAME_PHASE_ONE = "DiscGroups";
	private final String REQ_DISC_GROUPS_ELEM_NAME_PHASE_TWO = "DGroups";
	private final String REQ_DISC_READ_ELEM_NAME_PHASE_ONE = "DiscRead";
	private final String REQ_DISC_READ_ELEM_NAME_PHASE_TWO = "DRead";
	
	// Element names for baseline packages
	private final String BASELINE_LABEL_ELEM_NAME_PHASE_ONE = "Label";
	private final String BASELINE_TIMESTAMP_ELEM_NAME_PHASE_ONE = "TimeStamp";
	private final String BASELINE_DESC_ELEM_NAME_PHASE_ONE = "BaselineDesc";
	private final String BASELINE_INCLUDE_HISTORY_ELEM_NAME_PHASE_ONE = "IncludeHistory";
	private final String BASELINE_INCLUDE_DISCS_ELEM_NAME_PHASE_ONE = "IncludeDiscs";
	private final String BASELINE_INLCUDE_TRACES_ELEM_NAME_PHASE_ONE = "IncludeTraces";


	
	// Element names for baseline Documents
	private final String BASELINE_DOC_ELEM_NAME_PHASE_ONE = "Doc";
	private final String DOC_NAME_ELEM_NAME_PHASE_ONE = "DocName";
	private final String DOC_DESCRIPTION_ELEM_NAME_PHASE_ONE = "DocDescription";
	private final String DOC_PACKAGE_GUID_ELEM_NAME_PHASE_ONE = "PackageGUID";
	/**
	 * Expected at document slot 19; a mismatch there moves the count only to 20, since the next
	 * name check is at 24.
	 */
	private final String REQ_VERSION_LABEL_ELEM_NAME_PHASE_ONE = "VLbl";
	// Element names for baseline Views
	private final String BASELINE_VIEW_ELEM_NAME_PHASE_ONE = "View";

	// Element names for baseline Pkgs
	private final String BASELINE_PKG_ELEM_NAME_PHASE_TWO = "Pkg";
	
	//// Use baseline Packages sub-elements for extraction of
	// Package, Package Securities , Group ,Document , View & Requirement data
	private final String PKG_NAME_ELEM_NAME_PHASE_TWO = "PkgName";
	private final String PKG_DESC_ELEM_NAME_PHASE_TWO = "PkgDesc";
	private final String PKG_ID_ELEM_NAME_PHASE_TWO = "PkgID";
	private final String PKG_PARENT_ID_ELEM_NAME_PHASE_TWO = "ParentID";
	private final String PKG_PKGS_ELEM_NAME_PHASE_TWO = "Pkgs";
	private final String PKG_DOCS_ELEM_NAME_PHASE_TWO = "Docs";
	private final String PKG_VIEWS_ELEM_NAME_PHASE_TWO = "Views";
	/**
	 * Also expected at document slot 24, the slot just before a Doc's history slot 25.
	 */
	private final String PKG_REQS_ELEM_NAME_PHASE_TWO = "Requirements";


	// Package Security sub-elements
	private final String PKG_PACKAGESECURITYS_ELEM_NAME_PHASE_TWO = "PackageSecurity"; //does not have sub-elements but holds Groups info

	private final String PACKAGESECURITY_GROUPS_ELEM_NAME_PHASE_TWO = "Groups"; 
	private final String PACKAGESECURITY_GROUP_ELEM_NAME_PHASE_TWO = "Group"; //has sub-elements which are checked individually
	
	// Group sub-elements
	private final String PACKAGESECURITY_NAME_ELEM_NAME_PHASE_TWO = "Name";
	private final String PACKAGESECURITY_GUID_ELEM_NAME_PHASE_TWO = "GUID";
	private final String PACKAGESECURITY_PACKAGEACCESSRIGHTS_ELEM_NAME_PHASE_TWO = "PackageAccessRights";
	private final String PACKAGESECURITY_REQUIREMENTACCESSRIGHTS_ELEM_NAME_PHASE_TWO = "RequirementAccessRights";
	private final String PACKAGESECURITY_VIEWACCESSRIGHTS_ELEM_NAME_PHASE_TWO = "ViewAccessRights";
	private final String PACKAGESECURITY_DOCUMENTACCESSRIGHTS_ELEM_NAME_PHASE_TWO = "DocumentAccessRights";

	

    /**
     * Section flags that route depth-5+ events; processPkgElementStart clears them all and turns
     * on the one matching the package slot, and populatePackage clears it when that section ends.
     * Requirements and package security start true, the state before any Pkg.
     */
    boolean m_bIsChildPackagesInfo = false;
	boolean m_bIsDocsInfo = false;
	boolean m_bIsViewsInfo = false;
	boolean m_bIsRequirementsInfo = true;
	boolean m_bIsPackageSecuritysInfo =true;

	public BaselineSaxHandler()
	{
		// Left null here; setBaselineRoot supplies the working copy before parsing.
		a_oBaselineProject=null;
		
		
		
	}

	// keeps a copy of the passed project to parse into, and the passed project to merge into at the end
	public void setBaselineRoot(Project a_oBaselineProjectPassed) 
	{
		a_oBaselineProject=a_oBaselineProjectPassed.clone();
		// Kept so fatalError can start over from a fresh clone and endDocument can merge into it.
		this.a_oBaselineProjectPassed = a_oBaselineProjectPassed;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// STATE EVENTS
	///////////////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	public void startDocument() throws SAXException 
	{
		// reset the element depth
		fElementDepth = 0;
		// Clears every current object and counter so one handler can parse again; the two project
		// fields and the section flags are not reset here, so they keep what setBaselineRoot and
		// the previous parse left.
		a_oBaselinePackageSecurity = null;
    	a_oGroup=null;
		a_oBaselineDoc = null;
		a_oBaselineView = null;
		a_oBaselinePkg = null;
		a_oBaselineChildPkg = null;
		a_oBaselineReq = null;      	
		a_oFieldValue = null;
		a_oListValue = null;
		a_oReqVersionInfo = null;
		a_oTraceReq = null;
		a_oReqDiscussion = null;
		a_oDiscUser = null;
		a_oDiscGroup = null;
		a_oDiscReply = null;
		a_oParentDisc = null;
		a_oDiscReplyParents = null;
		a_oReqDocInfo = null;

		a_sElemChars = null;
		a_sRawElement = null;
		iProjElementCounter = 0;
		m_iContainerType = 0;
		
		iPackageSecurityGroupcounter = 0;
		iPackageSecurityCounter = 0;
		iDocElementCounter = 0;
		iViewElementCounter = 0;
		iPkgElementCounter = 0;
		iChildPkgElementCounter = 0;

		iReqElementCounter = 0;
		iReqFieldValueElementCounter = 0;
		iReqListValueElementCounter = 0;
		iReqVersionInfoElementCounter = 0;
		iReqDocInfoElementCounter = 0;
		iReqTraceReqElementCounter = 0;
		iReqDiscInfoElementCounter = 0;
		iReqDiscUserElementCounter = 0;
		iReqDiscGroupElementCounter = 0;  
		iReqDiscReplyLevel = 0;
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	public void processingInstruction( String target, String data ) throws SAXException{
		
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String uri, 
							 String localName, 
							 String a_sRawElement, 
							 Attributes attributes) throws SAXException  
	{
		// Stored before dispatch because the helper methods read the field rather than this
		// parameter.
		this.a_sRawElement = a_sRawElement;
		// Guarded so the message string is only built when INFO logging is on; every element start
		// and end is logged.
		if (m_oLogger.isLoggable(Level.INFO))
		{
                    m_oLogger.info("XML==>: Element started for: "  + a_sRawElement);
		}
		// A fresh buffer per element: text is collected from this start until the next start,
		// whatever the nesting.
		a_sElemChars = new StringBuffer(128);
		// Depth rises first, so the root element is 1, its children 2, and every helper sees the
		// new element's own depth.
		fElementDepth++;
		
		// Only the next statement depends on depth 2; the three depth-3 checks below run on their
		// own and route a container's direct children by m_iContainerType.
		if (fElementDepth == 2)
			processRootElementStart();
		    if(fElementDepth==3&&m_iContainerType==DOC_CONTAINER)
			processDocElementStart(); 
			if(fElementDepth==3&&m_iContainerType==VIEW_CONTAINER)
			    processViewElementStart();
			if(fElementDepth==3&&m_iContainerType==PKG_CONTAINER)                    
			processPkgElementStart();
			
		// Record fields start at depth 5; every section whose flag is on counts this element, in
		// the order security, requirements, child packages, documents, views.
		if (fElementDepth >= 5)
		{
		if (m_bIsPackageSecuritysInfo)
		{
			processPackageSecurityElementStart();
		}

	
		if (m_bIsRequirementsInfo)
		{    
			processReqsStartElement(a_sRawElement);
		}
		if (m_bIsChildPackagesInfo)
		{
			processChildPkgElementStart();
		}
		if (m_bIsDocsInfo)
		{
			processDocElementStart();                
		}
	
		if (m_bIsViewsInfo)
		{
			processViewElementStart();
		}
}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, 
						   int start, 
						   int length) throws SAXException 
	{
		// SAX may split one text node into several calls, so chunks are appended rather than
		// assigned.
		a_sElemChars.append(ch, start, length);
		if (m_oLogger.isLoggable(Level.INFO))
		{
			m_oLogger.info("XML==>: "+ "Element Characters are: " + a_sElemChars);
		}
		
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#ignorableWhitespace(char[], int, int)
	 */
	public void ignorableWhitespace(char[] ch, 
									int start, 
									int length) throws SAXException 
	{
		
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement(String uri, 
						   String localName, 
						   String a_sRawElement) throws SAXException 
	{
		this.a_sRawElement = a_sRawElement;
		if (m_oLogger.isLoggable(Level.INFO))
	    {
	    	m_oLogger.info("XML==>: Element ended for: "  + a_sRawElement);
		}

		// Handlers run before the depth is lowered, so they see the ending element's own depth;
		// here a root child ends and populateRoot stores it by ordinal or attaches a finished Doc,
		// View or Pkg.
		if (fElementDepth == 2)
			populateRoot();
		// Direct children of a top-level container end here; for a Pkg, populatePackage also
		// closes the section that child opened.
		if(fElementDepth==3&&m_iContainerType==DOC_CONTAINER)
			populateDoc();
		if(fElementDepth==3&&m_iContainerType==VIEW_CONTAINER)
			populateView();
		if(fElementDepth==3&&m_iContainerType==PKG_CONTAINER)                    
			populatePackage();

		// Depth 4 ends a record: a requirement in a Doc or View, or a record inside a package
		// section. For a Pkg, the object of each section whose flag is on is attached.
		if (fElementDepth == 4)
		{
			switch(m_iContainerType)
			{
			case DOC_CONTAINER:
			if(a_oBaselineDoc==null)
			{   
				// This break leaves only the switch, so the counter resets after it still run when
				// no container object exists.
				break;
			}
			else
			{
				a_oBaselineDoc.addReq(a_oBaselineReq);				
			}
			break;
			case VIEW_CONTAINER:
			if(a_oBaselineView==null)
			{   
				break;
			}
			else
			{
				a_oBaselineView.addReq(a_oBaselineReq);				
			}
			break;

			case PKG_CONTAINER:
			if(a_oBaselinePkg==null)
			{   
				break;
			}
			else
			{
				if(m_bIsPackageSecuritysInfo)
				{

					a_oBaselinePkg.addPackageSecuritys(a_oBaselinePackageSecurity);
				}
				if(m_bIsRequirementsInfo)
				{
					a_oBaselinePkg.addReq(a_oBaselineReq);				
				}
				if(m_bIsChildPackagesInfo)
				{
					a_oBaselinePkg.addPkg(a_oBaselineChildPkg);
					// Reset so the next Pkg in the same Pkgs section builds a new RqPackage.
					iChildPkgElementCounter = 0;
				}

				if(m_bIsDocsInfo)
				{
					a_oBaselinePkg.addDoc(a_oBaselineDoc);

					// Reset so the next Doc in the Docs section builds a new Document.
					iDocElementCounter = 0;
				}
				if(m_bIsViewsInfo)
				{
				     a_oBaselinePkg.addView(a_oBaselineView);
					 iViewElementCounter = 0;

				}			
			}
			break;
			}
			// Cleared at every depth-4 end whatever the container, so the next requirement or
			// Groups list starts fresh objects.
			iReqElementCounter = 0;  
 		    iPackageSecurityCounter = 0;
		}
		      					 
		// Field-level ends go to every section whose flag is on; each populate method checks its
		// own counters and depth before writing.
		if (fElementDepth >= 5)
        {

			if(m_bIsPackageSecuritysInfo)
			{
				populatePackageSecurity();
			}
			if (m_bIsRequirementsInfo)
				{
					populateReq(); 
				}
			if(m_bIsChildPackagesInfo)
			{
				populateChildPackage();
			}                 
			if (m_bIsDocsInfo)
			{
				populateDoc();
			}
			if (m_bIsViewsInfo)
			{
				populateView();
			}
		}
		fElementDepth--;		
	}
	
	/** 
	 * tells the sax handler we have reached the start tag of baseline project
	 */
	private void processRootElementStart() 
	{
		iProjElementCounter++;

		// Slots 2 to 4 are optional: on a name mismatch the method calls itself, which adds one
		// more, so the element lands in the next slot. Example: if the second child is TimeStamp,
		// the count goes 2 then 3 and matches; an unrecognised tag climbs to 5, past the checks.
		if (iProjElementCounter == 2 && !(a_sRawElement.equals(BASELINE_LABEL_ELEM_NAME_PHASE_ONE)))
		{
			processRootElementStart();
			return;
		}
		if(iProjElementCounter == 3 && !(a_sRawElement.equals(BASELINE_TIMESTAMP_ELEM_NAME_PHASE_ONE)))
		{
			processRootElementStart();
			return;
		}
		if(iProjElementCounter == 4 && !(a_sRawElement.equals(BASELINE_DESC_ELEM_NAME_PHASE_ONE)))
		{
			processRootElementStart();
			return;
		}
        
		// Marks which container the following depth-3 and depth-4 events belong to; populateRoot
		// sets the same value again when the element ends.
		if(a_sRawElement.equals(BASELINE_DOC_ELEM_NAME_PHASE_ONE))
		    m_iContainerType = DOC_CONTAINER;
		if(a_sRawElement.equals(BASELINE_VIEW_ELEM_NAME_PHASE_ONE))
			m_iContainerType = VIEW_CONTAINER;
		if(a_sRawElement.equals(BASELINE_PKG_ELEM_NAME_PHASE_TWO))
			m_iContainerType = PKG_CONTAINER;
	}

	/** 
	 * tells the sax handler we have reached the end tag of baseline project
	 * populate baseline project object with guid, label, time stamp, description and type
	 */

	private void populateRoot() 
	{
		if (a_oBaselineProject == null)
		{
		}

		// The ordinal decides the setter: with Label present, the third root child's text becomes
		// the timestamp. Ordinals 5 to 7 store nothing here; the flags below are read by element
		// name instead, but only while the ordinal is under 8.
		switch(iProjElementCounter)
		{
			case 1: 
		         a_oBaselineProject.setGUID(a_sElemChars.toString());
			     break;
			case 2:
			     a_oBaselineProject.setLabel(a_sElemChars.toString());
			     break;
			case 3:
			     a_oBaselineProject.setTimeStamp(a_sElemChars.toString());
			     break;
			case 4:
			     a_oBaselineProject.setBaselineDesc(a_sElemChars.toString());
			     break;
		   // The eighth root child supplies the baseline type.
		   case 8:
				 a_oBaselineProject.setBaselineType(a_sElemChars.toString());
				 break;
		}
		
		if (iProjElementCounter<8)
		{
			int i=0;
			if (a_sRawElement.equals(BASELINE_INCLUDE_HISTORY_ELEM_NAME_PHASE_ONE))
			{
				// Only an integer equal to 1 sets a flag: text " 1 " is trimmed and accepted,
				// while "true" or empty text throws, is swallowed, and leaves i at 0.
				try {i = Integer.parseInt(a_sElemChars.toString().trim());
				} catch (NumberFormatException e) { }
				if (i == 1)
					a_oBaselineProject.setHistoryIncluded();
			}

			if (a_sRawElement.equals(BASELINE_INCLUDE_DISCS_ELEM_NAME_PHASE_ONE))
			{
				try { i = Integer.parseInt(a_sElemChars.toString().trim());
				} catch (NumberFormatException e) { }
				if (i == 1)
					a_oBaselineProject.setDiscsIncluded();
			}
			// When the static type is "Project", any root child ending under ordinal 8 marks
			// traces included, so IncludeTraces is never read.
			if(BASELINE_TYPE != null && BASELINE_TYPE.equals("Project")){
				a_oBaselineProject.setTracesIncluded();
			}else{
				if (a_sRawElement.equals(BASELINE_INLCUDE_TRACES_ELEM_NAME_PHASE_ONE))
				{
					try { i = Integer.parseInt(a_sElemChars.toString().trim());
					} catch (NumberFormatException e) { }
					if (i == 1)
						a_oBaselineProject.setTracesIncluded();
				}
			}

		}
		
		// A container has ended: the finished object joins the project and its counter is reset,
		// so the next container of that kind starts a new object.
		if (a_sRawElement.equals(BASELINE_DOC_ELEM_NAME_PHASE_ONE)){
			m_iContainerType = DOC_CONTAINER;
			a_oBaselineProject.addDoc(a_oBaselineDoc);
			iDocElementCounter = 0;
		}
		
		if (a_sRawElement.equals(BASELINE_VIEW_ELEM_NAME_PHASE_ONE)){
			m_iContainerType = VIEW_CONTAINER;
			a_oBaselineProject.addView(a_oBaselineView);
			iViewElementCounter = 0;
		}
		if (a_sRawElement.equals(BASELINE_PKG_ELEM_NAME_PHASE_TWO)){
			m_iContainerType = PKG_CONTAINER;
			a_oBaselineProject.addPackage(a_oBaselinePkg);
			iPkgElementCounter = 0;
			// Back to the state before any package: requirements on, the other three off; the
			// security flag is not touched here.
			m_bIsChildPackagesInfo = false;
			m_bIsDocsInfo = false;
			m_bIsViewsInfo=false;
			m_bIsRequirementsInfo=true;
		}
	}
///////////////////////////////////Doc stuff///////////////////////////////////

	/**	 * tells the sax handler we have reached a baseline doc element in the file
	 */
	private void processDocElementStart() 
	{
	// Counting only at depth 5 or less covers top-level Doc children (depth 3) and Doc children in
	// a package's Docs section (depth 5); deeper starts only feed history entries.
	if (fElementDepth <=5)
		{
		  // The first child creates the Document; the counter returns to 0 when the Doc ends, in
		  // populateRoot or the depth-4 package handler.
		  if (iDocElementCounter == 0)
			a_oBaselineDoc = new Document();

		iDocElementCounter++;
		
		// Slots 2 to 4, 19 and 24 are checked by name, and a mismatch recurses to take the next
		// slot. Slots 5 to 18 accept any tag, so an element that is none of the names at slot 2
		// goes through 3 and 4 and stops at 5.
		if (iDocElementCounter == 2 && !(a_sRawElement.equals(DOC_NAME_ELEM_NAME_PHASE_ONE)))
		{
			processDocElementStart();
			return;
		}
		
		if (iDocElementCounter == 3 && !(a_sRawElement.equals(DOC_DESCRIPTION_ELEM_NAME_PHASE_ONE)))
		{
			processDocElementStart();
			return;
		}
		
		if (iDocElementCounter == 4 && !(a_sRawElement.equals(DOC_PACKAGE_GUID_ELEM_NAME_PHASE_ONE)))
		{
			processDocElementStart();
			return;
		}
        if (iDocElementCounter == 19 && !(a_sRawElement.equals(REQ_VERSION_LABEL_ELEM_NAME_PHASE_ONE)))
		{
			processDocElementStart();
			return;
		}
		// Example: a Doc whose slot-24 child is not Requirements moves that element to 25, the
		// history slot.
		if (iDocElementCounter == 24 && !(a_sRawElement.equals(PKG_REQS_ELEM_NAME_PHASE_TWO)))
		{
			processDocElementStart();
			return;
		}
		}
         
        // History fields sit at depth 7 for a Doc inside a package (Pkg 2, Docs 3, Doc 4, history
        // 5, entry 6, field 7); each such start advances the version-info counter shared with
        // requirements.
        if(fElementDepth >= 7)
		{
		   if(iDocElementCounter == 25 )
		   {      
				if (iReqVersionInfoElementCounter == 0)
					a_oReqVersionInfo = new VersionInfo();
				iReqVersionInfoElementCounter++; 
			
		   }
        }
	}

	/**
	 * tells the sax handler we have reached a doc element ending tag in the file
	 * populate baseline doc object with guid, name and description
	 */
	private void populateDoc() 
	{
		if (a_oBaselineDoc == null)
		{
		}
		// Slots 1 to 4, 11 to 13 and 25 are read; other slots and counts of 26 and above store
		// nothing. Slot 25 hands off to processReqVersionInfo, which fills and attaches history
		// entries by depth.
		if(iDocElementCounter < 26)
		{
			switch (iDocElementCounter)
			{
				case 1:
					a_oBaselineDoc.setGUID(a_sElemChars.toString());
					break;
				case 2:
					a_oBaselineDoc.setDocName(a_sElemChars.toString());
					break;
				case 3:
					a_oBaselineDoc.setDocDescription(a_sElemChars.toString());
					break;
				case 4:
					a_oBaselineDoc.setPackageGUID(a_sElemChars.toString());
					break;
				case 11:
					a_oBaselineDoc.setDocFileDir(a_sElemChars.toString());
					break;
				case 12:
					a_oBaselineDoc.setDocFileName(a_sElemChars.toString());
					break;
				case 13:
					a_oBaselineDoc.setDocExtension(a_sElemChars.toString());
					break;
				case 25:
					processReqVersionInfo();
					break;
			}
		}

	}
////////////////////////////////////Done docs///////////////////////////////////////////:
//////////////////////////////////Views///////////////////////////////
    
/**
 * tells the sax handler we have reached a baseline View element in the file
 */
private void processViewElementStart() 
{

	// The first child creates the View; slots 2 to 5 must carry the expected tag or the count
	// moves on by recursing, so a tag matching none at slot 2 climbs to 6.
	if (iViewElementCounter == 0)
	  a_oBaselineView = new View();
    
	iViewElementCounter++;

	if (iViewElementCounter == 2 && !(a_sRawElement.equals("ViewName")))
	{
		processViewElementStart();
		return;
	}
    
	if (iViewElementCounter == 3 && !(a_sRawElement.equals("ViewDescription")))
	{
		processViewElementStart();
		return;
	}
    
	if (iViewElementCounter == 4 && !(a_sRawElement.equals("ReqTypeID")))
	{
		processViewElementStart();
		return;
	}
    
	if (iViewElementCounter == 5 && !(a_sRawElement.equals("PackageGUID")))
	{
		processViewElementStart();
		return;
	}
}

/**
 * tells the sax handler we have reached a View element ending tag in the file
 * populate baseline view object with guid, name and description
 */
private void populateView() 
{
	if (a_oBaselineView == null)
	{
	}
	// Only slots 1 to 5 are stored; elements nested inside a view's children keep raising the
	// count, and values from 7 on are ignored.
	if(iViewElementCounter < 7) 
	{
		switch (iViewElementCounter)
		{
			case 1:
				a_oBaselineView.setGUID(a_sElemChars.toString());
				break;
			case 2:
				a_oBaselineView.setViewName(a_sElemChars.toString());
				break;
			case 3:
				a_oBaselineView.setViewDescription(a_sElemChars.toString());
				break;
			case 4:
				a_oBaselineView.setReqTypeID(a_sElemChars.toString());
				break;
			case 5:
				a_oBaselineView.setPackageGUID(a_sElemChars.toString());
				break;
		}
	}

}

//////////////////////////////Pkg//////////////////////////////////
/**
 * tells the sax handler we have reached a baseline Package element in the file
 */
private void processPkgElementStart() 
{
   // All section flags are cleared on every Pkg child start, so only the section this child opens
   // becomes active; each recursive call clears them again before choosing.
   m_bIsChildPackagesInfo = false;
   m_bIsDocsInfo = false;
   m_bIsViewsInfo = false;
   m_bIsRequirementsInfo = false;
   m_bIsPackageSecuritysInfo = false;

	
	if (iPkgElementCounter == 0)
	  a_oBaselinePkg = new RqPackage();
	iPkgElementCounter++;

	// Every slot from 2 to 10 expects one tag, and a mismatch recurses to try the next. Example: a
	// package without ParentID whose fifth child is Pkgs moves from 5 to 6 and turns on
	// child-package parsing. A tag matching none climbs to 11 with every flag off.
	if (iPkgElementCounter == 2 && !(a_sRawElement.equals(PKG_NAME_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
	if (iPkgElementCounter == 3 && !(a_sRawElement.equals(PKG_DESC_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
	if (iPkgElementCounter == 4 && !(a_sRawElement.equals(PKG_ID_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
	if (iPkgElementCounter == 5 && !(a_sRawElement.equals(PKG_PARENT_ID_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
	if (iPkgElementCounter == 6 && !(a_sRawElement.equals(PKG_PKGS_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
	    // Slot 6 is Pkgs: child package records follow at depth 4 with their fields at depth 5.
	    if (iPkgElementCounter == 6)
		{
		   m_bIsChildPackagesInfo = true;
		   m_bIsDocsInfo = false;
		   m_bIsViewsInfo = false;
		   m_bIsRequirementsInfo = false;
		   m_bIsPackageSecuritysInfo = false;
		}

	if (iPkgElementCounter == 7 && !(a_sRawElement.equals(PKG_PACKAGESECURITYS_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
	 // Slot 7 is PackageSecurity: its Groups list sits at depth 4 and Group records at depth 5,
	 // handled by the security methods.
	 if (iPkgElementCounter == 7 && (a_sRawElement.equals(PKG_PACKAGESECURITYS_ELEM_NAME_PHASE_TWO)))
		 {
			m_bIsDocsInfo = false;
			m_bIsChildPackagesInfo = false;
			m_bIsViewsInfo = false;
			m_bIsRequirementsInfo = false;
			m_bIsPackageSecuritysInfo=true;
		}

	if (iPkgElementCounter == 8 && !(a_sRawElement.equals(PKG_DOCS_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
     // Slots 8, 9 and 10 open the Docs, Views and Requirements sections in the same way, each
     // switching on only its own flag.
     if (iPkgElementCounter == 8 )
		{
			m_bIsDocsInfo = true;
			m_bIsChildPackagesInfo = false;
			m_bIsViewsInfo = false;
			m_bIsRequirementsInfo = false;
			m_bIsPackageSecuritysInfo = false;
		}
	
	if (iPkgElementCounter == 9 && !(a_sRawElement.equals(PKG_VIEWS_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
     if (iPkgElementCounter == 9 )
		{
			m_bIsViewsInfo = true;
			m_bIsChildPackagesInfo = false;
			m_bIsDocsInfo = false;
			m_bIsRequirementsInfo = false;
			m_bIsPackageSecuritysInfo = false;
		}
	
	if (iPkgElementCounter == 10 && !(a_sRawElement.equals(PKG_REQS_ELEM_NAME_PHASE_TWO)))
	{
		processPkgElementStart();
		return;
	}
     if (iPkgElementCounter == 10 )
		{
			m_bIsRequirementsInfo=true;
			m_bIsChildPackagesInfo = false;
			m_bIsDocsInfo = false;
			m_bIsViewsInfo = false;
			m_bIsPackageSecuritysInfo = false;
		}    
}

/**
 * tells the sax handler we have reached a Package element ending tag in the file
 * populate baseline Package object with guid, name and description
 */
private void populatePackage() 
{
	// Slots 1 to 5 store the package's own values; slots 6 to 10 end a section, so its flag goes
	// off and later depth-5+ events stop reaching that builder.
	if(iPkgElementCounter < 11) 
	{
		switch (iPkgElementCounter)
		{
			case 1:
				a_oBaselinePkg.setGUID(a_sElemChars.toString());
				break;
			case 2:
				a_oBaselinePkg.setName(a_sElemChars.toString());
				break;
			case 3:
				a_oBaselinePkg.setDesc(a_sElemChars.toString());
				break;
			case 4:
				a_oBaselinePkg.setID(a_sElemChars.toString());
				break;
			case 5:
				a_oBaselinePkg.setParentPkgID(a_sElemChars.toString());
				break;
			case 6:
				m_bIsChildPackagesInfo = false;
				break;
			case 7:
			    m_bIsPackageSecuritysInfo = false;
				break;
			case 8:
				m_bIsDocsInfo = false;
				break;
			case 9:
				m_bIsViewsInfo = false;
				break;
			case 10:
				m_bIsRequirementsInfo = false;
				break;
		}
	}
	
	}

/**	 * tells the sax handler we have reached a baseline child Package element in the file
	 */
	private void processChildPkgElementStart() 
	{

		// Runs for every start at depth 5 or deeper while the Pkgs section is open, so elements
		// inside a child package's own sections also raise this count; only slots 1 to 5 are read
		// back.
		if (iChildPkgElementCounter == 0)
		  a_oBaselineChildPkg = new RqPackage();
		iChildPkgElementCounter++;
		
		if (iChildPkgElementCounter == 2 && !(a_sRawElement.equals(PKG_NAME_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
		
		if (iChildPkgElementCounter == 3 && !(a_sRawElement.equals(PKG_DESC_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
		if (iChildPkgElementCounter == 4 && !(a_sRawElement.equals(PKG_ID_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
        if (iChildPkgElementCounter == 5 && !(a_sRawElement.equals(PKG_PARENT_ID_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
         if (iChildPkgElementCounter == 6 && !(a_sRawElement.equals(PKG_PKGS_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
          if (iChildPkgElementCounter == 7 && !(a_sRawElement.equals(PKG_PACKAGESECURITYS_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
          if (iChildPkgElementCounter == 8 && !(a_sRawElement.equals(PKG_DOCS_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
          if (iChildPkgElementCounter == 9 && !(a_sRawElement.equals(PKG_VIEWS_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}
         if (iChildPkgElementCounter == 10 && !(a_sRawElement.equals(PKG_REQS_ELEM_NAME_PHASE_TWO)))
		{
			processChildPkgElementStart();
			return;
		}

	}

	/**
	 * tells the sax handler we have reached a ChildPackage element ending tag in the file
	 * populate baseline child Package object's guid, name , description, id parent id
	 */
	private void populateChildPackage() 
	{
		// Slots 6 and up store nothing; the child is attached to its parent package when it ends
		// at depth 4.
		if(iChildPkgElementCounter < 10) 
		{
			switch (iChildPkgElementCounter)
			{
				case 1:
					a_oBaselineChildPkg.setGUID(a_sElemChars.toString());
					break;
				case 2:
					a_oBaselineChildPkg.setName(a_sElemChars.toString());
					break;
				case 3:
					a_oBaselineChildPkg.setDesc(a_sElemChars.toString());
					break;
				case 4:
					a_oBaselineChildPkg.setID(a_sElemChars.toString());
					break;
				case 5:
					a_oBaselineChildPkg.setParentPkgID(a_sElemChars.toString());
					break;
			}
		}
	}

	///////////////////////////////PackageSecurity////////////////////////
	/**
	 * tells the sax handler we have reached a baseline PackageSecurity element in the file
	 */
	private void processPackageSecurityElementStart() 
	{
		// Runs for each start at depth 5 or deeper while the security flag is on. The first Group
		// of a list creates the PackageSecurity; later Groups reuse it because processGroupValue
		// leaves the counter at 1. The Group element takes group count 1, so its children take 2
		// to 7.
		if (iPackageSecurityCounter == 0)
		  a_oBaselinePackageSecurity = new PackageSecurity();               
		  iPackageSecurityCounter++;
		  if(a_sRawElement.equals(PACKAGESECURITY_GROUP_ELEM_NAME_PHASE_TWO) && iPackageSecurityGroupcounter == 0)
			{ 
				a_oGroup = new Group(); //if it is the first one create a new group object
			}
		 iPackageSecurityGroupcounter++; //keep counting
}


	/**
	 * tells the sax handler we have reached a Group sub-element ending tag in the file
	 * populate baseline Group object's name, guid and access rights
	 */
	private void processGroupValue() 
	{
		if (a_oGroup == null)
		{
		}
		if(fElementDepth==6)
		{// at 2 the a_selemchars would contain name, at 3 guid, at 4 package access rights, at 5 requirement access rights, at 6 document access rights and at 7 view access rights
			switch(iPackageSecurityGroupcounter)
			{
				
					case 2:
					{
						a_oGroup.setName(a_sElemChars.toString());
						
					}
					break;
					case 3:
					{
						a_oGroup.setGUID(a_sElemChars.toString());
						
					}
					break;
					case 4:
					{
						a_oGroup.setPackageAccessRights(a_sElemChars.toString());
						
					}
					break;
				    case 5:
					{
						a_oGroup.setRequirementAccessRights(a_sElemChars.toString());
						
					}
					break;
					case 6:
					{
						a_oGroup.setDocumentAccessRights(a_sElemChars.toString());
						
					}
					break;
					case 7:
					{
						a_oGroup.setViewAccessRights(a_sElemChars.toString());
						
					}
					
			}
		}
		// The Group's end at depth 5 attaches it and rewinds the group counter to 0, so the next
		// Group start creates a new Group while keeping the same PackageSecurity.
		if(fElementDepth== 5 && a_sRawElement.equals(PACKAGESECURITY_GROUP_ELEM_NAME_PHASE_TWO))//if it is group end element than add group to package security
		{
			a_oBaselinePackageSecurity.addGroup(a_oGroup);
			iPackageSecurityGroupcounter = 0;
			iPackageSecurityCounter=1;
		}
	}

	/**
	 * tells the sax handler we have reached an element ending tag inside the package security
	 * populate the current Group object
	 */
	private void populatePackageSecurity() 
	{
		  if (fElementDepth >= 5)
		  {
		    processGroupValue();
		  }
	}

	///////////////////////////////Requirements////////////////////////
	private void processReqsStartElement(String a_sReqRawElement) 
	{
		// At depth 5 each start is the next requirement field; slots 1 to 9 are taken in order and
		// slots 10 to 18 are optional.
		if (fElementDepth == 5)
		{
			if (iReqElementCounter == 0)
			  a_oBaselineReq = new Requirement();

			iReqElementCounter++;

			// Each optional check steps the count once, and the checks cascade within one call.
			// Example: after slot 9, an element named FVs goes to 10 (not PGUID), 11 (not
			// Deleted), 12 (field values) and stays there.
			if (iReqElementCounter == 10 && !(a_sReqRawElement.equalsIgnoreCase(REQ_PGUID_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_PGUID_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 11 && !(a_sReqRawElement.equalsIgnoreCase(REQ_DELTED_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 12 && !(a_sReqRawElement.equalsIgnoreCase(REQ_FIELD_VALUES_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_FIELD_VALUES_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 13 && !(a_sReqRawElement.equalsIgnoreCase(REQ_LIST_VALUES_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_LIST_VALUES_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 14 && !(a_sReqRawElement.equalsIgnoreCase(REQ_HISTORY_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 15 && !(a_sReqRawElement.equalsIgnoreCase(REQ_DOC_INFO_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_DOC_INFO_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 16 && !(a_sReqRawElement.equalsIgnoreCase(REQ_DISCS_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_DISCS_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 17 && !(a_sReqRawElement.equalsIgnoreCase(REQ_TRACE_TO_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_TRACE_TO_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
			if (iReqElementCounter == 18 && !(a_sReqRawElement.equalsIgnoreCase(REQ_TRACE_FROM_ELEM_NAME_PHASE_TWO)) && !(a_sReqRawElement.equalsIgnoreCase(REQ_TRACE_FROM_ELEM_NAME_PHASE_ONE)))
			{
				iReqElementCounter++;
			}
		}       
		// Depth 7 and deeper are fields of a nested record at depth 6; which builder counts them
		// depends on the requirement slot left by depth 5.
		if (fElementDepth >= 7)
		{
			if (iReqElementCounter == 12)
			{
				if (iReqFieldValueElementCounter == 0)
					a_oFieldValue = new FieldValue();

				iReqFieldValueElementCounter++;

				// A fifth field-value child that is not the numeric-value tag moves the count to
				// 6; only counts 1 to 4 are stored.
				if (iReqFieldValueElementCounter == 5 && !(a_sRawElement.equals(REQ_FIELD_NUM_VAL_ELEM_NAME_PHASE_TWO)) &&  !(a_sRawElement.equals(REQ_FIELD_NUM_VAL_ELEM_NAME_PHASE_ONE)))
				{
					iReqFieldValueElementCounter++;
				}
			}
			if (iReqElementCounter == 13 )
			{
				if (iReqListValueElementCounter == 0)
					a_oListValue = new ListValue();

				iReqListValueElementCounter++;
			}
			if (iReqElementCounter == 14)
			{
				if (iReqVersionInfoElementCounter == 0)
					a_oReqVersionInfo = new VersionInfo();

				iReqVersionInfoElementCounter++;
			}

			if (iReqElementCounter == 17 || iReqElementCounter == 18 )
			{       
				if (iReqTraceReqElementCounter == 0)
					a_oTraceReq = new TraceReq();

				iReqTraceReqElementCounter++;

				// Trace slots 4 and 5 are optional. Example: a trace whose fourth child is State
				// goes from 4 to 5, and its text is stored as the trace state.
				if (iReqTraceReqElementCounter == 4 && !(a_sRawElement.equals(REQ_EXT_PROJ_GUID_ELEM_NAME_PHASE_TWO)) && !(a_sRawElement.equals(REQ_EXT_PROJ_GUID_ELEM_NAME_PHASE_ONE)))
				{
					iReqTraceReqElementCounter++;
				}
				if (iReqTraceReqElementCounter == 5 && !(a_sRawElement.equals(REQ_TRACE_STATE_ELEM_NAME_PHASE_ONE)))
				{
					iReqTraceReqElementCounter++;
				}
			}
		}
		// Discussions (slot 16) need every start from depth 6 down, since replies nest Disc
		// records inside Disc records.
		if (fElementDepth >= 6)
		{
			if (iReqElementCounter == 16 )
			{
				processDiscStartElement();
			}
		}	 
		// Document info has no per-entry wrapper: its fields sit directly at depth 6 under the
		// slot-15 element, which is attached when it ends at depth 5.
		if (fElementDepth == 6)
		{
			if (iReqElementCounter == 15)
			{
				if (iReqDocInfoElementCounter == 0)
					a_oReqDocInfo = new ReqDocInfo();

				iReqDocInfoElementCounter++;
			}
		}
	}

	/**
	 * tells the sax handler we have reached a Requirement element ending tag in the file
	 * populate baseline Requirement object's guid, name and description
	 */
	private void populateReq() 
	{
		if (a_oBaselineReq == null)
		{
		}
		// Every depth-5+ end while requirements are on lands here; the slot decides whether it is
		// a plain field or a nested record whose own method checks depth.
		if (fElementDepth >= 5) 
		{
			switch (iReqElementCounter)
			{
				case 1:
					a_oBaselineReq.setGUID(a_sElemChars.toString());
					break;
				case 2:
					a_oBaselineReq.setTag(a_sElemChars.toString());
					break;
				case 3:
					a_oBaselineReq.setLastChildTag(a_sElemChars.toString());
					break;
				case 4:
					a_oBaselineReq.setLongTagNumber(a_sElemChars.toString());
					break;
				case 5:
					a_oBaselineReq.setRequirementPrefix(a_sElemChars.toString());
					break;
				case 6:
					a_oBaselineReq.setRequirementText(a_sElemChars.toString());
					break;
				case 7:
					a_oBaselineReq.setRequirementName(a_sElemChars.toString());
					break;
				case 8:
					a_oBaselineReq.setFlags(a_sElemChars.toString());
					break;
				case 9:
					a_oBaselineReq.setRequirementTypeID(a_sElemChars.toString());
					break;
				case 10:
					a_oBaselineReq.setPackageGUID(a_sElemChars.toString());
					break;
				// Deleted is a presence flag; its text is ignored.
				case 11:
					a_oBaselineReq.setDeleted(true);
					break;
				case 12:
					processFieldValue();
					break;
				case 13:
					processListValue();
					break;
				case 14:
					processReqVersionInfo();
					break;
				case 15:
					processReqDocInfo();
					break;
				case 16:
					processReqDiscInfo();
					break;
				case 17:  
				case 18:
					processTraceReqInfo();
					break;

			}
		}  
	}

	private void processFieldValue()
	{
		if (a_oFieldValue == null) 
		{
		}
		// Depth 7 ends are fields of one value; the depth-6 end of the value record attaches it
		// and resets the counter so the next value starts a new FieldValue.
		if (iReqElementCounter == 12 && fElementDepth== 7)
		{
			switch (iReqFieldValueElementCounter)
			{
				case 1:
					a_oFieldValue.setGUID(a_sElemChars.toString());
					break;
				case 2:
					a_oFieldValue.setLabel(a_sElemChars.toString());
					break;
				case 3:
					a_oFieldValue.setText(a_sElemChars.toString());
					break;
				case 4:
					a_oFieldValue.setNumericValue(a_sElemChars.toString());
					break;
			}
		}
		if (iReqElementCounter == 12 && fElementDepth == 6)
		{
			a_oBaselineReq.addFieldValue(a_oFieldValue);
			iReqFieldValueElementCounter = 0;
		}
	}

	/**
	 * Same scheme as field values, with the UDF GUID as the fourth field.
	 */
	private void processListValue()
	{
		if (a_oListValue == null) 
		{
		}
		if (iReqElementCounter == 13 && fElementDepth== 7)
		{
			switch (iReqListValueElementCounter)
			{
				case 1:
					a_oListValue.setGUID(a_sElemChars.toString());
					break;
				case 2:
					a_oListValue.setLabel(a_sElemChars.toString());
					break;
				case 3:
					a_oListValue.setItemText(a_sElemChars.toString());
					break;
				case 4:
					a_oListValue.setUDFGUID(a_sElemChars.toString());
					break;
			}
		}
		if (iReqElementCounter == 13 && fElementDepth == 6)
		{
			a_oBaselineReq.addListValue(a_oListValue);
			iReqListValueElementCounter = 0;
		}	
	}

	private void processReqVersionInfo()
	{
		if (a_oReqVersionInfo == null) 
		{
		}
		if (((iReqElementCounter == 14 && fElementDepth == 7) )  ||  (iDocElementCounter == 25 && fElementDepth == 7))
		{// at 1 the a_selemchars would contain number, at 2 label, at 3 user GUID, at 4 user full name, at 5 datetime & at 6 reason
			switch (iReqVersionInfoElementCounter)
			{
				case 1:
					a_oReqVersionInfo.setNumber(a_sElemChars.toString().trim());
					break;
				case 2:
					a_oReqVersionInfo.setLabel(a_sElemChars.toString());
					break;
				case 3:
					a_oReqVersionInfo.setUserGUID(a_sElemChars.toString());
					break;
				case 4:
					a_oReqVersionInfo.setUserFullName(a_sElemChars.toString());
					break;
				case 5:
					a_oReqVersionInfo.setDateTime(a_sElemChars.toString());
					break;
				case 6:
					a_oReqVersionInfo.setReason(a_sElemChars.toString());
					break;
			}
		}

		// Depth 6 ends one entry. Requirement and Doc history share the builder and counter, so
		// the section flag picks which owner receives it.
		if ((iReqElementCounter == 14) && (fElementDepth == 6)&& (m_bIsRequirementsInfo))
		{
			a_oBaselineReq.addToHistory(a_oReqVersionInfo);
			iReqVersionInfoElementCounter = 0;
		}
				
		if((iDocElementCounter == 25) && (fElementDepth == 6) && (m_bIsDocsInfo))
		{
			a_oBaselineDoc.addToHistory(a_oReqVersionInfo);
			iReqVersionInfoElementCounter = 0;
		}
	}

	private void processReqDocInfo()
	{
		if (a_oReqDocInfo == null) 
		{
		}
		// Fields are read at depth 6 because the slot-15 element has no per-entry wrapper; the
		// depth-5 end of that element sets the requirement's doc info once.
		if (iReqElementCounter == 15 && fElementDepth== 6)
		{
			switch (iReqDocInfoElementCounter)
			{
				case 1:
					a_oReqDocInfo.setBookmarkName(a_sElemChars.toString());
					break;
				case 2:
					a_oReqDocInfo.setBookmarkDocumentID(a_sElemChars.toString());
					break;
				case 3:
					a_oReqDocInfo.setDocumentPosition(a_sElemChars.toString());
					break;
				case 4:
					a_oReqDocInfo.setLastDocText(a_sElemChars.toString());
					break;
			}
		}

		if (iReqElementCounter == 15 && fElementDepth == 5)
		{
			a_oBaselineReq.setDocInfo(a_oReqDocInfo);
			iReqDocInfoElementCounter = 0; 
		}
	}

	private void processTraceReqInfo()
	{
		if (a_oTraceReq == null) 
		{
		}
		if ((iReqElementCounter == 17 || iReqElementCounter == 18) && fElementDepth== 7)
		{// at 1 the a_selemchars would contain req ID, at 2 req tag, at 3 trace version number, at 4 external project GUID and at 5 trace state
			switch (iReqTraceReqElementCounter)
			{
				case 1:
					a_oTraceReq.setReqID(a_sElemChars.toString());
					break;
				case 2:
					a_oTraceReq.setReqTag(a_sElemChars.toString());
					break;
				case 3:
					a_oTraceReq.setTraceVersionNumber(a_sElemChars.toString());
					break;
				case 4:
					a_oTraceReq.setExtProjGUID(a_sElemChars.toString());
					break;
				case 5:
					a_oTraceReq.setTraceState(a_sElemChars.toString().trim());
					break;
			}
		}

		// Depth 6 ends one trace; slot 17 puts it in trace-to, slot 18 in trace-from, and the
		// reset lets the next trace build a new TraceReq.
		if ((iReqElementCounter == 17 || iReqElementCounter == 18) && fElementDepth == 6)
		{
			if (iReqElementCounter == 17)             
				a_oBaselineReq.addTraceTo(a_oTraceReq);

			if (iReqElementCounter == 18)             
				a_oBaselineReq.addTraceFrom(a_oTraceReq);

			iReqTraceReqElementCounter = 0;
		}
	}

	private void processDiscStartElement()
	{
		if (m_oLogger.isLoggable(Level.INFO))
		{
			m_oLogger.info("Element is " + a_sRawElement);
		}

		// Normalised depth (depth minus two per reply level) is 7 for a discussion's own fields,
		// so replies reuse the same slot numbers. Example: a reply's Subject at depth 9 under one
		// Replies level gives 9 - 2 = 7.
		if (iReqElementCounter == 16 && (fElementDepth - 2 * iReqDiscReplyLevel) == 7)
		{
			iReqDiscInfoElementCounter++;
		}
		if (iReqElementCounter == 16 && (fElementDepth - 2 * iReqDiscReplyLevel) == 7)
		{
			// Slots 7 to 9 and 12 to 16 are optional: a mismatch recurses, adding one more, and
			// the rest of the method runs only in the innermost call. Example: after ParentID
			// (slot 11), a DUsers element goes to 12, is not HasReply, then to 13 and matches.
			if (iReqDiscInfoElementCounter == 7 && !(a_sRawElement.equals(REQ_DISC_STATUS_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 7, but the element is not Status, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}

			if (iReqDiscInfoElementCounter == 8 && !(a_sRawElement.equals(REQ_DISC_PRIORITY_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 8, but the element is not Priority, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
			if (iReqDiscInfoElementCounter == 9 && !(a_sRawElement.equals(REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_TWO)) && !(a_sRawElement.equals(REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 9, but the element is not Restricted, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
			if (iReqDiscInfoElementCounter == 12 && !(a_sRawElement.equals(REQ_DISC_HAS_REPLY_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 12, but the element is not HasReply, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
			if (iReqDiscInfoElementCounter == 13 && !(a_sRawElement.equals(REQ_DISC_USERS_ELEM_NAME_PHASE_TWO)) && !(a_sRawElement.equals(REQ_DISC_USERS_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 13, but the element is not DiscUsers, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
			if (iReqDiscInfoElementCounter == 14 && !(a_sRawElement.equals(REQ_DISC_GROUPS_ELEM_NAME_PHASE_TWO)) && !(a_sRawElement.equals(REQ_DISC_GROUPS_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 14, but the element is not DiscGroups, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
			if (iReqDiscInfoElementCounter == 15 && !(a_sRawElement.equals(REQ_DISC_READ_ELEM_NAME_PHASE_TWO)) && !(a_sRawElement.equals(REQ_DISC_READ_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 15, but the element is not DiscRead, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
			if (iReqDiscInfoElementCounter == 16 && !(a_sRawElement.equals(REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE)))
			{
				if (m_oLogger.isLoggable(Level.INFO))
				{
					m_oLogger.info("Disc iReqDiscInfoElementCounter is 16, but the element is not Replies, but the actual element is" + a_sRawElement);
				}
				processDiscStartElement();
				return;
			}
		}
		// Opening Replies raises the level and records the current discussion as parent for that
		// level in the map that the top-level Disc start created.
		if (iReqElementCounter == 16 && a_sRawElement.equals(REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE))
		{
			iReqDiscReplyLevel++;
			a_oParentDisc = a_oReqDiscussion;
			a_oDiscReplyParents.put(iReqDiscReplyLevel, a_oParentDisc);
		}
		// Normalised depth 6 is a Disc record start: at real depth 6 a top-level discussion with a
		// new reply map, deeper only inside Replies a reply discussion; the field counter restarts
		// either way.
		if ((iReqElementCounter == 16) && ((fElementDepth- 2 * iReqDiscReplyLevel) == 6))
		{
			if (fElementDepth == 6)
			{
				iReqDiscInfoElementCounter = 0;                 
				a_oReqDiscussion = new Discussion();            
				a_oDiscReplyParents = new TreeMap();
			}

			if (fElementDepth > 6 && iReqDiscReplyLevel > 0)
			{
				a_oReqDiscussion = new Discussion();
				iReqDiscInfoElementCounter = 0;
			}                    
		}
		// Normalised depth 9 is a field of a user, reader or group entry under slot 13, 15 or 14;
		// readers share the DiscUser builder with users.
		if ((iReqElementCounter == 16) && ((fElementDepth- 2 * iReqDiscReplyLevel) == 9))
		{
			if (iReqDiscInfoElementCounter == 13 || iReqDiscInfoElementCounter == 15)  
			{
				if (iReqDiscUserElementCounter == 0)
					a_oDiscUser = new DiscUser();

				iReqDiscUserElementCounter++;
			}
			if (iReqDiscInfoElementCounter == 14)
			{
				if (iReqDiscGroupElementCounter == 0)
					a_oDiscGroup = new DiscGroup();

				iReqDiscGroupElementCounter++;
			}
		}
	}

	private void processReqDiscInfo()
	{
		if ((iReqElementCounter == 16) && ((fElementDepth - 2 * iReqDiscReplyLevel) >= 7))
		{
			//counts 1 to 12 are discussion fields, 13 and 15 are discussion users and readers, 14 is discussion groups
			switch (iReqDiscInfoElementCounter)
			{
				case 1:
					// The ID text must be an integer after trimming; otherwise Integer.parseInt
					// throws NumberFormatException, which propagates out of endElement.
					a_oReqDiscussion.setDiscID(Integer.parseInt(a_sElemChars.toString().trim()));
					break;
				case 2:
					a_oReqDiscussion.setSubject(a_sElemChars.toString());
					break;
				case 3:
					a_oReqDiscussion.setDescription(a_sElemChars.toString());
					break;
				case 4:
					a_oReqDiscussion.setAuthorID(a_sElemChars.toString());
					break;
				case 5:
					a_oReqDiscussion.setAuthorName(a_sElemChars.toString());
					break;
				case 6:
					a_oReqDiscussion.setDate(a_sElemChars.toString());
					break;
				case 7:                
					a_oReqDiscussion.setStatus(a_sElemChars.toString());
					break;
				case 8:
					a_oReqDiscussion.setPriority(a_sElemChars.toString());
					break;
				case 9:
					a_oReqDiscussion.setRestricted(a_sElemChars.toString());
					break;
				case 10:
					a_oReqDiscussion.setRootID(a_sElemChars.toString());
					break;
				case 11:
					a_oReqDiscussion.setParentID(a_sElemChars.toString());
					break;
				case 12:
					// HasReply counts as present; its text is ignored.
					a_oReqDiscussion.setHasRepply(true); 
					break;
				case 13:
					processDiscUsers();
					break;
				case 14:
					processDiscGroups();
					break;
				case 15:
					processDiscUsers();
					break;
			}
		}

		// Closing Replies returns to the discussion that owned this level and, for nested levels,
		// to that discussion's parent, then drops one level. Example: ending level 2 makes the
		// first reply current and the top discussion the parent.
		if (iReqElementCounter == 16  && a_sRawElement.equals(REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE) && iReqDiscReplyLevel > 0)
		{
			if (iReqDiscReplyLevel > 1)
			{                    
				a_oParentDisc = (Discussion)a_oDiscReplyParents.get(iReqDiscReplyLevel - 1);       
			}
			a_oReqDiscussion = (Discussion)a_oDiscReplyParents.get(iReqDiscReplyLevel);
			iReqDiscReplyLevel--;
		}    
		// Normalised depth 6 is a Disc record end: at depth 6 the top-level discussion joins the
		// requirement; at level L its real depth is 6 + 2L, which equals 8 + 2(L - 1), so it joins
		// a_oParentDisc as a reply.
		if ((iReqElementCounter == 16) && ((fElementDepth - 2 * iReqDiscReplyLevel) == 6))
		{
			if (fElementDepth == 6)
			{
				a_oBaselineReq.addDiscussion(a_oReqDiscussion);   				
				iReqDiscInfoElementCounter = 0;
			}                    

			if (iReqDiscReplyLevel > 0 && ((fElementDepth - 2 * (iReqDiscReplyLevel - 1)) == 8))
			{
				if (a_oParentDisc != null)          
					a_oParentDisc.addDiscReply(a_oReqDiscussion);    

				iReqDiscInfoElementCounter = 0;
			}                    
		}
	}

	private void processDiscUsers()
	{
		// Fields of one entry end at normalised depth 9; the entry itself ends at 8 and joins the
		// users for slot 13 or the readers for slot 15.
		if ((iReqDiscInfoElementCounter == 13 || iReqDiscInfoElementCounter == 15) && ((fElementDepth - 2 * iReqDiscReplyLevel) == 9)) 
		{
			switch (iReqDiscUserElementCounter)
			{
				case 1:
					a_oDiscUser.setDiscUserID(a_sElemChars.toString().trim());
					break;
				case 2:
					a_oDiscUser.setDiscUserName(a_sElemChars.toString());
					break;
			}
		}    
		if (iReqDiscInfoElementCounter == 13 && ((fElementDepth - 2 * iReqDiscReplyLevel) == 8))
		{
			a_oReqDiscussion.addDiscUser(a_oDiscUser);
			iReqDiscUserElementCounter = 0;
		}
		if (iReqDiscInfoElementCounter == 15 && ((fElementDepth - 2 * iReqDiscReplyLevel) == 8))
		{
			//Discread is not technically a disc user, but it just takes on the same characteristics
			a_oReqDiscussion.addDiscRead(a_oDiscUser);
			iReqDiscUserElementCounter = 0;
		}
	}

	private void processDiscGroups()
	{
		if (iReqDiscInfoElementCounter == 14  && ((fElementDepth - 2 * iReqDiscReplyLevel) == 9))  
		{
			switch (iReqDiscGroupElementCounter)
			{
				case 1:
					a_oDiscGroup.setDiscGroupID(a_sElemChars.toString().trim());
					break;
				case 2:
					a_oDiscGroup.setDiscGroupName(a_sElemChars.toString());
					break;
			}
		}    
		// An entry ending at normalised depth 8 attaches the group and resets its counter, so the
		// next group entry builds a new DiscGroup.
		if (iReqDiscInfoElementCounter == 14 && ((fElementDepth - 2 * iReqDiscReplyLevel) == 8))
		{
			a_oReqDiscussion.addDiscGroup(a_oDiscGroup);
			iReqDiscGroupElementCounter = 0;
		}
	}



	/////////////////////////////////////////////////////////////////////////////////////////
	// RECEIVE NOTIFICATION OF WARNICNGS
	/////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#warning(org.xml.sax.SAXParseException)
	 */
	public void warning(SAXParseException spe) throws SAXException 
	{
		// Warnings are logged at SEVERE but not rethrown, so parsing continues.
		m_oLogger.log(Level.SEVERE,"Warning occurred while parsing the baseline XML",spe);
	}

	/////////////////////////////////////////////////////////////////////////////////////////
	// RECEIVE NOTIFICATION OF ERRORS
	/////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#error(org.xml.sax.SAXParseException)
	 */
	public void error(SAXParseException spe) throws SAXException 
	{
		m_oLogger.log(Level.SEVERE,"Error occurred while parsing the baseline XML",spe);
        // Rethrowing makes recoverable errors, such as validity errors, end the parse as well.
        throw spe;	
	}

	/////////////////////////////////////////////////////////////////////////////////////////
	// RECEIVE NOTIFICATION OF FATAL ERRORS
	/////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	public void fatalError(SAXParseException spe) throws SAXException 
	{
        m_oLogger.log(Level.SEVERE,"Fatal error occurred while parsing the baseline XML",spe);
		// Replaces the partly filled working copy with a fresh clone of the caller's project
		// before rethrowing, so the partial content is dropped.
		a_oBaselineProject=a_oBaselineProjectPassed.clone();
	 	throw spe;
	}

	/**
	 * Receive notification of the end of the document.
	 */

	public void endDocument()
	{
		// The working copy is merged with the caller's project; the result is stored and then
		// cleared with every other field below, so the handler keeps no reference and
		// setBaselineRoot must be called before another parse.
		a_oBaselineProjectPassed=((Project)a_oBaselineProject).merge(a_oBaselineProjectPassed);	
		a_oBaselinePackageSecurity = null;
		a_oGroup = null;
		a_oBaselineProject = null;
        a_oBaselineProjectPassed = null;
		a_oBaselineDoc = null;	
		a_oBaselineView = null;	
		a_oBaselineReq = null;
		a_oFieldValue = null;
		a_oListValue = null;
		a_oReqVersionInfo = null;
		a_oTraceReq = null;
		a_oReqDiscussion = null;
		a_oDiscUser = null;
		a_oDiscGroup = null;
		a_oDiscReply = null;
		a_oParentDisc = null;
		a_oDiscReplyParents = null;
		a_oReqDocInfo = null;
		a_sElemChars = null;
		a_sRawElement = null;
	}
	
    /**
	 * resolves external entities through the CompareEntityResolver
	 */
	public InputSource resolveEntity(java.lang.String publicId, 
													java.lang.String systemId)
										throws SAXException
	{
		// A new CompareEntityResolver is made for each lookup and resolves every external entity
		// the parser requests.
		return new CompareEntityResolver().resolveEntity(publicId, systemId);
	}
}

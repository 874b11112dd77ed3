/*
 * Builds a ProjectStructure from the XML files in one project folder. readProjectStructure first
 * reads project-level attributes from Project.xml with DOM. It then feeds ProjectStructure.XML,
 * ProjectUserGroups.XML and Permissions.XML, in that order, through one validating SAX parser with
 * this object as the handler. Last, when history comparison is on and the file exists, it reads
 * ProjectHistory.xml with DOM. The SAX callbacks build requirement types, attributes, list items,
 * document types, users, groups and group permissions, mapping each XML attribute by its position
 * rather than its name. Instance fields carry state between callbacks and between files, so the
 * file order matters.
 */
package com.bravoria.rm.basecomp.baseline;

import com.bravoria.rm.basecomp.compare.BaselineCompareUtils;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parsing state lives in instance fields, so one instance reads one project at a time.
 */
public class ProjectStructureReader extends DefaultHandler 
{
	
	/**
	 * Result under construction; it is null before the first readProjectStructure call and
	 * replaced by a new object on every call.
	 */
	private ProjectStructure oProjStruct;
	/**
	 * Requirement type currently open: created at a RequirementType start tag and added to
	 * oProjStruct only at its end tag.
	 */
	private ReqType oReqType;
	/**
	 * Most recent attribute definition; ListItem elements are attached to it, so a ListItem must
	 * come after an Attribute definition.
	 */
	private ReqTypeAttr oRTAttr;

	/**
	 * When true, a Group element only selects an existing group by GUID instead of defining a new
	 * one; it is set only while Permissions.XML is parsed.
	 */
	private boolean m_bReadingPermissionsFile = false;
	private String m_sPermissionsGroupGUID;
	/**
	 * Set by each Group tag in the permissions file; DocumentTypeRight and RequirementTypeRight
	 * elements are added to it until the next Group tag.
	 */
	private ProjStructGroup m_oGroupForPermissions; // the group currently holding permissions
			
	/**
	 * True between a RequirementType start tag and its end tag; an Attribute element inside that
	 * span only adds a GUID to the open type.
	 */
	boolean bReqTypeInfo;
	
	/**
	 * Property name and value passed to the SAX parser so that validation uses W3C XML Schema.
	 */
	static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

	/** Element names in the project structure XML files */
	private final String DOC_TYPE_ELEMENT_NAME = "DocumentType";
   	private final String REQ_TYPE_ELEMENT_NAME = "RequirementType";
	private final String REQ_ATTR_ELEMENT_NAME = "Attribute";
	private final String REQ_ATTR_LIST_ITEM_ELEMENT_NAME = "ListItem";

	private final String PROJ_STRUCT_USER_ELEMENT_NAME = "User";
	private final String PROJ_STRUCT_GROUP_ELEMENT_NAME = "Group";
	private final String PROJ_STRUCT_GROUP_DOC_TYPE_PERMISION_ELEMENT_NAME = 
		"DocumentTypeRight";
	private final String PROJ_STRUCT_GROUP_REQ_TYPE_PERMISION_ELEMENT_NAME =
		"RequirementTypeRight";
	
	/**
	 * Set only by the constructor; when true, readProjectStructure also reads ProjectHistory.xml
	 * if that file exists.
	 */
	boolean m_bHistoryCompare = false;

	/********
	 * ProjectStructureReader()
	 *
	 * Constructor.
	 *
	 */
	public ProjectStructureReader( boolean bHistoryCompare )
	{
		m_bReadingPermissionsFile = false;
		m_bHistoryCompare = bHistoryCompare;
	}

	/*******
	 * startElement()
	 *
	 * Callback for the SAX parser.  Called when the parser encounters a start tag.
	 *
	 */
	public void startElement( String uri, String localName,
				String qName, Attributes attributes )
						throws SAXException 
	{
		// Each tag name is tested against every known element name. The test uses the qualified
		// name and ignores case, so "requirementtype" matches but a prefixed name such as
		// "x:RequirementType" does not.
		if(qName.equalsIgnoreCase(REQ_TYPE_ELEMENT_NAME)) 
		{
			bReqTypeInfo = true;
			processReqTypeInfo( attributes );
		}
			
		if(qName.equalsIgnoreCase(REQ_ATTR_ELEMENT_NAME)) 
		{
			// Inside a RequirementType, the XML attribute at position 1 is taken as the GUID of an
			// attribute the type uses; elsewhere the element is a full attribute definition.
			if( bReqTypeInfo )
			{
				oReqType.addAttrGUID( attributes.getValue( 1 ) );	
			}
			else
			{
				processProjectStructureReqTypeAttribute( attributes );
			}
		}
		
		// Relies on oRTAttr being set by an earlier Attribute definition.
		if(qName.equalsIgnoreCase(REQ_ATTR_LIST_ITEM_ELEMENT_NAME)) 
		{							
			processAttributeListItem( attributes );
		}	
	
		if(qName.equalsIgnoreCase(DOC_TYPE_ELEMENT_NAME)) 
		{							
			processDocTypeInfo( attributes );
		}	
		
		if(qName.equalsIgnoreCase(PROJ_STRUCT_USER_ELEMENT_NAME)) 
		{							
			processUserInfo( attributes );
		}	

		// The same Group tag is a group definition in ProjectUserGroups.XML and a group selector
		// in Permissions.XML.
		if(qName.equalsIgnoreCase(PROJ_STRUCT_GROUP_ELEMENT_NAME))
		{
			if( m_bReadingPermissionsFile )
			{
				processGUIDAndSetGroupForPermissions( attributes );
			}
			else
			{
				processGroupInfo( attributes );
			}
		}
	
		if(qName.equalsIgnoreCase(PROJ_STRUCT_GROUP_DOC_TYPE_PERMISION_ELEMENT_NAME)) 
		{							
			processDocTypePermissionInfo( attributes );
		}	

		if(qName.equalsIgnoreCase(PROJ_STRUCT_GROUP_REQ_TYPE_PERMISION_ELEMENT_NAME)) 
		{							
			processReqTypePermissionInfo( attributes );
		}	

	}


	/**
	 * Fills a new ReqType from the tag's attributes by position, from index 0 (name) to 11 (GUID).
	 * Extra attributes are ignored, and a missing or reordered attribute puts values into the
	 * wrong fields.
	 */
	private void processReqTypeInfo(Attributes attributes)
	{
		oReqType = new ReqType();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) 
		{
			switch(i)
			{
				case 0:
					oReqType.setName( attributes.getValue( i ) );
					break;

				case 1:
					oReqType.setDesc( attributes.getValue( i ) );
					break;

				case 2:
					oReqType.setPrefix( attributes.getValue( i ) );
					break;

				case 3:
					oReqType.setColorName( attributes.getValue( i ) );
					break;
					
				case 4:
					oReqType.setColorCode( attributes.getValue( i ) );
					break;

				case 5:
					oReqType.setStyleName( attributes.getValue( i ) );
					break;
					
				case 6:
					oReqType.setStyleCode( attributes.getValue( i ) );
					break;
					
				case 7:
					oReqType.setMustContainText( attributes.getValue( i ) );
					break;
					
				case 8:
					oReqType.setInitReqNum( attributes.getValue( i ) );
					break;
					
				case 9:
					oReqType.setLastReqNum( attributes.getValue( i ) );
					break;
					
				case 10:
						
						// Only "true" or "false", in any case, sets the flag; any other text
						// leaves it untouched.
						if( (attributes.getValue( i )).equalsIgnoreCase("False") )
						{
							oReqType.setAllowExtRefs( false );
						}
						if( (attributes.getValue( i )).equalsIgnoreCase("True") )
						{
							oReqType.setAllowExtRefs( true );
						}	
					break;
					
				case 11:
					oReqType.setGUID( attributes.getValue( i ) );
					break;

				default:
					break;
			}
		}		
		
	}





	/**
	 * Builds an attribute definition from positions 0 (label) to 10 (GUID). It stores the
	 * definition in the project structure and keeps it in oRTAttr for the ListItem elements that
	 * follow.
	 */
	public void processProjectStructureReqTypeAttribute(Attributes attributes)
	{
		oRTAttr = new ReqTypeAttr();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) {
		
			switch(i)
			{
				case 0:
					oRTAttr.setLabel( attributes.getValue( i ) );
					break;

				case 1:
					oRTAttr.setRank( attributes.getValue( i ) );
					break;

				case 2:
				 {
						// As with the other flags, only "true" or "false" in any case changes the
						// value.
						if( (attributes.getValue( i )).equalsIgnoreCase("False") )
						{
							oRTAttr.setAutoSuspect( false );
						}
						if( (attributes.getValue( i )).equalsIgnoreCase("True") )
						{
							oRTAttr.setAutoSuspect( true );
						}	
				 	}
					break;

				case 3:
						if( (attributes.getValue( i )).equalsIgnoreCase("False") )
						{
							oRTAttr.setRequired( false );
						}
						if( (attributes.getValue( i )).equalsIgnoreCase("True") )
						{
							oRTAttr.setRequired( true );
						}	
					break;
					
				case 4:
					oRTAttr.setDataTypeName( attributes.getValue( i ) );
					break;
					
				case 5:
					oRTAttr.setDataTypeCode( attributes.getValue( i ) );
					break;

				case 6:
					oRTAttr.setDefaultValue( attributes.getValue( i ) );
					break;

				case 7:
					oRTAttr.setFlags( attributes.getValue( i ) );
					break;

				case 8:
					oRTAttr.setDesc( attributes.getValue( i ) );
					break;

				case 9:
					oRTAttr.setFieldProperties( attributes.getValue( i ) );
					break;

				case 10:
					oRTAttr.setGUID( attributes.getValue( i ) );
					break;

				default:
					break;

			}
		}	

		oProjStruct.addReqTypeAttr( oRTAttr );

	}


	/**
	 * Builds a list item from positions 0 (text), 1 (rank), 2 (default flag) and 3 (GUID). The
	 * item is added to the attribute held in oRTAttr, not to the project structure directly.
	 */
	public void processAttributeListItem(Attributes attributes)
	{
		ReqTypeAttrListItem oRTAttrLI = new ReqTypeAttrListItem();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) {
		
			switch(i)
			{
				case 0:
					oRTAttrLI.setText( attributes.getValue( i ) );
					break;

				case 1:
					oRTAttrLI.setRank( attributes.getValue( i ) );
					break;

				case 2:
						if( (attributes.getValue( i )).equalsIgnoreCase("False") )
						{
							oRTAttrLI.setDefault( false );
						}
						if( (attributes.getValue( i )).equalsIgnoreCase("True") )
						{
							oRTAttrLI.setDefault( true );
						}	
					break;

				case 3:
					oRTAttrLI.setGUID( attributes.getValue( i ) );
					break;

				default:
					break;

			}
		}
		oRTAttr.addListItem( oRTAttrLI );
	}



	/**
	 * Document type positions run from 0 (name) to 9 (GUID), with the default requirement type
	 * GUID at 8. The type is stored at once, since no end-tag handling exists for it.
	 */
	private void processDocTypeInfo(Attributes attributes)
	{
		DocType oDocType = new DocType();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) {
		
			switch(i)
			{
				case 0:
					oDocType.setName( attributes.getValue( i ) );
					break;

				case 1:
					oDocType.setDesc( attributes.getValue( i ) );
					break;

				case 2:
					oDocType.setFileExt( attributes.getValue( i ) );
					break;

				case 3:
					oDocType.setDefReqTypeNmae( attributes.getValue( i ) );
					break;

				case 4:
					oDocType.setTemplateName( attributes.getValue( i ) );
					break;

				case 5:
					oDocType.setTemplateDesc( attributes.getValue( i ) );
					break;

				case 6:
					oDocType.setTemplateFileName( attributes.getValue( i ) );
					break;

				case 7:
					oDocType.setTemplateHelpFile( attributes.getValue( i ) );
					break;

				case 8:
					oDocType.setDefReqTypeGUID( attributes.getValue( i ) );
					break;

				case 9:
					oDocType.setGUID( attributes.getValue( i ) );
					break;

				default:
					break;
			}
		}
		oProjStruct.addDocType( oDocType );
	}



	/**
	 * User positions run from 0 (login name) to 7 (GUID); position 1 only affects the
	 * authentication-mode flag.
	 */
	private void processUserInfo(Attributes attributes)
	{
		ProjStructUser oProjStructUser = new ProjStructUser();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) {
		
			switch(i)
			{
				case 0:
					oProjStructUser.setLoginName( attributes.getValue( i ) );
					break;

				// read the Authentication  Mode flag
				case 1:
					// A failing read is treated as an empty value, which never matches the fixed
					// string below.
					String strdata = "";
					try
					{
						strdata = attributes.getValue( i );
					}
					catch(Exception e)
					{
						strdata = "";
					}
					// Only an exact, case-sensitive match with this fixed string sets the
					// authentication-mode flag.
					if( strdata.equals("76;68;65;80;65;117;116;104;101;110;116;105;99;97;116;105;111;110;"))
						oProjStructUser.setLDAPAuthModeFalg();

				case 2:
					// Any value other than "true", in any case, marks the user inactive.
					if( (attributes.getValue( i )).equalsIgnoreCase("True"))
					{
						oProjStructUser.setActive( true );
					}
					else
					{
						oProjStructUser.setActive( false );
					}
					break;

				case 3:
					oProjStructUser.setFullName( attributes.getValue( i ) );
					break;

				case 4:
					oProjStructUser.setEmail( attributes.getValue( i ) );
					break;

				case 5:
					oProjStructUser.setGroupName( attributes.getValue( i ) );
					break;

				case 6:
					oProjStructUser.setGroupGUID( attributes.getValue( i ) );
					break;

				case 7:
					oProjStructUser.setGUID( attributes.getValue( i ) );
					break;

				default:
					break;
			}
		}
		oProjStruct.addUser( oProjStructUser );
	}



	/**
	 * Group positions: 0 name, 1 description, 2 to 6 numeric access rights, 7 GUID.
	 */
	private void processGroupInfo(Attributes attributes)
	{	
		ProjStructGroup projStructGroup = new ProjStructGroup();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) 
		{	
			int iTemp = 0;
			
			switch(i)
			{
				case 0:
					projStructGroup.setName( attributes.getValue( i ) );
					break;

				case 1:
					projStructGroup.setDesc( attributes.getValue( i ) );
					break;

				case 2:
					// Rights are trimmed and then parsed, so " 7 " gives 7, while a non-number
					// such as "abc" gives 0.
					try 
					{
						String sTemp = attributes.getValue( i ).trim();	
						iTemp = Integer.parseInt( sTemp );
					}
					catch( Exception e )
					{
						iTemp = 0;
					}
					projStructGroup.setProjAccessRights( iTemp );
					break;

				case 3:
					try 
					{
						String sTemp = attributes.getValue( i ).trim();	
						iTemp = Integer.parseInt( sTemp );
					}
					catch( Exception e )
					{
						iTemp = 0;
					}
					projStructGroup.setDefaultDocTypeAccessRights( iTemp );
					break;

				case 4:
					try 
					{
						String sTemp = attributes.getValue( i ).trim();	
						iTemp = Integer.parseInt( sTemp );
					}
					catch( Exception e )
					{
						iTemp = 0;
					}
					projStructGroup.setDefaultReqTypeAccessRights( iTemp );
					break;

				case 5:
					try 
					{
						String sTemp = attributes.getValue( i ).trim();
						iTemp = Integer.parseInt( sTemp );
					}
					catch( Exception e )
					{
						iTemp = 0;
					}
					projStructGroup.setAttributeAccessRights( iTemp );
					break;

				case 6:
					try 
					{
						String sTemp = attributes.getValue( i ).trim();	
						iTemp = Integer.parseInt( sTemp );
					}
					catch( Exception e )
					{
						iTemp = 0;
					}
					projStructGroup.setListItemAccessRights( iTemp );
					break;

				case 7:
					projStructGroup.setGUID( attributes.getValue( i ) );
					break;

				default:
					break;
			}	
		}	

		oProjStruct.addGroup( projStructGroup );

	}



	/**
	 * Only position 0 is read, as the group GUID. The lookup uses groups added while
	 * ProjectUserGroups.XML was parsed, so that file must be read first.
	 */
	private void processGUIDAndSetGroupForPermissions( Attributes attributes )
	{
		int iAttcount = attributes.getLength();
		String sGroupGUID = null;
		
		for( int i = 0; i < iAttcount; i++ )
		{
			switch( i )
			{
				case 0:
					sGroupGUID = attributes.getValue( i );
					break;

				default:
					break;
					
			} 
		}

		m_oGroupForPermissions = oProjStruct.getGroupForGUID( sGroupGUID );
	}



	/**************************************************
	 * Handling of the Permissions file format
	 **************************************************/


	private void processDocTypePermissionInfo(Attributes attributes)
	{

		// Builds one document type permission from position 0 (rights) and position 1 (document
		// type GUID) and adds it to the group picked by the last Group tag.
		ProjStructGroupDocTypePermission projStructGroupDocTypePermission = 
		  new ProjStructGroupDocTypePermission();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) 
		{
			
			int iTemp = 0;
			
			switch(i)
			{
				case 0:
					// Unlike group rights, this value is not trimmed, so " 7" parses to 0.
					try 
					{
						iTemp = Integer.parseInt( attributes.getValue( i ) );
					}
					catch( Exception e )
					{
						iTemp = 0;	
					}
					projStructGroupDocTypePermission.setDocTypeAccessRights( iTemp );
					break;

				case 1:
					{
						String sDocTypeGUID = attributes.getValue( i );
						projStructGroupDocTypePermission.setDocTypeGUID( sDocTypeGUID );
						// The name is resolved from document types read from ProjectStructure.XML;
						// an unknown GUID leaves only the GUID set.
						DocType oDocType = oProjStruct.getDocTypeForGUID( sDocTypeGUID );
						if( oDocType != null )
						{
							projStructGroupDocTypePermission.setDocTypeName( oDocType.getName() );
						}
						break;
					}

				default:
					break;
			}
		}

		m_oGroupForPermissions.addDocTypePermissions( projStructGroupDocTypePermission );

	}



	private void processReqTypePermissionInfo( Attributes attributes )
	{

		// Positions 0 to 3 are four rights values, parsed without trimming and defaulting to 0;
		// position 4 is the requirement type GUID.
		ProjStructGroupReqTypePermission projStructGroupReqTypePermission = 
		  new ProjStructGroupReqTypePermission();

		int iAttcount = attributes.getLength();
		
		for (int i = 0; i < iAttcount; i++) 
		{
			
			int iTemp = 0;
			
			switch(i)
			{
				case 0:
					try 
					{
						iTemp = Integer.parseInt( attributes.getValue( i ) );
					}
					catch( Exception e )
					{
						iTemp = 0;	
					}
					projStructGroupReqTypePermission.setReqTypeAccessRights( iTemp );
					break;

				case 1:
					try 
					{
						iTemp = Integer.parseInt( attributes.getValue( i ) );
					}
					catch( Exception e )
					{
						iTemp = 0;	
					}
					projStructGroupReqTypePermission.setReqTypeTextAccessRights( iTemp );
					break;

				case 2:
					try 
					{
						iTemp = Integer.parseInt( attributes.getValue( i ) );
					}
					catch( Exception e )
					{
						iTemp = 0;	
					}
					projStructGroupReqTypePermission.setReqTypeTraceRights( iTemp );
					break;

				case 3:
					try 
					{
						iTemp = Integer.parseInt( attributes.getValue( i ) );
					}
					catch( Exception e )
					{
						iTemp = 0;	
					}
					projStructGroupReqTypePermission.setReqTypeNameRights( iTemp );
					break;

				case 4:
					{
						String sReqTypeGUID = attributes.getValue( i );
						projStructGroupReqTypePermission.setReqTypeGUID( sReqTypeGUID );
						// This local oReqType hides the field, so the open requirement type is not
						// changed.
						ReqType oReqType = oProjStruct.getReqTypeForGUID( sReqTypeGUID );
						if( oReqType != null )
						{
							projStructGroupReqTypePermission.setReqTypeName( oReqType.getName() );
						}
						break;
					}

				default:
					break;
			}
		}

		m_oGroupForPermissions.addReqTypePermissions( projStructGroupReqTypePermission );

	}



	/**
	 * Ignored, because every value is read from tag attributes and never from element text.
	 */
	public void characters( char[] ch, int start, int length )
							  throws SAXException 
	{ }


	/*******
	 * endElement
	 *
	 * Callback for the SAX parser.  Called when the parser encounters an end tag.
	 *
	 */
	public void endElement( String namespaceURI, String localName,
						 String qName ) throws SAXException 
	{
		// Only RequirementType needs end-tag handling: the type, with the attribute GUIDs
		// collected since its start tag, is stored now.
		if(qName.equalsIgnoreCase("RequirementType")) 
		{
			bReqTypeInfo = false;
			oProjStruct.addReqType( oReqType );
		}
	}



	public void readProjectStructure( String sProjectPath )
							throws Exception
	{
		// A fresh structure is created on each call, so results from earlier reads are dropped.
		oProjStruct = new ProjectStructure();
		
		// Ensures a trailing separator so file names can be appended; for example, "/data/p"
		// becomes "/data/p/".
		if( !sProjectPath.endsWith( File.separator ) )
		{
			sProjectPath = sProjectPath + File.separator;
		}
		
		String sStructFile = sProjectPath + "ProjectStructure.XML";
		String sGroupsFile = null;
		String sPermissionsFile = null;

		/* Read the Project Level Information */
		readProjInfo( sProjectPath );

		SAXParser oParser = null;
		
		try 
		{
			// One validating, namespace-aware parser with schema checking is built and reused for
			// all three files; external general and parameter entities are not loaded.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setValidating(true);
			factory.setFeature(
					"http://xml.org/sax/features/validation", true);
			factory.setFeature(
					"http://apache.org/xml/features/validation/schema", true);
			factory.setFeature(
					"http://apache.org/xml/features/validation/schema-full-checking", true);
			factory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			oParser = factory.newSAXParser();
			oParser.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
		}
		catch( Exception e ) 
		{
			throw e;
		}

		try
		{
			// The structure file comes first because permissions look up document types and
			// requirement types by GUID.
			BaselineCompareUtils.parseXmlFile( new File( sStructFile ), oParser, this );
		}
		catch( Exception e )
		{
			throw e;
		}

		// read the users and groups from the user groups file
		sGroupsFile = sProjectPath + "ProjectUserGroups.XML";

		try
		{
			BaselineCompareUtils.parseXmlFile( new File( sGroupsFile ), oParser, this );
		}
		catch( Exception e )
		{
			throw e;
		}

		// From here on, Group tags select existing groups instead of creating them; the flag is
		// cleared only after the permissions file parses without an exception.
		m_bReadingPermissionsFile = true;

		sPermissionsFile = sProjectPath + "Permissions.XML";
		
		try
		{
			BaselineCompareUtils.parseXmlFile( new File( sPermissionsFile ), oParser, this );
		}
		catch( Exception e )
		{
			throw e;
		}

		m_bReadingPermissionsFile = false;

		// History is optional: a missing file is skipped, not treated as an error.
		if(m_bHistoryCompare)
		{
			File oProjHistFile = new File( sProjectPath + "ProjectHistory.xml" );
		
			if( oProjHistFile.exists() )
				readProjectHistory( sProjectPath );
		}
	}



	/** 
	 * Reads the Project related info from the Project.xml file:
	 * Project Name, Description, Prefix, Word format flag and
	 * Security Enabled or Disabled flag
	 * @param sProjectPath
	 * @throws Exception
	 */
	private void readProjInfo(String sProjectPath ) throws Exception
	{
		// Reads five attributes of the document's first child, which is expected to be the root
		// element. A missing attribute makes getNamedItem return null, and the call then fails
		// with a NullPointerException.
		DocumentBuilder builder = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		factory.setNamespaceAware(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder = factory.newDocumentBuilder();

		Document document = builder.parse( new File( sProjectPath + "Project.xml" ) );
		Node rootNode = document.getFirstChild();

		oProjStruct.setName( rootNode.getAttributes().getNamedItem("Name").getNodeValue() );
		oProjStruct.setDesc( rootNode.getAttributes().getNamedItem("Description").getNodeValue() );
		oProjStruct.setPrefix( rootNode.getAttributes().getNamedItem("Prefix").getNodeValue() );
		// new Boolean(String) yields true only for "true" in any case; any other text gives false.
		oProjStruct.setDocWordFormat( new Boolean( 
		rootNode.getAttributes().getNamedItem("DocumentWordFormat").getNodeValue() ) );
		oProjStruct.setSecEnabled( new Boolean(
		rootNode.getAttributes().getNamedItem("SecurityEnabled").getNodeValue() ) );
	}



	/**
	 * @param strProjHistoryFileName
	 * @throws Exception
	 */
	public void readProjectHistory( String strProjHistoryFileName ) throws Exception
	{
		// Takes the project folder path ending in a separator, not a file name; the fixed file
		// name is appended to it.
		DocumentBuilder builder = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		factory.setNamespaceAware(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder = factory.newDocumentBuilder();	
		Document document = builder.parse( new File(strProjHistoryFileName+"ProjectHistory.xml") );
		processProjectHistory( document );
 
		return;
	}

	public void processProjectHistory( Document document )
	{
		// Expected layout is a root element whose first child holds one child node per version
		// entry. An absent root or an absent first child is logged at INFO level, and the history
		// is left empty.
		Node rootNode = document.getFirstChild();
		Logger loggerProjectStructureReader = Logger.getLogger(ProjectStructureReader.class.getName());

		if(null == rootNode)
		{
			if (loggerProjectStructureReader.isLoggable(Level.INFO))
			{
				loggerProjectStructureReader.info("ProjectStructureReader: RootNode of the History is Null");
			}
			return;
		}
		
		rootNode = rootNode.getFirstChild();
		if(null == rootNode)
		{
			if (loggerProjectStructureReader.isLoggable(Level.INFO))
			{
				loggerProjectStructureReader.info("ProjectStructureReader: First Child of RootNode of the History is Null");
			}
			return;
		}

		NodeList verList = rootNode.getChildNodes();

		if( null == rootNode )
		{
			if (loggerProjectStructureReader.isLoggable(Level.INFO))
			{
				loggerProjectStructureReader.info("ProjectStructureReader: First Child of RootNode of the History is Null");
			}
			return;
		}	

		int vCount = verList.getLength();		

		// Each child node is passed on as one version entry, in document order.
		for( int i = 0; i < vCount; i++ )
		{
			rootNode = verList.item( i );
			processProjHistoryVerEntry( rootNode );

			switch( i )
			{
				case 0:
					String value = rootNode.getNodeValue();
					break;

				default:
					break;

			}
		}
	}


	/** This Function processes every project History Entry element and
	 * parses the required tags */
	private void processProjHistoryVerEntry( Node verEntryNode )
	{
		// Children are read by position: 0 number, 1 label, 2 user GUID, 3 user full name, 4 date
		// and time, 5 reason. Label and reason may be empty elements and then become "". The
		// others need text, because getFirstChild() otherwise returns null and the call fails.
		VersionInfo versionInfo = new VersionInfo();
		
		NodeList verEntryList = verEntryNode.getChildNodes();

		int VerEntryCount = verEntryList.getLength();		

		for( int i = 0; i < VerEntryCount; i++ )
		{
			verEntryNode = verEntryList.item( i );

			switch( i )
			{
				case 0:	{
							versionInfo.setNumber( verEntryNode.getFirstChild().getNodeValue() );
							break;
						}
				case 1:	{
							if( verEntryNode.getFirstChild()!= null)
								versionInfo.setLabel( verEntryNode.getFirstChild().getNodeValue() );
							else
								versionInfo.setLabel("");

							break;
						}

				case 2:	{
							versionInfo.setUserGUID( verEntryNode.getFirstChild().getNodeValue() );
							break;
						}

				case 3:	{
							versionInfo.setUserFullName( verEntryNode.getFirstChild().getNodeValue() );
							break;
						}

				case 4:	{
							versionInfo.setDateTime( verEntryNode.getFirstChild().getNodeValue());
							break;
						}

				case 5:	{
							if( verEntryNode.getFirstChild() != null)
								versionInfo.setReason( verEntryNode.getFirstChild().getNodeValue() );
							else
								versionInfo.setReason("");
			
							break;
						}

				default:
					break;
			}
		}

		// One VersionInfo is added per entry, even if the entry has fewer than six children.
		oProjStruct.addToHistory( versionInfo );
		
	}

	/*******
	 * getProjectStructure()
	 *
	 * Fetch the ProjectStructure-object that was created as a result
	 * of parsing the XML-file.
	 *
	 * Returns: an object of class ProjectStructure
	 *
	 */
	public ProjectStructure getProjectStructure() 
	{
		// Null until readProjectStructure has run.
		return oProjStruct;
	}

	// testing
	public static void main( String[] aArgs )
	{
		// Runs a full read with history comparison on and prints any exception instead of
		// rethrowing it.
		ProjectStructureReader oProjStructReader = new ProjectStructureReader(true);

		try
		{
			oProjStructReader.readProjectStructure( "C:\\BaselineData\\BaselinePII-1" );
		}
		catch ( Exception oEx )
		{
			System.out.println( "Exception in parse" + oEx );
			oEx.printStackTrace();
		}
 
	}

}

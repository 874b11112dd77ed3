package com.bravoria.rm.basecomp.compare;

import com.bravoria.rm.basecomp.baseline.BaselineDiscsSaxHandler;
import com.bravoria.rm.basecomp.baseline.Project;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Parsing helpers shared by the baseline readers, and the compare of the project-level
 * discussions of two baselines.
 */
public class BaselineCompareUtils {
	
	private static final String JAXP_SCHEMA_LANGUAGE =
	"http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	private static final String W3C_XML_SCHEMA =
	"http://www.w3.org/2001/XMLSchema";
	
	/**
	 * Parses the file with the given parser, reporting to the given handler. Any failure is
	 * passed on to the caller.
	 */
	public static void parseXmlFile(File oFile, SAXParser oParser, DefaultHandler oHandler) throws Exception {
		oParser.parse(oFile, oHandler);
	}
	
	/**
	 * Reads Discussions.xml from both baseline folders and compares their project discussions.
	 * Both folder paths must end with a separator. The file is validated against the schema it
	 * names, as the baseline lists are. The result holds only the compared discussions, read
	 * through getProjectCRDsics.
	 */
	public CRProject readAndCompareDiscs(String sBaseline1Dir, String sBaseline2Dir) throws Exception {
		SAXParserFactory oSpf = SAXParserFactory.newInstance();
		oSpf.setNamespaceAware(true);
		oSpf.setValidating(true);
		oSpf.setFeature("http://xml.org/sax/features/validation", true);
		// These are Xerces feature names; setFeature throws when the factory's parser does not
		// recognise one.
		oSpf.setFeature("http://apache.org/xml/features/validation/schema", true);
		oSpf.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
		// Do not resolve external entities
		oSpf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		oSpf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser oSp = oSpf.newSAXParser();
		// Set on the parser after it is created. With validation on, this makes the parser check
		// against the XML Schema the file names rather than a DTD.
		oSp.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
		
		// One handler is used for both files; setBaselineRoot switches the Project it fills.
		BaselineDiscsSaxHandler oDiscsHandler = new BaselineDiscsSaxHandler();
		Project oBaseline1 = new Project();
		oDiscsHandler.setBaselineRoot(oBaseline1);
		// The first file is parsed in full before the root is switched. A failure there throws
		// before the second file is read.
		parseXmlFile(new File(sBaseline1Dir + "Discussions.xml"), oSp, oDiscsHandler);
		
		Project oBaseline2 = new Project();
		oDiscsHandler.setBaselineRoot(oBaseline2);
		parseXmlFile(new File(sBaseline2Dir + "Discussions.xml"), oSp, oDiscsHandler);
		
		CRProject oCRProject = new CRProject();
		RequirementComparator oReqComp = new RequirementComparator(false, false, true);
		oReqComp.compareDiscs(oBaseline1.getProjectDiscsList(), oBaseline2.getProjectDiscsList(),
				null, null, false, oCRProject, true);
		return oCRProject;
	}
	
}

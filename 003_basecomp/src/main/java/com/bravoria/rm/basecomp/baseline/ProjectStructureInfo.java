package com.bravoria.rm.basecomp.baseline;

import java.io.File;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the two optional lookup files of a baseline folder into maps keyed by GUID:
 * <code>PackageList.XML</code> (package GUID to package name, for showing package GUIDs as
 * names) and <code>ExternalProjects.XML</code> (external project GUID to requirement prefix, for
 * showing trace tags as <code>prefix.TAG</code>).
 * <p>
 * Both files are read as plain XML without validation, in the element form of the other baseline
 * files: any element that has a <code>GUID</code> child and a value child gives one entry. The
 * value child is <code>PkgName</code> in PackageList.XML and <code>Prefix</code> in
 * ExternalProjects.XML. The root and entry element names are not checked, and child names are
 * matched case-insensitively. For example:
 * <pre>
 * &lt;PROJECT&gt;&lt;Pkg&gt;&lt;GUID&gt;{PKG-0001}&lt;/GUID&gt;&lt;PkgName&gt;Features&lt;/PkgName&gt;&lt;/Pkg&gt;&lt;/PROJECT&gt;
 * &lt;PROJECT&gt;&lt;ExtProj&gt;&lt;GUID&gt;{EXT-0001}&lt;/GUID&gt;&lt;Name&gt;Other&lt;/Name&gt;&lt;Prefix&gt;OTH&lt;/Prefix&gt;&lt;/ExtProj&gt;&lt;/PROJECT&gt;
 * </pre>
 * The GUID is trimmed, as callers look it up trimmed; the value is taken as it stands. A file
 * that does not exist gives an empty map; a file that cannot be parsed throws.
 */
public class ProjectStructureInfo {
	
	public ProjectStructureInfo() {
	}
	
	/**
	 * Maps package GUID to package name, read from the given PackageList.XML path.
	 */
	public TreeMap getPackageListInfo( String filePath ) throws Exception {
		return readGUIDMap( filePath, "PkgName" );
	}
	
	/**
	 * Maps external project GUID to its requirement prefix, read from the given
	 * ExternalProjects.XML path.
	 */
	public TreeMap getExtProjPrefixInfo( String filePath ) throws Exception {
		return readGUIDMap( filePath, "Prefix" );
	}
	
	private TreeMap readGUIDMap( String filePath, String sValueElemName ) throws Exception {
		// A TreeMap keeps the GUIDs in String order.
		TreeMap oMap = new TreeMap();
		File oFile = new File( filePath );
		// exists() is also false for a path that cannot be reached, which likewise gives an empty
		// map.
		if ( !oFile.exists() ) return oMap;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		factory.setNamespaceAware(true);
		// Turned off so a DOCTYPE in the file cannot pull in other files. setFeature throws when
		// the parser does not know a name.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse( oFile );
		
		// "*" lists every element in document order, the root included, so GUID and value children
		// placed directly under the root also give an entry.
		NodeList oElems = document.getElementsByTagName( "*" );
		for ( int i = 0; i < oElems.getLength(); i++ ) {
			String sGUID = null;
			String sValue = null;
			NodeList oChildren = oElems.item( i ).getChildNodes();
			// Only direct element children are checked; text and comments are skipped. A child
			// that appears twice leaves its last value.
			for ( int j = 0; j < oChildren.getLength(); j++ ) {
				Node oChild = oChildren.item( j );
				if ( oChild.getNodeType() != Node.ELEMENT_NODE ) continue;
				String sName = ((Element) oChild).getTagName();
				// getTextContent joins the text of all descendants, not only the direct text.
				if ( sName.equalsIgnoreCase( "GUID" ) ) sGUID = oChild.getTextContent();
				if ( sName.equalsIgnoreCase( sValueElemName ) ) sValue = oChild.getTextContent();
			}
			// A GUID seen twice keeps the later value. For example, " {PKG-0001} " is stored under
			// "{PKG-0001}".
			if ( sGUID != null && sValue != null ) oMap.put( sGUID.trim(), sValue );
		}
		return oMap;
	}
	
}

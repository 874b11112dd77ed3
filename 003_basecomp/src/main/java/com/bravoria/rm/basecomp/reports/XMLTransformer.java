/*
 * Applies an XSLT stylesheet to an XML document and writes the result to a file through the JAXP
 * transformation API. Each public transform overload stores the stylesheet source, input source
 * and output target in instance fields. It then calls the private transform, which compiles the
 * stylesheet and runs it on those fields. Because these are shared fields, overlapping calls on
 * one instance would overwrite each other's inputs. Failures are logged at SEVERE and not
 * rethrown.
 */
package com.bravoria.rm.basecomp.reports;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XMLTransformer {
	private static Logger logger = Logger.getLogger(XMLTransformer.class.getName());
	
    private final TransformerFactory tFactory; 
    private Source xslSource;
    private Source xmlSource; 
    private Result outputHTML;
	
	public XMLTransformer(){
		tFactory = TransformerFactory.newInstance();
	}
	
	public void transform(String xslFileAbsPath, String xmlAbsPath, String strHTMLAbsFilePath){
		// The stylesheet is read from the classpath, not the file system. getResourceAsStream
		// resolves a name without a leading slash relative to this class's package directory, and
		// a name with one from the classpath root.
		xslSource = new StreamSource(XMLTransformer.class.getResourceAsStream(xslFileAbsPath));
		try{
			xmlSource = new StreamSource(new File(xmlAbsPath));
		} catch( Exception ex){
			if( logger.isLoggable(Level.SEVERE)){
				logger.log(Level.SEVERE, "Unable to load the compare result xml file: "+ ex);
			}
		}
		outputHTML = new StreamResult(new File(strHTMLAbsFilePath));
		try{
			transform();
		}catch(Exception ex1){
			if( logger.isLoggable(Level.SEVERE)){
				logger.log(Level.SEVERE, "Unable to perform the transformation: "+ ex1);
			}
		}
	}
	
	/**
	 * Transforms the xml present in the input stream into HTML format and writes the same
	 * to a newly created HTML file. 
	 * @param strXSLAbsPath Absolute path of the XSLT stylesheet
	 * @param objXMLInputStream Input Stream containing the XML to be transformed
	 * @param strHTMLAbsFilePath File path for writing the transformed HTML 
	 */
	public void transform(String strXSLAbsPath, InputStream objXMLInputStream, String strHTMLAbsFilePath){
		// Unlike the other overload, this one reads the stylesheet from the file system, using the
		// path as given.
		xslSource = new StreamSource(new File(strXSLAbsPath));
		// This method does not close the input stream; the caller keeps ownership and must close
		// it.
		xmlSource = new StreamSource(objXMLInputStream);
		outputHTML = new StreamResult(new File(strHTMLAbsFilePath));
		try{
			transform();
		}catch(Exception ex){
			if( logger.isLoggable(Level.SEVERE)){
				logger.log(Level.SEVERE, "Unable to perform the transformation: "+ ex);
			}
		}
	}
	
	/**
	 * Compiles xslSource afresh on every call and runs it once, from xmlSource into outputHTML. It
	 * relies on a public overload having set all three fields first.
	 */
	private void transform() throws TransformerException, TransformerConfigurationException, 
			FileNotFoundException, IOException {
		final TransformerFactory tFactory = TransformerFactory.newInstance();
        final Transformer transformer = tFactory.newTransformer(xslSource);
		transformer.transform(xmlSource, outputHTML);
	}
	
	public static void main(String args[]){
		System.setProperty("java.util.logging.config.file=", "basecomplog.properties");
		if( logger.isLoggable(Level.INFO)){
			logger.info("Main: Entering");
		}
		XMLTransformer obj = new XMLTransformer();
		try{
			obj.transform("ProjectStructure.xsl", "C:\\Baselines\\Baseline12\\Reports\\CompareResultFor-ProjectStructure.xml", "C:\\Baselines\\Baseline12\\Reports\\html\\CompareResultFor-ProjectStructure.html");
		} catch( Exception ex){
			if( logger.isLoggable(Level.SEVERE)){
				logger.log(Level.SEVERE, "Unable to perfrom the transformation: "+ ex);
			}
		}
		if( logger.isLoggable(Level.INFO)){
			logger.info("Main: Exiting");
		}
	}

}

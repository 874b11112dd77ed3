package com.bravoria.rm.basecomp.baseline;

import com.bravoria.rm.basecomp.gui.CompareWindow;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Test helper: parses baseline files with the validating parser CompareTree sets up, from the test
 * baselines or from text. The schemas are read from the working folder, run/,
 * where the build runs the tests.
 */
public class Baselines
{
	/**
	 * Each call builds a new parser that checks documents against the XML Schema they name. With
	 * validation on, a baseline that breaks its schema is reported to the handler's error
	 * callbacks.
	 */
	public static SAXParser parser() throws Exception
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setValidating(true);
		factory.setFeature("http://xml.org/sax/features/validation", true);
		factory.setFeature("http://apache.org/xml/features/validation/schema", true);
		factory.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
		// External general and parameter entities are not resolved, so parsing reads only the
		// given file and its schema.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();
		// This property can only be set on the parser, not the factory. Without it the validating
		// parser expects a DTD instead of the XSD named by the document.
		parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage", "http://www.w3.org/2001/XMLSchema");
		return parser;
	}

	/** A baseline folder of the test baselines, ending with a separator as CompareTree has it. */
	public static String dir(String name)
	{
		// The trailing separator matters: read appends the file name directly.
		return CompareWindow.BASELINES + File.separator + name + File.separator;
	}

	/** Parses a file of a test baseline (e.g. "bl1", "BaselineList.xml") with BaselineSaxHandler. */
	public static Project read(String baseline, String file) throws Exception
	{
		Project project = new Project();
		BaselineSaxHandler handler = new BaselineSaxHandler();
		handler.setBaselineRoot(project);
		parser().parse(new File(dir(baseline) + file), handler);
		return project;
	}

	/** Parses baseline XML text: a PROJECT root naming BaselineSchema.xsd around the given body. */
	public static void parse(String body, DefaultHandler handler) throws Exception
	{
		// The relative schema location is resolved against the working folder, so
		// BaselineSchema.xsd must be found in run/.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\">" + body + "</PROJECT>";
		parser().parse(new InputSource(new StringReader(xml)), handler);
	}
}

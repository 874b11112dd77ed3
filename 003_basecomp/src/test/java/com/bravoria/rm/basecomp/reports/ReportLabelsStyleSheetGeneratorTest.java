package com.bravoria.rm.basecomp.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ReportLabelsStyleSheetGenerator.main writes ReportLabelsVars.xslt into the working folder (run/,
 * where the tests run and the report stylesheets include it from) with the report labels of the
 * bundle.
 */
public class ReportLabelsStyleSheetGeneratorTest
{
	@Test
	public void mainWritesTheBundleLabelsAsStylesheetVariables() throws Exception
	{
		File labels = new File("ReportLabelsVars.xslt");
		// main overwrites this same file, so the copy in run/ is read first for the comparison
		// below.
		byte[] before = Files.readAllBytes(labels.toPath());

		ReportLabelsStyleSheetGenerator.main(new String[0]);

		// the file kept in run/ is the one the generator writes from the bundle
		assertEquals(new String(before, "UTF-8"), new String(Files.readAllBytes(labels.toPath()), "UTF-8"));
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(labels).getDocumentElement();
		assertEquals("xsl:stylesheet", root.getTagName());
		NodeList variables = root.getElementsByTagName("xsl:variable");
		// This count changes whenever the generator writes a different number of labels.
		assertEquals(46, variables.getLength());
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (int i = 0; i < variables.getLength(); i++)
		{
			Element variable = (Element) variables.item(i);
			values.put(variable.getAttribute("name"), variable.getTextContent());
		}
		// The bundle is loaded before the getString lookups below.
		BaselineResourceLoader.getResourceBundle();
		// These three variables have names that differ from their bundle keys.
		assertEquals(BaselineResourceLoader.getString("rptBaseline1Lbl"), values.get("firstBaseline"));
		assertEquals(BaselineResourceLoader.getString("rptNoChangeLbl"), values.get("noChange"));
		assertEquals(BaselineResourceLoader.getString("rptDiffLbl"), values.get("diffLbl"));
		// the other variables are named after their keys
		for (String name : values.keySet())
		{
			if (name.startsWith("rpt"))
				assertEquals(name, BaselineResourceLoader.getString(name), values.get(name));
		}
		// rptTitle must be present and must not be empty.
		assertTrue(values.get("rptTitle").length() > 0);
	}
}

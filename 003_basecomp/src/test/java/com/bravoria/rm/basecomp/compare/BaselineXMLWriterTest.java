/*
 * Most tests read the one report set that runCommandLine writes before any test runs. They list
 * its HTML folder, parse its intermediate XML with DOM and evaluate XPath through x, or search the
 * HTML text. Tests that change baselines or need another output folder work on copies made with
 * copy, each under its own name in the class's temporary root. Expected labels come from the
 * application's resource bundle through label, so they follow the bundle's texts. read, label and
 * copy are also used by the report-dialog test.
 */
package com.bravoria.rm.basecomp.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravoria.rm.basecomp.baseline.BaselineParseError;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.CompareWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * The command-line report generator (BaselineXMLWriter.main) on the test baselines bl1 and bl2,
 * and the rules of the reports it writes: file names, ModFlag attributes, OldText/NewText pairs,
 * package names for package GUIDs, prefix.TAG for traces to external projects, the HTML made from
 * them with the report stylesheets, and what it does with missing or broken baselines.
 * The tests run in run/, which holds the schemas, Style_Main.css and ReportLabelsVars.xslt.
 */
public class BaselineXMLWriterTest
{
	/**
	 * A class rule keeps the folder for all tests, since the reports written before the first test
	 * are shared.
	 */
	@ClassRule
	public static TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Paths of the test baselines as CompareWindow defines them, kept package-visible for the
	 * dialog test.
	 */
	static final String BL1 = CompareWindow.BL1;
	static final String BL2 = CompareWindow.BL2;
	static final String BL3 = CompareWindow.BL3;

	/** The reports of bl1 and bl2, written once by main. */
	private static File out;

	@BeforeClass
	public static void runCommandLine() throws Exception
	{
		// Not created here; main is expected to create it.
		out = new File(temp.getRoot(), "reports");
		// Arguments in order: first baseline, second baseline, report folder.
		BaselineXMLWriter.main(new String[] { BL1, BL2, out.getPath() });
	}

	@Test
	public void commandLineWritesEveryReportWithItsHtml() throws Exception
	{
		// Package report names hold the name, the GUID and the change; there are three spaces
		// before Modified and Deleted but one before Inserted, and the index name starts with a
		// space, all held exactly.
		assertEquals(new TreeSet<String>(Arrays.asList(
				" Comparison Index.html",
				"CompareResultFor-BaselineList.html",
				"CompareResultFor-Discussions.html",
				"CompareResultFor-ProjectStructure.html",
				"CompareResultForDoc-Vision.html",
				"CompareResultForView-Features.html",
				"CompareResultForPkg-Requirements  {PKG-0001}   ( Modified ).html",
				"CompareResultForPkg-Sub A  {PKG-0002}   ( Modified ).html",
				"CompareResultForPkg-Sub A1  {PKG-0003}   ( Deleted ).html",
				"CompareResultForPkg-Drafts  {PKG-0006}   ( Deleted ).html",
				"CompareResultForPkg-Sub B  {PKG-0004} ( Inserted ).html",
				"CompareResultForPkg-Archive  {PKG-0005} ( Inserted ).html",
				"Style_Main.css")),
				new TreeSet<String>(Arrays.asList(new File(out, "HTML").list())));
		// the style sheet is copied from the working folder
		assertEquals(read(new File("Style_Main.css")), read(new File(out, "HTML/Style_Main.css")));
		// Only the report pages are checked; the copied stylesheet and the index are skipped.
		for (File html : new File(out, "HTML").listFiles())
		{
			if (!html.getName().startsWith("CompareResultFor"))
				continue;
			String text = read(html);
			assertTrue(html.getName(), text.contains("href=\"Style_Main.css\""));
			assertTrue(html.getName(), text.contains("<h1>" + label("rptTitle")));
		}
	}

	@Test
	public void itemsCarryTheirModFlagAndChangedValuesTheirNewText() throws Exception
	{
		Document doc = xml("CompareResultForDoc-Vision.xml");
		// The project is flagged 1, modified, and its document 6, for changed parts.
		assertEquals("1", x(doc, "/PROJECT/@ModFlag"));
		assertEquals("6", x(doc, "/PROJECT/Doc/@ModFlag"));
		// a changed requirement: a changed value has both sides, an unchanged one the old side only
		String changed = "//Requirement[RequirementName/OldText='Login']";
		assertEquals("6", x(doc, changed + "/@ModFlag"));
		assertEquals("The system shall log in users.", x(doc, changed + "/RequirementText/OldText"));
		assertEquals("The system shall log in users with a password.", x(doc, changed + "/RequirementText/NewText"));
		String priority = changed + "/FieldValues/FieldValue[FieldGUID='{ATTR-PRIO}']";
		// The changed field is flagged 1 and gets a NewText, while its unchanged label gets none.
		assertEquals("1", x(doc, priority + "/@ModFlag"));
		assertEquals("Low", x(doc, priority + "/FieldText/NewText"));
		// count() yields a number as text, so "0" proves no NewText element is written.
		assertEquals("0", x(doc, "count(" + priority + "/FieldLabel/NewText)"));
		assertEquals("1", x(doc, changed + "/TraceFrom/TraceReq[TraceReqID='{REQ-0101}']/@ModFlag"));
		// A changed trace version is flagged 1 with the new version in NewText.
		assertEquals("2", x(doc, changed + "/TraceFrom/TraceReq[TraceReqID='{REQ-0101}']/TraceVersionNumber/NewText"));
		// a deleted and an inserted requirement, their parts flagged parent deleted / inserted
		assertEquals("3", x(doc, "//Requirement[RequirementName/OldText='Print']/@ModFlag"));
		assertEquals("5", x(doc, "//Requirement[RequirementName/OldText='Print']/FieldValues/FieldValue/@ModFlag"));
		// The inserted requirement is still found through RequirementName/OldText, so an inserted
		// item's single text is expected under OldText too.
		assertEquals("2", x(doc, "//Requirement[RequirementName/OldText='Export']/@ModFlag"));
		assertEquals("4", x(doc, "//Requirement[RequirementName/OldText='Export']/FieldValues/FieldValue/@ModFlag"));
		// the list report: changed label, inserted and deleted documents, views and packages
		Document list = xml("CompareResultFor-BaselineList.xml");
		// The BaselineList attribute set to 1 marks the list report.
		assertEquals("1", x(list, "/PROJECT/@BaselineList"));
		assertEquals("BL1", x(list, "/PROJECT/Label/OldText"));
		assertEquals("BL2", x(list, "/PROJECT/Label/NewText"));
		assertEquals("3", x(list, "/PROJECT/Doc[GUID='{DOC-0002}']/@ModFlag"));
		assertEquals("2", x(list, "/PROJECT/Doc[GUID='{DOC-0003}']/@ModFlag"));
		assertEquals("3", x(list, "/PROJECT/View[GUID='{VIEW-0002}']/@ModFlag"));
		assertEquals("2", x(list, "/PROJECT/Pkg[GUID='{PKG-0005}']/@ModFlag"));
		// an unchanged item has no ModFlag at all
		assertEquals("", x(xml("CompareResultFor-ProjectStructure.xml"), "//Group[Name/OldText='Administrators']/@ModFlag"));
	}

	@Test
	public void packageGuidsAreShownByNameAndExternalTraceTagsWithTheirPrefix() throws Exception
	{
		Document doc = xml("CompareResultForDoc-Vision.xml");
		assertEquals("Requirements", x(doc, "/PROJECT/Doc/Package/OldText"));
		assertEquals("Requirements", x(doc, "//Requirement[RequirementName/OldText='Login']/Package/OldText"));
		// {REQ-0101} is in the external project {EXT-0001}, whose prefix is SUP
		assertEquals("SUP.SR1", x(doc, "//TraceReq[TraceReqID='{REQ-0101}']/TraceReqTag/OldText"));
		// A trace inside the project keeps its plain tag, with no prefix.
		assertEquals("FEAT3", x(doc, "//TraceReq[TraceReqID='{REQ-0003}']/TraceReqTag/OldText"));

		// without PackageList.XML and ExternalProjects.XML the GUIDs stay as they are
		File bare1 = copy(temp, BL1, "bare1"), bare2 = copy(temp, BL2, "bare2");
		for (File dir : new File[] { bare1, bare2 })
		{
			// delete() returning true also proves the files were there to begin with.
			assertTrue(new File(dir, "PackageList.XML").delete());
			assertTrue(new File(dir, "ExternalProjects.XML").delete());
		}
		File bareOut = new File(temp.getRoot(), "bare");
		BaselineXMLWriter.main(new String[] { bare1.getPath(), bare2.getPath(), bareOut.getPath() });
		Document bare = parse(new File(bareOut, "CompareResultForDoc-Vision.xml"));
		// Without the package list the GUID itself is shown; without the external projects the
		// project GUID stands in as the prefix.
		assertEquals("{PKG-0001}", x(bare, "/PROJECT/Doc/Package/OldText"));
		assertEquals("{EXT-0001}.SR1", x(bare, "//TraceReq[TraceReqID='{REQ-0101}']/TraceReqTag/OldText"));
	}

	@Test
	public void aViewOutsideAnyPackageStillGetsItsReport() throws Exception
	{
		// Copies, because the view file is rewritten.
		File bl1 = copy(temp, BL1, "nopkg1"), bl2 = copy(temp, BL2, "nopkg2");
		File view = new File(bl2, "{VIEW-0001}.xml");
		String text = read(view);
		// Guards the replacement: if the element were absent, the test would pass without removing
		// anything.
		assertTrue(text.contains("<PackageGUID>{PKG-0001}</PackageGUID>"));
		Files.write(view.toPath(), text.replace("<PackageGUID>{PKG-0001}</PackageGUID>", "").getBytes(StandardCharsets.UTF_8));
		File reports = new File(temp.getRoot(), "nopkg");
		// Called directly, with the same argument order as main.
		new BaselineXMLWriter().compareAndGenReports(bl1.getPath(), bl2.getPath(), reports.getPath());
		assertTrue(new File(reports, "HTML/CompareResultForView-Features.html").isFile());
	}

	@Test
	public void comparisonIndexLinksEachPackageReportUnderItsParents() throws Exception
	{
		String index = read(new File(out, "HTML/ Comparison Index.html"));
		// The pattern captures the link target and its text; every target must exist in the HTML
		// folder.
		Matcher link = Pattern.compile("<a href='([^']*)'>([^<]*)</a><br>").matcher(index);
		List<String> texts = new ArrayList<String>();
		while (link.find())
		{
			assertTrue(link.group(1), new File(out, "HTML/" + link.group(1)).isFile());
			texts.add(link.group(2));
		}
		// Order: modified, deleted, inserted; each name is followed by the names of its parent
		// packages and then its change, and top-level packages have no parent names.
		assertEquals(Arrays.asList(
				"Requirements     ( Modified )",
				"Sub A  Requirements     ( Modified )",
				"Sub A1  Sub A  Requirements   ( Deleted )",
				"Drafts   ( Deleted )",
				"Sub B  Requirements   ( Inserted )",
				"Archive   ( Inserted )"), texts);
		// the list report of a baseline with packages is made with AllPackageDifferences.xsl,
		// which links the index
		assertTrue(read(new File(out, "HTML/CompareResultFor-BaselineList.html")).contains("href=\"%20Comparison%20Index.html\""));
	}

	@Test
	public void htmlShowsBothBaselinesAndEachFlagWithTheBundleLabels() throws Exception
	{
		String doc = read(new File(out, "HTML/CompareResultForDoc-Vision.html"));
		// The table headers use the bundle labels of both baselines.
		assertTrue(doc.contains("<th>" + label("rptBaseline1Lbl") + "</th>"));
		assertTrue(doc.contains("<th>" + label("rptBaseline2Lbl") + "</th>"));
		// a changed value: old and new side by side, flagged modified
		assertTrue(doc.contains("<td class=\"old\">The system shall log in users.</td><td class=\"new\">The system shall log in users with a password.</td><td class=\"flag\">" + label("rptModifiedLbl") + "</td>"));
		// headings carry the item's flag as a class and as a label
		assertTrue(doc.contains("<h3 class=\"flag6\">"));
		assertTrue(doc.contains(label("rptReqLbl") + ": Print <span class=\"flag\">(" + label("rptDeletedLbl") + ")</span>"));
		assertTrue(doc.contains(label("rptReqLbl") + ": Export <span class=\"flag\">(" + label("rptInsertedLbl") + ")</span>"));
		assertTrue(doc.contains("<h3 class=\"flag4\">"));
		assertTrue(doc.contains("<h3 class=\"flag5\">"));
		assertTrue(doc.contains("SUP.SR1"));
		// a deleted item's values are in the first baseline's column only
		assertTrue(doc.contains("<td class=\"old\">The system shall print reports.</td><td class=\"new\"></td>"));
		assertTrue(read(new File(out, "HTML/CompareResultFor-Discussions.html")).contains(label("rptSubjectLbl")));
		assertTrue(read(new File(out, "HTML/CompareResultFor-ProjectStructure.html")).contains("RequirementType"));
	}

	@Test
	public void intermediateXmlIsKeptOnlyWhileTheWriterLogsAtInfo() throws Exception
	{
		// At the default level the intermediate XML stays beside the HTML folder.
		assertTrue(new File(out, "CompareResultForDoc-Vision.xml").isFile());
		Logger logger = Logger.getLogger(BaselineXMLWriter.class.getName());
		Level level = logger.getLevel();
		// Raising the level above INFO should make main delete the XML, leaving the HTML folder
		// alone.
		logger.setLevel(Level.WARNING);
		try
		{
			File quiet = new File(temp.getRoot(), "quiet");
			BaselineXMLWriter.main(new String[] { BL1, BL2, quiet.getPath() });
			assertEquals("[HTML]", Arrays.toString(quiet.list()));
			assertTrue(new File(quiet, "HTML/CompareResultForDoc-Vision.html").length() > 0);
		}
		finally
		{
			// The level is restored so that tests run later still find the XML.
			logger.setLevel(level);
		}
	}

	@Test
	public void missingArgumentsOrBrokenBaselinesWriteNoReport() throws Exception
	{
		// The real stderr is kept for restoring; with a single argument, main is expected to print
		// the BXW_109 message there.
		PrintStream err = System.err;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// Autoflush and UTF-8, so the captured bytes are complete and decode the same way below.
		System.setErr(new PrintStream(text, true, "UTF-8"));
		try
		{
			BaselineXMLWriter.main(new String[] { BL1 });
		}
		finally
		{
			System.setErr(err);
		}
		// trim drops the line end printed after the message.
		assertEquals(label("BXW_109"), text.toString("UTF-8").trim());

		// a folder without BaselineList.xml: a parse error with the message BXW_100
		File empty = temp.newFolder("empty");
		File none = new File(temp.getRoot(), "none");
		try
		{
			new BaselineXMLWriter().compareAndGenReports(empty.getPath(), BL2, none.getPath());
			fail("no parse error");
		}
		catch (BaselineParseError e)
		{
			assertEquals(label("BXW_100"), e.getMessage());
			// The underlying cause is kept in getException.
			assertNotNull(e.getException());
		}
		// The failure comes before any report folder is made.
		assertFalse(none.exists());
	}

	@Test
	public void withoutAReportFolderTheReportsGoIntoTheSecondBaseline() throws Exception
	{
		File bl1 = copy(temp, BL1, "d1"), bl2 = copy(temp, BL2, "d2");
		// Only two arguments: no report folder is given.
		BaselineXMLWriter.main(new String[] { bl1.getPath(), bl2.getPath() });
		assertTrue(new File(bl2, "Reports/HTML/CompareResultFor-BaselineList.html").isFile());
		// list() returns null for a folder that does not exist, so this proves baseline 1 got no
		// Reports folder.
		assertNull(new File(bl1, "Reports").list());
	}

	static String label(String key)
	{
		BaselineResourceLoader.getResourceBundle();
		return BaselineResourceLoader.getString(key);
	}

	static String read(File file) throws Exception
	{
		// Decoded as UTF-8, the encoding the reports are written in.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static Document xml(String name) throws Exception
	{
		return parse(new File(out, name));
	}

	static Document parse(File file) throws Exception
	{
		// A default DOM parser, neither validating nor namespace-aware, so the reports are read
		// without their schemas.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}

	static String x(Document doc, String path) throws Exception
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		// evaluate returns the string value: empty for a missing node, number text for count().
		return xpath.evaluate(path, doc);
	}

	/** A copy of a test baseline in a temporary folder (reports may be written into it). */
	static File copy(TemporaryFolder temp, String baseline, String name) throws Exception
	{
		File copy = new File(temp.getRoot(), name);
		// Files.copy fails on an existing target, so each name can be copied only once per class
		// folder; a subfolder becomes an empty folder, because its contents are not copied.
		copy.mkdirs();
		for (File file : new File(baseline).listFiles())
			Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
		return copy;
	}
}

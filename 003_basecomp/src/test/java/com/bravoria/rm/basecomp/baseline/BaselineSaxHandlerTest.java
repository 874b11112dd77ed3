/*
 * Each test runs BaselineSaxHandler over either a short inline body or a sample baseline file, and
 * checks where each element's text lands in a fresh Project. The handler knows a field by its slot
 * among its siblings, not by its tag. Only certain slots also check the tag name, and a missing
 * named element moves the count on. A change to slot numbering in the handler shows up here as
 * values landing in the wrong getter or staying at their defaults.
 */
package com.bravoria.rm.basecomp.baseline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.xml.sax.SAXParseException;

/**
 * The positional rules of BaselineSaxHandler: fields are known by their slot among their siblings,
 * only some slots are checked by name and skipped when absent, and element text is taken as it
 * stands.
 */
public class BaselineSaxHandlerTest
{
	/**
	 * Each call builds a new Project and handler, so nothing read from one body can carry over
	 * into the next test.
	 */
	private static Project parse(String body) throws Exception
	{
		Project project = new Project();
		BaselineSaxHandler handler = new BaselineSaxHandler();
		handler.setBaselineRoot(project);
		Baselines.parse(body, handler);
		return project;
	}

	@Test
	public void rootFieldsGoBySlotAndNamedSlotsMayBeMissing() throws Exception
	{
		// no Label: TimeStamp and BaselineDesc still land in their slots, and slot 8 is the type
		BaselineSaxHandler.BASELINE_TYPE = "Package";
		// Slot trace for this body: GUID takes 1, and TimeStamp is not Label, so it skips to 3.
		// BaselineDesc takes 4, the three Include flags take 5 to 7, and Type takes 8.
		Project project = parse("<GUID>{P}</GUID><TimeStamp>t</TimeStamp><BaselineDesc> d </BaselineDesc>"
				+ "<IncludeHistory>1</IncludeHistory><IncludeDiscs>0</IncludeDiscs><IncludeTraces>0</IncludeTraces><Type>Package</Type>"
				+ "<Doc><GUID>{D}</GUID><DocDescription>dd</DocDescription><PackageGUID>{K}</PackageGUID></Doc>");
		assertEquals("{P}", project.getGUID());
		// Label keeps the "" default of a new Project, because nothing was stored in slot 2.
		assertEquals("", project.getLabel());
		assertEquals("t", project.getTimeStamp());
		assertEquals("text as it stands", " d ", project.getBaselineDesc());
		assertEquals("Package", project.getBaselineType());
		assertTrue(project.getHistoryIncluded());
		assertFalse(project.getDiscsIncluded());
		assertFalse("IncludeTraces 0 leaves the traces of a package baseline out", project.getTracesIncluded());
		Document doc = (Document) project.getProjectDocsList().get(0);
		// slot 2 is taken by DocName only, so DocDescription moves on to its own slot 3
		assertEquals("", doc.getDocName());
		assertEquals("dd", doc.getDocDescription());
		assertEquals("{K}", doc.getPackageGUID());
	}

	@Test
	public void requirementSlotsFromTenOnAreOptionalAndNamed() throws Exception
	{
		// Req slots: GUID 1, Tag 2, LastChildTag 3, LongTag 4, Prefix 5, Text 6, Name 7, Flags 8,
		// RTypeID 9, then the named, optional slots from Deleted on. In each Tr, ReqID, ReqTag and
		// TVer take 1 to 3.
		Project project = parse("<GUID>{P}</GUID><Doc><GUID>{D}</GUID><Requirements><Req>"
				+ "<GUID>{R}</GUID><Tag>1</Tag><LastChildTag/><LongTag>L1</LongTag><Prefix>FEAT1</Prefix><Text>t</Text><Name>n</Name><Flags>0</Flags><RTypeID>{RT}</RTypeID>"
				+ "<Deleted/><TFrom><Tr><ReqID>{X}</ReqID><ReqTag>X1</ReqTag><TVer>4</TVer><State> 1 </State></Tr></TFrom></Req></Requirements></Doc>");
		Requirement req = (Requirement) ((Document) project.getProjectDocsList().get(0)).getReqsList().get(0);
		assertEquals("FEAT1", req.getRequirementPrefix());
		assertEquals("{RT}", req.getRequirementTypeID());
		assertNull("no package slot", req.getPackageGUID());
		assertTrue("Deleted counts by its presence", req.getDeleted());
		assertTrue(req.getTraceTo().isEmpty());
		TraceReq from = (TraceReq) req.getTraceFrom().get(0);
		assertEquals("4", from.getTraceVersionNumber());
		assertNull("no external project slot: State moves to slot 5", from.getExtProjGUID());
		// The state text " 1 " has spaces round it yet still reads as the int 1, while string
		// fields such as BaselineDesc keep theirs.
		assertEquals(1, from.getTraceState());
	}

	@Test
	public void documentFileFillsEveryRequirementSection() throws Exception
	{
		Project project = Baselines.read("bl2", "{DOC-0001}.xml");
		Requirement req = (Requirement) ((Document) project.getProjectDocsList().get(0)).getReqsList().get(0);
		assertEquals("{PKG-0001}", req.getPackageGUID());
		// Index 1 is the second field value in file order; the lists are not sorted on read.
		FieldValue owner = (FieldValue) req.getFieldValues().get(1);
		assertEquals("{ATTR-OWNER}", owner.getGUID());
		assertEquals("Ann", owner.getText());
		assertEquals("0", owner.getNumericValue());
		assertEquals(1, req.getListValues().size());
		assertEquals(2, req.getHistory().size());
		assertEquals("1", ((VersionInfo) req.getHistory().get(0)).getNumber());
		// the document info fields sit one level higher than the other sections' fields
		assertEquals("{DOC-0001}", req.getDocInfo().getBookmarkDocumentID());
		TraceReq from = (TraceReq) req.getTraceFrom().get(0);
		assertEquals("{EXT-0001}", from.getExtProjGUID());
		assertEquals(1, from.getTraceState());
		Discussion disc = (Discussion) req.getDiscussions().get(0);
		assertEquals(1, disc.getDiscID());
		assertEquals("2", disc.getStatus());
		assertTrue(disc.getHasRepply());
		assertEquals(2, disc.getDiscUsers().size());
		assertEquals("Developers", ((DiscGroup) disc.getDiscGroups().get(0)).getDiscGroupName());
		assertEquals("admin", ((DiscUser) disc.getDiscRead().get(0)).getDiscUserName());
		Discussion reply = (Discussion) disc.getDiscReplies().get(0);
		assertEquals(3, reply.getDiscID());
		assertEquals("1", reply.getParentID());
	}

	@Test
	public void packageFileReadsEachSectionIntoItsOwnList() throws Exception
	{
		RqPackage pkg = (RqPackage) Baselines.read("bl2", "{PKG-0001}.xml").getProjectPkgsList().get(0);
		// The top-level package carries "-1" as its parent ID, and its child carries "1".
		assertEquals("-1", pkg.getParentPkgID());
		assertEquals(2, pkg.getPkgsList().size());
		RqPackage child = (RqPackage) pkg.getPkgsList().get(1);
		assertEquals("{PKG-0004}", child.getGUID());
		assertEquals("1", child.getParentPkgID());
		Group group = (Group) ((PackageSecurity) pkg.getPackageSecurityslist().get(0)).getGroupList().get(0);
		assertEquals("{GRP-DEV}", group.getGUID());
		assertEquals("rights read as their names", "Read", group.getViewAccessRights());
		assertEquals(2, pkg.getDocsList().size());
		assertEquals("Terms", ((Document) pkg.getDocsList().get(1)).getDocDescription());
		assertEquals(2, pkg.getViewsList().size());
		assertEquals(2, pkg.getReqsList().size());
	}

	@Test
	public void baselineListKeepsPackagesFlatWithTheirParents() throws Exception
	{
		Project project = Baselines.read("bl1", "BaselineList.xml");
		assertEquals(2, project.getProjectDocsList().size());
		assertEquals(2, project.getProjectViewsList().size());
		assertEquals(4, project.getProjectPkgsList().size());
		// The project list holds nested packages next to the top-level ones, four in all. Their
		// nesting is kept only through each package's parent ID, here "2" on the third entry.
		assertEquals("2", ((RqPackage) project.getProjectPkgsList().get(2)).getParentPkgID());
	}

	@Test
	public void aFileTheSchemaRefusesLeavesTheProjectAsItWas() throws Exception
	{
		Project project = new Project();
		BaselineSaxHandler handler = new BaselineSaxHandler();
		handler.setBaselineRoot(project);
		try
		{
			// The body names its schema through noNamespaceSchemaLocation, so the validating
			// parser checks it against that schema.
			Baselines.parser().parse(new org.xml.sax.InputSource(new java.io.StringReader(
					"<BASELINE xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\">"
							+ "<GUID>{P}</GUID></BASELINE>")), handler);
			fail("validation errors stop the parse");
		}
		catch (SAXParseException e)
		{
			// The GUID still holds its "" default, so the handler stored no text before the
			// validation error ended the parse.
			assertEquals("", project.getGUID());
		}
	}
}

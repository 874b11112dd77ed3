/*
 * Checks what RequirementComparator records when two baselines of one project differ. Most checks
 * compare a document file read from bl1 and bl2, then read the result tree back through
 * CompareResults, picking parts out by key and asserting their flags as "key=flag" strings, so any
 * change to the test baselines changes the expected strings. The other tests call the comparator
 * directly on parsed documents with its three switches off, compare the project discussion files,
 * and feed it a discussion status that is not a number.
 */
package com.bravoria.rm.basecomp.compare;

import static com.bravoria.rm.basecomp.compare.CompareResults.compare;
import static com.bravoria.rm.basecomp.compare.CompareResults.flags;
import static com.bravoria.rm.basecomp.compare.CompareResults.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravoria.rm.basecomp.baseline.Baselines;
import com.bravoria.rm.basecomp.baseline.Discussion;
import com.bravoria.rm.basecomp.baseline.Document;
import com.bravoria.rm.basecomp.baseline.Requirement;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * RequirementComparator: requirements are matched by GUID, and so are their field values, history
 * entries, traces and discussions; a trace's state above 0 is suspect; discussion status and
 * priority are numeric codes.
 */
public class RequirementComparatorTest
{
	@Test
	public void flagsEveryPartOfTheRequirementsOfADocument() throws Exception
	{
		// The document file is compared as the compare tree does, and the project result's first
		// document is taken.
		CRDocument doc = (CRDocument) compare("{DOC-0001}.xml").getProjectDocs().next();
		assertEquals("[FEAT1=6, FEAT2=3, FEAT3=2]", flags(doc.getDocReqs(), "getRequirementPrefix"));
		CRRequirement feat1 = (CRRequirement) get(doc.getDocReqs(), "getRequirementPrefix", "FEAT1");
		assertTrue(feat1.getRequirementText().getModFlag());
		assertTrue(feat1.getRequirementName().getModFlag());
		assertFalse("the prefix is never flagged", feat1.getRequirementPrefix().getModFlag());
		// Field values are matched by GUID, so each key here is an attribute GUID, listed in the
		// order the comparator added them.
		assertEquals("[{ATTR-PRIO}=1, {ATTR-COST}=3, {ATTR-OWNER}=2]", flags(feat1.getFieldValues(), "getGUID"));
		assertEquals("[Web=1]", flags(feat1.getListValues(), "getItemText"));
		assertEquals("[v1=0, v2=2]", flags(feat1.getHistory(), "getLabel"));
		assertEquals("[FEAT2=3, FEAT3=2]", flags(feat1.getTraceTo(), "getReqTag"));
		CRTraceReq fromExternal = (CRTraceReq) feat1.getTraceFrom().get(0);
		assertEquals(BaselineComparator.iMODIFIED, fromExternal.getModEnumFlag());
		// The new trace state is 1, above 0, so the trace from the external project is now
		// suspect.
		assertEquals("now suspect", "1", fromExternal.getTraceState().getNewText());
		assertEquals("{EXT-0001}", fromExternal.getExtProjGUID().getOldText());

		CRDiscussion disc = (CRDiscussion) feat1.getDiscussions().get(0);
		assertEquals(BaselineComparator.iMODIFIED, disc.getModEnumFlag());
		// The raw status and priority are codes, but the result holds their names, so old and new
		// text read as Open and Closed.
		assertEquals("Open", disc.getStatus().getOldText());
		assertEquals("Closed", disc.getStatus().getNewText());
		assertEquals("Low", disc.getPriority().getNewText());
		assertEquals("[admin=0, jdoe=2]", flags(disc.getDiscUsers(), "getDiscUserName"));
		assertEquals("[Developers=2]", flags(disc.getDiscGroups(), "getDiscGroupName"));
		assertEquals("[3=2]", flags(disc.getDiscReplies(), "getDiscID"));

		// the parts of a deleted or inserted requirement carry 5 or 4
		CRRequirement feat2 = (CRRequirement) get(doc.getDocReqs(), "getRequirementPrefix", "FEAT2");
		// FEAT2 is gone from bl2, so its one field value takes flag 5 instead of being compared
		// against anything.
		assertEquals("[{ATTR-PRIO}=5]", flags(feat2.getFieldValues(), "getGUID"));
		assertEquals(BaselineComparator.iPARENT_DELETED, feat2.getRequirementText().getModEnumFlag());
		CRRequirement feat3 = (CRRequirement) get(doc.getDocReqs(), "getRequirementPrefix", "FEAT3");
		assertEquals("[FEAT1=4]", flags(feat3.getTraceFrom(), "getReqTag"));
	}

	@Test
	public void historyTracesAndDiscussionsAreLeftOutWhenNotCompared() throws Exception
	{
		// Both baselines are parsed without the comparator, so compareReqs can be driven directly
		// on their requirement lists.
		Document doc1 = (Document) Baselines.read("bl1", "{DOC-0001}.xml").getProjectDocsList().get(0);
		Document doc2 = (Document) Baselines.read("bl2", "{DOC-0001}.xml").getProjectDocsList().get(0);
		CRDocument result = new CRDocument();
		// With the three switches false, the empty lists below show that no history, trace or
		// discussion results are added.
		assertTrue(new RequirementComparator(false, false, false).compareReqs(doc1.getReqsList(), doc2.getReqsList(), result, 1));
		CRRequirement feat1 = (CRRequirement) get(result.getDocReqs(), "getRequirementPrefix", "FEAT1");
		assertTrue(feat1.getHistory().isEmpty());
		assertTrue(feat1.getTraceTo().isEmpty());
		assertTrue(feat1.getDiscussions().isEmpty());
		// A string such as "[a=1, b=3, c=2]" split on commas gives 3 parts, one per field value.
		assertEquals("field values are always compared", 3, flags(feat1.getFieldValues(), "getGUID").split(",").length);
	}

	@Test
	public void aRequirementThatGainsAPackageIsFlaggedModified() throws Exception
	{
		Document doc1 = (Document) Baselines.read("bl1", "{DOC-0001}.xml").getProjectDocsList().get(0);
		Document doc2 = (Document) Baselines.read("bl2", "{DOC-0001}.xml").getProjectDocsList().get(0);
		((Requirement) get(doc1.getReqsList(), "getRequirementPrefix", "FEAT1")).setPackageGUID(null);
		CRDocument result = new CRDocument();
		assertTrue(new RequirementComparator(false, false, false).compareReqs(doc1.getReqsList(), doc2.getReqsList(), result, 1));
		StringWithModFlag pkg = ((CRRequirement) get(result.getDocReqs(), "getRequirementPrefix", "FEAT1")).getPackageGUID();
		assertTrue(pkg.getModFlag());
		assertEquals("{PKG-0001}", pkg.getNewText());
	}

	@Test
	public void projectDiscussionsAreComparedFromBothDiscussionFiles() throws Exception
	{
		// Reads the project discussion file of each baseline folder and compares the two; the
		// results are keyed here by discussion ID.
		CRProject result = new BaselineCompareUtils().readAndCompareDiscs(Baselines.dir("bl1"), Baselines.dir("bl2"));
		assertEquals("[1=1, 2=3, 4=2]", flags(result.getProjectCRDsics(), "getDiscID"));
		CRDiscussion first = (CRDiscussion) get(result.getProjectCRDsics(), "getDiscID", "1");
		// Discussion 1 lists its linked requirements by prefix: FEAT1 keeps flag 0, and FEAT3
		// carries 2, the flag the compare tests give inserted items.
		assertEquals("[FEAT1=0, FEAT3=2]", flags(first.getDiscReqs(), "getDiscReqPrefix"));
		assertEquals("High", first.getPriority().getOldText());
	}

	@Test
	public void aStatusThatIsNoCodeStopsTheCompare() throws Exception
	{
		// The first discussion's status is the name "Open", not a numeric code, while the second
		// has code 2; both priorities are the code 1.
		Discussion open = new Discussion();
		open.setDiscID(1);
		open.setStatus("Open");
		open.setPriority("1");
		Discussion closed = new Discussion();
		closed.setDiscID(1);
		closed.setStatus("2");
		closed.setPriority("1");
		try
		{
			// Parsing the first status throws NumberFormatException, which the comparator is
			// expected to wrap in BaselineCompareError.
			new RequirementComparator(false, false, true).compareDiscs(new ArrayList(Arrays.asList(open)),
					new ArrayList(Arrays.asList(closed)), null, null, false, new CRProject(), true);
			// Reached only if compareDiscs accepted the bad status.
			fail();
		}
		catch (BaselineCompareError e)
		{
			assertTrue(e.getException() instanceof NumberFormatException);
		}
	}
}

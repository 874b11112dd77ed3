/*
 * Runs BaselineComparator on files of the test baselines and reads the result tree through the
 * statically imported CompareResults helpers. Going by the expected strings, flags gives
 * "key=flag" pairs keyed by the getter it is passed by name, and get returns the item whose getter
 * yields the given key. The expected strings also fix the order of each result list: items present
 * in both baselines first, then deleted ones, then inserted ones.
 */
package com.bravoria.rm.basecomp.compare;

import static com.bravoria.rm.basecomp.compare.CompareResults.compare;
import static com.bravoria.rm.basecomp.compare.CompareResults.flags;
import static com.bravoria.rm.basecomp.compare.CompareResults.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.baseline.Baselines;

import org.junit.Test;

/**
 * BaselineComparator's flags: 1 modified, 2 inserted, 3 deleted, 4/5 on the parts of an inserted
 * or deleted item, 6 on an item whose parts changed.
 */
public class BaselineComparatorTest
{
	@Test
	public void baselineListFlagsDocumentsViewsAndPackages() throws Exception
	{
		// The project node itself is flagged 1, modified, because its lists differ.
		CRProject result = compare("BaselineList.xml");
		assertEquals(BaselineComparator.iMODIFIED, result.getModEnumFlag());
		assertTrue(result.getHistoryCompare() && result.getDiscsCompare() && result.getTracesCompare());
		// A comparator that builds its lists in another order would break these strings even if
		// every flag were right.
		assertEquals("[{DOC-0001}=6, {DOC-0002}=3, {DOC-0003}=2]", flags(result.getProjectDocs(), "getGUID"));
		assertEquals("[{VIEW-0001}=0, {VIEW-0002}=3, {VIEW-0003}=2]", flags(result.getProjectViews(), "getGUID"));
		// 0006 comes before 0004 and 0005, so the order within the deleted and inserted groups is
		// not GUID order.
		assertEquals("[{PKG-0001}=6, {PKG-0002}=6, {PKG-0003}=3, {PKG-0006}=3, {PKG-0004}=2, {PKG-0005}=2]",
				flags(result.getProjectCRPkgs(), "getGUID"));
		CRDocument deleted = (CRDocument) get(result.getProjectDocs(), "getGUID", "{DOC-0002}");
		// The deleted document's name part carries 5, the flag for a part of a deleted item,
		// rather than the document's own 3.
		assertEquals(BaselineComparator.iPARENT_DELETED, deleted.getDocName().getModEnumFlag());
		CRDocument inserted = (CRDocument) get(result.getProjectDocs(), "getGUID", "{DOC-0003}");
		assertEquals(BaselineComparator.iPARENT_INSERTED, inserted.getDocName().getModEnumFlag());
		CRDocument changed = (CRDocument) get(result.getProjectDocs(), "getGUID", "{DOC-0001}");
		// A changed part reports getModFlag true and holds the second baseline's text in
		// getNewText.
		assertTrue(changed.getDocDescription().getModFlag());
		assertEquals("Vision document, revised", changed.getDocDescription().getNewText());
	}

	@Test
	public void packageFileFlagsItsChildPackagesSecurityDocumentsViewsAndRequirements() throws Exception
	{
		// next() reads only the first entry of the result's package list.
		CRRqPackage pkg = (CRRqPackage) compare("{PKG-0001}.xml").getProjectCRPkgs().next();
		assertEquals(BaselineComparator.iNODE_MODIFIED, pkg.getModEnumFlag());
		assertEquals("[{PKG-0002}=6, {PKG-0004}=2]", flags(pkg.getCRPkgs(), "getGUID"));
		CRRqPackage child = (CRRqPackage) get(pkg.getCRPkgs(), "getGUID", "{PKG-0004}");
		assertEquals(BaselineComparator.iPARENT_INSERTED, child.getName().getModEnumFlag());
		assertEquals("[{DOC-0001}=6, {DOC-0002}=3, {DOC-0003}=2]", flags(pkg.getCRDocs(), "getGUID"));
		assertEquals("[{VIEW-0001}=0, {VIEW-0003}=2]", flags(pkg.getCRViews(), "getGUID"));
		// Requirements are keyed by prefix instead of GUID.
		assertEquals("[PR1=6, PR2=3, PR3=2]", flags(pkg.getCRReqs(), "getRequirementPrefix"));
		CRPackageSecurity security = (CRPackageSecurity) pkg.getCRPackageSecurity().next();
		CRGroup group = (CRGroup) security.getGroupList().get(0);
		assertEquals(BaselineComparator.iMODIFIED, group.getModEnumFlag());
		// Access rights are compared as text, and the second baseline's value is kept as the new
		// text.
		assertEquals("Read-Update", group.getPackageAccessRights().getNewText());
	}

	@Test
	public void aBaselineComparedWithItselfHasNoDifferences() throws Exception
	{
		BaselineComparator comparator = new BaselineComparator();
		// Two separate parses of the same file, so the comparator compares equal content in two
		// distinct trees.
		comparator.compareBaselines(Baselines.read("bl2", "{DOC-0001}.xml"), Baselines.read("bl2", "{DOC-0001}.xml"));
		CRProject result = comparator.getCompareResult();
		assertEquals(0, result.getModEnumFlag());
		CRDocument doc = (CRDocument) result.getProjectDocs().next();
		// Unchanged requirements are still listed, each flagged 0.
		assertEquals("[FEAT1=0, FEAT3=0]", flags(doc.getDocReqs(), "getRequirementPrefix"));
	}
}

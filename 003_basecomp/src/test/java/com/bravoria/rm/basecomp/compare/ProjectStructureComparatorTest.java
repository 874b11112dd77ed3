/*
 * Reads baselines bl1 and bl2 into project structures with one reused reader. It compares the two
 * structures and checks the modification flag recorded on each node of the resulting tree, from
 * the project down to list items, group users and permissions. The CompareResults helpers take a
 * getter name as a string: flags renders a list as entries keyed by that getter's value with their
 * flag, and get picks one entry by that value.
 */
package com.bravoria.rm.basecomp.compare;

import static com.bravoria.rm.basecomp.compare.CompareResults.flags;
import static com.bravoria.rm.basecomp.compare.CompareResults.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.baseline.Baselines;
import com.bravoria.rm.basecomp.baseline.ProjectStructureReader;

import org.junit.Test;

/**
 * ProjectStructureComparator's flags on the project, its document and requirement types,
 * attributes and list items, groups with their users and rights, and the project history.
 */
public class ProjectStructureComparatorTest
{
	@Test
	public void flagsEveryPartOfTheProjectStructure() throws Exception
	{
		ProjectStructureReader reader = new ProjectStructureReader(true);
		reader.readProjectStructure(Baselines.dir("bl1"));
		// bl1's structure is taken before the reader is pointed at bl2, so the comparison below
		// gets one structure from each read.
		com.bravoria.rm.basecomp.baseline.ProjectStructure bl1 = reader.getProjectStructure();
		reader.readProjectStructure(Baselines.dir("bl2"));
		ProjectStructureComparator comparator = new ProjectStructureComparator(true);
		comparator.compareProjectStrucutres(bl1, reader.getProjectStructure());
		CRProjectStructure result = comparator.getCompareResult();

		assertEquals(BaselineComparator.iNODE_MODIFIED, result.getModEnumFlag());
		assertTrue(result.getDesc().getModFlag());
		assertTrue(result.getSecEnabled().getModFlag());
		assertEquals("[v1=0, v2=2]", flags(result.getHistory(), "getLabel"));
		// Entries appear in the result list's order, so a change in how the comparator orders
		// children breaks these expected strings even when every flag is right.
		assertEquals("[{DT-UC}=3, {DT-VIS}=6, {DT-GLO}=2]", flags(result.getDocTypes(), "getGUID"));
		assertEquals("[{RT-FEAT}=6, {RT-UC}=3, {RT-TERM}=2]", flags(result.getReqTypes(), "getGUID"));
		CRReqType feature = (CRReqType) get(result.getReqTypes(), "getGUID", "{RT-FEAT}");
		assertEquals("Red", feature.getColorName().getNewText());
		assertEquals("[{ATTR-PRIO}=6, {ATTR-OWNER}=2]", flags(feature.getCRAttrs(), "getGUID"));
		// Lookup by GUID returns the very entry held in the list, and null for a GUID the
		// comparison never saw.
		assertEquals(feature, result.getCRReqTypeForGUID("{RT-FEAT}"));
		assertNull(result.getCRReqTypeForGUID("{RT-NONE}"));
		// This project-wide attribute list holds COST, OWNER and PRIO in that order, while the
		// feature's own list above holds PRIO before OWNER.
		assertEquals("[{ATTR-COST}=3, {ATTR-OWNER}=2, {ATTR-PRIO}=6]", flags(result.getReqTypesAttrs(), "getGUID"));
		CRReqTypeAttr priority = (CRReqTypeAttr) get(result.getReqTypesAttrs(), "getGUID", "{ATTR-PRIO}");
		assertEquals("[{LI-HIGH}=0, {LI-LOW}=6, {LI-MED}=2]", flags(priority.getListItems(), "getGUID"));

		assertEquals("[{GRP-ADM}=0, {GRP-DEV}=6, {GRP-OLD}=3, {GRP-QA}=2]", flags(result.getGroups(), "getGUID"));
		CRProjStructGroup developers = (CRProjStructGroup) get(result.getGroups(), "getGUID", "{GRP-DEV}");
		assertEquals("[{USR-JD}=6, {USR-ANN}=2]", flags(developers.getCRUsers(), "getGUID"));
		CRProjStructUser jdoe = (CRProjStructUser) get(developers.getCRUsers(), "getGUID", "{USR-JD}");
		assertEquals("john.doe@example.invalid", jdoe.getEmail().getNewText());
		assertEquals("LDAP user", "true", jdoe.getAuthMode().getOldText());
		// Permission entries are keyed by their own flag, so flags yields "[6=6, 2=2]". The regex
		// strips each digit followed by "=", which leaves "[6, 2]".
		assertEquals("[6, 2]", flags(developers.getCRDocTypePerms(), "getModEnumFlag").replaceAll("\\d=", ""));
		assertEquals("[6, 3]", flags(developers.getCRReqTypePerms(), "getModEnumFlag").replaceAll("\\d=", ""));
		CRProjStructGroup guests = (CRProjStructGroup) get(result.getGroups(), "getGUID", "{GRP-OLD}");
		assertEquals("[{USR-OLD}=5]", flags(guests.getCRUsers(), "getGUID"));
	}
}

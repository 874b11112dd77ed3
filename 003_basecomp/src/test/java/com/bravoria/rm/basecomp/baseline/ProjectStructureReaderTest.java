/*
 * Checks ProjectStructureReader in two ways. Against the shipped bl2 baseline, the expected
 * descriptions, types, groups, users and permissions come from its files. Against hand-written
 * minimal files in a temporary folder, each value is chosen to pin down one parsing rule. Both
 * tests build a reader, call readProjectStructure with a folder path, then inspect
 * getProjectStructure; the constructor flag decides whether the project history is read.
 */
package com.bravoria.rm.basecomp.baseline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ProjectStructureReader: Project.xml by attribute name, the three structure files by element
 * name and attribute position, and the project history only when history is compared.
 */
public class ProjectStructureReaderTest
{
	/**
	 * Gives each test a fresh empty folder that is removed afterwards, so files written by one
	 * test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTypesGroupsUsersAndPermissionsOfABaseline() throws Exception
	{
		// true asks for the project history as well, which is why bl2's two history versions are
		// expected below.
		ProjectStructureReader reader = new ProjectStructureReader(true);
		reader.readProjectStructure(Baselines.dir("bl2"));
		ProjectStructure structure = reader.getProjectStructure();
		assertEquals("Learning project, phase 2", structure.getDesc());
		assertTrue(structure.getSecEnabled());
		assertEquals(2, structure.getHistoryList().size());

		// Lookups take the GUID text with its braces, as it is written in the baseline files.
		ReqType feature = structure.getReqTypeForGUID("{RT-FEAT}");
		assertEquals("FEAT", feature.getPrefix());
		assertTrue(feature.getAllowExtRefs());
		// an Attribute inside a RequirementType gives only its second attribute, as a GUID
		assertEquals("[{ATTR-PRIO}, {ATTR-OWNER}]", feature.getAttrs().toString());
		// list items belong to the attribute read before them
		ReqTypeAttr priority = structure.getReqTypeAttrForGUID("{ATTR-PRIO}");
		assertTrue(priority.getAutoSuspect());
		assertEquals(3, priority.getListItems().size());
		assertEquals("{RT-TERM}", structure.getDocTypeForGUID("{DT-GLO}").getDefReqTypeGUID());

		// users sit in the group named by their group GUID
		ProjStructGroup developers = structure.getGroupForGUID("{GRP-DEV}");
		assertEquals(3, developers.getProjAccessRights());
		assertEquals(2, developers.getUsers().size());
		for (Object user : developers.getUsers())
		{
			// the encoded authentication mode marks the LDAP user
			ProjStructUser projUser = (ProjStructUser) user;
			// The login name is the assertion message, so a failure names the user; jdoe alone is
			// expected to carry the flag, and every other user in the group is expected to report
			// false.
			assertEquals(projUser.getLoginName(), "jdoe".equals(projUser.getLoginName()), projUser.getLDAPAuthModeFlag());
		}
		// a Group of the permissions file selects the group its rights go to
		List docRights = developers.getDocTypePermissions();
		assertEquals(2, docRights.size());
		// Index 0 relies on the permissions being kept in file order, with Vision first in bl2.
		ProjStructGroupDocTypePermission vision = (ProjStructGroupDocTypePermission) docRights.get(0);
		assertEquals(3, vision.getDocTypeAccessRights());
		assertEquals("Vision", vision.getDocTypeName());
		assertEquals(1, developers.getReqTypePermissions().size());
	}

	@Test
	public void attributesAreTakenByPositionAndHistoryOnlyWhenCompared() throws Exception
	{
		// DocumentWordFormat "TRUE" is expected to read as true while SecurityEnabled "yes" reads
		// as false, so only the text true counts and its letter case does not matter.
		write("Project.xml", "<Project Name=\"N\" Description=\"D\" Prefix=\"P\" DocumentWordFormat=\"TRUE\" SecurityEnabled=\"yes\"/>");
		// GUID comes before Name here, so a reader going by attribute name would return Vision as
		// the name; expecting "{DT}" as name and "Vision" as description proves position decides.
		write("ProjectStructure.XML", "<S><DocumentType GUID=\"{DT}\" Name=\"Vision\"/></S>");
		// ProjAccess " 5 " is expected to give 5, so surrounding spaces are dropped; DocTypeAccess
		// "x" is expected to give 0, so a non-number becomes zero instead of failing the read.
		write("ProjectUserGroups.XML", "<U><Group Name=\"G\" Description=\"\" ProjAccess=\" 5 \" DocTypeAccess=\"x\" ReqTypeAccess=\"1\""
				+ " AttrAccess=\"1\" ListItemAccess=\"1\" GUID=\"{G}\"/></U>");
		write("Permissions.XML", "<P/>");
		// Every child of the history entry has its own text, so the expected label v1 and reason r
		// show which child each getter reads.
		write("ProjectHistory.xml", "<H><V><E><N>1</N><L>v1</L><U>{U}</U><F>F</F><D>d</D><R>r</R></E></V></H>");
		// false: the history file is present but must be skipped, leaving getHistoryList empty.
		ProjectStructureReader reader = new ProjectStructureReader(false);
		reader.readProjectStructure(folder.getRoot().getPath());
		ProjectStructure structure = reader.getProjectStructure();
		assertTrue(structure.getDocWordFormat());
		assertFalse("only the text true counts", structure.getSecEnabled());
		DocType docType = (DocType) structure.getDocTypes().get(0);
		assertEquals("first attribute is the name, whatever it is called", "{DT}", docType.getName());
		assertEquals("Vision", docType.getDesc());
		ProjStructGroup group = (ProjStructGroup) structure.getGroups().get(0);
		assertEquals(5, group.getProjAccessRights());
		assertEquals(0, group.getDefaultDocTypeAccessRights());
		assertTrue(structure.getHistoryList().isEmpty());

		// Reading the same folder again with true shows that the empty list came from the flag and
		// not from the file.
		reader = new ProjectStructureReader(true);
		reader.readProjectStructure(folder.getRoot().getPath());
		VersionInfo version = (VersionInfo) reader.getProjectStructure().getHistoryList().get(0);
		assertEquals("v1", version.getLabel());
		assertEquals("r", version.getReason());
	}

	private void write(String name, String xml) throws Exception
	{
		// Names are resolved against the temporary root, so each test's files land in its own
		// folder as UTF-8 bytes.
		Files.write(new File(folder.getRoot(), name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}
}

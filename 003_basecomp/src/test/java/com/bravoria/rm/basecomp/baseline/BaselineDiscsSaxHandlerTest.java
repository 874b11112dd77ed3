package com.bravoria.rm.basecomp.baseline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * BaselineDiscsSaxHandler reads Discussions.xml by slot: each Replies level nests two elements
 * deeper, and the slots after Replies still count for the discussion that owns them.
 */
public class BaselineDiscsSaxHandlerTest
{
	@Test
	public void readsDiscussionsWithTheirRepliesUsersGroupsReadersAndRequirements() throws Exception
	{
		Project project = new Project();
		BaselineDiscsSaxHandler handler = new BaselineDiscsSaxHandler();
		handler.setBaselineRoot(project);
		Baselines.parser().parse(new File(Baselines.dir("bl2") + "Discussions.xml"), handler);
		List discussions = project.getProjectDiscsList();
		// Only the two top-level discussions are in the project list; the reply is held inside the
		// first.
		assertEquals(2, discussions.size());
		Discussion first = (Discussion) discussions.get(0);
		assertEquals("Login question (SSO)", first.getSubject());
		assertEquals("3", first.getPriority());
		assertTrue(first.getHasRepply());
		assertEquals(2, first.getDiscUsers().size());
		assertEquals("2", ((DiscGroup) first.getDiscGroups().get(0)).getDiscGroupID());
		assertEquals("admin", ((DiscUser) first.getDiscRead().get(0)).getDiscUserName());
		Discussion reply = (Discussion) first.getDiscReplies().get(0);
		// The reply is read as a full discussion with its own ID and author, two levels below its
		// parent.
		assertEquals(3, reply.getDiscID());
		assertEquals("John Doe", reply.getAuthorName());
		// DiscReqs come after the Replies and still belong to the first discussion
		assertEquals(2, first.getDiscReqs().size());
		assertEquals("FEAT3", ((DiscReq) first.getDiscReqs().get(1)).getDiscReqPrefix());
		// The second discussion gets its own fields, so slot counting starts again for each
		// discussion.
		assertEquals("1", ((Discussion) discussions.get(1)).getRestricted());
	}
}

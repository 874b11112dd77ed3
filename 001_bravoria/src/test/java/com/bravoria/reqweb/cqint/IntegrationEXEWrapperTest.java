package com.bravoria.reqweb.cqint;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.bravoria.example.BridgesProject;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._ProjectProxy;

public class IntegrationEXEWrapperTest
{
	/**
	 * GetCQInfo sends the project in its slot as a handle and puts a new _ProjectProxy over the
	 * handle that comes back in the slot; an empty slot stays none and no holder at all is allowed.
	 */
	@Test
	public void getCQInfoSendsTheProjectSlotAndWrapsTheProjectBack() throws Exception
	{
		_Project project = BridgesProject.open();
		IntegrationEXEWrapper cqint = new IntegrationEXEWrapper();

		_Project[] slot = { project };
		cqint.GetCQInfo( slot, new String[1], new String[1], new String[1] );
		assertTrue( slot[0] instanceof _ProjectProxy );
		assertNotSame( project, slot[0] );
		assertEquals( handle( project ), handle( slot[0] ) );
		// Read through the new proxy, so the handle that came back must still reach the opened
		// project.
		assertEquals( "Bridges", slot[0].getName() );

		// An empty slot goes in as 0 and must come back empty.
		_Project[] empty = new _Project[1];
		cqint.GetCQInfo( empty, new String[1], new String[1], new String[1] );
		assertNull( empty[0] );
		// A null holder sends no slot at all; the test passes if this does not throw.
		cqint.GetCQInfo( null, new String[1], new String[1], new String[1] );
	}
}

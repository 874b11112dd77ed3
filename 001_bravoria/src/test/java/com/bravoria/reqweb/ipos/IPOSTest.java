package com.bravoria.reqweb.ipos;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.bravoria.example.BridgesProject;
import com.bravoria.reqpro.rpx._Project;

public class IPOSTest
{
	/**
	 * GetProjectStructure sends the project in its slot as a handle and puts a new proxy over the
	 * handle that comes back in the slot; an empty slot stays none.
	 */
	@Test
	public void getProjectStructureSendsTheProjectSlotAndWrapsTheProjectBack() throws Exception
	{
		_Project project = BridgesProject.open();
		IPOS ipos = new IPOS();

		// An Object slot: the signature fixes no proxy type for what comes back, so only the
		// handle is compared.
		Object[] slot = { project };
		ipos.GetProjectStructure( slot, BridgesProject.path(), "", "" );
		assertNotSame( project, slot[0] );
		assertEquals( handle( project ), handle( slot[0] ) );

		// An empty slot goes in as 0 and must stay empty.
		Object[] empty = new Object[1];
		ipos.GetProjectStructure( empty, BridgesProject.path(), "", "" );
		assertNull( empty[0] );
	}
}

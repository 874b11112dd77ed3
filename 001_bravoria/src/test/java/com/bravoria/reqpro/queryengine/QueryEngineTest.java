package com.bravoria.reqpro.queryengine;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.bravoria.example.BridgesProject;
import com.bravoria.reqpro.rpx._Project;

public class QueryEngineTest
{
	/**
	 * Validate sends the project and the query definition slot as handles and wraps the slot that
	 * comes back in a new _QueryDefProxy; an empty slot goes in as 0 and comes back as none.
	 */
	@Test
	public void validateSendsTheProjectAndTheDefinitionSlotAndWrapsTheSlotBack() throws Exception
	{
		_Project project = BridgesProject.open();
		QueryEngine engine = new QueryEngine();

		_QueryDef[] empty = new _QueryDef[1];
		engine.Validate( 0, 0, project, "Name = 'x'", new String[1], empty );
		assertNull( empty[0] );

		// The project's handle serves as the definition's handle; only its identity through the
		// call is checked.
		_QueryDef given = new _QueryDefProxy( handle( project ) );
		_QueryDef[] slot = { given };
		// A null project goes in here, so only the slot is under test.
		engine.Validate( 0, 0, null, "Name = 'x'", new String[1], slot );
		assertTrue( slot[0] instanceof _QueryDefProxy );
		// A new proxy over the same handle, not the object that went in.
		assertNotSame( given, slot[0] );
		assertEquals( handle( given ), handle( slot[0] ) );
	}
}

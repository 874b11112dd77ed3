package com.bravoria.reqweb.webservices;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ApplicationTest
{
	/**
	 * setRPX sends the object in its slot as a handle and puts a new proxy over the handle that
	 * comes back in the slot; an empty slot stays none and no holder at all is allowed.
	 */
	@Test
	public void setRPXSendsTheSlotAndWrapsTheObjectBack() throws Exception
	{
		com.bravoria.reqpro.rpx.Application rpx = new com.bravoria.reqpro.rpx.Application();
		Application app = new Application();

		Object[] slot = { rpx };
		app.setRPX( slot );
		assertNotSame( rpx, slot[0] );
		// Same handle, new proxy: the object is never handed back as itself.
		assertEquals( handle( rpx ), handle( slot[0] ) );

		// An empty slot goes in as 0 and must stay empty.
		Object[] empty = new Object[1];
		app.setRPX( empty );
		assertNull( empty[0] );
		// No holder at all must not throw.
		app.setRPX( null );
	}
}

package com.bravoria.reqweb.webdoc;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import com.bravoria.example.BridgesProject;

public class FileLockTest
{
	/** A FileLock made over another one queries that object and locks through what it gets. */
	@Test
	public void aFileLockOverAnotherQueriesItsObject() throws Exception
	{
		FileLock lock = new FileLock();
		// Made over another FileLock, it ends up with that object's handle instead of a handle of
		// its own.
		FileLock again = new FileLock( lock );

		assertNotEquals( 0, handle( lock ) );
		assertEquals( handle( lock ), handle( again ) );
		again.CreateLock( BridgesProject.path() );
	}
}

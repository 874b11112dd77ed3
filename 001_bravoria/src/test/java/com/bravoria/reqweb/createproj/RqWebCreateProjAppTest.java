/*
 * Checks that GetSQLServDSNs hands back its dictionary wrapped in an IDictionaryProxy.
 */
package com.bravoria.reqweb.createproj;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.bravoria.reqweb.scrrun.IDictionary;
import com.bravoria.reqweb.scrrun.IDictionaryProxy;

public class RqWebCreateProjAppTest
{
	/** GetSQLServDSNs wraps the dictionary handle it gets back in an IDictionaryProxy. */
	@Test
	public void getSQLServDSNsWrapsTheDictionaryItGetsBack() throws Exception
	{
		RqWebCreateProjApp app = new RqWebCreateProjApp();

		IDictionary dsns = app.GetSQLServDSNs( "SQL Server" );
		assertTrue( dsns instanceof IDictionaryProxy );
		// handle reads the default interface pointer, so a nonzero value shows that a native
		// dictionary came back.
		assertNotEquals( 0, handle( dsns ) );
	}
}

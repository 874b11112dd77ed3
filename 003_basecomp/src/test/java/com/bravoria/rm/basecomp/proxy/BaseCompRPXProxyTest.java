/*
 * Drives BaseCompRPXProxy against project files under projects/. It opens the demo project and
 * lists its documents, views, two levels of packages and its external project, then checks that
 * release clears the names loaded before it. A second test checks that secure-project detection
 * answers true or false, and that a secure project refuses a wrong password and opens with the
 * right one.
 */
package com.bravoria.rm.basecomp.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravoria.rjcb.ComException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Opens the program's demonstration project through the COM facade (the COM host stand-in answers
 * for the host) and lists its documents, views and packages.
 */
public class BaseCompRPXProxyTest
{
	@Test
	public void opensProjectAndListsItsArtifacts() throws Exception
	{
		BaseCompRPXProxy proxy = new BaseCompRPXProxy();
		File demo = new File( "projects/Demo.rqs" );
		ProxyProject project = proxy.openProject( demo.getPath(), "admin", "" );
		// The path is passed relative, yet filePathName reports the absolute form.
		assertEquals( demo.getAbsolutePath(), project.filePathName() );

		List<String> documents = new ArrayList<String>();
		for ( Object d : project.documents() )
		{
			documents.add( ( (ProxyDocument) d ).name() );
		}
		assertEquals( Arrays.asList( "Vision", "Use Case Specification" ), documents );

		List<String> views = new ArrayList<String>();
		for ( Object v : project.views() )
		{
			// Each view is recorded as name, colon, key, so both values are checked in one list.
			views.add( ( (ProxyView) v ).name() + ":" + ( (ProxyView) v ).key() );
		}
		assertEquals( Arrays.asList( "All Features:21", "Traceability Matrix:22" ), views );

		// rootPackage is reached through RPXProxyProject, so openProject must return that type
		// here or the cast throws.
		ProxyPackage root = ( (RPXProxyProject) project ).rootPackage();
		assertTrue( root.hasChildPackages() );
		List<String> packages = new ArrayList<String>();
		for ( Object p : root.childPackages() )
		{
			ProxyPackage pkg = (ProxyPackage) p;
			packages.add( pkg.name() );
			// Only two package levels are walked; a child is recorded as parent/child, giving
			// "Features/Reporting".
			for ( Object c : pkg.childPackages() )
			{
				packages.add( pkg.name() + "/" + ( (ProxyPackage) c ).name() );
			}
		}
		assertEquals( Arrays.asList( "Features", "Features/Reporting", "Use Cases" ), packages );
		assertEquals( "Secure", ( (ProxyExternalProject) project.externalProjects().get( 0 ) ).name() );
		// Release is called on the proxy, yet the lists fetched from the project stay reachable,
		// and their entries then report null names.
		proxy.release();
		// releasing the project releases the documents and views it loaded
		assertNull( ( (ProxyDocument) project.documents().get( 0 ) ).name() );
		assertNull( ( (ProxyView) project.views().get( 0 ) ).name() );
	}

	@Test
	public void secureProjectOpensOnlyWithItsLogin() throws Exception
	{
		BaseCompRPXProxy proxy = new BaseCompRPXProxy();
		String secure = "projects/Secure.rqs";
		assertTrue( proxy.isProjectSecure( secure ) );
		assertFalse( proxy.isProjectSecure( "projects/Demo.rqs" ) );
		// a failure to ask answers false
		assertFalse( proxy.isProjectSecure( "projects/Missing.rqs" ) );
		try
		{
			// The wrong password must raise a ComException whose message mentions "password"; fail
			// is reached only if the open succeeds.
			proxy.openProject( secure, "admin", "wrong" );
			fail( "opened with a wrong password" );
		}
		catch ( ComException e )
		{
			assertTrue( e.getMessage(), e.getMessage().contains( "password" ) );
		}
		// With the right password the same proxy opens the secure project after the failed
		// attempt.
		ProxyProject project = proxy.openProject( secure, "admin", "demo" );
		assertEquals( "Requirements", ( (ProxyDocument) project.documents().get( 0 ) ).name() );
		proxy.release();
	}
}

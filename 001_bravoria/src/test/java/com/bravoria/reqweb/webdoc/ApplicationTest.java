package com.bravoria.reqweb.webdoc;

import static com.bravoria.example.BridgesProject.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.bravoria.example.BridgesProject;
import com.bravoria.reqpro.rpx.RootPackage;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._iPackage;
import com.bravoria.reqpro.rpx._iPackageProxy;

public class ApplicationTest
{
	/**
	 * GetPackageFromIPackage sends the package's _iPackage pointer from its slot and puts a new
	 * _iPackageProxy over the pointer that comes back there; the Word object set by reference comes
	 * back as a new proxy over its handle, and once cleared with null as none.
	 */
	@Test
	public void objectsGoInAsTheirHandlesAndComeBackAsNewProxies() throws Exception
	{
		_Project project = BridgesProject.open();
		Application app = new Application();

		RootPackage root = new RootPackage( project.GetRootPackage( false ) );
		_iPackage[] slot = { root };
		app.GetPackageFromIPackage( slot );
		assertTrue( slot[0] instanceof _iPackageProxy );
		// The slot sent the package's _iPackage pointer, not its default one, so that is what
		// comes back.
		assertEquals( root.nativeObject( _iPackage.class ), handle( slot[0] ) );
		assertEquals( "Bridges", slot[0].getName() );

		// The setter takes any object; the project is used here only for its handle.
		app.setM_oWordByRef( project );
		Object word = app.getM_oWord();
		assertNotSame( project, word );
		assertEquals( handle( project ), handle( word ) );
		// Null clears the stored object, and the getter then gives null, not a proxy over 0.
		app.setM_oWordByRef( null );
		assertNull( app.getM_oWord() );
	}
}

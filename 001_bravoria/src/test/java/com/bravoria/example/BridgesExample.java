/*
 * Opens one project through the rpx Application, then runs it through each component in turn.
 * In-out arguments go as one-element arrays whose element the call may read and replace. The later
 * calls share the opened project and the path: Validate and GetCQInfo take the project, IPOS gets
 * it in an Object slot, webdoc gets its root package, FileLock locks the same path, and
 * webservices gets the rpx Application itself. Each result is printed through show, and the
 * project is closed last.
 */
package com.bravoria.example;

import com.bravoria.reqpro.queryengine.QueryEngine;
import com.bravoria.reqpro.queryengine._QueryDef;
import com.bravoria.reqpro.rpx.RootPackage;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._iPackage;
import com.bravoria.reqweb.cqint.IntegrationEXEWrapper;
import com.bravoria.reqweb.createproj.RqWebCreateProjApp;
import com.bravoria.reqweb.ipos.IPOS;
import com.bravoria.reqweb.webdoc.FileLock;

/**
 * The 001 bridges example (see README): creates each component through the COM host stand-in and
 * makes one call on it that passes a bridge object in and takes one back, printing what comes
 * back. The argument is a project file of the stand-in; without one, the example's own.
 */
public class BridgesExample
{
	public static void main( String[] args ) throws Exception
	{
		String path = args.length > 0 ? args[0] : BridgesProject.path();

		com.bravoria.reqpro.rpx.Application rpx = new com.bravoria.reqpro.rpx.Application();
		_Project project = rpx.OpenProject( path, 1, "", "", 0, 0 );
		System.out.println( "project opened: " + show( project ) + " " + project.getName() );

		QueryEngine queryEngine = new QueryEngine();
		// One-element arrays act as by-reference slots; both start empty, so the query definition
		// goes in as 0.
		String[] errors = new String[1];
		_QueryDef[] queryDef = new _QueryDef[1];
		int valid = queryEngine.Validate( 0, 0, project, "Name = 'Open a project'", errors, queryDef );
		System.out.println( "QueryEngine.Validate(project) = " + valid + ", query definition back: " + show( queryDef[0] ) );

		IntegrationEXEWrapper cqint = new IntegrationEXEWrapper();
		// Printing cqProject[0] after the call shows whatever proxy the call left in the slot, not
		// necessarily the project passed in.
		_Project[] cqProject = { project };
		boolean info = cqint.GetCQInfo( cqProject, new String[1], new String[1], new String[1] );
		System.out.println( "IntegrationEXEWrapper.GetCQInfo(project) = " + info + ", project back: "
				+ show( cqProject[0] ) + " " + cqProject[0].getName() );

		RqWebCreateProjApp createProj = new RqWebCreateProjApp();
		System.out.println( "RqWebCreateProjApp.GetSQLServDSNs(\"SQL Server\") = "
				+ show( createProj.GetSQLServDSNs( "SQL Server" ) ) );

		IPOS ipos = new IPOS();
		Object[] iposProject = { project };
		String structure = ipos.GetProjectStructure( iposProject, path, "", "" );
		System.out.println( "IPOS.GetProjectStructure(project) = " + structure + ", project back: " + show( iposProject[0] ) );

		com.bravoria.reqweb.webdoc.Application webdoc = new com.bravoria.reqweb.webdoc.Application();
		// RootPackage wraps the raw pointer from GetRootPackage so it can go into an _iPackage
		// slot.
		_iPackage[] iPackage = { new RootPackage( project.GetRootPackage( false ) ) };
		System.out.println( "webdoc Application.GetPackageFromIPackage(root package) = "
				+ show( webdoc.GetPackageFromIPackage( iPackage ) ) + ", package back: " + show( iPackage[0] )
				+ " " + ( iPackage[0] == null ? "" : iPackage[0].getName() ) );

		FileLock fileLock = new FileLock();
		fileLock.CreateLock( path );
		System.out.println( "FileLock.CreateLock(" + path + ") done" );

		com.bravoria.reqweb.webservices.Application webservices = new com.bravoria.reqweb.webservices.Application();
		Object[] rpxHolder = { rpx };
		Object set = webservices.setRPX( rpxHolder );
		System.out.println( "webservices Application.setRPX(rpx application) = " + set + ", object back: " + show( rpxHolder[0] ) );

		project.CloseProject();
	}

	/** A bridge object as its class and handle; "none" for null. */
	private static String show( Object o )
	{
		if ( o == null )
		{
			return "none";
		}
		// The handle is the object's default interface pointer, so two proxies over one native
		// object print the same number.
		return o.getClass().getSimpleName() + " #" + BridgesProject.handle( o );
	}
}

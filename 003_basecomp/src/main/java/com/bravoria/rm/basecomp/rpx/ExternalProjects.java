/*
 * Concrete proxy for ExternalProjects; the object and CLSID constructors both repeat one literal
 * interface ID, and the long constructor simply forwards its value.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class ExternalProjects extends _ExternalProjectsProxy
{
	public static final String CLSID = "1DD0E7CA-ACBC-4050-A92C-C97E2CB91C98";

	public ExternalProjects( long y )
	{
		super( y );
	}

	public ExternalProjects( Object obj ) throws IOException
	{
		super( obj, "7159622F-DCB5-4E9D-9475-59B7CE7852A1" );
	}

	public ExternalProjects() throws IOException
	{
		super( CLSID, "7159622F-DCB5-4E9D-9475-59B7CE7852A1" );
	}
}

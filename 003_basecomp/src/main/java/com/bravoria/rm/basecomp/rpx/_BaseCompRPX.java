/*
 * Java interface for the RPX object, covering opening and fetching a project, a security check,
 * the catalog, the last directory and help; IID and BRIDGECLASS serve the proxy.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public interface _BaseCompRPX
{
	public static final String IID = "E39CC27B-9B78-4BED-8560-75EBB3F91817";
	public static final Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

	public _Project openProject( String y0, String y1, String y2 ) throws IOException;

	public boolean isProjectSecure( String y ) throws IOException;

	public _Project getProject() throws IOException;

	public _Catalog catalog() throws IOException;

	public String lastDirectory() throws IOException;

	public void openHelp( int i, int j ) throws IOException;
}

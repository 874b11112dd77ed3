/*
 * Java interface for a catalog: items by position or unique ID, a count and an Enumeration, each
 * served through _CatalogJNI by the proxy.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;
import java.util.Enumeration;

public interface _Catalog
{
	public static final String IID = "558071CD-244C-42A5-91D7-12AC00CE22FC";
	public static final Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

	public _CatalogItem getAt( int i ) throws IOException;

	public _CatalogItem getWithUniqueID( String y ) throws IOException;

	public int getCount() throws IOException;

	public Enumeration newEnum() throws IOException;
}

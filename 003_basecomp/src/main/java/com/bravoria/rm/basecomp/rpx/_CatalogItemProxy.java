/*
 * Implements _CatalogItem by passing the inherited native_object to the matching static native in
 * _CatalogItemJNI and returning its value unchanged. No result is cached, so every getter calls
 * into native code again. _CatalogProxy creates instances when a lookup returns a nonzero handle.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class _CatalogItemProxy extends RqBaseCompBridgeObjectProxy implements _CatalogItem
{
	protected _CatalogItemProxy( String s1, String s2 ) throws IOException
	{
		super( s1, s2 );
	}

	public _CatalogItemProxy( String s1, String s2, Object y ) throws IOException
	{
		super( s1, _CatalogItem.IID );
	}

	public _CatalogItemProxy( long y )
	{
		super( y );
	}

	public _CatalogItemProxy( Object y ) throws IOException
	{
		super( y, _CatalogItem.IID );
	}

	protected _CatalogItemProxy( Object y, String iid ) throws IOException
	{
		super( y, iid );
	}

	public String getName() throws IOException
	{
		return _CatalogItemJNI.getName( native_object );
	}

	public String getFileDirectory() throws IOException
	{
		return _CatalogItemJNI.getFileDirectory( native_object );
	}

	public String getFilename() throws IOException
	{
		return _CatalogItemJNI.getFilename( native_object );
	}

	/**
	 * Returned as the native side reports it; nothing here joins getFileDirectory and getFilename.
	 */
	public String getFullPath() throws IOException
	{
		return _CatalogItemJNI.getFullPath( native_object );
	}

	public String getProjectKey() throws IOException
	{
		return _CatalogItemJNI.getProjectKey( native_object );
	}

	public int getKey() throws IOException
	{
		return _CatalogItemJNI.getKey( native_object );
	}
}

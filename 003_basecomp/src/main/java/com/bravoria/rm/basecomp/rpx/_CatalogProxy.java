/*
 * Implements _Catalog over _CatalogJNI using the inherited native_object. Item lookups turn a 0
 * handle into null and any other value into a new _CatalogItemProxy; newEnum wraps its handle in
 * ComObjectProxy.NewEnum, which must be an Enumeration to satisfy the return type.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

public class _CatalogProxy extends RqBaseCompBridgeObjectProxy implements _Catalog
{
	protected _CatalogProxy( String s1, String s2 ) throws IOException
	{
		super( s1, s2 );
	}

	public _CatalogProxy( String s1, String s2, Object y ) throws IOException
	{
		super( s1, _Catalog.IID );
	}

	public _CatalogProxy( long y )
	{
		super( y );
	}

	public _CatalogProxy( Object y ) throws IOException
	{
		super( y, _Catalog.IID );
	}

	protected _CatalogProxy( Object y, String iid ) throws IOException
	{
		super( y, iid );
	}

	public _CatalogItem getAt( int i ) throws IOException
	{
		// No range check is made here; any int is sent to native code.
		long v = _CatalogJNI.getAt( native_object, i );
		return ( ( v == 0 ) ? null : new _CatalogItemProxy( v ) );
	}

	public _CatalogItem getWithUniqueID( String y ) throws IOException
	{
		long v = _CatalogJNI.getWithUniqueID( native_object, y );
		return ( ( v == 0 ) ? null : new _CatalogItemProxy( v ) );
	}

	public int getCount() throws IOException
	{
		// Read from native code on each call, not cached.
		return _CatalogJNI.getCount( native_object );
	}

	public Enumeration newEnum() throws IOException
	{
		long v = _CatalogJNI.newEnum( native_object );
		return ( ( v == 0 ) ? null : new ComObjectProxy.NewEnum( v ) );
	}
}

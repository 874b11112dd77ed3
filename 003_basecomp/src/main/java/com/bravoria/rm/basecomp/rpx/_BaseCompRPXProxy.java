/*
 * Implements _BaseCompRPX by delegating each call to _BaseCompRPXJNI with the inherited
 * native_object. Object results come back as long handles: 0 maps to null, and any other value is
 * wrapped in a new proxy, so each nonzero result gets a fresh Java object.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class _BaseCompRPXProxy extends RqBaseCompBridgeObjectProxy implements _BaseCompRPX
{
	protected _BaseCompRPXProxy( String s1, String s2 ) throws IOException
	{
		super( s1, s2 );
	}

	public _BaseCompRPXProxy( String s1, String s2, Object y ) throws IOException
	{
		super( s1, _BaseCompRPX.IID );
	}

	public _BaseCompRPXProxy( long y )
	{
		super( y );
	}

	public _BaseCompRPXProxy( Object y ) throws IOException
	{
		super( y, _BaseCompRPX.IID );
	}

	protected _BaseCompRPXProxy( Object y, String iid ) throws IOException
	{
		super( y, iid );
	}

	public _Project openProject( String y0, String y1, String y2 ) throws IOException
	{
		// The three strings are passed as given; a 0 handle returns null rather than throwing, so
		// callers must check the result.
		long v = _BaseCompRPXJNI.openProject( native_object, y0, y1, y2 );
		return ( ( v == 0 ) ? null : new _ProjectProxy( v ) );
	}

	public boolean isProjectSecure( String y ) throws IOException
	{
		return _BaseCompRPXJNI.isProjectSecure( native_object, y );
	}

	public _Project getProject() throws IOException
	{
		long v = _BaseCompRPXJNI.getProject( native_object );
		return ( ( v == 0 ) ? null : new _ProjectProxy( v ) );
	}

	public _Catalog catalog() throws IOException
	{
		// The catalog is wrapped as _CatalogProxy, whose methods go through _CatalogJNI.
		long v = _BaseCompRPXJNI.catalog( native_object );
		return ( ( v == 0 ) ? null : new _CatalogProxy( v ) );
	}

	public String lastDirectory() throws IOException
	{
		return _BaseCompRPXJNI.lastDirectory( native_object );
	}

	public void openHelp( int i, int j ) throws IOException
	{
		_BaseCompRPXJNI.openHelp( native_object, i, j );
	}
}

/*
 * Implements _BaseCompApplication by calling the static natives in _BaseCompApplicationJNI with
 * the inherited native_object; extending RqBaseCompBridgeObjectProxy ensures the bridge library is
 * loaded before those calls.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.INativeObject;

import java.io.IOException;

public class _BaseCompApplicationProxy extends RqBaseCompBridgeObjectProxy implements _BaseCompApplication
{
	protected _BaseCompApplicationProxy( String s1, String s2 ) throws IOException
	{
		super( s1, s2 );
	}

	public _BaseCompApplicationProxy( String s1, String s2, Object y ) throws IOException
	{
		super( s1, _BaseCompApplication.IID );
	}

	public _BaseCompApplicationProxy( long y )
	{
		super( y );
	}

	public _BaseCompApplicationProxy( Object y ) throws IOException
	{
		super( y, _BaseCompApplication.IID );
	}

	protected _BaseCompApplicationProxy( Object y, String iid ) throws IOException
	{
		super( y, iid );
	}

	public boolean createProjectFromBaseLine() throws IOException
	{
		return _BaseCompApplicationJNI.createProjectFromBaseLine( native_object );
	}

	public boolean createBaseLine( _DataDescriptor param1 ) throws IOException
	{
		// Null becomes 0; otherwise the descriptor must implement INativeObject, or the cast
		// throws ClassCastException, and it supplies its handle for the _DataDescriptor interface.
		return _BaseCompApplicationJNI.createBaseLine( native_object,
				( param1 == null ? 0l : ( (INativeObject)param1 ).nativeObject( _DataDescriptor.class ) ) );
	}
}

package com.bravoria.rjcb;

import java.io.IOException;

/**
 * Base class for active server components that are implemented as multi-threaded apartments: its
 * objects may be called from any thread.
 */
public class MultithreadedComObjectProxy extends ComObjectProxy
{
	protected MultithreadedComObjectProxy( String clsid, String iid ) throws IOException
	{
		super( clsid, iid );
	}

	/**
	 * Wraps a native pointer already in hand; unlike the other two constructors it is public, so
	 * any class can wrap one.
	 */
	public MultithreadedComObjectProxy( long native_object )
	{
		super( native_object );
	}

	protected MultithreadedComObjectProxy( Object com_proxy_object, String iid ) throws IOException
	{
		super( com_proxy_object, iid );
	}
}

package com.bravoria.rjcb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the temporary native pointers made from Java arguments during one call, and releases them
 * at the end.
 */
public class ComProxyLocalFrame
{
	private final List<Long> pointers = new ArrayList<Long>();

	public ComProxyLocalFrame()
	{
	}

	/**
	 * The native pointer for a Java argument: a proxy gives its own pointer for the interface (null
	 * for the default one), any other value is turned into a native one.
	 */
	public long nativeObject( Object obj, Class iface ) throws IOException
	{
		long ptr;
		if ( obj instanceof INativeObject )
		{
			// Both branches give a pointer that this frame now holds and gives up in release.
			ptr = ComObjectProxy.addRef( ( (INativeObject) obj ).nativeObject( iface ) );
		}
		else
		{
			ptr = ComObjectProxy.toNative( obj );
		}
		// Only non-zero pointers are kept, so release is never called with 0.
		if ( ptr != 0 )
		{
			pointers.add( ptr );
		}
		return ptr;
	}

	public void release() throws IOException
	{
		for ( long ptr : pointers )
		{
			ComObjectProxy.releaseObject( ptr );
		}
		// Cleared so that a second release does not release the same pointers again.
		pointers.clear();
	}
}

package com.bravoria.rjcb;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A Java proxy for a COM object. Its work on COM objects is done by the natives below, which the
 * loaded bridge library serves.
 */
public class ComObjectProxy implements INativeObject
{
	/** The default interface pointer; 0 when none is held. */
	protected long native_object;

	/**
	 * Creates a new COM object of the class and holds its interface iid.
	 *
	 * @throws IOException if there is a problem creating the COM server
	 */
	protected ComObjectProxy( String clsid, String iid ) throws IOException
	{
		native_object = createInstance( clsid, iid );
	}

	/** Copy reference constructor: holds the pointer as it is, with no interface query. */
	public ComObjectProxy( long native_object )
	{
		this.native_object = native_object;
	}

	/**
	 * Existing unknown accessor: queries another proxy's object for the interface iid.
	 *
	 * @throws IOException if there is a problem obtaining the interface
	 */
	protected ComObjectProxy( Object com_proxy_object, String iid ) throws IOException
	{
		// A null interface class asks for the default pointer. The cast throws ClassCastException
		// unless the object implements INativeObject.
		native_object = queryInterface( ( (INativeObject) com_proxy_object ).nativeObject( null ), iid );
	}

	/**
	 * Finds the bridge library by its platform file name in the folders of java.library.path and
	 * gives its absolute path; where none is found, the bare file name, which System.load refuses.
	 */
	protected static String loadRJCBridge( String bridgeName, String bridgeId, String timestamp )
	{
		String fileName = System.mapLibraryName( bridgeName );
		String path = System.getProperty( "java.library.path", "" );
		for ( String dir : path.split( File.pathSeparator ) )
		{
			File lib = new File( dir, fileName );
			// Empty path entries, which come from leading, trailing or doubled separators, are
			// skipped. new File("", name) would resolve against a system-dependent default
			// directory.
			if ( dir.length() > 0 && lib.isFile() )
			{
				return lib.getAbsolutePath();
			}
		}
		return fileName;
	}

	public long nativeObject( Class interfaceClass )
	{
		return native_object;
	}

	/** Queries the default pointer for the interface iid; the caller owns the new pointer. */
	protected long QueryInterface( String iid ) throws IOException
	{
		return queryInterface( native_object, iid );
	}

	protected void release( long ptr, boolean calledFromFinalizer ) throws IOException
	{
		// A zero pointer never reaches the native release.
		if ( ptr != 0 )
		{
			releaseObject( ptr );
		}
	}

	/** Releases the default pointer; a second call releases nothing. */
	public void release() throws IOException
	{
		long ptr = native_object;
		// Clearing the field before the release means a later release() or finalize() finds 0. The
		// same pointer is therefore never released twice.
		native_object = 0;
		release( ptr, false );
	}

	protected void finalize() throws Throwable
	{
		long ptr = native_object;
		// Clearing the field first lets a finalize after release() do nothing.
		native_object = 0;
		release( ptr, true );
	}

	static native long createInstance( String clsid, String iid ) throws IOException;

	static native long queryInterface( long ptr, String iid ) throws IOException;

	static native long addRef( long ptr ) throws IOException;

	static native void releaseObject( long ptr ) throws IOException;

	/** A native value made from a Java one, released like an object. */
	static native long toNative( Object value ) throws IOException;

	/**
	 * Steps an enumerator: false at its end; else an object element's pointer goes to object[0],
	 * any other element to value[0].
	 */
	static native boolean enumNext( long enumPtr, long[] object, Object[] value ) throws IOException;

	/**
	 * An enumeration over a native enumerator: object elements come as proxies, other elements as
	 * their values.
	 */
	public static class NewEnum implements Enumeration
	{
		private long enumPtr;
		private boolean fetched;
		private Object next;

		public NewEnum( long enumPtr )
		{
			this.enumPtr = enumPtr;
		}

		public boolean hasMoreElements()
		{
			// Fetches at most one element ahead. Repeated calls return the cached answer until
			// nextElement consumes it.
			if ( !fetched && enumPtr != 0 )
			{
				long[] object = new long[1];
				Object[] value = new Object[1];
				try
				{
					if ( enumNext( enumPtr, object, value ) )
					{
						// A nonzero pointer marks an object element. Otherwise the plain value is
						// used, and it may be null.
						next = object[0] != 0 ? new MultithreadedComObjectProxy( object[0] ) : value[0];
						fetched = true;
					}
					else
					{
						// The exhausted enumerator is released, and enumPtr 0 makes later calls
						// return false without calling native code.
						releaseObject( enumPtr );
						enumPtr = 0;
					}
				}
				catch ( IOException e )
				{
					RJCBTrace.printException( e );
					// An error ends the enumeration: it is traced, and enumPtr 0 stops any further
					// native calls.
					enumPtr = 0;
				}
			}
			return fetched;
		}

		public Object nextElement()
		{
			if ( !hasMoreElements() )
			{
				throw new NoSuchElementException();
			}
			// Clearing fetched lets the next hasMoreElements fetch again. Clearing next drops this
			// enumeration's reference to the element.
			fetched = false;
			Object element = next;
			next = null;
			return element;
		}
	}
}

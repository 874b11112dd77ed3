/*
 * Root class the shown proxies extend: its static initializer loads the bridge library and runs
 * native setup, and Java completes it before any subclass initializes. On failure it traces and
 * rethrows, so the class cannot be used afterwards. Constructors only forward to ComObjectProxy.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;
import com.bravoria.rjcb.RJCBTrace;

import java.io.IOException;

public class RqBaseCompBridgeObjectProxy extends ComObjectProxy
{
	public static final String BRIDGEID = "80C12A56-71B7-41A2-A06E-7F26F5AAD156";

	// Loads the native bridge library and registers its proxy information
	static
	{
		String lpszLoadLib = loadRJCBridge( "RqBaseCompBridge", BRIDGEID,
				" 3/6/2015 3:08:50 PM" );
		try
		{
			System.load( lpszLoadLib );
			// Must follow System.load: a native method cannot bind before its library has been
			// loaded.
			initializeProxyInfo();
		}
		catch (Throwable t)
		{
			RuntimeException e = new RuntimeException( "Unable to load the RqBaseCompBridge dll: " + t.getMessage() );
			RJCBTrace.printException( e );
			throw e;
		}
	}

	private static native void initializeProxyInfo() throws IOException;

	protected RqBaseCompBridgeObjectProxy( String s1, String s2 ) throws IOException
	{
		super( s1, s2 );
	}

	public RqBaseCompBridgeObjectProxy( long y )
	{
		super( y );
	}

	protected RqBaseCompBridgeObjectProxy( Object obj, String iid ) throws IOException
	{
		super( obj, iid );
	}
}

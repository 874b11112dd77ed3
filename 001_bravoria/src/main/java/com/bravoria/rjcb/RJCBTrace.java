/*
 * Prints a throwable to standard error as an RJCB-prefixed line, then its stack trace.
 */
package com.bravoria.rjcb;

/**
 * The runtime's trace.
 */
public class RJCBTrace
{
	public static void printException( Throwable t )
	{
		System.err.println( "RJCB: " + t );
		t.printStackTrace();
	}
}

package com.bravoria.rjcb;

import java.io.IOException;

/**
 * A failure reported by a COM object; the message carries the COM error description.
 */
public class ComException extends IOException
{
	/**
	 * As an IOException, it fits the throws clause of every bridge method.
	 */
	public ComException( String message )
	{
		super( message );
	}
}

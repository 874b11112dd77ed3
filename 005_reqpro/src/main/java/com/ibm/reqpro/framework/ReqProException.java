/*
 * Checked exception that records whether its cause came from I/O or from the COM bridge. Every
 * other constructor chains into the two-argument form, so the flag is always decided there.
 */
package com.ibm.reqpro.framework;

import com.bravoria.rjcb.ComException;

import java.io.IOException;

public class ReqProException extends Exception
{
    private boolean isReqProIOException = false;
    public ReqProException()
    {
        this("", null);
    }
    
    public ReqProException(String errorMessage)
    {
        this(errorMessage, null);
    }
    
    public ReqProException(Throwable cause)
    {
        this(formatMessage(cause), cause);
    }
    
    public ReqProException(String errorMessage, Throwable x)
    {
        super(errorMessage, x);
        // The flag is set for both IOException and ComException causes, so isComException also
        // returns true for plain I/O failures.
        if (x != null && ((x instanceof IOException) || (x instanceof ComException)))
        {
            isReqProIOException = true;
        }
    }

    /**
     * Creates message info for the given cause.
     */
    private static String formatMessage(Throwable cause)
    {
        // Example: an IOException with the message disk full yields java.io.IOException:disk full,
        // and a null cause yields an empty message.
        String retVal = "";
        if (cause != null)
        {
            String message = cause.getMessage();
            String name = cause.getClass().getName();
            retVal = name;
            if (message != null)
            {
                retVal = retVal + ":" + message;
            }
        }
        return retVal;
    }
    public String getErrorMessage()
    {
        return super.getMessage();
    }
    public boolean isComException()
    {
        return isReqProIOException;
    }
}

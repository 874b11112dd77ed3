package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.Document;

import java.util.logging.Level;
import java.util.logging.Logger;

/** This class implements the ProxyDocument Interface for accessing document
 */

public class RPXProxyDocument implements ProxyDocument
{
	private Logger logger = Logger.getLogger(RPXProxyDocument.class.getName());
	
	/**
	 * Set to null by release(); after that, every getter returns its fallback value.
	 */
	private Document rpxDocument;

	/**
	 * Creates a document instance
	 */
	public RPXProxyDocument(Document rpxDoc)
	{
		rpxDocument = rpxDoc;
	}
	
	/**
	 * This function retrieves the global unique identifier of this document
	 * @return the unique id of this document
	 */
	public String guid()
	{
		try
		{
			// The getter runs once for the log line and again for the return value, but only when
			// INFO logging is on.
			if(logger.isLoggable(Level.INFO))
				logger.info("guid: Document guid is:"+rpxDocument.getGUID());			
			return rpxDocument.getGUID();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "guid: Unable to get the Document guid: "+exc);
			return null;
		}
	}
	
	/**
	 * This function retrieves the key of the document
	 * @return the key of the document.
	 */
	public int key()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("key: Document key is:"+rpxDocument.getKey());
			return rpxDocument.getKey();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "key: Unable to get the Document key: "+exc);
			// -1 is the failure value for the key.
			return -1;
		}
	}

	/**
	 * This function retrieves the name of the document
	 * @return the name of the document
	 */
	public String name()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("name: Document name is:"+rpxDocument.getName());
			return rpxDocument.getName();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "name: Unable to get the Document name: "+exc);
			return null;
		}
	}

	/**
	 * This function performs clean up to release the RPX Document object
	 */
	public void release()
	{
		try
		{	
			// The null check makes repeated calls to release() harmless.
			if(rpxDocument != null)
			{
				rpxDocument.release();
				// Cleared only after release() succeeds; if release() throws, the reference is
				// kept.
				rpxDocument = null;
			}
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "release: Unable to release the Document object: "+exc);
		}
	}	

}

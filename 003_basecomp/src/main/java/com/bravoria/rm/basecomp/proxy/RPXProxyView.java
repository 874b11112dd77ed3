package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.View;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The View Object represents a RequisitePro view.
 * 
 * @see com.bravoria.rm.basecomp.proxy.RPXProxyProject
 */
public class RPXProxyView implements ProxyView
{

	// Private Member Variables

	private Logger logger = Logger.getLogger(RPXProxyDocument.class.getName());

	/**
	 * Set to null by release(); any getter called after that fails, logs, and returns its fallback
	 * value.
	 */
	private View rpxView;				// RPX View


	// RPXProxyView Constructor

	/**
	 * Constructs an RPXProxyView object.
	 * 
	 * @param rpxView View object to be wrapped by the RPXProxyView object
	 */
	public RPXProxyView(View rpxView)
	{
		this.rpxView = rpxView;	
	}


	// ProxyView Methods

	/**
	 * Returns the GUID of the View.
	 * 
	 * @return View GUID
	 */
	public String guid()
	{
		try
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("guid: Document guid is:" + rpxView.getGUID());
			}
			
			// The INFO log reads the GUID separately from the return value, so with INFO on there
			// are two calls to the view.
			return rpxView.getGUID();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "guid: Unable to get the View guid: " + e); 
				
			}

			return null;
		}
	}

	/**
	 * Returns the Key of the View.
	 * 
	 * @return View Key
	 */	
	public int key()
	{
		try
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("key: Document key is:" + rpxView.getKey());
			}
			
			return rpxView.getKey();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "key: Unable to get the View key: " + e); 
				
			}

			// -1 is the failure value and cannot be told apart from a real key of -1.
			return -1;
		}		
	}
	
	/**
	 * Returns the Name of the View.
	 * 
	 * @return View Name
	 */	
	public String name()
	{
		try
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("name: Document name is:" + rpxView.getName());
			}
			
			return rpxView.getName();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "name: Unable to get the View name: " + e); 
				
			}

			return null;
		}				
	}
	
	/**
	 * Releases the RPX View object
	 * 
	 */
	public void release()
	{
		try
		{
			if (rpxView != null)
			{
				// If release() throws, rpxView is not set to null, so another release() call will
				// try again.
				rpxView.release();
				rpxView = null;
			}
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "release: Unable to release the View object: " + e); 				
			}
		}
	}

	

}

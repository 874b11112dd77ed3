package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.ExternalProject;

import java.util.logging.Level;
import java.util.logging.Logger;

/** This class implements the ProxyExternalProject Interface for accessing external projects
 */
public class RPXProxyExternalProject implements ProxyExternalProject
{
	private Logger logger = Logger.getLogger(RPXProxyExternalProject.class.getName());
	
	/**
	 * Never released by this class, and this class has no release method.
	 */
	private ExternalProject rpxExtProject;

	/**
	 * Creates an external project instance
	 */
	public RPXProxyExternalProject(ExternalProject extProj)
	{
		rpxExtProject = extProj;
	}
	
	/**
	 * This function retrieves the name of the external project
	 * @return the name of the external project
	 */
	public String name()
	{
		try
		{
			// With INFO logging on, each getter calls the wrapped project twice, once to log and
			// once to return.
			if(logger.isLoggable(Level.INFO))
				logger.info("name: External Project name is:"+rpxExtProject.getName());
			return rpxExtProject.getName();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "name: Unable to get the External Project name: "+exc);
			return null;
		}
	}
	
	/**
	 * This function retrieves the guid of the external project
	 * @return the guid of the external project
	 */
	public String guid()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("guid: External Project guid is:"+rpxExtProject.getGUID());
			return rpxExtProject.getGUID();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "guid: Unable to get the External Project guid: "+exc);
			return null;
		}
	}
	
	/**
	 * This function retrieves the key of the external project
	 * @return the key of the external project
	 */
	public int key()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("key: External Project key is:"+rpxExtProject.getKey());
			return rpxExtProject.getKey();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "key: Unable to get the External Project key: "+exc);
			// -1 is the failure value for the key.
			return -1;
		}
	}

	/**
	 * This function retrieves the filepath of the external project
	 * @return the filepath of the external project
	 */
	public String filePath()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("filePath: External Project filepath is:"+rpxExtProject.getFilePath());
			return rpxExtProject.getFilePath();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "filePath: Unable to get the External Project filepath: "+exc);
			return null;
		}
	}
	
	/**
	 * This function retrieves the path of the external project
	 * @return the path of the external project
	 */
	public String path()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("path: External Project path is:"+rpxExtProject.getPath());
			return rpxExtProject.getPath();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "path: Unable to get the External Project path: "+exc);
			return null;
		}
	}
}

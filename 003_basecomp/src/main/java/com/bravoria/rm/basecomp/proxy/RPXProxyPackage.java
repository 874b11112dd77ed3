package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.Package;
import com.bravoria.rm.basecomp.rpx.Packages;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * This class implements the ProxyPackage Interface for accessing a package
 */
public class RPXProxyPackage implements ProxyPackage
{
	private Logger logger = Logger.getLogger(RPXProxyPackage.class.getName());
	
	/**
	 * Filled on the first successful childPackages() call and then reused. It stays null after a
	 * failure, so the next call tries again.
	 */
	private ArrayList childPkgs = null;
	private Package rpxPackage;
	
	/**
	 *  Creates an instance of the package
	 */
	public RPXProxyPackage(Package rpxPack)
	{
		rpxPackage = rpxPack;
	}	

	/**
	 * This method returns the package name.
	 * 
	 * @return the package name
	 */
	public String name()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("name: Package name is:"+rpxPackage.getName());
			return rpxPackage.getName();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "name: Unable to get the Package name: "+exc);
			return null;
		}
	}
	
	/**
	 * This method returns the package guid.
	 * 
	 * @return the package guid
	 */
	public String guid()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("guid: Package guid is:"+rpxPackage.getGUID());
			return rpxPackage.getGUID();
		} 
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "guid: Unable to get the Package guid: "+exc);
			return null;
		}
	}
	
	/**
	 * This method returns the key of the package
	 * 
	 * @return the key of the package
	 */
	public int key()
	{
		try
		{
			// These log messages use the "name:" prefix even though they are about the key.
			if (logger.isLoggable(Level.INFO))
				logger.info("name: Package key is:"+rpxPackage.getKey());			
			return rpxPackage.getKey();
		} 
		catch(Exception exc)
		{
			if (logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "name: Unable to get the Package key: "+exc);
			return -1;
		}	
	}

	/**
	 * This method returns whether the package has child packages.
	 * 
	 * @return <code>true</code> if the package has child packages,
	 * <code>false</code> otherwise.
	 */
	public boolean hasChildPackages()
	{
		try
		{
			if(logger.isLoggable(Level.INFO))
				logger.info("hasChildPackages: Package has child packages:"+rpxPackage.isHasChildPackages());
			return rpxPackage.isHasChildPackages();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "hasChildPackages: Unable to check if the Package has child packages: "+exc);
			return false;
		}
	}	
	
	/**
	 * This method returns the collection of child packages that are contained with this package.
	 * 
	 * @return a collection of the child package that are contained with this package.  The collection
	 * may be empty, but never <code>null</code> unless an error occurs.
	 */
	public ArrayList childPackages()
	{
		
		if(childPkgs == null)
		{
			try
			{
				// The package's raw child collection is wrapped so it can be counted and indexed.
				Packages packages = new Packages(rpxPackage.getChildPackages());
				if(logger.isLoggable(Level.INFO))
					logger.info("childPackages: Package child package count is: "+packages.getCount());
				
				int count = packages.getCount();
				childPkgs = new ArrayList(count);
				Package p;
				RPXProxyPackage rpxpp;

				// The collection is read with indexes from 1 to count. For example, a count of 3
				// reads getAt(1), getAt(2) and getAt(3).
				for (int i=1; i<=count; i++)
				{
					p = new Package(packages.getAt(i));

					rpxpp = new RPXProxyPackage(p);
					if (logger.isLoggable(Level.INFO))
						logger.info("childPackages: Adding child package: "+rpxpp.name());
					childPkgs.add(rpxpp);
					
				}
			} 
			catch(Exception exc)
			{
				if(logger.isLoggable(Level.SEVERE))
					logger.log(Level.SEVERE, "views: Unable to get the Child Packages from the project: "+exc);
				// Any failure returns null and resets childPkgs, so the next call tries again.
				childPkgs = null;
				return null;
			}
		}
		
		// Returns the cached list itself, so changes made by a caller affect later calls and
		// release().
		return childPkgs;
	}

	/**
	 * This method performs cleanup to release the RPX Package object
	 */
	public void release()
	{
		try
		{	
			if(rpxPackage != null)
			{
				// The package is released before its children. If this call throws, the child
				// proxies are never released.
				rpxPackage.release();
				rpxPackage = null;
			}
			// Releases each child proxy, which in turn releases its own children. The list itself
			// is kept, so a later childPackages() call returns proxies that have already been
			// released.
			if(childPkgs != null)
			{
				//release each of the packages
				int size = childPkgs.size();
				int i=0;
				
				// An exception from any child stops the loop, and the remaining children are left
				// unreleased.
				while(i < size)
				{
					((RPXProxyPackage)childPkgs.get(i)).release();
					i++;
				}
			}
			
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "release: Unable to release the Package object: "+exc);
		}
	}
}

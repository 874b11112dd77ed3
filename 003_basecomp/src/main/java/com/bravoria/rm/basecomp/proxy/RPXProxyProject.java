package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.Document;
import com.bravoria.rm.basecomp.rpx.Documents;
import com.bravoria.rm.basecomp.rpx.ExternalProject;
import com.bravoria.rm.basecomp.rpx.ExternalProjects;
import com.bravoria.rm.basecomp.rpx.Project;
import com.bravoria.rm.basecomp.rpx.View;
import com.bravoria.rm.basecomp.rpx.Views;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Project object provides programmatic access to RequisitePro project.
 * 
 */

public class RPXProxyProject implements ProxyProject
{

	// Private Member Variables

	private Logger logger = Logger.getLogger(RPXProxyProject.class.getName());

	private Project rpxProject;				// RPX Project
	/**
	 * Filled on the first call to documents() and reused afterwards; a failed load leaves it null
	 * so the next call tries again.
	 */
	private ArrayList documents = null;		// Array of RPXProxyDocument objects
	private ArrayList views = null;			// Array of RPXProxyView objects
	private ArrayList externalProjects = null; // Array of RPXProxyExternalProject objects
	private RPXProxyPackage rootPackage = null; 	// Root Package object


	// RPXProxyProject Constructor

	/**
	 * Constructs an RPXProxyProject object.
	 * 
	 * @param rpxProject Project object to be wrapped by the RPXProxyProject object
	 */
	public RPXProxyProject(Project rpxProject)
	{
		this.rpxProject = rpxProject;	
	}


	// RPXProxyProject Destructor
	
	/**
	 * Releases RPXProxyProject object, setting everything to null for the GC.
	 *
	 */
	public void release()
	{
		// Null out the Project object
		if (rpxProject != null)
		{
			rpxProject = null;
		}
		
		// Null out the Document objects
		if (documents != null)
		{
			RPXProxyDocument document = null;
			int length = documents.size();
				
			// Null out the documents
			for (int i = 0; i < length; i++)
			{
				// The list keeps its entries; each wrapper releases its RPX Document.
				document = (RPXProxyDocument) documents.get(i);
				document.release();
				document = null;
			}	
		}
		
		// Null out the View objects
		if (views != null)
		{
			RPXProxyView view = null;
			int length = views.size();
				
			// Null out the views
			for (int i = 0; i < length; i++)
			{
				// As with documents, the views list and its entries stay in place; each cached
				// RPXProxyView releases its RPX View.
				view = (RPXProxyView) views.get(i);
				view.release();
				view = null;
			}	
		}
		
		// Null out the RootPackage
		if (rootPackage != null)
		{
			// The external projects list is not cleared in release(), so a later
			// externalProjects() call still returns the old cached list.
			rootPackage = null;
		}
		
		
	}


	// ProxyProject Methods
	
	/**
	 * Returns the RPX Project object wrapped by this object.
	 *
	 * @return RPX Project object
	 */
	protected Project getRPXProject()
	{
		return rpxProject;
	}


	/**
	 * Closes the RPX Project object.
	 *
	 */
	public void closeProject()
	{
		try 
		{
			rpxProject.closeProject();
			// Runs only if closeProject() returns normally; if it throws, the cached wrappers are
			// kept and the failure is only logged.
			release();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "closeProject: Unable to close the project: " + e); 
			}
		}

	}
	
	/**
	 * Returns the document objects in the project.
	 * 
	 * @return Array list of RPXProxyDocument Objects.
	 */
	public ArrayList documents()
	{
		// If documents list is null, get the documents list
		if (documents == null)
		{
			try 
			{
				// Any exception from here on returns null and resets the documents field, so the
				// next call tries again.
				Documents docCollection = new Documents(rpxProject.getDocuments());
				
				if (logger.isLoggable(Level.INFO))
				{
					logger.info("documents: Project document count is: " + docCollection.getCount()); 
				}		

				int docCount = docCollection.getCount();
				// The collection is indexed from 1 to getCount(), so the loop runs 1..docCount
				// inclusive. A count of 0 gives an empty cached list, not null.
				documents = new ArrayList(docCount);

				// Loop through each document 
				for (int i = 1; i <= docCount; i++)
				{
					// Get the document from the collection
					Document document = new Document(docCollection.getAt(i));
					
					// Add the document to our array list
					RPXProxyDocument doc = new RPXProxyDocument(document);
					
					if (logger.isLoggable(Level.INFO))
					{
						logger.info("documents: Adding document: " + doc.name()); 
					}
					
					documents.add(doc);
					
				}


			}
			catch (Exception e)
			{
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,  "documents: Unable to get the Documents from the project: " + e); 
				}
				documents = null;
				// Null means the load failed, while an empty list means the project has no
				// documents; callers must handle both.
				return null;
			}
		}
		
		return documents;
	}

	/**
	 * Returns the RQSFilePathName of the RPX project
	 * 
	 * @return RQS FilePath and Filename
	 */	
	public String filePathName()
	{
		try 
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("filePathName: Project filename is:" + rpxProject.getRQSFilePath());
			}
		
			// getRQSFilePath() is called twice when INFO is enabled, once for the log and once for
			// the return value.
			return rpxProject.getRQSFilePath();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "filePathName: Unable to get the FilePath and Name of the project: " + e); 
				
			}

			return null;
		}
	}
	/**
	 * Returns the RQSFilePath of the RPX project
	 * 
	 * @return RQS FilePath
	 */
	public String filePath()
	{
		try 
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("filePath: Project filepath is:" + rpxProject.getRQSPath());
			}
		
			return rpxProject.getRQSPath();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "filePath: Unable to get the FilePath of the project: " + e); 
				
			}

			return null;
		}
		
	}
	
	/**
	 * Returns the GUID of the RPX project.
	 * 
	 * @return Project GUID
	 */
	public String guid()
	{
		try 
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("guid: Project GUID is:" + rpxProject.getGUID());
			}
		
			return rpxProject.getGUID();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "guid: Unable to get the GUID of the project: " + e); 
				
			}

			return null;
		}		
	}

	/**
	 * Returns the Key of the RPX project.
	 * 
	 * @return Project Key
	 */	
	public int key()
	{
		try 
		{
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("key: Project GUID is:" + rpxProject.getKey());
			}
		
			return rpxProject.getKey();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,  "key: Unable to get the GUID of the project: " + e); 
				
			}

			// -1 marks a failed lookup, so callers cannot tell it apart from a real key of -1.
			return -1;
		}			
	}
	
	/**
	 * Returns an array of RPXProxyView objects
	 * 
	 * @return Array list of RPXProxyView objects
	 */
	public ArrayList views()
	{
		// If views list is null, get the views list
		if (views == null)
		{
			try 
			{
				// Same lazy pattern as documents(): positions run 1..viewCount, and an exception
				// returns null and resets views.
				Views viewCollection = new Views(rpxProject.getViews());

				if (logger.isLoggable(Level.INFO))
				{
					logger.info("views: Project view count is: " + viewCollection.getCount()); 
				}		

				int viewCount = viewCollection.getCount();

				// Instantiate array with proper size
				views = new ArrayList(viewCount);

				// Loop through each view
				for (int i = 1; i <= viewCount; i++)
				{
					// Get the view from the collection
					View view = new View(viewCollection.getAt(i));
					
					// Add the view to our array list
					RPXProxyView v = new RPXProxyView(view);
					
					if (logger.isLoggable(Level.INFO))
					{
						logger.info("views: Adding view: " + v.name()); 
					}
					
					views.add(v);
					
				}


			}
			catch (Exception e)
			{
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,  "views: Unable to get the Views from the project: " + e); 
				}
				views = null;
				return null;
			}
		}
		
		return views;		
	}
	
	/**
	 * Returns an array of RPXProxyExternalProject objects
	 * 
	 * @return Array list of RPXProxyExternalProject objects
	 */
	public ArrayList externalProjects()
	{
		// If external projects list is null, get the external projects list
		if (externalProjects == null)
		{
			try 
			{
				// The cached list is built once; later changes to the project's external projects
				// are not picked up until the field is null again.
				ExternalProjects extProjCollection = new ExternalProjects(rpxProject.getExternalProjects());

				if (logger.isLoggable(Level.INFO))
				{
					logger.info("externalProjects: Project external projects count is: " + extProjCollection.getCount()); 
				}		

				int extProjCount = extProjCollection.getCount();

				// Instantiate array with proper size
				externalProjects = new ArrayList(extProjCount);

				// Loop through each external project
				for (int i = 1; i <= extProjCount; i++)
				{
					// Get the extern project from the collection
					ExternalProject extProj = new ExternalProject(extProjCollection.getAt(i));
					
					// Add the extern project to our array list
					RPXProxyExternalProject p = new RPXProxyExternalProject(extProj);
					
					if (logger.isLoggable(Level.INFO))
					{
						logger.info("externalProjects: Adding external project: " + p.name()); 
					}
					
					externalProjects.add(p);
					
				}


			}
			catch (Exception e)
			{
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,  "externalProjects: Unable to get the External Projects from the project: " + e); 
				}
				externalProjects = null;
				return null;
			}
		}
		
		return externalProjects;	
	}
	
	/**
	 * Returns the Root Package of the RPX project.
	 * 
	 * @return RPXProxyPackage root package object
	 */
	public RPXProxyPackage rootPackage()
	{
		if (rootPackage == null)
		{
			try 
			{
				// The wrapper is cached only after getName() succeeds for the log. A failure
				// returns null and leaves rootPackage null, so the next call tries again.
				com.bravoria.rm.basecomp.rpx.Package rp = new com.bravoria.rm.basecomp.rpx.Package(rpxProject.getRootPackage());
			
				if (logger.isLoggable(Level.INFO))
				{
					logger.info("rootPackage: Project Root Package Name: " + rp.getName()); 
				}
		
				// Add root package to the RPXProxyProject object
				rootPackage = new RPXProxyPackage(rp);

			}
			catch (Exception e)
			{
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,  "rootPackage: Unable to get the Views from the project: " + e); 
				}
			
				return null;
			}
		}
		
		return rootPackage;
	}


}

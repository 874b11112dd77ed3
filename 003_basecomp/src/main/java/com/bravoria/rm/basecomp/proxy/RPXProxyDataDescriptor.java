package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.DataDescriptor;
import com.bravoria.rm.basecomp.rpx.Project;

import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 *
 * RPXProxyDataDescriptor class implements the ProxyDataDescriptor interface on top
 * of an RPX DataDescriptor object.
 * A DataDescriptor object is a structure which holds information about an RQS
 * baseline element.
 */

public class RPXProxyDataDescriptor implements ProxyDataDescriptor
{
	//private vars
	private Logger logger = Logger.getLogger(RPXProxyDataDescriptor.class.getName());
	/**
	 * Stays null if construction fails in the constructor, and is set to null by release(); every
	 * accessor then fails inside its try block and returns its fallback value.
	 */
	private DataDescriptor dataDesc;
	
	/**
	 * Creates an instance of the DataDescriptor
	 * 
	 */
	public RPXProxyDataDescriptor()
	{
		// A failure here is only logged, so callers get an object whose getters return null, false
		// or -1 and whose setters do nothing.
		try
		{
			dataDesc = new DataDescriptor();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "RPXProxyDataDescriptor: Unable to get DataDescriptor object: "+exc);
		}
	}

	/**
	 * Returns the wrapped descriptor itself, so changes made through it show up in this proxy's
	 * getters.
	 */
	protected DataDescriptor getDataDescriptor()
	{
		return dataDesc;
	}
	
	/**
	 * Clears the data descriptor member.
	 *
	 */
	public void release()
	{
		// Only drops the reference; unlike the document and package proxies, no release call is
		// made on the wrapped descriptor.
		if(dataDesc != null)
		{
			dataDesc = null;
		}
	}
	
    /**
     * This method returns the data descriptor description.
     * 
     * @return the data descriptor description
     */
	public String description()
	{
		try
		{
			// Returns null on any failure, so callers cannot tell a missing description from a
			// failed read.
			return dataDesc.getBaselineDesc();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "description: Unable to get the baseline description: "+exc);
			return null;
		}
	}

    /**
     * This method sets the data descriptor description.
     * 
     * @param desc The data descriptor description
     */
	public void description(String desc)
	{
		try
		{
			dataDesc.setBaselineDesc(desc);
		}
		catch(Exception exc)
		{	
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "description: Unable to set the baseline description: "+exc);
		}		
	}

    /**
     * This method returns the data descriptor discussion.
     * 
     * @return the data descriptor discussion
     */
	public boolean discussion()
	{
		try
		{
			// A failed read returns false, the same as "not included".
			return dataDesc.isDiscussion();
		}
		catch(Exception exc)	
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "discussion: Unable to get the baseline discussion: "+exc);
			return false;
		}
	}

    /**
     * This method sets the data descriptor discussion.
     * 
     * @param discussion whether to include discussions
     */
	public void discussion(boolean discussion)
	{
		try
		{
			dataDesc.setDiscussion(discussion);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "discussion: Unable to set the baseline discussion: "+exc);
		}						
	}

    /**
     * This method returns the data descriptor element guid.
     * 
     * @return the data descriptor element guid
     */
	public String elementGUID()
	{
		try
		{
			return dataDesc.getElementGUID();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementGUID: Unable to get the baseline element guid: "+exc);
			return null;
		}
	}

    /**
     * This method sets the data descriptor element guid.
     * 
     * @param elementGUID the element guid to be set.
     */
	public void elementGUID(String elementGUID)
	{
		try
		{
			dataDesc.setElementGUID(elementGUID);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementGUID: Unable to set the baseline element guid: "+exc);
		}								
	}

    /**
     * This method returns the data descriptor element key.
     * 
     * @return the data descriptor element key
     */
	public int elementKey()
	{
		try
		{
			// -1 is the failure value, so a real key of -1 cannot be told apart from an error.
			return dataDesc.getElementKey();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementKey: Unable to get the baseline element key: "+exc);
			return -1;
		}
	}

    /**
     * This method sets the data descriptor element key.
     * 
     * @param elementKey the element key to be set.
     */
	public void elementKey(int elementKey)
	{
		try
		{
			dataDesc.setElementKey(elementKey);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementKey: Unable to set the baseline element key: "+exc);
		}								
	}

    /**
     * This method returns the data descriptor element name.
     * 
     * @return the data descriptor element name
     */
	public String elementName()
	{
		try
		{
			return dataDesc.getElementName();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementName: Unable to get the baseline element name: "+exc);
			return null;
		}
	}

    /**
     * This method sets the data descriptor element name.
     * 
     * @param elementName the element name to be set.
     */
	public void elementName(String elementName)
	{
		try
		{
			dataDesc.setElementName(elementName);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementName: Unable to set the baseline element name: "+exc);
		}										
	}

    /**
     * This method returns the data descriptor element type.
     * 
     * @return the data descriptor element type, or -1 if it is not 0 to 3
     */
	public int elementType()
	{
		// Types 0 to 3, the ones the setter accepts, are passed through; anything else reads
		// back as -1.
		try
		{
			// The type is read from the descriptor once.
			int elementType = dataDesc.getElementType();
			if(elementType >= 0 && elementType <= 3)
				return elementType;
			else
			{
				if(logger.isLoggable(Level.SEVERE))
					logger.log(Level.SEVERE, "elementType: Unable to get the baseline element type: Unknown elemet type.");
				// Same result as a thrown exception, so -1 covers both unknown types and read
				// failures.
				return -1;
			}
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementType: Unable to get the baseline element type: "+exc);
			return -1;
		}
	}

    /**
     * This method sets the data descriptor element type.
     * 
     * @param elementType the element type to be set (0 to 3).
     */
	public void elementType(int elementType)
	{
		try
		{
			// Accepts 0 through 3. Any other value is logged and leaves the stored type unchanged,
			// with no exception reaching the caller.
			switch(elementType)
			{
				case 0:
					dataDesc.setElementType(0);
					break;
					
				case 1:
					dataDesc.setElementType(1);
					break;
	
				case 2:
					dataDesc.setElementType(2);
					break;
				
				case 3:
					dataDesc.setElementType(3);
					break;
					
				// Falls through without setting anything, so an earlier type stays in place.
				default:
					if(logger.isLoggable(Level.SEVERE))
						logger.log(Level.SEVERE, "elementType: Unable to set the baseline element type: Unknown element type.");
			}
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "elementType: Unable to set the baseline element type: "+exc);
		}										
	}

    /**
     * This method returns whether the History information is included in the 
     * data descriptor.
     * 
     * @return whether the History information is included in the data descriptor
     */
	public boolean history()
	{
		try
		{
			// A failed read returns false, the same as "history not included".
			return dataDesc.isHistory();
		}
		catch(Exception exc)	
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "history: Unable to get the baseline history: "+exc);
			return false;
		}
	}

    /**
     * This method sets whether the History information is included in the 
     * data descriptor.
     * 
     * @param isHistory whether the History information is included
     */
	public void history(boolean isHistory)
	{
		try
		{
			dataDesc.setHistory(isHistory);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "history: Unable to set the baseline history: "+exc);
		}									
	}

    /**
     * This method returns the data descriptor label.
     * 
     * @return the data descriptor label
     */
	public String label()
	{
		try
		{
			return dataDesc.getLabel();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "label: Unable to get the baseline label: "+exc);
			return null;
		}
	}

    /**
     * This method sets the data descriptor label.
     * 
     * @param label the label to be set.
     */
	public void label(String label)
	{
		try
		{
			dataDesc.setLabel(label);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "label: Unable to set the baseline label: "+exc);
		}										
	}

    /**
     * This method returns the data descriptor location.
     * 
     * @return the data descriptor location
     */
	public String location()
	{
		try
		{
			return dataDesc.getLocation();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "location: Unable to get the baseline location: "+exc);
			return null;
		}
	}

    /**
     * This method sets the data descriptor location.
     * 
     * @param location the location to be set.
     */
	public void location(String location)
	{
		try
		{
			dataDesc.setLocation(location);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "location: Unable to set the baseline location: "+exc);
		}										
	}

    /**
     * This method returns the data descriptor project file path.
     * 
     * @return the data descriptor project file path
     */
	public String projectFilePath()
	{
		try
		{
			// The proxy's "project file path" is stored in the descriptor's RQS file path field.
			return dataDesc.getRQSFilePath();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "projectFilePath: Unable to get the baseline project filepath: "+exc);
			return null;
		}
	}

    /**
     * This method sets the data descriptor project file path.
     * 
     * @param path the project file path to be set.
     */
	public void projectFilePath(String path)
	{
		try
		{
			dataDesc.setRQSFilePath(path);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "projectFilePath: Unable to set the baseline project filepath: "+exc);
		}												
	}

    /**
     * This method returns whether the Traceability information is included in the 
     * data descriptor.
     * 
     * @return whether the Traceability information is included in the data descriptor
     */
	public boolean traceability()
	{
		try
		{
			// A failed read returns false, the same as "traceability not included".
			return dataDesc.isTraceability();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "traceability: Unable to get the baseline traceability: "+exc);
			return false;
		}
	}

    /**
     * This method sets whether the Traceability information is included in the 
     * data descriptor.
     * 
     * @param isTraceability whether the Traceability information is included
     */
	public void traceability(boolean isTraceability)
	{
		try
		{
			dataDesc.setTraceability(isTraceability);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "traceability: Unable to set the traceability: "+exc);
		}					
	}

    /**
     * This method returns whether the CPT information is included in the 
     * data descriptor.
     * 
     * @return whether the CPT information is included in the data descriptor
     */
	public boolean cpt()
	{
		try
		{
			// A failed read returns false, the same as "CPT not included".
			return dataDesc.isCPT();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "cpt: Unable to get the baseline cpt: "+exc);
			return false;
		}	
	}

    /**
     * This method sets whether the CPT information is included in the 
     * data descriptor.
     * 
     * @param isCpt whether the CPT information is included
     */
	public void cpt(boolean isCpt)
	{
		try
		{
			dataDesc.setCPT(isCpt);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "cpt: Unable to set the cpt: "+exc);
		}	
	}

    /**
     * This method returns the user name stored in the data descriptor.
     * 
     * @return the user name stored in the data descriptor
     */
	public String userName()
	{
		try
		{
			return dataDesc.getUserName();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "userName: Unable to get the baseline user name: "+exc);
			return null;
		}
	}

    /**
     * This method sets the user name stored in the data descriptor.
     * 
     * @param userName the user name to be set.
     */
	public void userName(String userName)
	{
		try
		{
			dataDesc.setUserName(userName);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "userName: Unable to set the baseline user name: "+exc);
		}										
	}

    /**
     * This method returns the user password stored in the data descriptor.
     * 
     * @return the user password stored in the data descriptor
     */
	public String userPassword()
	{
		try
		{
			// Returns the stored password string as is, and null on failure.
			return dataDesc.getUserPassword();
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "userPassword: Unable to get the baseline user password: "+exc);
			return null;
		}
	}

    /**
     * This method sets the user password stored in the data descriptor.
     * 
     * @param userPassword the user password to be set.
     */
	public void userPassword(String userPassword)
	{
		try
		{
			dataDesc.setUserPassword(userPassword);
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "userPassword: Unable to set the baseline user password: "+exc);
		}										
	}

    /**
     * This method returns the project referenced by the data descriptor.
     * 
     * @return the project referenced by the data descriptor
     */
	public ProxyProject project()
	{		
		try
		{
			// Wraps the project in a new RPXProxyProject on every call, so two calls give two
			// different proxy objects. A failed cast or read returns null.
			return new RPXProxyProject((Project)dataDesc.getBaseCompProject());
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "project: Unable to get the baseline project: "+exc);
			return null;
		}
	}

	/**
	 * This method sets the project referenced by the data descriptor.
	 * 
	 * @param project the project to be referenced by the data descriptor
	 */
	public void project(ProxyProject project)
	{
		try
		{
			// Only RPXProxyProject arguments work. Any other ProxyProject, or null, fails the cast
			// or the call inside the try block and is only logged.
			dataDesc.setBaseCompProjectByRef(((RPXProxyProject)project).getRPXProject());
		}
		catch(Exception exc)
		{
			if(logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "project: Unable to set the baseline project: "+exc);
		}								
	}
}

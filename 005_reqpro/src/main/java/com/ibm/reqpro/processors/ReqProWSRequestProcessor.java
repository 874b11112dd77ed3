package com.ibm.reqpro.processors;

import com.ibm.reqpro.config.Config;
import com.ibm.reqpro.containers.ReqproObject;
import com.ibm.reqpro.containers.ReqproPackage;
import com.ibm.reqpro.containers.ReqproProject;
import com.ibm.reqpro.containers.ReqproReq;
import com.ibm.reqpro.framework.LoadResult;
import com.ibm.reqpro.framework.ReqProException;
import com.ibm.reqpro.framework.Result;
import com.ibm.reqpro.framework.SingleResult;
import com.ibm.reqpro.managers.PackageManager;
import com.ibm.reqpro.managers.ProjectManager;
import com.ibm.reqpro.managers.RequirementManager;
import com.bravoria.reqpro.rpx.Application;
import com.bravoria.reqpro.rpx._Package;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.rjcb.ComException;
import com.bravoria.rjcb.RJCBUtilities;

import java.io.IOException;
import java.util.ArrayList;

import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ReqProWSRequestProcessor to get the requested 
 * ReqproProject/ReqproPackage or ReqproReq Objects 
 * loaded with specified level of depth, if available.
 */

public class ReqProWSRequestProcessor {

	/** Common logger for all entry points. */
	private static final Log logger = LogFactory.getLog(ReqProWSRequestProcessor.class);	
	
	/** Flag to indicate whether initialization is completed. */
	private static volatile boolean initialization =false;
	
	/**
	 * Log a Throwable with no message.
	 * 
	 * @param x - Throwable
	 * @return error message as String
	 */
	private static final String log(Throwable x) {
		// The message is passed as null, so only the throwable's own message is logged and
		// returned.
		return log(null, x);
	}

	/**
	 * Log a message and a Throwable.
	 * 
	 * @param message - message to log
	 * @param x - Throwable outlining problem
	 * @return message + " - " + x.getMessage() as a String
	 */
	private static final String log(String message, Throwable x) {
		// A Throwable whose message is null produces "null" or "message - null" in the log.
		String exMessage= x.getMessage();
		if (message==null)
			message=exMessage;
		else
			message=message+" - "+exMessage;
		logger.error(message,x);		
		return message;
	}  

	/**
	 * Initializes ReqPro Web Services.
	 * @throws ReqProException
	 * @throws NamingException 
	 */
	private static synchronized void init() throws ReqProException, NamingException{
		// The flag is set only after both libraries load, and init() is synchronized, so
		// concurrent first calls load once and a failed load is attempted again later.
		if(initialization)
			return;
		String RJCB_PATH= Config.getRJCBDLLPath();
		String BRIDGE_PATH= Config.getBridgeDLLPath();
		RJCBUtilities.loadRJCB(RJCB_PATH);
		// Loaded only after the RJCB library, since the bridge library is loaded second in this
		// order.
		System.load(BRIDGE_PATH); // load bridge.dll
		initialization= true;
	}
	
	/**
	* This method loads ReqproProjects only from predefined configuration 
	* files available for logged in user
	* 
	* @param username
	* @param password
	* @return LoadResult with all the Loaded Projects in the reqProjectList. 
	* Otherwise returns appropriate error.
	*/
	public static Result getProjectsList(String username,String password){
		
		
		LoadResult result = new LoadResult(); 			
		ArrayList projList= new ArrayList();
		_Project req_proj=null;	// ReqPro Object
		String proj_name=null;
		try{
			try {
				if(!initialization)
				init();
			} catch (NamingException x) {				
				throw new ReqProException(x);
			}
			
			String[] projs_paths=null;
			
			
			// get paths of the projects from the configuration file 
			try {
				projs_paths = Config.getPaths();
			} catch (ReqProException x) {				
				throw x;
			} catch (Exception e) {
				e.printStackTrace();
				throw new ReqProException(e.getMessage());
			}
			
			Application rpxInstance =new Application();
			
			// A missing or empty path configuration counts as success with a null list, not as an
			// error.
			if(projs_paths==null || projs_paths.length==0){	
				// true if no projects are configured				
				result.setReqproObjectList(null);
				result.setSuccessful(true);				
			}
			else{
				ReqproProject project=null;
				for(int i=0;i<projs_paths.length;i++){
					try{
						// Each configured path is opened with the caller's credentials. A
						// ComException skips only this path and the loop goes on with the next
						// one. Note that a project which opened but then failed in loadProject
						// stays open, because CloseProject is not reached.
						req_proj=rpxInstance.OpenProject(projs_paths[i], 1, username, password,0,0);
						
						proj_name=req_proj.getName();
						logger.debug("::GetProjectList(): The Project - \""+proj_name+"\" is opened");
						// get Project Base Information
						project = ProjectManager.loadProject(req_proj, false,false);						
						projList.add(project);
						
						rpxInstance.CloseProject(req_proj.getGUID(),3);
						logger.debug("::GetProjectList(): The Project - \""+proj_name+"\" is closed");
						
					}catch(ComException e){												
						// may be case that the user does not have the right to
						// access the project
						logger.info
								("::GetProjectList(): The user '"+username+"' does not able to access the project - '"+projs_paths[i]);
						logger.info("::GetProjectList(): "+e.getMessage());
						e.printStackTrace();
					}
				}
				// The result is successful even when every project failed to open or none was
				// readable. Callers get a null list rather than an empty array, so "no projects"
				// and "no access" look the same.
				if(projList.size()==0){	
					// true if no projects are configured for the given user or the
					// user does not have right to access any projects
					result.setReqproObjectList(null);
					result.setSuccessful(true);
				}
				else{
					ReqproProject [] projects = new ReqproProject[projList.size()];
					projList.toArray(projects);
					result.setReqproObjectList(projects);
					result.setSuccessful(true);
				}
			}
			// This is reached only when no ReqProException or IOException was thrown. On those
			// paths the Application instance is neither closed nor released.
			rpxInstance.CloseServer();
			rpxInstance =null;			
		}catch(ReqProException e){ 
			handleException(result, e);
		}catch (IOException e){
			ReqProException error =  new ReqProException(e); 
			handleException(result, error);
		}
		// TODO: Need to finalize the opened connections??
		return result;
	}
	
	/**
	 * Load object with specified load level(ReqproPackageLevel/ReqproProjectLevel/ReqproRequirementLevel).
	 * 
	 * @param project - ReqproProject for load level
	 * @param object - Requested Object for load level
	 * @param username - used to login
	 * @param password - used to login
	 * @param isLoadComplete - obtain full level or single
	 */
	public static Result loadObject(ReqproProject project, ReqproObject object, 
			String username, String password,boolean isLoadComplete) {
		Application rpxServer=null;

		SingleResult result = new SingleResult(); 
		_Project req_proj=null;	// ReqPro Object
		String proj_name=null;
		try {
			try {
				if(!initialization)
					init();
			} catch (NamingException x) {				
				throw new ReqProException(x);
			}

			Application rpxInstance =new Application();
			/*
			 * Get the ReqPro Object for the given Project and the check 
			 * whether the user has the right to access the project
			 */
			req_proj=
				rpxInstance.OpenProject(project.getProjPath(), 1, username, password,0,0);

			proj_name=req_proj.getName();
			logger.debug("::loadObject(): The Project - \""+proj_name+"\" is opened");
			rpxServer=rpxInstance;
			// If the object matches none of the three types, the result is still marked
			// successful, but its object is never set by this method.
			if(object instanceof ReqproProject){
				/*
				 * If user requested for loading the given object project
				 * then its takes all the Information about the project
				 * and returns the project object.
				 */
				logger.debug("::loadObject(): Loading the Project - \""+proj_name+"\"");
				// object is reassigned to the freshly loaded project. The caller's instance is not
				// updated in place; only the result carries the new data.
				object = ProjectManager.loadProject(req_proj, isLoadComplete,false);
				result.setReqproObject(object);				
			}else if(object instanceof ReqproPackage){				
				ReqproPackage packageObj=(ReqproPackage)object;
				// Get the Package Object
				_Package reqPackage=req_proj.GetPackage(packageObj.getKey(),0);
				if(reqPackage==null){
					throw new ReqProException("Package Not Found");
				}
				logger.debug("::loadObject(): Loading the Package - \""+
						reqPackage.getName()+"\"");
				// Get the Package Object information
				packageObj =PackageManager.loadPackage
						(reqPackage,packageObj.getParent(),isLoadComplete,false);
				result.setReqproObject(packageObj);

			}else if(object instanceof ReqproReq){
				ReqproReq requirement = (ReqproReq)object;
				// Get the Requirement Object
				_Requirement reqpro_req=
					req_proj.GetRequirement(new String(requirement.getGUID()), 9,1,0);
				if(reqpro_req==null){
					throw new ReqProException("Requirement not found");
				}
				logger.debug("::loadObject(): Loading the Requirement - \""+
						reqpro_req.getName()+"\"");
				// Get the Requirement information
				requirement = RequirementManager.loadRequirement
				(reqpro_req,requirement.getParent(),isLoadComplete,false);
				result.setReqproObject(requirement);
			}
			result.setSuccessful(true);

			// The project is closed and the instance released only after the result is filled. An
			// exception thrown earlier in the try leaves both to the finally block.
			rpxInstance.CloseProject(req_proj.getGUID(),3);
			logger.debug("::loadObject(): The Project - \""+proj_name+"\" is closed");
			rpxInstance.release();
			rpxServer=null;
			//	TODO: Need to finalize the opened connections??
		} catch (IOException e) {			
			handleException(result, e);
		} catch(ReqProException e){				
			handleException(result, e);
		} finally {
			if(rpxServer!=null)
				closeQuietly(rpxServer, req_proj);
		}
		return result;
	}
	/**
	 * Load the parent of the given Object with specified Depth
	 * 
	 * @param project - dummy ReqproProject for load level
	 * @param object - dummy package for load level
	 * @param username - user name
	 * @param password - password
	 * @param isLoadComplete - obtain full level or basic
	 * @param isRecursive - obtain one only parent or recursive
	 */
	public static Result loadParent(ReqproProject project,ReqproObject object,
			String username, String password,boolean isLoadComplete,boolean isRecursive) {
	
		SingleResult result = new SingleResult(); 
		_Project req_proj=null;	// ReqPro Object
		String proj_name=null;
		ReqproObject parent=null;
		Application rpxServer=null;
		
		try {
			try {
				if(!initialization)
					init();
			} catch (NamingException x) {				
				throw new ReqProException(x);
			}
			
			Application rpxInstance =new Application();
			/*
			 * Get the ReqPro Object for the given Project and the check 
			 * whether the user has the right to access the project
			 */
			req_proj=
				rpxInstance.OpenProject(project.getProjPath(), 1, username, password,0,0);
			
			proj_name=req_proj.getName();
			
			logger.debug("::loadParent(): The Project - \""+proj_name+"\" is opened");
			rpxServer=rpxInstance;
			
			// A ReqproProject argument falls through both branches. In that case parent stays null
			// and the result is successful with a null object.
			if(object instanceof ReqproPackage){
				
				// Get the package ReqPro Object
				_Package req_package=req_proj.GetPackage(((ReqproPackage)object).getKey(), 0);
				if(req_package==null){
					throw new ReqProException("Package not found");
				}
				logger.debug("::loadParent(): Loading the parent of the package - \""+
						req_package.getName());				
				
				// Get the parent of the package
				parent = PackageManager.loadParent(req_package, isLoadComplete,isRecursive);			
			}else if(object instanceof ReqproReq){
			
				// Get the Requirement
				_Requirement requirement=req_proj.GetRequirement
						(new String(((ReqproReq)object).getGUID()), 9, 1, 0);
				if(requirement==null){
					throw new ReqProException("Requirement not Found");
				}
				logger.debug("::loadParent(): Loading the parent of the Requirement - \""+
						requirement.getName()+"\"");
				
				// Get the parent of the requirement
				parent=RequirementManager.loadParent(requirement, isLoadComplete,isRecursive);			
			
			}
			
			result.setReqproObject(parent);
			result.setSuccessful(true);
			
			rpxInstance.CloseProject(req_proj.getGUID(),3);
			logger.debug("::loadObject(): The Project - \""+proj_name+"\" is closed");
			rpxInstance.release();
			rpxServer=null;
		// TODO: Need to finalize the opened connections??
			
		} catch (IOException E) {
			handleException(result, E);		
		} catch(ReqProException e){			
			handleException(result, e);
		} finally {
			if(rpxServer!=null)
				closeQuietly(rpxServer, req_proj);
		}
		return result;
	}
	/**
	 * Load the children of the given Object with specified Depth
	 * 
	 * @param project - dummy ReqproProject for load level
	 * @param parent - dummy object whose children are loaded
	 * @param username - user name
	 * @param password - password
	 * @param isLoadComplete - obtain full level or basic
	 * @param isLoadReccursive - obtain only the direct children or recursive
	 */
	public static Result loadChildren(ReqproProject project, ReqproObject parent,
			String username, String password,boolean isLoadComplete,boolean isLoadReccursive) {
		
		SingleResult result = new SingleResult(); 
		_Project req_proj=null;	// ReqPro Object
		String proj_name=null;
		Application rpxServer=null;
		try {
			try {
				// Unlike the other entry points, this one never calls init(). If loadChildren is
				// the first call made, the native libraries are never loaded by this class before
				// Application is created.
				if(!initialization){
				}
			} catch (Exception x) {				
				throw new ReqProException(x);
			}
			
			Application rpxInstance =new Application();
			/*
			 * Get the ReqPro Object for the given Project and check 
			 * whether the user has the right to access the project
			 */
			req_proj=
				rpxInstance.OpenProject(project.getProjPath(), 1, username, password,0,0);
			
			proj_name=req_proj.getName();
			
			logger.debug("::loadChildren(): The Project - \""+proj_name+"\" is opened");
			rpxServer=rpxInstance;
			
			if(parent instanceof ReqproProject){			
				logger.debug("::loadChildren(): Loading the Children of the Project - \""+
						proj_name+"\"");
				// Get the children of the project
				ProjectManager.loadChildren(req_proj,(ReqproProject)parent,isLoadComplete,isLoadReccursive);
			}
			else if(parent instanceof ReqproPackage){
				
				// Get the package ReqPro Object
				_Package req_package=req_proj.GetPackage(((ReqproPackage)parent).getKey(), 0);
				if(req_package==null){
					throw new ReqProException("Package not found");
				}
				logger.debug("::loadChildren(): Loading the Childern of the Package - \""+
						req_package.getName()+"\"");				
				
				// Get the Children of the package
				 PackageManager.loadChildren
				 (req_package,(ReqproPackage)parent,isLoadComplete,isLoadReccursive);			
			}
			else if(parent instanceof ReqproReq){
			
				// Get the Requirement
				_Requirement requirement=req_proj.GetRequirement
						(new String(((ReqproReq)parent).getGUID()), 9, 1, 0);
				if(requirement==null){
					throw new ReqProException("Requirement not found");
				}
				logger.debug("::loadChildren(): Loading the children of the Requirement - \""+
						requirement.getName()+"\"");
				
				// Get the children of the requirement
				RequirementManager.loadChildren
				(requirement,(ReqproReq)parent,isLoadComplete,isLoadReccursive);					
			}
			
			// The caller's parent object is returned as the result. The manager calls are expected
			// to fill its children in place.
			result.setReqproObject(parent);;
			result.setSuccessful(true);
			
			// The project is closed by the GUID of the caller's ReqproProject, not by
			// req_proj.getGUID() as in the other entry points. Both must refer to the same opened
			// project for the close to match.
			rpxInstance.CloseProject(project.getGUID(),3);
			logger.debug("::loadChildren(): The Project - \""+proj_name+"\" is closed");
			rpxInstance.release();
			rpxServer=null;
			//	TODO: Need to finalize the opened connections??
			
		} catch (IOException E) {
			handleException(result, E);
		} catch(ReqProException e){			
			handleException(result, e);
		} finally {
			if(rpxServer!=null)
				closeQuietly(rpxServer, req_proj);
		}
		return result;
	}
	/**
	 * Loads the Next Sibbling objects of the given object depending upon the loadAllNextSiblings flag
	 * 
	 * @param project - Reqpro project
	 * @param object - dummy package for finding next sibbling
	 * @param username - user name
	 * @param password - password	 
	 * @param isLoadComplete - obtain full level or basic
	 * @param loadAllNextSiblings - whether to load all the next sibblings or only 
	 * 								the next sibbling
	 */	
	public static Result loadNextSibling(ReqproProject project,ReqproObject object,
			String username, String password,boolean isLoadComplete,boolean loadAllNextSiblings) {


		return loadSiblings(project,object,username,password,isLoadComplete,
				true,loadAllNextSiblings);
	}

	/**
	 * Loads the Previous Siblings objects of the given object depending upon the loadAllPreviousSiblings flag
	 * 
	 * @param project - Reqpro project
	 * @param object - dummy package for finding previous sibbling
	 * @param username - user name
	 * @param password - password	 
	 * @param isLoadComplete - obtain full or basic level sibbling data
	 * @param loadAllPreviousSiblings - whether to load all the previous sibblings or only 
	 * 								the previous sibbling
	 */
	public static Result loadPreviousSibling(ReqproProject project, ReqproObject object,
			String username, String password,boolean isLoadComplete,boolean loadAllPreviousSiblings) {


		return loadSiblings(project,object,username,password,isLoadComplete,
				false,loadAllPreviousSiblings);
	}

	/**
	 * Loads the Previous / Next siblings objects of the given object depending upon the 
	 * 	isSiblingNext flag and the loadAllSiblings flag.
	 * 
	 * @param project - Reqpro project
	 * @param object - dummy package for finding sibblings
	 * @param username - user name
	 * @param password - password	 
	 * @param isLoadComplete - obtain full or basic level sibbling data
	 * @param isSiblingNext - Whether the method should fetch the next sibblings or
	 * 							previous sibblings
	 * @param loadAllSiblings - whether to load all the sibblings or only the 
	 * 							previous / next sibbling
	 */

	private static Result loadSiblings(ReqproProject project, ReqproObject object,
			String username, String password,boolean isLoadComplete,
			boolean isSiblingNext,boolean loadAllSiblings) {
			
		LoadResult result = new LoadResult(); 
		_Project req_proj=null;	// ReqPro Object
		String proj_name=null;
		ReqproObject[] sibblings=null;
		Application rpxServer=null;
		
		try {
			
			try {
				if(!initialization)
					init();
			} catch (NamingException x) {				
				throw new ReqProException(x);
			}
			
			Application rpxInstance =new Application();
			/*
			 * Get the ReqPro Object for the given Project and the check 
			 * whether the user has the right to access the project
			 */
			req_proj=
				rpxInstance.OpenProject(project.getProjPath(), 1, username, password,0,0);
			
			proj_name=req_proj.getName();
			logger.debug("::loadSibling(): The Project - \""+proj_name+"\" is opened");
			rpxServer=rpxInstance;
			
			// Projects have no siblings, so a project argument is rejected before any lookup.
			if(object instanceof ReqproProject){
				throw new ReqProException("Wrong Argument: Project");
			}else if(object instanceof ReqproPackage){				
				
				// Get the package ReqPro Object
				_Package req_package=req_proj.GetPackage(((ReqproPackage)object).getKey(), 0);
				if(req_package==null){
					throw new ReqProException("Package not found");
				}
				logger.debug("::loadSibling(): Loading the siblings of the package - \""+
						req_package.getName());				
				sibblings=PackageManager.loadSiblings
				(req_package, isLoadComplete,isSiblingNext,loadAllSiblings);			

			}else if(object instanceof ReqproReq){
			
				// Get the Requirement
				_Requirement requirement=req_proj.GetRequirement
				(new String(((ReqproReq)object).getGUID()), 9, 1, 0);
				if(requirement==null){
					throw new ReqProException("Requirement not Found");
				}
				logger.debug("::loadSibling(): Loading the siblings of the Requirement - \""+
						requirement.getName()+"\"");				

				sibblings=RequirementManager.loadSiblings
				(requirement,isLoadComplete,isSiblingNext,loadAllSiblings);			

			}
			
			// sibblings stays null when the object is neither a package nor a requirement, and the
			// result is still successful.
			result.setReqproObjectList(sibblings);
			result.setSuccessful(true);
		
			rpxInstance.CloseProject(req_proj.getGUID(),3);			
			logger.debug("::loadSibbling(): The Project - \""+proj_name+"\" is closed");
			rpxInstance.release();
			rpxServer=null;
		
		} catch (IOException E) {
			handleException(result, E);
		} catch(ReqProException e){			
			handleException(result, e);
		} finally {
			if(rpxServer!=null)
				closeQuietly(rpxServer, req_proj);
		}
		return result;
	}
	/**
	 * This method checks the element id present or not in the reqpro.
	 * 
	 * @param project
	 * @param object
	 * @param username
	 * @param password
	 * @return - Boolean
	 * @throws ReqProException
	 */
	public static Boolean isElementFound(ReqproProject project, ReqproObject object,
			String username, String password) throws ReqProException {
		Boolean retVal =null;
		Application rpxServer=null;
		_Project req_proj=null;
		
		try {
			
			try {
				if(!initialization)
					init();
			} catch (NamingException x) {				
				throw new ReqProException(x);
			}
			
			Application rpxInstance =new Application();
			/*
			 * Get the ReqPro Object for the given Project and the check 
			 * whether the user has the right to access the project
			 */
			req_proj=
				rpxInstance.OpenProject(project.getProjPath(), 1, username, password,0,0);
			
			String proj_name=req_proj.getName();
			logger.debug("::isElementFound(): The Project - \""+proj_name+"\" is opened");
			rpxServer=rpxInstance;
			
			// Unlike the load methods, a missing package or requirement here is an ordinary false
			// result, not an exception. A project argument is rejected, and any other type returns
			// null.
			if(object instanceof ReqproProject){
				throw new ReqProException("Wrong Argument: Project"); 
			}else if(object instanceof ReqproPackage){
				ReqproPackage packageObj=(ReqproPackage)object;
				// Get the Package Object
				_Package reqPackage=req_proj.GetPackage(packageObj.getKey(),0);
				if(reqPackage==null){
					logger.debug("::isElementFound(): Package not found");					
					retVal=new Boolean(false);
				}else{
					logger.debug("::isElementFound(): Package found");
					retVal=new Boolean(true);
				}				

			}else if(object instanceof ReqproReq){
				ReqproReq requirement = (ReqproReq)object;
				// Get the Requirement Object
				_Requirement reqpro_req=
					req_proj.GetRequirement(new String(requirement.getGUID()), 9,1,0);
				if(reqpro_req==null){
					logger.debug("::isElementFound(): Requirement not found");
					retVal=new Boolean(false);
				}
				else{
					logger.debug("::isElementFound(): Requirement found");
					retVal=new Boolean(true);
				}				
				
			}
			
			rpxInstance.CloseProject(req_proj.getGUID(),3);			
			logger.debug("::isElementFound(): The Project - \""+proj_name+"\" is closed");
			rpxInstance.release();			
			rpxServer=null;
			
		}catch(ReqProException e){
			log(e);
			throw e;
		}catch(IOException  x){
			log(x);
			x.printStackTrace();
			throw new ReqProException(x);
		} finally {
			if(rpxServer!=null)
				closeQuietly(rpxServer, req_proj);
		}
		return retVal;
	}
	
	/**
	 * Returns the total number of requirement inside the given 
	 * ReqPro Object (project/package/requirement).
	 * 
	 * @param project - Reqpro project
	 * @param object - dummy project/package/requirement
	 * @param username - user name
	 * @param password - password
	 * @return - Integer
	 * @throws ReqProException
	 */
	
	public static Integer getRequirementsCount
			(ReqproProject project, ReqproObject object,
					String username, String password) throws ReqProException {

		Integer count=null;
		String proj_name=null;	
		Application rpxServer=null;
		_Project req_proj=null;
		try {	
			try {
				if(!initialization)
					init();
			} catch (NamingException x) {				
				throw new ReqProException(x);
			}
			
			Application rpxInstance =new Application();
			req_proj=
					rpxInstance.OpenProject
					(project.getProjPath(), 1, username, password,0,0);
			rpxServer=rpxInstance;
			
			// proj_name is never assigned in this method, so this log line and the later ones
			// print "null" for the project name.
			logger.debug("::getRequirementsCount(): The Project - \""+proj_name+"\" is opened");
			// count stays null for an object of any other type. Counts of sub-elements come from
			// the managers' getReccReqCount.
			if(object instanceof ReqproProject){	
				logger.debug("::getRequirementsCount(): Counting the requirement in the Project- \""
						+proj_name+"\"");
				count=new Integer(ProjectManager.getReccReqCount(req_proj));
			}else if(object instanceof ReqproPackage){					
				
				// Get the Package Object
				_Package req_package=req_proj.GetPackage(((ReqproPackage)object).getKey(), 0);
				if(req_package==null){
					throw new ReqProException("Package not Found");
				}
				logger.debug("::getRequirementsCount(): Counting the requirements in the" +
						" Package -\""+
						req_package.getName()+"\"");			
				count=new Integer(PackageManager.getReccReqCount(req_package));
			}else if(object instanceof ReqproReq){
				
				// Get the ReqPro Requirement
				_Requirement requirement=req_proj.GetRequirement
				(new String(((ReqproReq)object).getGUID()), 9, 1, 0);
				if(requirement==null){
					throw new ReqProException("Requirement not Found");
				}
				logger.debug("::getRequirementsCount(): Counting the sub requirements in the" +
						" Requirement- \""+
						requirement.getName()+"\"");
				
				count=new Integer(RequirementManager.getReccReqCount(requirement));
			}		
			
			rpxInstance.CloseProject(project.getGUID(),3);
			logger.debug("::getRequirementsCount(): The Project - \""+proj_name+"\" is closed");
			rpxInstance.release();			
			rpxServer=null;
			//TODO: Need to finalize the opened connections??
			
		} catch(ReqProException e){
			log(e);
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			log(e);
			e.printStackTrace();
			throw new ReqProException(e);
		} finally {
			if(rpxServer!=null)
				closeQuietly(rpxServer, req_proj);
		}
		return count;
	}
	
	/**
	 * Closes the given project, if any, and releases the server instance, logging any failure.
	 */
	private static void closeQuietly(Application rpxInstance, _Project req_proj) {
		try {
			if(req_proj!=null)
				rpxInstance.CloseProject(req_proj.getGUID(),3);
		} catch (Exception x) {
			log(x);
		}
		try {
			rpxInstance.release();
		} catch (Exception x) {
			log(x);
		}
	}

	/**
	 * Turns any failure into an unsuccessful LoadResult. The object list is cleared, and both the
	 * message and a wrapping ReqProException are recorded.
	 */
	private static void handleException(LoadResult r, Exception e) {
		 log(e);		 		  
		 e.printStackTrace();
		  r.setErrorMessage(e.getMessage());
		  r.setReqproObjectList(null);		  
		  r.setSuccessful(false);
		  ReqProException error =  new ReqProException(e);
		  r.setError(error);
	 }

	    /**
	     * This is the SingleResult counterpart of the method above. It clears the single object
	     * instead of the list.
	     */
	    private static void handleException(SingleResult r, Exception e) {
	  log(e);
	  e.printStackTrace();
	  r.setErrorMessage(e.getMessage());
	  r.setReqproObject(null);
	  r.setSuccessful(false);
	  ReqProException error =  new ReqProException(e);
	  r.setError(error);
	 }
}

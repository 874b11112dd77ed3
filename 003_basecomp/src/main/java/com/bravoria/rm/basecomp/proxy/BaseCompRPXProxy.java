/*
 * Wraps the BaseCompRPX and BaseCompApplication objects behind the BaseCompProxy interface.
 * Failures are logged and turned into null, false or do-nothing results, except in openProject and
 * createBaseline, which log and rethrow. The constructor creates both backing objects and all
 * later calls go through them. If construction failed, the field stays null and most calls then
 * fail inside their own try and are only logged. The proxy caches the last project wrapper it
 * opened or fetched, plus the catalog list, and release lets go of all of them. main is a test
 * driver: it prints application state, opens a project and creates baselines of one element kind
 * chosen by a test number.
 */
package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.BaseCompApplication;
import com.bravoria.rm.basecomp.rpx.BaseCompRPX;
import com.bravoria.rm.basecomp.rpx.Catalog;
import com.bravoria.rm.basecomp.rpx.CatalogItem;
import com.bravoria.rm.basecomp.rpx.DataDescriptor;
import com.bravoria.rm.basecomp.rpx.Project;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseCompRPXProxy implements BaseCompProxy {

  //get a static logger for use in this class
  private static Logger logger = Logger.getLogger(BaseCompRPXProxy.class.getName());

  /**
   * Backing object for project, catalog, help, security and last-directory calls; stays null if
   * its constructor threw.
   */
  private BaseCompRPX baseCompRPX = null;
  /**
   * Backing object used only for the two baseline operations; stays null if its constructor threw.
   */
  private BaseCompApplication baseCompApp = null;
  /**
   * Cached project wrapper, replaced by each successful openProject or getProjectFromRPX call;
   * getProject returns it while its file path is non-empty.
   */
  private RPXProxyProject proxyProject = null;
  /**
   * Holds RPXProxyCatalogItem objects; catalog() fills it on its first successful call and then
   * returns the same list without rebuilding it.
   */
  private ArrayList catalog = null;
  //Constructor
  public BaseCompRPXProxy() {
     //create a BaseCompRPX object
     try {
       // Each backing object is created in its own try, so a failure creating one does not stop
       // the other from being created.
       baseCompRPX = new BaseCompRPX();
     }
     catch (Exception e) {
         if (logger.isLoggable(Level.SEVERE))
           logger.log(Level.SEVERE,"BaseCompRPXProxy: Unable to get BaseCompRPX object: " + e);
     }
     try {
       baseCompApp = new BaseCompApplication();
     }
     catch (Exception e) {
          if (logger.isLoggable(Level.SEVERE))
            logger.log(Level.SEVERE,"BaseCompRPXProxy: Unable to get BaseCompApplication object: " + e);
     }
  }

   //the release method
  //release the base comp rpx
   public void release() {
     // Releases each held object in turn; a failure releasing one backing object is printed and
     // the method goes on to the next.
     if (baseCompRPX != null) {
       try {
             baseCompRPX.release();
       }
       catch(Exception e) {
              baseCompRPX = null;
              System.out.println ("Exception occurred while releasing the baseCompRPX" + e);
       }
       // The field is cleared whether or not release threw, so a second call to this method skips
       // it.
       baseCompRPX = null;
    }
    if (baseCompApp != null) {
       try {
             baseCompApp.release();
       }
       catch(Exception e) {
              baseCompApp = null;
              System.out.println ("Exception occurred while releasing the baseCompApp" + e);
       }
       baseCompApp = null;
    }
    if (proxyProject != null) {
      proxyProject.release();
      proxyProject = null;
    }
    // Each cached catalog item only drops its reference to the underlying CatalogItem; the list
    // itself stays in the field.
    if (catalog != null) {
       RPXProxyCatalogItem catalogItem;
       int count = catalog.size();
       for (int i = 0; i < count; i++) {
         catalogItem = (RPXProxyCatalogItem )catalog.get(i);
         try {
           catalogItem.release();
         }
         catch(Exception e1) {
          catalogItem = null;
          System.out.println ("Exception occurred while releasing the catalogItem" + e1);
         }
       }
    }
 }

   //the pop up help dialog methods
   //open the help topics
   public void openHelp(long helpFile, int topic) {
     try {
       // The long help file value is narrowed to int before the backing call, so only its low 32
       // bits are passed on.
       baseCompRPX.openHelp((int) helpFile, topic);
     }
     catch (Exception e) {
       if (logger.isLoggable(Level.SEVERE))
         logger.log(Level.SEVERE,"openHelp: Unable to open the Help topic: " + e);
     }
   }
   //the methods for project class
   //open the project
   public ProxyProject openProject(String path, String userName,
                                 String iPassword)
                            throws Exception {
     Project project;
     try {
       // The raw object from the backing call is wrapped in a Project and then in an
       // RPXProxyProject, which also becomes the cached project that getProject returns.
       project = new Project(baseCompRPX.openProject(path, userName, iPassword));
       if (logger.isLoggable(Level.INFO))
         logger.info("openProject: Project is opened: " + project.getRQSFilePath());

       proxyProject = new RPXProxyProject(project);
       return proxyProject;
     }
     catch (Exception e) {
           if (logger.isLoggable(Level.SEVERE))
             logger.log(Level.SEVERE,"openProject: Unable to open the project: " + e);
           // The exception is rethrown after logging so that callers such as main stop before
           // trying to create baselines.
           throw (e);
     }
   }
   public boolean isProjectSecure(String projectPath) {
     try {
         if (logger.isLoggable(Level.INFO))
           logger.info("isProjectSecure: Project " + projectPath + " is secure= " + baseCompRPX.isProjectSecure(projectPath));
         return baseCompRPX.isProjectSecure(projectPath);
    }
     catch (Exception e) {
           if (logger.isLoggable(Level.SEVERE))
             logger.log(Level.SEVERE,"isProjectSecure: Unable to get the security level of the project: " + e);
           // Any failure, including a null backing object, is reported as not secure.
           return false;
     }
  }
   //get the last directory
   public String lastDirectory() {
    try {
           return baseCompRPX.lastDirectory();
     }
    catch (Exception e) {
           if (logger.isLoggable(Level.SEVERE))
             logger.log(Level.SEVERE,"lastDirectory: Unable to get the last directory: " + e);
           // A null result means the lookup failed; main passes this value straight into the
           // descriptor's location.
           return null;
     }
   }
    //Get the project object from this object
   public ProxyProject getProject() {
     // With nothing cached, the current project is fetched from the backing object and cached; it
     // may belong to another client. With a cached project, its file path decides the result: null
     // returns null, empty means the cache is stale and a fresh project is fetched, and any other
     // value returns the cache.
     if (proxyProject == null)
        return getProjectFromRPX();
     else { //check to see if the project still exists
         try {
            String filePath = proxyProject.filePathName();
            if (filePath == null) {
              if (logger.isLoggable(Level.INFO))
                logger.info("getProject: Unable to get the project, RequisitePro might have been closed.");
              return null;
            }
            // For example, a path of "" triggers a refetch, while a non-empty path returns the
            // cached wrapper unchanged.
            if (filePath.length() == 0) //the project object can be stale
                                       //get the possible new project object
                return getProjectFromRPX();
            else {
                if (logger.isLoggable(Level.INFO))
                      logger.info("getProject: The Project is : " + filePath);
                return proxyProject;
            }
         }
         catch (Exception e) {
                  if (logger.isLoggable(Level.INFO))
                        logger.info("getProject: Unable to get the project: " + e);
                  // An exception while reading the cached path gives null and leaves the cache as
                  // it is.
                  return null;
         }
       }
  }
   //get the catalog
   public ArrayList catalog() {
    // The list is built only while the field is null; once it is set, later calls return it
    // without asking the backing object again.
    if (catalog == null) {
       try {
            Catalog catalogObj = new Catalog(baseCompRPX.catalog());
            if (logger.isLoggable(Level.INFO))
              logger.info("catalog: Catalog count is: " + catalogObj.getCount());

            CatalogItem catalogItem;
            RPXProxyCatalogItem proxyCatalogItem;
            int count = catalogObj.getCount();
            catalog = new ArrayList(count);
            // The backing catalog is indexed from 1 to count inclusive, but the list is indexed
            // from 0. With count 3, getAt(1), getAt(2) and getAt(3) fill list positions 0, 1 and
            // 2.
            for (int i = 1; i <= count; i++) {
                 catalogItem =  new CatalogItem(catalogObj.getAt(i));
                 proxyCatalogItem = new RPXProxyCatalogItem(catalogItem);
                 if (logger.isLoggable(Level.INFO))
                   logger.info("catalog: Adding catalog item: " + proxyCatalogItem.getName());
                 catalog.add(proxyCatalogItem);
            }
       }
       catch (Exception e) {
           if (logger.isLoggable(Level.SEVERE))
             logger.log(Level.SEVERE,"catalog: Unable to get the Catalog: " + e);
           return null;
       }

    }
    return catalog;
   }
   //create a project from a baseline
   public void createProjectFromBaseline() {
      try {
           // Failures here are only logged, so the caller gets no sign of whether a project was
           // created.
           baseCompApp.createProjectFromBaseLine();
      }
      catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE))
              logger.log(Level.SEVERE,"createProjectFromBaseline: Unable to create project from baseline: " + e);
      }

   }

   //create a baseline
   public void createBaseline(ProxyDataDescriptor proxyDD)
                   throws Exception {
     //Cast the data descriptor
     //must be the same type of descriptor - that is RPXProxyDataDescriptor
    try {
      // The descriptor must be an RPXProxyDataDescriptor. Any other implementation throws
      // ClassCastException here, which is logged and rethrown like a backing failure.
      DataDescriptor dd = ((RPXProxyDataDescriptor)proxyDD).getDataDescriptor();
      baseCompApp.createBaseLine(dd);
    }
    catch (Exception e) {
      if (logger.isLoggable(Level.SEVERE))
        logger.log(Level.SEVERE,"createBaseLine: Unable to create the baseline: " + e);
      throw(e);
    }
  }
 ///private helper methods
  //Description: Gets the project object from this object and caches it in the
  //             proxy
  //             Note the project object can be stale
  //Input: none
  //Output: rqs project object
  //
  private ProxyProject getProjectFromRPX() {
    // Replaces the cached project with a wrapper of whatever the backing object reports as
    // current. On failure it returns null and leaves the previous cache in place.
    Project project;
    try {
      project = new Project(baseCompRPX.getProject());
      if (logger.isLoggable(Level.INFO))
        logger.info("getProject: The Project is : " + project.getRQSFilePath());
      proxyProject = new RPXProxyProject(project);
      return proxyProject;
    }
    catch (Exception e) {
      if (logger.isLoggable(Level.INFO))
        logger.info("getProject: Unable to get the project: " + e);
      return null;
    }
  }

  //Test code

  static public void main(String[] args) {
    //log level is set in the base comp properties file
    //set this to the logging properties file for testing
    System.setProperty("java.util.logging.config.file=", "basecomplog.properties");
    if (logger.isLoggable(Level.INFO))
     logger.info("Main: Entering");

    // Argument 0 is the project path, with a sample path as the default. Argument 1 is the test
    // number that chooses the kind of baseline, and defaults to "1".
    String iProjectPath;
    String testNumber;
    if (args.length == 0 )
        iProjectPath = "C:\\Program Files\\Rational\\RequisitePro\\samples\\Learning_Project-Traditional\\LEARNING - TRADITIONAL.rqs";
    else
        iProjectPath = args[0];
    if (args.length > 1)
        testNumber = args[1];
    else
        testNumber = "1";

    BaseCompRPXProxy bc = new BaseCompRPXProxy();
    if (logger.isLoggable(Level.INFO))
      logger.info("Main: Project is secure: " + bc.isProjectSecure(iProjectPath));
    if (logger.isLoggable(Level.INFO))
       logger.info("Main: ReqPro last directory is: " + bc.lastDirectory());

    // Logs every catalog entry before the current project is checked.
    ArrayList catalog = bc.catalog();
    RPXProxyCatalogItem proxyCatalog;
    int count = catalog.size();
    for (int i=0; i < count; i++) {
          proxyCatalog = (RPXProxyCatalogItem )catalog.get(i);
          if (logger.isLoggable(Level.INFO)) {
            logger.info("Main: Catalog Item Name: " + proxyCatalog.getName() +
                  " Catalog Item Key: " + proxyCatalog.getKey() + " Catalog Item Project Key: " + proxyCatalog.getProjectKey());
            logger.info("Main: Catalog Item File Dir: " + proxyCatalog.getFileDirectory() +
                         " Main: Catalog Item File Name: " + proxyCatalog.getFilename() +
                         " Main: Catalog Item Full Path: " + proxyCatalog.getFullPath());
          }
    }
      // Reports whichever project the application currently has, before this driver opens its own.
      ProxyProject pp = bc.getProject();
      if (pp==null) {
            if (logger.isLoggable(Level.INFO))
              logger.info("Main: A ReqPro project is not opened.");
      }
      else {
              if (logger.isLoggable(Level.INFO)) {
                logger.info("Main: ReqPro project path is: " + pp.filePath());
                logger.info("Main: ReqPro project file name is: " + pp.filePathName());
              }
     }

    // Opening, listing and all baseline creation share one try, so the first exception ends the
    // run and only the release below still happens.
    try {
      //open the project
      pp = bc.openProject(iProjectPath, "admin", "");
      //used in various cases
      ArrayList externalProjects = pp.externalProjects();
      //print out the list of external projects
      int eProjectsCount = externalProjects.size();
      ProxyExternalProject extProject;
      for (int i = 0; i < eProjectsCount; i++) {
        extProject = (ProxyExternalProject)externalProjects.get(i);
         if (logger.isLoggable(Level.INFO)) {
            logger.info("Main: Ext Project Name: " + extProject.name() +
                 " Ext Project Key: " + extProject.key() + " Ext Project Guid: " + extProject.guid());
            logger.info("Main: Ext Project Path: " + extProject.path() + " Ext Project FilePath: " + extProject.filePath());
         }
       }
      //create a data descriptor
      ProxyDataDescriptor dd = new RPXProxyDataDescriptor();
      // One descriptor serves every baseline in a run. The loops change only elementGUID, so
      // label, description and element type are the same for each element.
      dd.project(pp);
      dd.userName("admin");
      dd.userPassword("");
      //get the last directory
      dd.location(bc.lastDirectory());
      if (logger.isLoggable(Level.INFO))
          logger.info("Main: The baseline location is: " + dd.location());
      dd.traceability(true);
      dd.discussion(true);
      dd.history(true);
      // A non-numeric second argument throws NumberFormatException, which the handler below
      // catches. Numbers other than 1 to 4 match no case and create no baseline.
      int type = Integer.parseInt(testNumber);
      switch (type) {
            case 1: {//create an default baseline
                            // The label ends with the day of the year, for example
                            // ProjectBaseline45 on the 45th day, so two runs on the same day use
                            // the same label.
                            dd.label("ProjectBaseline" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            if (logger.isLoggable(Level.INFO))
                               logger.info("Main: The Project baseline label is: " + dd.label());
                            dd.elementType(EnumProxyElementType.project);
                            dd.description("This is a test project baseline");
                            if (logger.isLoggable(Level.INFO))
                               logger.info("Main: Create Baseline for the project: " + pp.filePathName());
                            bc.createBaseline(dd);
                            break;
              }
            case 2: {     //get a package object and create baselines for the root package and its decendents
                           dd.label("PackageBaseline" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                           if (logger.isLoggable(Level.INFO))
                              logger.info("Main: The Package baseline label is: " + dd.label());
                           dd.elementType(EnumProxyElementType.packages);
                           dd.description("This is a test package baseline");
                           // rootPackage is reached through RPXProxyProject, so the opened project
                           // is cast down to it; openProject always returns that type.
                           ProxyPackage rootPack = ((RPXProxyProject)pp).rootPackage();
                           dd.elementGUID(rootPack.guid());
                           if (logger.isLoggable(Level.INFO))
                               logger.info("Main: Create Baseline for root package: " + rootPack.name());
                           // The root package is baselined first, then each package returned by
                           // childPackages, all with the same label.
                           bc.createBaseline(dd);
                           //check to see if there are any child packages
                           if (rootPack.hasChildPackages()) {
                              ArrayList packages = rootPack.childPackages();
                              int pCount = packages.size();
                              ProxyPackage packageObj;
                              //for each package create a baseline
                              for (int i = 0; i < pCount; i++) {
                                     packageObj = (ProxyPackage)packages.get(i);
                                     if (logger.isLoggable(Level.INFO))
                                        logger.info("Main: Package Name: " + packageObj.name() + " Package Key: " + packageObj.key() + " Package Guid: " + packageObj.guid());
                                     dd.elementGUID(packageObj.guid());
                                     if (logger.isLoggable(Level.INFO))
                                        logger.info("Main: Create Baseline for package: " + packageObj.name());
                                     bc.createBaseline(dd);
                              }
                            }
              break;
           }
     case 3: {   //create baselines on the documents in the project
                    dd.label("DocBaseline" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    if (logger.isLoggable(Level.INFO))
                       logger.info("Main: The Doc baseline label is: " + dd.label());
                    dd.elementType(EnumProxyElementType.document);
                    dd.description("This is a test doc baseline");
                    //Get the list of documents
                    ProxyDocument proxyDoc;
                    // One baseline is created per document, each selected by the document's guid.
                    ArrayList documents = pp.documents();
                    int docCount = documents.size();
                    for (int i = 0; i <  docCount; i++) {
                      proxyDoc = (ProxyDocument)documents.get(i);
                      if (logger.isLoggable(Level.INFO))
                        logger.info("Main: Doc Name: " + proxyDoc.name() + " Doc Key: " + proxyDoc.key() + " Doc Guid: " + proxyDoc.guid());
                      dd.elementGUID(proxyDoc.guid());
                      if (logger.isLoggable(Level.INFO))
                         logger.info("Main: Create Baseline for doc: " + proxyDoc.name());
                      bc.createBaseline(dd);
                    }
              break;
           }
   case 4: {  //baseline on all views in the project
                   dd.label("ViewBaseline" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                   if (logger.isLoggable(Level.INFO))
                      logger.info("Main: The View baseline label is: " + dd.label());
                   dd.elementType(EnumProxyElementType.view);
                   dd.description("This is a test view baseline");
                   //Get the list of views
                   ProxyView proxyView;
                   // One baseline is created per view, each selected by the view's guid.
                   ArrayList views = pp.views();
                   int viewCount = views.size();
                   dd.elementType(EnumProxyElementType.view);
                   for (int i = 0; i <  viewCount; i++) {
                     proxyView = (ProxyView)views.get(i);
                     if (logger.isLoggable(Level.INFO))
                       logger.info("Main: View Name: " + proxyView.name() + " View Key: " + proxyView.key() + " View Guid: " + proxyView.guid());
                     dd.elementGUID(proxyView.guid());
                     if (logger.isLoggable(Level.INFO))
                        logger.info("Main: Create Baseline for view: " + proxyView.name());
                     bc.createBaseline(dd);
                   }
             break;
          }
     }
    }
    catch (Exception e) {
      if (logger.isLoggable(Level.SEVERE))
        logger.log(Level.SEVERE,"Unable to open project: " + e);
    }
    //release the bc object
    bc.release();
    if (logger.isLoggable(Level.INFO))
       logger.info("Main: Exiting");
   }

}

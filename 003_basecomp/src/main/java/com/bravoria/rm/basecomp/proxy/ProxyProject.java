package com.bravoria.rm.basecomp.proxy;

import java.util.ArrayList;

/**
 * Project handle. An empty filePathName is read as a stale object and a null one as a closed
 * application.
 */
public interface ProxyProject {
  //close the project
  public void closeProject();
  public int key();
  public String guid();
  public String filePathName();
  public String filePath();
  //--------------------------------------------------------------
  //Description: Gets the various properties and sub objects
  //            for the project object
  //--------------------------------------------------------------
   //get the list of documents, views and external projects
  public ArrayList documents();
  public ArrayList views();
  /**
   * Each list holds that kind's proxy type: ProxyDocument, ProxyView or ProxyExternalProject.
   */
  public ArrayList externalProjects();

}

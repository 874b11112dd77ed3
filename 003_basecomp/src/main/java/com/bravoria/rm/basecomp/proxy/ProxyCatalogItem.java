package com.bravoria.rm.basecomp.proxy;

/**
 * Read-only view of one entry in the catalog list.
 */
public interface ProxyCatalogItem {

  //the various get methods
  public String getName();
  public String getFileDirectory();
  public String getFilename();
  public String getFullPath();
  public String getProjectKey();
  /**
   * RPXProxyCatalogItem returns -1 here when the value cannot be read.
   */
  public int getKey();
  //--------------------------------------------------------------
  //Description methods takes no input
  //Output - the various string properties of the catalog item
  //--------------------------------------------------------------

}

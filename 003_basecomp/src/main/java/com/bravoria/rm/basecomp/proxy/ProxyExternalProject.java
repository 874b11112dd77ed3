package com.bravoria.rm.basecomp.proxy;

/**
 * Read-only handle for an external project listed by ProxyProject.externalProjects.
 */
public interface ProxyExternalProject {
    public String name();
    public String guid();
    public int key();
    public String filePath();
    public String path();
  //--------------------------------------------------------------
  //Description :The interface for an external project object
  //  with get methods - the access for all
  //  primitive properties for the external project
  //--------------------------------------------------------------
}

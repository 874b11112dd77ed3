package com.bravoria.rm.basecomp.proxy;

import java.util.ArrayList;

/**
 * Read-only package handle. Check hasChildPackages before using childPackages, which returns
 * ProxyPackage objects.
 */
public interface ProxyPackage {

  public String name();
  public String guid();
  public int key();
   //--------------------------------------------------------------
  //Description: Interface for a package object
  //the primitive get methods for the rpx package
  //the methods to check whether the package has any child packages
  //  and to get them
  //--------------------------------------------------------------

  public boolean hasChildPackages();
  public ArrayList childPackages();
  //get the set of child packages

}

package com.bravoria.rm.basecomp.proxy;

/**
 * Read-only view handle; its guid is what a baseline request passes as elementGUID.
 */
public interface ProxyView {
  public String name();
  public String guid();
  public int key();

  //--------------------------------------------------------------
  //Description: Interface proxy for the view Object
  //the various get methods +
  //  The String name of the view
  //  The String guid key of the view
  //  The int key of the view
  //--------------------------------------------------------------
}

package com.bravoria.rm.basecomp.proxy;

/**
 * Read-only document handle; its guid is what a baseline request passes as elementGUID.
 */
public interface ProxyDocument {
  public String name();
  public String guid();
  public int key();

  //--------------------------------------------------------------
  //Description: Interface for a document object
  //the various get methods +
  //  The String name of the doc
  //  The String guid key of the doc
  //  The int key of the doc
  //--------------------------------------------------------------

}

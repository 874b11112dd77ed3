/*
 * Declares a document collection with lookup by index and by unique ID, a count, and an
 * enumeration. _DocumentsProxy implements it and returns null where the native side gives no
 * object.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Represents an interface to Rational RequisitePro Documents objects
 */
public interface _Documents {
  public final static String IID = "1116ACEC-ED49-4EE8-978D-6AFA63641580";
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

  public _Document getAt(int index) throws IOException;

  public _Document getWithUniqueID(String uniqueID) throws IOException;

  /**
   * Object property
   */
  public int getCount() throws IOException;

  public Enumeration newEnum() throws IOException;

}

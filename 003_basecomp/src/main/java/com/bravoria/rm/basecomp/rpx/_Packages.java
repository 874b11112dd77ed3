/*
 * Declares a package collection with lookup by index and by unique ID, a count, and an
 * enumeration. _PackagesProxy implements it and yields null for handle 0.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Represents an interface to Rational RequisitePro Packages objects
 */
public interface _Packages {
  public final static String IID = "461F4ADF-BF6F-45C3-9D6B-6A9A1BD1E79D";
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

  public _Package getAt(int index) throws IOException;

  public _Package getWithUniqueID(String uniqueID) throws IOException;

  /**
   * Object property
   */
  public int getCount() throws IOException;

  public Enumeration newEnum() throws IOException;

}

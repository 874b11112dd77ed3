/*
 * Declares a collection of external projects with lookup by index and by unique ID, a count, and
 * an enumeration. _ExternalProjectsProxy implements it and returns null when the native side gives
 * handle 0.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Represents an interface to Rational RequisitePro external project
 * objects.
 */
public interface _ExternalProjects {
  public final static String IID = "7159622F-DCB5-4E9D-9475-59B7CE7852A1";
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

  public _ExternalProject getAt(int index) throws IOException;

  public _ExternalProject getWithUniqueID(String uniqueID) throws IOException;

  /**
   * Object property
   */
  public int getCount() throws IOException;

  public Enumeration newEnum() throws IOException;

}

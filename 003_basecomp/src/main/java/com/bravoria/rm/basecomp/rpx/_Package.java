package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Represents an interface to Rational RequisitePro Package objects.
 */
public interface _Package {
  /**
   * Must match the id passed in the _PackageProxy constructor.
   */
  public final static String IID = "58315174-57E0-434D-A74F-24341F24BFAD";
  public final static Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

  /**
   * Object property
   */
  public String getName() throws IOException;

  /**
   * Object property
   */
  public String getGUID() throws IOException;

  /**
   * Object property
   */
  public int getKey() throws IOException;

  /**
   * Object property
   */
  public boolean isHasChildPackages() throws IOException;

  /**
   * Object property
   */
  public _Packages getChildPackages() throws IOException;

}

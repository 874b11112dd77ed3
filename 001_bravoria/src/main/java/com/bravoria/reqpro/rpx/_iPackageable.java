package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * An element that can sit in a package (package, document, view or requirement). Package,
 * Document, View and Requirement implement it through their second interface pointer.
 */
public abstract interface _iPackageable
{
  /**
   * iPackageable repeats this id as a literal when it queries the interface, so the two strings
   * must stay equal.
   */
  public static final String IID = "E1AE6442-ABF5-411D-8F1F-4A7C475F194D";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract int getElementType()
    throws IOException;
}

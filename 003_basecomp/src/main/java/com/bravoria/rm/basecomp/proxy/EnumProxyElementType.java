/*
 * Integer codes for the element kind passed to ProxyDataDescriptor.elementType.
 */
package com.bravoria.rm.basecomp.proxy;

public interface EnumProxyElementType {
   public final static int document = 0;
   public final static int view = 1;
   public final static int packages = 2;
   public final static int project = 3;
}

/*
 * Presents a native package handle as _Package. The scalar getters pass the inherited
 * native_object handle to _PackageJNI and return the value unchanged. getChildPackages turns the
 * returned handle into a _PackagesProxy, and a handle of 0 becomes null. Together with
 * _PackagesProxy, which yields _PackageProxy objects, this lets the package tree be walked one
 * level at a time.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/java bridge component
 */
public class _PackageProxy extends RqBaseCompBridgeObjectProxy implements _Package {
  protected _PackageProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  public _PackageProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "58315174-57E0-434D-A74F-24341F24BFAD");
  }

  public _PackageProxy(long nativeObject) {
    super(nativeObject);
  }

  public _PackageProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "58315174-57E0-434D-A74F-24341F24BFAD");
  }

  protected _PackageProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  public String getName() throws IOException {
    return _PackageJNI.getName(native_object);
  }

  public String getGUID() throws IOException {
    return _PackageJNI.getGUID(native_object);
  }

  public int getKey() throws IOException {
    return _PackageJNI.getKey(native_object);
  }

  /**
   * A separate native read; this code does not tie its result to whether getChildPackages returns
   * null.
   */
  public boolean isHasChildPackages() throws IOException {
    return _PackageJNI.isHasChildPackages(native_object);
  }

  /**
   * Builds a new _PackagesProxy on every call, so repeated calls give distinct wrappers around the
   * returned handle.
   */
  public _Packages getChildPackages() throws IOException {
    long local;
    local = _PackageJNI.getChildPackages(native_object);
    return local == 0 ? null : new _PackagesProxy(local);
  }

}

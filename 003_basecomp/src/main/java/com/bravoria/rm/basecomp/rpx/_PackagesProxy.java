/*
 * Exposes a native package collection as _Packages by forwarding its inherited native_object
 * handle to _PackagesJNI. Each lookup wraps its handle in a new _PackageProxy, and newEnum wraps
 * its handle in ComObjectProxy.NewEnum. In each of these methods a handle of 0 becomes null.
 * _PackageProxy.getChildPackages returns objects of this class, so packages and collections
 * alternate as the tree is walked.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * java/java bridge component
 */
public class _PackagesProxy extends RqBaseCompBridgeObjectProxy implements _Packages {
  protected _PackagesProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  public _PackagesProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "461F4ADF-BF6F-45C3-9D6B-6A9A1BD1E79D");
  }

  public _PackagesProxy(long nativeObject) {
    super(nativeObject);
  }

  public _PackagesProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "461F4ADF-BF6F-45C3-9D6B-6A9A1BD1E79D");
  }

  protected _PackagesProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  /**
   * The index goes to the native side unchecked, and that side decides its base and range.
   */
  public _Package getAt(int index) throws IOException {
    long local;
    local = _PackagesJNI.getAt(native_object, index);
    return local == 0 ? null : new _PackageProxy(local);
  }

  public _Package getWithUniqueID(String uniqueID) throws IOException {
    long local;
    local = _PackagesJNI.getWithUniqueID(native_object, uniqueID);
    return local == 0 ? null : new _PackageProxy(local);
  }

  public int getCount() throws IOException {
    return _PackagesJNI.getCount(native_object);
  }

  /**
   * Returns null rather than an empty Enumeration when the native call returns handle 0.
   */
  public Enumeration newEnum() throws IOException {
    long local;
    local = _PackagesJNI.newEnum(native_object);
    return local == 0 ? null : new ComObjectProxy.NewEnum(local);
  }

}

/*
 * Exposes a native external-project collection as _ExternalProjects by passing its inherited
 * native_object handle to _ExternalProjectsJNI. Each lookup wraps the returned handle in a new
 * _ExternalProjectProxy, and newEnum wraps its handle in ComObjectProxy.NewEnum. In each of these
 * methods a handle of 0 becomes null, so callers must test for null. getCount returns the native
 * int unchanged.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * java/java bridge component
 */
public class _ExternalProjectsProxy extends RqBaseCompBridgeObjectProxy implements _ExternalProjects {
  protected _ExternalProjectsProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  public _ExternalProjectsProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "7159622F-DCB5-4E9D-9475-59B7CE7852A1");
  }

  public _ExternalProjectsProxy(long nativeObject) {
    super(nativeObject);
  }

  public _ExternalProjectsProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "7159622F-DCB5-4E9D-9475-59B7CE7852A1");
  }

  protected _ExternalProjectsProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  /**
   * The index is not checked in Java; its base and how out-of-range values behave are decided
   * natively.
   */
  public _ExternalProject getAt(int index) throws IOException {
    long local;
    local = _ExternalProjectsJNI.getAt(native_object, index);
    return local == 0 ? null : new _ExternalProjectProxy(local);
  }

  /**
   * A uniqueID with no match comes back as handle 0, and so as null. A null uniqueID is passed
   * straight to the native call.
   */
  public _ExternalProject getWithUniqueID(String uniqueID) throws IOException {
    long local;
    local = _ExternalProjectsJNI.getWithUniqueID(native_object, uniqueID);
    return local == 0 ? null : new _ExternalProjectProxy(local);
  }

  public int getCount() throws IOException {
    return _ExternalProjectsJNI.getCount(native_object);
  }

  /**
   * Returns null, not an empty Enumeration, when the native side gives handle 0.
   */
  public Enumeration newEnum() throws IOException {
    long local;
    local = _ExternalProjectsJNI.newEnum(native_object);
    return local == 0 ? null : new ComObjectProxy.NewEnum(local);
  }

}

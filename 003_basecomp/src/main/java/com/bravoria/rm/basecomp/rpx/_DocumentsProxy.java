/*
 * Exposes a native document collection as _Documents by forwarding its inherited native_object
 * handle to _DocumentsJNI. Both lookups wrap the returned handle in a fresh _DocumentProxy, and
 * newEnum wraps its handle in ComObjectProxy.NewEnum. In each of these three methods a handle of 0
 * becomes null, so callers must check for null. getCount passes the native int through unchanged.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * java/java bridge component
 */
public class _DocumentsProxy extends RqBaseCompBridgeObjectProxy implements _Documents {
  protected _DocumentsProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  public _DocumentsProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "1116ACEC-ED49-4EE8-978D-6AFA63641580");
  }

  public _DocumentsProxy(long nativeObject) {
    super(nativeObject);
  }

  public _DocumentsProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "1116ACEC-ED49-4EE8-978D-6AFA63641580");
  }

  protected _DocumentsProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  /**
   * The index is passed through unchecked; its base and what an out-of-range value does are
   * decided by the native side.
   */
  public _Document getAt(int index) throws IOException {
    long local;
    local = _DocumentsJNI.getAt(native_object, index);
    return local == 0 ? null : new _DocumentProxy(local);
  }

  public _Document getWithUniqueID(String uniqueID) throws IOException {
    long local;
    local = _DocumentsJNI.getWithUniqueID(native_object, uniqueID);
    return local == 0 ? null : new _DocumentProxy(local);
  }

  public int getCount() throws IOException {
    return _DocumentsJNI.getCount(native_object);
  }

  /**
   * Gives null rather than an empty Enumeration when the native call returns handle 0.
   */
  public Enumeration newEnum() throws IOException {
    long local;
    local = _DocumentsJNI.newEnum(native_object);
    return local == 0 ? null : new ComObjectProxy.NewEnum(local);
  }

}

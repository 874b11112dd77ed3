/*
 * Presents a native document handle as _Document. Each getter passes the inherited native_object
 * handle to the matching _DocumentJNI call and returns the result unchanged. No value is held in
 * Java, so every call goes to the native side.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/java bridge component
 */
public class _DocumentProxy extends RqBaseCompBridgeObjectProxy implements _Document {
  protected _DocumentProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  public _DocumentProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "15F8D8E3-E851-4101-BCDE-F4A9638A8937");
  }

  /**
   * Wraps handles returned by _DocumentsProxy lookups; those callers check for 0 before
   * constructing, so the handle is nonzero.
   */
  public _DocumentProxy(long nativeObject) {
    super(nativeObject);
  }

  public _DocumentProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "15F8D8E3-E851-4101-BCDE-F4A9638A8937");
  }

  protected _DocumentProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  public String getName() throws IOException {
    return _DocumentJNI.getName(native_object);
  }

  public String getGUID() throws IOException {
    return _DocumentJNI.getGUID(native_object);
  }

  public int getKey() throws IOException {
    return _DocumentJNI.getKey(native_object);
  }

}

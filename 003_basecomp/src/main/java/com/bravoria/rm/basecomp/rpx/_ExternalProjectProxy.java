/*
 * Presents a native external-project handle as _ExternalProject. Every getter passes the inherited
 * native_object handle to the matching _ExternalProjectJNI call and returns the value as is.
 * Nothing is cached, so each call crosses to the native side and may throw IOException.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * java/java bridge component
 */
public class _ExternalProjectProxy extends RqBaseCompBridgeObjectProxy implements _ExternalProject {
  protected _ExternalProjectProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  public _ExternalProjectProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "7E4FEF44-1F75-48AF-AC35-317A57C859DD");
  }

  /**
   * Wraps a handle from _ExternalProjectsProxy lookups, which have already turned a handle of 0
   * into null.
   */
  public _ExternalProjectProxy(long nativeObject) {
    super(nativeObject);
  }

  public _ExternalProjectProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "7E4FEF44-1F75-48AF-AC35-317A57C859DD");
  }

  protected _ExternalProjectProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  public int getKey() throws IOException {
    return _ExternalProjectJNI.getKey(native_object);
  }

  public String getGUID() throws IOException {
    return _ExternalProjectJNI.getGUID(native_object);
  }

  public String getFilePath() throws IOException {
    return _ExternalProjectJNI.getFilePath(native_object);
  }

  /**
   * getFilePath and getPath are separate native reads, and nothing here derives one from the
   * other.
   */
  public String getPath() throws IOException {
    return _ExternalProjectJNI.getPath(native_object);
  }

  public String getName() throws IOException {
    return _ExternalProjectJNI.getName(native_object);
  }

}

/*
 * Presents a native data descriptor as _DataDescriptor by forwarding the handle native_object,
 * inherited from RqBaseCompBridgeObjectProxy, to the matching static call in _DataDescriptorJNI.
 * Flags, strings and ints pass straight through. The two project references are converted between
 * Java objects and native handles, and handle 0 stands for null in both directions. The
 * constructors either bind to a server under this interface's fixed identifier, wrap an existing
 * handle, or adapt another proxy object.
 */
package com.bravoria.rm.basecomp.rpx;

import com.bravoria.rjcb.ComObjectProxy;
import com.bravoria.rjcb.ComProxyLocalFrame;
import com.bravoria.rjcb.INativeObject;

import java.io.IOException;

/**
 * java/java bridge component
 */
public class _DataDescriptorProxy extends RqBaseCompBridgeObjectProxy implements _DataDescriptor {
  protected _DataDescriptorProxy(String serverName, String clsid) throws IOException {
    super(serverName, clsid);
  }

  /**
   * Binds to the named server under the fixed identifier for this interface.
   */
  public _DataDescriptorProxy(String serverName, String machineName, Object security_blanket) throws IOException {
    super(serverName, "683EE963-112A-4739-B685-02F7D4F7FB4A");
  }

  /**
   * Wraps an existing native handle without further checks, so the handle must already refer to a
   * data descriptor.
   */
  public _DataDescriptorProxy(long nativeObject) {
    super(nativeObject);
  }

  /**
   * Adapts another proxy object to this interface, using the same fixed identifier as the server
   * constructor.
   */
  public _DataDescriptorProxy(Object rpxProxy) throws IOException {
    super(rpxProxy, "683EE963-112A-4739-B685-02F7D4F7FB4A");
  }

  /**
   * Lets a subclass supply its own bridge identifier in place of the fixed one.
   */
  protected _DataDescriptorProxy(Object rpxProxy, String bridgeId) throws IOException {
    super(rpxProxy, bridgeId);
  }

  /**
   * Each simple accessor from here on is a single forwarding call; its result or exception comes
   * straight from _DataDescriptorJNI.
   */
  public void setHistory(boolean value) throws IOException {
    _DataDescriptorJNI.setHistory(native_object, value);
  }

  public boolean isHistory() throws IOException {
    return _DataDescriptorJNI.isHistory(native_object);
  }

  public void setDiscussion(boolean value) throws IOException {
    _DataDescriptorJNI.setDiscussion(native_object, value);
  }

  public boolean isDiscussion() throws IOException {
    return _DataDescriptorJNI.isDiscussion(native_object);
  }

  public void setTraceability(boolean value) throws IOException {
    _DataDescriptorJNI.setTraceability(native_object, value);
  }

  public boolean isTraceability() throws IOException {
    return _DataDescriptorJNI.isTraceability(native_object);
  }

  public void setCPT(boolean value) throws IOException {
    _DataDescriptorJNI.setCPT(native_object, value);
  }

  public boolean isCPT() throws IOException {
    return _DataDescriptorJNI.isCPT(native_object);
  }

  public void setLabel(String value) throws IOException {
    _DataDescriptorJNI.setLabel(native_object, value);
  }

  public String getLabel() throws IOException {
    return _DataDescriptorJNI.getLabel(native_object);
  }

  public void setLocation(String value) throws IOException {
    _DataDescriptorJNI.setLocation(native_object, value);
  }

  public String getLocation() throws IOException {
    return _DataDescriptorJNI.getLocation(native_object);
  }

  public void setBaselineDesc(String value) throws IOException {
    _DataDescriptorJNI.setBaselineDesc(native_object, value);
  }

  public String getBaselineDesc() throws IOException {
    return _DataDescriptorJNI.getBaselineDesc(native_object);
  }

  public void setElementGUID(String value) throws IOException {
    _DataDescriptorJNI.setElementGUID(native_object, value);
  }

  public String getElementGUID() throws IOException {
    return _DataDescriptorJNI.getElementGUID(native_object);
  }

  public void setElementName(String value) throws IOException {
    _DataDescriptorJNI.setElementName(native_object, value);
  }

  public String getElementName() throws IOException {
    return _DataDescriptorJNI.getElementName(native_object);
  }

  public void setElementKey(int value) throws IOException {
    _DataDescriptorJNI.setElementKey(native_object, value);
  }

  public int getElementKey() throws IOException {
    return _DataDescriptorJNI.getElementKey(native_object);
  }

  public void setElementType(int value) throws IOException {
    _DataDescriptorJNI.setElementType(native_object, value);
  }

  public int getElementType() throws IOException {
    return _DataDescriptorJNI.getElementType(native_object);
  }

  public void setUserName(String value) throws IOException {
    _DataDescriptorJNI.setUserName(native_object, value);
  }

  public String getUserName() throws IOException {
    return _DataDescriptorJNI.getUserName(native_object);
  }

  public void setUserPassword(String value) throws IOException {
    _DataDescriptorJNI.setUserPassword(native_object, value);
  }

  public String getUserPassword() throws IOException {
    return _DataDescriptorJNI.getUserPassword(native_object);
  }

  public void setRQSFilePath(String value) throws IOException {
    _DataDescriptorJNI.setRQSFilePath(native_object, value);
  }

  public String getRQSFilePath() throws IOException {
    return _DataDescriptorJNI.getRQSFilePath(native_object);
  }

  /**
   * Any object is accepted: a ComProxyLocalFrame turns it into a native handle for the native
   * call, and the frame is released after that call returns. A null value becomes handle 0 and
   * never reaches the frame.
   */
  public void setReqProProjectByRef(Object value) throws IOException {
    ComProxyLocalFrame frame = new ComProxyLocalFrame();
    _DataDescriptorJNI.setReqProProjectByRef(native_object, value==null ? 0 : frame.nativeObject(value, null));
    frame.release();
  }

  /**
   * A handle of 0 yields null. Any other handle gets a new generic ComObjectProxy, so two calls
   * return two distinct wrappers.
   */
  public Object getReqProProject() throws IOException {
    long local;
    local = _DataDescriptorJNI.getReqProProject(native_object);
    return local == 0 ? null : new ComObjectProxy(local);
  }

  /**
   * No frame is used here. The value is cast to INativeObject and asked for its handle under the
   * _Project interface, so a non-null value that does not implement INativeObject throws
   * ClassCastException. A null value becomes 0.
   */
  public void setBaseCompProjectByRef(_Project value) throws IOException {
    _DataDescriptorJNI.setBaseCompProjectByRef(native_object, value==null ? 0 : ((INativeObject)value).nativeObject(_Project.class));
  }

  /**
   * A handle of 0 yields null; otherwise a new _ProjectProxy wraps the handle.
   */
  public _Project getBaseCompProject() throws IOException {
    long local;
    local = _DataDescriptorJNI.getBaseCompProject(native_object);
    return local == 0 ? null : new _ProjectProxy(local);
  }

}

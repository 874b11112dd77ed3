/*
 * Declares the native call that _ReqTypeProxy.getReqPrefix forwards its handle to.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct.
 */
public class _ReqTypeJNI {
  public static native String getReqPrefix(long nativeObject) throws IOException;
}

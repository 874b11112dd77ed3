package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _TemplateManagerJNI {
  /**
   * Arguments pass through unchecked; the two trailing booleans are easy to swap.
   */
  public static native void CreateTemplate(long nativeObject, String projectName, String sUser, String sPassword, String sTemplatePath, String sRQSfile, boolean includeData, boolean isSecure) throws IOException;
}

package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Builds templates through the underlying COM object.
 */
public abstract interface _TemplateManager
{
  public static final String IID = "A41CEDD7-D148-4778-8B8C-99845E0FDC47";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  /**
   * The overwrite flag decides whether an existing target may be replaced, and includeContent
   * whether content is copied too.
   */
  public abstract void CreateTemplate(String templateName, String description, String sourceFile, String targetFile, String outputPath, boolean overwrite, boolean includeContent)
    throws IOException;
}

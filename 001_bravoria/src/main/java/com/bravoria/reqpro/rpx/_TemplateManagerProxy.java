/*
 * Wraps a native template-manager object whose only operation forwards all seven arguments,
 * together with the inherited native_object handle, to _TemplateManagerJNI.CreateTemplate. Its
 * constructors mirror the other proxies and fix one identifier string whenever no iid is supplied.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class _TemplateManagerProxy extends ReqProBridgeObjectProxy implements _TemplateManager {

  protected _TemplateManagerProxy(String dumb, String iid) throws IOException {
    super(dumb, iid);

    
  }

  public _TemplateManagerProxy(String dumb1,String dumb2, Object object) throws IOException
  {
    super(dumb1, "A41CEDD7-D148-4778-8B8C-99845E0FDC47");
  }
  public _TemplateManagerProxy(long native_object)
  {
     super(native_object);
  }

  public _TemplateManagerProxy(Object com_proxy_object) throws IOException
  {
    super(com_proxy_object, "A41CEDD7-D148-4778-8B8C-99845E0FDC47");
  }

  protected _TemplateManagerProxy(Object com_proxy_object, String iid)  throws IOException{
    super(com_proxy_object, iid);
  }

  
  ///////////////////////////////////////////////
  //  _TemplateManager Interface
  ///////////////////////////////////////////////



    public void CreateTemplate(String projectName, String sUser, String sPassword, String sTemplatePath, String sRQSfile, boolean includeData,boolean isSecure) throws IOException {
        // Credentials, paths and both flags are passed through unchanged; nothing is checked or
        // kept on the Java side.
        _TemplateManagerJNI.CreateTemplate(native_object, projectName, sUser,sPassword,sTemplatePath,sRQSfile,includeData,isSecure);

    }

}

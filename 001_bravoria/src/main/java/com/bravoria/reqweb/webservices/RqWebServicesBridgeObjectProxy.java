/*
 * Base class for the webservices proxies, such as _ApplicationProxy. Class loading loads the
 * RqWebServicesBridge library returned by loadRJCBridge and registers its proxy info. The three
 * constructors forward unchanged to MultithreadedComObjectProxy.
 */
package com.bravoria.reqweb.webservices;

import com.bravoria.rjcb.RJCBTrace;

public
class RqWebServicesBridgeObjectProxy
extends com.bravoria.rjcb.MultithreadedComObjectProxy
{
   public static final String BRIDGEID = "C7D69818-9294-456D-876F-349F5515FBC7";

   static
   {
      String path = loadRJCBridge("RqWebServicesBridge",
                                  BRIDGEID,
                                  " 3/30/2009 6:59:46 PM"); {
         try
         {
            System.load(path);
            // This must follow System.load, because the native method is bound by that library.
            initializeProxyInfo();

         }
         catch (Throwable t)
         {
            // The message is kept but the cause is dropped. Escaping the static block as
            // ExceptionInInitializerError, it makes the class unusable.
            final RuntimeException ex =
               new RuntimeException("Unable to load the RqWebServicesBridge dll: " + t.getMessage());

            RJCBTrace.printException(ex);
            throw ex;
         }
      }
   }
   private static native void
   initializeProxyInfo()
   throws java.io.IOException;

   protected RqWebServicesBridgeObjectProxy(String clsid, String iid)
   throws java.io.IOException {
      super(clsid, iid);
   }

   public RqWebServicesBridgeObjectProxy(long native_object)
   {
      super(native_object);
   }

   protected RqWebServicesBridgeObjectProxy(Object com_proxy_object, String iid)
   throws java.io.IOException
   {
      super(com_proxy_object, iid);
   }
}

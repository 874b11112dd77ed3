/*
 * Reads deployment settings through JNDI: getPaths resolves the catalog file location from an
 * environment entry and returns the project paths listed in that file, while the two DLL getters
 * each return one looked-up string. Every method builds its own InitialContext, so nothing is
 * cached and each call repeats the lookup.
 */
package com.ibm.reqpro.config;

import com.ibm.reqpro.framework.ReqProException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class Config
{
   /**
    * JNDI names under the component environment; each getter looks up exactly one of them.
    */
   private static  String  CATALOG_PATH_CONFIG_VAL    = "java:comp/env/REQPRO_CATALOG_PATH";   
   private static  String  RJCB_DLL_CONFIG_VAL        = "java:comp/env/RJCB_DLL_PATH";
   private static  String  REQPRO_BRIDGE_DLL_CONFIG_VAL = "java:comp/env/REQPRO_BRIDGE_DLL_PATH"; 
              
   public static String[] getPaths () throws ReqProException, NamingException, IOException {
        Context ctx = new InitialContext () ;
        String catalogPath =  (String) ctx.lookup (CATALOG_PATH_CONFIG_VAL);
        // An unbound name makes lookup throw NamingException, so this check only catches an entry
        // whose bound value is null.
        if ( catalogPath == null ){
            throw new ReqProException ("Unable to lookup the Catalog file");
        }
        String[] proj_paths = null;
        //Reading the catalog file; lines starting with a quote are skipped,
        //otherwise the text up to the first quote is taken as a project path
        FileReader catalogReader = new FileReader (catalogPath);
        BufferedReader catalogBuffReader = new BufferedReader (catalogReader); 
        try {
        String line = catalogBuffReader.readLine ();
        
        ArrayList projPathsList = new ArrayList ();
        while (line != null) {
            if ( ! (line.startsWith ("'"))  ) {
                // With the quote as delimiter, the first token is the text before the first quote,
                // so path/a.rqs'Project A gives path/a.rqs. A line with no quote is taken whole,
                // and an empty line has no token and is skipped.
                StringTokenizer tokenizer = new StringTokenizer (line, "'");
                if ( tokenizer.hasMoreTokens ()) { 
                    projPathsList.add (tokenizer.nextToken ());
                }
            }
            line = catalogBuffReader.readLine ();
        }
        // When no path was collected, proj_paths stays null, so callers get null rather than an
        // empty array.
        if ( projPathsList.size() > 0) {
            proj_paths = new String[projPathsList.size()];
            projPathsList.toArray (proj_paths);
        }
        return proj_paths; 
        } finally {
            // Closing the buffered reader also closes the FileReader, both on success and after a
            // read error.
            catalogBuffReader.close ();
        }
    }
    public static String getRJCBDLLPath () throws ReqProException, NamingException {
        Context ctx = new InitialContext () ;
        String RJCB_DLL_PATH =  (String) ctx.lookup (RJCB_DLL_CONFIG_VAL);   
        if ( RJCB_DLL_PATH == null ){
            throw new ReqProException ("Unable to lookup the RJCB dll");
        }
        return RJCB_DLL_PATH;
    }
    
    public static String getBridgeDLLPath () throws ReqProException, NamingException {
        Context ctx = new InitialContext () ;
        String BRIDGE_DLL_PATH =  (String) ctx.lookup (REQPRO_BRIDGE_DLL_CONFIG_VAL);   
        if ( BRIDGE_DLL_PATH == null ){
            throw new ReqProException ("Unable to lookup the Reqpro Bridge dll");
        }
        return BRIDGE_DLL_PATH;
    }
    
}

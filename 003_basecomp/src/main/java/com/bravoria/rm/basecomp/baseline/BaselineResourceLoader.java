package com.bravoria.rm.basecomp.baseline;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class loads the basecomp property resource bundle.
 */

public class BaselineResourceLoader {
	
	private static ResourceBundle resourceBundle = null;

	private BaselineResourceLoader() {
	}
	
	
	/**
	 * Read the resources into memory
	 * 
	 * @return
	 * 			a new BaselineResourceLoader object
	 */
	public static BaselineResourceLoader getResourceBundle(){
	    // The bundle is loaded only once. If loading fails, it stays null and the next call tries
	    // again. getString then returns keys unchanged.
	    if ( resourceBundle == null ) {
	        try {
          resourceBundle = ResourceBundle.getBundle("com.bravoria.rm.basecomp.gui.actions.resources.Basecomp");
                }
                catch (Exception e) {
                        System.out.println("Resourcebundle is null: " + e);
		}
	    }
	    // Every call returns a new instance, but all instances share the same static bundle.
	    return new BaselineResourceLoader();
	}
	
	
	/**
	 * Return the key string to retrieve the value from the properties file.
	 * 
	 * @param key
	 * 			String to retrieve from the file
	 * @return
	 * 			If none found, return the key string
	 */
	public static String getString( String key ){
		 
		// bundle was unable to load. Return the key unaltered.
		if ( resourceBundle == null ){
			   return key;
		} 
		
		String szValue = null;
                try
                {
                        szValue = resourceBundle.getString(key);
                        // re-decode the value as UTF-8 to support double byte characters
                        return new String(szValue.getBytes("ISO8859_1"), "UTF8");
                }
                // if no value found, return the key string
                catch (MissingResourceException mre){
                      return key;
                }
                catch (Exception e) {
                      return key;
                }
		
	}
}

/*
 * Maps a fixed set of schema system IDs to schema files read from the process working directory,
 * so baseline XML is validated against local copies. A match returns a new InputSource over a
 * freshly opened stream, with the caller's public and system IDs copied onto it. Any other ID
 * returns null, which under SAX tells the parser to resolve the entity itself. The baseline
 * discussions SAX handler creates one of these for each entity request and delegates to it.
 */
package com.bravoria.rm.basecomp.baseline;

import java.io.FileInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class implements the entity resolver interface to return InputSource for
 * the referenced entity.
 */
public class CompareEntityResolver {
    
    /**
     * Used only to report system IDs that this class does not map.
     */
    private Logger logger;
    
    public CompareEntityResolver(){
       logger = Logger.getLogger(CompareEntityResolver.class.getName());
    }
    
    /**
     * Matching is exact and case-sensitive, so "file:./BaselineSchema.xsd" falls through to null.
     * A null systemID throws NullPointerException inside the try, so it reaches the caller as a
     * SAXException.
     */
    public InputSource resolveEntity(String publicID, String systemID) throws SAXException {                
        
      	 try {
      	 	if (systemID.equals("file:BaselineDiscsSchemaPhaseII.xsd")) {
      	 		String systemdir = "BaselineSchemaPhaseII.xsd";
      	 		FileInputStream fs = new FileInputStream(systemdir);
      	 		InputSource is = new InputSource(fs);
      	 		// Keeping the original system ID makes the parser report locations and resolve
      	 		// relative references under the requested name, not the local file path.
      	 		is.setPublicId(publicID);
      	 		is.setSystemId(systemID);
      	 		return is;
      	 	}
      	 	
      	 	else if (systemID.equals("file:BaselineSchemaPhaseII.xsd")) {
      	 		String systemdir = "BaselineSchemaPhaseII.xsd";
      	 		FileInputStream fs = new FileInputStream(systemdir);
      	 		InputSource is = new InputSource(fs);
      	 		is.setPublicId(publicID);
      	 		is.setSystemId(systemID);
      	 		return is;
      	 	}
                else if (systemID.equals("file:BaselineListSchema.xsd")) {
                        String systemdir = "BaselineListSchema.xsd";
                        FileInputStream fs = new FileInputStream(systemdir);
                        InputSource is = new InputSource(fs);
                        is.setPublicId(publicID);
                        is.setSystemId(systemID);
                        return is;
                }

      	 	else if (systemID.equals("file:BaselineSchema.xsd")) {
      	 		String systemdir = "BaselineSchema.xsd";
      	 		FileInputStream fs = new FileInputStream(systemdir);
      	 		InputSource is = new InputSource(fs);
      	 		is.setPublicId(publicID);
      	 		is.setSystemId(systemID);
      	 		return is;
      	 	}
      	 	
      	 	else if (systemID.equals("file:BaselineCompareSchema.xsd")) {
      	 		String systemdir = "BaselineCompareSchema.xsd";
      	 		FileInputStream fs = new FileInputStream(systemdir);
      	 		InputSource is = new InputSource(fs);
      	 		is.setPublicId(publicID);
      	 		is.setSystemId(systemID);
      	 		return is;
      	 	}
      	 	
      	 	else {
      	 		if(logger.isLoggable(Level.INFO)){
      	 			 logger.info("don't know how to resolve entity, let parser resolve it");
      	 		}
      	 	}
      	 	
      	 	
      	
      	 }
      	 catch (Exception ex) {
      	 	// A missing schema file raises FileNotFoundException here; only its message is kept,
      	 	// and the original exception is not attached as the cause.
      	 	throw new SAXException(ex.getMessage());
      	 }
      	 
      	 
      return null;

    }
    
}

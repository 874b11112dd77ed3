/*
 * Loads the SWT images used by the compare GUI and exposes them as public static fields that
 * callers read directly. loadImages builds each image from a GIF stored under this class's package
 * and pairs it with its transparency mask. It then sets bImagesLoaded. freeImages disposes a set
 * of these images and clears the flag. The fields and the flag are shared process-wide, so the
 * expected order is one loadImages before any field is read and freeImages only after that.
 */
package com.bravoria.rm.basecomp.gui.actions;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

/**
 * All members are static, so every window works with the same Image objects rather than its own
 * copies.
 */
public class Images {


	/**
	 * Public and mutable, so any class can read or reset it; in the code shown, loadImages and
	 * freeImages are the only writers.
	 */
	public static boolean bImagesLoaded = false;

    /**
     * Gets a SEVERE record with the exception attached for each image that fails to load, plus
     * INFO messages from both public methods.
     */
    private static Logger logger = Logger.getLogger(Images.class.getName());
    
//	 images
	public static Image PYRAMID_IMAGE;
	public static Image CLOSED_FOLDER_IMAGE;
	public static Image OPEN_FOLDER_IMAGE;
	
	public static Image TARGET_IMAGE;

	/**
	 * Each Image field is null until loadImages assigns it, and once assigned it holds a native
	 * SWT handle that lasts until dispose is called on that object.
	 */
	public static Image CRROOT_ICON;
	public static Image DOC_ICON;
	public static Image VIEW_ICON;
	public static Image PKG_CLOSED_ICON;
	public static Image REQ_ICON;
	
	/**
	 * DISCS_ICON and DISC_ICON are read from the same GIF but are two separate Image objects, so
	 * disposing one does not release the other.
	 */
	public static Image DISCS_ICON;
	public static Image DISC_ICON;
	public static Image DISC_GROUP_ICON;
	public static Image DISC_USER_ICON;
	public static Image DISC_REPLIES_ICON;
	public static Image DISC_REPLY_ICON;
	public static Image DISC_PARTICIPANTS_ICON;
	public static Image DISC_READ_USERS_ICON;
	
	public static Image TRACES_ICON;
	public static Image TRACE_FROM_ICON;
	public static Image TRACE_TO_ICON;
	public static Image TRACE_FROM_SUSPECT_ICON;
	public static Image TRACE_TO_SUSPECT_ICON;
	
	public static Image HISTORY_ICON;
	public static Image VERSION_INFO_ICON;
	
	public static Image REQ_USER_DEFINED_ATTRS_ICON;

	public static Image DEF_OPEN;
	public static Image DEF_CLOSE;
	public static Image DEF_LEAF;
	
	public static Image ELEMENT_CHANGED;
	public static Image ELEMENT_INSERTED;
	public static Image ELEMENT_DELETED;

	public static Image NODE_MODIFIED;

	public static Image MAKE_BASELINE;
	public static Image COMPARE_BASELINE;
	public static Image REPORT;
	public static Image MAKE_BL_WIZARD;
	
	public static Image PROJ_STRUCT_ROOT_ICON;
	public static Image DOC_TYPES_ICON;
	public static Image REQ_TYPES_ICON;
	public static Image LIST_ITEMS_ICON;
	public static Image LIST_ITEM_ICON;
	public static Image ATTRIBUTES_ICON;
	
    // =========================================
    // public methods
    // =========================================

    public static void freeImages() {
    	// Each field is dereferenced without a null check, so this must follow a loadImages run in
    	// which all of these images were created. A null field throws NullPointerException, which
    	// skips the remaining disposals and leaves bImagesLoaded true. Afterwards the fields still
    	// point at disposed images, which SWT rejects if a widget uses them, so run loadImages
    	// again first.
    	PYRAMID_IMAGE.dispose();
    	logger.info("freeImages: pyramid image freed");
        CRROOT_ICON.dispose();
        DOC_ICON.dispose();
        VIEW_ICON.dispose();
        PKG_CLOSED_ICON.dispose();
        REQ_ICON.dispose();
        DISCS_ICON.dispose();
        DISC_ICON.dispose();
        DISC_GROUP_ICON.dispose();
        DISC_USER_ICON.dispose();
        DISC_REPLIES_ICON.dispose();
        DISC_REPLY_ICON.dispose();
        DISC_PARTICIPANTS_ICON.dispose();
        DISC_READ_USERS_ICON.dispose();
        TRACES_ICON.dispose();
        TRACE_FROM_ICON.dispose();
        TRACE_TO_ICON.dispose();
        TRACE_FROM_SUSPECT_ICON.dispose();
        TRACE_TO_SUSPECT_ICON.dispose();
        HISTORY_ICON.dispose();
        VERSION_INFO_ICON.dispose();
        REQ_USER_DEFINED_ATTRS_ICON.dispose();
        DEF_OPEN.dispose();
        DEF_CLOSE.dispose();
        DEF_LEAF.dispose();
    	// Reached only if every dispose above returned normally; any exception earlier leaves the
    	// flag set.
    	bImagesLoaded = false;
	} // end freeImages methods
	    
    /**
     * Creates every image whose resource can be read, in the fixed order below, and never throws
     * to the caller. Calling it again assigns new Image objects over whatever the fields held
     * before.
     */
    public static void loadImages() {

    	// The only code outside the per-image try blocks is the final log call, so this outer
    	// catch guards that call; either way the method goes on to set bImagesLoaded.
    	try {
    		// Scratch variables shared by every block below; each block sets both of them before
    		// building its image.
    		ImageData picImageData= null;
	    	ImageData picMaskData = null;

	    	// Each image gets its own try/catch, so a missing or unreadable GIF only leaves its
	    	// own field unassigned (null on a first run) and the following images still load.
	    	try {
	    		// The path has no leading slash, so Class.getResourceAsStream resolves it relative
	    		// to this class's package, under com/bravoria/rm/basecomp/gui/actions/resources.
	    		// If the file is absent the stream is null, the ImageData constructor throws, and
	    		// the catch logs it.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/ReqProCompareTool32.gif"));
				// For a GIF with a transparent pixel this gives a mask that makes that colour
				// see-through; for an image without transparency SWT returns an opaque mask, so
				// the same call works for every file.
				picMaskData = picImageData.getTransparencyMask();		
				// A null device tells SWT to use the current display, so this method must run on a
				// thread that has one; otherwise the constructor throws and the image is logged as
				// a failure.
				PYRAMID_IMAGE = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }

	    	try {
	    		// Resource names are case-sensitive when read from a jar. A mismatch shows up only
	    		// as a SEVERE log entry and a null field, never as an exception to the caller.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/ReqProCompareToo16.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				CRROOT_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	         
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/explorerdocument.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DOC_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/pkg_c.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				PKG_CLOSED_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	       	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/explorerattributematrix.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				VIEW_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }

	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/explorerrequirement.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				REQ_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	         
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/user_attributes.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				REQ_USER_DEFINED_ATTRS_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	       	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISCS_ICON = new Image(null, picImageData, picMaskData);			
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	    	
	    	try {
	    		// Same file as DISCS_ICON, read a second time to get an independent Image for
	    		// DISC_ICON.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion_group.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_GROUP_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	    	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion_user.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_USER_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion_participant.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_PARTICIPANTS_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }

	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion_user_read.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_READ_USERS_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discussion_replies.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_REPLIES_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	    	
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/discresponse.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DISC_REPLY_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/traces.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				TRACES_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	    	
	    	
	    	try {
	    		// This block gives traceto.gif to TRACE_FROM_ICON. The next three blocks give
	    		// tracetosuspect.gif to TRACE_FROM_SUSPECT_ICON, tracefrom.gif to TRACE_TO_ICON
	    		// and tracefromsuspect.gif to TRACE_TO_SUSPECT_ICON, so check these pairs before
	    		// changing which field a view shows.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/traceto.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				TRACE_FROM_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/tracetosuspect.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				TRACE_FROM_SUSPECT_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/tracefrom.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				TRACE_TO_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/tracefromsuspect.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				TRACE_TO_SUSPECT_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }        
	    	
	    	try {
	    		// DEF_OPEN, DEF_CLOSE and DEF_LEAF all read property_attribute.gif. The three
	    		// reads produce three distinct Images, and freeImages disposes each one
	    		// separately.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/property_attribute.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DEF_OPEN = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/property_attribute.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DEF_CLOSE = new Image(null, picImageData, picMaskData);			
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/property_attribute.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DEF_LEAF = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }  
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/history.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				HISTORY_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }

	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/version.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				VERSION_INFO_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	    	
	         
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/element_changed.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				ELEMENT_CHANGED= new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	       

	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/element_inserted.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				ELEMENT_INSERTED = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/element_deleted.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				ELEMENT_DELETED = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	    	
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/differences_in_node.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				NODE_MODIFIED = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		// The baseline and report images follow the same load pattern as the tree icons;
	    		// only the field they land in tells them apart.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/MakeBaseline.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				MAKE_BASELINE = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	    	
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/CompareBaseline.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				COMPARE_BASELINE = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	       

	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/Report.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				REPORT = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		// Same pattern as the icons; the image keeps the pixel size stored in the GIF,
	    		// since nothing here scales it.
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/banner_make_baseline.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				MAKE_BL_WIZARD= new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	                
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/project_structure.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				PROJ_STRUCT_ROOT_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	    	
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/document_types.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				DOC_TYPES_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	       

	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/requirement_types.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				REQ_TYPES_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/list_values.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				LIST_ITEMS_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	 
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/list_value.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				LIST_ITEM_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	 
	        
	    	try {
	    		picImageData = new ImageData(Images.class.getResourceAsStream("resources/Attributes.gif"));
				picMaskData = picImageData.getTransparencyMask();		
				ATTRIBUTES_ICON = new Image(null, picImageData, picMaskData);				
	        } catch (Exception e) {
	        	logger.log(Level.SEVERE, "Images_failed ", e);
	        }	        
	    	
			// Logged once every block has run, even if the pyramid load at the top failed; the
			// isLoggable check only skips the call when INFO is filtered out.
			if (logger.isLoggable(Level.INFO)) {
				logger.info("loadImages:Added the pyramid image");
			}
	         
    	}catch (Exception e) {
    		// Uses the same message text as the per-image catches, so only the attached stack
    		// trace distinguishes a failure here from a failed image.
    		logger.log(Level.SEVERE, "Images_failed ", e);
    	}
    	// Reached after success and after a caught failure alike, so the flag reports that loading
    	// ran, not that every field is non-null.
    	bImagesLoaded = true;
	} // end loadImages methods
}

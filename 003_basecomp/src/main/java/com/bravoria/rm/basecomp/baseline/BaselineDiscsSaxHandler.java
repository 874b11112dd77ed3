package com.bravoria.rm.basecomp.baseline;

import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class implements the interface content and error handling requirements of
 * SAX2 Parser for the baseline discussions XML.
 */
public class BaselineDiscsSaxHandler extends DefaultHandler {
    
	private Logger m_oLogger;

   
    /** this is the base project */
    private Project a_oBaselineProject;
    /** The current project discussion */
    private Discussion a_oProjDiscussion;
    /** The current DiscUser */
    private DiscUser a_oDiscUser;
    /** The current DiscGroup */
    private DiscGroup a_oDiscGroup;
    /* The current DiscReq */
    private DiscReq a_oDiscReq;
    /** The Reply Discussion */
    private Discussion a_oDiscReply;
    /** The Parent Discussion */
    private Discussion a_oParentDisc;
    /** The ParentDisc Tree */
    TreeMap a_oDiscReplyParents;
       
   
   /** Stores counter for project elements. */
   private int iProjElementCounter;
   /** Store counter for discussion info elements */
   private int iProjDiscInfoElementCounter;
   /** Store counter for disc user elements */
   private int iProjDiscUserElementCounter;
   /** Store counter for disc group elements */
   private int iProjDiscGroupElementCounter;
   /** Store counter for DiscReqs elements */
   private int iProjDiscReqElementCounter;
   
   /** Stores the discreply level */
   private int iProjDiscReplyLevel;
   
   protected int fElementDepth;

   /** store characters between element start and element end */
   private StringBuffer a_sElemChars;

   /** Element in raw format that is currently being processed. */
   private String a_sRawElement;
   private final String REQ_DISCS_ELEM_NAME_PHASE_ONE           = "Discussions";
   private final String REQ_DISCS_ELEM_NAME_PHASE_TWO           = "Discs";
   
   /** Element constants for Phase ONE AND PHASE TWO Elements */   
   private final String REQ_DISC_STATUS_ELEM_NAME_PHASE_ONE             = "Status";
   private final String REQ_DISC_PRIORITY_ELEM_NAME_PHASE_ONE           = "Priority";
   private final String REQ_DISC_HAS_REPLY_ELEM_NAME_PHASE_ONE          = "HasReply";
   private final String REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE            = "Replies";
   
   
   /** Element constants for PHASE TWO Elements */
   private final String REQ_DISC_REQS_ELEM_NAME_PHASE_TWO               = "DiscReqs";
   
   /** Element constants for Phase ONE Elements */   
   private final String REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_ONE         = "Restricted"; 
   /** Element constants for PHASE TWO Elements */
   private final String REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_TWO         = "Restrict";
   
   /* Element constants for PHASE ONE Elements */
   private final String REQ_DISC_USERS_ELEM_NAME_PHASE_ONE             = "DiscUsers";
   /* Element constants for PHASE TWO Elements */
   private final String REQ_DISC_USERS_ELEM_NAME_PHASE_TWO             = "DUsers";
   
   /* Element constants for PHASE ONE Elements */
   private final String REQ_DISC_GROUPS_ELEM_NAME_PHASE_ONE            = "DiscGroups";
   /* Element constants for PHASE TWO Elements */
   private final String REQ_DISC_GROUPS_ELEM_NAME_PHASE_TWO            = "DGroups";
   
   /* Element constants for PHASE ONE Elements */
   private final String REQ_DISC_READ_ELEM_NAME_PHASE_ONE            = "DiscRead";
   /* Element constants for PHASE TWO Elements */
   private final String REQ_DISC_READ_ELEM_NAME_PHASE_TWO            = "DRead";
   
   /**
    * Public Constructor.
    */   
   public BaselineDiscsSaxHandler() {
   
       super();
       m_oLogger = Logger.getLogger(BaselineDiscsSaxHandler.class.getName());
       a_oBaselineProject = null;
      
       
   }
   
  
   
   /**
    * Public method to set the root object in which the baseline elements will be stored.
    *
    * @param poBaseLineVar; the actual Baseline object
    */
   public void setBaselineRoot(Project poBaseLineVar)  {
        
      a_oBaselineProject = poBaseLineVar;      
      
   }
  
  
  
   /**
    * document started handling. Initializes member variables
    * @throws SAXException if there are saxparsing errors
    */
   public void startDocument() throws SAXException {
    fElementDepth = 0;
       a_oProjDiscussion = null;
       a_oDiscUser = null;
       a_oDiscGroup = null;
       a_oDiscReply = null;
       a_oParentDisc = null;
       a_oDiscReplyParents = null;
      
       a_sElemChars = null;
       a_sRawElement = null;

       iProjElementCounter = 0;
       iProjDiscInfoElementCounter = 0;
       iProjDiscUserElementCounter = 0;
       iProjDiscGroupElementCounter = 0;
       iProjDiscReplyLevel = 0;
   
   }
   
   
   
   /**
    * handle processing instructions
    * 
    * @param argTarget processing instruction target value
    * @param argData processing instruction data  value
    * @throws SAXException in case of fatal parsing errors.
    */
   public void processingInstruction(String argTarget, String argData) throws SAXException {
   
      /* do nothing */
   
   }
   
   
   /**
    * handle start element event.
    * 
    * @param argURI namespaceuri for startElement
    * @param argLocalName local name attribute 
    * @param argRawName   the name of the startelement
    * @param argAttrs     Attribute collection for startelement
    * @throws SAXException in case of fatal parsing errors.
    */
   public void startElement(String argURI, 
                            String argLocalName, 
                            String argRawName, 
                            Attributes argAttrs) throws SAXException {
      
       // Kept so that the depth-based handlers can check which field name is being processed.
       a_sRawElement = argRawName;
   
       if (m_oLogger.isLoggable(Level.INFO)) {
           m_oLogger.info("XML==>: Element started for: " + argRawName);
       }
     
   // create element character collection
       a_sElemChars = new StringBuffer(128);  
      
       // increase element depth
       fElementDepth++;
      
      
       // begin processing root level elements if required
       if (fElementDepth == 2) {
           processRootElementStart();
       }
       if (fElementDepth >= 3) {
           processDiscStartElement();
       }
   
   }
   
   
   /**
    * handle element content.
    * 
    * @param argChars characters between element start and element end tags.
    * @param argDocStartIndex index. feature un-supported.
    * @param argLength length of buffer containing element content    
    * @throws SAXException in case of fatal parsing errors.
    */
   public void characters(char[] argChars, 
                          int argDocStartIndex, 
                          int argLength) throws SAXException {
   
      a_sElemChars.append(argChars, argDocStartIndex, argLength);
      
      if (m_oLogger.isLoggable(Level.INFO)) {
          m_oLogger.info("XML==>: Element Characters are: " + a_sElemChars);
      }
   }
   
   
   
   /**
    * handle ignorable-whitespace. Feature un supported
    * 
    * @param argChars characters.
    * @param argDocStartIndex start index. feature un-supported.
    * @param argLength character count.    
    * @throws SAXException in case of fatal parsing errors.
    */
   public void ignorableWhitespace(char[] argChars, 
                                   int argDocStartIndex, 
                                   int argLength) throws SAXException {
   
   }
   
   
   
   /**
    * handle end-element.
    * 
    * @param argURI namespaceuri for startElement
    * @param argLocalName local name attribute 
    * @param argRawName   the name of the startelement   
    * @throws SAXException in case of fatal parsing errors.
    */
   public void endElement(String argURI, String argLocalName, String argRawName) throws SAXException {
    
       a_sRawElement = argRawName;
       
       if (m_oLogger.isLoggable(Level.INFO)) {
           m_oLogger.info("XML==>: Element ended for: " + argRawName);
       }
      
       // process ending of root element if required
       if (fElementDepth == 2) {
           populateRoot();
       }
     
       if (fElementDepth >= 3 ) {
           processReqDiscInfo();
       }
      
       // decrease element depth
       fElementDepth--;
      
   }
   
   
   
   /**
    * process start of root element
    */
   private void processRootElementStart() {

   // count the project element
       iProjElementCounter++;
      
   }
   
   
   
   /**
    * populate the root element
    */   
   private void populateRoot() {

      
   }
   
   /**
    * Starts a child element below the top-level project element. The depth corrected for nesting
    * is fElementDepth minus twice iProjDiscReplyLevel, because each reply level adds a Replies
    * element and a reply discussion element. A corrected depth of 3 is a discussion, 4 is one of
    * its fields and 6 is a child of a list field.
    */
   private void processDiscStartElement() {
    
   if (m_oLogger.isLoggable(Level.INFO)) {
         m_oLogger.info("Element is " + a_sRawElement);
    }
       
   // if level = depth -replycount*2 ==4 , then it is one of the fields
   if ((fElementDepth - (iProjDiscReplyLevel * 2)) == 4) {
      iProjDiscInfoElementCounter++;
   }
    
   // Handle special cases: an optional field is missing, so skip ahead to the next field slot

   if ((fElementDepth - (iProjDiscReplyLevel * 2)) == 4) {
           
           if ((iProjDiscInfoElementCounter == 7) && !(a_sRawElement.equals(REQ_DISC_STATUS_ELEM_NAME_PHASE_ONE))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 7, but the element is not Status, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }

           if ((iProjDiscInfoElementCounter == 8) && !(a_sRawElement.equals(REQ_DISC_PRIORITY_ELEM_NAME_PHASE_ONE))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                           m_oLogger.info("Disc iProjDiscInfoElementCounter is 8, but the element is not Priority, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;

           }

           // Restricted slots accept both the phase one and the phase two element names.
           if ((iProjDiscInfoElementCounter == 9) && !((a_sRawElement.equals(REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_TWO)) || (a_sRawElement.equals(REQ_DISC_RESTRICTED_ELEM_NAME_PHASE_ONE)))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 9, but the element is not Restricted, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }

           if ((iProjDiscInfoElementCounter == 12) && !(a_sRawElement.equals(REQ_DISC_HAS_REPLY_ELEM_NAME_PHASE_ONE))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                   m_oLogger.info("Disc iProjDiscInfoElementCounter is 12, but the element is not HasReply, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;

           }

           if ((iProjDiscInfoElementCounter == 13) && !((a_sRawElement.equals(REQ_DISC_USERS_ELEM_NAME_PHASE_TWO)) || (a_sRawElement.equals(REQ_DISC_USERS_ELEM_NAME_PHASE_ONE)))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 13, but the element is not DiscUsers, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }

           if ((iProjDiscInfoElementCounter == 14) && !((a_sRawElement.equals(REQ_DISC_GROUPS_ELEM_NAME_PHASE_TWO)) || (a_sRawElement.equals(REQ_DISC_GROUPS_ELEM_NAME_PHASE_ONE)))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 14, but the element is not DiscGroups, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }

           if ((iProjDiscInfoElementCounter == 15) && !((a_sRawElement.equals(REQ_DISC_READ_ELEM_NAME_PHASE_TWO)) || (a_sRawElement.equals(REQ_DISC_READ_ELEM_NAME_PHASE_ONE)))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 15, but the element is not DiscRead, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }
           
           
           if ((iProjDiscInfoElementCounter == 16) && !((a_sRawElement.equals(REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE)))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 16, but the element is not Replies, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }
          
           
           if ((iProjDiscInfoElementCounter == 17) && !((a_sRawElement.equals(REQ_DISC_REQS_ELEM_NAME_PHASE_TWO)))) {
              if (m_oLogger.isLoggable(Level.INFO)) {
                  m_oLogger.info("Disc iProjDiscInfoElementCounter is 17, but the element is not DiscReqs, but the actual element is" + a_sRawElement);
              }
              processDiscStartElement();
              return;
           }

       
   }
       
       
       // Handle reply discussion case
       if (a_sRawElement.equals(REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE)) {
           iProjDiscReplyLevel++;
           a_oParentDisc = a_oProjDiscussion;
           a_oDiscReplyParents.put(new Integer(iProjDiscReplyLevel), a_oParentDisc);
       }

       if ((fElementDepth - (iProjDiscReplyLevel* 2)) == 3) {
           // if depth = 3 then a new disc has started
           if (fElementDepth == 3) {
               iProjDiscInfoElementCounter =0;
               a_oProjDiscussion = new Discussion();
               a_oDiscReplyParents = new TreeMap();
           }

           // A reply discussion starts with an empty field counter of its own. Its parent is kept
           // in the map until the Replies element ends.
           if (fElementDepth > 3 && iProjDiscReplyLevel > 0) {
               a_oProjDiscussion = new Discussion();
               iProjDiscInfoElementCounter = 0;
           }
       }

       //depth= 6
       if ((fElementDepth - (iProjDiscReplyLevel * 2)) == 6) {
           // if iProjDiscInfoElementCounter = 13, this means this is a start for DiscUser
           // if iProjDiscInfoElementCounter = 15, this means this is a start for Read User
           if (((iProjDiscInfoElementCounter == 13) || (iProjDiscInfoElementCounter == 15))) {
              if (iProjDiscUserElementCounter == 0) {
                  a_oDiscUser = new DiscUser();
              }
              iProjDiscUserElementCounter++;
           }

           //if iProjDiscInfoElementCounter = 14, this means this is a start for Disc Group
           if (iProjDiscInfoElementCounter == 14) {
              if (iProjDiscGroupElementCounter == 0) {
                  a_oDiscGroup = new DiscGroup();
              }
              iProjDiscGroupElementCounter++;
           }

           //if iProjDiscInfoElementCounter = 17, this means this is a start for Disc Reqs
           if (iProjDiscInfoElementCounter == 17) {
               if (iProjDiscReqElementCounter == 0) {
                   a_oDiscReq = new DiscReq();
               }
               iProjDiscReqElementCounter++;
           }
       }

   }
   
   
   
    /**
     * Handles the end of an element deeper than the project element. The text that was gathered is
     * stored by the current field slot. Slot 16 (Replies) has no setter. The depth of the element
     * that is ending is used, before fElementDepth is lowered.
     */
    private void processReqDiscInfo() {
   // Set attribute values.

        if ((fElementDepth - (iProjDiscReplyLevel * 2)) >= 4) {

           switch (iProjDiscInfoElementCounter) {
               case 1: // Set ID
                   // Throws NumberFormatException if the ID text is empty or not numeric. The
                   // exception stops the parse.
                   a_oProjDiscussion.setDiscID(Integer.parseInt((a_sElemChars.toString().trim())));
                   break;
               case 2: // Set Subject
                   a_oProjDiscussion.setSubject(a_sElemChars.toString());
                   break;
               case 3: // Set Description
                   a_oProjDiscussion.setDescription(a_sElemChars.toString());
                   break;
               case 4: // Set Author ID
                   a_oProjDiscussion.setAuthorID(a_sElemChars.toString());
                   break;
               case 5: // Set Author Name
                   a_oProjDiscussion.setAuthorName(a_sElemChars.toString());
                   break;
               case 6: // Set Date
                   a_oProjDiscussion.setDate(a_sElemChars.toString());
                   break;
               case 7: // Set Status
                   a_oProjDiscussion.setStatus(a_sElemChars.toString());
                   break;
               case 8: // Set Priority
                   a_oProjDiscussion.setPriority(a_sElemChars.toString());
                   break;
               case 9: // Set Restricted
                   a_oProjDiscussion.setRestricted(a_sElemChars.toString());
                   break;
               case 10: // Set Root ID
                   a_oProjDiscussion.setRootID(a_sElemChars.toString());
                   break;
               case 11: // Set Parent ID
                   a_oProjDiscussion.setParentID(a_sElemChars.toString());
                   break;
               case 12: // Set HasReply
                   // HasReply is stored as true whenever the element is present, whatever its text
                   // is.
                   a_oProjDiscussion.setHasRepply(true);
                   break;
               case 13: // Set DiscUser
                   processDiscUsers();
                   break;
               case 14: // Set Disc Group
                   processDiscGroups();
                   break;
               case 15: //Disc Read
                   processDiscUsers();
                   break;
               case 17: //Disc Reqs
                   processDiscReq();
                   break;
               default: break;
           }
        }

       // Closing Replies restores the parent discussion of this level and goes back up one level.
       // The counter is set to 16 so that the next sibling field is matched against slot 17
       // (DiscReqs).
       if (a_sRawElement.equals(REQ_DISC_REPLIES_ELEM_NAME_PHASE_ONE)) {
           if (iProjDiscReplyLevel > 0) {
              // get the parent first
               if (iProjDiscReplyLevel > 1) {
                  a_oParentDisc = (Discussion)a_oDiscReplyParents.get(new Integer(iProjDiscReplyLevel - 1));
              }
                  a_oProjDiscussion = (Discussion)a_oDiscReplyParents.get(new Integer(iProjDiscReplyLevel));
                  iProjDiscReplyLevel--;
                  iProjDiscInfoElementCounter = 16;
           }
       }

       // Check if reply discussion, if not then add disc to project
       if ((fElementDepth - (iProjDiscReplyLevel * 2)) == 3) {
           // Only discussions at depth 3 are added straight to the project. Reply discussions are
           // attached to their parent instead, and only when a parent was recorded.
           if (fElementDepth == 3) {              
                       a_oBaselineProject.addDiscussion(a_oProjDiscussion);
                       iProjDiscInfoElementCounter = 0;
           }
                   if ((iProjDiscReplyLevel > 0) && ((fElementDepth - ((iProjDiscReplyLevel - 1) * 2)) == 5)) {
                       // Add reply discussion to parent
                       if (a_oParentDisc != null)
                           a_oParentDisc.addDiscReply(a_oProjDiscussion);
                       iProjDiscInfoElementCounter = 0;
                   }
       }

    }

   /**
    * Used for both the DiscUsers slot (13) and the DiscRead slot (15). Child fields at corrected
    * depth 6 fill the shared user object. When the entry ends at depth 5, the user is added to the
    * user list or the read list.
    */
   private void processDiscUsers() {
       if (((iProjDiscInfoElementCounter == 13) || (iProjDiscInfoElementCounter == 15)) && (fElementDepth - (iProjDiscReplyLevel * 2) == 6)) {
           switch (iProjDiscUserElementCounter) {
               case 1: // Set DiscUserID
                   a_oDiscUser.setDiscUserID((a_sElemChars.toString().trim()));
                   break;
               case 2: // Set Disc User name
                   a_oDiscUser.setDiscUserName(a_sElemChars.toString());
                   break;
               default: break;
           }
       }

       // Add disc user if iProjDiscInfoElementCounter = 13
       if ((iProjDiscInfoElementCounter == 13) && (fElementDepth - (iProjDiscReplyLevel * 2) == 5)) {
           a_oProjDiscussion.addDiscUser(a_oDiscUser);
           iProjDiscUserElementCounter = 0;
       }

       // Add disc user to disc read list if iProjDiscInfoElementCounter = 15
       if ((iProjDiscInfoElementCounter == 15) && (fElementDepth - (iProjDiscReplyLevel * 2) == 5)) {
           a_oProjDiscussion.addDiscRead(a_oDiscUser);
           iProjDiscUserElementCounter = 0;
       }

   }

     /**
      * Child field 1 is the group ID and child field 2 is the name. At corrected depth 5 the group
      * is added and the child counter is reset for the next group.
      */
     private void processDiscGroups() {
           if ((iProjDiscInfoElementCounter == 14) && (fElementDepth - (iProjDiscReplyLevel * 2) == 6)) {
               switch (iProjDiscGroupElementCounter) {
                   case 1: // Set Disc Group ID
                       a_oDiscGroup.setDiscGroupID(a_sElemChars.toString().trim());
                       break;
                   case 2: // Set DiscGroup Name
                       a_oDiscGroup.setDiscGroupName(a_sElemChars.toString());
                       break;
                   default: break;
               }
           }

           if ((iProjDiscInfoElementCounter == 14) && (fElementDepth - (iProjDiscReplyLevel * 2) == 5)) {
               a_oProjDiscussion.addDiscGroup(a_oDiscGroup);
               iProjDiscGroupElementCounter = 0;
           }

      }

     /**
      * Only the first child field of a requirement entry is stored. The entry is added when it
      * ends at corrected depth 5.
      */
     private void processDiscReq() {
       if ((iProjDiscInfoElementCounter == 17) && (fElementDepth - (iProjDiscReplyLevel * 2) == 6)) {
           switch (iProjDiscReqElementCounter) {
               case 1: // Set Disc Req
                   a_oDiscReq.setDiscReqPrefix((a_sElemChars.toString()));
                   break;
               default: break;
           }
       }

       if ((iProjDiscInfoElementCounter == 17) && (fElementDepth - (iProjDiscReplyLevel * 2) == 5)) {
           a_oProjDiscussion.addDiscReq(a_oDiscReq);
           iProjDiscReqElementCounter = 0;
       }

   }

    
    /**
     * warning handler.   
     * 
     * @param argEx parsing exception    
     * @throws SAXException in case of fatal parsing errors.
     */
    public void warning(SAXParseException argEx) throws SAXException {

    	m_oLogger.log(Level.SEVERE,"Warning occurred while parsing the baseline XML",argEx);
        
    
    }
    
    
    
    /**
     * recoverable error handler.   
     * 
     * @param argEx parsing exception    
     * @throws SAXException in case of fatal parsing errors.
     */
    public void error(SAXParseException argEx) throws SAXException {

   	 m_oLogger.log(Level.SEVERE,"Error occurred while parsing the baseline XML",argEx);
   	 
        // Rethrowing makes recoverable errors end the parse as well. Warnings are only logged.
        throw argEx;
    }
    
    
    
    /**
     * Non recoverable parse error handler.
     *    
     * @param argEx parsing exception    
     * @throws SAXException in case of fatal parsing errors.
     */ 
    public void fatalError(SAXParseException argEx) throws SAXException {

       	m_oLogger.log(Level.SEVERE,"Fatal error occurred while parsing the baseline XML",argEx);
        throw argEx;
    
    }
    
    
    
    /**
     * document end handler. Releases a few variables for GC
     */
    public void endDocument() {
    
       // release all required objects
       a_oBaselineProject = null;
       a_oProjDiscussion = null;
       a_oDiscUser = null;
       a_oDiscGroup = null;
       a_oDiscReq = null;
       a_oDiscReply = null;
       a_oParentDisc = null;
       a_oDiscReplyParents = null;
       a_sElemChars = null;
       a_sRawElement = null;

    
    }
    
    
    
    /**
     * resolve external entities.
     * 
     * @param argPublicID   public id of entity
     * @param argSystemID   system id of entity
     * @return input source to resolved entity
     * @throws SAXException in case of fatal parsing errors.
     */
    public InputSource resolveEntity(String argPublicID, String argSystemID) throws SAXException {
    
       // Entities are resolved through CompareEntityResolver, which reads the known schema files
       // from the working directory.
       CompareEntityResolver oCompResolver = new CompareEntityResolver();
    
       return oCompResolver.resolveEntity(argPublicID, argSystemID);
    
    }
    
}

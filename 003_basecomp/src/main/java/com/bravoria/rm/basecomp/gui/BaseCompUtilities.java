package com.bravoria.rm.basecomp.gui;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Checks on baseline folders for the dialogs and the wizard. readXML keeps the project GUID and
 * the baseline type of the last BaselineList file it read in static fields, so each getter
 * call has to follow its own readXML call.
 * <p>
 * File and folder names are matched the way a Windows host matches them: the exact name first,
 * then any entry of that folder whose name differs only in case. Callers ask for
 * "BaselineList.XML" while baselines hold "BaselineList.xml".
 */
public class BaseCompUtilities
{
    private static Logger logger = Logger.getLogger(BaseCompUtilities.class.getName());

    /** Project GUID of the last readXML; null when the read failed or found none */
    private static String sGUID = null;

    /** Baseline type text of the last readXML; "" when the read failed or found none */
    private static String sBaselineType = "";

    /**
     * Returns true when the folder holds a file of that name.
     */
    public static boolean lookForFile(String dir, String fileName)
    {
        File oFile = findEntry(dir, fileName);
        // findEntry also returns folders, so the isFile check keeps a folder of that name from
        // counting.
        return oFile != null && oFile.isFile();
    }

    /**
     * Returns true when the folder holds a sub-folder of that name.
     */
    public static boolean lookForDirectory(String dir, String subDirName)
    {
        File oDir = findEntry(dir, subDirName);
        return oDir != null && oDir.isDirectory();
    }

    /**
     * Reads a BaselineList file without validation and keeps its project GUID and baseline type.
     * The root's children are counted the way BaselineSaxHandler counts them: slot 1 is the
     * GUID, slots 2 to 4 are taken only by Label, TimeStamp and BaselineDesc (a missing one
     * moves the count on), and slot 8 is the baseline type. Returns false when the file cannot
     * be found or parsed.
     */
    public static boolean readXML(String filePath)
    {
        // Reset first, so a failed read never leaves the previous file's values behind.
        sGUID = null;
        sBaselineType = "";
        try
        {
            File oFile = new File(filePath);
            // The case-insensitive fallback looks only in the parent folder. A bare file name has
            // no parent and gets only the exact check.
            if (!oFile.exists() && oFile.getParent() != null)
            {
                File oMatch = findEntry(oFile.getParent(), oFile.getName());
                if (oMatch != null)
                    oFile = oMatch;
            }

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false);
            factory.setNamespaceAware(true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(oFile);

            // Only direct children of the root count; text and comment nodes take no slot.
            NodeList oChildren = document.getDocumentElement().getChildNodes();
            int iSlot = 0;
            for (int i = 0; i < oChildren.getLength(); i++)
            {
                Node oChild = oChildren.item(i);
                if (oChild.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                String sName = ((Element) oChild).getTagName();
                iSlot++;
                // Slots past 4 never match these tests, so the loop always ends. For example,
                // GUID, TimeStamp, BaselineDesc, IncludeHistory, IncludeDiscs, IncludeTraces, Type
                // fill slots 1, 3, 4, 5, 6, 7, 8, and Type is read as the baseline type.
                while ((iSlot == 2 && !sName.equals("Label"))
                    || (iSlot == 3 && !sName.equals("TimeStamp"))
                    || (iSlot == 4 && !sName.equals("BaselineDesc")))
                {
                    iSlot++;
                }
                if (iSlot == 1)
                    sGUID = oChild.getTextContent();
                // Slot 8 is read whatever the element's name; elements after it are ignored.
                if (iSlot == 8)
                    sBaselineType = oChild.getTextContent();
            }
            return true;
        }
        catch (Exception e)
        {
            if (logger.isLoggable(Level.INFO))
                logger.log(Level.SEVERE, "Exception occurred while reading " + filePath, e);
            sGUID = null;
            sBaselineType = "";
            return false;
        }
    }

    /**
     * The project GUID from the last readXML, or null when there is none.
     */
    public static String getGUIDFromXML()
    {
        return sGUID;
    }

    /**
     * The baseline type text from the last readXML, never null.
     */
    public static String getBaselineTypeFromXML()
    {
        return sBaselineType;
    }

    /**
     * Returns the entry of that name in the folder, matching the exact name first and then
     * ignoring case, or null when there is none.
     */
    private static File findEntry(String dir, String name)
    {
        if (dir == null || name == null)
            return null;
        // The exact name is tried first, so the common case needs no listing.
        File oExact = new File(dir, name);
        if (oExact.exists())
            return oExact;
        // listFiles returns null when the path is not a readable folder. Its order is not
        // specified, so when two entries differ only in case, either may be returned.
        File[] oEntries = new File(dir).listFiles();
        if (oEntries != null)
        {
            for (int i = 0; i < oEntries.length; i++)
            {
                if (oEntries[i].getName().equalsIgnoreCase(name))
                    return oEntries[i];
            }
        }
        return null;
    }
}

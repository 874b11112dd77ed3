/*
 * Compares two baseline directories and writes the differences as XML report files, each of which
 * is turned into an HTML page through an XSL stylesheet. An entry point first adds a trailing
 * separator to both directory paths and reads package names and external-project prefixes. It then
 * parses and compares the two BaselineList.xml files, settles the output directory and copies the
 * stylesheet before any report is written. The baseline-list report stores its label, time stamp,
 * description and location results in fields, and the document, view, package and discussion
 * reports repeat those fields as their header, so the list report must be written first. Each
 * report's XML goes through one shared PrintWriter field, which a report method opens on its own
 * file, fills through the print helpers, then closes and clears. The intermediate XML is deleted
 * after each transform unless INFO logging is enabled.
 */
package com.bravoria.rm.basecomp.compare;

import com.bravoria.rm.basecomp.baseline.BaselineParseError;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.BaselineSaxHandler;
import com.bravoria.rm.basecomp.baseline.Project;
import com.bravoria.rm.basecomp.baseline.ProjectStructure;
import com.bravoria.rm.basecomp.baseline.ProjectStructureInfo;
import com.bravoria.rm.basecomp.baseline.ProjectStructureReader;
import com.bravoria.rm.basecomp.reports.XMLTransformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.serialize.Printer;

/**
 * This is the main class of baseline comparison utility. This class compares two baselines and creates the
 * graphical reports for the differences by calling the other components.
 */
public class BaselineXMLWriter {
  /**
   * Writer that every print helper writes to; it is null between reports. Each report method
   * assigns a new UTF-8 writer on its own XML file and closes and clears it once the root element
   * is closed, so a helper called outside that window has no writer to use.
   */
  PrintWriter a_oXMLPrintWriter;

  Printer a_oXMLPrinter;

  /**
   * Besides logging, INFO loggability decides whether the intermediate XML report files are kept:
   * each report deletes its XML after the transform only when INFO is not loggable.
   */
  private Logger logger = Logger.getLogger(BaselineXMLWriter.class.getName()); 

  /**
   * Property name passed to the SAX parser together with W3C_XML_SCHEMA, so that the validating
   * parser checks documents against W3C XML Schema.
   */
  private static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

  private static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

  private static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
  
  /**
   * Stylesheet for the baseline-list report when no package was compared, and for every document
   * report and every view report.
   */
  private static final String ALLDIFFERENCESXSL = "AllDifferences.xsl";
  
  /**
   * Stylesheet for the baseline-list report when the project has at least one package, and for
   * every package report.
   */
  private static final String ALL_PKG_DIFFERENCESXSL = "AllPackageDifferences.xsl";
  
  /**
   * Stylesheet that turns CompareResultFor-Discussions.xml into its HTML page in the HTML
   * subfolder.
   */
  private static final String DISCUSSIONSXSL = "Discussions.xsl";
  
  /**
   * Stylesheet that turns CompareResultFor-ProjectStructure.xml into its HTML page.
   */
  private static final String PROJECT_STRUCTURE_XSL = "ProjectStructure.xsl";

  /**
   * Baseline 1 directory, ending in the file separator once an entry point has set it. File names
   * such as PackageList.XML, BaselineList.xml, Discussions.xml and GUID-named item files are
   * appended to it directly.
   */
  private String m_sBaseline1Loc;

  private String m_sBaseline2Loc;

  /**
   * Output directory, also ending in the separator. The stylesheet copy, every XML file and the
   * HTML subfolder are built from it, so it has to be set before copyStyleSheet or any report
   * method runs.
   */
  private String m_sOutputDir;

  /**
   * Taken from the baseline-list comparison result and passed to both the project structure reader
   * and its comparator.
   */
  private boolean m_bHistoryCompare;

  /**
   * Label, description and time stamp results captured while the baseline-list report is written.
   * The document, view, package and discussion reports print them again in their headers, so those
   * fields stay null until the list report has run.
   */
  private StringWithModFlag m_sBaselineLabels;

  private StringWithModFlag m_sBaselineDescs;

  private StringWithModFlag m_sBaselineTimeStamps;

  /**
   * Set only when the baseline-list result has a location. Every later report checks it for null
   * and leaves out its Location element when it is unset.
   */
  private StringWithModFlag m_sBaselineLocations;

  /**
   * One transformer serves all reports; each call names the stylesheet, the source XML path and
   * the target HTML path.
   */
  private XMLTransformer m_oBaselineCRTransform;

  /**
   * Package display names read from baseline 1's PackageList.XML and keyed by package text.
   * printXMLForCompareResultForPkg looks up old values here, after trimming them, and new values
   * in oBL2PackageNames.
   */
  private TreeMap oBL1PackageNames;

  private TreeMap oBL2PackageNames;

  /**
   * External project prefixes read from each baseline's ExternalProjects.XML and keyed by external
   * project text. Trace tags look in baseline 1's map first and then in baseline 2's.
   */
  private TreeMap oBL1ExtProjPrefixes;

  private TreeMap oBL2ExtProjPrefixes;

  /**
   * Set only by cancelGenReports and never cleared in this class. After one request, the document,
   * view and package loops of printCompareResultXML stop on this instance, but the discussion and
   * project structure reports are still written.
   */
  private boolean bCancelGenReports;

  /**
   * Parsed baseline-list result read by appendParentPackageName; printCompareResultXMLForPkg
   * assigns it just before building each index name. Local variables named oCRProj in the document
   * and view methods hide this field.
   */
  CRProject oCRProj = null;

  public BaselineXMLWriter() {
    // Only the transformer is made here; paths, maps, the output directory and the writer are all
    // set later by an entry point.
    m_oBaselineCRTransform = new XMLTransformer();
  }

  public void cancelGenReports() {
    // Takes effect when the next document, view or package item is checked in
    // printCompareResultXML; the item report already in progress is finished first.
    bCancelGenReports = true;
  }

  // Prints the text with the XML special characters escaped
  private void printXML(String sArgInput) {
    // Delegates to normalizeAndPrint, so a null argument prints nothing at all.
    normalizeAndPrint(sArgInput);
  }

  private void printXMLAsItIs(String sArgInput) {
    // Writes markup unchanged. Every caller passes only tags and attribute text built from
    // constants and numeric mod flags; element text goes through printXML instead.
    a_oXMLPrintWriter.print(sArgInput);
  }

  // Returns the text with the HTML special characters escaped
  private String escapeHTML(String sArgInput) {
    // Null gives an empty string. Unlike normalizeAndPrint, this also escapes the apostrophe,
    // because the package index places this text inside a single-quoted href attribute.
    if (sArgInput == null)
      return "";
    // The buffer is sized to the input length and grows with each escaped character; for example
    // "a<b" becomes "a&lt;b", growing from three characters to six.
    StringBuffer oBuf = new StringBuffer(sArgInput.length());
    for (int i = 0; i < sArgInput.length(); i++) {
      char c = sArgInput.charAt(i);
      switch (c) {
      case '<': oBuf.append("&lt;"); break;
      case '>': oBuf.append("&gt;"); break;
      case '&': oBuf.append("&amp;"); break;
      case '"': oBuf.append("&quot;"); break;
      case '\'': oBuf.append("&#39;"); break;
      default: oBuf.append(c);
      }
    }
    return oBuf.toString();
  }

  /**
   * Fills the package-name and external-prefix maps for both baselines from PackageList.XML and
   * ExternalProjects.XML in the baseline directories, so m_sBaseline1Loc and m_sBaseline2Loc must
   * be set first. Failures are logged and swallowed: the comparison goes on, and package names and
   * trace tags are then printed without mapping.
   */
  private void readProjectStructInfo() {
    if (logger.isLoggable(Level.INFO))
      logger.info("In method readPackageList");
    
    ProjectStructureInfo oPSInfo = null;

    // Fresh empty maps are made before reading, so a failed read leaves the lookups finding
    // nothing rather than the names of an earlier run.
    oBL1PackageNames = new TreeMap();
    oBL2PackageNames = new TreeMap();
    try {
      oPSInfo = new ProjectStructureInfo();
      // Both package lists share one try block: if baseline 1's list fails, baseline 2's is never
      // read and its map stays empty.
      oBL1PackageNames = oPSInfo.getPackageListInfo(m_sBaseline1Loc
          + "PackageList.XML");
      oBL2PackageNames = oPSInfo.getPackageListInfo(m_sBaseline2Loc
          + "PackageList.XML");

    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO))
      logger.log(Level.SEVERE,
              "Exception occurred in readPackageList, while reading the package list",
              oArgException);

    }
    // Prefix maps are also reset to empty before reading, for the same reason as the package maps.
    oBL1ExtProjPrefixes = new TreeMap();
    oBL2ExtProjPrefixes = new TreeMap();
    try {

      // Skipped when ProjectStructureInfo could not be created in the first block, which leaves
      // both prefix maps empty.
      if (oPSInfo != null) {
        oBL1ExtProjPrefixes = oPSInfo.getExtProjPrefixInfo(m_sBaseline1Loc
            + "ExternalProjects.XML");
        oBL2ExtProjPrefixes = oPSInfo.getExtProjPrefixInfo(m_sBaseline2Loc
            + "ExternalProjects.XML");
      }

    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO) ) {
        logger
            .log(
                Level.SEVERE,
                "Exception occurred in readPackageList, while reading the package list",
                oArgException);
      }
    }

  }

  /**
   * Always writes OldText, empty when the old value is null, and adds NewText only when the mod
   * flag is set. For old "A", new "B" and the flag set, the output is
   * <OldText>A</OldText><NewText>B</NewText>; with the flag clear, only the OldText element
   * appears.
   */
  private void printXMLForCompareResult(StringWithModFlag oCmpResult) {
    printXMLAsItIs("<OldText>");
    if (oCmpResult.getOldText() != null)
      printXML(oCmpResult.getOldText());
    else
      printXML("");
    printXMLAsItIs("</OldText>");
    if (oCmpResult.getModFlag() == true) {
      printXMLAsItIs("<NewText>");
      if (oCmpResult.getNewText() != null)
        printXML(oCmpResult.getNewText());
      else
        printXML("");
      printXMLAsItIs("</NewText>");
    }
  }

  /**
   * Same shape as printXMLForCompareResult, but a non-null prefix is joined to each non-null value
   * with a dot: prefix "EXT" and old tag "REQ5" give EXT.REQ5. A null value prints as empty text,
   * with no prefix.
   */
  private void printXMLForCompareResultForTraceTag(StringWithModFlag oCmpResult,
      String sPrefix) {
    printXMLAsItIs("<OldText>");
    if (oCmpResult.getOldText() != null) {
      if (sPrefix == null)
        printXML(oCmpResult.getOldText());
      else
        printXML(sPrefix + "." + oCmpResult.getOldText());
    } else
      printXML("");
    printXMLAsItIs("</OldText>");
    if (oCmpResult.getModFlag() == true) {
      printXMLAsItIs("<NewText>");
      if (oCmpResult.getNewText() != null) {
        if (sPrefix == null)
          printXML(oCmpResult.getNewText());
        else
          printXML(sPrefix + "." + oCmpResult.getNewText());
      } else
        printXML("");
      printXMLAsItIs("</NewText>");
    }
  }

  /**
   * Prints a package value as its display name. The old text is looked up, trimmed, in baseline
   * 1's map and the new text in baseline 2's map. A value with no map entry is printed as it was
   * read, untrimmed.
   */
  private void printXMLForCompareResultForPkg(StringWithModFlag oCmpResult) {
    printXMLAsItIs("<OldText>");
    if (oCmpResult.getOldText() != null) {
      String name = oCmpResult.getOldText();
      if (oBL1PackageNames != null) {
        // The key is trimmed, so a value such as " P1 " still matches an entry stored as "P1".
        Object oPkgName = oBL1PackageNames.get(oCmpResult.getOldText().trim());
        if (oPkgName != null)
          name = (String) oPkgName;
      }
      printXML(name);
    } else
      printXML("");
    printXMLAsItIs("</OldText>");
    if (oCmpResult.getModFlag() == true) {
      printXMLAsItIs("<NewText>");
      if (oCmpResult.getNewText() != null) {
        String name = oCmpResult.getNewText();
        if (oBL2PackageNames != null) {
          Object oPkgName = oBL2PackageNames.get(oCmpResult.getNewText().trim());
          if (oPkgName != null)
            name = (String) oPkgName;
        }
        printXML(name);
      } else
        printXML("");
      printXMLAsItIs("</NewText>");
    }
  }

  /**
   * Normalizes and prints the given string.
   * 
   * @param s
   *          The string to print.
   */
  protected void normalizeAndPrint(String s) {
    // A null string counts as length zero, so nothing is printed and no exception is raised.
    int len = s != null ? s.length() : 0;
    for (int i = 0; i < len; i++) {
      char c = s.charAt(i);
      normalizeAndPrint(c);
    }
  }

  /**
   * Escapes the four characters that would break markup. The apostrophe passes through, because
   * every call in this class prints element text between tags, where an apostrophe needs no
   * escaping.
   */
  protected void normalizeAndPrint(char c) {
    switch (c) {
    case '<': {
      a_oXMLPrintWriter.print("&lt;");
      break;
    }
    case '>': {
      a_oXMLPrintWriter.print("&gt;");
      break;
    }
    case '&': {
      a_oXMLPrintWriter.print("&amp;");
      break;
    }
    case '"': {
      a_oXMLPrintWriter.print("&quot;");
      break;
    }
    
    default: {
      a_oXMLPrintWriter.print(c);
    }
    }
  }

  /**
   * This method compares two baselines and creates the report. This method is called from the GUI.
   * 
   * @param baseline1Dir -
   *          This is path to baseline 1
   * @param baseline2Dir -
   *          This is path to baseline 2
   * @param outputDir -
   *          This is the output directory path; if null, the reports go to the Reports folder of baseline 2
   * @throws Exception
   * @returns CRProject. If parsed xml is good then return the comparison parse xml.
   */
  public CRProject compareAndGenReportsFromGUI(String baseline1Dir, String baseline2Dir, String outputDir)
      throws Exception {
    // Writes only the baseline-list report, leaving out the per-item, discussion and project
    // structure reports, and returns the comparison result to the GUI.
    CRProject oMainCRProj;
    if (logger.isLoggable(Level.INFO))
      logger.info("In method compareAndPrintBaselineXML");
    try {
      // Appends the separator when it is missing, so /data/bl1 becomes /data/bl1/. Later paths are
      // built by plain concatenation, such as baseline1Dir + "BaselineList.xml".
      baseline1Dir = baseline1Dir.endsWith(File.separator) ? baseline1Dir : baseline1Dir + File.separator;
      m_sBaseline1Loc = baseline1Dir;

      baseline2Dir = baseline2Dir.endsWith(File.separator) ? baseline2Dir : baseline2Dir + File.separator;
      m_sBaseline2Loc = baseline2Dir;

      // Read the package names and the external project prefixes for req traces.
      readProjectStructInfo();
      // Mode 0 parses both baseline lists before comparing them.
      oMainCRProj = parseAndCompareBaselineFiles(baseline1Dir + "BaselineList.xml", baseline2Dir
          + "BaselineList.xml", 0);
    } catch (BaselineParseError oArgParseError) {
      throw oArgParseError;
    } catch (BaselineCompareError oArgCompareError) {
      throw oArgCompareError;
    } catch (BaselineReportError oArgReportError) {
      throw oArgReportError;
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.info("XXXXX Exception occurred while Parsing the baseline XML"
          + oArgException);
      
      // The bundle is loaded before getString reads message key BXW_100. The original exception is
      // attached so that its stack trace is not lost.
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_100");
      BaselineParseError exceptionToReportToUser = new BaselineParseError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    // Reached only when parsing and comparing succeeded, since every failure above throws.
    m_bHistoryCompare = oMainCRProj.getHistoryCompare();
    if (logger.isLoggable(Level.INFO))
      logger.info("+++++ Done Parsing, comparing the baselines +++++");
    try {
      if (outputDir != null) {
        if (logger.isLoggable(Level.INFO)) 
          logger.info("The output dir is");  
      }
      // A directory that was given is created with its parents when missing. Without one, reports
      // go to the Reports folder of baseline 2, for example /data/bl2/Reports.
      if (outputDir != null) {
        File oOutputDir = new File(outputDir);
        if (!oOutputDir.exists()) {
          if (logger.isLoggable(Level.INFO))
            logger.info("The output dir doesn't exists, so creating it" + outputDir);
          oOutputDir.mkdirs();
        }
      } else {
        outputDir = baseline2Dir + "Reports";
        File oDefaultDir = new File(outputDir);
        if (logger.isLoggable(Level.INFO) ) {
          logger.info("The output dir is not specified, so save it in default location:" + outputDir);
        }  
        if (!oDefaultDir.exists()) {
          oDefaultDir.mkdirs();
        }
      }
      // The separator is appended so that report file names can be concatenated. copyStyleSheet
      // and the report writer both read m_sOutputDir, so it is set before either of them runs.
      m_sOutputDir = outputDir.endsWith(File.separator) ? outputDir : outputDir + File.separator;
      copyStyleSheet();

      /** Call the print compare method to generate the reports */
      printCompareResultForGUI(oMainCRProj);
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO) ) 
        logger.log(Level.SEVERE, "Excepton occurred while printing the xml", oArgException);
      // Rethrown unchanged after logging, so the caller gets BaselineReportError from a failed
      // transform, or the raw exception from file creation.
      throw oArgException;
    }
    return oMainCRProj;
  } //end of compareAndGenReportsFromGUI()

  /**
   * This method compares two baselines and creates the report. If no output dir is given, it creates the
   * reports in the Reports folder of baseline 2.
   * 
   * @param baseline1Dir -
   *          This is path to baseline 1
   * @param baseline2Dir -
   *          This is path to baseline 2
   * @param outputDir -
   *          This is the output directory path
   * @throws Exception
   */
  public void compareAndGenReports(String baseline1Dir, String baseline2Dir, String outputDir)
      throws Exception {
    // Unlike the GUI entry, every failure while reading, parsing or comparing is rethrown as
    // BaselineParseError with message BXW_100. After the baseline-list report, it also writes the
    // per-item, discussion and project structure reports.
    CRProject oMainCRProj;
    if (logger.isLoggable(Level.INFO)) 
      logger.info("In method compareAndPrintBaselineXML");
    try {
      baseline1Dir = baseline1Dir.endsWith(File.separator) ? baseline1Dir : baseline1Dir + File.separator;
      m_sBaseline1Loc = baseline1Dir;

      baseline2Dir = baseline2Dir.endsWith(File.separator) ? baseline2Dir : baseline2Dir + File.separator;
      m_sBaseline2Loc = baseline2Dir;

      readProjectStructInfo();
      oMainCRProj = parseAndCompareBaselineFiles(baseline1Dir + "BaselineList.xml", baseline2Dir
          + "BaselineList.xml", 0);
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.info("XXXXX Exception occurred while Parsing the baseline XML"
          + oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_100");
      BaselineParseError exceptionToReportToUser = new BaselineParseError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    m_bHistoryCompare = oMainCRProj.getHistoryCompare();
    if (logger.isLoggable(Level.INFO))
      logger.info("+++++ Done Parsing, comparing the baselines +++++");
    try {
      if (outputDir != null) {
        if (logger.isLoggable(Level.INFO))
          logger.info("The output dir is");
      }
      if (outputDir != null) {
        File oOutputDir = new File(outputDir);
        if (!oOutputDir.exists()) {
          if (logger.isLoggable(Level.INFO)) 
            logger.info("The output dir doesn't exists, so creating it" + outputDir);
          oOutputDir.mkdirs();
        }
      } else {
        // Default location is the Reports folder inside baseline 2, built from the already
        // separator-terminated path.
        outputDir = baseline2Dir + "Reports";
        File oDefaultDir = new File(outputDir);
        if (logger.isLoggable(Level.INFO)) 
          logger.info("The output dir is not specified, so save it in default location:" + outputDir);
        if (!oDefaultDir.exists()) {
          oDefaultDir.mkdirs();
        }
      }
      m_sOutputDir = outputDir.endsWith(File.separator) ? outputDir : outputDir + File.separator;
      // Call the print compare method to generate the reports
      copyStyleSheet();
      // Needs m_sOutputDir and the copied stylesheet, both prepared just above.
      printCompareResultXML(oMainCRProj);

    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.log(Level.SEVERE, "Excepton occurred while printing the xml", oArgException);
      throw oArgException;
    }
  } //end of compareAndGenReports()

  private void copyStyleSheet() {
    // Copies Style_Main.css, resolved against the process working directory, into the HTML
    // subfolder of the output directory next to the generated pages. Any failure is only logged,
    // and the reports are still written without styles.
    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oHTMLDir = new File(sOutputDir); 
    if (!oHTMLDir.exists()) {
      oHTMLDir.mkdirs();
    }
    
    File oCSSOutputDir = new File(sOutputDir + "Style_Main.css");
    FileInputStream oFis = null;
    FileOutputStream oFos = null;
    File oCSSSourceDir = new File("Style_Main.css");
    try {
        if(!oCSSOutputDir.exists())
          oCSSOutputDir.createNewFile();
        oFis = new FileInputStream(oCSSSourceDir);
        int iChar;
        oFos = new FileOutputStream(oCSSOutputDir);
        byte[] arrCBuf = new byte[4096];
        // Copies in chunks of 4096 bytes. read returns how many bytes it actually filled, so only
        // that many are written and the last short chunk is not padded.
        while ( (iChar = oFis.read(arrCBuf)) != -1 ) {
            oFos.write(arrCBuf, 0 , iChar);
        }
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO))
        logger.log(Level.SEVERE, "Excepton occurred while copying the CSS FILE, YOU CAN NOT SEE THE STYLES IN THE REPORTS", oArgException);
    } finally {
        // Each stream is closed on its own and close errors are ignored, so a failure closing the
        // input still lets the output close.
        if ( oFis !=  null) {
          try {
            oFis.close();
          } catch (IOException oArgException) {
          }
        }
        if ( oFos != null) {
          try {
            oFos.close();
          } catch (IOException e) {
          }
        }
    }
  } //end of copyStyleSheet()
  
  /**
   * Removes invalid file name characters from the given string and creates a string with all valid file name or path
   * characters
   */
  private String removeInvalidCharsFromFileName(String sArgInvalidFileName) {
    // Drops the characters \ / : * ? " < > | and commas
    StringTokenizer oInvalidFileNameTokens = new StringTokenizer(sArgInvalidFileName,
        "\\,/,:,*,?,\",<,>,|", false);
    if (logger.isLoggable(Level.INFO))
      logger.info("No of tokens in invalid file characters tokens are"
        + oInvalidFileNameTokens.countTokens());
    String sValidFileName = "";

    // The tokens are the runs between dropped characters and are joined with nothing between them:
    // "Specs: A/B" splits into "Specs", " A" and "B" and becomes "Specs AB". Spaces are kept, and
    // an empty name has no tokens and is returned as it is.
    if (oInvalidFileNameTokens.countTokens() > 0) {
      while (oInvalidFileNameTokens.hasMoreTokens()) {
        sValidFileName += oInvalidFileNameTokens.nextToken();

      }// while ends here
    } else {
      sValidFileName = sArgInvalidFileName;
    }
    return sValidFileName;
  } //end of removeInvalidCharsFromFileName()

  /*
   * Parse the baselines information and compare the information and get the result in CRProject object
   */
  private CRProject parseAndCompareBaselineFiles(String sBaselineInfoPath1, String sBaselineInfoPath2, int iParseMode) {
    // iParseMode chooses which files are read: 2 reads only the second path, 3 only the first, and
    // any other value both. The Project for a file that was not read stays empty, so an item in
    // mode 2 is compared against an empty baseline 1 and one in mode 3 against an empty baseline
    // 2.
    SAXParserFactory oParserFactory = null;
    SAXParser oSaxParser = null;
    Project oBaseline1 = null;
    Project oBaseline2 = null;
    BaselineComparator oBaselineComparator = new BaselineComparator();
    try {
      if (logger.isLoggable(Level.INFO)) 
        logger.info("+++++ Creating the parser using JAXP +++++");
      oParserFactory = SAXParserFactory.newInstance();
      // Namespace awareness, the validating flag and the Apache schema features make the parser
      // validate each file against its W3C XML Schema with full schema checking.
      oParserFactory.setNamespaceAware(true);
      oParserFactory.setValidating(true);
      oParserFactory.setFeature("http://xml.org/sax/features/validation", true); // Validation
      oParserFactory.setFeature("http://apache.org/xml/features/validation/schema", true);
      oParserFactory.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
      // Do not resolve external entities in the baseline files
      oParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      oParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      oSaxParser = oParserFactory.newSAXParser();
      // Selects W3C XML Schema as the validation language on the parser made from the factory
      // configured above.
      oSaxParser.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);

      // One handler is reused for both baselines, with the root switched before each parse.
      if (logger.isLoggable(Level.INFO)) 
       logger.info("Creating the Sax handler to read the baseline information"); 
      BaselineSaxHandler oSaxHandler = new BaselineSaxHandler();
      oBaseline1 = new Project();
      oBaseline1.setBaselineLocation(sBaselineInfoPath1);
      oBaseline2 = new Project();
      oBaseline2.setBaselineLocation(sBaselineInfoPath2);
      if (2 == iParseMode ||  3 == iParseMode) {
        if (2 == iParseMode) {
          if (logger.isLoggable(Level.INFO)) 
            logger.info("+++++ Parsing the baseline2 info from +++++"+ sBaselineInfoPath2);
          // Only baseline 2's file is read; oBaseline1 stays an empty Project holding just its
          // location.
          oSaxHandler.setBaselineRoot(oBaseline2);
          
          oSaxParser.parse(new File(sBaselineInfoPath2), oSaxHandler);
        } else if (3 == iParseMode) {

          if (logger.isLoggable(Level.INFO)) 
            logger.info("+++++ Parsing the baseline1 info from +++++"+ sBaselineInfoPath1);
          // Only baseline 1's file is read; oBaseline2 stays an empty Project.
          oSaxHandler.setBaselineRoot(oBaseline1);
          oSaxParser.parse(new File(sBaselineInfoPath1), oSaxHandler);
        }
      } //iParseMode == 2 or iParseMode == 3
      else {
        if (logger.isLoggable(Level.INFO)) 
          logger.info("+++++ Parsing the baseline1 info from +++++"+ sBaselineInfoPath1);
        // Baseline 1 is parsed completely before the handler's root moves to baseline 2, because
        // one handler serves both parses.
        oSaxHandler.setBaselineRoot(oBaseline1);
        oSaxParser.parse(new File(sBaselineInfoPath1), oSaxHandler);
        
        if (logger.isLoggable(Level.INFO)) 
          logger.info("+++++ Parsing the baseline2 info from +++++"+ sBaselineInfoPath2);
        oSaxHandler.setBaselineRoot(oBaseline2);
        oSaxParser.parse(new File(sBaselineInfoPath2), oSaxHandler);
      }
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.info("XXXXX Exception occurred while Parsing the baseline XML"
          + oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_100");
      BaselineParseError exceptionToReportToUser = new BaselineParseError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    if (logger.isLoggable(Level.INFO)) 
      logger.info("+++++ Done Parsing, comparing the baselines +++++");
    try {
      // Comparison failures are kept apart from parse failures: they become BaselineCompareError
      // with key BXW_101.
      oBaselineComparator.compareBaselines(oBaseline1, oBaseline2);
      return oBaselineComparator.getCompareResult();
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.info("Exception occurred while comparing the baselines"
          + oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_101");
      BaselineCompareError exceptionToReportToUser = new BaselineCompareError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
  } //end of parseAndCompareBaselineFiles()

  /**
   * Writes CompareResultFor-BaselineList.xml in the output directory and transforms it into
   * HTML/CompareResultFor-BaselineList.html. Along the way it stores the label, time stamp,
   * description and location results in fields for the later reports.
   */
  private void printCompareResultForGUI(CRProject oArgCRProject) throws Exception {
    if (logger.isLoggable(Level.INFO))
      logger.info("Generating the reports, in method printCompareResultXML()");
    // Created when missing; an existing file is overwritten, because the FileOutputStream below is
    // opened without append and truncates it.
    File oXMLFile = new File(m_sOutputDir + "CompareResultFor-BaselineList" + ".xml");
    if (!oXMLFile.exists()) {
      oXMLFile.createNewFile();
    }
    // Create the Print Writer here
    a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oXMLFile), "UTF8"));

    a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
        false));
    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");
    // ModFlag is written only when positive, so an unchanged project carries no ModFlag attribute.
    // BaselineList="1" marks the list report; the document, view and package reports leave it out.
    if (oArgCRProject.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" ModFlag=\""
          + oArgCRProject.getModEnumFlag() + "\" " + "BaselineList=\"" + 1 + "\">");
    else
      printXMLAsItIs("<PROJECT " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" " + "BaselineList=\"" + 1 + "\">");
    printXMLAsItIs("<GUID>");
    printXML(oArgCRProject.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<Label>");
    // Stored in a field as well as printed, because the other reports reuse these results in their
    // own headers.
    m_sBaselineLabels = oArgCRProject.getLabel();
    printXMLForCompareResult(m_sBaselineLabels);
    printXMLAsItIs("</Label>");
    printXMLAsItIs("<TimeStamp>");
    m_sBaselineTimeStamps = oArgCRProject.getTimeStamp();
    printXMLForCompareResult(m_sBaselineTimeStamps);
    printXMLAsItIs("</TimeStamp>");
    printXMLAsItIs("<BaselineDesc>");
    m_sBaselineDescs = oArgCRProject.getBaselineDesc();
    printXMLForCompareResult(m_sBaselineDescs);
    printXMLAsItIs("</BaselineDesc>");
    // The Location element is written only when the comparison result has a location.
    if (oArgCRProject.getBaselineLoc() != null) {
      printXMLAsItIs("<Location>");
      m_sBaselineLocations = oArgCRProject.getBaselineLoc();
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }
    // Packages, then documents, then views: this loop order is the element order under PROJECT.
    Iterator oProjCR = oArgCRProject.getProjectCRPkgs();
    while (oProjCR.hasNext()) {
      CRRqPackage oCRPkg = (CRRqPackage) oProjCR.next();
      printCompareResultXMLForPkgForBaselineList(oCRPkg);
    }
    oProjCR = oArgCRProject.getProjectDocs();
    while (oProjCR.hasNext()) {
      CRDocument oDoc = (CRDocument) oProjCR.next();
      printCompareResultXMLForDocForBaselineList(oDoc);
    }
    oProjCR = oArgCRProject.getProjectViews();
    while (oProjCR.hasNext()) {
      CRView oView = (CRView) oProjCR.next();
      printCompareResultXMLForViewForBaselineList(oView);
    }
    printXMLAsItIs("</PROJECT>");
    // Closed before transforming, so the file is flushed and complete when the transformer reads
    // it.
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;

    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oHTMLDir = new File(sOutputDir); 
    if (!oHTMLDir.exists()) {
      oHTMLDir.mkdirs();
    }
    File oHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultFor-BaselineList" + ".html");
    if (!oHTMLFile.exists())
      oHTMLFile.createNewFile();
    
    try {
      // The stylesheet depends on whether any package was compared; with one or more packages, the
      // package-aware stylesheet is used.
      if (oArgCRProject.getPkgsCount() > 0)
        m_oBaselineCRTransform.transform(ALL_PKG_DIFFERENCESXSL,
            m_sOutputDir + "CompareResultFor-BaselineList" + ".xml", m_sOutputDir + "HTML"
                + File.separator + "CompareResultFor-BaselineList" + ".html");
      else
        m_oBaselineCRTransform.transform(ALLDIFFERENCESXSL,
            m_sOutputDir + "CompareResultFor-BaselineList" + ".xml", m_sOutputDir + "HTML"
                + File.separator + "CompareResultFor-BaselineList" + ".html");
    } catch (Exception oArgException) {
      // A failed transform becomes BaselineReportError with key BXW_102 and the cause attached.
      if (logger.isLoggable(Level.INFO))
        logger.info("Exception occurred while transforming the compare result XML to reports"
          + oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_102");
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    // The XML is kept for inspection when INFO logging is on and deleted otherwise, so normally
    // only the HTML remains.
    if (!logger.isLoggable(Level.INFO) && oXMLFile != null) {
      oXMLFile.delete();
    }
    oXMLFile = null;
  } //End of printCompareResultForGUI()

  /**
   * Writes the same baseline-list report as printCompareResultForGUI, then one report for each
   * document, view and package, then the discussion and project structure reports. The item
   * reports reuse the header fields set while the list was written, so that order has to stay.
   */
  private void printCompareResultXML(CRProject oArgCRProject) throws Exception {
    if (logger.isLoggable(Level.INFO)) 
      logger.info("Generating the reports, in method printCompareResultXML()");
    File oXMLFile = new File(m_sOutputDir + "CompareResultFor-BaselineList" + ".xml");
    if (!oXMLFile.exists()) {
      oXMLFile.createNewFile();
    }
    // Create the Print Writer here
    a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oXMLFile), "UTF8"));

    a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
        false));
    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");
    if (oArgCRProject.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" ModFlag=\""
          + oArgCRProject.getModEnumFlag() + "\" " + "BaselineList=\"" + 1 + "\">");
    else
      printXMLAsItIs("<PROJECT " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" " + "BaselineList=\"" + 1 + "\">");
    printXMLAsItIs("<GUID>");
    printXML(oArgCRProject.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<Label>");
    m_sBaselineLabels = oArgCRProject.getLabel();
    printXMLForCompareResult(m_sBaselineLabels);
    printXMLAsItIs("</Label>");
    printXMLAsItIs("<TimeStamp>");
    m_sBaselineTimeStamps = oArgCRProject.getTimeStamp();
    printXMLForCompareResult(m_sBaselineTimeStamps);
    printXMLAsItIs("</TimeStamp>");
    printXMLAsItIs("<BaselineDesc>");
    m_sBaselineDescs = oArgCRProject.getBaselineDesc();
    printXMLForCompareResult(m_sBaselineDescs);
    printXMLAsItIs("</BaselineDesc>");
    if (oArgCRProject.getBaselineLoc() != null) {
      printXMLAsItIs("<Location>");
      m_sBaselineLocations = oArgCRProject.getBaselineLoc();
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }
    Iterator oProjCR = oArgCRProject.getProjectCRPkgs();
    while (oProjCR.hasNext()) {
      CRRqPackage oCRPkg = (CRRqPackage) oProjCR.next();
      printCompareResultXMLForPkgForBaselineList(oCRPkg);
    }
    oProjCR = oArgCRProject.getProjectDocs();
    while (oProjCR.hasNext()) {
      CRDocument oDoc = (CRDocument) oProjCR.next();
      printCompareResultXMLForDocForBaselineList(oDoc);
    }
    oProjCR = oArgCRProject.getProjectViews();
    while (oProjCR.hasNext()) {
      CRView oView = (CRView) oProjCR.next();
      printCompareResultXMLForViewForBaselineList(oView);
    }
    printXMLAsItIs("</PROJECT>");
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;

    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oHTMLDir = new File(sOutputDir); 
    if (!oHTMLDir.exists()) {
      oHTMLDir.mkdirs();
    }
    File oHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultFor-BaselineList" + ".html");
    if (!oHTMLFile.exists())
      oHTMLFile.createNewFile();
    
    try {
      if (oArgCRProject.getPkgsCount() > 0)
        m_oBaselineCRTransform.transform(ALL_PKG_DIFFERENCESXSL,
            m_sOutputDir + "CompareResultFor-BaselineList" + ".xml", m_sOutputDir + "HTML"
                + File.separator + "CompareResultFor-BaselineList" + ".html");
      else
        m_oBaselineCRTransform.transform(ALLDIFFERENCESXSL,
            m_sOutputDir + "CompareResultFor-BaselineList" + ".xml", m_sOutputDir + "HTML"
                + File.separator + "CompareResultFor-BaselineList" + ".html");
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.info("Exception occurred while transforming the compare result XML to reports"
          + oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_102");
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    if (!logger.isLoggable(Level.INFO) && oXMLFile != null) {
      oXMLFile.delete();
    }
    oXMLFile = null;
    
    // Mod flags 2 and 3 mark an inserted or deleted item
    oProjCR = oArgCRProject.getProjectDocs();
    // The cancel flag is checked before each item. A document marked inserted or deleted gets no
    // report of its own, only its entry in the list report.
    while (oProjCR.hasNext() && !bCancelGenReports) {
      CRDocument oDoc = (CRDocument) oProjCR.next();
      if (oDoc.getModEnumFlag() == 2
          || oDoc.getModEnumFlag() == 3)
      {
        if (logger.isLoggable(Level.INFO))
          logger.info("Document seems like got inserted or deleted");
      } else {
        // Each document report parses the document's GUID-named file from both baselines in mode
        // 0.
        printCompareResultXMLForDoc(oDoc.getGUID(), oArgCRProject.getBaselineLoc());
      }
    }

    oProjCR = oArgCRProject.getProjectViews();
    // Views follow the same rule as documents: inserted or deleted views are only logged.
    while (oProjCR.hasNext() && !bCancelGenReports) {
      CRView oView = (CRView) oProjCR.next();
      if (oView.getModEnumFlag() == 2
          || oView.getModEnumFlag() == 3)
      {
        if (logger.isLoggable(Level.INFO)) 
          logger.info("View seems like got inserted or deleted");
      } else {
        printCompareResultXMLForView(oView.getGUID(), oArgCRProject.getBaselineLoc());
      }
    }

    // iterate through the packages
    oProjCR = oArgCRProject.getProjectCRPkgs();
    // Unlike documents and views, inserted and deleted packages also get a report. The mod flag is
    // passed on as the parse mode, so for flag 2 or 3 only the baseline that holds the package
    // file is read.
    while (oProjCR.hasNext() && !bCancelGenReports) {
      CRRqPackage oCRPkg = (CRRqPackage) oProjCR.next();
      int iInsDelStatus = oCRPkg.getModEnumFlag();
      if (iInsDelStatus == 2
          || iInsDelStatus == 3)
      {
        if (logger.isLoggable(Level.INFO)) logger
            .info("Pkg seems like got inserted or deleted");
        printCompareResultXMLForPkg(oCRPkg.getGUID(), oArgCRProject.getBaselineLoc(),
            iInsDelStatus);
      } else {
        // Pass the baseline Location
        printCompareResultXMLForPkg(oCRPkg.getGUID(), oArgCRProject.getBaselineLoc(), iInsDelStatus);
      }
    }
    // Runs after the item loops even when the cancel flag is set, as does the project structure
    // report below.
    printCompareResultXMLForDiscussions();
    printCompareResultXMLForProjectStructure();
  } //end of printCompareResultXML()
  
 //  Generates the XML and HTML reports For Project Structure
  public void printCompareResultXMLForProjectStructure() throws Exception {
    // Reads and compares the project structure of both baseline directories, writes
    // CompareResultFor-ProjectStructure.xml and transforms it with ProjectStructure.xsl. Reading,
    // comparing and opening the writer share one try, so any failure there becomes
    // BaselineReportError with key BXW_103; after that, only the transform is guarded.
    CRProjectStructure oProjectStructure = null;
    File oProjectStructureXMLFile = null;
    try {

      String sBaseline1Loc = m_sBaseline1Loc;
      String sBaseline2Loc = m_sBaseline2Loc;

      // The history flag comes from the baseline-list result, so this method belongs after the
      // list has been compared.
      ProjectStructureReader oPSReader = new ProjectStructureReader(m_bHistoryCompare);

      ProjectStructure oBaseline1ProjStruct, oBaseline2ProjStruct;

      // One reader serves both baselines, so each structure is fetched right after its own read
      // and before the next read starts.
      oPSReader.readProjectStructure(sBaseline1Loc);
      oBaseline1ProjStruct = oPSReader.getProjectStructure();

      oPSReader.readProjectStructure(sBaseline2Loc);
      oBaseline2ProjStruct = oPSReader.getProjectStructure();

      ProjectStructureComparator oProjectStrComparator = new ProjectStructureComparator(m_bHistoryCompare);
      oProjectStrComparator.compareProjectStrucutres(oBaseline1ProjStruct, oBaseline2ProjStruct);

      oProjectStructure = oProjectStrComparator.getCompareResult();

      // Generates the XML report for Project Structure.

      oProjectStructureXMLFile = new File(m_sOutputDir + "CompareResultFor-ProjectStructure" + ".xml");
      // An existing file is truncated when the stream below opens it.
      if (!oProjectStructureXMLFile.exists()) {
        oProjectStructureXMLFile.createNewFile();
      }

      a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oProjectStructureXMLFile),
          "UTF8"));
      a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
          false));
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.log(Level.SEVERE, "Exception occurred while reading and comparing project structure information: ",
              oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader.getString("BXW_103");
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    // No schema reference and no BaselineList attribute here, unlike the baseline-list report.
    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");

    if (oProjectStructure.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT ModFlag=\"" + oProjectStructure.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<PROJECT>");

    printXMLAsItIs("<GUID>");
    printXML(oProjectStructure.getGUID());
    printXMLAsItIs("</GUID>");

    // PrintBaselineStringWithModFlags
    if (m_sBaselineLocations != null) {
      printXMLAsItIs("<Location>");
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }

    // Project structure properties.
    printXMLAsItIs("<Name>");
    printXMLForCompareResult(oProjectStructure.getName());
    printXMLAsItIs("</Name>");

    printXMLAsItIs("<Description>");
    printXMLForCompareResult(oProjectStructure.getDesc());
    printXMLAsItIs("</Description>");

    printXMLAsItIs("<Prefix>");
    printXMLForCompareResult(oProjectStructure.getPrefix());
    printXMLAsItIs("</Prefix>");

    printXMLAsItIs("<DocumentWordFormat>");
    printXMLForCompareResult(oProjectStructure.getDocWordFormat());
    printXMLAsItIs("</DocumentWordFormat>");

    printXMLAsItIs("<SecurityEnabled>");
    printXMLForCompareResult(oProjectStructure.getSecEnabled());
    printXMLAsItIs("</SecurityEnabled>");

    // Version number, label and reason, RSDS and flags are optional and left out when the result
    // has no value for them. Name, description, prefix, word format and the security flag are
    // always written.
    if (oProjectStructure.getVerNum() != null) {
      printXMLAsItIs("<VersionNumber>");
      printXMLForCompareResult(oProjectStructure.getVerNum());
      printXMLAsItIs("</VersionNumber>");
    }

    if (oProjectStructure.getVerLabel() != null) {
      printXMLAsItIs("<VersionLabel>");
      printXMLForCompareResult(oProjectStructure.getVerLabel());
      printXMLAsItIs("</VersionLabel>");
    }

    if (oProjectStructure.getVerReason() != null) {
      printXMLAsItIs("<VersionReason>");
      printXMLForCompareResult(oProjectStructure.getVerReason());
      printXMLAsItIs("</VersionReason>");
    }

    if (oProjectStructure.getRSDS() != null) {
      printXMLAsItIs("<RSDS>");
      printXMLForCompareResult(oProjectStructure.getRSDS());
      printXMLAsItIs("</RSDS>");
    }

    if (oProjectStructure.getFlags() != null) {
      printXMLAsItIs("<Flags>");
      printXMLForCompareResult(oProjectStructure.getFlags());
      printXMLAsItIs("</Flags>");
    }

    // Each list wrapper is written even when it is empty, so the XML always has RequirementTypes,
    // Attributes, DocumentTypes and Groups elements.
    printXMLAsItIs("<RequirementTypes>");
    Iterator oPSCRInfos = oProjectStructure.getReqTypes().iterator();
    CRReqType oCRReqType;
    while (oPSCRInfos.hasNext()) {
      oCRReqType = (CRReqType) oPSCRInfos.next();
      printCompareResultXMLForReqType(oCRReqType);
    }
    printXMLAsItIs("</RequirementTypes>");

    printXMLAsItIs("<Attributes>");
    oPSCRInfos = oProjectStructure.getReqTypesAttrs().iterator();
    CRReqTypeAttr oCRRTAttr;
    while (oPSCRInfos.hasNext()) {
      oCRRTAttr = (CRReqTypeAttr) oPSCRInfos.next();
      printCompareResultXMLForReqTypesAttr(oCRRTAttr);
    }
    printXMLAsItIs("</Attributes>");

    printXMLAsItIs("<DocumentTypes>");
    oPSCRInfos = oProjectStructure.getDocTypes().iterator();
    CRDocType oCRDocType;
    while (oPSCRInfos.hasNext()) {
      oCRDocType = (CRDocType) oPSCRInfos.next();
      printCompareResultXMLForDocType(oCRDocType);
    }
    printXMLAsItIs("</DocumentTypes>");

    printXMLAsItIs("<Groups>");
    oPSCRInfos = oProjectStructure.getGroups().iterator();
    CRProjStructGroup oCRPSGroup;
    while (oPSCRInfos.hasNext()) {
      oCRPSGroup = (CRProjStructGroup) oPSCRInfos.next();
      printCompareResultXMLForProjStructGroup(oCRPSGroup);
    }
    printXMLAsItIs("</Groups>");

    printXMLAsItIs("</PROJECT>");
    // Closed before the transform so that the file is complete on disk.
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;

    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;

    File oDiscussionHTMLDir = new File(sOutputDir);
    if (!oDiscussionHTMLDir.exists()) {
      oDiscussionHTMLDir.mkdirs();
    }
    File oDiscussionHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultFor-ProjectStructure.html");
    if (!oDiscussionHTMLFile.exists()) {
      oDiscussionHTMLFile.createNewFile();
    }
    try {
      m_oBaselineCRTransform.transform(PROJECT_STRUCTURE_XSL, m_sOutputDir + "CompareResultFor-ProjectStructure.xml",
          m_sOutputDir + "HTML" + File.separator + "CompareResultFor-ProjectStructure.html");
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger.log(Level.SEVERE, "Exception occurred while transforming the compare result XML to reports of Project Structure: ",
          oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader.getString("BXW_104");
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    // As with the other reports, the XML is removed unless INFO logging is on.
    if (!logger.isLoggable(Level.INFO) && oProjectStructureXMLFile != null) {
      oProjectStructureXMLFile.delete();
    }
    oProjectStructureXMLFile = null;
  } //printCompareResultXMLForProjectStructure()

  /**
   * Writes one requirement type: its properties, then its attributes reduced to their labels, each
   * with its own ModFlag. The full attribute details are written separately, through
   * printCompareResultXMLForReqTypesAttr, in the project-level Attributes list.
   */
  private void printCompareResultXMLForReqType(CRReqType oArgCRReqType) {
    if (oArgCRReqType.getModEnumFlag() > 0)
      printXMLAsItIs("<RequirementType ModFlag=\"" + oArgCRReqType.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<RequirementType>");

    printXMLAsItIs("<Name>");
    printXMLForCompareResult(oArgCRReqType.getName());
    printXMLAsItIs("</Name>");

    printXMLAsItIs("<Description>");
    printXMLForCompareResult(oArgCRReqType.getDesc());
    printXMLAsItIs("</Description>");

    printXMLAsItIs("<RequirementPrefix>");
    printXMLForCompareResult(oArgCRReqType.getPrefix());
    printXMLAsItIs("</RequirementPrefix>");

    printXMLAsItIs("<RequirementColorName>");
    printXMLForCompareResult(oArgCRReqType.getColorName());
    printXMLAsItIs("</RequirementColorName>");

    printXMLAsItIs("<RequirementStyleName>");
    printXMLForCompareResult(oArgCRReqType.getStyleName());
    printXMLAsItIs("</RequirementStyleName>");

    printXMLAsItIs("<RequirementMustContain>");
    printXMLForCompareResult(oArgCRReqType.getMustContainText());
    printXMLAsItIs("</RequirementMustContain>");

    // Initial and last requirement numbers are optional and written only when present.
    if (oArgCRReqType.getInitReqNum() != null) {
      printXMLAsItIs("<InitialReqNumber>");
      printXMLForCompareResult(oArgCRReqType.getInitReqNum());
      printXMLAsItIs("</InitialReqNumber>");
    }

    if (oArgCRReqType.getLastReqNum() != null) {
      printXMLAsItIs("<LastReqNumber>");
      printXMLForCompareResult(oArgCRReqType.getLastReqNum());
      printXMLAsItIs("</LastReqNumber>");
    }

    printXMLAsItIs("<AllowExternalReferences>");
    printXMLForCompareResult(oArgCRReqType.getAllowExtRefs());
    printXMLAsItIs("</AllowExternalReferences>");

    printXMLAsItIs("<Attributes>");
    Iterator oPSCRInfos = oArgCRReqType.getCRAttrs().iterator();
    CRReqTypeAttr oCRRTAttr;
    while (oPSCRInfos.hasNext()) {
      oCRRTAttr = (CRReqTypeAttr) oPSCRInfos.next();
      // The space before the closing bracket is allowed in an XML tag and does not change the
      // element name, so <Attribute > still closes with </Attribute >.
      if (oCRRTAttr.getModEnumFlag() > 0)
        printXMLAsItIs("<Attribute  ModFlag=\"" + oCRRTAttr.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<Attribute >");

      printXMLAsItIs("<Label>");
      printXMLForCompareResult(oCRRTAttr.getLabel());
      printXMLAsItIs("</Label>");
      printXMLAsItIs("</Attribute >");
    }
    printXMLAsItIs("</Attributes>");
    printXMLAsItIs("</RequirementType>");
  } //End of printCompareResultXMLForReqType()

  /**
   * Writes one attribute definition with its list items. Required, DefaultValue, Flags and
   * FieldProperties appear only when present; label, description, rank, auto-suspect and data type
   * are always written.
   */
  private void printCompareResultXMLForReqTypesAttr(CRReqTypeAttr oArgCRRTAttr) {
    if (oArgCRRTAttr.getModEnumFlag() > 0)
      printXMLAsItIs("<Attribute ModFlag=\"" + oArgCRRTAttr.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<Attribute>");

    printXMLAsItIs("<Label>");
    printXMLForCompareResult(oArgCRRTAttr.getLabel());
    printXMLAsItIs("</Label>");

    printXMLAsItIs("<Description>");
    printXMLForCompareResult(oArgCRRTAttr.getDesc());
    printXMLAsItIs("</Description>");

    printXMLAsItIs("<Rank>");
    printXMLForCompareResult(oArgCRRTAttr.getRank());
    printXMLAsItIs("</Rank>");

    printXMLAsItIs("<AutoSuspect>");
    printXMLForCompareResult(oArgCRRTAttr.getAutoSuspect());
    printXMLAsItIs("</AutoSuspect>");

    if (oArgCRRTAttr.getRequired() != null) {
      printXMLAsItIs("<Required>");
      printXMLForCompareResult(oArgCRRTAttr.getRequired());
      printXMLAsItIs("</Required>");
    }

    printXMLAsItIs("<DataTypeName>");
    printXMLForCompareResult(oArgCRRTAttr.getDataTypeName());
    printXMLAsItIs("</DataTypeName>");

    if (oArgCRRTAttr.getDefaultValue() != null) {
      printXMLAsItIs("<DefaultValue>");
      printXMLForCompareResult(oArgCRRTAttr.getDefaultValue());
      printXMLAsItIs("</DefaultValue>");
    }

    if (oArgCRRTAttr.getFlags() != null) {
      printXMLAsItIs("<Flags>");
      printXMLForCompareResult(oArgCRRTAttr.getFlags());
      printXMLAsItIs("</Flags>");
    }

    if (oArgCRRTAttr.getFieldProperties() != null) {
      printXMLAsItIs("<FieldProperties>");
      printXMLForCompareResult(oArgCRRTAttr.getFieldProperties());
      printXMLAsItIs("</FieldProperties>");
    }

    // ListItems is written even when the attribute has no list items.
    printXMLAsItIs("<ListItems>");

    Iterator oPSCRInfos = oArgCRRTAttr.getListItems().iterator();
    CRReqTypeAttrListItem oCRRTAttrlItem;
    while (oPSCRInfos.hasNext()) {
      oCRRTAttrlItem = (CRReqTypeAttrListItem) oPSCRInfos.next();
      // Each list item carries its own ModFlag, so an added or removed item is marked
      // independently of the attribute.
      if (oCRRTAttrlItem.getModEnumFlag() > 0)
        printXMLAsItIs("<ListItem   ModFlag=\"" + oCRRTAttrlItem.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<ListItem  >");

      printXMLAsItIs("<ItemText>");
      printXMLForCompareResult(oCRRTAttrlItem.getText());
      printXMLAsItIs("</ItemText>");

      printXMLAsItIs("<ItemRank>");
      printXMLForCompareResult(oCRRTAttrlItem.getRank());
      printXMLAsItIs("</ItemRank>");

      printXMLAsItIs("<Default>");
      printXMLForCompareResult(oCRRTAttrlItem.getDefault());
      printXMLAsItIs("</Default>");
      printXMLAsItIs("</ListItem  >");
    }
    printXMLAsItIs("</ListItems>");
    printXMLAsItIs("</Attribute>");
  } //End of printCompareResultXMLForReqTypesAttr()

  /**
   * Writes one document type; all eight properties are always written as old/new pairs.
   */
  private void printCompareResultXMLForDocType(CRDocType oArgCRDocType) {
    if (oArgCRDocType.getModEnumFlag() > 0)
      printXMLAsItIs("<DocumentType  ModFlag=\"" + oArgCRDocType.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<DocumentType>");

    printXMLAsItIs("<Name>");
    printXMLForCompareResult(oArgCRDocType.getName());
    printXMLAsItIs("</Name>");

    printXMLAsItIs("<Description>");
    printXMLForCompareResult(oArgCRDocType.getDesc());
    printXMLAsItIs("</Description>");

    printXMLAsItIs("<FileExtension>");
    printXMLForCompareResult(oArgCRDocType.getFileExt());
    printXMLAsItIs("</FileExtension>");

    printXMLAsItIs("<DefaultRequirementName>");
    printXMLForCompareResult(oArgCRDocType.getDefReqTypeNmae());
    printXMLAsItIs("</DefaultRequirementName>");

    printXMLAsItIs("<TemplateName>");
    printXMLForCompareResult(oArgCRDocType.getTemplateName());
    printXMLAsItIs("</TemplateName>");

    printXMLAsItIs("<TemplateDescription>");
    printXMLForCompareResult(oArgCRDocType.getTemplateDesc());
    printXMLAsItIs("</TemplateDescription>");

    printXMLAsItIs("<TemplateFileName>");
    printXMLForCompareResult(oArgCRDocType.getTemplateFileName());
    printXMLAsItIs("</TemplateFileName>");

    printXMLAsItIs("<TemplateHelpFile>");
    printXMLForCompareResult(oArgCRDocType.getTemplateHelpFile());
    printXMLAsItIs("</TemplateHelpFile>");
    printXMLAsItIs("</DocumentType>");
  } //End of printCompareResultXMLForDocType()

  /**
   * Writes a group with its document-type permissions, its requirement-type permissions and its
   * users. The type names are plain text; only the access rights carry old and new values.
   */
  private void printCompareResultXMLForProjStructGroup(CRProjStructGroup oArgCRPSGroup) {
    if (oArgCRPSGroup.getModEnumFlag() > 0)
      printXMLAsItIs("<Group ModFlag=\"" + oArgCRPSGroup.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<Group>");

    printXMLAsItIs("<Name>");
    printXMLForCompareResult(oArgCRPSGroup.getName());
    printXMLAsItIs("</Name>");

    printXMLAsItIs("<Description>");
    printXMLForCompareResult(oArgCRPSGroup.getDesc());
    printXMLAsItIs("</Description>");

    printXMLAsItIs("<ProjectAccessRights>");
    printXMLForCompareResult(oArgCRPSGroup.getProjAccessRights());
    printXMLAsItIs("</ProjectAccessRights>");

    printXMLAsItIs("<DocTypePermissions>");
    Iterator oPSCRInfos = oArgCRPSGroup.getCRDocTypePerms().iterator();
    CRProjStructGroupDocTypePermission oCRDocumentTypePermission;
    while (oPSCRInfos.hasNext()) {
      oCRDocumentTypePermission = (CRProjStructGroupDocTypePermission) oPSCRInfos.next();
      if (oCRDocumentTypePermission.getModEnumFlag() > 0)
        printXMLAsItIs("<DocTypePermission  ModFlag=\""
            + oCRDocumentTypePermission.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<DocTypePermission>");
      printXMLAsItIs("<DocTypeName>");
      // The document type name is a single value, printed with escaping but without OldText or
      // NewText.
      printXML(oCRDocumentTypePermission.getDocTypeName());
      printXMLAsItIs("</DocTypeName>");

      printXMLAsItIs("<AccessRights>");
      printXMLForCompareResult(oCRDocumentTypePermission.getDocTypeAccessRights());
      printXMLAsItIs("</AccessRights>");
      printXMLAsItIs("</DocTypePermission  >");
    }
    printXMLAsItIs("</DocTypePermissions>");

    printXMLAsItIs("<ReqTypePermissions>");
    oPSCRInfos = oArgCRPSGroup.getCRReqTypePerms().iterator();
    CRProjStructGroupReqTypePermission oCRRTAttr;
    while (oPSCRInfos.hasNext()) {
      oCRRTAttr = (CRProjStructGroupReqTypePermission) oPSCRInfos.next();
      if (oCRRTAttr.getModEnumFlag() > 0)
        printXMLAsItIs("<ReqTypePermission  ModFlag=\"" + oCRRTAttr.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<ReqTypePermission>");
      printXMLAsItIs("<ReqTypeName>");
      printXML(oCRRTAttr.getReqTypeName());
      printXMLAsItIs("</ReqTypeName>");

      printXMLAsItIs("<AccessRights>");
      printXMLForCompareResult(oCRRTAttr.getReqTypeAccessRights());
      printXMLAsItIs("</AccessRights>");
      printXMLAsItIs("</ReqTypePermission  >");
    }
    printXMLAsItIs("</ReqTypePermissions>");

    printXMLAsItIs("<Users>");
    oPSCRInfos = oArgCRPSGroup.getCRUsers().iterator();
    CRProjStructUser oProjStrUser;
    while (oPSCRInfos.hasNext()) {
      oProjStrUser = (CRProjStructUser) oPSCRInfos.next();
      // Each user gets its own ModFlag; login, active state, full name, email and authentication
      // mode are all old/new pairs.
      if (oProjStrUser.getModEnumFlag() > 0)
        printXMLAsItIs("<User  ModFlag=\"" + oProjStrUser.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<User>");

      printXMLAsItIs("<LoginName>");
      printXMLForCompareResult(oProjStrUser.getLoginName());
      printXMLAsItIs("</LoginName>");

      printXMLAsItIs("<Active>");
      printXMLForCompareResult(oProjStrUser.getActive());
      printXMLAsItIs("</Active>");

      printXMLAsItIs("<FullName>");
      printXMLForCompareResult(oProjStrUser.getFullName());
      printXMLAsItIs("</FullName>");

      printXMLAsItIs("<EmailAddress>");
      printXMLForCompareResult(oProjStrUser.getEmail());
      printXMLAsItIs("</EmailAddress>");

      printXMLAsItIs("<LDAPAuthenticated>");
      printXMLForCompareResult(oProjStrUser.getAuthMode());
      printXMLAsItIs("</LDAPAuthenticated>");
      printXMLAsItIs("</User  >");
    }
    printXMLAsItIs("</Users>");

    printXMLAsItIs("</Group>");
  } //End of printCompareResultXMLForProjStructGroup()

  /**
   * Writes the discussion report only when both baselines have Discussions.xml; if either one is
   * missing, it returns without a report and without an error. The header reuses the baseline-list
   * fields, so the list report must have been written first.
   */
  public void printCompareResultXMLForDiscussions() throws Exception {
    CRProject oMainCRProj = null;
    BaselineCompareUtils oUtils = new BaselineCompareUtils();
    File oDiscsFile1;
    File oDiscsFile2;

    oDiscsFile1 = new File(m_sBaseline1Loc + "Discussions.xml");
    oDiscsFile2 = new File(m_sBaseline2Loc + "Discussions.xml");

    if (oDiscsFile1.exists() && oDiscsFile2.exists()) {
      // BaselineCompareUtils reads and compares both discussion files and returns a project that
      // holds the discussion results.
      oMainCRProj = oUtils.readAndCompareDiscs(m_sBaseline1Loc, m_sBaseline2Loc);
    } else {
      return;
    }

    // Same naming as the other reports: the XML sits in the output directory and the HTML in its
    // HTML subfolder.
    File oXMLFile = new File(m_sOutputDir + "CompareResultFor-Discussions" + ".xml");
    if (!oXMLFile.exists()) {
      oXMLFile.createNewFile();
    }

    a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oXMLFile), "UTF8"));
    a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
        false));

    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");

    if (oMainCRProj.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" ModFlag=\""
          + oMainCRProj.getModEnumFlag() + "\" " + "BaselineList=\"" + 1 + "\">");
    else
      printXMLAsItIs("<PROJECT " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" " + "BaselineList=\"" + 1 + "\">");

    printXMLAsItIs("<GUID>");
    printXML(oMainCRProj.getGUID());
    printXMLAsItIs("</GUID>");

    printXMLAsItIs("<Label>");
    printXMLForCompareResult(m_sBaselineLabels);
    printXMLAsItIs("</Label>");
    printXMLAsItIs("<TimeStamp>");
    printXMLForCompareResult(m_sBaselineTimeStamps);
    printXMLAsItIs("</TimeStamp>");
    printXMLAsItIs("<BaselineDesc>");
    printXMLForCompareResult(m_sBaselineDescs);
    printXMLAsItIs("</BaselineDesc>");
    if (m_sBaselineLocations != null) {
      printXMLAsItIs("<Location>");
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }

    printXMLAsItIs("<Discussions>");

    // Only top-level discussions are listed here; replies are nested inside them by
    // printCompareResultXMLForReqDiscInfo.
    Iterator oDiscs = oMainCRProj.getProjectCRDsics();
    while (oDiscs.hasNext()) {
      CRDiscussion oDisc = (CRDiscussion) oDiscs.next();
      printCompareResultXMLForReqDiscInfo(oDisc);
    }
    printXMLAsItIs("</Discussions>");
    printXMLAsItIs("</PROJECT>");
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;

    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oDiscussionHTMLDir = new File(sOutputDir);
    if (!oDiscussionHTMLDir.exists()) {
      oDiscussionHTMLDir.mkdirs();
    }
    File oDiscussionHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultFor-Discussions" + ".html");
    if (!oDiscussionHTMLFile.exists()) {
      oDiscussionHTMLFile.createNewFile();
    }

    try {
      m_oBaselineCRTransform.transform(DISCUSSIONSXSL,
          m_sOutputDir + "CompareResultFor-Discussions" + ".xml", m_sOutputDir + "HTML"
              + File.separator + "CompareResultFor-Discussions" + ".html");
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO) ) 
        logger
            .log(
                Level.SEVERE,
                "Exception occurred while transforming the compare result XML to reports of Project Discussions: ",
                oArgException);
      // A failed transform is reported with key BXW_105.
      BaselineResourceLoader.getResourceBundle();
      String sExceptionMessage = BaselineResourceLoader
          .getString("BXW_105");
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    if (!logger.isLoggable(Level.INFO) && oXMLFile != null) {
      oXMLFile.delete();
    }
    oXMLFile = null;

  } //End of printCompareResultXMLForDiscussions() 

  /**
   * Short document entry used in the list report and inside package reports: GUID, name,
   * description and package, without requirements.
   */
  private void printCompareResultXMLForDocForBaselineList(CRDocument oArgCRDoc) {
      if (oArgCRDoc.getModEnumFlag() > 0)
        printXMLAsItIs("<Doc ModFlag=\"" + oArgCRDoc.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<Doc>");
      printXMLAsItIs("<GUID>");
      printXML(oArgCRDoc.getGUID());
      printXMLAsItIs("</GUID>");
      printXMLAsItIs("<DocName>");
      printXMLForCompareResult(oArgCRDoc.getDocName());
      printXMLAsItIs("</DocName>");

      printXMLAsItIs("<DocDescription>");
      printXMLForCompareResult(oArgCRDoc.getDocDescription());
      printXMLAsItIs("</DocDescription>");
      if (oArgCRDoc.getPackageGUID() != null) {
        printXMLAsItIs("<Package>");
        // The package GUID is shown through the package-name maps, so it prints as the package's
        // display name when PackageList.XML lists it.
        printXMLForCompareResultForPkg(oArgCRDoc.getPackageGUID());
        printXMLAsItIs("</Package>");
      }
      printXMLAsItIs("</Doc>");
    } //End of printCompareResultXMLForDocForBaselineList()

  /**
   * Parses the document's GUID-named file from both baselines, writes
   * CompareResultForDoc-<name>.xml with the document's requirements, and transforms it with
   * AllDifferences.xsl. The header comes from the fields set by the baseline-list report.
   */
  public void printCompareResultXMLForDoc(String sArgDocGuid, StringWithModFlag oArgModFlagLoc)
      throws Exception {
    // Parse and compare the document
    CRProject oCRProj = parseAndCompareBaselineFiles(m_sBaseline1Loc + sArgDocGuid + ".xml",
        m_sBaseline2Loc + sArgDocGuid + ".xml", 0);

    // for this project only there will be one doc
    Iterator oProjCR = oCRProj.getProjectDocs();
    // Only the first document of the parsed result is used.
    CRDocument oCRDoc = (CRDocument) oProjCR.next();
    // Uses the old name from baseline 1 with the invalid characters dropped; for example, "Spec:
    // v2" gives CompareResultForDoc-Spec v2.xml.
    String sDocName = removeInvalidCharsFromFileName(oCRDoc.getDocName().getOldText());
    if (logger.isLoggable(Level.INFO))
      logger.info("File name for doc is " + m_sOutputDir + "CompareResultForDoc-" + sDocName + ".xml");
    File oXMLFile = new File(m_sOutputDir + "CompareResultForDoc-" + sDocName + ".xml");
    if (!oXMLFile.exists()) {
      oXMLFile.createNewFile();
    }
    // Create the Print Writer here
    a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oXMLFile), "UTF8"));

    a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
        false));
    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");
    if (oCRProj.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" ModFlag=\""
          + oCRProj.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<PROJECT " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\">");
    // Baseline properties were read from the baseline list report
    printXMLAsItIs("<Label>");
    printXMLForCompareResult(m_sBaselineLabels);
    printXMLAsItIs("</Label>");
    printXMLAsItIs("<TimeStamp>");
    printXMLForCompareResult(m_sBaselineTimeStamps);
    printXMLAsItIs("</TimeStamp>");
    printXMLAsItIs("<BaselineDesc>");
    printXMLForCompareResult(m_sBaselineDescs);
    printXMLAsItIs("</BaselineDesc>");
    if (m_sBaselineLocations != null) {
      printXMLAsItIs("<Location>");
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }

    if (oCRDoc.getModEnumFlag() > 0)
      printXMLAsItIs("<Doc ModFlag=\"" + oCRDoc.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<Doc>");
    // Two GUID elements are written, the parsed project's first and then the document's.
    printXMLAsItIs("<GUID>");
    printXML(oCRProj.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<GUID>");
    printXML(oCRDoc.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<DocName>");
    printXMLForCompareResult(oCRDoc.getDocName());
    printXMLAsItIs("</DocName>");
    printXMLAsItIs("<DocDescription>");
    printXMLForCompareResult(oCRDoc.getDocDescription());
    printXMLAsItIs("</DocDescription>");
    if (oCRDoc.getPackageGUID() != null) {
      printXMLAsItIs("<Package>");
      printXMLForCompareResultForPkg(oCRDoc.getPackageGUID());
      printXMLAsItIs("</Package>");
    }
    printXMLAsItIs("<DocFileName>");
    printXMLAsItIs("<OldText>");
    printXMLForCompareResult(oCRDoc.getDocFileName());
    printXMLAsItIs("</OldText>");
    printXMLAsItIs("</DocFileName>");
    printXMLAsItIs("<DocExtension>");
    printXMLAsItIs("<OldText>");
    printXMLForCompareResult(oCRDoc.getDocExtension());
    printXMLAsItIs("</OldText>");
    printXMLAsItIs("</DocExtension>");
    printXMLAsItIs("<Requirements>");
    // Every requirement of the document is written in full through printCompareResultXMLForReq.
    Iterator oDocCR = oCRDoc.getDocReqs();
    while (oDocCR.hasNext()) {
      CRRequirement oCRReq = (CRRequirement) oDocCR.next();
      printCompareResultXMLForReq(oCRReq);
      oCRReq = null;
    }
    printXMLAsItIs("</Requirements>");
    printXMLAsItIs("</Doc>");
    printXMLAsItIs("</PROJECT>");
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;
    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oDiscussionHTMLDir = new File(sOutputDir);
    if (!oDiscussionHTMLDir.exists()) {
      oDiscussionHTMLDir.mkdirs();
    }
    File oDiscussionHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultForDoc-" + sDocName + ".html");
    if (!oDiscussionHTMLFile.exists()) {
      oDiscussionHTMLFile.createNewFile();
    }
    try {
      // A failure puts the document name into message BXW_106 through MessageFormat before it is
      // wrapped in BaselineReportError.
      m_oBaselineCRTransform.transform(ALLDIFFERENCESXSL, m_sOutputDir + "CompareResultForDoc-" + sDocName
          + ".xml", m_sOutputDir + "HTML" + File.separator + "CompareResultForDoc-" + sDocName + ".html");
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO)) 
        logger
            .log(
                Level.SEVERE,
                "Exception occurred while transforming the compare result XML to reports of a document: "
                      + sDocName, oArgException);
      BaselineResourceLoader.getResourceBundle();
      String sMsg = BaselineResourceLoader.getString("BXW_106");
      Object[] arrMesgFormatArgs = { sDocName };
      String sExceptionMessage = MessageFormat.format(sMsg, arrMesgFormatArgs);
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    if (!logger.isLoggable(Level.INFO) && oXMLFile != null) {
      oXMLFile.delete();
    }
    oXMLFile = null;
  } //End of printCompareResultXMLForDoc()

  /**
   * Short view entry used in the list report and inside package reports: GUID, name, description
   * and package, without requirements.
   */
  private void printCompareResultXMLForViewForBaselineList(CRView oArgCRView) {
      if (oArgCRView.getModEnumFlag() > 0)
        printXMLAsItIs("<View ModFlag=\"" + oArgCRView.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<View>");
      printXMLAsItIs("<GUID>");
      printXML(oArgCRView.getGUID());
      printXMLAsItIs("</GUID>");
      printXMLAsItIs("<ViewName>");
      printXMLForCompareResult(oArgCRView.getViewName());
      printXMLAsItIs("</ViewName>");

      printXMLAsItIs("<ViewDescription>");
      printXMLForCompareResult(oArgCRView.getViewDescription());
      printXMLAsItIs("</ViewDescription>");
      if (oArgCRView.getPackageGUID() != null) {
        printXMLAsItIs("<Package>");
        printXMLForCompareResultForPkg(oArgCRView.getPackageGUID());
        printXMLAsItIs("</Package>");
      }
      printXMLAsItIs("</View>");
    } //End of printCompareResultXMLForViewForBaselineList()

  /**
   * Parses the view's GUID-named file from both baselines, writes CompareResultForView-<name>.xml
   * with the view's requirements, and transforms it with AllDifferences.xsl, using the same header
   * fields as the document report.
   */
  public void printCompareResultXMLForView(String sArgViewGuid, StringWithModFlag oArgModFlagLoc)
      throws Exception {
    // Parse and compare the view
    CRProject oCRProj = parseAndCompareBaselineFiles(m_sBaseline1Loc + sArgViewGuid + ".xml",
        m_sBaseline2Loc + sArgViewGuid + ".xml", 0);

    // for this project only there will be one view
    Iterator oProjCR = oCRProj.getProjectViews();
    CRView oCRView = (CRView) oProjCR.next();
    // File name from the old view name, with the same character removal as for documents.
    String sViewName = removeInvalidCharsFromFileName(oCRView.getViewName().getOldText());
    File oXMLFile = new File(m_sOutputDir + "CompareResultForView-" + sViewName + ".xml");
    if (!oXMLFile.exists()) {
      oXMLFile.createNewFile();
    }
    // Create the Print Writer here
    a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oXMLFile), "UTF8"));

    a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
        false));
    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");
    if (oCRProj.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" ModFlag=\""
          + oCRProj.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<PROJECT " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\">");
    // Baseline properties were read from the baseline list report
    printXMLAsItIs("<Label>");
    printXMLForCompareResult(m_sBaselineLabels);
    printXMLAsItIs("</Label>");
    printXMLAsItIs("<TimeStamp>");
    printXMLForCompareResult(m_sBaselineTimeStamps);
    printXMLAsItIs("</TimeStamp>");
    printXMLAsItIs("<BaselineDesc>");
    printXMLForCompareResult(m_sBaselineDescs);
    printXMLAsItIs("</BaselineDesc>");
    if (m_sBaselineLocations != null) {
      printXMLAsItIs("<Location>");
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }

    if (oCRView.getModEnumFlag() > 0)
      printXMLAsItIs("<View ModFlag=\"" + oCRView.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<View>");
    // As in the document report, the project GUID comes first and the view GUID second.
    printXMLAsItIs("<GUID>");
    printXML(oCRProj.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<GUID>");
    printXML(oCRView.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<ViewName>");
    printXMLForCompareResult(oCRView.getViewName());
    printXMLAsItIs("</ViewName>");
    printXMLAsItIs("<ViewDescription>");
    printXMLForCompareResult(oCRView.getViewDescription());
    printXMLAsItIs("</ViewDescription>");
    if (oCRView.getPackageGUID() != null) {
      printXMLAsItIs("<Package>");
      printXMLForCompareResultForPkg(oCRView.getPackageGUID());
      printXMLAsItIs("</Package>");
    }
    printXMLAsItIs("<Requirements>");
    Iterator oViewCR = oCRView.getViewReqs();
    while (oViewCR.hasNext()) {
      CRRequirement oCRReq = (CRRequirement) oViewCR.next();
      printCompareResultXMLForReq(oCRReq);
      oCRReq = null;
    }
    printXMLAsItIs("</Requirements>");
    printXMLAsItIs("</View>");
    printXMLAsItIs("</PROJECT>");
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;

    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oDiscussionHTMLDir = new File(sOutputDir);
    if (!oDiscussionHTMLDir.exists()) {
      oDiscussionHTMLDir.mkdirs();
    }
    File oDiscussionHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultForView-" + sViewName + ".html");
    if (!oDiscussionHTMLFile.exists()) {
      oDiscussionHTMLFile.createNewFile();
    }

    try {
      m_oBaselineCRTransform.transform(ALLDIFFERENCESXSL, m_sOutputDir + "CompareResultForView-" + sViewName
          + ".xml", m_sOutputDir + "HTML" + File.separator + "CompareResultForView-" + sViewName + ".html");
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO) ) 
        logger
            .log(
                Level.SEVERE,
                "Exception occurred while transforming the compare result XML to reports of a document: "
                      + sViewName, oArgException);
      BaselineResourceLoader.getResourceBundle();
      // View transform failures use key BXW_107 with the view name as the argument.
      String sMsg = BaselineResourceLoader.getString("BXW_107");
      Object[] arrMesgFormatArgs = { sViewName };
      String sExceptionMessage = MessageFormat.format(sMsg, arrMesgFormatArgs);
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    if (!logger.isLoggable(Level.INFO) && oXMLFile != null) {
      oXMLFile.delete();
    }
    oXMLFile = null;
  } //End of printCompareResultXMLForView()

  /**
   * Package entry with GUID and name only, used for the list report and for child packages inside
   * a package report.
   */
  private void printCompareResultXMLForPkgForBaselineList(CRRqPackage oArgCRRqPackage) {
      if (oArgCRRqPackage.getModEnumFlag() > 0)
        printXMLAsItIs("<Pkg ModFlag=\"" + oArgCRRqPackage.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<Pkg>");
      printXMLAsItIs("<GUID>");
      printXML(oArgCRRqPackage.getGUID());
      printXMLAsItIs("</GUID>");
      printXMLAsItIs("<PkgName>");
      printXMLForCompareResult(oArgCRRqPackage.getName());
      printXMLAsItIs("</PkgName>");
      printXMLAsItIs("</Pkg>");
    } //End of printCompareResultXMLForPkgForBaselineList()

  /**
   * Writes one package report and appends a link to it in the comparison index. iParseMode is the
   * package's mod flag, used both to choose which baseline files to parse and to tag the report
   * and index names.
   */
  public void printCompareResultXMLForPkg(String sArgPkgGuid, StringWithModFlag oArgModFlagLoc,
      int iParseMode) throws Exception {
    // Parse and compare the package
    CRProject oCRProj = parseAndCompareBaselineFiles(m_sBaseline1Loc + sArgPkgGuid + ".xml", m_sBaseline2Loc
        + sArgPkgGuid + ".xml", iParseMode);

    // for this project only there will be one Pkg
    Iterator oProjCR = oCRProj.getProjectCRPkgs();
    // Only the first package of the parsed result is used.
    CRRqPackage oCRPkg = (CRRqPackage) oProjCR.next();
    String sTempPkgName = removeInvalidCharsFromFileName(oCRPkg.getName().getOldText());
    String sPkgName = sTempPkgName;
    // The report file name joins the cleaned old name and the GUID with two spaces; name Core and
    // GUID G1 give "Core  G1". The GUID separates packages that share a name.
    String sSplDirName = sPkgName + "  " + sArgPkgGuid;
    //Get the main BaselineList into oCRProj we will need it to get the parent
    // package names.
    this.oCRProj = parseAndCompareBaselineFiles(m_sBaseline1Loc + "BaselineList.xml", m_sBaseline2Loc
        + "BaselineList.xml", 0);
    // The index entry instead follows the name with the chain of parent names from
    // appendParentPackageName, which reads this.oCRProj set by the call above. Core under Specs
    // under root package R gives "Core  Specs  R  ".
    sTempPkgName = sPkgName + "  " + appendParentPackageName(sArgPkgGuid);

    // Flag 2 tags the names as inserted, 3 as deleted, and 1 or 6 as modified; any other value
    // adds nothing. For flag 1, "Core  G1" becomes "Core  G1   ( Modified )".
    if (2 == iParseMode) {
      sTempPkgName += " ( Inserted )";
      sSplDirName += " ( Inserted )";
    } else if (3 == iParseMode) {
      sTempPkgName += " ( Deleted )";
      sSplDirName += "   ( Deleted )";
    } else if (1 == iParseMode || 6 == iParseMode) {
      sTempPkgName += "   ( Modified )";
      sSplDirName += "   ( Modified )";
    }

    // copyStyleSheet has already created the HTML folder, so the index file, whose name begins
    // with a space, can be created here.
    File oIndexFile = new File(m_sOutputDir + "HTML" + File.separator + " Comparison Index" + ".html");
    if (!oIndexFile.exists()) {
      oIndexFile.createNewFile();
    }

    if (logger.isLoggable(Level.INFO))
      logger.info("File name for Pkg is " + m_sOutputDir + "CompareResultForPkg-" + sSplDirName + ".xml");

    // The report file name carries the mod tag too, so the same package written with different
    // flags gives different files.
    File oXMLFile = new File(m_sOutputDir + "CompareResultForPkg-" + sSplDirName + ".xml");
    if (!oXMLFile.exists()) {
      oXMLFile.createNewFile();
    }
    // Create the Print Writer here
    a_oXMLPrintWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(oXMLFile), "UTF8"));

    a_oXMLPrinter = new Printer(a_oXMLPrintWriter, new org.apache.xml.serialize.OutputFormat("XML", "UTF-8",
        false));

    // Append a link to this package report to the comparison index
    PrintWriter oIndexPrintWriter = new PrintWriter(new OutputStreamWriter(
        new FileOutputStream(oIndexFile, true), "UTF8"));
    org.apache.xml.serialize.Printer oIndexPrinter = new Printer(oIndexPrintWriter,
        new org.apache.xml.serialize.OutputFormat("HTML", "UTF-8", false));
    // Each package appends one entry of the form <a href='CompareResultForPkg-Core  G1   (
    // Modified ).html'>name</a><br> to the index, which is opened in append mode. The href and the
    // text pass through escapeHTML because names may contain apostrophes or other markup
    // characters.
    oIndexPrintWriter.print("<a href=");
    oIndexPrintWriter.print("'");
    oIndexPrintWriter.print(escapeHTML("CompareResultForPkg-" + sSplDirName));
    oIndexPrintWriter.print(".html");
    oIndexPrintWriter.print("'");
    oIndexPrintWriter.print(">");
    oIndexPrintWriter.print(escapeHTML(sTempPkgName));
    oIndexPrintWriter.print("</a>");
    oIndexPrintWriter.print("<br>");
    // Closed right away, so each entry is on disk before the package's own report is written.
    oIndexPrintWriter.close();
    oIndexPrintWriter = null;
    oIndexPrinter = null;
    
    printXMLAsItIs("<?xml version=\"1.0\" standalone=\"yes\" ?>");
    if (oCRProj.getModEnumFlag() > 0)
      printXMLAsItIs("<PROJECT xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\" ModFlag=\""
          + oCRProj.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<PROJECT " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
          + "xsi:noNamespaceSchemaLocation=\"file:BaselineSchema.xsd\">");

    // Baseline properties were read from the baseline list report
    printXMLAsItIs("<Label>");
    printXMLForCompareResult(m_sBaselineLabels);
    printXMLAsItIs("</Label>");
    printXMLAsItIs("<TimeStamp>");
    printXMLForCompareResult(m_sBaselineTimeStamps);
    printXMLAsItIs("</TimeStamp>");
    printXMLAsItIs("<BaselineDesc>");
    printXMLForCompareResult(m_sBaselineDescs);
    printXMLAsItIs("</BaselineDesc>");

    if (m_sBaselineLocations != null) {
      printXMLAsItIs("<Location>");
      printXMLForCompareResult(m_sBaselineLocations);
      printXMLAsItIs("</Location>");
    }
    if (oCRPkg.getModEnumFlag() > 0)
      printXMLAsItIs("<Pkg ModFlag=\"" + oCRPkg.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<Pkg>");
    // This GUID element holds the GUID of the parsed project, not the package's.
    printXMLAsItIs("<GUID>");
    printXML(oCRProj.getGUID());
    printXMLAsItIs("</GUID>");
    printXMLAsItIs("<ParentPkg>");
    // The parent ID is shown through the package-name maps, so it prints as the parent's display
    // name when PackageList.XML lists it.
    printXMLForCompareResultForPkg(oCRPkg.getParentPkgID());
    printXMLAsItIs("</ParentPkg>");

    printXMLAsItIs("<PkgName>");
    printXMLForCompareResult(oCRPkg.getName());
    printXMLAsItIs("</PkgName>");
    printXMLAsItIs("<PkgDescription>");
    printXMLForCompareResult(oCRPkg.getDesc());
    printXMLAsItIs("</PkgDescription>");
    // Create Packages Block
    printXMLAsItIs("<Pkgs>");

    // Child packages, documents and views get short entries; only the package's own requirements
    // are written in full.
    Iterator oPkgCR = oCRPkg.getCRPkgs();
    while (oPkgCR.hasNext()) {
      CRRqPackage oCRPkgInner = (CRRqPackage) oPkgCR.next();
      printCompareResultXMLForPkgForBaselineList(oCRPkgInner);
      oCRPkgInner = null;
    }

    printXMLAsItIs("</Pkgs>");
    printXMLAsItIs("<Docs>");

    Iterator oDocCR = oCRPkg.getCRDocs();
    while (oDocCR.hasNext()) {
      CRDocument oCRDoc = (CRDocument) oDocCR.next();
      printCompareResultXMLForDocForBaselineList(oCRDoc);
      oCRDoc = null;
    }
    printXMLAsItIs("</Docs>");
    printXMLAsItIs("<Views>");
    Iterator oViewCR = oCRPkg.getCRViews();
    while (oViewCR.hasNext()) {
      CRView oCRView = (CRView) oViewCR.next();
      printCompareResultXMLForViewForBaselineList(oCRView);
      oCRView = null;
    }
    printXMLAsItIs("</Views>");
    printXMLAsItIs("<Requirements>");
    Iterator oPkgReqsCR = oCRPkg.getCRReqs();
    while (oPkgReqsCR.hasNext()) {
      CRRequirement oCRReq = (CRRequirement) oPkgReqsCR.next();
      printCompareResultXMLForReq(oCRReq);
      oCRReq = null;
    }
    printXMLAsItIs("</Requirements>");
    printXMLAsItIs("</Pkg>");
    printXMLAsItIs("</PROJECT>");
    a_oXMLPrintWriter.close();
    a_oXMLPrinter = null;
    a_oXMLPrintWriter = null;

    final String sOutputDir = m_sOutputDir + "HTML" + File.separator;
    File oDiscussionHTMLDir = new File(sOutputDir);
    if (!oDiscussionHTMLDir.exists()) {
      oDiscussionHTMLDir.mkdirs();
    }
    File oDiscussionHTMLFile = new File(m_sOutputDir + "HTML" + File.separator + "CompareResultForPkg-" + sSplDirName + ".html");
    if (!oDiscussionHTMLFile.exists()) {
      oDiscussionHTMLFile.createNewFile();
    }
    try {
      m_oBaselineCRTransform.transform(ALL_PKG_DIFFERENCESXSL, m_sOutputDir + "CompareResultForPkg-"
          + sSplDirName + ".xml", m_sOutputDir + "HTML" + File.separator + "CompareResultForPkg-"
          + sSplDirName + ".html");
    } catch (Exception oArgException) {
      if (logger.isLoggable(Level.INFO))
        logger
            .log(
                Level.SEVERE,
                "Exception occurred while transforming the compare result XML to reports of a Pkgument: "
                      + sSplDirName, oArgException);
      BaselineResourceLoader.getResourceBundle();
      // Package transform failures use key BXW_108 with the report file name as the argument.
      String sMsg = BaselineResourceLoader.getString("BXW_108");
      Object[] arrMesgFormatArgs = { sSplDirName };
      String sExceptionMessage = MessageFormat.format(sMsg, arrMesgFormatArgs);
      BaselineReportError exceptionToReportToUser = new BaselineReportError(sExceptionMessage);
      exceptionToReportToUser.setException(oArgException);
      throw exceptionToReportToUser;
    }
    if (!logger.isLoggable(Level.INFO) && oXMLFile != null) {
      oXMLFile.delete();
    }
    oXMLFile = null;
  } //End of printCompareResultXMLForPkg()

  /**
   * Writes a full requirement: identity, text, field and list values, history, document position,
   * and, only when non-empty, discussions and trace links in both directions. FieldValues,
   * ListValues and History are always written, whether or not they have entries.
   */
  private void printCompareResultXMLForReq(CRRequirement oArgCRReq) {
      if (oArgCRReq.getModEnumFlag() > 0)
        printXMLAsItIs("<Requirement ModFlag=\"" + oArgCRReq.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<Requirement>");
      printXMLAsItIs("<GUID>");
      printXML(oArgCRReq.getGUID());
      printXMLAsItIs("</GUID>");
      printXMLAsItIs("<RequirementPrefix>");
      printXMLForCompareResult(oArgCRReq.getRequirementPrefix());
      printXMLAsItIs("</RequirementPrefix>");
      printXMLAsItIs("<RequirementText>");
      printXMLForCompareResult(oArgCRReq.getRequirementText());
      printXMLAsItIs("</RequirementText>");
      printXMLAsItIs("<RequirementName>");
      printXMLForCompareResult(oArgCRReq.getRequirementName());
      printXMLAsItIs("</RequirementName>");
      printXMLAsItIs("<RequirementTypeID>");
      // The type ID is plain escaped text, not an old/new pair.
      printXML(oArgCRReq.getRequirementTypeID());
      printXMLAsItIs("</RequirementTypeID>");
      if (oArgCRReq.getPackageGUID() != null) {
        printXMLAsItIs("<Package>");
        // The package GUID prints through the package-name maps, as it does for documents and
        // views.
        printXMLForCompareResultForPkg(oArgCRReq.getPackageGUID());
        printXMLAsItIs("</Package>");
      }
      printXMLAsItIs("<FieldValues>");
      Iterator oReqCR = oArgCRReq.getFieldValues();
      while (oReqCR.hasNext()) {
        CRFieldValue oFieldValues = (CRFieldValue) oReqCR.next();
        printCompareResultXMLForFieldValue(oFieldValues);
        oFieldValues = null;
      }
      printXMLAsItIs("</FieldValues>");
      printXMLAsItIs("<ListValues>");
      oReqCR = oArgCRReq.getListValues();
      while (oReqCR.hasNext()) {
        CRListValue oListValues = (CRListValue) oReqCR.next();
        printCompareResultXMLForListValue(oListValues);
        oListValues = null;
      }
      printXMLAsItIs("</ListValues>");
      printXMLAsItIs("<History>");
      List oHistories = oArgCRReq.getHistory();
      Iterator oCR = oHistories.iterator();
      while (oCR.hasNext()) {
        CRVersionInfo oHistory = (CRVersionInfo) oCR.next();
        printCompareResultXMLForReqVersionInfo(oHistory);
        oHistory = null;
      }
      oHistories = null;
      oCR = null;
      printXMLAsItIs("</History>");
      // ReqDocInfo appears only for requirements that have document position data.
      CRReqDocInfo oReqDocInfo = oArgCRReq.getDocInfo();
      if (oReqDocInfo != null) {
        printXMLAsItIs("<ReqDocInfo>");
        printXMLAsItIs("<BookmarkName>");
        printXMLForCompareResult(oReqDocInfo.getBookmarkName());
        printXMLAsItIs("</BookmarkName>");
        printXMLAsItIs("<BookmarkDocumentID>");
        printXMLForCompareResult(oReqDocInfo.getBookmarkDocumentID());
        printXMLAsItIs("</BookmarkDocumentID>");
        printXMLAsItIs("<DocumentPosition>");
        printXMLForCompareResult(oReqDocInfo.getDocumentPosition());
        printXMLAsItIs("</DocumentPosition>");
        printXMLAsItIs("<LastDocText>");
        printXMLForCompareResult(oReqDocInfo.getLastDocText());
        printXMLAsItIs("</LastDocText>");
        printXMLAsItIs("</ReqDocInfo>");
      }
      if (oArgCRReq.getDiscussions().size() > 0) {
        printXMLAsItIs("<Discussions>");
        Iterator oCRDiscCR = oArgCRReq.getDiscussions().iterator();
        CRDiscussion oCRDisc;
        while (oCRDiscCR.hasNext()) {
          oCRDisc = (CRDiscussion) oCRDiscCR.next();
          printCompareResultXMLForReqDiscInfo(oCRDisc);
        }
        printXMLAsItIs("</Discussions>");
      }
      // TraceTo and TraceFrom share one printer; the direction is given only by the wrapper
      // element.
      if (oArgCRReq.getTraceTo().size() > 0) {
        printXMLAsItIs("<TraceTo>");
        Iterator oCRTraceReqCR = oArgCRReq.getTraceTo().iterator();
        CRTraceReq oCRTraceReq;
        while (oCRTraceReqCR.hasNext()) {
          oCRTraceReq = (CRTraceReq) oCRTraceReqCR.next();
          printCompareResultXMLForReqTraceInfo(oCRTraceReq);
        }
        printXMLAsItIs("</TraceTo>");
      }
      if (oArgCRReq.getTraceFrom().size() > 0) {
        printXMLAsItIs("<TraceFrom>");
        Iterator oCRTraceReqCR = oArgCRReq.getTraceFrom().iterator();
        CRTraceReq oCRTraceReq;
        while (oCRTraceReqCR.hasNext()) {
          oCRTraceReq = (CRTraceReq) oCRTraceReqCR.next();
          printCompareResultXMLForReqTraceInfo(oCRTraceReq);
        }
        printXMLAsItIs("</TraceFrom>");
      }

      printXMLAsItIs("</Requirement>");
    } //End of printCompareResultXMLForReq()

  /**
   * Writes one field value; the GUID is plain text, while label and text are old/new pairs.
   */
  private void printCompareResultXMLForFieldValue(CRFieldValue oArgCRFieldValue) {
      if (oArgCRFieldValue.getModEnumFlag() > 0)
        printXMLAsItIs("<FieldValue ModFlag=\"" + oArgCRFieldValue.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<FieldValue>");
      printXMLAsItIs("<FieldGUID>");
      printXML(oArgCRFieldValue.getGUID());
      printXMLAsItIs("</FieldGUID>");
      printXMLAsItIs("<FieldLabel>");
      printXMLForCompareResult(oArgCRFieldValue.getLabel());
      printXMLAsItIs("</FieldLabel>");
      printXMLAsItIs("<FieldText>");
      printXMLForCompareResult(oArgCRFieldValue.getText());
      printXMLAsItIs("</FieldText>");
      printXMLAsItIs("</FieldValue>");
    } //End of printCompareResultXMLForFieldValue()

  /**
   * Unlike in a field value, the list GUID is itself an old/new pair.
   */
  private void printCompareResultXMLForListValue(CRListValue oArgCRListValue) {
      if (oArgCRListValue.getModEnumFlag() > 0)
        printXMLAsItIs("<ListValue ModFlag=\"" + oArgCRListValue.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<ListValue>");

      printXMLAsItIs("<ListGUID>");
      printXMLForCompareResult(oArgCRListValue.getGUID());
      printXMLAsItIs("</ListGUID>");
      printXMLAsItIs("<ListLabel>");
      printXMLForCompareResult(oArgCRListValue.getLabel());
      printXMLAsItIs("</ListLabel>");
      printXMLAsItIs("<ListItemText>");
      printXMLForCompareResult(oArgCRListValue.getItemText());
      printXMLAsItIs("</ListItemText>");

      printXMLAsItIs("</ListValue>");
    } //End of printCompareResultXMLForListValue()

  /**
   * History entries are single values printed as plain text; only the entry as a whole carries a
   * ModFlag.
   */
  private void printCompareResultXMLForReqVersionInfo(CRVersionInfo oArgCRHistory) {
    if (oArgCRHistory.getModEnumFlag() > 0)
      printXMLAsItIs("<ReqVersionInfo ModFlag=\"" + oArgCRHistory.getModEnumFlag() + "\">");
    else
      printXMLAsItIs("<ReqVersionInfo>");

    printXMLAsItIs("<VersionNumber>");
    printXML(oArgCRHistory.getNumber());
    printXMLAsItIs("</VersionNumber>");
    printXMLAsItIs("<VersionLabel >");
    printXML(oArgCRHistory.getLabel());
    printXMLAsItIs("</VersionLabel >");
    printXMLAsItIs("<VersionUserGUID>");
    printXML(oArgCRHistory.getUserGUID());
    printXMLAsItIs("</VersionUserGUID>");
    printXMLAsItIs("<VersionUserFullName>");
    printXML(oArgCRHistory.getUserFullName());
    printXMLAsItIs("</VersionUserFullName>");
    printXMLAsItIs("<VersionDateTime>");
    printXML(oArgCRHistory.getDateTime());
    printXMLAsItIs("</VersionDateTime>");
    printXMLAsItIs("<VersionReason>");
    printXML(oArgCRHistory.getReason());
    printXMLAsItIs("</VersionReason>");
    printXMLAsItIs("</ReqVersionInfo>");
  } //End of printCompareResultXMLForReqVersionInfo()

  /**
   * Resolves the external project prefix for the trace tag. When the link names an external
   * project, the prefix comes from baseline 1's map, otherwise from baseline 2's, and otherwise it
   * is the external project text itself. Tag REQ5 with a project mapped to EXT prints EXT.REQ5; a
   * link without an external project prints REQ5.
   */
  private void printCompareResultXMLForReqTraceInfo(CRTraceReq oArgCRTraceReq) {
      if (oArgCRTraceReq.getModEnumFlag() > 0)
        printXMLAsItIs("<TraceReq ModFlag=\"" + oArgCRTraceReq.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<TraceReq>");
      printXMLAsItIs("<TraceReqID>");
      printXML(oArgCRTraceReq.getReqID());
      printXMLAsItIs("</TraceReqID>");
      String sExternalProjPrefix = null;
      // A missing, null or blank external project text leaves the prefix null, so the tag prints
      // without a dot.
      if (oArgCRTraceReq.getExtProjGUID() != null
          && oArgCRTraceReq.getExtProjGUID().getOldText() != null
          && oArgCRTraceReq.getExtProjGUID().getOldText().trim().length() > 0) {
        sExternalProjPrefix = null;
        if (oBL1ExtProjPrefixes != null) {
          Object oExtProjPrefix = oBL1ExtProjPrefixes.get(oArgCRTraceReq.getExtProjGUID().getOldText()
              .trim());
          if (oExtProjPrefix != null)
            sExternalProjPrefix = (String) oExtProjPrefix;
        }
        if (sExternalProjPrefix == null && oBL2ExtProjPrefixes != null) {
          Object oExtProjPrefix = oBL2ExtProjPrefixes.get(oArgCRTraceReq.getExtProjGUID().getOldText()
              .trim());
          if (oExtProjPrefix != null)
            sExternalProjPrefix = (String) oExtProjPrefix;
        }
        // Neither map had the trimmed key, so the untrimmed external project text itself becomes
        // the prefix.
        if (sExternalProjPrefix == null)
          sExternalProjPrefix = oArgCRTraceReq.getExtProjGUID().getOldText();
      }
      printXMLAsItIs("<TraceReqTag>");
      printXMLForCompareResultForTraceTag(oArgCRTraceReq.getReqTag(), sExternalProjPrefix);
      printXMLAsItIs("</TraceReqTag>");
      printXMLAsItIs("<TraceVersionNumber>");
      printXMLForCompareResult(oArgCRTraceReq.getTraceVersionNumber());
      printXMLAsItIs("</TraceVersionNumber>");
      // Trace state is optional and written only when present.
      if (oArgCRTraceReq.getTraceState() != null) {
        printXMLAsItIs("<State>");
        printXMLForCompareResult(oArgCRTraceReq.getTraceState());
        printXMLAsItIs("</State>");
      }
      printXMLAsItIs("</TraceReq>");
    } //End of printCompareResultXMLForReqTraceInfo()

  /**
   * Writes one discussion and, under Replies, each reply as a nested Discussion element by calling
   * itself, so the nesting depth follows the reply tree. Subject, description, author and date are
   * plain text; status, priority, restricted and has-reply are old/new pairs written only when
   * present.
   */
  private void printCompareResultXMLForReqDiscInfo(CRDiscussion oArgCRDiscussion) {

      if (oArgCRDiscussion.getModEnumFlag() > 0)
        printXMLAsItIs("<Discussion ModFlag=\"" + oArgCRDiscussion.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<Discussion>");
      printXMLAsItIs("<DiscID>");
      // The numeric ID is turned into text with String.valueOf before escaping.
      printXML(String.valueOf(oArgCRDiscussion.getDiscID()));
      printXMLAsItIs("</DiscID>");
      printXMLAsItIs("<Subject>");
      printXML(oArgCRDiscussion.getSubject());
      printXMLAsItIs("</Subject>");
      printXMLAsItIs("<Description>");
      printXML(oArgCRDiscussion.getDescription());
      printXMLAsItIs("</Description>");
      printXMLAsItIs("<AuthorID>");
      printXML(oArgCRDiscussion.getAuthorID());
      printXMLAsItIs("</AuthorID>");
      printXMLAsItIs("<AuthorName>");
      printXML(oArgCRDiscussion.getAuthorName());
      printXMLAsItIs("</AuthorName>");
      printXMLAsItIs("<Date>");
      printXML(oArgCRDiscussion.getDate());
      printXMLAsItIs("</Date>");

      if (oArgCRDiscussion.getStatus() != null) {
        printXMLAsItIs("<Status>");
        printXMLForCompareResult(oArgCRDiscussion.getStatus());
        printXMLAsItIs("</Status>");
      }

      if (oArgCRDiscussion.getPriority() != null) {
        printXMLAsItIs("<Priority>");
        printXMLForCompareResult(oArgCRDiscussion.getPriority());
        printXMLAsItIs("</Priority>");
      }

      if (oArgCRDiscussion.getRestricted() != null) {
        printXMLAsItIs("<Restricted>");
        printXMLForCompareResult(oArgCRDiscussion.getRestricted());
        printXMLAsItIs("</Restricted>");
      }

      printXMLAsItIs("<RootID>");
      printXML(oArgCRDiscussion.getRootID());
      printXMLAsItIs("</RootID>");
      printXMLAsItIs("<ParentID>");
      printXML(oArgCRDiscussion.getParentID());
      printXMLAsItIs("</ParentID>");

      if (oArgCRDiscussion.getHasRepply() != null) {
        printXMLAsItIs("<HasReply>");
        printXMLForCompareResult(oArgCRDiscussion.getHasRepply());
        printXMLAsItIs("</HasReply>");
      }

      // Users, groups, read markers, linked requirements and replies each appear only when their
      // list is non-empty.
      if (oArgCRDiscussion.getDiscUsers().size() > 0) {
        printXMLAsItIs("<DiscUsers>");
        Iterator oCRDiscUserCR = oArgCRDiscussion.getDiscUsers().iterator();
        CRDiscUser oCRDiscUser;
        while (oCRDiscUserCR.hasNext()) {
          oCRDiscUser = (CRDiscUser) oCRDiscUserCR.next();
          printCompareResultXMLForReqDiscUserInfo(oCRDiscUser);
        }
        printXMLAsItIs("</DiscUsers>");
      }

      if (oArgCRDiscussion.getDiscGroups().size() > 0) {
        printXMLAsItIs("<DiscGroups>");
        Iterator oCRDiscGroupCR = oArgCRDiscussion.getDiscGroups().iterator();
        CRDiscGroup oCRDiscGroup;
        while (oCRDiscGroupCR.hasNext()) {
          oCRDiscGroup = (CRDiscGroup) oCRDiscGroupCR.next();
          printCompareResultXMLForReqDiscGroupInfo(oCRDiscGroup);
        }
        printXMLAsItIs("</DiscGroups>");
      }

      // Read markers list users with the same element as DiscUsers.
      if (oArgCRDiscussion.getDiscRead().size() > 0) {
        printXMLAsItIs("<DiscRead>");
        Iterator oCRDirReadCR = oArgCRDiscussion.getDiscRead().iterator();
        CRDiscUser oCRDiscUser;
        while (oCRDirReadCR.hasNext()) {
          oCRDiscUser = (CRDiscUser) oCRDirReadCR.next();
          printCompareResultXMLForReqDiscUserInfo(oCRDiscUser);
        }
        printXMLAsItIs("</DiscRead>");
      }

      if (oArgCRDiscussion.getDiscReqs().size() > 0) {
        printXMLAsItIs("<DiscReqs>");
        Iterator oCRDiscReqCR = oArgCRDiscussion.getDiscReqs().iterator();
        CRDiscReq oCRDiscReq;
        while (oCRDiscReqCR.hasNext()) {
          oCRDiscReq = (CRDiscReq) oCRDiscReqCR.next();
          printCompareResultXMLForDiscReqInfo(oCRDiscReq);
        }
        printXMLAsItIs("</DiscReqs>");
      }
      if (oArgCRDiscussion.getDiscReplies().size() > 0) {
        printXMLAsItIs("<Replies>");
        Iterator oCRDiscCR = oArgCRDiscussion.getDiscReplies().iterator();
        CRDiscussion oCRDisc;
        while (oCRDiscCR.hasNext()) {
          oCRDisc = (CRDiscussion) oCRDiscCR.next();
          printCompareResultXMLForReqDiscInfo(oCRDisc);
        }
        printXMLAsItIs("</Replies>");
      }
      printXMLAsItIs("</Discussion>");
    }//End of printCompareResultXMLForReqDiscInfo()

  /**
   * Writes one discussion user; the ID is plain text and the name is an old/new pair.
   */
  private void printCompareResultXMLForReqDiscUserInfo(CRDiscUser oArgCRDiscUser) {

      if (oArgCRDiscUser.getModEnumFlag() > 0)
        printXMLAsItIs("<DiscUser ModFlag=\"" + oArgCRDiscUser.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<DiscUser>");
      printXMLAsItIs("<DiscUserID>");
      printXML(String.valueOf(oArgCRDiscUser.getDiscUserID()));
      printXMLAsItIs("</DiscUserID>");
      printXMLAsItIs("<DiscUserName>");
      printXMLForCompareResult(oArgCRDiscUser.getDiscUserName());
      printXMLAsItIs("</DiscUserName>");

      printXMLAsItIs("</DiscUser>");
    }//End of printCompareResultXMLForReqDiscUserInfo()

  /**
   * Writes one discussion group, shaped like the user entry.
   */
  private void printCompareResultXMLForReqDiscGroupInfo(CRDiscGroup oArgCRDiscGroup) {

      if (oArgCRDiscGroup.getModEnumFlag() > 0)
        printXMLAsItIs("<DiscGroup ModFlag=\"" + oArgCRDiscGroup.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<DiscGroup>");
      printXMLAsItIs("<DiscGroupID>");
      printXML(String.valueOf(oArgCRDiscGroup.getDiscGroupID()));
      printXMLAsItIs("</DiscGroupID>");
      printXMLAsItIs("<DiscGroupName>");
      printXMLForCompareResult(oArgCRDiscGroup.getDiscGroupName());
      printXMLAsItIs("</DiscGroupName>");

      printXMLAsItIs("</DiscGroup>");
    }//End of printCompareResultXMLForReqDiscGroupInfo()

  /**
   * Writes the prefix of one requirement linked to a discussion, as plain text.
   */
  private void printCompareResultXMLForDiscReqInfo(CRDiscReq oArgCRDiscReq) {

      if (oArgCRDiscReq.getModEnumFlag() > 0)
        printXMLAsItIs("<DiscReq ModFlag=\"" + oArgCRDiscReq.getModEnumFlag() + "\">");
      else
        printXMLAsItIs("<DiscReq>");
      printXMLAsItIs("<RPre>");
      printXML(oArgCRDiscReq.getDiscReqPrefix());
      printXMLAsItIs("</RPre>");

      printXMLAsItIs("</DiscReq>");
    }//End of  printCompareResultXMLForDiscReqInfo()
  /*
   * Appends the names of the parent packages, so that packages with the same name can be told apart in the
   * comparison index.
   */
  private String appendParentPackageName(String sArgCurrentPkgGUID) {
    // Looks the package up by GUID in this.oCRProj, finds its parent by comparing each package's
    // ID with the parent ID, and recurses on the parent's GUID until it reaches the package named
    // as the root in the resource bundle. For Core under Specs under root package R, it returns
    // "Specs  R  ", because the call for R itself returns an empty string.
    CRRqPackage oPkgCR = null;
    String sParentName = null;
    String sGUIDToSearchFor = null;
    int iIsParentFound = 0;
    int iNoOfIterations = 0;
    Iterator oProjCR = oCRProj.getProjectCRPkgs();

    // A second iterator over the same packages walks for the parent. It runs at most once per
    // call, because the method either returns or sets the found flag while walking.
    Iterator oProjWalk = oCRProj.getProjectCRPkgs();

    while (oProjCR.hasNext() && iIsParentFound != 1) {
      CRRqPackage oCurrentPkg = (CRRqPackage) oProjCR.next();

      if (sArgCurrentPkgGUID.equals(oCurrentPkg.getGUID())) {
        sGUIDToSearchFor = oCurrentPkg.getName().getOldText();
        BaselineResourceLoader.getResourceBundle();   
        // The root package has no parent to show, so the chain ends here with an empty string.
        if (sGUIDToSearchFor.equals(BaselineResourceLoader.getString("ProjStructProjectRootPackage")))
          return "";
        sGUIDToSearchFor = oCurrentPkg.getParentPkgID().getOldText();
        while (oProjWalk.hasNext()) {
          oPkgCR = (CRRqPackage) oProjWalk.next();

          if (oPkgCR.getID().equals(sGUIDToSearchFor)) {
            sParentName = oPkgCR.getName().getOldText();
            iIsParentFound = 1;
            break;
          }
          // Counts packages whose ID did not match. With 3 packages and no matching ID, the third
          // miss reaches the count and the chain ends with an empty string.
          ++ iNoOfIterations;
          //If the parent id is not found among all the packages of the project,
          //stop here instead of searching forever.
          if (iNoOfIterations >= oCRProj.getPkgsCount()) {
            return "";
          }
        } //while (oProjWalk.hasNext())
      } //End of if (sArgCurrentPkgGUID.equals(oCurrentPkg.getGUID()))
    } //while (oProjCR.hasNext()&& iIsParentFound != 1)
    // The parent's name comes first and the names further up follow, each followed by two spaces.
    return sParentName + "  " + appendParentPackageName(oPkgCR.getGUID());
  } //End of appendParentPackageName()
  /**
   * Main method for this utility.
   * 
   * @param args This takes 3 command line args. First arg is the path to the baseline1 directory. Second arg is
   *       the path to the baseline2 directory. Third arg is path to the output directory where the
   *       differences Report will be written to.
   * 
   */
  public static void main(String[] args) {
    System.setProperty("java.util.logging.config.file=","basecomplog.properties");
    
    BaselineXMLWriter oBaselineXMLWriter = new BaselineXMLWriter();
    String sBaseline1Location = null;
    String sBaseline2Location = null;
    String sOutputDirLoc = null;
    // Arguments are baseline 1, baseline 2 and an optional output directory; any further arguments
    // are ignored.
    int iArgsLen = args.length;

    if (iArgsLen >= 1) {
      sBaseline1Location = args[0];
    }
    if (iArgsLen >= 2) {
      sBaseline2Location = args[1];
    }
    if (iArgsLen >= 3) {
      sOutputDirLoc = args[2];
    }
    // Without both baseline paths, the usage text under key BXW_109 is printed and nothing else
    // runs.
    if (sBaseline1Location == null || sBaseline2Location == null) {
      BaselineResourceLoader.getResourceBundle();
      String sUsageHint = BaselineResourceLoader.getString("BXW_109");
      System.err.println(sUsageHint);
      return;
    }

    try {
      // A null output directory makes compareAndGenReports use the Reports folder of baseline 2.
      oBaselineXMLWriter.compareAndGenReports(sBaseline1Location, sBaseline2Location, sOutputDirLoc);
    } catch (BaselineParseError oParseError) {
      // Each wrapped error prints its message, its own stack trace, and then the attached cause's
      // trace when one was set.
      System.err.println(oParseError.getMessage());
      oParseError.printStackTrace(System.err);
      if (oParseError.getException() != null) {
          oParseError.getException().printStackTrace(System.err);
      }
    } catch (BaselineCompareError oCompareError) {
      System.err.println(oCompareError.getMessage());
      oCompareError.printStackTrace(System.err);
      if (oCompareError.getException() != null) {
          oCompareError.getException().printStackTrace(System.err);
      }
    } catch (BaselineReportError oReportError) {
      System.err.println(oReportError.getMessage());
      oReportError.printStackTrace(System.err);
      if (oReportError.getException() != null) {
          oReportError.getException().printStackTrace(System.err);
      }
    } catch (Exception oArgException) {
      // Any other exception is printed with its stack trace; main returns normally in every case.
      System.err.println(oArgException);
      oArgException.printStackTrace(System.err);
    }
  }

}

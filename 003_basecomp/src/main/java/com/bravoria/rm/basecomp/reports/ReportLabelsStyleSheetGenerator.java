/*
 * Writes a file named ReportLabelsVars.xslt holding an XSLT stylesheet. The stylesheet has one
 * top-level xsl:variable per report label, and each variable holds the localized text read from
 * BaselineResourceLoader's bundle. printHTMLLabelsXSLT opens the file and writes the XML
 * declaration and the stylesheet root. For each label it writes fixed markup through
 * printXMLAsItIs and the bundle text through printXML, which escapes that text character by
 * character via the two normalizeAndPrint overloads. All output goes through the shared
 * a_oXMLPrintWriter field, so the helpers work only while printHTMLLabelsXSLT has the file open.
 */
package com.bravoria.rm.basecomp.reports;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.Printer;

public class ReportLabelsStyleSheetGenerator {
	
	/**
	 * Writer for the output file. It is created at the start of printHTMLLabelsXSLT and set back
	 * to null at its end. printXMLAsItIs and both normalizeAndPrint overloads write only here, so
	 * calling them at any other time throws NullPointerException.
	 */
	private PrintWriter a_oXMLPrintWriter;
	/**
	 * Source of the label text; it is fetched again on every printHTMLLabelsXSLT call.
	 */
	private BaselineResourceLoader resourceBundle;
	
	/**
	 * Rebuilds the whole stylesheet on each call, and exceptions from the bundle or from file
	 * creation propagate to the caller. Neither helper writes a line break, so the finished file
	 * is a single line of XML.
	 */
	public void printHTMLLabelsXSLT() throws Exception {
		
		resourceBundle = BaselineResourceLoader.getResourceBundle();
	
		// The relative name resolves against the process's working directory, so the file is
		// written wherever the program is started from.
		File xslFile = new File("ReportLabelsVars.xslt");
		if(!xslFile.exists()) {
			xslFile.createNewFile();
		}
		
		// FileOutputStream truncates an existing file, so a previous run's content is replaced
		// rather than appended to. The writer encodes as UTF-8, matching the encoding named in the
		// XML declaration written next. If the two differed, non-ASCII labels would be misread
		// when the stylesheet is parsed.
		a_oXMLPrintWriter = new PrintWriter(
			new OutputStreamWriter(
					new FileOutputStream(xslFile), "UTF8"));

		new Printer(a_oXMLPrintWriter, new OutputFormat("XML", "UTF-8", false));
		
		// The XML declaration must be the very first output, before any whitespace or element, or
		// the file is not well-formed.
		printXMLAsItIs("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		// Root element; it stays open until the closing tag at the end, which makes each variable
		// below a top-level xsl:variable. The fo namespace is declared, but no fo element is
		// written by this code.
		printXMLAsItIs("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:fo=\"http://www.w3.org/1999/XSL/Format\">");
		
		// Each label uses the same five writes: open xsl:variable, open xsl:text, the escaped
		// bundle text, then the two closing tags in reverse order. Wrapping the text in xsl:text
		// keeps the label's whitespace exactly. A whitespace-only label outside it would be
		// stripped by the XSLT processor. The first eight variable names differ from their bundle
		// keys, for example firstBaseline for rptBaseline1Lbl.
		printXMLAsItIs("<xsl:variable name=\"firstBaseline\">");
		printXMLAsItIs("<xsl:text>");
		// Label text goes through printXML, not printXMLAsItIs, so a translation containing markup
		// characters cannot break the stylesheet. For example, "Req & Tag" is written as "Req
		// &amp; Tag".
		printXML(resourceBundle.getString("rptBaseline1Lbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"secondBaseline\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptBaseline2Lbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"noChange\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptNoChangeLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"modified\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptModifiedLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"inserted\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptInsertedLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"deleted\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDeletedLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"suspect\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptSuspectLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"diffLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDiffLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		// From here on each variable name is the same as its bundle key. A new label can be added
		// by copying one block and changing both strings together. XSLT 1.0 treats two top-level
		// variables with the same name and import precedence as an error, so each name must stay
		// unique.
		printXMLAsItIs("<xsl:variable name=\"rptTitle\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptTitle"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptBaselinesLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptBaselinesLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptBaselineLoc\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptBaselineLoc"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptBaselineLabelLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptBaselineLabelLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptTimeStampLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptTimeStampLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDocLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDocLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDocNameLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDocNameLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDocTagLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDocTagLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDocFileNameLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDocFileNameLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDocExtLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDocExtLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptViewLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptViewLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptViewNameLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptViewNameLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqsLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqsLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqTagLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqTagLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqTypeLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqTypeLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqName1Lbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqName1Lbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqName2Lbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqName2Lbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptTagLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptTagLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptFlagsLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptFlagsLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptPkgLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptPkgLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqFVLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqFVLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReqLVLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReqLVLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptTFromLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptTFromLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptTToLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptTToLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptHistoryLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptHistoryLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptVNumLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptVNumLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptVUserLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptVUserLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptVTimeStampLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptVTimeStampLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptVReasonLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptVReasonLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptVNewLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptVNewLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDiscLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDiscLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDiscDepthLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDiscDepthLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptSubjectLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptSubjectLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDescLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDescLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptAuthorLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptAuthorLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptDateLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptDateLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		
		printXMLAsItIs("<xsl:variable name=\"rptReadByLbl\">");
		printXMLAsItIs("<xsl:text>");
		printXML(resourceBundle.getString("rptReadByLbl"));
		printXMLAsItIs("</xsl:text>");
		printXMLAsItIs("</xsl:variable>");
		 
		// Closes the root opened at the start. It must remain the final write: a label block
		// placed after it would fall outside the root and make the file not well-formed.
		printXMLAsItIs("</xsl:stylesheet>");
		
		// Closing flushes the text still buffered in the encoder and writer to the file; without
		// it the end of the stylesheet could be missing.
		a_oXMLPrintWriter.close();
		// Clears the reference once the file is complete, so a later helper call fails with
		// NullPointerException. Writing to a closed PrintWriter would instead be ignored without
		// an exception.
		a_oXMLPrintWriter = null;
	}
	 
    /**
     * Escaped output path for bundle data. It delegates to the protected normalizeAndPrint, so a
     * subclass that overrides the normalizers changes how label text is escaped.
     */
    private void printXML(String p_sData){
        normalizeAndPrint(p_sData);
    }

    /**
     * Raw output path for markup the code itself builds. Nothing is escaped, so only fixed,
     * well-formed fragments belong here.
     */
    private void printXMLAsItIs(String p_sData){
		a_oXMLPrintWriter.print(p_sData);
    }

    /**
     * Escapes a whole string by passing its chars one at a time to the char overload; for example
     * "A<B" prints "A&lt;B". A null string is treated as length 0 and prints nothing, which leaves
     * an empty xsl:text and so an empty variable.
     */
    protected void normalizeAndPrint(String s) {
        int len = (s != null) ? s.length() : 0;
        for (int i = 0; i < len; i++) {
            char ch = s.charAt(i);
            normalizeAndPrint(ch);
        }
    }
	

    /**
     * Escapes the characters that are special in XML text or attribute values. Every other
     * character, including the apostrophe, is copied unchanged, which is valid inside element
     * content. For example, '<' becomes "&lt;" and '"' becomes "&quot;".
     */
    protected void normalizeAndPrint(char ch) {
        switch (ch) {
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
				// A surrogate pair arrives as two consecutive calls and is written back in the
				// same order. This lets characters outside the Basic Multilingual Plane pass
				// through intact under UTF-8.
				a_oXMLPrintWriter.print(ch);
            }
        }
    }
	
	/**
	 * Command-line entry point that writes the file into the current directory. Failures are only
	 * printed to standard error, and main then returns normally, so the exit status does not
	 * signal an error.
	 */
	public static void main(String args[]){
		ReportLabelsStyleSheetGenerator obj = new ReportLabelsStyleSheetGenerator();
		try {
			obj.printHTMLLabelsXSLT();
		} catch( Exception ex){
			System.err.println("Exception occurred while generating the XSLT for report labels variables"+ ex);
		}
	}

}

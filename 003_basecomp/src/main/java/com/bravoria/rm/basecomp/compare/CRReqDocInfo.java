/*
 * Holds four document-related values, bookmark name, bookmark document ID, position and last
 * document text, each wrapped in StringWithModFlag, plus an integer flag. All members are bare
 * accessors, so fields stay null, and the flag 0, until set.
 */
package com.bravoria.rm.basecomp.compare;

public class CRReqDocInfo {
	
	private StringWithModFlag a_sBookmarkName;
	private StringWithModFlag a_sBookmarkDocumentID;
	private StringWithModFlag a_sDocumentPosition;
	private StringWithModFlag a_sLastDocText;
	/**
	 * Stored and returned unchanged.
	 */
	private int m_iModEnumFlag;
	
	public StringWithModFlag getBookmarkName() { return a_sBookmarkName; }
	public StringWithModFlag getBookmarkDocumentID() { return a_sBookmarkDocumentID; }
	public StringWithModFlag getDocumentPosition() { return a_sDocumentPosition; }
	public StringWithModFlag getLastDocText() { return a_sLastDocText; }
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	
	public void setBookmarkName( StringWithModFlag Value ) { a_sBookmarkName = Value; }
	public void setBookmarkDocumentID( StringWithModFlag Value ) { a_sBookmarkDocumentID = Value; }
	public void setDocumentPosition( StringWithModFlag Value ) { a_sDocumentPosition = Value; }
	public void setLastDocText( StringWithModFlag Value ) { a_sLastDocText = Value; }
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
}

/*
 * Holds four strings about a requirement's place in a document (bookmark name, bookmark document
 * ID, position and last document text) through plain getters and setters with no checks.
 */
package com.bravoria.rm.basecomp.baseline;

public class ReqDocInfo
{

   	/** Getters & Setters */

	private String	a_sBookmarkName;
	/**
	 * Values are stored exactly as given, including null; nothing is derived or validated.
	 */
	private String	a_sBookmarkDocumentID;
	private String	a_sDocumentPosition;
	private String	a_sLastDocText;
	
	
	public String getBookmarkName( )
	{
		return( a_sBookmarkName );
	}

	public String getBookmarkDocumentID( )
	{
		return( a_sBookmarkDocumentID );
	}

	public String getDocumentPosition( )
	{
		return( a_sDocumentPosition );
	}


	public String getLastDocText( )
	{
		return( a_sLastDocText );
	}


	public void setBookmarkName( String in_sBookmarkName )
	{
		a_sBookmarkName= in_sBookmarkName;
	}

	public void setBookmarkDocumentID( String in_sBookmarkDocumentID )
	{
		a_sBookmarkDocumentID= in_sBookmarkDocumentID;
	}

	public void setDocumentPosition( String in_sDocumentPosition )
	{
		a_sDocumentPosition= in_sDocumentPosition;
	}


	public void setLastDocText( String in_sLastDocText )
	{
		a_sLastDocText= in_sLastDocText;
	}

}

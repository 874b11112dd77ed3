/*
 * Holds one project: label, time stamp and baseline values wrapped in StringWithModFlag, four
 * lists of documents, views, packages and discussions, and three switches for history, discussion
 * and trace comparison. The lists are filled only through the add methods, which take CRDocument,
 * CRView, CRRqPackage and CRDiscussion, and are read back through iterators and counts.
 */
package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CRProject {
	
	private String a_sGUID;
	private StringWithModFlag a_sLabel;
	private StringWithModFlag a_sTimeStamp;
	private StringWithModFlag a_sBaselineDesc;
	private StringWithModFlag a_sBaselineLoc;
	
	/**
	 * Raw lists starting with capacity 0; the getters return iterators over these live lists, so
	 * an add during iteration makes the iterator's next call throw
	 * ConcurrentModificationException.
	 */
	private List a_oDocs = new ArrayList (0);
	private List a_oViews = new ArrayList (0);
	private List a_oPkgs = new ArrayList (0);
	private List a_oDiscs = new ArrayList (0);
	
	private int m_iModEnumFlag;
	
	/**
	 * Default false; each set method only turns its switch on, and no member turns one off.
	 */
	private boolean bCompareHistory;
	private boolean bCompareDiscs;
	private boolean bCompareTraces;
	
	public String getGUID() { return a_sGUID; }
	public StringWithModFlag getLabel() { return a_sLabel; }
	public StringWithModFlag getTimeStamp() { return a_sTimeStamp; }
	public StringWithModFlag getBaselineDesc() { return a_sBaselineDesc; }
	public StringWithModFlag getBaselineLoc() { return a_sBaselineLoc; }
	public Iterator getProjectDocs() { return a_oDocs.iterator(); }
	public Iterator getProjectViews() { return a_oViews.iterator(); }
	public Iterator getProjectCRPkgs() { return a_oPkgs.iterator(); }
	public Iterator getProjectCRDsics() { return a_oDiscs.iterator(); }
	public int getModEnumFlag( ) { return m_iModEnumFlag; }
	
	public void setGUID( String Value ) { a_sGUID = Value; }
	public void setLabel( StringWithModFlag Value ) { a_sLabel = Value; }
	public void setTimeStamp( StringWithModFlag Value ) { a_sTimeStamp = Value; }
	public void setBaselineDesc( StringWithModFlag Value ) { a_sBaselineDesc = Value; }
	public void setBaselineLoc( StringWithModFlag Value ) { a_sBaselineLoc = Value; }
	public void addDoc( CRDocument Value ) { a_oDocs.add(Value); }
	public void addView(CRView Value ) { a_oViews.add(Value); }
	public void addCRPkg( CRRqPackage Value ) { a_oPkgs.add(Value); }
	public void addCRDisc( CRDiscussion Value ) { a_oDiscs.add(Value); }
	public void setModEnumFlag( int value ) { m_iModEnumFlag = value; }
	
	public boolean getHistoryCompare() { return bCompareHistory; }
	public void setHistoryCompare( ) { bCompareHistory = true; }
	
	public boolean getDiscsCompare() { return bCompareDiscs; }
	public void setDiscsCompare( ) { bCompareDiscs = true; }
	
	public boolean getTracesCompare() { return bCompareTraces; }
	public void setTracesCompare( ) { bCompareTraces = true; }
	
	/**
	 * Counts exist for docs, views and packages; the discussion list size is reachable only by
	 * iterating.
	 */
	public int getDocsCount( ) { return a_oDocs.size(); }
	public int getViewsCount( ) { return a_oViews.size(); }
	public int getPkgsCount( ) { return a_oPkgs.size(); }
}

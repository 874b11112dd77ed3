package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.basecomp.baseline.BaselineParseError;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.BaselineSaxHandler;
import com.bravoria.rm.basecomp.baseline.Project;
import com.bravoria.rm.basecomp.compare.BaselineComparator;
import com.bravoria.rm.basecomp.compare.CRDiscGroup;
import com.bravoria.rm.basecomp.compare.CRDiscReq;
import com.bravoria.rm.basecomp.compare.CRDiscUser;
import com.bravoria.rm.basecomp.compare.CRDiscussion;
import com.bravoria.rm.basecomp.compare.CRDocument;
import com.bravoria.rm.basecomp.compare.CRFieldValue;
import com.bravoria.rm.basecomp.compare.CRListValue;
import com.bravoria.rm.basecomp.compare.CRRequirement;
import com.bravoria.rm.basecomp.compare.CRRqPackage;
import com.bravoria.rm.basecomp.compare.CRTraceReq;
import com.bravoria.rm.basecomp.compare.CRVersionInfo;
import com.bravoria.rm.basecomp.compare.CRView;
import com.bravoria.rm.basecomp.compare.StringWithModFlag;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.controls.tree.Tree;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the listeners for the new tree. This listens for 
 * the mouse clicks, selections on trees and tree expands/collapse. 
 */

public class BaseCompTreeListeners implements TreeWillExpandListener, TreeExpansionListener,
	TreeSelectionListener, MouseListener  {

	// Baseline Compare Logger, for debugging and tracing
	public Logger logger = Logger.getLogger(BaseCompTreeListeners.class.getName());

	private SAXParser a_oSaxParser;
	private BaselineSaxHandler a_oBaseLineSaxHandler;
	
	//Locations of the Baseline1 and Baseline2 files
	public String sBaseline1Location= "";
	public String sBaseline2Location="";

	// Left and right side trees
	Tree oLeftSideTree;
	Tree oRightSideTree;
	
	// Maintained for tracking the tree expand events
	RMNode oLeftExpandNode;
	RMNode oRightExpandNode;

	private boolean bLeftTreeWillExpand;
	// Set when this listener belongs to the right side tree
	boolean bRightTree = false;

	// this will hold the currently active document or View or PKG tab value
	CompareTree oActCompareTree=null;

	//this will hold the selected row path for the menu operation
	TreePath m_oMouseEventSelectedRowPath=null;
	
	/**
	 * Builds one validating, namespace-aware SAX parser and handler, which are reused for every
	 * expand on this tree. The schema language is set to XML Schema. External general and
	 * parameter entities are turned off so that parsing a baseline file does not load outside
	 * entities. Any setup failure is wrapped in BaselineCompareTreeError.
	 */
	public BaseCompTreeListeners() {
		try {
			// Initializing the Parser
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xml.org/sax/features/validation", true);
			factory.setFeature("http://apache.org/xml/features/validation/schema", true);
			factory.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			a_oSaxParser = 
				factory.newSAXParser();
			a_oSaxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage", "http://www.w3.org/2001/XMLSchema");

			//initialize the XML hanlder
			if (logger.isLoggable(Level.INFO)) {
				logger.info("Creating the Sax handler to read the baseline information");
			}
			a_oBaseLineSaxHandler = new BaselineSaxHandler();

		} catch(Exception ex) {
			// Bump back up the error
			BaselineCompareTreeError be = new BaselineCompareTreeError(BaselineResourceLoader.getString("Error_InitializeTreeListenrs"));
			be.setException(ex);
			throw be;
		}
	}

	// If the tree got events happened is the right side tree, Set the flag to be used in
	// expand, collaps and selectionchanged methods.
	public void setRightTreeFlag() {
		bRightTree = true;
	}

	/*
	 * this will initialze the  left side tree 
	 * initialized when creating the widgets and creating tree listeners
	 */
	public void setLeftTree(Tree olefttree){
		this.oLeftSideTree = olefttree;			
	}

	/*
	 * this will initialze the  right side tree
	 * initialized when creating the widgets and creating tree listeners
	 */
	public void setRightTree(Tree orighttree){
		this.oRightSideTree = orighttree;
	}
	// Handle the selections, If one is selected on one side tree,
	// select the corresponding one on the other side tree
	public void valueChanged(TreeSelectionEvent tse) {
		if(bRightTree) {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("Right tree got selected");
			}
		} else {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("Left tree got selected");
			}
		}
		TreePath oSelRow = tse.getPath();
		if(bRightTree) {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("Right tree got selected");
			}
			// If right tree got selected select the corresponding left tree row
			// Get the selection area
			Text oSelectionArea = (Text)oRightSideTree.getData("selectionArea");
			RMNode oNode =(RMNode)oSelRow.getLastPathComponent();
			if(oNode != null){
				if(oNode.getUserObject() != null){
					oSelectionArea.setText((String)oNode.getUserObject()); 
				} else {
					oSelectionArea.setText(""); 
				}   
			} else {
				oSelectionArea.setText(""); 
			}
			// Set the same row as selected in the other side 
			// tree too
			if(oSelRow != null){
				int iSelectedRow = oRightSideTree.getRowForPath(oSelRow);
				if(!oLeftSideTree.isRowSelected(iSelectedRow)){
					oLeftSideTree.setSelectionRow(iSelectedRow);
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Treepath for the selected row on Right side treeis null");
				}
			}
		} else {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("Left tree got selected");
			}
			// Get the selection area
			Text oSelectionArea = (Text)oLeftSideTree.getData("selectionArea");
			RMNode oNode =(RMNode)oSelRow.getLastPathComponent();
			if(oNode != null){
				if(oNode.getUserObject() != null){
					oSelectionArea.setText((String)oNode.getUserObject()); 
				} else {
					oSelectionArea.setText(""); 
				}   
			} else {
				oSelectionArea.setText(""); 
			}
			if(oSelRow != null){
				int iSelectedRow = oLeftSideTree.getRowForPath(oSelRow);
				// Here next is right tree...
				if(!oRightSideTree.isRowSelected(iSelectedRow)){
					oRightSideTree.setSelectionRow(iSelectedRow);
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Treepath for the selected row on left side tree is null");
				}
			}
		}
	}

	// Not used as of now.
	public void mouseDoubleClick(MouseEvent arg0) {
	}

	/**
	 * Right button only (button 3). It selects the row under the pointer, remembers it as the
	 * expand node, and builds a popup menu. Package nodes (35) get a recursive expand item and
	 * discussion nodes (9) get a navigate item. Every row gets expand all and collapse all. Errors
	 * are shown in a dialog rather than thrown.
	 */
	public void mouseDown(MouseEvent me) {

		//if the right mouse button is pressed
		if(me.button==3){
			//get the refernce to the current document or View or Pkg compare tree object
			if(oActCompareTree==null)
				oActCompareTree=Compare.getCompareWorkspace().getActiveCompareTree();

			try{
				RMNode oSelectedView=null;
				if(bRightTree) {
					oRightSideTree.setFocus();
					// The visible top is added to y because the pointer position is relative to
					// the visible area, while paths are looked up in tree coordinates.
					m_oMouseEventSelectedRowPath=oRightSideTree.getPathForLocation(me.x,me.y + oRightSideTree.getVisibleTop());
					if(m_oMouseEventSelectedRowPath!=null){
						oSelectedView=(RMNode)m_oMouseEventSelectedRowPath.getLastPathComponent();
						oRightExpandNode = oSelectedView;
					}
				} else {
					oLeftSideTree.setFocus();
					m_oMouseEventSelectedRowPath=oLeftSideTree.getPathForLocation(me.x,me.y + oLeftSideTree.getVisibleTop());
					if(m_oMouseEventSelectedRowPath!=null){
						oSelectedView=(RMNode)m_oMouseEventSelectedRowPath.getLastPathComponent();
						oLeftExpandNode = oSelectedView;
					}
				}

				//if a node is selected create the popup menu
				if(m_oMouseEventSelectedRowPath!=null){
					Menu oPopMenu=null;
					if(bRightTree) {
						oRightSideTree.setSelectionPath(m_oMouseEventSelectedRowPath);
						// create the popup menu
						oPopMenu=new Menu(oRightSideTree);
					} else {
						oLeftSideTree.setSelectionPath(m_oMouseEventSelectedRowPath);
						// create the popup menu
						oPopMenu=new Menu(oLeftSideTree);
					}

					//create tehe "Expand subtree" option if the selected node is Pacakge Node type
					if(oSelectedView.getNodeType()==35){
						MenuItem oMI1 = new MenuItem(oPopMenu,SWT.NONE);
						oMI1.setText(BaselineResourceLoader.getString("ExpandAllPkgsForRend"));
						
						oMI1.addSelectionListener(new SelectionAdapter() {
							public void widgetSelected(SelectionEvent event) {
								if(bRightTree) {
									expandAllChildPackages((RMNode)oRightSideTree.getSelectionPath().getLastPathComponent());
								} else {
									expandAllChildPackages((RMNode)oLeftSideTree.getSelectionPath().getLastPathComponent());
								}
							}
						});

						new MenuItem(oPopMenu, SWT.SEPARATOR);
					}

					//create the "Navigate to Project discussion" option if the selected node is Disc Node type
					if(oSelectedView.getNodeType()==9){
						MenuItem oMI1 = new MenuItem(oPopMenu,SWT.NONE);
						oMI1.setText(BaselineResourceLoader.getString("NavigateToProjDisc"));
						
						oMI1.addSelectionListener(new SelectionAdapter() {
							public void widgetSelected(SelectionEvent event) {
								RMNode oSelNode = null;
								TreePath oSelPath = null;
								Tree oSelTree=null;
								if(bRightTree) {
									oSelPath = oRightSideTree.getSelectionPath();
									oSelTree=oRightSideTree;
									oSelNode = (RMNode)oSelPath.getLastPathComponent();
									int iRow = oSelTree.getRowForPath(oSelPath);
									// If the matching row in the other tree is expanded, the node
									// from that tree is used. This way, for example, a discussion
									// that exists only in baseline 2 still gives a node with a
									// GUID.
									if(!oLeftSideTree.isCollapsed(iRow)){
										oSelTree = oLeftSideTree;
										oSelPath = oSelTree.getPathForRow(iRow);
										oSelNode = (RMNode)oSelPath.getLastPathComponent();
									}
								} else {
									oSelPath = oLeftSideTree.getSelectionPath();
									oSelTree=oLeftSideTree;
									oSelNode = (RMNode)oSelPath.getLastPathComponent();
									int iRow = oSelTree.getRowForPath(oSelPath);
									if(!oRightSideTree.isCollapsed(iRow)){
										oSelTree = oRightSideTree;
										oSelPath = oSelTree.getPathForRow(iRow);
										oSelNode = (RMNode)oSelPath.getLastPathComponent();
									}
								}
								//now get the Package GUID from disc node and send it to call back which will select it on package tree.
								oActCompareTree.callBackPackageComboBoxBasedOnDiscNode(oSelNode,bRightTree);
							}
						});

						new MenuItem(oPopMenu, SWT.SEPARATOR);
					}

					MenuItem oMI1 = new MenuItem(oPopMenu,SWT.NONE);
					oMI1.setText(BaselineResourceLoader.getString("ExpandAllForRend"));
					
					oMI1.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent event) {
							if(bRightTree) {
								oRightSideTree.expandAllBelow(oRightSideTree.getSelectionPath());
							} else {
								oLeftSideTree.expandAllBelow(oLeftSideTree.getSelectionPath());
							}
						}
					});

					new MenuItem(oPopMenu, SWT.SEPARATOR);

					MenuItem oMI2 = new MenuItem(oPopMenu,SWT.NONE);
					oMI2.setText(BaselineResourceLoader.getString("CollapseAllForRend"));
					
					oMI2.addSelectionListener(new SelectionAdapter() {

						public void widgetSelected(SelectionEvent event) {
							if(bRightTree) {
								oRightSideTree.collapsePath(oRightSideTree.getSelectionPath());
							} else {
								oLeftSideTree.collapsePath(oLeftSideTree.getSelectionPath());
							}
						}
					});
					//now assign the menu to tree
					if(bRightTree) {
						oRightSideTree.setMenu(oPopMenu);
					} else {
						oLeftSideTree.setMenu(oPopMenu);
					}
				}
			}catch(Exception e){
				ByteArrayOutputStream oByteArrayOS = new ByteArrayOutputStream(1024);
				PrintStream oPrintStream = new PrintStream(oByteArrayOS);
				e.printStackTrace(oPrintStream);

				String sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareBaselineList");
				
				Status oStats[] = new Status[1];
				oStats[0] = new Status(Status.ERROR,"bogus",0,oByteArrayOS.toString(),e);

				MultiStatus oMulStat = new MultiStatus("bogus", 0,
						oStats,
						e.getMessage() == null ? "" :
							e.getMessage(),e);
				ErrorDialog oErrDlg = new ErrorDialog(((Compare)(Compare.getCompareWorkspace())).getShell(),
						sLabelForErrDlg, e.getMessage(), oMulStat,Status.ERROR);
				oErrDlg.open();
			}
		}
	}

	/**
	 * This method will make a call to itself for each child package node of the given node
	 */
	final void expandAllChildPackages(RMNode oRootNode){
		TreePath oNodePath=new TreePath(oRootNode.getPath());
		if(bRightTree) {
			oRightSideTree.expandPath(oNodePath);
		} else {
			oLeftSideTree.expandPath(oNodePath);
		}

		int iChildCount=oRootNode.getChildCount();
		for(int iTrav=0;iTrav<iChildCount;++iTrav){
			RMNode oNode =(RMNode)oRootNode.getChildAt(iTrav);
			if(oNode.getNodeType()==35){
				oNodePath=new TreePath(oNode.getPath());
				if(bRightTree) {
					oRightSideTree.expandPath(oNodePath);
				} else {
					oLeftSideTree.expandPath(oNodePath);
				}

				expandAllChildPackages(oNode);
			}
		}
	}

	// Not used as of now
	public void mouseUp(MouseEvent arg0) {}

	// Not used as of now
	public void treeWillCollapse(TreeExpansionEvent tee) throws ExpandVetoException {
		// Dont do anthing now.

	}


	/**
	 * Runs before a node opens. Document (2), view (30) and package (35) nodes get their compare
	 * children built once, and getIsExpandDataPopulated blocks a rebuild. The matching node in the
	 * other tree is found by row index, so both trees are filled together. Any failure shows an
	 * error dialog, restores the cursor and vetoes the expand.
	 */
	public void treeWillExpand(TreeExpansionEvent tee) throws ExpandVetoException {
		// Get the active compare tree and show the wait cursor.
		oActCompareTree=Compare.getCompareWorkspace().getActiveCompareTree();
		
		Shell oShell = ((Compare)(Compare.getCompareWorkspace())).getShell();
		// The wait cursor must be cleared and disposed on every exit path below. Otherwise the
		// shell keeps it and the cursor resource is leaked.
		Cursor oCursor = new Cursor(oShell.getDisplay(), SWT.CURSOR_WAIT);
		oShell.setCursor(oCursor);

		// Getting the baseline locations
		sBaseline1Location = (String)oLeftSideTree.getData("baselineLocation");
		sBaseline2Location = (String)oRightSideTree.getData("baselineLocation");

		RMNode oChild;
		try {
			oChild = ((RMNode)tee.getPath().getLastPathComponent());
		} catch (Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("Right tree will be expanded");
			}
			return;
		}
		try {
			if(bRightTree) {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Right tree will be expanded");
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Left tree will be expanded");
				}
			}
			if(bRightTree) {
				TreePath oRightNode = new TreePath(oChild.getPath());
				int iSelectedRow = oRightSideTree.getRowForPath(oRightNode);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Right tree will be expanded and the row number is "+ iSelectedRow);
				}
				
				if(oChild.getNodeType() == 2){
					oRightExpandNode = oChild;
					oLeftExpandNode = (RMNode)oLeftSideTree.getPathForRow(iSelectedRow).getLastPathComponent();
					if(!oRightExpandNode.getIsExpandDataPopulated()){
						expandDoc(oChild.getGUID());
					}
				}
				
				if(oChild.getNodeType() == 30){
					oRightExpandNode = oChild;
					oLeftExpandNode = (RMNode)oLeftSideTree.getPathForRow(iSelectedRow).getLastPathComponent();
					if(!oRightExpandNode.getIsExpandDataPopulated()){
						expandView(oChild.getGUID());
					}
				}
				
				if(oChild.getNodeType() == 35){
					oRightExpandNode = oChild;
					oLeftExpandNode = (RMNode)oLeftSideTree.getPathForRow(iSelectedRow).getLastPathComponent();
					if(!oRightExpandNode.getIsExpandDataPopulated()){
						expandPkg(oChild.getGUID());
					}
				}
			} else {
				TreePath oLeftNode = new TreePath(oChild.getPath());
				int iSelectedRow = oLeftSideTree.getRowForPath(oLeftNode);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Left tree will be expanded and the row number is "+ iSelectedRow);
				}
				
				if(oChild.getNodeType() == 2){
					oLeftExpandNode = oChild;
					oRightExpandNode = (RMNode)oRightSideTree.getPathForRow(iSelectedRow).getLastPathComponent();
					if(!oLeftExpandNode.getIsExpandDataPopulated()){
						expandDoc(oChild.getGUID());
					}
				}
				
				if(oChild.getNodeType() == 30){
					oLeftExpandNode = oChild;
					oRightExpandNode = (RMNode)oRightSideTree.getPathForRow(iSelectedRow).getLastPathComponent();
					if(!oLeftExpandNode.getIsExpandDataPopulated()){
						expandView(oChild.getGUID());
					}
				}
				
				if(oChild.getNodeType() == 35){
					oLeftExpandNode = oChild;
					oRightExpandNode = (RMNode)oRightSideTree.getPathForRow(iSelectedRow).getLastPathComponent();
					if(!oLeftExpandNode.getIsExpandDataPopulated()){
						expandPkg(oChild.getGUID());
					}
				}
			}
		} catch (BaselineParseError bpe) {
			
			ByteArrayOutputStream oByteArrayOS = new ByteArrayOutputStream(1024);
			PrintStream oPrintStream = new PrintStream(oByteArrayOS);
			bpe.getException().printStackTrace(oPrintStream);

			String sLabelForErrDlg;
			switch(oChild.getNodeType()){
			case 2:   
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareDoc");
				break;
			case 30:   
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareView");
				break;
			default:
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareBaselineList");
			}
			
			Status oStats[] = new Status[1];
			oStats[0] = new Status(Status.ERROR,"bogus",0,oByteArrayOS.toString(),bpe.getException());

			MultiStatus oMulStat = new MultiStatus("bogus", 0,
				oStats,
				bpe.getException().getMessage() == null ? "" :
				bpe.getException().getMessage(),bpe.getException());
			ErrorDialog oErrDlg = new ErrorDialog(((Compare)(Compare.getCompareWorkspace())).getShell(),
				sLabelForErrDlg, bpe.getMessage(), oMulStat,Status.ERROR);
			oErrDlg.open();

			// Just make this tree not to expand
			oShell.setCursor(null);
			oCursor.dispose();
			throw new ExpandVetoException(tee);

		} catch (BaselineCompareTreeError bcte) {
			ByteArrayOutputStream oByteArrayOS = new ByteArrayOutputStream(1024);
			PrintStream oPrintStream = new PrintStream(oByteArrayOS);
			bcte.getException().printStackTrace(oPrintStream);

			String sLabelForErrDlg;
			switch(oChild.getNodeType()){
			case 2:   
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareDoc");
				break;
			case 30:   
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareView");
				break;
			default:
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareBaselineList");
			}
			
			Status oStats[] = new Status[1];
			oStats[0] = new Status(Status.ERROR,"bogus",0,oByteArrayOS.toString(),bcte.getException());

			MultiStatus oMulStat = new MultiStatus("bogus", 0,
				oStats,
				bcte.getException().getMessage() == null ? "" :
				bcte.getException().getMessage(),bcte.getException());
			ErrorDialog oErrDlg = new ErrorDialog(((Compare)(Compare.getCompareWorkspace())).getShell(),
				sLabelForErrDlg, bcte.getMessage(), oMulStat,Status.ERROR);
			oErrDlg.open();

			// Just make this tree not to expand
			oShell.setCursor(null);
			oCursor.dispose();
			throw new ExpandVetoException(tee);

		} catch (Exception e) {
			ByteArrayOutputStream oByteArrayOS = new ByteArrayOutputStream(1024);
			PrintStream oPrintStream = new PrintStream(oByteArrayOS);
			e.printStackTrace(oPrintStream);
			String sLabelForErrDlg;
			switch(oChild.getNodeType()){
			case 2:   
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareDoc");
				break;
			case 30:   
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareView");
				break;
			default:
				sLabelForErrDlg = BaselineResourceLoader.getString("LabelForErrDlgCompareBaselineList");
			}
			
			Status oStats[] = new Status[1];
			oStats[0] = new Status(Status.ERROR,"bogus",0,oByteArrayOS.toString(),e);

			MultiStatus oMulStat = new MultiStatus("bogus", 0,
				oStats,
				e.getMessage() == null ? "" :
				e.getMessage(),e);
			ErrorDialog oErrDlg = new ErrorDialog(((Compare)(Compare.getCompareWorkspace())).getShell(),
				sLabelForErrDlg, e.getMessage(), oMulStat,Status.ERROR);
			oErrDlg.open();

			// Just make this tree not to expand
			oShell.setCursor(null);
			oCursor.dispose();
			throw new ExpandVetoException(tee);
		}
		oShell.setCursor(null);
		oCursor.dispose();
	}

	/**
	 * Mirrors a collapse by row index onto the other tree and selects that row there. The
	 * isCollapsed check ends the back-and-forth between the two listeners.
	 */
	public void treeCollapsed(TreeExpansionEvent tee) {
		RMNode oChild = (RMNode)tee.getPath().getLastPathComponent();
		try {
			if(bRightTree) {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Right tree got collapsed");
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Left tree got Collapsed");
				}
			}
			if(bRightTree) {
				TreePath oRightNode = new TreePath(oChild.getPath());
				int iSelectedRow = oRightSideTree.getRowForPath(oRightNode);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Right tree got collapsed and the row number is "+ iSelectedRow);
				}
				if(!oLeftSideTree.isCollapsed(iSelectedRow)){
					oLeftSideTree.collapseRow(iSelectedRow);
					oLeftSideTree.setSelectionRow(iSelectedRow);
				}
			} else {
				TreePath oLeftNode = new TreePath(oChild.getPath());
				int iSelectedRow = oLeftSideTree.getRowForPath(oLeftNode);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Left tree got collapsed and the row number is "+ iSelectedRow);
				}
				if(!oRightSideTree.isCollapsed(iSelectedRow)){
					oRightSideTree.collapseRow(iSelectedRow);
					oRightSideTree.setSelectionRow(iSelectedRow);
				}
			}
		} catch (Exception e) {
			// Dont bail out by throwing exception
			// just report it
			ByteArrayOutputStream oByteArrayOS = new ByteArrayOutputStream(1024);
			PrintStream oPrintStream = new PrintStream(oByteArrayOS);
			e.printStackTrace(oPrintStream);
			Status oStats[] = new Status[1];
			oStats[0] = new Status(Status.ERROR,"bogus",0,oByteArrayOS.toString(),e);

			MultiStatus oMulStat = new MultiStatus("bogus", 0,
				oStats,
				e.getMessage() == null ? "" :
				e.getMessage(),e);
			ErrorDialog oErrDlg = new ErrorDialog(((Compare)(Compare.getCompareWorkspace())).getShell(),
				BaselineResourceLoader.getString("LabelForErrDlgTreeNavigation"), e.getMessage(), oMulStat,
				Status.ERROR);
			oErrDlg.open();
		}
	}


	/**
	 * Mirrors an expand by row index onto the other tree. This runs after treeWillExpand, so by
	 * then both sides already have the same child rows.
	 */
	public void treeExpanded(TreeExpansionEvent tee) {
		RMNode oChild = (RMNode)tee.getPath().getLastPathComponent();
		try {
			if(bRightTree) {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Right tree got expanded");
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Left tree got expanded");
				}
			}
			if(bRightTree) {
				TreePath oRightNode = new TreePath(oChild.getPath());
				int iSelectedRow = oRightSideTree.getRowForPath(oRightNode);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Right tree got expanded and the row number is "+ iSelectedRow);
				}
				if(!oLeftSideTree.isExpanded(iSelectedRow)){
					oLeftSideTree.expandRow(iSelectedRow);
				}
			} else {
				TreePath oLeftNode = new TreePath(oChild.getPath());
				int iSelectedRow = oLeftSideTree.getRowForPath(oLeftNode);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Left tree got expanded and the row number is "+ iSelectedRow);
				}
				if(!oRightSideTree.isExpanded(iSelectedRow)){
					oRightSideTree.expandRow(iSelectedRow);
				}
			}
		} catch (Exception e) {
			// Dont bail out by throwing exception
			// just report it
			ByteArrayOutputStream oByteArrayOS = new ByteArrayOutputStream(1024);
			PrintStream oPrintStream = new PrintStream(oByteArrayOS);
			e.printStackTrace(oPrintStream);
			Status oStats[] = new Status[1];
			oStats[0] = new Status(Status.ERROR,"bogus",0,oByteArrayOS.toString(),e);

			MultiStatus oMulStat = new MultiStatus("bogus", 0,
				oStats,
				e.getMessage() == null ? "" :
				e.getMessage(),e);
			ErrorDialog oErrDlg = new ErrorDialog(((Compare)(Compare.getCompareWorkspace())).getShell(),
				BaselineResourceLoader.getString("LabelForErrDlgTreeNavigation"), e.getMessage(), oMulStat,
				 Status.ERROR);
			oErrDlg.open();
		}
	}

	/**
	 * Reads the document file from both baselines and compares them. Mod flag 2 on the left node
	 * means the document was inserted, so there is no file in baseline 1 to parse. Mod flag 3
	 * means it was deleted, so there is no file in baseline 2. In either case the matching Project
	 * stays empty. Parse failures are rethrown as BaselineParseError. Compare and display failures
	 * are rethrown as BaselineCompareTreeError, so treeWillExpand can pick a matching error label.
	 */
	private void expandDoc(String sDocGUID) throws Exception {
		Project oBaseLine1 = null, oBaseLine2 = null;
		try {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("+++++ Parsing the baseline information for the doc with GUID +++++" + sDocGUID +"And from location "+this.sBaseline1Location);
			}
			oBaseLine1 = new Project();
			// One SAX handler is shared by both parses. The root must be reset before each parse,
			// or the second file would be read into the first Project.
			a_oBaseLineSaxHandler.setBaselineRoot(oBaseLine1);
			
			if(oLeftExpandNode.getModFlag() != 2){
				// The file path is the baseline location string joined directly to the GUID plus
				// ".xml". The location must therefore already end with a path separator.
				a_oSaxParser.parse(new File(this.sBaseline1Location+sDocGUID+".xml"),a_oBaseLineSaxHandler);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Parsing the baseline information for the doc with GUID +++++" + sDocGUID +"And from location "+this.sBaseline2Location);
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Doc with GUID +++++" + sDocGUID + "Inserted, so it doesn't exist in the baseline1 "+ this.sBaseline2Location);
				}
			}

			oBaseLine2 = new Project();
			a_oBaseLineSaxHandler.setBaselineRoot(oBaseLine2);

			if(oLeftExpandNode.getModFlag() != 3){
				// The insert/delete test reads only the left expand node's flag. The right node
				// carries the same flag because treeWillExpand pairs the nodes by row.
				a_oSaxParser.parse(new File(this.sBaseline2Location+sDocGUID+".xml"),a_oBaseLineSaxHandler);
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Doc with GUID +++++" + sDocGUID + "Deleted, so it doesn't exist in the baseline2 "+ this.sBaseline2Location);
				}
			}

		} catch(Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.log(Level.SEVERE, "Exception occurred while reading the baseline info of the docuement", e);
			}
			BaselineParseError be = new BaselineParseError(MessageFormat.format
					(BaselineResourceLoader.getString("Error_ReadBaselineDoc"),
					new Object[] {oLeftExpandNode.getUserObject()}));
			be.setException(e);
			throw be;
		}

		if(logger.isLoggable(Level.INFO)) {
			logger.info("+++++ Done Parsing, comparing the baselines +++++");
		}

		try {
			BaselineComparator oComparator = new BaselineComparator();
			oComparator.compareBaselines(oBaseLine1, oBaseLine2);
			// Only the first document of the compare result is used, since each file holds a
			// single document. An empty result throws here and is reported as a compare error.
			appendToDocNode((CRDocument)oComparator.getCompareResult().getProjectDocs().next());
			// Both sides are marked populated only after the append succeeds. A failed expand will
			// rebuild the children on the next attempt.
			oLeftExpandNode.setIsExpandDataPopulated();
			oRightExpandNode.setIsExpandDataPopulated();
		} catch(Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.log(Level.SEVERE, "Exception occurred while comparing the baseline info of the docuement", e);
			}
			BaselineCompareTreeError be = new BaselineCompareTreeError(
					MessageFormat.format(BaselineResourceLoader.getString("Error_CompNDisplayBaselineDoc"), 
					new Object[] {oLeftExpandNode.getUserObject()}));
			be.setException(e);
			throw be;
		}
	}

	/**
	 * Rebuilds the children of a document node on both trees from its compare result. Both trees
	 * get the same number of children in the same order, because selection and expansion are
	 * mirrored by row index. Any change added on only one side would break that row pairing.
	 */
	private void appendToDocNode(CRDocument oLeftDoc) {
		oLeftExpandNode.setModFlag(oLeftDoc.getModEnumFlag());
		oRightExpandNode.setModFlag(oLeftDoc.getModEnumFlag());        

		TreeMap oCompareDiffNavCollection;
		RMNode oLeftRoot = (RMNode)oLeftExpandNode.getRoot();
		RMNode oRightRoot = (RMNode)oRightExpandNode.getRoot();
		// Removes the first child on both sides, which is expected to be the placeholder that
		// makes the node expandable. A node with no children would throw here.
		oLeftExpandNode.remove(0);
		oRightExpandNode.remove(0);

		int i = 0;
		if (oLeftDoc.getModEnumFlag() == 3) {
			i = 5;
		}            

		if (oLeftDoc.getModEnumFlag() == 2) {
			i = 4;
		}

		// The diff navigation lists are keyed by the container's index under the root. The same
		// key is reused on later expands, so new paths add to the existing list.
		Integer oChildIndex = new Integer(oLeftRoot.getIndex(oLeftExpandNode));
		oCompareDiffNavCollection = (TreeMap)oLeftSideTree.getData("compareDiffNavCollection");

		// If this container already has a list, new paths are appended to it. Otherwise a fresh
		// list is used, and it is stored only if something was added (see the end of the method).
		if(oCompareDiffNavCollection.keySet().contains(oChildIndex)) {
			oModDelInsTreePathsForContainer = (ArrayList)oCompareDiffNavCollection.get(oChildIndex);
		}
		else {
			oModDelInsTreePathsForContainer = new ArrayList(10);
		}

		//add the doc name node
		RMNode oLeftChild = new RMNode("", -1);
		RMNode oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		StringWithModFlag oModFlag = oLeftDoc.getDocName();
		buildNodesFromStringWithModFlag(oModFlag, BaselineResourceLoader.getString("NameLabel")+" = ", oLeftChild, oRightChild);


		//add the doc description node
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		oModFlag = oLeftDoc.getDocDescription();
		buildNodesFromStringWithModFlag(oModFlag, BaselineResourceLoader.getString("DescriptionLabel")+" = ", oLeftChild, oRightChild);

		//add the package guid
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		oModFlag = oLeftDoc.getPackageGUID();
		// The package value is a GUID. The ForPkg variant swaps it for the package name from the
		// active compare tree when one is known.
		buildNodesFromStringWithModFlagForPkg(oModFlag, BaselineResourceLoader.getString("PackageLabel")+" = ", oLeftChild, oRightChild);


		//Check for whether the showDiffOnly flag is set and only populate the req nodes in case this flag is enabled
		boolean bDiffOnly = ((Compare)Compare.getCompareWorkspace()).isShowDiffOnly();
		
		if(logger.isLoggable(Level.INFO)) {
			logger.info("Has User chosen to show only the differences? "+ bDiffOnly);
		}
		
		// Add the child requirements nodes.
		RMNode oReq = null;
		Iterator oDocReqs = oLeftDoc.getDocReqs();
		while(oDocReqs.hasNext()) {
			oReq = (RMNode)null;
			CRRequirement oLeftReq = (CRRequirement)oDocReqs.next();

			//if the bDiffOnly flag is set then no need to populate the req node if it has flag ==0
			if(bDiffOnly){
				if(oLeftReq.getModEnumFlag()>0)
					populateReq(oLeftReq);
			}
			else{
				populateReq(oLeftReq);
			}
		}

		//if the current doc node itself is changed, mark the roots as having a modified child
		if(oLeftDoc.getModEnumFlag() > 0){
			// Flag 6 on the roots marks them as having a modified child.
			oLeftRoot.setModFlag(6);
			oRightRoot.setModFlag(6);
		}

		//update the Del Ins Vector
		if(oModDelInsTreePathsForContainer.size() > 0){
			oCompareDiffNavCollection.put(oChildIndex, oModDelInsTreePathsForContainer);
		}
	}

	/**
	 * Same flow as expandDoc, applied to a view file. Flag 2 skips the baseline 1 parse and flag 3
	 * skips the baseline 2 parse. Only the first view of the compare result is used.
	 */
	private void expandView(String sViewGUID) throws Exception {
		Project oBaseLine1 = null, oBaseLine2 = null;
		try {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("+++++ Parsing the baseline information for the View with GUID +++++" + sViewGUID +"And from location "+sBaseline1Location);
			}
			oBaseLine1 = new Project();
			a_oBaseLineSaxHandler.setBaselineRoot(oBaseLine1);
			
			if(oLeftExpandNode.getModFlag() != 2){
				a_oSaxParser.parse(new File(sBaseline1Location+sViewGUID+".xml"),a_oBaseLineSaxHandler);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Parsing the baseline information for the View with GUID +++++" + sViewGUID +"And from location "+sBaseline2Location);
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ View with GUID +++++" + sViewGUID + "Inserted, so it doesn't exist in the baseline1 "+ sBaseline2Location);
				}
			}

			oBaseLine2 = new Project();
			a_oBaseLineSaxHandler.setBaselineRoot(oBaseLine2);

			if(oLeftExpandNode.getModFlag() != 3){
				a_oSaxParser.parse(new File(this.sBaseline2Location+sViewGUID+".xml"),a_oBaseLineSaxHandler);
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ View with GUID +++++" + sViewGUID + "Deleted, so it doesn't exist in the baseline2 "+ this.sBaseline2Location);
				}
			}

		} catch(Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.log(Level.SEVERE, "Exception occurred while reading the baseline info of the view", e);
			}
			BaselineParseError be = new BaselineParseError(MessageFormat.format(
					BaselineResourceLoader.getString("Error_ReadBaselineView"), 
					new Object[] {oLeftExpandNode.getUserObject()}));
			
			be.setException(e);
			throw be;
		}

		if(logger.isLoggable(Level.INFO)) {
			logger.info("+++++ Done Parsing, comparing the baselines +++++");
		}

		try {

			BaselineComparator oComparator = new BaselineComparator();
			oComparator.compareBaselines(oBaseLine1, oBaseLine2);
			appendToViewNode((CRView)oComparator.getCompareResult().getProjectViews().next());
			oLeftExpandNode.setIsExpandDataPopulated();
			oRightExpandNode.setIsExpandDataPopulated();
		} catch(Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.log(Level.SEVERE, "Exception occurred while comparing the baseline info of the view", e);
			}
			BaselineCompareTreeError be = new BaselineCompareTreeError(MessageFormat.format(
				BaselineResourceLoader.getString("Error_CompNDisplayBaselineView"),
					new Object[] {oLeftExpandNode.getUserObject()}));
			be.setException(e);
			e.printStackTrace();
			throw be;
		}
	}

	/**
	 * View counterpart of appendToDocNode. It adds the name, description and package rows, then
	 * the requirements, keeping both trees' child lists the same length.
	 */
	private void appendToViewNode(CRView oLeftView) {
		oLeftExpandNode.setModFlag(oLeftView.getModEnumFlag());
		oRightExpandNode.setModFlag(oLeftView.getModEnumFlag());        

		TreeMap oCompareDiffNavCollection;
		RMNode oLeftRoot = (RMNode)oLeftExpandNode.getRoot();
		RMNode oRightRoot = (RMNode)oRightExpandNode.getRoot();
		oLeftExpandNode.remove(0);
		oRightExpandNode.remove(0);

		Integer oChildIndex = new Integer(oLeftRoot.getIndex(oLeftExpandNode));
		oCompareDiffNavCollection = (TreeMap)oLeftSideTree.getData("compareDiffNavCollection");

		if(oCompareDiffNavCollection.keySet().contains(oChildIndex)) {
			oModDelInsTreePathsForContainer = (ArrayList)oCompareDiffNavCollection.get(oChildIndex);
		}
		else {
			oModDelInsTreePathsForContainer = new ArrayList(10);
		}

		//add the view name
		RMNode oLeftChild = new RMNode("", -1);
		RMNode oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		StringWithModFlag oModFlag = oLeftView.getViewName();
		buildNodesFromStringWithModFlag(oModFlag, BaselineResourceLoader.getString("NameLabel")+" = ", oLeftChild, oRightChild);

		//add the view description node
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		oModFlag = oLeftView.getViewDescription();
		buildNodesFromStringWithModFlag(oModFlag, BaselineResourceLoader.getString("DescriptionLabel")+" = ", oLeftChild, oRightChild);

		//add the package guid
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		oModFlag = oLeftView.getPackageGUID();
		buildNodesFromStringWithModFlagForPkg(oModFlag, BaselineResourceLoader.getString("PackageLabel")+" = ", oLeftChild, oRightChild);


		//Check for whether the showDiffOnly flag is set and only populate the req nodes in case this flag is enabled
		boolean bDiffOnly = ((Compare)Compare.getCompareWorkspace()).isShowDiffOnly();
		
		if(logger.isLoggable(Level.INFO)) {
			logger.info("Has User chosen to show only the differences? "+ bDiffOnly);
		}
		
		// Add the child requirements nodes.
		RMNode oReq = null;
		Iterator oViewReqs = oLeftView.getViewReqs();
		while(oViewReqs.hasNext()) {
			oReq = (RMNode)null;
			CRRequirement oLeftReq = (CRRequirement)oViewReqs.next();

			//if the bDiffOnly flag is set then no need to populate the req node if it has flag ==0
			if(bDiffOnly){
				if(oLeftReq.getModEnumFlag()>0)
					populateReq(oLeftReq);
			}
			else{
				populateReq(oLeftReq);
			}
		}

		//if the current view node itself is changed, mark the roots as having a modified child
		if(oLeftView.getModEnumFlag() > 0){
			oLeftRoot.setModFlag(6);
			oRightRoot.setModFlag(6);
		}

		//update the Del Ins Vector
		if(oModDelInsTreePathsForContainer.size() > 0){
			oCompareDiffNavCollection.put(oChildIndex, oModDelInsTreePathsForContainer);
		}

	}
	
	/**
	 * Package counterpart of expandDoc. Here flags 4 and 5 also skip a parse, as well as 2 and 3,
	 * so a package that was never in baseline 1 or baseline 2 is not read from that baseline.
	 */
	private void expandPkg(String sPkgGUID) throws Exception {
		Project oBaseLine1 = null, oBaseLine2 = null;
		try {
			if(logger.isLoggable(Level.INFO)) {
				logger.info("+++++ Parsing the baseline information for the Pkg with GUID +++++" + sPkgGUID +"And from location "+sBaseline1Location);
			}
			oBaseLine1 = new Project();
			a_oBaseLineSaxHandler.setBaselineRoot(oBaseLine1);
			
			if(oLeftExpandNode.getModFlag() != 2 && oLeftExpandNode.getModFlag() != 4){
				a_oSaxParser.parse(new File(sBaseline1Location+sPkgGUID+".xml"),a_oBaseLineSaxHandler);
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Parsing the baseline information for the Pkg with GUID +++++" + sPkgGUID +"And from location "+sBaseline2Location);
				}
			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Pkg with GUID +++++" + sPkgGUID + "Inserted, so it doesn't exist in the baseline1 "+ sBaseline2Location);
				}
			}

			oBaseLine2 = new Project();
			a_oBaseLineSaxHandler.setBaselineRoot(oBaseLine2);

			if(oLeftExpandNode.getModFlag() != 3 && oLeftExpandNode.getModFlag() != 5){
				a_oSaxParser.parse(new File(sBaseline2Location+sPkgGUID+".xml"),a_oBaseLineSaxHandler);

			} else {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("+++++ Pkg with GUID +++++" + sPkgGUID + "Deleted, so it doesn't exist in the baseline2 "+ sBaseline2Location);
				}
			}

		} catch(Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.log(Level.SEVERE,"Exception occurred while reading the baseline info of the Pkg", e);
			}
			BaselineParseError be = new BaselineParseError(MessageFormat.format(
					BaselineResourceLoader.getString("Error_ReadBaselinePkg"), 
					new Object[] {oLeftExpandNode.getUserObject()}));
			
			be.setException(e);
			throw be;
		}

		if(logger.isLoggable(Level.INFO)) {
			logger.info("+++++ Done Parsing, comparing the baselines +++++");
		}

		try {

			BaselineComparator oComparator = new BaselineComparator();
			oComparator.compareBaselines(oBaseLine1, oBaseLine2);
			appendToPkgNode((CRRqPackage)oComparator.getCompareResult().getProjectCRPkgs().next());
			oLeftExpandNode.setIsExpandDataPopulated();
			oRightExpandNode.setIsExpandDataPopulated();
		} catch(Exception e) {
			if(logger.isLoggable(Level.INFO)) {
				logger.log(Level.SEVERE,"Exception occurred while comparing the baseline info of the Pkg", e);
			}
			
			BaselineCompareTreeError be = new BaselineCompareTreeError(MessageFormat.format(
				BaselineResourceLoader.getString("Error_CompNDisplayBaselinePkg"),
					new Object[] {oLeftExpandNode.getUserObject()}));
			be.setException(e);
			e.printStackTrace();
			throw be;
		}
	}

	/**
	 * Rebuilds a package node's children in a fixed order: name, description, child packages,
	 * documents, views, requirements. The same order is used on both sides.
	 */
	private void appendToPkgNode(CRRqPackage oLeftPkg) {
		oLeftExpandNode.setModFlag(oLeftPkg.getModEnumFlag());
		oRightExpandNode.setModFlag(oLeftPkg.getModEnumFlag());        

		TreeMap oCompareDiffNavCollection;
		RMNode oLeftRoot = (RMNode)oLeftExpandNode.getRoot();
		RMNode oRightRoot = (RMNode)oRightExpandNode.getRoot();
		oLeftExpandNode.remove(0);
		oRightExpandNode.remove(0);

		Integer oChildIndex = new Integer(oLeftRoot.getIndex(oLeftExpandNode));
		oCompareDiffNavCollection = (TreeMap)oLeftSideTree.getData("compareDiffNavCollection");

		if(oCompareDiffNavCollection.keySet().contains(oChildIndex)) {
			oModDelInsTreePathsForContainer = (ArrayList)oCompareDiffNavCollection.get(oChildIndex);
		}
		else {
			oModDelInsTreePathsForContainer = new ArrayList(10);
		}

		//if the current pkg node itself is changed, propagate the change to the parent packages
		if(oLeftPkg.getModEnumFlag() > 0){
			RMNode oLeftParentNodeOfPkgNode = (RMNode)oLeftExpandNode.getParent();
			propagateChilPkgModFlagToParentPkg(oLeftParentNodeOfPkgNode);
			
			RMNode oRightParentNodeOfPkgNode = (RMNode)oRightExpandNode.getParent();
			propagateChilPkgModFlagToParentPkg(oRightParentNodeOfPkgNode);
		}

		
		
		//add the pkg name
		RMNode oLeftChild = new RMNode("", -1);
		RMNode oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		StringWithModFlag oModFlag = oLeftPkg.getName();
		buildNodesFromStringWithModFlag(oModFlag, BaselineResourceLoader.getString("NameLabel")+" = ", oLeftChild, oRightChild);

		//add the pkg description node
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		oModFlag = oLeftPkg.getDesc();
		buildNodesFromStringWithModFlag(oModFlag, BaselineResourceLoader.getString("DescriptionLabel")+" = ", oLeftChild, oRightChild);


		//Check for whether the showDiffOnly flag is set and only populate the req nodes in case this flag is enabled
		boolean bDiffOnly = ((Compare)Compare.getCompareWorkspace()).isShowDiffOnly();
		
		if(logger.isLoggable(Level.INFO)) {
			logger.info("Has User chosen to show only the differences? "+bDiffOnly);
		}
		
		// Add the child pkgs nodes, always populated.
		RMNode oPkg = null;
		Iterator oPkgs = oLeftPkg.getCRPkgs();
		// Child packages are always added, even when showing differences only. This keeps the
		// package hierarchy navigable so nested changes can still be reached.
		while(oPkgs.hasNext()) {
			oPkg = (RMNode)null;
			CRRqPackage oChPkg = (CRRqPackage)oPkgs.next();
			populatePkg(oChPkg);
		}

		// Add the child doc nodes.
		RMNode oDoc = null;
		Iterator oDocs = oLeftPkg.getCRDocs();
		while(oDocs.hasNext()) {
			oDoc = (RMNode)null;
			CRDocument oLeftDoc = (CRDocument)oDocs.next();

			//if the bDiffOnly flag is set then no need to populate the doc node if it has flag ==0
			if(bDiffOnly){
				if(oLeftDoc.getModEnumFlag()>0)
					populateDoc(oLeftDoc);
			}
			else{
				populateDoc(oLeftDoc);
			}
		}

		// Add the child view nodes.
		RMNode oView = null;
		Iterator oViews= oLeftPkg.getCRViews();
		while(oViews.hasNext()) {
			oView = (RMNode)null;
			CRView oLeftView = (CRView)oViews.next();

			//if the bDiffOnly flag is set then no need to populate the view node if it has flag ==0
			if(bDiffOnly){
				if(oLeftView.getModEnumFlag()>0)
					populateView(oLeftView);
			}
			else{
				populateView(oLeftView);
			}
		}

		// Add the child requirements nodes.
		RMNode oReq = null;
		Iterator oCRReqs = oLeftPkg.getCRReqs();
		while(oCRReqs.hasNext()) {
			oReq = (RMNode)null;
			CRRequirement oLeftReq = (CRRequirement)oCRReqs.next();

			//if the bDiffOnly flag is set then no need to populate the req node if it has flag ==0
			if(bDiffOnly){
				if(oLeftReq.getModEnumFlag()>0)
					populateReq(oLeftReq);
			}
			else{
				populateReq(oLeftReq);
			}
		}

		//if the current pkg node itself is changed, mark the roots as having a modified child
		if(oLeftPkg.getModEnumFlag() > 0){
			oLeftRoot.setModFlag(6);
			oRightRoot.setModFlag(6);
		}

		//update the Del Ins Vector
		if(oModDelInsTreePathsForContainer.size() > 0){
			oCompareDiffNavCollection.put(oChildIndex, oModDelInsTreePathsForContainer);
		}
	}
	
	/**
	 * Walks upward, setting flag 6 on each ancestor whose flag is 0. It stops at the root or at
	 * the first ancestor that already has a flag, so an existing insert, delete or modify state is
	 * never overwritten.
	 */
	private void propagateChilPkgModFlagToParentPkg(RMNode oCurrNode){
		if(!oCurrNode.isRoot() && oCurrNode.getModFlag() == 0){
			oCurrNode.setModFlag(6);
			propagateChilPkgModFlagToParentPkg((RMNode)oCurrNode.getParent());
		}
		
	}

	/**
	 * Fills a left/right node pair with label plus value. The left node is blank when the value is
	 * new (2 or 4). The right node shows the new text when the value was modified, and is blank
	 * when it was removed (3 or 5). Otherwise both sides show the old text. An own change state
	 * wins over the plain modified flag 1. Only plain modifications are recorded for navigation
	 * here. For example, old "A" and new "B" with enum 0 give left "Name = A", right "Name = B",
	 * and both nodes get flag 1.
	 */
	private void buildNodesFromStringWithModFlag(StringWithModFlag oModFlag, String sMsgLabel, RMNode oLeftChild, RMNode oRightChild) {
		String sOldVal = oModFlag.getOldText();
		String sNewVal = "";

		if (oModFlag.getModEnumFlag() != 2 && oModFlag.getModEnumFlag() != 4) {        	
			oLeftChild.setUserObject(sMsgLabel+sOldVal);
		} else {            
			oLeftChild.setUserObject("");
		}

		if (oModFlag.getModFlag()) {
			if(logger.isLoggable(Level.INFO)) {
				logger.info(sMsgLabel+" is modified");
			}

			sNewVal = oModFlag.getNewText();
			oRightChild.setUserObject(sMsgLabel+sNewVal);

		} else if (oModFlag.getModEnumFlag() != 3 && oModFlag.getModEnumFlag() != 5) {            
			
			oRightChild.setUserObject(sMsgLabel+sOldVal);
		} else {           
			oRightChild.setUserObject("");
		}

		if(oModFlag.getModEnumFlag() > 0){
			//value has a change state of its own
			oLeftChild.setModFlag(oModFlag.getModEnumFlag());
			oRightChild.setModFlag(oModFlag.getModEnumFlag());
		}
		else if(oModFlag.getModFlag()){
			//value is modified
			oLeftChild.setModFlag(1);
			oRightChild.setModFlag(1);
			// The left node's path is stored. Navigation uses row positions that are shared by
			// both trees.
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));
		}	
	}
	
	/**
	 * Like buildNodesFromStringWithModFlag, but the label is a compared value too. The right side
	 * uses the new label if the label changed. A label-only change still marks the pair with flag
	 * 1 and records it for navigation.
	 */
	private void buildNodesFromStringWithModFlagForUserAttr(StringWithModFlag oModFlag, StringWithModFlag oLabelModFlag,
		RMNode oLeftChild, RMNode oRightChild) {
		StringWithModFlag oLabelModFlagForUse =oLabelModFlag;
		
		String sMsgLabel=oLabelModFlagForUse.getOldText()+" = " ;
		String sNewMsgLabel=sMsgLabel;
		
		if (oLabelModFlagForUse.getModFlag()) {
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Filed Label"+ sMsgLabel + " is modified");
				}
				sNewMsgLabel=oLabelModFlagForUse.getNewText()+" = ";
			} 
		
		String sOldVal = oModFlag.getOldText();
		String sNewVal = "";

		if (oModFlag.getModEnumFlag() != 2 && oModFlag.getModEnumFlag() != 4) {        	
			oLeftChild.setUserObject(sMsgLabel+sOldVal);
		} else {            
			oLeftChild.setUserObject("");
		}

		if (oModFlag.getModFlag()) {
			if(logger.isLoggable(Level.INFO)) {
				logger.info(oLabelModFlag + " is modified");
			}

			sNewVal = oModFlag.getNewText();
			oRightChild.setUserObject(sNewMsgLabel+sNewVal);

		} else if (oModFlag.getModEnumFlag() != 3 && oModFlag.getModEnumFlag() != 5) {            
			
			oRightChild.setUserObject(sNewMsgLabel+sOldVal);
		} else {           
			oRightChild.setUserObject("");
		}

		if(oModFlag.getModEnumFlag() > 0){
			//value has a change state of its own
			oLeftChild.setModFlag(oModFlag.getModEnumFlag());
			oRightChild.setModFlag(oModFlag.getModEnumFlag());
		}
		else if(oModFlag.getModFlag() || oLabelModFlagForUse.getModFlag()){
			//value or label is modified
			oLeftChild.setModFlag(1);
			oRightChild.setModFlag(1);
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));
		}	
	}
	
	/**
	 * Package GUID variant. The old GUID is looked up among baseline 1 package names and the new
	 * GUID among baseline 2 names. The raw GUID is kept when the lookup returns null. Values are
	 * trimmed before lookup only.
	 */
	private void buildNodesFromStringWithModFlagForPkg(StringWithModFlag oModFlag, String sMsgLabel, RMNode oLeftChild, RMNode oRightChild) {
		String sOldVal = oModFlag.getOldText();
		String sNewVal = "";

		// This relies on oActCompareTree being set. It is assigned in treeWillExpand before any
		// expand populates nodes.
		String sTempOldVal=oActCompareTree.getBaseline1PackageName(sOldVal.trim());
		if(sTempOldVal!=null)
			sOldVal=sTempOldVal;
		if (oModFlag.getModEnumFlag() != 2 && oModFlag.getModEnumFlag() != 4) {        	
			oLeftChild.setUserObject(sMsgLabel+sOldVal);
		} else {            
			oLeftChild.setUserObject("");
		}

		if (oModFlag.getModFlag()) {
			if(logger.isLoggable(Level.INFO)) {
				logger.info(sMsgLabel+" is modified");
			}

			sNewVal = oModFlag.getNewText();
			String sTempNewVal=oActCompareTree.getBaseline2PackageName(sNewVal.trim());
			if(sTempNewVal!=null)
				sNewVal=sTempNewVal;
			oRightChild.setUserObject(sMsgLabel+sNewVal);

		} else if (oModFlag.getModEnumFlag() != 3 && oModFlag.getModEnumFlag() != 5) {
			oRightChild.setUserObject(sMsgLabel+sOldVal);
		} else {           
			oRightChild.setUserObject("");
		}

		if(oModFlag.getModEnumFlag() > 0){
			//value has a change state of its own
			oLeftChild.setModFlag(oModFlag.getModEnumFlag());
			oRightChild.setModFlag(oModFlag.getModEnumFlag());
		}
		else if(oModFlag.getModFlag()){
			//value is modified
			oLeftChild.setModFlag(1);
			oRightChild.setModFlag(1);
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));
		}	
	}

	/**
	 * For plain strings with a given flag. The left side is blanked for 2 or 4, the right side is
	 * blanked for 3 or 5, and the flag is copied to both nodes unchanged. Nothing is recorded for
	 * navigation here.
	 */
	private void buildNodesFromString(String sInputStr, String sMsgLabel, 
			RMNode oLeftChild, RMNode oRightChild, int iModFlag) {
		String sOldVal = sInputStr;

		if (iModFlag != 2 && iModFlag != 4) {        	
			oLeftChild.setUserObject(sMsgLabel+sOldVal);
		} else {            
			oLeftChild.setUserObject("");
		}

		if (iModFlag != 3 && iModFlag != 5) {            
			oRightChild.setUserObject(sMsgLabel+sOldVal);
		} else {           
			oRightChild.setUserObject("");
		}

		oLeftChild.setModFlag(iModFlag);
		oRightChild.setModFlag(iModFlag);
	}

	//will hold the modified, deleted, ins TreePaths within a container(i.e. View, Doc, Pkg)
	//when a container node is expanded its compare info tree is built and in this process
	//the paths of the modified, deleted, inserted nodes are added to the data of the tree;
	//its used for implementing next/prev button functionality for navigating to next mod occurance
	private ArrayList oModDelInsTreePathsForContainer;

	/**
	 * Adds a child package pair. The node is a type 35 package node with its GUID set, so it can
	 * later be expanded lazily through expandPkg. All four insert and delete states, including the
	 * propagated 4 and 5, are recorded for navigation.
	 */
	private void populatePkg(CRRqPackage oLeftPkg) {
		//create the node for the pkg and add that to parent pkg(Root node or intermediate pkg node)
		RMNode oLeftChild = new RMNode("", 35);
		RMNode oRightChild = new RMNode("", 35);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		//set the pkg node content
		buildNodesFromStringWithModFlag(oLeftPkg.getName(), "", oLeftChild, oRightChild);

		//set the mod flag to package node
		oLeftChild.setModFlag(oLeftPkg.getModEnumFlag());
		oRightChild.setModFlag(oLeftPkg.getModEnumFlag());

		//set the package GUID
		oLeftChild.setGUID(oLeftPkg.getGUID());
		oRightChild.setGUID(oLeftPkg.getGUID());

		if(oLeftPkg.getModEnumFlag()==3 
				|| oLeftPkg.getModEnumFlag()==2
				|| oLeftPkg.getModEnumFlag()==5 
				|| oLeftPkg.getModEnumFlag()==4){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}
		
		//Description------------------------------------------------------------------------
		RMNode oLeftDescNode = new RMNode("", -1);
		RMNode oRightDescNode = new RMNode("", -1);
		oLeftChild.add(oLeftDescNode);
		oRightChild.add(oRightDescNode);
		StringWithModFlag oDescModFlag = oLeftPkg.getDesc();
		buildNodesFromStringWithModFlag(oDescModFlag,BaselineResourceLoader.getString("DescriptionLabel")+" = ",oLeftDescNode, oRightDescNode);
	}

	/**
	 * Adds a document pair with its name, description, optional file fields and revision history.
	 * Optional fields are added only when non-null, and the check looks at the left document only.
	 * Both trees still receive the same rows.
	 */
	private void populateDoc(CRDocument oLeftDoc) {
		//create the node for the doc and add that to parent node
		RMNode oLeftChild = new RMNode("", 37);
		RMNode oRightChild = new RMNode("", 37);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		//set the doc node content
		buildNodesFromStringWithModFlag(oLeftDoc.getDocName(), "", oLeftChild, oRightChild);

		//set the mod flag to doc node
		oLeftChild.setModFlag(oLeftDoc.getModEnumFlag());
		oRightChild.setModFlag(oLeftDoc.getModEnumFlag());

		//if the flag is deleted or inserted, then record for navigation
		if(oLeftDoc.getModEnumFlag()==3 
				|| oLeftDoc.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}

		//Name------------------------------------------------------------------------
		RMNode oLeftNameNode = new RMNode("", -1);
		RMNode oRightNameNode = new RMNode("", -1);
		oLeftChild.add(oLeftNameNode);
		oRightChild.add(oRightNameNode);
		StringWithModFlag oNameModFlag = oLeftDoc.getDocName();
		buildNodesFromStringWithModFlag(oNameModFlag,BaselineResourceLoader.getString("NameLabel")+" = ",oLeftNameNode, oRightNameNode);

		//Description------------------------------------------------------------------------
		RMNode oLeftDescNode = new RMNode("", -1);
		RMNode oRightDescNode = new RMNode("", -1);
		oLeftChild.add(oLeftDescNode);
		oRightChild.add(oRightDescNode);
		StringWithModFlag oDescModFlag = oLeftDoc.getDocDescription();
		buildNodesFromStringWithModFlag(oDescModFlag,BaselineResourceLoader.getString("DescriptionLabel")+" = ",oLeftDescNode, oRightDescNode);

		//FileDir------------------------------------------------------------------------
		if(oLeftDoc.getDocFileDir() != null) {
			RMNode oLeft = new RMNode("", -1);
			RMNode oRight = new RMNode("", -1);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			StringWithModFlag oModFlag = oLeftDoc.getDocFileDir();
			buildNodesFromStringWithModFlag(oModFlag,BaselineResourceLoader.getString("BCTL_100")+" = ",oLeft, oRight);
		}
		//FileName------------------------------------------------------------------------
		if(oLeftDoc.getDocFileName() != null) {
			RMNode oLeft = new RMNode("", -1);
			RMNode oRight = new RMNode("", -1);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			StringWithModFlag oModFlag = oLeftDoc.getDocFileName();
			buildNodesFromStringWithModFlag(oModFlag,BaselineResourceLoader.getString("BCTL_101")+" = ",oLeft, oRight);
		}

		//FileExt------------------------------------------------------------------------
		if(oLeftDoc.getDocExtension() != null) {
			RMNode oLeft = new RMNode("", -1);
			RMNode oRight = new RMNode("", -1);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			StringWithModFlag oModFlag = oLeftDoc.getDocExtension();
			buildNodesFromStringWithModFlag(oModFlag,BaselineResourceLoader.getString("BCTL_102")+" = ",oLeft, oRight);
		}
		// If we have any versions populate them 
		if(oLeftDoc.getHistory().size() > 0){
			// Versions and History label.
			RMNode oLeft = new RMNode("", 6); 
			RMNode oRight = new RMNode("", 6);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			int iModFlag = 0;
			// Label has same deleted/inserted state as the document.
			if(oLeftDoc.getModEnumFlag()==3 || oLeftDoc.getModEnumFlag()==5){	
				iModFlag = 5;
			}
			if(oLeftDoc.getModEnumFlag()==2 || oLeftDoc.getModEnumFlag()==4){
				iModFlag = 4;
			}
			buildNodesFromString(BaselineResourceLoader.getString("HistoryLabel"), "", oLeft, oRight, iModFlag);
			// Revision Nodes...for each CRVersionInfo.
			Iterator itr = oLeftDoc.getHistory().iterator();
			while(itr.hasNext()) {
				CRVersionInfo oVer = (CRVersionInfo)itr.next();
				populateReqVersion(oVer, oLeft, oRight, null);
				// Mark the history label as changed if this revision changed
				if(oVer.getModEnumFlag() > 0) {
					oLeft.setModFlag(6);
					oRight.setModFlag(6);
				}
			}
		}
	}

	/**
	 * Adds a view pair with its name and description rows. Only direct inserts and deletes (2, 3)
	 * are recorded for navigation.
	 */
	private void populateView(CRView oLeftView) {
		//create the node for the View and add that to parent package 
		RMNode oLeftChild = new RMNode("", 38);
		RMNode oRightChild = new RMNode("", 38);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		//set the view node content
		buildNodesFromStringWithModFlag(oLeftView.getViewName(), "", oLeftChild, oRightChild);

		//set the mod flag to view node
		oLeftChild.setModFlag(oLeftView.getModEnumFlag());
		oRightChild.setModFlag(oLeftView.getModEnumFlag());

		//if the flag is deleted or inserted, then record for navigation
		if(oLeftView.getModEnumFlag()==3 
				|| oLeftView.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}

		//Name------------------------------------------------------------------------
		RMNode oLeftNameNode = new RMNode("", -1);
		RMNode oRightNameNode = new RMNode("", -1);
		oLeftChild.add(oLeftNameNode);
		oRightChild.add(oRightNameNode);
		StringWithModFlag oNameModFlag = oLeftView.getViewName();
		buildNodesFromStringWithModFlag(oNameModFlag,BaselineResourceLoader.getString("NameLabel")+" = ",oLeftNameNode, oRightNameNode);

		//Description------------------------------------------------------------------------
		RMNode oLeftDescNode = new RMNode("", -1);
		RMNode oRightDescNode = new RMNode("", -1);
		oLeftChild.add(oLeftDescNode);
		oRightChild.add(oRightDescNode);
		StringWithModFlag oDescModFlag = oLeftView.getViewDescription();
		buildNodesFromStringWithModFlag(oDescModFlag,BaselineResourceLoader.getString("DescriptionLabel")+" = ",oLeftDescNode, oRightDescNode);
	}
	
	// Tag, name, text, package, user attributes, history, traces and discussions
	private void populateReq(CRRequirement oReq) {
		//create the node for the Req and add that to parent View or Doc 
		RMNode oLeftChild = new RMNode("", 3);
		RMNode oRightChild = new RMNode("", 3);
		oLeftExpandNode.add(oLeftChild);
		oRightExpandNode.add(oRightChild);
		//set the req node content(requirement prefix is the label for a requirement node)
		buildNodesFromStringWithModFlag(oReq.getRequirementPrefix(), "", oLeftChild, oRightChild);

		//set the mod flag to req node
		oLeftChild.setModFlag(oReq.getModEnumFlag());
		oRightChild.setModFlag(oReq.getModEnumFlag());

		//if the flag is delete or inserted, then record for navigation
		if(oReq.getModEnumFlag()==3 
				|| oReq.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}
		
		int iModFlag=0;//tells what diff type (ins, del, mod) are the attrs
		
		if(iModFlag == 3){
			iModFlag = 5;
		}
		if(iModFlag == 2){
			iModFlag = 4;
		}
		
		
		//ReqTag/label------------------------------------------------------------------------
		RMNode oLeftNameNode = new RMNode("", -1);
		RMNode oRightNameNode = new RMNode("", -1);
		oLeftChild.add(oLeftNameNode);
		oRightChild.add(oRightNameNode);
		StringWithModFlag oNameModFlag = oReq.getRequirementPrefix();
		buildNodesFromStringWithModFlag(oNameModFlag,BaselineResourceLoader.getString("ReqTagLabel")+" = ",oLeftNameNode, oRightNameNode);

		//Name------------------------------------------------------------------------
		RMNode oLeftReqNameNode = new RMNode("", -1);
		RMNode oRightReqNameNode = new RMNode("", -1);
		oLeftChild.add(oLeftReqNameNode);
		oRightChild.add(oRightReqNameNode);
		StringWithModFlag oReqNameModFlag = oReq.getRequirementName();
		buildNodesFromStringWithModFlag(oReqNameModFlag,BaselineResourceLoader.getString("NameLabel")+" = ",oLeftReqNameNode, oRightReqNameNode);

		//Text------------------------------------------------------------------------
		RMNode oLeftReqTextNode = new RMNode("", -1);
		RMNode oRightReqTextNode = new RMNode("", -1);
		oLeftChild.add(oLeftReqTextNode);
		oRightChild.add(oRightReqTextNode);
		StringWithModFlag oReqTextModFlag = oReq.getRequirementText();
		buildNodesFromStringWithModFlag(oReqTextModFlag,BaselineResourceLoader.getString("ReqTextLabel")+" = ",oLeftReqTextNode, oRightReqTextNode);        	
		
		//package guid
		if(oReq.getPackageGUID()!=null){
			RMNode oLeft = new RMNode("", -1);
			RMNode oRight = new RMNode("", -1);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			StringWithModFlag oModFlag = oReq.getPackageGUID();
			buildNodesFromStringWithModFlagForPkg(oModFlag,BaselineResourceLoader.getString("PackageLabel")+" = ",oLeft, oRight);
		}

		// Custom FieldValues/ UserAttrs
		if(oReq.getFieldValues().hasNext()||oReq.getListValues().hasNext()){
			// User attributes label.
			RMNode oLeft = new RMNode("", 21); 
			RMNode oRight = new RMNode("", 21);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			iModFlag = 0;
			if(oReq.getUserAttrsModified()){	
				iModFlag = 6;
			}
			// Label has same deleted/inserted state as the requirement.
			if (oReq.getModEnumFlag() == 3 || oReq.getModEnumFlag() == 5) {
				iModFlag = 5;
			}
			if (oReq.getModEnumFlag() == 2 || oReq.getModEnumFlag() == 4) {
				iModFlag = 4;
			}
			buildNodesFromString(BaselineResourceLoader.getString("UserAttrsLabel"), "", oLeft, oRight, iModFlag);

			// For each field Value populate.
			Iterator oReqFieldValues = oReq.getFieldValues();
			while(oReqFieldValues.hasNext()) {
				CRFieldValue oCRFieldValue = (CRFieldValue)oReqFieldValues.next();
				populateReqFieldValue(oCRFieldValue, oLeft, oRight);
			}		
			
			// For each list Value populate.
			Iterator oReqListValues = oReq.getListValues();
			while(oReqListValues.hasNext()) {
				CRListValue oCRListValue = (CRListValue)oReqListValues.next();
				populateReqListValue(oCRListValue, oLeft, oRight);
			}
		}

		// If we have any versions populate them 
		if(oReq.getHistory().size() > 0){
			// Versions and History label.
			RMNode oLeft = new RMNode("", 6); 
			RMNode oRight = new RMNode("", 6);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			iModFlag = 0;
			if(oReq.getHistoryModified()){	
				iModFlag = 6;
			}
			// Label has same deleted/inserted state as the requirement.
			if(oReq.getModEnumFlag() == 3 || oReq.getModEnumFlag() == 5){
				iModFlag = 5;
			}
			if(oReq.getModEnumFlag() == 2 || oReq.getModEnumFlag() == 4){
				iModFlag = 4;
			}
			buildNodesFromString(BaselineResourceLoader.getString("HistoryLabel"), "", oLeft, oRight, iModFlag);
			// Revision Nodes...for each CRVersionInfo.
			Iterator itr = oReq.getHistory().iterator();
			while(itr.hasNext()) {
				CRVersionInfo oVer = (CRVersionInfo)itr.next();
				// A null list means revision paths go into the current container list.
				populateReqVersion(oVer, oLeft, oRight, null);
			}
		}

		// Now traces.
		if(oReq.getTraceFrom().size() > 0 || oReq.getTraceTo().size() > 0) {
			// Traces label.
			RMNode oLeft = new RMNode("", 16); 
			RMNode oRight = new RMNode("", 16);
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			iModFlag = 0;
			if(oReq.getTracesModified()){	
				iModFlag = 6;
			}
			// Label has same deleted/inserted state as the requirement.
			if(oReq.getModEnumFlag() == 3 || oReq.getModEnumFlag() == 5){
				iModFlag = 5;
			}
			if(oReq.getModEnumFlag() == 2 || oReq.getModEnumFlag() == 4){
				iModFlag = 4;
			}
			buildNodesFromString(BaselineResourceLoader.getString("TracesLabel"), "", oLeft, oRight, iModFlag);

			// For each traceFrom populate it.
			Iterator oReqTraceInfo = oReq.getTraceFrom().iterator();
			while(oReqTraceInfo.hasNext()) {
				CRTraceReq oTraceReq = (CRTraceReq)oReqTraceInfo.next();
				populateReqTraceInfo(oTraceReq, oLeft, oRight, false);
			}
			// For each traceTo populate it.
			oReqTraceInfo = oReq.getTraceTo().iterator();
			while(oReqTraceInfo.hasNext()) {
				CRTraceReq oTraceReq = (CRTraceReq)oReqTraceInfo.next();
				populateReqTraceInfo(oTraceReq, oLeft, oRight, true);
			}

		}
		
		
		// Discussions label.
			RMNode oLeft = new RMNode("", 8); 
			RMNode oRight = new RMNode("", 8);
	
			iModFlag = 0;
			if(oReq.getDiscsModified()){	
				iModFlag = 6;
			}
			// Label has same deleted/inserted state as the requirement.
			if(oReq.getModEnumFlag() == 3 || oReq.getModEnumFlag() == 5){
				iModFlag = 5;
			}
			if(oReq.getModEnumFlag() == 2 || oReq.getModEnumFlag() == 4){
				iModFlag = 4;
			}
			oLeftChild.add(oLeft);
			oRightChild.add(oRight);
			buildNodesFromString(BaselineResourceLoader.getString("DiscsLabel"), "", oLeft, oRight, iModFlag);

			// For each Disc populate it.
			Iterator discIterator = oReq.getDiscussions().iterator();
			while (discIterator.hasNext()) {
				CRDiscussion disc = (CRDiscussion) discIterator.next();
				populateReqDiscussion(disc, oLeft, oRight, false); // False as it is parent discussion.
			}
				
			
	}

	//	------------------------------------------------------------------------
	private void populateReqFieldValue(CRFieldValue oReqFieldValue, RMNode oParentLeft, RMNode oParentRight) {
		StringWithModFlag oLabelModFlag = oReqFieldValue.getLabel();
		RMNode oLeftChild = new RMNode("", 4); 
		RMNode oRightChild = new RMNode("", 4);
		oParentLeft.add(oLeftChild);
		oParentRight.add(oRightChild);
		
		StringWithModFlag oModFlag = oReqFieldValue.getText();
		buildNodesFromStringWithModFlagForUserAttr(oModFlag, oLabelModFlag, oLeftChild, oRightChild);
		
		oLeftChild.setModFlag(oReqFieldValue.getModEnumFlag());
		oRightChild.setModFlag(oReqFieldValue.getModEnumFlag());
		
		//if the flag is deleted or inserted, then record for navigation
		if(oReqFieldValue.getModEnumFlag()==3 
				|| oReqFieldValue.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}
	}
	
	/**
	 * populate the custom list values to the child nodes.
	 * @param oReqListValue
	 * @param oParentLeft
	 * @param oParentRight
	 */
	private void populateReqListValue(CRListValue oReqListValue,RMNode oParentLeft, RMNode oParentRight){
		StringWithModFlag oLabelModFlag=oReqListValue.getLabel();
		//create the list Itemnode
		RMNode oLeftChild = new RMNode("", 5); 
		RMNode oRightChild = new RMNode("", 5);
		oParentLeft.add(oLeftChild);
		oParentRight.add(oRightChild);
		
		StringWithModFlag oModFlag = oReqListValue.getItemText();
		buildNodesFromStringWithModFlagForUserAttr(oModFlag, oLabelModFlag, oLeftChild, oRightChild);
		
		oLeftChild.setModFlag(oReqListValue.getModEnumFlag());
		oRightChild.setModFlag(oReqListValue.getModEnumFlag());
		
		//if the flag is deleted or inserted, then record for navigation
		if(oReqListValue.getModEnumFlag()==3 
				|| oReqListValue.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}
	}
	
	
	/**
	 * Adds a revision node with its label, author, time and description nodes.
	 * @param oVer
	 * @param oRootLeftVerNode
	 * @param oRootRightVerNode
	 * @param addToList list for the deleted/inserted path, or null to use the container list
	 */
	public void populateReqVersion(CRVersionInfo oVer, RMNode oRootLeftVerNode, RMNode oRootRightVerNode, ArrayList addToList){
		// Deleted and inserted revisions pass their state on to the child nodes
		int iModFlag = oVer.getModEnumFlag();
		if(iModFlag == 3){
			iModFlag = 5;
		}
		if(iModFlag == 2){	
			iModFlag = 4;
		}

		RMNode oLeftVerNode = new RMNode("", 7);// Revision Node.
		RMNode oRightVerNode = new RMNode("", 7);
		// Get Name for Ver node
		String sString = oVer.getNumber();
		// Set node content
		buildNodesFromString(sString, BaselineResourceLoader.getString("RevisionLabel")+" = ",
				oLeftVerNode,oRightVerNode,iModFlag);
		// This overrides the mapped flag given by buildNodesFromString with the revision's raw
		// flag.
		oLeftVerNode.setModFlag(oVer.getModEnumFlag());
		oRightVerNode.setModFlag(oVer.getModEnumFlag());
		// Add Version node to parents.
		oRootLeftVerNode.add(oLeftVerNode);
		oRootRightVerNode.add(oRightVerNode);

		if(oVer.getModEnumFlag() == 3 || oVer.getModEnumFlag() == 2){
			if(addToList != null)
				addToList.add(new TreePath(oLeftVerNode.getPath()));
			else
				oModDelInsTreePathsForContainer.add(new TreePath(oLeftVerNode.getPath()));
		}

		// Label
		RMNode oVerLabelLeftNode = new RMNode("",-1);
		RMNode oVerLabelRightNode = new RMNode("",-1);
		sString = oVer.getLabel();
		// Set node content
		buildNodesFromString(sString, BaselineResourceLoader.getString("VerLabel")+" = ",
				oVerLabelLeftNode,oVerLabelRightNode,iModFlag);
		// Add Label node to parents.
		oLeftVerNode.add(oVerLabelLeftNode);
		oRightVerNode.add(oVerLabelRightNode);

		// Author full user Name.
		RMNode oVerUserFNameLeftNode = new RMNode("",-1);
		RMNode oVerUserFNameRightNode = new RMNode("",-1);
		sString = oVer.getUserFullName();
		// Set node content
		buildNodesFromString(sString, BaselineResourceLoader.getString("VerAuthorLabel")+" = ",
				oVerUserFNameLeftNode,oVerUserFNameRightNode,iModFlag);
		// Add author node to parents.
		oLeftVerNode.add(oVerUserFNameLeftNode);
		oRightVerNode.add(oVerUserFNameRightNode);

		// DateTime.
		RMNode oVerDTimeLeftNode = new RMNode("",-1);
		RMNode oVerDTimeRightNode = new RMNode("",-1);
		sString = oVer.getDateTime();
		// Set node content
		buildNodesFromString(sString, BaselineResourceLoader.getString("VerTimeLabel")+" = ",
				oVerDTimeLeftNode,oVerDTimeRightNode,iModFlag);
		// Add DateTime node to parents.
		oLeftVerNode.add(oVerDTimeLeftNode);
		oRightVerNode.add(oVerDTimeRightNode);


		// Description (reason of the revision).
		RMNode oVerDescLeftNode = new RMNode("",-1);
		RMNode oVerDescRightNode = new RMNode("",-1);
		sString = oVer.getReason();
		// Set node content
		buildNodesFromString(sString, BaselineResourceLoader.getString("VerDescriptionLabel")+" = ",
				oVerDescLeftNode,oVerDescRightNode,iModFlag);
		// Add Description node to parents.
		oLeftVerNode.add(oVerDescLeftNode);
		oRightVerNode.add(oVerDescRightNode);
	}

	/**
	 * Adds a trace pair. The node type shows direction and suspect state: 17/19 for trace-from,
	 * 18/20 for trace-to, with 19/20 when suspect. Each side is decided on its own, so a trace can
	 * be suspect in only one baseline.
	 */
	private void populateReqTraceInfo(CRTraceReq oTraceReq, RMNode oRootLeftTraceNode, 
			RMNode oRootRightTraceNode, boolean bTraceTo) {
		String sString;
		RMNode oLeftChild ;
		RMNode oRightChild ;
		int iModFlag = oTraceReq.getModEnumFlag();
		boolean bSuspected = false, bOtherSuspected = false;
		if(iModFlag == 3){
			iModFlag = 5;
		}
		if(iModFlag == 2){
			iModFlag = 4;
		}
		// The trace state text is parsed as an integer, and any value above 0 means suspect.
		// Unparsable text logs and counts as 0, that is not suspect. When the state is unmodified,
		// the right side copies the left. For example, old "1" and new "0" make the left side
		// suspect and the right side not.
		if (oTraceReq.getTraceState() != null) {

			// A trace state greater than 0 means the trace is suspect
			StringWithModFlag temp = oTraceReq.getTraceState();
			int iState1 = 0, iState2 = 0;
			try{
				iState1 = Integer.parseInt(temp.getOldText().trim());
			}catch(Exception e){
				if(logger.isLoggable(Level.INFO)) {
					logger.info("Got an exception while getting the trace state for left side tree" + e);
				}
			}
			if(temp.getModFlag()){
				try{
					iState2 = Integer.parseInt(temp.getNewText().trim());
				}catch(Exception e){
					if(logger.isLoggable(Level.INFO)) {
						logger.info("Got an exception while getting the trace state for right tree" + e);
					}
				}
			}else{iState2 = iState1;}
			if (iState1 > 0) {				
				bSuspected = true;
			}
			if (iState2 > 0) {				
				bOtherSuspected = true;
			}
		}
		if (bTraceTo == false) {// Trace From.		
			if(bSuspected == true){
				oLeftChild = new RMNode("", 19);
			}else{
				oLeftChild = new RMNode("", 17);
			}
			if(bOtherSuspected == true){
				oRightChild = new RMNode("", 19);
			}else{
				oRightChild = new RMNode("", 17);
			}
		}
		else {//Trace To.
			if(bSuspected == true){
				oLeftChild = new RMNode("", 20);
			}else{
				oLeftChild = new RMNode("", 18);
			}
			if(bOtherSuspected == true){
				oRightChild = new RMNode("", 20);
			}else{
				oRightChild = new RMNode("", 18);
			}
		}			
		oRootLeftTraceNode.add(oLeftChild);
		oRootRightTraceNode.add(oRightChild);
		//set the trace node content(requirement tag is the label for a trace node)
		StringWithModFlag oModFlag = oTraceReq.getReqTag();
		buildNodesFromStringWithModFlag(oModFlag, "", oLeftChild, oRightChild);
		// Set left mod flag enum
		oLeftChild.setModFlag(oTraceReq.getModEnumFlag());
		// Set right mod flag enum
		oRightChild.setModFlag(oTraceReq.getModEnumFlag());

		//if the flag is deleted or inserted, then record for navigation
		if(oTraceReq.getModEnumFlag()==3 
				|| oTraceReq.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeftChild.getPath()));		
		}

		RMNode oLeftLabelNode = new RMNode("", -1);
		RMNode oRightLabelNode = new RMNode("", -1);
		oLeftChild.add(oLeftLabelNode);
		oRightChild.add(oRightLabelNode);
		// Last revision of the trace
		StringWithModFlag oStrModFlag = oTraceReq.getTraceVersionNumber();
		buildNodesFromStringWithModFlag(oStrModFlag, BaselineResourceLoader.getString("LastRevLabel")+" = ", 
				oLeftLabelNode, oRightLabelNode);

		RMNode oLeftEPNode = new RMNode("", -1);
		RMNode oRightEPNode = new RMNode("", -1);
		// External project prefix, only if the external project GUID is set,
		// its optional field.
		if(oTraceReq.getExtProjGUID() != null && oTraceReq.getExtProjGUID().getOldText() != null){
			// The external project GUID is shown as its prefix when the active compare tree knows
			// it, otherwise as the raw GUID.
			sString=oActCompareTree.getExtProjPrefix(oTraceReq.getExtProjGUID().getOldText().trim());
			if(sString ==null )
				sString = oTraceReq.getExtProjGUID().getOldText();
			buildNodesFromString(sString, BaselineResourceLoader.getString("ExtProjLabel")+" = ", oLeftEPNode,oRightEPNode, oTraceReq.getModEnumFlag());

			// Add to the parentchild
			oLeftChild.add(oLeftEPNode);
			oRightChild.add(oRightEPNode);
		}
		
		RMNode oLeftTrSusNode = new RMNode("", -1);
		RMNode oRightTrSusNode = new RMNode("", -1);
		//		Set Suspect trace model flag enum
		if (oTraceReq.getTraceState() != null) {			
			StringWithModFlag temp = oTraceReq.getTraceState();
			// Show the suspect state as true/false
			temp.setOldText(String.valueOf(bSuspected));
			temp.setNewText(String.valueOf(bOtherSuspected));
			oLeftChild.add(oLeftTrSusNode);
			oRightChild.add(oRightTrSusNode);
			oStrModFlag = oTraceReq.getTraceState();
			buildNodesFromStringWithModFlag(oStrModFlag, BaselineResourceLoader.getString("TraceSuspectLabel")+" = ", 
					oLeftTrSusNode, oRightTrSusNode);
		}		
	}
	
	
	/**
	 * populates the discussion node with its subject.
	 * @param oDisc
	 * @param oParentLeft
	 * @param oParentRight
	 */
	private void populateReqDiscussion(CRDiscussion oDisc,RMNode oParentLeft, RMNode oParentRight, boolean bIsReply) {
		// A modified discussion (1) is shown with the modified-child flag (6)
		int iModFlag=oDisc.getModEnumFlag();
		if(oDisc.getModEnumFlag()==1)
			iModFlag=6;

		RMNode oLeft = new RMNode("", 9);
		RMNode oRight = new RMNode("", 9);
		oParentLeft.add(oLeft);
		oParentRight.add(oRight);
		oLeft.setGUID(oDisc.getDiscID());
		oRight.setGUID(oDisc.getDiscID());
		// Set content of node.
		buildNodesFromString(oDisc.getSubject(),"",oLeft, oRight,iModFlag);
		// The mapped value is not used after this point. Navigation recording below checks the raw
		// flag.
		if(iModFlag == 3){
			iModFlag = 5;
		}
		if(iModFlag == 2){
			iModFlag = 4;
		}
		//if the flag is deleted or inserted, then record for navigation
		if(oDisc.getModEnumFlag()==3 
				|| oDisc.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeft.getPath()));		
		}
	}

	/**
	 * populates the project discussion node with information like subject,description,date,author,participants,
	 * read users, related requirements and replies.
	 * @param oDisc
	 * @param oParentLeft
	 * @param oParentRight
	 * @param bIsReply
	 * @param oDiscTreePaths receives the tree path of the discussion node by discussion id, may be null
	 * @param oCompareDiffNavCollection
	 */
	public void populateProjectDiscussion(CRDiscussion oDisc, RMNode oParentLeft, RMNode oParentRight, boolean bIsReply,
			TreeMap oDiscTreePaths, TreeMap oCompareDiffNavCollection) {
		RMNode oLeftRoot = (RMNode)oParentLeft.getRoot();
		Integer oChildIndex = new Integer(oLeftRoot.getIndex(oParentLeft));
		if(oCompareDiffNavCollection.keySet().contains(oChildIndex)) {
			oModDelInsTreePathsForContainer = (ArrayList)oCompareDiffNavCollection.get(oChildIndex);
		}
		else {
			oModDelInsTreePathsForContainer = new ArrayList(10);
		}

		// A modified discussion (1) is shown with the modified-child flag (6)
		int iModFlag=oDisc.getModEnumFlag();
		if(oDisc.getModEnumFlag()==1)
			iModFlag=6;

		RMNode oLeft;
		RMNode oRight;
		if(!bIsReply){
			oLeft = new RMNode("", 9);
			oRight = new RMNode("", 9);
		} else {
			oLeft = new RMNode("", 15);
			oRight = new RMNode("", 15);
		}
		oParentLeft.add(oLeft);
		oParentRight.add(oRight);
		if(oDiscTreePaths != null){
			oDiscTreePaths.put(oDisc.getDiscID(), new TreePath(oLeft.getPath()));
		}
		// Set subject as content of node.
		buildNodesFromString(oDisc.getSubject(),"",oLeft, oRight,iModFlag);
		// Only deleted/inserted states are passed on to the attribute nodes
		if(iModFlag == 3){
			iModFlag = 5;
		}
		if(iModFlag == 2){
			iModFlag = 4;
		}
		// Only the insert and delete states (4, 5) reach the description, date and author rows.
		// Any other state is cleared to 0, so a modified discussion does not mark those rows.
		if(iModFlag != 5 && iModFlag != 4){
			iModFlag = 0;
		}
		//if the flag is deleted or inserted, then record for navigation
		if(oDisc.getModEnumFlag()==3 
				|| oDisc.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oLeft.getPath()));		
		}

		// Description
		RMNode oLeftChild = new RMNode("", -1);
		RMNode oRightChild = new RMNode("", -1);
		String sValue = oDisc.getDescription();
		buildNodesFromString(sValue, BaselineResourceLoader.getString("DiscTextLabel") + " = ",
				oLeftChild, oRightChild, iModFlag);
		oLeft.add(oLeftChild);
		oRight.add(oRightChild);

		// Date
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		sValue = oDisc.getDate();
		buildNodesFromString(sValue, BaselineResourceLoader.getString("DiscDateLabel") + " = ",
				oLeftChild, oRightChild, iModFlag);
		oLeft.add(oLeftChild);
		oRight.add(oRightChild);

		// Author name
		oLeftChild = new RMNode("", -1);
		oRightChild = new RMNode("", -1);
		sValue = oDisc.getAuthorName();
		buildNodesFromString(sValue, BaselineResourceLoader.getString("DiscAuthorLabel") + " = ",
				oLeftChild, oRightChild, iModFlag);
		oLeft.add(oLeftChild);
		oRight.add(oRightChild);

		if(!bIsReply){
			// Priority
			if(oDisc.getPriority() != null){
				RMNode oLeftChild1 = new RMNode("", -1);
				RMNode oRightChild1 = new RMNode("", -1);
				oLeft.add(oLeftChild1);
				oRight.add(oRightChild1);
				StringWithModFlag oModFlag1 = oDisc.getPriority();
				buildNodesFromStringWithModFlag(oModFlag1, BaselineResourceLoader.getString("DiscPriorityLabel") + " = ",
						oLeftChild1, oRightChild1);
			} 
			// Status
			if(oDisc.getStatus() != null){
				RMNode oLeftChild2 = new RMNode("", -1);
				RMNode oRightChild2 = new RMNode("", -1);
				oLeft.add(oLeftChild2);
				oRight.add(oRightChild2);
				StringWithModFlag oModFlag1 = oDisc.getStatus();
				buildNodesFromStringWithModFlag(oModFlag1, BaselineResourceLoader.getString("DiscStatusLabel") + " = ",
						oLeftChild2, oRightChild2);
			}
			int iModFlag2 = 0;
			// DiscParticipants.
			if(oDisc.bGroupsModified || oDisc.bUsersModified){  
				iModFlag2 = 6;
			}
			// The deleted/inserted state of the discussion takes the precedence.
			if(iModFlag > 0){
				iModFlag2 = iModFlag;
			}
			// for avoiding insertion of a node whch doesnot have any child
			RMNode oDiscParticipantsLeft = new RMNode("", 10);
			RMNode oDiscParticipantsRight = new RMNode("", 10);
			if((oDisc.getDiscUsers().size() > 0 || oDisc.getDiscGroups().size() > 0)){
				oLeft.add(oDiscParticipantsLeft);
				oRight.add(oDiscParticipantsRight);
			}
			buildNodesFromString(BaselineResourceLoader.getString("DiscParticipantsLabel"), "",
					oDiscParticipantsLeft, oDiscParticipantsRight, iModFlag2);

			// For each discUser
			if(oDisc.getDiscUsers().size() > 0){
				Iterator itr = oDisc.getDiscUsers().iterator();
				while(itr.hasNext()){
					CRDiscUser oDiscUser = (CRDiscUser)itr.next();
					populateReqDiscUser(oDiscUser, oDiscParticipantsLeft, oDiscParticipantsRight);
				}
			}
			// for each discGroup.
			if(oDisc.getDiscGroups().size() > 0){
				Iterator itr = oDisc.getDiscGroups().iterator();
				while(itr.hasNext()){
					CRDiscGroup oDiscGroup = (CRDiscGroup)itr.next();
					populateReqDiscGroup(oDiscGroup, oDiscParticipantsLeft, oDiscParticipantsRight);
				}
			}
		}

		// for disc read users.
		if(oDisc.getDiscRead().size() > 0){ 
			int iModFlag2 = 0;
			if(oDisc.bReadUsersModified){  
				iModFlag2 = 6;
			}
			// The deleted/inserted state of the discussion takes the precedence.
			if(iModFlag > 0){
				iModFlag2 = iModFlag;
			}
			RMNode oDiscRUsersLeft = new RMNode("", 13);
			RMNode oDiscRUsersRight = new RMNode("", 13);
			oLeft.add(oDiscRUsersLeft);
			oRight.add(oDiscRUsersRight);
			buildNodesFromString(BaselineResourceLoader.getString("DiscReadUsersLabel"), "",
					oDiscRUsersLeft, oDiscRUsersRight, iModFlag2);

			Iterator itr = oDisc.getDiscRead().iterator();
			while(itr.hasNext()){
				CRDiscUser oDiscUser = (CRDiscUser)itr.next();
				populateReqDiscUser(oDiscUser, oDiscRUsersLeft, oDiscRUsersRight);
			}
		}

		// for attached Reqs.
		RMNode oDiscReqsLeft = new RMNode("", 22);
		RMNode oDiscReqsRight = new RMNode("", 22);
		if(oDisc.getDiscReqs().size() > 0){
			oLeft.add(oDiscReqsLeft);
			oRight.add(oDiscReqsRight);
		}
		int iModFlag2 = 0;
		if(oDisc.bReqsModified){  
			iModFlag2 = 6;
		}
		// The deleted/inserted state of the discussion takes the precedence.
		if(iModFlag > 0){
			iModFlag2 = iModFlag;
		}
		buildNodesFromString(BaselineResourceLoader.getString("DiscReqsLabel"), "",
				oDiscReqsLeft, oDiscReqsRight, iModFlag2);

		// For each Disc Req.
		if(oDisc.getDiscReqs().size() > 0){
			Iterator itr = oDisc.getDiscReqs().iterator();
			while(itr.hasNext()){
				CRDiscReq oDiscReq = (CRDiscReq)itr.next();
				populateReqDiscReq(oDiscReq, oDiscReqsLeft, oDiscReqsRight);
			}
		}

		// for project discussion replies.
		RMNode oDiscRepliesLeft = new RMNode("", 14);
		RMNode oDiscRepliesRight = new RMNode("", 14);

		int iModFlag3 = 0;
		if(oDisc.bRepliesModified){  
			iModFlag3 = 6;
		}
		// The deleted/inserted state of the discussion takes the precedence.
		if(iModFlag > 0){
			iModFlag3 = iModFlag;
		}
		buildNodesFromString(BaselineResourceLoader.getString("DiscRepliesLabel"), "",
				oDiscRepliesLeft, oDiscRepliesRight, iModFlag3);
		//if there is not atleast one reply, dont add the replies node
		if(oDisc.getDiscReplies().size() > 0){
			oLeft.add(oDiscRepliesLeft);
			oRight.add(oDiscRepliesRight);

			Iterator itr = oDisc.getDiscReplies().iterator();
			ArrayList oParentPaths = oModDelInsTreePathsForContainer;
			while(itr.hasNext()){
				CRDiscussion oDiscRep = (CRDiscussion)itr.next();
				populateProjectDiscussion(oDiscRep, oDiscRepliesLeft, oDiscRepliesRight, true, null, oCompareDiffNavCollection);
				oModDelInsTreePathsForContainer = oParentPaths;
			}
		}

		//update the Del Ins Vector
		if(oModDelInsTreePathsForContainer.size() > 0){
			oCompareDiffNavCollection.put(oChildIndex, oModDelInsTreePathsForContainer);
		}
	}

	/**
	 * Adds one participant or read user. The user's own flag overrides the one set by the build
	 * step.
	 */
	private void populateReqDiscUser(CRDiscUser oDiscUser, RMNode oParentLeft, RMNode oParentRight){
		RMNode oChild = new RMNode("", 11);
		RMNode oChild2 = new RMNode("", 11);
		oParentLeft.add(oChild);
		oParentRight.add(oChild2);
		buildNodesFromStringWithModFlag(oDiscUser.getDiscUserName(),"",oChild, oChild2);
		// Set Model Flag
		oChild.setModFlag(oDiscUser.getModEnumFlag());
		oChild2.setModFlag(oDiscUser.getModEnumFlag());

		//if the flag is deleted or inserted, then record for navigation
		if(oDiscUser.getModEnumFlag()==3 
				|| oDiscUser.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oChild.getPath()));		
		}
	}

	/**
	 * Populates the discussion group information in the disc particpants node.
	 * @param oDiscGroup
	 * @param oParentLeft
	 * @param oParentRight
	 */
	private void populateReqDiscGroup(CRDiscGroup oDiscGroup, RMNode oParentLeft, RMNode oParentRight){
		RMNode oChild = new RMNode("", 12);
		RMNode oChild2 = new RMNode("", 12);
		oParentLeft.add(oChild);
		oParentRight.add(oChild2);
		buildNodesFromStringWithModFlag(oDiscGroup.getDiscGroupName(),"",oChild, oChild2);
		// Set Model Flag
		oChild.setModFlag(oDiscGroup.getModEnumFlag());
		oChild2.setModFlag(oDiscGroup.getModEnumFlag());
		//if the flag is deleted or inserted, then record for navigation
		if(oDiscGroup.getModEnumFlag()==3 
				|| oDiscGroup.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oChild.getPath()));		
		}
	}

	/**
	 * populates the disc req information in discussion node.
	 * @param oDiscReq
	 * @param oParentLeft
	 * @param oParentRight
	 */
	private void populateReqDiscReq(CRDiscReq oDiscReq, RMNode oParentLeft, RMNode oParentRight){
		// Child text is blanked with 4 or 5 for inserted or deleted links. The node itself then
		// keeps the raw flag.
		int iModFlag = oDiscReq.getModEnumFlag();
		if(oDiscReq.getModEnumFlag()==2)
			iModFlag=4;
		if(oDiscReq.getModEnumFlag()==3)
			iModFlag=5;
		RMNode oChild1 = new RMNode("", 23);
		RMNode oChild2 = new RMNode("", 23);
		oParentLeft.add(oChild1);
		oParentRight.add(oChild2);

		buildNodesFromString(oDiscReq.getDiscReqPrefix(),"",oChild1, oChild2,iModFlag);
		oChild1.setModFlag(oDiscReq.getModEnumFlag());
		oChild2.setModFlag(oDiscReq.getModEnumFlag());
		//if the flag is deleted or inserted, then record for navigation
		if(oDiscReq.getModEnumFlag()==3 
				|| oDiscReq.getModEnumFlag()==2){	
			oModDelInsTreePathsForContainer.add(new TreePath(oChild1.getPath()));		
		}
	}



}

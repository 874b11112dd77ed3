/*
 * Builds a side-by-side comparison of two baseline directories and shows it as two parallel trees,
 * each in an SWT tree widget with a vertically synchronized scroller. The constructor first parses
 * both BaselineList.xml files with a validating SAX parser, compares the projects and their
 * project structures, and fills two RMNode hierarchies in lockstep so that each left row has a
 * matching right row. The tree widgets are created over those finished models, and package names
 * and external prefixes are read last. While the trees are filled, changed nodes receive
 * modification flags that are raised onto their headers and roots, and left-tree TreePaths of the
 * changes are gathered into a TreeMap keyed by top-level child index for difference navigation.
 * Selection, expand and collapse helpers act on the left tree when it has a selection, otherwise
 * on the right.
 */
package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.basecomp.baseline.BaselineParseError;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.BaselineSaxHandler;
import com.bravoria.rm.basecomp.baseline.Project;
import com.bravoria.rm.basecomp.baseline.ProjectStructure;
import com.bravoria.rm.basecomp.baseline.ProjectStructureInfo;
import com.bravoria.rm.basecomp.baseline.ProjectStructureReader;
import com.bravoria.rm.basecomp.baseline.RqPackage;
import com.bravoria.rm.basecomp.baseline.RqPackageComparator;
import com.bravoria.rm.basecomp.compare.BaselineComparator;
import com.bravoria.rm.basecomp.compare.CRDocType;
import com.bravoria.rm.basecomp.compare.CRDocument;
import com.bravoria.rm.basecomp.compare.CRProjStructGroup;
import com.bravoria.rm.basecomp.compare.CRProjStructGroupDocTypePermission;
import com.bravoria.rm.basecomp.compare.CRProjStructGroupReqTypePermission;
import com.bravoria.rm.basecomp.compare.CRProjStructUser;
import com.bravoria.rm.basecomp.compare.CRProject;
import com.bravoria.rm.basecomp.compare.CRProjectStructure;
import com.bravoria.rm.basecomp.compare.CRReqType;
import com.bravoria.rm.basecomp.compare.CRReqTypeAttr;
import com.bravoria.rm.basecomp.compare.CRReqTypeAttrListItem;
import com.bravoria.rm.basecomp.compare.CRRqPackage;
import com.bravoria.rm.basecomp.compare.CRVersionInfo;
import com.bravoria.rm.basecomp.compare.CRView;
import com.bravoria.rm.basecomp.compare.ProjectStructureComparator;
import com.bravoria.rm.basecomp.compare.StringWithModFlag;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.controls.tree.Tree;
import com.bravoria.rm.controls.tree.TreeSelectionBar;
import com.bravoria.rm.controls.tree.VirtualTreeScroller;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.FixedHeightLayoutCache;
import javax.swing.tree.TreePath;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Text;

/**
 * Most state lives in instance fields declared at both ends of the class; the widgets, scrollers,
 * listeners and lookup maps stay null until the constructor has run its steps in order.
 */
public class CompareTree
{
    //////////////////////////////////////////////////////////////////////////
    //////////////	  Private + Instance Data Members  /////////////////
    //////////////////////////////////////////////////////////////////////////

    /**
      * This is the logger for this class.
      */
    public final Logger logger = Logger.getLogger(CompareTree.class.getName());

    /**
      *    Left side tree model
      */
    DefaultTreeModel      oLeftCRTreeModel         = null;

    /**
     * Both tree models stay null until initCRTreeModels completes its second stage;
     * createCompareTree passes them straight into the Tree constructors, which is why the models
     * must be built before the widgets.
     */
    DefaultTreeModel      oRightCRTreeModel         = null;

    /**
      * This is a physical file string giving the physical file location
      * of the first baseline.
      */
    private String           sBaseline1Location;

    /**
      * This is a physical file string giving the physical file location
      * of the second baseline.
      */
    private String           sBaseline2Location;

    /**
     * Difference navigation collection: Integer keys are indexes of top-level children of the left
     * root, and each value is an ArrayList of left-tree TreePaths for changes under that child. As
     * a TreeMap it iterates in ascending key order, which follows the order in which the top-level
     * nodes were added.
     */
    private TreeMap          oCompareTreeDiffTreePaths;
    /**
     * Maps a discussion ID string to the TreePath of its discussion node; it is filled only by
     * ParseCompareAndPopulateProjDiscs when both baselines carry a discussions file.
     */
    private TreeMap          oProjDiscsTreePaths;

    /**
     * Standard JAXP property name that selects the schema language; initCRTreeModels sets it to
     * W3C_XML_SCHEMA so that validation uses XML Schema rather than a DTD.
     */
    static final String JAXP_SCHEMA_LANGUAGE =
        "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    static final String W3C_XML_SCHEMA =
        "http://www.w3.org/2001/XMLSchema";
    static final String JAXP_SCHEMA_SOURCE =
        "http://java.sun.com/xml/jaxp/properties/schemaSource";

    //////////////////////////////////////////////////////////////////////////
    //////////////			Constructor(s)	/////////////////
    //////////////////////////////////////////////////////////////////////////

    /**
      * This constructs a new <code>CompareTree</code> object with
      * the location of the two baselines to compare and a composite
      * object used to draw the comparison results on a screen.
      *
      * @param a_sbaseline1Location	the filesystem location
      *					of the first baseline
      * @param a_sbaseline2Location	the filesystem location
      *					of the second baseline
      * @param a_oParent		the parent composite to draw the
      * 					comparison results on
      */
    public CompareTree(String a_sbaseline1Location, String a_sbaseline2Location, Composite a_oParent)
    {
        super();

        // A separator is appended so that later concatenations land inside the directory, for
        // example "base" becomes "base" + separator, and "BaselineList.xml" then resolves to a
        // file within that folder.
        sBaseline1Location = a_sbaseline1Location + File.separator;
        sBaseline2Location = a_sbaseline2Location + File.separator;

        // These maps must exist before initCRTreeModels runs, because the populate methods and the
        // discussion parser write into them while the trees are being built.
        oCompareTreeDiffTreePaths = new TreeMap();
        oProjDiscsTreePaths = new TreeMap();

        // Create the tree listeners
        if (oLeftTreeWillExpandListener == null)
            oLeftTreeWillExpandListener = new BaseCompTreeListeners();

        // The listener fields have no initializer, so both checks succeed here. The left listener
        // must exist before initCRTreeModels, since populateProjectStructure calls its
        // populateReqVersion to build the version history nodes.
        if (oRightTreeWillExpandListener == null)
            oRightTreeWillExpandListener = new BaseCompTreeListeners();

        // Models come first because createCompareTree needs them for the Tree constructors and for
        // the root labels; a parse failure throws BaselineParseError out of the constructor, so no
        // widgets are created.
        initCRTreeModels (
                          sBaseline1Location + "BaselineList.xml",
                          sBaseline2Location + "BaselineList.xml"
                         );

        // Create the trees
        createCompareTree(a_oParent);

        // Read all the project structure info
        readProjectStructInfo();

        // -1 means no difference is being shown yet; navigation code replaces it through
        // setCurrDiff as the user steps through the differences.
        a_iIndexOfCurrDiff = -1;
    }

    /**
      * This retrieves a value indicating whether the compare tree has any diffs
      * between the two baselines.
      *
      * @return	a boolean value indicating whether the compare tree has any diffs
      *			between the two baselines.
      */
    public boolean getHasDifferences()
    {
        // The flag is computed lazily and cached. Once true it stays true, so the root is checked
        // only while no difference has been seen and a root exists.
        if (    (!bHasDifferences)
                && (oLeftCRTreeModel.getRoot() != null)
            )
        {
            RMNode oLeftTreeRoot = (RMNode) oLeftCRTreeModel.getRoot();

            // Any changed document, view, package or discussion sets the root flag to 6, and a
            // changed project structure copies its own positive flag onto the root, so any
            // positive value here means the baselines differ.
            if (oLeftTreeRoot.getModFlag() > 0)
                bHasDifferences = true;
        }

        return bHasDifferences;
    }

    /**
      * This retrieves a value representing the physical file location of the first baseline
      * to be compared.
      *
      * @return	a String representing the physical file location of the first baseline to be compared.
      */
    public String  getBaseline1Loc()
    {
        return sBaseline1Location;
    }

    /**
      * This retrieves a value representing the physical file location of the second baseline
      * to be compared.
      *
      * @return	a String representing the physical file location of the second baseline to be compared.
      */
    public String  getBaseline2Loc()
    {
        return sBaseline2Location;
    }

    /**
      * This sets the current compare difference displaying on the screen.  It is updated while navigating
      * through the diffs.
      *
      * @param	a_oCurrDiffCollKey		an Integer key into the difference collection pointing to the field
      *					that is the current difference being displayed on the screen (if any).
      * @param  	a_iIndexOfCurrDiff		location of the currently displayed difference.
      */
    public void setCurrDiff(Integer a_oCurrDiffCollKey, int a_iIndexOfCurrDiff)
    {
        // Both values are stored as given with no range check; callers keep the key and the index
        // consistent with the navigation collection.
        this.a_oCurrDiffCollKey = a_oCurrDiffCollKey;
        this.a_iIndexOfCurrDiff = a_iIndexOfCurrDiff;
    }

    /**
      * This retrieves the key to the current difference.
      *
      * @return	an Integer key into the difference collection pointing to the field
      *			that is the current difference being displayed on the screen (if any).
      */
    public Integer getCurrDiffCollKey()
    {
        return a_oCurrDiffCollKey;
    }

    /**
      * This retrieves the index within the list of current differences being displayed.
      *
      * @return	the index within the list of current differences being displayed.
      */
    public int getCurrDiffIndex()
    {
        return a_iIndexOfCurrDiff;
    }

    /**
     * Returns the live navigation map rather than a copy, so changes made by callers are seen by
     * the left tree, which holds the same map under the "compareDiffNavCollection" data key.
     */
    public TreeMap getNavCollection()
    {
        return oCompareTreeDiffTreePaths;
    }

    /**
      * This gets the container of all the project discussion tree paths.
      *
      * @return	a TreeMap object representing the project discussion tree paths.
      */
    public TreeMap getProjDiscsTreePaths()
    {
        // Returns the live map itself; callers that change it also change what getProjDiscTreePath
        // finds.
        return this.oProjDiscsTreePaths;
    }

    /**
      * This gets the tree path of one project discussion.
      *
      * @param a_sDiscussionDescID	a String representation of the key to the appropriate project
      *					discussion node.
      *
      * @return	a TreePath object representing the discussion node tree path.
      */
    public TreePath getProjDiscTreePath(String a_sDiscussionDescID)
    {
        // A missing ID gives null, so a lookup for an ID that was never registered falls through
        // to the null return below rather than failing on the cast.
        Object oDiscDescIDValue = oProjDiscsTreePaths.get(a_sDiscussionDescID);

        if (oDiscDescIDValue!= null)
        {
            return (TreePath) oDiscDescIDValue;
        }

        return null;
    }

    /**
      * This selects the project discussion node of a discussion node.
      *
      * @param oDiscNode	a discussion node; its GUID is the discussion ID.
      * @param bRightTree	true when the node was chosen in the right tree.
      */
    public void callBackPackageComboBoxBasedOnDiscNode(RMNode oDiscNode, boolean bRightTree)
    {
        // The node's GUID is the key used for the discussion paths map; when no path was recorded
        // for it, nothing is selected.
        TreePath oTreePath = getProjDiscTreePath(oDiscNode.getGUID());
        if (oTreePath != null)
        {
            // selectPath selects in the left tree only, but it scrolls both sides to the same row,
            // so the right tree shows the matching row.
            selectPath(oTreePath);
        }
    }


    public void selectPath(TreePath oTreePath)
    {
        // The path is exposed first so that its row is visible and has a row index before it is
        // selected and scrolled to.
        oLeftTree.exposePath(oTreePath);
        oLeftTree.setSelectionPath(oTreePath);

        // Both trees are built node for node in parallel, so the left row index is also the
        // matching right row; both scrollers use the first selected row so the two sides stay
        // level.
        int selMaxRow[] = oLeftTree.getSelectionRows();
        oLeftTreeScroller.scrollRowIntoView(selMaxRow[0]);
        oRightTreeScroller.scrollRowIntoView(selMaxRow[0]);
    }


    public TreePath getSelectionPath()
    {
        TreePath oTreePath = null;

        // The left tree wins; the right tree's selection is used only when nothing is selected on
        // the left, and null comes back when neither side has a selection.
        oTreePath = oLeftTree.getSelectionPath();

        if (oTreePath == null)
        {
            oTreePath = oRightTree.getSelectionPath();
        }

        return oTreePath;
    }

    public void expandAllForSelectedElement()
    throws Exception
    {
        // Expands the whole subtree under the selection, preferring the left tree; with no
        // selection on either side the call does nothing.
        TreePath oTreePath = oLeftTree.getSelectionPath();
        if (oTreePath != null)
        {
            oLeftTree.expandAllBelow(oTreePath);
        }

        else
        {
            oTreePath = oRightTree.getSelectionPath();
            if (oTreePath != null)
            {
                oRightTree.expandAllBelow(oTreePath);
            }
        }
    }

    public void collapseAllForSelectedElement()
    throws Exception
    {
        // Collapses only the selected path itself, not each descendant, again preferring the left
        // selection over the right.
        TreePath oTreePath = oLeftTree.getSelectionPath();

        if (oTreePath != null)
        {
            oLeftTree.collapsePath(oTreePath);
        }

        else
        {
            oTreePath = oRightTree.getSelectionPath();
            if (oTreePath != null)
            {
                oRightTree.collapsePath(oTreePath);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    ////////////////  Read Project Structure from PackageList ////////////////
    //////////////////////////////////////////////////////////////////////////

    /**
      * This reads information from <code>PackageList.XML</code> and ExternalProjects.XML
      * and  constructs <code>TreeMap</code> objects containing key-value pairs of
      * pkgIDs to package names, projIDs to external project prefixes.
      */
    private void readProjectStructInfo()
    {
        // Both lookups are best effort: any failure is logged and swallowed, so the comparison
        // window still opens without package names or prefixes.
        if (logger.isLoggable(Level.INFO))
        {
            logger.info("In method readPackageList");
        }

        // Read package info
        ProjectStructureInfo oProjStructInfo = null;
        // Empty maps are assigned before the try so that a failed read leaves an empty map, and
        // the getters then answer null instead of failing.
        oBL1PackageNames = new TreeMap();
        oBL2PackageNames = new TreeMap();
        try
        {
            oProjStructInfo = new ProjectStructureInfo();
            // If baseline 1 is read and baseline 2 throws, baseline 1 keeps its names while
            // baseline 2 keeps the empty map set above.
            oBL1PackageNames = oProjStructInfo.getPackageListInfo(sBaseline1Location + "PackageList.XML");
            oBL2PackageNames = oProjStructInfo.getPackageListInfo(sBaseline2Location + "PackageList.XML");
        }
        catch (Exception e)
        {
            if (logger.isLoggable(Level.INFO))
            {
                logger.log(Level.SEVERE,"Exception occurred in readPackageList, while reading the package list", e);
            }
        }

        // Read external project prefix info
        oBL1ExtProjPrefixes = new TreeMap();
        oBL2ExtProjPrefixes = new TreeMap();
        try
        {
            // Prefixes are read only when the ProjectStructureInfo object was created; if its
            // constructor threw, both prefix maps stay empty.
            if (oProjStructInfo != null)
            {
                oBL1ExtProjPrefixes = oProjStructInfo.getExtProjPrefixInfo(sBaseline1Location + "ExternalProjects.XML");
                oBL2ExtProjPrefixes = oProjStructInfo.getExtProjPrefixInfo(sBaseline2Location + "ExternalProjects.XML");
            }
        }
        catch (Exception e)
        {
            if (logger.isLoggable(Level.INFO))
            {
                logger.log(Level.SEVERE,"Exception occurred in readPackageList, while reading the package list", e);
            }
        }

    }

    /**
     * Looks the package ID up in baseline 1's package list; it returns null when the map is absent
     * or the ID is not in it.
     */
    public String getBaseline1PackageName(String a_sPkgID)
    {
        String sPackageName = null;

        if (oBL1PackageNames == null)
            return null;

        Object oPkgName = oBL1PackageNames.get( a_sPkgID );

        if (oPkgName != null)
            sPackageName = (String) oPkgName;

        return sPackageName;
    }

    /**
     * Same lookup against baseline 2's package list; null when the map is absent or the ID is
     * missing.
     */
    public String getBaseline2PackageName(String a_sPkgID)
    {
        String sPackageName = null;

        if (oBL2PackageNames == null)
            return null;

        Object oPkgName = oBL2PackageNames.get( a_sPkgID );

        if (oPkgName != null)
            sPackageName = (String) oPkgName;

        return sPackageName;
    }

    /**
     * Baseline 1 is consulted first and baseline 2 only as a fallback. For example, an ID present
     * only in baseline 2's ExternalProjects file finds nothing in the first map and then returns
     * baseline 2's prefix.
     */
    public String getExtProjPrefix(String a_sPkgID)
    {
        String sExtProjPrefix = null;

        if (oBL1ExtProjPrefixes == null)
            return null;

        Object oExtProjPrefix = oBL1ExtProjPrefixes.get( a_sPkgID );

        if (oExtProjPrefix != null)
            sExtProjPrefix = (String) oExtProjPrefix;

        // Fallback only when baseline 1 gave no prefix; a prefix found in baseline 1 is returned
        // even if baseline 2 has a different one.
        if (sExtProjPrefix == null)
        {
            if (oBL2ExtProjPrefixes == null)
                return null;

            oExtProjPrefix = oBL2ExtProjPrefixes.get( a_sPkgID );

            if (oExtProjPrefix != null)
                sExtProjPrefix = (String) oExtProjPrefix;
        }

        return sExtProjPrefix;
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////		Compare Tree  ///////////////////
    //////////////////////////////////////////////////////////////////////////

    /**
      * This constructs the trees by constructing the appropriate scroll panes, setting
      * their properties, and adding listeners to them.
      *
      * @param a_oParent	a <code>Composite</code> object containing the constructed trees.
      */
    private void createCompareTree(Composite a_oParent)
    {
        // Builds a horizontal sash holding two vertical sashes. Each vertical sash holds a
        // composite with a label row, a selection bar and a tree scroller, plus a text area below
        // showing the selected node's text.
        try
        {
            if (logger.isLoggable(Level.INFO))
            {
                logger.info("In method createCompareTree");
            }

            // The left side is created before the right, which puts it in the first sash pane.
            SashForm oMainSashForm = new SashForm(a_oParent, SWT.HORIZONTAL);
            oMainSashForm.setLayoutData(new GridData(GridData.FILL_BOTH));

            // Separate renderers for the left and the right tree
            BaseCompTreeCellRenderer oLeftRenderer = new BaseCompTreeCellRenderer();
            BaseCompTreeCellRenderer oRightRenderer = new BaseCompTreeCellRenderer();
            // Only the right renderer is flagged, so the same renderer class can draw each side
            // differently.
            oRightRenderer.setRightTreeFlag();


            // Left side sash with the tree and the selection area
            SashForm oLeftTreeSashForm = new SashForm(oMainSashForm, SWT.VERTICAL);

            // Composite for the left tree
            Composite oLeftTreeComposite = new Composite(oLeftTreeSashForm, SWT.BORDER);    // leave clearance for the selection bar
            // Two columns with no spacing or margins, so the 16-pixel selection bar sits flush
            // against the tree scroller.
            oLeftTreeComposite.setLayout(createTreeGrid());

            // Create the text control for the left tree
            Label oLabelLeftTree = new Label(oLeftTreeComposite, SWT.NONE);
            oLabelLeftTree.setText("Left Tree - Baseline1");
            GridData oGridDataLeft = new GridData(GridData.VERTICAL_ALIGN_CENTER);
            oGridDataLeft.horizontalSpan = 2;
            // The label row is sized to the label's own preferred height plus four pixels, and it
            // spans both grid columns above the bar and the tree.
            oGridDataLeft.heightHint = oLabelLeftTree.computeSize(SWT.DEFAULT, SWT.DEFAULT).y + 4;
            oGridDataLeft.horizontalIndent = 4;
            oLabelLeftTree.setLayoutData(oGridDataLeft);

            // The bar is created before the scroller, so the grid places it in the first column,
            // to the left of the tree.
            TreeSelectionBar oLeftSelectionBar = createSelectionBar(oLeftTreeComposite);
            oLeftSelectionBar.setPainter(new CompareTreeSelectionBarPainter(CompareTreeSelectionBarPainter.LEFT_SELECTIONBAR));
            oLeftSelectionBar.setTooltipProvider(new CompareTreeSelectionBarTooltipProvider());

            // ScrollPane to hold the left tree
            oLeftTreeScroller = new VirtualTreeScroller(oLeftTreeComposite, SWT.H_SCROLL| SWT.V_SCROLL);
            oLeftTreeScroller.setLayoutData(new GridData(GridData.FILL_BOTH));

            // Create a tree and add it to the scroller
            oLeftTree = new Tree(oLeftTreeScroller, SWT.NONE, oLeftCRTreeModel);
            // The layout cache has to be installed and the row height set before setupLayoutCache
            // prepares it for the tree.
            oLeftTree.setLayoutCache(new FixedHeightLayoutCache());
            oLeftTree.setRowHeight(17);
            oLeftTree.setupLayoutCache();
            // Opens the first levels so the root's direct children show at start; the right tree
            // uses the same level so the row counts match.
            oLeftTree.expandToLevel(2);
            oLeftTree.useDefaultInputMap();
            oLeftTree.setEditable(false);
            // Selecting row 0 selects the root, which the selection area relies on below when it
            // reads the selected node's text.
            oLeftTree.setSelectionRow( 0 );
            oLeftTree.setVirtualScrolling(true);
            oLeftTree.setCellRenderer( oLeftRenderer );

            // add the selectionbar to the tree
            if (oLeftSelectionBar != null)
            {
                oLeftTree.setLayoutData( new GridData(GridData.FILL_BOTH) );
                oLeftSelectionBar.setTree(oLeftTree);
                oLeftTree.setData("selectionBar", (Object)oLeftSelectionBar);
            }

            // Attaches the configured tree to its scroller.
            oLeftTreeScroller.setTree(oLeftTree);

            // Second child of the sash form for the left (i.e. selection area)
            Text oLeftSelectionArea = new Text(oLeftTreeSashForm, SWT.BORDER| SWT.V_SCROLL| SWT.WRAP);
            // The sash splits the left column 90 to 10 between the tree composite and the
            // selection text area.
            oLeftTreeSashForm.setWeights (new int[] {90, 10});
            // The root's user object is the baseline label string, so the cast to String holds for
            // the initial selection made by setSelectionRow(0).
            oLeftSelectionArea.setText((String) ((RMNode) oLeftTree.getSelectionPath().getLastPathComponent()).getUserObject());
            oLeftTree.setData("selectionArea", oLeftSelectionArea);

            // Right side sash with the tree and the selection area
            SashForm oRightTreeSashForm = new SashForm(oMainSashForm, SWT.VERTICAL);

            // Composite for the right tree
            Composite oRightTreeComposite = new Composite(oRightTreeSashForm, SWT.BORDER);    // leave clearance for the selection bar
            oRightTreeComposite.setLayout(createTreeGrid());

            // Create the text control for the right tree
            Label oLabelRightTree = new Label(oRightTreeComposite, SWT.NONE);
            oLabelRightTree.setText("Right Tree - Baseline1");
            GridData oGridDataRight = new GridData(GridData.VERTICAL_ALIGN_CENTER);
            oGridDataRight.horizontalSpan = 2;
            oGridDataRight.heightHint = oLabelRightTree.computeSize(SWT.DEFAULT, SWT.DEFAULT).y + 4;
            oGridDataRight.horizontalIndent = 4;
            oLabelRightTree.setLayoutData(oGridDataRight);

            // The right side repeats the left construction with the right-hand painter constant,
            // so both sides share the same structure and row layout.
            TreeSelectionBar oRightSelectionBar = createSelectionBar(oRightTreeComposite);
            oRightSelectionBar.setPainter(new CompareTreeSelectionBarPainter(CompareTreeSelectionBarPainter.RIGHT_SELECTIONBAR));
            oRightSelectionBar.setTooltipProvider(new CompareTreeSelectionBarTooltipProvider());

            // ScrollPane to hold the right tree
            oRightTreeScroller = new VirtualTreeScroller(oRightTreeComposite, SWT.H_SCROLL| SWT.V_SCROLL);
            oRightTreeScroller.setLayoutData(new GridData(GridData.FILL_BOTH));

            // Create a tree and add it to the scroller
            oRightTree = new Tree(oRightTreeScroller, SWT.NONE, oRightCRTreeModel);
            oRightTree.setLayoutCache(new FixedHeightLayoutCache());
            oRightTree.setRowHeight(17);
            oRightTree.setupLayoutCache();
            // Expanded to the same depth as the left tree so the visible rows match one for one.
            oRightTree.expandToLevel(2);

            oRightTree.useDefaultInputMap();
            oRightTree.setEditable(false);
            oRightTree.setSelectionRow( 0 );
            oRightTree.setVirtualScrolling(true);
            oRightTree.setCellRenderer( oRightRenderer );

            // add the selection bar to the tree
            if (oRightSelectionBar != null)
            {
                oRightTree.setLayoutData( new GridData(GridData.FILL_BOTH) );
                oRightSelectionBar.setTree(oRightTree);
                oRightTree.setData("selectionBar", (Object)oRightSelectionBar);
            }

            oRightTreeScroller.setTree(oRightTree);

            // Second child of the sash form for the right (i.e. selection area)
            Text oRightSelectionArea = new Text(oRightTreeSashForm, SWT.BORDER| SWT.V_SCROLL| SWT.WRAP);
            oRightTreeSashForm.setWeights (new int[] {90, 10});

            // Same rule as the left side: row 0 was selected above, so the selection path exists
            // and the root user object is a String.
            oRightSelectionArea.setText((String) ((RMNode) oRightTree.getSelectionPath().getLastPathComponent()).getUserObject());
            oRightTree.setData("selectionArea", oRightSelectionArea);

            // Each listener is given both trees, and each tree gets its own listener for
            // will-expand, expansion, selection and mouse events, so actions on one side can be
            // mirrored to the other.
            oLeftTreeWillExpandListener.setLeftTree(oLeftTree);
            oLeftTreeWillExpandListener.setRightTree(oRightTree);
            oLeftTree.addTreeWillExpandListener(oLeftTreeWillExpandListener);
            oLeftTree.addTreeExpansionListener(oLeftTreeWillExpandListener);
            oLeftTree.addTreeSelectionListener(oLeftTreeWillExpandListener);
            oLeftTree.addMouseListener(oLeftTreeWillExpandListener);

            oRightTreeWillExpandListener.setLeftTree(oLeftTree);
            oRightTreeWillExpandListener.setRightTree(oRightTree);
            // The flag tells the shared listener class that it is serving the right-hand tree.
            oRightTreeWillExpandListener.setRightTreeFlag();
            oRightTree.addTreeWillExpandListener(oRightTreeWillExpandListener);
            oRightTree.addTreeExpansionListener(oRightTreeWillExpandListener);
            oRightTree.addTreeSelectionListener(oRightTreeWillExpandListener);
            oRightTree.addMouseListener(oRightTreeWillExpandListener);


            // Only vertical bars are linked; horizontal scrolling on one side does not move the
            // other.
            ScrollBar oLeftTreeVerticalScrollBar = oLeftTreeScroller.getVerticalBar();
            ScrollBar oRightTreeVerticalScrollBar = oRightTreeScroller.getVerticalBar();

            // instantiate the scroll bar listener, setting the other side's scroll bar
            // so that we may propogate user actions to that side.
            BaseCompTreeScrollBarSelectionListener oLeftAdjListener = new BaseCompTreeScrollBarSelectionListener();
            // Each listener is given the other side's scroll bar and scroller, so moving either
            // vertical bar repositions the opposite tree to the same place.
            oLeftAdjListener.setOtherSideTreeScrollBar(oRightTreeVerticalScrollBar);
            oLeftAdjListener.setOtherSideTreeScroller(oRightTreeScroller);
            oLeftTreeVerticalScrollBar.addSelectionListener(oLeftAdjListener);

            // reverse the link above instantiating the listener for the other side.
            // NOTE: only moves on the vertical scroll bar are propagated, not on the horizontal one.
            BaseCompTreeScrollBarSelectionListener oRightAdjListener = new BaseCompTreeScrollBarSelectionListener();
            oRightAdjListener.setOtherSideTreeScrollBar(oLeftTreeVerticalScrollBar);
            oRightAdjListener.setOtherSideTreeScroller(oLeftTreeScroller);
            oRightTreeVerticalScrollBar.addSelectionListener(oRightAdjListener);

            // Initialize the labels
            StringBuffer oTreeLabel = new StringBuffer();
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oTreeLabel.append(BaselineResourceLoader.getString("LeftTreeLabel")).append(" ");
            oLabelLeftTree.setText(oTreeLabel.append(oLeftCRTreeModel.getRoot().toString()).toString());

            oTreeLabel = new StringBuffer();
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oTreeLabel.append(BaselineResourceLoader.getString("RightTreeLabel")).append(" ");
            oLabelRightTree.setText(oTreeLabel.append(oRightCRTreeModel.getRoot().toString()).toString());

            // Each tree stores its own baseline directory under "baselineLocation" for code that
            // needs the files behind a node.
            oLeftTree.setData("baselineLocation", sBaseline1Location);
            oRightTree.setData("baselineLocation", sBaseline2Location);
            // Only the left tree carries the navigation collection, which matches the fact that
            // only left-tree paths are recorded in it.
            oLeftTree.setData("compareDiffNavCollection", oCompareTreeDiffTreePaths);

            oLeftTree.setFocus();
        }

        catch (BaselineParseError e)
        {
            // Both error types are unchecked, since they are thrown here without a throws clause.
            // They are caught before the general handler so that they pass through unwrapped.
            throw e;
        }
        catch (BaselineCompareTreeError e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure is wrapped in a BaselineCompareTreeError with a localized message,
            // and the original exception is attached for the caller.
            if (logger.isLoggable(Level.INFO))
            {
                logger.info("Exception while creating the compare tree"+e);
            }

            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            String sMessage = BaselineResourceLoader.getString("Error_DisplayCompareTree");

            BaselineCompareTreeError oTreeCreateError = new BaselineCompareTreeError(sMessage);
            oTreeCreateError.setException(e);

            e.printStackTrace();

            throw oTreeCreateError;
        }
    }

    /**
      * This initializes the Tree Models to be used in displaying the comparison results.
      * It creates and utilizes Saxhandlers and constructors to read and compare the baseline lists.
      *
      * @param a_BaselineList_bl1	a file containing the first baseline's information
      * @param a_BaselineList_bl2	a file containing the second baseline's information
      */
    public void initCRTreeModels(	String a_BaselineList_bl1,
                                    String a_BaselineList_bl2
                                )
    {
        // Runs in two stages with separate handlers: parsing failures become BaselineParseError,
        // and comparison or tree building failures become BaselineCompareTreeError.
        if (logger.isLoggable(Level.INFO))
        {
            logger.info("In method initCRTreeModels");
        }

        // parse each xml file and store into separate objs
        Project BASELINE1OBJ = null;
        Project BASELINE2OBJ = null;

        BaselineComparator oBLComparator = new BaselineComparator();

        try
        {

            if (logger.isLoggable(Level.INFO))
            {
                logger.info("+++++ Creating the parser using JAXP +++++");
            }
            // Create a JAXP SAXParserFactory and configure it
            SAXParserFactory oSpf = SAXParserFactory.newInstance();

            // Namespace aware parser
            oSpf.setNamespaceAware(true);

            // Validation part 1: set whether validation occurs
            oSpf.setValidating(true);

            // Set needed features, and attempt to turn on validation
            oSpf.setFeature("http://xml.org/sax/features/validation", true);
            // Switches on XML Schema validation, including full schema checking, on top of the
            // general validation feature.
            oSpf.setFeature("http://apache.org/xml/features/validation/schema", true);
            oSpf.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);

            // Do not resolve external entities
            oSpf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // External general and parameter entities are not resolved, so the parser does not
            // load outside content that an entity declaration names.
            oSpf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            // Create a JAXP SAXParser
            SAXParser oSp = oSpf.newSAXParser();

            // Validation part 2a: set the schema language
            oSp.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);

            if (logger.isLoggable(Level.INFO))
            {
                logger.info("Creating the Sax handler to read the baseline information");
            }
            // One handler is reused for both files; each parse writes into whichever Project was
            // last set as its root.
            BaselineSaxHandler oBaselineSAXHandler = new BaselineSaxHandler();

            // Parse the baseline1 info
            if (logger.isLoggable(Level.INFO))
            {
                logger.info("+++++ Parsing the baseline1 info from +++++"+a_BaselineList_bl1);
            }
            BASELINE1OBJ = new Project();
            // The root must be set before each parse; skipping the second setBaselineRoot would
            // merge baseline 2 into baseline 1's Project.
            oBaselineSAXHandler.setBaselineRoot(BASELINE1OBJ);
            oSp.parse(new File(a_BaselineList_bl1), oBaselineSAXHandler);

            // Parse the baseline2 info
            if (logger.isLoggable(Level.INFO))
            {
                logger.info("+++++ Parsing the baseline2 info from +++++"+a_BaselineList_bl2);
            }
            BASELINE2OBJ = new Project();
            oBaselineSAXHandler.setBaselineRoot(BASELINE2OBJ);
            // Parses baseline 2 into its own Project once the handler has been re-pointed at it.
            oSp.parse(new File(a_BaselineList_bl2), oBaselineSAXHandler);
        }
        catch (Exception e)
        {
            if (logger.isLoggable(Level.INFO))
            {
                logger.info("XXXXX Exception occurred while displaying the compare result tree XXXXX"+e);
            }

            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            String sMessage = BaselineResourceLoader.getString("Error_ReadBaselineList");

            // The message comes from the resource bundle, and the parsing exception is attached as
            // the cause.
            BaselineParseError oBaselineParseError = new BaselineParseError(sMessage);
            oBaselineParseError.setException(e);

            throw oBaselineParseError;
        }

        if (logger.isLoggable(Level.INFO))
        {
            logger.info("+++++ Done Parsing, comparing the baselines +++++");
        }

        // Reached only after both files parsed, so both Project objects are non-null here.
        try
        {
            // drop child packages from both package lists
            List oPckList1 = BASELINE1OBJ.getProjectPkgsList();
            // Prunes both package lists before comparison, so only packages whose parent is not in
            // the same list are compared.
            removeChildPkgsFromBaselineList(oPckList1);

            List oPckList2 = BASELINE2OBJ.getProjectPkgsList();
            removeChildPkgsFromBaselineList(oPckList2);


            // Set the TYPE of baseline being compared - File/db
            BaselineSaxHandler.BASELINE_TYPE=BASELINE1OBJ.getBaselineType();
            // The static BASELINE_TYPE is set from baseline 1 just before this call, so both
            // projects are compared under baseline 1's type.
            oBLComparator.compareBaselines(BASELINE1OBJ,BASELINE2OBJ);
            // get the compare result out
            CRProject oCRProject=oBLComparator.getCompareResult();

            // Compare the Project Structures
            ProjectStructureReader oProjStructReader = new ProjectStructureReader(oCRProject.getHistoryCompare());
            // The reader is reused: each structure is taken right after its own read, because the
            // next read replaces what getProjectStructure returns.
            oProjStructReader.readProjectStructure(sBaseline1Location);
            ProjectStructure oProjectStructure1 = oProjStructReader.getProjectStructure();
            oProjStructReader.readProjectStructure(sBaseline2Location);
            ProjectStructure oProjectStructure2 = oProjStructReader.getProjectStructure();

            // The history-compare setting of the project result is passed both to the reader and
            // to the comparator.
            ProjectStructureComparator oProjectStructureComparator = new ProjectStructureComparator(oCRProject.getHistoryCompare());
            oProjectStructureComparator.compareProjectStrucutres(oProjectStructure1, oProjectStructure2);


            CRProjectStructure oCRProjectStructure = oProjectStructureComparator.getCompareResult();

            // build the tree model from comparison results
            RMNode oHead1= new RMNode(oCRProject.getLabel().getOldText(),  1);
            // The left root is labelled with the old text and the right root with the new text of
            // the project label.
            RMNode oHead2= new RMNode(oCRProject.getLabel().getNewText(),  1);

            // populate common nodes under the root
            populateRoot(oHead1, oCRProject, false);
            // The left tree is filled first and records navigation paths; the right pass builds
            // the mirror nodes only.
            populateRoot(oHead2, oCRProject, true);

            // populate the project structure
            populateProjectStructure(oHead1, oHead2, oCRProjectStructure);

            // populate the project discussions
            if (oCRProject.getDiscsCompare())
            {
                // Discussions are compared only when the project comparison asks for them.
                populateProjectDiscussions(oHead1, oHead2);
            }

            // The models are assigned only after every node exists, so a failure above leaves both
            // fields null.
            oLeftCRTreeModel  = new DefaultTreeModel(oHead1);
            oRightCRTreeModel = new DefaultTreeModel(oHead2);
        }
        catch (Exception e)
        {
            if (logger.isLoggable(Level.INFO))
            {
                logger.info("XXXXX Exception occurred while comparing and displaying the compare result tree XXXXX"+e);
            }

            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            String sMessage = BaselineResourceLoader.getString("Error_CompareAndDisplayBaselineList");

            // Wraps any comparison or building failure; the cause is attached for the caller.
            BaselineCompareTreeError oBaselineCompareTreeError = new BaselineCompareTreeError(sMessage);
            oBaselineCompareTreeError.setException(e);

            e.printStackTrace();

            throw oBaselineCompareTreeError;
        }

    }

    /**
     * Sorts the given list in place and then removes each package whose parent ID matches another
     * package in the same list, keeping only top-level packages.
     */
    private void removeChildPkgsFromBaselineList(List oPkgList)
    {
        TreeSet oChildPkgIDs = new TreeSet();
        RqPackageComparator oRPComparator = new RqPackageComparator();
        // binarySearch needs the list sorted with the same comparator it searches with, so the
        // sort must come first.
        Collections.sort(oPkgList, oRPComparator);
        for (Iterator it = oPkgList.iterator(); it.hasNext(); )
        {
            RqPackage oRPackage = (RqPackage)it.next();
            String strParentPkgID = oRPackage.getParentPkgID();
            int intParentPkgID = 0;
            try
            {
                // A parent ID that does not parse as an int is treated as 0, which still allows a
                // search using the original string.
                intParentPkgID = Integer.parseInt(strParentPkgID);
            }
            catch (Exception e)
            {
                intParentPkgID = 0;
            }
            int iSearchResult = -1;
            RqPackage oTemp = null;

            // Negative parent IDs skip the search, so those packages are never marked as children.
            if (intParentPkgID >= 0)
            {
                oTemp = new RqPackage();
                oTemp.setID(strParentPkgID);
                // The probe carries only the parent ID. For example, with packages 5 (parent -1),
                // 7 (parent 5) and 9 (parent 7), the searches for 5 and 7 hit, so 7 and 9 are
                // marked while 5 stays.
                iSearchResult = Collections.binarySearch(oPkgList, oTemp, oRPComparator);
            }

            if (iSearchResult >= 0)
            {
                String strChildPkgID = oRPackage.getID();
                oChildPkgIDs.add(strChildPkgID);
            }
        }

        List oQPItems = oPkgList;
        // Removing from the end backwards keeps the indexes of the items not yet visited valid.
        for (int i = oQPItems.size() - 1; i >= 0; i--)
        {
            RqPackage oItem = (RqPackage)oQPItems.get(i);
            if (oChildPkgIDs.contains(oItem.getID()))
            {
                oQPItems.remove(i);
            }
        }
    }

    /**
     * populateRoot :
     *
     * This method populates the top level of the compare tree.
     *
     * @param a_oHeadNode
     * @param a_oCRProject
     * @param bRightTree
     */
    public void populateRoot(RMNode a_oHeadNode, CRProject a_oCRProject,  boolean bRightTree)
    {
        // time stamp
        RMNode oTimeStampNode;
        // Children are added in a fixed order: timestamp, description, then documents, views and
        // packages. A node's navigation key is its position in this order.
        StringWithModFlag oTimeStampWithMod = a_oCRProject.getTimeStamp();
        // The right tree shows the new text only when the value changed; otherwise both sides show
        // the old text.
        if(bRightTree && oTimeStampWithMod.getModFlag())
            oTimeStampNode = new RMNode(oTimeStampWithMod.getNewText(), -1);
        else
            oTimeStampNode = new RMNode(oTimeStampWithMod.getOldText(), -1);
        a_oHeadNode.add(oTimeStampNode);

        RMNode oDescNode;
        StringWithModFlag oDescWithMod = a_oCRProject.getBaselineDesc();
        if(bRightTree && oDescWithMod .getModFlag())
            oDescNode = new RMNode(a_oCRProject.getBaselineDesc().getNewText(), -1);
        else
            oDescNode = new RMNode(a_oCRProject.getBaselineDesc().getOldText(), -1);
        a_oHeadNode.add(oDescNode);

        // populate docs
        Iterator iter = a_oCRProject.getProjectDocs();
        // Each iterator is consumed in turn; the documents come first, so their indexes start at 2
        // after the timestamp and description nodes.
        while (iter.hasNext())
        {
            CRDocument crd = (CRDocument)iter.next();
            populateDoc(crd, a_oHeadNode, bRightTree);
        }

        // populate views
        iter = a_oCRProject.getProjectViews();
        while (iter.hasNext())
        {
            CRView v = (CRView)iter.next();
            populateView(v, a_oHeadNode, bRightTree);
        }

        // populate packages
        iter = a_oCRProject.getProjectCRPkgs();
        while (iter.hasNext())
        {
            CRRqPackage rp = (CRRqPackage)iter.next();
            populatePkg(rp, a_oHeadNode, bRightTree);
        }

    }

    /**
     * Adds a document node and its description child. When the document is flagged 2 or 3, the
     * node takes that flag, the head gets flag 6, and on the left pass the node's path becomes its
     * own navigation entry.
     */
    private void populateDoc(CRDocument crd, RMNode a_oHeadNode, boolean bRightTree)
    {
        RMNode oRMNode_crd;
        String sGUID;
        ArrayList oModFlagNodes = null;
        if(bRightTree && crd.getDocName().getModFlag())
        {
            // Right node
            oRMNode_crd = new RMNode(crd.getDocName().getNewText(), 2);
        }
        else
        {
            // Left node
            oRMNode_crd = new RMNode(crd.getDocName().getOldText(), 2);
        }
        sGUID = crd.getGUID();
        oRMNode_crd.setGUID(sGUID);

        int iIndex = 0;
        // The node is added before getIndex so that its index is its real position among the
        // head's children; for example, the first document gets index 2.
        a_oHeadNode.add(oRMNode_crd);
        if (crd.getModEnumFlag() == 3 ||
            crd.getModEnumFlag() == 2    )
        {
            oRMNode_crd.setModFlag(crd.getModEnumFlag());
            // Raising the head to 6 is what getHasDifferences detects on the left root.
            a_oHeadNode.setModFlag(6);
            if (bRightTree == false)
            {
                // Only the left pass records paths, and one new single-path list is stored per
                // changed node under its own index.
                iIndex = a_oHeadNode.getIndex(oRMNode_crd);
                oModFlagNodes = new ArrayList(10);
                oModFlagNodes.add(new TreePath(oRMNode_crd.getPath()));
                //Link this modified node...
                oCompareTreeDiffTreePaths.put( new Integer(iIndex), oModFlagNodes );
            }
        }

        // docDescription
        RMNode oDocDescNode;
        StringWithModFlag oDocDescWithMod = crd.getDocDescription();
        // Description changes are shown as text only; they set no flag and add no navigation path.
        if(bRightTree && oDocDescWithMod.getModFlag())
            oDocDescNode = new RMNode(oDocDescWithMod.getNewText(), -1);
        else
            oDocDescNode = new RMNode(oDocDescWithMod.getOldText(), -1);
        oRMNode_crd.add(oDocDescNode);

    }

    /**
     * Same scheme as populateDoc for a view: a node with RMNode argument 30, a flag and navigation
     * entry when flagged 2 or 3, and a description child.
     */
    private void populateView(CRView v, RMNode a_oHeadNode, boolean bRightTree)
    {
        RMNode oRMNode_v;
        String sGUID;
        ArrayList oModFlagNodes = null;
        if(bRightTree && v.getViewName().getModFlag())
        {
            // Right node
            oRMNode_v = new RMNode(v.getViewName().getNewText(), 30);
        }
        else
        {
            // Left node
            oRMNode_v = new RMNode(v.getViewName().getOldText(), 30);
        }

        sGUID = v.getGUID();
        oRMNode_v.setGUID(sGUID);

        int iIndex = 0;
        a_oHeadNode.add(oRMNode_v);
        if (v.getModEnumFlag() == 3 ||
            v.getModEnumFlag() == 2    )
        {
            oRMNode_v.setModFlag(v.getModEnumFlag());
            a_oHeadNode.setModFlag(6);
            if (bRightTree == false)
            {
                iIndex = a_oHeadNode.getIndex(oRMNode_v);
                oModFlagNodes = new ArrayList(10);
                oModFlagNodes.add(new TreePath(oRMNode_v.getPath()));
                //Link this modified node...
                oCompareTreeDiffTreePaths.put( new Integer(iIndex), oModFlagNodes );
            }
        }

        // viewDescription
        RMNode oViewDescNode;
        StringWithModFlag oViewDescWithMod = v.getViewDescription();
        if(bRightTree && oViewDescWithMod.getModFlag())
            oViewDescNode = new RMNode(oViewDescWithMod.getNewText(), -1);
        else
            oViewDescNode = new RMNode(oViewDescWithMod.getOldText(), -1);
        oRMNode_v.add(oViewDescNode);

    }

    /**
     * Same scheme as populateDoc for a package, using RMNode argument 35 and a description child.
     */
    private void populatePkg(CRRqPackage rp, RMNode a_oHeadNode, boolean bRightTree)
    {
        RMNode oRMNode_rp;
        String sGUID;
        ArrayList oModFlagNodes = null;
        if(bRightTree && rp.getName().getModFlag())
        {
            // Right node
            oRMNode_rp = new RMNode(rp.getName().getNewText(), 35);
        }
        else
        {
            // Left node
            oRMNode_rp = new RMNode(rp.getName().getOldText(), 35);
        }

        sGUID = rp.getGUID();
        oRMNode_rp.setGUID(sGUID);

        int iIndex = 0;
        a_oHeadNode.add(oRMNode_rp);
        if (rp.getModEnumFlag() == 3 ||
            rp.getModEnumFlag() == 2    )
        {
            oRMNode_rp.setModFlag(rp.getModEnumFlag());
            a_oHeadNode.setModFlag(6);
            if (bRightTree == false)
            {
                iIndex = a_oHeadNode.getIndex(oRMNode_rp);
                oModFlagNodes = new ArrayList(10);
                oModFlagNodes.add(new TreePath(oRMNode_rp.getPath()));
                //Link this modified node...
                oCompareTreeDiffTreePaths.put( new Integer(iIndex), oModFlagNodes );
            }
        }

        // package Desc
        RMNode oDescNode;
        StringWithModFlag oDescWithMod = rp.getDesc();
        if(bRightTree && oDescWithMod.getModFlag())
            oDescNode = new RMNode(oDescWithMod.getNewText(), -1);
        else
            oDescNode = new RMNode(oDescWithMod.getOldText(), -1);
        oRMNode_rp.add(oDescNode);

    }


    /**
     * populateProjectStructure :
     *
     * This method populates the project structure nodes and the version history
     * under the roots of both trees.
     *
     * @param a_oHeadNode1
     * @param a_oHeadNode2
     * @param a_oProjStruct
     */
    public void populateProjectStructure(	RMNode a_oHeadNode1,
                                            RMNode a_oHeadNode2,
                                            CRProjectStructure a_oProjStruct
                                        )
    {
        // Adds a project structure header to each root and then field rows, document types,
        // requirement types, groups and a version history node beside the header. Every changed
        // path is collected into one list, which is stored under the header's index.
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        RMNode oProjStructNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructLabel"), 50);
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        RMNode oProjStructNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructLabel"), 50);
        a_oHeadNode1.add(oProjStructNode1);
        a_oHeadNode2.add(oProjStructNode2);

        // Put a modification flag on the top node to indicate a change in any of the
        // below project structure nodes
        oProjStructNode1.setModFlag(a_oProjStruct.getModEnumFlag());
        oProjStructNode2.setModFlag(a_oProjStruct.getModEnumFlag());
        // A positive structure flag is copied onto both roots, which makes getHasDifferences
        // report true.
        if (a_oProjStruct.getModEnumFlag() > 0)
        {
            a_oHeadNode1.setModFlag(a_oProjStruct.getModEnumFlag());
            a_oHeadNode2.setModFlag(a_oProjStruct.getModEnumFlag());
        }

        int iIndex = 0;
        ArrayList oModFlagNodes = null;
        oModFlagNodes = new ArrayList(10);
        // Every change below this header is gathered in oModFlagNodes, and the list is registered
        // under the header's index at the end only if it is non-empty.
        iIndex = a_oHeadNode1.getIndex(oProjStructNode1);

        // project structure name
        StringWithModFlag oStructName = a_oProjStruct.getName();
        // Field nodes start blank; buildNodesFromStringWithModFlag sets their text and flags once
        // they are attached.
        RMNode oStructNameNode1 = new RMNode("", -1);
        RMNode oStructNameNode2 = new RMNode("", -1);
        oProjStructNode1.add(oStructNameNode1);
        oProjStructNode2.add(oStructNameNode2);
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        // The localized label plus "=" becomes the row prefix, giving rows such as "Name=old" on
        // the left and "Name=new" on the right.
        buildNodesFromStringWithModFlag(oStructName, BaselineResourceLoader.getString("ProjStructName")+"=", oStructNameNode1, oStructNameNode2, oModFlagNodes );

        // project structure description
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDescHeader = BaselineResourceLoader.getString("ProjStructDesc")+"=";
        StringWithModFlag oDescription = a_oProjStruct.getDesc();
        RMNode oDescNode1 = new RMNode("", -1);
        RMNode oDescNode2 = new RMNode("", -1);
        oProjStructNode1.add(oDescNode1);
        oProjStructNode2.add(oDescNode2);
        buildNodesFromStringWithModFlag(oDescription, sDescHeader, oDescNode1, oDescNode2, oModFlagNodes );

        // project structure change prefix
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sChangePrefixHeader = BaselineResourceLoader.getString("ProjStructPref")+"=";
        StringWithModFlag oChangePrefix = a_oProjStruct.getPrefix();
        RMNode oPrefixNode1 = new RMNode("", -1);
        RMNode oPrefixNode2 = new RMNode("", -1);
        oProjStructNode1.add(oPrefixNode1);
        oProjStructNode2.add(oPrefixNode2);
        buildNodesFromStringWithModFlag(oChangePrefix, sChangePrefixHeader, oPrefixNode1, oPrefixNode2, oModFlagNodes );

        // wordFormat
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sWordFormatHeader = BaselineResourceLoader.getString("ProjStructWordForm")+"=";
        StringWithModFlag oWordFormat = a_oProjStruct.getDocWordFormat();
        RMNode oWordFormatNode1 = new RMNode("", -1);
        RMNode oWordFormatNode2 = new RMNode("", -1);
        oProjStructNode1.add(oWordFormatNode1);
        oProjStructNode2.add(oWordFormatNode2);
        buildNodesFromStringWithModFlag(oWordFormat, sWordFormatHeader, oWordFormatNode1, oWordFormatNode2, oModFlagNodes );

        // security enabled
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sSecurityHeader = BaselineResourceLoader.getString("ProjStructSecEna")+"=";
        StringWithModFlag oSecurity = a_oProjStruct.getSecEnabled();
        RMNode oSecurityNode1 = new RMNode("", -1);
        RMNode oSecurityNode2 = new RMNode("", -1);
        oProjStructNode1.add(oSecurityNode1);
        oProjStructNode2.add(oSecurityNode2);
        buildNodesFromStringWithModFlag(oSecurity, sSecurityHeader, oSecurityNode1, oSecurityNode2, oModFlagNodes );

        // DocTypes

        RMNode oDocTypeNode1 = null;
        RMNode oDocTypeNode2 = null;
        // Header nodes are created only for non-empty lists; the loop below then runs only when
        // they exist, so the headers are never null when used.
        if (a_oProjStruct.getDocTypes().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oDocTypeNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructDocTypes"), 51);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oDocTypeNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructDocTypes"), 51);
            oProjStructNode1.add(oDocTypeNode1);
            oProjStructNode2.add(oDocTypeNode2);
        }

        ArrayList oDocTypes = a_oProjStruct.getDocTypes();

        for (Iterator it = oDocTypes.iterator(); it.hasNext(); )
        {
            CRDocType oDocType = (CRDocType) it.next();
            // Each document type adds a pair of nodes and may add paths to the shared list.
            populateDocType(oDocType, oDocTypeNode1, oDocTypeNode2, oModFlagNodes);

            // Any changed document type marks both headers with 6.
            if(oDocType.getModEnumFlag() > 0){
                oDocTypeNode1.setModFlag(6);
                oDocTypeNode2.setModFlag(6);
            }
        }

        // ReqTypes
        RMNode oReqTypeNode1 = null;
        RMNode oReqTypeNode2 = null;
        if (a_oProjStruct.getReqTypes().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oReqTypeNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructReqTypes"), 52);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oReqTypeNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructReqTypes"), 52);
            oProjStructNode1.add(oReqTypeNode1);
            oProjStructNode2.add(oReqTypeNode2);
        }

        ArrayList oReqTypes = a_oProjStruct.getReqTypes();
        for (Iterator it = oReqTypes.iterator(); it.hasNext(); )
        {
            CRReqType oReqType = (CRReqType) it.next();
            populateReqType(oReqType, oReqTypeNode1, oReqTypeNode2, oModFlagNodes);

            if(oReqType.getModEnumFlag() > 0){
                oReqTypeNode1.setModFlag(6);
                oReqTypeNode2.setModFlag(6);
            }
        }

        // Groups
        RMNode oGroupNode1 = null;
        RMNode oGroupNode2 = null;
        if (a_oProjStruct.getGroups().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oGroupNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructGroups"), 53);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oGroupNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructGroups"), 53);
            oProjStructNode1.add(oGroupNode1);
            oProjStructNode2.add(oGroupNode2);
        }

        ArrayList oGroups = a_oProjStruct.getGroups();
        for (Iterator it = oGroups.iterator(); it.hasNext(); )
        {
            CRProjStructGroup oGroup = (CRProjStructGroup) it.next();
            populateGroup(oGroup, oGroupNode1, oGroupNode2, oModFlagNodes);

            if(oGroup.getModEnumFlag() > 0){
                oGroupNode1.setModFlag(6);
                oGroupNode2.setModFlag(6);
            }
        }

        // Version History
        if (a_oProjStruct.getHistory().size() > 0)
        {
            // The history node goes under the root, beside the project structure node; its label
            // is set below through setUserObject.
            RMNode oHistoryNode1 = new RMNode( "", 6);
            RMNode oHistoryNode2 = new RMNode( "", 6);
            a_oHeadNode1.add(oHistoryNode1);
            a_oHeadNode2.add(oHistoryNode2);

            boolean bVerChanged = false;
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oHistoryNode1.setUserObject(BaselineResourceLoader.getString("HistoryLabel"));
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oHistoryNode2.setUserObject(BaselineResourceLoader.getString("HistoryLabel"));
            List oHistory = a_oProjStruct.getHistory();

            Iterator it = oHistory.iterator();
            while(it.hasNext())
            {
                CRVersionInfo oVer = (CRVersionInfo) it.next();
                // The left listener builds each version entry pair and adds changed paths to the
                // same shared list, so history changes navigate under the project structure key.
                oLeftTreeWillExpandListener.populateReqVersion(oVer, oHistoryNode1, oHistoryNode2, oModFlagNodes);

                if(oVer.getModEnumFlag() > 0)
                    bVerChanged = true;
            }

            // The history headers are flagged only when at least one version entry has a positive
            // flag.
            if(bVerChanged)
            {
                oHistoryNode1.setModFlag(6);
                oHistoryNode2.setModFlag(6);
            }
        }

        // Link this modified node...
        if (oModFlagNodes.size() > 0)
           oCompareTreeDiffTreePaths.put( new Integer(iIndex), oModFlagNodes );
    }


    /**
     * Adds a document type node to each list with its name as bare text, followed by six field
     * rows whose labels come from the resource bundle.
     */
    private void populateDocType(CRDocType a_DT, RMNode a_DocTypeList1, RMNode a_DocTypeList2, ArrayList a_oModFlagNodes)
    {
        // docType Name
        StringWithModFlag oDTName = a_DT.getName();
        RMNode oDocTypeNode1 = new RMNode("", 54);
        RMNode oDocTypeNode2 = new RMNode("", 54);
        // Both nodes start with the entity's flag before the name is applied.
        oDocTypeNode1.setModFlag(a_DT.getModEnumFlag());
        oDocTypeNode2.setModFlag(a_DT.getModEnumFlag());
        a_DocTypeList1.add(oDocTypeNode1);
        a_DocTypeList2.add(oDocTypeNode2);
        // An empty header shows the name alone; this call may replace the node flags with the
        // name's own flag.
        buildNodesFromStringWithModFlag(oDTName, "", oDocTypeNode1, oDocTypeNode2, a_oModFlagNodes );

        if (    (a_DT.getModEnumFlag() == 3)
                || (a_DT.getModEnumFlag() == 2)
            )
        {
            // Re-applying the entity flag for 2 or 3 makes it win over any flag the name set,
            // marks both lists with 6, and records the left path.
            oDocTypeNode1.setModFlag(a_DT.getModEnumFlag());
            a_DocTypeList1.setModFlag(6);

            oDocTypeNode2.setModFlag(a_DT.getModEnumFlag());
            a_DocTypeList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oDocTypeNode1.getPath() ) );
        }

        // description
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        // Each field row follows the same pattern: localized label plus "=", then a blank pair
        // filled by buildNodesFromStringWithModFlag, which records a path only for a plain value
        // change.
        String sDTDescHeader = BaselineResourceLoader.getString("ProjStructDesc")+"=";
        StringWithModFlag oDTDescription = a_DT.getDesc();
        RMNode oDTDescNode1 = new RMNode("", -1);
        RMNode oDTDescNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTDescNode1);
        oDocTypeNode2.add(oDTDescNode2);
        buildNodesFromStringWithModFlag(oDTDescription, sDTDescHeader, oDTDescNode1, oDTDescNode2, a_oModFlagNodes );

        // FileExt
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDTFileExtHeader = BaselineResourceLoader.getString("ProjStructFileExt")+"=";
        StringWithModFlag oDTFileExt = a_DT.getFileExt();
        RMNode oDTFileExtNode1 = new RMNode("", -1);
        RMNode oDTFileExtNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTFileExtNode1);
        oDocTypeNode2.add(oDTFileExtNode2);
        buildNodesFromStringWithModFlag(oDTFileExt, sDTFileExtHeader, oDTFileExtNode1, oDTFileExtNode2, a_oModFlagNodes );

        // DefReqTypeName
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDTDefReqTypeHeader = BaselineResourceLoader.getString("ProjStructDefReqType")+"=";
        StringWithModFlag oDTDefReqType = a_DT.getDefReqTypeNmae();
        RMNode oDTDefReqTypeNode1 = new RMNode("", -1);
        RMNode oDTDefReqTypeNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTDefReqTypeNode1);
        oDocTypeNode2.add(oDTDefReqTypeNode2);
        buildNodesFromStringWithModFlag(oDTDefReqType, sDTDefReqTypeHeader, oDTDefReqTypeNode1, oDTDefReqTypeNode2, a_oModFlagNodes );

        // TemplateName
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDTTemplateHeader = BaselineResourceLoader.getString("ProjStructTempl")+"=";
        StringWithModFlag oDTTemplate = a_DT.getTemplateName();
        RMNode oDTTemplateNode1 = new RMNode("", -1);
        RMNode oDTTemplateNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTTemplateNode1);
        oDocTypeNode2.add(oDTTemplateNode2);
        buildNodesFromStringWithModFlag(oDTTemplate, sDTTemplateHeader, oDTTemplateNode1, oDTTemplateNode2, a_oModFlagNodes );

        // TemplateDesc
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDTTemplateDescHeader = BaselineResourceLoader.getString("ProjStructTemplDesc")+"=";
        StringWithModFlag oDTTemplateDesc = a_DT.getTemplateDesc();
        RMNode oDTTemplateDescNode1 = new RMNode("", -1);
        RMNode oDTTemplateDescNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTTemplateDescNode1);
        oDocTypeNode2.add(oDTTemplateDescNode2);
        buildNodesFromStringWithModFlag(oDTTemplateDesc, sDTTemplateDescHeader, oDTTemplateDescNode1, oDTTemplateDescNode2, a_oModFlagNodes );

        // TemplateFileName
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDTTemplateFileHeader = BaselineResourceLoader.getString("ProjStructTemplFile")+"=";
        StringWithModFlag oDTTemplateFile = a_DT.getTemplateFileName();
        RMNode oDTTemplateFileNode1 = new RMNode("", -1);
        RMNode oDTTemplateFileNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTTemplateFileNode1);
        oDocTypeNode2.add(oDTTemplateFileNode2);
        buildNodesFromStringWithModFlag(oDTTemplateFile, sDTTemplateFileHeader, oDTTemplateFileNode1, oDTTemplateFileNode2, a_oModFlagNodes );

        // TemplateHelpFile
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sDTTemplateHelpFileHeader = BaselineResourceLoader.getString("ProjStructTemplHelpFile")+"=";
        StringWithModFlag oDTTemplateHelpFile = a_DT.getTemplateHelpFile();
        RMNode oDTTemplateHelpFileNode1 = new RMNode("", -1);
        RMNode oDTTemplateHelpFileNode2 = new RMNode("", -1);
        oDocTypeNode1.add(oDTTemplateHelpFileNode1);
        oDocTypeNode2.add(oDTTemplateHelpFileNode2);
        buildNodesFromStringWithModFlag(oDTTemplateHelpFile, sDTTemplateHelpFileHeader, oDTTemplateHelpFileNode1, oDTTemplateHelpFileNode2, a_oModFlagNodes );
    }

    /**
     * Adds a requirement type pair with six field rows and, when it has attributes, an attributes
     * header with one child pair per attribute.
     */
    private void populateReqType(CRReqType a_RT, RMNode a_ReqTypeList1, RMNode a_ReqTypeList2, ArrayList a_oModFlagNodes)
    {
        // ReqType Name
        StringWithModFlag oRTName = a_RT.getName();
        RMNode oReqTypeNode1 = new RMNode("", 55);
        RMNode oReqTypeNode2 = new RMNode("", 55);
        oReqTypeNode1.setModFlag(a_RT.getModEnumFlag());
        oReqTypeNode2.setModFlag(a_RT.getModEnumFlag());
        a_ReqTypeList1.add(oReqTypeNode1);
        a_ReqTypeList2.add(oReqTypeNode2);
        // Like document types, the name may override the pre-set flag, which the 2-or-3 check
        // below restores.
        buildNodesFromStringWithModFlag(oRTName, "", oReqTypeNode1, oReqTypeNode2, a_oModFlagNodes );

        if (    (a_RT.getModEnumFlag() == 3)
                || (a_RT.getModEnumFlag() == 2)
            )
        {
            oReqTypeNode1.setModFlag(a_RT.getModEnumFlag());
            a_ReqTypeList1.setModFlag(6);

            oReqTypeNode2.setModFlag(a_RT.getModEnumFlag());
            a_ReqTypeList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oReqTypeNode1.getPath() ) );
        }

        // description
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sRTDescHeader = BaselineResourceLoader.getString("ProjStructDesc")+"=";
        StringWithModFlag oRTDescription = a_RT.getDesc();
        RMNode oRTDescNode1 = new RMNode("", -1);
        RMNode oRTDescNode2 = new RMNode("", -1);
        oReqTypeNode1.add(oRTDescNode1);
        oReqTypeNode2.add(oRTDescNode2);
        buildNodesFromStringWithModFlag(oRTDescription, sRTDescHeader, oRTDescNode1, oRTDescNode2, a_oModFlagNodes );

        // ChangePrefix
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sRTChangePrefixHeader = BaselineResourceLoader.getString("ProjStructPref")+"=";
        StringWithModFlag oRTChangePrefix = a_RT.getPrefix();
        RMNode oRTChangePrefixNode1 = new RMNode("", -1);
        RMNode oRTChangePrefixNode2 = new RMNode("", -1);
        oReqTypeNode1.add(oRTChangePrefixNode1);
        oReqTypeNode2.add(oRTChangePrefixNode2);
        buildNodesFromStringWithModFlag(oRTChangePrefix, sRTChangePrefixHeader, oRTChangePrefixNode1, oRTChangePrefixNode2, a_oModFlagNodes );

        // ColorName
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sRTColorNameHeader = BaselineResourceLoader.getString("ProjStructRTColor")+"=";
        StringWithModFlag oRTColorName = a_RT.getColorName();
        RMNode oRTColorNameNode1 = new RMNode("", -1);
        RMNode oRTColorNameNode2 = new RMNode("", -1);
        oReqTypeNode1.add(oRTColorNameNode1);
        oReqTypeNode2.add(oRTColorNameNode2);
        buildNodesFromStringWithModFlag(oRTColorName, sRTColorNameHeader, oRTColorNameNode1, oRTColorNameNode2, a_oModFlagNodes );

        // StyleName
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sRTStyleNameHeader = BaselineResourceLoader.getString("ProjStructRTStyle")+"=";
        StringWithModFlag oRTStyleName = a_RT.getStyleName();
        RMNode oRTStyleNameNode1 = new RMNode("", -1);
        RMNode oRTStyleNameNode2 = new RMNode("", -1);
        oReqTypeNode1.add(oRTStyleNameNode1);
        oReqTypeNode2.add(oRTStyleNameNode2);
        buildNodesFromStringWithModFlag(oRTStyleName, sRTStyleNameHeader, oRTStyleNameNode1, oRTStyleNameNode2, a_oModFlagNodes );

        // MustContainText
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sRTMustContainTextHeader = BaselineResourceLoader.getString("ProjStructMustContText")+"=";
        StringWithModFlag oRTMustContainText = a_RT.getMustContainText();
        RMNode oRTMustContainTextNode1 = new RMNode("", -1);
        RMNode oRTMustContainTextNode2 = new RMNode("", -1);
        oReqTypeNode1.add(oRTMustContainTextNode1);
        oReqTypeNode2.add(oRTMustContainTextNode2);
        buildNodesFromStringWithModFlag(oRTMustContainText, sRTMustContainTextHeader, oRTMustContainTextNode1, oRTMustContainTextNode2, a_oModFlagNodes );

        // AllowExtRefs
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sRTAllowExtRefsHeader = BaselineResourceLoader.getString("ProjStructAllowExtRef")+"=";
        StringWithModFlag oRTAllowExtRefs = a_RT.getAllowExtRefs();
        RMNode oRTAllowExtRefsNode1 = new RMNode("", -1);
        RMNode oRTAllowExtRefsNode2 = new RMNode("", -1);
        oReqTypeNode1.add(oRTAllowExtRefsNode1);
        oReqTypeNode2.add(oRTAllowExtRefsNode2);
        buildNodesFromStringWithModFlag(oRTAllowExtRefs, sRTAllowExtRefsHeader, oRTAllowExtRefsNode1, oRTAllowExtRefsNode2, a_oModFlagNodes );

        // Attrs
        RMNode oAttrNode1 = null;
        RMNode oAttrNode2 = null;
        // The attributes header copies the type's flag in a reduced form: 3 or 5 gives 5, and 2 or
        // 4 gives 4.
        if (a_RT.getCRAttrs().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oAttrNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructAttrs"), 56);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oAttrNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructAttrs"), 56);
            oReqTypeNode1.add(oAttrNode1);
            oReqTypeNode2.add(oAttrNode2);

            if (    (a_RT.getModEnumFlag() == 3)
                    || (a_RT.getModEnumFlag() == 5)
                )
            {
                oAttrNode1.setModFlag(5);
                oAttrNode2.setModFlag(5);
            }
            if (    (a_RT.getModEnumFlag() == 2)
                    || (a_RT.getModEnumFlag() == 4)
                )
            {
                oAttrNode1.setModFlag(4);
                oAttrNode2.setModFlag(4);
            }
        }

        ArrayList oAttrs = a_RT.getCRAttrs();
        for (Iterator it = oAttrs.iterator(); it.hasNext(); )
        {
            CRReqTypeAttr oAttr = (CRReqTypeAttr) it.next();
            populateReqTypeAttrs(oAttr, oAttrNode1, oAttrNode2, a_oModFlagNodes);

            // A changed attribute overrides the header flag with 6, replacing any 4 or 5 set just
            // above.
            if(oAttr.getModEnumFlag() > 0)
            {
                oAttrNode1.setModFlag(6);
                oAttrNode2.setModFlag(6);
            }

        }

    }

    /**
     * Adds an attribute pair, labelled by its name, with five field rows and, when present, a list
     * items header. The node flag is set only when the attribute is flagged 2 or 3.
     */
    private void populateReqTypeAttrs(CRReqTypeAttr a_Attr, RMNode a_AttrList1, RMNode a_AttrList2, ArrayList a_oModFlagNodes)
    {
        // attr Label
        StringWithModFlag oAttrLabel = a_Attr.getLabel();
        RMNode oAttrNode1 = new RMNode("", 57);
        RMNode oAttrNode2 = new RMNode("", 57);
        a_AttrList1.add(oAttrNode1);
        a_AttrList2.add(oAttrNode2);
        buildNodesFromStringWithModFlag(oAttrLabel, "", oAttrNode1, oAttrNode2, a_oModFlagNodes );

        // Without a 2 or 3 flag, the attribute node keeps whatever flag
        // buildNodesFromStringWithModFlag gave it from the label.
        if (    (a_Attr.getModEnumFlag() == 3)
                || (a_Attr.getModEnumFlag() == 2)
            )
        {
            oAttrNode1.setModFlag(a_Attr.getModEnumFlag());
            a_AttrList1.setModFlag(6);

            oAttrNode2.setModFlag(a_Attr.getModEnumFlag());
            a_AttrList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oAttrNode1.getPath() ) );
        }

        // description
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sAttrDescHeader = BaselineResourceLoader.getString("ProjStructDesc")+"=";
        StringWithModFlag oAttrDescription = a_Attr.getDesc();
        RMNode oAttrDescNode1 = new RMNode("", -1);
        RMNode oAttrDescNode2 = new RMNode("", -1);
        oAttrNode1.add(oAttrDescNode1);
        oAttrNode2.add(oAttrDescNode2);
        buildNodesFromStringWithModFlag(oAttrDescription, sAttrDescHeader, oAttrDescNode1, oAttrDescNode2, a_oModFlagNodes );

        // Rank
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sAttrRankHeader = BaselineResourceLoader.getString("ProjStructRank")+"=";
        StringWithModFlag oAttrRank = a_Attr.getRank();
        RMNode oAttrRankNode1 = new RMNode("", -1);
        RMNode oAttrRankNode2 = new RMNode("", -1);
        oAttrNode1.add(oAttrRankNode1);
        oAttrNode2.add(oAttrRankNode2);
        buildNodesFromStringWithModFlag(oAttrRank, sAttrRankHeader, oAttrRankNode1, oAttrRankNode2, a_oModFlagNodes );

        // AutoSuspect
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sAttrAutoSuspectHeader = BaselineResourceLoader.getString("ProjStructAutoSusp")+"=";
        StringWithModFlag oAttrAutoSuspect = a_Attr.getAutoSuspect();
        RMNode oAttrAutoSuspectNode1 = new RMNode("", -1);
        RMNode oAttrAutoSuspectNode2 = new RMNode("", -1);
        oAttrNode1.add(oAttrAutoSuspectNode1);
        oAttrNode2.add(oAttrAutoSuspectNode2);
        buildNodesFromStringWithModFlag(oAttrAutoSuspect, sAttrAutoSuspectHeader, oAttrAutoSuspectNode1, oAttrAutoSuspectNode2, a_oModFlagNodes );

        // DataType
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sAttrDataTypeHeader = BaselineResourceLoader.getString("ProjStructDataType")+"=";
        StringWithModFlag oAttrDataType = a_Attr.getDataTypeName();
        RMNode oAttrDataTypeNode1 = new RMNode("", -1);
        RMNode oAttrDataTypeNode2 = new RMNode("", -1);
        oAttrNode1.add(oAttrDataTypeNode1);
        oAttrNode2.add(oAttrDataTypeNode2);
        buildNodesFromStringWithModFlag(oAttrDataType, sAttrDataTypeHeader, oAttrDataTypeNode1, oAttrDataTypeNode2, a_oModFlagNodes );

        // DefaultValue
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sAttrDefValHeader = BaselineResourceLoader.getString("ProjStructDefaultVal")+"=";
        StringWithModFlag oAttrDefValue = a_Attr.getDefaultValue();
        RMNode oAttrDefValueNode1 = new RMNode("", -1);
        RMNode oAttrDefValueNode2 = new RMNode("", -1);
        oAttrNode1.add(oAttrDefValueNode1);
        oAttrNode2.add(oAttrDefValueNode2);
        buildNodesFromStringWithModFlag(oAttrDefValue, sAttrDefValHeader, oAttrDefValueNode1, oAttrDefValueNode2, a_oModFlagNodes );


        RMNode oLIsNode1 = null;
        RMNode oLIsNode2 = null;
        // Same 5 and 4 reduction as the attributes header, taken from the attribute's flag. No
        // loop here raises this header to 6.
        if (a_Attr.getListItems().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oLIsNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructLIs"), 58);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oLIsNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructLIs"), 58);
            oAttrNode1.add(oLIsNode1);
            oAttrNode2.add(oLIsNode2);

            if (    (a_Attr.getModEnumFlag() == 3)
                    || (a_Attr.getModEnumFlag() == 5)
                )
            {
                oLIsNode1.setModFlag(5);
                oLIsNode2.setModFlag(5);
            }
            if (    (a_Attr.getModEnumFlag() == 2)
                    || (a_Attr.getModEnumFlag() == 4)
                )
            {
                oLIsNode1.setModFlag(4);
                oLIsNode2.setModFlag(4);
            }
        }

        ArrayList oLIs = a_Attr.getListItems();
        for (Iterator it = oLIs.iterator(); it.hasNext(); )
        {
            CRReqTypeAttrListItem oLI = (CRReqTypeAttrListItem) it.next();
            populateReqTypeAttrListItems(oLI, oLIsNode1, oLIsNode2, a_oModFlagNodes);
        }

    }

    /**
     * Adds a list item pair with rank and default rows; a 2 or 3 flag marks the item, sets both
     * lists to 6, and records the left path.
     */
    private void populateReqTypeAttrListItems(CRReqTypeAttrListItem a_LI, RMNode a_LIList1, RMNode a_LIList2, ArrayList a_oModFlagNodes)
    {
        // listItem text
        StringWithModFlag oLIText = a_LI.getText();
        RMNode oLINode1 = new RMNode("", 59);
        RMNode oLINode2 = new RMNode("", 59);
        a_LIList1.add(oLINode1);
        a_LIList2.add(oLINode2);
        buildNodesFromStringWithModFlag(oLIText, "", oLINode1, oLINode2, a_oModFlagNodes );

        if (    (a_LI.getModEnumFlag() == 3)
                || (a_LI.getModEnumFlag() == 2)
            )
        {
            oLINode1.setModFlag(a_LI.getModEnumFlag());
            a_LIList1.setModFlag(6);

            oLINode2.setModFlag(a_LI.getModEnumFlag());
            a_LIList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oLINode1.getPath() ) );
        }

        // rank
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sLIRankHeader = BaselineResourceLoader.getString("ProjStructRank")+"=";
        StringWithModFlag oLIRank = a_LI.getRank();
        RMNode oLIRankNode1 = new RMNode("", -1);
        RMNode oLIRankNode2 = new RMNode("", -1);
        oLINode1.add(oLIRankNode1);
        oLINode2.add(oLIRankNode2);
        buildNodesFromStringWithModFlag(oLIRank, sLIRankHeader, oLIRankNode1, oLIRankNode2, a_oModFlagNodes );

        // default
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sLIDefaultHeader = BaselineResourceLoader.getString("ProjStructDefault")+"=";
        StringWithModFlag oLIDefault = a_LI.getDefault();
        RMNode oLIDefaultNode1 = new RMNode("", -1);
        RMNode oLIDefaultNode2 = new RMNode("", -1);
        oLINode1.add(oLIDefaultNode1);
        oLINode2.add(oLIDefaultNode2);
        buildNodesFromStringWithModFlag(oLIDefault, sLIDefaultHeader, oLIDefaultNode1, oLIDefaultNode2, a_oModFlagNodes );

    }

   /**
     * Populate group data into the tree model
     * @param a_Group A CRProjStructGroup object
     */
    private void populateGroup(CRProjStructGroup a_Group, RMNode a_GroupList1, RMNode a_GroupList2, ArrayList a_oModFlagNodes)
    {
        // group Name
        StringWithModFlag oGroupName = a_Group.getName();
        // Group nodes take the group flag before the name is applied, and for 2 or 3 that flag is
        // re-applied afterwards, as with document types.
        RMNode oGroupNode1 = new RMNode("", 12);
        RMNode oGroupNode2 = new RMNode("", 12);
        oGroupNode1.setModFlag(a_Group.getModEnumFlag());
        oGroupNode2.setModFlag(a_Group.getModEnumFlag());
        a_GroupList1.add(oGroupNode1);
        a_GroupList2.add(oGroupNode2);
        buildNodesFromStringWithModFlag(oGroupName, "", oGroupNode1, oGroupNode2, a_oModFlagNodes );

        if (    (a_Group.getModEnumFlag() == 3)
                || (a_Group.getModEnumFlag() == 2)
            )
        {
            oGroupNode1.setModFlag(a_Group.getModEnumFlag());
            a_GroupList1.setModFlag(6);

            oGroupNode2.setModFlag(a_Group.getModEnumFlag());
            a_GroupList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oGroupNode1.getPath() ) );
        }

        // description
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sGroupDescHeader = BaselineResourceLoader.getString("ProjStructDesc")+"=";
        StringWithModFlag oGroupDesc = a_Group.getDesc();
        RMNode oGroupDescNode1 = new RMNode("", -1);
        RMNode oGroupDescNode2 = new RMNode("", -1);
        oGroupNode1.add(oGroupDescNode1);
        oGroupNode2.add(oGroupDescNode2);
        buildNodesFromStringWithModFlag(oGroupDesc, sGroupDescHeader, oGroupDescNode1, oGroupDescNode2, a_oModFlagNodes );

        // projectAccessRights
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sProjAccessRightsHeader = BaselineResourceLoader.getString("ProjStructProjAcsRights")+"=";
        StringWithModFlag oProjAccessRights = a_Group.getProjAccessRights();
        RMNode oProjAccessRightsNode1 = new RMNode("", -1);
        RMNode oProjAccessRightsNode2 = new RMNode("", -1);
        oGroupNode1.add(oProjAccessRightsNode1);
        oGroupNode2.add(oProjAccessRightsNode2);
        buildNodesFromStringWithModFlag(oProjAccessRights, sProjAccessRightsHeader, oProjAccessRightsNode1, oProjAccessRightsNode2, a_oModFlagNodes );

        // Users
        RMNode oUserNode1 = null;
        RMNode oUserNode2 = null;
        // Users, document type permissions and requirement type permissions each get a header only
        // when non-empty, with the 5 and 4 reduction from the group's flag and 6 when any entry
        // changed.
        if (a_Group.getCRUsers().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oUserNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructUsers"), 60);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oUserNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructUsers"), 60);
            oGroupNode1.add(oUserNode1);
            oGroupNode2.add(oUserNode2);

            if (    (a_Group.getModEnumFlag() == 3)
                    || (a_Group.getModEnumFlag() == 5)
                )
            {
                oUserNode1.setModFlag(5);
                oUserNode2.setModFlag(5);
            }
            if (    (a_Group.getModEnumFlag() == 2)
                    || (a_Group.getModEnumFlag() == 4)
                )
            {
                oUserNode1.setModFlag(4);
                oUserNode2.setModFlag(4);
            }
        }

        List oUserList = a_Group.getCRUsers();
        for( Iterator it = oUserList.iterator(); it.hasNext(); )
        {
            CRProjStructUser oUser = (CRProjStructUser) it.next();
            populateGroupUsers(oUser, oUserNode1, oUserNode2, a_oModFlagNodes);

            if(oUser.getModEnumFlag() > 0)
            {
                oUserNode1.setModFlag(6);
                oUserNode2.setModFlag(6);
            }
        }

        // DocTypePermissions
        RMNode oDocTypePermNode1 = null;
        RMNode oDocTypePermNode2 = null;
        // This header and its loop follow the same pattern as the users block above.
        if (a_Group.getCRDocTypePerms().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oDocTypePermNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructDocTypePerms"), 61);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oDocTypePermNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructDocTypePerms"), 61);
            oGroupNode1.add(oDocTypePermNode1);
            oGroupNode2.add(oDocTypePermNode2);

            if (    (a_Group.getModEnumFlag() == 3)
                    || (a_Group.getModEnumFlag() == 5)
                )
            {
                oDocTypePermNode1.setModFlag(5);
                oDocTypePermNode2.setModFlag(5);
            }
            if (    (a_Group.getModEnumFlag() == 2)
                    || (a_Group.getModEnumFlag() == 4)
                )
            {
                oDocTypePermNode1.setModFlag(4);
                oDocTypePermNode2.setModFlag(4);
            }

        }

        List oDocTypePermList = a_Group.getCRDocTypePerms();
        for( Iterator it = oDocTypePermList.iterator(); it.hasNext(); )
        {
            CRProjStructGroupDocTypePermission oDocTypePerm =
                (CRProjStructGroupDocTypePermission) it.next();

            populateGroupDocTypePerms(oDocTypePerm, oDocTypePermNode1, oDocTypePermNode2, a_oModFlagNodes);

            if(oDocTypePerm.getModEnumFlag() > 0)
            {
                oDocTypePermNode1.setModFlag(6);
                oDocTypePermNode2.setModFlag(6);
            }
        }

        // ReqTypePermissions
        RMNode oReqTypePermNode1 = null;
        RMNode oReqTypePermNode2 = null;
        // Same pattern again for requirement type permissions, using RMNode argument 63.
        if (a_Group.getCRReqTypePerms().size() > 0)
        {
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oReqTypePermNode1 = new RMNode( BaselineResourceLoader.getString("ProjStructReqTypePerms"), 63);
            Compare.getCompareWorkspace();
            CompareWorkSpace.getResourceBundle();
            oReqTypePermNode2 = new RMNode( BaselineResourceLoader.getString("ProjStructReqTypePerms"), 63);
            oGroupNode1.add(oReqTypePermNode1);
            oGroupNode2.add(oReqTypePermNode2);

            if (    (a_Group.getModEnumFlag() == 3)
                    || (a_Group.getModEnumFlag() == 5)
                )
            {
                oReqTypePermNode1.setModFlag(5);
                oReqTypePermNode2.setModFlag(5);
            }
            if (    (a_Group.getModEnumFlag() == 2)
                    || (a_Group.getModEnumFlag() == 4)
                )
            {
                oReqTypePermNode1.setModFlag(4);
                oReqTypePermNode2.setModFlag(4);
            }
        }

        List oReqTypePermList = a_Group.getCRReqTypePerms();
        for( Iterator it = oReqTypePermList.iterator(); it.hasNext(); )
        {
            CRProjStructGroupReqTypePermission oReqTypePerm =
                (CRProjStructGroupReqTypePermission) it.next();

            populateGroupReqTypePerms(oReqTypePerm, oReqTypePermNode1, oReqTypePermNode2, a_oModFlagNodes);

            if(oReqTypePerm.getModEnumFlag() > 0)
            {
                oReqTypePermNode1.setModFlag(6);
                oReqTypePermNode2.setModFlag(6);
            }
        }


    }


    /**
     * Populate group user data into the tree model
     * @param a_User CRProjStructUser object
     */
    private void populateGroupUsers(CRProjStructUser a_User,
                                    RMNode a_UserList1,
                                    RMNode a_UserList2,
                                    ArrayList a_oModFlagNodes)
    {
        // loginName
        StringWithModFlag oUserLoginName = a_User.getLoginName();
        // The login name is the node text; full name, active, email and authentication mode rows
        // hang beneath it.
        RMNode oUserLoginNameNode1 = new RMNode("", 11);
        RMNode oUserLoginNameNode2 = new RMNode("", 11);
        a_UserList1.add(oUserLoginNameNode1);
        a_UserList2.add(oUserLoginNameNode2);
        buildNodesFromStringWithModFlag(oUserLoginName, "", oUserLoginNameNode1, oUserLoginNameNode2, a_oModFlagNodes );

        if (    (a_User.getModEnumFlag() == 3)
                || (a_User.getModEnumFlag() == 2)
            )
        {
            oUserLoginNameNode1.setModFlag(a_User.getModEnumFlag());
            a_UserList1.setModFlag(6);

            oUserLoginNameNode2.setModFlag(a_User.getModEnumFlag());
            a_UserList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oUserLoginNameNode1.getPath() ) );
        }

        // full name
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sUserFullNameHeader = BaselineResourceLoader.getString("ProjStructUserFullName")+"=";
        StringWithModFlag oUserFullName = a_User.getFullName();
        RMNode oUserFullNameNode1 = new RMNode("", -1);
        RMNode oUserFullNameNode2 = new RMNode("", -1);
        oUserLoginNameNode1.add(oUserFullNameNode1);
        oUserLoginNameNode2.add(oUserFullNameNode2);
        buildNodesFromStringWithModFlag(oUserFullName, sUserFullNameHeader, oUserFullNameNode1, oUserFullNameNode2, a_oModFlagNodes );

        // active
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sUserActiveHeader = BaselineResourceLoader.getString("ProjStructActive")+"=";
        StringWithModFlag oUserActive = a_User.getActive();
        RMNode oUserActiveNode1 = new RMNode("", -1);
        RMNode oUserActiveNode2 = new RMNode("", -1);
        oUserLoginNameNode1.add(oUserActiveNode1);
        oUserLoginNameNode2.add(oUserActiveNode2);
        buildNodesFromStringWithModFlag(oUserActive, sUserActiveHeader, oUserActiveNode1, oUserActiveNode2, a_oModFlagNodes );

        // email
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sUserEmailHeader = BaselineResourceLoader.getString("ProjStructEmail")+"=";
        StringWithModFlag oUserEmail = a_User.getEmail();
        RMNode oUserEmailNode1 = new RMNode("", -1);
        RMNode oUserEmailNode2 = new RMNode("", -1);
        oUserLoginNameNode1.add(oUserEmailNode1);
        oUserLoginNameNode2.add(oUserEmailNode2);
        buildNodesFromStringWithModFlag(oUserEmail, sUserEmailHeader, oUserEmailNode1, oUserEmailNode2, a_oModFlagNodes );

        // authentication mode
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sUserAuthModeHeader = BaselineResourceLoader.getString("ProjStructUserLDAPAuthLabel")+"=";
        StringWithModFlag oUserAuthMode = a_User.getAuthMode();
        RMNode oUserAuthModeNode1 = new RMNode("", -1);
        RMNode oUserAuthModeNode2 = new RMNode("", -1);
        oUserLoginNameNode1.add(oUserAuthModeNode1);
        oUserLoginNameNode2.add(oUserAuthModeNode2);
        buildNodesFromStringWithModFlag(oUserAuthMode, sUserAuthModeHeader, oUserAuthModeNode1, oUserAuthModeNode2, a_oModFlagNodes );

    }

  /**
     * Populate group document type permissions data into the tree model
     * @param a_DocTypePerm CRProjStructGroupDocTypePermission object
     */
    private void populateGroupDocTypePerms(
                                          CRProjStructGroupDocTypePermission a_DocTypePerm,
                                          RMNode a_PermList1,
                                          RMNode a_PermList2,
                                          ArrayList a_oModFlagNodes)
    {
        // PermName
        RMNode oPermNode1 = new RMNode(a_DocTypePerm.getDocTypeName(), 62);
        // The document type name is a plain string, so both sides show the same text; only the
        // access rights row can differ.
        RMNode oPermNode2 = new RMNode(a_DocTypePerm.getDocTypeName(), 62);
        a_PermList1.add(oPermNode1);
        a_PermList2.add(oPermNode2);
        if (    (a_DocTypePerm.getModEnumFlag() == 3)
                || (a_DocTypePerm.getModEnumFlag() == 2)
            )
        {
            oPermNode1.setModFlag(a_DocTypePerm.getModEnumFlag());
            a_PermList1.setModFlag(6);

            oPermNode2.setModFlag(a_DocTypePerm.getModEnumFlag());
            a_PermList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oPermNode1.getPath() ) );
        }

        // Access Rights
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sPermAccessRightsHeader = BaselineResourceLoader.getString("ProjStructAccessRights")+"=";
        StringWithModFlag oPermAccessRights = a_DocTypePerm.getDocTypeAccessRights();
        RMNode oPermAccessRightsNode1 = new RMNode("", -1);
        RMNode oPermAccessRightsNode2 = new RMNode("", -1);
        oPermNode1.add(oPermAccessRightsNode1);
        oPermNode2.add(oPermAccessRightsNode2);
        buildNodesFromStringWithModFlag(oPermAccessRights, sPermAccessRightsHeader, oPermAccessRightsNode1, oPermAccessRightsNode2, a_oModFlagNodes );

    }

  /**
     * Populate group requirement type permissions data into the tree model
     * @param a_ReqTypePerm CRProjStructGroupReqTypePermission object
     */
    private void populateGroupReqTypePerms(
                                          CRProjStructGroupReqTypePermission a_ReqTypePerm,
                                          RMNode a_PermList1,
                                          RMNode a_PermList2,
                                          ArrayList a_oModFlagNodes)
    {
        // PermName
        RMNode oPermNode1 = new RMNode(a_ReqTypePerm.getReqTypeName(), 64);
        // Same as the document type permission, with three more rights rows beneath the node.
        RMNode oPermNode2 = new RMNode(a_ReqTypePerm.getReqTypeName(), 64);
        a_PermList1.add(oPermNode1);
        a_PermList2.add(oPermNode2);
        if (    (a_ReqTypePerm.getModEnumFlag() == 3)
                || (a_ReqTypePerm.getModEnumFlag() == 2)
            )
        {
            oPermNode1.setModFlag(a_ReqTypePerm.getModEnumFlag());
            a_PermList1.setModFlag(6);

            oPermNode2.setModFlag(a_ReqTypePerm.getModEnumFlag());
            a_PermList2.setModFlag(6);

            a_oModFlagNodes.add( new TreePath( oPermNode1.getPath() ) );
        }

        // Access Rights
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sPermAccessRightsHeader = BaselineResourceLoader.getString("ProjStructAccessRights")+"=";
        StringWithModFlag oPermAccessRights = a_ReqTypePerm.getReqTypeAccessRights();
        RMNode oPermAccessRightsNode1 = new RMNode("", -1);
        RMNode oPermAccessRightsNode2 = new RMNode("", -1);
        oPermNode1.add(oPermAccessRightsNode1);
        oPermNode2.add(oPermAccessRightsNode2);
        buildNodesFromStringWithModFlag(oPermAccessRights, sPermAccessRightsHeader, oPermAccessRightsNode1, oPermAccessRightsNode2, a_oModFlagNodes );

        // Text Access Rights
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sPermTextAccessRightsHeader = BaselineResourceLoader.getString("ProjStructRTTextAccessRights")+"=";
        StringWithModFlag oPermTextAccessRights = a_ReqTypePerm.getReqTypeTextAccessRights();
        RMNode oPermTextAccessRightsNode1 = new RMNode("", -1);
        RMNode oPermTextAccessRightsNode2 = new RMNode("", -1);
        oPermNode1.add(oPermTextAccessRightsNode1);
        oPermNode2.add(oPermTextAccessRightsNode2);
        buildNodesFromStringWithModFlag(oPermTextAccessRights, sPermTextAccessRightsHeader, oPermTextAccessRightsNode1, oPermTextAccessRightsNode2, a_oModFlagNodes );

        // Trace Rights
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sPermTraceAccessRightsHeader = BaselineResourceLoader.getString("ProjStructRTTraceAccessRights")+"=";
        StringWithModFlag oPermTraceAccessRights = a_ReqTypePerm.getReqTypeTraceRights ();
        RMNode oPermTraceAccessRightsNode1 = new RMNode("", -1);
        RMNode oPermTraceAccessRightsNode2 = new RMNode("", -1);
        oPermNode1.add(oPermTraceAccessRightsNode1);
        oPermNode2.add(oPermTraceAccessRightsNode2);
        buildNodesFromStringWithModFlag(oPermTraceAccessRights, sPermTraceAccessRightsHeader, oPermTraceAccessRightsNode1, oPermTraceAccessRightsNode2, a_oModFlagNodes );

        // Name Rights
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        String sPermNameAccessRightsHeader = BaselineResourceLoader.getString("ProjStructRTNameAccessRights")+"=";
        StringWithModFlag oPermNameAccessRights = a_ReqTypePerm.getReqTypeNameRights();
        RMNode oPermNameAccessRightsNode1 = new RMNode("", -1);
        RMNode oPermNameAccessRightsNode2 = new RMNode("", -1);
        oPermNode1.add(oPermNameAccessRightsNode1);
        oPermNode2.add(oPermNameAccessRightsNode2);
        buildNodesFromStringWithModFlag(oPermNameAccessRights, sPermNameAccessRightsHeader, oPermNameAccessRightsNode1, oPermNameAccessRightsNode2, a_oModFlagNodes );

    }

    /**
      * This populates the project discussions for the Compare Tree.  If both
      * baselines contain a discussions XML file, ParseCompareAndPopulateProjDiscs
      * is called to parse, compare, and populate the discussions in the tree.
      *
      * @see com.bravoria.rm.basecomp.gui.compare.ParseCompareAndPopulateProjDiscs
      *
      * @param a_oHeadNode1	the first baseline's head node
      * @param a_oHeadNode2	the second baseline's head node
      */
    public void populateProjectDiscussions(	RMNode a_oHeadNode1,
                                            RMNode a_oHeadNode2
                                          )
    {

        // The discussions header is added to both roots even when no discussions are read, so both
        // trees keep the same shape.
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        RMNode oProjDiscsNode1 = new RMNode( BaselineResourceLoader.getString("DiscsLabel"), 31);
        Compare.getCompareWorkspace();
        CompareWorkSpace.getResourceBundle();
        RMNode oProjDiscsNode2 = new RMNode( BaselineResourceLoader.getString("DiscsLabel"), 31);

        a_oHeadNode1.add(oProjDiscsNode1);
        a_oHeadNode2.add(oProjDiscsNode2);

        ParseCompareAndPopulateProjDiscs oParseDiscsComp
        = new ParseCompareAndPopulateProjDiscs();

        /** Check to see if the baselines have discussions.
         *  If both baselines have a discussions file then call method to parse,
         *  compare and populate them in the RMNodes.
         */

        boolean bDiscussions = false;
        // Discussions are compared only when both files exist; if either side lacks one, both
        // headers stay empty and unflagged.
        File fBaseline1DiscFile = new File(sBaseline1Location + "Discussions.xml");
        File fBaseline2DiscFile = new File(sBaseline2Location + "Discussions.xml");


        if ((fBaseline1DiscFile.exists() == true ) &&
            (fBaseline2DiscFile.exists() == true ) )
        {
            // The parser fills both headers, registers discussion paths by ID, and adds navigation
            // entries to the shared navigation map.
            bDiscussions = oParseDiscsComp.readCompareAndDisplayDiscs(
                                 sBaseline1Location,
                                 sBaseline2Location,
                                 oProjDiscsNode1,
                                 oProjDiscsNode2,
                                 oProjDiscsTreePaths,
                                 oCompareTreeDiffTreePaths
                                 );
        }

        // A true result marks both headers and both roots with 6, so getHasDifferences reports a
        // difference.
        if (bDiscussions)
        {
            oProjDiscsNode1.setModFlag(6);
            a_oHeadNode1.setModFlag(6);

            oProjDiscsNode2.setModFlag(6);
            a_oHeadNode2.setModFlag(6);
        }

    }

    // Use this method to build nodes from StringWithModFlag
    private void buildNodesFromStringWithModFlag(   StringWithModFlag a_StringWithMod,
                                                    String a_sOldTextHeader,
                                                    RMNode a_oNodeToAddTextTo1,
                                                    RMNode a_oNodeToAddTextTo2,
                                                    ArrayList a_oModFlagNodes
                                                )
    {
        // Fills one left and one right node from a StringWithModFlag. Flag 2 or 4 blanks the left
        // text, 3 or 5 blanks the right text unless the value changed, and a changed value shows
        // its new text on the right.
        ArrayList oModFlagNodes = a_oModFlagNodes;
        StringBuffer oStrBuff = new StringBuffer();

        String sOldText = a_StringWithMod.getOldText();
        String sNewText = "";
        // For example, an enum flag of 2 leaves the left row empty while the right shows the
        // header followed by the text.
        if (    (a_StringWithMod.getModEnumFlag() == 2)
                || (a_StringWithMod.getModEnumFlag() == 4)
            )
        {
            a_oNodeToAddTextTo1.setUserObject("");
        }
        else
        {
            a_oNodeToAddTextTo1.setUserObject(oStrBuff.append(a_sOldTextHeader).append(sOldText).toString());
        }

        // A changed value always shows its new text on the right, regardless of the enum flag. For
        // example, header "Rank=", old "3" and new "4" give "Rank=3" on the left and "Rank=4" on
        // the right.
        if (a_StringWithMod.getModFlag())
        {
            if (logger.isLoggable(Level.INFO))
            {
                logger.info(a_sOldTextHeader+" is modified");
            }
            sNewText = a_StringWithMod.getNewText();
            oStrBuff = new StringBuffer();
            a_oNodeToAddTextTo2.setUserObject(oStrBuff.append(a_sOldTextHeader)
                                             .append(sNewText).toString());
        }
        else
        {
            // Unchanged with flag 3 or 5 leaves the right row blank; otherwise the right repeats
            // the left's header and old text.
            if (    (a_StringWithMod.getModEnumFlag() == 3)
                    || (a_StringWithMod.getModEnumFlag() == 5)
                )
            {
                a_oNodeToAddTextTo2.setUserObject("");
            }
            else
            {
                oStrBuff = new StringBuffer();
                a_oNodeToAddTextTo2.setUserObject(oStrBuff.append(a_sOldTextHeader).append(sOldText).toString());
            }
        }

        //nodes get the necessary modflags set
        if (a_StringWithMod.getModEnumFlag() > 0){
            // A positive enum flag is copied onto both nodes and adds no path here; such cases are
            // recorded by the callers at the entity level.
            a_oNodeToAddTextTo1.setModFlag( a_StringWithMod.getModEnumFlag() );
            a_oNodeToAddTextTo2.setModFlag( a_StringWithMod.getModEnumFlag() );
        }
        else if (a_StringWithMod.getModFlag())
        {
            // Only a changed value with no enum flag gets flag 1 and adds the left path, as in the
            // Rank example, where "Rank=3" becomes a navigation target.
            a_oNodeToAddTextTo1.setModFlag( 1 );
            a_oNodeToAddTextTo2.setModFlag( 1 );

            oModFlagNodes.add( new TreePath( a_oNodeToAddTextTo1.getPath() ) );
        }
    }


    /**
     * Shared by both tree composites: two columns for the selection bar and the scroller, with the
     * label spanning both.
     */
    private GridLayout createTreeGrid()
    {
        GridLayout oGrid = new GridLayout();
        oGrid.numColumns = 2;
        oGrid.horizontalSpacing = 0;
        oGrid.verticalSpacing = 0;
        oGrid.marginHeight = 0;
        oGrid.marginWidth = 0;

        return oGrid;
    }


    /**
     * The bar fills the column height and asks for a width of 16 pixels; callers install the
     * painter, tooltip provider and tree afterwards.
     */
    private TreeSelectionBar createSelectionBar(Composite a_oParent)
    {
        TreeSelectionBar oSelectionBar = new TreeSelectionBar(a_oParent, SWT.NONE);

        GridData oSelectionGridData = new GridData(GridData.FILL_VERTICAL);
        oSelectionGridData.widthHint = 16;
        oSelectionBar.setLayoutData(oSelectionGridData);

        return oSelectionBar;
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////			Data Members			/////////////////
    //////////////////////////////////////////////////////////////////////////

    private Tree oLeftTree;
    /**
     * Created in createCompareTree; selection, expand and collapse helpers read the left tree
     * before this one.
     */
    private Tree oRightTree;

    // Indicates the currently displayed difference on the screen
    private int a_iIndexOfCurrDiff;

    // Indicates the index key to the currently displayed difference on the screen
    private Integer a_oCurrDiffCollKey;

    /**
     * Cached result of getHasDifferences; it starts false and is only ever set to true.
     */
    private boolean bHasDifferences;

    private VirtualTreeScroller oLeftTreeScroller;
    /**
     * Kept so that selectPath can scroll both sides to the same row.
     */
    private VirtualTreeScroller oRightTreeScroller;

    private TreeMap oBL1PackageNames;
    /**
     * Package ID to name maps read from each baseline's PackageList.XML; an empty map after a
     * failed read.
     */
    private TreeMap oBL2PackageNames;
    private TreeMap oBL1ExtProjPrefixes;
    /**
     * Package ID to external project prefix maps; getExtProjPrefix checks baseline 1 before
     * baseline 2.
     */
    private TreeMap oBL2ExtProjPrefixes;

    private BaseCompTreeListeners oLeftTreeWillExpandListener;
    /**
     * Both listeners are created in the constructor before the models are built; each is
     * registered on its own tree in createCompareTree.
     */
    private BaseCompTreeListeners oRightTreeWillExpandListener;

} // end of class CompareTree

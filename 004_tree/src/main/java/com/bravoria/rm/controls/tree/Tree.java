/*
 * Displays a Swing TreeModel inside an SWT Composite, using a Swing VariableHeightLayoutCache for
 * row positions and expansion state and a Swing TreeSelectionModel for selection. Expand and
 * collapse requests pass through vetoable will-expand listeners before the cache is changed.
 * Repaints are not done directly: refreshPath posts a path to the LayoutHandler, which later calls
 * back into doPathRefresh. Mouse, key and focus events from the per-node controls that a renderer
 * creates are re-sent to the tree's own listeners, with coordinates mapped into the tree. When
 * virtual scrolling is on, tree coordinates and control coordinates differ by visibleTop, and
 * getActualY and getVirtualY convert between them.
 */
package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.swing.tree.VariableHeightLayoutCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * A general use tree control built on an SWT Composite.
 */
public class Tree extends Composite {
	/**
	 * When false, the root gets no row, and depth counts in expandToLevel, getIndentation and
	 * paintRow are reduced by one.
	 */
	private boolean rootVisible = true;
	
	/**
	 * The tree keeps its own copies of these listener lists so that events raised on node controls
	 * can be re-fired to the same listeners that SWT calls for events on the tree itself.
	 */
	private ArrayList mouseListeners = new ArrayList();
	private ArrayList mouseMoveListeners = new ArrayList();
	private ArrayList keyListeners = new ArrayList();
	private ArrayList focusListeners = new ArrayList();
	
	/**
	 * When true, the expansion box is centred vertically in its row; otherwise it sits a fixed 4
	 * pixels below the row's top.
	 */
	private boolean centerImage = false;
	private boolean linesVisible = true;
	
	private int leftIndent = 8;
	/**
	 * Gap between a cell's left edge and the centre of its expansion box, and also the length of
	 * the dotted horizontal connector drawn from the box.
	 */
	private int rightIndent = 12;
	/**
	 * Pixels added per depth level when no StyledTreeModel supplies an indentation of its own.
	 */
	private int nodeIndentation = 20;
	public static final int DEFAULT_NODE_INDENTATION = 20;
	public static final int DEFAULT_LEFT_INDENTATION = 8;
	public static final int DEFAULT_RIGHT_INDENTATION = 12;
	
	/**
	 * The expansion box size is static and shared by all trees; the plus and minus strokes drawn
	 * in paintRow use fixed offsets of 2 and 4 that fit an 8 by 8 box.
	 */
	private static int imageWidth = 8;
	private static int imageHeight = 8;

    /**
     * Number of clicks that starts editing. A mouse press reports 1 and a double click reports 2,
     * so the default of 2 means only a double click edits.
     */
    private int editClickCount = 2;
	
	private TreeModel model;
	private TreeCellRenderer cellRenderer = new DefaultTreeCellRenderer();
	
	/**
	 * Static and loaded once by the first tree's loadColors, so every tree shares the same default
	 * background.
	 */
	private static Color background;
	
	/**
	 * Null means the colour is worked out from the focus state each time it is asked for; see
	 * getSelectionBackground.
	 */
	private Color selectionBackground;
	private Color selectionForeground;
	
	// Secondary selection
	public static final int DISPLAY_NONE = 0;
	public static final int DISPLAY_AS_PRIMARY = 1;
	public static final int DISPLAY_AS_SECONDARY = 2;
	/**
	 * When DISPLAY_NONE, secondary selection is ignored. Otherwise every descendant of a selected
	 * path is tracked in secondarySelection and drawn with the secondary colours.
	 */
	private int secondarySelectionType = DISPLAY_NONE;
	/**
	 * Holds TreePaths; lookups use contains, so matching relies on TreePath.equals.
	 */
	private ArrayList secondarySelection = new ArrayList();
	private Color secondarySelectionForeground;
	private Color secondarySelectionBackground;
	
	/**
	 * One shared instance, so removeListeners can detach exactly the object that setupListeners
	 * attached.
	 */
	private NodeEventHandler nodeEventHandler = new NodeEventHandler();
	
	// Selection
	private TreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
	/**
	 * The anchor is the fixed end of a range selection.
	 */
	private TreePath anchorPath;
	/**
	 * The lead is the moving end of a selection; the renderer is told which path is the lead so it
	 * can mark it.
	 */
	private TreePath leadPath;
	
	// Input
	private InputMap inputMap;
	/**
	 * Maps action keys found in inputMap to actions. The input map starts null, so keyboard
	 * actions do nothing until setInputMap or useDefaultInputMap supplies one.
	 */
	private ActionMap actionMap;
	
	// Layout cache creates row layout info based on the model and the node sizes
	private AbstractLayoutCache layoutCache;
	
	/**
	 * Positions the node controls; it is also the source of row heights and node sizes for the
	 * layout cache.
	 */
	private TreeLayout layout;
	
	// Editing
	private TreeCellEditor cellEditor = new DefaultTreeCellEditor();
	/**
	 * The path being edited; a non-null value is what isEditing reports.
	 */
	private TreePath curEditPath;
	/**
	 * The editor control shown over the edited cell; cancelEditing hides it.
	 */
	private Control curEditControl;
	
	private ArrayList willExpandListeners = new ArrayList();
	private ArrayList expandListeners = new ArrayList();
	
	private boolean editable = true;
	
	/**
	 * Package-visible so that other classes in this package can reach the size listeners.
	 */
	ArrayList sizeListeners = new ArrayList();	
	private LayoutHandler layoutHandler;	
	
	private boolean doBatchUpdates = true;
	private ModelChangeHandler modelListener = new ModelChangeHandler();
	private boolean toggleOnDoubleClick = true;
	
	/**
	 * Top of the visible window, in tree coordinates.
	 */
	private int visibleTop = 0;
	/**
	 * Starts at -1, so the first setVisibleSpace call always counts as a change and triggers a
	 * layout or redraw.
	 */
	private int visibleHeight = -1;

	/**
	 * When true, ControlResizeHandler resets the visible space to the tree's own height on every
	 * resize.
	 */
	boolean localizedSizing = true;	
	private TreeSelectionBar selectionBar;
	private boolean selectOnRightClick = false;
	
	// Row bounds for layout requests
	public static final int LAYOUT_FROM_TOP = Integer.MIN_VALUE;
	public static final int LAYOUT_TO_BOTTOM = Integer.MAX_VALUE;

	/**
	 * When true, paintRow also fills the indentation area to the left of a selected cell with the
	 * selection colour.
	 */
	private boolean colorWhiteSpaceOnSelect = false;
	/**
	 * When true, the control is not moved for scrolling. Painting and hit testing instead shift y
	 * values by visibleTop.
	 */
	private boolean virtualScrolling = false;
	
	/**
	 * A global flag shared by all trees; it is only stored and read here.
	 */
	private static boolean simpleRendering = false;

	/**
	 * The steps run in a fixed order. loadColors must run before setBackground(background),
	 * because it fills the static background. The layout cache must be installed before
	 * getPathForRow and setSelectionModel, because the cache becomes the selection model's row
	 * mapper.
	 */
	public Tree(Composite parent, int style, TreeModel treeModel) {
		super(parent, style);
		layout = new TreeLayout(this);
		setLayout(layout);
		layoutHandler = new LayoutHandler(this);
		loadColors();
		setupActionMap();
		
		model = treeModel;
		
		AbstractLayoutCache lCache = new VariableHeightLayoutCache();
		setLayoutCache(lCache);
		setBackground(background);
		
		// Asks the cache for the first row's path and marks it collapsed.
		TreePath rootPath = layoutCache.getPathForRow(0);
		lCache.setExpandedState(rootPath, false);
		setSelectionModel(selectionModel);
		model.addTreeModelListener(modelListener);
		// Registered through super so the handler is not added to focusListeners. The handler
		// itself calls fireFocusEvent, so putting it in that list would make it call itself again.
		super.addFocusListener(new FocusHandler());
		// Goes through the overridden addKeyListener, so KeyHandler also receives key events
		// re-fired from node controls.
		addKeyListener(new KeyHandler());
		addPaintListener(new TreePainter());
		// Goes through the overridden addMouseListener, so MouseHandler also receives node mouse
		// presses after they are mapped into tree coordinates.
		addMouseListener(new MouseHandler(this));
		
		addControlListener(new ControlResizeHandler(this));
		
		// Detaches the model listener on dispose, so the model stops calling into a disposed
		// widget.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				model.removeTreeModelListener(modelListener);
			}
		});
	}
	
	/**
	 * Wraps the given root node in a DefaultTreeModel.
	 */
	public Tree(Composite parent, int style, TreeNode root) {
		this(parent, style, new DefaultTreeModel(root));
	}

	
	/**
	 * Loads the Swing look-and-feel's Tree.focusInputMap. Its keystrokes only do something when
	 * their action keys are present in actionMap; by default those are selectNext, selectPrevious
	 * and selectNextExtendSelection.
	 */
	public void useDefaultInputMap() {
		inputMap = (InputMap)UIManager.get("Tree.focusInputMap");
	}
	
	/**
	 * Builds a one-node model whose root is a DefaultMutableTreeNode holding "Root".
	 */
	public Tree(Composite parent, int style) {
		this(parent, style, new DefaultMutableTreeNode("Root"));
	}
	
	public TreeModel getModel() {
		return model;
	}
	
	/**
	 * Moves the change listener from the old model to the new one and rebinds the layout cache, so
	 * rows come from the new model. A null model fails when the listener is added.
	 */
	public void setModel(TreeModel model) {
		if ((this.model != null) && (modelListener != null))
			this.model.removeTreeModelListener(modelListener);
		this.model = model;
		CacheModelSynchronizer.setCacheModel(layoutCache, model);
		model.addTreeModelListener(modelListener);
	}
	
	public void addSizeListener(TreeSizeListener listener) {
		sizeListeners.add(listener);
	}	

	public void removeSizeListener(TreeSizeListener listener) {
		sizeListeners.remove(listener);
	}
	
	/**
	 * Only posts the row range to the layout handler; the layout work happens later, when that
	 * handler processes it.
	 */
	public void updateSize(int fromRow, int toRow) {
		layoutHandler.postLayoutChange(fromRow, toRow);
	}
	
	public void updateSize() {
		// The two sentinel bounds ask for the whole tree to be laid out.
		updateSize(Tree.LAYOUT_FROM_TOP, Tree.LAYOUT_TO_BOTTOM);
	}
	
	/**
	 * Uses the path's row in the layout cache, which is -1 when the path has no row.
	 */
	void postRelayout(TreePath path, boolean includePath) {
		int row = getRowForPath(path);
		postRelayout(row, includePath);
	}
	
	/**
	 * When includeRow is false, layout starts one row lower. For example, row 5 with includeRow
	 * false relays rows 6 to the bottom.
	 */
	void postRelayout(int row, boolean includeRow) {
		if (!includeRow)
			row++;
		updateSize(row, Tree.LAYOUT_TO_BOTTOM);
	}
	
	void setPreferredSizeProbablyChanged() {
		layoutHandler.setPreferredSizeProbablyChanged(true);
	}
	
	/**
	 * Clears both the layout's per-path state and the cache's stored node sizes, so every node is
	 * measured again.
	 */
	public void markAllPathsDirty() {
		layout.markAllPathsDirty();
		layoutCache.invalidateSizes();
	}
	
	public void markPathDirty(TreePath path) {
		layout.markPathDirty(path);
	}
	
	LayoutHandler getLayoutHandler() {
		return layoutHandler;
	}
	
	public int getVisibleTop() {
		return visibleTop;
	}
	
	int getVisibleHeight() {
		return visibleHeight;
	}	

	/**
	 * Stores the new window first, then works only if the top or height actually changed.
	 */
	public void setVisibleSpace(int visibleTop, int visibleHeight) {
		Trace.println("VisibleSpace", "Setting Tree visible space:");
		Trace.println("VisibleSpace", "  New Top: " + visibleTop);
		Trace.println("VisibleSpace", "  New height: " + visibleHeight);
		int oldVisTop = this.visibleTop;
		this.visibleTop = visibleTop;
		int oldVisHeight = this.visibleHeight;
		Trace.println("VisibleSpace", "  Old top: " + oldVisTop);
		Trace.println("VisibleSpace", "  Old height: " + oldVisHeight);
			
		this.visibleHeight = visibleHeight;
		if ((oldVisHeight != visibleHeight) || (oldVisTop != visibleTop)) {
			// Painting renderers draw every cell in paintControl, so a full redraw is enough and
			// no rows need laying out.
			if (getCellRenderer() instanceof PaintingTreeCellRenderer) {
				redraw();
				if (selectionBar != null)
					selectionBar.redraw();
			} else {
				// Maps the old and new window edges to rows so that only rows entering the view
				// are laid out.
				int oldTopRow = getClosestRowForLocation(0, oldVisTop);
				int newTopRow = getClosestRowForLocation(0, visibleTop);
				int oldBottomRow = getClosestRowForLocation(0, oldVisTop + oldVisHeight);
				int newBottomRow = getClosestRowForLocation(0,  visibleTop + visibleHeight);
				Trace.println("VisibleSpace", "  New top row: " + newTopRow);
				Trace.println("VisibleSpace", "  New bottom row: " + newBottomRow);
			
				boolean laidOut = false;
				// Scrolled up. With old rows 10 to 20 and new rows 5 to 15, this lays out rows 5
				// to max(15, 10) = 15.
				if (oldTopRow > newTopRow) {
					layout.doBatchLayouts(newTopRow, Math.max(newBottomRow, oldTopRow));
					laidOut = true;
				}
			
				// Scrolled down. With old rows 10 to 20 and new rows 15 to 25, this lays out rows
				// min(20, 15) = 15 to 25.
				if (newBottomRow > oldBottomRow) {
					layout.doBatchLayouts(Math.min(oldBottomRow, newTopRow), newBottomRow);
					laidOut = true;
				}
								
				// If neither edge moved past the old one, for example when only the height shrank,
				// the new range is laid out as it stands.
				if (!laidOut)
					layout.doBatchLayouts(newTopRow, newBottomRow);	
				if (selectionBar != null)
					selectionBar.redraw();				
			}
		}
	}

	public int getEditClickCount() {
		return editClickCount;
	}
	
	public void setEditClickCount(int aEditClickCount) {
		editClickCount = aEditClickCount;	
	}	
	
	/**
	 * Registers the default actions under the names a Swing input map uses. The offsets +1 and -1
	 * move one row down or up.
	 */
	private void setupActionMap() {
		actionMap = new ActionMap();
		actionMap.put("selectNext", new SelectAdjacentAction(this, 1));
		actionMap.put("selectPrevious", new SelectAdjacentAction(this, -1));
		actionMap.put("selectNextExtendSelection", new SelectNextExtendedAction(this, 1));
	}

	/**
	 * @param actionMap The actionMap to set.
	 */
	public void setActionMap(ActionMap actionMap) {
		this.actionMap = actionMap;
	}

	/**
	 * @param inputMap The inputMap to set.
	 */
	public void setInputMap(InputMap inputMap) {
		this.inputMap = inputMap;
	}
	
	public void setSelectionBackground(Color selectionBackground) {
		this.selectionBackground = selectionBackground;
	}
	/**
	 * Returns the selectionBackground.
	 * @return Color
	 */
	public Color getSelectionBackground() {
		// With no explicit colour, the list-selection colour is used while focus is in the
		// selection bar or in any control whose parent chain reaches this tree. Otherwise a light
		// shadow colour gives an inactive look. Focus is read from the Display, so this must run
		// on the UI thread.
		if (selectionBackground == null) {
			if (selectionBar != null) {
				if (selectionBar.isFocusControl())
					return getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
			}
			if (isControlAChild(getDisplay().getFocusControl()))
				return getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
			else 
				return getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		} else {
			return selectionBackground;
		}	
	}

	/**
	 * Sets the selectionForeground.
	 * @param selectionForeground The selectionForeground to set
	 */
	public void setSelectionForeground(Color selectionForeground) {
		this.selectionForeground = selectionForeground;
	}

	/**
	 * Returns the selectionForeground.
	 * @return Color
	 */
	public Color getSelectionForeground() {
		// Follows the same focus rules as getSelectionBackground, falling back to the normal
		// widget foreground when focus is elsewhere.
		if (selectionForeground == null) {
			if (selectionBar != null) {
				if (selectionBar.isFocusControl())
					return getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
			}
			if (isControlAChild(getDisplay().getFocusControl()))
				return getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
			else
				return getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		} else {
			return selectionForeground;
		}
	}
	
	/**
	 * Walks up the parent chain. It returns true for the tree itself or any descendant, and false
	 * once it runs out of parents.
	 */
	private boolean isControlAChild(Control control) {
		if (control == null)
			return false;
		if (control == this)
			return true;
		else 
			return isControlAChild(control.getParent());
	}
	
	/**
	 * Searches the control and all its descendants depth-first for the focus control. At each
	 * level it also counts focus in the selection bar as a hit.
	 */
	private boolean doesControlHaveFocus(Control control) {
		if (control.isFocusControl())
			return true;
			
		if (control instanceof Composite) {
			Composite comp = (Composite)control;
			Control[] children = comp.getChildren();
			for (int nChild = 0; nChild < children.length; nChild++) {
				if (doesControlHaveFocus(children[nChild]))
					return true;
			}
		}
		if (selectionBar != null) {
			if (selectionBar.isFocusControl())
				return true;
		}

		return false;
	}
	
	public boolean isToggleExpandOnDoubleClick() {
		return toggleOnDoubleClick;
	}
	
	public void setToggleExpandOnDoubleClick(boolean toggle) {
		toggleOnDoubleClick = toggle;
	}
	
	public Control getRendererControlForPath(TreePath path) {
		return layout.getControlForPath(path);
	}
	
	/**
	 * The shared handler is removed first, so a second call on the same control does not register
	 * it twice. The method then recurses into children, so presses on inner widgets of a node are
	 * forwarded too.
	 */
	public void setupListeners(Control control) {
		removeListeners(control);
		 
		control.addMouseListener(nodeEventHandler);
		control.addMouseMoveListener(nodeEventHandler);
		control.addKeyListener(nodeEventHandler);
		control.addFocusListener(new FocusHandler());
		if (control instanceof Composite) {
			Composite comp = (Composite)control;
			Control[] children = comp.getChildren();
			for (int child = 0; child < children.length; child++) {
				setupListeners(children[child]);
			}
		}
	}
	
	void removeListeners(Control control) {
		control.removeMouseListener(nodeEventHandler);
		control.removeMouseMoveListener(nodeEventHandler);
		control.removeKeyListener(nodeEventHandler);

		if (control instanceof Composite) {
			Composite comp = (Composite)control;
			Control[] children = comp.getChildren();
			for (int child = 0; child < children.length; child++) {
				removeListeners(children[child]);
			}
		}		
	}
	
	public boolean isCollapsed(int row) {
		return (!isExpanded(getPathForRow(row)));
	}
	
	public boolean isCollapsed(TreePath path) {
		return (!layoutCache.isExpanded(path));
	}
	
	public boolean isExpanded(int row) {
		return isExpanded(getPathForRow(row));
	}
	
	public boolean isExpanded(TreePath path) {
		return layoutCache.isExpanded(path);
	}
	
	/**
	 * Leaves are ignored. Otherwise the cache's stored expanded state decides whether to collapse
	 * or expand.
	 */
	public void toggleExpandPath(TreePath path) {
		Object node = path.getLastPathComponent();
		if (model.isLeaf(node)) return;

		if (layoutCache.getExpandedState(path)) {
			collapsePath(path);
		} else {
			expandPath(path);
		}
	}
	
	/**
	 * Expands a path by the row
	 * @param     index         the row to expand
	 */
	public void expandRow(int index) {
		TreePath path = getPathForRow(index);
		expandPath(path);
	}
	
	
	/**
	 * Expands the given path, restoring the expanded state of its
	 * children.
	 * @param     path         The path to expand
	 */
	public void expandPath(TreePath path) {
		internalExpandPath(path, true);
	}
	
	/**
	 * Collapses everything, then walks rows from 0 until no path remains. Rows revealed by an
	 * expansion appear right below it, so the same pass reaches them. Level is compared against
	 * the path count: with the root shown, level 2 expands only the root (count 1) and leaves its
	 * children (count 2) collapsed. Hiding the root adds one to level, so the same number reaches
	 * the same depth of visible rows.
	 */
	public void expandToLevel(int level) {
		collapseAll();
		if (!rootVisible) level++;
		int row = 0;
		boolean done = false;
		while (!done) {
			TreePath curPath = getPathForRow(row);
			if (curPath == null) break;
			int curLevel = curPath.getPathCount();
			
			if (curLevel < level) {
				internalExpandPath(curPath, true);
			}
			row++;
		}
	}
	
	/**
	 * Returns early for null paths and childless nodes, so leaves never enter the expanded state.
	 */
	private void internalExpandPath(TreePath path, boolean fireEvents) {
		if (path == null) return;
		Object node = path.getLastPathComponent();
		int childCount = model.getChildCount(node);
		if (childCount == 0) return;
		if (fireEvents) {
			try {
				// A listener can veto by throwing ExpandVetoException; the expansion is then
				// abandoned before the cache changes.
				fireTreeWillExpand(path);
			} catch (ExpandVetoException exc) {
				// do not allow the expand to happen
				return;
			}
		}
		layoutCache.setExpandedState(path, true);

		// Re-expands children that were expanded before their parent was collapsed. fireEvents is
		// false here, so listeners only hear about the path that was asked for.
		for (int nChild = 0; nChild < childCount; nChild++) {
			Object childNode = model.getChild(node, nChild);
			TreePath childPath = path.pathByAddingChild(childNode);
			if (layoutCache.getExpandedState(childPath)) {
				internalExpandPath(childPath, false);		
			}
		}

		// Value 2 asks doPathRefresh for a state refresh only; bit 1 is the value and bit 2 is the
		// state.
		refreshPath(path, 2);
		
		if (fireEvents) {
			fireTreeExpanded(path);
		}
	}
	
	/**
	 * Expands every row it meets. Each expansion inserts the node's children below it, so they are
	 * visited later in the same loop, and the loop ends when getPathForRow returns null past the
	 * last row.
	 */
	public void expandAll() {
		int row = 0;
		boolean done = false;
		while (!done) {
			TreePath curPath = getPathForRow(row);
			if (curPath == null) break;
			if (!layoutCache.getExpandedState(curPath)) {
				internalExpandPath(curPath, true);
			}
			row++;
		}
	}
	
	public void expandAllBelow(TreePath path) {
		internalExpandAllBelow(path);
	}
	
	/**
	 * Expands depth-first through the whole subtree, whether or not nodes are currently visible.
	 * Leaves reach internalExpandPath and return at its child-count check.
	 */
	private void internalExpandAllBelow(TreePath path) {
		expandPath(path);
		Object node = path.getLastPathComponent();
		int nChildren = model.getChildCount(node);
		for (int nChild = 0; nChild < nChildren; nChild++) {
			Object child = model.getChild(node, nChild);
			TreePath childPath = path.pathByAddingChild(child);
			expandAllBelow(childPath);
		}
	}

	public void collapseRow(int index) {
		TreePath path = getPathForRow(index);
		collapsePath(path);
	}
	
	
	/**
	 * Collapses the given path.
	 */
	public void collapsePath(TreePath path) {
		// The internal call fires will-collapse and sets the state to collapsed unless a listener
		// vetoes.
		internalCollapsePath(path, false);
		// If the state is still expanded, a listener vetoed and nothing more is done.
		if (layoutCache.getExpandedState(path)) return;
		layoutCache.setExpandedState(path, false);
		refreshPath(path, 2);
	}
	/**
	 * Childless nodes return before any event is fired.
	 */
	private void internalCollapsePath(TreePath path, boolean collapseChildren) {
		if (path == null) return;
		Object node = path.getLastPathComponent();
		int childCount = model.getChildCount(node);
		if (childCount == 0) return;
		try {
			fireTreeWillCollapse(path);
		} catch (ExpandVetoException exc) {
			// do not allow the collapse to happen
			return;
		}
		
		// Children are collapsed before their parent. Once the parent is collapsed, its children
		// have no rows (-1) and would be skipped by this check.
		if (collapseChildren) {
			for (int nChild = 0; nChild < childCount; nChild++) {
				Object childNode = model.getChild(node, nChild);
				TreePath childPath = path.pathByAddingChild(childNode);
				if (layoutCache.getRowForPath(childPath) != -1)
					internalCollapsePath(childPath, collapseChildren);
			}
		}
		
		layoutCache.setExpandedState(path, false);
		fireTreeCollapsed(path);
	}
	
	
	/**
	 * With the root hidden, each top-level child is collapsed instead, so the root stays expanded
	 * and its children remain rows.
	 */
	public void collapseAll() {
		TreePath rootPath = new TreePath(model.getRoot());
		if (!rootVisible) {
			int nChildren = model.getChildCount(model.getRoot());
			for (int nChild = 0; nChild < nChildren; nChild++) {
				TreePath childPath = rootPath.pathByAddingChild(model.getChild(model.getRoot(), nChild));
				internalCollapsePath(childPath, true);
			}
		} else {
			internalCollapsePath(rootPath, true);
		}
	}
	

	
	/**
	 * Recurses up to the nearest visible ancestor, then expands downward. For A/B/C with only A
	 * visible: A is expanded, then A/B, which makes A/B/C visible. The path itself is not
	 * expanded.
	 */
	public void exposePath(TreePath path) {
		if (isVisible(path)) return;
		
		TreePath parentPath = path.getParentPath();
		if (parentPath == null) return;
		exposePath(parentPath);
		expandPath(parentPath);
	}
	
	/**
	 * Only posts the request. The work happens in doPathRefresh when the layout handler runs, or
	 * earlier through flushPathRefreshes.
	 */
	private void refreshPath(TreePath path, int whatToRefresh) {
		Trace.println("TreePathRefresh", "Posting refresh for " + path.getLastPathComponent() + " (" + whatToRefresh + ")");
		layoutHandler.postPathRefresh(path, whatToRefresh);		
	}
	
	public void removePathFromRefreshList(TreePath path) {
		layoutHandler.unpostPathRefresh(path);	
	}
	
	/**
	 * A path without a control is skipped, except for painting renderers, which are called with a
	 * null control.
	 */
	void doPathRefresh(TreePath path, int whatToRefresh) {
		Trace.println("TreePathRefresh", "Refreshing path " + path.getLastPathComponent() + " (" + whatToRefresh + ")");
		Control nodeControl = layout.getControlForPath(path);
		if (nodeControl == null) {
			if (!(getCellRenderer() instanceof PaintingTreeCellRenderer)) return;
		}
		
		// Bit 1 asks the renderer to reload the node's value.
		if ((whatToRefresh & 1) != 0) {
			cellRenderer.refreshControlValue(this, nodeControl, path.getLastPathComponent());
		}
		// Bit 2 pushes selection state (0, 1 or 2), expansion, leaf flag and lead flag to the
		// renderer, then redraws the row.
		if ((whatToRefresh & 2) != 0) {
			cellRenderer.refreshControlState(this, nodeControl, getSelectionState(path), 
											 layoutCache.getExpandedState(path), 
											 model.isLeaf(path.getLastPathComponent()),
											 path.equals(leadPath));
			redrawPathSpace(path);
		}
	}
	
	/**
	 * Redraws from x = 0 to the cell's left edge, which covers lines and the expansion box. For
	 * painting renderers, which draw the cell themselves, it includes the cell width too.
	 */
	void redrawPathSpace(TreePath path) {
		Rectangle rect = getPathBounds(path);
		if (rect == null) return;
		int right = rect.x;
		if (getCellRenderer() instanceof PaintingTreeCellRenderer)
			right = rect.x + rect.width;
		redraw(0, getActualY(rect.y), right, rect.height, false);
		if (selectionBar != null) {
			// Moves to selection-bar coordinates by subtracting visibleTop, starting one pixel
			// above the row.
			int sbTop = (rect.y - 1) - getVisibleTop();
			selectionBar.redraw(0, sbTop, selectionBar.getSize().x, getVisibleHeight(), false);
		}
	}
	
	void flushPathRefreshes() {
		layoutHandler.refreshPaths();
	}

	/**
	 * Places the box to the left of the cell. For example, a path with count 2, root shown and
	 * indentation 20 has cell left 40, so the box x is 40 - 12 - 4 = 24. The box y is the row's
	 * control y plus 4, or centred: with a row height of 20 it is top + 6.
	 */
	private Rectangle getExpansionIndicatorBounds(int row) {
		TreePath path = getPathForRow(row);
		
		Rectangle rect = getPathBounds(path);
		int indentLevel = path.getPathCount() - 1;
		if (!rootVisible) indentLevel--;
		int cellLeft = getIndentation(path);
				
		Point loc = new Point(rect.x, getActualY(rect.y));
		int controlHeight = rect.height;
		int imageX = cellLeft - rightIndent - imageWidth/2;
		int imageY = loc.y + 4;
					
		if (centerImage) {
			imageY = loc.y + (controlHeight - imageHeight) / 2;
		}
		return new Rectangle(imageX, imageY, imageWidth, imageHeight);
	}

	/**
	 * Only the first tree loads the shared colour; if the system gives none, the control's own
	 * background is used.
	 */
	private void loadColors() {
		if (background == null) {
			background = getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
			if (background == null)
				background = getBackground();
		}
		
	}
	public void setCenterImage(boolean centerImage) {
		this.centerImage = centerImage;
		redraw();
	}
	
	public boolean getRootVisible() {
		return rootVisible;
	}
	
	/**
	 * After changing the cache, the root is expanded so that with the root hidden its children
	 * still appear as rows.
	 */
	public void setRootVisible(boolean aRootVisible) {
		if (aRootVisible != rootVisible) {
			layoutCache.setRootVisible(aRootVisible);
			rootVisible = aRootVisible;
			Object root = model.getRoot();
			TreePath rootPath = new TreePath(root);
			expandPath(rootPath);
			redraw();
		}
	}
	
	public boolean getLinesVisible() {
		return linesVisible;
	}
	
	public void setLinesVisible(boolean aLinesVisible) {
		linesVisible = aLinesVisible;
		redraw();
	}
	
	public int getNodeIndentation() {
		return nodeIndentation;
	}
	
	/**
	 * Node widths depend on indentation, so cached sizes are dropped and a full relayout is
	 * posted.
	 */
	public void setNodeIndentation(int aNodeIndentation) {
		nodeIndentation = aNodeIndentation;
		layoutCache.invalidateSizes();	// invalidate all sizes..
		updateSize();
	}
	
	/**
	 * Returns the number of viewable nodes. A node is viewable if all
	 * of its parents are expanded.
	 */
	public int getRowCount() {
		return layoutCache.getRowCount();
	}
	
	/**
	* Returns the row of the node displayed at the given location, or -1
	* if there is no node there.
	*/
	public int getRowForLocation(int x, int y) {
		return getRowForPath(getPathForLocation(x, y));
	}
	
	/**
	 * Returns -1 for paths with no visible row, as AbstractLayoutCache does.
	 */
	public int getRowForPath(TreePath path) {
		return layoutCache.getRowForPath(path);
	}
	
	public TreePath getClosestPathForLocation(int x, int y) {
		return layoutCache.getPathClosestTo(x, y);
	}
	
	/**
	 * Ignores x and accepts a y on the row's bottom edge, unlike getPathForLocation, whose bounds
	 * exclude the bottom edge.
	 */
	public TreePath getPathForY(int y) {
		TreePath path = getClosestPathForLocation(0, y);
		if (path == null) return null;
		
		Rectangle rect = getPathBounds(path);
		if (rect == null) return null;
		if ((y >= rect.y) && (y <= rect.y + rect.height)) {
			return path;
		} else {
			return null;
		}
	}
	
	public int getClosestRowForLocation(int x, int y) {
		return getRowForPath(getClosestPathForLocation(x, y));
	}
	
	/**
	* Returns the bounds of the given path.
	*/
	public Rectangle getPathBounds(TreePath path) {
		Rectangle rect = new Rectangle();
		return layoutCache.getBounds(path, rect);
	}
	
	/**
	* Returns an array of TreePaths between the two given row indexes.
	*/
	protected TreePath[] getPathBetweenRows(int index0, int index1) {
		int newMinIndex, newMaxIndex, counter;
		TreePath[] selection;
		
		newMinIndex = Math.min(index0, index1);
		newMaxIndex = Math.max(index0, index1);
		if(layoutCache != null) {
			selection = new TreePath[newMaxIndex - newMinIndex + 1];
			for(counter = newMinIndex; counter <= newMaxIndex; counter++)
				selection[counter - newMinIndex] =
			layoutCache.getPathForRow(counter);
			return selection;
		}
		return null;
	}
	
	/**
	 * Returns the path to the node that is currently displayed at the
	 * specified location, x, y. Null is returned if there isn't a valid
	 * node at the passed in location.
	 */
	public TreePath getPathForLocation(int x, int y) {
		// The closest row is accepted only if the point lies inside its bounds, with the right and
		// bottom edges excluded.
		TreePath closestPath = getClosestPathForLocation(x, y);
	   
		if(closestPath != null) {
			Rectangle pathBounds = getPathBounds(closestPath);
			if(x >= pathBounds.x && x < pathBounds.x + pathBounds.width &&
			   y >= pathBounds.y && y < pathBounds.y + pathBounds.height)
				return closestPath;
		}
		return null;
	}
	
	/**
	 * Returns the path to the node that is displayed at the given row.
	 */
	public TreePath getPathForRow(int row) {
		return layoutCache.getPathForRow(row);
	}
	
	/**
	 * Returns the bounds of the given row.
	 */
	public Rectangle getRowBounds(int row) {
		getPathForRow(row);
		return getPathBounds(getPathForRow(row));
	}
	
	/**
	 * Only stores the cache; setupLayoutCache wires the model, node dimensions, root visibility,
	 * row height and selection model into it.
	 */
	public void setLayoutCache(AbstractLayoutCache cache) {
		layoutCache = cache;
	}
	
	public void setupLayoutCache() {
		CacheModelSynchronizer.setCacheModel(layoutCache, model);
		layoutCache.setNodeDimensions(new TreeNodeDimensions(this));
		layoutCache.setRootVisible(rootVisible);
		layoutCache.setRowHeight(layout.getRowHeight());
		layoutCache.setSelectionModel(selectionModel);
	}
	
	public AbstractLayoutCache getLayoutCache() {
		return layoutCache;
	}
	
	/**
	 * A path counts as visible when the cache gives it a row, which needs all its ancestors
	 * expanded.
	 */
	boolean isVisible(TreePath path) {
		int row = layoutCache.getRowForPath(path);
		if (row != -1) return true;
		return false;
	}
	
	protected void processMouseEvent(MouseEvent event, int eventType) {
		if (eventType == SWT.MouseDown) {
			processMouseDown(event);
		} else if (eventType == SWT.MouseMove) {
			processMouseMove(event);
		}
	}
	
	/**
	 * Handles button 1, and button 3 when selectOnRightClick is on. event.y must already be in
	 * tree (virtual) coordinates; MouseHandler converts it.
	 */
	protected void processMouseDown(MouseEvent event) {
		if ((event.button == 1) || ((event.button == 3) && (isSelectOnRightClick()))) {
			TreePath selectedPath = getPathForY(event.y);
			
			if (event.button == 3) {
				// A right click on an already selected row keeps a multi-selection intact, for
				// example for a context menu.
				if (isPathSelected(selectedPath)) return;
			}

			// Any press first commits an edit in progress. If one click is the edit trigger, the
			// press starts editing and changes no selection.
			if (startEditingPath(1, selectedPath)) {
				return;
			}				
			
			boolean shiftDown = (event.stateMask & SWT.SHIFT) != 0;
			boolean ctrlDown = (event.stateMask & SWT.CTRL) != 0;
			
			// Single-selection mode ignores modifiers. A plain press resets the anchor, lead and
			// selection to this path.
			if ((selectionModel.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION)
				|| (!(shiftDown || ctrlDown))) {
				setSelectionStartPath(selectedPath);
			} else if (ctrlDown) {
				// Ctrl toggles the path. The lead moves only when the path is added.
				if (selectionModel.isPathSelected(selectedPath)) {
					selectionModel.removeSelectionPath(selectedPath);
				} else {
					selectionModel.addSelectionPath(selectedPath);
					setLeadSelectionPath(selectedPath);
				}				
			} else if (shiftDown) {
				extendSelectionToPath(selectedPath);
			}
		} else if (event.button == 2) {

		} 
	}
	
	/**
	 * In single-selection mode, a drag reselects the row under the pointer. Otherwise it extends a
	 * range from the anchor, and y is converted to tree coordinates here.
	 */
	protected void processMouseMove(MouseEvent event) {
		if (selectionModel.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION) {
			processMouseDown(event);
		} else {
			TreePath selectedPath = getPathForY(getVirtualY(event.y));
			if (selectedPath == null) return;
			extendSelectionToPath(selectedPath);
		}
	}	
	
	public void redrawPathCell(TreePath path) {
		Control control = layout.getControlForPath(path);
		if (control != null) control.redraw();
	}

	/**
	 * The cache and the layout must keep the same row height, or rows and controls would disagree.
	 */
	public void setRowHeight(int rowHeight) {
		layoutCache.setRowHeight(rowHeight);
		layout.setRowHeight(rowHeight);
		updateSize();
	}
	
	/**
	 * Stored so re-fired node events reach the listener, and also registered with SWT for events
	 * on the tree itself.
	 */
	public void addMouseListener(MouseListener listener) {
		mouseListeners.add(listener);
		super.addMouseListener(listener);
	}
	
	public void removeMouseListener(MouseListener listener) {
		mouseListeners.remove(listener);
		super.removeMouseListener(listener);
	}
	
	/**
	 * Every listener receives the same converted event object.
	 */
	private void fireNodeMouseEvent(MouseEvent nodeEvent, int notification) {
		MouseEvent newEvent = cloneMouseEvent(nodeEvent);

		Iterator it = mouseListeners.iterator();
		while (it.hasNext()) {
			MouseListener listener = (MouseListener)it.next();
			switch (notification) {
				case SWT.MouseDown:
					listener.mouseDown(newEvent);
					break;
				case SWT.MouseUp:
					listener.mouseUp(newEvent);
					break;
				case SWT.MouseDoubleClick:
					listener.mouseDoubleClick(newEvent);
			}
		}
	}
	
	/**
	 * y is first shifted by visibleTop and then mapped from the node control to the tree through
	 * display coordinates. For a node directly inside the tree at y 40, with visibleTop 100, a
	 * press at y 5 becomes 145. The widget stays the node control.
	 */
	private MouseEvent cloneMouseEvent(MouseEvent nodeEvent) {
		Point eventLoc = new Point(nodeEvent.x, getVirtualY(nodeEvent.y));
		Control node = (Control)nodeEvent.widget;
		
		Point displayRelativeLoc = node.toDisplay(eventLoc);
		Point treeRelativeLoc = toControl(displayRelativeLoc);
		
		Event tmpEvent = new Event();
		tmpEvent.button = nodeEvent.button;
		tmpEvent.stateMask = nodeEvent.stateMask;
		tmpEvent.x = treeRelativeLoc.x;
		tmpEvent.y = treeRelativeLoc.y;
		tmpEvent.widget = nodeEvent.widget;
		tmpEvent.data = nodeEvent.data;
		tmpEvent.time = nodeEvent.time;
		
		return new MouseEvent(tmpEvent);
	}
	
	public void addMouseMoveListener(MouseMoveListener listener) {
		mouseMoveListeners.add(listener);
		super.addMouseMoveListener(listener);
	}
	
	public void removeMouseMoveListener(MouseMoveListener listener) {
		mouseMoveListeners.remove(listener);
		super.removeMouseMoveListener(listener);
	}
	
	/**
	 * Uses the same coordinate conversion as the mouse-button events.
	 */
	private void fireNodeMouseMoveEvent(MouseEvent nodeEvent) {
		MouseEvent newEvent= cloneMouseEvent(nodeEvent);

		Iterator it = mouseMoveListeners.iterator();
		while (it.hasNext()) {
			MouseMoveListener listener = (MouseMoveListener)it.next();
			listener.mouseMove(newEvent);
		}
	}
	
	public void addKeyListener(KeyListener listener) {
		keyListeners.add(listener);
		super.addKeyListener(listener);
	}
	
	public void removeKeyListener(KeyListener listener) {
		keyListeners.remove(listener);
		super.removeKeyListener(listener);
	}
	
	/**
	 * Unlike mouse events, the re-fired key event names the tree as its widget; no coordinates are
	 * involved.
	 */
	private void fireNodeKeyEvent(KeyEvent nodeEvent, int notification) {
		Event tmpEvent = new Event();
		tmpEvent.character = nodeEvent.character;
		tmpEvent.stateMask = nodeEvent.stateMask;
		tmpEvent.keyCode = nodeEvent.keyCode;
		
		tmpEvent.data = nodeEvent.data;
		tmpEvent.widget = this;
		tmpEvent.time = nodeEvent.time;
		KeyEvent newEvent= new KeyEvent(tmpEvent);

		Iterator it = keyListeners.iterator();
		while (it.hasNext()) {
			KeyListener listener = (KeyListener)it.next();
			switch (notification) {
				case SWT.KeyDown:
					listener.keyPressed(newEvent);
					break;
				case SWT.KeyUp:
					listener.keyReleased(newEvent);
					break;
			}			
		}
	}	
	
	
	/**
	 * Clears cached controls so that the new renderer builds its own.
	 */
	public void setCellRenderer(TreeCellRenderer renderer) {
		cellRenderer = renderer;
		layout.clearControlCache();
	}	
	
	public TreeCellRenderer getCellRenderer() {
		return cellRenderer;
	}
	
	/**
	 * Queues the tree for a height check and posts a full relayout.
	 */
	private void resetComponents() {
		LayoutHandler.postTreeForHeightAssessment(this);
		updateSize();
	}
	
	/**
	 * The layout cache becomes the row mapper, so it must already be set. The listener refreshes
	 * the state of every path whose selection changed, added or removed, and rebuilds the
	 * secondary selection when that is turned on.
	 */
	public void setSelectionModel(TreeSelectionModel selModel) {
		selectionModel = selModel;
		selectionModel.setRowMapper(layoutCache);
		selectionModel.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				TreePath[] paths = e.getPaths();
				for (int nPath = 0; nPath < paths.length; nPath++) {
					TreePath path = paths[nPath];
					getRowForPath(path);
					refreshPath(path, 2);
				}	
				if (getSecondarySelectionType() != Tree.DISPLAY_NONE) {
					setupSecondarySelection();
				}
			}
		});
	}
	
	public TreeSelectionModel getSelectionModel() {
		return selectionModel;
	}
	
	/**
	 * Returns -1 when no selection model is set.
	 */
	public int getSelectionMode() {
		if(selectionModel == null)
			return -1;
		return selectionModel.getSelectionMode();
	}
	
	public void setSelectionMode(int selectionMode) {
		if(selectionModel != null)
			selectionModel.setSelectionMode(selectionMode);
	}
	
	public void addSelectionInterval(int index0, int index1) {
		TreePath[] paths = getPathBetweenRows(index0, index1);
		selectionModel.addSelectionPaths(paths);
	}
	
	public void addSelectionPath(TreePath path) {
		selectionModel.addSelectionPath(path);
	}
	
	public void addSelectionPaths(TreePath[] paths) {
		selectionModel.addSelectionPaths(paths);
	}
	
	/**
	 * Rows that have no path are ignored here.
	 */
	public void addSelectionRow(int row) {
		TreePath path = getPathForRow(row);
		if (path != null) addSelectionPath(path);
	}
	
	public void addSelectionRows(int[] rows) {
		for (int nRow = 0; nRow < rows.length; nRow++) {
			selectionModel.addSelectionPath(getPathForRow(rows[nRow]));
		}	
	}
	
	public void clearSelection() {
		selectionModel.clearSelection();
	}
	
	public TreePath getAnchorSelectionPath() {
		return anchorPath;
	}
	
	public Object getLastSelectedPathComponent() {
		TreePath path = getSelectionPath();
		if (path == null) return null;
		return path.getLastPathComponent();
	}
	
	public TreePath getLeadSelectionPath() {
		return leadPath;
	}
	
	public int getLeadSelectionRow() {
		return getRowForPath(leadPath);
	}
	
	public int getMaxSelectionRow() {
		return selectionModel.getMaxSelectionRow();
	}
	
	public int getMinSelectionRow() {
		return selectionModel.getMinSelectionRow();
	}
	
	public int getSelectionCount() {
		return selectionModel.getSelectionCount();
	}
	
	public TreePath getSelectionPath() {
		return selectionModel.getSelectionPath();
	}
	
	public TreePath[] getSelectionPaths() {
		return selectionModel.getSelectionPaths();
	}
	
	public int[] getSelectionRows() {
		return selectionModel.getSelectionRows();
	}
	
	/**
	 * 1 means primary selection and 2 means secondary; primary wins when both apply. These are the
	 * values handed to the renderer.
	 */
	public int getSelectionState(TreePath path) {
		if (isPathSelected(path)) {
			return 1;
		} else {
			if (isSecondarilySelected(path)) {
				return 2;			
			}
		}
		return 0;
	}
	
	public boolean isPathSelected(TreePath path) {
		return selectionModel.isPathSelected(path);
	}
	
	public boolean isRowSelected(int row) {
		return selectionModel.isRowSelected(row);
	}
	
	public boolean isSelectionEmpty() {
		return selectionModel.isSelectionEmpty();
	}
	
	public void removeSelectionInterval(int index0, int index1) {
		selectionModel.removeSelectionPaths(getPathBetweenRows(index0, index1));
	}
	
	public void removeSelectionPath(TreePath path) {
		selectionModel.removeSelectionPath(path);
	}
	
	public void removeSelectionPaths(TreePath[] paths) {
		selectionModel.removeSelectionPaths(paths);
	}
	
	public void removeSelectionRow(int row) {
		selectionModel.removeSelectionPath(getPathForRow(row));
	}
	
	public void removeSelectionRows(int[] rows) {
		for (int nRow = 0; nRow < rows.length; nRow++) {
			selectionModel.removeSelectionPath(getPathForRow(rows[nRow]));
		}	
	}
	
	/**
	 * The old and new anchors are refreshed so both redraw in their new state.
	 */
	public void setAnchorSelectionPath(TreePath newPath) {
		TreePath oldAnchor = anchorPath;
		this.anchorPath = newPath;
		if (oldAnchor != null) refreshPath(oldAnchor, 2);
		if (newPath != null) refreshPath(newPath, 2);
	}
	
	public void setLeadSelectionPath(TreePath newPath) {
		TreePath oldLead = leadPath;
		this.leadPath = newPath;
		if (oldLead != null) refreshPath(oldLead, 2);
		if (newPath != null) refreshPath(newPath, 2);

	}
	
	public void setSelectionInterval(int index0, int index1) {
		selectionModel.setSelectionPaths(getPathBetweenRows(index0, index1));
	}
	
	/**
	 * The lead is cleared first so the old lead is refreshed before the selection is reset. The
	 * path then becomes anchor, lead and the only selected path.
	 */
	public void setSelectionStartPath(TreePath path) {
		setLeadSelectionPath(null);
		selectionModel.clearSelection();
		setAnchorSelectionPath(path);
		setLeadSelectionPath(path);
		selectionModel.addSelectionPath(path);
	}
	
	/**
	 * Selects every row between the anchor and the path, in either direction, and moves the lead
	 * to the path. With the anchor at row 8 and the path at row 5, rows 5 to 8 are selected. With
	 * no anchor, the path becomes the anchor and only it is selected.
	 */
	public void extendSelectionToPath(TreePath path) {
		selectionModel.clearSelection();
		
		if (getAnchorSelectionPath() == null) setAnchorSelectionPath(path);
		int anchorRow = getRowForPath(getAnchorSelectionPath());
		int selectedRow = getRowForPath(path);
		int startRow = anchorRow < selectedRow ? anchorRow : selectedRow;
		int endRow = anchorRow < selectedRow ? selectedRow : anchorRow;
		for (int row = startRow; row <= endRow; row++) {
			TreePath curPath = getPathForRow(row);
			selectionModel.addSelectionPath(curPath);
		}
		setLeadSelectionPath(path);
	}
	
	public void setSelectionPath(TreePath path) {
		selectionModel.setSelectionPath(path);
	}
	
	public void setSelectionPaths(TreePath[] paths) {
		selectionModel.setSelectionPaths(paths);
	}
	
	public void setSelectionRow(int row) {
		selectionModel.setSelectionPath(getPathForRow(row));
	}
	
	public void setSelectionRows(int[] rows) {
		TreePath[] paths = new TreePath[rows.length];
		for (int nRow = 0; nRow < rows.length; nRow++) {
			paths[nRow] = getPathForRow(rows[nRow]);
		}
		selectionModel.setSelectionPaths(paths);
	}
	
	public void addTreeExpansionListener(TreeExpansionListener tel) {
		expandListeners.add(tel);
	}
	
	public void addTreeSelectionListener(TreeSelectionListener tsl) {
		selectionModel.addTreeSelectionListener(tsl);
	}
	
	public void addTreeWillExpandListener(TreeWillExpandListener tel) {
		willExpandListeners.add(tel);
	}
	
	/**
	 * Listeners are called in the order they were added.
	 */
	public void fireTreeCollapsed(TreePath path) {
		TreeExpansionEvent event = new TreeExpansionEvent(this, path);
		Iterator it = expandListeners.iterator();
		while (it.hasNext()) {
			TreeExpansionListener listener = (TreeExpansionListener)it.next();
			listener.treeCollapsed(event);
		}
	}
	
	public void fireTreeExpanded(TreePath path) {
		TreeExpansionEvent event = new TreeExpansionEvent(this, path);
		Iterator it = expandListeners.iterator();
		while (it.hasNext()) {
			TreeExpansionListener listener = (TreeExpansionListener)it.next();
			listener.treeExpanded(event);
		}
	}
	
	/**
	 * A veto thrown by a listener stops the loop and reaches internalCollapsePath, which abandons
	 * the collapse.
	 */
	public void fireTreeWillCollapse(TreePath path) 
	   throws ExpandVetoException {
		TreeExpansionEvent event = new TreeExpansionEvent(this, path);
		Iterator it = willExpandListeners.iterator();
		while (it.hasNext()) {
			TreeWillExpandListener listener = (TreeWillExpandListener)it.next();
			listener.treeWillCollapse(event);
		}
	}
	
	public void fireTreeWillExpand(TreePath path) 
	   throws ExpandVetoException {
		TreeExpansionEvent event = new TreeExpansionEvent(this, path);
		Iterator it = willExpandListeners.iterator();
		while (it.hasNext()) {
			TreeWillExpandListener listener = (TreeWillExpandListener)it.next();
			listener.treeWillExpand(event);
		}
	}
	
	public void removeTreeExpansionListener(TreeExpansionListener tel) {
		expandListeners.remove(tel);
	}
	
	public void removeTreeSelectionListener(TreeSelectionListener tsl) {
		selectionModel.removeTreeSelectionListener(tsl);
	}
	
	public void removeTreeWillExpandListener(TreeWillExpandListener tel) {
		willExpandListeners.remove(tel);
	}
	
	/**
	 * Needs editing to be on, an editor, a visible row and a rendered node control. The editor's
	 * control gets the node control's bounds and is stacked above it.
	 */
	public void editPath(TreePath path) {
		if (!editable) return;
		if (cellEditor == null) return;
		int row = getRowForPath(path);
		if (row == -1) return;
		
		Control nodeControl = layout.getControlForPath(path);
		if (nodeControl == null) return;
		
		Control editControl = cellEditor.getCellEditorControl(this, this, 
			path.getLastPathComponent(), selectionModel.isPathSelected(path), layoutCache.getExpandedState(path), 
				model.isLeaf(path.getLastPathComponent()));
				
		if (editControl == null) return;
		
		org.eclipse.swt.graphics.Rectangle bounds = nodeControl.getBounds();
		
		editControl.setBounds(bounds);
		editControl.setVisible(true);
		editControl.moveAbove(nodeControl);
		
		curEditPath = path;
		curEditControl = editControl;
	}
	
	/**
	 * The model is told only when the edited value differs from the node object by equals; the
	 * editor is then hidden either way.
	 */
	public void stopEditing() {
		if (cellEditor == null) return;
		if (curEditPath != null) {
			Object newValue = cellEditor.getCellEditorValue();
			if (!newValue.equals(curEditPath.getLastPathComponent())) {
				model.valueForPathChanged(curEditPath, newValue);
			}
		}
		cancelEditing();
	}
	
	/**
	 * Hides the editor control but keeps it; the next editPath asks the editor for a control
	 * again.
	 */
	public void cancelEditing() {
		if (cellEditor == null) return;
		curEditPath = null;
		if (curEditControl != null) {
			curEditControl.setVisible(false);
		}
		curEditControl = null;
	}
	
	public void setCellEditor(TreeCellEditor cellEditor) {
		this.cellEditor = cellEditor;
	}
	
	public TreeCellEditor getCellEditor() {
		return cellEditor;
	}
	
	/**
	 * Always commits any current edit first, so every click ends editing. It returns true whenever
	 * the click count matches, even if editPath then declines, and callers treat the click as
	 * used.
	 */
	private boolean startEditingPath(int clickCount, TreePath path) {
		stopEditing();
		
		if (clickCount != editClickCount) return false;
		if (cellEditor == null) return false;
		if (!editable) return false;
		
		editPath(path);
		return true;
	}
	
	public TreePath getEditingPath()  {
		return curEditPath;
	}
	
	public boolean isEditable() {
		return editable;
	}

	public boolean isEditing() {
		if (curEditPath != null) return true;
		return false;
	}
	
	/**
	 * The path is not consulted; only the tree-wide flag counts.
	 */
	public boolean isPathEditable(TreePath path) {
		return editable;
	}
	
	public void setEditable(boolean flag) {
		stopEditing();
		editable = flag;
	}
	
	/**
	 * A StyledTreeModel can set a node's indentation; -1 from it means the default of depth times
	 * nodeIndentation is used.
	 */
	int getIndentation(Object node, int depth) {
		if (model instanceof StyledTreeModel) {
			int indentation = ((StyledTreeModel)model).getIndentation(node);
			if (indentation != -1) return indentation;
		}
		
		return depth * nodeIndentation;
	}
	
	/**
	 * Depth is the full path count, so top-level rows are still indented one step, leaving room
	 * for the expansion box. With the root shown, a count of 3 gives 60 at indentation 20; with
	 * the root hidden it gives 40.
	 */
	int getIndentation(TreePath path) {
		int indentLevel = path.getPathCount();
		if (!rootVisible) indentLevel--;
		return getIndentation(path.getLastPathComponent(), indentLevel);
	}
	
	/**
	 * Attached to every node control and its descendants by setupListeners; it forwards events to
	 * the tree's listeners.
	 */
	private class NodeEventHandler implements org.eclipse.swt.events.MouseListener, org.eclipse.swt.events.MouseMoveListener, 
		org.eclipse.swt.events.MouseTrackListener, org.eclipse.swt.events.KeyListener {
		NodeEventHandler() {
			
		}
		
		/**
		 * Walks up from the clicked widget to the first control whose data is a TreePath. Starting
		 * an edit ends the event with nothing forwarded. Otherwise the path may be toggled and the
		 * event is forwarded. If no TreePath is found, the event is simply forwarded.
		 */
		public void mouseDoubleClick(MouseEvent event) {
			Control control = (Control)event.widget;
			while (control != null) {
				Object data = control.getData();
				if ((data == null) || (!(data instanceof TreePath))) {
					control = control.getParent();
				} else {
					if (startEditingPath(2, (TreePath)data)) {
						return;
					} else {
						if (toggleOnDoubleClick) {
							toggleExpandPath((TreePath)data);
						}
					}
					break;
				}
			}
			fireNodeMouseEvent(event, SWT.MouseDoubleClick);
		}		

		public void mouseDown(MouseEvent event) {
			fireNodeMouseEvent(event, SWT.MouseDown);
		}
		public void mouseUp(MouseEvent event) {
			fireNodeMouseEvent(event, SWT.MouseUp);
		}
		
		public void mouseMove(MouseEvent event) {
			fireNodeMouseMoveEvent(event);
		}
		
		public void mouseEnter(MouseEvent event) {
		}
		
		public void mouseExit(MouseEvent event) {
		}
		
		public void mouseHover(MouseEvent event) {
			
		}
		
		public void keyPressed(KeyEvent event) {
			fireNodeKeyEvent(event, SWT.KeyDown);
		}
		
		public void keyReleased(KeyEvent event) {
			fireNodeKeyEvent(event, SWT.KeyUp);
		}
	}
	
	/**
	 * Receives presses on the tree itself and, through re-firing, presses on node controls.
	 */
	private static class MouseHandler extends MouseAdapter {
		private final Tree tree;
		
		MouseHandler(Tree tree) {
			this.tree = tree;
		}
		
		public void mouseDown(MouseEvent event) {
			// The row comes from tree coordinates, while the box bounds are in control
			// coordinates, so the hit test uses the raw event.y.
			int row = tree.getClosestRowForLocation(event.x, tree.getVirtualY(event.y));
			if (row != -1) {
				Rectangle expRect = tree.getExpansionIndicatorBounds(row);
				if (expRect.contains(event.x, event.y)) {
					tree.toggleExpandPath(tree.getPathForRow(row));
					return;
				}
			}
			
			// Only events from the tree itself still need converting; events re-fired from node
			// controls were already shifted by cloneMouseEvent.
			if (event.widget instanceof Tree) {
				event.y = tree.getVirtualY(event.y);
			}
		
			tree.processMouseEvent(event, SWT.MouseDown);
		}
	}
	
	private class TreePainter implements PaintListener {
		TreePainter() {}
		
		/**
		 * Paints one row in stages: the selection fill of the indentation area, dotted connector
		 * lines, the expansion box, and then the cell when the renderer paints rather than using
		 * controls.
		 */
		private void paintRow(int row, PaintEvent event) {
			Trace.println("TreePainter", "Painting row " + row);
			GC gc = event.gc;
			int paintX = event.x;
			int paintY = event.y;
			int clipWidth = event.width;
			int clipHeight = event.height;

			TreePath path = getPathForRow(row);
			Rectangle rect = getPathBounds(path);
			getActualY(rect.y);
			Object node = path.getLastPathComponent();
			Trace.println("TreePainter", "  path bounds: " + rect);
			
			boolean isLeaf = model.isLeaf(node);
			boolean expanded = layoutCache.getExpandedState(path);

			Point loc = new Point(rect.x, getActualY(rect.y));
			Color bg = getBackground();
			Display display = getDisplay();
			Color lineColor = display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
			boolean drawSelectionBg = false;
			// Only with colorWhiteSpaceOnSelect does the indentation area and line colour follow
			// primary or secondary selection.
			if (isColorWhiteSpaceOnSelect()) {
				if (isPathSelected(path)) {
					bg = getSelectionBackground();
					lineColor = getSelectionForeground();
					drawSelectionBg = true;
				} else {
					if (isSecondarilySelected(path)) {
						bg = getSecondarySelectionBackground();
						lineColor = getSecondarySelectionForeground();
						drawSelectionBg = true;
					}
				}
			}
			if (drawSelectionBg) {
				gc.setBackground(bg);
				gc.fillRectangle(0, loc.y, rect.x, rect.height);
			}
			Trace.println("TreePainter", "  Setting line color to " + lineColor.getRGB());
			gc.setForeground(lineColor);
			
			int controlHeight = rect.height;
			getIndentation(path);
			Rectangle imageRect = getExpansionIndicatorBounds(row);
			int imageX = imageRect.x;
			int imageY = imageRect.y;

			// The horizontal connector runs from the box centre to the right for rightIndent
			// pixels. Adding nodeIndentation moves x to the box column of this node's children.
			if (linesVisible) {	
				// Draw the horizontal expansion indicator line
				int lineX = imageX + imageHeight / 2;
				drawHorizontalDashedLine(gc, lineX, lineX + rightIndent, imageY + imageHeight / 2);
				lineX += nodeIndentation;
				
				// draw the vertical line below an expanded node
				if (!isLeaf && expanded) {
					model.getChildCount(node);
					int lineBottom = Math.min(paintY + clipHeight, loc.y + rect.height);
					int lineTop = loc.y + controlHeight;
					drawVerticalDashedLine(gc, lineX, lineTop, lineBottom);
				}
				
				// draw the vertical lines of the ancestors
				int nVerticalLines = path.getPathCount();
				if (!rootVisible) nVerticalLines--;
				TreePath curPath = path;
				int lineBottom;
				int rectBottom = loc.y + rect.height;
				for (int nVertLine = nVerticalLines; nVertLine > 1; nVertLine--) {
					int curRow = getRowForPath(curPath);
					// Ancestors without a row, such as a hidden root, are skipped.
					if (curRow == -1) {
						curPath = curPath.getParentPath();
						continue;
					}
					Object parentNode = curPath.getParentPath().getLastPathComponent();
					int nChildren = getModel().getChildCount(parentNode);
					Object lastChild = getModel().getChild(parentNode, nChildren - 1);
					lineBottom = loc.y + rect.height;
                  		
					if (lastChild.equals(curPath.getLastPathComponent())) {
						if (curPath.equals(path)) {
							lineBottom = imageY + imageHeight/2;
						} else {
							curPath = curPath.getParentPath();
							continue;
						}
					}

					Rectangle curImageRect = getExpansionIndicatorBounds(curRow);
					getPathBounds(curPath);

					int curLineX = curImageRect.x + imageHeight / 2;
					drawVerticalDashedLine(gc, curLineX, loc.y, lineBottom);
			
					curPath = curPath.getParentPath();
				}
			}	
			
			// Only non-leaves get a box: it is filled, outlined, and given a minus stroke, plus a
			// vertical stroke when collapsed, making a plus sign.
			if (!isLeaf) {
				gc.setBackground(bg);
				gc.fillRectangle(imageRect.x, imageRect.y, imageRect.width, imageRect.height);
				
				gc.setForeground(lineColor);
				gc.drawRectangle(imageRect.x, imageRect.y, imageRect.width, imageRect.height);
				if (!drawSelectionBg) {
					gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
				}
				gc.drawLine(imageRect.x + 2, imageRect.y + 4, imageRect.x + imageRect.width - 2, imageRect.y + 4);
				if (!expanded) {
					gc.drawLine(imageRect.x + 4, imageRect.y + 2, imageRect.x + 4, imageRect.y + imageRect.height - 2);				
				}				
			}
			
			// lineColor may be a system or caller-owned color, so it is not disposed here.

			TreeCellRenderer renderer = getCellRenderer();
			// Painting renderers get no control. They are given fresh state and value, then draw
			// into the row's rectangle after it is converted to control coordinates.
			if (renderer instanceof PaintingTreeCellRenderer) {
				gc.setBackground(bg);
				rect.y = getActualY(rect.y);
				gc.fillRectangle(rect.x, rect.y, rect.width, rect.height);
				PaintingTreeCellRenderer paintRenderer = (PaintingTreeCellRenderer)renderer;
				paintRenderer.refreshControlState(Tree.this, null, getSelectionState(path),
					layoutCache.getExpandedState(path), model.isLeaf(path.getLastPathComponent()),
					path.equals(leadPath));
				paintRenderer.refreshControlValue(Tree.this, null, node);
				paintRenderer.paintRow(Tree.this, node, gc, rect);
			}
		}	
		
		/**
		 * Draws single pixels two apart, moving an odd start to the next even coordinate so that
		 * dots line up across rows painted separately. A start y of 13 gives dots at 14, 16 and so
		 * on.
		 */
		private void drawHorizontalDashedLine(GC gc, int x1, int x2, int y) {
			Trace.println("TreePainter", "  Painting horizontal line from " + x1 + "," + y + " to " + x2 + "," + y);
			if (y%2 != 0) y++;
			for (int x = x1; x <= x2; x += 2) {
				gc.drawLine(x, y, x, y);	
			}
		}
		
		private void drawVerticalDashedLine(GC gc, int x, int y1, int y2) {
			Trace.println("TreePainter", "  Painting vertical line from " + x + "," + y1 + " to " + x + "," + y2);
			if (y1%2 != 0) y1++;
			for (int y = y1; y <= y2; y += 2) {
				gc.drawLine(x, y, x, y);	
			}		
		}
		
		/**
		 * The clip top is converted to tree coordinates, and the closest rows to the clip's top
		 * and bottom bound the loop, so partly visible rows are painted too. -1 means there are no
		 * rows.
		 */
		public void paintControl(PaintEvent event) {
			Trace.println("TreePainter1", "Paint control called");
			GC gc = event.gc;
			int paintX = event.x;
			int paintY = getVirtualY(event.y);
			int clipWidth = event.width;
			int clipHeight = event.height;
			int topRow = getClosestRowForLocation(paintX, paintY);
			if (topRow == -1) return;
			int bottomRow = getClosestRowForLocation(paintX, paintY + clipHeight);
			
			for (int nRow = topRow; nRow <= bottomRow; nRow++) {
				paintRow(nRow, event);
			}
		}
	}
	
	/**
	 * Lets the layout cache ask the tree's layout for node sizes, passing the current client-area
	 * width. A fresh rectangle is made when the cache passes none.
	 */
	private static class TreeNodeDimensions extends AbstractLayoutCache.NodeDimensions {
		private final Tree tree;
		
		TreeNodeDimensions(Tree tree) {
			this.tree = tree;
		}
		
		public Rectangle getNodeDimensions(Object value, int row, int depth, boolean expanded, Rectangle bounds) {
			if (bounds == null) bounds = new Rectangle(0, 0, 0, 0);
			
			tree.layout.getNodeDimensions(tree, value, row, 
		    								 depth, tree.getClientArea().width, bounds);
		    return bounds;
		}
	}
	
	/**
	 * Turns SWT key presses into Swing KeyStrokes and runs the action that inputMap and actionMap
	 * give for them.
	 */
	private class KeyHandler implements KeyListener {
		KeyHandler() {
			
		}
		
		// Maps SWT key codes to AWT virtual key codes
		private int convertKeyCode(int keyCode) {
			switch(keyCode) {
				case 16777217: return java.awt.event.KeyEvent.VK_UP;
				case 16777218: return java.awt.event.KeyEvent.VK_DOWN;
				case 16777219: return java.awt.event.KeyEvent.VK_LEFT;
				case 16777220: return java.awt.event.KeyEvent.VK_RIGHT;
				case 16777221: return java.awt.event.KeyEvent.VK_PAGE_UP;
				case 16777222: return java.awt.event.KeyEvent.VK_PAGE_DOWN;
				case 16777223: return java.awt.event.KeyEvent.VK_HOME;
				case 16777224: return java.awt.event.KeyEvent.VK_END;
				case 16777225: return java.awt.event.KeyEvent.VK_INSERT;
				case 16777226: return java.awt.event.KeyEvent.VK_F1;
				case 16777227: return java.awt.event.KeyEvent.VK_F2;
				case 16777228: return java.awt.event.KeyEvent.VK_F3;
				case 16777229: return java.awt.event.KeyEvent.VK_F4;
				case 16777230: return java.awt.event.KeyEvent.VK_F5;
				case 16777231: return java.awt.event.KeyEvent.VK_F6;
				case 16777232: return java.awt.event.KeyEvent.VK_F7;
				case 16777233: return java.awt.event.KeyEvent.VK_F8;
				case 16777234: return java.awt.event.KeyEvent.VK_F9;
				case 16777235: return java.awt.event.KeyEvent.VK_F10;
				case 16777236: return java.awt.event.KeyEvent.VK_F11;
				case 16777237: return java.awt.event.KeyEvent.VK_F12;		
			}
			
			return 0;
		}		
		
		public void keyPressed(KeyEvent event) {
			KeyStroke keyStroke;
			int modifiers = 0;
	
			// The modifiers are mapped to AWT masks so that strokes such as shift+down match the
			// input map's entries.
			if ((event.stateMask & SWT.CTRL) != 0) modifiers |= java.awt.event.KeyEvent.CTRL_MASK;
			if ((event.stateMask & SWT.SHIFT) != 0) modifiers |= java.awt.event.KeyEvent.SHIFT_MASK;
			if ((event.stateMask & SWT.ALT) != 0) modifiers |= java.awt.event.KeyEvent.ALT_MASK;

			// A non-zero key code must appear in the table or the key is dropped. With a zero key
			// code, the character is used, and carriage return becomes Enter.
			if (event.keyCode != 0) {
				int newKeyCode = convertKeyCode(event.keyCode);
				if (newKeyCode == 0) return;
				keyStroke = KeyStroke.getKeyStroke(newKeyCode, modifiers);
			} else {
				if (event.character == SWT.CR) {
					keyStroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, modifiers);
				} else {
					keyStroke = KeyStroke.getKeyStroke(new Character(event.character), modifiers);
				}
			}
			
			InputMap tmpInputMap = inputMap;
			// Nothing happens unless both maps are set; actions receive a null event.
			if (inputMap == null || actionMap == null) return;
			Object actionKey = inputMap.get(keyStroke);
			if (actionKey != null) {
				Action action = (Action)actionMap.get(actionKey);
				if (action != null) {
					action.actionPerformed(null);
				}
			}
		}
		
		public void keyReleased(KeyEvent event) {
			
		}
	}
	
	/**
	 * Moves the lead by offset and makes the new row the anchor and only selection. Fields are set
	 * directly, so only the two cells are redrawn here; the selection listener refreshes the paths
	 * whose selection changed. A target past either end gives no path and nothing changes.
	 */
	private static class SelectAdjacentAction extends AbstractAction {
		private int offset = 0;
		private final Tree tree;
		
		public SelectAdjacentAction(Tree tree, int offset) {
			this.tree = tree;
			this.offset = offset;
		}
		
		public void actionPerformed(ActionEvent event) {
			if (tree.leadPath == null) return;
			int leadRow = tree.getRowForPath(tree.leadPath);
			int nextRow = leadRow + offset;
			TreePath newSelectionPath = tree.getPathForRow(nextRow);
			if (newSelectionPath == null) return;
			
			TreePath oldLead = tree.leadPath;
			
			tree.leadPath = newSelectionPath;
			tree.anchorPath = newSelectionPath;
			tree.selectionModel.clearSelection();
			tree.selectionModel.setSelectionPath(newSelectionPath);
			tree.redrawPathCell(oldLead);
			tree.redrawPathCell(newSelectionPath);
		}
	}
	
	private static class SelectNextExtendedAction extends AbstractAction {
		private int offset = 0;
		private final Tree tree;
		
		public SelectNextExtendedAction(Tree tree, int offset) {
			this.tree = tree;
			this.offset = offset;
		}
		
		/**
		 * Keeps the anchor and selects from it to the new lead. With the anchor at row 3, lead at
		 * 5 and offset 1, rows 3 to 6 end up selected.
		 */
		public void actionPerformed(ActionEvent event) {
			if ((tree.leadPath == null) || (tree.anchorPath == null)) return;
			int anchorRow = tree.getRowForPath(tree.anchorPath);
			int leadRow = tree.getRowForPath(tree.leadPath);
			int nextRow = leadRow + offset;
			
			TreePath newSelectionPath = tree.getPathForRow(nextRow);
			if (newSelectionPath == null) return;
			
			TreePath oldLead = tree.leadPath;
			tree.leadPath = newSelectionPath;
			
			tree.selectionModel.clearSelection();
			int lowRow = Math.min(anchorRow, nextRow);
			int highRow = Math.max(anchorRow, nextRow);
			for (int row = lowRow; row <= highRow; row++) {
				tree.selectionModel.addSelectionPath(tree.getPathForRow(row));
			}
			tree.redrawPathCell(oldLead);
			tree.redrawPathCell(newSelectionPath);
		}
	}
	
	/**
	 * Selection colours depend on where focus is, so selected rows are refreshed when a renderer
	 * control gains focus.
	 */
	public void rendererGotFocus() {
		redrawSelection();
	}
	
	/**
	 * Refreshes the state of primary and then secondary paths. It returns before the secondary
	 * list when there is no primary selection.
	 */
	void redrawSelection() {
		TreePath[] selection = selectionModel.getSelectionPaths();
		if (selection == null) return;
		for (int nPath = 0; nPath < selection.length; nPath++) {
			refreshPath(selection[nPath], 2);
		}
		
		Iterator ss = secondarySelection.iterator();
		while (ss.hasNext()) {
			refreshPath((TreePath)ss.next(), 2);
		}
	}
	
	void setSelectionBar(TreeSelectionBar bar) {
		selectionBar = bar;
	}
	
	/**
	 * Attached to the tree and to every node control. A focus change flips selection colours
	 * between active and inactive, so selected rows are refreshed before the change is passed on.
	 */
	private class FocusHandler implements FocusListener {
		FocusHandler() {
			
		}
		
		public void focusGained(FocusEvent event) {
			redrawSelection();
			fireFocusEvent(true);
		}

		public void focusLost(FocusEvent event) {
			redrawSelection();
			fireFocusEvent(false);
		}
	}
	
	private class ModelChangeHandler implements TreeModelListener {
		public ModelChangeHandler() {
		}
		
		/**
		 * A null child list means the event concerns the path itself, as for a root change. Each
		 * changed node gets its value and state refreshed, is marked for re-measuring, and is laid
		 * out again from its row downward.
		 */
		public void treeNodesChanged(TreeModelEvent event) {
			TreePath parentPath = event.getTreePath();
			Object[] childNodes = event.getChildren();
			if (childNodes != null) {
				for (int nChild = 0; nChild < childNodes.length; nChild++) {
					TreePath childPath = parentPath.pathByAddingChild(childNodes[nChild]);
					refreshPath(childPath, 3);
					childPath = parentPath.pathByAddingChild(childNodes[nChild]);
					markPathDirty(childPath);	
					postRelayout(childPath, true);
				}
			} else {
				markPathDirty(parentPath);
				refreshPath(parentPath, 3);
				postRelayout(parentPath, true);
			}
		}		

		/**
		 * The parent is refreshed because it may now need an expansion box. Siblings after the
		 * lowest inserted index are refreshed with their whole subtrees because their positions
		 * moved.
		 */
		public void treeNodesInserted(TreeModelEvent event) {
			TreePath parentPath = event.getTreePath();
			Object[] childNodes = event.getChildren();
			int[] indices = event.getChildIndices();
			
			int lowIndex = Integer.MAX_VALUE;
			
			for (int nChild = 0; nChild < childNodes.length; nChild++) {
				parentPath.pathByAddingChild(childNodes[nChild]);
				if (indices[nChild] < lowIndex) {
					lowIndex = indices[nChild];
				}
				postRelayout(indices[nChild], true);
			}
			refreshPath(parentPath, 2);
			
			Object parentNode = parentPath.getLastPathComponent();
			int nChildren = model.getChildCount(parentNode);
			for (int nChild = lowIndex + 1; nChild < nChildren; nChild++) {
				TreePath childPath = parentPath.pathByAddingChild(model.getChild(parentNode, nChild));
				recursiveRefreshPath(childPath);
			}
			setPreferredSizeProbablyChanged();
		}
		
		/**
		 * Refreshes value and state for the whole subtree, whether expanded or not.
		 */
		private void recursiveRefreshPath(TreePath path) {
			refreshPath(path, 3);
			Object node = path.getLastPathComponent();
			for (int nChild = 0; nChild < model.getChildCount(node); nChild++) {
				recursiveRefreshPath(path.pathByAddingChild(model.getChild(node, nChild)));
			}
		}

		/**
		 * Each removed child, with its model subtree, loses lead, anchor, selection and layout
		 * state, and its control is hidden. The remaining children are refreshed because they
		 * shift up. The redraw is queued with asyncExec, so it runs after the current event
		 * handling and repaints the vacated space.
		 */
		public void treeNodesRemoved(TreeModelEvent event) {
			TreePath parentPath = event.getTreePath();
			Object[] childNodes = event.getChildren();
			
			int lowIndex = Integer.MAX_VALUE;
			
			Object parentNode = parentPath.getLastPathComponent();

			for (int nChild = 0; nChild < childNodes.length; nChild++) {
				Object childNode = childNodes[nChild];
				TreePath childPath = parentPath.pathByAddingChild(childNode);
				removeNode(parentPath, childNode);
				layout.hidePath(childPath, true);
				postRelayout(childPath, true);				
			}
			
			int nChildren = model.getChildCount(parentNode);
			for (int nChild = 0; nChild < nChildren; nChild++) {
				TreePath childPath = parentPath.pathByAddingChild(model.getChild(parentNode, nChild));
				recursiveRefreshPath(childPath);
			}
			
			setPreferredSizeProbablyChanged();
			
			// Redraw the space that's left to account for the removed stuff
			Display d = getDisplay();
			d.asyncExec(new Runnable() {
				public void run() {
					Tree.this.redraw();
				}
			});	
		}
		
		/**
		 * Lead and anchor are cleared directly, without refreshing. The old space is redrawn
		 * before deselection and layout cleanup. The recursion asks the model for the removed
		 * node's children.
		 */
		private void removeNode(TreePath parentPath, Object node) {
			TreePath childPath = parentPath.pathByAddingChild(node);
			if (childPath.equals(leadPath))
				leadPath =  null;
			if (childPath.equals(anchorPath))
				anchorPath = null;
			redrawPathSpace(childPath);
			if (isPathSelected(childPath)) {
				removeSelectionPath(childPath);
			}
			layoutHandler.pathRemoved(childPath);
			 
			int nChildren = model.getChildCount(node);
			for (int nChild = 0; nChild < nChildren; nChild++) {
				removeNode(childPath, model.getChild(node, nChild));
			}
		}		

		/**
		 * Relays only the rows after the parent; the parent itself is excluded.
		 */
		public void treeStructureChanged(TreeModelEvent event) {
			TreePath parentPath = event.getTreePath();
			postRelayout(parentPath, false);
			setPreferredSizeProbablyChanged();
		}
	}

	/**
	 * Returns true if the tree is configured to select
	 * the node under the cursor when the user hits the
	 * right mouse button
	 */
	public boolean isSelectOnRightClick() {
		return selectOnRightClick;
	}

	/**
	 * Configures the tree to select the node under the cursor
	 * upon receiving a right mouse button click. The default
	 * is false.
	 * @param selectOnRightClick
	 */
	public void setSelectOnRightClick(boolean selectOnRightClick) {
		this.selectOnRightClick = selectOnRightClick;
	}
	
	public boolean isPathPostedForRefresh(TreePath path) {
		return layoutHandler.isPathPostedForRefresh(path);
	}
	
	public boolean isColorWhiteSpaceOnSelect() {
		return colorWhiteSpaceOnSelect;
	}
	
	public void setColorWhiteSpaceOnSelect(boolean colorWhiteSpaceOnSelect) {
		this.colorWhiteSpaceOnSelect = colorWhiteSpaceOnSelect;
	}
	
	/**
	 * Each size listener receives its own new event for the tree.
	 */
	void fireSizeChangeEvent() {
		TreeSizeEvent event = new TreeSizeEvent(this);
		Iterator it = sizeListeners.iterator();
		while (it.hasNext()) {
			TreeSizeListener listener = (TreeSizeListener)it.next();
			listener.treePreferredSizeChanged(event);
		}
	}
	
	/**
	 * Also kept in focusListeners so that focus changes on node controls can be re-sent to this
	 * listener.
	 */
	public void addFocusListener(FocusListener listener) {
		focusListeners.add(listener);
		super.addFocusListener(listener);
	}
	
	public void removeFocusListener(FocusListener listener) {
		focusListeners.remove(listener);
		super.removeFocusListener(listener);
	}
	
	/**
	 * The synthetic event carries only the tree as its widget.
	 */
	private void fireFocusEvent(boolean focusGained) {
		Event e = new Event();
		e.widget = this;
		FocusEvent event = new FocusEvent(e);
		Iterator fl = focusListeners.iterator();
		while (fl.hasNext()) {
			FocusListener listener = (FocusListener)fl.next();
			if (focusGained) {
				listener.focusGained(event);
			} else {
				listener.focusLost(event);
			}
		}	
	}	
		
	public int getSecondarySelectionType() {
		return secondarySelectionType;
	}
	
	/**
	 * Only stores the type; the secondary list is rebuilt at the next selection change.
	 */
	public void setSecondarySelectionType(int secondarySelectionType) {
		this.secondarySelectionType = secondarySelectionType;
	}
	
	/**
	 * Rebuilds the list from scratch as all descendants of every selected path, expanded or not.
	 * Selecting A, with children B and C, where B has child D, gives B, D, C in depth-first order.
	 */
	private void setupSecondarySelection() {
		clearSecondarySelection();
		TreePath[] selectedPaths = getSelectionPaths();
		if (selectedPaths == null) return;
		for (int nPath = 0; nPath < selectedPaths.length; nPath++) {
			addChildrenToSecondarySelection(selectedPaths[nPath]);
		}
	}
	
	private void addChildrenToSecondarySelection(TreePath path) {
		TreeModel model = getModel();
		Object node = path.getLastPathComponent();
		int nChildren = model.getChildCount(node);
		
		for (int nChild = 0; nChild < nChildren; nChild++) {
			Object child = model.getChild(node, nChild);
    		TreePath childPath = path.pathByAddingChild(child);
    		addToSecondarySelection(childPath);
    	}
	}
	
	/**
	 * Removes paths from the front, one by one, and refreshes each so it redraws as unselected.
	 */
	private void clearSecondarySelection() {
		
		while (!secondarySelection.isEmpty()) {
			TreePath path = (TreePath)secondarySelection.remove(0);
			refreshPath(path, 2);   
		}
	}
	
	/**
	 * With DISPLAY_NONE, paths count as not secondarily selected even if the list still holds
	 * entries.
	 */
	public boolean isSecondarilySelected(TreePath path) {
		if (secondarySelection == null) return false;
		if (getSecondarySelectionType() == DISPLAY_NONE) return false;
		return secondarySelection.contains(path);
	}
	
	private void addToSecondarySelection(TreePath path) {
		if (secondarySelection == null) secondarySelection = new ArrayList();
		// Skipping paths already in the list stops a subtree being added twice when one selected
		// path lies inside another's subtree.
		if (isSecondarilySelected(path)) return;
		secondarySelection.add(path);
		refreshPath(path, 2);
		addChildrenToSecondarySelection(path);
	}	

	/**
	 * @return Color
	 */
	public Color getSecondarySelectionBackground() {
		// DISPLAY_AS_PRIMARY reuses the primary selection colour. DISPLAY_AS_SECONDARY uses the
		// set colour, or the plain background when none is set.
		switch(secondarySelectionType) {
			case(DISPLAY_NONE): return getBackground();
			case(DISPLAY_AS_PRIMARY): return getSelectionBackground();
			case(DISPLAY_AS_SECONDARY): return secondarySelectionBackground != null ? secondarySelectionBackground : getBackground();
			default: return getBackground();
		}	
	}

	/**
	 * @return Color
	 */
	public Color getSecondarySelectionForeground() {
		// Falls back in the same way as the background, using the foreground colour.
		switch(secondarySelectionType) {
			case(DISPLAY_NONE): return getForeground();
			case(DISPLAY_AS_PRIMARY): return getSelectionForeground();
			case(DISPLAY_AS_SECONDARY): return secondarySelectionForeground != null ? secondarySelectionForeground : getForeground();
			default: return getForeground();
		}
	}
	
	public void setSecondarySelectionBackground(Color secondarySelectionBackground) {
		this.secondarySelectionBackground = secondarySelectionBackground;
	}
	
	public void setSecondarySelectionForeground(Color secondarySelectionForeground) {
		this.secondarySelectionForeground = secondarySelectionForeground;
	}

	public boolean isLocalizedSizing() {
		return localizedSizing;
	}
	
	public void setLocalizedSizing(boolean localizedSizing) {
		this.localizedSizing = localizedSizing;
	}
	
	public boolean isDoingBatchUpdates() {
		return doBatchUpdates;
	}
	
	public void setDoBatchUpdates(boolean doBatchUpdates) {
		this.doBatchUpdates = doBatchUpdates; 
	}
	
	public boolean isVirtualScrolling() {
		return virtualScrolling;
	}
	
	public void setVirtualScrolling(boolean virtualScrolling) {
		this.virtualScrolling = virtualScrolling;
	}
	
	/**
	 * Converts tree coordinates to control coordinates: with visibleTop 300, a row at 320 is drawn
	 * at 20.
	 */
	int getActualY(int y) {
		if (isVirtualScrolling()) {
			return y - getVisibleTop();
		} else {
			return y;
		}
	}

	/**
	 * The inverse of getActualY: control y 20 with visibleTop 300 is tree y 320. Without virtual
	 * scrolling, both return y unchanged.
	 */
	int getVirtualY(int y) {
		if (isVirtualScrolling()) {
			return y + getVisibleTop();
		} else {
			return y;
		}
	}
	
	/**
	 * Static, so the setting is shared by every tree.
	 */
	static public boolean isSimpleRendering() {
		return simpleRendering;
	}
	
	static public void setSimpleRendering(boolean rendering) {
		simpleRendering = rendering;
	}	
}

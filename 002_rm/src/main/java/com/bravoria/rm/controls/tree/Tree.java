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
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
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
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

public class Tree extends Composite {

  //---- Instance variables

  //Display attributes
  private boolean    rootVisible              = true;
  private ArrayList  mouseListeners           = new ArrayList();
  private ArrayList  mouseMoveListeners       = new ArrayList();
  private ArrayList  keyListeners             = new ArrayList();
  private ArrayList  focusListeners           = new ArrayList();
  private boolean    centerImage              = false;
  private boolean    linesVisible             = true;
  private int        leftIndent               = 8;
  private int        rightIndent              = 12;
  private int        nodeIndentation          = 20;
  public static final int DEFAULT_NODE_INDENTATION = 20;
  public static final int DEFAULT_LEFT_INDENTATION = 8;
  public static final int DEFAULT_RIGHT_INDENTATION = 12;
  private static int imageWidth = 8;
  private static int imageHeight = 8;
  private int        editClickCount           = 2;

  // ---- Tree model variables

  private TreeModel          model;
  private TreeCellRenderer   cellRenderer     = new DefaultTreeCellRenderer();
  private static Color       background;
  private Color              selectionBackground;
  private Color              selectionForeground;
  public static final int DISPLAY_NONE = 0;
  public static final int DISPLAY_AS_PRIMARY = 1;
  public static final int DISPLAY_AS_SECONDARY = 2;
  private int                secondarySelectionType = DISPLAY_NONE;
  private ArrayList          secondarySelection = new ArrayList();
  private Color              secondarySelectionForeground;
  private Color              secondarySelectionBackground;
  private NodeEventHandler   nodeEventHandler = new NodeEventHandler();
  private TreeSelectionModel selectionModel    = new DefaultTreeSelectionModel();
  private TreePath           anchorPath;
  private TreePath           leadPath;
  private InputMap           inputMap;
  private ActionMap          actionMap;
  private AbstractLayoutCache layoutCache;
  private TreeLayout         layout;
  private TreeCellEditor     cellEditor       = new DefaultTreeCellEditor();
  private TreePath           curEditPath;
  private Control            curEditControl;
  private ArrayList          willExpandListeners = new ArrayList();
  private ArrayList          expandListeners  = new ArrayList();
  private boolean            editable     = true;
  ArrayList sizeListeners = new ArrayList();
  private LayoutHandler layoutHandler;
  private boolean doBatchUpdates = true;

  private ModelChangeHandler modelListener = new ModelChangeHandler();

  private boolean toggleOnDoubleClick = true;

  private int visibleTop = 0;
  private int visibleHeight = -1;
  private boolean localizedSizing = true;

  private TreeSelectionBar selectionBar;

  private boolean selectOnRightClick = false;

  /**
   * Sentinel rows for updateSize: MIN_VALUE means from the top, MAX_VALUE means to the bottom.
   */
  public static final int LAYOUT_FROM_TOP = Integer.MIN_VALUE;
  public static final int LAYOUT_TO_BOTTOM = Integer.MAX_VALUE;

  private boolean colorWhiteSpaceOnSelect = false;
  private boolean virtualScrolling = false;
  private static boolean simpleRendering = false;
  
  //----------------------------------------------------------------------

  /**
   * Construct tree, same as other SWT widgets. 
   * 
   * @param aParent parent composite
   * @param aStyle style bits
   * @param aModel model
   */
  public Tree(Composite aParent, int aStyle, TreeModel aModel) {
    super(aParent, aStyle);
    layout = new TreeLayout(this);
    setLayout(layout);
    layoutHandler = new LayoutHandler(this);
    loadColors();
    setupActionMap();
    model = aModel;
    AbstractLayoutCache lCache = new VariableHeightLayoutCache();
    setLayoutCache(lCache);
    setBackground(background);
    // Row 0 is the root path here, because the cache has not been told the root is hidden yet; the
    // tree starts with the root collapsed.
    TreePath rootPath = layoutCache.getPathForRow(0);
    lCache.setExpandedState(rootPath, false);
    setSelectionModel(selectionModel);
    model.addTreeModelListener(modelListener);
    super.addFocusListener(new FocusHandler());
    addKeyListener(new KeyHandler());
    addPaintListener(new TreePainter());
    addMouseListener(new MouseHandler());
    // With localized sizing on, a resize resets the visible space to the whole client height
    // starting at 0.
    addControlListener(new ControlAdapter() {
      public void controlResized(ControlEvent aEvent) {
        if(localizedSizing) {
          setVisibleSpace(0, getSize().y);
        }
      }
    });
    // The model can outlive the widget, so the listener is removed on dispose.
    addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent aEvent) {
        model.removeTreeModelListener(modelListener);
      }
    });
  }

  /**
   * Construct tree, same as other SWT widgets. 
   * 
   * @param aParent parent composite
   * @param aStyle style bits
   * @param aRoot default model root
   */
  public Tree(Composite aParent, int aStyle, TreeNode aRoot) {
    this(aParent, aStyle, new DefaultTreeModel(aRoot));
  }
  
  public void useDefaultInputMap() {
    inputMap = (InputMap)UIManager.get("Tree.focusInputMap");
  }
  
  /**
   * Construct tree, same as other SWT widgets. 
   * <p>
   * An empty, default, model is created.
   * 
   * @param aParent parent composite
   * @param aStyle style bits
   */
  public Tree(Composite aParent, int aStyle) {
    this(aParent, aStyle, new DefaultMutableTreeNode("Root"));
  }

  /**
   * Get the model this tree is using.
   * 
   * @return returns the current model.
   */
  public TreeModel getModel() {
    return model;
  }

  /**
   * Set the model this tree is using. <p>
   * This sets the root of the tree, and causes
   * events to bubble up from the model.
   * 
   * @param aModel model for tree
   */
  public void setModel(TreeModel aModel) {
    if (model != null && modelListener != null) {
      model.removeTreeModelListener(modelListener);
    }
    model = aModel;
    // The layout cache is rebound to the new model. The listener moves with it, so the old model
    // stops notifying this tree.
    CacheModelSynchronizer.setCacheModel(layoutCache, model);
    model.addTreeModelListener(modelListener);
  }

  /**
   * Add a tree size listener to this tree
   * 
   * @param aListener TreeSizeListener
   */
  public void addSizeListener(TreeSizeListener aListener) {
    sizeListeners.add(aListener);
  }

  /**
   * Remove a tree size listener from this tree
   * 
   * @param aListener TreeSizeListener
   */
  public void removeSizeListener(TreeSizeListener aListener) {
    sizeListeners.remove(aListener);
  }

  /**
   * Called when the tree is updated. Most changes in the layout require
   * the tree to recalucate its actial size. It should call this after
   * 'major' signgificant changes ot the tree. Smaller changes will result
   * in the tree's size being updated 'eventually' anyway, so exhaustive calls
   * to this method are unnecessary.
   * 
   * @param fromRow row to start laying out from
   * @param toRow row to layout to
   */
  public void updateSize(int fromRow, int toRow) {
    layoutHandler.postLayoutChange(fromRow, toRow);
  }

  /**
   * Update the preferred size of this tree. This is equivalent to
   * <i>updateSize(LAYOUT_FROM_TOP, LAYOUT_TO_BOTTOM)</i>, meaning
   * that the preferred height will completely recalculated.
   */
  public void updateSize() {
    // The two sentinels stand for the first and the last row, so the whole preferred height is
    // recomputed.
    updateSize(LAYOUT_FROM_TOP, LAYOUT_TO_BOTTOM);
  }

  /**
   * Re-layouts from the row of a path to the bottom of the tree.
   * 
   * @param aPath path to start laying out from
   * @param includePath include aPath in the layout?
   */
  void postRelayout(TreePath aPath, boolean includePath) {
    int row = getRowForPath(aPath);
    postRelayout(row, includePath);
  }

  /**
   * Re-layouts from a row to the bottom of the tree.
   * 
   * @param row row to start laying out from
   * @param includeRow include the row in the layout?
   */
  void postRelayout(int row, boolean includeRow) {
    // Excluding the row means starting the layout one row further down.
    if(!includeRow) {
      row++;
    }
    // Integer.MAX_VALUE lays out to the bottom of the tree, as LAYOUT_TO_BOTTOM does.
    updateSize(row, Integer.MAX_VALUE);
  }

  /**
   * Hint to layout handler that the preferred size probably changed. It still
   * may or may not.
   */
  void setPreferredSizeProbablyChanged() {
    layoutHandler.setPreferredSizeProbablyChanged(true);
  }

  /**
   * This is an expensive operation.
   * <p>
   * Calling this method forcibly refreshes the entire layout
   * of the tree. Most client applications will not want to call
   * this method, it is provided as a catch for unknown, undesired effects.
   * <p>
   * This invalidates all layouts and cached sizes.
   */
  public void markAllPathsDirty() {
    layout.markAllPathsDirty();
    layoutCache.invalidateSizes();
  }

  /**
   * Mark a specific path as dirty. This causes the tree's
   * layout to be recalculated for this node and all nodes below it.
   * 
   * @param aPath path to start recalculating layout from
   */
  public void markPathDirty(TreePath aPath) {
    layout.markPathDirty(aPath);
  }

  LayoutHandler getLayoutHandler() {
    return layoutHandler;
  }

  /**
   * Gets the top of the visible space
   * 
   * @return the top of the visible space.
   */
  public int getVisibleTop() {
    return visibleTop;
  }

  /**
   * Get the height of the visible space.
   * 
   * @return the height of the visible space.
   */
  int getVisibleHeight() {
    return visibleHeight;
  }

  /**
   * Sets the height and top of the visible space. This is used
   * for optimized layouts and display to avoid complete recalculation
   * of the layout. Use this method when the visible space of the
   * tree is a scrolled composite or when localized layouts are 
   * required.
   * 
   * @param aVisTop new value for the visible top
   * @param aVisHeight new value for the visible height
   */
  public void setVisibleSpace(int aVisTop, int aVisHeight) {
    Trace.println("VisibleSpace", "Setting Tree visible space:");
    Trace.println("VisibleSpace", "  New Top: " + aVisTop);
    Trace.println("VisibleSpace", "  New height: " + aVisHeight);
    int oldVisTop = visibleTop;
    visibleTop = aVisTop;
    int oldVisHeight = visibleHeight;
    Trace.println("VisibleSpace", "  Old top: " + oldVisTop);
    Trace.println("VisibleSpace", "  Old height: " + oldVisHeight);
    visibleHeight = aVisHeight;
    // Nothing is laid out or redrawn unless the top or the height actually changed, so repeated
    // calls with the same values cost only the trace output.
    if(oldVisHeight != aVisHeight || oldVisTop != aVisTop) {
      // A painting renderer draws rows in the paint pass and has no per-row controls to lay out,
      // so a redraw is enough for it.
      if(getCellRenderer() instanceof PaintingTreeCellRenderer) {
        redraw();
        if(selectionBar != null) {
          selectionBar.redraw();
        }
      } else {
        // Rows are found by virtual y. For example, moving the top from 100 to 60 with a height of
        // 200 compares rows at y 100..300 with rows at y 60..260.
        int oldTopRow = getClosestRowForLocation(0, oldVisTop);
        int newTopRow = getClosestRowForLocation(0, visibleTop);
        int oldBottomRow = getClosestRowForLocation(0, oldVisTop + oldVisHeight);
        int newBottomRow = getClosestRowForLocation(0, visibleTop + visibleHeight);
        Trace.println("VisibleSpace", "  New top row: " + newTopRow);
        Trace.println("VisibleSpace", "  New bottom row: " + newBottomRow);
        // if we are scrolling up, layout the new rows above the top row
        boolean laidOut = false;
        // Scrolling up: lay out from the new top row down to the old top row, or further if the
        // new bottom is lower, so the rows that just came into view get controls.
        if(oldTopRow > newTopRow) {
          layout.doBatchLayouts(newTopRow, Math.max(newBottomRow, oldTopRow));
          laidOut = true;
        }
        // if we are scrolling down, layout the new rows below the bottom row
        if(newBottomRow > oldBottomRow) {
          // Scrolling down or growing: lay out from whichever of the old bottom and the new top is
          // smaller down to the new bottom row.
          layout.doBatchLayouts(Math.min(oldBottomRow, newTopRow), newBottomRow);
          laidOut = true;
        }
        // if we weren't scrolling up or down, then we are doing a layout anyway
        if(!laidOut) {
          // Shrinking, or moving without changing the top or bottom row, still lays out the
          // current window once.
          layout.doBatchLayouts(newTopRow, newBottomRow);
        }
        if(selectionBar != null) {
          selectionBar.redraw();
        }
      }
    }
  }

  /**
   * Gets the mouseclick count to start editing a cell.
   * 
   * @return the mouseclick count to start editing a cell.
   */
  public int getEditClickCount() {
    return editClickCount;
  }

  /**
   * Sets the number of mouse clicks needed to start editing a cell.
   * 
   * @param aEditClickCount the number of mouse clicks needed to start editing a cell.
   */
  public void setEditClickCount(int aEditClickCount) {
    this.editClickCount = aEditClickCount;
  }

  private void setupActionMap() {
    actionMap = new ActionMap();
    actionMap.put("selectNext", new SelectAdjacentAction(1));
    actionMap.put("selectPrevious", new SelectAdjacentAction(-1));
    actionMap.put("selectNextExtendSelection", new SelectNextExtendedAction(1));
  }

  public void setActionMap(ActionMap aActionMap) {
    this.actionMap = aActionMap;
  }

  public void setInputMap(InputMap aInputMap) {
    this.inputMap = aInputMap;
  }

  /**
   * Set selection bg color. Uses system color if not set.
   * 
   * @param aColor new selection bg
   */
  public void setSelectionBackground(Color aColor) {
    selectionBackground = aColor;
  }

  /**
   * Get selection bg color. Returns system color if not set.
   */
  public Color getSelectionBackground() {
    // With no colour set, the selection uses the list selection colour while focus is inside the
    // tree or its selection bar, and a light shadow colour otherwise.
    if(selectionBackground == null) {
      if(selectionBar != null && selectionBar.isFocusControl()
          || isControlAChild(getDisplay().getFocusControl())) {
        return getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
      } else {
        return getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
      }
    } else {
      return selectionBackground;
    }
  }

  /**
   * Set selection fg color. Uses system color if not set.
   * 
   * @param aColor new selection fg
   */
  public void setSelectionForeground(Color aColor) {
    selectionForeground = aColor;
  }

  /**
   * Get selection fg color. Returns system color if not set.
   */
  public Color getSelectionForeground() {
    if(selectionForeground == null) {
      if(selectionBar != null && selectionBar.isFocusControl()
          || isControlAChild(getDisplay().getFocusControl())) {
        return getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
      } else {
        return getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
      }
    } else {
      return selectionForeground;
    }
  }

  /**
   * True when aControl is the tree or any descendant of it, found by walking up the parents; null
   * ends the walk.
   */
  private boolean isControlAChild(Control aControl) {
    if(aControl == null) {
      return false;
    }
    if(aControl == this) {
      return true;
    }
    return isControlAChild(aControl.getParent());
  }

  private boolean doesControlHaveFocus(Control aControl) {
    if(aControl.isFocusControl()) {
      return true;
    }
    if(aControl instanceof Composite) {
      Composite comp = (Composite)aControl;
      Control[] children = comp.getChildren();
      for(int nChild=0; nChild<children.length; nChild++) {
        if(doesControlHaveFocus(children[nChild])) {
          return true;
        }
      }
    }
    if(selectionBar != null && selectionBar.isFocusControl()) {
      return true;
    }
    return false;
  }

  public boolean isToggleExpandOnDoubleClick() {
    return toggleOnDoubleClick;
  }

  public void setToggleExpandOnDoubleClick(boolean aToggle) {
    this.toggleOnDoubleClick = aToggle;
  }

  public Control getRendererControlForPath(TreePath aPath) {
    return layout.getControlForPath(aPath);
  }

  /**
   * Listeners are removed first, so setting up the same control twice does not deliver each event
   * twice. The walk is recursive, so controls nested at any depth forward their events.
   */
  public void setupListeners(Control aChild) {
    removeListeners(aChild);
    aChild.addMouseListener(nodeEventHandler);
    aChild.addMouseMoveListener(nodeEventHandler);
    aChild.addKeyListener(nodeEventHandler);
    aChild.addFocusListener(new FocusHandler());
    if(aChild instanceof Composite) {
      Composite comp = (Composite)aChild;
      Control[] children = comp.getChildren();
      for(int child = 0; child < children.length; child++) {
        setupListeners(children[child]);
      }
    }
  }

  void removeListeners(Control aChild) {
    aChild.removeMouseListener(nodeEventHandler);
    aChild.removeMouseMoveListener(nodeEventHandler);
    aChild.removeKeyListener(nodeEventHandler);
    if(aChild instanceof Composite) {
      Composite comp = (Composite)aChild;
      Control[] children = comp.getChildren();
      for(int child = 0; child < children.length; child++) {
        removeListeners(children[child]);
      }
    }
  }

  /**
   * Returns whether the value for the specified row is
   * collapsed.
   * 
   * @param aRow zero-indexed row. Root node is row 0.
   */
  public boolean isCollapsed(int aRow) {
    return !isExpanded(getPathForRow(aRow));
  }

  /**
   * Returns whether the node at the specified TreePath is
   * collapsed.
   * 
   * @param aPath TreePath  to root node.
   */
  public boolean isCollapsed(TreePath aPath) {
    return !layoutCache.isExpanded(aPath);
  }

  /**
   * Returns whether the value for the specified row is
   * expanded.
   * 
   * @param aRow zero-indexed row. Root node is row 0.
   */
  public boolean isExpanded(int aRow) {
    return isExpanded(getPathForRow(aRow));
  }

  /**
   * Returns whether the node at the specified TreePath is
   * expanded.
   * 
   * @param aPath TreePath  to root node.
   */
  public boolean isExpanded(TreePath aPath) {
    return layoutCache.isExpanded(aPath);
  }

  /**
   * Toggle a node's expansion state. If it is expanded, it will be collapsed and vice versa.
   * Leaf nodes are ignored.
   * 
   * @param aPath TreePath specifying the node to toggle.
   */
  public void toggleExpandPath(TreePath aPath) {
    // Leaves are skipped; otherwise the cached expanded state decides the direction.
    Object node = aPath.getLastPathComponent();
    if(model.isLeaf(node)) {
      return;
    }
    if(layoutCache.getExpandedState(aPath)) {
      collapsePath(aPath);
    } else {
      expandPath(aPath);
    }
  }

  /**
   * Expand row at seleced index.
   * 
   * @param aRow row to expand. Root node is row 0.
   */
  public void expandRow(int aRow) {
    TreePath path = getPathForRow(aRow);
    expandPath(path);
  }

  /**
   * Expand node at given path, firing the expansion events.
   * 
   * @param aPath TreePath specifying the node to expand.
   */
  public void expandPath(TreePath aPath) {
    internalExpandPath(aPath, true);
  }

  /**
   * Expand the tree to the given level.<p>
   * Level 1 means show nothing but the
   * root. level 2 means show root and it's children and so on. <p>
   * The tree is collapsed first.
   * 
   * @param aLevel level to expand down to
   */
  public void expandToLevel(int aLevel) {
    collapseAll();
    int row = 0;
    boolean done = false;
    // With the root hidden, its children are at path count 2, so the level is shifted by one so
    // that level 1 still means the first shown level.
    if(!rootVisible) {
      aLevel++;
    }
    // The loop re-reads the row count on each step. Expanding a row adds rows below it, and those
    // are then visited too, so every level below aLevel is opened. With aLevel 2 and the root
    // visible, the root (count 1) is expanded but its children (count 2) are not.
    while(!done) {
      TreePath curPath = getPathForRow(row);
      if(curPath == null) {
        break;
      }
      int curLevel = curPath.getPathCount();
      if(curLevel < aLevel) {
        internalExpandPath(curPath, true);
      }
      row++;
    }
  }

  /*
   * Expands the path and re-expands any children that were expanded before.
   * Events are only fired if aFireEvent is true.
   */
  private void internalExpandPath(TreePath aPath, boolean aFireEvent) {
    // A null path or a node without children is ignored; no events are fired for it.
    if(aPath == null) {
      return;
    }
    Object node = aPath.getLastPathComponent();
    int childCount = model.getChildCount(node);
    if(childCount == 0) {
      return;
    }
    // Only the outermost expansion fires events. A veto from any will-expand listener stops the
    // expansion before any state changes.
    if(aFireEvent) {
      try {
        // let all expanders veto this expand
        fireTreeWillExpand(aPath);
      } catch(ExpandVetoException exc) {
        return;
      }
    }
    layoutCache.setExpandedState(aPath, true);
    // Children whose expanded state the cache still remembers are reopened without firing events,
    // so collapsing and re-expanding a parent restores the subtree as it was.
    for(int nChild = 0; nChild < childCount; nChild++) {
      Object childNode = model.getChild(node, nChild);
      TreePath childPath = aPath.pathByAddingChild(childNode);
      if(layoutCache.getExpandedState(childPath)) {
        internalExpandPath(childPath, false);
      }
    }
    // Whats-to-refresh 2 repaints the node's state, which switches the indicator from plus to
    // minus.
    refreshPath(aPath, 2);
    if(aFireEvent) {
      fireTreeExpanded(aPath);
    }
  }

  /**
   * Expands all rows in the tree.
   */
  public void expandAll() {
    int row = 0;
    boolean done = false;
    while(!done) {
      TreePath curPath = getPathForRow(row);
      if(curPath == null) {
        break;
      }
      if(!layoutCache.getExpandedState(curPath)) {
        internalExpandPath(curPath, true);
      }
      row++;
    }
  }

  /**
   * Expand this node and all children below it
   * 
   * @param aPath Path to start expanding from
   */
  public void expandAllBelow(TreePath aPath) {
    internalExpandAllBelow(aPath);
  }

  /**
   * Every descendant is expanded, each with its own events, so any listener can veto at any level.
   */
  private void internalExpandAllBelow(TreePath aPath) {
    expandPath(aPath);
    Object node = aPath.getLastPathComponent();
    int nChildren = model.getChildCount(node);
    for(int nChild = 0; nChild < nChildren; nChild++) {
      Object child = model.getChild(node, nChild);
      TreePath childPath = aPath.pathByAddingChild(child);
      expandAllBelow(childPath);
    }
  }

  /**
   * Collapse the specified row.
   * 
   * @param aRow row to collapse
   */
  public void collapseRow(int aRow) {
    TreePath path = getPathForRow(aRow);
    collapsePath(path);
  }

  /**
   * Collapse the specified path.
   * 
   * @param aPath path to collapse
   */
  public void collapsePath(TreePath aPath) {
    // This fires will-collapse and collapsed for the node itself; its children keep their expanded
    // state, so they are restored on re-expand.
    internalCollapsePath(aPath, false);
    if(layoutCache.getExpandedState(aPath)) {
      return;
    }
    layoutCache.setExpandedState(aPath, false);
    refreshPath(aPath, 2);
  }

  /*
   * Collapses the path, and its visible children if collapseChildren is true.
   */
  private void internalCollapsePath(TreePath aPath, boolean collapseChildren) {
    if(aPath == null) {
      return;
    }
    Object node = aPath.getLastPathComponent();
    int childCount = model.getChildCount(node);
    if(childCount == 0) {
      return;
    }
    // A vetoing listener stops the collapse of this node and also of its children.
    try {
      // let all expanders veto this collapse
      fireTreeWillCollapse(aPath);
    } catch(ExpandVetoException exc) {
      return;
    }
    if(collapseChildren) {
      for(int nChild = 0; nChild < childCount; nChild++) {
        Object childNode = model.getChild(node, nChild);
        TreePath childPath = aPath.pathByAddingChild(childNode);
        // Only children that currently have a row are collapsed, since the others are already
        // hidden under a collapsed node.
        if(layoutCache.getRowForPath(childPath) != -1) {
          internalCollapsePath(childPath, collapseChildren);
        }
      }
    }
    layoutCache.setExpandedState(aPath, false);
    fireTreeCollapsed(aPath);
  }

  /**
   * Collapses all rows in the tree.
   */
  public void collapseAll() {
    TreePath rootPath = new TreePath(model.getRoot());
    // A hidden root must stay expanded or nothing would be shown, so its children are collapsed
    // one by one instead.
    if(!rootVisible) {
      int nChildren = model.getChildCount(model.getRoot());
      for(int nChild = 0; nChild < nChildren; nChild++) {
        TreePath childPath = rootPath.pathByAddingChild(model.getChild(model.getRoot(), nChild));
        internalCollapsePath(childPath, true);
      }
    } else{
      internalCollapsePath(rootPath, true);
    }
  }

  /**
   * Ensures that the row identified by aPath is
   * viewable by expanding all of its ancestors.
   * 
   * @param aPath TreePath specifying row to make viewable.
   */
  public void exposePath(TreePath aPath) {
    // Ancestors are expanded from the top down, because a child's row only exists once its parent
    // is shown.
    if(isVisible(aPath)) {
      return;
    }
    TreePath parentPath = aPath.getParentPath();
    if(parentPath == null) {
      return;
    }
    // recursively expand the ancestors
    exposePath(parentPath);
    expandPath(parentPath);
  }

  final void refreshPath(TreePath aPath, int whatToRefresh) {
    Trace.println("TreePathRefresh", "Posting refresh for "
        + aPath.getLastPathComponent() + " (" + whatToRefresh + ")");
    layoutHandler.postPathRefresh(aPath, whatToRefresh);
  }

  public void removePathFromRefreshList(TreePath aPath) {
    layoutHandler.unpostPathRefresh(aPath);
  }

  /*
   * whatToRefresh: bit 1 refreshes the control's value, bit 2 its state and painting.
   */
  void doPathRefresh(TreePath aPath, int whatToRefresh) {
    Trace.println("TreePathRefresh", "Refreshing path "
        + aPath.getLastPathComponent() + " (" + whatToRefresh + ")");
    Control nodeControl = layout.getControlForPath(aPath);
    // Without a control and without a painting renderer the node is scrolled out or hidden, so
    // there is nothing to refresh.
    if(nodeControl == null
        && !(getCellRenderer() instanceof PaintingTreeCellRenderer)) {
      // its not visible
      return;
    }
    if((whatToRefresh & 1) != 0) {
      cellRenderer.refreshControlValue(this, nodeControl, aPath
          .getLastPathComponent());
    }
    if((whatToRefresh & 2) != 0) {
      cellRenderer.refreshControlState(this, nodeControl,
          getSelectionState(aPath), layoutCache.getExpandedState(aPath), model
              .isLeaf(aPath.getLastPathComponent()), aPath.equals(leadPath));
      redrawPathSpace(aPath);
    }
  }

  void redrawPathSpace(TreePath aPath) {
    Rectangle rect = getPathBounds(aPath);
    if(rect == null) {
      return;
    }
    // Normally only the indentation area left of the cell is repainted, because the node control
    // paints itself; a painting renderer needs the whole cell repainted.
    int right = rect.x;
    if(getCellRenderer() instanceof PaintingTreeCellRenderer) {
      right = rect.x + rect.width;
    }
    redraw(0, getActualY(rect.y), right, rect.height, false);
    if(selectionBar != null) {
      // The selection bar is in visible-space coordinates, so the top is shifted by the visible
      // top, with one extra pixel above the row.
      int sbTop = rect.y - 1 - getVisibleTop();
      selectionBar.redraw(0, sbTop, selectionBar.getSize().x,
          getVisibleHeight(), false);
    }
  }

  /**
   * Flush all pending refreshes so they are done
   * as soon as possisble.
   */
  void flushPathRefreshes() {
    layoutHandler.refreshPaths();
  }

  private Rectangle getExpansionIndicatorBounds(int aRow) {
    TreePath path = getPathForRow(aRow);
    Rectangle rect = getPathBounds(path);
    int indentLevel = path.getPathCount() - 1;
    if(!rootVisible) {
      indentLevel--;
    }
    int cellLeft = getIndentation(path);
    Point loc = new Point(rect.x, getActualY(rect.y));
    int controlHeight = rect.height;
    // The expansion indicator is centred on a point rightIndent to the left of the cell's left
    // edge. With depth 2, nodeIndentation 20, rightIndent 12 and imageWidth 8: cellLeft 40, so
    // imageX = 40 - 12 - 4 = 24.
    int imageX = (cellLeft) - rightIndent - imageWidth / 2;
    // Without centring, the indicator sits a fixed 4 pixels below the top of the row.
    int imageY = loc.y + 4;
    if(centerImage) {
      // When centred, for example a row height of 20 with imageHeight 8 gives an offset of 6.
      imageY = loc.y + (controlHeight - imageHeight) / 2;
    }
    return new Rectangle(imageX, imageY, imageWidth, imageHeight);
  }

  /**
   * Loads the shared background color from the system colors the first time
   * it is needed, falling back to the widget's background.
   */
  private void loadColors() {
    // The background is static and shared by all trees. It is loaded once from the first display
    // that needs it.
    if(background == null) {
      background = getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
      if(background == null) {
        background = getBackground();
      }
    }
  }

  /**
   * Sets whether the expansion indicator is centered vertically in its row.
   * 
   * @param aCenterImage true to center the indicator
   */
  public void setCenterImage(boolean aCenterImage) {
    centerImage = aCenterImage;
    redraw();
  }

  /**
   * Determines whether or not the root node is vislble.<p>
   * If false, the root node is not visible but all of
   * it's children are shown in its place.
   * 
   * @return true = visible, false = not visible
   */
  public boolean getRootVisible() {
    return rootVisible;
  }

  /**
   * Sets the dispsaly of the root node. If false, then the root is not displayed
   * but all its immediate children are. <p>
   * The root is expanded and the tree redrawn when the value changes.
   * 
   * @param aRootVisible true to have root displayed, false otherwsie
   */
  public void setRootVisible(boolean aRootVisible) {
    // Changing visibility expands the root, so its children are never left hidden under an
    // invisible collapsed root.
    if(aRootVisible != rootVisible) {
      layoutCache.setRootVisible(aRootVisible);
      rootVisible = aRootVisible;
      Object root = model.getRoot();
      TreePath rootPath = new TreePath(root);
      expandPath(rootPath);
      redraw();
    }
  }

  /**
   * Determines whether or not lines are shown from parents to children
   * 
   * @return returns the value of linesVisible.
   */
  public boolean getLinesVisible() {
    return linesVisible;
  }

  /**
   * Sets whether lines are shown from parents to children.
   * @param aLinesVisible The value to assign linesVisible.
   */
  public void setLinesVisible(boolean aLinesVisible) {
    linesVisible = aLinesVisible;
    redraw();
  }

  /**
   * Returns the indent between nodes
   * 
   * @return returns the indent between nodes
   */
  public int getNodeIndentation() {
    return nodeIndentation;
  }

  /**
   * Sets the indent between nodes
   * 
   * @param aNodeIndentation new value for the indentation between nodes
   */
  public void setNodeIndentation(int aNodeIndentation) {
    // Sizes are invalidated because every indent changes, and then the whole tree is laid out
    // again.
    nodeIndentation = aNodeIndentation;
    layoutCache.invalidateSizes();
    updateSize();
  }

  /**
   * Request the number of rows in the layout.
   * 
   * @return number of rows in this tree
   */
  public int getRowCount() {
    return layoutCache.getRowCount();
  }

  /**
   * Gets the row which screen coordinate point at
   * 
   * @param aX x coord
   * @param aY y coord (MUST BE Virtual Y COORDINATE)
   * @return the row of point
   */
  public int getRowForLocation(int aX, int aY) {
    return getRowForPath(getPathForLocation(aX, aY));
  }

  /**
   * Find the row index of a TreePath
   * 
   * @param aPath TreePath to start from
   * @return the row index of this treepath
   */
  public int getRowForPath(TreePath aPath) {
    return layoutCache.getRowForPath(aPath);
  }

  /**
   * Get the closest TreePath to a given position
   * 
   * @param aX x coord
   * @param aY y coord
   * @return the closest TreePath to a given position
   */
  public TreePath getClosestPathForLocation(int aX, int aY) {
    return layoutCache.getPathClosestTo(aX, aY);
  }

  /**
   * Gets the TreePath from a y position
   * 
   * @param aY y coord
   * @return the TreePath from a y position
   */
  public TreePath getPathForY(int aY) {
    TreePath path = getClosestPathForLocation(0, aY);
    if(path == null) {
      return null;
    }
    Rectangle rect = getPathBounds(path);
    if(rect == null) {
      return null;
    }
    // Unlike getPathForLocation, x is ignored and the bottom edge counts as inside. So a click
    // anywhere across the row's height, including the indentation, hits the row.
    if(aY >= rect.y && aY <= rect.y + rect.height) {
      return path;
    }
    return null;
  }

  /**
   * Gets the row which is closest to the laid point
   * 
   * @param aX x coord
   * @param aY y coord (MUST BE Virtual Y COORDINATE)
   * @return the row closest to the given point
   */
  public int getClosestRowForLocation(int aX, int aY) {
    return getRowForPath(getClosestPathForLocation(aX, aY));
  }

  /**
   * @param aPath TreePath identifying node
   *   @return Bounds of the path
   */
  public Rectangle getPathBounds(TreePath aPath) {
    Rectangle rect = new Rectangle();
    return layoutCache.getBounds(aPath, rect);
  }

  /**
   *  Returns the TreePaths of the rows between the two indices, inclusive.
   */
  protected TreePath[] getPathBetweenRows(int aIndex0, int aIndex1) {
    int newMinIndex = Math.min(aIndex0, aIndex1);
    int newMaxIndex = Math.max(aIndex0, aIndex1);
    if(layoutCache != null) {
      // The range is inclusive in either order. For example, rows 5 and 2 give 4 paths for rows 2
      // through 5.
      TreePath[] selection = new TreePath[newMaxIndex - newMinIndex + 1];
      for(int counter = newMinIndex; counter <= newMaxIndex; counter++) {
        selection[counter - newMinIndex] = layoutCache
            .getPathForRow(counter);
      }
      return selection;
    }
    return null;
  }

  /**
   * Gets the TreePath at a coordinate
   * 
   * @param aX x coord
   * @param aY y coord (MUST BE Virtual Y COORDINATE)
   * @return the TreePath at a coordinate
   */
  public TreePath getPathForLocation(int aX, int aY) {
    TreePath closestPath = getClosestPathForLocation(aX, aY);
    if(closestPath != null) {
      Rectangle pathBounds = getPathBounds(closestPath);
      // Right and bottom edges are exclusive here.
      if(aX >= pathBounds.x && aX < (pathBounds.x + pathBounds.width)
          && aY >= pathBounds.y && aY < (pathBounds.y + pathBounds.height)) {
        return closestPath;
      }
    }
    return null;
  }

  /**
   * Get the path for a specified row
   * 
   * @param aRow zero-indexed row number
   * @return the path for a specified row
   */
  public TreePath getPathForRow(int aRow) {
    return layoutCache.getPathForRow(aRow);
  }

  /**
   * get the bounds of a specified row
   * 
   * @param aRow zero-indexed row number
   * @return the bounds of a specified row
   */
  public Rectangle getRowBounds(int aRow) {
    TreePath unused = getPathForRow(aRow);
    return getPathBounds(getPathForRow(aRow));
  }

  /**
   * Set the AbstractLayoutCache strategy to be used. The strategy decides the actual
   * sizing of the tree display.<p>
   * 
   * If you override the strategy to be used, you must take care to call set various properties
   * on the tree such as NodeDimension handlers, selection, tree model, rowHeight etc etc etc.
   * There are <i>get</i> methods on the tree for all of these values. The best bet is to apply
   * these on the tree and grab them out of the strategy when you are done. Then if you alter
   * them in the tree and remember to set them on the layout strategy.
   */
  public void setLayoutCache(AbstractLayoutCache aLayoutCache) {
    layoutCache = aLayoutCache;
  }

  /**
   * Sets certain setup properties
   */
  public void setupLayoutCache() {
    // This applies the tree's model, node sizing, root visibility, row height and selection model
    // to the cache; it is needed after a custom cache is set.
    CacheModelSynchronizer.setCacheModel(layoutCache, model);
    layoutCache.setNodeDimensions(new TreeNodeDimensions());
    layoutCache.setRootVisible(rootVisible);
    layoutCache.setRowHeight(layout.getRowHeight());
    layoutCache.setSelectionModel(selectionModel);
  }

  public AbstractLayoutCache getLayoutCache() {
    return layoutCache;
  }

  boolean isVisible(TreePath aPath) {
    int row = layoutCache.getRowForPath(aPath);
    if(row != -1) {
      return true;
    }
    return false;
  }

  protected void processMouseEvent(MouseEvent aEvent, int aType) {
    if(aType == SWT.MouseDown) {
      processMouseDown(aEvent);
    } else if(aType == SWT.MouseMove) {
      processMouseMove(aEvent);
    }
  }

  protected void processMouseDown(MouseEvent aEvent) {
    // Button 1 always selects; button 3 selects only when select-on-right-click is on.
    if(aEvent.button == 1 || (aEvent.button == 3 && isSelectOnRightClick())) {
      TreePath selectedPath = getPathForY(aEvent.y);
      // A right click on an already selected path keeps the current (possibly multiple) selection,
      // so a context menu can act on all of it.
      if(aEvent.button == 3 && isPathSelected(selectedPath)) {
        return;
      }
      // Any edit in progress is committed first. Editing starts on a single click only when
      // editClickCount is 1, and then the click does not change the selection.
      if(startEditingPath(1, selectedPath)) {
        return;
      }
      boolean shiftDown = (aEvent.stateMask & SWT.SHIFT) != 0;
      boolean ctrlDown = (aEvent.stateMask & SWT.CTRL) != 0;
      // In single selection mode the modifier keys are ignored and every click restarts the
      // selection at the clicked path.
      if(selectionModel.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION
          || (!shiftDown && !ctrlDown)) {
        setSelectionStartPath(selectedPath);
      } else if(ctrlDown) {
        // Ctrl toggles one path. Only an added path becomes the lead; the anchor is kept for a
        // later shift-click.
        if(selectionModel.isPathSelected(selectedPath)) {
          selectionModel.removeSelectionPath(selectedPath);
        } else {
          selectionModel.addSelectionPath(selectedPath);
          setLeadSelectionPath(selectedPath);
        }
      } else if(shiftDown) {
        extendSelectionToPath(selectedPath);
      }
    }
  }

  protected void processMouseMove(MouseEvent aEvent) {
    // In single selection mode, dragging moves the one selected row, like repeated clicks.
    if(selectionModel.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION) {
      processMouseDown(aEvent);
      return;
    }
    // Dragging in a multi-selection mode extends the range from the anchor. Rows off the end (null
    // path) are ignored. The y is virtual already, as for processMouseDown.
    TreePath selectedPath = getPathForY(aEvent.y);
    if(selectedPath == null) {
      return;
    }
    extendSelectionToPath(selectedPath);
  }

  /**
   * Redraw the cell occupied by a path
   * 
   * @param aPath TreePath to redraw
   */
  public void redrawPathCell(TreePath aPath) {
    Control control = layout.getControlForPath(aPath);
    if(control != null) {
      control.redraw();
    }
  }

  /**
   * Sets the height of each row, in pixels.
   * 
   * @param aRowHeight   new row height, in pixels
   */
  public void setRowHeight(int aRowHeight) {
    layoutCache.setRowHeight(aRowHeight);
    layout.setRowHeight(aRowHeight);
    updateSize();
  }

  public void addMouseListener(MouseListener aListener) {
    mouseListeners.add(aListener);
    super.addMouseListener(aListener);
  }

  public void removeMouseListener(MouseListener aListener) {
    mouseListeners.remove(aListener);
    super.removeMouseListener(aListener);
  }

  /**
   * Mouse listeners added to the tree are also kept here, so events from child node controls can
   * be forwarded to them as if they came from the tree.
   */
  private void fireNodeMouseEvent(MouseEvent aNodeEvent, int aNotification) {
    MouseEvent newEvent = cloneMouseEvent(aNodeEvent);
    Iterator it = mouseListeners.iterator();
    while(it.hasNext()) {
      MouseListener listener = (MouseListener)it.next();
      switch(aNotification) {
      case SWT.MouseDown:
        listener.mouseDown(newEvent);
        break;
      case SWT.MouseDoubleClick:
        listener.mouseDoubleClick(newEvent);
        break;
      case SWT.MouseUp:
        listener.mouseUp(newEvent);
        break;
      }
    }
  }

  /**
   * Events from node controls are turned into tree coordinates: node-relative to display, then
   * display to tree. The widget stays the node control that was clicked.
   */
  private MouseEvent cloneMouseEvent(MouseEvent aNodeEvent) {
    Point eventLoc = new Point(aNodeEvent.x,
        getVirtualY(aNodeEvent.y));
    Control node = (Control)aNodeEvent.widget;
    Point displayRelativeLoc = node.toDisplay(eventLoc);
    Point treeRelativeLoc = toControl(displayRelativeLoc);
    Event tmpEvent = new Event();
    tmpEvent.button = aNodeEvent.button;
    tmpEvent.stateMask = aNodeEvent.stateMask;
    tmpEvent.x = treeRelativeLoc.x;
    tmpEvent.y = treeRelativeLoc.y;
    tmpEvent.widget = aNodeEvent.widget;
    tmpEvent.data = aNodeEvent.data;
    tmpEvent.time = aNodeEvent.time;
    return new MouseEvent(tmpEvent);
  }

  public void addMouseMoveListener(MouseMoveListener aListener) {
    mouseMoveListeners.add(aListener);
    super.addMouseMoveListener(aListener);
  }

  public void removeMouseMoveListener(MouseMoveListener aListener) {
    mouseMoveListeners.remove(aListener);
    super.removeMouseMoveListener(aListener);
  }

  private void fireNodeMouseMoveEvent(MouseEvent aNodeEvent) {
    MouseEvent newEvent = cloneMouseEvent(aNodeEvent);
    Iterator it = mouseMoveListeners.iterator();
    while(it.hasNext()) {
      MouseMoveListener listener = (MouseMoveListener)it.next();
      listener.mouseMove(newEvent);
    }
  }

  public void addKeyListener(KeyListener aListener) {
    keyListeners.add(aListener);
    super.addKeyListener(aListener);
  }

  public void removeKeyListener(KeyListener aListener) {
    keyListeners.remove(aListener);
    super.removeKeyListener(aListener);
  }

  /**
   * Forwarded key events name the tree as their widget, so listeners cannot tell they came from a
   * node control.
   */
  private void fireNodeKeyEvent(KeyEvent aNodeEvent, int aNotification) {
    Event tmpEvent = new Event();
    tmpEvent.character = aNodeEvent.character;
    tmpEvent.stateMask = aNodeEvent.stateMask;
    tmpEvent.keyCode = aNodeEvent.keyCode;
    tmpEvent.data = aNodeEvent.data;
    tmpEvent.widget = this;
    tmpEvent.time = aNodeEvent.time;
    KeyEvent newEvent = new KeyEvent(tmpEvent);
    Iterator it = keyListeners.iterator();
    while(it.hasNext()) {
      KeyListener listener = (KeyListener)it.next();
      switch(aNotification) {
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
   * Set the cell renderer strategy for the tree to use. By default an instance
   * of DefaultTreeCellRenderer is used as the renderer.<p>
   * 
   * Setting a renderer clears the cached node controls.
   */
  public void setCellRenderer(TreeCellRenderer aRenderer) {
    cellRenderer = aRenderer;
    layout.clearControlCache();
  }

  /**
   * Get the registered cell renderer
   * 
   * @return the registered cell renderer
   */
  public TreeCellRenderer getCellRenderer() {
    return cellRenderer;
  }

  /**
   * Posts the tree for a height assessment and updates its size.
   */
  private void resetComponents() {
    LayoutHandler.postTreeForHeightAssessment(this);
    updateSize();
  }

  /**
   * Sets the tree's selection model. This must be non-null.
   * 
   * @param aSelectionModel  the TreeSelectionModel to use
   */
  public void setSelectionModel(TreeSelectionModel aSelectionModel) {
    // Every path whose selection changed is repainted. The secondary selection is rebuilt from the
    // new selection unless it is turned off.
    selectionModel = aSelectionModel;
    selectionModel.setRowMapper(layoutCache);
    selectionModel.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent aEvent) {
        TreePath[] paths = aEvent.getPaths();
        for(int nPath=0; nPath<paths.length; nPath++) {
          TreePath path = paths[nPath];
          int row = getRowForPath(path);
          refreshPath(path, 2);
        }
        if(getSecondarySelectionType() != DISPLAY_NONE) {
          setupSecondarySelection();
        }
      }
    });
  }

  /**
   * Returns the model for this tree's selections.
   * 
   * @return model for this tree's selection
   */
  public TreeSelectionModel getSelectionModel() {
    return selectionModel;
  }

  /**
   * Returns the current selection mode for the tree.
   * @see TreeSelectionModel#setSelectionMode
   * 
   * @return -1 if there is no selection model, otherwise one of the following
   *         constants defined in TreeSelectionModel:
   *         <ul>
   *         <li>SINGLE_TREE_SELECTION
   *         <li>CONTIGUOUS_TREE_SELECTION
   *         <li>DISCONTIGUOUS_TREE_SELECTION
   *         </ul>
   */
  public int getSelectionMode() {
    if(selectionModel == null) {
      return -1;
    }
    return selectionModel.getSelectionMode();
  }

  /**
   * Sets the selection mode, which must be one of the following
   * constants defined in <code>TreeSelectionModel</code>:
   * <ul>
   * <li>SINGLE_TREE_SELECTION
   * <li>CONTIGUOUS_TREE_SELECTION
   * <li>DISCONTIGUOUS_TREE_SELECTION
   * </ul>
   * 
   * @see TreeSelectionModel
   * @param aSelectionMode  the selection mode
   *   
   */
  public void setSelectionMode(int aSelectionMode) {
    if(selectionModel != null) {
      selectionModel.setSelectionMode(aSelectionMode);
    }
  }

  /**
   * Adds the paths between index0 and index1, including
   * index1, to the selection.
   */
  public void addSelectionInterval(int aIndex0, int aIndex1) {
    TreePath[] paths = getPathBetweenRows(aIndex0, aIndex1);
    selectionModel.addSelectionPaths(paths);
  }

  /**
   * Adds the path to the current selection. References
   * a visible node only.
   * 
   * @param aPath TreePath to select
   */
  public void addSelectionPath(TreePath aPath) {
    selectionModel.addSelectionPath(aPath);
  }

  /**
   * Adds the submitted paths to nodes to the selection
   * 
   * @param aPaths Set of TreePath to select
   */
  public void addSelectionPaths(TreePath[] aPaths) {
    selectionModel.addSelectionPaths(aPaths);
  }

  /**
   * Adds row to the selection
   * 
   * @param aRow row of node to add to selection
   */
  public void addSelectionRow(int aRow) {
    TreePath path = getPathForRow(aRow);
    if(path != null) {
      addSelectionPath(path);
    }
  }

  /**
   * Adds rows to the selection
   * 
   * @param aRows array of row values to add
   */
  public void addSelectionRows(int[] aRows) {
    for(int nRow=0; nRow<aRows.length; nRow++) {
      selectionModel.addSelectionPath(getPathForRow(aRows[nRow]));
    }
  }

  /**
   * Remove all selections from this tree.
   */
  public void clearSelection() {
    selectionModel.clearSelection();
  }

  /**
   * Returns the anchor selection path.
   */
  public TreePath getAnchorSelectionPath() {
    return anchorPath;
  }

  /**
   * Gets the last path component of the selected path.
   * 
   * @return the last path component of the selected path.
   */
  public Object getLastSelectedPathComponent() {
    TreePath path = getSelectionPath();
    if(path == null) {
      return null;
    }
    return path.getLastPathComponent();
  }

  /**
   * Determines the path component that is the lead selection and returns it
   */
  public TreePath getLeadSelectionPath() {
    return leadPath;
  }

  /**
   * Gets the row of the lead selection path
   * 
   * @return the row of the lead selection path
   */
  public int getLeadSelectionRow() {
    return getRowForPath(leadPath);
  }

  /**
   * Gets the max selection row
   * 
   * @return the max selection row
   */
  public int getMaxSelectionRow() {
    return selectionModel.getMaxSelectionRow();
  }

  /**
   * Gets the min selection row
   * 
   * @return the min selection row
   */
  public int getMinSelectionRow() {
    return selectionModel.getMinSelectionRow();
  }

  /**
   * Gets the selection count
   * 
   * @return the selection count
   */
  public int getSelectionCount() {
    return selectionModel.getSelectionCount();
  }

  /**
   * Gets the seleted path
   * 
   * @return the selected path
   */
  public TreePath getSelectionPath() {
    return selectionModel.getSelectionPath();
  }

  /**
   * Gets the selected paths
   * 
   * @return the selected paths
   */
  public TreePath[] getSelectionPaths() {
    return selectionModel.getSelectionPaths();
  }

  /**
   * Gets the selected path rows
   * 
   * @return the selected path rows
   */
  public int[] getSelectionRows() {
    return selectionModel.getSelectionRows();
  }

  /**
   * Gets the selection state for a path
   * 
   * @param aPath path of node
   * @return 1 if selected, 2 if secondarily selected, 0 otherwise
   */
  public int getSelectionState(TreePath aPath) {
    // 1 wins over 2: a node that is both selected and a descendant of a selection shows as
    // selected.
    if(isPathSelected(aPath)) {
      return 1;
    } else if(isSecondarilySelected(aPath)) {
      return 2;
    } else {
      return 0;
    }
  }


  /**
   * Returns whether or not the path is selected?
   * 
   * @return whether or not the path is selected?
   */
  public boolean isPathSelected(TreePath aPath) {
    return selectionModel.isPathSelected(aPath);
  }

  /**
   * Returns true if the item identified by the row is selected.
   */
  public boolean isRowSelected(int aRow) {
    return selectionModel.isRowSelected(aRow);
  }

  /**
   * Return true if the selection is currently empty
   * 
   * @return true if the selection is currently empty
   */
  public boolean isSelectionEmpty() {
    return selectionModel.isSelectionEmpty();
  }

  /**
   * Remove the paths from aIndex0 to aIndex1 (inclusive)
   * from the selection
   */
  public void removeSelectionInterval(int aIndex0, int aIndex1) {
    selectionModel.removeSelectionPaths(getPathBetweenRows(aIndex0, aIndex1));
  }

  /**
   * Remove the given path from the selection
   */
  public void removeSelectionPath(TreePath aPath) {
    selectionModel.removeSelectionPath(aPath);
  }

  /**
   * Remove the given paths from the selection
   */
  public void removeSelectionPaths(TreePath[] aPaths) {
    selectionModel.removeSelectionPaths(aPaths);
  }

  /**
   * Remove the row
   */
  public void removeSelectionRow(int aRow) {
    selectionModel.removeSelectionPath(getPathForRow(aRow));
  }

  /**
   * Remove the rows
   */
  public void removeSelectionRows(int[] aRows) {
    for(int nRow=0; nRow<aRows.length; nRow++) {
      selectionModel.removeSelectionPath(getPathForRow(aRows[nRow]));
    }
  }

  /**
   * Sets the path identifioed as the anchor
   */
  public void setAnchorSelectionPath(TreePath aNewPath) {
    TreePath oldAnchor = anchorPath;
    anchorPath = aNewPath;
    if(oldAnchor != null) {
      refreshPath(oldAnchor, 2);
    }
    if(aNewPath != null) {
      refreshPath(aNewPath, 2);
    }
  }

  /**
   * Sets the lead selection path
   */
  public void setLeadSelectionPath(TreePath aNewPath) {
    TreePath oldLead = leadPath;
    leadPath = aNewPath;
    if(oldLead != null) {
      refreshPath(oldLead, 2);
    }
    if(aNewPath != null) {
      refreshPath(aNewPath, 2);
    }
  }

  /**
   * Selects the path fro index0 to index1
   */
  public void setSelectionInterval(int aIndex0, int aIndex1) {
    selectionModel.setSelectionPaths(getPathBetweenRows(aIndex0,aIndex1));
  }

  /**
   * Set the selection start path
   */
  public void setSelectionStartPath(TreePath aPath) {
    // The lead is cleared before the selection is cleared, so the old lead row is repainted
    // without its lead mark. Then the anchor, lead and selection are all set to the same single
    // path.
    setLeadSelectionPath(null);
    selectionModel.clearSelection();
    setAnchorSelectionPath(aPath);
    setLeadSelectionPath(aPath);
    selectionModel.addSelectionPath(aPath);
  }

  /**
   * Extends the selection to the path
   * 
   * @param aPath path to extend selection to
   */
  public void extendSelectionToPath(TreePath aPath) {
    // The selection is rebuilt from scratch as the contiguous run of rows between the anchor and
    // aPath, inclusive in either order. With no anchor, aPath becomes the anchor and only its row
    // is selected.
    selectionModel.clearSelection();
    if(getAnchorSelectionPath() == null) {
      setAnchorSelectionPath(aPath);
    }
    int anchorRow = getRowForPath(getAnchorSelectionPath());
    int selectedRow = getRowForPath(aPath);
    // For example, anchor row 7 and target row 3 select rows 3 through 7.
    int startRow = (anchorRow < selectedRow) ? anchorRow : selectedRow;
    int endRow = (anchorRow < selectedRow) ? selectedRow : anchorRow;
    for(int row = startRow; row <= endRow; row++) {
      TreePath curPath = getPathForRow(row);
      selectionModel.addSelectionPath(curPath);
    }
    // The anchor is kept, so successive shift-clicks all pivot around the same row.
    setLeadSelectionPath(aPath);
  }

  /**
   * Sets the path as the currently selected path
   * 
   * @param aPath path to select
   */
  public void setSelectionPath(TreePath aPath) {
    selectionModel.setSelectionPath(aPath);
  }

  public void setSelectionPaths(TreePath[] aPaths) {
    selectionModel.setSelectionPaths(aPaths);
  }

  /**
   * Sets the selected row
   */
  public void setSelectionRow(int aRow) {
    selectionModel.setSelectionPath(getPathForRow(aRow));
  }

  public void setSelectionRows(int[] aRows) {
    TreePath[] paths = new TreePath[aRows.length];
    for(int nRow=0; nRow<aRows.length; nRow++) {
      paths[nRow] = getPathForRow(aRows[nRow]);
    }
    selectionModel.setSelectionPaths(paths);
  }

  public void addTreeExpansionListener(TreeExpansionListener aTel) {
    expandListeners.add(aTel);
  }

  public void addTreeSelectionListener(TreeSelectionListener aTsl) {
    selectionModel.addTreeSelectionListener(aTsl);
  }

  public void addTreeWillExpandListener(TreeWillExpandListener aTel) {
    willExpandListeners.add(aTel);
  }

  public void fireTreeCollapsed(TreePath aPath) {
    TreeExpansionEvent event = new TreeExpansionEvent(this, aPath);
    Iterator it = expandListeners.iterator();
    while(it.hasNext()) {
      ((TreeExpansionListener)it.next()).treeCollapsed(event);
    }
  }

  public void fireTreeExpanded(TreePath aPath) {
    TreeExpansionEvent event = new TreeExpansionEvent(this, aPath);
    Iterator it = expandListeners.iterator();
    while(it.hasNext()) {
      ((TreeExpansionListener)it.next()).treeExpanded(event);
    }
  }

  public void fireTreeWillCollapse(TreePath aPath) throws ExpandVetoException{
    TreeExpansionEvent event = new TreeExpansionEvent(this, aPath);
    Iterator it = willExpandListeners.iterator();
    while(it.hasNext()) {
      ((TreeWillExpandListener)it.next()).treeWillCollapse(event);
    }
  }

  public void fireTreeWillExpand(TreePath aPath) throws ExpandVetoException{
    TreeExpansionEvent event = new TreeExpansionEvent(this, aPath);
    Iterator it = willExpandListeners.iterator();
    while(it.hasNext()) {
      ((TreeWillExpandListener)it.next()).treeWillExpand(event);
    }
  }

  public void removeTreeExpansionListener(TreeExpansionListener aTel) {
    expandListeners.remove(aTel);
  }

  public void removeTreeSelectionListener(TreeSelectionListener aTsl) {
    selectionModel.removeTreeSelectionListener(aTsl);
  }

  public void removeTreeWillExpandListener(TreeWillExpandListener aTel) {
    willExpandListeners.remove(aTel);
  }

  /**
   * Begin editing the node at the specified path.
   */
  public void editPath(TreePath aPath) {
    if(! editable) {
      return;
    }
    if(cellEditor == null) {
      return;
    }
    int row = getRowForPath(aPath);
    if(row == -1) {
      return;
    }
    Control nodeControl = layout.getControlForPath(aPath);
    if(nodeControl == null) {
      return;
    }
    Control editControl = cellEditor.getCellEditorControl(this, this, aPath.getLastPathComponent(),
        selectionModel.isPathSelected(aPath), layoutCache.getExpandedState(aPath), model.isLeaf(aPath.getLastPathComponent()));
    if(editControl == null) {
      return;
    }
    // The editor control is placed over the node control with the same bounds and raised above it,
    // so it covers the cell while editing.
    org.eclipse.swt.graphics.Rectangle bounds = nodeControl.getBounds();
    editControl.setBounds(bounds);
    editControl.setVisible(true);
    editControl.moveAbove(nodeControl);
    curEditPath = aPath;
    curEditControl = editControl;
  }

  /**
   * Stop the editing operation AND push the changes back to the model
   * (if possible)
   */
  public void stopEditing() {
    if(cellEditor == null) {
      return;
    }
    if(curEditPath != null) {
      Object newValue = cellEditor.getCellEditorValue();
      // The model is updated only when the editor value differs from the node; a null editor value
      // is not handled.
      if(! newValue.equals(curEditPath.getLastPathComponent())) {
        model.valueForPathChanged(curEditPath, newValue);
      }
    }
    cancelEditing();
  }

  /**
   * Stop the editing operation and discard the changes
   */
  public void cancelEditing() {
    if(cellEditor == null) {
      return;
    }
    // Cancel only hides the editor control; the model is left unchanged.
    curEditPath = null;
    if(curEditControl != null) {
      curEditControl.setVisible(false);
    }
    curEditControl = null;
  }

  /**
   *   Set the TreeCellEditor to edit with.<br>
   * This is used for ALL cells in the tree.
   */
  public void setCellEditor(TreeCellEditor aCellEditor) {
    this.cellEditor = aCellEditor;
  }

  /**
   *   Return the currently used editor, if any
   */
  public TreeCellEditor getCellEditor() {
    return cellEditor;
  }

  /**
   * Begin editing a path if enough mouse clicks have occurred
   *  
   */
  private boolean startEditingPath(int aClicks, TreePath aPath) {
    // Every click attempt commits the current edit first, even when no new edit starts.
    stopEditing();
    // min number of clicks to begin edit
    if(aClicks != editClickCount) {
      return false;
    }
    if(cellEditor == null) {
      return false;
    }
    if(! editable) {
      return false;
    }
    editPath(aPath);
    return true;
  }

  /**
   * Return the cell being edited
   */
  public TreePath getEditingPath() {
    return curEditPath;
  }

  /**
   * Return editability of all cells
   */
  public boolean isEditable() {
    return editable;
  }

  /**
   * Return whether or not a cell is being edited
   *   
   */
  public boolean isEditing() {
    if(curEditPath != null) {
      return true;
    }
    return false;
  }

  /**
   * Return  editability of a certain path 
   */
  public boolean isPathEditable(TreePath aPath) {
    return editable;
  }

  /**
   * Set editability on all cells<br>
   * Regardless the cell editor used will be the one set for this tree
   */
  public void setEditable(boolean aFlag) {
    //Commit any edit in progress
    stopEditing();

    editable = aFlag;
  }

  /**
   * aDepth is the number of indent steps, not a pixel count.
   */
  int getIndentation(Object aNode, int aDepth) {
    // A StyledTreeModel can give a node a fixed indentation; -1 means it has none and the
    // depth-based value is used.
    if(model instanceof StyledTreeModel) {
      int indentation = ((StyledTreeModel)model).getIndentation(aNode);
      if(indentation != -1) {
        return indentation;
      }
    }
    // For example, depth 3 with the default nodeIndentation of 20 gives 60.
    return aDepth*nodeIndentation;
  }

  /**
   * The depth is the full path count, so a visible root at count 1 is indented by one step (20 by
   * default). With the root hidden its children get count 2 - 1 = 1, the same indent.
   */
  int getIndentation(TreePath aPath) {
    int indentLevel = aPath.getPathCount();
    if(!rootVisible) {
      indentLevel--;
    }
    return getIndentation(aPath.getLastPathComponent(), indentLevel);
  }

  private class NodeEventHandler
  implements MouseListener, MouseMoveListener, MouseTrackListener, KeyListener {

    /**
     * The double-clicked widget may be nested inside a node control, so parents are walked up
     * until one carries its TreePath as data.
     */
    public void mouseDoubleClick(MouseEvent aEvent) {
      Control control = (Control)aEvent.widget;
      while(control != null) {
        Object data = control.getData();
        if(data == null || !(data instanceof TreePath)) {
          control = control.getParent();
          continue;
        }
        // A double click starts editing when editClickCount is 2. Otherwise it may toggle
        // expansion. The event is passed on to tree listeners in both cases unless editing
        // started.
        if(startEditingPath(2, (TreePath)data)) {
          return;
        }
        if(toggleOnDoubleClick) {
          toggleExpandPath((TreePath)data);
        }
        break;
      }
      fireNodeMouseEvent(aEvent, SWT.MouseDoubleClick);
    }

    public void mouseDown(MouseEvent aEvent) {
      fireNodeMouseEvent(aEvent, SWT.MouseDown);
    }

    public void mouseUp(MouseEvent aEvent) {
      fireNodeMouseEvent(aEvent, SWT.MouseUp);
    }

    public void mouseMove(MouseEvent aEvent) {
      fireNodeMouseMoveEvent(aEvent);
    }

    public void mouseEnter(MouseEvent aEvent) {}
        public void mouseExit(MouseEvent aEvent) {}
            public void mouseHover(MouseEvent aEvent) {}
            public void keyPressed(KeyEvent aEvent) {
              fireNodeKeyEvent(aEvent, SWT.KeyDown);
            }

            public void keyReleased(KeyEvent aEvent) {
              fireNodeKeyEvent(aEvent, SWT.KeyUp);
            }
  }

  private class MouseHandler extends MouseAdapter {
    public void mouseDown(MouseEvent aEvent) {
      // The row is looked up by virtual y, but the indicator bounds are in actual coordinates, so
      // the unconverted y is used for the hit test.
      int row = getClosestRowForLocation(aEvent.x, getVirtualY(aEvent.y));
      if(row != -1) {
        // a click on the expansion indicator toggles the node
        Rectangle expRect = getExpansionIndicatorBounds(row);
        // A click on the expansion indicator only toggles; it does not change the selection.
        if(expRect.contains(aEvent.x, aEvent.y)) {
          toggleExpandPath(getPathForRow(row));
          return;
        }
      }
      // The y is converted only for events from the tree itself. processMouseDown expects virtual
      // y.
      if(aEvent.widget instanceof Tree) {
        aEvent.y = getVirtualY(aEvent.y);
      }
      processMouseEvent(aEvent, SWT.MouseDown);
    }
  }

  private class TreeNodeDimensions extends AbstractLayoutCache.NodeDimensions {
    /**
     * A null rectangle is replaced with a new one, so the result is never null.
     */
    public Rectangle getNodeDimensions(Object value, int row, int depth, boolean expanded, Rectangle aBounds) {
      if(aBounds == null) {
        aBounds = new Rectangle(0,0,0,0);
      }
      // Node sizes are measured against the current client width, so a resize can change row
      // heights.
      layout.getNodeDimensions(Tree.this, value, row, depth, getClientArea().width, aBounds);
      return aBounds;
    }
  }

  private class KeyHandler implements KeyListener {
    private int convertKeyCode(int aKeyCode) {
      int xlatKeyCode = 0;
      switch(aKeyCode) {
      case SWT.ARROW_UP:
        xlatKeyCode = java.awt.event.KeyEvent.VK_UP;
        break;
      case SWT.ARROW_DOWN:
        xlatKeyCode = java.awt.event.KeyEvent.VK_DOWN;
        break;
      case SWT.ARROW_LEFT:
        xlatKeyCode = java.awt.event.KeyEvent.VK_LEFT;
        break;
      case SWT.ARROW_RIGHT:
        xlatKeyCode = java.awt.event.KeyEvent.VK_RIGHT;
        break;
      case SWT.PAGE_DOWN:
        xlatKeyCode = java.awt.event.KeyEvent.VK_PAGE_DOWN;
        break;
      case SWT.PAGE_UP:
        xlatKeyCode = java.awt.event.KeyEvent.VK_PAGE_UP;
        break;
      case SWT.HOME:
        xlatKeyCode = java.awt.event.KeyEvent.VK_HOME;
        break;
      case SWT.END:
        xlatKeyCode = java.awt.event.KeyEvent.VK_END;
        break;
      case SWT.F1:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F1;
        break;
      case SWT.F2:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F2;
        break;
      case SWT.F3:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F3;
        break;
      case SWT.F4:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F4;
        break;
      case SWT.F5:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F5;
        break;
      case SWT.F6:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F6;
        break;
      case SWT.F7:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F7;
        break;
      case SWT.F8:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F8;
        break;
      case SWT.F9:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F9;
        break;
      case SWT.F10:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F10;
        break;
      case SWT.F11:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F11;
        break;
      case SWT.F12:
        xlatKeyCode = java.awt.event.KeyEvent.VK_F12;
        break;
      case SWT.INSERT:
        xlatKeyCode = java.awt.event.KeyEvent.VK_INSERT;
        break;
      }
      return xlatKeyCode;
    }

    public void keyPressed(KeyEvent aEvent) {
      int modifiers = 0;
      if((aEvent.stateMask & SWT.CTRL) != 0) {
        modifiers |= java.awt.event.KeyEvent.CTRL_MASK;
      }
      if((aEvent.stateMask & SWT.SHIFT) != 0) {
        modifiers |= java.awt.event.KeyEvent.SHIFT_MASK;
      }
      if((aEvent.stateMask & SWT.ALT) != 0) {
        modifiers |= java.awt.event.KeyEvent.ALT_MASK;
      }
      KeyStroke keyStroke;
      // Keys with a key code are mapped to their AWT counterparts so the Swing InputMap can be
      // used. Keys with no mapping are dropped.
      if(aEvent.keyCode != 0) {
        int newKeyCode = convertKeyCode(aEvent.keyCode);
        if(newKeyCode == 0) {
          return;
        }
        keyStroke = KeyStroke.getKeyStroke(newKeyCode,
            modifiers);
      } else {
        // SWT reports Enter as the character '\r' with no key code, so it is turned into VK_ENTER.
        if(aEvent.character == '\r') {
          keyStroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER,
              modifiers);
        } else {
          keyStroke = KeyStroke.getKeyStroke(new Character(
              aEvent.character), modifiers);
        }
      }
      InputMap tmpInputMap = inputMap;
      // Keys do nothing until an input map is installed, either by useDefaultInputMap or
      // setInputMap; the constructor sets up only the action map.
      if(inputMap == null || actionMap == null) {
        return;
      }
      Object actionKey = inputMap.get(keyStroke);
      if(actionKey == null) {
        return;
      }
      Action action = actionMap.get(actionKey);
      if(action == null) {
        return;
      }
      // Actions are run with a null event, so any action placed in the map must not rely on its
      // event.
      action.actionPerformed(null);
    }
    public void keyReleased(KeyEvent aEvent) {}
  }

  private class SelectAdjacentAction extends AbstractAction {
    private int offset;
    public SelectAdjacentAction(int aOffset) {
      offset = aOffset;
    }

    public void actionPerformed(ActionEvent aEvent) {
      if(leadPath == null) {
        return;
      }
      int leadRow = getRowForPath(leadPath);
      int nextRow = leadRow+offset;
      TreePath newSelectionPath = getPathForRow(nextRow);
      if(newSelectionPath == null) {
        return;
      }
      TreePath oldLead = leadPath;
      // Lead and anchor are moved directly instead of through the setters, so only the two
      // affected cells are redrawn. Moving off either end (null path) does nothing.
      leadPath = newSelectionPath;
      anchorPath = newSelectionPath;
      selectionModel.clearSelection();
      selectionModel.setSelectionPath(newSelectionPath);
      redrawPathCell(oldLead);
      redrawPathCell(newSelectionPath);
    }
  }

  private class SelectNextExtendedAction extends AbstractAction {
    private int offset;
    public SelectNextExtendedAction(int aOffset) {
      offset = aOffset;
    }

    public void actionPerformed(ActionEvent aEvent) {
      if(leadPath == null || anchorPath == null) {
        return;
      }
      // The anchor stays fixed and the range anchor..new lead is reselected. For example, anchor 4
      // and lead 6 with offset 1 select rows 4 through 7.
      int anchorRow = getRowForPath(anchorPath);
      int leadRow = getRowForPath(leadPath);
      int nextRow = leadRow+offset;
      TreePath newSelectionPath = getPathForRow(nextRow);
      if(newSelectionPath == null) {
        return;
      }
      TreePath oldLead = leadPath;
      leadPath = newSelectionPath;
      selectionModel.clearSelection();
      int lowRow = Math.min(anchorRow, nextRow);
      int highRow = Math.max(anchorRow, nextRow);
      for(int row = lowRow; row <= highRow; row++) {
        selectionModel.addSelectionPath(getPathForRow(row));
      }
      redrawPathCell(oldLead);
      redrawPathCell(newSelectionPath);
    }
  }

  private class TreePainter implements PaintListener {
    private void paintRow(int aRow, PaintEvent aEvent) {
      Trace.println("TreePainter", "Painting row " + aRow);
      GC gc = aEvent.gc;
      int paintX = aEvent.x;
      int paintY = aEvent.y;
      int clipWidth = aEvent.width;
      int clipHeight = aEvent.height;
      TreePath path = getPathForRow(aRow);
      Rectangle rect = getPathBounds(path);
      int realY = getActualY(rect.y);
      Object node = path.getLastPathComponent();
      Trace.println("TreePainter", "  path bounds: " + rect);
      boolean isLeaf = model.isLeaf(node);
      boolean expanded = layoutCache.getExpandedState(path);
      Point loc = new Point(rect.x, getActualY(rect.y));
      Color bg = getBackground();
      Display display = getDisplay();
      Color lineColor = display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
      boolean drawSelectionBg = false;
      if(isColorWhiteSpaceOnSelect()) {
        if(isPathSelected(path)) {
          bg = getSelectionBackground();
          lineColor = getSelectionForeground();
          drawSelectionBg = true;
        } else if(isSecondarilySelected(path)) {
          bg = getSecondarySelectionBackground();
          lineColor = getSecondarySelectionForeground();
          drawSelectionBg = true;
        }
      }
      // With colorWhiteSpaceOnSelect, the indentation area left of the cell is filled with the
      // selection (or secondary selection) background too.
      if(drawSelectionBg) {
        gc.setBackground(bg);
        gc.fillRectangle(0, loc.y, rect.x, rect.height);
      }

      Trace.println("TreePainter", "  Setting line color to " + lineColor.getRGB());
      gc.setForeground(lineColor);
      int controlHeight = rect.height;
      int cellLeft = getIndentation(path);
      // paint in the vertical lines off to the left
      Rectangle imageRect = getExpansionIndicatorBounds(aRow);
      int imageX = imageRect.x;
      int imageY = imageRect.y;
      if(linesVisible) {
        int lineX = imageX + imageHeight/2;
        // draw the horizontal line from the image to the child
        drawHorizontalDashedLine(gc, lineX, lineX+rightIndent, imageY+imageHeight/2);
        // draw the vertical indent line
        lineX += nodeIndentation;
        // An expanded node gets a line starting under its own row, toward its first child; it is
        // clipped to the paint area.
        if(!isLeaf && expanded) {
          int nChildren = model.getChildCount(node);
          int lineBottom = Math.min(paintY + clipHeight,
              loc.y+rect.height);
          int lineTop = loc.y+controlHeight;
          drawVerticalDashedLine(gc, lineX, lineTop, lineBottom);
        }
        int nVerticalLines = path.getPathCount();
        if(!rootVisible) {
          nVerticalLines--;
        }
        TreePath curPath = path;
        int rectBottom = loc.y+rect.height;
        boolean bDrawDashedLine = true;
        // Now paint our indication lines, except for the top level
        for(int nVertLine=nVerticalLines; nVertLine>1; nVertLine--) {
          int curRow = getRowForPath(curPath);
          bDrawDashedLine = true;
          // An ancestor with no row (the hidden root) gets no line; the walk moves on to its
          // parent.
          if(curRow == -1) {
            curPath = curPath.getParentPath();
            continue;
          }
          Object parentNode = curPath.getParentPath().getLastPathComponent();
          int nChildren = getModel().getChildCount(parentNode);
          Object lastChild = getModel().getChild(parentNode, nChildren-1);
          int lineBottom = loc.y+rect.height;
          // For the row itself, being the last child means the connector ends at the middle of the
          // indicator, making an L shape instead of running on through the row.
          if(lastChild.equals(curPath.getLastPathComponent())) {
            if(! curPath.equals(path)) {
              bDrawDashedLine = false;
            } else {
              lineBottom = imageY+imageHeight/2;
            }
          }
          Rectangle curImageRect = getExpansionIndicatorBounds(curRow);
          Rectangle curCellRect = getPathBounds(curPath);
          int curLineX = curImageRect.x + imageHeight/2;
          if(bDrawDashedLine) {
            drawVerticalDashedLine(gc, curLineX, loc.y, lineBottom);
          }
          curPath = curPath.getParentPath();
        }
      }
      if(!isLeaf) {
        gc.setBackground(bg);
        gc.fillRectangle(imageRect.x, imageRect.y, imageRect.width, imageRect.height);
        gc.setForeground(lineColor);
        gc.drawRectangle(imageRect.x, imageRect.y, imageRect.width, imageRect.height);
        // On a coloured selection background the indicator keeps the selection foreground;
        // otherwise its sign uses the normal list foreground.
        if(!drawSelectionBg) {
          gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        }
        // The horizontal bar of the indicator is always drawn. The vertical bar is added only when
        // collapsed, turning the minus into a plus.
        gc.drawLine(imageRect.x + 2, imageRect.y+4, imageRect.x+imageRect.width-2, imageRect.y+4);
        if(!expanded) {
          gc.drawLine(imageRect.x + 4, imageRect.y+2, imageRect.x+4, imageRect.y+imageRect.height-2);
        }
      }
      TreeCellRenderer renderer = getCellRenderer();
      // A painting renderer has no child controls, so the cell is filled and the renderer is
      // updated and asked to paint here, at the actual (scrolled) y.
      if(renderer instanceof PaintingTreeCellRenderer) {
        PaintingTreeCellRenderer paintRenderer = (PaintingTreeCellRenderer)renderer;
        gc.setBackground(bg);
        rect.y = getActualY(rect.y);
        gc.fillRectangle(rect.x, rect.y, rect.width, rect.height);
        paintRenderer.refreshControlState(Tree.this, null,
            getSelectionState(path), layoutCache.getExpandedState(path),
            model.isLeaf(path.getLastPathComponent()), path.equals(leadPath));
        paintRenderer.refreshControlValue(Tree.this, null, node);
        paintRenderer.paintRow(Tree.this, node, gc, rect);
      }
    }

    private void drawHorizontalDashedLine(GC gc, int aX1, int aX2, int aY) {
      Trace.println("TreePainter", "  Painting horizontal line from "
          + aX1 + "," + aY + " to " + aX2 + "," + aY);
      // The start is moved to an even coordinate and dots are drawn every 2 pixels, so dashes from
      // different rows fall on the same pixels and the line looks continuous.
      if(aY%2 != 0) {
        ++aY;
      }
      for(int x = aX1; x <= aX2; x+=2) {
        gc.drawLine(x, aY, x, aY);
      }
    }

    private void drawVerticalDashedLine(GC gc, int aX, int aY1, int aY2) {
      Trace.println("TreePainter", "  Painting vertical line from "
          + aX + "," + aY1 + " to " + aX + "," + aY2);
      // Same even alignment as the horizontal line, so vertical segments from adjacent rows line
      // up dot for dot.
      if(aY1%2 != 0) {
        ++aY1;
      }
      for(int y = aY1; y <= aY2; y+=2) {
        gc.drawLine(aX, y, aX, y);
      }
    }

    public void paintControl(PaintEvent aEvent) {
      Trace.println("TreePainter1","Paint control called");
      GC gc = aEvent.gc;
      int paintX = aEvent.x;
      // The paint rectangle is in actual coordinates; rows are looked up by virtual y so that the
      // rows painted are the ones scrolled into view.
      int paintY = getVirtualY(aEvent.y);
      int clipWidth = aEvent.width;
      int clipHeight = aEvent.height;
      // Every row from the one nearest the top of the clip to the one nearest its bottom is
      // painted, so partly covered rows at both edges are included.
      int topRow = getClosestRowForLocation(paintX, paintY);
      if(topRow == -1) {
        return;
      }
      int bottomRow = getClosestRowForLocation(paintX, paintY + clipHeight);
      for(int nRow=topRow; nRow<=bottomRow; nRow++) {
        paintRow(nRow, aEvent);
      }
    }
  }

  public void rendererGotFocus() {
    redrawSelection();
  }

  void redrawSelection() {
    TreePath[] selection = selectionModel.getSelectionPaths();
    if(selection == null) {
      return;
    }
    for(int nPath=0; nPath<selection.length; nPath++) {
      refreshPath(selection[nPath], 2);
    }
    Iterator ss = secondarySelection.iterator();
    while(ss.hasNext()) {
      refreshPath((TreePath)ss.next(), 2);
    }
  }

  void setSelectionBar(TreeSelectionBar aBar) {
    selectionBar = aBar;
  }

  private class FocusHandler implements FocusListener {
    public void focusGained(FocusEvent aEvent) {
      redrawSelection();
      fireFocusEvent(true);
    }

    public void focusLost(FocusEvent aEvent) {
      redrawSelection();
      fireFocusEvent(false);
    }
  }

  private class ModelChangeHandler implements TreeModelListener {

    /**
     * Changed nodes are refreshed with mask 3, value and state.
     */
    public void treeNodesChanged(TreeModelEvent aEvent) {
      TreePath parentPath = aEvent.getTreePath();
      Object[] childNodes = aEvent.getChildren();
      // No children in the event means the root itself changed, so the parent path is refreshed
      // instead. Each changed node gets its value and state refreshed, its layout marked dirty,
      // and rows from it down relaid.
      if(childNodes != null) {
        for(int nChild=0; nChild<childNodes.length; nChild++) {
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

    public void treeNodesInserted(TreeModelEvent aEvent) {
      TreePath parentPath = aEvent.getTreePath();
      Object[] childNodes = aEvent.getChildren();
      int[] indices = aEvent.getChildIndices();
      int lowIndex = Integer.MAX_VALUE;
      // The lowest inserted index is tracked so that only siblings at or after the insertion point
      // are refreshed.
      for(int nChild=0; nChild<childNodes.length; nChild++) {
        TreePath childPath = parentPath.pathByAddingChild(childNodes[nChild]);
        if(indices[nChild] < lowIndex) {
          lowIndex = indices[nChild];
        }
        postRelayout(indices[nChild], true);
      }
      refreshPath(parentPath, 2);
      Object parentNode = parentPath.getLastPathComponent();
      int childCount = model.getChildCount(parentNode);
      // Every sibling after the lowest inserted index, and all of its descendants, gets value and
      // state refreshed, since their rows shifted.
      for(int nChild=lowIndex+1; nChild<childCount; nChild++) {
        TreePath childPath = parentPath.pathByAddingChild(model.getChild(parentNode, nChild));
        recursiveRefreshPath(childPath);
      }
      setPreferredSizeProbablyChanged();
    }

    private void recursiveRefreshPath(TreePath aPath) {
      refreshPath(aPath, 3);
      Object node = aPath.getLastPathComponent();
      for(int nChild=0; nChild<model.getChildCount(node); nChild++) {
        recursiveRefreshPath(aPath.pathByAddingChild(model.getChild(node, nChild)));
      }
    }

    public void treeNodesRemoved(TreeModelEvent aEvent) {
      TreePath parentPath = aEvent.getTreePath();
      Object[] childNodes = aEvent.getChildren();
      int lowIndex = Integer.MAX_VALUE;
      Object parentNode = parentPath.getLastPathComponent();
      for(int nChild=0; nChild<childNodes.length; nChild++) {
        // Each removed subtree drops its lead, anchor, selection and pending layout entries before
        // its control is hidden.
        Object childNode = childNodes[nChild];
        TreePath childPath = parentPath.pathByAddingChild(childNode);
        removeNode(parentPath, childNode);
        layout.hidePath(childPath, true);
        postRelayout(childPath, true);
      }
      int childCount = model.getChildCount(parentNode);
      // All remaining children of the parent are refreshed, since rows after the removal shifted
      // up.
      for(int nChild=0; nChild<childCount; nChild++) {
        TreePath childPath = parentPath.pathByAddingChild(model.getChild(parentNode, nChild));
        recursiveRefreshPath(childPath);
      }
      setPreferredSizeProbablyChanged();

      // Repaint the whole tree once the removal has been processed.
      getDisplay().asyncExec(new Runnable() {
        public void run() {
          redraw();
        }
      });
    }
    
    private void removeNode(TreePath parentPath, Object node) {
      TreePath childPath = parentPath.pathByAddingChild(node);
      // The lead and anchor are cleared directly, without repaint, because the row is being
      // removed anyway.
      if(childPath.equals(leadPath)) {
        leadPath = null;
      }
      if(childPath.equals(anchorPath)) {
        anchorPath = null;
      }
      redrawPathSpace(childPath);
      if(isPathSelected(childPath)) {
        removeSelectionPath(childPath);
      }     
      layoutHandler.pathRemoved(childPath);
      int nChildren = model.getChildCount(node);
      // The removed node's children are read from the model, so this recurses through the whole
      // removed subtree.
      for(int nChild=0; nChild<nChildren; nChild++) {
        removeNode(childPath, model.getChild(node, nChild));
      }
    }

    public void treeStructureChanged(TreeModelEvent aEvent) {
      TreePath parentPath = aEvent.getTreePath();
      // Only rows below the parent are relaid; the parent's own row is kept.
      postRelayout(parentPath, false);
      setPreferredSizeProbablyChanged();
    }
  }

  /**
   * Returns whether items should be selected on right-click
   * 
   * @return whether items should be selected on right-click
   */
  public boolean isSelectOnRightClick() {
    return selectOnRightClick;
  }

  /**
   * Sets whether items should be selected on right click. 
   * The default is false.
   * 
   * @param aSelectOnRightClick
   */
  public void setSelectOnRightClick(boolean aSelectOnRightClick) {
    selectOnRightClick = aSelectOnRightClick;
  }

  /**
   * Returns whether a refresh is posted for the path.
   * 
   * @param aPath
   * @return whether this path is posted for refresh or not
   */
  public boolean isPathPostedForRefresh(TreePath aPath) {
    return layoutHandler.isPathPostedForRefresh(aPath);
  }

  /**
   * Returns whether whitespace is colored on select or not
   * 
   * @return whether whitespace is colored on select or not
   */
  public boolean isColorWhiteSpaceOnSelect() {
    return colorWhiteSpaceOnSelect;
  }

  /**
   * Set whether whitespace to the left of selected rows is colored
   * with the selection colors or not.
   * <p>
   * The default for this is false.
   * 
   * @param aColorWhiteSpaceOnSelect
   */
  public void setColorWhiteSpaceOnSelect(boolean aColorWhiteSpaceOnSelect) {
    colorWhiteSpaceOnSelect = aColorWhiteSpaceOnSelect;
  }

  /**
   * Fire a TreePreferredSizeChanged event
   */
  void fireSizeChangeEvent() {
    TreeSizeEvent event = new TreeSizeEvent(this);
    Iterator it = sizeListeners.iterator();
    while(it.hasNext()) {
      ((TreeSizeListener)it.next()).treePreferredSizeChanged(event);
    }
  }

  public void addFocusListener(FocusListener aListener) {
    focusListeners.add(aListener);
    super.addFocusListener(aListener);
  }

  public void removeFocusListener(FocusListener aListener) {
    focusListeners.remove(aListener);
    super.removeFocusListener(aListener);
  }

  /**
   * Focus changes on node controls are re-sent to tree focus listeners with the tree as the
   * widget.
   */
  private void fireFocusEvent(boolean aGained) {
    Event e = new Event();
    e.widget = this;
    FocusEvent event = new FocusEvent(e);
    Iterator fl = focusListeners.iterator();
    while(fl.hasNext()) {
      FocusListener listener = (FocusListener)fl.next();
      if(aGained) {
        listener.focusGained(event);
      } else {
        listener.focusLost(event);
      }
    }
  }

  /**
   * Get the type of secondary selection displayed
   * <p>
   * When a node is selected, all nodes below it can be
   * displayed as a secondary selection.
   * <p>
   * Must be one of DISPLAY_NONE, DISPLAY_AS_SECONDARY or DISPLAY_AS_PRIMARY.
   */
  public int getSecondarySelectionType() {
    return secondarySelectionType;
  }

  /**
   * Set the type of secondary selection displayed
   * <p>
   * When a node is selected, all nodes below it can be
   * displayed as a secondary selection. <br>
   * Must be one of DISPLAY_NONE, DISPLAY_AS_SECONDARY or DISPLAY_AS_PRIMARY.
   * The default is DISPLAY_NONE (meaning it is turned off).
   * 
   * @param aSecondarySelectionType The value to assign secondarySelectionType.
   */
  public void setSecondarySelectionType(int aSecondarySelectionType) {
    secondarySelectionType = aSecondarySelectionType;
  }

  /**
   * The secondary selection is recomputed from scratch: all descendants of every selected path,
   * whether or not they are expanded.
   */
  final void setupSecondarySelection() {
    clearSecondarySelection();
    TreePath[] selectedPaths = getSelectionPaths();
    if(selectedPaths == null) {
      return;
    }
    for(int nPath=0; nPath<selectedPaths.length; nPath++) {
      addChildrenToSecondarySelection(selectedPaths[nPath]);
    }
  }

  private void addChildrenToSecondarySelection(TreePath aPath) {
    TreeModel model = getModel();
    Object node = aPath.getLastPathComponent();
    int nChildren = model.getChildCount(node);
    for(int nChild=0; nChild<nChildren; nChild++) {
      Object child = model.getChild(node, nChild);
      TreePath childPath = aPath.pathByAddingChild(child);
      addToSecondarySelection(childPath);
    }
  }

  private void clearSecondarySelection() {
    // Each removed path is repainted so it loses its secondary colouring.
    while(! secondarySelection.isEmpty()) {
      TreePath path = (TreePath)secondarySelection.remove(0);
      refreshPath(path, 2);
    }
  }

  /**
   * Find out if a node is in the seconday selection or not
   * <p>
   * The secondary selection holds the nodes below the selected nodes.
   * It is always empty when the secondary selection type is DISPLAY_NONE.
   * 
   * @param aPath path to ask question about
   * @return if the node at the end of the path is marked as secondarily selected.
   */
  public boolean isSecondarilySelected(TreePath aPath) {
    if(secondarySelection == null) {
      return false;
    }
    if(getSecondarySelectionType() == Tree.DISPLAY_NONE) {
      return false;
    }
    return secondarySelection.contains(aPath);
  }

  private void addToSecondarySelection(TreePath aPath) {
    if(secondarySelection == null) {
      secondarySelection = new ArrayList();
    }
    // Duplicates are skipped, so overlapping selected subtrees add each descendant only once. The
    // check relies on the type not being DISPLAY_NONE, which is how setupSecondarySelection is
    // reached.
    if(isSecondarilySelected(aPath)) {
      return;
    }
    secondarySelection.add(aPath);
    refreshPath(aPath, 2);
    addChildrenToSecondarySelection(aPath);
  }

  /**
   * Get the correct secondary selection background color.
   * <p>
   * The returned color is determined by the current secondary
   * selection type. If DISPLAY_AS_PRIMARY is used we
   * return the selection bg color.
   * <p>
   * If no color is set we return the default background color.
   * 
   * @return the current secondary selection background color.
   */
  public Color getSecondarySelectionBackground() {
    // With DISPLAY_AS_PRIMARY, descendants look exactly like selected nodes. Unset secondary
    // colours fall back to the plain background or foreground.
    switch(secondarySelectionType) {
    case DISPLAY_NONE:
      return getBackground();
    case DISPLAY_AS_PRIMARY:
      return getSelectionBackground();
    case DISPLAY_AS_SECONDARY:
      return (secondarySelectionBackground != null?
          secondarySelectionBackground : getBackground());
    default:
      return getBackground();
    }
  }

  /**
   * Get the correct secondary selection forerground color.
   * <p>
   * The returned color is determined by the current secondary
   * selection type. If DISPLAY_AS_PRIMARY is used we
   * return the selection fg color.
   * <p>
   * If no color is set we return the default foreground color.
   * 
   * @return the current secondary selection foreground color.
   */
  public Color getSecondarySelectionForeground() {
    switch(secondarySelectionType) {
    case DISPLAY_NONE:
      return getForeground();
    case DISPLAY_AS_PRIMARY:
      return getSelectionForeground();
    case DISPLAY_AS_SECONDARY:
      return (secondarySelectionForeground != null?
          secondarySelectionForeground : getForeground());
    default:
      return getForeground();
    }
  }

  /**
   * Set the secondary selection background. This is relevant only if
   * the secondary selection is DISPLAY_AS_SECONDARY.
   * 
   * @param secondarySelectionBackground The value to assign secondarySelectionBackground.
   */
  public void setSecondarySelectionBackground(Color secondarySelectionBackground) {
    this.secondarySelectionBackground = secondarySelectionBackground;
  }

  /**
   * Set the secondary selection foreground. This is relevant only if
   * the secondary selection is DISPLAY_AS_SECONDARY.
   * 
   * @param secondarySelectionForeground The value to assign secondarySelectionForeground.
   */
  public void setSecondarySelectionForeground(Color secondarySelectionForeground) {
    this.secondarySelectionForeground = secondarySelectionForeground;
  }

  /**
   * Is localized sizing used?
   * 
   * @return true if using localized sizing, false otherwise.
   */
  public boolean isLocalizedSizing() {
    return localizedSizing;
  }

  /**
   * Set localized sizing on or off. <p>
   * When on, the visible space is reset to the tree's size
   * whenever the tree is resized.<p>
   * The default is on.
   * 
   * @param aLocalizedSizing true to turn on, false to turn off.
   */
  public void setLocalizedSizing(boolean aLocalizedSizing) {
    localizedSizing = aLocalizedSizing;
  }

  /**
   * Are batch updates used?<p>
   * 
   * The default for this is on (true).
   * 
   * @return true if batch updates are done, false otherwise.
   */
  public boolean isDoingBatchUpdates() {
    return doBatchUpdates;
  }

  /**
   * Set if batch updates are done.<p>
   * 
   * The default for this is on (true).
   * 
   * @param aDoBatchUpdates true if batch updates are done
   */
  public void setDoBatchUpdates(boolean aDoBatchUpdates) {
    doBatchUpdates = aDoBatchUpdates;
  }

  /**
   * Are virtual scroll offsets applied?<p>
   * 
   * When on, y coordinates are offset by the visible top so painting
   * and coordinate translations simulate scrolling.
   * 
   * @return true if virtual scrolling is used, false otherwise.
   */
  public boolean isVirtualScrolling() {
    return virtualScrolling;
  }

  /**
   * Set if virtual scroll offsets are applied.<p>
   * 
   * When on, y coordinates are offset by the visible top so painting
   * and coordinate translations simulate scrolling.
   * 
   * @param aVirtual true if virtual scrolling is  used, false otherwise
   */
  public void setVirtualScrolling(boolean aVirtual) {
    virtualScrolling = aVirtual;
  }

  /**
   * Called to convert a virtual y coordinate to an actual (non scrolled) y coordinate.
   * 
   * @param aY the coordinate to convert
   * @return an actual y coordinate.
   */
  int getActualY(int aY) {
    // Virtual y includes the scroll offset. For example, with visibleTop 100, virtual 250 becomes
    // actual 150. Without virtual scrolling both are the same.
    if(isVirtualScrolling()) {
      return aY - getVisibleTop();
    } else {
      return aY;
    }
  }

  /**
   * Called to convert an actual y coordinate to a virtual (with scroll offset) y coordinate.
   * 
   * @param aY the coordinate to convert
   * @return a virtual y coordinate.
   */
  int getVirtualY(int aY) {
    // The inverse of getActualY: actual 150 with visibleTop 100 becomes virtual 250.
    if(isVirtualScrolling()) {
      return aY + getVisibleTop();
    } else {
      return aY;
    }
  }
  
  /**
   * Are we in simple rendering mode?
   */
  public static boolean isSimpleRendering() {
    return simpleRendering;
  }

  /**
   * Set whether we are simple rendering or not.
   */
  public static void setSimpleRendering(boolean aSimpleRendering) {
    simpleRendering = aSimpleRendering;
  }

}

package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Widget;

/**
 * Lays out one control per visible tree row and caches preferred row heights per model node and
 * cell width, so a node that keeps its width is measured only once.
 */
class TreeLayout extends Layout {
	// The row height (if fixed)
	public int rowHeight = -1;
	// Fixed height flag
	public static final int FIXED_HEIGHT = -1;
	// The default height for a row if we have to use one
	public static int DEFAULT_HEIGHT = 15;
	// This is the padding on the top and bottom of each tree node/control if the
	// height must be computed
	private int yPadding;
	// A row height that changes due to a change in the width of the branch
	public static final int WIDTH_CHANGE = 1;
	// A row height that changes due to a change in visibility of the row
	public static final int VISIBILITY_CHANGE = 2;
	// Maps models to maps holding the heights of rows of the
	// tree
	private static HashMap rowHeights = new HashMap();
	// Maps pathes to controls
	private HashMap allControls = new HashMap();

	// Current controls.  Used in the layout cycle to determine
	// if a previously visible control is no longer visible.
	private ArrayList currentControls = new ArrayList();

	/**
	 * The row range handed to the last layoutRows(int, int, boolean) call; -1 until a layout has
	 * run.
	 */
	private int currentTopRow = -1;
	private int currentBottomRow = -1;
	/**
	 * Rows outside this range still get controls, but no bounds are computed for them; the range
	 * is only narrowed inside doBatchLayouts.
	 */
	private int layoutFromRow = Integer.MIN_VALUE;
	private int layoutToRow = Integer.MAX_VALUE;
	/**
	 * A change of client width since the last layout invalidates cached sizes, since wrapped
	 * controls may need a different height at a new width.
	 */
	private int lastLaidOutWidth = -1;

	private Tree owningTree;
	private boolean doBatchLayouts = false;
	private boolean initialized = false;

	// Used to make scrolling quicker
	private ArrayList deferredWindowPositions;
	/**
	 * Registers an expansion listener so that expanding or collapsing a node queues a relayout
	 * from that path and flags a likely change in preferred size.
	 */
	public TreeLayout(Tree tree) {
		owningTree = tree;
		tree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent event) {
				TreePath expandingPath = event.getPath();
				// If we have a paint tree cell renderer, then we actually redraw
				// the area below the expanded path.
				if(owningTree.getCellRenderer() instanceof PaintingTreeCellRenderer)
				{
					// A painting renderer has no controls to move, so everything from the
					// expanding row down to the bottom is repainted instead.
					Rectangle pathRect = owningTree.getPathBounds(expandingPath);
					Point treeSize = ((Control)owningTree).getSize();
					((Control)owningTree).redraw(0, owningTree.getActualY(pathRect.y), treeSize.x, treeSize.y, false);
				}
				// Started expanding
				owningTree.postRelayout(expandingPath, false);
				owningTree.setPreferredSizeProbablyChanged();
			}
			public void treeWillCollapse(TreeExpansionEvent event) {
				// Started collapsing
				TreePath collapsingPath = event.getPath();
				if(owningTree.getCellRenderer() instanceof PaintingTreeCellRenderer)
				{
					Rectangle pathRect = owningTree.getPathBounds(collapsingPath);
					Point treeSize = ((Control)owningTree).getSize();
					((Control)owningTree).redraw(0, owningTree.getActualY(pathRect.y), treeSize.x, treeSize.y, false);
				}
				else
				{
					// Row controls under a collapsed node would otherwise stay visible at their
					// old bounds; they are hidden but kept for reuse, since freeControl is false.
					hideChildren(collapsingPath, false);
				}
				owningTree.postRelayout(collapsingPath, false);
				owningTree.setPreferredSizeProbablyChanged();
			}
		});
	}

	/**
	 * Hides every child of path and, through hidePath, every descendant that has a control.
	 */
	private void hideChildren(TreePath path, boolean freeControl)
	{
		TreeModel model = owningTree.getModel();
		int nChildren = model.getChildCount(path.getLastPathComponent());
		for(int nChild = 0; nChild < nChildren; nChild++)
		{
			Object childNode = model.getChild(path.getLastPathComponent(), nChild);
			TreePath childPath = path.pathByAddingChild(childNode);
			hidePath(childPath, freeControl);
		}
	}

	/**
	 * Hiding recurses into the children only when this path had a control; with freeControl the
	 * control also goes back to the renderer and leaves the path map.
	 */
	void hidePath(TreePath path, boolean freeControl)
	{
		Control nodeControl = getControlForPath(path);
		if (nodeControl != null)
		{
			nodeControl.setData(null);
			nodeControl.setVisible(false);

			// Taking it out of currentControls keeps the next layout from queuing another hide
			// move for it.
			currentControls.remove(nodeControl);

			//Future Perf Enhancement:
			//the children only need to be hidden if they were ever shown.  We
			//Could keep track of this by having the paths set up as objects instead
			//of hash sets.
			hideChildren(path, freeControl);
			if(freeControl)
			{
				allControls.remove(path);
				owningTree.getCellRenderer().doneWithRendererControl(nodeControl);
			}
		}
		else
		{
			TreeCellRenderer renderer = owningTree.getCellRenderer();
			if(renderer instanceof PaintingTreeCellRenderer)
			{
				owningTree.redrawPathSpace(path);
			}
		}
	}

	/**
	 * Heights are kept in a static map keyed by model, so trees sharing one model share measured
	 * heights; the inner map is keyed by node, then by width.
	 */
	private HashMap getRowHeights()
	{
		TreeModel model = owningTree.getModel();
		HashMap modelRowHeights = (HashMap) rowHeights.get(model);
		if (modelRowHeights == null)
		{
			modelRowHeights = new HashMap();
			rowHeights.put(model, modelRowHeights);
		}
		return modelRowHeights;
	}

	public void markAllPathsDirty()
	{
		Trace.println("TreeLayout", "Marking all paths dirty");
		//Might as well get rid of all the prev stored heights as they are
		//now invalid
		HashMap modelRowHeights = getRowHeights();
		modelRowHeights.clear();
	}

	public void markPathDirty(TreePath path)
	{
		if(path == null) return;
		//Might as well get rid of all the prev stored heights as they are
		//now invalid
		HashMap modelRowHeights = getRowHeights();
		// Only this node's heights, at every width, are dropped; ancestors keep theirs.
		modelRowHeights.remove(path.getLastPathComponent());
	}

	/** Applies deferred control moves during a batch layout, performs the first
	 * full row layout, or otherwise asks the tree to update its size.
	 */
	protected void layout(Composite composite, boolean flush)
	{
		// During a batch layout this call comes from the explicit layout() request in layoutRows,
		// so only the queued moves are applied.
		if (doBatchLayouts)
		{
			moveDeferredWindows();
		}
		else if (!initialized)
		{
			// The first real layout starts with no cached heights so every visible row gets
			// measured.
			markAllPathsDirty();
			layoutRows();
		}
		else
		{
			owningTree.updateSize();
		}
	}

	/**
	 * Applies and clears the queued bounds changes in the order they were added.
	 */
	private void moveDeferredWindows()
	{
		while (deferredWindowPositions.size() > 0)
		{
			DeferredWindowPos windowPos =
				(DeferredWindowPos) deferredWindowPositions.remove(0);
			windowPos.moveControl();

			owningTree.setPreferredSizeProbablyChanged();
		}
	}

	/**
	 * The flag is cleared again right after, so only layout passes started from here see batch
	 * mode.
	 */
	void doBatchLayouts(int fromRow, int toRow)
	{
		doBatchLayouts = true;
		layoutFromRow = fromRow;
		layoutToRow = toRow;
		layoutRows();
		doBatchLayouts = false;
	}

	/**
	 * Lays out the rows that cover the current visible space, then marks the layout initialized
	 * once a row range was found.
	 */
	void layoutRows()
	{
		Trace.println("TreeLayout", "Layout:");
		long startTime = Trace.startTimeInterval("TreeLayoutP");
		if (Trace.isFlagEnabled("TreeLayoutS"))
		{
			Thread.dumpStack();
		}

		//Before we get started, let the refresh queue actually get processed
		//Just in case we got new information since the last layout
		owningTree.flushPathRefreshes();

		// Get the sizes of the tree and get ready to start the layout
		int height = owningTree.getVisibleHeight();
		int visibleTop = owningTree.getVisibleTop();
		int top = visibleTop;
		int bottom = visibleTop + height;

		// Without a visible height, fall back to the height of the tree control.
		if (height == -1)
		{
			// The fallback height also sets the bottom of the row range.
			height = owningTree.getSize().y;
			bottom = visibleTop + height;
		}

		// Get our width.
		int width = owningTree.getClientArea().width;


		// If the width has changed, we need to invalidate our tree layout cache sizes, and then re-initialize our row heights.
		if (width != lastLaidOutWidth)
		{
			// Make the assumption that rows have changed size if our width changes.
			owningTree.getLayoutCache().invalidateSizes();

			// Only the constructor is called, with the result discarded; any effect comes from
			// what that constructor does with this layout.
			new RowHeightManager(this);
		}

		// Set the last laid out width to our current width.
		lastLaidOutWidth = width;

		Trace.println("TreeLayout", "  Top: " + visibleTop);
		Trace.println("TreeLayout", "  Bottom: " + bottom);
		Trace.println("TreeLayout", "  Width: " + width);
		Trace.println("TreeLayout", "  Height: " + height);
		Trace.println("TreeLayout", "  Tree Height: " + owningTree.getSize().y);

		int topRow = owningTree.getClosestRowForLocation(0, top);
		int bottomRow = owningTree.getClosestRowForLocation(0, bottom);

		Trace.println("TreeLayout", "  Laying out rows " + topRow + "-" + bottomRow);

		// A tree with no rows yields -1 here; initialized then stays false, so the next layout()
		// call tries a full layout again.
		if (topRow != -1 && bottomRow != -1)
		{
			layoutRows(topRow, bottomRow, false);
			Trace.printlnTimeInterval("TreeLayoutP", "TreeLayout took ", startTime);

			initialized = true;
		}
		else
		{
			Trace.println("TreeLayout", "  No top or bottom row");
		}
	}

	/**
	 * Lays out rows topRow..bottomRow in order, creating or reshowing their controls, queuing
	 * bound changes, and hiding controls no longer in range.
	 */
	void layoutRows(int topRow, int bottomRow, boolean stopAtVisibleBottom)
	{
		TreeCellRenderer renderer = owningTree.getCellRenderer();
		if (renderer instanceof PaintingTreeCellRenderer)
		{
			for (int row = topRow; row <= bottomRow; row++)
			{
				TreePath path = owningTree.getPathForRow(row);
				if (path != null)
				{
					owningTree.redrawPathSpace(path);
				}
			}
			// Painting renderers need no controls, so the rest of the layout is skipped.
			return;
		}

		// A new list each pass drops any moves queued by an earlier pass that were never applied.
		deferredWindowPositions = new ArrayList();

		// Get the start and end locations of the areas to be revealed.

		int visibleTop = owningTree.getVisibleTop();
		int visibleHeight = owningTree.getVisibleHeight();
		int visibleBottom = owningTree.getActualY(visibleTop + visibleHeight);
		int width = owningTree.getClientArea().width;

		// Remember which rows are laid out.

		currentTopRow = topRow;
		currentBottomRow = bottomRow;

		// Each new control is stacked below the previous row's control; for the first row
		// priorControl is null.
		Control priorControl = null;
		ArrayList newControls = new ArrayList();

		// Where the bottom of the bounds is located.  We compute this so that we can
		// see if we need to restore the bottom of the tree blank area.
		int rowBottom = -1;

		boolean prefSizeProbablyChanged = false;

		for (int row = topRow; row <= bottomRow; row++)
		{
			Trace.println("TreeLayout", "  Row: " + row);

			TreePath path = owningTree.getPathForRow(row);
			if (path == null)
			{
				Trace.println("TreeLayout", "    No path");
				continue;
			}

			Control control = getControlForPath(path);

			// If not found, create it

			if (control == null)
			{
				Trace.println("TreeLayout", "    No control for this path");
				control = createControlForPath(path);

				// The owning tree needs to refresh anything pointing to this path too.
				owningTree.doPathRefresh(path, 3);

				// Keep the controls stacked in row order
				control.moveBelow(priorControl);
			}
			else
			{
				// Whatever is left in currentControls after this loop was laid out before but not
				// now, and gets hidden below.
				currentControls.remove(control);
				// This controls is newly visible since the last layout request, go
				// ahead and set it as visible.
				if (!control.getVisible())
				{
					Trace.println("TreeLayout", "    TreeLayout showing control");
					control.setVisible(true);
					control.setData(path);
					// Since this control is newly available, make sure to
					// redraw the cell for this path so it appears correctly
					// in the tree.
					owningTree.redrawPathSpace(path);
				}
			}

			priorControl = control;
			// Controls outside the layout range are still recorded as current, so they are not
			// hidden.
			newControls.add(control);

			// Skip rows outside the requested layout range
			if (row < layoutFromRow || row > layoutToRow)
				continue;

			// Get the location and size from row

			Rectangle rect = owningTree.getPathBounds(path);
			Trace.println("TreeLayout", "    path bounds: " + rect);
			rect.y = owningTree.getActualY(rect.y);
			Trace.println("TreeLayout", "    virtual path bounds: " + rect);
			rowBottom = rect.y + rect.height;


			// The cell fills from the row's indent to the right edge; for example, width 300 and
			// rect.x 40 give a 260 pixel cell.
			int cellWidth = width - rect.x;
			Trace.println("TreeLayout", "    cell width: " + cellWidth);
			// See if we have a preferred height
			int storedHeight = getStoredHeight(path.getLastPathComponent(), cellWidth);
			if (storedHeight == -1)
			{
				// If not, resize the control to it, get the preferred size
				Point curSize = control.getSize();
				Trace.println("TreeLayout", "    Resizing control to " + cellWidth + "x10");
				if (curSize.x != cellWidth)
				{
					control.setSize(cellWidth, curSize.y);
				}
				// Measured at the final cell width so wrapping content reports its real height;
				// storing it under that width lets later passes skip this step.
				Point childSize = control.computeSize(cellWidth, SWT.DEFAULT);
				Trace.println("TreeLayout", "    Preferred size: " + childSize);

				// And store it
				setStoredHeight(path.getLastPathComponent(), cellWidth, childSize.y);

				// And reset the tree layout cache for this path.
				owningTree.getLayoutCache().invalidatePathBounds(path);
				// Bounds are read again because the cached bounds used the old height.
				rect = owningTree.getPathBounds(path);
				rect.y = owningTree.getActualY(rect.y);
				Trace.println("TreeLayout", "    Path bounds: " + rect);

				prefSizeProbablyChanged = true;
			}
			else
			{
				Trace.println("TreeLayout", "    Using stored height: " + storedHeight);
			}

			// Get the location and size from control
			org.eclipse.swt.graphics.Rectangle curRect = control.getBounds();

			Trace.println("TreeLayout", "    Path currently at: " + curRect);

			// If any are different, queue a move of the control to the new bounds
			if (curRect.x != rect.x || curRect.y != rect.y || curRect.width != rect.width || curRect.height != rect.height)
			{
				Trace.println("TreeLayout", "    Setting control bounds");
				Trace.println("TreeLayoutX", "TreeLayout Setting controls bounds");
				// Moves are only queued here so all controls shift together after the loop, not
				// one at a time while rows are still being measured.
				deferredWindowPositions.add(new DeferredWindowPos(control, path, new org.eclipse.swt.graphics.Rectangle(rect.x, rect.y, rect.width, rect.height)));
			}

			// Last thing to do is see if we need to stop early
			if (stopAtVisibleBottom && rect.y + rect.height >= visibleBottom)
			{
				// Okay, actual bottom row has changed
				bottomRow = row;
				// With stopAtVisibleBottom the loop stops at the first row reaching the visible
				// bottom, and bottomRow is narrowed to match for the blank area check below.
				break;
			}
		}

		// Get the top and bottom of the tree.
		int treeTop = owningTree.getVisibleTop();
		int treeBottom = treeTop + owningTree.getVisibleHeight();

		// Fix extra controls
		Iterator it = currentControls.iterator();
		while (it.hasNext())
		{
			Control control = (Control) it.next();
			// Hide any that are still there but no longer laid out
			// we will use a bounds of new Rectangle(0, -100, 10, 10) to
			// maintain this being not laid out.

			org.eclipse.swt.graphics.Rectangle curRect = control.getBounds();
			// Controls are hidden by moving them off screen to y = -100, never through setVisible;
			// with virtual scrolling every leftover control is moved, otherwise only those still
			// overlapping the visible band.
			if (owningTree.isVirtualScrolling() || (curRect.y < treeBottom && curRect.y + curRect.height > treeTop))
			{
				Trace.println("TreeLayoutX", "TreeLayout hiding control");

				deferredWindowPositions.add(new DeferredWindowPos(control, (TreePath) control.getData(), new org.eclipse.swt.graphics.Rectangle(0, -100, 10, 10)));
			}
		}

		//TODO: GET rid of this:
		// Now run a layout so that the actual window positions are set
		if (deferredWindowPositions.size() > 0)
		{
			// In batch mode the moves are applied through the composite's layout, which reaches
			// layout(Composite, boolean) with doBatchLayouts still true.
			if (doBatchLayouts)
			{
				owningTree.layout();
			}
			else
			{
				moveDeferredWindows();
			}
		}

		if (prefSizeProbablyChanged)
		{
			owningTree.fireSizeChangeEvent();
		}

		// We need to repaint if the bottom row is the last row - otherwise blank
		// areas will be left
		if (bottomRow == owningTree.getRowCount() - 1 && rowBottom != -1)
		{
			//TODO: GET rid of this:
			owningTree.getDisplay().asyncExec(new Runnable() {
				public void run()
				{
					// Fill the area below this row
					int bottomRow = owningTree.getRowCount() - 1;
					// The row count may have changed by the time this runs, so the last row is
					// read again and may be gone.
					Rectangle bottomRowRect = owningTree.getRowBounds(bottomRow);
					if (bottomRowRect == null)
						return;
					int bottomY = bottomRowRect.y + bottomRowRect.height;

					Color bg = owningTree.getBackground();

					GC treeGC = new GC(owningTree);
					treeGC.setBackground(bg);
					org.eclipse.swt.graphics.Rectangle treeRect = owningTree.getClientArea();
					treeGC.fillRectangle(0, bottomY, treeRect.width, treeRect.height - bottomY);
					treeGC.dispose();
				}
			});
		}

		// Update the new controls
		currentControls = newControls;
	}

	/** Returns the preferred size of the tree: the given width (or the client area
	 * width if no hint is given) and the bottom of the last row as height.
	 */
	protected Point computeSize(Composite composite, int widthHint, int heightHint, boolean flush)
	{
		Trace.println("TreePrefSize", "TreeLayout.computeSize");

		if (composite != null && composite instanceof Tree)
		{
			Tree tree = (Tree) composite;

			int width = widthHint == SWT.DEFAULT ? composite.getClientArea().width : widthHint;

			int rowCount = tree.getRowCount();

			// An empty tree asks for no space at all.
			if (rowCount < 1)
			{
				// Minimum
				return new Point(0, 0);
			}

			// Get bottom row
			TreePath bottomPath = tree.getPathForRow(rowCount - 1);
			Rectangle bottomRect = tree.getPathBounds(bottomPath);

			Trace.println("TreePrefSize", "  Width: " + width);
			Trace.println("TreePrefSize", "  Height: " + (bottomRect.y + bottomRect.height));

			return new Point(width, bottomRect.y + bottomRect.height);
		}
		else
		{
			return new Point(0, 0);
		}
	}

	public int getRowHeight()
	{
		return rowHeight;
	}

	public void setRowHeight(int aRowHeight)
	{
		rowHeight = aRowHeight;
	}
	/**
	 * Records the height of node value at one cell width; each width keeps its own entry.
	 */
	void setStoredHeight(Object value, int width, int height)
	{
		HashMap modelRowHeights = getRowHeights();
		HashMap objectHeights = (HashMap) modelRowHeights.get(value);
		if (objectHeights == null)
		{
			objectHeights = new HashMap();
			modelRowHeights.put(value, objectHeights);
		}
		objectHeights.put(new Integer(width), new Integer(height));

	}
	/**
	 * Returns -1 when value has no height stored for this exact width.
	 */
	int getStoredHeight(Object value, int width)
	{
		// Get the row heights for this model
		HashMap modelRowHeights = getRowHeights();
		HashMap objectHeights = (HashMap) modelRowHeights.get(value);
		if (objectHeights == null)
			return -1;

		Integer storedHeight = (Integer) objectHeights.get(new Integer(width));
		if (storedHeight != null)
			return storedHeight.intValue();
		else
			return -1;
	}

	/**
	 * Fills placeIn with the indent x, the cell width and the row height for value; y is left
	 * untouched.
	 */
	void getNodeDimensions(Tree tree, Object value, int row, int indentLevel, int width, Rectangle placeIn)
	{
		if (Trace.isFlagEnabled("NodeDimensions"))
		{
			Trace.println("NodeDimensions", "Getting Dimensions for row " + row + " based on width " + width);
			Trace.println("NodeDimensions", "  value: " + value);
		}
		Trace.startInterval("NodeDimensionsTotals", "getNodeDimensions");

		// When the root is not visible, shift everything back one level.
		if (!tree.getRootVisible())
			indentLevel--;

		// The indent is one level deeper than indentLevel, after the shift for a hidden root.
		placeIn.x = tree.getIndentation(value, indentLevel + 1);
		// Not sure how this could be less than zero, but I guess it could
		// be in the future.
		int cellWidth = Math.max(0, width - placeIn.x);

		// Determine the row's height (either its preferred height, or a fixed
		// height).
		int height = getHeightForRow(tree, value, row, cellWidth);
		if (Trace.isFlagEnabled("NodeDimensions"))
			Trace.println("NodeDimensions", "  Height: " + height);

		placeIn.height = height;
		placeIn.width = cellWidth;

		Trace.endInterval("NodeDimensionsTotals", "getNodeDimensions");
	}

	// Note, since this method can be called in such a wide variety of circumstances, we cannot
	// guarantee that the actual scroll view model has been attached - thus we cannot
	// assume that row is legal.
	int getHeightForRow(Tree tree, Object value, int row, int width)
	{
		int height;
		if (Trace.isFlagEnabled("NodeDimensions"))
			Trace.println("RowHeights", "  Getting row height for row " + row + " based on width " + width);
		height = getStoredHeight(value, width);
		if (Trace.isFlagEnabled("NodeDimensions"))
			Trace.println("RowHeights", "    Stored height: " + height);

		// If no height is stored, fall back to the fixed or default height.
		if (height == -1)
		{
			// A width below 1 happens before the tree has a size; the default is returned and not
			// stored, so the row is measured again later.
			if (width < 1)
			{
				// Width is invalid.  We can't get the size right now.  Set a default height.
				height = DEFAULT_HEIGHT;
			}
			else
			{
				// See if we have a fixed height.
				if (rowHeight != FIXED_HEIGHT)
				{
					// A fixed row height is stored, so later lookups at this width return it
					// directly.
					setStoredHeight(value, width, rowHeight);
					height = rowHeight;
				}
				else
				{
					// We didn't have a preferred height.  The safest bet is to set the DEFAULT_HEIGHT value.
					// ie so that infinite loops will not occur.
					height = DEFAULT_HEIGHT;
				}
			}
		}

		return height;
	}

	Control getControlForPath(TreePath path)
	{
		return (Control) allControls.get(path);
	}

	/**
	 * Returns null when there is no renderer; layoutRows uses the result without a null check.
	 */
	Control createControlForPath(TreePath path)
	{
		// This is a new row, create a control.
		TreeCellRenderer renderer = owningTree.getCellRenderer();
		if (renderer == null)
		{
			Trace.println("TreeLayout", "  No renderer.  Done");
			return null;
		}
		Control control = renderer.getTreeCellRendererControl(owningTree, path.getLastPathComponent());
		//TODO: Do we need to do this?
		control.setVisible(true);
		control.setData(path);

		owningTree.setupListeners(control);

		// Controls are keyed by TreePath, so the same node reached by another path gets its own
		// control.
		allControls.put(path, control);

		return control;
	}

	int getCurrentBottomRow()
	{
		return currentBottomRow;
	}

	int getCurrentTopRow()
	{
		return currentTopRow;
	}

	private class DeferredWindowPos
	{
		private Control control;
		private org.eclipse.swt.graphics.Rectangle rect;
		private TreePath path;

		public DeferredWindowPos(Control control, TreePath path, org.eclipse.swt.graphics.Rectangle rect)
		{
			this.control = control;
			this.rect = rect;
			this.path = path;
		}

		public void moveControl()
		{
			control.setBounds(rect);
			owningTree.redrawPathSpace(path);
		}
	}

	/**
	 * Disposes every cached control; the paths no longer own any controls afterwards.
	 */
	void clearControlCache()
	{
		Set paths = allControls.keySet();
		Iterator p = paths.iterator();
		while (p.hasNext())
		{
			Control control = (Control) allControls.get(p.next());
			control.dispose();
		}
		allControls.clear();
		currentControls.clear();
	}

	int getLastLaidOutWidth()
	{
		return lastLaidOutWidth;
	}

	Tree getOwningTree()
	{
		return owningTree;
	}

}

package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A Composite that provides virtual scrolling behavior for a Tree.  This
 * class sets thumb and on-arrow increment values for its vertical scrollbar.
 */
public class VirtualTreeScroller extends Composite
{
	/**
	 * Set only by setTree; until then the resize and scrollbar handlers skip the tree through the
	 * null check in syncSBToTree.
	 */
	Tree tree;
	
	/**
	 * The default row height in pixels for a tree node.
	 */
	public static final int DEFAULT_ROW_HEIGHT = 15;

	/**
	 * Constructor for VirtualTreeScroller.
	 * @param parent Parent composite.
	 * @param style Composite SWT style.
	 */
	public VirtualTreeScroller(Composite parent, int style)
	{
		// FillLayout makes the single child fill the client area, so the vertical scrollbar alone
		// decides which slice of the tree is shown.
		super(parent, style);
		setLayout(new FillLayout());

		// read the scroll bar
		ScrollBar scrollBar = getVerticalBar();

		// respond to changes in the size of the Control by setting the page
		// increment.
		addControlListener(new ControlAdapter() {
			// A resize changes the viewport height, so both the page step and the visible space
			// handed to the tree must be recomputed.
			public void controlResized(ControlEvent event)
			{
				// Assumes the tree is already set; syncSBToTree returns early while tree is null.
				setPageIncrement();
				syncSBToTree();
			}
		});

		// if the vertical scrollbar is moved, update the visible space of
		// the tree
		if (scrollBar != null)
		{
			scrollBar.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event)
				{
					// While the thumb is dragged only the visible space is updated; the full
					// redraw is posted once, on the first non-drag event after a drag.
					if (event.detail != SWT.DRAG)
					{
						// make sure that the tree is repainted with these
						// lower position.  Run in an exec to make sure that
						// everything is settled params have been set in Tree
						// before the redraw occurs.
						if (tracking)
							tree.getDisplay().asyncExec(new Runnable() {
								public void run()
								{
									tree.redraw();
								}
							});
						// Cleared on every non-drag event, so a plain arrow or page click after a
						// drag posts no second redraw.
						tracking = false;
					}
					else
					{
						tracking = true;
					}

					// Runs for drag and non-drag events alike, so the tree follows the thumb while
					// it is dragged.
					syncSBToTree();
				}
			});
		}
	}

	/**
	 * True between the first drag event and the next non-drag selection event of the vertical
	 * scrollbar.
	 */
	private boolean tracking = false;

	/**
	 * Set the page increment for the vertical scrollbar based on the current
	 * size of the client area of this scroller.
	 */
	private void setPageIncrement()
	{
		ScrollBar sb = getVerticalBar();
		if (sb != null)
		{
			Rectangle size = getClientArea();
			// One default row of overlap is kept between pages; for a 300 pixel client area a page
			// step moves 285 pixels. A client area shorter than 15 pixels gives a negative value.
			sb.setPageIncrement(size.height - DEFAULT_ROW_HEIGHT);
		}
	}

	/**
	 * Set the Tree
	 * @param tree the Tree to use.
	 */
	public void setTree(Tree tree)
	{
		// The scroller keeps no listener handle, so calling this twice leaves the listeners added
		// to the earlier tree.
		this.tree = tree;

		// The tree is told not to size itself to its rows and to draw only the slice set through
		// setVisibleSpace.
		this.tree.setLocalizedSizing(false);
		this.tree.setVirtualScrolling(true);
		// Whenever the tree's preferred height changes, the scrollbar range and thumb are
		// recomputed.
		this.tree.addSizeListener(new TreeSizeListener() {
			public void treePreferredSizeChanged(TreeSizeEvent event)
			{
				syncTreeToScroller();
			}
		});

		ScrollBar sb = getVerticalBar();

		if (sb != null)
		{
			// The row increment is set only when the bar is already visible at this point, so a
			// bar shown later keeps its default step.
			if (sb.getVisible())
			{
				//Set the increment heuristically.
				sb.setIncrement(DEFAULT_ROW_HEIGHT);
			}
		}

		// Every selection change scrolls the lead row into view; a lead row of -1 gives no path
		// and nothing moves.
		tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent event)
			{
				TreeSelectionModel oModel = (TreeSelectionModel) event.getSource();
				int leadRow = oModel.getLeadSelectionRow();

				Trace.println("VirtualScrolling", "Tree Selection changed to row " + leadRow);

				scrollRowIntoView(leadRow);
			}
		});

		// Sizes the scrollbar for the new tree at once, without waiting for a resize or size
		// event.
		syncTreeToScroller();
	}

	public Tree getTree()
	{
		return tree;
	}

	/**
	 * Synchronize the tree with the scroller.  This method adjusts the size of
	 * the vertical scrollbar in terms of the Tree.
	 */
	private void syncTreeToScroller()
	{
		// The size listener can fire after this composite is disposed, and getClientArea would
		// then fail.
		if (isDisposed())
			return;

		Rectangle clientArea = getClientArea();

		// find the minimum commpute size for the tree;
		Point minSize = tree.computeSize(clientArea.width, -1);

		// find the vertical scroll bar
		ScrollBar scrollBar = getVerticalBar();

		// if there is a vertical scroll bar and there the tree is smaller than
		// the viewport, turn off the scrollbar.  Otherwise calculate the thumb
		// size in terms of the tree's height.
		if (scrollBar != null)
		{
			// A tree exactly as high as the viewport still shows the bar, with a thumb that fills
			// the whole range.
			if (minSize.y < clientArea.height)
			{
				scrollBar.setVisible(false);
			}
			else
			{
				scrollBar.setVisible(true);
				// The scroll range is in pixels: a 1200 pixel tree in a 300 pixel viewport gives
				// maximum 1200, thumb 300 and selections 0 to 900.
				scrollBar.setMaximum(minSize.y);
				scrollBar.setThumb(clientArea.height);
			}
		}
	}

	/**
	 * Pushes the scrollbar position into the tree as a pixel offset plus height. When the bar is
	 * hidden the tree is drawn from its top.
	 */
	private void syncSBToTree()
	{
		if (tree == null)
			return;

		// Refreshes the bar's visibility and range first, so the checks below read the current
		// state.
		syncTreeToScroller();

		ScrollBar vsb = getVerticalBar();
		Rectangle clientArea = getClientArea();

		if (vsb != null && vsb.getVisible())
			tree.setVisibleSpace(vsb.getSelection(), clientArea.height);
		else
			tree.setVisibleSpace(0, clientArea.height);
	}

	/**
	 * Scrolls the component one "page".  In other words, moves the viewport up
	 * or down by the increment equal to the thumb.
	 * 
	 * @param direction The direction to scroll
	 *   <code>true</code> is down, <code>false</code> is up.
	 */
	public void pageScroll(boolean direction)
	{
		ScrollBar sb = getVerticalBar();
		if (sb != null)
		{
			// -1 means no move; it is never a valid scrollbar selection.
			int newSelection = -1;
			// A page step here is one thumb, the full viewport height, unlike the overlapping page
			// increment used for scrollbar clicks.
			int increment = sb.getThumb();

			// down in this case is postive
			if (direction)
			{
				// the bottom position is the maximum - the size of the "thumb"
				int bottom = sb.getMaximum() - increment;
				// Clamped to maximum minus thumb: with maximum 1200, thumb 300 and selection 800,
				// one step down stops at 900, not 1100.
				if (sb.getSelection() >= bottom)
				{
					// we are already at the bottom
					newSelection = -1;
				}
				else
				{
					newSelection = sb.getSelection() + increment;
					if (newSelection >= bottom)
					{
						newSelection = bottom;
					}
				}
			}
			else
			{
				if (sb.getSelection() == 0)
				{
					newSelection = -1;
				}
				else
				{
					newSelection = sb.getSelection() - increment;
					if (newSelection < 0)
					{
						newSelection = 0;
					}
				}
			}

			// Each move notifies the scrollbar listeners exactly like a user scroll, then syncs
			// and repaints the tree.
			if (newSelection != -1)
			{
				sb.setSelection(newSelection);
				fireSelectionEvent();
				syncVScrollBar();
			}
		}
	}

	/**
	 * Fire a selection event to this scroller's listeners, as though the user
	 * had made a scrollbar selection.
	 */
	private void fireSelectionEvent()
	{
		ScrollBar sb = getVerticalBar();
		// A hidden scrollbar gets no synthetic event, so a hidden bar leaves the tree's visible
		// space unchanged.
		if (sb == null || !sb.getVisible())
		{
			return;
		}
		Event selEvent = new Event();
		selEvent.type = SWT.Selection;
		// Sent to the scrollbar's own listeners; the event's detail is 0, not DRAG, so the
		// constructor's handler treats it as a finished scroll.
		sb.notifyListeners(SWT.Selection, selEvent);
	}

	/**
	 * Sync the vertical scrollbar of this scroller with the tree and forces a
	 * repaint of the tree.
	 */
	public void syncVScrollBar()
	{
		// Returns before touching the tree when the composite has no child yet.
		Control[] children = getChildren();
		if (children.length == 0)
			return;
		Control content = children[0];

		content.getLocation();
		ScrollBar vBar = getVerticalBar();
		vBar.getSelection();

		syncSBToTree();

		// A PaintingTreeCellRenderer repaints the whole tree, so an immediate redraw is enough;
		// other renderers are redrawn once pending events are done.
		if(tree.getCellRenderer() instanceof PaintingTreeCellRenderer)
		{
			// The tree is going to perform a complete repaint.
			tree.redraw();
		}
		else
		{
			tree.getDisplay().asyncExec(new Runnable() {
				public void run()
				{
					tree.redraw();
				}
			});
		}
	}

	/**
	 * Given a row in the tree, scrolls it into view.
	 * 
	 * @param row The row in the tree.
	 */
	public void scrollRowIntoView(int row)
	{
		Trace.println("VirtualScrolling", "Scrolling row " + row + " into view");

		if (tree == null)
		{
			return;
		}

		// create a path to the current row so that we may get a rectangle
		// representing it in the tree.
		TreePath path = tree.getPathForRow(row);
		if (path == null)
			return;

		// get the rectangle from the tree
		java.awt.Rectangle rowRect = tree.getPathBounds(path);
		if (rowRect == null)
			return;
		Trace.println("VirtualScrolling", "  Row rect: " + rowRect);

		// find the vertical scroll bar and its top position and its thumb size
		ScrollBar vBar = getVerticalBar();
		if (vBar == null)
			return;

		// find the scroll bar's top
		int top = vBar.getSelection();

		// the size of its 'thumb'
		int height = vBar.getThumb();

		Trace.println("VirtualScrolling", "  SB top: " + top);
		Trace.println("VirtualScrolling", "  SB thumb: " + height);

		// If the row rectangle's top is less than the scrollbar top,
		// the selection is above the visible section
		// of the tree.  In that case move the scrollbar up to the row.
		if (rowRect.y < top)
		{
			// A row above the viewport is aligned to the top edge.
			vBar.setSelection(rowRect.y);
			fireSelectionEvent();
			syncVScrollBar();
		}
		// if the bottom of the row rectangle is lower than the bottom
		// of the scrollbar visible area then the row is below the visible
		// area of the tree and the scrollbar needs scrolling down.
		else if (rowRect.y + rowRect.height > top + height)
		{
			// A row below is aligned to the bottom edge: a row at y 450 and 15 high with thumb 300
			// sets the selection to 165. A row taller than the viewport ends with its top hidden.
			vBar.setSelection(rowRect.y + rowRect.height - height);
			fireSelectionEvent();
			syncVScrollBar();
		}
	}

	/**
	 * Given a row in the tree, scrolls it as far
	 * to the "top" of the visible tree area as
	 * possible.
	 * 
	 * @param row The row in the tree.
	 */
	public void scrollRowToTop(int row)
	{
		if (tree == null)
		{
			return;
		}

		// create a path to the current row so that we may get a rectangle
		// representing it in the tree.
		TreePath path = tree.getPathForRow(row);
		if (path == null)
			return;

		// get the rectangle from the tree
		java.awt.Rectangle rowRect = tree.getPathBounds(path);
		if (rowRect == null)
			return;

		// find the vertical scroll bar and its top position and its thumb size
		ScrollBar vBar = getVerticalBar();
		if (vBar == null)
			return;

		// find the tree size: its full height, as syncTreeToScroller takes it; the control itself
		// only fills the view
		Point treeSize = tree.computeSize(getClientArea().width, -1);

		// find the scroll bar thumb height
		int height = vBar.getThumb();

		// find the lowest 'top' we can use.
		int top = Math.min(rowRect.y, treeSize.y - height);

		// set the top position of the scroll bar.
		vBar.setSelection(top);

		fireSelectionEvent();

		syncVScrollBar();
	}

	/**
	 * Given a row in the tree, center it in the
	 * visible area of the tree if possible.
	 * 
	 * @param row The row in the tree.
	 */
	public void scrollRowToMiddle(int row)
	{
		if (tree == null)
		{
			return;
		}

		// create a path to the current row so that we may get a rectangle
		// representing it in the tree.
		TreePath path = tree.getPathForRow(row);
		if (path == null)
			return;

		// get the rectangle from the tree
		java.awt.Rectangle rowRect = tree.getPathBounds(path);
		if (rowRect == null)
			return;

		// find the vertical scroll bar and its top position and its thumb size
		ScrollBar vBar = getVerticalBar();
		if (vBar == null)
			return;

		// Find the tree's visible height.
		int visibleHeight = tree.getVisibleHeight();

		// Integer halves: a row at y 600 and 15 high has its middle at 607; with a 300 pixel
		// visible height the top becomes 457, clamped at 0 and at tree height minus visible
		// height.
		int rowMiddle = rowRect.y + rowRect.height / 2;

		Point treeSize = tree.computeSize(getClientArea().width, -1);

		int lowestTop = treeSize.y - visibleHeight;

		int newTop = Math.min(Math.max(0, rowMiddle - visibleHeight / 2), lowestTop);

		// set the top position of the scroll bar.
		vBar.setSelection(newTop);

		fireSelectionEvent();

		syncVScrollBar();
	}

	/**
	 * Scroll down the tree by one row.
	 * 
	 * @param numberOfRows The requested number of rows; currently not used.
	 */
	public void scrollDown(int numberOfRows)
	{
		// Ascertain the current row at the bottom.
		int bottomRow = getBottomRow();

		// Bail if the bottom row is already past the last row.
		if (bottomRow >= tree.getRowCount())
		{
			return;
		}

		// One row only; numberOfRows is ignored. Before setTree this call fails on a null tree.
		int newBottomRow = bottomRow + 1;
		ScrollBar sb = getVerticalBar();
		TreePath bottomPath = tree.getPathForRow(bottomRow);
		java.awt.Rectangle bottomRect = (bottomPath == null) ? null : tree.getPathBounds(bottomPath);
		// When the bottom lookup already landed on a fully hidden row, that row is the next one.
		if (sb != null && bottomRect != null && bottomRect.y >= sb.getSelection() + sb.getThumb())
			newBottomRow = bottomRow;

		// create a path to the current row so that we may get a rectangle
		// representing it in the tree.
		TreePath newBottomPath = tree.getPathForRow(newBottomRow);
		if (newBottomPath == null)
			return;

		// get the rectangle from the tree
		java.awt.Rectangle newBottomRect = tree.getPathBounds(newBottomPath);

		int newBottomY = newBottomRect.y + newBottomRect.height;

		// find the vertical scroll bar and its top position and its thumb size
		ScrollBar vBar = getVerticalBar();

		int thumb = vBar.getThumb();

		// The new row's bottom edge is lined up with the bottom of the viewport.
		int newTopY = newBottomY - thumb;

		// set the top position of the scroll bar.
		vBar.setSelection(newTopY);

		fireSelectionEvent();

		syncVScrollBar();
	}

	/**
	 * Scroll up the tree by one row.
	 * 
	 * @param numberOfRows The requested number of rows; currently not used.
	 */
	public void scrollUp(int numberOfRows)
	{
		// Ascertain the current row at the top.
		int topRow = getTopRow();

		// Bail if the top row is already the first row.
		if (topRow <= 0)
		{
			return;
		}

		int newTopRow = topRow - 1;

		// create a path to the current row so that we may get a rectangle
		// representing it in the tree.
		TreePath newTopPath = tree.getPathForRow(newTopRow);
		if (newTopPath == null)
			return;

		// get the rectangle from the tree
		java.awt.Rectangle newTopRect = tree.getPathBounds(newTopPath);

		// The previous row's top edge becomes the top of the viewport.
		int newTopY = newTopRect.y;

		// find the vertical scroll bar and its top position and its thumb size
		ScrollBar vBar = getVerticalBar();

		// set the top position of the scroll bar.
		vBar.setSelection(newTopY);

		fireSelectionEvent();

		syncVScrollBar();
	}

	/**
	 * Ascertain the current of the row at the top of the viewport for this
	 * the tree of this scroller.
	 * 
	 * @return The row number of the row at the top.
	 */
	public int getTopRow()
	{
		// First get the top of the vertical scroll bar.
		ScrollBar vBar = getVerticalBar();

		if (vBar == null)
		{
			return 0;
		}
		int top = vBar.getSelection();

		// An x of 0 is enough to find the row, which depends only on the vertical position.
		return tree.getClosestRowForLocation(0, top);
	}

	/**
	 * Ascertain the current of the row at the bottom of the viewport for this
	 * the tree of this scroller.
	 * 
	 * @return The row number of the row at the bottom.
	 */
	public int getBottomRow()
	{
		// First get the top of the vertical scroll bar.
		ScrollBar vBar = getVerticalBar();

		if (vBar == null)
		{
			// Without a vertical bar the whole tree counts as visible, so the bottom row is the
			// last row (-1 for an empty tree).
			return tree.getRowCount() - 1;
		}

		int top = vBar.getSelection();

		// Find the bottom
		int thumb = vBar.getThumb();

		// One pixel past the last visible pixel, so the row found can be the first row that is
		// fully hidden.
		int bottom = top + thumb;

		return tree.getClosestRowForLocation(0, bottom);
	}
}

package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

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
 * Provides virtual scrolling for lazy content. Does not attempt to adjust the rectangle of the controls size: this is
 * left to LayoutManagers etc.
 */
public class VirtualTreeScroller extends Composite {
  Tree tree;
  public static final int DEFAULT_ROW_HEIGHT = 15;

  /**
   * true if the user is dragging the scrollbar
   */
  boolean tracking = false;

  public VirtualTreeScroller(Composite parent, int style) {
    super(parent, style);
    setLayout(new FillLayout());

    // Listen for size changes on the scroller, and when it changes adjust the
    // length of the scrollbar appropriately.
    ScrollBar scrollBar = getVerticalBar();
    addControlListener(new ControlAdapter() {
      public void controlResized(ControlEvent event) {
        setPageIncrement();
        syncSBToTree();
      }
    });

    // Listen for scrollbar hits, and adjust the first row
    // appropriately.
    if (scrollBar != null) {
      scrollBar.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent event) {
          // While the thumb is dragged, only the visible space is updated. When the drag ends, a
          // deferred redraw is queued so the tree repaints once at the final position.
          if (event.detail != SWT.DRAG) {
            // if we dragged and now aren't...
            if (tracking) {
              tree.getDisplay().asyncExec(new Runnable() {
                public void run() {
                  tree.redraw();
                }
              });
            }
            tracking = false;
          } else {
            tracking = true;
          }
          syncSBToTree();
        }
      });
    }
  }

  final void setPageIncrement() {
    ScrollBar sb = getVerticalBar();
    if (sb != null) {
      Rectangle size = getClientArea();
      // One row less than a full page keeps the last visible row in view after a page scroll. A
      // 300-pixel client area pages by 285 pixels.
      sb.setPageIncrement(size.height - DEFAULT_ROW_HEIGHT);
    }
  }

  public void setTree(Tree treeControl) {
    this.tree = treeControl;

    // Virtual scrolling hands the tree's positioning to this scroller. The tree is told which
    // pixel range is visible through setVisibleSpace, and it is not moved.
    tree.setLocalizedSizing(false);
    tree.setVirtualScrolling(true);

    // whenever the tree's preferred size changes, sync the tree to us.
    tree.addSizeListener(new TreeSizeListener() {
      public void treePreferredSizeChanged(TreeSizeEvent event) {
        syncTreeToScroller();
      }
    });

    // set the increment for the scrollbar to the item height
    ScrollBar sb = getVerticalBar();
    if (sb != null && sb.getVisible()) {
      sb.setIncrement(DEFAULT_ROW_HEIGHT);
    }

    // scroll the tree's lead selection into view whenever it changes
    tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent event) {
        int leadRow = tree.getLeadSelectionRow();
        Trace.println("VirtualScrolling", "Tree Selection changed to row " + leadRow);

        scrollRowIntoView(leadRow);
      }
    });

    // sync the scrollbar to the tree's size
    syncTreeToScroller();
  }

  public Tree getTree() {
    return tree;
  }

  private void syncTreeToScroller() {
    if (isDisposed()) {
      return;
    }

    Rectangle clientArea = getClientArea();
    Point minSize = tree.computeSize(clientArea.width, SWT.DEFAULT);
    ScrollBar scrollBar = getVerticalBar();

    if (scrollBar != null) {
      // When the whole tree fits, the bar is hidden. syncSBToTree then treats the visible space as
      // starting at 0.
      if (minSize.y < clientArea.height) {
        scrollBar.setVisible(false);
      } else {
        scrollBar.setVisible(true);
        // The scrollbar works in tree pixels: the maximum is the tree's preferred height and the
        // thumb is the visible height. Selection values are therefore pixel offsets into the tree.
        scrollBar.setMaximum(minSize.y);
        scrollBar.setThumb(clientArea.height);
      }
    }
  }

  /**
   * Synchronize the scrollbar selection with the tree
   */
  final void syncSBToTree() {
    if (tree == null) {
      return;
    }

    // The scrollbar range is refreshed first so the selection read below matches the tree's
    // current size.
    syncTreeToScroller();
    ScrollBar vsb = getVerticalBar();
    Rectangle clientArea = getClientArea();
    if (vsb != null && vsb.getVisible()) {
      // The selection is read as a pixel offset into the tree, so it sets the top of the visible
      // window directly.
      tree.setVisibleSpace(vsb.getSelection(), clientArea.height);
    } else {
      tree.setVisibleSpace(0, clientArea.height);
    }
  }

  /**
   * Scroll in the requested direction by the amount of one page
   */
  public void pageScroll(boolean pageDown) {
    ScrollBar sb = getVerticalBar();
    if (sb != null) {
      int newSelection = -1;
      int increment = sb.getThumb();
      if (pageDown) {
        // The selection can never exceed maximum minus thumb, so the stepped value is clamped to
        // that bottom. When the selection is already at the bottom, newSelection stays -1 and
        // nothing is scrolled or fired.
        int bottom = sb.getMaximum() - increment;
        if (sb.getSelection() < bottom) {
          newSelection = sb.getSelection() + increment;
          if (newSelection >= bottom) {
            newSelection = bottom;
          }
        }
      } else {
        // At the top already, no event is fired. Otherwise the step is clamped at zero.
        if (sb.getSelection() != 0) {
          newSelection = sb.getSelection() - increment;
          if (newSelection < 0) {
            newSelection = 0;
          }
        }
      }
      // -1 marks that no movement was possible, so no listeners run for a no-op.
      if (newSelection != -1) {
        sb.setSelection(newSelection);
        fireSelectionEvent();
        syncVScrollBar();
      }
    }
  }

  private void fireSelectionEvent() {
    ScrollBar sb = getVerticalBar();
    // The selection listener is invoked directly because SWT does not send Selection events for
    // programmatic setSelection calls. A hidden bar is skipped, since its selection is not used.
    if (sb == null || !sb.getVisible()) {
      return;
    }
    Event selEvent = new Event();
    selEvent.type = SWT.Selection;
    sb.notifyListeners(SWT.Selection, selEvent);
  }

  public void syncVScrollBar() {
    Control[] children = getChildren();
    if (children.length == 0) {
      return;
    }
    Control content = children[0];

    Point contentLocation = content.getLocation();
    ScrollBar vBar = getVerticalBar();
    int vSBSelection = vBar.getSelection();

    syncSBToTree();

    // with a PaintingTreeCellRenderer, just redraw, don't force
    // synchronous repaint as it causes flashing
    if (tree.getCellRenderer() instanceof PaintingTreeCellRenderer) {
      tree.redraw();
    } else {
      tree.getDisplay().asyncExec(new Runnable() {
        public void run() {
          tree.redraw();
        }
      });
    }
  }

  public void scrollRowIntoView(int row) {
    Trace.println("VirtualScrolling", "Scrolling row " + row + " into view");
    if (tree == null) {
      return;
    }

    // get row bounds
    TreePath path = tree.getPathForRow(row);
    if (path == null) {
      return;
    }
    java.awt.Rectangle rowRect = tree.getPathBounds(path);
    if (rowRect == null) {
      return;
    }

    Trace.println("VirtualScrolling", "  Row rect: " + rowRect);

    // get scrollbar data
    ScrollBar vBar = getVerticalBar();
    if (vBar == null) {
      return;
    }
    int top = vBar.getSelection();
    int height = vBar.getThumb();

    Trace.println("VirtualScrolling", "  SB top: " + top);
    Trace.println("VirtualScrolling", "  SB thumb: " + height);

    // check if the row is above or below the client area
    // if it is, adjust the top of the client to
    // show the selected row
    if (rowRect.y < top) {
      vBar.setSelection(rowRect.y);
      fireSelectionEvent();
      syncVScrollBar();
    } else if (rowRect.y + rowRect.height > top + height) {
      vBar.setSelection(rowRect.y + rowRect.height - height);
      fireSelectionEvent();
      syncVScrollBar();
    }
  }

  public void scrollRowToTop(int row) {
    if (tree == null) {
      return;
    }

    // get row bounds
    TreePath path = tree.getPathForRow(row);
    if (path == null) {
      return;
    }
    java.awt.Rectangle rowRect = tree.getPathBounds(path);
    if (rowRect == null) {
      return;
    }

    // get scrollbar data
    ScrollBar vBar = getVerticalBar();
    if (vBar == null) {
      return;
    }
    Point treeSize = tree.computeSize(getClientArea().width, SWT.DEFAULT);
    int height = vBar.getThumb();

    // The tree height minus the thumb is the lowest valid top, so the last row ends at the bottom
    // edge rather than leaving blank space. A row with y = 400 in a 500-pixel tree with a
    // 150-pixel thumb yields a top of 350.
    int top = Math.min(rowRect.y, treeSize.y - height);

    vBar.setSelection(top);
    fireSelectionEvent();
    syncVScrollBar();
  }

  /**
   * Scrolls so that the given row is in the middle of the visible area.
   * 
   * @param row
   */
  public void scrollRowToMiddle(int row) {
    if (tree == null) {
      return;
    }

    // get row bounds
    TreePath path = tree.getPathForRow(row);
    if (path == null) {
      return;
    }
    java.awt.Rectangle rowRect = tree.getPathBounds(path);
    if (rowRect == null) {
      return;
    }

    // get scrollbar data
    ScrollBar vBar = getVerticalBar();
    if (vBar == null) {
      return;
    }
    int visibleHeight = tree.getVisibleHeight();
    int rowMiddle = rowRect.y + (rowRect.height / 2);

    Point treeSize = tree.computeSize(getClientArea().width, SWT.DEFAULT);
    int lowestTop = treeSize.y - visibleHeight;

    // The top is clamped into [0, treeHeight - visibleHeight]. A row from y = 100 to 116 with a
    // 200-pixel view has its middle at 108 and gives a top of max(0, 108 - 100) = 8, capped by the
    // lowest top.
    int newTop = Math.min(Math.max(0, rowMiddle - (visibleHeight / 2)), lowestTop);

    // put the row in the middle
    vBar.setSelection(newTop);
    fireSelectionEvent();
    syncVScrollBar();
  }

  public void scrollDown(int numberOfRows) {
    int bottomRow = getBottomRow();

    // abort scrolling if there are no more rows 
    if (bottomRow >= tree.getRowCount()) {
      return;
    }

    // get the bottom of the row below the bottom row
    int newBottomRow = bottomRow + 1;
    ScrollBar sb = getVerticalBar();
    TreePath bottomPath = tree.getPathForRow(bottomRow);
    java.awt.Rectangle bottomRect = (bottomPath == null) ? null : tree.getPathBounds(bottomPath);
    // When the bottom lookup already landed on a fully hidden row, that row is the next one.
    if (sb != null && bottomRect != null && bottomRect.y >= sb.getSelection() + sb.getThumb())
      newBottomRow = bottomRow;
    TreePath newBottomPath = tree.getPathForRow(newBottomRow);
    if (newBottomPath == null) {
      return;
    }
    java.awt.Rectangle newBottomRect = tree.getPathBounds(newBottomPath);
    // getPathBounds is not checked for null here, unlike the scrollRow methods.
    int newBottomY = newBottomRect.y + newBottomRect.height;

    // scroll so that the new bottom row ends at the bottom of the view
    ScrollBar vBar = getVerticalBar();
    int thumb = vBar.getThumb();
    // Setting the top to the new row's bottom minus the thumb places that row flush with the lower
    // edge.
    int newTopY = newBottomY - thumb;
    vBar.setSelection(newTopY);
    fireSelectionEvent();
    syncVScrollBar();
  }

  public void scrollUp(int numberOfRows) {
    int topRow = getTopRow();

    // abort scrolling if there are no more rows 
    if (topRow <= 0) {
      return;
    }

    // get the top of the row above the top row
    int newTopRow = topRow - 1;
    TreePath newTopPath = tree.getPathForRow(newTopRow);
    if (newTopPath == null) {
      return;
    }
    java.awt.Rectangle newTopRect = tree.getPathBounds(newTopPath);
    int newTopY = newTopRect.y;

    // scroll to the top of the row above
    ScrollBar vBar = getVerticalBar();
    vBar.setSelection(newTopY);
    fireSelectionEvent();
    syncVScrollBar();
  }

  public int getTopRow() {
    ScrollBar vBar = getVerticalBar();
    if (vBar == null) {
      return 0;
    }
    int top = vBar.getSelection();
    return tree.getClosestRowForLocation(0, top);
  }

  public int getBottomRow() {
    ScrollBar vBar = getVerticalBar();
    if (vBar == null) {
      // Without a vertical bar, the whole tree is treated as visible.
      return tree.getRowCount() - 1;
    }
    int top = vBar.getSelection();
    int thumb = vBar.getThumb();
    int bottom = top + thumb;
    return tree.getClosestRowForLocation(0, bottom);
  }

}

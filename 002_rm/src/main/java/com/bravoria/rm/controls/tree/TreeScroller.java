/*
 * Hosts a tree inside a scrolled pane and keeps the vertical scroll bar and the tree's idea of its
 * visible band in step. Resizing the pane, moving the bar, moving the tree or a change in the
 * tree's preferred size each lead back to syncSBToTree or syncTreeToScroller, which refresh the
 * minimum content height and pass the bar's offset and thumb to the tree. The scroll methods all
 * set the bar's selection first and then call syncVScrollBar, which moves the content to match and
 * schedules a redraw. setTree must be called before the scroll methods are used.
 */
package com.bravoria.rm.controls.tree;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

public class TreeScroller extends ScrolledComposite
{

    // TODO: If we need to customize it, get it from the tree, or replace with a function
    public static final int DEFAULT_ROW_HEIGHT = 15;

    /**
     * Null until setTree; syncSBToTree and the scroll-into-view methods return early while it is
     * null.
     */
    Tree tree;

    public TreeScroller(Composite parent, int style)
    {

        super(parent, style);

        // A new client height changes both the page step and the visible band the tree must be
        // told about.
        addControlListener(new ControlAdapter() {
            public void controlResized( ControlEvent event )
            {
                setPageIncrement();
                syncSBToTree();
            }
        });

        ScrollBar vsb = getVerticalBar();
        if (vsb != null)
        {
            vsb.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected( SelectionEvent event )
                {
                    // While the thumb is dragged only the flag is set; the first non-drag event
                    // after a drag posts one full redraw and clears it. Every event, drag or not,
                    // still resyncs the tree.
                    if (event.detail != SWT.DRAG)
                    {
                        if (tracking)
                        {
                            // asyncExec runs the redraw after the current event has been handled
                            // and the content has moved.
                            tree.getDisplay().asyncExec(new Runnable() {
                                public void run()
                                {
                                    tree.redraw();
                                }
                            });
                            tracking = false;
                        }
                    } else
                    {
                        tracking = true;
                    }
                    syncSBToTree();
                }
            });

        }
    }

    final void setPageIncrement()
    {
        ScrollBar sb = getVerticalBar();
        if (sb != null)
        {
            Rectangle size = getClientArea();
            sb.setPageIncrement(size.height - DEFAULT_ROW_HEIGHT);
        }
    }

    /**
     * Order matters: the tree becomes the content before listeners are added, and the final
     * syncTreeToScroller sizes the content before the first scroll.
     */
    public void setTree( Tree treeControl )
    {
        tree = treeControl;
        setContent(tree);

        tree.setLocalizedSizing(false);

        // The scrolled pane scrolls by moving its content, so a move means the visible band
        // changed.
        tree.addControlListener(new ControlAdapter() {
            public void controlMoved( ControlEvent event )
            {
                syncSBToTree();
            }
        });

        tree.addSizeListener(new TreeSizeListener() {
            public void treePreferredSizeChanged( TreeSizeEvent event )
            {
                syncTreeToScroller();
            }
        });

        ScrollBar sb = getVerticalBar();
        if (sb != null)
        {
            sb.setIncrement(DEFAULT_ROW_HEIGHT);
        }

        // keep the lead selection row visible
        tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged( TreeSelectionEvent event )
            {
                int leadRow = tree.getLeadSelectionRow();
                scrollRowIntoView(leadRow);
            }
        });

        syncTreeToScroller();

    }

    public Tree getTree()
    {
        return tree;
    }

    /**
     * Sizes the tree at the current client width and makes that height the minimum. With both
     * expand flags set, the content fills the pane but never gets shorter than the tree, so the
     * bar's range covers every row. The disposed check guards the call from the tree's size
     * listener.
     */
    private void syncTreeToScroller()
    {
        if (isDisposed())
            return;

        Rectangle clientArea = getClientArea();
        Point minSize = tree.computeSize(clientArea.width, SWT.DEFAULT);
        setMinHeight(minSize.y);
        setExpandHorizontal(true);
        setExpandVertical(true);
    }

    /**
     * Shared by the vertical bar listener only; true from a drag event until the next non-drag
     * event.
     */
    boolean tracking = false;

    /**
     * Refreshes the minimum height first, then gives the tree the top offset and height of the
     * band that is showing.
     */
    final void syncSBToTree()
    {
        if (tree == null)
            return;

        syncTreeToScroller();

        ScrollBar vsb = getVerticalBar();
        if (vsb != null)
        {
            tree.setVisibleSpace(vsb.getSelection(), vsb.getThumb());
        }
    }

    /**
     * Steps by the thumb, the visible height, rather than by the page increment, clamped to the
     * range; -1 means no move. With maximum 1000 and thumb 200 the bottom is 800: a page down from
     * 700 gives 900, clamped to 800, and at 800 nothing happens. A page up from 150 gives -50,
     * clamped to 0.
     */
    public void pageScroll( boolean pageDown )
    {
        ScrollBar sb = getVerticalBar();

        if (sb != null)
        {
            int newSelection = -1;
            int increment = sb.getThumb();

            if (pageDown)
            {
                // if you're at the bottom, do nothing
                int bottom = sb.getMaximum() - increment;
                if (sb.getSelection() < bottom)
                {
                    newSelection = sb.getSelection() + increment;
                    if (newSelection >= bottom)
                    {
                        newSelection = bottom;
                    }
                }
            } else
            {
                // if you're at the top, do nothing
                if (sb.getSelection() != 0)
                {
                    newSelection = sb.getSelection() - increment;
                    if (newSelection < 0)
                    {
                        newSelection = 0;
                    }
                }
            }
            if (newSelection != -1)
            {
                sb.setSelection(newSelection);
                syncVScrollBar();
            }
        }
    }

    /**
     * Places the first child at minus the bar's selection, as the scrolled pane would, then
     * resyncs the tree and posts a redraw. Returns with no children; a vertical bar is assumed to
     * exist here.
     */
    public void syncVScrollBar()
    {
        Control[] children = getChildren();

        if (children.length == 0)
        {
            return;
        }

        Control content = children[0];
        Point location = content.getLocation();
        ScrollBar vBar = getVerticalBar();
        int vSelection = vBar.getSelection();

        // scroll to the new location
        content.setLocation(location.x, -vSelection);

        // and then update the tree
        syncSBToTree();

        // and redraw the tree
        tree.getDisplay().asyncExec(new Runnable() {
            public void run()
            {
                tree.redraw();
            }
        });
    }

    /**
     * Scrolls as little as needed to show the whole row. With top 100 and thumb 200, a row at y
     * 320 with height 15 ends at 335, past 300, so the selection becomes 135 and the row's lower
     * edge meets the view's lower edge. A row above the view goes to the top; a fully visible row
     * causes no scroll.
     */
    public void scrollRowIntoView( int row )
    {
        if (tree == null)
            return;

        TreePath path = tree.getPathForRow(row);
        if (path == null)
            return;

        java.awt.Rectangle rowRect = tree.getPathBounds(path);
        if (rowRect == null)
            return;

        ScrollBar vBar = getVerticalBar();
        if (vBar == null)
            return;

        int top = vBar.getSelection();
        int height = vBar.getThumb();

        // Select minimal scroll necessary to
        // Make it so we scroll to make it fully visible,
        // rather than making sure any part of it is visible
        if (rowRect.y < top)
        {
            vBar.setSelection(rowRect.y);
            syncVScrollBar();
        } else if (rowRect.y + rowRect.height > top + height)
        {
            vBar.setSelection(rowRect.y + rowRect.height - height);
            syncVScrollBar();
        }

    }

    /**
     * Scroll this row to the top of the visible area.
     * 
     * @param row
     */
    public void scrollRowToTop( int row )
    {
        if (tree == null)
            return;

        TreePath path = tree.getPathForRow(row);
        if (path == null)
            return;

        java.awt.Rectangle rowRect = tree.getPathBounds(path);
        if (rowRect == null)
            return;

        ScrollBar vBar = getVerticalBar();
        if (vBar == null)
            return;

        // Clamping keeps the last page full: with a tree 1000 high and thumb 200, a row at y 900
        // gives top 800.
        Point treeSize = tree.getSize();
        int height = vBar.getThumb();

        // never scroll past the point where the last page is shown
        int top = java.lang.Math.min(rowRect.y, treeSize.y - height);
        vBar.setSelection(top);
        syncVScrollBar();

    }

    /**
     * Centres the row in the visible height, clamped between 0 and the lowest top. A row at y 500
     * with height 16 has middle 508; with visible height 200 the top becomes 408.
     */
    public void scrollRowToMiddle( int row )
    {
        if (tree == null)
            return;

        TreePath path = tree.getPathForRow(row);
        if (path == null)
            return;

        java.awt.Rectangle rowRect = tree.getPathBounds(path);
        if (rowRect == null)
            return;

        ScrollBar vBar = getVerticalBar();
        if (vBar == null)
            return;

        int visibleHeight = tree.getVisibleHeight();

        int rowMiddle = rowRect.y + rowRect.height / 2;

        Point treeSize = tree.getSize();

        // lowest value for top of the viewing window
        int lowestTop = treeSize.y - visibleHeight;
        int newTop = java.lang.Math.min(java.lang.Math.max(0, rowMiddle - visibleHeight / 2), lowestTop);
        vBar.setSelection(newTop);
        syncVScrollBar();

    }

    /**
     * Brings the row after the current bottom row into view with its lower edge on the view's
     * lower edge, one row per call. Returns when the bottom row index reaches the row count or
     * that row has no path.
     */
    public void scrollDown( int numberOfRows )
    {
        int bottomRow = getBottomRow();
        if (bottomRow >= tree.getRowCount())
        {
            return;
        }
        int newBottomRow = bottomRow + 1;
        TreePath newBottomPath = tree.getPathForRow(newBottomRow);
        if (newBottomPath == null)
        {
            return;
        }

        java.awt.Rectangle newBottomRect = tree.getPathBounds(newBottomPath);
        int newBottomY = newBottomRect.y + newBottomRect.height;

        ScrollBar vBar = getVerticalBar();
        int thumb = vBar.getThumb();

        int newTopY = newBottomY - thumb;

        vBar.setSelection(newTopY);
        syncVScrollBar();

    }

    /**
     * Puts the row before the current top row at the top of the view; does nothing when the top
     * row is 0 or has no path.
     */
    public void scrollUp( int numberOfRows )
    {
        int topRow = getTopRow();
        if (topRow <= 0)
        {
            return;
        }

        int newTopRow = topRow - 1;
        TreePath newTopPath = tree.getPathForRow(newTopRow);
        if (newTopPath == null)
        {
            return;
        }

        java.awt.Rectangle newTopRect = tree.getPathBounds(newTopPath);
        int newTopY = newTopRect.y;

        ScrollBar vBar = getVerticalBar();

        vBar.setSelection(newTopY);
        syncVScrollBar();

    }

    /**
     * The row nearest the scroll offset; 0 when there is no vertical bar.
     */
    public int getTopRow()
    {
        ScrollBar vBar = getVerticalBar();
        if (vBar == null)
            return 0;

        int top = vBar.getSelection();

        return tree.getClosestRowForLocation(0, top);
    }

    /**
     * The row nearest the offset plus thumb; the last row when there is no vertical bar.
     */
    public int getBottomRow()
    {
        ScrollBar vBar = getVerticalBar();
        if (vBar == null)
            return tree.getRowCount() - 1;

        int top = vBar.getSelection();
        int thumb = vBar.getThumb();

        int bottom = top + thumb;
        return tree.getClosestRowForLocation(0, bottom);
    }
}

/*
 * Draws a narrow strip beside a tree that shows each row's selection state through a replaceable
 * painter, and lets the mouse select rows from it. Bar y values are turned into tree y values by
 * adding the tree's visible top, and press and move events are forwarded to the tree in that form.
 * A left press on a row that is already selected is held back until mouse up so a drag can start
 * instead. Hovering asks an optional provider for tooltip text; setTree links bar and tree both
 * ways and must come before any event.
 */
package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import java.awt.Rectangle;
import java.io.InputStream;

import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class TreeSelectionBar extends Composite
{

    /**
     * Set by setTree; only paintBar checks it for null.
     */
    Tree tree;

    private TreeSelectionBarPainter painter;
    /**
     * True from a left press until release or a move without button 1; only then are moves sent to
     * the tree.
     */
    private boolean trackingSelection = false;

    private boolean buttonLook = false;

    /**
     * Set when a left press on a selected row is put off; barMouseUp then completes it.
     */
    private boolean pendingMouseDown = false;
    /**
     * The last press, with y already in tree coordinates, replayed by finishMouseDown.
     */
    private MouseEvent pendingMouseEvent;
    private boolean shouldStartDrag = false;

    TreeSelectionBarTooltipProvider tooltipProvider;

    /**
     * Static, so every bar shares one cursor, created on first use.
     */
    private static Cursor rightArrowCursor;

    private static final int DEFAULT_WIDTH = 16;

    public TreeSelectionBar(Composite parent, int style)
    {
        super(parent, style);

        // set up event listeners
        addMouseListener(new MouseAdapter() {
            public void mouseDown( MouseEvent event )
            {
                barMouseDown(event);
            }

            public void mouseUp( MouseEvent event )
            {
                barMouseUp(event);
            }
        });
        addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove( MouseEvent event )
            {
                barMouseMove(event);
            }
        });
        addMouseTrackListener(new MouseTrackAdapter() {
            public void mouseHover( MouseEvent e )
            {
                // Recomputed at each hover from the path under the mouse; with no provider the
                // tooltip is left as it is.
                if (tooltipProvider != null)
                {
                    String toolTip = tooltipProvider.getTooltipForPath(TreeSelectionBar.this, tree, getPathForMouseY(e.y), e.x, e.y);
                    setToolTipText(toolTip);
                }
            }
        });
        addPaintListener(new PaintListener() {
            public void paintControl( PaintEvent event )
            {
                paintBar(event.gc);
            }
        });

        // fix up focus/selection colors
        addFocusListener(new FocusListener() {
            public void focusLost( FocusEvent e )
            {
                // Both focus changes repaint the tree's selection and the bar, since their look
                // depends on which has focus.
                tree.redrawSelection();
                redraw();
            }

            public void focusGained( FocusEvent e )
            {
                tree.redrawSelection();
                redraw();
            }
        });

        // set up painter and cursor
        painter = new DefaultTreeSelectionBarPainter();
        setCursor(getRightArrowCursor());
    }

    public void setButtonLook( boolean blook )
    {
        buttonLook = blook;
        redraw();
    }

    public boolean hasButtonLook()
    {
        return buttonLook;
    }

    /**
     * Loads an image and a mask bitmap from the class path and builds a cursor with hotspot (29,
     * 4). Any exception, such as a missing resource, falls back to the standard arrow.
     */
    private Cursor getRightArrowCursor()
    {
        if (rightArrowCursor == null)
        {
            try
            {
                InputStream stream = getClass().getClassLoader().getResourceAsStream("rightArrow.bmp");
                Image image = new Image(getDisplay(), stream);
                ImageData rightArrow = image.getImageData();
                stream = getClass().getClassLoader().getResourceAsStream("rightArrowm.bmp");
                image = new Image(getDisplay(), stream);
                ImageData rightArrowMask = image.getImageData();

                rightArrowCursor = new Cursor(getDisplay(), rightArrow, rightArrowMask, 29, 4);
            } catch (Exception exc)
            {
                rightArrowCursor = new Cursor(getDisplay(), SWT.CURSOR_ARROW);
            }
        }
        return rightArrowCursor;
    }

    public void setTree( Tree tree )
    {
        this.tree = tree;
        tree.setSelectionBar(this);
    }

    public void setPainter( TreeSelectionBarPainter painter )
    {
        this.painter = painter;
        redraw();
    }

    /**
     * The bar lines up with the tree's viewport, so bar y 0 is the tree's visible top; with
     * visible top 300 a mouse at y 20 maps to 320.
     */
    public int getRealY( int y )
    {

        return tree.getVisibleTop() + y;
    }

    public TreePath getPathForMouseY( int y )
    {
        int realY = getRealY(y);
        return tree.getClosestPathForLocation(1, realY);
    }

    /**
     * Paints outside a paint event on a GC of its own, which it disposes.
     */
    public void redrawRow( int row )
    {
        GC gc = new GC(this);
        redrawRow(gc, row);
        gc.dispose();
    }

    /**
     * Turns the row's bounds into bar coordinates by subtracting the visible top: a row at 320
     * with height 15 and top 300 is painted from 20 to 35. Nothing is drawn when the row has no
     * path or bounds.
     */
    private void redrawRow( GC gc, int row )
    {
        Trace.println("TreeSelectionBar", "TreeSelectionBar.redrawRow: " + row);

        int topPos = tree.getVisibleTop();
        Trace.println("TreeSelectionBar", "  top position: " + topPos);
        TreePath path = tree.getPathForRow(row);

        if (path == null)
        {
            Trace.println("TreeSelectionBar", "  not path");
            Trace.println("TreeSelectionBar", "TreeSelectionBar.redrawRow finished");
            return;
        }

        Trace.println("TreeSelectionBar", "  Node: " + path.getLastPathComponent());
        Rectangle pathBounds = tree.getPathBounds(path);
        if (pathBounds == null)
        {
            Trace.println("TreeSelectionBar", "  no path bounds");
            Trace.println("TreeSelectionBar", "TreeSelectionBar.redrawRow finished");
            return;
        }
        Trace.println("TreeSelectionBar", "  bounds: " + pathBounds);

        painter.paintBarAtPath(this, tree, path, gc, pathBounds.y - topPos, pathBounds.y - topPos + pathBounds.height);

        Trace.println("TreeSelectionBar", "TreeSelectionBar.redrawRow finished");

    }

    /**
     * Paints only the rows from the one nearest the visible top to the one nearest the visible
     * bottom. Nothing is painted if no row is found at the top; if none is found at the bottom,
     * painting runs to the last row.
     */
    private void paintBar( GC gc )
    {
        // basic preconditions
        if (painter == null)
            return;
        if (tree == null)
            return;

        // grab the relevant coordinates,
        // so that we dont redraw parts
        // that we can't see anyway
        int topPos = tree.getVisibleTop();
        int bottomPos = topPos + tree.getVisibleHeight();
        int height = getSize().y;
        int width = getSize().x;

        int pathTop = tree.getClosestRowForLocation(0, topPos);
        if (pathTop == -1)
        {
            return;
        }
        int pathBottom = tree.getClosestRowForLocation(0, bottomPos);
        if (pathBottom == -1)
        {
            pathBottom = tree.getRowCount() - 1;
        }

        // paint all of the rows
        for (int nRow = pathTop; nRow <= pathBottom; nRow++)
        {
            redrawRow(gc, nRow);
        }

    }

    /**
     * Rewrites event.y in place, so the tree receives it in its own coordinates. A right press on
     * a selected row returns at once, leaving the selection and pending state as they were; other
     * right presses take focus. A left press on a selected row is deferred; every other press is
     * processed now.
     */
    final void barMouseDown( MouseEvent event )
    {
        int realY = getRealY(event.y);
        event.y = realY;
        TreePath path = tree.getPathForY(realY);
        if (event.button == 1)
        {
            trackingSelection = true;
        } else if (event.button == 3)
        {
            if (tree.isPathSelected(path))
            {
                // TODO: check UI behavior
                // do not want to
                // deselect existing rows on right-mouse-down,
                // (like list control) or send selection event
                // when selection is not changing?
                return;
            }

            // always make right-clicks force focus onto the bar
            forceFocus();
        }

        pendingMouseEvent = event;
        shouldStartDrag = false;

        // put off mouse down processing, so any right-clicks are done first
        // also, check for starting a drag instead.
        if (path != null && tree.isPathSelected(path) && event.button == 1)
        {
            pendingMouseDown = true;
            shouldStartDrag = true;
            return;
        }

        finishMouseDown();
    }

    public boolean shouldStartDrag()
    {
        return (shouldStartDrag);
    }

    /**
     * Needs a stored event from barMouseDown.
     */
    public void finishMouseDown()
    {
        tree.processMouseDown(pendingMouseEvent);
        pendingMouseDown = false;
    }

    /**
     * Ends tracking and completes any deferred press, so a click without a drag still selects.
     */
    final void barMouseUp( MouseEvent event )
    {
        trackingSelection = false;
        if (pendingMouseDown)
            finishMouseDown();
    }

    /**
     * A move with button 1 released also ends tracking, in case the release was missed.
     */
    private void barMouseMove( MouseEvent event )
    {
        // make sure the first button is pressed
        if ((event.stateMask & SWT.BUTTON1) == 0)
        {
            trackingSelection = false;
            return;
        }
        if (trackingSelection)
        {
            int realY = getRealY(event.y);
            event.y = realY;
            tree.processMouseMove(event);
        }
    }

    /**
     * Keeps the height the layout computes but always reports a width of 16.
     */
    public Point computeSize( int wHint, int hHint, boolean changed )
    {
        Point size = super.computeSize(wHint, hHint, changed);
        size.x = DEFAULT_WIDTH;
        return size;
    }

    public TreeSelectionBarTooltipProvider getTooltipProvider()
    {
        return tooltipProvider;
    }

    public void setTooltipProvider( TreeSelectionBarTooltipProvider tooltipProvider )
    {
        this.tooltipProvider = tooltipProvider;
    }

}

package com.bravoria.rm.controls.tree;

import javax.swing.tree.TreePath;

import org.eclipse.swt.graphics.GC;

/**
 * An object that paints the selection border for a tree control. This is the
 * area that is to the left of the tree, used to show the selection state. A
 * basic implementation of this is provided by DefaultTreeSelectionBarPainter.
 */
public interface TreeSelectionBarPainter
{
    /**
     * y and yLower are the row's top and bottom in the bar's own coordinates, already shifted by
     * the tree's visible top.
     */
    public void paintBarAtPath( TreeSelectionBar bar, Tree tree, TreePath path, GC gc, int y, int yLower );
}

/*
 * Gives the hover tooltip text for the row path under the mouse in a selection bar.
 */
package com.bravoria.rm.controls.tree;

import javax.swing.tree.TreePath;

public interface TreeSelectionBarTooltipProvider
{
    public String getTooltipForPath( TreeSelectionBar bar, Tree tree, TreePath path, int x, int y );
}

package com.bravoria.rm.controls.tree;

import java.awt.Rectangle;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Cell renderer that paints row values directly onto a GC instead of
 * relying on a renderer control for each row.
 */
public interface PaintingTreeCellRenderer extends TreeCellRenderer
{
  /**
   * Paints the row value at the specified location.
   * @param tree
   * @param rowValue
   * @param gc
   * @param bounds
   */
  void paintRow(Tree tree, Object rowValue, GC gc, Rectangle bounds);

  /**
   * Returns the preferred size of a row rendered by this cell renderer
   * for the given available width.
   * @param tree
   * @param availableWidth
   * @return width and height in a {@link Point} object.  (Use point.x and
   * point.y for easy-access width and height).
   */
  Point getPreferredSize(Tree tree, int availableWidth);
}

package com.bravoria.rm.controls.tree;

import javax.swing.tree.TreeModel;

/**
 * Tree model that allows individual tree nodes to
 * specify the indentation level
 */
public interface StyledTreeModel extends TreeModel
{
  /**
   * Indentation level for the given node.
   */
  int getIndentation(Object object);
}

package com.bravoria.rm.controls.tree;

import javax.swing.CellEditor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Tree cell editor gets a tree cell editor control and stays in charge of it.
 */
public interface TreeCellEditor extends CellEditor
{
  /*
   * Gets a control that will be used as the cell editor for the given
   * value.
   */
  Control getCellEditorControl(Tree tree, Composite parent, Object value, boolean selected,
                               boolean expanded, boolean leaf);
}

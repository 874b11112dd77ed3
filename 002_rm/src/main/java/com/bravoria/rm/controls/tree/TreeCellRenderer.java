package com.bravoria.rm.controls.tree;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/*
 * Renderers for tree cells:  the tree grabs a control for a value and
 * hands it back once it is done with it.
 */

public interface TreeCellRenderer
{
  /**
   * Selection states passed to refreshControlState as selectionState.
   */
  int NOT_SELECTED=0;
  int PRIMARILY_SELECTED=1;
  int SECONDARILY_SELECTED=2;

  /*
   * Gets a control that can be used for rendering the given value.  The
   * control is passed to doneWithRendererControl once it is no longer needed.
   */
  Control getTreeCellRendererControl(Composite parent, Object value);

  /*
   * Asks the renderer control to refresh its state for the given selection,
   * focus, expansion and leaf state.
   */
  void refreshControlState(Tree tree, Control treeRowControl,
                           int selectionState, boolean focused,
                           boolean expanded, boolean leaf);

  /**
   * Loads the value into the control; the height measurement sizes the control only after this
   * call.
   */
  void refreshControlValue(Tree tree, Control cellRendererControl, Object value);

  /*
   * Tells the renderer that we are done with this control
   */
  void doneWithRendererControl(Control treeRowControl);
}

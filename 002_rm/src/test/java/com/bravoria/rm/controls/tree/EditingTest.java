/*
 * Tests cell editing on a Tree whose rows are Label controls, edited through a
 * DefaultTreeCellEditor. Each test calls open to build root R with leaves A and B, which are rows
 * 0, 1 and 2. It then starts an edit with editPath or a simulated double click and types into the
 * Text that editorText finds. The edit ends with stopEditing, cancelEditing or a click on another
 * row, and the test checks the model node's name. The shell field links open with the After method
 * close, and one test calls close itself before reopening with a painting renderer.
 */
package com.bravoria.rm.controls.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.controls.TestDisplay;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Test;

/**
 * Cell editing with a control renderer and the DefaultTreeCellEditor.
 */
public class EditingTest
{
  /**
   * Assigned by open and disposed by close after each test; a test that reopens replaces it, so
   * only the latest shell is closed afterwards.
   */
  private Shell shell;
  private Tree tree;

  /**
   * Runs after every test, and is also called directly mid-test so that open can build a fresh
   * shell.
   */
  @After
  public void close() {
    TestDisplay.close(shell);
  }

  /**
   * A control renderer: a Label per row.
   */
  static class LabelRenderer implements TreeCellRenderer
  {
    /**
     * A fresh Label is made for each row and the value is ignored here; the text arrives later
     * through refreshControlValue.
     */
    public Control getTreeCellRendererControl(Composite parent, Object value) {
      return new Label(parent, SWT.NONE);
    }

    public void refreshControlState(Tree t, Control control, int selectionState, boolean expanded, boolean leaf, boolean lead) {
    }

    /**
     * String.valueOf is used, so a null value would show as "null"; this text is what
     * anEditWritesBackToTheModel reads back once the display has settled.
     */
    public void refreshControlValue(Tree t, Control control, Object value) {
      ((Label)control).setText(String.valueOf(value));
    }

    public void doneWithRendererControl(Control control) {
      control.dispose();
    }
  }

  /**
   * R: A, B in a TreeScroller, with the given renderer and the default editor.
   */
  private void open(TreeCellRenderer renderer) {
    shell = TestDisplay.shell(300, 200);
    TreeScroller scroller = new TreeScroller(shell, SWT.V_SCROLL);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("R");
    root.add(new DefaultMutableTreeNode("A"));
    root.add(new DefaultMutableTreeNode("B"));
    tree = new Tree(scroller, SWT.NONE, new DefaultTreeModel(root));
    tree.setupLayoutCache();
    tree.setCellRenderer(renderer);
    tree.setCellEditor(new DefaultTreeCellEditor());
    scroller.setTree(tree);
    TestDisplay.open(shell);
    // The bar is synced only after the shell is open and sized, and settle then runs pending
    // display work before tests look up renderer controls.
    scroller.syncVScrollBar();
    TestDisplay.settle();
  }

  /**
   * The default editor's text field, in the panel it puts on the tree.
   */
  private Text editorText() {
    // Looks only one level down, returning the Text inside the first Composite child of the tree
    // that has one, and null when no editor panel exists yet.
    for(Control control : tree.getChildren()) {
      if(control instanceof Composite) {
        for(Control child : ((Composite)control).getChildren()) {
          if(child instanceof Text) {
            return (Text)child;
          }
        }
      }
    }
    return null;
  }

  private String nodeName(int row) {
    return tree.getPathForRow(row).getLastPathComponent().toString();
  }

  /**
   * The double click goes to the row's renderer control rather than to the tree, so it reaches the
   * tree only through listeners placed on that control.
   */
  private void doubleClick(int row) {
    Event event = new Event();
    event.button = 1;
    event.count = 2;
    tree.getRendererControlForPath(tree.getPathForRow(row)).notifyListeners(SWT.MouseDoubleClick, event);
  }

  @Test
  public void anEditWritesBackToTheModel() {
    open(new LabelRenderer());
    // Row 2 is B, because the root R is visible at row 0 and A is row 1.
    TreePath b = tree.getPathForRow(2);
    tree.editPath(b);
    assertEquals(b, tree.getEditingPath());
    Control editor = editorText().getParent();
    assertTrue(editor.getVisible());
    // The editor panel is expected to sit exactly over B's renderer Label.
    assertEquals(tree.getRendererControlForPath(b).getBounds(), editor.getBounds());
    assertEquals("B", editorText().getText());

    editorText().setText("B2");
    tree.stopEditing();
    assertFalse(tree.isEditing());
    assertFalse(editor.getVisible());
    // stopEditing alone has already renamed the model node, but the Label shows the new text only
    // after settle lets the refresh run.
    assertEquals("B2", nodeName(2));
    TestDisplay.settle();
    assertEquals("B2", ((Label)tree.getRendererControlForPath(tree.getPathForRow(2))).getText());
  }

  @Test
  public void aDoubleClickStartsAnEditAndTheNextClickCommitsIt() {
    open(new LabelRenderer());
    doubleClick(1);
    assertEquals(tree.getPathForRow(1), tree.getEditingPath());
    editorText().setText("A2");

    Event click = new Event();
    click.button = 1;
    // A plain press on B's control must both commit the pending edit of A and move the selection
    // to B.
    tree.getRendererControlForPath(tree.getPathForRow(2)).notifyListeners(SWT.MouseDown, click);
    assertNull(tree.getEditingPath());
    assertEquals("A2", nodeName(1));
    assertEquals(tree.getPathForRow(2), tree.getSelectionPath());
  }

  @Test
  public void cancelledDisabledAndControllessEditsLeaveTheModel() {
    open(new LabelRenderer());
    tree.editPath(tree.getPathForRow(1));
    editorText().setText("changed");
    tree.cancelEditing();
    // Cancelling discards the typed text, so the node keeps its name A.
    assertEquals("A", nodeName(1));

    // Once editable is false, neither a double click nor editPath may start an edit.
    tree.setEditable(false);
    doubleClick(1);
    tree.editPath(tree.getPathForRow(1));
    assertFalse(tree.isEditing());
    // Disposes the first shell so open can replace it; the After method then closes the second
    // one.
    close();

    // A painting renderer has no row controls to edit over.
    open(new DefaultTreeCellRenderer());
    tree.editPath(tree.getPathForRow(1));
    assertFalse(tree.isEditing());
  }
}

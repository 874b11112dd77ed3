/*
 * Tests the virtual Tree on a Swing DefaultTreeModel. model builds R with children A and B; A
 * holds a1 and a2, and a1 holds x. tree places that model in a VirtualTreeScroller and swaps in a
 * renderer that appends every painted value to the painted list. When asked, it also switches to a
 * FixedHeightLayoutCache with 18 pixel rows. rows lists the names of the visible rows in order,
 * and path finds nodes by name, so each expectation reads as a list of names. A fresh tree shows
 * R, A and B.
 */
package com.bravoria.rm.controls.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.controls.TestDisplay;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.FixedHeightLayoutCache;
import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * The virtual Tree over a Swing model: rows, expansion, selection, painting, mouse and keys.
 */
public class TreeTest
{
  private Shell shell;
  /**
   * Filled by the recording renderer during painting; one test clears it to check a later repaint
   * on its own.
   */
  private final List<String> painted = new ArrayList<String>();

  @After
  public void close() {
    TestDisplay.close(shell);
  }

  /**
   * R: A (a1 (x), a2), B
   */
  static DefaultTreeModel model() {
    DefaultMutableTreeNode a1 = node("a1", node("x"));
    return new DefaultTreeModel(node("R", node("A", a1, node("a2")), node("B")));
  }

  static DefaultMutableTreeNode node(String name, DefaultMutableTreeNode... children) {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(name);
    for(DefaultMutableTreeNode child : children) {
      node.add(child);
    }
    return node;
  }

  /**
   * The path of named nodes from the root down.
   */
  static TreePath path(Tree tree, String... names) {
    // For each name, this walks the current node's children and takes the one whose user object
    // equals the name; if several match, the last one wins, and with no match the current node is
    // appended again.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getModel().getRoot();
    TreePath path = new TreePath(node);
    for(String name : names) {
      for(int i = 0; i < node.getChildCount(); i++) {
        DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(i);
        if(child.getUserObject().equals(name)) {
          node = child;
        }
      }
      path = path.pathByAddingChild(node);
    }
    return path;
  }

  /**
   * Reads rows 0 to getRowCount - 1 through getPathForRow, so nodes under a collapsed parent and a
   * hidden root are left out.
   */
  static List<String> rows(Tree tree) {
    List<String> rows = new ArrayList<String>();
    for(int row = 0; row < tree.getRowCount(); row++) {
      rows.add(tree.getPathForRow(row).getLastPathComponent().toString());
    }
    return rows;
  }

  /**
   * A tree in a VirtualTreeScroller, painted by a renderer that records what it paints.
   */
  private Tree tree(boolean fixedHeight) {
    shell = TestDisplay.shell(300, 200);
    VirtualTreeScroller scroller = new VirtualTreeScroller(shell, SWT.V_SCROLL);
    Tree tree = new Tree(scroller, SWT.NONE, model());
    if(fixedHeight) {
      tree.setLayoutCache(new FixedHeightLayoutCache());
      tree.setRowHeight(18);
    }
    tree.setupLayoutCache();
    tree.setCellRenderer(new DefaultTreeCellRenderer() {
      // Records the value, then paints exactly as the default renderer does.
      public void paintRow(Tree t, Object value, GC gc, java.awt.Rectangle bounds) {
        painted.add(value.toString());
        super.paintRow(t, value, gc, bounds);
      }
    });
    scroller.setTree(tree);
    return tree;
  }

  private static void mouseDown(Tree tree, int x, int y) {
    Event event = new Event();
    event.button = 1;
    event.x = x;
    event.y = y;
    tree.notifyListeners(SWT.MouseDown, event);
  }

  @Test
  public void showsExpandsAndSelectsTheModelsRows() {
    Tree tree = tree(false);
    assertEquals(List.of("R", "A", "B"), rows(tree));
    tree.expandPath(path(tree, "A"));
    assertEquals(List.of("R", "A", "a1", "a2", "B"), rows(tree));
    tree.setSelectionRow(2);
    assertEquals(path(tree, "A", "a1"), tree.getSelectionPath());

    // Rows are painted only once the shell is open, so the check comes after open; every visible
    // row must have been painted.
    TestDisplay.open(shell);
    assertTrue(painted.toString(), painted.containsAll(rows(tree)));

    // a hidden root without children leaves no row to paint
    painted.clear();
    // Hiding the root and replacing it with a childless one leaves zero rows, so a redraw must
    // paint nothing.
    tree.setRootVisible(false);
    ((DefaultTreeModel)tree.getModel()).setRoot(node("R"));
    tree.redraw();
    TestDisplay.settle();
    assertEquals(0, tree.getRowCount());
    assertTrue(painted.toString(), painted.isEmpty());
  }

  @Test
  public void collapseHidesRowsAndReExpandRestoresTheOpenSubtree() {
    Tree tree = tree(false);
    tree.expandAll();
    assertEquals(List.of("R", "A", "a1", "x", "a2", "B"), rows(tree));

    // Collapsing A hides a1, x and a2; x then has no row, which getRowForPath reports as -1.
    tree.collapsePath(path(tree, "A"));
    assertEquals(List.of("R", "A", "B"), rows(tree));
    assertEquals(-1, tree.getRowForPath(path(tree, "A", "a1", "x")));
    assertTrue(tree.isCollapsed(1));

    // a1 kept its expanded state while A was shut, so reopening A shows x again.
    tree.expandPath(path(tree, "A"));
    assertEquals(List.of("R", "A", "a1", "x", "a2", "B"), rows(tree));

    tree.collapseAll();
    assertEquals(List.of("R"), rows(tree));
  }

  @Test
  public void expandToLevelOpensOnlyTheLevelsAboveIt() {
    Tree tree = tree(false);
    tree.expandAll();
    // Levels count from the first shown level, and nodes at level 2 stay shut. With the root
    // visible, R's children appear unopened after expandAll. With it hidden, A opens to show a1
    // and a2, but a1 stays shut.
    tree.expandToLevel(2);
    assertEquals(List.of("R", "A", "B"), rows(tree));

    tree.setRootVisible(false);
    tree.expandToLevel(2);
    assertEquals(List.of("A", "a1", "a2", "B"), rows(tree));
  }

  @Test
  public void willExpandListenersCanVetoAndExpansionListenersHearTheRest() {
    Tree tree = tree(false);
    final List<String> heard = new ArrayList<String>();
    // This listener vetoes only the expansion of A.
    tree.addTreeWillExpandListener(new TreeWillExpandListener() {
      public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        if(event.getPath().getLastPathComponent().toString().equals("A")) {
          throw new ExpandVetoException(event);
        }
      }

      public void treeWillCollapse(TreeExpansionEvent event) {
      }
    });
    tree.addTreeExpansionListener(new TreeExpansionListener() {
      public void treeExpanded(TreeExpansionEvent event) {
        heard.add("expanded " + event.getPath().getLastPathComponent());
      }

      public void treeCollapsed(TreeExpansionEvent event) {
        heard.add("collapsed " + event.getPath().getLastPathComponent());
      }
    });

    // The veto leaves A shut, and no expansion event is heard for it.
    tree.expandPath(path(tree, "A"));
    assertFalse(tree.isExpanded(path(tree, "A")));
    // Toggling the leaf B produces no event, since heard ends up holding only R's collapse and
    // expand.
    tree.toggleExpandPath(path(tree, "B"));
    tree.collapseRow(0);
    tree.expandRow(0);
    assertEquals(List.of("collapsed R", "expanded R"), heard);

    // a vetoed collapse leaves the node open
    tree.addTreeWillExpandListener(new TreeWillExpandListener() {
      public void treeWillExpand(TreeExpansionEvent event) {
      }

      public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
        throw new ExpandVetoException(event);
      }
    });
    // The second listener vetoes every collapse, so R stays open and the rows are unchanged.
    tree.collapseRow(0);
    assertTrue(tree.isExpanded(0));
    assertEquals(List.of("R", "A", "B"), rows(tree));
  }

  @Test
  public void aHiddenPathIsSelectedWithoutARowUntilExposed() {
    Tree tree = tree(false);
    TreePath x = path(tree, "A", "a1", "x");
    // x is selected while its ancestors are shut; getSelectionRows then returns null, not an empty
    // array.
    tree.setSelectionPath(x);
    assertTrue(tree.isPathSelected(x));
    assertNull(tree.getSelectionRows());

    // Exposing x expands A and a1, which puts x at row 3 and gives the selection that row.
    tree.exposePath(x);
    assertEquals(List.of("R", "A", "a1", "x", "a2", "B"), rows(tree));
    assertArrayEquals(new int[] {3}, tree.getSelectionRows());
    assertTrue(tree.isRowSelected(3));
  }

  @Test
  public void secondarySelectionMarksTheSelectedNodesDescendantsWhenTurnedOn() {
    Tree tree = tree(false);
    tree.expandAll();
    tree.setSelectionPath(path(tree, "A"));
    // With the default secondary type, a descendant of the selected node counts as not selected.
    assertEquals(TreeCellRenderer.NOT_SELECTED, tree.getSelectionState(path(tree, "A", "a1")));

    tree.setSecondarySelectionType(Tree.DISPLAY_AS_SECONDARY);
    // The selection is cleared and made again after the type changes, so the expected states come
    // from a selection made under DISPLAY_AS_SECONDARY.
    tree.clearSelection();
    tree.setSelectionPath(path(tree, "A"));
    assertEquals(TreeCellRenderer.PRIMARILY_SELECTED, tree.getSelectionState(path(tree, "A")));
    // The grandchild x is marked too, so the secondary state reaches every descendant, while the
    // sibling B is not selected.
    assertEquals(TreeCellRenderer.SECONDARILY_SELECTED, tree.getSelectionState(path(tree, "A", "a1", "x")));
    assertEquals(TreeCellRenderer.NOT_SELECTED, tree.getSelectionState(path(tree, "B")));

    tree.setSelectionPath(path(tree, "B"));
    // Moving the selection to B removes the secondary marks under A.
    assertFalse(tree.isSecondarilySelected(path(tree, "A", "a1")));
  }

  @Test
  public void fixedHeightRowsFollowModelEvents() {
    Tree tree = tree(true);
    // With fixed 18 pixel rows, row 2 starts at 36.
    assertEquals(2 * 18, tree.getRowBounds(2).y);

    DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
    // Index 2 places C after A and B; the rows follow the model's events without any call on the
    // tree.
    model.insertNodeInto(node("C"), (DefaultMutableTreeNode)model.getRoot(), 2);
    assertEquals(List.of("R", "A", "B", "C"), rows(tree));
    model.removeNodeFromParent((DefaultMutableTreeNode)path(tree, "A").getLastPathComponent());
    assertEquals(List.of("R", "B", "C"), rows(tree));
  }

  @Test
  public void aClickSelectsARowOrTogglesItsIndicatorAndArrowKeysMoveTheSelection() {
    Tree tree = tree(true);
    // The arrow key step below relies on the default input map being installed here.
    tree.useDefaultInputMap();
    TestDisplay.open(shell);

    // A's indicator is centred rightIndent (12) left of its cell at 2 * 20, 4 pixels down.
    mouseDown(tree, 2 * 20 - 12, 18 + 8);
    // A press on the indicator only expands A and selects nothing.
    assertTrue(tree.isExpanded(1));
    assertTrue(tree.isSelectionEmpty());

    // x 100 is inside A's row, since y 26 lies between 18 and 36, so this press selects A.
    mouseDown(tree, 100, 18 + 8);
    assertEquals(path(tree, "A"), tree.getSelectionPath());

    Event key = new Event();
    key.keyCode = SWT.ARROW_DOWN;
    // A is expanded, so the next row down is a1.
    tree.notifyListeners(SWT.KeyDown, key);
    assertEquals(path(tree, "A", "a1"), tree.getSelectionPath());
  }
}

/*
 * Tests a TreeSelectionBar that stands to the left of a VirtualTreeScroller and shares its Tree.
 * open builds a root with 40 leaves in 18 pixel rows, and the root is visible, so row r covers y
 * from r * 18 to r * 18 + 18. The tests send synthetic mouse events to the bar at y values 5
 * pixels into a row and then read the tree's selection rows. The bar is expected to offset its y
 * by the tree's scrolled top. It is also expected to ask its painter about each shown row, and its
 * tooltip provider about the hovered row.
 */
package com.bravoria.rm.controls.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.controls.TestDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.FixedHeightLayoutCache;
import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * TreeSelectionBar beside a virtual tree: mouse selection, painter and tooltip provider.
 */
public class SelectionBarTest
{
  private static final int ROW = 18;
  private Shell shell;
  private Tree tree;
  private TreeSelectionBar bar;
  private VirtualTreeScroller scroller;

  @After
  public void close() {
    TestDisplay.close(shell);
  }

  /**
   * A bar and a virtual tree of 40 leaves in 18 pixel rows, laid out as 003 does.
   */
  private void open() {
    shell = TestDisplay.shell(200, 200);
    shell.setLayout(new GridLayout(2, false));
    bar = new TreeSelectionBar(shell, SWT.NONE);
    bar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
    scroller = new VirtualTreeScroller(shell, SWT.V_SCROLL);
    scroller.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
    for(int leaf = 0; leaf < 40; leaf++) {
      root.add(new DefaultMutableTreeNode("leaf " + leaf));
    }
    tree = new Tree(scroller, SWT.NONE, new DefaultTreeModel(root));
    tree.setLayoutCache(new FixedHeightLayoutCache());
    tree.setRowHeight(ROW);
    tree.setupLayoutCache();
    // The bar and the scroller are given the same Tree, which is how clicks in the bar reach the
    // tree's selection.
    bar.setTree(tree);
    scroller.setTree(tree);
    TestDisplay.open(shell);
  }

  /**
   * Moves carry button 0 and the other events carry button 1; only MouseDown has an empty
   * stateMask, so a move or release looks like one made with button 1 held. x stays at 4, inside
   * the bar.
   */
  private void mouse(int type, int y) {
    Event event = new Event();
    event.button = type == SWT.MouseMove ? 0 : 1;
    event.stateMask = type == SWT.MouseDown ? 0 : SWT.BUTTON1;
    event.x = 4;
    event.y = y;
    bar.notifyListeners(type, event);
  }

  /**
   * Presses in the bar at one row and lets go at another, at y in the bar.
   */
  private void drag(int fromY, int toY) {
    mouse(SWT.MouseDown, fromY);
    mouse(SWT.MouseMove, toY);
    mouse(SWT.MouseUp, toY);
  }

  @Test
  public void draggingInTheBarSelectsTheRowsItCrosses() {
    open();
    // y 41 falls in row 2 and y 77 in row 4, so the press-drag-release selects rows 2 to 4, with
    // the release row as lead.
    drag(2 * ROW + 5, 4 * ROW + 5);
    assertArrayEquals(new int[] {2, 3, 4}, tree.getSelectionRows());
    assertEquals(tree.getPathForRow(4), tree.getLeadSelectionPath());
  }

  @Test
  public void theBarFollowsTheTreesScrolledTop() {
    open();
    scroller.scrollRowToTop(20);
    assertEquals(20 * ROW, tree.getVisibleTop());

    // With the visible top at 360, bar y 5 maps to tree y 365, which is row 20.
    mouse(SWT.MouseDown, 5);
    mouse(SWT.MouseUp, 5);
    assertArrayEquals(new int[] {20}, tree.getSelectionRows());

    // Bar y 23 and 59 become tree y 383 and 419, which are rows 21 and 23.
    drag(ROW + 5, 3 * ROW + 5);
    assertArrayEquals(new int[] {21, 22, 23}, tree.getSelectionRows());
  }

  @Test
  public void aRightClickKeepsASelectionItFallsOn() {
    open();
    drag(2 * ROW + 5, 4 * ROW + 5);
    Event event = new Event();
    event.button = 3;
    event.y = 3 * ROW + 5;
    // A right button press on row 3, already inside the selection, must leave rows 2 to 4
    // selected.
    bar.notifyListeners(SWT.MouseDown, event);
    assertArrayEquals(new int[] {2, 3, 4}, tree.getSelectionRows());
  }

  @Test
  public void theBarAsksItsPainterForEachShownRowAndItsProviderForTheHoveredRowsTooltip() {
    open();
    final List<String> painted = new ArrayList<String>();
    bar.setPainter(new DefaultTreeSelectionBarPainter() {
      public void paintBarAtPath(TreeSelectionBar b, Tree t, TreePath path, GC gc, int startY, int endY) {
        // Records each call as the row name, its start and end y, and a selected marker, then
        // paints as the default painter does.
        painted.add(path.getLastPathComponent() + " " + startY + "-" + endY + (t.isPathSelected(path) ? " selected" : ""));
        super.paintBarAtPath(b, t, path, gc, startY, endY);
      }
    });
    bar.setTooltipProvider((b, t, path, x, y) -> "tip " + path.getLastPathComponent());
    tree.setSelectionRow(1);
    bar.redraw();
    TestDisplay.settle();
    // containsAll is used because the painter may be asked for more rows than these three; leaf 0
    // is row 1 and so carries the selected marker.
    assertTrue(painted.toString(), painted.containsAll(Arrays.asList("root 0-18", "leaf 0 18-36 selected", "leaf 1 36-54")));

    Event hover = new Event();
    hover.x = 4;
    hover.y = 2 * ROW + 5;
    bar.notifyListeners(SWT.MouseHover, hover);
    // Hovering at y 41 is row 2, which is leaf 1.
    assertEquals("tip leaf 1", bar.getToolTipText());
  }
}

/*
 * Tests that VirtualTreeScroller and TreeScroller place the vertical bar so that a requested row
 * is shown. The tree helper builds a root with the given number of leaves in a
 * FixedHeightLayoutCache with 18 pixel rows, so with the root visible, row r starts at y = r * 18.
 * openVirtual puts that tree in a 200 pixel shell. assertInView treats the bar's selection and
 * thumb as pixels of the tree. The virtual scroller is expected to report its bar selection as the
 * tree's visible top, while TreeScroller moves the tree control itself upward.
 */
package com.bravoria.rm.controls.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.controls.TestDisplay;

import java.awt.Rectangle;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.FixedHeightLayoutCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * VirtualTreeScroller and TreeScroller keep the wanted row in view.
 */
public class ScrollerTest
{
  /**
   * Used both for setRowHeight and for every expected pixel offset, so the two must stay equal.
   */
  private static final int ROW = 18;
  private Shell shell;

  @After
  public void close() {
    TestDisplay.close(shell);
  }

  /**
   * A root with the given number of leaves, in 18 pixel rows.
   */
  private Tree tree(Composite scroller, int leaves) {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
    for(int leaf = 0; leaf < leaves; leaf++) {
      root.add(new DefaultMutableTreeNode("leaf " + leaf));
    }
    Tree tree = new Tree(scroller, SWT.NONE, new DefaultTreeModel(root));
    tree.setLayoutCache(new FixedHeightLayoutCache());
    tree.setRowHeight(ROW);
    tree.setupLayoutCache();
    return tree;
  }

  /**
   * An open 200 pixel shell showing a tree of that many leaves in a VirtualTreeScroller.
   */
  private VirtualTreeScroller openVirtual(int leaves) {
    shell = TestDisplay.shell(200, 200);
    VirtualTreeScroller scroller = new VirtualTreeScroller(shell, SWT.V_SCROLL);
    scroller.setTree(tree(scroller, leaves));
    TestDisplay.open(shell);
    return scroller;
  }

  /**
   * Passes when the row's top is at or below the bar selection and its bottom is at or above
   * selection plus thumb; for example, row 30 spans 540 to 558, so the selection must lie between
   * 558 minus thumb and 540.
   */
  private static void assertInView(Tree tree, int row, ScrollBar bar) {
    Rectangle bounds = tree.getRowBounds(row);
    int top = bar.getSelection();
    assertTrue("row " + bounds + " top " + top, bounds.y >= top && bounds.y + bounds.height <= top + bar.getThumb());
  }

  @Test
  public void virtualTreeScrollerBringsTheSelectedRowIntoView() {
    VirtualTreeScroller scroller = openVirtual(40);
    Tree tree = scroller.getTree();

    tree.setSelectionRow(30);
    ScrollBar bar = scroller.getVerticalBar();
    assertInView(tree, 30, bar);
    assertTrue(bar.getSelection() > 0);
    // The virtual scroller keeps the tree's visible top equal to the bar selection.
    assertEquals(bar.getSelection(), tree.getVisibleTop());
  }

  @Test
  public void treeScrollerBringsARowIntoView() {
    shell = TestDisplay.shell(200, 200);
    TreeScroller scroller = new TreeScroller(shell, SWT.V_SCROLL);
    Tree tree = tree(scroller, 40);
    scroller.setTree(tree);
    TestDisplay.open(shell);

    scroller.scrollRowIntoView(30);
    ScrollBar bar = scroller.getVerticalBar();
    assertInView(tree, 30, bar);
    // TreeScroller scrolls by moving the tree up, so its y is the negated selection.
    assertEquals(-bar.getSelection(), tree.getLocation().y);
  }

  @Test
  public void aRowAboveTheViewGoesToTheTopAndPagingStopsAtTheEnd() {
    VirtualTreeScroller scroller = openVirtual(40);
    Tree tree = scroller.getTree();
    ScrollBar bar = scroller.getVerticalBar();

    scroller.scrollRowIntoView(30);
    // Row 2 sits above the view after scrolling to row 30, so it goes to the top: selection 2 * 18
    // = 36.
    scroller.scrollRowIntoView(2);
    assertEquals(2 * ROW, bar.getSelection());

    // Forty-one rows take 738 pixels, so ten pages in a view under 200 pixels overshoot the end,
    // and the selection must stop at maximum minus thumb.
    for(int page = 0; page < 10; page++) {
      scroller.pageScroll(true);
    }
    assertEquals(bar.getMaximum() - bar.getThumb(), bar.getSelection());
    // The last row is 40, because 40 leaves follow the root at row 0.
    assertEquals(40, scroller.getBottomRow());
  }

  @Test
  public void aVirtualViewScrollsARowToTheTopOrMiddleAsFarAsTheTreeGoes() {
    VirtualTreeScroller scroller = openVirtual(40);
    Tree tree = scroller.getTree();
    ScrollBar bar = scroller.getVerticalBar();

    scroller.scrollRowToTop(20);
    assertEquals(20 * ROW, tree.getVisibleTop());
    scroller.scrollRowToMiddle(10);
    // Row 10's centre is 10 * 18 + 9 = 189, and the top is that minus half the visible height; a
    // height of 180 would give a top of 99.
    assertEquals(10 * ROW + ROW / 2 - tree.getVisibleHeight() / 2, tree.getVisibleTop());
    // Row 40 cannot reach the top because the tree ends first, so the top clamps at maximum minus
    // thumb.
    scroller.scrollRowToTop(40);
    assertEquals(bar.getMaximum() - bar.getThumb(), tree.getVisibleTop());
  }

  @Test
  public void theVirtualBarShowsOnlyWhileTheTreeIsTallerThanTheView() {
    // Two leaves make 3 rows, or 54 pixels, which fit in the view, so the bar starts hidden.
    VirtualTreeScroller scroller = openVirtual(2);
    Tree tree = scroller.getTree();
    assertFalse(scroller.getVerticalBar().getVisible());

    DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
    for(int leaf = 0; leaf < 20; leaf++) {
      // Twenty inserts bring the tree to 23 rows, or 414 pixels, which is taller than the view;
      // settle lets the scroller react before visibility is checked.
      model.insertNodeInto(new DefaultMutableTreeNode("more " + leaf), root, 0);
    }
    TestDisplay.settle();
    assertTrue(scroller.getVerticalBar().getVisible());
  }
}

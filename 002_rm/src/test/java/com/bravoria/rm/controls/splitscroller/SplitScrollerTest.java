/*
 * Drives a SplitScroller over one 40-leaf tree model by firing Selection events on its sashes
 * directly, then lets the display settle before checking the views. A drop splits the first view
 * into two TreeScrollViews over the same model. Dropping the split sash at the upper view's top
 * merges them again. Each test opens its own 300 by 300 shell through open, and close disposes it
 * after each test.
 */
package com.bravoria.rm.controls.splitscroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.controls.TestDisplay;
import com.bravoria.rm.controls.tree.TreeScrollView;
import com.bravoria.rm.controls.tree.TreeScrollViewFactory;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * SplitScroller with TreeScrollViewFactory: a sash drop splits the view in two, and back.
 */
public class SplitScrollerTest
{
  private Shell shell;
  private SplitScroller splitter;
  /**
   * Built per test instance; the tests compare each view's tree model to it by identity.
   */
  private final DefaultTreeModel model = model();

  @After
  public void close() {
    TestDisplay.close(shell);
  }

  /**
   * A root with 40 leaves, taller than the view.
   */
  private static DefaultTreeModel model() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
    for(int leaf = 0; leaf < 40; leaf++) {
      root.add(new DefaultMutableTreeNode("leaf " + leaf));
    }
    return new DefaultTreeModel(root);
  }

  private void open(int style) {
    shell = TestDisplay.shell(300, 300);
    splitter = new SplitScroller(shell, style, new TreeScrollViewFactory(model));
    TestDisplay.open(shell);
  }

  private Sash firstSash() {
    for(Control child : splitter.getChildren()) {
      if(child instanceof Sash) {
        return (Sash)child;
      }
    }
    return null;
  }

  /**
   * A Selection event with no DRAG detail stands for releasing the sash at the given y.
   */
  private static void drop(Sash sash, int y) {
    Event event = new Event();
    event.y = y;
    sash.notifyListeners(SWT.Selection, event);
  }

  private SplitScrollView view(int index) {
    return (SplitScrollView)splitter.getScrollViews().get(index);
  }

  @Test
  public void droppingTheSashInAViewSplitsItInTwoTreesOfTheModel() {
    open(SplitScroller.SPLITTABLE);
    int height = view(0).getHeight();
    assertSame(model, ((TreeScrollView)view(0)).getTree().getModel());

    drop(firstSash(), 100);
    TestDisplay.settle();
    assertEquals(2, splitter.getScrollViews().size());
    // The sash takes its height out of the original view: the two views plus SASH_HEIGHT add up to
    // it.
    assertEquals(height, view(0).getHeight() + SplitScroller.SASH_HEIGHT + view(1).getHeight());
    assertTrue(view(0).getHeight() + " " + view(1).getHeight(), view(0).getHeight() < view(1).getHeight());
    assertSame(model, ((TreeScrollView)view(1)).getTree().getModel());
    // The lower view starts scrolled down, near where the upper one ends.
    assertEquals(0, view(0).getVisibleTop());
    assertTrue(view(1).getVisibleTop() > 0);
  }

  @Test
  public void draggingTheSplitSashToAViewsMinimumMergesTheViews() {
    open(SplitScroller.SPLITTABLE);
    int height = view(0).getHeight();
    drop(firstSash(), 100);
    TestDisplay.settle();

    Sash split = (Sash)splitter.getSashes().get(0);
    // The sash's y minus the upper view's height is the upper view's top, so this drop leaves the
    // upper view no room.
    drop(split, split.getLocation().y - view(0).getHeight());
    TestDisplay.settle();
    assertEquals(1, splitter.getScrollViews().size());
    assertEquals(height, view(0).getHeight());
    assertTrue(split.isDisposed());
  }

  @Test
  public void aSplitNeedsTheSplittableStyleAndADropInsideAView() {
    open(SplitScroller.SPLITTABLE);
    Event drag = new Event();
    drag.detail = SWT.DRAG;
    drag.y = -5;
    firstSash().notifyListeners(SWT.Selection, drag);
    // doit set to false means the drag above the view was refused.
    assertFalse(drag.doit);
    drop(firstSash(), 0);
    TestDisplay.settle();
    assertEquals(1, splitter.getScrollViews().size());
    // Close first, as open replaces the shell field and the After method closes only the latest
    // one.
    close();

    open(SWT.NONE);
    // Without SPLITTABLE the scroller has no sash child at all.
    assertEquals(null, firstSash());
  }
}

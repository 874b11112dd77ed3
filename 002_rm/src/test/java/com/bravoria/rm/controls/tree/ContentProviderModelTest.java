/*
 * Builds a Tree over a ContentProviderModel whose provider answers from a small map, expands every
 * row and reads the rows back in order. The input element itself is the root row, so six rows
 * cover the input, two baselines and three projects. The same rows are checked with the default
 * layout cache and with a FixedHeightLayoutCache, where row lookup also goes through
 * getIndexOfChild.
 */
package com.bravoria.rm.controls.tree;

import static org.junit.Assert.assertEquals;

import com.bravoria.rm.controls.TestDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.FixedHeightLayoutCache;
import javax.swing.tree.TreePath;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * ContentProviderModel puts a JFace content provider's elements in a Tree.
 */
public class ContentProviderModelTest
{
  private static final String INPUT = "baselines";
  private Shell shell;

  @After
  public void close() {
    TestDisplay.close(shell);
  }

  /**
   * baselines: b1 (pa, pb), b2 (pc)
   */
  static class Provider implements ITreeContentProvider
  {
    private final Map<Object, Object[]> children = new HashMap<Object, Object[]>();

    Provider() {
      children.put(INPUT, new Object[] {"b1", "b2"});
      children.put("b1", new Object[] {"pa", "pb"});
      children.put("b2", new Object[] {"pc"});
    }

    public Object[] getElements(Object input) {
      return children.get(input);
    }

    public Object[] getChildren(Object parent) {
      // Leaves get null here, not an empty array, since they are missing from the map.
      return children.get(parent);
    }

    public Object getParent(Object element) {
      return null;
    }

    public boolean hasChildren(Object element) {
      return children.containsKey(element);
    }
  }

  private Tree tree(boolean fixedHeight) {
    shell = TestDisplay.shell(200, 200);
    VirtualTreeScroller scroller = new VirtualTreeScroller(shell, SWT.V_SCROLL);
    Tree tree = new Tree(scroller, SWT.NONE, new ContentProviderModel(new Provider(), INPUT));
    if(fixedHeight) {
      tree.setLayoutCache(new FixedHeightLayoutCache());
      // The fixed cache gives every row this height.
      tree.setRowHeight(18);
    }
    tree.setupLayoutCache();
    scroller.setTree(tree);
    tree.expandAll();
    return tree;
  }

  private static List<Object> rows(Tree tree) {
    List<Object> rows = new ArrayList<Object>();
    for(int row = 0; row < tree.getRowCount(); row++) {
      rows.add(tree.getPathForRow(row).getLastPathComponent());
    }
    return rows;
  }

  @Test
  public void theTreeShowsTheProvidersElementsAndChildren() {
    Tree tree = tree(false);
    assertEquals(List.of(INPUT, "b1", "pa", "pb", "b2", "pc"), rows(tree));
  }

  @Test
  public void leavesAndTopElementsHaveTheirIndexSoAFixedHeightCacheFindsEveryRow() {
    Tree tree = tree(true);
    assertEquals(List.of(INPUT, "b1", "pa", "pb", "b2", "pc"), rows(tree));
    // pc is the last of six rows, counting the input at row 0, hence 5.
    assertEquals(5, tree.getRowForPath(new TreePath(new Object[] {INPUT, "b2", "pc"})));

    ContentProviderModel model = (ContentProviderModel)tree.getModel();
    assertEquals(1, model.getIndexOfChild(INPUT, "b2"));
    assertEquals(1, model.getIndexOfChild("b1", "pb"));
    // pc is a child of b2, not b1, so it has no index here.
    assertEquals(-1, model.getIndexOfChild("b1", "pc"));
    // pa is a leaf whose provider children are null, and the model still answers -1.
    assertEquals(-1, model.getIndexOfChild("pa", "pb"));
  }
}

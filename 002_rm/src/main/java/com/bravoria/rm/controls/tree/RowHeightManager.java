/*
 * Computes missing row heights in the background with a timer on the tree's display, 100 ms after
 * construction and after each run that changed something. Each run walks the model depth-first
 * from where the previous run stopped. It computes and stores heights for up to five rows that
 * have none stored for their current width. Heights come from the cell renderer, either a painting
 * renderer's preferred size or the measured size of a renderer control, and are stored in the
 * TreeLayout. A run that stored a height invalidates that row's bounds, fires a size change event
 * and schedules the next run; a run that stored nothing ends the cycle.
 */
package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

class RowHeightManager implements Runnable, TreeModelListener, TreeExpansionListener
{
  private TreeLayout treeLayout;
  /**
   * Shared across runs, so each run resumes the walk where the last one stopped.
   */
  private ModelIterator iterator;
  private static final int DELAY=100;

  public RowHeightManager(TreeLayout layout)
  {
    treeLayout=layout;
    // The iterator finds the model's last path again on each check, so the listener methods can
    // stay empty.
    iterator=new ModelIterator(treeLayout.getOwningTree().getModel());
    Trace.endInterval("LoadUPTime","StartToRHM");
    post();
  }

  void post()
  {
    treeLayout.getOwningTree().getDisplay().timerExec(DELAY,this);
  }

  public void run()
  {
    if (treeLayout.getOwningTree().isDisposed()) return;
    Trace.println("RowHeightManager", "Checking row heights");
    Trace.startInterval("LoadUPTime","RHMRowChecks");
    int nCheckedRows=0;
    TreePath path;
    Tree tree=treeLayout.getOwningTree();
    Object node;
    int height,treeWidth=tree.getClientArea().width,pathWidth;
    Rectangle pathBounds;
    boolean somethingChanged=false;
    // Only rows whose height had to be computed count toward the limit of five, so a run may pass
    // any number of rows that already have a height or have no bounds.
    while ((nCheckedRows<5) && iterator.hasNext())
    {
      Trace.println("RowHeightManager.1", "  Checking row ");
      path=(TreePath) iterator.next();
      if (path==null)
      {
        Trace.println("RowHeightManager.1", "    No path");
        continue;
      }
      pathBounds=tree.getPathBounds(path);
      if (pathBounds==null)
      {
        Trace.println("RowHeightManager.1", "    No path bounds");
        continue;
      }
      // Width from the row's left edge to the client area's right edge; client width 400 and x 60
      // give 340. Heights are stored per node and width, so a new width or indent means a new
      // lookup.
      pathWidth=treeWidth-pathBounds.x;
      node=path.getLastPathComponent();
      Trace.println("RowHeightManager.1", "    Node: "+node);
      height=treeLayout.getStoredHeight(node,pathWidth);
      Trace.println("RowHeightManager.1", "    StoredHeight: " + height);
      // A result of -1 from getStoredHeight means no height is stored for this node at this width.
      if (height==-1)
      {
        height=calculateRowHeight(node,pathWidth);
        Trace.println("RowHeightManager.1", "    Calculated height: " + height);
        if (height!=-1)
        {
          // Drops the cached bounds of this path so they are recomputed with the new height.
          tree.getLayoutCache().invalidatePathBounds(path);
          somethingChanged=true;
        }
        nCheckedRows++;
      }
    }
    // The next run is scheduled only when something changed; otherwise the cycle ends until post
    // is called again.
    if (somethingChanged)
    {
      tree.fireSizeChangeEvent();
      post();
    }
    Trace.endInterval("LoadUPTime","RHMRowChecks");
  }

  /**
   * Measures a row at the given width and stores the result in the TreeLayout. Without a renderer,
   * DEFAULT_HEIGHT is returned without being stored, so the row is measured again whenever it is
   * checked.
   */
  private int calculateRowHeight(Object value, int width)
  {
    int height;
    Tree tree=treeLayout.getOwningTree();
    TreeCellRenderer renderer=tree.getCellRenderer();
    if (renderer==null) return TreeLayout.DEFAULT_HEIGHT;
    if (renderer instanceof PaintingTreeCellRenderer)
    {
      Point prefSize=((PaintingTreeCellRenderer) renderer).getPreferredSize(tree,width);
      treeLayout.setStoredHeight(value,width,prefSize.y);
      height=prefSize.y;
    }
    else
    {
      Trace.startInterval("NodeDimensionsTotals","  computeHeight");
      // Simple rendering is switched on only for the measurement and off again before the height
      // is stored.
      Tree.setSimpleRendering(true);
      Control rowControl=renderer.getTreeCellRendererControl(tree,value);
      renderer.refreshControlValue(tree,rowControl,value);
      // Places the control above the client area at the target width; computeSize with the width
      // fixed and height -1 (SWT.DEFAULT) then gives its natural height for that width.
      rowControl.setBounds(0,-100,width,10);
      Point childSize=rowControl.computeSize(width,-1);
      renderer.doneWithRendererControl(rowControl);
      Tree.setSimpleRendering(false);
      treeLayout.setStoredHeight(value,width,childSize.y);
      height=childSize.y;
      Trace.endInterval("NodeDimensionsTotals","  computeHeight");
    }
    return height;
  }

  public void treeNodesChanged(TreeModelEvent e)
  {
  }

  public void treeNodesInserted(TreeModelEvent e)
  {
  }

  public void treeNodesRemoved(TreeModelEvent e)
  {
  }

  public void treeStructureChanged(TreeModelEvent e)
  {
  }

  public void treeCollapsed(TreeExpansionEvent event)
  {
  }

  public void treeExpanded(TreeExpansionEvent event)
  {
  }

  /**
   * Pre-order walk over every node of the model, expanded or not, using only TreeModel calls.
   */
  private class ModelIterator implements Iterator
  {
    private TreeModel model;
    private TreePath curPath;
    private TreePath lastPath;

    public ModelIterator(TreeModel model)
    {
      if (model == null)
        throw new IllegalArgumentException(
          "Model cannot be null");
      this.model = model;
    }

    /**
     * Follows the last child down from relativePath until it reaches a leaf; from the root with
     * children A and B, where B has child C, it gives root/B/C.
     */
    private TreePath getLastPath(final TreePath relativePath)
    {
      Object relativeNode = relativePath.getLastPathComponent();
      int nChildren = model.getChildCount(relativeNode);
      if (nChildren > 0)
      {
        // Full path to last child of relative path becomes relative path
        // for next invocation
        Object lastChild = model.getChild(relativeNode, nChildren - 1);
        TreePath childPath = relativePath.pathByAddingChild(lastChild);
        return getLastPath(childPath);
      }
      else
      {
        return relativePath;
      }
    }

    /**
     * Besides answering, it stores lastPath, which getSiblingPathAfter returns, so hasNext must be
     * called before each next.
     */
    public boolean hasNext()
    {
      if (curPath == null)
      {
        // no iterations yet, so we have at least one to go
        return true;
      }
      lastPath = getLastPath(new TreePath(model.getRoot()));
      if (lastPath == null)
      {
        // This should not happen
        return false;
      }
      else
      {
        return !lastPath.equals(curPath);
      }
    }

    /**
     * The first call returns the root; later calls descend to the first child or, at a leaf, move
     * to the next sibling of the nearest ancestor that has one.
     */
    public Object next()
    {
      if (curPath == null)
      {
        // Return root
        curPath = new TreePath(model.getRoot());
      }
      else
      {
        Object curNode = curPath.getLastPathComponent();
        int nChildren = model.getChildCount(curNode);
        if (nChildren > 0)
        {
          // Descend
          Object firstChild = model.getChild(curNode, 0);
          curPath = curPath.pathByAddingChild(firstChild);
        }
        else
        {
          // Find next sibling
          curPath = getSiblingPathAfter(curPath);
        }
      }
      return curPath;
    }

    private TreePath getSiblingPathAfter(final TreePath path)
    {
      // get sibling containing receiver, or its
      // closest ancestor
      TreePath parentPath = path.getParentPath();
      // Past the root there is no later node, so the lastPath saved by hasNext is returned;
      // curPath then equals it and hasNext turns false.
      if (parentPath == null)
        return lastPath;
      Object parentNode = parentPath.getLastPathComponent();
      Object curNode = path.getLastPathComponent();
      int nChildren = model.getChildCount(parentNode);
      int nCurIndex = model.getIndexOfChild(parentNode, curNode);
      // A last child moves on to its parent's next sibling; past the root the last path is
      // returned, so iteration ends.
      if (nCurIndex == nChildren - 1)
      {
        // last sibling, you've gone too far!
        return getSiblingPathAfter(parentPath);
      }
      Object nextChild = model.getChild(parentNode, nCurIndex + 1);
      return parentPath.pathByAddingChild(nextChild);
    }

    /**
     * Has no effect; the walk removes nothing from the model.
     */
    public void remove()
    {
    }
  }

}

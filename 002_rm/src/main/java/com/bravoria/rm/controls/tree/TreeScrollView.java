package com.bravoria.rm.controls.tree;

import com.bravoria.rm.controls.splitscroller.SplitScrollView;

import java.util.HashMap;

import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** TreeScrollView - A split scroll view that shows a tree and its selection bar.
 */

public class TreeScrollView extends SplitScrollView
{
  private Tree tree;
  private TreeSelectionBar selectionBar;
  private static HashMap firstViews = new HashMap();
  
  	public Control getControlForZone(Composite parent, int zone)
	{
		// Zone 0 holds the tree and zone 4 the selection bar; each is made once and reused on
		// later calls.
		if(zone == 0)
		{
			if(tree == null)
			{
			  	tree = new Tree(parent, SWT.NONE);
				tree.setRootVisible(true);
				tree.expandAll();
				final Composite treeParent = parent;
				tree.addSizeListener(new TreeSizeListener() {
					public void treePreferredSizeChanged(TreeSizeEvent event)
					{
						treeParent.getParent().layout();
					}
				});

				// See if we should use a preexisting layout
				TreeScrollView firstView = (TreeScrollView) firstViews.get(parent);
				if(firstView != null)
				{
					tree.setLayoutCache(firstView.getTree().getLayoutCache());
				}
				else
				{
					tree.setupLayoutCache();
				}
				// Only the local variable changes here; nothing is put into firstViews, so the
				// lookup above never finds a view.
				firstView = this;
			}
			return tree;
		}
		else if(zone == 4)
		{
		  	if(selectionBar == null)
			{
				selectionBar = new TreeSelectionBar(parent, SWT.NONE);
				selectionBar.setButtonLook(true);
				// If the tree is made after the bar, the bar is left without a tree here.
				if(tree != null)selectionBar.setTree(tree);
			}
			return selectionBar;
		}
		return null;
	}
  
  public String getScrollingTooltip(Control scrolledControl, int scrollPosition)
  {
  	if(!(scrolledControl instanceof Tree))
  		return null;
  	TreePath path = ((Tree) scrolledControl).getClosestPathForLocation(0, scrollPosition);
  	// Shown when no row lies near the scroll position.
  	if(path == null) return "???";
  	return path.getLastPathComponent().toString();
  
  }

  /**
   * Return the selection bar for this TreeScrollView.  This can be null
   * if no control yet exists for zone 4.
   */
  public TreeSelectionBar getSelectionBar()
  {
  	return selectionBar;
  }
  
  public Tree getTree()
  {
  	return tree;
  }
}

package com.bravoria.rm.controls.tree;

import com.bravoria.rm.controls.splitscroller.ScrollViewEvent;
import com.bravoria.rm.controls.splitscroller.ScrollViewFactory;
import com.bravoria.rm.controls.splitscroller.ScrollViewListener;
import com.bravoria.rm.controls.splitscroller.SplitScrollView;

import javax.swing.tree.TreeModel;

import org.eclipse.swt.widgets.Control;

public class TreeScrollViewFactory implements ScrollViewFactory
{
	private TreeModel model;
	public TreeScrollViewFactory(TreeModel model)
	{
		this.model = model;
	}
	
	/**
	 * Create a tree scroll view that passes changes of its visible space on to its tree.
	 */
	public SplitScrollView createView()
	{
		TreeScrollView view = createTreeView();
		view.addScrollViewListner(new ScrollViewListener() {
			public void viewSpaceChanged(ScrollViewEvent event)
			{
				Control viewControl = event.getViewControl();
				if(!(viewControl instanceof Tree))return;
				Tree tree = (Tree) viewControl;
				// The tree is told which part of it is visible, so it can size and place only
				// those rows.
				tree.setVisibleSpace(event.getViewTop(), event.getViewHeight());
			}
		});
		return view;
	}
	
	/**
	 * Called once a view has been created.  In the case of a tree factory, we set the 
	 * model here.
	 */
	public void viewCreated(SplitScrollView view)
	{
	  if(view instanceof TreeScrollView)
	  {
		TreeScrollView v = (TreeScrollView) view;
		// The model is set only after creation, so the tree is first laid out with no model.
		v.getTree().setModel(model);
	  }
	}
	
	public void viewDisposed(SplitScrollView view)
	{
	}
	
	/** Factory method -- it is easy to override one of these methods.
	 */
	public TreeScrollView createTreeView()
	{
	  return new TreeScrollView();
	}
}

/*
 * Keeps a Swing layout cache in step with a tree model. setCacheModel installs the model on the
 * cache and registers a listener that forwards insert, remove and structure-change events to the
 * cache, while node-change events are ignored.
 */
package com.bravoria.rm.controls.tree;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.TreeModel;

class CacheModelSynchronizer implements TreeModelListener{
//INSTANCE VARIABLES
	private AbstractLayoutCache layoutCache;
//CONSTRUCTORS
	private CacheModelSynchronizer(AbstractLayoutCache layoutCache){
		this.layoutCache = layoutCache;
	}
//PUBLIC METHODS
	public static void setCacheModel(AbstractLayoutCache layoutCache, TreeModel model){
		// Skipping when the cache already holds this model means repeated calls with the same pair
		// register no extra listener, so events are not forwarded more than once.
		if(layoutCache.getModel() == model){
			return;
		}
		layoutCache.setModel(model);
		model.addTreeModelListener(new CacheModelSynchronizer(layoutCache));
	}
//INTERFACE TreeModelListener
	public void treeNodesChanged(TreeModelEvent e){
		//nodes changed, nothing is done at this level
	}
	public void treeNodesInserted(TreeModelEvent e){
		layoutCache.treeNodesInserted(e);
	}
	public void treeNodesRemoved(TreeModelEvent e){
		layoutCache.treeNodesRemoved(e);
	}
	public void treeStructureChanged(TreeModelEvent e){
		layoutCache.treeStructureChanged(e);
	}
}

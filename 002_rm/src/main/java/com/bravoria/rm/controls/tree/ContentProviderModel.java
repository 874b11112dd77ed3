/*
 * Adapts a JFace tree content provider to the Swing TreeModel interface. The root object is
 * special: its children come from getElements (ITreeContentProvider extends
 * IStructuredContentProvider, so the cast holds), while every other node uses hasChildren and
 * getChildren. Nothing is cached, so each query asks the provider again. Nodes, including the
 * root, are matched by reference, not by equals.
 */
package com.bravoria.rm.controls.tree;

import java.util.ArrayList;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class ContentProviderModel implements TreeModel{
//INSTANCE VARIABLES
	private ITreeContentProvider contentProvider;
	private java.util.ArrayList listeners = new java.util.ArrayList();
	private Object rootNode;
//CONSTRUCTORS
	public ContentProviderModel(ITreeContentProvider contentProvider, Object initialRoot){
		this.contentProvider = contentProvider;
		this.rootNode = initialRoot;
	}
//INTERFACE TreeModel
	public Object getRoot(){
		return rootNode;
	}

	public Object getChild(Object parent, int index){
		Object[] children;

		// A distinct object that equals the root is treated as an ordinary node and goes through
		// getChildren.
		if(parent == rootNode){
			children = ((IStructuredContentProvider)contentProvider).getElements(rootNode);
		}else{
			children = contentProvider.getChildren(parent);
		}
		// The index is not checked, so an index past the end throws
		// ArrayIndexOutOfBoundsException.
		return children[index];
	}

	public int getChildCount(Object parent){
		if(parent == rootNode){
			Object[] realRoots = ((IStructuredContentProvider)contentProvider).getElements(rootNode);
			// A null result from getElements counts as no children.
			if(realRoots == null){
				return 0;
			}else{
				return realRoots.length;
			}
		}else{
			// hasChildren is asked first, so getChildren is never called for a node the provider
			// reports as childless.
			if(!contentProvider.hasChildren(parent)){
				return 0;
			}
			return contentProvider.getChildren(parent).length;
		}
	}

	public boolean isLeaf(Object node){
		// The root's leaf status comes from its element count, and other nodes rely on hasChildren
		// alone.
		if(node == rootNode){
			if(getChildCount(node) == 0){
				return true;
			}else{
				return false;
			}
		}else{
			if(!contentProvider.hasChildren(node)){
				return true;
			}else{
				return false;
			}
		}
	}

	public void valueForPathChanged(TreePath path, Object newValue){
		//not implemented
	}

	public int getIndexOfChild(Object parent, Object child){
		// A leaf parent has no children to search.
		if(isLeaf(parent)){
			return -1;
		}

		// The root's children come from getElements, as in getChild; compares by identity, not equals.
		Object[] children = parent == rootNode ? ((IStructuredContentProvider)contentProvider).getElements(rootNode) : contentProvider.getChildren(parent);
		// For example, with children {a, b, c} and child b the result is 1, and an object not in
		// the array gives -1.
		for(int nChild = 0; nChild < children.length; nChild++){
			if(children[nChild] == child){
				return nChild;
			}
		}
		return -1;
	}

	public void addTreeModelListener(TreeModelListener listener){
		listeners.add(listener);
	}

	public void removeTreeModelListener(TreeModelListener listener){
		listeners.remove(listener);
	}
}

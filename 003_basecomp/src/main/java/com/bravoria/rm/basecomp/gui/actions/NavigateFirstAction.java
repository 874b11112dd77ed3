package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;

import java.util.ArrayList;

import javax.swing.tree.TreePath;

import org.eclipse.swt.widgets.Event;

/**
 * This action navigates to the first difference in Compare_TreeView.
 */



public class NavigateFirstAction extends StatefulAction
{
	/**
	 * Constructs the action to use to navigate to the first difference.
	 */
	public NavigateFirstAction() 
	{
		// Passes this action's identifier to StatefulAction.
		super("FirstDifference");
		
		// Determine if the action is enabled.
		setEnabled(shouldBeEnabled());
	} 
	
	/**
	 * This method determines whether the action should be enabled or disabled.
	 * For this compare action, the action is enabled only when the active
	 * compare tree has differences.
	 * 
	 * @see com.bravoria.rm.basecomp.gui.actions.StatefulAction#shouldBeEnabled()
	 * 
	 * @returns true if the action should be enabled; false if the action should
	 *               be disabled
	 */
	@Override
	public boolean shouldBeEnabled() 
	{
		// Undefined workspace is the same as no workspace
	    if (Compare.getCompareWorkspace() == null) {
            // Each check returns early, so the tree is never queried on a null workspace.
            return false;
        }
		
		CompareTree activeCompareTree = Compare.getCompareWorkspace().getActiveCompareTree();
		
		// No tree means nothing to navigate
		if (activeCompareTree == null) {
            return false;
        }
		
		// Nothing to navigate without differences
		if (!activeCompareTree.getHasDifferences()) {
            return false;
        }
	
	    return true;
    }  
	
	/**
	 * Assumes shouldBeEnabled held when invoked. A missing workspace, tree or map surfaces as an
	 * exception and is reported through the error dialog.
	 */
	public void runWithEvent(Event event) 
	{
		try 
	    {
			// A pointer to the active compare tree - the instance that has had
			// user focus most recently
			CompareTree activeCompareTree;
			
			// A pointer to the navigation collection
	        java.util.TreeMap navigationHash;
	        
	        // A pointer to an ArrayList containing the nodes in the first collection
	        java.util.ArrayList nodes;
	        
	        // The key of the first collection
	        Integer firstCollectionKey;
	        
	        // The path to the first difference
	        TreePath currPath;
			
			// Get the active compare tree
			activeCompareTree = Compare.getCompareWorkspace().getActiveCompareTree();
			
			// Get the hash map and the first key
			navigationHash = activeCompareTree.getNavCollection();
			// TreeMap ordering makes this the lowest collection key. An empty map throws
			// NoSuchElementException, which the catch below reports.
			firstCollectionKey = (Integer) navigationHash.firstKey();
			
			// Get the first collection
			nodes = (ArrayList) navigationHash.get (firstCollectionKey);
			
			// Get the path to the first difference in the first collection
			if((nodes != null) && (nodes.size() > 0))
			{
				// Index 0 is safe here because the size was just checked to be greater than zero.
				currPath = (TreePath) nodes.get(0);
				
				// Select the first difference
				Compare.getCompareWorkspace().getActiveCompareTree().selectPath(currPath);
				// Set the current difference to the first collection, first element
				Compare.getCompareWorkspace().getActiveCompareTree().setCurrDiff(firstCollectionKey, 0);
			} 
		}
		catch(Exception e) 
		{
			org.eclipse.core.runtime.IStatus[] stackTraceStatuses = null;
			org.eclipse.core.runtime.IStatus  status = null;
			// The trace text goes into the status so the dialog's details can display it. The 1024
			// is only the initial buffer size.
			java.io.ByteArrayOutputStream stackTraceStream = new java.io.ByteArrayOutputStream(1024);
			java.io.PrintStream printStream = new java.io.PrintStream(stackTraceStream);
			e.printStackTrace(printStream);
			
			stackTraceStatuses = new org.eclipse.core.runtime.IStatus[1];
					
			String pluginID = "bogus";
			stackTraceStatuses[0] = new org.eclipse.core.runtime.Status(
					org.eclipse.core.runtime.Status.ERROR, pluginID, 0, stackTraceStream.toString(), e);		
			String exceptionDescription = "";
			
			String exceptionMessage = e.getMessage();
			// A null message leaves the description empty.
			if (exceptionMessage != null) {
				exceptionDescription += exceptionMessage;
			}
			
			// Create the multi-status object for the error dialog
			status = new org.eclipse.core.runtime.MultiStatus(
					pluginID,
					0, 
					stackTraceStatuses, 
					exceptionDescription,
					e);	
			
			// Requires the workspace to be a Compare instance. A failed cast here escapes the
			// handler.
			org.eclipse.swt.widgets.Shell shell = ((Compare)Compare.getCompareWorkspace()).getShell();

			(new org.eclipse.jface.dialogs.ErrorDialog(  
					shell,
					CompareWorkSpace.getResourceBundle().getString("LabelForErrDlgTreeNavigation"),
					CompareWorkSpace.getResourceBundle().getString("Error_NavigateTree"), 
					status,
					org.eclipse.core.runtime.IStatus.ERROR)).open();
		}				
	}
}

package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;

import java.util.ArrayList;

import javax.swing.tree.TreePath;

import org.eclipse.swt.widgets.Event;

/**
 * This action navigates to the currently selected difference in
 * Compare_TreeView.
 */
public class NavigateCurrAction extends StatefulAction {
	
	/**
	 * Constructs the action to use to navigate to the current difference.
	 */
	public NavigateCurrAction() {
		// Passes this action's identifier to StatefulAction.
		super("CurrentDifference");
		
		// Determine if the action is enabled.
		setEnabled(shouldBeEnabled());
	} 
	
	/**
	 * This method determines whether the action should be enabled or disabled.
	 * For this compare action, the action is enabled only when a difference
	 * is currently selected.
	 * 
	 * @see com.bravoria.rm.basecomp.gui.actions.StatefulAction#shouldBeEnabled()
	 * 
	 * @returns true if the action should be enabled; false if the action should
	 *               be disabled
	 */
	@Override
	public boolean shouldBeEnabled() {
		// Not read anywhere in this method.
		int cntr = 0;
		
		// A pointer to the active compare tree
		CompareTree polyTree = null;
	    boolean checkForDifs;

		if (Compare.getCompareWorkspace() != null) {
	        polyTree = Compare.getCompareWorkspace().getActiveCompareTree();
	    }
		
		// Both conditions must hold. A tree with differences but no current difference chosen
		// leaves the action disabled.
		if (polyTree != null && polyTree.getHasDifferences()) {
			// Enabled only if a current difference has been set
			if (polyTree.getCurrDiffCollKey() != null && polyTree.getCurrDiffIndex() >= 0) {
                checkForDifs = true;
			} else {
                checkForDifs = false;
            } 
		} else {
            checkForDifs = false;
        } 
		
		return checkForDifs;
    }  
	
	public void runWithEvent(Event event) 
	{
		// Enablement is not checked again here. A null workspace or tree causes an exception,
		// which is reported through the error dialog below.
		try 
	    {
			// A pointer to the navigation collection
	        java.util.TreeMap navigationHash;
	        // A pointer to an ArrayList containing the nodes in the current collection
	        java.util.ArrayList nodes;

			// A pointer to the active compare tree
			CompareTree polyTree = null;
			
			// The path to the current difference
			TreePath currPath;
			
			// Get the active compare tree
			polyTree = Compare.getCompareWorkspace().getActiveCompareTree();
			
			// Get the collection, the collection key and the index to the currently selected difference
			navigationHash = polyTree.getNavCollection();
			Integer collectionKey = polyTree.getCurrDiffCollKey();
			int currNode = polyTree.getCurrDiffIndex();
			
			// The navigation map goes from Integer collection keys to ArrayLists of TreePath. A
			// key absent from the map yields null, and the null check below turns that into a
			// no-op.
			nodes = (ArrayList) navigationHash.get (collectionKey);
			
			// Check that the current collection has any nodes
			if((nodes != null) && (nodes.size() > 0))
			{
					// Get the path of the current difference and show it
					currPath = (TreePath) nodes.get(currNode);
					// Only reselects the path. The stored current difference is left unchanged.
					Compare.getCompareWorkspace().getActiveCompareTree().selectPath(currPath);
			}
		}
		catch(Exception e) 
		{
			org.eclipse.core.runtime.IStatus[] stackTraceStatuses = null;
			org.eclipse.core.runtime.IStatus  status = null;
			// The stack trace is captured as text so the error dialog's details area can show it.
			// The 1024 is only an initial buffer size and grows as needed.
			java.io.ByteArrayOutputStream stackTraceStream = new java.io.ByteArrayOutputStream(1024);
			java.io.PrintStream printStream = new java.io.PrintStream(stackTraceStream);
			e.printStackTrace(printStream);
			
			stackTraceStatuses = new org.eclipse.core.runtime.IStatus[1];
					
			String pluginID = "bogus";
			stackTraceStatuses[0] = new org.eclipse.core.runtime.Status(
					org.eclipse.core.runtime.Status.ERROR, pluginID, 0, stackTraceStream.toString(), e);		
			String exceptionDescription = "";
			
			String exceptionMessage = e.getMessage();
			// A null exception message leaves the description empty instead of showing the text
			// "null".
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
			
			// Assumes the workspace object is a Compare. Any other implementation throws
			// ClassCastException inside this handler, which is not caught.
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

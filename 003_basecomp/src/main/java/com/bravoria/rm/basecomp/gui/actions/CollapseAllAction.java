/*
 * Collapses the subtree under the element selected in the active compare tree. The action is
 * enabled only while a compare workspace exists and its active tree has a selection path. Any
 * exception during the collapse is shown in an error dialog that carries the full stack trace.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Event;

public class CollapseAllAction extends StatefulAction
{
    public CollapseAllAction()
    {
        super("CollapseAll");
        // The enabled state is computed once here, from whatever workspace and selection exist at
        // construction time.
        setEnabled(shouldBeEnabled());
    }
    
    @Override
    public boolean shouldBeEnabled()
    {
        // Each missing piece gives false: no workspace, no active tree, or a tree with no
        // selection path.
        if (Compare.getCompareWorkspace() != null)
        {
            CompareTree tree = Compare.getCompareWorkspace().getActiveCompareTree();
            if (tree != null && tree.getSelectionPath() != null)
                return true;
            else
                return false;
        }
        else
            return false;
    }
    
    public void runWithEvent(Event event)
    {
        try
        {
            Compare.getCompareWorkspace().getActiveCompareTree()
                .collapseAllForSelectedElement();
        }
        catch (Exception e)
        {
            // The stack trace is written into an in-memory buffer (1024 bytes to start, growing as
            // needed), so it can become the text of the child status shown in the dialog details.
            ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
            e.printStackTrace(new PrintStream(out));
            IStatus[] arr = new Status[1];
            arr[0] = new Status(Status.ERROR, "bogus", 0, out.toString(), e);
            // Wraps the single child status. An exception with no message gives an empty string,
            // so the status text is never null.
            IStatus stat = new MultiStatus("bogus", 0, arr,
                (e.getMessage() == null ? "" : e.getMessage()), e);
            // The title and message come from resource bundle keys. The final IStatus.ERROR mask
            // lets the error-severity status be shown.
            ErrorDialog dlg = new ErrorDialog(((Compare) Compare
                .getCompareWorkspace()).getShell(), Compare.getCompareWorkspace()
                    .getResourceBundle().getString("LabelForErrDlgTreeNavigation"),
                Compare.getCompareWorkspace()
                    .getResourceBundle().getString("Error_NavigateTree"),
                stat, IStatus.ERROR);
            dlg.open();
        }
    }
}

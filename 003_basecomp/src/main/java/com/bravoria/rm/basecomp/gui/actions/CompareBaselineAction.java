/*
 * Opens the baseline selection dialog over the compare workspace shell. The action is always
 * enabled.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.ChooseBaselineDialog;
import com.bravoria.rm.basecomp.gui.Compare;

import org.eclipse.swt.widgets.Event;

public class CompareBaselineAction extends StatefulAction
{
    public CompareBaselineAction()
    {
        super("CompareBaseline");
        setEnabled(shouldBeEnabled());
    }
    
    @Override
    public boolean shouldBeEnabled()
    {
        // Enabled whatever the workspace or selection state.
        return true;
    }
    
    public void runWithEvent(Event event)
    {
        try
        {
            new ChooseBaselineDialog(
                ((Compare) Compare.getCompareWorkspace()).getShell()).open();
        }
        catch (Exception e)
        {
            // A failure to open the dialog is only printed to standard error; the user sees no
            // dialog.
            e.printStackTrace();
        }
    }
}

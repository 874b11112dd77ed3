/*
 * Opens a wizard dialog that walks the user through making a baseline. The action is always
 * enabled.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.wizard.MakeBaselineWizard;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Event;

public class CreateBaselineAction extends StatefulAction
{
    public CreateBaselineAction()
    {
        super("MakeBaseline");
        setEnabled(shouldBeEnabled());
    }
    
    public void runWithEvent(Event event)
    {
        // The wizard dialog is parented to the compare workspace shell, so that shell must exist
        // when the action runs.
        WizardDialog wizDlg = new WizardDialog(
            ((Compare) Compare.getCompareWorkspace()).getShell(),
            new MakeBaselineWizard());
        wizDlg.setTitle("RequisitePro Make Baseline Wizard");
        // Sets the wizard page area to 600 by 260 pixels.
        wizDlg.setPageSize(600, 260);
        wizDlg.open();
    }
    
    @Override
    public boolean shouldBeEnabled()
    {
        return true;
    }
}

/*
 * Always-enabled action that opens the report dialog over the compare workspace shell.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.ReportDialog;

import org.eclipse.swt.widgets.Event;

public class CreateReportAction extends StatefulAction
{
    private BaselineResourceLoader resource;
    
    public CreateReportAction()
    {
        super("GenerateReport");
        // The compare workspace must already exist when this action is built, because its resource
        // bundle is read here.
        resource = Compare.getCompareWorkspace().getResourceBundle();
        setEnabled(shouldBeEnabled());
    }

    public void runWithEvent(Event event)
    {
        // The dialog is opened and nothing is done with its result.
        new ReportDialog(((Compare) Compare.getCompareWorkspace()).getShell())
            .open();
    }
    
    @Override
    public boolean shouldBeEnabled()
    {
        return true;
    }
}

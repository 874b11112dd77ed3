/*
 * Always-enabled action that asks the workspace proxy to create a project from a baseline.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import org.eclipse.swt.widgets.Event;

public class CreateProjectAction extends StatefulAction
{
    public CreateProjectAction()
    {
        super("CreateProject");
        setEnabled(shouldBeEnabled());
    }
    
    /**
     * The proxy returned by the workspace is cast to the RPX proxy type. Any other proxy type
     * fails with a ClassCastException.
     */
    public void runWithEvent(Event event)
    {
        ((BaseCompRPXProxy) ((Compare) Compare.getCompareWorkspace())
            .getBaseCompProxy()).createProjectFromBaseline();
    }
    
    @Override
    public boolean shouldBeEnabled()
    {
        return true;
    }
}

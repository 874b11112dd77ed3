/*
 * Opens the view-baseline dialog on the workspace shell. The action is always enabled, and a
 * failure to open only prints its stack trace.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.ViewBaselineDialog;

import org.eclipse.swt.widgets.Event;

public class ViewBaselineAction extends StatefulAction {

  public ViewBaselineAction() {
      super("ViewBaseline");
      setEnabled(shouldBeEnabled());
  }


	public boolean shouldBeEnabled() {
	    return true;
	}

	public void runWithEvent(Event e) {
	    try {
	    	ViewBaselineDialog viewBL = new ViewBaselineDialog(((Compare)Compare.getCompareWorkspace()).getShell());
	    	viewBL.open();
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
	  }
}

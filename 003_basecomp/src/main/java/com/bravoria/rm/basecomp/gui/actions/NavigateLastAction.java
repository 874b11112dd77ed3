/*
 * Moves the active compare tree's selection to the very last difference. It takes the highest key
 * of the tree's navigation map, whose values are lists of tree paths, selects the final path in
 * that list, and records that key and index as the current difference. The action is enabled only
 * while a workspace, an active tree and at least one difference exist. Any exception during the
 * jump is shown in an error dialog, with the stack trace as its detail.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.tree.TreePath;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Event;

public class NavigateLastAction extends StatefulAction {

  public NavigateLastAction() {
    super("LastDifference");
    setEnabled(shouldBeEnabled());
  }

  public boolean shouldBeEnabled() {
    if (Compare.getCompareWorkspace() != null)
      if (Compare.getCompareWorkspace().getActiveCompareTree() != null)
        if (Compare.getCompareWorkspace().getActiveCompareTree().getHasDifferences())
          return true;
    return false;
  }

  public void runWithEvent(Event e) {
    try {
      TreeMap navColl = Compare.getCompareWorkspace().getActiveCompareTree().getNavCollection();
      // lastKey throws when the map is empty; that exception lands in the catch below and is
      // reported through the dialog.
      Integer lastICollKey = (Integer) navColl.lastKey();
      ArrayList lastpathArray = (ArrayList) navColl.get(lastICollKey);
      if (lastpathArray != null && lastpathArray.size() > 0) {
        TreePath lastPath = (TreePath) lastpathArray.get(lastpathArray.size() - 1);
        Compare.getCompareWorkspace().getActiveCompareTree().selectPath(lastPath);
        // Recording key and index keeps the next and previous actions in step, since they read
        // this position back.
        Compare.getCompareWorkspace().getActiveCompareTree().setCurrDiff(lastICollKey, lastpathArray.size() - 1);
      }
    }

    catch (Exception ex) {
      // The stack trace is captured as text so the dialog can show it as the detail of its single
      // child status.
      ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
      PrintStream ps = new PrintStream(os);
      ex.printStackTrace(ps);

      IStatus[] reasons = { new Status(IStatus.ERROR, "bogus", 0, os.toString(), ex)};

      MultiStatus problems = new MultiStatus("bogus", 0, reasons, ex.getMessage() == null ? "" : ex.getMessage(), ex);

      new ErrorDialog(((Compare) Compare.getCompareWorkspace()).getShell(), CompareWorkSpace.getResourceBundle().getString("LabelForErrDlgTreeNavigation"), CompareWorkSpace.getResourceBundle().getString("Error_NavigateTree"), problems, IStatus.ERROR).open();

    }

  }

}

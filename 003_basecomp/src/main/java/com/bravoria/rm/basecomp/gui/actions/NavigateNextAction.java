/*
 * Advances the active compare tree's selection to the next difference. Differences live in a
 * navigation map from Integer keys to lists of tree paths, and the current position is the pair
 * (key, index) kept on the tree through setCurrDiff. runWithEvent steps within the current list,
 * then moves into the first path of the next higher key. When nothing is selected yet, it starts
 * at the first path of the smallest key. shouldBeEnabled disables the action once the position
 * equals the last path of the last key.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.TreePath;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Event;

public class NavigateNextAction extends StatefulAction {

  private Logger logger = Logger.getLogger(NavigateNextAction.class.getName());

  public NavigateNextAction() {
    super("NextDifference");
    setEnabled(shouldBeEnabled());
  }

  public boolean shouldBeEnabled() {
    boolean enable = false;

    CompareTree activeCompareTree = null;

    if (Compare.getCompareWorkspace() != null)
      activeCompareTree = Compare.getCompareWorkspace().getActiveCompareTree();

    // With no selected difference the action stays enabled, so the first press can jump to the
    // start; a negative index counts as no selection.
    if (activeCompareTree != null && activeCompareTree.getHasDifferences()) {
      // if atleast one difference is selected we will have these values assigned,
      // in that case we will disable next action when we are at the last index
      if (activeCompareTree.getCurrDiffCollKey() != null && activeCompareTree.getCurrDiffIndex() >= 0) {
        TreeMap navColl = Compare.getCompareWorkspace().getActiveCompareTree().getNavCollection();
        if (navColl != null && navColl.size() > 0) {
          Integer lastICollKey = (Integer) navColl.lastKey();
          ArrayList lastpathArray = (ArrayList) navColl.get(lastICollKey);
          int lastIndex = lastpathArray.size() - 1;
          // ok, we know the last index, is currhighlighted index at last index in the multiselection
          if (!activeCompareTree.getCurrDiffCollKey().equals(lastICollKey) || activeCompareTree.getCurrDiffIndex() != lastIndex)
            enable = true;
        }
      } else
        // if no difference is selected, enable the next action
        enable = true;
    }
    else
      enable = false;

    return enable;
  }

  public void runWithEvent(Event e) {
    try {
      ArrayList pathArray = null;
      CompareTree activeCompareTree = Compare.getCompareWorkspace().getActiveCompareTree();

      TreeMap navColl = activeCompareTree.getNavCollection();
      Integer currICollkey = activeCompareTree.getCurrDiffCollKey();
      int currIndex = activeCompareTree.getCurrDiffIndex();

      if (currICollkey != null) {
        pathArray = (ArrayList) navColl.get(currICollkey);
        // is current index last one, then go to next available ArrayList, if exists, otherwise ignore this event
        if (currIndex == (pathArray.size() - 1)) {
          Iterator iter = navColl.keySet().iterator();
          Integer iKey = null;

          while (iter.hasNext() && !(((Integer) iter.next()).equals(currICollkey)))
            ;
          // If no key follows, pathArray and currIndex stay unchanged, so the current last path is
          // simply selected again.
          if (iter.hasNext()) {
            iKey = (Integer) iter.next();
            currICollkey = iKey;
            pathArray = (ArrayList) navColl.get(currICollkey);
            currIndex = 0;
          } else if (logger.isLoggable(Level.INFO)) {
            // this should never happen. Even if it happens, we are ignoring it
            logger.info("No next array in the NavigateNextAction, it should have happened because of the continously pressing the next icon before it got disabled");
          }
        } else currIndex = currIndex + 1;
      } else {
        // go to the first one then
        currICollkey = (Integer) navColl.firstKey();
        // With nothing selected before, the smallest key's list is opened at index 0; an empty map
        // makes firstKey throw, which the catch reports.
        pathArray = (ArrayList) navColl.get(currICollkey);
        currIndex = 0;

      }

      // Selecting first and then recording (key, index) keeps the tree's stored position equal to
      // what is shown, which shouldBeEnabled relies on.
      if (pathArray != null && pathArray.size() > 0) {
        TreePath desiredPath = (TreePath) pathArray.get(currIndex);
        Compare.getCompareWorkspace().getActiveCompareTree().selectPath(desiredPath);
        Compare.getCompareWorkspace().getActiveCompareTree().setCurrDiff(currICollkey, currIndex);
      }
    }

    catch (Exception ex) {
      // Showing the dialog can fail too, for example if the workspace is not a Compare and the
      // cast throws; that second failure is only logged, so it does not escape the handler.
      try {
        ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
        PrintStream ps = new PrintStream(os);
        ex.printStackTrace(ps);

        IStatus[] reasons = { new Status(IStatus.ERROR, "bogus", 0, os.toString(), ex)};

        MultiStatus problems = new MultiStatus("bogus", 0, reasons, ex.getMessage() == null ? "" : ex.getMessage(), ex);

        new ErrorDialog(((Compare) Compare.getCompareWorkspace()).getShell(), CompareWorkSpace.getResourceBundle().getString("LabelForErrDlgTreeNavigation"), CompareWorkSpace.getResourceBundle().getString("Error_NavigateTree"), problems, IStatus.ERROR).open();
      } catch (Exception ea) {
        if (logger.isLoggable(Level.INFO))
          logger.log(Level.SEVERE, "Exception occurred while displaying the error dialog, just log it and ignore it", ea);
      }
    }

  }

}

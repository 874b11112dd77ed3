/*
 * Moves the active compare tree's selection to the previous difference. It uses the same
 * navigation map of Integer keys to tree-path lists, and the same stored (key, index) position, as
 * the next action. Within a list it steps the index down by one; at index 0 it jumps to the last
 * path of the nearest lower key. shouldBeEnabled keeps the action disabled until some difference
 * has been selected, and whenever the position is the first path of the first key.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.tree.TreePath;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Event;

public class NavigatePrevAction extends StatefulAction {

  public NavigatePrevAction() {
    super("PreviousDifference");
    setEnabled(shouldBeEnabled());
  }
  public boolean shouldBeEnabled() {
    boolean enable = false;

    CompareTree activeCompareTree = null;
     
    if (Compare.getCompareWorkspace() != null)
      activeCompareTree = Compare.getCompareWorkspace().getActiveCompareTree();

    if (activeCompareTree != null && activeCompareTree.getHasDifferences()) {
      // if atleast one difference is selected we will have these values assigned,
      // in that case we will disable prev action when we are at the first index
      if (activeCompareTree.getCurrDiffCollKey() != null && activeCompareTree.getCurrDiffIndex() >= 0) {
        TreeMap navColl = Compare.getCompareWorkspace().getActiveCompareTree().getNavCollection();
        if (navColl != null && navColl.size() > 0) {
          Integer firstICollKey = (Integer) navColl.firstKey();
          ArrayList firstpathArray = (ArrayList) navColl.get(firstICollKey);
          // ok, we know the first index, is currhighlighted index at first index in the multiselection
          if (!activeCompareTree.getCurrDiffCollKey().equals(firstICollKey) || activeCompareTree.getCurrDiffIndex() != 0)
            enable = true;
        }
      } else
        // at start, this prev action should be disabled
        enable = false;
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
      // The current list is fetched before branching because the step-down case reuses it
      // unchanged.
      pathArray = (ArrayList) navColl.get(currICollkey);
      int currIndex = activeCompareTree.getCurrDiffIndex();

      // if current index is zero, then go to the last entry of the previous collection
      if (currIndex == 0) {
        // headMap holds only keys strictly below the current one, so its last key names the
        // preceding list. Example: keys 2, 5 and 8 with position (5, 0) give headMap {2}, and the
        // selection moves to the final path under key 2.
        SortedMap earlierColls = navColl.headMap(currICollkey);
        // With no lower key, the first key is used, which reopens the current list at its last
        // path; shouldBeEnabled keeps the action disabled in that position.
        currICollkey = (Integer) (earlierColls.isEmpty() ? navColl.firstKey() : earlierColls.lastKey());
        pathArray = (ArrayList) navColl.get(currICollkey);
        currIndex = pathArray.size() - 1;
      } else
        currIndex = currIndex - 1;

      // The position is written back after selecting, so the next and previous enablement checks
      // see the new key and index.
      if (pathArray != null && pathArray.size() > 0) {
        TreePath desiredPath = (TreePath) pathArray.get(currIndex);
        Compare.getCompareWorkspace().getActiveCompareTree().selectPath(desiredPath);
        Compare.getCompareWorkspace().getActiveCompareTree().setCurrDiff(currICollkey, currIndex);
      }
    }

    catch (Exception ex) {
      // The stack trace text becomes the detail of the single child status; the dialog message
      // falls back to an empty string when the exception has none.
      ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
      PrintStream ps = new PrintStream(os);
      ex.printStackTrace(ps);

      IStatus[] reasons = { new Status(IStatus.ERROR, "bogus", 0, os.toString(), ex)};

      MultiStatus problems = new MultiStatus("bogus", 0, reasons, ex.getMessage() == null ? "" : ex.getMessage(), ex);

      new ErrorDialog(((Compare) Compare.getCompareWorkspace()).getShell(), CompareWorkSpace.getResourceBundle().getString("LabelForErrDlgTreeNavigation"), CompareWorkSpace.getResourceBundle().getString("Error_NavigateTree"), problems, IStatus.ERROR).open();
    }

  }

}

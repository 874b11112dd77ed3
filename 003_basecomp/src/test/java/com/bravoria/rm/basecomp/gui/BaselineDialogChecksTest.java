/*
 * Drives the two baseline dialogs on the live main window. Each test opens a dialog without
 * blocking, fills its folder fields by reflection, presses its button, and then reads the messages
 * shown and the compare tree the window holds. A refused choice leaves the dialog open with no
 * tree, and an accepted one closes it and opens the tree.
 */
package com.bravoria.rm.basecomp.gui;

import static com.bravoria.rm.basecomp.gui.CompareWindow.BASELINES;
import static com.bravoria.rm.basecomp.gui.CompareWindow.BL1;
import static com.bravoria.rm.basecomp.gui.CompareWindow.BL2;
import static com.bravoria.rm.basecomp.gui.CompareWindow.BL3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;

import java.io.File;
import java.util.Arrays;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.junit.Test;

/**
 * The checks the Compare Baselines and View Baseline dialogs make before they open a tree: each
 * folder must hold a readable BaselineList with a project GUID, and compared baselines must be of
 * one project and differ.
 */
public class BaselineDialogChecksTest
{
	@Test
	public void compareDialogOpensTheTreeOnlyForTwoDifferentBaselinesOfOneProject() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare) throws Exception
			{
				// Each row holds the first folder, the second folder and the expected message key;
				// BASELINES is the parent of the baseline folders, so it holds no BaselineList,
				// and bl3 belongs to another project.
				String[][] refused = { { BASELINES, BL2, "Error_InvalidBaseline1" }, { BL1, BASELINES, "Error_InvalidBaseline2" },
						{ BL1, BL3, "Error_DifferentProjectBaselines" }, { BL1, BL1, "Error_SameBaselineChosen" } };
				for (String[] pair : refused)
				{
					// A new answerer is started before each press, so only this choice's error
					// dialog is closed and recorded.
					CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
					ChooseBaselineDialog dialog = chooseAndPress(new ChooseBaselineDialog(compare.getShell()), pair[0], pair[1], "Compare_Button");
					// Exactly one dialog must show, carrying the localized text of that key; the
					// key itself serves as the assertion message.
					assertEquals(pair[2], Arrays.asList(BaselineResourceLoader.getString(pair[2])), answerer.stop());
					// A JFace window's getShell() returns null once it closes, so a shell here
					// means the refusal kept the dialog open.
					assertNotNull("dialog stays open", dialog.getShell());
					assertNull(compare.getActiveCompareTree());
					// Closed by hand so the next row starts from a new dialog.
					dialog.close();
				}
				CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
				ChooseBaselineDialog dialog = chooseAndPress(new ChooseBaselineDialog(compare.getShell()), BL1, BL2, "Compare_Button");
				assertTrue(answerer.stop().isEmpty());
				assertNull("dialog closed", dialog.getShell());
				// The tree keeps the folder with a trailing separator.
				assertEquals(BL1 + File.separator, compare.getActiveCompareTree().getBaseline1Loc());
				assertTrue(compare.getActiveCompareTree().getHasDifferences());
				assertFalse(compare.isviewBaselineOnly());
			}
		});
	}

	@Test
	public void viewDialogOpensOneBaselineAgainstItself() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare) throws Exception
			{
				CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
				// With a null second folder, browse fills only the first field.
				ViewBaselineDialog dialog = chooseAndPress(new ViewBaselineDialog(compare.getShell()), BASELINES, null, "View_Button");
				assertEquals(Arrays.asList(BaselineResourceLoader.getString("Error_InvalidBaseline1")), answerer.stop());
				assertNull(compare.getActiveCompareTree());
				dialog.close();

				// Set on first, so the assertions below show that the View button turns it off.
				compare.setShowDiffOnly(true);
				dialog = chooseAndPress(new ViewBaselineDialog(compare.getShell()), BL2, null, "View_Button");
				assertNull("dialog closed", dialog.getShell());
				assertEquals(BL2 + File.separator, compare.getActiveCompareTree().getBaseline2Loc());
				assertTrue(compare.isviewBaselineOnly());
				assertFalse(compare.isShowDiffOnly());
				// Both sides show the same baseline, so nothing differs.
				assertFalse(compare.getActiveCompareTree().getHasDifferences());
			}
		});
	}

	/**
	 * Opens the dialog, puts the folders in its fields as its Browse buttons do and presses the
	 * button with that label.
	 */
	private static <D extends Dialog> D chooseAndPress(D dialog, String folder1, String folder2, String buttonKey) throws Exception
	{
		// Without this, open() would run its own event loop until the dialog closed, and the test
		// could not go on.
		dialog.setBlockOnOpen(false);
		dialog.open();
		CompareWindow.browse(dialog, folder1, folder2);
		// The button is found by its localized label and pressed by sending it a Selection event,
		// as a click does.
		CompareWindow.button(dialog.getShell(), BaselineResourceLoader.getString(buttonKey)).notifyListeners(SWT.Selection, new Event());
		return dialog;
	}
}

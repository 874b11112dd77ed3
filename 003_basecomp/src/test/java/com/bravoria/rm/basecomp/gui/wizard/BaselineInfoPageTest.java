/*
 * Drives the Make Baseline wizard to its second page through WizardRun and checks how that page
 * treats the label field. Typed characters the page rejects are removed, with one error dialog
 * each, and a label naming a folder whose BaselineList.xml declares a Project or Package baseline
 * leaves the page incomplete. A CompareWindow.DialogAnswerer started before the typing catches the
 * dialogs it raises, and stop() returns their messages in order.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.infoFields;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.next;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.page;
import static org.junit.Assert.assertEquals;

import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The baseline information page's checks on the label: the characters a folder name cannot hold,
 * and an existing project or package baseline of that label in the location.
 */
public class BaselineInfoPageTest
{
	/**
	 * Each test gets a fresh folder, which serves as the baseline location in the second test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void labelDropsACharacterThatCannotNameAFolder() throws Exception
	{
		final List<String> labels = new ArrayList<String>();
		final List<String> messages = new ArrayList<String>();
		CompareWindow.run(compare -> WizardRun.open(compare, dialog -> {
			next(dialog);
			Text label = infoFields(dialog).get(2);
			// The answerer is started before the first setText, so every dialog raised by typing
			// is caught and none blocks the loop.
			CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
			// Nine entries end in one character the page removes, so each reads back as R1 and
			// raises one message; the last has only letters, digits, '-', '_' and '.', which are
			// kept as typed and raise nothing.
			for (String typed : new String[] {"R1;", "R1:", "R1'", "R1\\", "R1/", "R1*", "R1<", "R1>", "R1?", "R-1_a.b"})
			{
				label.setText(typed);
				labels.add(label.getText());
			}
			messages.addAll(answerer.stop());
		}));
		assertEquals(Arrays.asList("R1", "R1", "R1", "R1", "R1", "R1", "R1", "R1", "R1", "R-1_a.b"), labels);
		assertEquals(Collections.nCopies(9, CompareWorkSpace.getString("Error_InvalidBaselineLabel")), messages);
	}

	@Test
	public void projectOrPackageBaselineOfTheLabelIsNotOverwritten() throws Exception
	{
		// Proj and Pkg hold list files of the two blocking types, Doc one of another type, Empty a
		// folder with no list, and New names no folder at all.
		baselineList("Proj", "Project");
		baselineList("Pkg", "Package");
		baselineList("Doc", "Document");
		folder.newFolder("Empty");
		final List<String> complete = new ArrayList<String>();
		final List<String> messages = new ArrayList<String>();
		CompareWindow.run(compare -> WizardRun.open(compare, dialog -> {
			next(dialog);
			List<Text> fields = infoFields(dialog);
			fields.get(0).setText(WizardRun.DEMO);
			// The location field points at the temporary folder, where the label folders above
			// were made, and is set before any label is typed.
			fields.get(1).setText(folder.getRoot().getPath());
			CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
			for (String label : new String[] {"Proj", "Pkg", "Doc", "Empty", "New"})
			{
				fields.get(2).setText(label);
				// isPageComplete is read right after each setText, so it reflects the label just
				// typed.
				complete.add(label + " " + page(dialog).isPageComplete());
			}
			messages.addAll(answerer.stop());
		}));
		assertEquals(Arrays.asList("Proj false", "Pkg false", "Doc true", "Empty true", "New true"), complete);
		// One message for each blocking label, in typing order; Doc, Empty and New raise none.
		assertEquals(Arrays.asList(CompareWorkSpace.getString("Error_ProjBLExists"),
				CompareWorkSpace.getString("Error_PkgBLExists")), messages);
	}

	/** A baseline folder holding only the BaselineList.xml that the host writes, with its type in slot 8. */
	private void baselineList(String label, String type) throws IOException
	{
		// The file name and element layout are what the page reads; BaselineType holds the type
		// under test.
		File list = new File(folder.newFolder(label), "BaselineList.xml");
		FileWriter out = new FileWriter(list);
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PROJECT><GUID>{P}</GUID><Label>" + label
				+ "</Label><TimeStamp>2015-03-06 10:00:00</TimeStamp><BaselineDesc></BaselineDesc>"
				+ "<IncludeHistory>0</IncludeHistory><IncludeDiscs>0</IncludeDiscs><IncludeTraces>1</IncludeTraces>"
				+ "<BaselineType>" + type + "</BaselineType></PROJECT>\n");
		out.close();
	}
}

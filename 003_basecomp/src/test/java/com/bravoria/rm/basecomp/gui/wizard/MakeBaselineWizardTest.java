/*
 * Runs the Make Baseline wizard on the compare window and checks the createBaseLine calls left in
 * Host.recorded(), parsed into name and value maps by WizardRun.descriptor. Each test notes the
 * record's size before running, so recordedSince compares only the calls made during that test.
 * Steps run inside WizardRun.open and press buttons as a user would, so a Next on a page that does
 * not allow it fails with a disabled-button error. The tests thereby pin both the page order for
 * each baseline type and the descriptor values each type produces.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import static com.bravoria.rm.basecomp.gui.CompareWindow.widgets;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.DEMO;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.click;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.descriptor;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.fillInfo;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.next;
import static com.bravoria.rm.basecomp.gui.wizard.WizardRun.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.comhost.Host;

/**
 * File > Make Baseline on the program's window: the wizard from the baseline type to the host's
 * createBaseLine, which the COM host stand-in records with the descriptor the pages filled in.
 */
public class MakeBaselineWizardTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void projectBaselineAsksTheHostWithTheDescriptorThePagesFilledIn() throws Exception
	{
		final String location = folder.getRoot().getPath();
		final List<String> seen = new ArrayList<String>();
		int before = Host.recorded().size();
		CompareWindow.run(compare -> WizardRun.open(compare, dialog -> {
			// the project type is chosen when the wizard opens
			next(dialog);
			// Page order for a project baseline: type, information, options (CPT and History
			// checked here), external projects, then two more Next presses to the confirmation
			// page.
			fillInfo(dialog, DEMO, location, "Release1");
			next(dialog);
			click(dialog, "CPT_Label");
			click(dialog, "History_Label");
			next(dialog);
			// Each table on the external projects page adds its first row; the assertion below
			// expects exactly one table, whose first row reads Secure.
			for (Table table : widgets((Composite) page(dialog).getControl(), Table.class))
				seen.add(table.getItem(0).getText());
			next(dialog);
			next(dialog);
			seen.add(WizardRun.texts((Composite) page(dialog).getControl()).trim());
			// Finish is pressed while the dialog is still open; WizardRun.open closes it
			// afterwards only if it is still there.
			WizardRun.press(dialog, IDialogConstants.FINISH_ID);
		}));

		assertEquals("external project, confirmation",
				Arrays.asList("Secure", CompareWorkSpace.getString("ConfirmationPage_success")), seen);
		List<String> calls = WizardRun.recordedSince(before);
		// Exactly one host call, so the whole project baseline is made by a single createBaseLine.
		assertEquals(calls.toString(), 1, calls.size());
		assertTrue(calls.get(0), calls.get(0).startsWith("createBaseLine(DataDescriptor{"));
		Map<String, String> d = descriptor(calls.get(0));
		assertEquals("3", d.get("ElementType"));
		// The descriptor's path is compared with the absolute form of DEMO, whatever form DEMO
		// itself has.
		assertEquals(new File(DEMO).getAbsolutePath(), d.get("RQSFilePath"));
		assertEquals("Release1", d.get("Label"));
		assertEquals(location, d.get("Location"));
		assertEquals("admin", d.get("UserName"));
		// a project baseline always has traceability
		assertEquals("true|true|true|false", d.get("Traceability") + "|" + d.get("CPT") + "|" + d.get("History")
				+ "|" + d.get("Discussion"));
		assertTrue(d.get("BaseCompProject"), d.get("BaseCompProject").startsWith("Project#"));
	}

	@Test
	public void packageBaselineAsksTheHostOncePerCheckedPackage() throws Exception
	{
		final String location = folder.getRoot().getPath();
		final List<String> rows = new ArrayList<String>();
		int before = Host.recorded().size();
		CompareWindow.run(compare -> WizardRun.open(compare, dialog -> {
			// The package type is chosen on the type page before the first Next; the options page
			// is then passed unchanged to reach the artifact tree.
			click(dialog, "Package_Label");
			next(dialog);
			fillInfo(dialog, DEMO, location, "Features");
			next(dialog);
			next(dialog);
			Tree tree = widgets((Composite) page(dialog).getControl(), Tree.class).get(0);
			TreeItem root = tree.getItem(0);
			// Rows are read only after the Expand event has been sent, as a user sees them after
			// opening the root.
			WizardRun.expand(root);
			for (TreeItem item : root.getItems())
				rows.add(item.getText());
			// checking a package checks the packages below it
			WizardRun.check(root.getItem(0));
			next(dialog);
			next(dialog);
			WizardRun.press(dialog, IDialogConstants.FINISH_ID);
		}));

		assertEquals(Arrays.asList("Features", "Use Cases"), rows);
		List<String> calls = WizardRun.recordedSince(before);
		// One ticked row gives two calls, so each package checked through it is baselined by its
		// own createBaseLine, all with the same label.
		assertEquals(calls.toString(), 2, calls.size());
		List<String> guids = new ArrayList<String>();
		for (String call : calls)
		{
			Map<String, String> d = descriptor(call);
			assertEquals("2", d.get("ElementType"));
			assertEquals("Features", d.get("Label"));
			guids.add(d.get("ElementGUID"));
		}
		assertEquals(Arrays.asList("{6F1C2A10-0D3B-4C55-9E21-3A4B5C6D7E32}", "{6F1C2A10-0D3B-4C55-9E21-3A4B5C6D7E33}"),
				guids);
	}

	/** The wizard's type constant becomes the descriptor's element type when the type page is left. */
	@Test
	public void baselineTypeBecomesTheElementType() throws Exception
	{
		final List<String> types = new ArrayList<String>();
		CompareWindow.run(compare -> WizardRun.open(compare, dialog -> {
			// The cast gives access to createBaseline, which sends the wizard's current descriptor
			// to the host without pressing Finish.
			BaseCompRPXProxy host = (BaseCompRPXProxy) compare.getBaseCompProxy();
			// For each type: choose it, leave the type page so the descriptor takes the type, send
			// one call, then go Back for the next; Package gives 2, Document 0, View 1 and Project
			// 3.
			for (String type : new String[] {"Package_Label", "Document_Label", "View_Label", "Project_Label"})
			{
				click(dialog, type);
				next(dialog);
				// Taken inside the loop so each pass reads only its own call.
				int before = Host.recorded().size();
				host.createBaseline(WizardRun.wizard(dialog).getDataDesc());
				types.add(descriptor(WizardRun.recordedSince(before).get(0)).get("ElementType"));
				WizardRun.press(dialog, IDialogConstants.BACK_ID);
			}
		}));
		assertEquals(Arrays.asList("2", "0", "1", "3"), types);
	}

	/**
	 * After the options page: the external projects page for a project baseline with
	 * cross-project traceability, the review for a project baseline without it, and the artifacts
	 * of the chosen kind for the others.
	 */
	@Test
	public void pagesFollowTheTypeAndCrossProjectTraceability() throws Exception
	{
		final String location = folder.getRoot().getPath();
		final List<String> order = new ArrayList<String>();
		// Each row is a type key and an option key to click on the options page, or null to leave
		// the options as they are.
		final String[][] runs = {{"Project_Label", "CPT_Label"}, {"Project_Label", null}, {"Package_Label", null},
				{"Document_Label", null}, {"View_Label", null}};
		CompareWindow.run(compare -> {
			for (final String[] run : runs)
			{
				WizardRun.open(compare, dialog -> {
					click(dialog, run[0]);
					next(dialog);
					fillInfo(dialog, DEMO, location, "Order");
					next(dialog);
					if (run[1] != null)
						click(dialog, run[1]);
					next(dialog);
					// The page is named by its class plus the first row of each tree it holds, so
					// artifact pages for different kinds can be told apart, for example
					// ChooseArtifactsPage Demo for packages.
					String shown = page(dialog).getClass().getSimpleName();
					for (Tree tree : widgets((Composite) page(dialog).getControl(), Tree.class))
						shown += " " + tree.getItem(0).getText();
					order.add(shown);
				});
			}
			// going back to the type page and choosing another type leads to that type's page
			WizardRun.open(compare, dialog -> {
				next(dialog);
				fillInfo(dialog, DEMO, location, "Order");
				next(dialog);
				next(dialog);
				// Three Backs lead from the page after the options to the options, the information
				// and then the type page.
				for (int back = 0; back < 3; back++)
					WizardRun.press(dialog, IDialogConstants.BACK_ID);
				click(dialog, "Document_Label");
				next(dialog);
				next(dialog);
				next(dialog);
				order.add(page(dialog).getClass().getSimpleName());
			});
		});
		assertEquals(Arrays.asList("ExternalProjectsPage", "ReviewPage", "ChooseArtifactsPage Demo",
				"ChooseArtifactsPage Documents", "ChooseArtifactsPage Views", "ChooseArtifactsPage"), order);
	}
}

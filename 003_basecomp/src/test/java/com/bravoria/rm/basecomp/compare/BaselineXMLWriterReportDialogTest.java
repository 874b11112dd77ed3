/*
 * Each test copies the test baselines, runs a job inside the real window through
 * CompareWindow.run, and opens the dialog by choosing the "Generate Report..." entry. A
 * DialogDriver, created before that entry is chosen, polls on the display timer until the dialog
 * shows and then presses its buttons. A DialogAnswerer gathers the texts of the message boxes
 * shown in the meantime, and its stop returns them. Assertions on those messages and on the
 * written files run after the window job ends.
 */
package com.bravoria.rm.basecomp.compare;

import static com.bravoria.rm.basecomp.compare.BaselineXMLWriterTest.copy;
import static com.bravoria.rm.basecomp.compare.BaselineXMLWriterTest.label;
import static com.bravoria.rm.basecomp.compare.BaselineXMLWriterTest.read;
import static com.bravoria.rm.basecomp.gui.CompareWindow.browse;
import static com.bravoria.rm.basecomp.gui.CompareWindow.button;
import static com.bravoria.rm.basecomp.gui.CompareWindow.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.ReportDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File > Generate Report on the real window: the report dialog writes the reports through
 * BaselineXMLWriter, for the open comparison and for two other baselines, after its checks.
 * The baselines are copies, as the dialog makes its Reports folder in the second one.
 */
public class BaselineXMLWriterReportDialogTest
{
	/**
	 * A single folder serves the whole class; each test copies the baselines under its own names,
	 * so the two tests do not collide.
	 */
	@ClassRule
	public static TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void generateReportWritesTheReportsOfTheOpenComparison() throws Exception
	{
		final File bl1 = copy(temp, BaselineXMLWriterTest.BL1, "open1"), bl2 = copy(temp, BaselineXMLWriterTest.BL2, "open2");
		final List<String> messages = new ArrayList<String>();
		// A one-element array lets the anonymous driver pass the report location back, since a
		// captured local must be final.
		final String[] location = new String[1];
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare) throws Exception
			{
				// Opening a comparison first is what the driver expects to find selected as the
				// source of the report.
				compare.openCompareTree(bl1.getPath(), bl2.getPath());
				CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
				DialogDriver driver = new DialogDriver()
				{
					void drive(ReportDialog dialog) throws Exception
					{
						// with a comparison open, its pane is chosen, its folder made in baseline 2
						assertTrue(((Button) field(dialog, "radioButton")).getSelection());
						// Read before pressing OK, which is expected to close the dialog.
						location[0] = dialog.getReportLocation();
						press(dialog, "Ok_Button");
					}
				};
				// The driver's timer is already queued when this call opens the dialog, so it can
				// act on it.
				CompareWindow.choose(compare, 0, "Generate Report...");
				// Stopping keeps a driver that never found a dialog from rescheduling itself into
				// later tests.
				driver.stop();
				messages.addAll(answerer.stop());
			}
		});
		// The proposed location must be exactly the Reports folder inside baseline 2.
		assertEquals(new File(bl2, "Reports").getPath(), location[0]);
		// Exactly one message, the success label; any error box would lengthen the list.
		assertEquals(Arrays.asList(label("ReportGeneration_Successful")), messages);
		// inserted and deleted documents, views and packages get no report of their own here
		assertEquals(new TreeSet<String>(Arrays.asList(
				" Comparison Index.html",
				"CompareResultFor-BaselineList.html",
				"CompareResultFor-Discussions.html",
				"CompareResultFor-ProjectStructure.html",
				"CompareResultForDoc-Vision.html",
				"CompareResultForView-Features.html",
				"CompareResultForPkg-Requirements  {PKG-0001}   ( Modified ).html",
				"CompareResultForPkg-Sub A  {PKG-0002}   ( Modified ).html",
				"Style_Main.css")),
				new TreeSet<String>(Arrays.asList(new File(bl2, "Reports/HTML").list())));
		// The document report shows the external trace tag with its project prefix.
		assertTrue(read(new File(bl2, "Reports/HTML/CompareResultForDoc-Vision.html")).contains("SUP.SR1"));
	}

	@Test
	public void otherBaselinesAreCheckedBeforeTheirReportsAreWritten() throws Exception
	{
		final File bl1 = copy(temp, BaselineXMLWriterTest.BL1, "other1"), bl2 = copy(temp, BaselineXMLWriterTest.BL2, "other2");
		// An empty folder that should be refused as baseline 1.
		final File empty = temp.newFolder("notABaseline");
		// Not created here; the dialog is expected to make it.
		final File chosen = new File(temp.getRoot(), "chosen");
		final List<String> messages = new ArrayList<String>();
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare) throws Exception
			{
				CompareWindow.DialogAnswerer answerer = new CompareWindow.DialogAnswerer();
				DialogDriver driver = new DialogDriver()
				{
					void drive(ReportDialog dialog) throws Exception
					{
						// without a comparison only the other baselines can be chosen
						assertFalse(((Button) field(dialog, "radioButton")).isEnabled());
						// Each press meets one check, in the order of the messages expected below:
						// nothing chosen, the same baseline twice, baselines of different
						// projects, an invalid first baseline, a report folder that cannot be
						// made, then success.
						press(dialog, "Ok_Button");
						browse(dialog, bl1.getPath(), bl1.getPath());
						press(dialog, "Ok_Button");
						// BL3 is expected to be refused as a baseline of another project.
						browse(dialog, bl1.getPath(), BaselineXMLWriterTest.BL3);
						press(dialog, "Ok_Button");
						browse(dialog, empty.getPath(), bl2.getPath());
						press(dialog, "Ok_Button");
						browse(dialog, bl1.getPath(), bl2.getPath());
						// choosing the second baseline proposes its Reports folder
						assertEquals(bl2.getPath() + File.separator + "Reports", ((Text) field(dialog, "reportLocation2")).getText());
						// a report folder that cannot be made fails; the retry succeeds and closes
						((Text) field(dialog, "reportLocation2")).setText(new File(bl1, "BaselineList.xml").getPath());
						press(dialog, "Ok_Button");
						((Text) field(dialog, "reportLocation2")).setText(chosen.getPath());
						press(dialog, "Ok_Button");
						// A successful OK is expected to close the dialog; after closing, the
						// shell is either null or disposed.
						assertTrue(dialog.getShell() == null || dialog.getShell().isDisposed());
					}
				};
				CompareWindow.choose(compare, 0, "Generate Report...");
				driver.stop();
				messages.addAll(answerer.stop());
			}
		});
		// the error dialog shows the reason below its message
		messages.set(4, messages.get(4).split("\n")[0]);
		assertEquals(Arrays.asList(
				label("Error_NoValidBaselinesChosen"),
				label("Error_SameBaselineChosen"),
				label("Error_DifferentProjectBaselines"),
				label("Error_InvalidBaseline1"),
				label("Error_ReportProcessInterrupted"),
				label("ReportGeneration_Successful")), messages);
		assertTrue(new File(chosen, "HTML/CompareResultFor-BaselineList.html").length() > 0);
		assertTrue(new File(chosen, "HTML/CompareResultForDoc-Vision.html").length() > 0);
		// The reports went to the chosen folder, so no default Reports folder is made in baseline
		// 2.
		assertFalse(new File(bl2, "Reports").exists());
	}

	/** Runs drive on the report dialog once it shows, then closes the dialog if drive left it open. */
	abstract static class DialogDriver implements Runnable
	{
		/**
		 * Set once a dialog has been driven or stop is called; each timer tick checks it first and
		 * then does nothing.
		 */
		private boolean stopped;

		DialogDriver()
		{
			// Schedules the first check 100 ms ahead; timerExec runs it on the UI thread, so drive
			// may touch widgets directly.
			Display.getDefault().timerExec(100, this);
		}

		abstract void drive(ReportDialog dialog) throws Exception;

		public void run()
		{
			if (stopped)
				return;
			for (Shell shell : Display.getDefault().getShells())
			{
				// A JFace Window stores itself as its shell's data, which is how the ReportDialog
				// is recognised among the open shells.
				Object window = shell.getData();
				if (!shell.isDisposed() && shell.isVisible() && window instanceof ReportDialog)
				{
					// Marked before drive, so the driver acts on one dialog only.
					stopped = true;
					try
					{
						drive((ReportDialog) window);
					}
					catch (Exception e)
					{
						// Runnable.run cannot throw checked exceptions, so they are wrapped;
						// assertion errors pass through as they are.
						throw new RuntimeException(e);
					}
					finally
					{
						// Closing in finally keeps a dialog that drive left open from holding the
						// test when drive fails or returns early.
						if (!shell.isDisposed())
							((Window) window).close();
					}
					return;
				}
			}
			// No dialog yet: check again in 100 ms, until one shows or stop is called.
			Display.getDefault().timerExec(100, this);
		}

		void stop()
		{
			stopped = true;
		}
	}

	static void press(ReportDialog dialog, String key)
	{
		// Sends a selection event straight to the button found by its bundle label, so its
		// listeners run without real mouse input.
		button(dialog.getShell(), label(key)).notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}
}

package com.bravoria.rm.basecomp.compare;

import static com.bravoria.rm.basecomp.compare.BaselineXMLWriterTest.copy;
import static com.bravoria.rm.basecomp.compare.BaselineXMLWriterTest.label;
import static com.bravoria.rm.basecomp.compare.BaselineXMLWriterTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.ReportDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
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
	@ClassRule
	public static TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void generateReportWritesTheReportsOfTheOpenComparison() throws Exception
	{
		final File bl1 = copy(temp, BaselineXMLWriterTest.BL1, "open1"), bl2 = copy(temp, BaselineXMLWriterTest.BL2, "open2");
		final List<String> messages = new ArrayList<String>();
		final String[] location = new String[1];
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare) throws Exception
			{
				compare.openCompareTree(bl1.getPath(), bl2.getPath());
				DialogDriver driver = new DialogDriver(messages)
				{
					void drive(ReportDialog dialog) throws Exception
					{
						// with a comparison open, its pane is chosen, its folder made in baseline 2
						assertTrue(((Button) field(dialog, "radioButton")).getSelection());
						location[0] = dialog.getReportLocation();
						press(dialog, "Ok_Button");
					}
				};
				CompareWindow.choose(compare, 0, "Generate Report...");
				driver.stop();
			}
		});
		assertEquals(new File(bl2, "Reports").getPath(), location[0]);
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
		assertTrue(read(new File(bl2, "Reports/HTML/CompareResultForDoc-Vision.html")).contains("SUP.SR1"));
	}

	@Test
	public void otherBaselinesAreCheckedBeforeTheirReportsAreWritten() throws Exception
	{
		final File bl1 = copy(temp, BaselineXMLWriterTest.BL1, "other1"), bl2 = copy(temp, BaselineXMLWriterTest.BL2, "other2");
		final File empty = temp.newFolder("notABaseline");
		final File chosen = new File(temp.getRoot(), "chosen");
		final List<String> messages = new ArrayList<String>();
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare) throws Exception
			{
				DialogDriver driver = new DialogDriver(messages)
				{
					void drive(ReportDialog dialog) throws Exception
					{
						// without a comparison only the other baselines can be chosen
						assertFalse(((Button) field(dialog, "radioButton")).isEnabled());
						press(dialog, "Ok_Button");
						choose(dialog, bl1.getPath(), bl1.getPath());
						press(dialog, "Ok_Button");
						choose(dialog, bl1.getPath(), BaselineXMLWriterTest.BL3);
						press(dialog, "Ok_Button");
						choose(dialog, empty.getPath(), bl2.getPath());
						press(dialog, "Ok_Button");
						choose(dialog, bl1.getPath(), bl2.getPath());
						// choosing the second baseline proposes its Reports folder
						assertEquals(bl2.getPath() + File.separator + "Reports", ((Text) field(dialog, "reportLocation2")).getText());
						((Text) field(dialog, "reportLocation2")).setText(chosen.getPath());
						press(dialog, "Ok_Button");
					}
				};
				CompareWindow.choose(compare, 0, "Generate Report...");
				driver.stop();
			}
		});
		assertEquals(Arrays.asList(
				label("Error_NoValidBaselinesChosen"),
				label("Error_SameBaselineChosen"),
				label("Error_DifferentProjectBaselines"),
				label("Error_InvalidBaseline1"),
				label("ReportGeneration_Successful")), messages);
		assertTrue(new File(chosen, "HTML/CompareResultFor-BaselineList.html").length() > 0);
		assertTrue(new File(chosen, "HTML/CompareResultForDoc-Vision.html").length() > 0);
		assertFalse(new File(bl2, "Reports").exists());
	}

	/**
	 * Runs drive on the report dialog once it shows; answers the message dialogs it opens (their
	 * text is kept) until stopped.
	 */
	abstract static class DialogDriver implements Runnable
	{
		private final List<String> messages;
		private boolean driven, stopped;

		DialogDriver(List<String> messages)
		{
			this.messages = messages;
			Display.getDefault().timerExec(100, this);
		}

		abstract void drive(ReportDialog dialog) throws Exception;

		public void run()
		{
			if (stopped)
				return;
			// next round first: drive opens nested event loops until the dialog is done
			Display.getDefault().timerExec(100, this);
			for (Shell shell : Display.getDefault().getShells())
			{
				if (shell.isDisposed() || !shell.isVisible())
					continue;
				Object window = shell.getData();
				if (window instanceof IconAndMessageDialog && !(window instanceof ProgressMonitorDialog))
				{
					messages.add(firstText(shell));
					((Window) window).close();
				}
				else if (window instanceof ReportDialog && !driven)
				{
					driven = true;
					try
					{
						drive((ReportDialog) window);
					}
					catch (Exception e)
					{
						throw new RuntimeException(e);
					}
					finally
					{
						if (!shell.isDisposed())
							((Window) window).close();
					}
				}
			}
		}

		void stop()
		{
			stopped = true;
		}
	}

	/** The two baseline folders as the dialog's Browse buttons set them. */
	static void choose(ReportDialog dialog, String first, String second) throws Exception
	{
		((Text) field(dialog, "baseline1")).setText(first);
		setField(dialog, "chooseBl1", Boolean.TRUE);
		((Text) field(dialog, "baseline2")).setText(second);
		setField(dialog, "chooseBl2", Boolean.TRUE);
	}

	static void press(ReportDialog dialog, String key)
	{
		Button button = button(dialog.getShell(), label(key));
		button.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	private static Button button(Composite composite, String text)
	{
		for (Control child : composite.getChildren())
		{
			if (child instanceof Button && text.equals(((Button) child).getText()))
				return (Button) child;
			if (child instanceof Composite)
			{
				Button button = button((Composite) child, text);
				if (button != null)
					return button;
			}
		}
		return null;
	}

	private static String firstText(Composite composite)
	{
		for (Control child : composite.getChildren())
		{
			if (child instanceof Label && ((Label) child).getText().length() > 0)
				return ((Label) child).getText();
			if (child instanceof Composite)
			{
				String text = firstText((Composite) child);
				if (text != null)
					return text;
			}
		}
		return null;
	}

	static Object field(Object owner, String name) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void setField(Object owner, String name, Object value) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}

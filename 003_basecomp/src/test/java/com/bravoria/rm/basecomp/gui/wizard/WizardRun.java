package com.bravoria.rm.basecomp.gui.wizard;

import static com.bravoria.rm.basecomp.gui.CompareWindow.widgets;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

import stubs.comhost.Host;

/**
 * Test helper: opens File > Make Baseline on the program's window and runs steps on its wizard
 * dialog from inside the dialog's own event loop, doing what a user's clicks do; the dialog is
 * closed after them if they left it open.
 */
public class WizardRun
{
	/** The stand-in project files of the run folder. */
	public static final String DEMO = new File(CompareWindow.MODULE, "run/projects/Demo.rqs").getPath();

	public interface Steps
	{
		void run(WizardDialog dialog) throws Exception;
	}

	public static void open(Compare compare, final Steps steps) throws Exception
	{
		// The steps run inside a Runnable, so their failure is kept in this array and rethrown
		// once choose returns.
		final Throwable[] failure = new Throwable[1];
		final Display display = Display.getDefault();
		// The timer is set before choose, because choose opens the modal wizard and does not
		// return until it closes. It polls every 100 ms, at most 100 times, which is about ten
		// seconds.
		display.timerExec(100, new Runnable()
		{
			int tries = 100;

			public void run()
			{
				WizardDialog dialog = null;
				for (Shell shell : display.getShells())
				{
					// A JFace window stores itself as its shell's data, which is how the wizard's
					// shell is told from the others.
					if (shell.isVisible() && shell.getData() instanceof WizardDialog)
						dialog = (WizardDialog) shell.getData();
				}
				if (dialog == null)
				{
					if (--tries > 0)
						display.timerExec(100, this);
					else
						failure[0] = new AssertionError("the wizard did not open");
					return;
				}
				try
				{
					steps.run(dialog);
				}
				catch (Throwable t)
				{
					failure[0] = t;
				}
				// The steps may already have closed the dialog with Finish. Closing it otherwise
				// ends its modal loop so choose returns.
				if (dialog.getShell() != null)
					dialog.close();
			}
		});
		CompareWindow.choose(compare, 0, CompareWorkSpace.getString("MakeBaseline").replace("&", ""));
		if (failure[0] instanceof Exception)
			throw (Exception) failure[0];
		if (failure[0] != null)
			throw (Error) failure[0];
	}

	public static WizardPage page(WizardDialog dialog)
	{
		return (WizardPage) dialog.getCurrentPage();
	}

	public static MakeBaselineWizard wizard(WizardDialog dialog)
	{
		return (MakeBaselineWizard) dialog.getCurrentPage().getWizard();
	}

	/** Presses a button of the dialog (IDialogConstants.NEXT_ID, BACK_ID, FINISH_ID), which must be enabled. */
	public static void press(WizardDialog dialog, int id)
	{
		for (Button button : widgets(dialog.getShell(), Button.class))
		{
			// JFace dialog buttons carry their id as Integer data.
			if (Integer.valueOf(id).equals(button.getData()))
			{
				if (!button.isEnabled())
					throw new AssertionError("button " + id + " is disabled on " + page(dialog).getClass().getSimpleName());
				// The event is sent straight to the listeners and ignores the enabled state, which
				// is why that state is checked by hand above.
				button.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no button " + id);
	}

	public static void next(WizardDialog dialog)
	{
		press(dialog, IDialogConstants.NEXT_ID);
	}

	/** Clicks the radio button or check box of the current page with the bundle text of that key. */
	public static void click(WizardDialog dialog, String key)
	{
		String text = CompareWorkSpace.getString(key);
		for (Button button : widgets((Composite) page(dialog).getControl(), Button.class))
		{
			if (button.getText().equals(text))
			{
				// setSelection does not clear the other radios of a group, so they are cleared
				// first, as a real click would.
				if ((button.getStyle() & SWT.RADIO) != 0)
				{
					for (Button other : widgets(button.getParent(), Button.class))
						other.setSelection(false);
					button.setSelection(true);
				}
				else
					button.setSelection(!button.getSelection());
				button.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The baseline information page's three fields, as its browse buttons and typing set them. */
	public static List<Text> infoFields(WizardDialog dialog)
	{
		// The fields come in creation order: project file, location, label. fillInfo and the tests
		// rely on this.
		return widgets((Composite) page(dialog).getControl(), Text.class);
	}

	public static void fillInfo(WizardDialog dialog, String project, String location, String label)
	{
		List<Text> fields = infoFields(dialog);
		fields.get(0).setText(project);
		fields.get(1).setText(location);
		fields.get(2).setText(label);
	}

	/** Opens a row of a tree as a click on its arrow does. */
	public static void expand(TreeItem item)
	{
		Event event = new Event();
		event.item = item;
		// The listener gets the event before the row is marked expanded.
		item.getParent().notifyListeners(SWT.Expand, event);
		item.setExpanded(true);
	}

	/** Ticks a row's check box as a click on it does. */
	public static void check(TreeItem item)
	{
		// The row is ticked first so the selection listener sees the new state.
		item.setChecked(true);
		Event event = new Event();
		event.item = item;
		event.detail = SWT.CHECK;
		item.getParent().notifyListeners(SWT.Selection, event);
	}

	/** Sends F1 as SWT does: to the first control up from this one that listens for help. */
	public static void help(Control control)
	{
		// SWT delivers Help to the nearest ancestor that listens for it.
		while (control != null && !control.isListening(SWT.Help))
			control = control.getParent();
		control.notifyListeners(SWT.Help, new Event());
	}

	public static String texts(Composite composite)
	{
		StringBuilder texts = new StringBuilder();
		for (Label label : widgets(composite, Label.class))
			texts.append(label.getText()).append('\n');
		return texts.toString();
	}

	/** The host-side calls the stand-in recorded since the given count. */
	public static List<String> recordedSince(int count)
	{
		List<String> recorded = Host.recorded();
		// subList is a view of the live list, so it is copied to keep later recordings out of the
		// result.
		return new ArrayList<String>(recorded.subList(count, recorded.size()));
	}

	/** The properties of the descriptor in a recorded createBaseLine call. */
	public static Map<String, String> descriptor(String call)
	{
		Map<String, String> properties = new LinkedHashMap<String, String>();
		// Parsing starts at the first "{", so the call name is skipped. A value is either a braced
		// group kept whole or the text up to the next comma or "}". For example, "Label=R1,
		// ElementGUID={6F…}" gives Label→R1 and ElementGUID→{6F…}.
		Matcher m = Pattern.compile("(\\w+)=(\\{[^}]*\\}|[^,}]*)").matcher(call.substring(call.indexOf('{')));
		while (m.find())
			properties.put(m.group(1), m.group(2));
		return properties;
	}
}

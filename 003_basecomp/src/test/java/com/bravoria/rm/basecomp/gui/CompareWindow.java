package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.gui.compare.RMNode;
import com.bravoria.rm.controls.tree.Tree;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreePath;

import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Test helper: opens the program's main window as Compare.main does (the constructor runs the
 * event loop), runs a job on it from the event loop once it shows, then closes the window.
 */
public class CompareWindow
{
	/** The module folder, whether the tests run in it or in its run/ folder. */
	public static final File MODULE = new File(new File("run").isDirectory() ? "" : "..").getAbsoluteFile();
	/** The test baselines: bl1 and bl2 of one project, bl3 of another. */
	public static final String BASELINES = new File(MODULE, "src/test/resources/baselines").getPath();
	/**
	 * These paths have no trailing separator, but the tree reports its locations with one.
	 */
	public static final String BL1 = BASELINES + File.separator + "bl1";
	public static final String BL2 = BASELINES + File.separator + "bl2";
	public static final String BL3 = BASELINES + File.separator + "bl3";

	public interface Job
	{
		void run(Compare compare) throws Exception;
	}

	public static void run(final Job job) throws Exception
	{
		// Holds what the job throws, so it can be rethrown after the window closes. Non-Exceptions
		// are rethrown as an Error.
		final Throwable[] failure = new Throwable[1];
		final Display display = Display.getDefault();
		display.timerExec(200, new Runnable()
		{
			public void run()
			{
				CompareWorkSpace workspace = CompareWorkSpace.getCompareWorkspace();
				Shell shell = workspace == null ? null : ((Compare) workspace).getShell();
				// Waits until the constructor has left shell.open and started its own event loop.
				if (shell == null || shell.isDisposed() || !shell.isVisible() || opening())
				{
					display.timerExec(200, this);
					return;
				}
				try
				{
					// Runs on the event loop thread. A failure is kept so that the window still
					// closes.
					job.run((Compare) workspace);
				}
				catch (Throwable t)
				{
					failure[0] = t;
				}
				// the trees measure their rows from timers for a while after they change
				pause(1500);
				// Disposing the shell ends the constructor's event loop, so new Compare() returns.
				shell.dispose();
			}
		});
		new Compare();
		if (failure[0] instanceof Exception)
			throw (Exception) failure[0];
		if (failure[0] != null)
			throw (Error) failure[0];
	}

	/**
	 * True while the constructor is still in shell.open(), before it starts the action enabler
	 * and its own event loop.
	 */
	private static boolean opening()
	{
		for (StackTraceElement element : Thread.currentThread().getStackTrace())
		{
			// Shell.open anywhere on the current thread's stack means the constructor is still
			// opening the window.
			if (element.getClassName().equals(Shell.class.getName()) && element.getMethodName().equals("open"))
				return true;
		}
		return false;
	}

	/** Runs the event loop for that long, as a user waits. */
	public static void pause(int millis)
	{
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + millis;
		// Sleeps 10 ms when idle rather than calling Display.sleep, which would block until an
		// event arrives and miss the end time.
		while (System.currentTimeMillis() < end)
		{
			if (!display.readAndDispatch())
			{
				try
				{
					Thread.sleep(10);
				}
				catch (InterruptedException e)
				{
					// An interrupt ends the pause early.
					return;
				}
			}
		}
	}

	/**
	 * Answers the message and error dialogs that open until stop is called: each one's first
	 * text is kept in messages and the dialog is closed.
	 */
	public static class DialogAnswerer implements Runnable
	{
		public final List<String> messages = new ArrayList<String>();
		private boolean stopped;

		public DialogAnswerer()
		{
			// Checks every 100 ms until stopped, each run setting the next.
			Display.getDefault().timerExec(100, this);
		}

		public void run()
		{
			// Returning without rescheduling ends the chain.
			if (stopped)
				return;
			for (Shell shell : Display.getDefault().getShells())
			{
				// A JFace window keeps itself as its shell's data.
				Object window = shell.getData();
				if (!shell.isDisposed() && shell.isVisible() && window instanceof IconAndMessageDialog
						&& !(window instanceof ProgressMonitorDialog))
				{
					messages.add(firstText(shell));
					((Window) window).close();
				}
			}
			Display.getDefault().timerExec(100, this);
		}

		public List<String> stop()
		{
			stopped = true;
			// The returned list is the live one, and no further dialogs are added to it.
			return messages;
		}
	}

	private static String firstText(Composite composite)
	{
		for (Label label : widgets(composite, Label.class))
			if (label.getText().length() > 0)
				return label.getText();
		return null;
	}

	/** The controls of that type in the composite and below it, in order. */
	public static <T extends Control> List<T> widgets(Composite composite, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// Depth first, with each control listed before its children.
		for (Control child : composite.getChildren())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				found.addAll(widgets((Composite) child, type));
		}
		return found;
	}

	/** The button with that text in the composite or below it. */
	public static Button button(Composite composite, String text)
	{
		for (Button button : widgets(composite, Button.class))
			if (text.equals(button.getText()))
				return button;
		// Returns null when no button has that text.
		return null;
	}

	/** A private field of a dialog. */
	public static Object field(Object owner, String name) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Puts the folders in a baseline dialog's fields as its Browse buttons do: each text, and the
	 * flag that it was chosen. A null second folder is left out.
	 */
	public static void browse(Object dialog, String first, String second) throws Exception
	{
		String[] folders = { first, second };
		// Stops at the first null folder, so a null first folder fills nothing.
		for (int i = 0; i < folders.length && folders[i] != null; i++)
		{
			((Text) field(dialog, "baseline" + (i + 1))).setText(folders[i]);
			Field chosen = dialog.getClass().getDeclaredField("chooseBl" + (i + 1));
			chosen.setAccessible(true);
			chosen.set(dialog, Boolean.TRUE);
		}
	}

	/** The left and right trees of the open compare. */
	public static Tree[] trees(Compare compare)
	{
		// Trees are listed in widget order, so the left tree comes first.
		List<Tree> trees = widgets(compare.getShell(), Tree.class);
		return trees.toArray(new Tree[trees.size()]);
	}

	public static RMNode root(Tree tree)
	{
		return (RMNode) tree.getModel().getRoot();
	}

	/** The first node below the given one (itself included) with that GUID or text. */
	public static RMNode find(RMNode from, String guidOrText)
	{
		// Breadth first, so the shallowest match wins. The starting node itself is checked first.
		for (Enumeration e = from.breadthFirstEnumeration(); e.hasMoreElements();)
		{
			RMNode node = (RMNode) e.nextElement();
			if (guidOrText.equals(node.getGUID()) || guidOrText.equals(node.getUserObject()))
				return node;
		}
		return null;
	}

	public static TreePath path(RMNode node)
	{
		return new TreePath(node.getPath());
	}

	/**
	 * Chooses an item of a menu of the menu bar, as a click on it does, once the item is enabled:
	 * the actions are enabled from a timer every half second (ActionEnabler), as a user sees.
	 */
	public static void choose(Compare compare, int menu, String item)
	{
		Menu items = compare.getShell().getMenuBar().getItem(menu).getMenu();
		// Tries up to 50 times, 100 ms apart, which is about 5 s, for the item to be enabled.
		for (int wait = 0; wait < 50; wait++)
		{
			// Showing the menu fills and updates its items.
			items.notifyListeners(SWT.Show, new Event());
			for (MenuItem menuItem : items.getItems())
			{
				// Compares only the label, without mnemonic marks and without the accelerator text
				// after the tab.
				if (item.equals(menuItem.getText().replace("&", "").split("\t")[0]) && menuItem.getEnabled())
				{
					menuItem.notifyListeners(SWT.Selection, new Event());
					return;
				}
			}
			pause(100);
		}
		throw new AssertionError("no enabled menu item " + item);
	}

	/** Clicks a tool bar item once it is enabled. */
	public static void click(ToolItem item)
	{
		// After about 5 s the item is clicked even if it is still disabled.
		for (int wait = 0; wait < 50 && !item.getEnabled(); wait++)
			pause(100);
		item.notifyListeners(SWT.Selection, new Event());
	}
}

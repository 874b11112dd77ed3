package com.bravoria.rm.basecomp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.gui.actions.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.junit.Test;

/**
 * Starts the main window as Compare.main does (the constructor builds the window, creates the COM
 * facade through the stand-in and runs the event loop), looks at it from a timer on the event loop
 * and leaves it through File > Exit.
 */
public class CompareStartTest
{
	/**
	 * These fields are filled from a timer on the event loop and checked after the constructor
	 * returns, all on one thread.
	 */
	private final List<String> menus = new ArrayList<String>();
	/**
	 * Stays -1 when no tool bar is found, so the count check fails.
	 */
	private int toolItems = -1;
	private String welcome;
	private StyleRange[] bold;
	private boolean proxyCreated;
	private boolean exitChosen;

	@Test
	public void mainWindowOpensAndFileExitEndsIt()
	{
		// The locale is restored in finally, even if the window fails.
		Locale locale = Locale.getDefault();
		// The welcome text is bolded on an English locale only.
		Locale.setDefault(Locale.ENGLISH);
		try
		{
			final Display display = Display.getDefault();
			// Checks every 200 ms until the window exists and is visible.
			display.timerExec(200, new Runnable()
			{
				public void run()
				{
					CompareWorkSpace workspace = CompareWorkSpace.getCompareWorkspace();
					Shell shell = workspace == null ? null : ((Compare) workspace).getShell();
					if (shell == null || shell.isDisposed() || !shell.isVisible())
					{
						display.timerExec(200, this);
						return;
					}
					inspect((Compare) workspace, shell);
					chooseExit(shell);
				}
			});
			// a window left open (Exit not working) would hold the test for ever
			display.timerExec(30000, new Runnable()
			{
				public void run()
				{
					CompareWorkSpace workspace = CompareWorkSpace.getCompareWorkspace();
					if (workspace != null && !((Compare) workspace).getShell().isDisposed())
						((Compare) workspace).getShell().dispose();
				}
			});

			// Returns only once the event loop ends, when the shell is disposed.
			new Compare();
		}
		finally
		{
			Locale.setDefault(locale);
		}

		assertEquals("menu bar", "[File, Navigate, View, Help]", menus.toString());
		assertEquals("tool items (the five navigate actions)", 5, toolItems);
		assertTrue("COM facade created", proxyCreated);
		assertNotNull("welcome text", welcome);
		assertEquals("bold ranges", 4, bold.length);
		for (StyleRange range : bold)
		{
			assertEquals(SWT.BOLD, range.fontStyle);
			// each bold range is the lead phrase of a paragraph: it starts after the blank line
			// that joins the paragraphs and ends before the full stop that closes the phrase
			assertEquals("\r\n\r\n", welcome.substring(range.start - 4, range.start));
			assertEquals('.', welcome.charAt(range.start + range.length));
			assertFalse(welcome.substring(range.start, range.start + range.length).contains("."));
		}
		assertTrue("File > Exit chosen", exitChosen);
		// the dispose listener freed every image (a missing one stops freeImages with an NPE)
		assertFalse("images freed", Images.bImagesLoaded);
	}

	private void inspect(Compare compare, Shell shell)
	{
		for (MenuItem item : shell.getMenuBar().getItems())
			menus.add(item.getText().replace("&", ""));
		for (Control control : shell.getChildren())
		{
			if (control instanceof ToolBar)
				toolItems = ((ToolBar) control).getItemCount();
			// The StyledText is looked for one level below the shell's children. A ToolBar is also
			// a Composite and is searched as well.
			if (control instanceof Composite)
			{
				for (Control child : ((Composite) control).getChildren())
				{
					if (child instanceof StyledText)
					{
						// When there are several, the last StyledText found wins.
						welcome = ((StyledText) child).getText();
						bold = ((StyledText) child).getStyleRanges();
					}
				}
			}
		}
		proxyCreated = compare.getBaseCompProxy() != null;
	}

	/** Opens the File menu (its items are filled when it is shown) and selects its last item. */
	private void chooseExit(Shell shell)
	{
		Menu file = shell.getMenuBar().getItem(0).getMenu();
		file.notifyListeners(SWT.Show, new Event());
		MenuItem[] items = file.getItems();
		// Exit is taken to be the last item of the File menu.
		MenuItem exit = items[items.length - 1];
		exitChosen = "Exit".equals(exit.getText().replace("&", ""));
		if (exitChosen)
			exit.notifyListeners(SWT.Selection, new Event());
		else
			shell.dispose();
	}
}

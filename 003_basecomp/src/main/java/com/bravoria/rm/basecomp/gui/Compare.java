/*
 * Builds and runs the main SWT window. The constructor loads a properties file into the system
 * properties, then creates the shell, the RPX proxy, the images, the menu bar, the toolbar and a
 * white composite holding the welcome text. It then runs the event loop until the shell is
 * disposed, so construction returns only after the window closes. openCompareTree replaces that
 * composite with a fresh one hosting a CompareTree for two baselines, and shows an ErrorDialog
 * when parsing or comparison fails. The static rpxProxy and the m_theWorkspace reference set in
 * the constructor are what getBaseCompProxy and getCompareWorkspace hand to other code.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineParseError;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.compare.BaselineCompareError;
import com.bravoria.rm.basecomp.gui.actions.ActionEnabler;
import com.bravoria.rm.basecomp.gui.actions.CollapseAllAction;
import com.bravoria.rm.basecomp.gui.actions.CompareBaselineAction;
import com.bravoria.rm.basecomp.gui.actions.CreateBaselineAction;
import com.bravoria.rm.basecomp.gui.actions.CreateProjectAction;
import com.bravoria.rm.basecomp.gui.actions.CreateReportAction;
import com.bravoria.rm.basecomp.gui.actions.ExpandAllAction;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.gui.actions.NavigateCurrAction;
import com.bravoria.rm.basecomp.gui.actions.NavigateFirstAction;
import com.bravoria.rm.basecomp.gui.actions.NavigateLastAction;
import com.bravoria.rm.basecomp.gui.actions.NavigateNextAction;
import com.bravoria.rm.basecomp.gui.actions.NavigatePrevAction;
import com.bravoria.rm.basecomp.gui.actions.StatefulAction;
import com.bravoria.rm.basecomp.gui.actions.ViewBaselineAction;
import com.bravoria.rm.basecomp.gui.compare.BaselineCompareTreeError;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;
import com.bravoria.rm.basecomp.proxy.BaseCompProxy;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

/**
 * The main window of the Baseline Compare application.
 * 
 * 
 */
public final class Compare extends CompareWorkSpace
{

	/**
	 * Top-level window, created partway through the constructor; until then getShell returns null.
	 */
	private Shell shell;
	
	/** the logger */
	private Logger logger = Logger.getLogger(Compare.class.getName());
	
	private Compare instance;
	
    /**
     * Static, so it holds the proxy of the most recently constructed window; it is set in the
     * constructor and released by the shell's dispose listener.
     */
    private static BaseCompRPXProxy rpxProxy;

	/** current compare tree */
	private CompareTree oCompareTree;

	/**composite for the compare tree */	
	private Composite oCompareTreeComposite; 

    /**
     * The same action objects are added to both the toolbar and the Navigation menu, which re-adds
     * these fields every time it opens, so any state kept on an action shows in both places.
     */
    private StatefulAction navigateFirst 	= new NavigateFirstAction();
	private StatefulAction navigatePreviuos = new NavigatePrevAction();
	private StatefulAction navigateCurr		= new NavigateCurrAction();
	private StatefulAction navigateNext		= new NavigateNextAction();
	private StatefulAction navigateLast		= new NavigateLastAction();
	/**
	 * Unlike the navigation actions above, these two are assigned in the constructor, after the
	 * properties file has been merged into the system properties.
	 */
	private StatefulAction navigateExpAll;
	private StatefulAction navigateCollapseAll;
	
	/**
	 * Plain flags exposed through getters and setters; nothing in this class reads them itself.
	 */
	private boolean showDiffOnly = false;
	private boolean viewBaseline = false;
	
	private Display display;
	
	/** the welcome text */
	private Label welcomeHeader;
	/**
	 * Read-only, wrapping text placed below welcomeHeader in the tree composite.
	 */
	private StyledText welcomeBody;
	private StyledText welcomeBody2;
	
    /** 
     * Application entry point.
     * 
     * @param args arguments from the command line
     */
	public static void main(String[] args) 
	{
        System.setProperty("java.util.logging.config.file=", "basecomplog.properties"); //$NON-NLS-1$ //$NON-NLS-2$
        // The constructor runs the whole application and returns only when the shell has been
        // closed.
        new Compare();
	}

	/**
	 * Step order matters here: m_theWorkspace is set before the shell exists, and the toolbar is
	 * created before the tree composite so the one-column GridLayout places the tree below it.
	 * ActionEnabler.postEnabler runs only after the shell is open. Any Exception during startup or
	 * the event loop is printed to standard output rather than propagated.
	 */
	public Compare()
	{
		try
		{
			System.setProperty("file.encoding", "UTF8"); //$NON-NLS-1$ //$NON-NLS-2$
			
			// Load the settings for the application.
			try 
			{
				// The file is read from the working directory, and the existing system properties
				// become defaults of the new set. Keys in the file therefore win while all other
				// keys stay readable, and the merged set then replaces the system properties. A
				// missing file is only logged, and startup continues with the old properties.
				FileInputStream fis = new FileInputStream("BaselineProps.txt"); //$NON-NLS-1$
        		Properties p = new Properties(System.getProperties());
            	p.load(fis);
            	System.setProperties(p);
			}
			catch (FileNotFoundException fex)
			{
				logger.log(Level.SEVERE, "BaselineProps.txt file not found.", fex); //$NON-NLS-1$
			}
			catch (IOException ioex)
			{
				logger.log(Level.SEVERE, "", ioex); //$NON-NLS-1$
			}
    		
			navigateExpAll = new ExpandAllAction();
			navigateCollapseAll = new CollapseAllAction();

			if (logger.isLoggable(Level.INFO))
				logger.info("Compare:Entering application."); //$NON-NLS-1$

			//JIntegra set up
			System.setProperty("JINTEGRA_NATIVE_MODE", ""); //$NON-NLS-1$ //$NON-NLS-2$
			System.setProperty("JINTEGRA_COINIT_VALUE", "2"); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: Creating Shell."); //$NON-NLS-1$
			//create a shell to host everything
			m_theWorkspace = this;
			// Display.getDefault creates the display on first call and makes this thread the UI
			// thread that the event loop below must run on.
			display = Display.getDefault();
			shell = new Shell();
			// The title comes from the shared resource bundle, which CompareWorkSpace loads lazily
			// on first use.
			shell.setText( CompareWorkSpace.getResourceBundle().getString("Workspace_Title")); //$NON-NLS-1$
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: Calling BaseCompRPXProxy."); //$NON-NLS-1$
			// Must exist before any help or menu action runs, because those cast
			// getBaseCompProxy() to BaseCompRPXProxy when triggered.
			rpxProxy = new BaseCompRPXProxy();
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: Loading the images."); //$NON-NLS-1$
			//load up the images
			Images.loadImages();
			// The images stay loaded for the window's lifetime and are freed by the dispose
			// listener.
			shell.setImage(Images.PYRAMID_IMAGE);

			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			shell.setLayout(gridLayout);
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: creating the menus."); //$NON-NLS-1$
			//create the menu bar
			shell.addHelpListener(new HelpListener() 
			{
				// A help request on the shell opens help through the proxy, passing the native
				// shell handle and a fixed numeric context.
				public void helpRequested(HelpEvent e) 
				{					
					((BaseCompRPXProxy)getBaseCompProxy()).openHelp(getShell().handle, 414);
				}
			});
			createMenu();
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: creating the toolbar."); //$NON-NLS-1$
			//create the toolBar
			createToolBar();
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: creating the composite to hold the tree."); //$NON-NLS-1$
			//create composite to hold the project upon open
			oCompareTreeComposite = new Composite(shell,SWT.NONE);			
			// The welcome label and body copy this background so they blend with the composite.
			oCompareTreeComposite.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			oCompareTreeComposite.setLayout (new GridLayout());
			// Grabbing and filling in both directions lets this composite take all the space left
			// under the toolbar as the shell resizes.
			oCompareTreeComposite.setLayoutData (new GridData (GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
			
			// create the welcome text
			createWelcomeText();

			if (logger.isLoggable(Level.INFO))
				logger.info("Compare: running the event loop for the shell."); //$NON-NLS-1$
            //run the event loop for the shell
            shell.addDisposeListener(new DisposeListener () 
            {
                // Runs once, when the shell is disposed by ExitAction or by the window being
                // closed; it frees the shared images and releases the static proxy.
                public void widgetDisposed(DisposeEvent e) 
                {
                    Images.freeImages();
                    rpxProxy.release();
                }
            });

            // pack computes a preferred size first; the size is then fixed at 800x600, with the
            // window placed at 100,100.
            shell.pack();
    		shell.setSize(800,600);
            shell.setLocation(100, 100);
			shell.open();
			ActionEnabler.postEnabler();
			// Standard SWT loop: it dispatches pending events and sleeps when there are none,
			// until the shell is disposed.
			while (!shell.isDisposed()) 
			{
				if (!display.readAndDispatch()) 
				{
					display.sleep();
				}
			}
			
			if (logger.isLoggable(Level.INFO))
				logger.info("Compare:Exiting application."); //$NON-NLS-1$
		}
		catch (Exception e)
		{
			System.out.println("Exception occurred while loading the compare workspace " + e); //$NON-NLS-1$
			e.printStackTrace();
		}
	}

	/**
	 * Returns the tree from the last successful openCompareTree, or null before one is opened; a
	 * failed open leaves the field unchanged.
	 */
	public CompareTree getActiveCompareTree()
	{
		return oCompareTree;
	}
	
	/**
	 * Returns the static proxy typed as the base interface; code in this file casts it back to
	 * BaseCompRPXProxy.
	 */
	public BaseCompProxy getBaseCompProxy()
    {
        return rpxProxy;
    }

	
	/**
	 * Captures the old composite's bounds, then disposes it with all its children, whether welcome
	 * text or a previous tree. A new composite with the same fill layout is created in the shell,
	 * and the new CompareTree builds its widgets inside it. The old bounds are then reapplied so
	 * the tree fills the same area.
	 */
	public void openCompareTree(String strFirstBaseline, String strSecondBaseline) 
	{
		//close the current compare tree first
		try
		{
			Rectangle oBound = oCompareTreeComposite.getBounds();
			if(oCompareTreeComposite != null)
			{
				oCompareTreeComposite.dispose();
				oCompareTreeComposite = null;		
				oCompareTreeComposite = new Composite(shell,SWT.NONE);
				oCompareTreeComposite.setLayout (new GridLayout());
				oCompareTreeComposite.setLayoutData (new GridData (GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
			}
			else
			{
				oCompareTreeComposite = new Composite(shell,SWT.NONE);
				oCompareTreeComposite.setLayout (new GridLayout());
				oCompareTreeComposite.setLayoutData (new GridData (GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
			}

			// May throw BaselineParseError, BaselineCompareTreeError or BaselineCompareError; the
			// new composite then exists but stays empty.
			oCompareTree = new CompareTree (strFirstBaseline, strSecondBaseline, oCompareTreeComposite);

			if (oBound != null)
			{
				oCompareTreeComposite.setBounds(oBound);
			}
			else
			{
				shell.pack(true);
		    	shell.setSize(800,600);		    	
			}
		}
		catch (BaselineParseError be)
		{
			// The wrapped exception's stack trace is written to a buffer and becomes the message
			// of a single child Status. The MultiStatus carries the wrapped exception's message,
			// or an empty string if that is null. The dialog shows the error's own message as its
			// main text and the trace as details.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			PrintStream ps = new PrintStream (baos);
			be.getException().printStackTrace(ps);
			IStatus[] status_2 = { new Status(IStatus.ERROR, "bogus", 0, baos.toString(), be.getException()) }; //$NON-NLS-1$
			MultiStatus errstatus = new MultiStatus("bogus", 0, status_2, (be.getException().getMessage() == null ? "" : be.getException().getMessage()), be.getException()); //$NON-NLS-1$ //$NON-NLS-2$
			new ErrorDialog(((Compare) getCompareWorkspace()).getShell(), BaselineResourceLoader.getResourceBundle().getString ("Err_CompareTree_Dlg"), be.getMessage(), errstatus, IStatus.ERROR).open(); //$NON-NLS-1$
		}
		catch (BaselineCompareTreeError cte)
		{
			// Same dialog construction as for parse errors, applied to compare-tree errors.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			PrintStream ps = new PrintStream (baos);
			cte.getException().printStackTrace(ps);
			IStatus[] status_2 = { new Status(IStatus.ERROR, "bogus", 0, baos.toString(), cte.getException()) }; //$NON-NLS-1$
			MultiStatus errstatus = new MultiStatus("bogus", 0, status_2, (cte.getException().getMessage() == null ? "" : cte.getException().getMessage()), cte.getException()); //$NON-NLS-1$ //$NON-NLS-2$
			new ErrorDialog(((Compare) getCompareWorkspace()).getShell(), BaselineResourceLoader.getResourceBundle().getString ("Err_CompareTree_Dlg"), cte.getMessage(), errstatus, IStatus.ERROR).open(); //$NON-NLS-1$
		}
		catch (BaselineCompareError bce)
		{
			// Same dialog construction again, for comparison errors.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			PrintStream ps = new PrintStream (baos);
			bce.getException().printStackTrace(ps);
			IStatus[] status_2 = { new Status(IStatus.ERROR, "bogus", 0, baos.toString(), bce.getException()) }; //$NON-NLS-1$
			MultiStatus errstatus = new MultiStatus("bogus", 0, status_2, (bce.getException().getMessage() == null ? "" : bce.getException().getMessage()), bce.getException()); //$NON-NLS-1$ //$NON-NLS-2$
			new ErrorDialog(((Compare) getCompareWorkspace()).getShell(), BaselineResourceLoader.getResourceBundle().getString ("Err_CompareTree_Dlg"), bce.getMessage(), errstatus, IStatus.ERROR).open(); //$NON-NLS-1$
		}
	}

	
	/** Create the welcome text.
	 */
	private void createWelcomeText()	
	{
		// Fills the tree composite with a bold header and a read-only body; openCompareTree later
		// disposes both along with that composite.
		welcomeHeader = new Label(oCompareTreeComposite, SWT.NONE);
		
		// A new FontData keeps the default name and height; only the bold style is set.
		FontData fontData = new FontData();
		fontData.setStyle(SWT.BOLD);
		welcomeHeader.setBackground(oCompareTreeComposite.getBackground());
		welcomeHeader.setFont(new Font(display, fontData));
		welcomeHeader.setText(CompareWorkSpace.getResourceBundle().getString("WelcomeTitle"));
		GridData gd_text_red = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd_text_red.horizontalIndent = 20;
		welcomeHeader.setLayoutData(gd_text_red);

		StringBuffer welcomeBodyText = new StringBuffer();
		// Every paragraph but the last is followed by two CRLF pairs, so character offsets in the
		// body depend on the exact lengths of the resource strings.
		welcomeBodyText.append(CompareWorkSpace.getResourceBundle().getString("WelcomeFirstPara")).append("\r\n\r\n");
		welcomeBodyText.append(CompareWorkSpace.getResourceBundle().getString("WelcomeSecondPara")).append("\r\n\r\n");
		welcomeBodyText.append(CompareWorkSpace.getResourceBundle().getString("WelcomeThirdPara")).append("\r\n\r\n");
		welcomeBodyText.append(CompareWorkSpace.getResourceBundle().getString("WelcomeFourthPara")).append("\r\n\r\n");
		welcomeBodyText.append(CompareWorkSpace.getResourceBundle().getString("WelcomeFifthPara"));
		
		welcomeBody = new StyledText(oCompareTreeComposite, SWT.WRAP | SWT.READ_ONLY);
		welcomeBody.setBackground(oCompareTreeComposite.getBackground());
		welcomeBody.setText(welcomeBodyText.toString());
		
		// if it's english then add the bold text
		if (Locale.getDefault().getLanguage().equals("en"))
		{
			StyleRange r1 = new StyleRange(452, 21, null, null, SWT.BOLD);
			StyleRange r2 = new StyleRange(619, 24, null, null, SWT.BOLD);
			StyleRange r3 = new StyleRange(906, 23, null, null, SWT.BOLD);
			StyleRange r4 = new StyleRange(1110, 35, null, null, SWT.BOLD);
			welcomeBody.setStyleRanges(new StyleRange[] { r1, r2, r3, r4 });
		}

		// FILL_BOTH gives the body the remaining width and height, so SWT.WRAP breaks its lines at
		// the composite's width.
		GridData gd_welcome_body = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
		gd_welcome_body.horizontalIndent = 20;
		welcomeBody.setLayoutData(gd_welcome_body);
	}

	/**
	 * Adds four menus to the bar at indices 0 to 3. Each MenuManager is filled once now, and then
	 * emptied and refilled by its listener every time it opens. The file and help menus therefore
	 * get new action objects on each opening, while the navigation and view menus re-add the same
	 * field instances.
	 */
	private void createMenu() 
	{
		Menu menuBar = new Menu(shell, SWT.BAR);
		shell.setMenuBar(menuBar);
		MenuManager fileGroup = new MenuManager(CompareWorkSpace.getResourceBundle().getString("FileMenu"));
		fillFileMenu(fileGroup);
		// Without this flag, the refill in the listener would append a further copy of every item
		// each time the menu opens.
		fileGroup.setRemoveAllWhenShown(true);
		fileGroup.addMenuListener(new IMenuListener () 
		{
			public void menuAboutToShow(IMenuManager manager2) 
			{
				fillFileMenu(manager2);
			}
		});

		fileGroup.fill(menuBar, 0);

		MenuManager viewGroup = new MenuManager(CompareWorkSpace.getResourceBundle().getString("NavigationMenu"));
		fillNavigateMenu(viewGroup);
		viewGroup.setRemoveAllWhenShown(true);
		viewGroup.addMenuListener(new IMenuListener () 
		{
			public void menuAboutToShow(IMenuManager manager2) 
			{
				fillNavigateMenu(manager2);
			}
		});

		viewGroup.fill(menuBar, 1);

		MenuManager viewGroup2 = new MenuManager(CompareWorkSpace.getResourceBundle().getString("ViewMenu"));
		fillViewMenu(viewGroup2);
		viewGroup2.setRemoveAllWhenShown(true);
		viewGroup2.addMenuListener(new IMenuListener () 
		{
			public void menuAboutToShow(IMenuManager manager2) 
			{
				fillViewMenu(manager2);
			}
		});

		viewGroup2.fill(menuBar, 2);

		MenuManager helpGroup = new MenuManager(CompareWorkSpace.getResourceBundle().getString("HelpMenu"));
		fillHelpMenu(helpGroup);
		helpGroup.setRemoveAllWhenShown(true);
		helpGroup.addMenuListener(new IMenuListener () 
		{
			public void menuAboutToShow(IMenuManager manager2) 
			{
				fillHelpMenu(manager2);
			}
		});

		helpGroup.fill(menuBar, 3);
	}

	private void createToolBar() 
	{			
		// Holds only the five navigation actions; it is the shell's first grid child, so it sits
		// above the tree composite.
		ToolBar coolBar = new ToolBar (shell, SWT.FLAT);
		GridData coolbarlayout = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		coolBar.setLayoutData(coolbarlayout);

		ToolBarManager manager = new ToolBarManager (coolBar);
		manager.add(navigateFirst);
    	manager.add(navigatePreviuos);
    	manager.add(navigateCurr);
    	manager.add(navigateNext);
    	manager.add(navigateLast);

    	// update(true) creates the tool items from the added actions before pack sizes the bar.
    	manager.update(true);
    	coolBar.pack();
	}

	/**
	 * Creates new action instances on every call, with a separator between entries; Exit's label
	 * is set here because ExitAction sets no text of its own.
	 */
	final void fillFileMenu(IMenuManager manager)
	{
		manager.add(new CreateBaselineAction());
		manager.add(new Separator());
		manager.add(new CreateProjectAction());
		manager.add(new Separator());
		manager.add(new CompareBaselineAction());
		manager.add(new Separator());
		manager.add(new ViewBaselineAction());
		manager.add(new Separator());
		manager.add(new CreateReportAction());
		manager.add(new Separator());
		ExitAction exitAction = new ExitAction();
		exitAction.setText(CompareWorkSpace.getResourceBundle().getString("Exit"));
		manager.add(exitAction);
	}
	
	/**
	 * Re-adds the shared field actions: Current is grouped with First and Previous, and a trailing
	 * separator ends the menu.
	 */
	final void fillNavigateMenu(IMenuManager manager)
	{
		manager.add(navigateFirst);
		manager.add(navigatePreviuos);
		manager.add(navigateCurr);
		manager.add(new Separator());
		manager.add(navigateNext);
		manager.add(navigateLast);
		manager.add(new Separator());
	}

	final void fillViewMenu(IMenuManager manager)
	{
		manager.add(navigateExpAll);
		manager.add(navigateCollapseAll);
		manager.add(new Separator());
	}

	/**
	 * Help Contents gets its label here because HelpContentsAction sets no text itself.
	 */
	final void fillHelpMenu(IMenuManager manager)
	{
		HelpContentsAction helpContentsAction = new HelpContentsAction();
		helpContentsAction.setText(CompareWorkSpace.getResourceBundle().getString("HelpContents"));
		manager.add(helpContentsAction);
	}

	/**
	 * A missing shell is only logged, at INFO level, and null is still returned.
	 */
	public Shell getShell()
	{
		if(shell == null)
			if (logger.isLoggable(Level.INFO))
				logger.info("Parent shell is null");
		
		return shell;
	}
	
	public boolean isShowDiffOnly()
	{
		return showDiffOnly;
	}

	public void setShowDiffOnly(boolean showDiffOnly)
	{
		this.showDiffOnly = showDiffOnly;
	}

	public boolean isviewBaselineOnly()
	{
		return viewBaseline;
	}
	
	public void setviewBaselineOnly(boolean viewBaseline)
	{
		this.viewBaseline = viewBaseline;
	}
	
	public class ExitAction extends Action
	{
		public void run()
		{
			// Closing the shell disposes it, which fires the dispose listener and ends the event
			// loop in the constructor.
			shell.close();
		}
	}
	
	public class HelpContentsAction extends Action
	{
		/**
		 * Same proxy help call as the shell's help listener, but with context 0.
		 */
		public void run()
		{
			((BaseCompRPXProxy)getBaseCompProxy()).openHelp(getShell().handle, 0);
		}
	}
	

	public class HelpAboutAction extends Action
	{
		public void run()
		{
			StringBuilder sbAbout = new StringBuilder(CompareWorkSpace.getResourceBundle().getString("About_Version")); //$NON-NLS-1$
			sbAbout.append("\n"); //$NON-NLS-1$
			sbAbout.append(CompareWorkSpace.getResourceBundle().getString("About_Copyright")).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
			sbAbout.append(CompareWorkSpace.getResourceBundle().getString("About_Copyright2"));
			
			AboutDialog oAboutDialog = new AboutDialog(shell, CompareWorkSpace.getResourceBundle().getString("AboutDlg"), Images.PYRAMID_IMAGE, sbAbout.toString(), 0, null, 0);
			oAboutDialog.open();
		}
	}
		
}

/*
 * Builds the JFace dialog for making a baseline. It has read-only project and baseline-folder
 * fields with browse buttons, a checkbox tree filled by a caller-supplied content provider, a
 * label field and three option checkboxes. Callers register OK, Apply and project-modified
 * listeners before the widgets are built, because createProjectPane and createButtonBar copy those
 * lists only once. Inner listeners copy widget state into fields that callers read through the
 * getters, and most user edits reset the shared BaselineController.applyClicked flag to false. The
 * current project, its folder, the last directory and help all come from the proxy that
 * Compare.getCompareWorkspace() returns.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.ProxyProject;
import com.bravoria.rm.basecomp.proxy.RPXProxyProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class MakeBaselineDialog extends Dialog
{
	private Shell shell;
	/**
	 * Option flags kept in step with the three checkboxes by CheckListener. They start false,
	 * matching the boxes, which are created unchecked.
	 */
	private boolean includeHistory = false;
	private boolean includeDiscussions = false;
	private boolean includeCPT = false;

	private CheckboxTreeViewer chkbox = null;
	/**
	 * Seeded from the default label text in createRightComposite, then overwritten by
	 * LabelTextListener on every edit, including edits that leave it empty.
	 */
	private String baselineLabel = null;
	private String projLocation = null;
	private String baselineLocn = null;

	private Logger logger = Logger.getLogger(MakeBaselineDialog.class.getName());
	private SelectionListener OkListener = null;
	/**
	 * Untyped Vectors. Their entries are cast to SelectionListener or ModifyListener when
	 * attached, and the add methods' parameter types keep those casts valid.
	 */
	private Vector OkbuttonListeners = new Vector();
	private Vector ApplybuttonListeners = new Vector();
	private Vector ProjectModifiedListeners = new Vector();
	private TreeContentProvider dataModel = null;
	private Text project = null;
	private Text baselineLocation;
	private Text labelText = null;
	private Button projectBrowse, locationBrowse;
	private Button checkHistory, checkCPT, checkDiscussions, okButton, cancelButton, applyButton, helpButton;
	private Tree tree;
	/**
	 * labelSet and locationSet start true because both fields begin with default text. projectSet
	 * stays false until createDialogArea finds an open project or the user picks a file.
	 */
	private boolean labelSet = true;
	private boolean projectSet = false;
	private boolean locationSet = true;
	/**
	 * True only when createDialogArea found a project already open in the proxy. Choosing a file
	 * through the project browser sets it back to false.
	 */
	private boolean isOldProject = false;
	private Composite c1;
	private BaselineResourceLoader resource;

	public MakeBaselineDialog(Shell parent)
	{
		super(parent);
		// The workspace is fetched before the bundle is read. The bundle must exist before
		// configureShell and the create methods run, because every visible string comes from it.
		Compare.getCompareWorkspace();
		resource = CompareWorkSpace.getResourceBundle();
		shell = parent;
	}
	/**
	 * Public interface for adding a listener for the Ok button.
	 */
	public void addOkButtonListener(SelectionListener listener)
	{
		// Only listeners added before createButtonBar runs are attached to the OK button. Later
		// additions sit in the list unused.
		OkbuttonListeners.add(listener);
	}
	
	/**
	 * Public interface for adding a listener for the Apply button.
	 */
	public void addApplyButtonListener(SelectionListener listener)
	{
		// Like the OK list, this one is copied onto the Apply button once, inside createButtonBar.
		ApplybuttonListeners.add(listener);
	}
	
	/**
	 * Public interface for adding a listener for changes of the project field.
	 */
	public void addProjectModifiedListener(ModifyListener listener)
	{
		// Copied onto the project field in createProjectPane, so later additions are not attached.
		// Listeners attached there see the default-project text set by createDialogArea.
		ProjectModifiedListeners.add(listener);
	}
	
	protected void configureShell(Shell parent)
	{
		super.configureShell(parent);
		if (logger.isLoggable(Level.INFO))
			logger.info("Configuring the shell");
		parent.setText(resource.getString("MakeBaselineDlg"));
		parent.setImage(Images.MAKE_BASELINE);
		// The shell gets a fixed 500x350 size and is placed at one third of its parent shell's
		// size. For example, a 1200x900 parent puts the dialog at (400, 300).
		parent.setSize(500, 350);
		Point point = parent.getParent().getSize();
		parent.setLocation(point.x/3, point.y/3);
		// LAYOUT 
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Layout the dialog  
		parent.layout();
		// Add HelpListener to shell so to get notification from system
		// on F1 key
		parent.addHelpListener(new HelpListener(){
			public void helpRequested(HelpEvent e)
			{
				doHelp();
			}
			public void keyReleased(KeyEvent arg0)
			{}
		});		
		shell = parent;
	}
	
	 /**
	  * The project pane is built first, then a two-column pane with the tree on the left and the
	  * label and options on the right. The project field is filled last, so the modify listeners
	  * attached in createProjectPane fire for that initial text.
	  */
	 protected Control createDialogArea(Composite parent)
	 {
		 	//create dialog composite
			Composite composite = (Composite) super.createDialogArea(parent);
			composite.setLayout(new GridLayout());
		 //create project location information part of dialog
			createProjectPane(composite);
		 //create the main pane with the tree and the options
			Composite comp = new Composite(composite, SWT.NONE);//main Pane for tree and options
			GridLayout gridlayout = new GridLayout();
			gridlayout.numColumns = 2;
			comp.setLayout(gridlayout);
			GridData gridData = new GridData(GridData.FILL_BOTH);
			comp.setLayoutData(gridData);
			createLeftTree(comp);
		 //create the label and option text area
			createRightComposite(comp);
		 //Set up default project information
			BaseCompRPXProxy proxy = (BaseCompRPXProxy)(Compare.getCompareWorkspace().getBaseCompProxy());
			ProxyProject project = proxy.getProject();
			if (project != null)
			{
				isOldProject = true;
				projectSet = true;
				 // The local variable project shadows the Text field, so this. is needed to reach
				 // the widget.
				 this.project.setText(project.filePathName());
			}
			else
			{
				 this.project.setText(resource.getString("DefaultProject_Label"));
				isOldProject = false;
			}
			// Tab traversal goes from the project pane to the main pane.
			composite.setTabList(new Control[]{c1, comp});

			return composite;
	}	
	
	/**
	 * Three-column grid with two rows: a label, a read-only text and a browse button in each. The
	 * paths can only change through the browse buttons or the public setters.
	 */
	private void createProjectPane(Composite composite)
	{
		this.c1 = new Composite(composite, SWT.NONE);
		c1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout gridlayout = new GridLayout();
		gridlayout.numColumns = 3;
		c1.setLayout(gridlayout);
		Label label = new Label(c1, SWT.LEFT);
		label.setText(resource.getString("Project_Label"));
		this.project = new Text(c1, SWT.BORDER | SWT.READ_ONLY);
		project.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each registered ModifyListener is attached to the project field here, before any text is
		// set on it.
		for(int i=0; i<ProjectModifiedListeners.size();i++)
		{
			project.addModifyListener((ModifyListener) ProjectModifiedListeners.elementAt(i));
 		}
 		projectBrowse = new Button(c1, SWT.PUSH);
		projectBrowse.setText(resource.getString("Project_Browse_Button"));
		projectBrowse.addSelectionListener(new ProjectSelectionListener());
		
		label = new Label(c1, SWT.HORIZONTAL);
		label.setText(resource.getString("Location_Label"));
		this.baselineLocation = new Text(c1, SWT.BORDER | SWT.READ_ONLY);
		baselineLocation.setText(resource.getString("DefaultLocation_Label"));
		baselineLocation.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		locationBrowse = new Button(c1, SWT.PUSH);
		locationBrowse.setText(resource.getString("Location_Browse_Button"));
		locationBrowse.addSelectionListener(new LocationSelectionListener());
		Control[] tabTogethers = new Control[2];
		tabTogethers[0] = projectBrowse;
		tabTogethers[1] = locationBrowse;
		// The read-only text fields are left out of the tab list, so Tab moves only between the
		// two browse buttons.
		c1.setTabList(tabTogethers);
	}
	
	private void createLeftTree(Composite comp)//Tree of components
	{
		 Group treeGroup1 = new Group(comp, SWT.SHADOW_NONE);//this group contains only the tree
		 treeGroup1.setText(resource.getString("Tree_Label"));
		 GridData gridData = new GridData(GridData.FILL_BOTH);
		 gridData.grabExcessVerticalSpace = true;
		 gridData.grabExcessHorizontalSpace = true;
		 // Preferred width of the tree group. The tree stays empty until setDataModel gives it a
		 // provider and input.
		 gridData.widthHint = 240;
		 treeGroup1.setLayoutData(gridData);
		 treeGroup1.setLayout(new GridLayout());
		 
		 chkbox = new CheckboxTreeViewer(treeGroup1);
		 tree = chkbox.getTree();
		 tree.setLayoutData(new GridData(GridData.FILL_BOTH));
	}
	
	private void createRightComposite(Composite comp)//label and options
	{
		Composite composite = new Composite(comp, SWT.NONE);
		GridLayout gridlayout = new GridLayout();
		composite.setLayout(gridlayout);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		composite.setLayoutData(gridData);
	 		//create baseline text field
	 		//
			Composite c2 = new Composite(composite, 128);
			c2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));			
	 		gridlayout = new GridLayout();
	 		gridlayout.numColumns = 2;
			c2.setLayout(gridlayout);
			Label label = new Label(c2, SWT.HORIZONTAL);
			label.setText(resource.getString("Label"));
			this.labelText = new Text(c2, SWT.SINGLE | SWT.BORDER);
			this.labelText.setText(resource.getString("DefaultBaseline_Label"));
			// The baseline label is limited to 128 characters.
			labelText.setTextLimit(128);
			// Seeding the field means getBaselineLabel returns the default text even if the user
			// never types.
			this.baselineLabel = labelText.getText();
			labelText.addModifyListener(new LabelTextListener());
			labelText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	 		//creating composite which contains options
	 		//
	 		Group group = new Group(composite, SWT.SHADOW_NONE);
	 		RowLayout rowlayout = new RowLayout(SWT.VERTICAL);
			group.setLayout(rowlayout);
	 		group.setText(resource.getString("OptionsGroup_Label"));
			checkHistory = new Button(group, SWT.CHECK);
	 		checkHistory.setText(resource.getString("History_Label"));
	 		checkHistory.addSelectionListener(new CheckListener());
			checkDiscussions = new Button(group, SWT.CHECK);
			checkDiscussions.setText(resource.getString("Discussions_Label"));
			checkDiscussions.addSelectionListener(new CheckListener());
			checkCPT = new Button(group, SWT.CHECK);
			checkCPT.setText(resource.getString("Traceability_Label"));
			checkCPT.addSelectionListener(new CheckListener());
			// Tab order inside the options group follows the order the boxes appear.
			group.setTabList(new Control[]{checkHistory, checkDiscussions, checkCPT});
			composite.setTabList(new Control[]{c2, group});
	}
	
	/**
	 * This overrides Dialog's own button bar, so these are plain buttons. OK does not close the
	 * dialog by itself; what OK and Apply do depends entirely on the listeners copied from the
	 * lists. The grid has four columns, one per button, each with a 60-pixel width hint.
	 */
	protected Control createButtonBar(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.CENTER);
		GridLayout gridlayout = new GridLayout();
		gridlayout.numColumns = 4;
		composite.setLayout(gridlayout);    
		okButton = new Button(composite, SWT.PUSH);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 60;
		okButton.setLayoutData(gridData);
		okButton.setFocus();
		okButton.setText(resource.getString("Ok_Button"));
		for (int i=0; i<this.OkbuttonListeners.size();i++)
		{
			okButton.addSelectionListener((SelectionListener) OkbuttonListeners.elementAt(i));
		}
		cancelButton = new Button(composite, SWT.PUSH);
		cancelButton.setText(resource.getString("Cancel_Button"));
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 60;
		cancelButton.setLayoutData(gridData);
		cancelButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Cancel only closes the dialog and runs no registered listener.
				dialogClose();
			}
			public void widgetDefaultSelected(SelectionEvent arg0)
			{			}
		});
		applyButton = new Button(composite, SWT.PUSH);
		applyButton.setText(resource.getString("Apply_Button"));
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 60;
		applyButton.setLayoutData(gridData);
		for (int i=0; i<this.ApplybuttonListeners.size();i++)
		{
			applyButton.addSelectionListener((SelectionListener) ApplybuttonListeners.elementAt(i));
		}
		//now add in the help button
		helpButton = new Button(composite, SWT.PUSH);
		helpButton.setText(resource.getString("Help_Button"));
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 60;
		helpButton.setLayoutData(gridData);
		helpButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
			   if (MakeBaselineDialog.this.logger.isLoggable(Level.INFO))
					MakeBaselineDialog.this.logger.info("Help clicked.");
			   doHelp();
			}
			public void widgetDefaultSelected(SelectionEvent arg0)
			{			}
		});
		return composite;
	}	
	/** 
	 * Opens the help topic for this dialog.
	 */
	private void doHelp()
	{
		if (logger.isLoggable(Level.INFO))
			logger.info(String.valueOf(getShell().handle));
		BaseCompRPXProxy proxy = (BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy();
		// Passes the shell's native handle and a fixed help topic id to the proxy, which opens the
		// help.
		proxy.openHelp(getShell().handle, 324);
}	
	private void dialogClose()
	{
		close();
	}
	
	/**
	 * chkbox is created in createLeftTree, so calling this before the dialog area exists throws
	 * NullPointerException.
	 */
	public Object[] getCheckedElements()
	{
		return chkbox.getCheckedElements();
	}
	
	public boolean isHistoryChecked()
	{
		return this.includeHistory;
	}
	
	public boolean isDiscussionsChecked()
	{
		return this.includeDiscussions;
	}
	public boolean isCPTChecked()
	{
		return includeCPT;
	}
	
	public String getProjLocation()
	{
		// Reads the widget, so it returns the default project label text when no project has been
		// loaded; use isProjectSet to tell the cases apart. This and getBaselineLocation need the
		// dialog still open, while getters that read fields also work after close.
		return project.getText();
	}
	
	public String getBaselineLocation()
	{
		return baselineLocation.getText();
	}
	
	public String getBaselineLabel()
	{
		// Returns the field, not the widget, so it holds the last edited text even after the
		// dialog is disposed.
		return baselineLabel;
	}
	public boolean isLabelSet()
	{
		return labelSet;
	}
	
	public boolean isProjectSet()
	{
		return this.projectSet;
	}
	
	public boolean isLocationSet()
	{
		
		return locationSet;
	}
	public TreeContentProvider getDataModel()
	{
		return this.dataModel;
	}
	
	public void setBaselineLocation(String loc)
	{
		// Setting text through these setters changes neither locationSet nor projectSet. Setting
		// the project text does fire the project-modified listeners.
		baselineLocation.setText(loc);
	}
	public void setProjectLocation(String loc)
	{
		this.project.setText(loc);
	}
	/**
	 * Must run after createDialogArea has built chkbox. The content provider is set before the
	 * input because setInput asks the provider for the elements under the fixed root object
	 * "Root".
	 */
	public void setDataModel(TreeContentProvider model)
	{
		this.dataModel = model;
		chkbox.setContentProvider(model);
		chkbox.setInput(new String("Root"));
		chkbox.setLabelProvider(new ElementLabelProvider());
		chkbox.addCheckStateListener(new CheckStateListener());
	}
	
	public boolean isOldProject()
	{
		return isOldProject;
	}
	
	/**
	 * Elements are matched by toString against the Documents_Label and Views_Label strings.
	 * Checking or unchecking either one cascades to its whole subtree, while any other element
	 * changes only itself. Only a check, not an uncheck, resets applyClicked.
	 */
	private class CheckStateListener implements ICheckStateListener
	{
		public void checkStateChanged(CheckStateChangedEvent event)
		{
			if (event.getElement().toString().equals(resource.getString("Documents_Label")))
			{
				if (event.getChecked())
				{
					 chkbox.setSubtreeChecked(event.getElement(), true);
					 if (BaselineController.applyClicked)
					 {
					 	BaselineController.applyClicked = false;
					 }
				}
				else
				{
					chkbox.setSubtreeChecked(event.getElement(), false);
				}
			}//End of if (Documents...
			else if (event.getElement().toString().equals(resource.getString("Views_Label")))
			{
				if (event.getChecked())
				{
					 chkbox.setSubtreeChecked(event.getElement(), true);
					 if (BaselineController.applyClicked)
					 {
					 	BaselineController.applyClicked = false;
					 }
				}
				else
				{
					chkbox.setSubtreeChecked(event.getElement(), false);
				}
			}
		}
	}
	
	/**
	 * Starts the folder browser in the typed folder if the field holds something other than the
	 * default text. Otherwise it starts in the project's Baselines folder.
	 */
	private class LocationSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent event)
		{  //open a directory dialog
			try
			{
				Button b = (Button)event.getSource();
				Composite p = b.getParent();
				DirectoryDialog dirDialog = new DirectoryDialog(shell, SWT.OPEN);
				if (baselineLocation != null && !baselineLocation.getText().equals(resource.getString("DefaultLocation_Label")))
				{
					File f = new File(baselineLocation.getText());
					if (!f.exists())
					{
						// mkdir creates only the last path level, so a missing parent directory
						// makes it fail and shows the warning. The browser still opens at that
						// path.
						if(!f.mkdir())
						{
							MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_CreatingSubDirectory"));
						}
					}
					dirDialog.setFilterPath(baselineLocation.getText());
				}
				else
				{
					BaseCompRPXProxy proxy = (BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy();
					RPXProxyProject project = (RPXProxyProject)proxy.getProject();
						//this section checks if sub directory Baselines exits;
						//creates if not present
					if (project != null)
					{
						String location = project.filePath();
						// The folder name is appended with no separator. For example, a filePath()
						// of "C:\proj\" gives "C:\proj\Baselines", so the folder lands inside the
						// project directory only when filePath() ends with a separator.
						File f = new File(location+"Baselines");
						if (!f.exists())
						{
							if(!f.mkdir())//make sub directory
							{
								MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_CreatingSubDirectory"));
							}
							else
							{
								System.out.println("Baselines directory created");
							}
						}
						dirDialog.setFilterPath(location + "Baselines");
					}
					else
					{
						// With no open project, no start folder is given and the platform chooses
						// one.
						dirDialog.setFilterPath(null);
					}
				}
				// open returns null when the user cancels. In that case the field keeps its old
				// text.
				String str = dirDialog.open();
				if (str != null)
				{
					baselineLocation.setText(str);
					locationSet = true;
					if (BaselineController.applyClicked)
					 {
						BaselineController.applyClicked = false;
					 }
				}
				else
				{
					if (baselineLocation.getText() != null)
					{
						locationSet = true;
					}
					else
					{
						locationSet = false;
					}
				}
			}
			catch(Exception e)
			{
				// Any failure in this handler is caught. Its stack trace is turned into a status
				// detail shown in an error dialog on the active shell, so the exception never
				// reaches the SWT event loop.
				ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
				e.printStackTrace(new PrintStream(baos));
				IStatus istatus[] = { new Status(IStatus.ERROR, "bogus", 0, baos.toString(), e)};
				MultiStatus status = new MultiStatus("bogus", 0, istatus, "", e);
				Shell shell = Display.getCurrent().getActiveShell();
				ErrorDialog.openError(
					shell,
					"Rational RequisitePro",
					resource.getString("Error_SettingBaselineLocation"),
					status,
					IStatus.ERROR);
			}
		}//End of widgetSelected
		public void widgetDefaultSelected(SelectionEvent arg0)
		{			
		}
	}
	
	
	private class LabelTextListener implements ModifyListener
	{
		public void modifyText(ModifyEvent e)
		{
			// Every edit updates baselineLabel, even to an empty string. labelSet and applyClicked
			// change only when the new text is non-empty.
			baselineLabel = ((Text)e.getSource()).getText();
			if (!baselineLabel.equals(""))
			{
				labelSet = true;
				if (BaselineController.applyClicked)
				 {
					BaselineController.applyClicked = false;
				 }
			}
		}//End of modifyText
	}
	
	/**
	 * Lets the user pick a project file, starting in the proxy's last directory.
	 */
	private class ProjectSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent event)
		{  //open a file dialog
			try
			{
				Button b = (Button)event.getSource();
				Composite p = b.getParent();
			
				FileDialog fileDialog = new FileDialog(p.getShell(), SWT.OPEN);
				String lastPath;
				// The file dialog lists only *.rqs files.
				String filter[] = {"*.rqs"};
				fileDialog.setFilterExtensions(filter);
				//set the location of this dialog to last file located.
				BaseCompRPXProxy proxy = (BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy();
				lastPath = proxy.lastDirectory();
				fileDialog.setFilterPath(lastPath);
				String str = fileDialog.open();
				if (str != null)
				{
					if (BaselineController.applyClicked)
					{
						BaselineController.applyClicked = false;
					}
					// The flags are set before setText, so project-modified listeners fired by
					// setText already see projectSet true and isOldProject false.
					projectSet = true;
					isOldProject = false;
					project.setText(str);
				}
			}
			catch(Exception e)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
				e.printStackTrace(new PrintStream(baos));
				IStatus istatus[] = { new Status(IStatus.ERROR, "bogus", 0, baos.toString(), e)};
				// Unlike the location handler, the exception message becomes the top-level status
				// message here.
				MultiStatus status = new MultiStatus("bogus", 0, istatus, e.getMessage(), e);
				Shell shell = Display.getCurrent().getActiveShell();
				ErrorDialog.openError(
					shell,
					"Rational RequisitePro",
					resource.getString("Error_ReadingProjectFile"),
					status,
					IStatus.ERROR);
			}
		}//End of widgetSelected
		public void widgetDefaultSelected(
			SelectionEvent e)
		{			
		}
	}
	
	/**
	 * Works out which option changed by comparing the button text with the bundle strings, so the
	 * three option labels must differ. Unchecking updates the flag but leaves applyClicked alone.
	 */
	private class CheckListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e)
		{
			Button b = (Button)e.getSource();
			if (b.getSelection())
			{//this is a selection
			 	String text = b.getText();
			 	if (text.equals(resource.getString("History_Label")))
			 	{
			 		includeHistory = true;
			 	}
			 	else if (text.equals(resource.getString("Discussions_Label")))
			 	{
			 		includeDiscussions = true;
			 	}
			 	else if (text.equals(resource.getString("Traceability_Label")))
			 	{
			 		includeCPT = true;
			 	}
			 	if (BaselineController.applyClicked)
				{
					BaselineController.applyClicked = false;
				}
			}
			else
			{
				if (logger.isLoggable(Level.INFO))
						logger.info("Something is unchecked");
				String text = b.getText();
			 	if (text.equals(resource.getString("History_Label")))
			 	{
			 		includeHistory = false;
			 	}
			 	else if (text.equals(resource.getString("Discussions_Label")))
			 	{
			 		includeDiscussions = false;
			 	}
			 	else if (text.equals(resource.getString("Traceability_Label")))
			 	{
			 		includeCPT = false;
			 	}
			}
		}//End of widgetSelected
		public void widgetDefaultSelected(
			SelectionEvent e)
		{			
		}
	}//End of CheckListener
}

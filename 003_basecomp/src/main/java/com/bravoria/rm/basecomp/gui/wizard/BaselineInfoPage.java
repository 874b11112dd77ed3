/*
 * Wizard page that collects three inputs for making a baseline: a RequisitePro project file, a
 * target directory and a label. The two browse buttons fill the read-only project and location
 * fields. Choosing a project first checks whether it is secure, may prompt for a login, and opens
 * it through the workspace proxy; its path then seeds the directory dialog and is handed to
 * MakeBaselineWizard. Every edit of the three fields reaches handleEvent, which keeps one flag per
 * field and filters the label. Once all three flags are set, it marks the page complete only if
 * validatePage finds no project or package baseline already in location/label, and getNextPage
 * uses the same flags.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.BaseCompUtilities;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.ProjectLoginDialog;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.RPXProxyProject;

import java.io.File;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * This first page asks for information for the baseline, the starting project
 * file and the label.
 */
public class BaselineInfoPage extends WizardPage implements Listener
{
    // The projectFile
    private Text project;
    private Text baselineLocation;
    private Text labelText;
    private Vector ProjectModifiedListeners = new Vector();
    private Logger logger = Logger.getLogger(BaselineInfoPage.class.getName());
    /**
     * Recreated for each secure project; the OK listener reads its fields before closing it.
     */
    private ProjectLoginDialog loginDialog;
    /**
     * Credentials handed to openProject; only a secure project's login OK replaces them, and the
     * replaced values stay for later projects.
     */
    private String userName = "admin";
    private String passWord = "";
    /**
     * Cleared while a secure project's login dialog is pending and set again only by its OK
     * button; ProjectSelectionListener opens the project only if this is true right after
     * doProjectModified returns.
     */
    private boolean loginOk = true;
    private boolean tester = false;
    /**
     * One flag per input field; projSelected and locnSelected are only ever set true, while
     * labelSelected follows whether the filtered label is non-empty. All three gate getNextPage
     * and validation.
     */
    private boolean projSelected = false;
    private boolean locnSelected = false;
    private boolean labelSelected = false;
    private BaselineResourceLoader resource;
    /**
     * Project opened by ProjectSelectionListener, null until then; its filePath seeds the location
     * dialog.
     */
    private RPXProxyProject proxyProject;

    /**
     * Both constructors fetch the resource bundle from the compare workspace, so that workspace
     * must exist before the page is built.
     */
    public BaselineInfoPage(String pageName)
    {
        super(pageName);
        resource = Compare.getCompareWorkspace().getResourceBundle();
        proxyProject = null;
    }

    public BaselineInfoPage(String pageName, String title, ImageDescriptor titleImage)
    {
        super(pageName, title, titleImage);
        resource = Compare.getCompareWorkspace().getResourceBundle();
        proxyProject = null;
    }

    /**
     * Builds a two-column layout with the wizard image beside a column holding a heading and a
     * three-column grid. The grid's rows are label, field and browse button for the project and
     * for the location, then label and field for the baseline label. The page itself is registered
     * as the Modify listener of all three fields, which is how handleEvent tracks them, and the
     * container becomes the page control.
     */
    public void createControl(Composite parent)
    {
        // F1 help on the page passes the shell handle and a fixed help id to the proxy's openHelp.
        parent.addHelpListener(new HelpListener()
        {
            public void helpRequested(HelpEvent e)
            {;
                ((BaseCompRPXProxy) Compare.getCompareWorkspace()
                    .getBaseCompProxy()).openHelp(getShell().handle,425);
            }

            public void keyReleased(KeyEvent e)
            {}
        });
        Composite container = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        container.setLayout(layout);
        Label startupImage = new Label(container, SWT.NULL);
        startupImage.setImage(Images.MAKE_BL_WIZARD);
        Composite control = new Composite(container, SWT.NULL);
        GridData gridData1 = new GridData(GridData.FILL_BOTH);
        gridData1.grabExcessHorizontalSpace = true;
        control.setLayoutData(gridData1);
        GridLayout inputLayout = new GridLayout();
        inputLayout.numColumns = 1;
        control.setLayout(inputLayout);
        Label baselineInfo = new Label(control, SWT.NULL);
        baselineInfo.setText(resource.getString("BaselineInfoPage_Label"));
        Composite inputArea = new Composite(control, SWT.NULL);
        inputArea.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        GridLayout ilayout = new GridLayout();
        ilayout.numColumns = 3;
        inputArea.setLayout(ilayout);
        Label projectLabel = new Label(inputArea, SWT.LEFT);
        projectLabel.setText(resource.getString("RequisiteProProject_Label"));
        // Read-only, so its text changes only when ProjectSelectionListener sets it after a
        // successful open.
        project = new Text(inputArea, SWT.READ_ONLY | SWT.BORDER);
        project.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        project.addListener(SWT.Modify, this);
        // Runs after handleEvent, which was registered first, for the same Modify event; it also
        // marks the project as chosen.
        project.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                if(logger.isLoggable(Level.INFO))
                logger.info("Project modified");
                projSelected = true;
                BaselineInfoPage.this.tester = true;
            }
        });
        Button browse1 = new Button(inputArea, SWT.PUSH);
        browse1.setText(resource.getString("Project_Browse_Button"));
        browse1.addSelectionListener(new ProjectSelectionListener());
        Label locationLabel = new Label(inputArea, SWT.HORIZONTAL);
        locationLabel.setText(resource.getString("Location_Label"));
        // Read-only; set only by LocationSelectionListener when a directory is picked.
        baselineLocation = new Text(inputArea, SWT.READ_ONLY | SWT.BORDER);
        baselineLocation.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        baselineLocation.addListener(SWT.Modify, this);
        baselineLocation.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                if(logger.isLoggable(Level.INFO))
                logger.info("Baseline location modified");
                locnSelected = true;
            }
        });
        Button browse2 = new Button(inputArea, SWT.PUSH);
        browse2.setText(resource.getString("Location_Browse_Button"));
        browse2.addSelectionListener(new LocationSelectionListener());
        Label labelStr = new Label(inputArea, SWT.HORIZONTAL);
        labelStr.setText(resource.getString("Label"));
        labelStr.setSize(projectLabel.getSize());
        labelText = new Text(inputArea, SWT.SINGLE | SWT.BORDER);
        labelText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        labelText.addListener(SWT.Modify, this);
        setControl(container);
    }

    /**
     * Returns null, so the wizard cannot advance, until all three fields have been filled; the
     * next page itself is chosen by MakeBaselineWizard.
     */
    public IWizardPage getNextPage()
    {
        if(locnSelected && projSelected && labelSelected)
        {
            return ((MakeBaselineWizard) getWizard()).getNextPage(this);
        }
        return null;
    }

    /**
     * Asks the proxy whether the chosen file is a secure project. For a secure one it clears
     * loginOk and opens a fresh login dialog whose OK button copies the user name and password
     * into this page, sets loginOk and closes the dialog; an unsecured project just sets loginOk.
     */
    private void doProjectModified(String fileName)
    {
        boolean secure = ((BaseCompRPXProxy) Compare.getCompareWorkspace()
            .getBaseCompProxy()).isProjectSecure(fileName);
        if(secure)
        {
            loginOk = false;
            loginDialog = new ProjectLoginDialog(this.getShell());
            loginDialog.addOkListener(new SelectionListener()
            {
                public void widgetSelected(SelectionEvent event)
                {
                    if(logger.isLoggable(Level.INFO))
                    logger.info("Project Login OK button clicked.");
                    userName = loginDialog.getUserName();
                    passWord = loginDialog.getPassWord();
                    loginOk = true;
                    loginDialog.close();
                }

                public void widgetDefaultSelected(
                                                  SelectionEvent event)
                {}
            });
            loginDialog.open();
        }
        else
            loginOk = true;
    }

    public String getProject()
    {
        return project.getText();
    }

    public String getUserName()
    {
        return this.userName;
    }

    public String getPassWord()
    {
        return this.passWord;
    }

    public String getBaselineLocation()
    {
        return baselineLocation.getText();
    }

    public String getLabel()
    {
        return labelText.getText();
    }

    /**
     * Called for every Modify event of the three fields. It first marks the page incomplete, so
     * any edit forces a fresh check, then records which field changed.
     */
    public void handleEvent(Event e)
    {
        Widget eventSource = e.widget;
        // Stays "" for project and location events; validatePage reads the label field directly.
        String labelName = "";
        setPageComplete(false);
        if(eventSource == project)
            projSelected = true;
        if(eventSource == baselineLocation)
            locnSelected = true;
        if(eventSource == labelText)
        {
            labelName = ((Text) eventSource).getText();
            if(!labelName.equals(""))
            {
                // Any of ; : ' \ / * < > ? in the label shows an error and trims one character
                // from the end. Because setText fires another Modify event, handleEvent re-enters
                // with the shorter text, so trimming repeats until the label is clean or empty:
                // typing v1/ leaves v1, and pasting a/b shows the error twice and leaves a.
                if(labelName.indexOf(';') != -1 || labelName.indexOf(':') != -1
                    || labelName.indexOf('\'') != -1
                    || labelName.indexOf('\\') != -1
                    || labelName.indexOf('/') != -1
                    || labelName.indexOf('*') != -1
                    || labelName.indexOf('<') != -1
                    || labelName.indexOf('>') != -1
                    || labelName.indexOf('?') != -1)
                {
                    MessageDialog
                        .openError(
                                   Display.getCurrent().getActiveShell(),
                                   "Rational RequisitePro",
                                   resource
                                       .getString("Error_InvalidBaselineLabel"));
                    // drop the last typed character.
                    ((Text) eventSource).setText(labelName.substring(0, labelName.length() - 1));
                }
                // Re-read after any trimming, since the field may have changed above.
                labelName = ((Text) eventSource).getText();
                if(!labelName.equals(""))
                    labelSelected = true;
                else
                    labelSelected = false;
            }
            else
                labelSelected = false;
        }
        // Until all three are set the page stays incomplete; validation reads both fields
        // directly.
        if(labelSelected && projSelected && locnSelected)
        {
            this.setPageComplete(validatePage(baselineLocation.getText(), labelText.getText()));
        }
    }

    /**
     * Returns false only when location/label already exists, holds a BaselineList.XML, and that
     * file's baseline type equals the localized Proj_BL or Pkg_BL string, showing the matching
     * error first. A missing directory, a directory without that file, or any other type returns
     * true. For example, location /work/bl and label v1 check /work/bl/v1/BaselineList.XML.
     */
    public boolean validatePage(String baselineLocation, String labelName)
    {
      File currBLCreationDir = new File( baselineLocation+File.separator+labelName);
      if (currBLCreationDir.exists())
      {
        File[] contentDir = currBLCreationDir.listFiles();
        if (BaseCompUtilities.lookForFile(currBLCreationDir.getAbsolutePath(),"BaselineList.XML"))
        {
          if(BaseCompUtilities.readXML(currBLCreationDir.getAbsolutePath()+File.separator+"BaselineList.XML"))
          {
          }
          // Takes no path, so this call is kept after readXML on the same file.
          String blType = BaseCompUtilities.getBaselineTypeFromXML();
          if (blType.equals(resource.getString("Proj_BL")))
          {
                MessageDialog.openError( Display.getCurrent().getActiveShell(),"Rational RequisitePro",
                        resource.getString("Error_ProjBLExists"));
                return false;
          }else if (blType.equals(resource.getString("Pkg_BL")))
            {
                MessageDialog.openError( Display.getCurrent().getActiveShell(),"Rational RequisitePro",
                resource.getString("Error_PkgBLExists"));
                return false;
          }else 
          if (blType.equals(resource.getString("DocView_BL")))
          {
          }          
          }
        }
        return true;
    }
    
    public int readBaselineType(File currBLCreationDir)
    {
      return 0;
    }

    /**
     * Browse handler for the baseline location. When a project is open, it points the directory
     * dialog at that project's Baselines folder, creating the folder if missing, and gives the
     * project to MakeBaselineWizard; otherwise the dialog has no start path. A chosen directory is
     * written to the read-only location field, firing its Modify events; cancelling leaves the
     * field as it was.
     */
    private class LocationSelectionListener implements SelectionListener
    {

        public void widgetSelected(SelectionEvent event)
        {
            try
            {
                Button bt = (Button) event.getSource();
                Composite dialog = bt.getParent();
                DirectoryDialog loadDialog = new DirectoryDialog(dialog.getShell(),
                                                                 SWT.OPEN);
                if(project.getText() != null && !(project.getText().equals("")))
                {
                    if(proxyProject != null)
                    {
                        // The folder path is plain concatenation, so a filePath of /proj/ gives
                        // /proj/Baselines.
                        String fileLocation = proxyProject.filePath();
                        File outputFile = new File(fileLocation + "Baselines");
                        if (!outputFile.exists())
                        {
                        	// create new Baselines directory in the current Project directory
                        	if (outputFile.mkdir())
                            {
                            	System.out.println("Baselines directory created");
                            }
                            else
                            {
                                // A failed mkdir only warns; the dialog below still starts at the
                                // same path.
                                MessageDialog.openWarning( Display.getCurrent().getActiveShell(),"Rational RequisitePro",
                                	resource.getString("Error_CreatingSubDirectory"));
                            }
                        }
                        loadDialog.setFilterPath(fileLocation + "Baselines");
                    	((MakeBaselineWizard)getWizard()).setProject(proxyProject);
                    }
                    else
                        loadDialog.setFilterPath(null);
                }
                else
                    loadDialog.setFilterPath(null);
                String selectedFilePath = loadDialog.open();
                if(selectedFilePath != null)
                    baselineLocation.setText(selectedFilePath);
            }
            catch(Exception e)
            {
                // Any failure is shown in an ErrorDialog: the exception's message heads a
                // MultiStatus whose single child carries the full stack trace as text, visible
                // under the dialog's details.
                java.io.ByteArrayOutputStream outStr = new java.io.ByteArrayOutputStream(
                                                                                         1024);
                e.printStackTrace(new java.io.PrintStream(outStr));
                String message = e.getMessage();
                Status[] sa = {new Status(IStatus.ERROR, "bogus", 0,
                                          outStr.toString(), e)};
                MultiStatus status = new MultiStatus("bogus", 0, sa, message, e);
                ErrorDialog
                    .openError(
                               Display.getCurrent().getActiveShell(),
                               "Rational RequisitePro",
                               resource.getString("Error_SettingBaselineLocation"),
                               status, IStatus.ERROR);
                e.printStackTrace();
            }
        }

        public void widgetDefaultSelected(SelectionEvent event)
        {}

    }

    /**
     * Browse handler for the project file, starting at the proxy's last directory and filtering on
     * *.rqs. After a selection it runs the security check, and only if loginOk is then true does
     * it open the project with the page's credentials and fill the project field. A refused login
     * or a failed open therefore leaves both the field and proxyProject unchanged. Cancelling the
     * dialog does nothing.
     */
    private class ProjectSelectionListener implements SelectionListener
    {

        public void widgetSelected(SelectionEvent event)
        {
            try
            {
                Button bt = (Button) event.getSource();
                Composite dialog = bt.getParent();
                FileDialog loadDialog = new FileDialog(dialog.getShell(),
                                                       SWT.OPEN);
                loadDialog.setFilterExtensions(new String[]{"*.rqs"});
                loadDialog
                    .setFilterPath(((BaseCompRPXProxy) Compare.getCompareWorkspace()
                        .getBaseCompProxy()).lastDirectory());
                String selectedFile = loadDialog.open();
                if(selectedFile != null)
                {
                    doProjectModified(selectedFile);
                    if(loginOk)
                    {
                        proxyProject = (RPXProxyProject) ((BaseCompRPXProxy) Compare.getCompareWorkspace()
                            .getBaseCompProxy()).openProject(selectedFile,
                                                             getUserName(),
                                                             getPassWord());
                        // Setting the text fires the Modify events that mark the project as
                        // chosen.
                        project.setText(selectedFile);
                    }
                }
            }
            catch(Exception e)
            {
                // Same error reporting as the location handler, with the project-reading message.
                java.io.ByteArrayOutputStream outStr = new java.io.ByteArrayOutputStream(
                                                                                         1024);
                e.printStackTrace(new java.io.PrintStream(outStr));
                String message = e.getMessage();
                Status[] sa = {new Status(IStatus.ERROR, "bogus", 0,
                                          outStr.toString(), e)};
                MultiStatus status = new MultiStatus("bogus", 0, sa, message, e);
                ErrorDialog
                    .openError(
                               Display.getCurrent().getActiveShell(),
                               "Rational RequisitePro",
                               resource.getString("Error_ReadingProjectFile"),
                               status, IStatus.ERROR);
                e.printStackTrace();
            }
        }

        public void widgetDefaultSelected(SelectionEvent event)
        {}

    }

}

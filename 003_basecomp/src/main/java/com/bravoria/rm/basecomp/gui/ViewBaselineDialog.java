/*
 * Lets the user pick one baseline directory and opens it in the compare tree, with the same
 * directory on both sides in view-only mode. The read-only text field is filled only by the Browse
 * button's directory chooser, which also sets chooseBl1; the View button refuses to proceed until
 * that flag is set and validate accepts the directory. Validation requires a BaselineList.XML file
 * in the directory from which a GUID can be read. Each failure is reported to the user in a
 * warning or error dialog instead of being thrown to the caller.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for choosing a single baseline directory and viewing it.
 */
public class ViewBaselineDialog extends Dialog
{
    /** Indicate whether the user chose baseline1 */
    private boolean chooseBl1 = false, chooseBl2 = false;

    /** The Widgets for the dialog           */
    private Text baseline1, baseline2;

    static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
    static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";

    /** This is the object which contains all of the resource strings */
    private BaselineResourceLoader resource;

    /**
     * This is the Constructor 
     */
    public ViewBaselineDialog (Shell shell)
    {
        super(shell);
        Compare.getCompareWorkspace();
        resource = CompareWorkSpace.getResourceBundle();
    }

    /**
     * Set up the shell
     */
     protected void configureShell(Shell shell)
    {

        shell.getDisplay();

        super.configureShell(shell);
        shell.setText(resource.getString("ViewBaselineDlg"));
        shell.setImage(Images.COMPARE_BASELINE);

        // we need the parent shell size
        Point size = shell.getParent().getSize();
        // Halves of the parent's width and height act as absolute display coordinates: a 900x600
        // parent puts this shell's top-left corner at (300, 300).
        shell.setLocation((size.x / 3), (size.y / 2));
        // Listener for the Help
       shell.addHelpListener(new HelpListener () {

            // F1 opens help topic 387, a different id from the 800 used by the Help button.
            public void helpRequested(HelpEvent e) { ((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).openHelp((getShell()).handle,387); }
            public void keyReleased( KeyEvent arg0 ) { }
        });
    }

    /**
     * Create the dialog area
     */
    protected Control createDialogArea(Composite parent)
    {
        // Sizes the text field from the horizontal DPI relative to 92: at 96 DPI the scale is
        // about 1.043, length about 417.4 and width about 262.96, which the int cast at widthHint
        // truncates to 262; at 92 DPI the width is exactly 252.
        float DPI = (float)(parent.getShell().getDisplay().getDPI().x);
        float scale = DPI/ 92;
        float length = (float)400.0*scale;
        float width = length*(float)0.63;

        // create the top level composite for the dialog area
        Composite composite = (Composite)super.createDialogArea(parent);
        GridData gridData;

        Label label = new Label(composite, SWT.CENTER);
        label.setText(resource.getString("ChooseBaseline_Label"));
        // Create the child GUI controls
        //

        // the top level composite for each of the text/browse/button compnents
        Composite comp = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;

        gridData = new GridData(GridData.FILL_BOTH);
        comp.setLayoutData(gridData);
        comp.setLayout(layout);

        // the label & textbox
        Label baselineLabel1 = new Label(comp, SWT.LEFT);
        baselineLabel1.setText(resource.getString("Baseline_Label"));

        // Read-only, so the directory can only come from Browse; the default prompt text stays
        // here until then, which is why chooseBl1, not the field's contents, gates the View
        // button.
        baseline1 = new Text(comp, SWT.BORDER | SWT.READ_ONLY);
        baseline1.setText(resource.getString("DefaultChooseBaseline_Label"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = (int)width;
        baseline1.setLayoutData(gridData);

        // BROWSE button
        Button browseButton1 = new Button(comp,SWT.PUSH);  
        browseButton1.setText(resource.getString("Baseline1_Browse_Button"));
        browseButton1.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected( SelectionEvent arg0 )
            {
            }

            public void widgetSelected( SelectionEvent arg0 )
            {
               try
               {
                   Composite comp = ((Button)arg0.getSource()).getParent();

                   DirectoryDialog baselineDialog = new DirectoryDialog(comp.getShell(), SWT.OPEN);
                   // After a first successful pick the chooser reopens at that directory; before
                   // it, the chooser starts at the proxy's last-used directory.
                   if ( chooseBl1 )
                   {
                       baselineDialog.setFilterPath(baseline1.getText());
                   }
                   else
                   {
                       baselineDialog.setFilterPath(((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).lastDirectory());
                   }
                   // open returns null when the user cancels, leaving both the field and chooseBl1
                   // unchanged.
                   String dirName = baselineDialog.open();
                   if ( dirName != null ) {
                       baseline1.setText(dirName);
                       chooseBl1 = true;
                   }
               }
               catch ( Exception ex )
               {
                    // The stack trace is captured as text and shown in an expandable error dialog;
                    // the local int named IStatus shadows the interface name and holds 4, the
                    // value of IStatus.ERROR, used both as the severity and as the display mask.
                    ByteArrayOutputStream st = new ByteArrayOutputStream (1024);
                    ex.printStackTrace(new PrintStream (st));
                    IStatus[] ary = new Status[1];

                    int IStatus = 4;
                    int whatever = 0;

                    ary[0] = new Status(IStatus,"bogus",whatever, st.toString(), ex);
                    MultiStatus mst = new MultiStatus("bogus", whatever, ary, "",ex);
                    ErrorDialog.openError( Display.getCurrent().getActiveShell(), "Rational RequisitePro","Error browsing the directory" , mst, IStatus);
               }
            }
        });

        // Only the Browse button is in the tab order, so Tab skips the read-only field.
        comp.setTabList(new Control[]{browseButton1});
        composite.setTabList(new Control[]{comp});
        // Returns the inner three-column composite, not the outer area that also holds the prompt
        // label.
        return comp;
    }

    /**
     *  Create the button bar
     */
    protected Control createButtonBar(Composite parent)
    {

        // create the button bar at the bottom of the dialog
        Composite buttonComp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Replaces the inherited button bar, so the dialog has only View, Cancel and Help.
        layout.numColumns = 3;

        buttonComp.setLayout(layout);

        Button button;

        // View Button
        button = new Button(buttonComp,SWT.PUSH);  
        button.setText(resource.getString("View_Button"));
        button.setFocus();

        button.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected( SelectionEvent arg0 ){}
            
            public void widgetSelected( SelectionEvent arg0 )
            {
                // first we need to check to make sure that a baseline was chosen
                if ( !chooseBl1 )
                {
                    Shell shell = ((Button)arg0.getSource()).getShell();
                    MessageDialog.openWarning( shell, "Rational RequisitePro", resource.getString("Error_NoValidBaselineChosen"));
                }
                else if ( validate() )
                {
                    // The path is read before close(), because close disposes the text widget and
                    // getText on it would then fail.
                    String baseline = baseline1.getText();
                    close();
                    ((Compare)Compare.getCompareWorkspace()).setviewBaselineOnly(true);
                    ((Compare)Compare.getCompareWorkspace()).setShowDiffOnly(false);
                    // The view-only and show-difference-only flags are set just before this call,
                    // and the same path is passed as both baselines.
                    Compare.getCompareWorkspace().openCompareTree(baseline,baseline);
                }
            }
        });

        Button cancelButton = new Button(buttonComp,SWT.PUSH);  
        cancelButton.setText(resource.getString("Cancel_Button"));

        cancelButton.addSelectionListener(new SelectionListener () {
            public void widgetDefaultSelected( SelectionEvent arg0 ){}
            
            public void widgetSelected( SelectionEvent arg0 )
            {
                // Closes without opening the compare tree.
                dialogClose();
            }
        });   
        
        Button helpButton = new Button(buttonComp,SWT.PUSH);  
        helpButton.setText(resource.getString("Help_Button"));

        // The Help button opens topic 800 for this dialog's shell.
        helpButton.addSelectionListener(new SelectionListener () {
            public void widgetDefaultSelected( SelectionEvent arg0 ){}
            
            public void widgetSelected( SelectionEvent arg0 )
            {
                ((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).openHelp(getShell().handle,800);
            }
        });
    return buttonComp;
    }

    /**
     * validate the entries in the baseline textfields.
     */    
    private boolean validate()
    {
        // Passes the one path as both arguments, so for /data/bl verifyBaseline checks that
        // directory, finds /data/bl equal to itself ignoring case and returns true; the
        // second-directory checks and the GUID comparison are not reached on this path.
        return verifyBaseline(baseline1.getText(), baseline1.getText());
    }

    /**
     * verify the two baseline entries.
     */
    private boolean verifyBaseline(String baseline1, String baseline2 )
    {
        // For each path the checks run in a fixed order: the file must exist, then readXML must
        // succeed, then getGUIDFromXML, which takes no path, is called only right after readXML
        // for that same path returned true. Each failing check shows a warning and returns false.
        try
        {
            String guid1 = null;
            String guid2 = null;
            // try to find a baseline list .xml file in each baseline
            if ( baseline1 != null )
            {
                if ( BaseCompUtilities.lookForFile(baseline1,"BaselineList.XML") )
                {
                    // next read it and get the guid
                    if ( BaseCompUtilities.readXML(baseline1+File.separator+"BaselineList.XML") )
                    {
                        guid1 = BaseCompUtilities.getGUIDFromXML();
                        if ( guid1 == null )
                        {
                            MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline"));
                            return false;
                        }
                    }
                    else
                    {
                        MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_ReadingXML"));
                        return false;
                    }

                }
                else
                {
                    MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline1"));
                    return false;
                }
            }
            else
            {
                MessageDialog.openWarning(getShell(), "Rational RequisitePro", "No baseline 1 directory");
                return false;
            }

            if ( baseline2 != null )
            {

                // Two paths that match ignoring case are accepted without reading the second file.
                if ( baseline1.equalsIgnoreCase(baseline2) )
                {
                    return true;
                }
                // try to find a baseline list .xml file in each baseline
                if ( BaseCompUtilities.lookForFile(baseline2,"BaselineList.XML") )
                {
                    // next read it and get the guid
                    if ( BaseCompUtilities.readXML(baseline2+File.separator+"BaselineList.XML") )
                    {
                        guid2 = BaseCompUtilities.getGUIDFromXML();
                        if ( guid2 == null )
                        {
                            MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline"));
                            return false;
                        }
                    }
                    else
                    {
                        MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_ReadingXML"));
                        return false;
                    }

               }
                else
                {
                    MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline"));
                    return false;
                }
            }
            else
            {
                MessageDialog.openWarning(getShell(), "Rational RequisitePro", "Directory does not exist");
                return false;
            }

            // double check that the baselines belong to the same project
            if ( guid1.equals(guid2) )
            {
                return true;
            }
            else
            {
                MessageDialog.openWarning(getShell(),"Rational RequisitePro",resource.getString("Error_DifferentProjectBaselines"));
                return false;
            }
       }
       catch ( Exception ex )
       {
           // Any exception during the checks is shown with its stack trace, after which the method
           // falls through to return false.
           ByteArrayOutputStream st = new ByteArrayOutputStream (1024);
           ex.printStackTrace(new PrintStream (st));
           IStatus[] ary = new Status[1];

           int IStatus = 4;
           int whatever = 0;

           ary[0] = new Status(IStatus,"bogus",whatever, st.toString(), ex);
           MultiStatus mst = new MultiStatus("bogus", whatever, ary, "",ex);
           ErrorDialog.openError( getShell(), "Rational RequisitePro",resource.getString("Error_ValidatingBaseline"), mst, IStatus);
       }

       return false;
    }

    /**
     * Retrieve the names entered into the dialog
     **/
    public String getBaseline1() { return baseline1.getText(); }

    /**
     * Retrieve the names entered into the dialog
     **/
    public String getBaseline2() { return baseline1.getText(); }

    /**
     * Close the dialog
     **/
    private void dialogClose() { close(); }

}

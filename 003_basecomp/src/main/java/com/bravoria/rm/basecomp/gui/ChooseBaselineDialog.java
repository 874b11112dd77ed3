/*
 * A modal JFace dialog lets the user pick two baseline directories and, once both pass checks,
 * starts a comparison between them. Each Browse button opens a directory chooser and writes the
 * chosen path into a read-only text field. It also sets a flag for that side. The Compare button
 * needs both flags set and two different paths. It then calls validate(), which reads the XML list
 * file in each directory and requires both to yield the same GUID. Only after that does it close
 * the dialog and pass the two paths to openCompareTree. Problems are reported as warning dialogs,
 * and exceptions appear in an ErrorDialog that carries the stack trace.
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

public class ChooseBaselineDialog extends Dialog
{
	/**
	 * Read-only fields that show either the default placeholder text or a directory picked through
	 * the matching Browse button.
	 */
	private Text baseline1;
    private Text baseline2;
    
    /**
     * Each flag becomes true only when its chooser returns a path, and nothing resets it. The
     * flags gate the Compare button and decide which path seeds the next chooser.
     */
    private boolean chooseBl1 = false;
    private boolean chooseBl2 = false;
    
    static final String JAXP_SCHEMA_LANGUAGE =
        "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    static final String W3C_XML_SCHEMA =
        "http://www.w3.org/2001/XMLSchema";
    static final String JAXP_SCHEMA_SOURCE =
        "http://java.sun.com/xml/jaxp/properties/schemaSource";
    
    /**
     * Supplies the dialog title, every label and button caption, and most warning texts shown by
     * this dialog.
     */
    private BaselineResourceLoader resource;
    
    public ChooseBaselineDialog(Shell parent) {
    	super(parent);
    	Compare.getCompareWorkspace();
    	resource = CompareWorkSpace.getResourceBundle();
    	
    }
    
    protected void configureShell(Shell shell) {
        shell.getDisplay();
        super.configureShell(shell);
        shell.setText(resource.getString("ChooseBaselineDlg"));
        shell.setImage(Images.COMPARE_BASELINE);
        
		// find rough center of parent, note that generally the parent shell is
		// not fully centered in the window
		Point parentShellLocation = shell.getParent().getSize();
		// Only the parent's size is read, so the dialog's top-left lands at a third of that width
		// and half that height in display coordinates. A 1200x900 parent gives (400, 450).
		int x = parentShellLocation.x / 3;
		int y = parentShellLocation.y / 2;
		shell.setLocation(x, y);
    	
		//add help
		shell.addHelpListener(new HelpListener() {
			public void helpRequested(HelpEvent e)
		           {
		              // F1 help asks the proxy to open a help topic, passing the dialog shell's
		              // native handle.
		              BaseCompRPXProxy proxy = (BaseCompRPXProxy) Compare.getCompareWorkspace().getBaseCompProxy();

		              proxy.openHelp(ChooseBaselineDialog.this.getShell().handle, 387);
		              
		           }
		           public void keyReleased(KeyEvent e) {}
		} );
		
	 }

     protected Control createDialogArea(Composite parent) {
    	// The field width is scaled by horizontal DPI as dpi/92 * 400 * 0.63. At 96 dpi that gives
    	// about 262.96, which becomes 262 after the int cast. At 120 dpi it gives about 328.7, so
    	// 328.
    	float widthHint = -1;
    	Point oPt = parent.getShell().getDisplay().getDPI();
    	float plusFactor = (float).63;
    	widthHint = 400;
    	// scale the width to the screen resolution
    	widthHint = oPt.x/92F*widthHint*plusFactor;
        Composite container = (Composite) super.createDialogArea(parent);
        Label titleLabel = new Label(container, SWT.CENTER);
        titleLabel.setText(resource.getString("ChooseBaselines_Label"));
        
        // Create Container and Layout for text entry fields
        Composite signInContainer = new Composite(container,SWT.NONE);
        // Three columns hold a label, a text field and a Browse button, so each baseline takes one
        // row.
        GridLayout signInContainerGL = new GridLayout();
        {
            signInContainerGL.numColumns   = 3;
            signInContainer.setLayoutData(
                new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
            signInContainer.setLayout(signInContainerGL);
        }
        Label label = new Label(signInContainer, SWT.LEFT);
        label.setText(resource.getString("Baseline1_Label"));

        //create the firstBaseline field
        baseline1 = new Text(signInContainer, SWT.BORDER | SWT.READ_ONLY);
        // The placeholder is never checked as a path; Compare relies on the chooseBl flags rather
        // than on this text.
        baseline1.setText(resource.getString("DefaultChooseBaseline_Label"));
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.widthHint = (int)widthHint;
        baseline1.setLayoutData(data);
    
        Button button = new Button(signInContainer,SWT.PUSH);
        button.setText(resource.getString("Baseline1_Browse_Button"));
        button.addSelectionListener(new SelectionListener(){
			// The chooser starts in this side's own path if one was chosen, otherwise in the other
			// side's path, otherwise in the proxy's lastDirectory.
			public void widgetSelected(SelectionEvent e) {// open a explorer dialog looking only for folders
					try{
			        	Button source = (Button) e.getSource();
			        	Composite comp = source.getParent();
			        	Shell oShell = comp.getShell();
			        	DirectoryDialog oDD = new DirectoryDialog(oShell, SWT.OPEN);
			        	
			        	if(chooseBl1)
			        	{
			        		oDD.setFilterPath(baseline1.getText());
			        	}
			        	else if(chooseBl2)
			        	{
			        		oDD.setFilterPath(baseline2.getText());
			        	}
			        	else
			        	{
			        		oDD.setFilterPath(((BaseCompRPXProxy) Compare.getCompareWorkspace().getBaseCompProxy()).lastDirectory());
			        	}
			        	
			        	// DirectoryDialog.open returns null when the user cancels, and then the
			        	// field and flag stay as they were.
			        	String path = oDD.open();
			        	if(null != path)
			        	{
			        		baseline1.setText(path);
			        		chooseBl1 = true;
			        	}
			        } //Handle the situation when something more catastrophic has occured (exceptions!!)
				    catch (Exception e1)
				    {
				        // Any exception here is printed into a buffer, wrapped as the message of
				        // an ERROR Status inside a MultiStatus, and shown on the current active
				        // shell.
				        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
				        e1.printStackTrace(new PrintStream(baos));		        
				        Status oIS = new Status(IStatus.ERROR,"bogus",0,baos.toString(),e1);
				        Status[] iSSAI = {oIS};
				        MultiStatus multi = new MultiStatus("bogus",0,iSSAI,"",e1);

				        ErrorDialog.openError(Display.getCurrent().getActiveShell(),"Rational RequisitePro","Error browsing the directory",multi,IStatus.ERROR);
				    }				
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
        	
        });
        
        // second line
        label = new Label(signInContainer, SWT.LEFT);
        label.setText(resource.getString("Baseline2_Label"));

        //create the second baseline field
        baseline2 = new Text(signInContainer, SWT.BORDER | SWT.READ_ONLY);
        baseline2.setText(resource.getString("DefaultChooseBaseline_Label"));
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.widthHint = (int)widthHint;
        baseline2.setLayoutData(data);
    
        Button button2 = new Button(signInContainer,SWT.PUSH);
        button2.setText(resource.getString("Baseline2_Browse_Button"));
        button2.addSelectionListener(new SelectionListener(){
			// Mirrors the first Browse handler but gives preference to baseline2's own path before
			// falling back to baseline1's path.
			public void widgetSelected(SelectionEvent e) {// open a explorer dialog looking only for folders
        	Button source = (Button) e.getSource();
        	Composite comp = source.getParent();
        	Shell oShell = comp.getShell();
        	DirectoryDialog oDD = new DirectoryDialog(oShell, SWT.OPEN);
        	
        	if(chooseBl2)
        	{
        		oDD.setFilterPath(baseline2.getText());
        	}
        	else if(chooseBl1)
        	{
        		oDD.setFilterPath(baseline1.getText());
        	}
        	else
        	{
        		oDD.setFilterPath(((BaseCompRPXProxy) Compare.getCompareWorkspace().getBaseCompProxy()).lastDirectory());
        	}
        	
        	String path = oDD.open();
        	if(null != path)
        	{
        		baseline2.setText(path);
        		chooseBl2 = true;
        	}				
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
        	
        });
        
        Button checkbox = new Button(container, SWT.CHECK);
        // The checkbox starts from the workspace's current setting. Each toggle writes back at
        // once, so cancelling the dialog does not undo it.
        boolean bShowDiffOnly = ((Compare) Compare.getCompareWorkspace()).isShowDiffOnly();
        checkbox.setSelection(bShowDiffOnly);
        checkbox.setText(resource.getString("Checkbox_Label"));
        checkbox.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				boolean bChecked = source.getSelection();
				((Compare) Compare.getCompareWorkspace()).setShowDiffOnly(bChecked);
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
        
        });
        
        // set the logical components for the tab group for this dialog
        Control tabList2[] = new Control[]{
                button,
                button2, };
            // Only the two Browse buttons are in the grid's tab order, so the read-only fields are
            // skipped. The outer order then moves from the grid to the checkbox.
            signInContainer.setTabList(tabList2);
        
        Control tablist3[] = new Control[]{
            signInContainer,checkbox};
        container.setTabList(tablist3);
    
        
        return signInContainer;
    }
     
     
     /**
      * Overriding this method allows you to set the
      * buttons on the dialog.
      * @param parent org.eclipse.swt.widgets.Composite
      * @return org.eclipse.swt.widgets.Control
      */
     protected Control createButtonBar(Composite parent)
     {
        // Replaces the default button bar with three buttons: Compare, Cancel and Help. Compare
        // takes the initial focus.
        Composite buttonBar = new Composite(parent, SWT.NONE);
        GridLayout oGL = new GridLayout();
        oGL.numColumns = 3;
        buttonBar.setLayout(oGL);
        Button button1 = new Button(buttonBar, SWT.PUSH);
        button1.setText(resource.getString("Compare_Button"));
        button1.setFocus();
        button1.addSelectionListener(new SelectionListener()
        {
           public void widgetSelected(SelectionEvent e)
           	{
        	   // The checks run in this order. First, both sides must have been chosen, otherwise
        	   // the NoValidBaselines warning appears. Next, the two path strings must differ,
        	   // otherwise the SameBaseline warning appears. Last, validate() must pass, and it
        	   // shows its own warnings on failure.
        	   if(chooseBl1 && chooseBl2)
        	   {
        		   if(chooseBl1||chooseBl2)
        		   {        			
        			   if(!baseline1.getText().equals(baseline2.getText()))
        			   {
        		           if(validate())
        		           {
        		        	   	// Both paths are read before dialogClose, because closing disposes
        		        	   	// the shell and its Text widgets. Calling getText afterwards would
        		        	   	// throw.
        		        	   	String baseline1 = ChooseBaselineDialog.this.baseline1.getText();
        		        	    String baseline2 = ChooseBaselineDialog.this.baseline2.getText();
			                    dialogClose();
			                    Compare.getCompareWorkspace().openCompareTree(baseline1,baseline2);
        		           }
        			   }
        			   else
        			   {
        				    Shell shell = ((Button)e.getSource()).getShell();
        	        			        	    
        		    		MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_SameBaselineChosen"));           
        			   }
        		   }
        		   else
        		   {
        		       Shell shell = ((Button)e.getSource()).getShell();
        	        			        	    
        		       MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoValidBaselinesChosen"));
        		   }
        	   }
        	   else
        	   {    		       
    		       Shell shell = ((Button)e.getSource()).getShell();
		        	    
		    		MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoValidBaselinesChosen"));
        	   }
        		
           }
           public void widgetDefaultSelected(SelectionEvent e) {}
        });
        
        Button button2 = new Button(buttonBar, SWT.PUSH);
        button2.setText(resource.getString("Cancel_Button"));
        button2.addSelectionListener(new SelectionListener()
        {
           // Cancel simply closes the dialog, leaving the workspace untouched apart from any
           // checkbox change already made.
           public void widgetSelected(SelectionEvent e){dialogClose();}
           public void widgetDefaultSelected(SelectionEvent e) {}
        });
        Button button3 = new Button(buttonBar, SWT.PUSH);
        button3.setText(resource.getString("Help_Button"));
        button3.addSelectionListener(new SelectionListener()
        {
           public void widgetSelected(SelectionEvent e){
             // The Help button opens a help topic through the proxy, using a different topic
             // number from the F1 listener in configureShell.
             BaseCompRPXProxy proxy = (BaseCompRPXProxy) Compare.getCompareWorkspace().getBaseCompProxy();
             proxy.openHelp(ChooseBaselineDialog.this.getShell().handle,
             		323);
           }
           public void widgetDefaultSelected(SelectionEvent e) {}
        });
        return buttonBar;
     }
     
     /**
      * Succeeds only when verifyBaseline accepts the current text of both fields.
      */
     private boolean validate()
     {
     	boolean valid = false;

     	String location1 = baseline1.getText();
     	String location2 = baseline2.getText();
     	if (verifyBaseline(location1, location2))
     		valid = true;
     	return valid;
     }
     
     /**
      * Each location in turn must contain BaselineList.XML, readXML must return true for it, and
      * getGUIDFromXML must return non-null. The first failing step shows one warning and leaves
      * success false. The first GUID is copied into a local before the second readXML, since
      * getGUIDFromXML takes no argument and reads whatever file was parsed last. For example, two
      * directories whose files yield the same GUID return true, while two different GUIDs give the
      * DifferentProjectBaselines warning.
      */
     private boolean verifyBaseline(String location1, String location2)
     {
     	boolean success = false;
        try
        {
            String xmlFile = "BaselineList.XML";
            String baselineGUID1 = null;
            String baselineGUID2 = null;
        
            if (location1 != null)
            {
            	if (BaseCompUtilities.lookForFile(location1, xmlFile) == true)
            	{
            		if (BaseCompUtilities.readXML(location1 + File.separator + xmlFile) == true)
            		{
            			baselineGUID1 = BaseCompUtilities.getGUIDFromXML();
						if(baselineGUID1 == null)
						{
							MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline1"));
						}
						else if (location2 != null)
						{
							if (BaseCompUtilities.lookForFile(location2, xmlFile) == true)
							{
							
								if (BaseCompUtilities.readXML(location2 + File.separator + xmlFile) == true)
								{
							
									baselineGUID2 = BaseCompUtilities.getGUIDFromXML();
									if(baselineGUID2 == null)
									{
										MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline2"));
									}
									else if(baselineGUID1.equals(baselineGUID2))
									{
										success = true;
									}
									else
									{
										MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_DifferentProjectBaselines"));
		        						        				
									}
								}
								else
		        				{
									MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_ReadingXML"));
		        				}
							}
							else
		        			{
								MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline2"));
		    				}
						}
		    			else
		        		{
		    				MessageDialog.openWarning(getShell(), "Rational RequisitePro", "Directory does not exist");
		        		}
            		}
					else
			    	{
						MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_ReadingXML"));
				    }
            	}
				else
		    	{
		    		MessageDialog.openWarning(getShell(), "Rational RequisitePro", resource.getString("Error_InvalidBaseline1"));
		    	}
            }
         	else
			{
	    		MessageDialog.openWarning(getShell(), "Rational RequisitePro", "No baseline 1 directory");
			}
        } 

        //Handle the situation when something more catastrophic has occured (exceptions!!)
        catch (Exception e1)
        {
            // An exception from any of the checks is reported with its stack trace, and the method
            // still returns false.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            e1.printStackTrace(new PrintStream(baos));		        
            Status oIS = new Status(IStatus.ERROR,"bogus",0,baos.toString(),e1);
            Status[] iSSAI = {oIS};
            MultiStatus multi = new MultiStatus("bogus",0,iSSAI,"",e1);

            ErrorDialog.openError(getShell(),"Rational RequisitePro",resource.getString("Error_ValidatingBaseline"),multi,IStatus.ERROR);
        }     
    	return success;
     }
     
     /**
      * Reads straight from the widget, so it only works before the dialog closes and disposes its
      * fields.
      */
     public String getBaseline1()
     {
     	return baseline1.getText();
     }
     public String getBaseline2()
     {
    	return baseline2.getText();
     }

     /**
      * Used by the Compare and Cancel listeners; close() disposes the shell and every widget in
      * it.
      */
     private void dialogClose(){
        close();
     }
}

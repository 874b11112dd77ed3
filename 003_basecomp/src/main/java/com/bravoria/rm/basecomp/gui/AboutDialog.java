/*
 * Builds an about box on JFace's MessageDialog, with all visible text taken from the resource
 * bundle that the constructor fetches through Compare.getCompareWorkspace(). JFace later calls
 * configureShell, createCustomArea and createButtonBar while it creates the dialog, and each of
 * them reads the shared resource field.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * AboutDialog shows the about text in a read-only area and replaces the
 * standard button bar with a single Close button.
 * 
 * usage: 
 * ======
 *  
 *     AboutDialog dlg = new AboutDialog(getShell(),BaselineResourceLoader.getString("AboutDlg"),
 *                            null,"",MessageDialog.NONE,
 *                            new String[]{BaselineResourceLoader.getString("Close_Button")}, 0); 
 *  
 *
 */
	
public class AboutDialog extends MessageDialog 
{
	
	private BaselineResourceLoader resource;

	public AboutDialog(Shell parentShell, 
					   String dialogTitle, 
					   Image dialogTitleImage, 
					   String dialogMessage, 
					   int dialogImageType,
					   String[] dialogButtonLabels, 
					   int defaultIndex) 
	{
		super(parentShell, 
			  dialogTitle, 
			  dialogTitleImage,
		      dialogMessage,
		      dialogImageType,
		      dialogButtonLabels,
		      defaultIndex);
		// Must be set here, because the three overridden methods run only after construction and
		// would fail on a null bundle.
		resource = Compare.getCompareWorkspace().getResourceBundle();
	}

	@Override
	protected void configureShell(Shell shell) 
	{	  
	    super.configureShell(shell);
	   	// This replaces the dialogTitle that super.configureShell just applied with the bundle's
	   	// "AboutDlg" string.
	   	shell.setText(resource.getString("AboutDlg"));
	  	shell.setSize(450,200);
	  	Point pt = shell.getParent().getSize();
	  	// The position comes from the parent shell's size: a 900x600 parent puts the dialog at
	  	// 300,300.
	  	shell.setLocation(pt.x/3,pt.y/2);
	  	shell.setLayoutData(new GridData(GridData.FILL_BOTH));
	  	shell.layout();
	}
	
	/**
	 * Creates the read-only area holding the about text.
	 */
	protected Control createCustomArea(Composite parent) 
	{
		StyledText messageBox = new StyledText(parent,SWT.READ_ONLY);
	    GridData gd           = new GridData();
	    gd.grabExcessHorizontalSpace = true;
	    gd.grabExcessVerticalSpace   = true;
	    messageBox.setLayoutData(gd);
	    messageBox.setSize(450, 275);
	    // The widget background colour makes the read-only text look like part of the dialog, not
	    // an input field.
	    messageBox.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
	    messageBox.setWordWrap(true);
	    // The text comes from the "About_Warning" key, so the dialogMessage passed to the
	    // constructor is not what this area shows.
	    messageBox.setText(resource.getString("About_Warning"));
	    return messageBox;
	}

  /**
   * Creates a button bar with a single Close button.
   */
  protected Control createButtonBar(Composite parent) 
  {
		// Because this override replaces the standard bar, the constructor's dialogButtonLabels
		// and defaultIndex produce no buttons.
		Composite composite = new Composite(parent, SWT.CENTER);
		GridLayout glayoutrb = new GridLayout();
		glayoutrb.numColumns = 1;
		glayoutrb.marginWidth = 10;
		composite.setLayout(glayoutrb);	    
		Button cloButton = new Button( composite,SWT.PUSH | SWT.CENTER);
		cloButton.setText(resource.getString("Close_Button"));
		
		cloButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				// Closes the dialog directly, without going through MessageDialog's buttonPressed
				// handling.
				dialogClose();
			}
		});
    return composite;
  }
	
	private void dialogClose()
	{
	    close();
	}
}

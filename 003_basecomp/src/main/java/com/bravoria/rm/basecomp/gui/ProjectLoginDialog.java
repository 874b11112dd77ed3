/*
 * Shows a modal login form with a user-name field and a masked password field, plus OK, Cancel and
 * Help buttons in a custom button bar. Each edit in a field is copied into userName or passWord by
 * the inner modify listeners, and callers read the values through the getters. OK does nothing by
 * itself: callers register selection listeners with addOkListener before the button bar is built,
 * and those listeners are attached to the OK button at that point.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that collects a user name and password for a project login.
 */
public class ProjectLoginDialog extends Dialog
{
	/**
	 * Stays null until the user types in the name field, so getUserName returns null if that field
	 * was never edited.
	 */
	private String userName = null;

	/**
	 * Starts as an empty string rather than null, so getPassWord never returns null even when no
	 * password was typed.
	 */
	private String passWord = "";

	private Button okButton = null;

	/**
	 * Listeners queued by addOkListener; they are copied onto the OK button only when
	 * createButtonBar runs, so any listener added after the dialog's contents are created is never
	 * attached.
	 */
	private Vector OkListener = new Vector();

	private BaselineResourceLoader resource;

	/**
	 * Constructor 
	 */
	public ProjectLoginDialog(Shell shell)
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

		super.configureShell(shell);
		shell.setText(resource.getString("ProjectLoginDlg"));
		shell.setSize(210, 120);

		// we need the parent shell size			
		Point size = shell.getParent().getSize();
		// The parent's half width and half height are used as absolute display coordinates, not as
		// offsets from the parent's position: an 800x600 parent puts this shell's top-left corner
		// at (400, 300) wherever the parent sits.
		shell.setLocation((size.x / 2), (size.y / 2));

		// F1 over the shell opens the same help topic as the Help button.
		shell.addHelpListener(new HelpListener()
		{
			public void helpRequested(HelpEvent e)
			{
				doHelp();
			}
		});
	}

	/**
	 * Create the dialog area
	 */
	protected Control createDialogArea(Composite parent)
	{
		// create the top level composite for the dialog area
		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		// Two columns put each label beside its field, giving one row per label and field pair.
		layout.numColumns = 2;

		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		composite.setLayout(layout);

		// Create children controls for user name and password
		Label userNameLabel = new Label(composite, SWT.LEFT);
		userNameLabel.setText(resource.getString("Username_Label"));
		Text userNameText = new Text(composite, SWT.BORDER);
		GridData gdata = new GridData();
		gdata.widthHint = 120;
		gdata.grabExcessHorizontalSpace = true;
		userNameText.setLayoutData(gdata);
		// Copies the text into userName on every edit, so the field always mirrors the latest
		// typed value.
		userNameText.addModifyListener(new NameListener());

		Label passwordLabel = new Label(composite, SWT.LEFT);
		passwordLabel.setText(resource.getString("Password_Label"));
		Text passwordText = new Text(composite, SWT.BORDER);
		// Masks the typed characters on screen; the real text still reaches passWord through
		// PwdListener.
		passwordText.setEchoChar('*');
		final GridData gdata1 = new GridData();
		gdata1.widthHint = 120;
		gdata1.grabExcessHorizontalSpace = true;
		passwordText.setLayoutData(gdata1);
		passwordText.addModifyListener(new PwdListener());
		return composite;
	}

	/**
	 * Create the button bar.
	 */
	protected Control createButtonBar(Composite parent)
	{

		// create the button bar at the bottom of the dialog
		Composite buttonComp = new Composite(parent, SWT.NONE);
		// Overrides the inherited button bar, so none of the default dialog buttons exist; three
		// columns hold OK, Cancel and Help in one row.
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;

		buttonComp.setLayout(layout);

		// Create buttons for the bottom of the dialog area:
		//   OK, Cancel, Help

		// OK Button
         okButton = new Button(buttonComp, SWT.PUSH);  
		okButton.setText(resource.getString("Ok_Button"));
		GridData gdata;

		gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		gdata.widthHint = 60;
		okButton.setLayoutData(gdata);
		okButton.setFocus();
        
		// Attaches every listener queued so far; the OK button has no handler of its own, so
		// closing the dialog or reading the fields on OK is left to these listeners.
		for (int i= 0; i < OkListener.size(); i++)
			okButton.addSelectionListener((SelectionListener)OkListener.elementAt(i));

        //Cancel Button
         Button cancelButton = new Button(buttonComp,SWT.PUSH);
		cancelButton.setText(resource.getString("Cancel_Button"));
		
		gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		gdata.widthHint = 60;
		cancelButton.setLayoutData(gdata);
		
		cancelButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected( SelectionEvent arg0 ){}
			
		    public void widgetSelected( SelectionEvent arg0 )
		    {
		    	// Closes without clearing userName or passWord, so they keep whatever was typed.
		    	dialogClose();
		    }				
		});
       
		//Help Button
		Button helpButton = new Button(buttonComp, SWT.PUSH);
		helpButton.setText(resource.getString("Help_Button"));
		gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		gdata.widthHint = 60;
		helpButton.setLayoutData(gdata);
		helpButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected( SelectionEvent arg0 ){}
			
		    public void widgetSelected( SelectionEvent arg0 )
		    {
		    	doHelp();
		    }				
		});

		return buttonComp;
	}
	/**
	 * Asks the workspace proxy to open help topic 7007 for this shell's native handle.
	 */
	private void doHelp()
	{
		((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).
								openHelp(this.getShell().handle,7007);
	}
	public void addOkListener(SelectionListener listener)
	{
		OkListener.add(listener);
	}
	public String getPassWord()
	{
		return passWord;
	}
	public String getUserName()
	{
		return userName;
	}
	/**
	 * Close the dialog
	 **/
	private void dialogClose()
	{
		close();
	}
	
	/**
	 * Both listeners read the source Text's full current contents on each modification and write
	 * them into the enclosing dialog's fields.
	 */
	public class PwdListener implements ModifyListener
	{
		public void modifyText(ModifyEvent e) 
		{
			passWord = ((Text)e.getSource()).getText();
		}
	}
	
	public class NameListener implements ModifyListener
	{
		public void modifyText(ModifyEvent e) 
		{
			userName = ((Text)e.getSource()).getText();
		}
	}	
}

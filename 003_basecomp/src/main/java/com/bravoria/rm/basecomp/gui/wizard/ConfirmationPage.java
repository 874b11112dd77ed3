package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The ConfirmationPage class simply extends WizardPage and provides feedback to the final
 * page of the baseline creation wizard....
 */
public class ConfirmationPage extends WizardPage 
{
	
	private BaselineResourceLoader resource;

   /**
	* Constructor for the ConfirmationPage page. Takes a <code>String</code> name and initializes
	* it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ConfirmationPage(String name) {
		super(name);
		Compare.getCompareWorkspace();

		resource = CompareWorkSpace.getResourceBundle();
	}
	
   /**
	* Constructor for the ConfirmationPage page. Takes a <code>String</code> name and other parameters
	* and initializes it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ConfirmationPage(String name, String tName, ImageDescriptor tImg) {
		super(name,tName,tImg);
		Compare.getCompareWorkspace();

		resource = CompareWorkSpace.getResourceBundle();
	}

   /**
	* Creates the top level control for this dialog page. Here we use a two column grid layout within
	* a <code>Composite</code> to hold the controls.
	* @param parent 	The parent container. (should be a <code>Composite</code> in this instance).
	*/	
	public void createControl(Composite parent)
	{
		parent.addHelpListener(new HelpListener(){
			public void helpRequested(HelpEvent e)
			{
				BaseCompRPXProxy proxy = (BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy();
				
				proxy.openHelp(getShell().handle,425);
			}				
			public void keyReleased(KeyEvent e)
			{
			}
				
		});
		
		// The result is read once, when the control is created, so this page has to be created
		// after the baseline attempt has finished.
		boolean isSuccess = ((MakeBaselineWizard)getWizard()).isBaselineCreated();

		Composite control = new Composite(parent, SWT.NONE);
 
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		control.setLayout(layout);
		
		// The image in the left of the wizard page
		Label wizIcon = new Label(control,SWT.NONE);
		wizIcon.setImage(Images.MAKE_BL_WIZARD); 

		Composite wizTxtComp = new Composite(control, SWT.NONE);
		// The grab flags alone do not set a fill alignment, so the message cell takes extra space
		// without stretching the label.
		GridData data = new GridData( );
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		wizTxtComp.setLayoutData(data);
		
		GridLayout wizTxtLayout = new GridLayout();
		wizTxtLayout.numColumns = 1;
		wizTxtComp.setLayout(wizTxtLayout);		
		
		Label wizMessageLabel;		
		wizMessageLabel = new Label(wizTxtComp,SWT.NONE);
		
		// Only one of the two resource strings is shown: the success text when the baseline was
		// created, otherwise the failure text.
		if (isSuccess) {
			wizMessageLabel.setText(resource.getString("ConfirmationPage_success"));
		} else {
			wizMessageLabel.setText(resource.getString("ConfirmationPage_failure"));
		}

		super.setControl(control);
	}

   /**
	* Overridden method which gets the next page plugged into the wizard
	*
	* @return IWizard page retrieved by internal wizard object
	* @see		org.eclipse.jface.wizard.IWizard#getNextPage(IWizardPage)
	*/
	public IWizardPage getNextPage() {
		return ((MakeBaselineWizard)getWizard()).getNextPage(this);
	}
		
   /**
	* Overridden method to set previous page
	*
	* @return	IWizard page null -- ie no previous page
	*/
	public IWizardPage getPreviousPage() {
		// Returning null disables Back, so the user cannot step back once the baseline operation
		// has run.
		return null;
	}
}

/*
 * Wizard page with four check boxes for traceability, CPT, history and discussions, whose states
 * are kept in four boolean fields by one shared selection listener. MakeBaselineWizard reads those
 * fields through the isInclude getters when the user leaves the page. For project baselines
 * traceability is ticked and locked on. Navigation is handed back to the wizard, which decides the
 * page that follows.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class OptionsPage extends WizardPage {

	private boolean includeHistory = false;

	private boolean includeTraces = false;

	private boolean includeCPT = false;

	private boolean includeDisc = false;

	private BaselineResourceLoader resource;
	public Logger logger = Logger.getLogger(OptionsPage.class.getName());

	private Button discCheckBox;

	private Button histCheckBox;

	private Button cptCheckBox;

	private Button traceCheckBox;

	/**
	 * @param pageName
	 */
	public OptionsPage(String pageName) {
		super(pageName);
		resource = Compare.getCompareWorkspace().getResourceBundle();
	}

	public OptionsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		resource = Compare.getCompareWorkspace().getResourceBundle();

	}
	
	/* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
	     
		// Help requested on this page opens help with id 425 on the page's shell.
		parent.addHelpListener(new HelpListener(){
			
			public void keyReleased(KeyEvent event) {
	
				
			}
	
			public void helpRequested(HelpEvent event) {
					BaseCompRPXProxy bcRPXProxy = (BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy();
					bcRPXProxy.openHelp(OptionsPage.this.getShell().handle, 425);
					
				
			}
		});
				
				
		// Two columns: the wizard image on the left, and on the right a one-column stack of the
		// heading label and the check boxes.
		Composite container = new Composite(parent, SWT.NULL);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);

		Label picLabel = new Label(container, SWT.NULL);
		picLabel.setImage(Images.MAKE_BL_WIZARD);

		
		Composite checkBoxContainer = new Composite(container,SWT.NULL);
		GridData innerData = new GridData();
		innerData.grabExcessHorizontalSpace=true;
		checkBoxContainer.setLayoutData(innerData);
		GridLayout inLayout = new GridLayout();
		inLayout.numColumns = 1;
		checkBoxContainer.setLayout(inLayout);
		
		Label label = new Label(checkBoxContainer, SWT.NULL);
		label.setText(resource.getString("OptionsPage_Label"));
		
		// The cast below requires this page to belong to a MakeBaselineWizard; getWizard is set
		// when the wizard adds the page, so createControl must not run before that.
		traceCheckBox = new Button(checkBoxContainer, SWT.CHECK);
		traceCheckBox.setText(resource.getString("Traceability_Label"));
		traceCheckBox.addSelectionListener(new CheckListener());
		//Project baselines always include traceability
		if (((MakeBaselineWizard)getWizard()).getBaselineType() == MakeBaselineWizard.PROJ_BASELINE){
			traceCheckBox.setSelection(true);
			// The flag is set directly because a programmatic setSelection does not fire the
			// selection listener.
			includeTraces = true;
			traceCheckBox.setEnabled(false);
		}
		
		cptCheckBox = new Button(checkBoxContainer, SWT.CHECK | SWT.RIGHT);
		cptCheckBox.setText(resource.getString("CPT_Label"));
		cptCheckBox.addSelectionListener(new CheckListener());
		 histCheckBox = new Button(checkBoxContainer, SWT.CHECK);
		histCheckBox.setText(resource.getString("History_Label"));
		histCheckBox.addSelectionListener(new CheckListener());

		discCheckBox = new Button(checkBoxContainer, SWT.CHECK);
		discCheckBox.setText(resource.getString("Discussions_Label"));
		discCheckBox.addSelectionListener(new CheckListener());

		this.setControl(container);
    }
	
	/**
	 * Shared by all four boxes: it tells them apart by comparing the clicked button's text with
	 * the resource labels, so the four labels must differ, and it copies the box's new selection
	 * state into the matching flag.
	 */
	private class CheckListener implements SelectionListener{

		public void widgetSelected(SelectionEvent event) {

			Button b = (Button)event.getSource();
			if (b.getSelection()){
				
				String whichBox = b.getText();
				// This test stands apart from the chain below; for the traceability box the chain
				// then finds no match and changes nothing more.
				if (whichBox.equals(resource.getString("Traceability_Label"))){
					includeTraces = true;
				}
				if (whichBox.equals(resource.getString("History_Label"))){
					includeHistory = true;		
				}
				else{
					if (whichBox.equals(resource.getString("Discussions_Label"))){
							includeDisc = true;}
						else
							if (whichBox.equals(resource.getString("CPT_Label"))){
								includeCPT = true;
						}
				}
				
			}
			else{
				if (logger.isLoggable(Level.INFO))
					logger.info("Something is unchecked");
				
				// Unticking mirrors the ticking branch above, clearing the flag of whichever label
				// matches.
				String whichBox = b.getText();
				if (whichBox.equals(resource.getString("Traceability_Label"))){
					includeTraces = false;
				}
				if (whichBox.equals(resource.getString("History_Label"))){
					includeHistory = false;		
				}
				else{
					if (whichBox.equals(resource.getString("Discussions_Label"))){
							includeDisc = false;}
						else
							if (whichBox.equals(resource.getString("CPT_Label"))){
								includeCPT = false;
						}
				}
				
			}
			
		
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			
		}
		
	}

	   
	/**
	 * Lets the wizard read this page's options into its descriptor and build the page that
	 * follows.
	 */
	public IWizardPage getNextPage() {
		
		return ((MakeBaselineWizard)getWizard()).getNextPage(OptionsPage.this);
	}
	public boolean isIncludeCPT() {
		return includeCPT;
	}
	public boolean isIncludeDisc() {
		return includeDisc;
	}
	public boolean isIncludeHistory() {
		return includeHistory;
	}
	public boolean isIncludeTraces() {
		return includeTraces;
	}
	/**
	 * The default WizardPage version requires the page to be complete and calls getNextPage;
	 * returning true keeps Next enabled although the wizard creates this page incomplete, and
	 * button updates do not run the wizard's getNextPage steps for this page.
	 */
	public boolean canFlipToNextPage()
    {
    	
    	return true;
    }
	
    


}

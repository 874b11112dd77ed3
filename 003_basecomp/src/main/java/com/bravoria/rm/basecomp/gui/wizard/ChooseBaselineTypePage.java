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
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * The ChooseBaselineTypePage provides the four radio buttons associated with choosing the type of baseline
 * associated with it. There is a <code>canFlipToNextPage()</code> method provided to indicate whether the
 * next button should be enabled or not.
 */
public class ChooseBaselineTypePage extends WizardPage implements Listener{

	private Button projectBaseline;
	private Button packageBaseline;
	private Button docBaseline;
	private Button viewBaseline;
	/**
	 * One flag shared by all four radio listeners; each listener sets it only when its own button
	 * is the event source, then sets its baseline type if the flag is true.
	 */
	private boolean tester = false;
	private BaselineResourceLoader resource;
	
  /**
	* Constructor for the ChooseBaselineTypePage object. Takes a <code>String</code> name and initializes
	* it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ChooseBaselineTypePage(String name) {
		super(name);
		Compare.getCompareWorkspace();
		resource = CompareWorkSpace.getResourceBundle();
	}
	
   /**
	* Constructor for the ChooseBaselineTypePage object. Takes a <code>String</code> name and other parameters
	* and initializes it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ChooseBaselineTypePage(String name, String tName, ImageDescriptor tImg) {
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
		Composite control = new Composite(parent, SWT.NONE);
 
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		control.setLayout(layout);
		
		// The image in the left of the wizard page
		Label wizIcon = new Label(control,SWT.NONE);
		wizIcon.setImage(Images.MAKE_BL_WIZARD); 

		Composite wizTxtComp = new Composite(control, SWT.NONE);
		// This GridData is never attached to wizTxtComp, so the text column keeps the default
		// layout data.
		GridData data = new GridData( );		
		data.grabExcessHorizontalSpace = true;
		
		GridLayout wizTxtLayout = new GridLayout();
		wizTxtLayout.numColumns = 1;
		wizTxtComp.setLayout(wizTxtLayout);		
		
		Label wizMessage = new Label(wizTxtComp,SWT.NONE);
		wizMessage.setText(resource.getString("ChooseBaselinePage_Label"));	
		
		// The style is a raw numeric value rather than SWT.RADIO like the other three buttons.
		projectBaseline = new Button(wizTxtComp, 32784 );
		projectBaseline.setText(resource.getString("Project_Label"));
		// Changes the style and height of the first entry of the system font data, then builds a
		// new Font from it for each of the four buttons; these Font objects are never disposed in
		// this class.
		FontData boldFont[] = Display.getDefault().getSystemFont().getFontData();
		boldFont[0].setStyle(SWT.BOLD);
		boldFont[0].setHeight(10);
		projectBaseline.setFont(new Font(Display.getDefault(), boldFont[0]));
		projectBaseline.addSelectionListener(new SelectionListener() {
			// A default selection such as a double-click on the project button clears that
			// button's selection.
			public void widgetDefaultSelected(SelectionEvent arg0) {
				Widget resourceButton = (Widget)arg0.getSource();
					if( resourceButton == projectBaseline ) {
					((Button)resourceButton).setSelection(false);
				}	
			}

			public void widgetSelected(SelectionEvent arg0) {
				Widget resourceButton = (Widget)arg0.getSource();
					if(resourceButton == projectBaseline) {
						// On deselect this sets the flag to false, so a later listener that fires
						// for a different source reads the value left here.
						tester = ((Button)resourceButton).getSelection();
					}
					if(tester) {
						((MakeBaselineWizard)getWizard()).setBaselineType(1);
					} 					
			}
		});
		// Setting the selection in code does not fire widgetSelected, so the wizard type is set to
		// 1 directly on the next line to match.
		projectBaseline.setSelection(true);
		((MakeBaselineWizard)getWizard()).setBaselineType(1);
        // Finish starts disabled; Next stays enabled because canFlipToNextPage always returns
        // true.
        setPageComplete(false);
	
		Label pkgDescLabel2 = new Label(wizTxtComp,SWT.NONE);
		pkgDescLabel2.setText(resource.getString("RestoringBaseline_Label"));	
		
		packageBaseline = new Button(wizTxtComp,SWT.RADIO);
		packageBaseline.setText(resource.getString("Package_Label"));
		packageBaseline.setFont(new Font(Display.getDefault(), boldFont[0]));
		packageBaseline.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent arg0) {
				Widget resourceButton = (Widget)arg0.getSource();
				if(resourceButton == packageBaseline) {
					tester = ((Button)resourceButton).getSelection();
				}
				if(tester) {
					((MakeBaselineWizard)getWizard()).setBaselineType(2);
				}				
			}
		});
		//re-validate the page when the package baseline is selected
		packageBaseline.addListener(SWT.Selection, this);		
		
		Label docDescLabel = new Label(wizTxtComp,SWT.NONE);
		docDescLabel.setText(resource.getString("NotRestoringBaseline_Label"));	
		
		docBaseline = new Button(wizTxtComp,SWT.RADIO);
		docBaseline.setText(resource.getString("Document_Label"));
		docBaseline.setFont(new Font(Display.getDefault(), boldFont[0]));
		docBaseline.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent arg0) {
				Widget resourceButton = (Widget)arg0.getSource();
				if(resourceButton == docBaseline) {
					tester = ((Button)resourceButton).getSelection();
				}
				if(tester) {
					((MakeBaselineWizard)getWizard()).setBaselineType(3);
				}			
			}
		});
		
		Label viewDescLabel = new Label(wizTxtComp,SWT.NONE);
		viewDescLabel.setText(resource.getString("NotRestoringBaseline_Label"));
		
		viewBaseline = new Button(wizTxtComp,SWT.RADIO);
		viewBaseline.setText(resource.getString("View_Label"));
		viewBaseline.setFont(new Font(Display.getDefault(), boldFont[0]));
		viewBaseline.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent arg0) {
				Widget resourceButton = (Widget)arg0.getSource();
				if(resourceButton == viewBaseline) {
					tester = ((Button)resourceButton).getSelection();
				}
				if(tester) {
					((MakeBaselineWizard)getWizard()).setBaselineType(4);
				}				
			}
		});

		// Each description label follows its radio button in the single-column grid; the text of
		// each label is taken from the resource bundle.
		Label pkgDescLabel1 = new Label(wizTxtComp,SWT.NONE);
		pkgDescLabel1.setText(resource.getString("NotRestoringBaseline_Label"));			
		
		super.setControl(control);
	}

   /**
	* Overridden method which gets the next page plugged into the wizard
	*
	* @see			org.eclipse.jface.wizard.IWizard#getNextPage(IWizardPage)
	*/
	
	public IWizardPage getNextPage() {
		return ((MakeBaselineWizard)getWizard()).getNextPage(this);
	}
	
	
	/**
	 * Method to determine whether the next button is enabled
	 * @return boolean the state of the next button - always enabled
	 */
	public boolean canFlipToNextPage() {
		return true;
	 }
	
   /**
	* Implemented the handle event method of base class. Uses <code>validatePage()</code>
	* to disable/enable finish button depending whether its filled correctly or not
	* @param	 event
	* @see		org.eclipse.swt.widgets.Listener#handleEvent(Event)
	* @see		com.bravoria.rm.basecomp.gui.wizard.ChooseBaselineTypePage#validatePage()
	*/
	public void handleEvent(Event event) {
		setPageComplete( validatePage() );
	}
	
   /**
	* Method to indicate if the page is correctly filled out. Used to decide whether to enable finish button
	* @return always false
	*/
	public boolean validatePage() {
		return false;
	}
}

package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.RPXProxyExternalProject;

import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * ExternalProjectsPage class extends WizardPage, provides the Label Warning User if 
 * External Projects are related. Lists the External Projects inside a ScrolledComposite
 * Panel
 */
public class ExternalProjectsPage extends WizardPage {

	/**
	 * Null when the shorter constructors are used; createControl then shows a single "no external
	 * projects" row instead of the list.
	 */
	private ArrayList projectList;
	private BaselineResourceLoader resource;
	
   /**
	* Constructor for the ExternalProjectsPage object. Takes a <code>String</code> name and initializes
	* it.
	*
	* @param name				Name given to this page at construction time.
	*/	
	public ExternalProjectsPage(String name) {
		super(name);
		Compare.getCompareWorkspace();

		resource = CompareWorkSpace.getResourceBundle();
	}
	
   /**
	* Constructor for the ExternalProjectsPage object. Takes a <code>String</code> name and other parameters
	* and initializes it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ExternalProjectsPage(String name, String tName, ImageDescriptor tImg) {
		super(name,tName,tImg);
		Compare.getCompareWorkspace();

		resource = CompareWorkSpace.getResourceBundle();
	}

	/**
	* Constructor for the ExternalProjectsPage object. Takes a <code>String</code> name and other parameters
	* and initializes it, including the list of external projects to show.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/	
	public ExternalProjectsPage(String name, String tName, ImageDescriptor tImg, ArrayList projectList) {
		super(name,tName,tImg);
		Compare.getCompareWorkspace();
		resource = CompareWorkSpace.getResourceBundle();
		this.projectList = projectList;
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
		GridData data = new GridData( );
		data.grabExcessHorizontalSpace = true;
		wizTxtComp.setLayoutData(data);
		
		GridLayout wizTxtLayout = new GridLayout();
		wizTxtLayout.numColumns = 1;
		wizTxtComp.setLayout(wizTxtLayout);		
		
		Label wizMessageLabel;		
		wizMessageLabel = new Label(wizTxtComp,SWT.NONE);
		wizMessageLabel.setText(resource.getString("ExternalProjectPage_Label"));
		
		
      // The scrolled composite expands its content to fill the viewport, with a 400 by 100 minimum
      // set below, so the scroll bars appear only when the table is larger than that.
      final ScrolledComposite sc = new ScrolledComposite(wizTxtComp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
      sc.setExpandHorizontal(true);
      sc.setExpandVertical(true);
      GridData gd1 = new GridData( );
      gd1.widthHint = 400;
	  gd1.heightHint = 100;
	  gd1.grabExcessHorizontalSpace = true;
	  gd1.grabExcessVerticalSpace = true;
      sc.setLayoutData(gd1);

	  data = new GridData();
	  data.grabExcessHorizontalSpace = true;
	  data.grabExcessVerticalSpace = true;
      //Create the table shown inside the scrolled composite
      final Table table = new Table (sc,32768);
	  table.setLayoutData(data);
      table.setHeaderVisible(false);
	  table.setLinesVisible(false);

	  // An empty list that is not null produces an empty table with no placeholder row; only null
	  // shows the message row.
	  if (projectList != null) {
		  for(int loop=0;loop < projectList.size();loop++) {
			  TableItem item1 = new TableItem(table, SWT.NONE);		
			  // Every element must be an RPXProxyExternalProject, or the cast throws
			  // ClassCastException.
			  item1.setText( ((RPXProxyExternalProject)projectList.get(loop)).name());				  
		  }
	  } else {
		  TableItem item1 = new TableItem(table, SWT.NONE);		
		  item1.setText(resource.getString("NoExternalProjects_Label"));			
	  }	
	  sc.setContent(table);
      // This minimum size matches the 400 by 100 width and height hints on sc, so scrolling starts
      // as soon as the content exceeds that size.
      sc.setMinSize(400, 100);
		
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
	 * Method to determine whether the next button is enabled
	 * @return boolean the state of the next button - always set to true as this is a display page
	 */	
	public boolean canFlipToNextPage() {
		return true;
	}
}

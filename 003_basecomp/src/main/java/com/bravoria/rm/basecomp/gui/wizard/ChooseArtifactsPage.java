package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.RPXProxyPackage;
import com.bravoria.rm.basecomp.proxy.RPXProxyProject;

import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The ChooseArtifactsPage provides the tree of checkboxed elements (packages,
 * documents or views, depending on the baseline type).
 */
public class ChooseArtifactsPage extends WizardPage implements ICheckStateListener
{
	/**
	 * Holds the document or view list for baseline types 3 and 4; it stays null for package
	 * baselines, where the tree is rooted at the project's root package instead.
	 */
	private ArrayList artifacts;
	private ArrayList bogusNodes = new ArrayList();
	private RPXProxyProject project;
	private CheckboxTreeViewer chkbox;
	private TreeContentProvider dataModel;
	private BaselineResourceLoader resource;
	/**
	 * True only after loadPackages ran (baseline type 2); checkStateChanged cascades checks into
	 * child packages only when this is set.
	 */
	private boolean isPkgBL;	

   /**
	* Constructor for the ChooseArtifactsPage object. Takes a <code>String</code> name and initializes
	* it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ChooseArtifactsPage(String name) {
		super(name);
		// The return value is ignored; the call runs before getResourceBundle so the workspace
		// exists when the bundle is read.
		Compare.getCompareWorkspace();
		resource = CompareWorkSpace.getResourceBundle();
		this.isPkgBL = false;
	}

   /**
	* Constructor for the ChooseArtifactsPage object. Takes a <code>String</code> name and other parameters
	* and initializes it.
	*
	* @param name				Name given to this page at construction time to be used when requesting its
	*						content.
	*/
	public ChooseArtifactsPage(String name, String tName, ImageDescriptor tImg) {
		super(name,tName,tImg);
		Compare.getCompareWorkspace();
		resource = CompareWorkSpace.getResourceBundle();
		this.isPkgBL = false;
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
				
				// Both help listeners open the same help topic, 425, against the shell's native
				// handle.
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
		GridData data = new GridData( GridData.FILL_BOTH );		
		data.grabExcessHorizontalSpace = true;
		wizTxtComp.setLayoutData(data);
		
		GridLayout wizTxtLayout = new GridLayout();
		wizTxtLayout.numColumns = 1;
		wizTxtComp.setLayout(wizTxtLayout);		
		
		Label wizMessage = new Label(wizTxtComp,SWT.NONE);
		wizMessage.setText(resource.getString("ChooseArtifactsPage_Label"));
		
		
		// The style value 32 is passed as a raw number rather than through an SWT constant.
		Group  gp = new Group(wizTxtComp,32);		
		gp.setText(resource.getString("Packages_Label"));
		GridData gd1 = new GridData(GridData.FILL_BOTH );
		gd1.grabExcessVerticalSpace = true;
		gd1.grabExcessHorizontalSpace = true;
		gd1.widthHint = 240;
		gp.setLayoutData(gd1);
		gp.setLayout(new GridLayout());
		
		// The viewer must exist before createArtifactsTree, because setDataModel sets its content
		// provider and input directly.
		chkbox = new CheckboxTreeViewer(gp);
		
		// Reads the project and baseline type from the wizard, so the type must already be chosen
		// before this page's control is created.
		createArtifactsTree();
		
		chkbox.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));

		super.setControl(control);
	}

   /**
	* Method which sets up the tree
	*/
	private void createArtifactsTree()
	{
		//get the project
		project = (RPXProxyProject)((MakeBaselineWizard)getWizard()).getProject();
		
		// With no project, the tree gets no content provider and stays empty, so canFlipToNextPage
		// stays false.
		if (project != null) {
			//load the tree model according to the baseline type
			switch (((MakeBaselineWizard)getWizard()).getBaselineType()) {
				// Type 2 is package, 3 document and 4 view, matching the values
				// ChooseBaselineTypePage sets; type 1 (project) and any other value leave the tree
				// empty.
				case 2:
					loadPackages();
					isPkgBL = true;
					break;
				case 3:
					loadDocs();
					break;
				case 4:
					loadViews();
					break;
				default:
					break;
			}
		}
	}

   /**
	* Method loads the project root 'package' into the tree
	*/
	private void loadPackages() {
		RPXProxyPackage pkg = project.rootPackage();
		setDataModel(new TreeContentProvider(pkg));
	}

   /**
	* Method to load all the project documents into the tree
	*/
	 private void loadDocs() {
		artifacts = project.documents();
		// A null list leaves the viewer without a content provider, so the tree shows nothing.
		if (artifacts != null) {
			setDataModel(new TreeContentProvider(artifacts, 1));
		}
	}

   /**
	* Method to load all the project views into the tree
	*/
	private void loadViews() {
		artifacts = project.views();
		if (artifacts != null) {
			setDataModel(new TreeContentProvider(artifacts, 2));
		}
	}

   /**
	* Sets the contents of the new wizard page data model,  to be used when building the tree
	*
	* @param		dataModel2 the tree content provider
	*/ 
	public void setDataModel(TreeContentProvider dataModel2) {
		dataModel = dataModel2;
		//build actual tree
		chkbox.setContentProvider(dataModel2);
		// The viewer input is a placeholder root string; the provider builds the top-level nodes
		// itself.
		chkbox.setInput(new String("Root"));
		//set the label provider for the tree elements
		chkbox.setLabelProvider(new ElementLabelProvider());
		
		//listen to item being checked.....
		chkbox.addCheckStateListener(this);	
	}

   /**
	* Check Box Event handler.
	*  used to handle the event when the check box is being checked/unchekced
	* @param		event the event object
	* @see			org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(CheckStateChangedEvent)
	*/
	public void checkStateChanged(CheckStateChangedEvent event)
	{
		// Category nodes are recognised by comparing their text with the localized Documents and
		// Views labels, so a real element with the same name is treated as a category.
		String elemStr = event.getElement().toString();	
		
		//turn off the finish button initially 
		setPageComplete(false);		
	
		if (elemStr.equals(resource.getString("Documents_Label"))) {
			if (event.getChecked()) {
				chkbox.setSubtreeChecked(event.getElement(),true);
			} else {
				chkbox.setSubtreeChecked(event.getElement(),false);
				setPageComplete(false);					
			}			
		}
		else if (elemStr.equals(resource.getString("Views_Label"))) {
			if (event.getChecked()) {
				chkbox.setSubtreeChecked(event.getElement(),true);
			} else {
				chkbox.setSubtreeChecked(event.getElement(),false);
				setPageComplete(false);				
			}			
		} else {
			// For document and view baselines, checking a single leaf does not cascade; only the
			// category nodes above check or uncheck their whole subtree.
			if (isPkgBL) {
				if (event.getChecked()) {
					if (event.getElement() instanceof RPXProxyPackage) {
						//if has any kids
						if (((TreeContentProvider)chkbox.getContentProvider()).hasChildren(event.getElement())) {
							chkbox.setSubtreeChecked(event.getElement(),true);
						}
					}
				} else {// unchecked
					if (event.getElement() instanceof RPXProxyPackage) {
							//if has any kids
						if (((TreeContentProvider)chkbox.getContentProvider()).hasChildren(event.getElement())) {
							//uncheck the whole subtree
							chkbox.setSubtreeChecked(event.getElement(),false);
						}
					}
					setPageComplete(false);					
				}
			}
		}
	}

   /**
	* Method which returns the elements which have been checked
	*  
	*/ 	
	public Object[] getCheckedElements() {
		// Reading the checked elements is what marks the page complete, so the Finish state
		// depends on this getter being called.
		setPageComplete(true);
		return chkbox.getCheckedElements();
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
	 * @return the state of the next button, enabled if there are items checked in the tree
	 */		
	public boolean canFlipToNextPage() {
		if (chkbox != null) {
			// Next is enabled as soon as any node is checked, including a category node alone.
			if (chkbox.getCheckedElements().length != 0) {
				return true;
			}
			return false;
		}
		return false;
	}
}

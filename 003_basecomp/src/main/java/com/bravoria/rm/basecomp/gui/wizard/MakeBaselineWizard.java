/*
 * Walks the user through making a baseline: choose a type, enter project and label details, pick
 * options, then, depending on type and options, external projects, artifacts or neither, then
 * review and confirm. Pages after the first are built lazily in getNextPage, which reads each page
 * being left into one shared RPXProxyDataDescriptor and a cached project before returning the next
 * page. Pressing Next on the review page is what creates the baseline, through
 * performCreateBaseline; performFinish does no work. The pages table remembers which page followed
 * which, so going back and forward again can reuse pages.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.ProxyDocument;
import com.bravoria.rm.basecomp.proxy.ProxyPackage;
import com.bravoria.rm.basecomp.proxy.ProxyProject;
import com.bravoria.rm.basecomp.proxy.ProxyView;
import com.bravoria.rm.basecomp.proxy.RPXProxyDataDescriptor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class MakeBaselineWizard extends Wizard {
	
	public Logger logger = Logger.getLogger(MakeBaselineWizard.class.getName());
	/**
	 * Single descriptor filled in step by step by getChosenType, getAllProjectInformation and
	 * getAllOptions and passed to every createBaseline call; only elementGUID changes between
	 * calls when several artifacts are checked.
	 */
	private RPXProxyDataDescriptor dataDesc = new RPXProxyDataDescriptor();
	private ProxyProject project = null;
	public static final int PROJ_BASELINE = 1;
	public static final int PKJ_BASELINE = 2;
	public static final int DOC_BASELINE = 3;
	public static final int VIEW_BASELINE = 4;
	private boolean taskComplete;
	/**
	 * Looked up when the wizard is constructed, so Compare must already return a workspace with a
	 * proxy by then.
	 */
	private BaseCompRPXProxy bcRPXProxy = (BaseCompRPXProxy) Compare.getCompareWorkspace().getBaseCompProxy();
	private boolean wizardFinish = false;
	/**
	 * Elements checked on the artifacts page; null until that page is left with Next, and while
	 * null performCreateBaseline makes one baseline from the descriptor alone.
	 */
	private Object[] allChecked;
	private IWizardPage[] allPages;
	private IWizardPage currentPage;
	private BaselineResourceLoader resource = Compare.getCompareWorkspace().getResourceBundle(); 
	private int baselineType = 0;
	/**
	 * Maps each page to the page built to follow it, so pressing Back and then Next again can
	 * return the earlier next page.
	 */
	private Hashtable pages = new Hashtable();
	private ProgressMonitorPart progressBar; 
	private boolean baselineCreated = false;
	/**
	 * Path and credentials the current project was opened with; getAllProjectInformation compares
	 * them with the info page to decide whether to reopen.
	 */
	private String openedPath = null;
	private String openedUser = null;
	private String openedPassWord = null;

	/**
	 * Constructor for MakeBaselineWizard
	 *  
	 */
	public MakeBaselineWizard() {

                
		setNeedsProgressMonitor(true);
		if (logger.isLoggable(Level.INFO))
			logger.info("Entering Make Baseline Wizard");
		this.setWindowTitle("RequisitePro Make Baseline Wizard");
		WizardDialog container = (WizardDialog) getContainer();
		// setDefaultImage is static, so this sets the image for every WizardDialog opened
		// afterwards, not only this one.
		WizardDialog.setDefaultImage(Images.MAKE_BL_WIZARD);
		ChooseBaselineTypePage page = new ChooseBaselineTypePage("Make Baseline Wizard - Choose Baseline Type",
								"Choose the type of baseline you want to create",null);
		
		// Only the type page is added here; all later pages are created and added in getNextPage
		// as the user moves forward.
		this.addPage(page);
		if (logger.isLoggable(Level.INFO))
			logger.info("Adding the first page to the Wizard");
	}

	private void doHelp() {
        if (logger.isLoggable(Level.INFO))
         logger.info(String.valueOf(this.getShell().handle));
        ((BaseCompRPXProxy) Compare.getCompareWorkspace().getBaseCompProxy()).openHelp(this.getShell().handle, 324);
	}


	public void setBaselineType(int baselineType)
    {
		this.baselineType = baselineType;	
		 
    }
	
	public int getBaselineType(){
		
		return baselineType;
	}
	
	/**
	 * Returns true without doing anything: the baseline was already created when Next was pressed
	 * on the review page.
	 */
	public boolean performFinish() {
    	
        return true;
	}
	/**
	 * Runs the creation on the calling thread while BusyIndicator shows a busy cursor and returns
	 * taskComplete; when taskComplete is false nothing is created. Failures are shown in an
	 * ErrorDialog and recorded in baselineCreated instead of being thrown.
	 */
	public boolean performCreateBaseline() {
    	Runnable runnable = new Runnable() {
			   public void run() {
			        if (taskComplete){
						   {
					           try{
					        	   if (logger.isLoggable(Level.INFO))
									logger.info("Performing finish.....");
					        	   // Without checked elements one baseline is made from the
					        	   // descriptor as it stands; with them, one per ProxyDocument,
					        	   // ProxyView or ProxyPackage, reusing the descriptor with its
					        	   // elementGUID replaced each time, and other kinds are skipped.
					        	   // For example, two documents and one view give three
					        	   // createBaseline calls.
					        	   if (allChecked != null){
					        	   	for (int i = 0; i < allChecked.length; ++i){
					        	   		if (allChecked[i] instanceof ProxyDocument){
					        	   			dataDesc.elementGUID(((ProxyDocument)allChecked[i]).guid());
					        	   			bcRPXProxy.createBaseline(dataDesc);
					        	   		}
					        	   		if (allChecked[i] instanceof ProxyView){
					        	   			dataDesc.elementGUID(((ProxyView)allChecked[i]).guid());
					        	   			bcRPXProxy.createBaseline(dataDesc);
					        	   		}
					        	   		if (allChecked[i] instanceof ProxyPackage){
					        	   			dataDesc.elementGUID(((ProxyPackage)allChecked[i]).guid());
					        	   			bcRPXProxy.createBaseline(dataDesc);
					        	   		}
					        	   	}
					        	   	
					        	   }
					        	   else
					        	   	bcRPXProxy.createBaseline(dataDesc);
					        	   
					        	   // Reached only when every createBaseline call returned
					        	   // normally; an exception from the second of three calls skips
					        	   // the third and sets false below.
					        	   baselineCreated = true;
					           } catch (Exception e){
					        	   baselineCreated = false;
					        	   // The full stack trace becomes the child status text, and the
					        	   // exception message becomes the dialog's main message.
					        	   ByteArrayOutputStream b = new ByteArrayOutputStream(1024);
								   e.printStackTrace((new java.io.PrintStream(b)));
								   final String message = e.getMessage();
								   IStatus s[] = new IStatus[1]; 
								   s[0] = new Status(IStatus.ERROR, "bogus", 
								       0, b.toString(), e);
								   final MultiStatus status = 
									 new MultiStatus("bogus",
									   0, s, message, e); 
								   // Display.getCurrent works here because BusyIndicator.showWhile
								   // runs the runnable on the calling UI thread.
								   final Shell parent = Display.getCurrent().getActiveShell();
			    					ErrorDialog.openError(
			    			             parent, "Rational RequisitePro",
			    			             resource.getString("Error_CreatingBaseline"),status,IStatus.ERROR);
			    			            
					           }
					           finally{
					        	   // Runs on success and failure; project is reset to null
					        	   // whatever it was, so a later pass through the info page opens
					        	   // the project again.
					        	   if (project != null)
					        	   project.closeProject();
					           		project = null;
					           }
							   return;
						   }	
			       }
			        
			    }
			  };
			Shell shell = getShell();
			BusyIndicator.showWhile(Display.getDefault(), runnable);
		if (taskComplete)
			return true;
		else
        return false;
	}
	
	/**
	 * Called with the page being left; JFace's WizardPage.getNextPage delegates here by default
	 * and OptionsPage does so explicitly. Besides choosing the next page it reads the current page
	 * into the wizard state, so every call repeats those steps, including opening a project or
	 * creating a baseline.
	 */
	public IWizardPage getNextPage(IWizardPage currentPage) {
		IWizardPage page = null;
		this.currentPage = currentPage;
		((WizardDialog) this.getContainer()).getShell().addHelpListener(new HelpListener(){
			 
			public void keyReleased(KeyEvent event) {
				
			}

			// Each call to getNextPage adds another listener like this to the same shell; all of
			// them open help with id 425.
			public void helpRequested(HelpEvent event) {
				BaseCompRPXProxy bcRPXProxy = (BaseCompRPXProxy) Compare
				.getCompareWorkspace().getBaseCompProxy();
				bcRPXProxy.openHelp(MakeBaselineWizard.this.getShell().handle,
						425);
									
			}
		});
		
		// getChosenType changes nothing while baselineType is 0, so the type must be set before
		// Next is pressed on the first page.
		if (currentPage instanceof ChooseBaselineTypePage) {
			// Get which type of baseline they want:
			getChosenType();
		  ((WizardPage)currentPage).setPageComplete(true);
          page = new BaselineInfoPage("Make Baseline Wizard - Enter Baseline Information",
			resource.getString("BaselineInfoPage_Label"),null);
		  ((WizardPage) page).setPageComplete(false);
		  
		}
		// May open or reopen the project; if that fails an error dialog is shown and the options
		// page is still returned.
		if (currentPage instanceof BaselineInfoPage){
		  getAllProjectInformation((BaselineInfoPage) currentPage);
          page = new OptionsPage("", resource.getString("OptionsPage_Label"),null);
  		  ((WizardPage)page).setPageComplete(false);
  		  
		  ((WizardDialog) this.getContainer()).getShell().addHelpListener(new HelpListener(){
				 
				public void keyReleased(KeyEvent event) {
					
				}

				public void helpRequested(HelpEvent event) {
					BaseCompRPXProxy bcRPXProxy = (BaseCompRPXProxy) Compare
					.getCompareWorkspace().getBaseCompProxy();
					bcRPXProxy.openHelp(MakeBaselineWizard.this.getShell().handle,
							425);
										
				}
			});
		  
		}
		if (currentPage instanceof OptionsPage)
		{
			((WizardPage)currentPage).setPageComplete(true);
			OptionsPage optionsPage = (OptionsPage) currentPage;
			((WizardDialog) this.getContainer()).getShell().addHelpListener(new HelpListener(){
				 
				public void keyReleased(KeyEvent event) {
					
				}

				public void helpRequested(HelpEvent event) {
					BaseCompRPXProxy bcRPXProxy = (BaseCompRPXProxy) Compare
					.getCompareWorkspace().getBaseCompProxy();
					bcRPXProxy.openHelp(MakeBaselineWizard.this.getShell().handle,
							425);
										
				}
			});
			
			getAllOptions(optionsPage);
			
			// Project baselines skip the artifacts page: with CPT included the external projects
			// page comes next, otherwise the review page; the other three types go to
			// ChooseArtifactsPage.
			if (getBaselineType() == PROJ_BASELINE){
				if (optionsPage.isIncludeCPT()){
					ArrayList projs = null;
					taskComplete = true;
					// projs stays null when no project is open, and ExternalProjectsPage then
					// receives null.
					if (project != null) 
						projs = project.externalProjects();
					page = new ExternalProjectsPage("", resource.getString("ExtProjPage_Label"), null, projs);
			  		((WizardPage)page).setPageComplete(false);
				}
				else{
					
         			page = new ReviewPage("Review", resource.getString("FinalReview_Label"), null);
         			((WizardPage) page).setPageComplete(false);
		            taskComplete = true;
				}
			}
			else{
         		page = new ChooseArtifactsPage("Artifacts", resource.getString("ChooseArtifactsPage_Header"), null);
				((WizardPage)page).setPageComplete(false);
		
			}
			
		}
		if (currentPage instanceof ChooseArtifactsPage)
		{
			getAllChecked((ChooseArtifactsPage) currentPage);
			page = new ReviewPage("Review", resource.getString("FinalReview_Label"), null);
			((WizardPage)page).setPageComplete(false);
  			taskComplete = true;
		}
		if (currentPage instanceof ExternalProjectsPage)
		{
			((WizardPage)currentPage).setPageComplete(true);
         	page = new ReviewPage("Review", resource.getString("FinalReview_Label"), null);
			((WizardPage)page).setPageComplete(false);
  			taskComplete = true;
		}
		if (currentPage instanceof ReviewPage)
			{
			((WizardPage)currentPage).setPageComplete(true);
			this.currentPage = currentPage;
         	taskComplete = true;
         	// taskComplete was set just above, so this call always creates the baseline before the
         	// confirmation page is shown; coming back to the review page and pressing Next again
         	// runs it once more.
         	performCreateBaseline();
         	
         	page = new ConfirmationPage("Confirmation", resource.getString("ConfirmationPage_Label"), null);
         	((WizardPage)page).setPageComplete(true);
		}
		// The confirmation page has no next page, so page stays null and null is returned.
		if (currentPage instanceof ConfirmationPage)
		{
			this.currentPage = currentPage;
         	taskComplete = true;
         	wizardFinish = true;
		}
		
		
		// For example, after Back from the options page to the info page and Next again, a fresh
		// OptionsPage is built but the cached one is returned, keeping its widgets and flags; if
		// the type changes so that options now lead to ChooseArtifactsPage instead of ReviewPage,
		// the classes differ and the new page is added.
		if (page != null){
			// A page seen for the first time gets a new next page. After that the cached one is
			// reused, except when it is of a different kind than the page now built or is a
			// ChooseArtifactsPage; those are rebuilt and added again.
			if (pages.get(currentPage) == null || pages.get(currentPage).getClass() != page.getClass()){
				// addPage also sets this wizard on the page, which OptionsPage.createControl
				// relies on through getWizard.
				addPage(page);
				pages.put(currentPage,page);
			}
			else
			{
				if (pages.get(currentPage) instanceof ChooseArtifactsPage){
					addPage(page);
					pages.put(currentPage,page);
				}
				else
					page = (IWizardPage)pages.get(currentPage);
			}
		} 
		
		return page;
	}
	
	 
    /**
     * Forces Back and Next buttons although the wizard starts with a single page, since later
     * pages are added only as the user moves on.
     */
    public boolean needsPreviousAndNextButtons()
    {
    	return true;
    }

	/**
	 * Maps the wizard's type constants to descriptor element type codes: PROJ_BASELINE 1 gives 3,
	 * PKJ_BASELINE 2 gives 2, DOC_BASELINE 3 gives 0 and VIEW_BASELINE 4 gives 1; any other value
	 * leaves the element type as it was.
	 */
	private void getChosenType()
	{
    if (baselineType != 0)
    {
	switch (this.baselineType){
		case PROJ_BASELINE: {
			dataDesc.elementType(3);
		} 
			break;
		case PKJ_BASELINE: {
			dataDesc.elementType(2);
		} 
			break;
		case DOC_BASELINE: {
			dataDesc.elementType(0);
		}
			break;
		case VIEW_BASELINE: {
			dataDesc.elementType(1);
		}
			break;
		
	}
    }
	}
	/**
	 * Opens the project named on the info page if none is open, then copies path, credentials,
	 * label and location into dataDesc; when openProject returns null, dataDesc keeps its previous
	 * values.
	 */
	private void getAllProjectInformation(BaselineInfoPage page) {
		// Objects.equals lets a null user name or password match a null one; while openedPath is
		// null the reopen check is skipped.
		try{
			// Opened again when the project path or credentials differ from those it was opened
			// with.
			if (project != null && openedPath != null && !(openedPath.equals(page.getProject())
					&& Objects.equals(openedUser, page.getUserName()) && Objects.equals(openedPassWord, page.getPassWord()))){
				project.closeProject();
				project = null;
			}
			if (project == null){
				project = 				
					this.bcRPXProxy.openProject(
						page.getProject(),
						page.getUserName(),page.getPassWord());
				// Recorded only after openProject returns, so an exception leaves the previous
				// values in place for the next comparison.
				openedPath = page.getProject();
				openedUser = page.getUserName();
				openedPassWord = page.getPassWord();
			}
             						
			//Get the selected Project
			if (project != null)
			{	
			dataDesc.project(project);
			dataDesc.projectFilePath(page.getProject());
			dataDesc.userName(page.getUserName());
			dataDesc.userPassword(page.getPassWord());
			//Get the label
			dataDesc.label(page.getLabel());
			//Get the location and diretory
			dataDesc.location(page.getBaselineLocation());
			}
		} catch (Exception e){
			// Any exception from opening the project or reading the page ends here and is shown in
			// an error dialog, not rethrown, so getNextPage still moves on.
			ByteArrayOutputStream b = new ByteArrayOutputStream(1024);
			e.printStackTrace((new java.io.PrintStream(b)));
			final String message = e.getMessage();
			IStatus s[] = new IStatus[1]; 
			s[0] = new Status(IStatus.ERROR, "bogus", 
			    			    0, b.toString(), e);
			final MultiStatus status = 
			 new MultiStatus("bogus",
			   0, s, message, e); 
			final Shell parent = Display.getCurrent().getActiveShell();
    		ErrorDialog.openError(
    									             parent, "Rational RequisitePro",
    									             resource.getString("Error_OpeningProject"),status,IStatus.ERROR);		
		}
	}
	
	/**
	 * Overwrites the four option flags on every pass, so the choices last seen on the options page
	 * win.
	 */
	private void getAllOptions(OptionsPage page) {
		if (logger.isLoggable(Level.INFO))
			logger.info("Optional Selections");
		dataDesc.history(page.isIncludeHistory());
		dataDesc.discussion(page.isIncludeDisc());
		dataDesc.traceability(page.isIncludeTraces());
		dataDesc.cpt(page.isIncludeCPT());
	}
	/**
	 * Stores the elements checked when the user leaves the artifacts page for
	 * performCreateBaseline.
	 */
	private void getAllChecked(ChooseArtifactsPage page){
		allChecked = page.getCheckedElements();
		taskComplete = true;
	}
	
	public ProxyProject getProject(){
		return project;
	}
	
	public RPXProxyDataDescriptor getDataDesc(){
		return dataDesc;
	}
	
	/**
	 * Leaves openedPath, openedUser and openedPassWord unchanged, so the reopen check still
	 * compares against the last project this wizard opened itself.
	 */
	public void setProject(ProxyProject newProject){
		project = newProject;
	}
	/**
	 * True only after the last performCreateBaseline run finished every createBaseline call
	 * without an exception.
	 */
	public boolean isBaselineCreated()
	{
		return baselineCreated;
	}

	 
}

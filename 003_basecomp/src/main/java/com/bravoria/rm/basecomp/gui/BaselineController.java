/*
 * Drives the Make Baseline dialog: the constructor builds the dialog and wires listeners, a
 * project change logs in and opens the project through the proxy, and OK or Apply validates the
 * inputs before creating one baseline per checked element. Login fills the shared fields project,
 * dataDesc and bcRPXProxy, which the validation and creation steps rely on, so a project must be
 * chosen before OK or Apply can reach them. Before creating, an existing baseline folder with the
 * same label is checked by parsing its BaselineList.XML. The closeDialog flag carries each step's
 * outcome back to the button listeners, which decide whether the dialog closes.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rjcb.ComException;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.baseline.BaselineSaxHandler;
import com.bravoria.rm.basecomp.baseline.Document;
import com.bravoria.rm.basecomp.baseline.Project;
import com.bravoria.rm.basecomp.baseline.View;
import com.bravoria.rm.basecomp.compare.BaselineCompareUtils;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.ProxyDocument;
import com.bravoria.rm.basecomp.proxy.ProxyProject;
import com.bravoria.rm.basecomp.proxy.ProxyView;
import com.bravoria.rm.basecomp.proxy.RPXProxyDataDescriptor;
import com.bravoria.rm.basecomp.proxy.RPXProxyDocument;
import com.bravoria.rm.basecomp.proxy.RPXProxyView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This is the controller class of the baseline portion of base comp.
 */
public class BaselineController {

	/**
	 * Static, so each new controller replaces the dialog that earlier instances refer to.
	 */
	private static MakeBaselineDialog createBaselineDlg = null;
	private BaselineData baselineInfo = new BaselineData();
	/**
	 * Created only when a secure project is chosen; doLoginOk closes it once the project has
	 * opened.
	 */
	private static ProjectLoginDialog loginDialog = null;
	private Shell shell;

	/**
	 * Fetched from the workspace on each project change; it opens projects and creates the
	 * baselines.
	 */
	private BaseCompRPXProxy bcRPXProxy = null;
	/**
	 * Built anew on every login and holds project, credentials, options, location and label;
	 * makeBaseline overwrites its element type and GUID for each element in turn.
	 */
	private RPXProxyDataDescriptor dataDesc = null;

	private ProxyProject project = null;

	/**
	 * Set by the validation steps and makeBaseline; false keeps the dialog open after OK and makes
	 * Apply clear applyClicked.
	 */
	private boolean closeDialog = true;
	/**
	 * Set by isExistingBaseline when BaselineList.XML could not be read, so doMakeBaselineOk
	 * neither asks nor creates.
	 */
	private boolean isError = false;

	public Logger logger = Logger.getLogger(BaselineController.class.getName());

	/**
	 * Captured in doMakeBaselineOk and read by isExistingBaseline, readXML and the creation loop;
	 * String entries are not documents or views and are skipped.
	 */
	private Object[] allChecked;

	private ProgressMonitorDialog dlg = null;
	
	private BaselineResourceLoader resource = Compare.getCompareWorkspace().getResourceBundle();
	
	/**
	 * Property name and value given to the SAX parser in readXML so that validation uses W3C XML
	 * Schema.
	 */
	private String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	private String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
	private String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
	
	/**
	 * Number of documents plus views listed in the last BaselineList.XML read by readXML;
	 * isExistingBaseline compares against it.
	 */
	private int baselineElements = 0;
	
	/**
	 * Reset to true on each login and cleared only when the project folder already has a Baselines
	 * entry.
	 */
	private boolean createDir = true;
	/**
	 * Set by the missing-file prompt to skip the remaining elements of the creation loop.
	 */
	private boolean stopBaseline = false;

	
	/**
	 * Static; true after an Apply that left closeDialog true, so the next OK only closes instead
	 * of creating the baselines again.
	 */
	public static boolean applyClicked = false;
	
	public void setApplyClicked(boolean bool){
		applyClicked = bool;
	}
	
	public boolean isApplyClicked(){
		return applyClicked;
	}

	/**
	 * Opens the Make Baseline dialog and registers its listeners.
	*/
	public BaselineController(Shell s) {
		this.shell = s;
		if (logger.isLoggable(Level.INFO)) {
			logger.info("Make Baseline: Entering dialog.");
		}
		createBaselineDlg = new MakeBaselineDialog(shell);
		
		createBaselineDlg.addProjectModifiedListener(new ModifyListener() {
			public void modifyText(ModifyEvent evt) {
				if (logger.isLoggable(Level.INFO)) {
					logger.info("Project modified");
				}
				// A project change clears any earlier validation failure, so the next OK may close
				// the dialog.
				doProjectModified();
				if(!closeDialog){
					closeDialog = true;
				}
			}
		});

		createBaselineDlg.addOkButtonListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				if (logger.isLoggable(Level.INFO)) {
					logger.info("Make Baseline OK button clicked.");
				}
				// When Apply has already created the baselines, OK closes without repeating the
				// work.
				if(!applyClicked){
					doMakeBaselineOk((Button)event.getSource());
					if (closeDialog) {
						createBaselineDlg.close();
					}
				}
				else{
					createBaselineDlg.close();
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
//				intentionally left blank
			}
		});
		
		
		createBaselineDlg.addApplyButtonListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				if (logger.isLoggable(Level.INFO)) {
					logger.info("Make Baseline Apply button clicked.");
				}
					// Set before the work so a later OK press only closes; a failed check or a
					// cancel during makeBaseline sets it back to false.
					applyClicked = true;
					doMakeBaselineOk((Button)event.getSource());
					if (!closeDialog) {
						applyClicked = false;
					}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
//				intentionally left blank
			}
		});
		
		// Listeners are registered before opening so they apply from the first event.
		createBaselineDlg.open();
	}

	/**
	 * If a new project is selected from the dropdown list and that project is secure,
	 * a window will pop up with username and password fields. After successfully
	 * logging in, the browse dialog will be populated with the elements of the project that you
	 * logged into.
	 */
	private void doProjectModified() {
		// A new project makes an earlier Apply stale, so the next OK must validate and create
		// again.
		if(applyClicked) applyClicked = false;
		String projLocation = createBaselineDlg.getProjLocation();
		// The default label entry means no project is chosen, so nothing is loaded.
		if (!projLocation.equals(resource.getString("DefaultProject_Label"))) {
			bcRPXProxy = (BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy();
			// For a project the dialog does not flag as old, security decides whether a login
			// dialog is needed; otherwise doLoginOk reuses the proxy's current project.
			if(!createBaselineDlg.isOldProject()){
				if (bcRPXProxy.isProjectSecure(projLocation)) {
					loginDialog = new ProjectLoginDialog(shell);
					loginDialog.addOkListener(new SelectionListener() {
						public void widgetSelected(SelectionEvent event) {
							if (logger.isLoggable(Level.INFO)) {
								logger.info("Project Login OK button clicked.");
							}
							doLoginOk(loginDialog.getUserName(), loginDialog.getPassWord());
						}

						public void widgetDefaultSelected(SelectionEvent e) {
//							 intentionally left blank
						}
					});
					loginDialog.open();
				} else {
					// A project that is not secure is opened with a fixed user name and an empty
					// password, without asking.
					doLoginOk("admin", "");
				}
			}
			else{
				doLoginOk("admin", "");
			}
		}
	}

	/**
	 * Logging in only applies to projects that have existing usernames.
	 * If you select the default project, then you do not have to login.
	 */
	private void doLoginOk(String userName, String password) {
		boolean openProject = true;
		// A null or empty user name only warns; no project is opened and dataDesc keeps its
		// previous value.
		if (userName == null || userName.equals("")) {
			openProject = false;
			MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoUsername"));
		} else {
			try {
				if(!createBaselineDlg.isOldProject()){
					project = bcRPXProxy.openProject(createBaselineDlg.getProjLocation(), userName, password);
				}
				else{
					project = bcRPXProxy.getProject();
				}
				// A new descriptor per login keeps settings from the previous project from
				// carrying over.
				dataDesc = new RPXProxyDataDescriptor();
				dataDesc.project(project);
				dataDesc.userName(userName);
				dataDesc.userPassword(password);

				// An exception while opening jumps to the catch and skips this, so the login
				// dialog stays open for another attempt.
				if (openProject && loginDialog != null) {
					loginDialog.close();
				}

				// The tree shows documents and views, documents only (mode 1) or views only (mode
				// 2); with neither, the data model is not replaced.
				if (project.documents().size() > 0) {
					if (project.views().size() > 0) {
						createBaselineDlg.setDataModel(new TreeContentProvider(project.documents(), project.views()));
					} else {
						createBaselineDlg.setDataModel(new TreeContentProvider(project.documents(), 1));
					}
				} else {
					if (project.views().size() > 0) {
						createBaselineDlg.setDataModel(new TreeContentProvider(project.views(), 2));
					}
				}
				// The path is joined directly to "Baselines", so it is expected to end with a
				// separator.
				String filePath = project.filePath();
				File projFiles = new File(filePath);
				// If the path is not a readable directory, list returns null and the length access
				// below throws, which the catch reports as an error opening the project.
				String[] files = projFiles.list();
				createDir = true;
				for (int i = 0; i < files.length; i++) {
					if (files[i].equals("Baselines")) {
						// Only a project that already has a Baselines folder skips creating it.
						createDir = false;
						break;
					}

				}

				createBaselineDlg.setBaselineLocation(filePath + "Baselines");

			} catch (Exception e) {
				// The stack trace is rendered to text for the details part of the error dialog,
				// while the exception message is the top-level message.
				ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
				PrintStream stackStream = new PrintStream(output);
				e.printStackTrace(stackStream);
				String message = e.getMessage();
				Status[] statusChild = new Status[] { new Status(IStatus.ERROR, "bogus", 0, output.toString(), e)};
				MultiStatus error = new MultiStatus("bogus", 0, statusChild, message, e);
				ErrorDialog.openError(shell, "Rational RequisitePro", resource.getString("Error_OpeningProject"), error, IStatus.ERROR);
			}
		}
	}

	/**
	 * Validates the selections made in the dialog, stores them in the data descriptor
	 * and creates the baseline. If a baseline with the same label already exists,
	 * the user is asked whether it should be overwritten.
	 */
	private void doMakeBaselineOk(Button button) {
		if (logger.isLoggable(Level.INFO)) {
			logger.info("Make Baseline dialog's OK Button Listener");
		}
		if (logger.isLoggable(Level.INFO)) {
			logger.info("OK Button pressed");
			logger.info("Data from the dialog");
		}
		if (logger.isLoggable(Level.INFO)) {
			logger.info("Optional Selections");
		}
		// Checked options are set to true only when a project has been logged into; unchecked ones
		// leave the descriptor's value as it is.
		if (dataDesc != null && createBaselineDlg.isHistoryChecked()) {
			dataDesc.history(true);
		}
		if (dataDesc != null && createBaselineDlg.isDiscussionsChecked()) {
			dataDesc.discussion(true);
		}
		if (dataDesc != null && createBaselineDlg.isCPTChecked()) {
			dataDesc.traceability(true);
		}
		// Checks run in order (project, location, label, checked elements); each failure warns and
		// sets closeDialog false so the dialog stays open.
		if (!createBaselineDlg.isProjectSet()) {
			if (logger.isLoggable(Level.INFO)) {
				logger.info("User has not chosen a project location");
			}
			MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoProjectChosen"));
			closeDialog = false;
		} else {
			if (!createBaselineDlg.isLocationSet()) {
				if (logger.isLoggable(Level.INFO)) {
					logger.info("User has not chosen a baseline location");
				}
				MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoLocationChosen"));
				closeDialog = false;
			} else {
				closeDialog = true;
				// Failing to create the folder only warns; processing continues with the label
				// check.
				if(createDir){
					File locationDir = new File(project.filePath() + "Baselines");
					if (!locationDir.exists()) {
						if (locationDir.mkdir()) {
							if (logger.isLoggable(Level.INFO)) {
								logger.info("Baseline directory created");
							}
						} else {
							MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_CreatingSubDirectory"));
						}
					}
				}
				
				// dataDesc here is the descriptor built by the last successful login.
				dataDesc.location(createBaselineDlg.getBaselineLocation());

				if (!createBaselineDlg.isLabelSet() || createBaselineDlg.getBaselineLabel().equals("")) {
					if (logger.isLoggable(Level.INFO)) {
						logger.info("User has not specified a baseline label");
					}
					MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoLabelChosen"));
					closeDialog = false;
				} else {
					dataDesc.label(createBaselineDlg.getBaselineLabel());
					closeDialog = true;
					// Snapshot of the tree selection used by the overwrite check and the creation
					// loop.
					allChecked = createBaselineDlg.getCheckedElements();
					if (allChecked.length == 0) {
						if (logger.isLoggable(Level.INFO)) {
							logger.info("You have not checked any elements");
						}
						MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_NoArtifactChosen"));
						closeDialog = false;
					} else {
						// True means a folder with this label lists elements that are not all
						// checked, so the user must confirm the overwrite.
						if(isExistingBaseline()){
							if (logger.isLoggable(Level.INFO)) {
								logger.info("Some elements are same");
							}
							String[] dialogButtonLabels = new String[] { resource.getString("Yes_Button"),
																		 resource.getString("No_Button")};
												  
						    
							String message = resource.getString("Error_OverwritingBaseline1") + " " +
								createBaselineDlg.getBaselineLabel() + " " + 
								resource.getString("Error_OverwritingBaseline2") + createBaselineDlg.getBaselineLocation() + " " + "\n" +
								resource.getString("Error_OverwritingBaseline3") + "\n" +
								resource.getString("Error_OverwritingBaseline4") + "\n" + 
								resource.getString("Error_OverwritingBaseline5");
						  
							MessageDialog dialog = new MessageDialog(shell, "Rational RequisitePro", null, message, MessageDialog.WARNING, 
								dialogButtonLabels, 0);
						  
							// open returns the pressed button's index, or SWT.DEFAULT when the
							// window is closed without a button; only index 0 (Yes) creates the
							// baselines.
							switch(dialog.open()){
								case SWT.DEFAULT:
									closeDialog = false;
									break;
								case 0: //Yes button pressed
									makeBaseline();
									break;
								case 1: //No button pressed
									closeDialog = false;
									break;
								default:
									closeDialog = false;
									break;
							}
						}
						else{
							// isError is set by isExistingBaseline when the existing list could
							// not be read; it is cleared at the start of each check.
							if(!isError){
								makeBaseline();
						   }
						   else{//isError is true so do not close dialog
						   	closeDialog = false;
						   }
						}
					}

				}
			}

		}

	}
	
	/**
	 * Creates a baseline for every checked element, showing the progress in a progress dialog.
	 */
	private void makeBaseline(){
		// Both flags are reset so a stop or failure from an earlier run does not affect this one.
		stopBaseline = false;
		closeDialog = true;
		try {
			dlg = new ProgressMonitorDialog(shell);
			// Forked and cancelable: the runnable runs off the UI thread, so every dialog inside
			// it goes through Display.syncExec.
			dlg.run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					// String entries count toward the total work but never report worked(1).
					monitor.beginTask(resource.getString("MakeBaselineProgressText"), allChecked.length);
					for (int i = 0; i < allChecked.length; ++i) {
						if(!stopBaseline){
							// The shared descriptor receives element type 0 for a document or 1
							// for a view, plus the GUID, before each createBaseline call.
							if (allChecked[i] instanceof ProxyDocument) {
								dataDesc.elementType(0); // document
								dataDesc.elementGUID(((ProxyDocument)allChecked[i]).guid());
							}
							if (allChecked[i] instanceof ProxyView) {
								dataDesc.elementType(1); // view
								dataDesc.elementGUID(((ProxyView)allChecked[i]).guid());
							}
							if (!(allChecked[i] instanceof String)) { // if view or doc found
								try {
									bcRPXProxy.createBaseline(dataDesc);
									monitor.worked(1);

									// Cancel is checked only after the current element's baseline
									// finishes; the loop then ends and the dialog stays open.
									if (monitor.isCanceled()) {
										Display.getDefault().syncExec(new Runnable() {
											public void run() {
												closeDialog = false;
												applyClicked = false;
												MessageDialog.openWarning(shell, "Rational RequisitePro", "Baseline process interrupted");
											}
									 });
									break;
								 } 
								} catch (ComException comEx){
									// A missing file is recognised by the message ending in either
									// of two resource-string suffixes; any other COM error ends
									// the loop.
									if(comEx.getMessage().endsWith(resource.getString("Filenotfound_eng")) ||
									   comEx.getMessage().endsWith(resource.getString("Filenotfound_gmn"))){
										 if(logger.isLoggable(Level.INFO)){
											 logger.info("One file was not found");
										 }
										 Display.getDefault().syncExec(new Runnable(){
					 						 public void run(){
					 						 	String[] dialogButtonLabels = new String[] { resource.getString("Yes_Button"),
					        												  resource.getString("No_Button")};
					 						 	String message = resource.getString("Error_MissingArtifact1") + " " + dataDesc.elementName() + " " +
					 						 				     resource.getString("Error_MissingArtifact2");
					 						 	MessageDialog dialog = new MessageDialog(shell, "Rational RequisitePro", null, message, MessageDialog.WARNING,
					 						 											dialogButtonLabels, 0);	
					 						 	 								
					 						 	 // Yes continues with the next element; No stops and
					 						 	 // keeps the dialog open; closing the window stops
					 						 	 // but leaves closeDialog true.
					 						 	 switch(dialog.open()){
					 						 	 	case SWT.DEFAULT:
					 						 	 		stopBaseline = true;
					 						 	 		break;
					 						 	 	case 0://Yes button selected
					 						 	 		stopBaseline = false;
					 						 	 		break;
					 						 	 	case 1://No button selected
					 						 	 		stopBaseline = true;
					 						 	 		closeDialog = false;
					 						 	 		break; 
					 						 	 	default :
					 						 	 		stopBaseline = true;
					 						 	 		break;
					 						 	 }
					 						 } 	
										 });
									 }
									else{
										// The COM message becomes the detail of a single-child
										// status with an empty top-level message.
										Status[] statusChild = new Status[] { new Status(IStatus.ERROR, "bogus", 0, comEx.getMessage(), comEx)};
										MultiStatus error = new MultiStatus("bogus", 0, statusChild, "", comEx);
										// The dialog is opened on the UI thread, like the
										// syncExec calls above.
										openCreatingErrorOnUIThread(error);
										break;
									}
								}
									
								catch (Exception e) {
										Status[] statusChild = new Status[] { new Status(IStatus.ERROR, "bogus", 0, e.getMessage(), e)};
										MultiStatus error = new MultiStatus("bogus", 0, statusChild, "", e);
										openCreatingErrorOnUIThread(error);
									break;
								}
							}
						}
					}
					// Reached after the loop completes or breaks, so the progress dialog always
					// finishes its task.
					monitor.done();
				}
			});
		} catch (InterruptedException e) {
			// Here closeDialog is left true, so an OK press still closes the dialog.
			MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_BaselineProcessInterrupted"));
		} catch (InvocationTargetException e) {
			// Wraps an unchecked exception thrown inside the runnable; unlike the case above, the
			// dialog stays open.
			MessageDialog.openWarning(shell, "Rational RequisitePro", resource.getString("Error_BaselineProcessInterrupted"));
			closeDialog = false;
		} catch (Exception e) {
			// Any other failure shows the full stack trace as the error detail.
			ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
			PrintStream stackStream = new PrintStream(output);
			e.printStackTrace(stackStream);
			Status[] statusChild = new Status[] { new Status(IStatus.ERROR, "bogus", 0, output.toString(), e)};
			MultiStatus error = new MultiStatus("bogus", 0, statusChild, "", e);
			ErrorDialog.openError(shell, "Rational RequisitePro", resource.getString("Error_BaselineProcessInterrupted"), error, IStatus.ERROR);
		}
	}

	/**
	 * Opens the Error_CreatingBaseline dialog on the UI thread, as the forked runnable of
	 * makeBaseline may not open it itself.
	 */
	private void openCreatingErrorOnUIThread(final MultiStatus error) {
		// syncExec blocks the worker thread until the user closes the error dialog, so the loop's
		// break follows that.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				ErrorDialog.openError(shell, "Rational RequisitePro", resource.getString("Error_CreatingBaseline"), error,
				IStatus.ERROR);
			}
		});
	}

	/**
	 * Checks whether a baseline with the chosen label already exists at the chosen location
	 * and its BaselineList.XML lists elements that are not all among the checked ones.
	 * If the existing list cannot be read, isError is set and false is returned.
	 */
	private boolean isExistingBaseline() {
		File existingDir;
		int elementCount = 0;
		int length = allChecked.length;
		// Cleared on every call so an earlier read failure does not block a later attempt.
		isError = false;
		
		for(int i = 0; i < allChecked.length; i++){
			if(allChecked[i] instanceof String) length--;
		}
		
		// An existing baseline is a folder named after the label inside the chosen location.
		existingDir = new File(createBaselineDlg.getBaselineLocation() +
		File.separator + createBaselineDlg.getBaselineLabel());
		if (existingDir.exists()) {
			String[] filesList = existingDir.list();
			for(int i = 0; i < filesList.length; i++){
				if(filesList[i].equals("BaselineList.XML")){
					// If the folder has no BaselineList.XML, elementCount stays 0 and is compared
					// with the value baselineElements already holds.
					elementCount = readXML(existingDir.getAbsolutePath() + File.separator + 
					                       filesList[i]);
					break;
				}
			}
			
			// Example: the list holds 3 elements and 2 of them are checked, so 2 != 3 and the user
			// is asked to overwrite; with all 3 checked, 3 == 3 and creation goes ahead without
			// asking. Checked elements absent from the list do not change the count.
			if(elementCount >= 0){
				if(elementCount != baselineElements){
					return true;
				}
			}
			else{
				// -1 from readXML means the error dialog was already shown; the caller keeps the
				// dialog open.
				isError = true;
				return false;
			}
		}
		else{
			// No folder with this label, so the baseline is new and no confirmation is needed.
			return false;
		}
	return false;
			
	}
	
	/**
	 * Reads through the xml file that contains information about the elements in the
	 * baseline, stores their number in baselineElements and returns how many of them
	 * are among the checked elements, or -1 if the file could not be read.
	 */
	private int readXML(String existingXMLFile){
		int numIdentical = 0;
		
		try{
			Project rootElement = new Project();
			
			// The parser is namespace aware and validating, with XML Schema checking through
			// parser-specific features and external entities disabled.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xml.org/sax/features/validation", true);
			factory.setFeature("http://apache.org/xml/features/validation/schema", true);
			factory.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			
			parser.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
			
			BaselineSaxHandler xmlHandler = new BaselineSaxHandler();
					xmlHandler.setBaselineRoot(rootElement);
			// The handler fills rootElement with the documents and views listed in the file.
			BaselineCompareUtils.parseXmlFile(new File(existingXMLFile), parser, xmlHandler);
//			determine if elements being baselined exist in the baseline folder.
//			rootElement now populated
	
			ArrayList docList = (ArrayList)rootElement.getProjectDocsList();
			ArrayList viewList = (ArrayList)rootElement.getProjectViewsList();
			Object[] docs = docList.toArray();
			Object[] views = viewList.toArray();
			
			// Stored in the field so isExistingBaseline can compare it with the returned match
			// count.
			baselineElements = docs.length + views.length;
	
			// Each listed document counts at most once because of the break, and it matches only
			// checked RPXProxyDocument entries with an equal GUID.
			for(int i = 0; i < docs.length; i++){
				String label = ((Document)docs[i]).getGUID();
				for(int j = 0; j < allChecked.length; j++){
					if(allChecked[j] instanceof RPXProxyDocument && 
					   ((RPXProxyDocument)allChecked[j]).guid().equals(label)){
						numIdentical++;
						break;
					}
				}
			}
			
			// Views are matched the same way against checked RPXProxyView entries.
			for(int i = 0; i < views.length; i++){
				String label = ((View)views[i]).getGUID();
				for(int j = 0; j < allChecked.length; j++){
					if(allChecked[j] instanceof RPXProxyView && 
					   ((RPXProxyView)allChecked[j]).guid().equals(label)){
						numIdentical++;
						break;
					}
				}
			}
	
//			end determine if elements being baselined exist in the baseline folder
			return numIdentical;
		}
		catch(Exception e){
			ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
			PrintStream stackStream = new PrintStream(output);
			e.printStackTrace(stackStream);
			Status[] statusChild = new Status[] { new Status(IStatus.ERROR, "bogus", 0, output.toString(), e)};
			MultiStatus error = new MultiStatus("bogus", 0, statusChild, "", e);
				ErrorDialog.openError(shell, "Rational RequisitePro", resource.getString("Error_ReadingXML"), error,
				IStatus.ERROR);
			
			return -1;
		}

	}

	/**
	 * Runs the dialog on its own: it creates the default display and a shell, then builds the
	 * controller, which opens the dialog.
	 */
	public static void main(String[] args) {
		System.setProperty("java.util.logging.config.file=", "basecomplog.properties");
		Display.getDefault();
		Shell shell = new Shell();
		shell.setText("Make Baseline");
		System.out.println("My first dialog");
		new BaselineController(shell);
	}

}

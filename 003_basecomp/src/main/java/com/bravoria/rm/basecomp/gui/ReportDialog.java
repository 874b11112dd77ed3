/*
 * Builds a modal dialog that writes baseline comparison reports in one of two modes picked by
 * radio buttons: the two baselines of the open compare tree, or two baseline directories the user
 * browses to. The widget listeners keep the mode flags curBaselines and newBaselines, the chooseBl
 * flags and the location fields in step. The OK listener checks the input and then calls
 * genReport. genReport runs the compare and the per-item report writing inside a forked progress
 * dialog and reaches widgets through syncExec. It reports the outcome through the shared
 * closeDialog flag, which decides whether the success message is shown and the dialog closes.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineParseError;
import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.compare.BaselineCompareError;
import com.bravoria.rm.basecomp.compare.BaselineReportError;
import com.bravoria.rm.basecomp.compare.BaselineXMLWriter;
import com.bravoria.rm.basecomp.compare.CRDocument;
import com.bravoria.rm.basecomp.compare.CRProject;
import com.bravoria.rm.basecomp.compare.CRRqPackage;
import com.bravoria.rm.basecomp.compare.CRView;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyEvent;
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
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Extends the JFace Dialog and overrides configureShell, createDialogArea and createButtonBar. The
 * base class calls these while it builds the shell, so every widget field stays null until the
 * dialog is created or opened.
 */
public class ReportDialog extends Dialog {
	private Logger logger = Logger.getLogger(ReportDialog.class.getName());
	private Shell shell;
	private BaselineResourceLoader resource;
	private Text reportLocation;
	private Text reportLocation2;
	private Text baseline1;
	private Text baseline2;
	/**
	 * Becomes true once the user picks a directory through the first baseline's browse button. The
	 * shown code never sets it back to false, so a true value means the field holds a chosen path
	 * rather than the default label.
	 */
	private boolean chooseBl1;
	private boolean chooseBl2;
	private Button locationBrowse;
	private Button locationBrowse2;
	private Button browseBl1;
	private Button browseBl2;
	private Button radioButton;
	private Button radioButton2;
	private Label locationLabel;
	private Label bl1;
	private Label bl2;
	private Label locationLabel2;
	/**
	 * Mode flags for the two panes. The radio listeners and the pane builders keep one of them
	 * true and the other false, and most handlers branch on them.
	 */
	private boolean curBaselines;
	private boolean newBaselines;
	/**
	 * Result of isCompareTreeOpen taken when the panes are built. It fixes which radio starts
	 * selected and which widgets start enabled.
	 */
	private boolean treeActive;
	/**
	 * Outcome flag for the last genReport run. genReport writes it, partly from the progress
	 * worker thread, and CreateReportListener reads it afterwards to decide whether to show the
	 * success message and close.
	 */
	private boolean closeDialog;
	private ProgressMonitorDialog dlg;
	/**
	 * Compare result stored by the syncExec block inside genReport. The worker thread then walks
	 * its documents, views and packages to write the reports.
	 */
	private CRProject reportsResult;
	/**
	 * One writer per dialog, reused by every genReport call. It runs the compare and then writes
	 * each report on the same instance.
	 */
	private BaselineXMLWriter writer;
	/**
	 * The two outer panes become the top-level tab order in createDialogArea.
	 */
	private Composite outerPane;
	private Composite outerPane2;    
/********************************************/
/*                                          */
/*               CONSTRUCTOR                */
/*                                          */
/********************************************/
	public ReportDialog(Shell shell) {
	    // The parent shell is only handed to the base class. The dialog's own shell is captured
	    // later in configureShell.
	    super(shell);
   		BaselineResourceLoader r;  		
	    // Every label, title and message key in this dialog is looked up through this bundle from
	    // the compare workspace.
	    r = Compare.getCompareWorkspace().getResourceBundle();	
		resource = r;
		// Widget references stay null here and are filled in by the pane builders. Any listener
		// that runs before those builders would find them null.
		reportLocation2 = null;
		baseline1 = null;
		baseline2 = null;
		chooseBl1 = false;
		chooseBl2 = false;
		treeActive = false;
		// Starts true, and genReport resets it to true on each call before any step can clear it.
		closeDialog = true;
		dlg = null;
		reportsResult = null;
		writer = new BaselineXMLWriter();
	}

/********************************************/
/*                                          */
/*               INNER CLASSES              */
/*                                          */
/********************************************/
	/**
	 * Inner class to handle user browsing for the report location.
	 */
	private class LocationSelectionListener implements SelectionListener {
		
		/**
		 * Open the directory browser.
		 */
		public void widgetSelected(SelectionEvent event) {
			try
			{
				// Works for both report-location browse buttons. The current mode flag, not the
				// button, decides which text field receives the result.
				Composite parent = ((Button) event.getSource()).getParent();
				DirectoryDialog dialog = new DirectoryDialog(shell, SWT.OPEN);

				// The starting folder comes from the active mode. In current-baselines mode it is
				// the compare tree's second baseline location, and in new-baselines mode it is
				// whatever baseline2 currently shows.
				String initialDirectory = null;
				boolean repsDirExists=true;
				if(curBaselines == true){
					initialDirectory = Compare.getCompareWorkspace().getActiveCompareTree().getBaseline2Loc();
				}
				if(newBaselines == true){
					initialDirectory = baseline2.getText();	
				}

				// Checks whether that folder already has a Reports subdirectory. The answer
				// decides below whether one is created.
				repsDirExists = BaseCompUtilities.lookForDirectory(initialDirectory, "Reports");
				String path = "";

				// Builds the Reports path without doubling the separator. For example,
				// "/data/bl2/" gives "/data/bl2/Reports" and "/data/bl2" gives "/data/bl2" +
				// separator + "Reports".
				if(initialDirectory.endsWith(File.separator))
				{
					path = initialDirectory + "Reports";
				}
				else{
					path = initialDirectory + File.separator + "Reports";
				}

				// When no Reports folder exists, the code tries to create one. File.mkdir makes
				// only the last path segment, so it returns false if the parent is missing, and
				// then the path computed above is kept.
				if (repsDirExists == false)
				{	
					initialDirectory = initialDirectory + File.separator + "Reports";
					File directory = new File(initialDirectory);

					if ((!directory.exists()) && (directory.mkdir()))
					{  							 
						// A newly created folder is written into the new-baselines location field.
						// The dialog then opens on its absolute path.
						reportLocation2.setText(directory.getAbsolutePath());
						path=reportLocation2.getText();

					}
				}
				// The filter path only sets where the chooser starts, and the user may still pick
				// any directory.
				dialog.setFilterPath(path);
				String selectedDirectory = dialog.open();
				// DirectoryDialog.open returns null when the user cancels, so the location fields
				// keep their previous text in that case.
				if(selectedDirectory != null) {
					if(curBaselines == true) {
						reportLocation.setText(selectedDirectory);
					}

					if(newBaselines == true){
						reportLocation2.setText(selectedDirectory);
					}
				}
			}
			catch (Exception ex)
			{
	        	// This handler also serves the other catch blocks in this class. It prints the
	        	// full stack trace into a string and uses it as the Status message, so the
	        	// ErrorDialog details area shows the trace. The MultiStatus wrapper is what gives
	        	// the dialog an expandable details section.
	        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
	        	PrintStream ex_ps = new PrintStream(ex_baos);
	        	ex.printStackTrace( ex_ps );
	        	IStatus[] status = new Status[1];
	        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex );
	        	MultiStatus multiStatus 
				    = new MultiStatus( "bogus", 0, status, "", ex );
				ErrorDialog.openError( 
					Display.getCurrent().getActiveShell(), 
					"Rational RequisitePro",
					resource.getString("Error_SettingBaselineLocation"),
					multiStatus,
					IStatus.ERROR ); 
			}
		}

		/**
		 * Implement default selection method for SelectionListener.
		 */
		public void widgetDefaultSelected(SelectionEvent event) {}
	}
	
	/**
	 * Inner class to handle listening for changes in text for the report location
	 *          of the different baselines radio selection.
	 */
	private class Baseline2Listener implements ModifyListener {
		
		/**
		 * Check if the text contains the default string
		 *          and change the text accordingly
		 * @param event Event that needs to be handled
		 */
		public void modifyText(ModifyEvent event) {
			// Makes the new-baselines report location follow baseline2. For example, choosing
			// "/data/bl2" sets the location to "/data/bl2" + separator + "Reports".
			String text = ((Text) event.getSource()).getText();
			// The placeholder label is skipped, so resetting baseline2 to the default text leaves
			// the report location unchanged.
			if(text.equals(resource.getString("DefaultChooseBaseline_Label")) == false){
				reportLocation2.setText(text + File.separator + "Reports");
			}
			
		}
	}

	/**
	 * Inner class to handle user selection processing for baseline report generation
	 *          and error handling.
	 */
	private class CreateReportListener implements SelectionListener {
		/**
		 * Generate the reports for the selected baselines.
		 */
		public void widgetSelected(SelectionEvent event) {			
			BaselineXMLWriter writer;
			writer = new BaselineXMLWriter(); 
			
			/* Report generation for current baselines */			
			if(curBaselines == true) {
				if(logger.isLoggable(Level.INFO)){
					logger.info("Report current baselines");
					logger.info("Location selected is" + reportLocation.getText());
				}

				/* Generate the reports and associate with the doc guids */
				try {					
					// genReport catches its own failures, shows them, and clears closeDialog. The
					// success branch below therefore depends on that flag and not on whether an
					// exception reaches this level.
					genReport();
					
					/* In case the closeDialog variable for the ReportDialog is true, this implies that
					* there were no errors or exceptions thrown while report generation and thus the
					* completion of report generation for user notification with the message dialog is 
					* triggered along with closing the generate report dialog.
					*/
					if (closeDialog == true){	
						// Notify the user  
						MessageDialog.openInformation(
							((Button) event.getSource()).getShell(),
							"Rational RequisitePro",resource.getString("ReportGeneration_Successful"));
						// openInformation is modal, so the dialog closes only after the user
						// dismisses the success message.
						dialogClose(); 
					}
				}
				/* Exception Handling */
				catch (BaselineParseError ex)
	        	{
	        		// These checked baseline exceptions wrap a cause. The cause's stack trace,
	        		// reached through getException, is what appears in the details, and each type
	        		// gets its own message key.
	        		ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
	        		PrintStream ex_ps = new PrintStream(ex_baos);
	        		ex.getException().printStackTrace( ex_ps );
	        		IStatus[] status = new Status[1];
	        		status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
	        		MultiStatus multiStatus
					   	 = new MultiStatus( "bogus", 0, status, "", ex.getException() );
					ErrorDialog.openError( 
						Display.getCurrent().getActiveShell(), 
						"Rational RequisitePro",
						resource.getString("Error_ParsingBaseline"),
						multiStatus,
						IStatus.ERROR 
					);
				}
				catch (BaselineCompareError ex)
	        	{
	        		// Same reporting pattern as the parse-error handler, with the comparison-error
	        		// message key.
	        		ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
	        		PrintStream ex_ps = new PrintStream(ex_baos);
	        		ex.getException().printStackTrace( ex_ps );
	        		IStatus[] status = new Status[1];
	        		status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
	        		MultiStatus multiStatus
					   	 = new MultiStatus( "bogus", 0, status, "", ex.getException() );
					ErrorDialog.openError( 
						Display.getCurrent().getActiveShell(), 
						"Rational RequisitePro",
						resource.getString("Error_ComparingBaseline"),
						multiStatus,
						IStatus.ERROR 
					);
				}
				catch (BaselineReportError ex)
	        	{
	        		// Same reporting pattern again, with the report-generation message key.
	        		ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
	        		PrintStream ex_ps = new PrintStream(ex_baos);
	        		ex.getException().printStackTrace( ex_ps );
	        		IStatus[] status = new Status[1];
	        		status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
	        		MultiStatus multiStatus
					   	 = new MultiStatus( "bogus", 0, status, "", ex.getException() );
					ErrorDialog.openError( 
						Display.getCurrent().getActiveShell(), 
						"Rational RequisitePro",
						resource.getString("Error_GeneratingReport"),
						multiStatus,
						IStatus.ERROR 
					);
				}
				catch(Exception e)
				{
			 		// Fallback for any other exception. It uses a plain "Error" heading instead of
			 		// a bundle message.
			 		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
			 		e.printStackTrace(new PrintStream(os));
			 		IStatus[] status = new Status[1];
			 		status[0] = new Status(IStatus.ERROR,"bogus",0,os.toString(),e);
			 		MultiStatus multistatus=new MultiStatus("bogus",0,status,"",e);
				 	ErrorDialog.openError(
						Display.getCurrent().getActiveShell(),
						"Rational RequisitePro",
						"Error",
						multistatus,
						IStatus.ERROR );        
				}
			}
			
			/* Report generation for new baselines */
			if(newBaselines == true) {
				// New-baselines mode runs a chain of checks. Each failed check shows a warning and
				// leaves the dialog open so the user can correct the input.
				if(logger.isLoggable(Level.INFO)){
					logger.info("Report new baselines");
					logger.info("Location selected is" + reportLocation2.getText());
				}
				// Both baselines must have been picked through their browse buttons. If either
				// flag is still false, the final else shows the no-valid-baselines warning.
				if((chooseBl1 != false) && (chooseBl2 != false)){
					if((chooseBl1 == true) || (chooseBl2 == true)){
						/* Baseline validity checks */
						if(baseline1.getText().equals(baseline2.getText())){
							// Identical paths are refused by exact text comparison, so the same
							// directory typed two ways, for example with and without a trailing
							// separator, is not caught here.
							MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
								"Rational RequisitePro",
								resource.getString("Error_SameBaselineChosen"));
							// Returning here keeps the dialog open with its current input.
							return;
						}
						if(chooseBl1 == true){
							// Each baseline directory must contain BaselineList.XML at its top
							// level to count as a baseline.
							if(BaseCompUtilities.lookForFile(baseline1.getText(), "BaselineList.XML"))
							{
								// readXML returning false means the file exists but could not be
								// read. That case gets the reading-XML warning instead of the
								// invalid-baseline one.
								if(BaseCompUtilities.readXML(baseline1.getText() + File.separator + "BaselineList.XML"))
								{
									// getGUIDFromXML takes no path, so it is called directly after
									// the readXML for baseline1 and before the second readXML.
									// Reordering these calls would mix up which file each GUID
									// comes from.
									String guid1 = BaseCompUtilities.getGUIDFromXML();
									if(chooseBl2 == true){
										if(BaseCompUtilities.lookForFile(baseline2.getText(), "BaselineList.XML"))
										{
											if(BaseCompUtilities.readXML(baseline2.getText() + File.separator + "BaselineList.XML"))
											{
												String guid2 = BaseCompUtilities.getGUIDFromXML();
												// Both baselines must carry the same GUID, meaning
												// they belong to the same project. Otherwise the
												// different-project warning is shown.
												if(guid1.equals(guid2) == true){
													/**
													 * Creating the subdirectory before invoking the compare and report 
													 * generation process
													 */
													try{
														// The report folder is taken from reportLocation2.
														// If it already exists, reports are generated
														// straight away.
														File directory = new File(reportLocation2.getText());
														if(directory.exists())
														{
															// Generate the reports and associate with the doc guids 
															genReport();

															/* In case the closeDialog variable for the ReportDialog is true, this implies that
															 * there were no errors or exceptions thrown while report generation and thus the
															 * completion of report generation for user notification with the message dialog is 
															 * triggered along with closing the generate report dialog.
															 */
															if(closeDialog == true){ 
																// Notify the user  
																MessageDialog.openInformation(
																	((Button) event.getSource()).getShell(),
																	"Rational RequisitePro",resource.getString("ReportGeneration_Successful"));
																dialogClose();
															}
														}
														else if(directory.mkdir())
														{
															// Generate the reports and associate with the doc guids 
															genReport();

															/*
															 * In case the closeDialog variable for the ReportDialog is true, this implies that
															 * there were no errors or exceptions thrown while report generation and thus the
															 * completion of report generation for user notification with the message dialog is 
															 * triggered along with closing the generate report dialog.
															 */															
															if(closeDialog == true){  
																// Notify the user  
																MessageDialog.openInformation(
																	((Button) event.getSource()).getShell(),
																	"Rational RequisitePro",resource.getString("ReportGeneration_Successful"));
																dialogClose();
															}
														}
														else{
															// Reached when the report folder is missing and
															// could not be created.
															MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
																"Rational RequisitePro",
																resource.getString("Error_CreatingSubDirectory"));
														}
													} catch (BaselineParseError ex)
										        	{
										        		ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
										        		PrintStream ex_ps = new PrintStream(ex_baos);
										        		ex.getException().printStackTrace( ex_ps );
										        		IStatus[] status = new Status[1];
										        		status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
										        		MultiStatus multiStatus
														   	 = new MultiStatus( "bogus", 0, status, "", ex.getException() );
														ErrorDialog.openError( 
															Display.getCurrent().getActiveShell(), 
															"Rational RequisitePro",
															resource.getString("Error_ParsingBaseline"),
															multiStatus,
															IStatus.ERROR 
														);
													} catch (BaselineCompareError ex)
										        	{
										        		ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
										        		PrintStream ex_ps = new PrintStream(ex_baos);
										        		ex.getException().printStackTrace( ex_ps );
										        		IStatus[] status = new Status[1];
										        		status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
										        		MultiStatus multiStatus
														   	 = new MultiStatus( "bogus", 0, status, "", ex.getException() );
														ErrorDialog.openError( 
															Display.getCurrent().getActiveShell(), 
															"Rational RequisitePro",
															resource.getString("Error_ComparingBaseline"),
															multiStatus,
															IStatus.ERROR 
														);
													} catch (BaselineReportError ex)
										        	{
										        		ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
										        		PrintStream ex_ps = new PrintStream(ex_baos);
										        		ex.getException().printStackTrace( ex_ps );
										        		IStatus[] status = new Status[1];
										        		status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
										        		MultiStatus multiStatus
														   	 = new MultiStatus( "bogus", 0, status, "", ex.getException() );
														ErrorDialog.openError( 
															Display.getCurrent().getActiveShell(), 
															"Rational RequisitePro",
															resource.getString("Error_GeneratingReport"),
															multiStatus,
															IStatus.ERROR 
														);
													}
													catch(Exception ex)
													{
												 		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
												 		ex.printStackTrace(new PrintStream(os));
												 		IStatus[] status = new Status[1];
												 		status[0] = new Status(IStatus.ERROR,"bogus",0,os.toString(),ex);
												 		MultiStatus multistatus=new MultiStatus("bogus",0,status,"",ex);
													 	ErrorDialog.openError(
															Display.getCurrent().getActiveShell(),
															"Rational RequisitePro",
															"Error",
															multistatus,
															IStatus.ERROR );        
													}
												}
												else{
													// Reached when both baselines are readable but their
													// GUIDs differ.
													MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
														"Rational RequisitePro",
														resource.getString("Error_DifferentProjectBaselines"));
												}
											}
											else{
												// Reached when baseline2's BaselineList.XML exists
												// but readXML fails on it.
												MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
													"Rational RequisitePro",
													resource.getString("Error_ReadingXML"));
											}
										} 
										else{
											// Reached when baseline2 has no BaselineList.XML.
											MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
												"Rational RequisitePro",
												resource.getString("Error_InvalidBaseline1"));
										}
									}
									else{
										MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
											"Rational RequisitePro",
											resource.getString("Error_InvalidBaseline1"));
									}
								}
								else{
									// Reached when baseline1's BaselineList.XML exists but cannot
									// be read.
									MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
										"Rational RequisitePro",
										resource.getString("Error_ReadingXML"));
								}
							}
							else{
								// Reached when baseline1 has no BaselineList.XML.
								MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
									"Rational RequisitePro",
									resource.getString("Error_InvalidBaseline1"));
							}
						}
						else{
							MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
							"Rational RequisitePro",
							resource.getString("Error_NoValidBaselinesChosen"));
						}
					}
					else{
						MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
							"Rational RequisitePro",
							resource.getString("Error_NoValidBaselinesChosen"));
					}
				}
				else{
					// Reached when at least one baseline still shows its placeholder because it
					// was never picked.
					MessageDialog.openWarning(((Button) event.getSource()).getShell(), 
						"Rational RequisitePro",
						resource.getString("Error_NoValidBaselinesChosen"));
				}
			}
		}

		/**
		 * Implement default selection method for SelectionListener.
		 */	
		public void widgetDefaultSelected(SelectionEvent event) {}
	}

/********************************************/
/*                                          */
/*              DIALOG BUILDING             */
/*                                          */
/********************************************/
	/**
	 * Override method called just before the dialog shell is opened.
	 * Configure the shell by adding the help listener, setting the title and image,
	 * and setting the size and location relative to the parent.
	 * 
	 * @param newShell Shell to display
	 */
	protected void configureShell(Shell newShell) {
		
		/* Configure shell */
		super.configureShell(newShell);
		if(logger.isLoggable(Level.INFO)){
			logger.info("Configuring the shell");
		}
	
	   	// The title and icon come from the resource bundle and the shared image set.
	   	newShell.setText(resource.getString("ReportDlg"));
	   	newShell.setImage(Images.REPORT); 
		
		/* Set location */
		newShell.setSize(450, 300);
		// Places the dialog at one third of the parent's width and half of its height, using the
		// parent's size rather than its position. For example, a 1200x900 parent puts the 450x300
		// dialog at (400, 450).
		Point parentLocation =newShell.getParent().getSize();
		newShell.setLocation((int)(parentLocation.x/3),(int)(parentLocation.y/2));
		// F1 help on the shell goes to the same doHelp as the Help button.
		newShell.addHelpListener (new HelpListener () {
			public void helpRequested (HelpEvent helpEvent) {
		    	doHelp();
			}
			public void keyReleased(KeyEvent e) {}
		});
		newShell.setLayoutData (new GridData (GridData.FILL_BOTH));
 	    newShell.layout ();
		// Stored for later use by the directory dialogs, the progress dialog in genReport and the
		// error dialogs raised from the worker thread.
		this.shell = newShell;
	}
	
	/**
	 * Create the body of the report generation dialog and call the methods
	 *          that will create the radio selection panes for the different scenarios.
	 * 
	 * @param parent Parent compoosite. 
	 * @return Original composite with the addition of the control for the body
	 */
	protected Control createDialogArea(Composite parent)
 	{
		// The base class supplies the padded area. A single-column GridLayout then stacks the two
		// mode panes vertically.
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout());
		
		// createSameBaselinePane must run first, because it sets treeActive, which
		// createDifferentBaselinePane reads for its initial enabled states.
		createSameBaselinePane(composite);
		createDifferentBaselinePane(composite);
		// With no compare tree the first radio is disabled, so its pane is left out of the tab
		// order and keyboard traversal starts at the second pane.
		if (radioButton.isEnabled()) {
			Control[] controls = {outerPane, outerPane2};
			composite.setTabList(controls);
		} else {
			Control[] controls = {outerPane2};
			composite.setTabList(controls);
		}
        return composite;
	}	

	/**
	 * Create the radio selection pane for using and generating reports for the
	 *      current baselines.
	 * 
	 * @param parent Parent compoosite. 
	 */
	private void createSameBaselinePane(Composite parent){
		// The tree check happens once, while the dialog is built. A tree opened or closed later
		// does not change the initial mode or the enabled states.
		treeActive = isCompareTreeOpen();
		
		outerPane = new Composite(parent, SWT.NONE);
		outerPane.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gridLayout = new GridLayout();
		outerPane.setLayout(gridLayout);
		
		radioButton = new Button(outerPane, SWT.RADIO);
		radioButton.setText(resource.getString("SelectCurBaselines"));
		// The current-baselines radio starts selected only when a compare tree is open.
		radioButton.setSelection(treeActive);
		radioButton.addSelectionListener(new SelectionListener()
		{
			/**
			 * Switch off the new baselines pane and switch on/off
			 *          the necessary components in the current baselines pane. 
			 * @param event Event that is handled
			 */
			public void widgetSelected(SelectionEvent event) {
				try
				{
					// Switching the mode flags here changes which branch CreateReportListener,
					// LocationSelectionListener and genReport follow.
					curBaselines = true;
					if(newBaselines == true){
						newBaselines = false;
					}
					Composite Pane = ((Button) event.getSource()).getParent();
				
					// These fields belong to the second pane, which was built after this listener
					// was attached. That works because the listener only runs later, on user
					// clicks.
					locationBrowse2.setEnabled(false);
					locationLabel2.setEnabled(false);
					reportLocation2.setEnabled(false);
					radioButton2.setSelection(false);
					browseBl1.setEnabled(false);
					bl1.setEnabled(false);
					baseline1.setEnabled(false);
					browseBl2.setEnabled(false);
					bl2.setEnabled(false);
					baseline2.setEnabled(false);
					// Re-enables the current-baselines controls that were disabled by the other
					// radio or by the initial no-tree state.
					if (locationBrowse.isEnabled() == false)
						locationBrowse.setEnabled(true);
					if (locationLabel.isEnabled() == false)						
						locationLabel.setEnabled(true);
					if (reportLocation.isEnabled() == false)						
						reportLocation.setEnabled(true);
				}
				catch(Exception ex)
				{
			 		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
			 		ex.printStackTrace(new PrintStream(os));
			 		IStatus[] status = new Status[1];
			 		status[0] = new Status(IStatus.ERROR,"bogus",0,os.toString(),ex);
			 		MultiStatus multistatus=new MultiStatus("bogus",0,status,"",ex);
					ErrorDialog.openError(
						Display.getCurrent().getActiveShell(),
						"Rational RequisitePro",
						"Error browsing the directory",
						multistatus,
						IStatus.ERROR);        
				}      
			}
			/**
			 * Implement default selection method for SelectionListener.
			 */
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		Group group = new Group(outerPane, SWT.SHADOW_IN);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 3;
		group.setLayout(gridLayout2);
		
		locationLabel = new Label(group, SWT.HORIZONTAL);
		locationLabel.setText(resource.getString("Location_Label"));
		
		reportLocation = new Text(group, SWT.READ_ONLY | SWT.BORDER);
		String defaultPath = null;
	
		// With an open tree, the default report folder is the Reports subdirectory of the tree's
		// second baseline location, built with the same trailing-separator rule as the browse
		// listener.
		if(treeActive == true)
		{
			CompareTree ctree = Compare.getCompareWorkspace().getActiveCompareTree();
			String initialPath = ctree.getBaseline2Loc();
			
			if(initialPath.endsWith(File.separator)){
				defaultPath= initialPath + "Reports";
			}
			else {
				defaultPath = initialPath + File.separator + "Reports";
			}
			// If Reports already exists it is shown. Otherwise the code creates it and shows it
			// only when mkdir succeeds, leaving the read-only field empty if creation fails.
			boolean reportsLoc = BaseCompUtilities.lookForDirectory(initialPath, "Reports");
		 	
			if (reportsLoc == true)
			{
				reportLocation.setText(defaultPath);
			}
			else 
			{
				File f = new File(defaultPath);
				if ((f.exists()==false) && (f.mkdir()))
				{
					reportLocation.setText(defaultPath);
				}
			}
		}
		else{
			// Without a tree this pane is unusable, so the field just shows a placeholder label.
			reportLocation.setText(resource.getString("DefaultChooseReportLocn_Label"));
		}
		
		reportLocation.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		locationBrowse = new Button(group, SWT.PUSH);
		locationBrowse.setText(resource.getString("Report_Browse_Button"));
		locationBrowse.addSelectionListener(new LocationSelectionListener());
        
		// Without a tree the whole current-baselines pane is disabled and only the new-baselines
		// mode can be used.
		if (treeActive == false)
		{
			radioButton.setEnabled(false);
			locationLabel.setEnabled(false);
			reportLocation.setEnabled(false);
			locationBrowse.setEnabled(false);
		}
		// Only the browse button takes tab focus, since the location text is read-only.
		Control[] controls = {locationBrowse};
		group.setTabList(controls);

		// Sets the initial mode to match the radio that starts selected.
		curBaselines = treeActive;
		Control[] controls2 = {radioButton, group};
		outerPane.setTabList(controls2);
	}
	
	/**
	 * Create the radio selection pane for generating info comparison reports 
	 *      for non current baselines.
	 * 
	 * @param parent Parent compoosite. 
	 */
 	private void createDifferentBaselinePane(Composite parent){
		outerPane2 = new Composite(parent, SWT.NONE);
		outerPane2.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gridLayout = new GridLayout();
		outerPane2.setLayout(gridLayout);
		radioButton2 = new Button(outerPane2, SWT.RADIO);
		radioButton2.setText(resource.getString("SelectNewBaselines"));
		// The new-baselines radio starts selected exactly when the current-baselines radio does
		// not.
		radioButton2.setSelection(!treeActive);
		radioButton2.addSelectionListener(new SelectionListener() 
		{
			/**
			 * Switch off the current baselines pane and switch on/off
			 *          the necessary components in the different baselines pane.
			 * @param event Event that is handled 
			 */
			public void widgetSelected(SelectionEvent event) {
				try
				{
					// The mirror of the first radio's listener: it switches the mode to new
					// baselines and swaps which pane's widgets are enabled.
					newBaselines = true;
					if(curBaselines == true){
						curBaselines = false;
					}
					Composite Pane = ((Button) event.getSource()).getParent();

					locationBrowse.setEnabled(false);
					locationLabel.setEnabled(false);
					reportLocation.setEnabled(false);
					radioButton.setSelection(false);
					if (browseBl1.isEnabled() == false)
						browseBl1.setEnabled(true);
					if (bl1.isEnabled() == false)
						bl1.setEnabled(true);
					if (baseline1.isEnabled() == false)
						baseline1.setEnabled(true);
					if (browseBl2.isEnabled() == false)
						browseBl2.setEnabled(true);
					if (bl2.isEnabled() == false)
						bl2.setEnabled(true);
					if (baseline2.isEnabled() == false)
						baseline2.setEnabled(true);
					if (locationBrowse2.isEnabled() == false)
						locationBrowse2.setEnabled(true);
					if (locationLabel2.isEnabled() == false)						
						locationLabel2.setEnabled(true);
					if (reportLocation2.isEnabled() == false)						
						reportLocation2.setEnabled(true);
				}
				catch(Exception ex)
				{
			 		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
			 		ex.printStackTrace(new PrintStream(os));
			 		IStatus[] status = new Status[1];
			 		status[0] = new Status(IStatus.ERROR,"bogus",0,os.toString(),ex);
			 		MultiStatus multistatus=new MultiStatus("bogus",0,status,"",ex);
					ErrorDialog.openError(
						Display.getCurrent().getActiveShell(),
						"Rational RequisitePro",
						"Error browsing the directory",
						multistatus,
						IStatus.ERROR);        
				}      
			}
			/**
			 * Implement default selection method for SelectionListener.
			 */
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		Group group = new Group(outerPane2, SWT.SHADOW_IN);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 3;
		group.setLayout(gridLayout2);
		
		bl1 = new Label(group,SWT.LEFT);
		bl1.setText(resource.getString("Baseline1_Label"));
		// Every control in this pane starts disabled when a tree is open, and enabled when none is
		// open.
		if(treeActive == true){
			bl1.setEnabled(false);
		}
		else{
			bl1.setEnabled(true);
		}
		
		baseline1 = new Text(group, SWT.READ_ONLY | SWT.BORDER);
		// This placeholder text is the value Baseline2Listener compares against, and it is what
		// getBaseline1 returns until a directory is picked.
		baseline1.setText(resource.getString("DefaultChooseBaseline_Label"));
		baseline1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if(treeActive == true){
			baseline1.setEnabled(false);
		}
		else{
			baseline1.setEnabled(true);
		}
		
		browseBl1 = new Button(group, SWT.PUSH);
		browseBl1.setText(resource.getString("Baseline1_Browse_Button"));
		if(treeActive == true){
			browseBl1.setEnabled(false);
		}
		else{
			browseBl1.setEnabled(true);
		}
		browseBl1.addSelectionListener(new SelectionListener()
		{
			/**
			 * Open the directory browser for choosing the first of the differnet baselines.
			 */
			public void widgetSelected(SelectionEvent event) {
				try
				{
					Composite Pane = ((Button) event.getSource()).getParent();
					// The chooser starts at this baseline's own earlier pick, then at the other
					// baseline's pick, and otherwise at the proxy's last-used directory.
					DirectoryDialog dialog = new DirectoryDialog(Pane.getShell(), SWT.OPEN);

					if(chooseBl1 == true){
						dialog.setFilterPath(baseline1.getText());
					}
					else{
						if(chooseBl2 ==  true){
							dialog.setFilterPath(baseline2.getText());
						}
						else{
							dialog.setFilterPath(((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).lastDirectory());
						}
					}
					String selectedDirectory = dialog.open();
					if(selectedDirectory != null)
					{
						baseline1.setText(selectedDirectory);
						// Marks the field as holding a real path. The OK listener requires this
						// before any file checks run.
						chooseBl1 = true;
					}
				}
				catch(Exception ex)
				{
			 		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
			 		ex.printStackTrace(new PrintStream(os));
			 		IStatus[] status = new Status[1];
			 		status[0] = new Status(IStatus.ERROR,"bogus",0,os.toString(),ex);
			 		MultiStatus multistatus=new MultiStatus("bogus",0,status,"",ex);
					ErrorDialog.openError(
						Display.getCurrent().getActiveShell(),
						"Rational RequisitePro",
						"Error browsing the directory",
						multistatus,
						IStatus.ERROR);        
				}      
			}
			/**
			 * Implement default selection method for SelectionListener.
			 */
			public void widgetDefaultSelected(SelectionEvent event) {}
		});
		
		bl2 = new Label(group,SWT.LEFT);
		bl2.setText(resource.getString("Baseline2_Label"));
		if(treeActive == true){
			bl2.setEnabled(false);
		}
		else{
			bl2.setEnabled(true);
		}

		baseline2 = new Text(group, SWT.READ_ONLY | SWT.BORDER);
		baseline2.setText(resource.getString("DefaultChooseBaseline_Label"));
		baseline2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The listener is added after the placeholder text is set. Setting the text earlier would
		// fire modifyText while reportLocation2 is still null.
		baseline2.addModifyListener(new Baseline2Listener());
		if(treeActive == true){
			baseline2.setEnabled(false);
		}
		else{
			baseline2.setEnabled(true);
		}

		browseBl2 = new Button(group, SWT.PUSH);
		browseBl2.setText(resource.getString("Baseline2_Browse_Button"));
		if(treeActive == true){
			browseBl2.setEnabled(false);
		}
		else{
			browseBl2.setEnabled(true);
		}
		browseBl2.addSelectionListener(new SelectionListener()
		{
			/**
			 * Open the directory browser for choosing the second of the differnet baselines.
			 */
			public void widgetSelected(SelectionEvent event) {
				Composite Pane = ((Button) event.getSource()).getParent();
				DirectoryDialog dialog = new DirectoryDialog(Pane.getShell(), SWT.OPEN);

				// The same start-folder preference as the first browse button, with the roles of
				// the two baselines swapped.
				if(chooseBl2 == true){
					dialog.setFilterPath(baseline2.getText());
				}
				else{
					if(chooseBl1 ==  true){
						dialog.setFilterPath(baseline1.getText());
					}
					else{
						dialog.setFilterPath(((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).lastDirectory());
					}
				}
				String selectedDirectory = dialog.open();
				if(selectedDirectory != null)
				{
					// Setting this text fires Baseline2Listener, which points reportLocation2 at
					// the new folder's Reports subdirectory before chooseBl2 becomes true.
					baseline2.setText(selectedDirectory);
					chooseBl2 = true;
				}
			}
			/**
			 * Implement default selection method for SelectionListener.
			 */
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		locationLabel2 = new Label(group, SWT.HORIZONTAL);
		locationLabel2.setText(resource.getString("Location_Label"));
		if(treeActive == true){
			locationLabel2.setEnabled(false);
		}
		else{
			locationLabel2.setEnabled(true);
		}

		reportLocation2 = new Text(group, SWT.READ_ONLY | SWT.BORDER);
		// Shows a placeholder until a second baseline is picked or the user browses for a
		// location.
		reportLocation2.setText(resource.getString("DefaultChooseReportLocn_Label"));
		reportLocation2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if(treeActive == true){
			reportLocation2.setEnabled(false);
		}
		else{
			reportLocation2.setEnabled(true);
		}
		locationBrowse2 = new Button(group, SWT.PUSH);
		locationBrowse2.setText(resource.getString("Report_Browse_Button"));
		// This shares LocationSelectionListener with the first pane, and the current mode flags
		// decide which location field it writes.
		locationBrowse2.addSelectionListener(new LocationSelectionListener());
		if(treeActive == true){
			locationBrowse2.setEnabled(false);
		}
		else{
			locationBrowse2.setEnabled(true);
		}
		
		// Sets the initial new-baselines flag to the opposite of the tree state, matching the
		// selected radio.
		if(treeActive == true)
		{
			newBaselines = false;
		}
		else{
			newBaselines = true;
		}

		Control[] controls = {browseBl1,browseBl2,locationBrowse2};
		group.setTabList(controls);

		// Assigns the same value createSameBaselinePane already set, so the two mode flags start
		// as opposites.
		curBaselines = treeActive;
		Control[] controls2 = {radioButton2, group};
		outerPane2.setTabList(controls2);
	}

	/**
	 * Create the Help and control buttons for the report generation dialog.
	 * 
	 * @param parent Parent compoosite. 
	 * @return Original composite with the addition of the buttons
	 */
	protected Control createButtonBar(Composite parent)
	{
		// Replaces the base class button bar with three equal columns: OK, Cancel and Help. These
		// buttons run only their own listeners and do not go through the base class button-id
		// handling.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout); 
		
      	Button btn = new Button(composite, SWT.PUSH);
		GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = 60;
        btn.setLayoutData(gridData);
        // Focus starts on the OK button.
        btn.setFocus(); 
	        
        btn.setText(resource.getString("Ok_Button"));
        // OK runs the validation and generation chain. The dialog closes only when that chain
        // succeeds.
        btn.addSelectionListener(new CreateReportListener());
        
	    btn = new Button(composite, SWT.PUSH);
	    btn.setText(resource.getString("Cancel_Button"));
	    gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.widthHint = 60;
	    btn.setLayoutData(gridData);
	    btn.addSelectionListener(new SelectionListener() 
	    {
            /**
			 * Close the report generation dialog.
			 */
	    	public void widgetSelected(SelectionEvent event) {
		    	// Cancel closes the dialog directly, without generating anything.
		    	dialogClose();
		    }
            /**
			 * Implement default selection method for SelectionListener.
			 */
		    public void widgetDefaultSelected(SelectionEvent event) {
		    }
	    });
	            
        btn = new Button(composite, SWT.PUSH);
        btn.setText(resource.getString("Help_Button"));
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = 60;
        btn.setLayoutData(gridData);
        btn.addSelectionListener(new SelectionListener() 
        {
            /**
			 * Open the help topic using the help button.
			 */
        	public void widgetSelected(SelectionEvent event) {
        		if(logger.isLoggable(Level.INFO)){
        			logger.info("Help clicked.");
        		}
			  	// Opens the same help topic that the F1 listener opens.
			  	doHelp();
		    }
            /**
			 * Implement default selection method for SelectionListener.
			 */
		    public void widgetDefaultSelected(SelectionEvent event) {
		    }
	    });
        return composite;
	}
/********************************************/
/*                                          */
/*               GETTERS/SETTERS            */
/*                                          */
/********************************************/
    /**
     * Display help for the report dialog.
     */
	private void doHelp(){
		if(logger.isLoggable(Level.INFO))
		{
			// Logs the native shell handle and passes it, with a fixed topic number, to the
			// proxy's help call.
			logger.info(String.valueOf(getShell().handle));
		} 
		((BaseCompRPXProxy)Compare.getCompareWorkspace().getBaseCompProxy()).openHelp(getShell().handle, 400);
	}
	
	/**
	 * Close the dialog.
	 */
	private void dialogClose(){
		// Closing disposes the shell and all its widgets, so the getters below fail if they are
		// called afterwards.
		this.close();
	}

	/**
	 * Open an error dialog on the UI thread.
	 */
	private void openErrorOnUIThread(final String message, final MultiStatus multiStatus){
		// syncExec blocks the calling worker thread until the modal error dialog is dismissed on
		// the UI thread. Progress therefore pauses while the error is shown.
		Display.getDefault().syncExec(new Runnable() {
			public void run(){
				ErrorDialog.openError(shell, "Rational RequisitePro", message, multiStatus, IStatus.ERROR);
			}
		});
	}
	
	/**
	 * Return the first baseline location.
	 * 
	 * @return First baseline location
	 */
	public String getBaseline1(){
		// This reads the live widget, so it returns the placeholder label until a directory is
		// picked and works only while the dialog is open.
		return baseline1.getText();
	}
	
	/**
	 * Return the second baseline location.
	 * 
	 * @return Second baseline location
	 */
	public String getBaseline2(){
		return baseline2.getText();
	}
	
	/**
	 * Return the report location for the current baseline reports.
	 * 
	 * @return Directory where the baseline reports will be generated
	 */
	public String getReportLocation(){
		return reportLocation.getText();
	}
	
	/**
	 * Set the first baseline location to be the passed in baseline.
	 * 
	 * @param baseline Baseline to set
	 */
	public void setBaseline1(Text baseline){
		// Replacing the widget reference redirects every later read and check in the OK listener
		// and genReport to the new widget.
		baseline1 = baseline;
	}
	
	/**
	 * Set the second baseline location.
	 * 
	 * @param baseline Baseline to set
	 */
	public void setBaseline2(Text baseline){
		baseline2 = baseline;
	}
	
	/**
	 * Set the original report location.
	 * 
	 * @param rloc Report generation location
	 */
	public void setReportLocation(Text rloc){
		reportLocation = rloc;
	}	

	/**
	 * When called determines if compare tree is open.
	 * @return Boolean Returns true if the compare tree is open, false otherwise
	 */
	private boolean isCompareTreeOpen()
	{
		// The result is true exactly when the workspace has an active compare tree, and false when
		// it returns null.
		boolean compareTreeOpen = true;

		CompareTree ctView = Compare.getCompareWorkspace().getActiveCompareTree(); 

		if (ctView == null)
		{
			compareTreeOpen = false;
		}
		return compareTreeOpen;
	}

/********************************************/
/*                                          */
/*               OTHER METHODS              */
/*                                          */
/********************************************/
	/**
	* The genReports method generates reports for the baselines chosen by the user.
	*/
	private void genReport()
	{
		// Callers read closeDialog right after this returns. Any failure in comparing or writing,
		// and any cancellation, sets it to false so the success message and close are skipped.
		// It is set back to true at the start of each call.
		closeDialog = true;
		try
		{
			// A new progress dialog, parented on this dialog's shell, is made for each run.
			dlg = new ProgressMonitorDialog(this.shell);
			// With fork set to true the runnable runs off the UI thread, and with cancelable set
			// to true a Cancel button is shown. The run call blocks this method until the runnable
			// finishes.
			dlg.run(true, true, new IRunnableWithProgress() {
				public void run(final IProgressMonitor monitor) {
					
					// Compare the chosen baselines, then write the reports 
					try{
						// In new-baselines mode, the compare uses the two chosen directories and
						// the new-baselines report folder.
						if(newBaselines == true){
							// The baseline paths and report location are read from Text widgets,
							// so the comparison runs inside syncExec on the UI thread. A failure
							// here clears closeDialog and shows an error, and the work stops
							// before reportsResult is used.
							Display.getDefault().syncExec(new Runnable() {
								public void run(){
									try
									{
										reportsResult = writer.compareAndGenReportsFromGUI(baseline1.getText(), baseline2.getText(), reportLocation2.getText());
									}catch(Exception ex)
									{
										closeDialog = false;
							        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
							        	PrintStream ex_ps = new PrintStream(ex_baos);
							        	ex.printStackTrace( ex_ps );
							        	IStatus[] status = new Status[1];
							        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex );
							        	MultiStatus multiStatus 
										    = new MultiStatus( "bogus", 0, status, "", ex );
										ErrorDialog.openError( 
											shell, 
											"Rational RequisitePro",
											resource.getString("Error_ReportProcessInterrupted"),
											multiStatus,
											IStatus.ERROR 
											); 
									}
								}
							});
						}
						// In current-baselines mode the compare tree is fetched again at run time.
						// The compare then uses its two baseline locations and the
						// current-baselines report folder.
						if(curBaselines == true){
							Display.getDefault().syncExec(new Runnable() {
								public void run(){
									try
									{
										CompareTree ctree = Compare.getCompareWorkspace().getActiveCompareTree();
										reportsResult = writer.compareAndGenReportsFromGUI(ctree.getBaseline1Loc(), ctree.getBaseline2Loc(), reportLocation.getText());
									}
									catch(Exception ex)
									{
										// An error here clears closeDialog, so the check below
										// returns before reportsResult is used.
										closeDialog = false;
							        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
							        	PrintStream ex_ps = new PrintStream(ex_baos);
							        	ex.printStackTrace( ex_ps );
							        	IStatus[] status = new Status[1];
							        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex );
							        	MultiStatus multiStatus 
										    = new MultiStatus( "bogus", 0, status, "", ex );
										ErrorDialog.openError( 
											shell, 
											"Rational RequisitePro",
											resource.getString("Error_ReportProcessInterrupted"),
											multiStatus,
											IStatus.ERROR 
											); 
									}
								}
							});
						}

						if(closeDialog == false){
							return;
						}
						// The total work is the sum of the document, view and package counts. For
						// example, 5 documents, 2 views and 3 packages give 10 units, and each
						// loop step reports one unit.
						monitor.beginTask(resource.getString("GenReportProgressText"), reportsResult.getDocsCount() + reportsResult.getViewsCount() + reportsResult.getPkgsCount());
						Iterator projectDocsList = reportsResult.getProjectDocs();
						while(projectDocsList.hasNext()){
							// A failure on a single document is logged and marks the run as failed,
							// and the remaining documents are still processed. The views and packages loops below
							// have no such guard, so a failure there aborts into the outer
							// handlers.
							try{
								CRDocument cRDocument = (CRDocument) projectDocsList.next();
								int modEnumFlag = cRDocument.getModEnumFlag();							
								// Flags 2 and 3 mark inserted and deleted entries
								if((modEnumFlag != 2) && (modEnumFlag != 3)){									
									writer.printCompareResultXMLForDoc(cRDocument.getGUID(),reportsResult.getBaselineLoc());
									// Cancellation is checked only after a report has been
									// written. break leaves only this loop, so the views and
									// packages loops still run, each stopping at its first written
									// item and showing the warning again, and the structure report
									// is still written.
									if(monitor.isCanceled())
									{
										Display.getDefault().syncExec(new Runnable() {
											public void run(){
												MessageDialog.openWarning(shell, "Rational RequisitePro",
													resource.getString("Error_ReportProcessInterrupted"));
											}
										});
										closeDialog = false;
										break;
									}
								}
								else{
									if(logger.isLoggable(Level.INFO)){ 			
										logger.info("Document seems like got inserted or deleted");
									}
								}
								// Skipped inserted or deleted entries still count as one unit,
								// which keeps the total in line with the count given to beginTask.
								monitor.worked(1);
							}catch(Exception e){
								closeDialog = false;
								logger.log(Level.SEVERE, "Report generation failed for a document", e);
								// The failed document still advances progress, so the bar stays
								// consistent with the total.
								monitor.worked(1);
								
							}							
						}
						// Views are handled like documents, but an exception here ends the whole
						// run and goes to the outer handlers.
						Iterator projectViewsList = reportsResult.getProjectViews();
						while(projectViewsList.hasNext()){
							CRView cRView = (CRView) projectViewsList.next();
							
							int modEnumFlag = cRView.getModEnumFlag();							
							if((modEnumFlag != 2) && (modEnumFlag != 3)){
								writer.printCompareResultXMLForView(cRView.getGUID(),reportsResult.getBaselineLoc());
								if(monitor.isCanceled())
								{
									Display.getDefault().syncExec(new Runnable() {
										public void run(){
											MessageDialog.openWarning(shell, "Rational RequisitePro",
												resource.getString("Error_ReportProcessInterrupted"));
										}
									});	
									closeDialog = false;
									break;
								}
							}
							else{
								if(logger.isLoggable(Level.INFO)){ 			
									logger.info("View seems like got inserted or deleted");
								}
							}
							monitor.worked(1);
						}
					    // Packages follow the same pattern. Their writer call also receives the
					    // modification flag.
					    Iterator projectPkgsList = reportsResult.getProjectCRPkgs();	
					    while(projectPkgsList.hasNext()){
							CRRqPackage cRPackage = (CRRqPackage) projectPkgsList.next();
						
							int modEnumFlag = cRPackage.getModEnumFlag();							
							if((modEnumFlag != 2) && (modEnumFlag != 3)){
								writer.printCompareResultXMLForPkg(cRPackage.getGUID(),reportsResult.getBaselineLoc(),modEnumFlag);
								if(monitor.isCanceled())
								{
									Display.getDefault().syncExec(new Runnable() {
										public void run(){
											MessageDialog.openWarning(shell, "Rational RequisitePro",
												resource.getString("Error_ReportProcessInterrupted"));
										}
									});	
									closeDialog = false;
									break;
								}
							}	
							else{
								if(logger.isLoggable(Level.INFO)){ 			
									logger.info("Pkg seems like got inserted or deleted");
								}
							}
							monitor.worked(1);
						}
						// The discussions report is written only when the compare result says
						// discussions were compared.
						if(reportsResult.getDiscsCompare()){
							writer.printCompareResultXMLForDiscussions();
						}
						/*
						 * Generate the report for the project structure.
						 */
						writer.printCompareResultXMLForProjectStructure();
						// Marks the monitor finished once every report step has run.
						monitor.done();		
					}
					catch (BaselineParseError ex)
					{
						// These handlers run on the worker thread, so they clear closeDialog and
						// show the error through openErrorOnUIThread instead of opening the dialog
						// directly.
						closeDialog = false;
			        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
			        	PrintStream ex_ps = new PrintStream(ex_baos);
			        	ex.getException().printStackTrace( ex_ps );
			        	IStatus[] status = new Status[1];
			        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
			        	MultiStatus multiStatus 
						    = new MultiStatus( "bogus", 0, status, "", ex.getException() );
						openErrorOnUIThread(resource.getString("Error_ParsingBaseline"), multiStatus);
					
					}catch (BaselineCompareError ex)
					{
						closeDialog = false;
			        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
			        	PrintStream ex_ps = new PrintStream(ex_baos);
			        	ex.getException().printStackTrace( ex_ps );
			        	IStatus[] status = new Status[1];
			        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
			        	MultiStatus multiStatus 
						    = new MultiStatus( "bogus", 0, status, "", ex.getException() );
						openErrorOnUIThread(resource.getString("Error_ComparingBaseline"), multiStatus);
					}catch (BaselineReportError ex)
					{
						closeDialog = false;
			        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
			        	PrintStream ex_ps = new PrintStream(ex_baos);
			        	ex.getException().printStackTrace( ex_ps );
			        	IStatus[] status = new Status[1];
			        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex.getException() );
			        	MultiStatus multiStatus 
						    = new MultiStatus( "bogus", 0, status, "", ex.getException() );
						openErrorOnUIThread(resource.getString("Error_GeneratingReport"), multiStatus);
					}catch(Exception ex)
					{
						// Catches any other failure from the report loops or the writer, with a
						// generic heading.
						closeDialog = false;
				 		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
				 		ex.printStackTrace(new PrintStream(os));
				 		IStatus[] status = new Status[1];
				 		status[0] = new Status(IStatus.ERROR,"bogus",0,os.toString(),ex);
				 		MultiStatus multistatus=new MultiStatus("bogus",0,status,"",ex);
					 	openErrorOnUIThread("Error", multistatus);
					}
				}
			});
		}catch(Exception ex)
		{
			// Handles failures thrown by the progress dialog's run call itself, such as wrapped
			// invocation or interruption exceptions. This code runs back on the UI thread, so it
			// opens the error dialog directly.
			closeDialog = false;
        	ByteArrayOutputStream ex_baos = new ByteArrayOutputStream(1024);
        	PrintStream ex_ps = new PrintStream(ex_baos);
        	ex.printStackTrace( ex_ps );
        	IStatus[] status = new Status[1];
        	status[0] = new Status( IStatus.ERROR, "bogus", 0, ex_baos.toString(), ex );
        	MultiStatus multiStatus 
			    = new MultiStatus( "bogus", 0, status, "", ex );
			ErrorDialog.openError( 
				shell, 
				"Rational RequisitePro",
				resource.getString("Error_ReportProcessInterrupted"),
				multiStatus,
				IStatus.ERROR 
				); 
		}
	} 
}

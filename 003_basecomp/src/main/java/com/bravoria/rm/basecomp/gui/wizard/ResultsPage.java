/*
 * Builds the wizard's final page, which shows the settings a baseline was made with. On the left
 * is the wizard image; on the right are a heading and a scrollable table listing the project path,
 * baseline type, label, location and chosen options. All values are read from the enclosing
 * MakeBaselineWizard's data descriptor once, when createControl runs, so the page must belong to
 * that wizard type and the descriptor must be filled before the control is built. Asking for help
 * on the parent opens help topic 425 through the workspace's proxy. The row captions are fixed
 * English strings.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.RPXProxyDataDescriptor;

import org.eclipse.jface.resource.ImageDescriptor;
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
 * The last page of the wizard that displays what the baseline settings were.
 */
public class ResultsPage extends WizardPage
{

    /**
     * Constructor for a result page with given name
     * @param pageName
     */
    public ResultsPage( String pageName )
    {
        super( pageName );
    }
    
    /**
     * Constructor for a result page with given name, title and image
     * @param pageName
     * @param title
     * @param titleImage
     */
    public ResultsPage( String pageName, String title, ImageDescriptor titleImage )
    {
        super( pageName, title, titleImage );
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl( Composite parent )
    {
        // Add the help listeners for this page
        parent.addHelpListener( new HelpListener()
        {

            public void keyReleased( KeyEvent e )
            {
                // Don't need to do anything here.
            }

            public void helpRequested( HelpEvent e )
            {
                // The workspace proxy is cast to BaseCompRPXProxy, so help only works when the
                // workspace supplies that proxy type.
                BaseCompRPXProxy proxy = (BaseCompRPXProxy)(Compare.getCompareWorkspace().getBaseCompProxy());
                 int helpID = 425;
                 // The shell's native handle is passed so the proxy can open help against the
                 // wizard's own window.
                 proxy.openHelp( (ResultsPage.this).getShell().handle,helpID );
            }

        } );

        // The descriptor is read once here, so the table shows its values as they were when the
        // page control was created.
        RPXProxyDataDescriptor descriptor = ( (MakeBaselineWizard)getWizard() ).getDataDesc();

        Composite composite = new Composite( parent, SWT.NONE );

        GridLayout usingLayout = new GridLayout();
        // There are two columns: the image label goes in the first and the options composite in
        // the second.
        usingLayout.numColumns = 2;
        composite.setLayout( usingLayout );

        Label label = new Label( composite, SWT.NONE );
        label.setImage( Images.MAKE_BL_WIZARD );

        Composite options = new Composite( composite, SWT.NONE );

        GridData data = new GridData();

        // Grabbing excess space in both directions lets the options composite take all room left
        // beside the image.
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        options.setLayoutData( data );

        GridLayout optionsLayout = new GridLayout();
        optionsLayout.numColumns = 1;
        options.setLayout( optionsLayout );
        label = new Label( options, SWT.NONE );
        label.setText( "Results of your baseline" ); //$NON-NLS-1$
        // Both scroll bars are requested, so the table can be scrolled when the page is smaller
        // than the minimum size set below.
        ScrolledComposite scrolledContainer = new ScrolledComposite( options, SWT.BORDER | SWT.H_SCROLL
                | SWT.V_SCROLL );
        // With both expand flags on, the table fills the viewport and scroll bars only appear
        // below the minimum size.
        scrolledContainer.setExpandHorizontal( true );
        scrolledContainer.setExpandVertical( true );
        data = new GridData();

        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        scrolledContainer.setLayoutData( data );
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        // HIDE_SELECTION keeps the read-only summary rows from showing as highlighted.
        Table newTable = new Table( scrolledContainer, SWT.HIDE_SELECTION );
        newTable.setLayoutData( data );
        newTable.setHeaderVisible( false );
        newTable.setLinesVisible( false );

        // No columns are created, so each TableItem carries one text: a caption followed by its
        // value.
        TableItem newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText( "Project Name  " + descriptor.projectFilePath() ); //$NON-NLS-1$
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText( "Baseline Type " + ( (MakeBaselineWizard)getWizard() ).getBaselineType() ); //$NON-NLS-1$
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText( "Baseline Label  " + descriptor.label() ); //$NON-NLS-1$
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText( "Baseline Location  " + descriptor.location() ); //$NON-NLS-1$
        // Each enabled option flag adds its name in turn; for example, with only discussion and
        // history set the row reads "Options  Discussions  History  ", and with none set it is
        // just "Options  ".
        String str = new String( "Options  " ); //$NON-NLS-1$
        if ( descriptor.discussion() )
            str = str.concat( "Discussions  " ); //$NON-NLS-1$
        if ( descriptor.history() )
            str = str.concat( "History  " ); //$NON-NLS-1$
        if ( descriptor.traceability() )
            str = str.concat( "Traceability  " ); //$NON-NLS-1$
        if ( descriptor.cpt() )
            str = str.concat( "Cross-Project Traceability  " ); //$NON-NLS-1$
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText( str );
        scrolledContainer.setContent( newTable );
        // This 400 by 150 minimum is the size below which the scrolled container shows scroll
        // bars.
        scrolledContainer.setMinSize( 400, 150 );

        // A WizardPage must hand its top control to setControl so the wizard can show the page.
        super.setControl( composite );

    }
}

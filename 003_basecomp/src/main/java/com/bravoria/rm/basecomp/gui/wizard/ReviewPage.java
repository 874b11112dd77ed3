/*
 * Builds the review page of the baseline wizard. It summarises the project path, label, location
 * and chosen options from MakeBaselineWizard's data descriptor. Unlike the results page, all
 * captions come from the workspace resource bundle, which is cached by both constructors, and
 * there is no baseline-type row. Navigation is left to the wizard: getNextPage asks
 * MakeBaselineWizard for the page after this one, and canFlipToNextPage keeps Next enabled. Help
 * requests open topic 425 through the workspace proxy, the same topic as the results page.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.basecomp.proxy.BaseCompRPXProxy;
import com.bravoria.rm.basecomp.proxy.RPXProxyDataDescriptor;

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

public class ReviewPage extends WizardPage
{

    /**
     * This bundle supplies every caption drawn in createControl, so it has to be set before the
     * control is created.
     */
    private BaselineResourceLoader resource;
	
    /**
     * Constructor for a review page with given name
     * @param pageName
     */
    public ReviewPage( String pageName )
    {
        super( pageName );
        Compare.getCompareWorkspace();
        // The bundle comes from a static accessor on CompareWorkSpace, so every page built this
        // way reads the same bundle.
        resource = CompareWorkSpace.getResourceBundle();
    }

    /**
     * Constructor for a review page with given name, title and image
     * @param pageName
     * @param title
     * @param titleImage
     */
    public ReviewPage( String pageName, String title, ImageDescriptor titleImage )
    {
        super( pageName, title, titleImage );
        Compare.getCompareWorkspace();
        resource = CompareWorkSpace.getResourceBundle();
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
                // The cast requires the workspace proxy to be a BaseCompRPXProxy; the shell's
                // native handle is then passed so help opens against this window.
                BaseCompRPXProxy proxy = (BaseCompRPXProxy)(Compare.getCompareWorkspace().getBaseCompProxy());
                 int helpID = 425;
                 proxy.openHelp( (ReviewPage.this).getShell().handle,helpID );
            }

        } );

        // The descriptor is read once, so the review shows the wizard's settings as they were when
        // this page's control was first built.
        RPXProxyDataDescriptor descriptor = ( (MakeBaselineWizard)getWizard() ).getDataDesc();

        Composite composite = new Composite( parent, SWT.NONE );

        GridLayout usingLayout = new GridLayout();
        // The image sits in the first column and the caption with its table in the second.
        usingLayout.numColumns = 2;
        composite.setLayout( usingLayout );

        Label label = new Label( composite, SWT.NONE );
        label.setImage( Images.MAKE_BL_WIZARD );

        Composite options = new Composite( composite, SWT.NONE );

        GridData data = new GridData();

        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        options.setLayoutData( data );

        GridLayout optionsLayout = new GridLayout();
        optionsLayout.numColumns = 1;
        options.setLayout( optionsLayout );
        label = new Label( options, SWT.NONE );
        // The heading text is looked up under the "ReviewPage_Label" key rather than written in
        // place.
        label.setText(resource.getString("ReviewPage_Label"));//$NON-NLS-1$
        ScrolledComposite scrolledContainer = new ScrolledComposite( options, SWT.BORDER | SWT.H_SCROLL
                | SWT.V_SCROLL );
        scrolledContainer.setExpandHorizontal( true );
        scrolledContainer.setExpandVertical( true );
        data = new GridData();

        // These hints ask for an initial 400 by 100 area, the same as the minimum size given to
        // the scrolled container below.
        data.widthHint = 400;
        data.heightHint = 100;
		data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        scrolledContainer.setLayoutData( data );
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        // The table is created inside the scrolled container and later set as its content, so the
        // container scrolls it as one block.
        Table newTable = new Table( scrolledContainer, SWT.HIDE_SELECTION );
        newTable.setLayoutData( data );
        newTable.setHeaderVisible( false );
        newTable.setLinesVisible( false );

        TableItem newColumnTableItem = new TableItem( newTable, SWT.NONE );
        // Each row is a localized caption, two spaces, then the descriptor value; there are no
        // table columns.
        newColumnTableItem.setText(resource.getString("Review_ProjName")+"  " + descriptor.projectFilePath() ); //$NON-NLS-1$
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText(resource.getString("Review_BaselineLabel")+"  " + descriptor.label() ); //$NON-NLS-1$
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText(resource.getString("Review_BaselineLocn")+"  " + descriptor.location() ); 
        // Each enabled flag appends its localized name plus two spaces; for example, traceability
        // and cross-project traceability both set give the options caption followed by both names.
        String str = new String( resource.getString("Review_Options")+ "  " ); //$NON-NLS-1$
        if ( descriptor.discussion() )
            str = str.concat(resource.getString("Review_Discussions")+"  "); //$NON-NLS-1$
        if ( descriptor.history() )
            str = str.concat(resource.getString("Review_History")+"  " ); 
        if ( descriptor.traceability() )
            str = str.concat(resource.getString("Review_Traceability")+"  " ); 
        if ( descriptor.cpt() )
            str = str.concat(resource.getString("Review_CPT")+"  " ); 
        newColumnTableItem = new TableItem( newTable, SWT.NONE );
        newColumnTableItem.setText( str );
        scrolledContainer.setContent( newTable );
        // Because both expand flags are on, the table fills the viewport until it is smaller than
        // 400 by 100, and then scroll bars take over.
        scrolledContainer.setMinSize( 400, 100 );

        super.setControl( composite );

    }

    /*
     * Lets the wizard decide which page follows this one.
     */
    public IWizardPage getNextPage()
    {
        // Delegating lets MakeBaselineWizard choose the next page from its own state instead of
        // using the fixed page order.
        return ( (MakeBaselineWizard)getWizard() ).getNextPage( this );
    }

    public boolean canFlipToNextPage()
    {
        // The default WizardPage check requires the page to be complete and to have a next page;
        // returning true keeps Next enabled whatever the state.
        return true;
    }
}

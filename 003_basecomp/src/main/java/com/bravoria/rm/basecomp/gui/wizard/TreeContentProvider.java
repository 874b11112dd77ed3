/*
 * Supplies a JFace tree viewer in one of three modes, chosen by the constructor: a list of views,
 * a list of documents, or a package tree under one root package. In either list mode the single
 * root element is a localized label string. getChildren and hasChildren recognise that label by
 * comparing the element's toString with the bundle's "Views_Label" or "Documents_Label" text and
 * expand it into the list as a typed array. In package mode the root package is shown, and
 * children come from each package's childPackages.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.proxy.ProxyDocument;
import com.bravoria.rm.basecomp.proxy.ProxyView;
import com.bravoria.rm.basecomp.proxy.RPXProxyPackage;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TreeContentProvider implements ITreeContentProvider
{
    /**
     * Set only by the list constructor with DOCUMENTS; each element must be a ProxyDocument,
     * because getChildren casts every entry.
     */
    private ArrayList      documents = null;

    /**
     * Set only by the list constructor with VIEWS; each element must be a ProxyView for the same
     * reason.
     */
    private ArrayList      views     = null;

    private ArrayList      packages  = null;

    /**
     * These mode codes are passed to the list constructor; any value other than DOCUMENTS or
     * VIEWS, PKG included, leaves both lists null.
     */
    public static final int DOCUMENTS = 1;

    public static final int VIEWS     = 2;
    public static final int PKG       = 3;

    /**
     * This is the root of the package mode; it is set only by the single-package constructor and
     * shown as the tree's only top element.
     */
    private RPXProxyPackage rootPkg    = null;

    public TreeContentProvider()
    {
        super();
    }

    public TreeContentProvider( RPXProxyPackage root )
    {
        rootPkg = root;
    }

    public TreeContentProvider( ArrayList list, int param )
    {
        // Only one list is stored, so a provider works in exactly one mode.
        switch (param)
        {
            case DOCUMENTS:
                this.documents = list;
                break;
            case VIEWS:
                this.views = list;
                break;
            default:

        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren( Object parentElement )
    {
        // Packages are tested first, so a package whose string form matches a label is still
        // expanded as a package.
        if ( parentElement instanceof RPXProxyPackage )
            return ( (RPXProxyPackage)parentElement ).childPackages().toArray();

        Compare.getCompareWorkspace();
        // For example, in views mode the root is the "Views_Label" string, so expanding it matches
        // here and returns the views list.
        if ( parentElement.toString().equals(CompareWorkSpace.getResourceBundle().getString("Views_Label")) ) //$NON-NLS-1$
        {
            int noOfElements = views.size();
            // The list is copied into a ProxyView array; an entry of any other type makes the cast
            // fail.
            ProxyView vArr[] = new ProxyView[noOfElements];
            for ( int i = 0; i < noOfElements; i++ )
            {
                vArr[i] = (ProxyView)( views.get( i ) );
            }
            return vArr;
        }
        Compare.getCompareWorkspace();
        if ( parentElement.toString().equals(CompareWorkSpace.getResourceBundle().getString("Documents_Label")) ) //$NON-NLS-1$
        {
            int noOfElements = documents.size();
            ProxyDocument dArr[] = new ProxyDocument[noOfElements];
            for ( int i = 0; i < noOfElements; i++ )
            {
                dArr[i] = (ProxyDocument)( documents.get( i ) );
            }
            return dArr;
        }
        // Any element that is neither a package nor a known label is given no child array.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent( Object element )
    {
        // No parent links are kept, so the viewer cannot walk up from an element to its parent.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren( Object element )
    {
        // For a package, expandability follows hasChildPackages.
        if ( element instanceof RPXProxyPackage )
            return ( (RPXProxyPackage)element ).hasChildPackages();

        Compare.getCompareWorkspace();
        // A label element reports children even when its list is empty, so the viewer may show an
        // expand arrow that opens to nothing.
        if ( element.toString().equals(CompareWorkSpace.getResourceBundle().getString("Documents_Label")) ) //$NON-NLS-1$
            return true;
        Compare.getCompareWorkspace();
        if ( element.toString().equals(CompareWorkSpace.getResourceBundle().getString("Views_Label")) ) //$NON-NLS-1$
            return true;
        Compare.getCompareWorkspace();
        if ( element.toString().equals(CompareWorkSpace.getResourceBundle().getString("Packages_Label")) ) //$NON-NLS-1$
            return true;
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements( Object inputElement )
    {
        // The modes are tried in order views, documents, package; the first one set decides the
        // tree's single root element.
        if ( views != null )
        {
            Compare.getCompareWorkspace();
            String a[] = { CompareWorkSpace.getResourceBundle().getString("Views_Label") }; //$NON-NLS-1$  
            return a;
        }
        else if ( documents != null )
        {
            Compare.getCompareWorkspace();
            String b[] = { CompareWorkSpace.getResourceBundle().getString("Documents_Label") }; //$NON-NLS-1$
            return b;
        }
        else if ( rootPkg != null )
        {
            // The root package is wrapped in a one-element array so it shows as a visible top node
            // instead of its children being listed directly.
            RPXProxyPackage c[] = { rootPkg };
            return c;
        }
        // A provider built with no list and no root package returns no top-level elements.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose()
    {

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
    {

    }

}

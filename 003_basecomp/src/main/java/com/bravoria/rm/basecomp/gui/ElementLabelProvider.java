/*
 * Supplies text-only labels for JFace viewers: proxy documents and views show their name(), and
 * any other element shows its toString(). No image is ever returned. The listener methods keep no
 * state, and isLabelProperty answers false, so a property change never triggers a relabel through
 * this provider.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.proxy.ProxyDocument;
import com.bravoria.rm.basecomp.proxy.ProxyView;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for baseline objects.
 */
public class ElementLabelProvider implements ILabelProvider 
{

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element) 
    {
        // don't provide any icons
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) 
    {
        // ProxyDocument is checked first, then ProxyView; a null element reaches toString and
        // throws NullPointerException.
        if (element instanceof ProxyDocument) 
        {
            return ((ProxyDocument) element).name();
        }
        else if(element instanceof ProxyView)
        {
            return ((ProxyView)element).name();
        }
        else
        {
        	return element.toString();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) 
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() 
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) 
    {
        // Because this returns false, a viewer updates labels only on a full refresh, not when a
        // single property of an element changes.
        return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) 
    {
    }

}

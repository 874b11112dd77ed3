package com.bravoria.rm.basecomp.gui.wizard;

import com.bravoria.rm.basecomp.proxy.ProxyDocument;
import com.bravoria.rm.basecomp.proxy.ProxyPackage;
import com.bravoria.rm.basecomp.proxy.ProxyView;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * ElementLabelProvider class implements ILabelProvider. Provides Label and Image 
 * for the object being represented in the Tree.... for this wizard View,
 * Document and Package (which are the elements in the tree) are represented
 * by their names.
 */
public class ElementLabelProvider implements ILabelProvider 
{ 
	
	public ElementLabelProvider() {
	}

   /**
	* Gets the Icon for the object represented by the Tree Element
	*
	* @param element Object represented by the tree element.
	* @return Image Icon for the element of the tree, null at this point
	*/
	public Image getImage(Object element) {
		return null;
	}
  /**
	* Returns the Label for the object represented by the tree element
	*
	* @param element Object represented by the tree element.
	* @return String Returns name of the element according to the type of object it represents
	*/
	public String getText(Object element) {
		// Documents, views and packages are each labelled by their name; anything else, such as
		// the placeholder root string or a category label, falls back to toString.
		if (element instanceof ProxyDocument) {
			return ((ProxyDocument)element).name();
		}				
		if (element instanceof ProxyView) {
			return ((ProxyView)element).name();
		}
		else if (element instanceof ProxyPackage) {
			return ((ProxyPackage)element).name();
		}

		// A null element would throw here; the viewer is expected to pass only elements from the
		// content provider.
		return element.toString();
	}
	
 /**
	* Adds a listener to this label provider
	*
	* @param listener A <code>ILabelProviderListener</code>
	*/

	public void addListener(ILabelProviderListener listener) {
		//no implementation
	}
	 /**
	 * Disposes this label provider
	 *
	 */
	public void dispose() {
		//no implementation
	}
	 /**
	 * Tells whether a property change affects the label; always false
	 *
	 * @param  element  A <code>Object</code>
	 * @param  property A <code>String</code>
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Labels are never refreshed because of a property change.
		return false;
	}
	 /**
	 * Removes a listener from this label provider
	 *
	 * @param  listener  A <code>ILabelProviderListener</code>
	 */		
	public void removeListener(ILabelProviderListener listener) {
		//no implementation
	}

}

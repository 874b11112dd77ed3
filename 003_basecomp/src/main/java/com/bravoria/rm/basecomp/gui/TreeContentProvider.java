/*
 * Supplies a JFace tree with up to two top-level category labels, one for documents and one for
 * views, each shown only when its list was given. Category nodes are plain localized strings;
 * getChildren and hasChildren recognize them by comparing an element's toString with the same
 * resource strings and expand them into arrays of the list's ProxyDocument or ProxyView items. The
 * tree is two levels deep: items have no children, and no element reports a parent.
 */
package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.proxy.ProxyDocument;
import com.bravoria.rm.basecomp.proxy.ProxyView;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TreeContentProvider implements ITreeContentProvider
{
    /**
     * Null means that category is left out of the tree; an empty list still shows the category,
     * with no children.
     */
    private ArrayList documents = null;
    private ArrayList views = null;

    public static final int DOCUMENTS  = 1;
    public static final int VIEWS      = 2;


    public TreeContentProvider() { }

    public TreeContentProvider(ArrayList d, ArrayList v)
    {
        documents = d;
        views = v;
    }

    /**
     * Puts the list into one category chosen by type; any other value leaves both lists null, so
     * getElements returns an empty array.
     */
    public TreeContentProvider(ArrayList a, int type)
    {
        switch(type)
        {
            case DOCUMENTS:
                documents = a;
                break;

            case VIEWS:
                views = a;
                break;

        }
    }

    /**
     * Returns an array of elements for the input object
     **/
    public Object [] getElements(Object inputElement)
    {
        // The input element is ignored; the roots depend only on which lists are non-null, with
        // documents listed before views when both exist.
        if (documents != null && views != null)
        {
            String [] elements = new String [2];
            Compare.getCompareWorkspace(); CompareWorkSpace.getResourceBundle(); elements[0] = BaselineResourceLoader.getString("Documents_Label");
            Compare.getCompareWorkspace(); CompareWorkSpace.getResourceBundle(); elements[1] = BaselineResourceLoader.getString("Views_Label");
            return elements;
        }
        else if (documents == null && views != null)
        {
            String [] elements = new String [1];
            Compare.getCompareWorkspace(); CompareWorkSpace.getResourceBundle(); elements[0] = BaselineResourceLoader.getString("Views_Label");
            return elements;
        }
        else if (views == null && documents != null)
        {
            String [] elements = new String [1];
            Compare.getCompareWorkspace(); CompareWorkSpace.getResourceBundle(); elements[0] = BaselineResourceLoader.getString("Documents_Label");
            return elements;
        }
        else
            return new Object[0];

    }


    /**
     * Returns an array of children for the input tree element
     **/
    public Object [] getChildren(Object parentElement)
    {
        Compare.getCompareWorkspace();
        // The Documents category is found by its label text, which must equal the string
        // getElements produced for that root.
        if (parentElement.toString().equals(CompareWorkSpace.getResourceBundle().getString("Documents_Label")))
        {
            int size = documents.size();

            ProxyDocument [] docs = new ProxyDocument [size];

            for (int i=0; i<size; i++)
            {
                // Each item must be a ProxyDocument; an item of any other type throws
                // ClassCastException here.
                docs[i] = (ProxyDocument) documents.get(i);
            }

            return docs;
        }
        Compare.getCompareWorkspace();
        if (parentElement.toString().equals(CompareWorkSpace.getResourceBundle().getString("Views_Label")))
        {
            int size = views.size();

            ProxyView [] v = new ProxyView [size];

            for (int i=0; i<size; i++)
            {
                v[i] = (ProxyView) views.get(i);
            }

            return v;
        }
        // Elements that are not category labels are items and have no children.
        return null;
    }


    /**
     * Returns the parent of the input tree element; always null
     **/
    public Object getParent(Object element) { return null; }


    /**
     * Returns true if the tree has child elements, false if not (a leaf)
     **/
    public boolean hasChildren(Object element)
    {
        Compare.getCompareWorkspace();
        // True for either category label regardless of how many items its list holds, and false
        // for every item.
        if (element.toString().equals(CompareWorkSpace.getResourceBundle().getString("Documents_Label")))
        {
            return true;
        }
        Compare.getCompareWorkspace();
        if (element.toString().equals(CompareWorkSpace.getResourceBundle().getString("Views_Label")))
        {
            return true;
        }
        return false;
    }

    /**
     * No resources to dispose
     **/
    public void dispose()
    {

   }

   /**
     * Notifies the content provider that the input to the viewer has changed
     **/
   public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }

}

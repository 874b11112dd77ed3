package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.controls.tree.VirtualTreeScroller;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Listener for a tree's vertical scroll bar that keeps the scroll bar
 * of the tree on the other side in sync.
 */

public class BaseCompTreeScrollBarSelectionListener implements SelectionListener {
    /**
     * Both fields must be set through the setters before the first scroll event, or widgetSelected
     * throws NullPointerException.
     */
    private ScrollBar oOtherSideTreeScrollBar;
    private VirtualTreeScroller oOtherSideTreeScroller; 
    
    /**
     * Copies this bar's position to the other tree's bar, then asks that tree's scroller to follow
     * it, keeping both trees on the same rows.
     */
    public void widgetSelected(SelectionEvent e)
    {
        ScrollBar treeScrollBar = (ScrollBar) e.getSource();
        oOtherSideTreeScrollBar.setSelection(treeScrollBar.getSelection());
        oOtherSideTreeScroller.syncVScrollBar();
    }
    
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }    
    
    /**
     * @param oOtherSideTreeScrollBar The oOtherSideTreeScrollBar to set.
     */
    public void setOtherSideTreeScrollBar(ScrollBar oOtherSideTreeScrollBar)
    {
        this.oOtherSideTreeScrollBar = oOtherSideTreeScrollBar;

    }
    /**
     * @param oOtherSideTreeScroller oOtherSideTreeScroller to set.
     */
    public void setOtherSideTreeScroller(VirtualTreeScroller oOtherSideTreeScroller)
    {
        this.oOtherSideTreeScroller = oOtherSideTreeScroller;

    }
}

package com.bravoria.rm.controls.splitscroller;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Slider;

public abstract class SplitScrollView {
	// Views are numbered as follows:
	//         NORTH
	//   WEST CENTER EAST
	//        SOUTH
	// Center is required, but any of the other views are optional.
	// Constraints for laying out the center include the over all width, height
	// and the constraints imposed by the other parts of this splitter, ie
	// preferred width and max allowable width
	public static final int CENTER = 0;
	public static final int NORTH = 1;
	public static final int SOUTH = 2;
	public static final int EAST = 3;
	public static final int WEST = 4;
	/**
	 * Zone numbers 0..4 are indexes; loops over zones depend on this count.
	 */
	static final int NUMBER_OF_ZONES = 5;
	Slider scrollBar;
	/**
	 * The scrollView's own vertical bar stays hidden, but its values are kept in step with the
	 * visible Slider.
	 */
	private ScrollBar hiddenScrollBar;
	private Slider horizontalScrollBar;
	
	SplitScroller parentSplitter;
	
	private Composite scrollView;

	private Sash sash; 
	private int height;
	private int width;	
	private int x;
	private int y;
	/** Default row height for slider calculations */
	public static final int DEFAULT_ROW_HEIGHT = 15;

	private ArrayList scrollListeners = new ArrayList();
	/**
	 * Static, so one tooltip shell is shared by all views.
	 */
	static Shell scrollShell;
	private static CLabel scrollShellLabel;

	public SplitScrollView() {
		super();
	}
	/**
	 * Subclasses supply the control for a zone; it is called again on every lookup, so it must
	 * return the same control for a zone rather than create a new one each call.
	 */
	public abstract Control getControlForZone(Composite parent, int zone);
	
	private Composite getParentForZone(int whichZone) {
		// Only the center is parented to scrollView; the other zones sit directly in the splitter.
		return whichZone == CENTER ? scrollView : parentSplitter;
	}
	
	void initialize(SplitScroller parent) {
		parentSplitter = parent;
		scrollView = new Composite(parent, SWT.V_SCROLL);
		scrollView.addControlListener(new ControlAdapter() {
			/**
			 * @see org.eclipse.swt.events.ControlListener#controlResized(org.eclipse.swt.events.ControlEvent)
			 */
			public void controlResized(ControlEvent e) {
				setPageIncrement();
			}
		});
		
		scrollView.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		
		// Asks for every zone once so the controls get made under their proper parents.
		for(int nZone=0; nZone < NUMBER_OF_ZONES; ++nZone) {
			getControlForZone(nZone);
		}	
	
		scrollBar = new Slider(parent, SWT.VERTICAL);
		scrollBar.setIncrement( DEFAULT_ROW_HEIGHT );
		scrollBar.addSelectionListener(new SelectionAdapter() {
			/** Only call the slow sync if your not using 
			// virtual scrolling or your on the last selection event */
			public void widgetSelected(SelectionEvent se) {
				// While dragging, content only follows if the splitter scrolls while tracking;
				// otherwise a tooltip shows the position instead.
				boolean scroll = (se.detail != SWT.DRAG) || parentSplitter.isScrollWhileTracking();
				if( scroll ) {
					if (scrollShell != null && !scrollShell.isDisposed())
						scrollShell.setVisible(false);
					syncCenterChildWithSBs();
				} else if (se.detail == SWT.DRAG) {
					String toolTip = getScrollingTooltip(getControlForZone(0), scrollBar.getSelection());
					if (toolTip != null)
						showScrollShell(toolTip);
				} 
			}
		});
		hiddenScrollBar = scrollView.getVerticalBar();
		hiddenScrollBar.setVisible(false);
		hiddenScrollBar.setIncrement( DEFAULT_ROW_HEIGHT );

		horizontalScrollBar = new Slider(parent, SWT.HORIZONTAL);
		horizontalScrollBar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent se) {
				syncCenterChildWithSBs();
			}
		});
	
	}
	final void syncCenterChildWithSBs() {
		Control centerChild = getControlForZone(CENTER);
		if (centerChild != null) {
			if (!useVirtualScrolling()) {
				int x = horizontalScrollBar.getVisible() ? -1 * horizontalScrollBar.getSelection() : 0;
				int y = scrollBar.getVisible() ? -1 * scrollBar.getSelection() : 0;
				centerChild.setLocation(x, y);
			}
			fireScrollViewEvent();
		}
		// The hidden bar copies the selection even when no center control exists.
		hiddenScrollBar.setSelection(scrollBar.getSelection());
	}
	final void showScrollShell(String text) {
		boolean openTheDialog = false;
		if (scrollShell == null || scrollShell.isDisposed()) {
			scrollShell = new Shell(scrollView.getShell(), SWT.NO_TRIM);
			scrollShell.setLayout(new FillLayout());
			scrollShellLabel = new CLabel(scrollShell, SWT.SHADOW_OUT);
			Display disp = scrollShell.getDisplay();
			scrollShellLabel.setBackground(disp.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
			scrollShellLabel.setForeground(disp.getSystemColor(SWT.COLOR_LIST_FOREGROUND));
			openTheDialog = true;
		} else if (!scrollShell.isVisible())
			scrollShell.setVisible(true);
		scrollShellLabel.setText(text);
		Rectangle sbBounds = scrollBar.getBounds();
		scrollBar.getMaximum();
		scrollBar.getSelection();
		scrollShell.pack();
		Point shellSize = scrollShell.getSize();

		Point sbLoc = new Point(sbBounds.x, sbBounds.y);
		Composite parent = scrollBar.getParent();
		sbLoc = parent.toDisplay(sbLoc);

		// The shell follows the cursor vertically and sits 10 pixels left of the scrollbar.
		int shellY = parent.getDisplay().getCursorLocation().y;
		int shellX = (sbLoc.x - shellSize.x) - 10;
		scrollShell.setLocation(shellX, shellY);
		if (openTheDialog)
			scrollShell.open();
	}
	void freeControls() {
		if (scrollView != null)
			scrollView.dispose();
		if (scrollBar != null)	
			scrollBar.dispose();
		// Starts at 1 because the center is a child of scrollView and goes when scrollView is
		// disposed.
		for (int zone = 1; zone < NUMBER_OF_ZONES; ++zone) {
			Control control = getControlForZone(zone);
			if ((control != null) && !control.isDisposed())
				control.dispose();
		}
	}
	/**
	 * @param sash The sash to set.
	 */
	void setSash(Sash sash) {
		this.sash = sash;
		if( sash != null )
			sash.moveBelow( null );
	}
	Sash getSash() {
		return sash;
	}
	
	Slider getScrollBar() {
		return scrollBar;
	}
	Slider getHorizontalScrollBar() {
		return horizontalScrollBar;
	}
	Control getControlForZone(int whichZone) {
		return getControlForZone(getParentForZone(whichZone), whichZone);
	}
	/**
	 * @return Returns the x.
	 */
	int getX() {
		return x;
	}
	/**
	 * @return Returns the y.
	 */
	int getY() {
		return y;
	}
	/**
	 * @return Returns the width.
	 */
	int getWidth() {
		return width;
	}

	/**
	 * Height is not stored here; it is left to setHeight by subclasses.
	 */
	void layout(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		ScrollViewLayout.getInstance().layout(this, x, y, width, height);
	}

	//
	// Following section deals with scroll view event stuff
	//
	/**
	 * Add a SplitScrollListener.  Listeners are notified of scrolls.
	 */
	public void addScrollViewListner(ScrollViewListener listener) {
		scrollListeners.add(listener);
	}
	/**
	 * Remove a SplitScrollListener.  
	 */
	public void removeScrollViewListner(ScrollViewListener listener) {
		scrollListeners.remove(listener);
	}

	void fireScrollViewEvent() {
		int top = 0;
		if ((scrollBar != null) && scrollBar.getVisible())
			top = scrollBar.getSelection();
		// The event carries the value set through setHeight, not the laid-out height.
		ScrollViewEvent event = new ScrollViewEvent(this, getControlForZone( CENTER ), top, height);
		Iterator l = scrollListeners.iterator();
		while(l.hasNext()) {
			ScrollViewListener listener = (ScrollViewListener) l.next();
			listener.viewSpaceChanged(event);
		}
	}
	Point computeSize(int wHint, int hHint) {
		return ScrollViewLayout.getInstance().computeSize(this, wHint, hHint);
	}
	public int getHeight() {
		return height;
	}
	/**
	 * Set the height of the non-virtual window area.
	 * Typically sub classes call this to indicate that the center control
	 * managed by this view has changed its height.  The scroller subsequently
	 * tests this value to determine if there is a need to show the vertical
	 * scroll bar.
	 * @param newheight The height to set.
	 */
	public void setHeight(int newheight) {
		int oldHeight = height;
		height = newheight;
		if (oldHeight != height)
			fireScrollViewEvent();
	}

	/**
	 * Override me!
	 * @param scrolledControl
	 * @param scrollPosition
	 * @return the String to show as help while dragging the scroll bar pixel location supplied
	 */
	public String getScrollingTooltip(Control scrolledControl, int scrollPosition) {
		return null;
	}

	/**
	 * Moves by one thumb, clamped to 0..maximum-thumb; nothing happens when already at that end.
	 */
	public void pageScroll(boolean pageDown) { 
		if ((scrollBar != null) && scrollBar.getVisible()) {
			int newSelection = -1;
			int increment = scrollBar.getThumb();
			if (pageDown) {
				// Example maximum 1000, thumb 300: bottom is 700, so from 600 a page down stops at
				// 700.
				int bottom = scrollBar.getMaximum() - increment;
				if (scrollBar.getSelection() < bottom) {
					newSelection = scrollBar.getSelection() + increment;
					if (newSelection >= bottom)
						newSelection = bottom;
				}
			} else {
				if (scrollBar.getSelection() != 0) {
					newSelection = scrollBar.getSelection() - increment;
					if (newSelection < 0)
						newSelection = 0;
				}
			}
			if (newSelection != -1) {
				scrollBar.setSelection(newSelection);	
				syncCenterChildWithSBs();
			}
		}
	}
	/**
	 * Scrolls vertically so that the given pixel range is visible.
	 */
	public void scrollRangeIntoView(int rangeTop, int rangeBottom) {
		if ((scrollBar != null) && scrollBar.getVisible()) {
			int top = scrollBar.getSelection();
			int height = scrollBar.getThumb();
			// Scrolls the least needed: a range above the view aligns with the top, a range below
			// aligns with the bottom.
			if (rangeTop < top) {
				scrollBar.setSelection(rangeTop);
				syncCenterChildWithSBs();
			} else if (rangeBottom > top + height) {
				scrollBar.setSelection(rangeBottom - height);
				syncCenterChildWithSBs();
			}
		}
	}
	/**
	 * @param y the top y to scroll to or the max scrolled to position
	 */
	public void scrollToTop(int y) {
		if ((scrollBar != null) && scrollBar.getVisible()) {
			Control centerControl = getControlForZone(CENTER);
			Point viewSize = centerControl.getSize();
			viewSize = centerControl.computeSize(viewSize.x, -1);
			int height = scrollBar.getThumb();
			// Capped so the last screen of content fills the view rather than scrolling past the
			// end.
			int top = Math.min(y, viewSize.y - height);
			scrollBar.setSelection(top);
			syncCenterChildWithSBs();
		}
	}
	
	/**
	 * @param y the bottom making up the bottom of the next screen of stuff
	 */
	public void scrollToBottom(int y) {
		if ((scrollBar != null) && scrollBar.getVisible()) {
			int thumb = scrollBar.getThumb();
			// Example y 900, thumb 300 gives top 600.
			int newTopY = y - thumb;
			scrollBar.setSelection(newTopY);
			syncCenterChildWithSBs();
		}
	}
	/**
	 * @return the top pixel that is showing on the visual part of the view
	 */
	public int getVisibleTop() {
		if ((scrollBar != null) && scrollBar.getVisible())
			return scrollBar.getSelection();
		else
			return 0;
	}
	/**
	 * @return the bottom pixel that is showing on the visual part of the view
	 * Also it is the top of the next set of pixels you would show if you page and go down
	 */
	public int getVisibleBottom() {
		if (scrollBar != null && scrollBar.getVisible())
			return scrollBar.getSelection() + scrollBar.getThumb();
		else
			return scrollView.getSize().y;
	}
	public Control getScroller() {
		return scrollView;
	}
	/**
	 * Set the page increment of the scroll bar to the visible portion of the view which
	 * is always exposed to the scroller via its clientArea.  It is set to the visible client
	 * area.
	 */
	final void setPageIncrement() {
		if (scrollBar != null) {
			Rectangle size = scrollView.getClientArea();
			// A page keeps one row of overlap; example client height 300 gives a page step of 285.
			scrollBar.setPageIncrement( size.height - DEFAULT_ROW_HEIGHT );
			hiddenScrollBar.setPageIncrement( size.height - DEFAULT_ROW_HEIGHT );
		}
	}
	void syncHiddenSB() {
		hiddenScrollBar.setThumb(scrollBar.getThumb());
		hiddenScrollBar.setMaximum(scrollBar.getMaximum());
	}
	/**
	 * If true causes the center control to track the clientArea without
	 * the need for scrollbars; thus the SV becomes a virtual scroller within 
	 * the context of the SS.  The center control's size and position are set to 
	 * circumscribe the clientRect of scrollView.
	 * @return true if the clientArea events should resize the center control.
	 * Default implementation returns false.
	 */
	public boolean useVirtualScrolling() {
		return false;
	}
	
	/**
	 * @return The y coord of the top of the visibly rendered view.  Typically this 
	 * only makes sense if useVirutalScrolling returns false.  
	 */
	public int getCenterVisibleTop() {
		Control centerControl = getControlForZone(CENTER);
		if (centerControl == null)
			return 0;
		else {
			Point loc = centerControl.getLocation();
			return loc.y;
		}
	}
}

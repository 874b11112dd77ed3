/*
 * Places the five zones of a SplitScrollView in a border arrangement: north and south at full
 * width on the top and bottom edges, west and east in the band between them, and the center
 * control inside the view's scroll composite in whatever space is left. computeSize measures the
 * preferred size with the same zone order, and layout sets bounds in that order, then adds or
 * hides the vertical slider, the sash and the horizontal slider and sets their ranges. The class
 * holds no state of its own and reads every control through the view it is given. When the
 * center's top offset changes, layout fires the view's scroll event.
 */
package com.bravoria.rm.controls.splitscroller;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Slider;

/**
 * @touch This is singleton class that handles the layout policy for
 *         SplitScrollViews.
 */
class ScrollViewLayout  {
	/**
	 * One shared instance serves every view, because computeSize and layout work only from their
	 * arguments.
	 */
	private static ScrollViewLayout instance = new ScrollViewLayout();
	
	private ScrollViewLayout() {
	}
	public static ScrollViewLayout getInstance() {
		return instance;
	}
	
	/**
	 * Example: north 100x20, south 80x10, west 30x50 and center 200x300 give width max(100, 80,
	 * 30+200) = 230 and height max(50, 30+300) = 330.
	 */
	protected Point computeSize( SplitScrollView view, int wHint, int hHint ) {
		int width = 0;
		int height = 0;
		
		int westHeight = 0;
		int eastHeight = 0;
		int northWidth = 0;
		int southWidth = 0;
		int centerWidth = 0;
		int centerHeight = 0;
		
		Control control = view.getControlForZone( SplitScrollView.NORTH );
		if (control != null) {
			Point prefSize = control.computeSize(wHint, -1);
			northWidth = prefSize.x;
			height += prefSize.y;
		}
		control = view.getControlForZone( SplitScrollView.SOUTH );
		if (control != null) {
			Point prefSize = control.computeSize(wHint, -1);
			southWidth = prefSize.x;
			height += prefSize.y;
		}
		// A hint of -1 means unconstrained and is passed on as is; otherwise west and east get
		// only the height left after north and south.
		int remainingHeight = hHint == -1 ? -1 : hHint - height;	
		control = view.getControlForZone( SplitScrollView.WEST );
		if (control != null) {
			Point prefSize = control.computeSize(-1, remainingHeight);
			westHeight = prefSize.y;
			width += prefSize.x;
		}
		control = view.getControlForZone( SplitScrollView.EAST );
		if (control != null) {
			Point prefSize = control.computeSize(-1, remainingHeight);
			eastHeight = prefSize.y;
			width += prefSize.x;
		}
		int remainingWidth = wHint == -1 ? -1 : wHint - width;
		control = view.getControlForZone( SplitScrollView.CENTER );
		if (control != null) {
			Point prefSize = control.computeSize(remainingWidth, -1);
			centerWidth =  prefSize.x;
			centerHeight = prefSize.y;
		}

		int prefWidth = Math.max(Math.max(northWidth, southWidth), width + centerWidth);
		int prefHeight = Math.max(Math.max(westHeight, eastHeight), height + centerHeight);

		return new Point(prefWidth, prefHeight);
	}

	protected void layout(SplitScrollView view, int x, int y, int width, int height ) {
		// Zones that only moved are re-laid out through layoutControl only when y is greater than
		// zero.
		boolean layoutChildren = y > 0;
		Control sash = view.getSash();
		int remainingHeight = height; 
		int northHeight = 0;
		Control control = view.getControlForZone( SplitScrollView.NORTH );
		if (control != null) {
			Rectangle currentBounds = control.getBounds();
			Point prefSize = control.computeSize(width, -1);
			control.setBounds(x, y, width, prefSize.y);
			northHeight = prefSize.y;
			remainingHeight -= prefSize.y;
			if (layoutChildren)
				layoutControl(control, currentBounds);
		}
		int southHeight = 0;
		control = view.getControlForZone( SplitScrollView.SOUTH );
		if (control != null) {
			Rectangle currentBounds = control.getBounds();
			Point prefSize = control.computeSize(width, -1);
			// South is anchored to the bottom edge, so west and east fill the gap between north
			// and south.
			control.setBounds(x, (y + height) - prefSize.y, width, prefSize.y);
			southHeight = prefSize.y;
			remainingHeight -= prefSize.y;
			if (layoutChildren)
				layoutControl(control, currentBounds);
		}
		int remainingWidth = width;
		int westWidth = 0; 
		control = view.getControlForZone( SplitScrollView.WEST );
		if (control != null) {
			Rectangle currentBounds = control.getBounds();
			Point prefSize = control.computeSize(-1, remainingHeight);
			control.setBounds(x, y + northHeight, prefSize.x, remainingHeight);
			westWidth = prefSize.x;
			remainingWidth -= prefSize.x;
			if (layoutChildren)
				layoutControl(control, currentBounds);
		}
		int eastWidth = 0;
		control = view.getControlForZone( SplitScrollView.EAST );
		if (control != null) {
			Rectangle currentBounds = control.getBounds();
			Point prefSize = control.computeSize(remainingWidth, -1);
			eastWidth = prefSize.x;
			control.setBounds(x + width - prefSize.x, y + northHeight, prefSize.x, remainingHeight);
			remainingWidth -= prefSize.x;
			if (layoutChildren)
				layoutControl(control, currentBounds);
		}
		control = view.getControlForZone( SplitScrollView.CENTER );
		if (control != null) {
			Composite scrollView = control.getParent();
			Rectangle currentBounds = scrollView.getBounds();
			Point prefSize = control.computeSize(remainingWidth, -1);
			int controlTop = 0;
			int controlHeight;
			Slider scrollBar = view.getScrollBar();
			Slider hScrollBar = view.getHorizontalScrollBar();
			// If the control does not need the full height then we need to disable the scrollbar.
			if (prefSize.y <= remainingHeight) {
				scrollBar.setVisible(false);
				if (sash != null)
					sash.setVisible(false);
				controlHeight = remainingHeight;
			} else {
				scrollBar.setVisible(true);
				// The content is taller than the space, so the vertical slider takes its preferred
				// width from the right side of the center area.
				Point sbPrefSize = scrollBar.computeSize(-1, -1);
				int sbWidth = sbPrefSize.x;
				int sbTop = y + northHeight;
				int sbleft = x + westWidth + remainingWidth - sbWidth;
				int sbHeight = remainingHeight;
				// The width is narrowed before the horizontal test, so that test accounts for the
				// vertical slider.
				remainingWidth -= sbWidth;
				// Size and position the sash if it exists
				if (sash != null) {
					sash.setVisible(true);
					// The sash spans the full width at the sash height above the scrollbar.
					sash.setBounds(x, sbTop, width, SplitScroller.SASH_HEIGHT);
					// SplitSashPainter reads this value to draw the raised part of the sash only
					// over the slider's column.
					sash.setData("sashWidth", new Integer( sbWidth ) );
					// Always leave space for the sash even if the scrollbar disappears
					sbTop += SplitScroller.SASH_HEIGHT;
					sbHeight -= SplitScroller.SASH_HEIGHT;
				}
				scrollBar.setBounds(sbleft, sbTop, sbWidth, sbHeight);
				// Maximum is the content height and thumb is the visible height, so the selection
				// runs from 0 to their difference. Example: 500 content and 200 visible give
				// 0..300, and a selection of 120 puts the control's top at -120.
				scrollBar.setMaximum(prefSize.y);
				scrollBar.setThumb(remainingHeight);
				view.syncHiddenSB();
				controlTop = -1 * scrollBar.getSelection();
				// Need to recompute the preferred size taking into account the width of the scrollbar
				prefSize = control.computeSize(remainingWidth, -1);
				controlHeight =  prefSize.y;
			}
			int controlLeft = 0;
			int controlWidth;
			// If the control does not need the full width then disable the scrollbar
			if (prefSize.x <= remainingWidth) {
				hScrollBar.setVisible(false);
				controlWidth = remainingWidth;
			} else {
				hScrollBar.setVisible(true);
				Point sbPrefSize = hScrollBar.computeSize(-1, -1);
				int sbHeight = sbPrefSize.y;
				int sbLeft = x + westWidth;
				int sbTop = y + northHeight + remainingHeight - sbHeight;
				int sbWidth = remainingWidth;
				
				// The horizontal slider takes its height from the bottom of the center area.
				remainingHeight -= sbHeight;
				
				controlWidth = prefSize.x;
				hScrollBar.setBounds( sbLeft, sbTop, sbWidth, sbHeight );
				hScrollBar.setMaximum( prefSize.x );
				hScrollBar.setThumb(sbWidth);
				controlLeft = -1 * hScrollBar.getSelection();
				
				// The vertical slider was sized for the full height and is shortened here so the
				// two sliders do not overlap.
				if( scrollBar.getVisible() ) {
					// subtract out the horizontal scrollbar space
					Rectangle sbBounds = scrollBar.getBounds();
					sbBounds.height -= sbHeight;
					scrollBar.setBounds( sbBounds );
				}
			}
			scrollView.setBounds(x + westWidth, y + northHeight, remainingWidth, remainingHeight);
			// This is read before the control is moved, so the comparison below can detect a
			// change in scroll position.
			int currentTop = view.getCenterVisibleTop();
			// In virtual scrolling the control only fills the visible client area and is never
			// offset; the view scrolls its own content.
			if (view.useVirtualScrolling()) {
				Rectangle clientRect = scrollView.getClientArea();
				control.setBounds(clientRect);
			} else
				control.setBounds(controlLeft, controlTop, controlWidth, controlHeight);
			if (controlTop != currentTop)
				view.fireScrollViewEvent(); 
			// currentBounds holds the scroll composite's old bounds. When it moved vertically but
			// kept its size, the center Composite is laid out explicitly.
			if (((y + northHeight) != currentBounds.y) && 
					(remainingWidth == currentBounds.width) && 
					(remainingHeight == currentBounds.height) &&
					(control instanceof Composite)) {
				((Composite)control).layout();
			}

		}
	}
	/**
	 * Lays out a Composite zone again when layout moved it vertically but left its size unchanged.
	 */
	private void layoutControl(Control control, Rectangle oldBounds) {
		Rectangle newBounds = control.getBounds();
		if ((newBounds.y != oldBounds.y) && 
			(newBounds.width == oldBounds.width) && 
			(newBounds.height == oldBounds.height) &&
			(control instanceof Composite)) {
			((Composite)control).layout();
		}
		
	}
}

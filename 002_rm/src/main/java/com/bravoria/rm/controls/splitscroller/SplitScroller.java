package com.bravoria.rm.controls.splitscroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Sash;

/**
 * Stacks scroll views top to bottom with a horizontal sash between each pair, so the sash list
 * always holds one fewer entry than the view list once a split exists.
 */
public class SplitScroller extends Composite {
	private ScrollViewFactory factory;

	/** Holds ScrollView instances in top to bottom order */
	private ArrayList scrollViews;

	/** Holds Sashes instances in top to bottom order */
	private ArrayList sashes;
	
	/**
	 * Stores current widths for our sashes: the width at the last time the sashes were painted.  This allows us to
	 * selectively zap the edge of the sash, so that when one is resized, we don't need to zap the inner-right side
	 * and cause flicker.
	 */
	private HashMap sashWidths;
	
	private boolean scrollWhileTracking = false;
	
	private final SashResizeHandler sashResizeHandler;
	
	/** Redraws the changed right edge of a resized sash and records its new width */
	private static class SashResizeHandler extends ControlAdapter {
		private final SplitScroller scroller;
		
		SashResizeHandler(SplitScroller scroller) {
			this.scroller = scroller;
		}
		
		public void controlResized(ControlEvent e) {
			Sash curSash = (Sash) e.widget;
			Point size = curSash.getSize();
			Integer lastSashW = (Integer) scroller.sashWidths.get(curSash);
			int lastSashWidth = lastSashW == null ? 0 : lastSashW.intValue();

			// Zap the part of the sash that got added
			if (size.x > lastSashWidth) {
				// When the sash grows, the old right edge at lastSashWidth-2 is repainted; the
				// first resize has no recorded width, so this starts at -2.
				curSash.redraw(lastSashWidth-2, 0, 2, size.y, false);
			} else {
				// On shrink or equal width only the new right edge needs repainting, e.g. a width
				// of 300 repaints x 298 to 299.
				curSash.redraw(size.x-2, 0, 2, size.y, false);
			}
			
			// Recording the width lets the next resize compare against it, so only the two-pixel
			// seam is redrawn instead of the whole sash.
			scroller.sashWidths.put(curSash, new Integer(size.x));
		}
	}
	
	final static String SASH_WIDTH = "sashWidth";
	final static int SASH_HEIGHT = 6;

	/**
	 * Style bit tested in the constructor; with it set, the first view gets a sash that starts new
	 * splits.
	 */
	public final static int SPLITTABLE = 1<<30;

	public SplitScroller(Composite parent, int style, ScrollViewFactory factory) {
		super(parent, style);
		
		scrollViews = new ArrayList();
		sashes = new ArrayList();
		sashWidths = new HashMap();
		sashResizeHandler = new SashResizeHandler(this);
		
		// Assign our factory
		this.factory = factory;
		
		// Set up our layout
		setLayout(new SplitScrollerLayout());

		// Build the first sash
		Sash sash = null;
		// Without SPLITTABLE the first view gets a null sash and no split can ever be started.
		if ((style&SPLITTABLE) != 0) {
			sash = buildSash();
		}
		
		// Build the view
		SplitScrollView scrollView = createView(0);
		scrollView.setSash(sash);
	}
	
	private SplitScrollView createView(int index) {
		final SplitScrollView scrollView = factory.createView();
		scrollView.initialize(this);
		scrollViews.add(index, scrollView);
		// The factory is told of the view only after pending events run, so it sees the view
		// already added to scrollViews.
		getDisplay().asyncExec(new Runnable() {
			public void run() {
				factory.viewCreated(scrollView);
			}
		});
		return scrollView;
	}
	
	private Sash buildSash() {
		final Sash sash = new Sash(this, SWT.HORIZONTAL);
		sash.addPaintListener(SplitSashPainter.getInstance());
		sash.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				Point sashLocation = sash.getLocation();
				// While dragging, the sash may not move above its current location, and a drop
				// creates a view only where isValidSplitLocation allows.
				if (event.detail == 1) {
					if (event.y < sashLocation.y) {
						event.doit = false;
					}
				} else {
					if (isValidSplitLocation(event.y)) {
						buildNewView(event.y);
					}
				}
			}
		});
		// Add a listener so that we can erase the portion of the sash seam that was invalidated during a resize
		// operation
		sash.addControlListener(sashResizeHandler);
		return sash;
	}
	
	final boolean isValidSplitLocation(int y) {
		// Get the view at this location
		SplitScrollView view = getViewAt(y);
		if (view == null) {
			return false;
		}
		
		// Get the CENTER control within the view.  If not center control, no split live here
		Control centerControl = view.getScroller();
		if (centerControl == null) {
			return false;
		}
		Rectangle centerBounds = centerControl.getBounds();
		// Bounds are exclusive, so a y exactly on the scroller's top or bottom edge is not a valid
		// split.
		if (y > centerBounds.y && y < centerBounds.y+centerBounds.height) {
			return true;
		} else {
			return false;
		}
	}
	
	public List getScrollViews() {
		return scrollViews;
	}
	
	List getSashes() {
		return sashes;
	}
	
	SplitScrollView getViewAt(int y) {
		int totalY = 0;
		Iterator iterator = scrollViews.iterator();
		while (iterator.hasNext()) {
			SplitScrollView view = (SplitScrollView) iterator.next();
			// Both ends are inclusive and sash height is not added, unlike getTopOfView, so a y on
			// a shared boundary matches the upper view.
			if (y >= totalY && y <= totalY+view.getHeight()) {
				return view;
			}
			totalY += view.getHeight();
		}
		return null;
	}
	
	int getTopOfView(SplitScrollView view) {
		int totalY = 0;
		Iterator iterator = scrollViews.iterator();
		while (iterator.hasNext()) {
			SplitScrollView tmpView = (SplitScrollView) iterator.next();
			if (tmpView == view) {
				return totalY;
			}
			totalY += tmpView.getHeight()+SplitScroller.SASH_HEIGHT;
		}
		// -1 means the view is not in the list; buildNewView checks for it.
		return -1;
	}
	
	void buildNewView(int y) {
		// Identify the view at the click point: we will newly split this sucker in two
		final SplitScrollView view = getViewAt(y);
		if (view == null) {
			System.err.println("NO VIEW");
			return;
		}

		int viewTop = getTopOfView(view);
		if (viewTop == -1) {
			System.err.println("NO VIEW TOP");
			return;
		}
		
		// Get the view index
		int nView = scrollViews.indexOf(view);

		// Create a new sash below the view being split; it takes the view's index in the sash list
		final Sash sash = createFullSash();
		// Inserting at nView keeps sash i between view i and view i+1.
		sashes.add(nView, sash);
		
		// Split the old height between the two views
		int oldHeight = view.getHeight();
		final int newHeight1 = y-viewTop;
		// The new sash takes its height from the split view: 200 high, split 80 below its top,
		// gives 80 and 200-80-6 = 114.
		final int newHeight2 = oldHeight-newHeight1-SASH_HEIGHT;
		
		// Get the current scroll top in order that we can create a new scroller and carry over the old top position
		int viewScrollTop = view.getScrollBar().getSelection();
		// The lower view starts scrolled down by the upper height so its content continues where
		// the upper view's visible part ends.
		final int newViewScrollTop = viewScrollTop+newHeight1;

		// Now build a new view: this goes in the nView+1 position:
		final SplitScrollView newView = createView(nView+1);
		
		// Heights are applied after pending events, so the new view is already in the list when
		// layout() runs.
		getDisplay().asyncExec(new Runnable() {
			public void run() {
				// Set height first on old view
				view.setHeight(newHeight1);

				// Move the selection point exactly up to this guy
				newView.getScrollBar().setSelection(newViewScrollTop);
				// Set the layout data 
				newView.setHeight(newHeight2);
				layout();
			}
		});
	}

	private Sash createFullSash() {
		final Sash sash = new Sash(this, SWT.HORIZONTAL);
		sash.addPaintListener(SplitSashPainter.getInstance());
		sash.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// A final drop resizes the views; during a drag only the proposed y is clamped.
				if (event.detail != 1) {
					adjustViewsFromSash((Sash) event.widget, event.y);
				} else {
					// Clamp the y position while dragging so that it stays within the allowed range
					event.y = getValidSashY((Sash) event.widget, event.y);
				}
			}
		});
		// Add a listener so that we can erase the portion of the sash seam that was invalidated during a resize
		// operation
		sash.addControlListener(sashResizeHandler);
		return sash;
	}
	
	final void adjustViewsFromSash(final Sash sash, int newY) {
		// Determine which views are affected by this event using two sash indices
		int sashIndex = sashes.indexOf(sash);
		
		final SplitScrollView topView = (SplitScrollView) scrollViews.get(sashIndex);
		// Sash i sits between views i and i+1, so a sash missing from the list gives index -1 and
		// get fails.
		final SplitScrollView bottomView = (SplitScrollView) scrollViews.get(sashIndex+1);
		
		// Get the location (current) of the sash
		int currentY = sash.getLocation().y;
		int deltaY = newY-currentY;

		// Calc new height for the top view
		int oldTopHeight = topView.getHeight();
		int topViewMinimumHeight = this.getViewMinimumHeight(sashIndex);
		int newTopHeight = oldTopHeight+deltaY;
		
		// Calc new height for the bottom view
		int oldBottomHeight = bottomView.getHeight();
		int bottomViewMinimumHeight = this.getViewMinimumHeight(sashIndex+1);
		int newBottomHeight = oldBottomHeight-deltaY;

		// Only an exact match with a minimum merges the views, which works because drags are
		// clamped to those minimums.
		if (newTopHeight == topViewMinimumHeight || newBottomHeight == bottomViewMinimumHeight) {
			// Remove the sash and the lower view; their widgets are disposed asynchronously
			this.sashes.remove(sash);
			this.sashWidths.remove(sash);
			this.scrollViews.remove(bottomView);
			this.factory.viewDisposed(bottomView);
			sash.getDisplay().asyncExec(new Runnable() {
				public void run() {
					sash.dispose();
					bottomView.freeControls();
					layout();
				}
			});

			// Set the new height of the existing view without adding a sash
			int topHeight = topView.getHeight()+SASH_HEIGHT+bottomView.getHeight();
			topView.setHeight(topHeight);
			return;
		}

		// Set the new top view height and lay it out at its current position
		topView.setHeight(newTopHeight);
		// The top view keeps its y; only its height changes.
		topView.layout(topView.getX(), topView.getY(), topView.getWidth(), topView.getHeight());

		// Reset the location of the sash
		sash.setLocation(0, newY);

		// Set the new bottom view height
		int bottomY = topView.getY()+topView.getHeight()+SASH_HEIGHT;
		bottomView.setHeight(newBottomHeight);
		bottomView.layout(bottomView.getX(), bottomY, bottomView.getWidth(), newBottomHeight);
	}
	
	/**
	 * The minimum is the preferred height of the north and south controls, so a view with neither
	 * may shrink to zero.
	 */
	private int getViewMinimumHeight(int viewIndex) {
		int minHeight = 0;
		// Sum the preferred heights of the view's north (1) and south (2) zone controls
		SplitScrollView prevView = (SplitScrollView) scrollViews.get(viewIndex);
		Control north = prevView.getControlForZone(1);
		Control south = prevView.getControlForZone(2);
		if (north != null) {
			minHeight += north.computeSize(-1, -1).y;
		}
		if (south != null) {
			minHeight += south.computeSize(-1, -1).y;
		}
		return minHeight;
	}
	
	/**
	 * Clamps the proposed y position of the specified sash between the surrounding sashes, leaving the minimum height
	 * for the views on either side.
	 */
	final int getValidSashY(Sash sash, int y) {
		int sashIndex = sashes.indexOf(sash);
		
		// Check against surrounding sashes
		int prevY = 0;
		if (sashIndex > 0) {
			Sash prevSash = (Sash) sashes.get(sashIndex-1);
			// The lower limit starts just under the previous sash, or at 0 for the first one.
			prevY = prevSash.getLocation().y + SplitScroller.SASH_HEIGHT;
		}
		// Add the height of the view just north of here
		prevY += getViewMinimumHeight(sashIndex);
		
		// Now get the next sash
		int nextY = getClientArea().height - SplitScroller.SASH_HEIGHT;
		if (sashIndex < sashes.size()-1) {
			Sash nextSash = (Sash) sashes.get(sashIndex+1);
			nextY = nextSash.getLocation().y - SplitScroller.SASH_HEIGHT;
		}
		// Subtract the height of the view just south of here
		nextY -= getViewMinimumHeight(sashIndex+1);
		
		// The min is taken before the max, so when the limits cross the upper limit prevY wins.
		return Math.max(Math.min(y, nextY), prevY);
	}

	public boolean isScrollWhileTracking() {
		return scrollWhileTracking;
	}
	public void setScrollWhileTracking(boolean scrollWhileTracking) {
		this.scrollWhileTracking = scrollWhileTracking;
	}

}

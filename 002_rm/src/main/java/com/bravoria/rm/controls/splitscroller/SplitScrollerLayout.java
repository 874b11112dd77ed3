package com.bravoria.rm.controls.splitscroller;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Sash;

/** Lays out the views and sashes of SplitScroller instances. */
class SplitScrollerLayout extends Layout {

	public SplitScrollerLayout() {
		super();
	}

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		if (!(composite instanceof SplitScroller)) {
			return new Point(0, 0);
		} else {
			// Compute the width/height of the control by adding up the preferred sizes of the views and the sashes
			// between them
			int maxWidth = Integer.MIN_VALUE;
			int height = 0;
			List views = ((SplitScroller) composite).getScrollViews();
			for (Iterator i = views.iterator(); i.hasNext(); ) {
				SplitScrollView view = (SplitScrollView) i.next();
				Point prefSize = view.computeSize(wHint, hHint);
				height += prefSize.y;
				if (prefSize.x > maxWidth) {
					maxWidth = prefSize.x;
				}
			}
			// One sash between each pair of views, so n views add n-1 sash heights.
			height += SplitScroller.SASH_HEIGHT*(views.size()-1);
			return new Point(maxWidth, height);
		}
	} // computeSize()
	
	protected void layout(Composite composite, boolean flushCache) {
		if (!(composite instanceof SplitScroller)) {
			return;
		}
		
		List views = ((SplitScroller) composite).getScrollViews();
		int nViews = views.size();
		List sashes = ((SplitScroller) composite).getSashes();
		Rectangle clientRect = composite.getClientArea();

		// Compute how much allocated space there is
		int allocatedHeight = 0;
		Iterator iterator = views.iterator();
		while (iterator.hasNext()) {
			SplitScrollView view = (SplitScrollView) iterator.next();
			allocatedHeight += view.getHeight();
		}
		
		// Now compute how much unallocated there is
		int nSashes = nViews-1;
		int sashHeight = nSashes*SplitScroller.SASH_HEIGHT;
		// Can be negative when the client area shrinks, so views then lose height proportionally.
		int unallocatedHeight = clientRect.height-allocatedHeight-sashHeight;
		
		// Setup allocators
		float fAllocatedHeight = allocatedHeight;
		float fUnallocatedHeight = unallocatedHeight;
		int newlyAllocated = 0;
		int y = 0;
		int lastY = 0;
		
		// Do the layout: 
		for (Iterator i = sashes.iterator(), j = views.iterator(); j.hasNext(); ) {
			SplitScrollView view = (SplitScrollView) j.next();
			
			// Determine this view's share of the unallocated height by computing its allocated height as a
			// percentage; we try to allocate the portion above and below the sashes as equitably as possible
			float viewHeight = view.getHeight();
			// Spare space is shared in proportion to current height: views 100 and 300 with 40
			// spare get 10 and 30; if all heights are zero, the float division yields NaN and the
			// cast gives 0.
			int viewsShare = (int) ((viewHeight/fAllocatedHeight)*fUnallocatedHeight);
			view.setHeight(view.getHeight()+viewsShare);
			
			// Now lay out the view based on the current Y position
			view.layout(0, y, clientRect.width, view.getHeight());
			// Kept so the last view can be laid out again at the same y when it receives the
			// rounding remainder.
			lastY = y;
			
			// Increment the Y position
			y += view.getHeight();
			
			// If there's a sash to process, place the next Y after it and place the sash
			if (i.hasNext()) {
				Sash sash = (Sash) i.next();
				sash.setBounds(0, y, clientRect.width, SplitScroller.SASH_HEIGHT);
				y += SplitScroller.SASH_HEIGHT;
			}
			
			// Add to the total
			newlyAllocated += viewsShare;
		}

		// The final view will get an uneven remainder caused by rounding issues with the integer division, so
		// add it to the remainder
		if (newlyAllocated < unallocatedHeight) {
			SplitScrollView view = (SplitScrollView) views.get(views.size()-1);
			view.setHeight(view.getHeight()+(unallocatedHeight-newlyAllocated));
			view.layout(0, lastY, clientRect.width, view.getHeight());
		}
	} // layout()

}

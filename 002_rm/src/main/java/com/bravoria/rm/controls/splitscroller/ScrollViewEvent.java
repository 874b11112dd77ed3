package com.bravoria.rm.controls.splitscroller;

import java.util.EventObject;

import org.eclipse.swt.widgets.Control;

/**
 * A SplitScrollView event.  These events are given when the virtual scrolling window space changes.
 * 
 */
public class ScrollViewEvent extends EventObject {
	/**
	 * Pixel offset of the visible window within the center content; zero when the vertical
	 * scrollbar is hidden.
	 */
	private int viewTop;
	private int viewHeight;
	private Control viewControl;

	/**
	 * The source is the SplitScrollView firing the event; top and height are passed through
	 * unchanged.
	 */
	public ScrollViewEvent(Object ske, Control viewControl, int top, int height) {
		super(ske);
		this.viewControl = viewControl;
		viewTop = top;
		viewHeight = height;
	}
	/**
	 * @return the y coord of the top of the vitrual view window
	 */
	public int getViewTop() {
		return viewTop;
	}
	/**
	 * @return the height
	 */
	public int getViewHeight() {
		return viewHeight;
	}
	/**
	 * @return the control that is the view
	 */
	public Control getViewControl() {
		return viewControl;
	}
}

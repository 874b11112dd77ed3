package com.bravoria.rm.controls.splitscroller;

import java.util.EventListener;

/**
 * A SplitScrollView event listener.  These events are given when the 
 * virtual scrolling window space changes.
 * 
 */
public interface ScrollViewListener extends EventListener {
	/**
	 * The vertical view space has changed.  
	 * Scrolling has either occured or the owner of this view
	 * has updated its contents.
	 */
	public void viewSpaceChanged(ScrollViewEvent event);
}

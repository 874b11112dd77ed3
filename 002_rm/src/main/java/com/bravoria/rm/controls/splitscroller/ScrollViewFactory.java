package com.bravoria.rm.controls.splitscroller;

public interface ScrollViewFactory {
	/**
	 * Called to obtain a view; viewCreated is expected after the view is set up, viewDisposed when
	 * it goes away.
	 */
	public SplitScrollView createView();

	public void viewCreated(SplitScrollView view);

	/**
	 * Called when an instance of SplitScrollView is disposed, 
	 * so that the caller of createView() can free/disconnect anything 
	 * that it associated with the view.
	 */
	public void viewDisposed(SplitScrollView whichView);

}

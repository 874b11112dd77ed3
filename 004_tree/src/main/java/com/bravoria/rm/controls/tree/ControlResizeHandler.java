package com.bravoria.rm.controls.tree;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;

/**
 * Updates the visible space of a <code>Tree</code> when it is resized.
 */
final class ControlResizeHandler extends ControlAdapter {
	private final Tree tree;

	ControlResizeHandler(Tree tree) {
		this.tree = tree;
	}
	
	/**
	 * With localized sizing, the visible space becomes the whole control height from the top.
	 */
	public void controlResized(ControlEvent event) {
		if (tree.isLocalizedSizing()) {		
			tree.setVisibleSpace(0, tree.getSize().y);
		}
	}
}

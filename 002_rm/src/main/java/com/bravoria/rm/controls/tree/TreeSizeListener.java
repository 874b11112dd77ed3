/*
 * Called when a tree's preferred size changes; TreeScroller uses it to resize its content.
 */
package com.bravoria.rm.controls.tree;

import java.util.EventListener;

public interface TreeSizeListener extends EventListener
{

    public void treePreferredSizeChanged( TreeSizeEvent event );

}

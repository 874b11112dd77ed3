/*
 * Carries the tree whose preferred size changed as the event source.
 */
package com.bravoria.rm.controls.tree;

import java.util.EventObject;

public class TreeSizeEvent extends EventObject
{
    public TreeSizeEvent(Tree tree)
    {
        super(tree);
    }
}

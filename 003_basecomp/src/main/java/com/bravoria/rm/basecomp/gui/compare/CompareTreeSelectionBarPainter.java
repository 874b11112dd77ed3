/*
 * Paints compare markers in a tree's selection bar next to each row. After the default painting,
 * the row's RMNode modification flag chooses an overlay: flags 1, 2, 3 and 6 draw a centered icon,
 * flag 4 draws a vertical line only on the left-tree painter, and flag 5 only on the right-tree
 * painter. The constructor fixes which side a painter serves, and paintBarAtPath caches the row's
 * vertical span for the line-drawing methods.
 */
package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.controls.tree.DefaultTreeSelectionBarPainter;
import com.bravoria.rm.controls.tree.Tree;
import com.bravoria.rm.controls.tree.TreeSelectionBar;

import javax.swing.tree.TreePath;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * This class is a custom painter for the compare infrastructure.
 */

public class CompareTreeSelectionBarPainter extends DefaultTreeSelectionBarPainter 
{
    /*
     * Icon cache
     */
    private Image selectionBarIcon;
    
    /*
     * Tree Identifiers
     */
    private boolean rightTree = false;
    /**
     * Set by the constructor; a bar type other than 1 or 2 leaves both false, and then flags 4 and
     * 5 draw nothing.
     */
    private boolean leftTree = false;
    /**
     * These values match the constructor's case labels: 1 for the right tree, 2 for the left.
     */
    public static int RIGHT_SELECTIONBAR = 1;
    public static int LEFT_SELECTIONBAR = 2;
    
    /** 
     * Cached bar dimensions used for the bar being painted. 
     */
    private int topY, bottomY;
	
	
    /**
     * Constructor
     *
     */
    public CompareTreeSelectionBarPainter(int selBarType) 
    {
        switch (selBarType) {
            case 1:
                rightTree = true;
                break;
            case 2:
                leftTree = true;
                break;
            default:
                break;
        }
    }

    
    /**
     * Render the prpoer bar for this node if we can find their 
     * associated icons for the modflag that they have.
     *
     */
    public void paintBarAtPath(TreeSelectionBar bar, Tree tree, TreePath path, GC gc, int topY, int bottomY)
    {
        //do not paint empty paths
        if (path == null)
            return;
            
        //paint normally        
        super.paintBarAtPath(bar, tree, path, gc, topY, bottomY);
    
        //record our top and bottom                
        this.topY = topY;
        // Cached so doInsert and doDelete, which get no coordinates, can draw their lines over
        // this row's span.
        this.bottomY = bottomY;

        // Only RMNode rows get an overlay; other objects keep just the default painting.
        Object object = path.getLastPathComponent();
        if (object instanceof RMNode) 
        {
			RMNode node = (RMNode) object;
			switch (node.getModFlag()) {
			    case 1:
			        {
			            selectionBarIcon =  Images.ELEMENT_CHANGED;
			          	paintImage(selectionBarIcon, topY, bottomY, bar, gc);
			        }
			        break;
			    case 2:
			        {
			            selectionBarIcon = Images.ELEMENT_INSERTED;
			            paintImage(selectionBarIcon, topY, bottomY, bar, gc);
			        }
			        break;
			    case 3:
			        {
			            selectionBarIcon = Images.ELEMENT_DELETED;
			        	paintImage(selectionBarIcon, topY, bottomY, bar, gc);
			        }
			        break;
			    case 4:
	                {
	                    // Flag 4 draws no icon, only doInsert's line.
	                    doInsert(node, gc, bar);
	                }
	                break;
			    case 5:
	                {
	                    doDelete(node, gc, bar);
	                }
	                break;
			    case 6:
	                {
	                    selectionBarIcon = Images.NODE_MODIFIED;
	                    paintImage(selectionBarIcon, topY, bottomY, bar, gc);
	                }
	                break;
			    default:
					{
					    // Any other flag clears the cached icon and adds nothing.
					    selectionBarIcon = null;
					}
					break;
			}
		}
    }
    
    
    /**
     * This method paints the image.
     *
     */
    private void paintImage(Image image, int topY, int bottomY, TreeSelectionBar bar, GC gc)
    {
        if (image != null)
        {
            ImageData imageData = image.getImageData();
            // Centers the icon between topY and bottomY: topY 20, bottomY 37 and a 16-pixel icon
            // give (58 - 16) / 2 = 21; x is (bar width - icon width) / 2, so a 20-pixel bar and
            // 16-pixel icon give 2.
            int i = ((topY + 1 + bottomY) - imageData.height) / 2;
            gc.drawImage(image, (bar.getSize().x - imageData.width) / 2, i);
        }
    }


    
    /**
     * This method paints insert nodes.
     */
    private void doInsert(RMNode node, GC gc, TreeSelectionBar bar) 
    {
        if (leftTree) 
        {
            // Drawn in system color 2 of the default display; the x position is border width plus
            // half the inserted icon's width, e.g. 1 + 16 / 2 = 9, in line with the centers of the
            // icons.
            gc.setForeground(Display.getDefault().getSystemColor(2));
            ImageData imageData = Images.ELEMENT_INSERTED.getImageData();
            int i = bar.getBorderWidth() + imageData.width / 2;
            gc.drawLine(i, topY, i, bottomY);
        } 
    }

    /**
     * This method paints delete nodes.
     */
    private void doDelete(RMNode node, GC gc, TreeSelectionBar bar) 
    {
        // Same line as doInsert, but only on the right-tree painter, in system color 3, positioned
        // from the deleted icon's width.
        if (rightTree) 
        {
            gc.setForeground(Display.getDefault().getSystemColor(3));
            ImageData imageData = Images.ELEMENT_DELETED.getImageData();
            int i = bar.getBorderWidth() + imageData.width / 2;
            gc.drawLine(i, topY, i, bottomY);
        } 
    }

  
}

/*
 * Draws one row of a baseline-compare tree: an icon picked by the node's numeric type, then the
 * node's text with selection highlight and focus rectangle. One instance serves a whole tree, so
 * each field holds only the row currently being handled. The tree must call refreshControlState
 * and refreshControlValue for a node before getPreferredSize or paintRow, because those read the
 * text, selection, focus, leaf and expanded flags from fields the refresh calls fill. A right-tree
 * renderer draws a blank dashed placeholder for rows with modification flag 3 or 5, a left-tree
 * renderer for flags 2 and 4.
 */
package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.actions.Images;
import com.bravoria.rm.controls.tree.PaintingTreeCellRenderer;
import com.bravoria.rm.controls.tree.Tree;

import javax.swing.tree.TreePath;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class BaseCompTreeCellRenderer implements PaintingTreeCellRenderer
{
    //white space
    private static final int leftPad = 2;
    /**
     * topPad and bottomPad add 3 pixels to the font height for the highlight box and the preferred
     * height; leftPad and rightPad add 4 to the text width, and the text is drawn leftPad pixels
     * inside the box.
     */
    private static final int topPad = 1;
    private static final int rightPad = 2;
    private static final int bottomPad = 2;

    //properties
    private Image expImage;
    /**
     * Together with expImage these are refilled by loadImages from iRMNodeType before each use;
     * getImage checks leaf first, then expanded, then falls back to the collapsed icon.
     */
    private Image colImage;
    private Image leafImage;
    /**
     * Node type of the row being handled, set from the node by refreshControlValue and by
     * paintRow; loadImages switches on it.
     */
    private int iRMNodeType;
    /**
     * Set only by setRightTreeFlag and never cleared; paintRow uses it to decide which
     * modification flags become a blank placeholder.
     */
    private boolean bIsRight;
    /**
     * Display text after setValue's clean-up: no line breaks and at most 129 characters.
     */
    private String value;
    /**
     * Selection state from refreshControlState; 1 and 2 both paint the selected colors, any other
     * value paints with the normal foreground.
     */
    private int selection;
    private boolean hasFocus;
    private boolean leaf;
    private boolean expanded;
    /**
     * These colors are re-read from the tree on every refreshControlState call, so a color change
     * on the tree appears at the next refresh.
     */
    private Color normalBG;
    private Color selectedBG;
    private Color normalFG;
    private Color selectedFG;
    private Color secSelectedBG;
    private Color secSelectedFG;
    private TreePath oSelectedRowPath;
    private Rectangle oParentClientArea;
		
    /**
     * The shared icons in Images are loaded by the first renderer built; later instances reuse
     * them, and every renderer starts as a left-tree renderer.
     */
    public BaseCompTreeCellRenderer()
    {
        if (! Images.bImagesLoaded)
            Images.loadImages();
        bIsRight = false;
    }
		
    /**
     * Switches this renderer to right-tree behaviour; there is no call that switches it back.
     */
    public void setRightTreeFlag()
    {
        bIsRight = true;
    }
    
    /**
     * Returns the parent itself, since rows are painted directly on a GC by paintRow rather than
     * through a child control.
     */
    public Control getTreeCellRendererControl(Composite parent, Object node)
    {
        return parent;
    }

    /**
     * Sets the three icons for iRMNodeType. Listed types use one icon for open, closed and leaf
     * states; any other type, such as 4 (FIELD_VALUE) or 57 (PROJ_STRUCT_REQ_TYPE_ATTR), falls to
     * default, which has distinct open, closed and leaf icons. The labels are literal numbers
     * equal to CRTreeNodeTypes values, so renumbering a constant there is not followed here.
     */
    private void loadImages()
    {
        switch(iRMNodeType)
        {
            case 1: expImage = Images.CRROOT_ICON; 		colImage = Images.CRROOT_ICON; 		leafImage = Images.CRROOT_ICON; break;
            case 2: expImage = Images.DOC_ICON; 		colImage = Images.DOC_ICON; 		leafImage = Images.DOC_ICON; break;
            case 3: expImage = Images.REQ_ICON; 		colImage = Images.REQ_ICON; 		leafImage = Images.REQ_ICON; break;
            case 6: expImage = Images.HISTORY_ICON;		colImage = Images.HISTORY_ICON;		leafImage = Images.HISTORY_ICON; break;
            case 7: expImage = Images.VERSION_INFO_ICON; colImage = Images.VERSION_INFO_ICON; leafImage = Images.VERSION_INFO_ICON; break;
            // 31 (PROJ_DISCS) shares the discussions icon with 8 (REQ_DISCS).
            case 31:
            case 8: expImage = Images.DISCS_ICON; 		colImage = Images.DISCS_ICON; 		leafImage = Images.DISCS_ICON; break;
            case 9: expImage = Images.DISC_ICON; 		colImage = Images.DISC_ICON; 		leafImage = Images.DISC_ICON; break;
            case 10: expImage = Images.DISC_PARTICIPANTS_ICON; colImage = Images.DISC_PARTICIPANTS_ICON; leafImage = Images.DISC_PARTICIPANTS_ICON; break;
            case 11: expImage = Images.DISC_USER_ICON; 	colImage = Images.DISC_USER_ICON; 	leafImage = Images.DISC_USER_ICON; break;
            case 12: expImage = Images.DISC_GROUP_ICON;	colImage = Images.DISC_GROUP_ICON;  leafImage = Images.DISC_GROUP_ICON; break;
            case 13: expImage = Images.DISC_READ_USERS_ICON;	colImage = Images.DISC_READ_USERS_ICON; leafImage = Images.DISC_READ_USERS_ICON; break;
            case 14: expImage = Images.DISC_REPLIES_ICON;	colImage = Images.DISC_REPLIES_ICON;	leafImage = Images.DISC_REPLIES_ICON; break;
            case 15: expImage = Images.DISC_REPLY_ICON;	colImage = Images.DISC_REPLY_ICON;	leafImage = Images.DISC_REPLY_ICON; break;
            case 16: expImage = Images.TRACES_ICON; 	colImage = Images.TRACES_ICON; 		leafImage = Images.TRACES_ICON; break;
            case 17: expImage = Images.TRACE_FROM_ICON; colImage = Images.TRACE_FROM_ICON; 	leafImage = Images.TRACE_FROM_ICON; break;
            case 18: expImage = Images.TRACE_TO_ICON; 	colImage = Images.TRACE_TO_ICON; 	leafImage = Images.TRACE_TO_ICON; break;
            case 19: expImage = Images.TRACE_FROM_SUSPECT_ICON; colImage = Images.TRACE_FROM_SUSPECT_ICON; leafImage = Images.TRACE_FROM_SUSPECT_ICON; break;
            case 20: expImage = Images.TRACE_TO_SUSPECT_ICON; colImage = Images.TRACE_TO_SUSPECT_ICON; leafImage = Images.TRACE_TO_SUSPECT_ICON; break;
            case 21: expImage = Images.REQ_USER_DEFINED_ATTRS_ICON; colImage = Images.REQ_USER_DEFINED_ATTRS_ICON; leafImage = Images.REQ_USER_DEFINED_ATTRS_ICON; break;
            // Types 22 and 23 show the plain requirement icon, the same as type 3.
            case 23: //req_disc_req
            case 22: expImage = Images.REQ_ICON;	colImage = Images.REQ_ICON;	leafImage = Images.REQ_ICON; break;
            case 30: expImage = Images.VIEW_ICON; 		colImage = Images.VIEW_ICON; 		leafImage = Images.VIEW_ICON; break;
          	// Package types 35 and 36 both show the closed package icon, so the icon does not
          	// change when a package opens.
          	case 35: expImage = Images.PKG_CLOSED_ICON;	colImage = Images.PKG_CLOSED_ICON;	leafImage = Images.PKG_CLOSED_ICON; break;
            case 36: expImage = Images.PKG_CLOSED_ICON; colImage = Images.PKG_CLOSED_ICON; leafImage = Images.PKG_CLOSED_ICON; break;
            case 37: expImage = Images.DOC_ICON; colImage = Images.DOC_ICON; leafImage = Images.DOC_ICON; break;
            case 38: expImage = Images.VIEW_ICON; 		colImage = Images.VIEW_ICON; 		leafImage = Images.VIEW_ICON; break;
            case 50: expImage = Images.PROJ_STRUCT_ROOT_ICON; 		colImage = Images.PROJ_STRUCT_ROOT_ICON;	leafImage = Images.PROJ_STRUCT_ROOT_ICON; break;
            // 54 (single document type) shares the icon of 51 (document types); likewise 55 shares
            // 52's below.
            case 54:
            case 51: expImage = Images.DOC_TYPES_ICON; 		colImage = Images.DOC_TYPES_ICON;	leafImage = Images.DOC_TYPES_ICON; break;
            case 55:
            case 52: expImage = Images.REQ_TYPES_ICON; 		colImage = Images.REQ_TYPES_ICON;			leafImage = Images.REQ_TYPES_ICON; break;
            case 53: expImage = Images.DISC_GROUP_ICON; 		colImage = Images.DISC_GROUP_ICON;			leafImage = Images.DISC_GROUP_ICON; break;
            case 56: expImage = Images.ATTRIBUTES_ICON;		colImage = Images.ATTRIBUTES_ICON;			leafImage = Images.ATTRIBUTES_ICON; break;
            case 58: expImage = Images.LIST_ITEMS_ICON; colImage = Images.LIST_ITEMS_ICON; 		leafImage = Images.LIST_ITEMS_ICON; break;
            case 59: expImage = Images.LIST_ITEM_ICON; colImage = Images.LIST_ITEM_ICON; 		leafImage = Images.LIST_ITEM_ICON; break;
            // 60 (PROJ_STRUCT_USERS) reuses the discussion-user icon of type 11.
            case 60: expImage = Images.DISC_USER_ICON; 	colImage = Images.DISC_USER_ICON; 	leafImage = Images.DISC_USER_ICON; break;
            default: expImage = Images.DEF_OPEN; 	colImage = Images.DEF_CLOSE; 		leafImage = Images.DEF_LEAF; break;
        }
    }

    /**
     * Stores the row's selection, expansion, leaf and focus state plus the tree's current colors;
     * paintRow and paintBlank draw from these fields, so this must run for the row before
     * painting.
     */
    public void refreshControlState(Tree tree, Control control, int selection, boolean expanded, boolean leaf, boolean hasFocus)
    {
        this.selection = selection;
        this.expanded= expanded;
        this.leaf = leaf;
        this.hasFocus = hasFocus;
        normalBG = tree.getBackground();
        normalFG = tree.getForeground();
        selectedBG = tree.getSelectionBackground();
        selectedFG = tree.getSelectionForeground();
        secSelectedBG = tree.getSecondarySelectionBackground();
        secSelectedFG = tree.getSecondarySelectionForeground();
    }

    /**
     * The node must be an RMNode or the cast throws ClassCastException; its toString() goes
     * through setValue before being stored.
     */
    public void refreshControlValue(Tree tree, Control control, Object node)
    {
        iRMNodeType = ((RMNode)node).getNodeType();
        setValue(node.toString());
    }

    /**
     * The node argument is not used; these return whatever the last loadImages call set.
     */
    public Image getOpenImage(Object node) 
    {
        return expImage;
    }

    public Image getClosedImage(Object node)
    {
        return colImage;
    }

    public Image getLeafImage(Object node)
    {
        return leafImage;
    }

    /**
     * A leaf row always shows leafImage regardless of expanded; the text, not a node, is passed to
     * the getters, which ignore it.
     */
    private Image getImage()
    {
        if (leaf) 
            return getLeafImage(value);
        else if (expanded)
            return getOpenImage(value);
        else
            return getClosedImage(value);
    }
    
    public void doneWithRendererControl(Control control)
    {
    }

    /**
     * Makes text fit one line: every CR and LF becomes a space, null becomes an empty string, and
     * text over 128 characters keeps its first 126 plus "...", so a 200-character string ends up
     * 129 characters long.
     */
    public void setValue(String text)
    {
        if (text != null)
        {
            String s = text.replace('\r', ' ');
            s = s.replace('\n', ' ');
            text = s;
        }
        else
        {
            text = "";
        }
        if (text.length() > 128)
            value = text.substring(0, 126) + "...";
        else
            value = text;
    }
			
    /**
     * Draws a dashed placeholder box for a row that has no counterpart in this tree. Ten 5-pixel
     * dashes at 10-pixel steps run along Y+1 and Y+16 from X+leftPad, leaving i at X+102, so the
     * right edge is at i-5 = X+97; both side edges are drawn as three short strokes with gaps.
     */
    public void paintBlank(int X, int Y, int width, int height, GC gc)
    {
        //clear the backgound
        gc.setBackground(normalBG);
        // The whole row is cleared first so nothing painted earlier shows through the gaps in the
        // dashes.
        gc.fillRectangle(X, Y, width, height);
        
        int lineHeight = gc.getFontMetrics().getHeight() + topPad + bottomPad;
        int lineWidth  = gc.textExtent(value).x + leftPad + rightPad;

        // Selection 1 highlights 100 pixels and 2 highlights 95, both font height plus 3 high; the
        // dashes are then drawn in the selected foreground.
        if (selection == 1)
        {
            gc.setBackground(selectedBG);
            gc.fillRectangle(X, Y, 100, lineHeight);
            gc.setForeground(selectedFG);
        } 
        else if (selection == 2) 
        {
            gc.setBackground(selectedBG);
            gc.fillRectangle(X, Y, 95, lineHeight);
            gc.setForeground(selectedFG);
        } 
        else
        {
            gc.setForeground(normalFG);
        }

        int i, dashLength;
        i = X + leftPad;
        for (dashLength = 0; dashLength < 10; dashLength++)
        {
            gc.drawLine(i, Y + 1, i + 5, Y + 1);
            i += 10;
        }
        i = X + leftPad;
        for (dashLength = 0; dashLength < 10; dashLength++)
        {
            gc.drawLine(i, Y + 16, i + 5, Y + 16);
            i += 10;
        }
        gc.drawLine(X + leftPad, Y + 1, X + leftPad, Y + 3);
        gc.drawLine(X + leftPad, Y + 6, X + leftPad, Y + 10);
        gc.drawLine(X + leftPad, Y + 12, X + leftPad, Y + 14);
        gc.drawLine(i - 5, Y + 1, i - 5, Y + 3);
        gc.drawLine(i - 5, Y + 6, i - 5, Y + 10);
        gc.drawLine(i - 5, Y + 12, i - 5, Y + 14);
        // The focus rectangle starts at (X, Y) and is i-5-X+3 = 100 pixels wide and 18 high.
        if (hasFocus)
        	gc.drawFocus(X, Y, i - 5 - X + 3, Y + 12 - Y + 6);
    }
    
    /**
     * Width is icon width + 3 plus text width + 4; height is the larger of icon height + 1 and
     * text height + 3. Example: a 16×16 icon and 50×15 text give (73, 18). With empty text the
     * height still covers one font line + 3, so blank rows keep their height.
     */
    public Point getPreferredSize(Tree tree, int row)
    {
        Point point = new Point(0, 0);
        // Only a row index is passed in, so the icon comes from the iRMNodeType left by the last
        // refreshControlValue.
        loadImages();
        Image i = getImage();
        if (i != null)
        {
            ImageData imagedata = i.getImageData();
            point.x = imagedata.width + 3;
            point.y = imagedata.height + 1;
        }
        // A temporary GC on the tree is used only to measure text and is disposed before
        // returning.
        GC gc = new GC(tree);
        if (value != null && value.length() > 0)
        {
            Point point1 = gc.textExtent(value);
            point.x += point1.x + leftPad + rightPad;
            point.y = Math.max(point.y, point1.y + topPad + bottomPad);
        }
        else
        {
            point.y = Math.max(point.y, gc.getFontMetrics().getHeight() + topPad + bottomPad);
        }
        gc.dispose();
        return point;
    }
		
    /**
     * Paints one row inside bounds. The icon follows the node's own type, but text, selection,
     * focus and expanded state come from the fields set by the refresh calls.
     */
    public void paintRow(Tree tree, Object node, GC gc, java.awt.Rectangle bounds)
    {
        oParentClientArea = tree.getClientArea();
        RMNode rmnode = (RMNode)node;
        iRMNodeType = rmnode.getNodeType();
        loadImages();
        // On the left tree (bIsRight false) this test always passes; on the right tree flags 3 and
        // 5 go to the placeholder at the end.
        if (!(rmnode.getModFlag() == 3 || rmnode.getModFlag() == 5) || bIsRight == false)
        {
            // On the right tree this test always passes; on the left tree flags 2 and 4 go to the
            // placeholder.
            if (!(rmnode.getModFlag() == 2 || rmnode.getModFlag() == 4) || bIsRight == true)
            {
                // The row is filled first so earlier content does not remain under the icon and
                // text.
                gc.setBackground(normalBG);
                gc.fillRectangle(bounds.x, bounds.y, bounds.width, bounds.height);
                Image image = getImage();
                int x = bounds.x;
                if (image != null)
                {
                    ImageData imagedata = image.getImageData();
                    gc.drawImage(image, bounds.x, bounds.y);
                    // The text starts 3 pixels past the icon, the same offset getPreferredSize
                    // reserves.
                    x += imagedata.width + 3;
                }
                // i1 and j1 are the highlight height (font + 3) and width (text + 4), the text box
                // getPreferredSize also reserves.
                int i1 = gc.getFontMetrics().getHeight() + topPad + bottomPad;
                int j1 = gc.textExtent(value).x + leftPad + rightPad;
                if (selection == 1)
                {
                    gc.setBackground(selectedBG);
                    gc.fillRectangle(x, bounds.y, j1, i1);
                    gc.setForeground(selectedFG);
                }
                else if (selection == 2)
                {
                    gc.setBackground(selectedBG);
                    gc.fillRectangle(x, bounds.y, j1, i1);
                    gc.setForeground(selectedFG);
                }
                else
                {
                    gc.setForeground(normalFG);
                }
                if(hasFocus)
                	gc.drawFocus(x, bounds.y, j1, i1);
                // The text is inset by leftPad and 1 pixel and drawn transparent so the highlight
                // fill stays visible behind it.
                gc.drawString(value, x + leftPad, bounds.y + 1, true);
                // Document and view nodes whose expand data is not yet populated set the tree's
                // tooltip from the ExpandNodeToolTip resource key.
                if ((rmnode.getNodeType()==CRTreeNodeTypes.DOC_NODE || rmnode.getNodeType()==CRTreeNodeTypes.VIEW_NODE)
                        && !rmnode.getIsExpandDataPopulated())
                {
                    Compare.getCompareWorkspace();
                    CompareWorkSpace.getResourceBundle();
                    tree.setToolTipText(BaselineResourceLoader.getString("ExpandNodeToolTip"));
            	}
            }
            else //Inserted nodes in the left tree
            {
                paintBlank(bounds.x, bounds.y, bounds.width, bounds.height, gc);
            }
        }
        else //Deleted nodes in the right tree
        {
            paintBlank(bounds.x, bounds.y, bounds.width, bounds.height, gc);
        }
    }
}

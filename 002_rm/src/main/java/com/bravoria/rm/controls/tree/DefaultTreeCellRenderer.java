/*
 * Paints each tree row directly instead of through a child control, which is why
 * getTreeCellRendererControl just returns the parent. refreshControlState and refreshControlValue
 * copy the row's selection, expansion, focus, colors and text into fields, and getPreferredSize
 * and paintRow then read those fields, so the refresh calls must come before sizing or painting a
 * row. The open, closed and leaf images are loaded once into static fields shared by every
 * renderer and by DefaultTreeCellEditor. Subclasses can override the image getters to pick images
 * per value.
 */
package com.bravoria.rm.controls.tree;

import java.awt.Rectangle;
import java.io.InputStream;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 Default implementation of TreeCellRenderer, that paints each row directly.
 
 The default implementation shows an image plus a text label, with images used for open,
 closed and terminal nodes.  The default implementation just uses the object's toString
 method.
 Extend to return different values or images.
 */
public class DefaultTreeCellRenderer implements PaintingTreeCellRenderer{
//CONSTANTS
	private static final int leftPad = 2;
	private static final int topPad = 1;
	private static final int rightPad = 2;
	private static final int bottomPad = 2;

	/**
	 * Shared across instances and filled by loadImages, so each stays null until it has loaded.
	 */
	static Image expImage;
	static Image colImage;
	static Image leafImage;
//INSTANCE VARIABLES
	private int selection;
	private boolean expanded;
	private boolean leaf;
	private boolean hasFocus;
	private String value;

	private Color normalBG;
	private Color selectedBG;

	private Color normalFG;
	private Color selectedFG;

	private Color secSelectedBG;
	private Color secSelectedFG;
//STATIC VARIABLES

	static Class resourceClass = null;
//TreeCellRenderer INTERFACE
	public Control getTreeCellRendererControl(Composite parent, Object value){
		return parent;
	}

	static void loadImages(Control container){
		// Only expImage is tested, so if open.bmp is not found, each later call tries all three
		// loads again.
		if(expImage == null){
				//load each image from a class resource stream
			Class c = resourceClass;
			if(c == null){
				try{
					// The class lookup is cached in resourceClass, and a failure is rethrown as
					// NoClassDefFoundError.
					c = Class.forName("com.bravoria.rm.controls.tree.DefaultTreeCellRenderer");
				}catch(ClassNotFoundException noClass){
					throw new NoClassDefFoundError(noClass.getMessage());
				}
				resourceClass = c;
			}
			// The name is resolved relative to this class's package, so the bitmap must sit beside
			// the class. A missing resource leaves the image null, and sizing and painting then
			// skip it.
			java.io.InputStream stream = c.getResourceAsStream("open.bmp");
			if(stream != null){
				expImage = new Image(container.getDisplay(), stream);
			}

			c = resourceClass;
			if(c == null){
				try{
					c = Class.forName("com.bravoria.rm.controls.tree.DefaultTreeCellRenderer");
				}catch(ClassNotFoundException noClass){
					throw new NoClassDefFoundError(noClass.getMessage());
				}
				resourceClass = c;
			}
			stream = c.getResourceAsStream("closed.bmp");
			if(stream != null){
				colImage = new Image(container.getDisplay(), stream);
			}

			c = resourceClass;
			if(c == null){
				try{
					c = Class.forName("com.bravoria.rm.controls.tree.DefaultTreeCellRenderer");
				}catch(ClassNotFoundException noClass){
					throw new NoClassDefFoundError(noClass.getMessage());
				}
				resourceClass = c;
			}
			stream = c.getResourceAsStream("leaf.bmp");
			if(stream != null){
				leafImage = new Image(container.getDisplay(), stream);
			}
		}
	}

	public void refreshControlState(Tree tree, Control rendererControl, int selection, boolean expanded, boolean leaf, boolean hasFocus){
		this.selection = selection;
		this.expanded = expanded;
		this.leaf = leaf;
		this.hasFocus = hasFocus;
		this.normalBG = tree.getBackground();
		this.normalFG = tree.getForeground();

		this.selectedBG = tree.getSelectionBackground();
		this.selectedFG = tree.getSelectionForeground();

		this.secSelectedBG = tree.getSecondarySelectionBackground();
		this.secSelectedFG = tree.getSecondarySelectionForeground();
	}

	public void refreshControlValue(Tree tree, Control rendererControl, Object value){
		// A null value stays null, and sizing and painting treat it as empty text.
		this.value = (value == null ? null : value.toString());
	}

	/**
	 * The value is ignored here. An override can use it to vary the image per node.
	 */
	public Image getOpenImage(Object value){
		return expImage;
	}

	public Image getClosedImage(Object value){
		return colImage;
	}

	public Image getLeafImage(Object value){
		return leafImage;
	}

	public void doneWithRendererControl(Control rendererControl){
		//nothing to do!
	}
//PaintingTreeCellRenderer INTERFACE
	private Image getImage(Tree tree){
		// Loading here lets painting work even if the editor never ran. A leaf takes precedence
		// over the expanded flag.
		loadImages(tree);
		if(leaf){
			return getLeafImage(this.value);
		}else if(expanded){
			return getOpenImage(this.value);
		}else{
			return getClosedImage(this.value);
		}
	}

	public Point getPreferredSize(Tree tree, int maxWidth){
		Point size = new Point(0, 0);

		Image image = getImage(tree);
		if(image != null){
			ImageData data = image.getImageData();
			// Worked example: a 16x16 image and text measuring 40x15 give x = 16+3+40+2+2 = 63 and
			// y = max(17, 15+1+2) = 18.
			size.x = data.width + 3;
			size.y = data.height + 1;
		}

		// The GC holds a native resource, so it is disposed before returning.
		org.eclipse.swt.graphics.GC gc = new org.eclipse.swt.graphics.GC(tree);
		// Empty text still reserves one font line plus padding, so the row keeps a usable height.
		if(value == null || value.length() <= 0){
			size.y = Math.max(size.y, gc.getFontMetrics().getHeight() + topPad + bottomPad);
		}else{
			Point p = gc.textExtent(this.value);
			size.x += p.x + leftPad + rightPad;
			size.y = Math.max(size.y, p.y + topPad + bottomPad);
		}
		gc.dispose();

		return size;
	}

	public void paintRow(Tree tree, Object valueToDraw, org.eclipse.swt.graphics.GC gc, Rectangle bounds){
		// The whole row is cleared first, and any highlight then covers only the text area.
		gc.setBackground(this.normalBG);
		gc.fillRectangle(bounds.x, bounds.y, bounds.width, bounds.height);

		Image image = getImage(tree);
		Point size;
		int xOffset = bounds.x;
		if(image != null){
			ImageData data = image.getImageData();
			size = new Point(data.width, data.height);
			gc.drawImage(image, bounds.x, bounds.y);
			// The text starts 3 pixels past the image, matching the 3 added to the width in
			// getPreferredSize.
			xOffset = bounds.x + size.x + 3;
		}

		//compute text label size
		int baseHeight = gc.getFontMetrics().getHeight() + topPad + bottomPad;
		// As in getPreferredSize, a null value is treated as empty text.
		int baseWidth = gc.textExtent(this.value == null ? "" : this.value).x + leftPad + rightPad;

		// States 1 and 2 both fill the text box with the primary selection background and switch
		// to the selection foreground.
		if(this.selection == 1){
			gc.setBackground(this.selectedBG);
			gc.fillRectangle(xOffset, bounds.y, baseWidth, baseHeight);
			gc.setForeground(this.selectedFG);

		}else if(this.selection == 2){
			gc.setBackground(this.selectedBG);
			gc.fillRectangle(xOffset, bounds.y, baseWidth, baseHeight);
			gc.setForeground(this.selectedFG);

		}else{
			gc.setForeground(this.normalFG);
		}

		// The focus rectangle matches the highlighted text box.
		if(this.hasFocus){
			gc.drawFocus(xOffset, bounds.y, baseWidth, baseHeight);
		}

		// Drawing transparently keeps the highlight fill visible behind the text.
		gc.drawString(this.value == null ? "" : this.value, leftPad + xOffset, topPad + bounds.y, true);//always use transparency
	}
}

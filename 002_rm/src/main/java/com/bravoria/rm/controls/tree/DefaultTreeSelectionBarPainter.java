/*
 * Paints one path's band of a selection bar control. A path with primary or secondary selection
 * gets a band filled with the matching tree selection color, and the lead path also gets a focus
 * rectangle. When the bar has a button look, each band is drawn as a 3D box, sunken if selected
 * and raised if not. The two 3D colors are system colors fetched once into static fields.
 */
package com.bravoria.rm.controls.tree;

import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

public class DefaultTreeSelectionBarPainter implements TreeSelectionBarPainter{
//STATIC VARIABLES
	private static Color highlightColor;
	private static Color shadowColor;
//INTERFACE TreeSelectionBarPainter
	public void paintBarAtPath(TreeSelectionBar bar, Tree tree, TreePath path, org.eclipse.swt.graphics.GC gc, int startY, int endY){
		// A null path paints nothing and skips loading the colors.
		if(path == null){
			return;
		}
		load3DColors(bar);

		Point size = ((Control)bar).getSize();
		if(tree.isPathSelected(path) || tree.isSecondarilySelected(path)){
			TreePath leadPath = tree.getLeadSelectionPath();
			boolean thisIsLead = (leadPath != null && leadPath.equals(path));

			Color bg;
			if(tree.isPathSelected(path)){
				bg = tree.getSelectionBackground();
			}else{
				bg = tree.getSecondarySelectionBackground();
			}
			gc.setBackground(bg);
			gc.fillRectangle(0, startY, size.x, endY - startY);
			if(bar.hasButtonLook()){
				// Shadow goes on the top-left and highlight on the bottom-right, so the selected
				// band looks pressed. Unselected bands swap them.
				draw3DBox(gc, shadowColor, highlightColor, startY, endY, size.x);
			}
			if(thisIsLead){
				gc.setForeground(((Control)tree).getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
				// With a button look the focus box is inset to stay inside the 3D edges. For
				// example, startY 20, endY 38 and width 30 give (1, 22, 28, 15).
				gc.drawFocus((bar.hasButtonLook() ? 1 : 0), (bar.hasButtonLook() ? startY + 2 : startY), (bar.hasButtonLook() ? size.x - 2 : size.x), (bar.hasButtonLook() ? endY - startY - 3 : endY - startY));
			}
		}else{
			if(bar.hasButtonLook()){
				draw3DBox(gc, highlightColor, shadowColor, startY, endY, size.x);
			}
		}
	}
//HELPING METHODS
	private void draw3DBox(org.eclipse.swt.graphics.GC gc, Color fillColor, Color strokeColor, int startY, int endY, int width){
		gc.setForeground(fillColor);
		// The left and top edges use the first color, and the bottom and right edges use the
		// second.
		gc.drawLine(0, endY, 0, startY + 1);
		gc.drawLine(0, startY + 1, width, startY + 1);
		gc.setForeground(strokeColor);
		gc.drawLine(0, endY, width, endY);
		gc.drawLine(width - 1, endY, width - 1, startY);
	}

	private void load3DColors(TreeSelectionBar bar){
		// System colors belong to the Display, so they are cached without being disposed.
		if(highlightColor == null){
			highlightColor = ((Control)bar).getDisplay().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW);
			shadowColor = ((Control)bar).getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
		}
	}
}

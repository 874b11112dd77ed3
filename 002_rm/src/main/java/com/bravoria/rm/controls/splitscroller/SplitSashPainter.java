package com.bravoria.rm.controls.splitscroller;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * @touch 
 * This is singleton class the paints sashes in the split scroller style.
 */
class SplitSashPainter  implements PaintListener {
	/**
	 * Shared as one paint listener for every sash.
	 */
	private static SplitSashPainter instance = new SplitSashPainter();
	
	private SplitSashPainter() {
		super();
	}
	
	public static SplitSashPainter getInstance() {
		return instance;
	}
	
	public void paintControl(PaintEvent event) {
		Control sash = (Control)event.widget;
		Point size = sash.getSize();
		Display display = sash.getDisplay();
		// The sashes preferredSize should only be the size of the sash, but it only show up if it has width
		// until we can refactor the preferred size to deliniate between the sash size and the scroller size,
		// we will keep the width of the sash at the prefSize that the scrollbar would have if visible
		// keep track of this so we know where to paint the sash.
		Integer sashWidth = (Integer)sash.getData("sashWidth");
		// Without stored data the whole sash width is painted as the grip.
		int sWidth = sashWidth == null ? size.x : sashWidth.intValue();
		// Grip sits at the right edge; example size 200, sashWidth 16 gives paintLeft 184.
		int paintLeft = size.x - sWidth;
		
		// Background of sash
		Color color = display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		event.gc.setBackground(color);
		event.gc.fillRectangle(0, 0, size.x, size.y);
		
		// top outside
		color = display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
		event.gc.setForeground(color);
		// The four polylines give a raised bevel: dark lines on the bottom and right, light lines
		// on the top and left.
		event.gc.drawPolyline(new int[] {paintLeft + 1, size.y - 2, size.x - 2, size.y - 2, size.x - 2, 1}); 
		
		// top inside
		color = display.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW);
		event.gc.setForeground(color);
		event.gc.drawPolyline(new int[] {paintLeft, size.y - 1, size.x - 1, size.y - 1, size.x - 1, 0}); 

		// bottom outside
		color = display.getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW);
		event.gc.setForeground(color);
		event.gc.drawPolyline(new int[] {paintLeft + 1, size.y - 2, paintLeft + 1, 1, size.x - 2, 1}); 
		
		// bottom inside
		color = display.getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		event.gc.setForeground(color);
		event.gc.drawPolyline(new int[] {paintLeft, size.y - 1, paintLeft, 0, size.x - 1, 0}); 
		
	}
	
}

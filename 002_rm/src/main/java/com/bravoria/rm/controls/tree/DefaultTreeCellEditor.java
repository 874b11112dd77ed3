package com.bravoria.rm.controls.tree;

import javax.swing.AbstractCellEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 Default implementation of TreeCellEditor, that simply mimics the way the renderer draws its cell.
 The editor control shows the renderer's node image, with an editable text field in place of
 the text label.  The control is created on the first call to getCellEditorControl and reused
 thereafter.
 */
public class DefaultTreeCellEditor extends AbstractCellEditor implements TreeCellEditor{
//INSTANCE VARIABLES
	private org.eclipse.swt.widgets.Composite panel;//composite to hold the two controls, layed out like the cell renderer
	private Label imageLabel;
	private Text textField;
//TreeCellEditor INTERFACE
	public Control getCellEditorControl(Tree tree, Composite parent, Object value, boolean selected, boolean expanded, boolean leaf){
		// The panel and its two child controls are built once, on the first call, and reused for
		// every later edit; the parent passed on later calls is ignored.
		if(panel == null){
				//create a compostie to hold an image and the editable text box in it
			panel = new org.eclipse.swt.widgets.Composite(parent, SWT.NONE);
			panel.setBackground(tree.getBackground());
			// Images are shared static fields of the renderer, so they must be loaded before any
			// node image is set below.
			DefaultTreeCellRenderer.loadImages(panel);
			GridLayout layout = new GridLayout();
			// Two columns: the node image on the left, the text field on the right, matching the
			// renderer's row layout.
			layout.numColumns = 2;
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			panel.setLayout(layout);
			imageLabel = new Label(panel, SWT.NONE);
			textField = new Text(panel, SWT.SINGLE | SWT.BORDER | SWT.FLAT);
				//allow text to grow
			textField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		}

			//pick the image matching the node state
		if(leaf){
			// An image may be null if its resource could not be read.
			imageLabel.setImage(DefaultTreeCellRenderer.leafImage);
		}else if(expanded){
			imageLabel.setImage(DefaultTreeCellRenderer.expImage);
		}else{
			imageLabel.setImage(DefaultTreeCellRenderer.colImage);
		}

		//load the value into the edit field
		textField.setText(value.toString());
		return panel;
	}

	public Object getCellEditorValue(){
		// Always returns a String, whatever type the edited value had.
		return textField.getText();
	}
}

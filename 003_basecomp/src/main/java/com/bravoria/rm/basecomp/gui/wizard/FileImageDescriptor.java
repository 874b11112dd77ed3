package com.bravoria.rm.basecomp.gui.wizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;

/**
 * Image descriptor that loads its image data from a file.
 *
 */
public class FileImageDescriptor extends ImageDescriptor{
	
	String fileName =null;
	
	public FileImageDescriptor(){
		
	}
	public FileImageDescriptor(String fileName){
		this.fileName = fileName;
	}

	/**
	 * Reads the file named by fileName on every call; the no-argument constructor leaves fileName
	 * null, so it needs a name before use.
	 */
	public ImageData getImageData() {
		return new ImageData(fileName);
	}

}

package com.bravoria.rm.basecomp.gui;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.compare.CompareTree;
import com.bravoria.rm.basecomp.proxy.BaseCompProxy;

import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/**
 * Static base class for the single application window, reached through getCompareWorkspace();
 * resources and images are resolved here.
 */
public abstract class CompareWorkSpace 
{
	protected static CompareWorkSpace m_theWorkspace;
	private static BaselineResourceLoader resourceBundle;
	private static final String PYRAMID_ICON = "PyramidIcon";

	/** gets the resource bundle */
	public static BaselineResourceLoader getResourceBundle()
	{
		if (resourceBundle == null) 
		{
			resourceBundle = BaselineResourceLoader.getResourceBundle();
		}
		return resourceBundle;
	}

	/** gets the individual string */
	public static String getString(String key)
	{
		// Every lookup failure returns the key itself, so callers can tell a missing entry by
		// comparing the result with the key.
		if (getResourceBundle() == null) 
		{
			return key;
		}
		String ret = null;
		
		try 
		{
			ret = BaselineResourceLoader.getString(key);
		}
		catch (MissingResourceException mrex) 
		{
			ret = key;
		}
		catch (Exception ex)
		{
			ret = key;
		}

		return ret;		
	}

	/** gets the individual images */
	public static ImageIcon getImage(String key)
	{
		String temp 	= null;
		String ret 		= null;
		InputStream is  = null;
		
		temp = getString(key);
		
		if (temp == null) 
		{
			return null;
		}
		
		// When the result equals the key, the lookup failed, so no image is loaded.
		if (temp.equals(key)) 
		{
			return null;
		}
		
		ret = "/" + temp; //$NON-NLS-1$
		is = m_theWorkspace.getClass().getResourceAsStream(ret);
		
		if (is == null) 
		{
			return null;
		}
		byte[] imageBytes = null;
		try 
		{
			// The stream is read until its end, so the image bytes are complete even when
			// the stream delivers its data in several parts.
			imageBytes = is.readAllBytes();
		} 
		catch (IOException ioex) 
		{
			return null;
		}
		return new ImageIcon(Toolkit.getDefaultToolkit().createImage(imageBytes));
	}

	/** gets the compare workspace */	
	public static CompareWorkSpace getCompareWorkspace()
	{
		return m_theWorkspace;
	}

	public abstract CompareTree getActiveCompareTree();
	
	/** gets the rpx proxy for the base component */
	public abstract BaseCompProxy getBaseCompProxy();

	public abstract void openCompareTree(String strFirstBaseline, String strSecondBaseline);

	public void closeCompareTree(CompareTree oCompareTree)
	{
		// nothing to do by default
	}
	
}

/*
 * Supplies the selection-bar tooltip for a compare-tree row, with text looked up in the baseline
 * resource bundle by the row's RMNode modification flag.
 */
package com.bravoria.rm.basecomp.gui.compare;

import com.bravoria.rm.basecomp.baseline.BaselineResourceLoader;
import com.bravoria.rm.basecomp.gui.Compare;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.controls.tree.Tree;
import com.bravoria.rm.controls.tree.TreeSelectionBar;
import com.bravoria.rm.controls.tree.TreeSelectionBarTooltipProvider;

import javax.swing.tree.TreePath;

/**
 * This class is a tooltip provider for the compare infrastructure.
 */

public class CompareTreeSelectionBarTooltipProvider implements TreeSelectionBarTooltipProvider 
{

	/**
	 * Fetched once in the constructor and reused for every tooltip.
	 */
	private BaselineResourceLoader resource;

    /**
     * Constructor
     *
     */
    public CompareTreeSelectionBarTooltipProvider() 
    {
        Compare.getCompareWorkspace();
        resource = CompareWorkSpace.getResourceBundle();
    }

    /**
     * Return the prpoer tooltip for the node based on the flag setting.
     *
     */
	public String getTooltipForPath(TreeSelectionBar bar, Tree tree, TreePath path, int x, int y) 
	{
	    // The path must be non-null; only its last component is examined.
	    Object object = path.getLastPathComponent();
	    if (object instanceof RMNode) 
	    {
			RMNode node = (RMNode) object;
			// Flags 1, 2, 3 and 6, the ones the selection-bar painter shows as icons, get text;
			// flags 4 and 5, drawn as lines, and any other value return null, meaning no tooltip.
			switch (node.getModFlag()) {
			    case 1:
			        {
			            return resource.getString("Element_Changed");
			        }
			    case 2:
			        {
			            return resource.getString("Element_Inserted");
			        }
			    case 3:
			        {
			            return resource.getString("Element_Deleted");
			        }
			    case 6:
			        {
			            return resource.getString("Node_Modified");
			        }
				default:
					return null;
			}
		} 
	    else 
	    {
	        return null;	
	    }
	}


    public static void main(String[] args) { }
}

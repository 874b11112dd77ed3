package com.bravoria.rm.basecomp.gui.compare;

import javax.swing.tree.DefaultMutableTreeNode;

/* **************************************************************************  
 * Intent: This class is a specialization of DefaultMutableTreeNode with added
 *         information relating to this tree being a RequisitePro construct.
 *         RMNode adds different direct/dereferenced NodeType, node ModFlag, 
 *         a boolean of whether the node has been expanded before, and a GUID
 *         
 * Methods:
 *	RMNode(String text, int NodeType)
 *	public int getNodeType()
 *	public void setNodeType(int NodeType)
 *	public int getModFlag()
 *	public void setModFlag(int iModFlag)
 *	public boolean getIsExpandDataPopulated( )
 *	public void setIsExpandDataPopulated( )
 *	public String getGUID ()
 *	public void setGUID (String sGUID)
 *	 **************************************************************************  */
public class RMNode extends DefaultMutableTreeNode
{

	/**
	 * Node type is 0 until the constructor sets it; the constructor always sets it from its
	 * argument.
	 */
	private int m_iNodeType=0;
	private String  sGUID;
	/**
	 * Left unset, the flag stays 0 and falls under the default case (data exists in both
	 * locations).
	 */
	private int iModFlag; //-1 : removed destination
						  //1 : added to destination
						  //default : data exists in both locations
						  //7 : Requirement or Attribute or Trace of the CR that represents the requirement
						  //in the other location (this is removed if any those exists in that location as well)
	private boolean bGotExpandData = false;
	
	/**
	 * The text becomes the user object of the DefaultMutableTreeNode, and the node allows children
	 * by default.
	 */
	public RMNode(String text,int NodeType)
	{ super( text );
	  m_iNodeType=NodeType;
	}

	
	public int getNodeType()
	{ return m_iNodeType;
	}

	public void setNodeType(int NodeType)
	{ m_iNodeType=NodeType;
	}

	public int getModFlag()
	{ return iModFlag;
	}

	public void setModFlag(int ModFlag)
	{ iModFlag=ModFlag;
	}
	
	public boolean getIsExpandDataPopulated()
	{ return bGotExpandData;	
	}
	 
	 /**
	  * One-way latch: no method clears it, so a node reports its expand data as populated for the
	  * rest of its life.
	  */
	 public void setIsExpandDataPopulated()
	 { bGotExpandData=true;
	 }
	
	public String getGUID ()
	{ return sGUID;
	}
	
	/**
	 * No check is made; null is stored as given.
	 */
	public void setGUID (String sOneGUID)
	{ sGUID=sOneGUID;
	}
}

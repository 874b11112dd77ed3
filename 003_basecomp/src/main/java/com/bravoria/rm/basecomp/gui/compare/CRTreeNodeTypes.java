/*
 * Integer codes for node kinds in the compare tree, as returned by RMNode.getNodeType().
 * BaseCompTreeCellRenderer compares against DOC_NODE and VIEW_NODE by name but picks icons by
 * literal values, so these numbers must stay as they are. Values come in groups with gaps: 1–23
 * for documents, requirements and their detail nodes, 30–38 for views, project discussions and
 * packages, 50–64 for project structure, and 71–72 for package security.
 */
package com.bravoria.rm.basecomp.gui.compare;

/**
 * This class conatins the different node constants used by this compare tree.
 *
 */
public class CRTreeNodeTypes
{
	/**
	 * -1 has no case in the renderer's icon switch, so it gets the default open, closed and leaf
	 * icons.
	 */
	public static final int DEFAULT_NODE                                    = -1;

	public static final int ROOT_NODE                                       = 1;

	public static final int DOC_NODE                                        = 2;

	public static final int REQ_NODE                                        = 3;

	/**
	 * FIELD_VALUE and LIST_VALUE also have no icon case and show the default icons.
	 */
	public static final int FIELD_VALUE                                     = 4;

	public static final int LIST_VALUE                                      = 5;

	public static final int HISTORY                                         = 6;

	public static final int REQ_VERS_INFO                                   = 7;

	public static final int REQ_DISCS                                       = 8;

	public static final int REQ_DISC                                        = 9;

	public static final int REQ_DISC_PARTICIPANTS                           = 10;

	public static final int REQ_DISC_USER                                   = 11;

	public static final int REQ_DISC_GROUP                                  = 12;

	public static final int REQ_DISC_READ                                   = 13;

	public static final int REQ_DISC_REPLIES                                = 14;

	public static final int REQ_DISC_REPLY                                  = 15;

	public static final int REQ_TRACES                                      = 16;

	public static final int REQ_TRACE_FROM                                  = 17;

	public static final int REQ_TRACE_TO                                    = 18;

	public static final int REQ_TRACE_FROM_SUSPECT                          = 19;

	public static final int REQ_TRACE_TO_SUSPECT                            = 20;

	public static final int REQ_USER_DEFINED_ATTRS                          = 21;

	public static final int REQ_DISC_REQS                                   = 22;

	public static final int REQ_DISC_REQ                                    = 23;

	public static final int VIEW_NODE                                       = 30;

	public static final int PROJ_DISCS                                      = 31;

        // The following are used for the package hierarchy.
	public static final int PKG_NODE_CLOSED								= 35;

	/**
	 * The renderer shows the closed package icon for both package states.
	 */
	public static final int PKG_NODE_OPEN								= 36;

	public static final int PKG_DOC_NODE								= 37;

	public static final int PKG_VIEW_NODE								= 38;

	/**
	  * Project Structure Nodes
	  */
	public static final int PROJ_STRUCT_ROOT                                = 50;

	/**
	 * Each following constant is the previous one plus 1, giving 51 through 64; adding or removing
	 * a line in this chain shifts every later value away from the renderer's literal labels.
	 */
	public static final int PROJ_STRUCT_DOC_TYPES                           = CRTreeNodeTypes.PROJ_STRUCT_ROOT + 1;

	public static final int PROJ_STRUCT_REQ_TYPES                           = CRTreeNodeTypes.PROJ_STRUCT_DOC_TYPES + 1;

	public static final int PROJ_STRUCT_GROUPS                              = CRTreeNodeTypes.PROJ_STRUCT_REQ_TYPES + 1;

	public static final int PROJ_STRUCT_DOC_TYPE                            = CRTreeNodeTypes.PROJ_STRUCT_GROUPS + 1;

	public static final int PROJ_STRUCT_REQ_TYPE                            = CRTreeNodeTypes.PROJ_STRUCT_DOC_TYPE + 1;

	public static final int PROJ_STRUCT_REQ_TYPE_ATTRS                      = CRTreeNodeTypes.PROJ_STRUCT_REQ_TYPE + 1;

	public static final int PROJ_STRUCT_REQ_TYPE_ATTR                       = CRTreeNodeTypes.PROJ_STRUCT_REQ_TYPE_ATTRS + 1;

	public static final int PROJ_STRUCT_REQ_TYPE_ATTR_LIST_ITEMS            = CRTreeNodeTypes.PROJ_STRUCT_REQ_TYPE_ATTR + 1;

	public static final int PROJ_STRUCT_REQ_TYPE_ATTR_LIST_ITEM             = CRTreeNodeTypes.PROJ_STRUCT_REQ_TYPE_ATTR_LIST_ITEMS + 1;

	/**
	 * Resolves to 60, which the renderer maps to the discussion-user icon; the permission
	 * constants 61 to 64 have no case there and use the defaults.
	 */
	public static final int PROJ_STRUCT_USERS                               = CRTreeNodeTypes.PROJ_STRUCT_REQ_TYPE_ATTR_LIST_ITEM + 1;

	public static final int PROJ_STRUCT_DOCTYPE_PERMISSIONS													= CRTreeNodeTypes.PROJ_STRUCT_USERS + 1;
	public static final int PROJ_STRUCT_DOCTYPE_PERMISSION													= CRTreeNodeTypes.PROJ_STRUCT_DOCTYPE_PERMISSIONS + 1;

	public static final int PROJ_STRUCT_REQTYPE_PERMISSIONS													= CRTreeNodeTypes.PROJ_STRUCT_DOCTYPE_PERMISSION + 1;
	public static final int PROJ_STRUCT_REQTYPE_PERMISSION													= CRTreeNodeTypes.PROJ_STRUCT_REQTYPE_PERMISSIONS + 1;

	/**
	 * Security nodes in package hierarchy
	 */
	public static final int PACKAGE_SECURITY_NODE = 71;

	public static final int PACKAGE_SECURITY_GROUP_NODE = 72;

}

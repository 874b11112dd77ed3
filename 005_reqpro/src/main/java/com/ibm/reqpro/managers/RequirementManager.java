/*
 * Builds ReqproReq and other ReqproObject containers from the repository's _Requirement objects.
 * It follows child relationships down, parent links up, and the element list of the enclosing
 * package or parent sideways. loadRequirement copies one requirement and can hand off to
 * loadChildren, which calls loadRequirement again for each child. loadParent climbs to a
 * requirement, a package or the project. loadSiblings scans for the elements before or after a
 * given requirement. Collections are walked with MoveFirst, IsEOF and MoveNext cursors, and the
 * loaders are static and keep no fields.
 */
package com.ibm.reqpro.managers;

import com.ibm.reqpro.containers.ReqproObject;
import com.ibm.reqpro.containers.ReqproReq;
import com.bravoria.reqpro.rpx.Requirement;
import com.bravoria.reqpro.rpx._Package;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._Relationship;
import com.bravoria.reqpro.rpx._Relationships;
import com.bravoria.reqpro.rpx._ReqType;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._iPackage;
import com.bravoria.reqpro.rpx._iPackageable;
import com.bravoria.reqpro.rpx.iPackageable;

import java.io.IOException;
import java.util.ArrayList;

public class RequirementManager
{
	public RequirementManager() {}
	/**
	 * The display name is the result of getTag(2), then ": ", then the name. For a requirement
	 * with an empty name and the text "Log in", the name becomes that tag followed by ": Log in".
	 */
	public static ReqproReq loadRequirement(_Requirement reqpro_req, ReqproObject parent, boolean isLoadComplete, 
	boolean loadChildren)throws IOException
	{
		ReqproReq requirement = new ReqproReq();
		requirement.setGUID(reqpro_req.getGUID());
		requirement.setName(reqpro_req.getName());
			if(requirement.getName()==null || requirement.getName().length()==0)
			{
				requirement.setName(reqpro_req.getText());
			}
		requirement.setName(reqpro_req.getTag(2)+": "+requirement.getName());
		
		requirement.setLatestVersionDateTime(reqpro_req.getVersionDateTime());
		
		requirement.setLatestVersionNum(reqpro_req.getVersionNumber());
		requirement.setParent(parent);
		
		_Relationships req_children = reqpro_req.getChildren();
		
		int req_count = req_children.getCount();
		// hasChildren is set from the relationship count even when children are not loaded, so a
		// caller can tell that a node has children without loading them.
		if(req_count==0) {
			requirement.setHasChildren(false);
		} else {
			requirement.setHasChildren(true);
		}
		
		if(loadChildren) {
			// Passing true makes loadChildren recurse, so the whole subtree below this requirement
			// is built.
			loadChildren(reqpro_req, requirement, isLoadComplete, true);
		}
		
		// The text and the type prefix are read only for a complete load.
		if (isLoadComplete) {
			requirement.setReqText(reqpro_req.getText());
			_ReqType reqType = reqpro_req.getReqType();
			requirement.setReqPrefix(reqType.getReqPrefix());
		}
		return requirement;
	}

	/**
	 * A root requirement's parent is the project when it sits in the root package, and otherwise
	 * that package. A non-root requirement's parent is the source of its first parent
	 * relationship.
	 */
	public static ReqproObject loadParent(_Requirement reqpro_req, boolean isLoadComplete, boolean isRecursive) throws IOException
	{
		ReqproObject parent = null;
		_Project project = reqpro_req.getProject();
		
		if(reqpro_req.IsRoot())
		{
			int parentKey = reqpro_req.getPackageKey();
			if(parentKey == project.GetRootPackage(false).getKey())
			{
				parent = ProjectManager.loadProject(project, isLoadComplete, false);
			} else {
				_Package parentReq_package = project.GetPackage(parentKey, 0);

				ReqproObject parent_parentPackage = PackageManager.loadParent(parentReq_package, isLoadComplete, isRecursive);					
				parent = PackageManager.loadPackage(parentReq_package, parent_parentPackage, isLoadComplete, false);
			}
		} else {
			_Relationship relation = reqpro_req.getParent(0);					
			_Requirement req_parent = relation.getSourceRequirement(1);					
			ReqproObject parent_parentReq = null;
			// Without isRecursive the loaded parent requirement has a null parent. With it, the
			// chain climbs until a package or the project is reached.
			if(isRecursive)
			{
				parent_parentReq = loadParent(req_parent, isLoadComplete, isRecursive);
			}
			parent = loadRequirement(req_parent, parent_parentReq, isLoadComplete, false);
		}
		
		return parent;
	}
	
	
	
	/**
	 * The array is sized to the relationship count and filled in cursor order. With no children
	 * the parent receives null rather than an empty array.
	 */
	public static void loadChildren(_Requirement reqpro_req, ReqproReq parent_requirement, boolean isLoadComplete, 
	boolean isLoadReccursive) throws IOException
	{
		ReqproReq[] requirements;
		_Relationships req_children = reqpro_req.getChildren();
		boolean loadChildren = isLoadReccursive;

		int i = 0;
		int req_count = req_children.getCount();					
		if(req_count!=0) {
			requirements = new ReqproReq[req_count];
		} else {
			requirements = null;
		}
		
		req_children.MoveFirst();
		while (!req_children.IsEOF())
		{
			_Requirement sub_req = req_children.getItemCurrent().getDestinationRequirement(1);
			
			// isLoadReccursive is passed on as loadChildren, so each child loads its own children
			// only when recursion is requested.
			requirements[i] = loadRequirement(sub_req, parent_requirement, isLoadComplete, loadChildren);
			
			i++;
			req_children.MoveNext();
		}
		parent_requirement.setRequirements( requirements );
	}
	
	
	/**
	 * Returns the siblings after the requirement (isSiblingNext) or before it, either all of them
	 * or only the nearest one. Returns null when the requirement is not found in the scan or
	 * nothing was collected.
	 */
	public static ReqproObject[] loadSiblings(_Requirement requirement, boolean isLoadComplete, boolean isSiblingNext, boolean loadAllSiblings) throws IOException
	{
		ReqproObject[] siblings = null;
		
		ArrayList siblingsList = new ArrayList();
		String requirementID = requirement.getGUID();
		boolean found = false;
		
		if(requirement.IsRoot()) // get the sibling requirements for the package level
		{
			requirement.getPackageKey();
			_iPackage parentPackage = requirement.getPackage();
			// element types: 1 = package, 8 = requirement
			parentPackage.LoadElements(1);
			parentPackage.LoadElements(8);
			
			parentPackage.MoveFirst();
			boolean loadFlag = true;
			boolean continueFlag = true;
			// For next siblings, loading starts off and turns on after the match. For previous
			// siblings, loading is on from the start, and the match sets continueFlag false so the
			// loop stops before adding the match itself. With A, B, C and B as the target,
			// previous gives [A] and next gives [C].
			if(isSiblingNext)
			{
				loadFlag = false;
			}
			while(!parentPackage.IsEOF() && continueFlag)
			{
				Object obj = parentPackage.getItemCurrent();
				_iPackageable element = new iPackageable(obj);					

				// On the matching element itself loadFlag is still false, so the requirement is
				// never its own sibling.
				if(found)
				{
					loadFlag = true;
				} else {
					if(element.getElementType()==8)
					{
						_Requirement sibling_req = new Requirement(obj);
						if(requirementID.equals(sibling_req.getGUID()))
						{
							found = true;
							continueFlag = isSiblingNext;
						}
					}
				}
				if(loadFlag)
				{
					if(continueFlag)
					{
						ReqproObject sibling = null;
						// Only packages and requirements become siblings; the null check drops
						// other element types.
						if(element.getElementType()==8)
						{
							_Requirement sibling_req = new Requirement(obj);
							sibling = loadRequirement(sibling_req, null, isLoadComplete, false);
						} else if(element.getElementType()==1) {
							_Package sibling_pack = new com.bravoria.reqpro.rpx.Package(obj);
							sibling = PackageManager.loadPackage(sibling_pack, null, isLoadComplete, false);								
						}
						if(sibling!=null)
						{
							siblingsList.add(sibling);
						}
					}
				}
				parentPackage.MoveNext();
			}
		} else {
			_Relationship relation = requirement.getParent(0);
			_Requirement parentRequirement = relation.getSourceRequirement(1);
			_Relationships req_children = parentRequirement.getChildren();
			
			
			req_children.MoveFirst();
			boolean loadFlag = true;
			boolean continueFlag = true;
			if(isSiblingNext)
			{
				loadFlag = false;
			}
			while (!req_children.IsEOF() && continueFlag)
			{
				_Requirement sibbling_req = req_children.getItemCurrent().getDestinationRequirement(1);
				if(found)
				{
					loadFlag = true;
				} else {
					if(requirementID.equals(sibbling_req.getGUID()))
					{
						found = true;
						continueFlag = isSiblingNext;
					}
				}
				if(loadFlag)
				{
					if(continueFlag)
					{
						ReqproObject sibblingReq = loadRequirement(sibbling_req, null, isLoadComplete, false);					
						siblingsList.add(sibblingReq);
					}
				}
				req_children.MoveNext();
			}				
		}

		if(found)
		{
			if(siblingsList.size()>0)
			{
				// The list is in cursor order, so the nearest next sibling is first and the
				// nearest previous sibling is last.
				if(isSiblingNext)
				{
					if(loadAllSiblings) {
						siblings = new ReqproObject[siblingsList.size()];
						siblingsList.toArray(siblings);
					} else {
						siblings = new ReqproObject[1];
						siblings[0] = (ReqproObject)siblingsList.get(0);
					}
				} else {
					if(loadAllSiblings) {
						siblings = new ReqproObject[siblingsList.size()];
						// The array is filled from its end while taking from the list's front,
						// which reverses the order so that index 0 is the nearest previous
						// sibling. The list [A, B, C] becomes [C, B, A].
						for(int i = siblingsList.size()-1; i>=0; i--)
						{
							siblings[i] = (ReqproObject)siblingsList.remove(0);
						}
					} else {
						siblings = new ReqproObject[1];
						siblings[0] = (ReqproObject)siblingsList.get(siblingsList.size()-1);
					}
				}
			}			
		}
			
		return siblings;
	}
	
	/**
	 * Counts every descendant, not the requirement itself: the direct child count plus each
	 * child's own total. Two children, one of which has three children, give 2 + 3 = 5.
	 */
	public static int getReccReqCount( _Requirement requirement ) throws IOException
	{
		_Relationships req_children = requirement.getChildren();
		int count = req_children.getCount();
		
		req_children.MoveFirst();
		while (!req_children.IsEOF()) {
			_Requirement sub_req = req_children.getItemCurrent().getDestinationRequirement(24);
			count += getReccReqCount( sub_req );
			req_children.MoveNext();
		}
		
		return count;
	}
}

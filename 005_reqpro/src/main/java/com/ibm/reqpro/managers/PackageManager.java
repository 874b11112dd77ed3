/*
 * Converts COM-bridge packages into ReqproPackage trees and navigates from one package to its
 * parent, its siblings and its descendants. Each walk follows the same pattern: LoadElements for
 * packages and requirements, MoveFirst, then getItemCurrent and MoveNext until IsEOF, with each
 * item wrapped according to its element type. Requirements go to RequirementManager and child
 * packages recurse through loadPackage. A parent at root level comes back as a project from
 * ProjectManager.
 */
package com.ibm.reqpro.managers;

import com.ibm.reqpro.containers.ReqproObject;
import com.ibm.reqpro.containers.ReqproPackage;
import com.ibm.reqpro.containers.ReqproReq;
import com.bravoria.reqpro.rpx.Requirement;
import com.bravoria.reqpro.rpx._Package;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._RootPackage;
import com.bravoria.reqpro.rpx._iPackage;
import com.bravoria.reqpro.rpx._iPackageable;
import com.bravoria.reqpro.rpx.iPackageable;

import java.io.IOException;
import java.util.ArrayList;

/**
 * This acts as the manager which loads the specified package and also the children
 * of the specified package depending on the isLoadChildren and isLoadReccursive flag
 * 
 */
public class PackageManager
{
    // Element types used below: 1 = package, 8 = requirement
    public static ReqproPackage loadPackage (_Package req_pack, ReqproObject parent, 
                                                boolean isLoadComplete, boolean isLoadChildren) throws IOException {
        ReqproPackage package_obj = new ReqproPackage ();
         package_obj.setGUID (req_pack.getGUID ());
         package_obj.setName (req_pack.getName ());
         package_obj.setParent (parent);
         package_obj.setKey (req_pack.getKey ());
          
         // Both kinds are counted, so 0 sub-packages and 3 requirements give 3 and hasChildren is
         // true; only a count of 0 for both gives false.
         int subPackages_count = req_pack.getCount (1);
         subPackages_count += req_pack.getCount (8);
         if ( subPackages_count == 0 ) {
            package_obj.setHasChildren (false);     
         }
         else {
            package_obj.setHasChildren (true);
         }
        // isLoadChildren goes to loadChildren as its recursion flag, and loadChildren hands it
        // back to each child's loadPackage, so true loads the whole subtree below this package.
        if ( isLoadChildren ) {
            loadChildren (req_pack, package_obj, isLoadComplete, isLoadChildren);
        }
         
        if ( isLoadComplete ) {   
            package_obj.setDescription (req_pack.getDescription ());
        }
        return package_obj;
    }
    
    /**
     * When the parent key equals the root package key, the parent is returned as the project, so
     * top-level packages report the project as parent. Otherwise the parent package is built
     * without its children.
     */
    public static ReqproObject loadParent (_Package req_pack, boolean isLoadComplete, boolean isRecursive) throws IOException {
        ReqproObject parentPackage = null;
        int parentKey = req_pack.getPackageKey ();
        _Project req_proj =  req_pack.getProject ();
        _RootPackage rootPackage = req_proj.GetRootPackage (false);
        
        if (parentKey == rootPackage.getKey ()){
            parentPackage = ProjectManager.loadProject (req_proj, isLoadComplete, false );
        }
        else {
            _Package parentReq_package = req_proj.GetPackage (parentKey, 0);
            ReqproObject parent_parentPackage= null;
            // With isRecursive the ancestors are loaded first, so the chain is built from the top
            // down to this parent and ends at the project; without it the returned package has a
            // null parent.
            if (isRecursive) {
                parent_parentPackage = loadParent (parentReq_package, isLoadComplete, isRecursive);
            }
            parentPackage = PackageManager.loadPackage (parentReq_package, parent_parentPackage, 
                                                        isLoadComplete, false);
        }
        return parentPackage;
    }
    
    public static void  loadChildren (_Package req_package, ReqproPackage parent_package, 
                                         boolean isComplete, boolean isLoadReccursive) throws IOException {
         boolean loadChildren = isLoadReccursive;
         // Both element types are loaded before counting and walking, so the counts size the
         // arrays filled during the walk.
         req_package.LoadElements (1);
         req_package.LoadElements (8);
         ReqproPackage[] packages ;
         ReqproReq[] requirements ;
         
         // The arrays are left null when a count is 0, so callers see null rather than an empty
         // array.
         int subPackages_count = req_package.getCount (1);
         if (subPackages_count != 0 ) {
           packages = new ReqproPackage[subPackages_count];
           }
         else {
             packages = null;
         }
         int req_count = req_package.getCount (8);
         if (req_count != 0 ) {
             requirements = new ReqproReq[req_count];
         } 
         else {
             requirements = null;
         }
         req_package.MoveFirst ();
         int i = 0;
         int j = 0;
         // Items of any other element type are skipped, while i and j keep packages and
         // requirements in their own arrays in walk order.
         while (!req_package.IsEOF ()) {
             
            Object obj = req_package.getItemCurrent ();
            _iPackageable element = new iPackageable (obj);
            if (element.getElementType () == 1) {
                _Package req_package1 = new com.bravoria.reqpro.rpx.Package (obj);
                // Each child gets parent_package as its parent, so parent links point back up the
                // tree being built.
                packages[i] = PackageManager.loadPackage (req_package1, parent_package, isComplete, loadChildren);
                i++;
            }
            else if (element.getElementType () == 8) {
                 _Requirement req_requirement = new Requirement (obj);
                 requirements[j] = RequirementManager.loadRequirement (req_requirement, parent_package, isComplete, loadChildren);
                 j++;
             }
            req_package.MoveNext ();
         }
         parent_package.setPackages (packages);
         parent_package.setRequirements (requirements);
    }
    
    /**
     * Methods loads the Siblings of the input packages and returns an Array of Reqproobject  .
     */
    public static ReqproObject[] loadSiblings (_Package package_req, boolean isLoadComplete, 
                                               boolean isSiblingNext, boolean loadAllSiblings) throws IOException {
        
        // The walk runs over the parent's elements. For next siblings, loadFlag turns on only in
        // the pass after the target is found, and from then on every later element, package or
        // requirement, is collected. For previous siblings, loading starts at once and the match
        // sets continueFlag false, so the list holds the elements before the target. Before the
        // match, a requirement ends the walk, leaving found false and the result null.
        ReqproObject[] sibblings = null;
        ArrayList sibblingsList = new ArrayList ();
        int packageKey = package_req.getKey ();
        package_req.getPackageKey ();
        
        _iPackage parentPackage = null;
        parentPackage = package_req.getPackage ();
       
        parentPackage.LoadElements (1);
        parentPackage.LoadElements (8);
        parentPackage.MoveFirst ();
        boolean loadFlag = true;
        boolean continueFlag = true;
        boolean found = false;
        if (isSiblingNext) {
            loadFlag = false;
        }
        while (!parentPackage.IsEOF () && continueFlag) {
            Object obj = parentPackage.getItemCurrent ();
            _iPackageable element = new iPackageable  (obj); 
            if (found){
                    loadFlag = true;
            }
            else if (element.getElementType () == 1) {
                _Package sibbling_package =  new com.bravoria.reqpro.rpx.Package (obj);
                if (sibbling_package.getKey () == packageKey) {
                    found = true;
                    continueFlag = isSiblingNext;
                }
            }
            else if (element.getElementType () == 8)  {
                    continueFlag = false;
            }
            // Siblings are built with a null parent and without children, whatever the flags.
            if (loadFlag && continueFlag){
                    ReqproObject sibbling = null;
                    if (element.getElementType () == 1) {
                        _Package sibbling_package =  new com.bravoria.reqpro.rpx.Package (obj);
                        sibbling = PackageManager.loadPackage (sibbling_package, null, isLoadComplete, false);
                    }
                    else if (element.getElementType () == 8)  {
                        _Requirement sibling_req =  new Requirement (obj);
                        sibbling = RequirementManager.loadRequirement (sibling_req, null, isLoadComplete, false);
                    }
                    if ( sibbling != null ){
                        sibblingsList.add (sibbling);
                    }
            }
            parentPackage.MoveNext ();
        } 
        // Example with parent elements P1, P2, target P3, P4, R1: next gives [P4], or [P4, R1]
        // with loadAllSiblings; previous gives [P2], or [P2, P1] with loadAllSiblings. An
        // unmatched key or an empty list returns null.
        if (found && sibblingsList.size() > 0) {
             if (isSiblingNext) {
                if (!loadAllSiblings  ) {
                    sibblings = new ReqproObject[1];
                    sibblings[0] = (ReqproObject) sibblingsList.get (0);
                }
                    else {
                        sibblings = new ReqproObject[sibblingsList.size ()];
                        sibblingsList.toArray (sibblings);
                    }
            }
            else {
                    if (!loadAllSiblings) {
                        sibblings = new ReqproObject[1];
                        sibblings[0] = (ReqproObject) sibblingsList.get (sibblingsList.size ()-1);
                    }
                    else  {
                        // previous siblings are returned nearest first
                        sibblings = new ReqproObject[sibblingsList.size ()];
                        // Each remove(0) takes the earliest remaining element while the index
                        // falls from the end, so the list is reversed and emptied.
                        for (int i = sibblingsList.size ()-1; i>=0; i--) {
                            sibblings[i] = (ReqproObject) sibblingsList.remove (0);
                        }
                    }
             }
        }
        return sibblings;
    }
     /**
      * Starts from this package's direct requirement count, then adds the recursive count of each
      * sub-package and RequirementManager's count for each requirement. For example, 2 direct
      * requirements plus a sub-package totalling 3 give 5, before any amounts added for the
      * requirements themselves.
      */
     public static int getReccReqCount (_Package req_package) throws IOException
     {
         int count = req_package.getCount (8);
         req_package.LoadElements (1);
         req_package.LoadElements (8);
         req_package.MoveFirst ();
         while (!req_package.IsEOF ()) {
            Object obj = req_package.getItemCurrent ();
            _iPackageable element = new iPackageable (obj);
            if (element.getElementType () == 1) {
                _Package req_package1=  new com.bravoria.reqpro.rpx.Package (obj);
                count +=  getReccReqCount (req_package1);
            }
            else if (element.getElementType () == 8) {
                 _Requirement req_requirement = new Requirement (obj);
                 count += RequirementManager.getReccReqCount (req_requirement);
             }
            req_package.MoveNext ();
         }
         return count;
     }
}

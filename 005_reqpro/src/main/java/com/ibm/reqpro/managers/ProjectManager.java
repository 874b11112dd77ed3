/*
 * Builds a ReqproProject from a COM-bridge project, using its root package as the source of
 * top-level packages and requirements. loadProject fills identity and path, derives hasChildren
 * from the root counts and may call loadChildren. loadChildren hands each child to PackageManager
 * or RequirementManager with the project as parent. getReccReqCount sums requirements across the
 * whole tree through the same managers.
 */
package com.ibm.reqpro.managers;

import com.ibm.reqpro.containers.ReqproPackage;
import com.ibm.reqpro.containers.ReqproProject;
import com.ibm.reqpro.containers.ReqproReq;
import com.bravoria.reqpro.rpx.Requirement;
import com.bravoria.reqpro.rpx._Package;
import com.bravoria.reqpro.rpx._Project;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._RootPackage;
import com.bravoria.reqpro.rpx._iPackageable;
import com.bravoria.reqpro.rpx.iPackageable;

import java.io.IOException;

/**
 *  This acts as the manager which loads the specified project and optionally its children
 */

public class ProjectManager
{
    // Element types used below: 1 = package, 8 = requirement
    public static ReqproProject loadProject (_Project req_proj, boolean isLoadComplete, boolean loadChildren) throws IOException
    {
        
        ReqproProject project = new ReqproProject ();
        project.setGUID (req_proj.getGUID ());
        project.setName (req_proj.getName ());
        project.setProjPath (req_proj.getRQSFilepath ());
        // Projects are the roots of the tree, so their parent is null; PackageManager.loadParent
        // returns a project for top-level packages.
        project.setParent (null);
        _RootPackage rootPackage = req_proj.GetRootPackage (true);
         // Both kinds are counted, so 2 packages and 0 requirements give 2 and hasChildren is
         // true.
         int subPackages_count = rootPackage.getCount (1);
         subPackages_count += rootPackage.getCount (8);
         if ( subPackages_count == 0 ) {
            project.setHasChildren (false);     
         }
         else {
            project.setHasChildren (true);
         }
        // loadChildren serves as both the trigger and the recursion flag, so true builds the whole
        // tree below the project.
        if ( rootPackage != null && loadChildren ) {
            ProjectManager.loadChildren (req_proj, project, isLoadComplete, loadChildren);
        }
        // The description is read only for complete loads; otherwise it stays null.
        if ( isLoadComplete ) {   
            project.setDescription (req_proj.getDescription ());
        }
        return project;
    }
    
    
    /**
     * Fetches the root package again, loads both element types before counting, and sizes each
     * array from its count, leaving an array null when its count is 0.
     */
    public static void loadChildren (_Project req_proj, ReqproProject project, boolean isComplete, boolean isLoadReccursive) throws IOException
    {
        _RootPackage rootpackage = req_proj.GetRootPackage (true);
        boolean loadChildren = isLoadReccursive;
        rootpackage.LoadElements (1);
        rootpackage.LoadElements (8);
        ReqproPackage[] packages ;
        ReqproReq[] requirements ;
         int subPackages_count = rootpackage.getCount (1);
         if (subPackages_count != 0 ) {
           packages = new ReqproPackage[subPackages_count];
           }
         else
         {
            packages = null;
         }
         int req_count = rootpackage.getCount (8);
         if (req_count != 0 ){
            requirements = new ReqproReq[req_count];
         } 
         else {
            requirements = null;
         }
         rootpackage.MoveFirst ();
         int i = 0;
         int j = 0;
         while (!rootpackage.IsEOF ()) {
            // Items are read with GetCurrentElement here, where PackageManager uses
            // getItemCurrent; other element types are skipped.
            Object obj = rootpackage.GetCurrentElement ();
            _iPackageable element = new iPackageable (obj);
            if (element.getElementType () == 1) {
                _Package req_package = new com.bravoria.reqpro.rpx.Package (obj);
                
                // Top-level packages and requirements get the project itself as parent, which
                // links the tree to its root.
                packages[i] = PackageManager.loadPackage (req_package, project, isComplete, loadChildren);
                i++;
            }
            else if (element.getElementType () == 8) {
                 _Requirement requirement = new Requirement (obj);
                 requirements[j] = RequirementManager.loadRequirement (requirement, project, isComplete, loadChildren);
                 j++;
             }
             rootpackage.MoveNext ();
         }
         project.setPackages (packages);
         project.setRequirements (requirements);
    }
           
      /**
       * Adds the root's direct requirement count to the recursive count of each sub-package and
       * RequirementManager's count for each requirement; a project with no elements gives 0.
       */
      public static int getReccReqCount (_Project req_proj) throws IOException
      {
          int count = 0;
          _RootPackage rootPackage = req_proj.GetRootPackage (true);
          rootPackage.LoadElements (1);
          rootPackage.LoadElements (8);
          count += rootPackage.getCount (8);
          rootPackage.MoveFirst ();
          while (!rootPackage.IsEOF ()) {
            Object obj = rootPackage.GetCurrentElement ();
            _iPackageable element = new iPackageable (obj);
            if (element.getElementType () == 1) {
                _Package req_package = new com.bravoria.reqpro.rpx.Package (obj);
                count +=  PackageManager.getReccReqCount (req_package);
            }
            else if (element.getElementType () == 8) {
                 _Requirement requirement = new Requirement (obj);
                 count += RequirementManager.getReccReqCount (requirement);
             }
             rootPackage.MoveNext ();
         }
        return count;
    }
}

/*
 * Entry-point class whose methods forward their arguments unchanged to ReqProWSRequestProcessor
 * and return its answer. Load calls report outcomes through a Result, while isElementFound and
 * getRequirementsCount return boxed values and let ReqProException reach the caller. Only
 * getProjectsList needs an instance; the other methods are static.
 */
package com.ibm.reqpro.interfaces;

import com.ibm.reqpro.containers.ReqproObject;
import com.ibm.reqpro.containers.ReqproProject;
import com.ibm.reqpro.framework.ReqProException;
import com.ibm.reqpro.framework.Result;
import com.ibm.reqpro.processors.ReqProWSRequestProcessor;

/**
 *
 * This java class acts as wrapper class around the Webservice. 
 */

public class RequisiteProWebservice
{
    /**
     * Credentials travel with every call; this class keeps no session or login state.
     */
    public Result getProjectsList(String username, String password) {
        return ReqProWSRequestProcessor.getProjectsList(username,  password) ;
    } 
    /**
     * The caller supplies both the owning project and the target object, so each load call stands
     * on its own.
     */
    public static Result loadObject (ReqproProject reqproProject, ReqproObject reqproObject, String username, String password, boolean isLoadComplete) {
        return ReqProWSRequestProcessor.loadObject (reqproProject, reqproObject, username, password, isLoadComplete ) ;
    }
    public static Result loadParent(ReqproProject reqproProject, ReqproObject reqproObject, String username, String password, boolean isLoadComplete, boolean isRecursive) {
        return ReqProWSRequestProcessor.loadParent (reqproProject, reqproObject, username, password, isLoadComplete, isRecursive ) ;
    }
    public static Result loadChildren (ReqproProject reqproProject, ReqproObject reqproObject, String username, String password, boolean isLoadComplete, boolean isRecursive)
    {
        return ReqProWSRequestProcessor.loadChildren( reqproProject, reqproObject, username, password, isLoadComplete, isRecursive );
    }
    public static Result loadNextSibling (ReqproProject reqproProject, ReqproObject reqproObject, String username, String password, boolean isLoadComplete, boolean loadAllNextSiblings)
    {
        return ReqProWSRequestProcessor.loadNextSibling( reqproProject, reqproObject, username, password, isLoadComplete, loadAllNextSiblings);
    }
    public static Result loadPreviousSibling (ReqproProject reqproProject,ReqproObject reqproObject, String username, String password, boolean isLoadComplete, boolean loadAllPreviousSiblings)
    {
        return ReqProWSRequestProcessor.loadPreviousSibling( reqproProject, reqproObject, username, password, isLoadComplete, loadAllPreviousSiblings);
    }
    /**
     * The result is a Boolean rather than a boolean, so the processor's value reaches the caller
     * without unboxing.
     */
    public static Boolean isElementFound (ReqproProject reqproProject,ReqproObject reqproObject, String username, String password) throws ReqProException {
        return ReqProWSRequestProcessor.isElementFound( reqproProject, reqproObject, username, password);
    }
    /**
     * The count comes back exactly as the processor gives it, and a failure arrives as a
     * ReqProException, not as a Result carrying an error.
     */
    public static Integer getRequirementsCount(ReqproProject reqproProject,ReqproObject reqproObject, String username, String password) throws ReqProException {
        return ReqProWSRequestProcessor.getRequirementsCount( reqproProject, reqproObject, username, password);
    }
}

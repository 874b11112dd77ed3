/*
 * Shared state for projects, packages and requirements: identity (GUID and name), an upward parent
 * link, the requirements directly below, and a flag saying whether anything sits below. Every
 * field stays null or false until its setter is called.
 */
package com.ibm.reqpro.containers;

/**
 * The base class for the ReqProJect Package and Requirement
 */

 
 
public abstract class ReqproObject
{
    private String GUID = null; 
    private String name = null;
    private ReqproObject parent;
    private ReqproReq[] requirements;
    /**
     * ProjectManager and PackageManager set this from the child counts even when the children
     * themselves are not loaded.
     */
    private boolean hasChildren;
     
    public void setGUID (String GUID) {
        this.GUID = GUID;
    }
    public String getGUID () {
        return GUID;
    }    
    public void setName (String name) {
        this.name = name;
    }   
    public String getName () {
        return name;
    }
    public void setParent (ReqproObject parent) {
        this.parent = parent;
    }   
    public ReqproObject getParent () {
        return parent;
    }
    public void setRequirements (ReqproReq[] requirements) {
        this.requirements = requirements;
    }   
    public ReqproReq[] getRequirements () {
        return requirements;
    }

   
    public boolean isHasChildren () {
        return hasChildren;
    }

    public void setHasChildren (boolean hasChildren) {
        this.hasChildren = hasChildren;
    }
   
}

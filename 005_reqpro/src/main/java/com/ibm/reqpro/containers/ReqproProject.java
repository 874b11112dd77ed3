/*
 * Project node at the top of the tree, adding a description, the project file path and the
 * top-level packages to the shared object state.
 */
package com.ibm.reqpro.containers;

/**
 * The ReqProject object
 */

public class ReqproProject extends ReqproObject{

    /**
     * ProjectManager fills this only for complete loads; otherwise it stays null from the
     * constructor.
     */
    private String description;
    /**
     * Holds the RQS file path that ProjectManager reads from the project.
     */
    private String proj_path;
    private ReqproPackage[] packages;
    
    public ReqproProject(){
            description = null;
            proj_path = null;
            packages = null;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public String getDescription () {
        return description;
    }
    
     public void setProjPath (String proj_path) {
        this.proj_path = proj_path;
    }

    public String getProjPath () {
        return proj_path;
    }

    public void setPackages (ReqproPackage[] packages) {
        this.packages = packages;
    } 
    public ReqproPackage[] getPackages () {
        return packages;
    }
}

/*
 * Plain holder bundling one project, one package and the two kinds of operation result so a single
 * object can carry them together. Nothing is derived or checked between the fields.
 */
package com.ibm.reqpro.interfaces;

import com.ibm.reqpro.containers.ReqproPackage;
import com.ibm.reqpro.containers.ReqproProject;
import com.ibm.reqpro.framework.LoadResult;
import com.ibm.reqpro.framework.SingleResult;

/**
 * This is top level Object which contains all containers. 
 */

public class ContainerList
{
    /**
     * Each field stays null until its setter is called, and the setters store the given reference
     * as it is.
     */
    private ReqproProject reqproProject;
    private ReqproPackage reqproPackage;
    private LoadResult loadResult;
    private SingleResult singleResult;
    
   
    public ReqproProject getReqproProject () {
        return reqproProject;
    }
    public void setReqproProject(ReqproProject reqproProject){
        this.reqproProject = reqproProject;
    }
    public ReqproPackage getReqproPackage () {
        return reqproPackage;
    }
    public void setReqproPackage(ReqproPackage reqproPackage){
        this.reqproPackage = reqproPackage;
    }
    public LoadResult getLoadResult () {
        return loadResult;
    }
    public void setLoadResult(LoadResult loadResult){
        this.loadResult = loadResult;
    }
    public SingleResult getSingleResult () {
        return singleResult;
    }
    public void setSingleResult(SingleResult singleResult){
        this.singleResult = singleResult;
    }
}

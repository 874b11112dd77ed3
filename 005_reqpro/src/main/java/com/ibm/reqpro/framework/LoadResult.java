package com.ibm.reqpro.framework;

import com.ibm.reqpro.containers.ReqproObject;

/**
 * This is the result object for load operations
 */

public class LoadResult extends Result
{
    /**
     * Null when the load found nothing, for example when a package has no siblings.
     */
    private ReqproObject[] reqproObject;
    
     public void setReqproObjectList(ReqproObject[] reqproObject) {
        this.reqproObject = reqproObject;
    }
    public ReqproObject[] getReqproObjectList() {
        return reqproObject;
    }
}

package com.ibm.reqpro.framework;

import com.ibm.reqpro.containers.ReqproObject;

/**
 * This is the result object for get operations
 */

public class SingleResult extends Result
{
     /**
      * Null when the lookup produced no object.
      */
     private ReqproObject reqproObject;
     
     public void setReqproObject(ReqproObject reqproObject) {
        this.reqproObject = reqproObject;
    }
    public ReqproObject getReqproObject() {
        return reqproObject;
    }
}

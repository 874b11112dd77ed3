/*
 * Requirement node carrying its text, prefix and latest version number and time, all kept as plain
 * strings with no parsing or validation.
 */
package com.ibm.reqpro.containers;

/**
 * Object representing the Requirement Object in The Requisite Pro
 */

public class ReqproReq extends ReqproObject {
    /**
     * All four fields start null in the constructor, so each getter returns null until its setter
     * is called.
     */
    private String reqText;
    private String reqPrefix;
    /**
     * Version number and date-time are text, so any numeric or date comparison needs parsing by
     * the caller.
     */
    private String latest_version_num;
    private String latest_version_datetime;
    public ReqproReq () {
        reqText = null;
        reqPrefix = null;
        latest_version_num = null;
        latest_version_datetime = null;
    }
    
    public void setReqText (String reqText) {
        this.reqText = reqText;
    }
    public String getReqText () {
        return reqText;
    }
    
   public void setReqPrefix (String reqPrefix) {
        this.reqPrefix = reqPrefix;
    }
    public String getReqPrefix () {
        return reqPrefix;
    }
    public void setLatestVersionNum (String latest_version_num) {
        this.latest_version_num = latest_version_num;
    }
    public String getLatestVersionNum () {
        return latest_version_num;
    }
   
    public void setLatestVersionDateTime (String latest_version_datetime) {
        this.latest_version_datetime = latest_version_datetime;
    }
    public String getLatestVersionDateTime () {
        return latest_version_datetime;
    }
}

package com.ibm.reqpro.containers;

/**
 * The ReqPackage object
 */

public class ReqproPackage extends ReqproObject{

    /**
     * Key of the package in its project, used to look the package up again.
     */
    private int key;
    /**
     * Description and packages stay null unless a complete load or a children load fills them.
     */
    private String description;
    /**
     * Null when the package has no sub-packages or its children were not loaded.
     */
    private ReqproPackage[] packages;

    /**
     * A new package has key 0 and null fields until the setters or a load fill them. aPackage in
     * the example sets only the key, which is enough to look the package up.
     */
    public ReqproPackage(){
            key = 0;
            description = null;
            packages = null;
    }

    public void setKey (int key) {
        this.key = key;
    }

    public int getKey () {
        return key;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public String getDescription () {
        return description;
    }

    /**
     * The array is kept as given, not copied, so later changes to it show in this package.
     */
    public void setPackages (ReqproPackage[] packages) {
        this.packages = packages;
    } 
    public ReqproPackage[] getPackages () {
        return packages;
    }
}

/*
 * Lists the queries used when setting up a project: templates, drivers, databases, data sources
 * and the bin directory, plus a trace switch. Any call may throw IOException.
 */
package com.bravoria.reqweb.createproj;

public interface _RqWebCreateProjApp
{
    static final Class BRIDGECLASS = RqWebCreateProjBridgeObjectProxy.class;

    String[] getTemplates()
        throws java.io.IOException;

    com.bravoria.reqweb.scrrun.IDictionary getDriversListAsDict()
        throws java.io.IOException;

    Object[] getDBList()
        throws java.io.IOException;

    Object[] GetDSNs(String szServerType_0__)
        throws java.io.IOException;

    /**
     * The flag is passed in an array, which the callee can also write back into.
     */
    void setTrace(boolean[] rgbTrace_0__)
        throws java.io.IOException;

    String GetReqProBinDirectory()
        throws java.io.IOException;

    com.bravoria.reqweb.scrrun.IDictionary GetSQLServDSNs(String szServerType_0__)
        throws java.io.IOException;


    public static final String IID = "BEDEBB5A-286D-4D7F-9CB2-CFAA6831CCE9";
}

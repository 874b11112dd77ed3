/*
 * Declares four calls into a ClearQuest-style integration: reading project connection details,
 * creating and refreshing requirements, and logging on. Any call may fail with IOException, and
 * the array parameters can carry values back to the caller.
 */
package com.bravoria.reqweb.cqint;

public interface _IntegrationEXEWrapper
{
    static final Class BRIDGECLASS = RqWebCQIntBridgeObjectProxy.class;

    boolean GetCQInfo(com.bravoria.reqpro.rpx._Project[] oProject_0__, String[] szCQServerName_1__, String[] szCQUserName_2__, String[] szCQPassword_3__)
        throws java.io.IOException;

    boolean CreateCQReqFromReqPro(com.bravoria.reqpro.rpx._AttrValue oAttrValue_0__, String[] szCQAttrValue_1__, String[] szCQUserName_2__, boolean rgbLock_3__)
        throws java.io.IOException;

    int RefreshCQReqFromReqPro(com.bravoria.reqpro.rpx._Requirement oReq_0__, String[] szCQUserName_1__, boolean rgbLock2_2__)
        throws java.io.IOException;

    /**
     * szErrorString_4__ is an array, so an error text can come back alongside the boolean result.
     */
    boolean CQLogon(String[] szDatabase_0__, String[] szServer_1__, String[] szUserName_2__, String[] szPassword_3__, String[] szErrorString_4__)
        throws java.io.IOException;

    public static final String IID = "0A81D8BD-59A2-481F-AF53-D21FF02AC857";
}

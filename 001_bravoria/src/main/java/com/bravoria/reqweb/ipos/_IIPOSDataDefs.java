/*
 * Declares no methods, only the bridge class and the IID string.
 */
package com.bravoria.reqweb.ipos;

public interface _IIPOSDataDefs
{
    static final Class BRIDGECLASS = RqIPOSBridgeObjectProxy.class;

    public static final String IID = "FBB076EE-24C0-40E7-933C-D35E8421F46A";
}

package com.bravoria.reqweb.webservices;

/**
 * The web services application object's interface, which _ApplicationProxy implements.
 */
public
interface _Application
{
    public static final String IID = "A1C9BAC2-46ED-4AC5-BBD5-6477BF1E3B66";
    public static final Class BRIDGECLASS = com.bravoria.reqweb.webservices.RqWebServicesBridgeObjectProxy.class;
}

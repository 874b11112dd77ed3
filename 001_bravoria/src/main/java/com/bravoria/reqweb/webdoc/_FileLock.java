/*
 * Declares one call, CreateLock, which takes a path and may fail with IOException; it shares its
 * bridge class with the webdoc _Application interface.
 */
package com.bravoria.reqweb.webdoc;

public interface _FileLock
{
    static final Class BRIDGECLASS = RqWebDocBridgeObjectProxy.class;

    void CreateLock(String szPath_0__)
        throws java.io.IOException;

    public static final String IID = "49946688-F73F-46BF-84C3-CEB46378A1F4";
}

/*
 * Describes a component through getters for its name, version, description, comment, file name,
 * path, machine, user, time and time-zone bias. Each getter may throw IOException.
 */
package com.bravoria.reqweb.ipos;

public interface _IClassInfo
{
    static final Class BRIDGECLASS = RqIPOSBridgeObjectProxy.class;

    String getDescription()
        throws java.io.IOException;

    String getFilename()
        throws java.io.IOException;

    /**
     * Both time getters take a flag that selects local time; getLongTime answers as a double while
     * getTime returns an untyped Object.
     */
    double getLongTime(boolean rgbLocalTime_0__)
        throws java.io.IOException;

    String getMachineName()
        throws java.io.IOException;

    String getPath()
        throws java.io.IOException;

    String getUserName()
        throws java.io.IOException;

    String getVersion()
        throws java.io.IOException;

    String getName()
        throws java.io.IOException;

    int getTimeZoneBias()
        throws java.io.IOException;

    String getComment()
        throws java.io.IOException;

    Object getTime(boolean rgbLocalTime_0__)
        throws java.io.IOException;


    public static final String IID = "0B4F48F9-BB6D-4DFB-90C2-3029F900D238";
}

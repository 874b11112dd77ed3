package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * JNI proxy class for rpx interface _View.
 */
public class _ViewJNI
{
    /**
     * method getName
     */
    public native static String getName( long this_ptr ) throws IOException;

    /**
     * method getGUID
     */
    public native static String getGUID( long this_ptr ) throws IOException;

    /**
     * method getKey
     */
    public native static int getKey( long this_ptr ) throws IOException;


}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * JNI proxy class for rpx interface _Views.
 */
public class _ViewsJNI
{
    /**
     * method getAt
     */
    public native static long getAt( long this_ptr, int index ) throws IOException;

    /**
     * method getWithUniqueID
     */
    public native static long getWithUniqueID( long this_ptr, String docID ) throws IOException;

    /**
     * method getCount
     */
    public native static int getCount( long this_ptr ) throws IOException;

    /**
     * method getNewEnum
     */
    public native static long getNewEnum( long this_ptr ) throws IOException;


}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Java interface declaration for rpx interface _Views.
 */
public interface _Views 
{
    /** The interface id of this interface. */
    public static final String IID = "0499725E-97DD-4233-96D0-AF1C1B351AB7";

    /** The proxy class associated with this interface. */
    public static final Class BRIDGECLASS = com.bravoria.rm.basecomp.rpx.RqBaseCompBridgeObjectProxy.class;

    /**
     * method getAt
     */
    public _View getAt( int index ) throws IOException;

    /**
     * method getWithUniqueID
     */
    public _View getWithUniqueID( String docID ) throws IOException;

    /**
     * method getCount
     */
    public int getCount() throws IOException;

    /**
     * method getNewEnum
     */
    public Enumeration getNewEnum() throws IOException;


}

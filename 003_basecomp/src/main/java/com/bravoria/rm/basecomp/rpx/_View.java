package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Java interface declaration for rpx interface _View.
 */
public interface _View 
{
    /** The interface id of this interface. */
    public static final String IID = "199AFFD9-0A3D-4CA3-B9E1-A51A68FDB722";

    /** The proxy class associated with this interface. */
    public static final Class BRIDGECLASS = com.bravoria.rm.basecomp.rpx.RqBaseCompBridgeObjectProxy.class;

    /**
     * method getName
     */
    public String getName() throws IOException;

    /**
     * method getGUID
     */
    public String getGUID() throws IOException;

    /**
     * method getKey
     */
    public int getKey() throws IOException;


}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>DataDescriptor
 * <p>Proxy class for interacting with com object.
 */
public class DataDescriptor extends _DataDescriptorProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "01D7AD50-DF14-4642-93FD-B9E71543D0BB";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public DataDescriptor( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public DataDescriptor( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor below.
		super( obj, "E70718F2-7BD0-41B3-89A6-23A825FB2D46" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public DataDescriptor()  throws IOException {
    	super(CLSID, "E70718F2-7BD0-41B3-89A6-23A825FB2D46");
	}
}

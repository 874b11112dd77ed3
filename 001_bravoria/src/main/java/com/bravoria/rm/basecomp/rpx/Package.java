package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Package
 * <p>Proxy class for interacting with com object.
 */
public class Package extends _PackageProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "7FF671DC-026A-4427-82B2-0B49AA1C11CD";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Package( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Package( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "F3AC8875-E5D9-4F63-9CF5-847247EAD546" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Package()  throws IOException {
    	super(CLSID, "F3AC8875-E5D9-4F63-9CF5-847247EAD546");
	}
}

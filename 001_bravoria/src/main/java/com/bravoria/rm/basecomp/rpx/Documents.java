package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Documents
 * <p>Proxy class for interacting with com object.
 */
public class Documents extends _DocumentsProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "5C6BF616-965F-45BD-BCFD-0765115D1188";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Documents( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Documents( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "0D9E692A-98BF-431B-8B41-9867768EC1E6" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Documents()  throws IOException {
    	super(CLSID, "0D9E692A-98BF-431B-8B41-9867768EC1E6");
	}
}

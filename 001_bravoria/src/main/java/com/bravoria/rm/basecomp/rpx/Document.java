package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Document
 * <p>Proxy class for interacting with com object.
 */
public class Document extends _DocumentProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "F46DBED9-9D11-495B-9156-DA94F5952A86";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Document( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Document( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "995AC0E2-36F2-48A8-BBE8-B72C81C0305F" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Document()  throws IOException {
    	super(CLSID, "995AC0E2-36F2-48A8-BBE8-B72C81C0305F");
	}
}

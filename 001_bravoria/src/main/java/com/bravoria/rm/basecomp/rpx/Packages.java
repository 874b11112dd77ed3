package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Packages
 * <p>Proxy class for interacting with com object.
 */
public class Packages extends _PackagesProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "C6C12298-BF78-4816-A98C-921FA48DFD69";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Packages( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Packages( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "7A70898C-779B-4292-9731-73C84F8EC10A" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Packages()  throws IOException {
    	super(CLSID, "7A70898C-779B-4292-9731-73C84F8EC10A");
	}
}

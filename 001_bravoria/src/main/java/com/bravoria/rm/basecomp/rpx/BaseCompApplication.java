package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>BaseCompApplication
 * <p>Proxy class for interacting with com object.
 */
public class BaseCompApplication extends _BaseCompApplicationProxy {
	/**
	 * Class id passed by the no-argument constructor to create a new object; the interface id in
	 * the other constructors is a separate value and must not be swapped with it.
	 */
	public static final String CLSID = "113B03E9-8109-4C13-A837-E1366033C0C0";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public BaseCompApplication( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public BaseCompApplication( Object obj ) throws IOException {
		// Same interface id as the creating constructor, so attached and created proxies expose
		// one interface.
		super( obj, "4146BB17-28D6-4B8E-9DD9-D6153C436713" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public BaseCompApplication()  throws IOException {
    	super(CLSID, "4146BB17-28D6-4B8E-9DD9-D6153C436713");
	}
}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>ExternalProject
 * <p>Proxy class for interacting with com object.
 */
public class ExternalProject extends _ExternalProjectProxy {
	/**
	 * Class id used only when creating a new object; the interface id in the constructors is
	 * separate and must stay paired with it.
	 */
	public static final String CLSID = "26FB1E64-33B4-4D47-B881-D55ACDADAC3A";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public ExternalProject( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public ExternalProject( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "AD5BA050-1B5D-4307-85F3-3C5F07C7EB8D" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public ExternalProject()  throws IOException {
    	super(CLSID, "AD5BA050-1B5D-4307-85F3-3C5F07C7EB8D");
	}
}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Project
 * <p>Proxy class for interacting with com object.
 */
public class Project extends _ProjectProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "DDB70CDD-EEB6-4BD4-8774-788122E3A83A";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Project( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Project( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "387BF19D-3376-4B47-9A43-CF610559DFC8" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Project()  throws IOException {
    	super(CLSID, "387BF19D-3376-4B47-9A43-CF610559DFC8");
	}
}

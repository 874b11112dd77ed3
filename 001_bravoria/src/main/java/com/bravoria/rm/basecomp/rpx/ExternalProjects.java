package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>ExternalProjects
 * <p>Proxy class for interacting with com object.
 */
public class ExternalProjects extends _ExternalProjectsProxy {
	/**
	 * Class id used only when creating a new object; the interface id in the constructors is
	 * separate and must stay paired with it.
	 */
	public static final String CLSID = "87BE3513-681C-4136-8D41-7928253EC34C";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public ExternalProjects( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public ExternalProjects( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "400BB8FC-9DB9-4CC0-B0B3-69104E74FAD4" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public ExternalProjects()  throws IOException {
    	super(CLSID, "400BB8FC-9DB9-4CC0-B0B3-69104E74FAD4");
	}
}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>BaseCompRPX
 * <p>Proxy class for interacting with com object.
 */
public class BaseCompRPX extends _BaseCompRPXProxy {
	/**
	 * Class id used only by the no-argument constructor; the interface id below differs and both
	 * must stay paired.
	 */
	public static final String CLSID = "A4FE87D0-EAEF-41DD-AF99-4D61D832C0F9";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public BaseCompRPX( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public BaseCompRPX( Object obj ) throws IOException {
		// Interface id must match the one in the creating constructor, or attached and created
		// proxies disagree.
		super( obj, "D4A9D5C6-3A6E-49D9-8182-7549C83263C3" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public BaseCompRPX()  throws IOException {
    	super(CLSID, "D4A9D5C6-3A6E-49D9-8182-7549C83263C3");
	}
}

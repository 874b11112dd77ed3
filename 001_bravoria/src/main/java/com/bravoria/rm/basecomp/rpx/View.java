package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>View
 * <p>Proxy class for interacting with com object.
 */
public class View extends _ViewProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "BBDD4427-369C-4BFD-B5DD-C4DA49770731";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public View( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public View( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "4F7629CE-B5C6-4711-B772-8DDD91FE432F" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public View()  throws IOException {
    	super(CLSID, "4F7629CE-B5C6-4711-B772-8DDD91FE432F");
	}
}

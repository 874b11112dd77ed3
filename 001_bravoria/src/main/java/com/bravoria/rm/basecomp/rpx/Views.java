package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Views
 * <p>Proxy class for interacting with com object.
 */
public class Views extends _ViewsProxy {
	/**
	 * Class id for creating a new object; the constructors pair it with a distinct interface id.
	 */
	public static final String CLSID = "8745311A-4F5B-4463-8060-2925B460940A";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Views( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Views( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "4243E4E8-8054-426F-9B1F-3F4E5DB8DD84" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Views()  throws IOException {
    	super(CLSID, "4243E4E8-8054-426F-9B1F-3F4E5DB8DD84");
	}
}

package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>CatalogItem
 * <p>Proxy class for interacting with com object.
 */
public class CatalogItem extends _CatalogItemProxy {
	/**
	 * Class id for creating a new object; the interface id passed in the constructors is a
	 * different value.
	 */
	public static final String CLSID = "4762B4CF-391B-4F2F-AEAE-F1D11A8E8701";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public CatalogItem( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public CatalogItem( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor below.
		super( obj, "697E5B56-915A-4AD1-86D6-8B098586C327" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public CatalogItem()  throws IOException {
    	super(CLSID, "697E5B56-915A-4AD1-86D6-8B098586C327");
	}
}

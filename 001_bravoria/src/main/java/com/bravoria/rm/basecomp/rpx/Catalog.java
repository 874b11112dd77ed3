package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * <p>Catalog
 * <p>Proxy class for interacting with com object.
 */
public class Catalog extends _CatalogProxy {
	/**
	 * Class id for creating a new object; the constructors pass a different interface id alongside
	 * it.
	 */
	public static final String CLSID = "6DC4AC02-1112-4B69-9123-F2BDC87A04FE";

    /**
     * Accepts a proxy attach information object.
     *
     * @param 	handle	long attch info
     */
	public Catalog( long handle ) {
		super( handle );
	}

    /**
     * Attaches to existing java object.
     *
     * @param 	obj		Object object to attach to
     * @throws java.io.IOException
     */
	public Catalog( Object obj ) throws IOException {
		// Keep this interface id identical to the one in the no-argument constructor.
		super( obj, "0B433C84-3D64-4D36-AA48-A32B68297839" );
	}

    /**
     * Creates a new object.
     *
     * @throws java.io.IOException
     */
    public Catalog()  throws IOException {
    	super(CLSID, "0B433C84-3D64-4D36-AA48-A32B68297839");
	}
}

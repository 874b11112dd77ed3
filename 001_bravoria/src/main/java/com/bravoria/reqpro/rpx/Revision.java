/*
 * Wraps a COM revision object, adopting either a native pointer or an existing COM proxy object
 * queried for a fixed interface.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class Revision extends _RevisionProxy {
	public static final String CLSID = "4BFD8337-A309-471D-B6BB-DA8CE06E96C0";
	
	public Revision(long native_object) {
		super(native_object);
	}
	
	public Revision(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "F939DB0D-B867-4B28-B069-A1C5F8D3F0B4");
	}
	
	private Revision() {
		super(0);
	}
}

/*
 * Wraps a COM resource object, adopting either a native pointer or an existing COM proxy object
 * queried for a fixed interface.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class Resource extends _ResourceProxy {
	public static final String CLSID = "F05701C6-A4E6-4CF2-A8C2-075712308D0B";
	
	public Resource(long native_object) {
		super(native_object);
	}
	
	public Resource(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "33FF8F9D-D0EB-40E2-8412-C43270754D9C");
	}
	
	private Resource() {
		super(0);
	}
}

package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Views any package element (for example one that _iPackage.getItemCurrent returned) through its
 * _iPackageable interface.
 */
public class iPackageable extends _iPackageableProxy {

	public iPackageable(Object com_proxy_object) throws IOException {
		// Must equal _iPackageable.IID, or a different interface is queried.
		super(com_proxy_object, "E1AE6442-ABF5-411D-8F1F-4A7C475F194D");
	}
}

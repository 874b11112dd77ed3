/*
 * Wraps a COM template manager. Besides adopting a pointer or an existing proxy, its no-argument
 * constructor creates a new COM instance from its own CLSID.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class TemplateManager extends _TemplateManagerProxy {
	public static final String CLSID = "27D7BA9F-99E2-4D84-B432-B1F6706C6B36";
	
	public TemplateManager(long native_object) {
		super(native_object);
	}
	
	public TemplateManager(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "A41CEDD7-D148-4778-8B8C-99845E0FDC47");
	}

	public TemplateManager() throws IOException {
		super(CLSID, "A41CEDD7-D148-4778-8B8C-99845E0FDC47");
	}
}

/*
 * Java interface for one catalog item, with getters only: name, file directory, filename, full
 * path and project key as strings, plus an int key, each read through _CatalogItemJNI.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public interface _CatalogItem
{
	public static final String IID = "DBFF58A4-C543-4C75-964A-CC978A34168E";
	public static final Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

	public String getName() throws IOException;

	public String getFileDirectory() throws IOException;

	public String getFilename() throws IOException;

	public String getFullPath() throws IOException;

	public String getProjectKey() throws IOException;

	public int getKey() throws IOException;
}

/*
 * Concrete catalog-item proxy; its constructors pass a long through, or pair an existing object or
 * the CLSID below with _CatalogItem.IID.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class CatalogItem extends _CatalogItemProxy
{
	public static final String CLSID = "A82CF715-78F2-497D-905F-02A9DDC59F42";

	public CatalogItem( long y )
	{
		super( y );
	}

	public CatalogItem( Object obj ) throws IOException
	{
		super( obj, _CatalogItem.IID );
	}

	public CatalogItem() throws IOException
	{
		super( CLSID, _CatalogItem.IID );
	}
}

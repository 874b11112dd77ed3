/*
 * Concrete descriptor proxy; a long goes to the superclass unchanged, while an existing object or
 * the CLSID below is sent with _DataDescriptor.IID.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public class DataDescriptor extends _DataDescriptorProxy
{
	public static final String CLSID = "7D9A2587-5500-4BA0-B32C-3FEAD5D5A7BB";

	public DataDescriptor( long y )
	{
		super( y );
	}

	public DataDescriptor( Object obj ) throws IOException
	{
		super( obj, _DataDescriptor.IID );
	}

	public DataDescriptor() throws IOException
	{
		super( CLSID, _DataDescriptor.IID );
	}
}

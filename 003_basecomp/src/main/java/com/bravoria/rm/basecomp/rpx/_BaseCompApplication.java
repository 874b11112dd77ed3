/*
 * Java interface for the application object; proxy constructors pass IID upward, and BRIDGECLASS
 * names the class whose static initializer loads the native bridge.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public interface _BaseCompApplication
{
	public static final String IID = "03AC8697-3CC6-4B03-977F-699DF96F87E1";
	public static final Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

	public boolean createProjectFromBaseLine() throws IOException;

	public boolean createBaseLine( _DataDescriptor y ) throws IOException;
}

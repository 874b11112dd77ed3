package com.bravoria.rjcb;

/**
 * A Java object that stands for a native COM object.
 */
public interface INativeObject
{
	/**
	 * The native interface pointer for the given interface; null or an unknown interface gives
	 * the default pointer.
	 */
	long nativeObject( Class interfaceClass );
}

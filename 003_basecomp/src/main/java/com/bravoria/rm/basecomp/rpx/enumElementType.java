/*
 * Plain int constants, 0 through 3, tag an element as document, view, package or project.
 */
package com.bravoria.rm.basecomp.rpx;

	// EnumClass: enumElementType
	public interface enumElementType 
	{
		public static final int eDocument = 0;
		public static final int eView = 1;
		public static final int ePackage = 2;
		public static final int eProject = 3;
	}

/*
 * Declares a collection-style contract for related project contexts: members expose class
 * metadata, enumerate, count, add, delete and look up entries, and reach the owning application
 * and project. Every method declares IOException, so any call can fail with an I/O error that
 * callers must handle. The constant pair ties the interface to a bridge proxy class.
 */
package com.bravoria.reqpro.rpx;

/*******************************************************************************
* Name: _RelatedProjectContexts
*******************************************************************************/
public interface _RelatedProjectContexts
{
	/**
	 * GUID-formatted constant; like BRIDGECLASS, it is an implicitly static, final interface field
	 * that every implementer and caller shares.
	 */
	public static String IID = "304A2284-FEB1-4E95-B059-E4A432D35F56";

	/**
	* Bridge proxy class for this interface.
	*/
	public static Class BRIDGECLASS = com.bravoria.reqpro.rpx.ReqProBridgeObjectProxy.class;

	//=====================================================================================
	// Methods
	//=====================================================================================
	public abstract java.lang.String getClassName()
		throws java.io.IOException;

	public abstract java.lang.String getClassVersion()
		throws java.io.IOException;

	public abstract java.lang.String getClassDescription()
		throws java.io.IOException;

	public abstract int getClassID()
		throws java.io.IOException;

	public abstract java.util.Enumeration NewEnum()
		throws java.io.IOException;

	public abstract java.lang.Object Delete(_RelatedProjectContext Index)
		throws java.io.IOException;

	public abstract _RelatedProjectContext Add(java.lang.String Alias, boolean ReadOnly)
		throws java.io.IOException;

	/**
	 * Unlike Add, which takes only an alias and read-only flag, this also takes a project GUID and
	 * a server name or path.
	 */
	public abstract _RelatedProjectContext AddExternalProject(java.lang.String Alias, boolean ReadOnly, java.lang.String ProjectGUID, java.lang.String ServerNameOrPath)
		throws java.io.IOException;

	/**
	 * Index is typed as Object, so callers may pass values of any reference type.
	 */
	public abstract _RelatedProjectContext getItem(Object Index, int Flags)
		throws java.io.IOException;

	public abstract int getCount()
		throws java.io.IOException;

	public abstract _Application getApplication()
		throws java.io.IOException;

	public abstract _Project getProject()
		throws java.io.IOException;

	public abstract void Revert()
		throws java.io.IOException;

};

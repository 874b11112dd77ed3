/*
 * Presents a native related-project context through the _RelatedProjectContext interface by
 * forwarding each call to a static method on _RelatedProjectContextJNI. Every method passes
 * native_object, the handle held by ReqProBridgeObjectProxy, along with any arguments, and returns
 * the native result unchanged. Methods that yield other objects get a long handle back, turn 0
 * into null and wrap any other value in a new proxy. The constructors differ only in what they
 * hand the superclass: a class id, an existing handle or another proxy object, plus an interface
 * identifier string.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public class _RelatedProjectContextProxy extends ReqProBridgeObjectProxy
		implements _RelatedProjectContext
{
	/**
	 * Lets a subclass pass its own interface identifier along with the class id, instead of the
	 * one fixed for this interface.
	 */
	protected _RelatedProjectContextProxy(String clsID, String iuuid) throws IOException
	{
		super(clsID, iuuid);
	}

	/**
	 * Hands the superclass the class id together with this interface's own identifier string.
	 */
	public _RelatedProjectContextProxy(String clsID, String runtimeID, Object runtimeContext) throws IOException
	{
		super(clsID, "6B8BCFA2-5AB3-4D21-AC4A-BBFC06E023EF");
	}

	/**
	 * Wraps a handle the native side already returned, the same form this file uses when
	 * getThisProject and OpenProject wrap their results.
	 */
	public _RelatedProjectContextProxy(long com_bravoria_reqpro_rpx__RelatedProjectContext_obj)
	{
		super(com_bravoria_reqpro_rpx__RelatedProjectContext_obj);
	}

	/**
	 * Adapts another proxy object, binding it to this interface's identifier.
	 */
	public _RelatedProjectContextProxy(Object com_proxy_object) throws IOException
	{
		super(com_proxy_object, "6B8BCFA2-5AB3-4D21-AC4A-BBFC06E023EF");
	}

	/**
	 * Subclass form of the proxy-object constructor, taking the interface identifier as a
	 * parameter.
	 */
	protected _RelatedProjectContextProxy(Object com_proxy_object, String iuuid)
			throws IOException
	{
		super(com_proxy_object, iuuid);
	}

	/**
	 * No value is cached on the Java side, so each getter here crosses into native code again on
	 * every call.
	 */
	public String getClassName() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getClassName(native_object);
		return (java_result);
	}

	public String getClassVersion() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getClassVersion(native_object);
		return (java_result);
	}

	public String getClassDescription() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getClassDescription(native_object);
		return (java_result);
	}

	public int getClassID() throws IOException
	{
		int java_result = _RelatedProjectContextJNI.getClassID(native_object);
		return (java_result);
	}

	public boolean isAutoConnect() throws IOException
	{
		boolean java_result = _RelatedProjectContextJNI
				.isAutoConnect(native_object);
		return (java_result);
	}

	public void Revert() throws IOException
	{
		_RelatedProjectContextJNI.Revert(native_object);
	}

	public String getProjectKey() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getProjectKey(native_object);
		return (java_result);
	}

	/**
	 * Returns an int from a separate native entry point rather than parsing the string that
	 * getProjectKey returns.
	 */
	public int getProjectKey2() throws IOException
	{
		int java_result = _RelatedProjectContextJNI
				.getProjectKey2(native_object);
		return (java_result);
	}

	public String getFileDirectory() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getFileDirectory(native_object);
		return (java_result);
	}

	public String getFilename() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getFilename(native_object);
		return (java_result);
	}

	public void setFilename(String filename) throws IOException
	{
	    _RelatedProjectContextJNI.setFilename(native_object, filename);
	}

	public String getFullPath() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getFullPath(native_object);
		return (java_result);
	}

	public String getGUID() throws IOException
	{
		String java_result = _RelatedProjectContextJNI.getGUID(native_object);
		return (java_result);
	}

	public String getName() throws IOException
	{
		String java_result = _RelatedProjectContextJNI.getName(native_object);
		return (java_result);
	}

	public String getPrefix() throws IOException
	{
		String java_result = _RelatedProjectContextJNI.getPrefix(native_object);
		return (java_result);
	}

	/**
	 * Takes a String array and passes it through as given, although getPrefix returns a single
	 * String.
	 */
	public void setPrefix(String[] prefix) throws IOException
	{
	    _RelatedProjectContextJNI.setPrefix(native_object, prefix);
	}

	public String getSyncDateTime() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getSyncDateTime(native_object);
		return (java_result);
	}

	public String getExternalKey() throws IOException
	{
		String java_result = _RelatedProjectContextJNI
				.getExternalKey(native_object);
		return (java_result);
	}

	public int getExternalKey2() throws IOException
	{
		int java_result = _RelatedProjectContextJNI
				.getExternalKey2(native_object);
		return (java_result);
	}

	public String getKey() throws IOException
	{
		String java_result = _RelatedProjectContextJNI.getKey(native_object);
		return (java_result);
	}

	public int getKey2() throws IOException
	{
		int java_result = _RelatedProjectContextJNI.getKey2(native_object);
		return (java_result);
	}

	/**
	 * A handle of 0 means there is no application, so the caller gets null rather than a proxy
	 * around a zero handle; any other value becomes a new _ApplicationProxy on every call.
	 */
	public _Application getApplication() throws IOException
	{
		long java_result = _RelatedProjectContextJNI
				.getApplication(native_object);
		return (java_result == 0) ? null
				: new _ApplicationProxy(java_result);
	}

	public _Project getThisProject() throws IOException
	{
		long java_result = _RelatedProjectContextJNI
				.getThisProject(native_object);
		return (java_result == 0) ? null : new _ProjectProxy(java_result);
	}

	/**
	 * Uses the same 0-to-null mapping, so a caller must check for null before using the parent
	 * project.
	 */
	public _Project getParentProject() throws IOException
	{
		long java_result = _RelatedProjectContextJNI
				.getParentProject(native_object);
		return (java_result == 0) ? null : new _ProjectProxy(java_result);
	}

	/**
	 * ePermission goes to the native side without any range check here; the native code decides
	 * what each value means.
	 */
	public boolean IsPermitted(int ePermission) throws IOException
	{
		boolean java_result = _RelatedProjectContextJNI.IsPermitted(
				native_object, ePermission);
		return (java_result);
	}

	public int getPermissions() throws IOException
	{
		int java_result = _RelatedProjectContextJNI
				.getPermissions(native_object);
		return (java_result);
	}

	public boolean IsConnected() throws IOException
	{
		boolean java_result = _RelatedProjectContextJNI
				.IsConnected(native_object);
		return (java_result);
	}

	public boolean IsOpen() throws IOException
	{
		boolean java_result = _RelatedProjectContextJNI.IsOpen(native_object);
		return (java_result);
	}

	public boolean IsOwnerProject() throws IOException
	{
		boolean java_result = _RelatedProjectContextJNI
				.IsOwnerProject(native_object);
		return (java_result);
	}

	public String getState() throws IOException
	{
		String java_result = _RelatedProjectContextJNI.getState(native_object);
		return (java_result);
	}

	/**
	 * The credentials are forwarded as they are, and a 0 handle becomes null, so a failed open
	 * shows up as null unless the native call throws IOException.
	 */
	public _Project OpenProject(String sUserName, String sPassword)
			throws IOException
	{
		long java_result = _RelatedProjectContextJNI.OpenProject(native_object,
				sUserName, sPassword);
		return (java_result == 0) ? null : new _ProjectProxy(java_result);
	}

	/**
	 * Nothing in this class changes native_object here, so calls such as IsOpen after closing
	 * still reach the same native object.
	 */
	public void CloseProject() throws IOException
	{
		_RelatedProjectContextJNI.CloseProject(native_object);
	}

	/**
	 * The handle is kept after Delete as well, so any later call on this proxy still goes to the
	 * same native object.
	 */
	public void Delete() throws IOException
	{
		_RelatedProjectContextJNI.Delete(native_object);
	}

	public void setConnectAtOpen(boolean connectAtOpen) throws IOException
	{
	    _RelatedProjectContextJNI.setConnectAtOpen(native_object, connectAtOpen);
	}

	public void setFileDirectory(String fileDirectory) throws IOException
	{
	    _RelatedProjectContextJNI.setFileDirectory(native_object, fileDirectory);
	}

	/**
	 * Like setPrefix, takes an array that is passed to the native side unchanged.
	 */
	public void setName(String[] name) throws IOException
	{
	    _RelatedProjectContextJNI.setName(native_object, name);
	}

	/**
	 * Reports the native object's own modified state; none of the setters in this class track
	 * changes in Java.
	 */
	public boolean IsModified() throws IOException
	{
		boolean java_result = _RelatedProjectContextJNI
				.IsModified(native_object);
		return (java_result);
	}

}

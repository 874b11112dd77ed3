package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
The Related Projects Collection is the set of related project contexts of the current project. The Related Projects collection contains Related Project Objects.
<P>
The Related Projects Collection object has four properties:
<P>

<UL>
<P>
<LI>Item - returns the Related Project given the lookup item.
<LI>Count - returns the number of items in the collection.
<LI>Application - returns the current application object.
<LI>Project - returns the current project object.
</UL>
*/
public class _RelatedProjectContextsProxy extends ReqProBridgeObjectProxy implements _RelatedProjectContexts {
	/**
	 * Subclasses pass their own interface ID here, so one proxy class can serve derived COM
	 * interfaces.
	 */
	protected _RelatedProjectContextsProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	/**
	 * The two unused parameters only make this signature distinct from the (clsid, iid)
	 * constructor. This one creates the object from the CLSID and always binds it to this
	 * collection's interface ID.
	 */
	public _RelatedProjectContextsProxy(String clsid, String dummyParameterToDifferentiateThisConstructor, Object dummyParameterToDifferentiateThisConstructor1) throws IOException {
		super(clsid, "A9C66B93-9ABA-4524-8D32-9D0D11953A59");
	}

	/**
	 * Wraps an existing native pointer without asking for an interface, so the caller must pass a
	 * pointer that already implements this interface.
	 */
	public _RelatedProjectContextsProxy(long native_object) {
		super(native_object);
	}

	/**
	 * Binds an existing proxy object to this collection's interface ID.
	 */
	public _RelatedProjectContextsProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "A9C66B93-9ABA-4524-8D32-9D0D11953A59");
	}

	protected _RelatedProjectContextsProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/**
	JNI wrapper for attribute com.bravoria.reqpro.rpx._RelatedProjectContexts.getClassName
	*/
	public String getClassName() throws IOException {
		String result = _RelatedProjectContextsJNI.getClassName(native_object);
		return result;
	}

	/**
	JNI wrapper for attribute com.bravoria.reqpro.rpx._RelatedProjectContexts.getClassVersion
	*/
	public String getClassVersion() throws IOException {
		String result = _RelatedProjectContextsJNI.getClassVersion(native_object);
		return result;
	}

	/**
	JNI wrapper for attribute com.bravoria.reqpro.rpx._RelatedProjectContexts.getClassDescription
	*/
	public String getClassDescription() throws IOException {
		String result = _RelatedProjectContextsJNI.getClassDescription(native_object);
		return result;
	}

	/**
	JNI wrapper for attribute com.bravoria.reqpro.rpx._RelatedProjectContexts.getClassID
	*/
	public int getClassID() throws IOException {
		int result = _RelatedProjectContextsJNI.getClassID(native_object);
		return result;
	}

	/**
	JNI wrapper for method com.bravoria.reqpro.rpx._RelatedProjectContexts.NewEnum
	*/
	public Enumeration NewEnum() throws IOException {
		long nativeResult = _RelatedProjectContextsJNI.NewEnum(native_object);
		return nativeResult == 0 ? null : new ComObjectProxy.NewEnum(nativeResult);
	}

	/**
	JNI wrapper for method com.bravoria.reqpro.rpx._RelatedProjectContexts.Delete
	*/
	public Object Delete(_RelatedProjectContext oRelatedProjectContext) throws IOException {
		// A null context is sent to native code as handle 0. Otherwise the argument must implement
		// INativeObject, or the cast throws ClassCastException. The interface Class is looked up
		// once and kept in relatedProjectContextClass for later calls.
		Object result = _RelatedProjectContextsJNI.Delete(native_object, oRelatedProjectContext == null ? 0 : ((com.bravoria.rjcb.INativeObject) oRelatedProjectContext).nativeObject((relatedProjectContextClass == null ? (relatedProjectContextClass = classForName("com.bravoria.reqpro.rpx._RelatedProjectContext")) : relatedProjectContextClass)));
		return result;
	}

	/**
	JNI wrapper for method com.bravoria.reqpro.rpx._RelatedProjectContexts.Add
	*/
	public _RelatedProjectContext Add(String sRQSFile, boolean bConnectAtOpen) throws IOException {
		long nativeResult = _RelatedProjectContextsJNI.Add(native_object, sRQSFile, bConnectAtOpen);
		return nativeResult == 0 ? null : new _RelatedProjectContextProxy(nativeResult);
	}

	/**
	JNI wrapper for method com.bravoria.reqpro.rpx._RelatedProjectContexts.AddExternalProject
	*/
	public _RelatedProjectContext AddExternalProject(String sRQSFile, boolean bConnectAtOpen, String sUID, String sPWD) throws IOException {
		long nativeResult = _RelatedProjectContextsJNI.AddExternalProject(native_object, sRQSFile, bConnectAtOpen, sUID, sPWD);
		return nativeResult == 0 ? null : new _RelatedProjectContextProxy(nativeResult);
	}

	/**
	JNI wrapper for method com.bravoria.reqpro.rpx._RelatedProjectContexts.getItem
	*/
	public _RelatedProjectContext getItem(Object vRelProjLookupValue, int eRelProjLookupType) throws IOException {
		long nativeResult = _RelatedProjectContextsJNI.getItem(native_object, vRelProjLookupValue, eRelProjLookupType);
		return nativeResult == 0 ? null : new _RelatedProjectContextProxy(nativeResult);
	}

	/**
	JNI wrapper for property com.bravoria.reqpro.rpx._RelatedProjectContexts.getCount
	*/
	public int getCount() throws IOException {
		int result = _RelatedProjectContextsJNI.getCount(native_object);
		return result;
	}

	/**
	JNI wrapper for property com.bravoria.reqpro.rpx._RelatedProjectContexts.getApplication
	*/
	public _Application getApplication() throws IOException {
		long nativeResult = _RelatedProjectContextsJNI.getApplication(native_object);
		return nativeResult == 0 ? null : new _ApplicationProxy(nativeResult);
	}

	/**
	JNI wrapper for property com.bravoria.reqpro.rpx._RelatedProjectContexts.getProject
	*/
	public _Project getProject() throws IOException {
		long nativeResult = _RelatedProjectContextsJNI.getProject(native_object);
		return nativeResult == 0 ? null : new _ProjectProxy(nativeResult);
	}

	/**
	JNI wrapper for method com.bravoria.reqpro.rpx._RelatedProjectContexts.Revert
	*/
	public void Revert() throws IOException {
		_RelatedProjectContextsJNI.Revert(native_object);
	}

	/**
	Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	@exception java.lang.NoClassDefFoundError
	*/
	static java.lang.Class classForName(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Filled on the first Delete call with a non-null argument; null until then.
	 */
	static java.lang.Class relatedProjectContextClass;
}

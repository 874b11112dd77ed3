/*
 * Java-side proxy for the application interface. Every non-constructor method passes the inherited
 * native_object handle, along with its arguments, to the same-named static method of
 * _ApplicationJNI. Results that are native object pointers map zero to null. Any other pointer is
 * wrapped in a new proxy of the matching typed interface, or in a MultithreadedComObjectProxy
 * where the declared type is plain Object. Two methods take an Object array whose first slot is an
 * in/out argument: they turn it into a native pointer through a ComProxyLocalFrame, write the
 * pointer back as a proxy after the call, and then release the frame. The class holds no fields of
 * its own, so all state lives behind the superclass handle.
 */
package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.ComProxyLocalFrame;
import com.bravoria.rjcb.MultithreadedComObjectProxy;

/**
 * Every typed result is a freshly constructed wrapper, so two calls that reach the same native
 * object still return distinct Java objects.
 */
public class _ApplicationProxy extends ReqProBridgeObjectProxy implements _Application {
	/**
	 * Wraps a native pointer that the native layer already handed out; the getters below use this
	 * form for each non-zero pointer they receive.
	 */
	public _ApplicationProxy(long native_object) {super(native_object);}
	/**
	 * Starts from another Java COM proxy and has the superclass query it for this interface's
	 * fixed IID; a failed query reaches the caller as IOException.
	 */
	public _ApplicationProxy(Object com_proxy_object) throws java.io.IOException {super(com_proxy_object, "AE6D45AB-23C7-447C-B872-9AFD06934B26");}

	/**
	 * Lets subclasses query an existing proxy for an interface IID of their own choosing instead
	 * of the fixed one.
	 */
	protected _ApplicationProxy(Object com_proxy_object, String interfaceIID) throws java.io.IOException {super(com_proxy_object, interfaceIID);}
	/**
	 * Lets subclasses start from a class id paired with an interface IID of their choosing.
	 */
	protected _ApplicationProxy(String proxy_clsid, String interfaceIID) throws java.io.IOException {super(proxy_clsid, interfaceIID);}
	/**
	 * Public class-id form that always pairs the given class id with this interface's own IID.
	 */
	public _ApplicationProxy(String proxy_clsid, String non_null_string, Object non_null_obj) throws java.io.IOException {super(proxy_clsid, "AE6D45AB-23C7-447C-B872-9AFD06934B26");}

	public boolean IsServerOpen() throws java.io.IOException {
		boolean retval = _ApplicationJNI.IsServerOpen(native_object);
		return retval;
	}

	/**
	 * The version strings are passed as arrays and the native result is returned as an untyped
	 * Object without any conversion here.
	 */
	public Object CompareVersionNumber(String[] sVersionToCompare1, String[] sVersionToCompare2) throws java.io.IOException {
		Object retval = _ApplicationJNI.CompareVersionNumber(native_object, sVersionToCompare1, sVersionToCompare2);
		return retval;
	}

	public Object getWordUtility() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getWordUtility(native_object);
		// A zero pointer means no object and becomes null. Any other value is wrapped as an
		// untyped multithreaded proxy because the declared return type is Object.
		return (native_retval==0 ? null : (Object) new MultithreadedComObjectProxy(native_retval));
	}

	public Object Command(Object vProjLookupValue, Object vObjectLookupValue, Object vCmd) throws java.io.IOException {
		Object retval = _ApplicationJNI.Command(native_object, vProjLookupValue, vObjectLookupValue, vCmd);
		return retval;
	}

	public _Project RsLogin(String sServerName, String sProjectPath, String sProjectDatabase, String sUserName, String sPassword, boolean bAutoCreate, boolean bCreateAS400, String sTempPath) throws java.io.IOException {
		// Credentials, paths and both flags go through unchanged. A zero native result becomes
		// null rather than an exception.
		long native_retval = _ApplicationJNI.RsLogin(native_object, sServerName, sProjectPath, sProjectDatabase, sUserName, sPassword, bAutoCreate, bCreateAS400, sTempPath);
		return (native_retval==0 ? null : new _ProjectProxy(native_retval));
	}

	public _Project OpenProject(Object vProjLookupValue, int eProjLookupType, String sUserName, String sPassword, int lFlags, int eRelatedProjOptionType) throws java.io.IOException {
		// The lookup value is an Object read together with eProjLookupType. CloseProject,
		// getProject and the lock methods take the same value/type pair.
		long native_retval = _ApplicationJNI.OpenProject(native_object, vProjLookupValue, eProjLookupType, sUserName, sPassword, lFlags, eRelatedProjOptionType);
		return (native_retval==0 ? null : new _ProjectProxy(native_retval));
	}

	public _Project DisplayLogon(Object vProjectLookup, int eProjLookupType, int lFlags, int lHWnd, int lX, int lY) throws java.io.IOException {
		long native_retval = _ApplicationJNI.DisplayLogon(native_object, vProjectLookup, eProjLookupType, lFlags, lHWnd, lX, lY);
		return (native_retval==0 ? null : new _ProjectProxy(native_retval));
	}

	public _Project DisplayLogon2(Object vProjectLookup, int eProjLookupType, int lFlags, int lHWnd, int lX, int lY, int eRelatedProjProperty) throws java.io.IOException {
		// Same as DisplayLogon, with one extra related-project argument passed after the window
		// coordinates.
		long native_retval = _ApplicationJNI.DisplayLogon2(native_object, vProjectLookup, eProjLookupType, lFlags, lHWnd, lX, lY, eRelatedProjProperty);
		return (native_retval==0 ? null : new _ProjectProxy(native_retval));
	}

	public _Properties OpenProjectProperties(Object vProjLookupValue, int eProjLookupType) throws java.io.IOException {
		long native_retval = _ApplicationJNI.OpenProjectProperties(native_object, vProjLookupValue, eProjLookupType);
		return (native_retval==0 ? null : new _PropertiesProxy(native_retval));
	}

	public void CloseProject(Object vProjLookupValue, int eProjLookupType) throws java.io.IOException {
		// Uses the same value/type lookup pair as OpenProject and returns nothing.
		_ApplicationJNI.CloseProject(native_object, vProjLookupValue, eProjLookupType);
	}

	public _Errors getErrors() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getErrors(native_object);
		return (native_retval==0 ? null : new _ErrorsProxy(native_retval));
	}

	public String getClassName() throws java.io.IOException {
		String retval = _ApplicationJNI.getClassName(native_object);
		return retval;
	}

	public String getClassVersion() throws java.io.IOException {
		String retval = _ApplicationJNI.getClassVersion(native_object);
		return retval;
	}

	public String getClassDescription() throws java.io.IOException {
		String retval = _ApplicationJNI.getClassDescription(native_object);
		return retval;
	}

	public int getClassID() throws java.io.IOException {
		int retval = _ApplicationJNI.getClassID(native_object);
		return retval;
	}

	public _GUI getGUI() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getGUI(native_object);
		return (native_retval==0 ? null : new _GUIProxy(native_retval));
	}

	public _ServerInformation getServerInformation() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getServerInformation(native_object);
		return (native_retval==0 ? null : new _ServerInformationProxy(native_retval));
	}

	public _Projects getProjects() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getProjects(native_object);
		return (native_retval==0 ? null : new _ProjectsProxy(native_retval));
	}

	public _Project getProject(Object vProjLookupValue, int eProjLookuptype) throws java.io.IOException {
		long native_retval = _ApplicationJNI.getProject(native_object, vProjLookupValue, eProjLookuptype);
		return (native_retval==0 ? null : new _ProjectProxy(native_retval));
	}

	public String LockProject(Object vProjLookupValue, int eProjLookuptype) throws java.io.IOException {
		// The string comes straight from the native call. UnlockProject and IsValidLock each take
		// a string named sGUID alongside the same lookup pair.
		String retval = _ApplicationJNI.LockProject(native_object, vProjLookupValue, eProjLookuptype);
		return retval;
	}

	public void UnlockProject(String sGUID, Object vProjLookupValue, int eProjLookuptype) throws java.io.IOException {
		_ApplicationJNI.UnlockProject(native_object, sGUID, vProjLookupValue, eProjLookuptype);
	}

	public boolean IsValidLock(String sGUID, Object vProjLookupValue, int eProjLookUptype) throws java.io.IOException {
		boolean retval = _ApplicationJNI.IsValidLock(native_object, sGUID, vProjLookupValue, eProjLookUptype);
		return retval;
	}

	public boolean IsProjectLocked(Object vProjLookupValue, int eProjLookuptype) throws java.io.IOException {
		boolean retval = _ApplicationJNI.IsProjectLocked(native_object, vProjLookupValue, eProjLookuptype);
		return retval;
	}

	public boolean isAreProjectsLocked() throws java.io.IOException {
		// Takes no lookup arguments at all, only the handle, unlike IsProjectLocked.
		boolean retval = _ApplicationJNI.isAreProjectsLocked(native_object);
		return retval;
	}

	public int getProjectLockCount(Object vProjLookupValue, int eProjLookupType) throws java.io.IOException {
		int retval = _ApplicationJNI.getProjectLockCount(native_object, vProjLookupValue, eProjLookupType);
		return retval;
	}

	public _Properties GetCurrentProjectUsers(String[] sRQSPath) throws java.io.IOException {
		// The path is passed as a String array, and the result is wrapped as a properties proxy or
		// null on zero.
		long native_retval = _ApplicationJNI.GetCurrentProjectUsers(native_object, sRQSPath);
		return (native_retval==0 ? null : new _PropertiesProxy(native_retval));
	}

	public _Catalog getPersonalCatalog() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getPersonalCatalog(native_object);
		return (native_retval==0 ? null : new _CatalogProxy(native_retval));
	}

	public _CatalogItem getPersonalCatalogItem(Object vCatLookupValue, int eCatLookupType) throws java.io.IOException {
		long native_retval = _ApplicationJNI.getPersonalCatalogItem(native_object, vCatLookupValue, eCatLookupType);
		return (native_retval==0 ? null : new _CatalogItemProxy(native_retval));
	}

	public _CustomTypes getCustomTypes() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getCustomTypes(native_object);
		return (native_retval==0 ? null : new _CustomTypesProxy(native_retval));
	}

	public _CustomType getCustomType(Object vCustomTypeLookupValue, int eCustomLookupType) throws java.io.IOException {
		long native_retval = _ApplicationJNI.getCustomType(native_object, vCustomTypeLookupValue, eCustomLookupType);
		return (native_retval==0 ? null : new _CustomTypeProxy(native_retval));
	}

	public int getFlags() throws java.io.IOException {
		int retval = _ApplicationJNI.getFlags(native_object);
		return retval;
	}

	public void setFlags(int proxy_retval) throws java.io.IOException {
		// Sends the new value straight to the native side. getFlags reads it back through the same
		// handle.
		_ApplicationJNI.setFlags(native_object, proxy_retval);
	}

	public String getUID() throws java.io.IOException {
		String retval = _ApplicationJNI.getUID(native_object);
		return retval;
	}

	public void setUID(String[] proxy_retval) throws java.io.IOException {
		// Takes a String array rather than a String. Nothing is copied back into the array on the
		// Java side after the call.
		_ApplicationJNI.setUID(native_object, proxy_retval);
	}

	public void setPWD(String[] proxy_retval) throws java.io.IOException {
		// Same array form as setUID, with no Java-side write-back.
		_ApplicationJNI.setPWD(native_object, proxy_retval);
	}

	public String getVersion() throws java.io.IOException {
		String retval = _ApplicationJNI.getVersion(native_object);
		return retval;
	}

	public int getVersionMajor() throws java.io.IOException {
		int retval = _ApplicationJNI.getVersionMajor(native_object);
		return retval;
	}

	public int getVersionMinor() throws java.io.IOException {
		int retval = _ApplicationJNI.getVersionMinor(native_object);
		return retval;
	}

	public int getVersionRev() throws java.io.IOException {
		int retval = _ApplicationJNI.getVersionRev(native_object);
		return retval;
	}

	public _Application getApplication() throws java.io.IOException {
		long native_retval = _ApplicationJNI.getApplication(native_object);
		// Returns a new _ApplicationProxy around whatever pointer the native side reports, even
		// when that pointer refers to the object behind this proxy.
		return (native_retval==0 ? null : new _ApplicationProxy(native_retval));
	}

	public void PublishAction(int eEventType, int eObjectType, String sUserName, Object vItemIDs, int eObjectLookupType, int eWeight) throws java.io.IOException {
		_ApplicationJNI.PublishAction(native_object, eEventType, eObjectType, sUserName, vItemIDs, eObjectLookupType, eWeight);
	}

	public Object getReqProGUIApplication() throws java.io.IOException {
		// Untyped result: zero becomes null, and anything else becomes a new multithreaded proxy.
		long native_retval = _ApplicationJNI.getReqProGUIApplication(native_object);
		return (native_retval==0 ? null : (Object) new MultithreadedComObjectProxy(native_retval));
	}

	/**
	 * Treats proxy_retval[0] as an in/out slot. A non-null array must have at least one element,
	 * because index 0 is both read and written.
	 */
	public void setReqProGUIApplication(Object[] proxy_retval) throws java.io.IOException {
		// The frame owns the native references made for this call and has to stay alive until the
		// native call has returned.
		ComProxyLocalFrame local_frame = new ComProxyLocalFrame();
		long[] native_retval = null;
		// A null array is passed to native code as a null long array, and nothing is written back
		// afterwards.
		if (proxy_retval != null) {
			native_retval = new long[1];
			// A null first element leaves native_retval[0] at zero, so native code sees an empty
			// pointer. For example, {null} goes in as {0}, and if it stays 0 it comes back as
			// {null}.
			if (proxy_retval[0] != null) {
				native_retval[0] = local_frame.nativeObject(proxy_retval[0], null);
			}
		}
		// The native side may replace the pointer in native_retval[0], so the slot is re-read
		// after this call rather than reused from the input.
		_ApplicationJNI.setReqProGUIApplication(native_object, native_retval);
		// Writes the possibly updated pointer back into the caller's array. A zero pointer becomes
		// null, and anything else becomes a new multithreaded proxy.
		if (proxy_retval != null)
			proxy_retval[0] = (native_retval[0]==0 ? null : (Object) new MultithreadedComObjectProxy(native_retval[0]));
		// Released only after the write-back, so the references taken for the input stay valid
		// through the native call.
		local_frame.release();
	}

	public boolean isEventRaiseEnabled() throws java.io.IOException {
		boolean retval = _ApplicationJNI.isEventRaiseEnabled(native_object);
		return retval;
	}

	public void setEventRaiseEnabled(boolean proxy_retval) throws java.io.IOException {
		_ApplicationJNI.setEventRaiseEnabled(native_object, proxy_retval);
	}

	public void CloseServer() throws java.io.IOException {
		_ApplicationJNI.CloseServer(native_object);
	}

	public void ExtendedHelp(String sProductID, String sSubTool, String sText, String sUserData, String sWatchword) throws java.io.IOException {
		_ApplicationJNI.ExtendedHelp(native_object, sProductID, sSubTool, sText, sUserData, sWatchword);
	}

	public String getCredits() throws java.io.IOException {
		String retval = _ApplicationJNI.getCredits(native_object);
		return retval;
	}

	public void CreditsSpoken() throws java.io.IOException {
		_ApplicationJNI.CreditsSpoken(native_object);
	}

	public boolean ConfigureLicenseCheckout(String sProductID, String sLicenseKeyValue, boolean bTryNodeLock) throws java.io.IOException {
		boolean retval = _ApplicationJNI.ConfigureLicenseCheckout(native_object, sProductID, sLicenseKeyValue, bTryNodeLock);
		return retval;
	}

	public boolean PingLicenseServer() throws java.io.IOException {
		boolean retval = _ApplicationJNI.PingLicenseServer(native_object);
		return retval;
	}

	public Object LicenseCheckOut(String sProductID, String sComponent) throws java.io.IOException {
		// The checked-out object is returned untyped, as a multithreaded proxy, or as null when
		// the native result is zero.
		long native_retval = _ApplicationJNI.LicenseCheckOut(native_object, sProductID, sComponent);
		return (native_retval==0 ? null : (Object) new MultithreadedComObjectProxy(native_retval));
	}

	/**
	 * Same in/out array handling as setReqProGUIApplication, but also returns the native boolean.
	 * A non-null oLicense needs at least one slot.
	 */
	public boolean LicenseCheckIn(Object[] oLicense) throws java.io.IOException {
		ComProxyLocalFrame local_frame = new ComProxyLocalFrame();
		long[] native_retval = null;
		if (oLicense != null) {
			native_retval = new long[1];
			if (oLicense[0] != null) {
				native_retval[0] = local_frame.nativeObject(oLicense[0], null);
			}
		}
		// native_retval is null exactly when oLicense is null, so the write-back below runs only
		// for a non-null array.
		boolean retval = _ApplicationJNI.LicenseCheckIn(native_object, native_retval);
		// The first slot is replaced with a new proxy for whatever pointer the native side left,
		// or with null if that pointer is zero.
		if (oLicense != null)
			oLicense[0] = (native_retval[0]==0 ? null : (Object) new MultithreadedComObjectProxy(native_retval[0]));
		// The frame is released before returning the result, after the array has already been
		// updated.
		local_frame.release();
		return retval;
	}

	public void CreateProject(String sProjectPath, String sProjectName, String sProjectDescription, String sTemplateFileName, int eDatabaseType, String username, String password, String alias_name, String sqlServerName, String sRQSFullPath, boolean autoCreate) throws java.io.IOException {
		_ApplicationJNI.CreateProject(native_object, sProjectPath, sProjectName, sProjectDescription, sTemplateFileName, eDatabaseType, username, password, alias_name, sqlServerName, sRQSFullPath, autoCreate);
	}

	public String Decrypt(String encrypted, Object lookupValue, int lookupType) throws java.io.IOException {
		// The encrypted string and the lookup pair are passed as given, and the native string is
		// returned unchanged.
		String retval = _ApplicationJNI.Decrypt(native_object, encrypted, lookupValue, lookupType);
		return retval;
	}

	public Object GetFIPSKey(Object[] key) throws java.io.IOException {
		// Unlike LicenseCheckIn, the Object array goes to JNI directly, with no local-frame
		// conversion and no wrapping of its contents afterwards.
		Object retval = _ApplicationJNI.GetFIPSKey(native_object, key);
		return retval;
	}

	public Object SetFIPSKey(Object[] key) throws java.io.IOException {
		// Same direct array pass-through as GetFIPSKey. The native result is returned as an
		// untyped Object.
		Object retval = _ApplicationJNI.SetFIPSKey(native_object, key);
		return retval;
	}

	public _Resource CreateResource() throws java.io.IOException {
		// Each call yields a new _ResourceProxy, or null when the native pointer is zero.
		long native_retval = _ApplicationJNI.CreateResource(native_object);
		return (native_retval==0 ? null : new _ResourceProxy(native_retval));
	}

	public boolean IsInvalid() throws java.io.IOException {
		// The answer comes from the native side through the handle. No Java-side state is
		// consulted.
		boolean retval = _ApplicationJNI.IsInvalid(native_object);
		return retval;
	}

}

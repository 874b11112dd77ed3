package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

/**
 * Java implementation of the rpx interface _Project.
 */
public class _ProjectProxy extends RqBaseCompBridgeObjectProxy implements _Project {
    /**
     * internal constructor, meant for use by any derivative proxies.
     */

    protected _ProjectProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    /**
     * creates a new instance of this class, if the native object in question supports _Project.
     */


    public _ProjectProxy(String libName, String className, Object arg) throws IOException {
        // The className and arg parameters are not passed on; only the library name and the
        // _Project interface id reach the base class.
        super(libName, "93B207B7-D7CE-4BA9-AF59-6A8DE7524149");
    }

    /**
     * creates a strongly typed _Project proxy from a native object pointer.
     */

    public _ProjectProxy(long nativeObject) {
        super(nativeObject);
    }

    /**
     * casts the given object to type _Project, if
     * the object supports the requested interface.
     */

    public _ProjectProxy(Object obj) throws IOException {
        // Same interface id as the libName constructor, so both ask the native object for
        // _Project.
        super(obj, "93B207B7-D7CE-4BA9-AF59-6A8DE7524149");
    }

    /**
     * casts the given object to the requested type. the native
     * object must support the specifed interface.
     */


    protected _ProjectProxy(Object obj, String iid) throws IOException {
        super(obj, iid);
    }

    // interface _Project

    /**
     * method closeProject
     */
    public Object closeProject() throws IOException {
        // Every call hands native_object straight to the static JNI method, which is where
        // failures surface as IOException.
        return _ProjectJNI.closeProject(native_object);
    }

    /**
     * property getKey
     */
    public int getKey() throws IOException {
        return _ProjectJNI.getKey(native_object);
    }

    /**
     * property getGUID
     */
    public String getGUID() throws IOException {
        return _ProjectJNI.getGUID(native_object);
    }

    /**
     * property getRQSFilePath
     */
    public String getRQSFilePath() throws IOException {
        return _ProjectJNI.getRQSFilePath(native_object);
    }

    /**
     * property getRQSPath
     */
    public String getRQSPath() throws IOException {
        return _ProjectJNI.getRQSPath(native_object);
    }

    /**
     * property getDocuments
     */
    public _Documents getDocuments() throws IOException {
        long result = _ProjectJNI.getDocuments(native_object);
        // A zero native pointer means no collection, so callers get null rather than a proxy
        // wrapping address zero.
        return (result == 0) ? null : new _DocumentsProxy(result);
    }

    /**
     * property getViews
     */
    public _Views getViews() throws IOException {
        long result = _ProjectJNI.getViews(native_object);
        // Null on a zero pointer; otherwise a new proxy is built on each call, so two calls never
        // return the same Java object.
        return (result == 0) ? null : new _ViewsProxy(result);
    }

    /**
     * property getPackages
     */
    public _Packages getPackages() throws IOException {
        long result = _ProjectJNI.getPackages(native_object);
        // Same zero-pointer rule as the other collection getters.
        return (result == 0) ? null : new _PackagesProxy(result);
    }

    /**
     * property getRootPackage
     */
    public _Package getRootPackage() throws IOException {
        long result = _ProjectJNI.getRootPackage(native_object);
        // The root package is wrapped as a single _PackageProxy, not a collection.
        return (result == 0) ? null : new _PackageProxy(result);
    }

    /**
     * property getExternalProjects
     */
    public _ExternalProjects getExternalProjects() throws IOException {
        long result = _ProjectJNI.getExternalProjects(native_object);
        // Null when the native side returns no external projects collection.
        return (result == 0) ? null : new _ExternalProjectsProxy(result);
    }


}

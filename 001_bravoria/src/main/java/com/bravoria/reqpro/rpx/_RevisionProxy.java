package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Java proxy for the _Revision COM interface. Every method forwards to _RevisionJNI with the
 * native_object of the base class.
 */
public class _RevisionProxy extends ReqProBridgeObjectProxy implements _Revision {

    /**
     * Constructor for subclass constuctors.
     * @param clsid the class id for the object.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem creating the COM server.
     */
    protected _RevisionProxy(String clsid,String iid) throws IOException {
        super(clsid,iid);
    }

    /**
     * Constructs a new instance of the _Revision class.
     *
     * @param clsid the class id for the object.
     * @param dummy_iid user specified value which is not used in any way.
     * @param dummy_clsid user specified value which is not used in any way.
     * @exception IOException if there IOexception while constructing the COM server.
     */
    public _RevisionProxy(String clsid, String dummy_iid, Object dummy_clsid)
        throws IOException {
        // Both dummy arguments are ignored. The fixed _Revision interface id is always used.
        super(clsid, "F939DB0D-B867-4B28-B069-A1C5F8D3F0B4");
    }

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _RevisionProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _Revision.
        super(the_cookie);
    }

    /**
     * Constructs a delegate object instance. The caller can then access all methods that COM server has.
     *
     * @param com_proxy_object the Object which corresponds to CoClass from which a QueryInterface is issued to get the
     *        requested interface.
     * @exception IOException if there is a problem obtaining the interface.
     */
    public _RevisionProxy(Object com_proxy_object)
        throws IOException {
        super(com_proxy_object, "F939DB0D-B867-4B28-B069-A1C5F8D3F0B4");
    }

    /**
     * Constructor for subclass constuctors.
     * @param com_proxy_object the object from which the interface is obtained.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem creating the COM server.
     */
    protected _RevisionProxy(Object com_proxy_object,String iid) throws IOException {
        super(com_proxy_object,iid);
    }


    /**
     * Returns the version key for the revision.
     * @return int
     */
    public int getKey(
        ) throws IOException {
        int data =
            _RevisionJNI.getKey(
                native_object
                );
        return data;
    }

    /**
     * Returns the version number for the revision.
     * @return String
     */
    public String getVersionNumber(
        ) throws IOException {
        String data =
            _RevisionJNI.getVersionNumber(
                native_object
                );
        return data;
    }

    /**
     * Returns the VersionLabel of the revision.
     * @return String
     */
    public String getVersionLabel(
        ) throws IOException {
        String data =
            _RevisionJNI.getVersionLabel(
                native_object
                );
        return data;
    }

    /**
     * Returns a reference to the user who created the specific revision.
     * @return _User
     */
    public _User getVersionUser(
        ) throws IOException {
        long the_cookie = _RevisionJNI.getVersionUser(
            native_object
            );
        // A zero cookie means no user, so this returns null instead of wrapping a null pointer.
        return
            the_cookie == 0 ? null : new _UserProxy(the_cookie);
    }

    /**
     * Returns the key of the user who created this revision.
     * @return int
     */
    public int getVersionUserKey(
        ) throws IOException {
        int data =
            _RevisionJNI.getVersionUserKey(
                native_object
                );
        return data;
    }

    /**
     * Returns a formatted string representing the date and time of the revision.
     * @return String
     */
    public String getVersionDateTime(
        ) throws IOException {
        String data =
            _RevisionJNI.getVersionDateTime(
                native_object
                );
        return data;
    }

    /**
     * Returns the reason for the revision.
     * @return String
     */
    public String getVersionReason(
        ) throws IOException {
        String data =
            _RevisionJNI.getVersionReason(
                native_object
                );
        return data;
    }

    /**
     * Returns the class name.
     * @return String
     */
    public String getClassName(
        ) throws IOException {
        String data =
            _RevisionJNI.getClassName(
                native_object
                );
        return data;
    }

    /**
     * Returns the version.
     * @return String
     */
    public String getClassVersion(
        ) throws IOException {
        String data =
            _RevisionJNI.getClassVersion(
                native_object
                );
        return data;
    }

    /**
     * Returns the full class description.
     * @return String
     */
    public String getClassDescription(
        ) throws IOException {
        String data =
            _RevisionJNI.getClassDescription(
                native_object
                );
        return data;
    }

    /**
     * Returns the internal class ID.
     * @return int
     */
    public int getClassID(
        ) throws IOException {
        int data =
            _RevisionJNI.getClassID(
                native_object
                );
        return data;
    }

    /**
     * Returns a reference to the current project.
     * @return _Project
     */
    public _Project getProject(
        ) throws IOException {
        long the_cookie = _RevisionJNI.getProject(
            native_object
            );
        return
            the_cookie == 0 ? null : new _ProjectProxy(the_cookie);
    }

    /**
     * Returns a reference to the current application.
     * @return _Application
     */
    public _Application getApplication(
        ) throws IOException {
        long the_cookie = _RevisionJNI.getApplication(
            native_object
            );
        return
            the_cookie == 0 ? null : new _ApplicationProxy(the_cookie);
    }

    /**
     * Returns internal revision flags.
     * @return int
     */
    public int getFlags(
        ) throws IOException {
        int data =
            _RevisionJNI.getFlags(
                native_object
                );
        return data;
    }

    /**
     * Specifies internal revision flags.
     * @param newData the new flags
     */
    public void setFlags(int[] newData
        ) throws IOException {
        // The flags go to native code as an int array, even though getFlags returns a single int.
        _RevisionJNI.setFlags(
            native_object,
            newData
            );
    }

}

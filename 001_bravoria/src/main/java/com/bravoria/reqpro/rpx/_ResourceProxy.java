package com.bravoria.reqpro.rpx;

import com.bravoria.rjcb.INativeObject;

import java.io.IOException;

/**
 * Java proxy for the _Resource COM interface. Calls go through _ResourceJNI using the
 * native_object of the base class.
 */
public class _ResourceProxy extends ReqProBridgeObjectProxy implements _Resource {

    /**
     * Constructor for subclass constuctors.
     * @param clsid the class id for the object.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem creating the COM server.
     */
    protected _ResourceProxy(String clsid,String iid) throws IOException {
        super(clsid,iid);
    }

    /**
     * Constructs a new instance of the _Resource class.
     *
     * @param clsid the class id for the object.
     * @param dummy_iid user specified value which is not used in any way.
     * @param dummy_clsid user specified value which is not used in any way.
     * @exception IOException if there IOexception while constructing the COM server.
     */
    public _ResourceProxy(String clsid, String dummy_iid, Object dummy_clsid)
        throws IOException {
        // Both dummy arguments are ignored. The fixed _Resource interface id is always requested.
        super(clsid, "33FF8F9D-D0EB-40E2-8412-C43270754D9C");
    }

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _ResourceProxy(long the_cookie)
    {
        // The cookie must already point to a _Resource. No interface query is made.
        super(the_cookie);
    }

    /**
     * Constructs a delegate object instance. The caller can then access all methods that COM server has.
     *
     * @param com_proxy_object the Object which corresponds to CoClass from which a QueryInterface is issued to get the
     *        requested interface.
     * @exception IOException if there is a problem obtaining the interface.
     */
    public _ResourceProxy(Object com_proxy_object)
        throws IOException {
        // The _Resource interface is obtained from the given object using the fixed id.
        super(com_proxy_object, "33FF8F9D-D0EB-40E2-8412-C43270754D9C");
    }

    /**
     * Constructor for subclass constuctors.
     * @param com_proxy_object the object from which the interface is obtained.
     * @param iid the interface id for the object.
     * @exception IOException if there is a problem creating the COM server.
     */
    protected _ResourceProxy(Object com_proxy_object,String iid) throws IOException {
        super(com_proxy_object,iid);
    }


    /**
     * Returns a reference to the project for a resource object.
     * @return _Project The project associated with the resource, or null.
     */
    public _Project getProject(
        ) throws IOException {
        long the_cookie = _ResourceJNI.getProject(
            native_object
            );
        return
            the_cookie == 0 ? null : new _ProjectProxy(the_cookie);
    }

    /**
     * Specifies the project for a resource object.
     * @param newData the project to associate with the resource.
     */
    public void setProject(_Project newData
        ) throws IOException {
        // A null project is sent to native code as pointer 0. Otherwise the project must implement
        // INativeObject, or the cast throws ClassCastException. Its pointer is fetched for the
        // _Project interface class, which is resolved once and cached.
        _ResourceJNI.setProject(
            native_object,
            (newData == null)? 0:((INativeObject)newData).nativeObject(projectClass==null? projectClass = classForName("com.bravoria.reqpro.rpx._Project"):projectClass)
            );
    }

    /**
     * Returns the id of the resource.
     * @return int
     */
    public int getId(
        ) throws IOException {
        int data =
            _ResourceJNI.getId(
                native_object
                );
        return data;
    }

    /**
     * Retrieves flags associated with the resource.
     * @return int flags
     */
    public int getFlags(
        ) throws IOException {
        int data =
            _ResourceJNI.getFlags(
                native_object
                );
        return data;
    }

    /**
     * Sets flags associated with the resource.
     * @param flags the new flags
     */
    public void setFlags(int flags
        ) throws IOException {
        _ResourceJNI.setFlags(
            native_object,
            flags
            );
    }

    /**
     * Returns the resource type.
     * @return String
     */
    public String getResourceType(
        ) throws IOException {
        String data =
            _ResourceJNI.getResourceType(
                native_object
                );
        return data;
    }

    /**
     * Returns the name of the resource.
     * @return String
     */
    public String getName(
        ) throws IOException {
        String data =
            _ResourceJNI.getName(
                native_object
                );
        return data;
    }

    /**
     * Returns the ID of the requirement associated with the resource.
     * @return Object The requirement ID of the requirement associated with the resource
     */
    public Object getRequirementId(
        ) throws IOException {
        Object data =
            _ResourceJNI.getRequirementId(
                native_object
                );
        return data;
    }

    /**
     * Returns the contents of the resource.
     * @return byte[] The raw contents of the resource
     */
    public byte[] getContent(
        ) throws IOException {
        byte[] data =
            _ResourceJNI.getContent(
                native_object
                );
        return data;
    }

    /**
     * Returns the GUID associated with the object.
     * @return String
     */
    public String getGUID(
        ) throws IOException {
        String data =
            _ResourceJNI.getGUID(
                native_object
                );
        return data;
    }

    /**
     * Sets the name of the resource.
     * @param newData the new name
     */
    public void setName(String newData
        ) throws IOException {
        _ResourceJNI.setName(
            native_object,
            newData
            );
    }

    /**
     * Sets the resource type.
     * @param newData the new resource type
     */
    public void setResourceType(String newData
        ) throws IOException {
        _ResourceJNI.setResourceType(
            native_object,
            newData
            );
    }

    /**
     * Sets the ID of the requirement associated with the resource.
     * @param newData the requirement ID
     */
    public void setRequirementId(Object newData
        ) throws IOException {
        _ResourceJNI.setRequirementId(
            native_object,
            newData
            );
    }

    /**
     * Sets the contents of the resource.
     * @param newData the raw contents of the resource
     */
    public void setContent(byte[][] newData
        ) throws IOException {
        // The contents go to native code as a two-dimensional byte array, while getContent returns
        // a one-dimensional one.
        _ResourceJNI.setContent(
            native_object,
            newData
            );
    }

    /**
     * Initializes the resource with its name, type, requirement id, contents, project and flags.
     *
     * @exception IOException
     */
    public void Initialize(String sName, String sType,
        Object vRequirementId,byte[][] pContent,
        _Project pProject, int lFlags
        ) throws IOException {
        // The pProject handling matches setProject: null becomes 0, and any other value must
        // implement INativeObject.
        _ResourceJNI.Initialize(
            native_object,
            sName,
            sType,
            vRequirementId,
            pContent,
            (pProject == null)? 0:((INativeObject)pProject).nativeObject(projectClass==null? projectClass = classForName("com.bravoria.reqpro.rpx._Project"):projectClass),
            lFlags
            );
    }

    /**
     * Saves the resource.
     */
    public void Save(
        ) throws IOException {
        _ResourceJNI.Save(
            native_object
            );
    }

    /**
     * Deletes the Resource object.
     */
    public void Delete(
        ) throws IOException {
        _ResourceJNI.Delete(
            native_object
            );
    }

    // Lazily resolved class of the _Project interface
    private static Class projectClass;

    /**
     * A missing class here is a packaging error, not a runtime condition. The checked
     * ClassNotFoundException is therefore rethrown as NoClassDefFoundError, which callers need not
     * declare.
     */
    static Class classForName(String name) {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exc)
        {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

}

package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * Java proxy for the _ReqType COM interface. Every method forwards to _ReqTypeJNI with the
 * native_object of the base class.
 */
public class _ReqTypeProxy extends ReqProBridgeObjectProxy implements _ReqType {

    /**
     * Constructs a delegate object instance wrapping an existing native object.
     *
     * @param the_cookie the native object pointer fetched from another COM server based object.
     */
    public _ReqTypeProxy(long the_cookie)
    {
        // No interface query is made, so the cookie must already refer to a _ReqType.
        super(the_cookie);
    }

    /**
     * Returns the prefix of the tags of this type's requirements.
     * @return String
     */
    public String getReqPrefix(
        ) throws IOException {
        // Nothing is cached, so every call goes to native code again and may throw IOException;
        // the string comes back as native code gives it.
        String data =
            _ReqTypeJNI.getReqPrefix(
                native_object
                );
        return data;
    }

}

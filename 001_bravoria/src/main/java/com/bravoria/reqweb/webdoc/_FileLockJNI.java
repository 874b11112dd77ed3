package com.bravoria.reqweb.webdoc;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _FileLockJNI {
  public static native void CreateLock(long nativeObject, String sPath) throws IOException;
}

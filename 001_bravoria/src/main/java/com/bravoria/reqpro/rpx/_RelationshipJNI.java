package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * java/C++ bridge construct. Object results come back as raw handles, where 0 means none.
 */
public class _RelationshipJNI {
  /**
   * Returns a raw requirement handle, and 0 means no requirement is at that end.
   */
  public static native long getSourceRequirement(long nativeObject, int eLookupType) throws IOException;

  public static native long getDestinationRequirement(long nativeObject, int eLookupType) throws IOException;
}

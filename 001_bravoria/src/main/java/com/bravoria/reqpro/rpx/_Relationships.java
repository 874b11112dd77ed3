package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * A cursor over relationships: MoveFirst, then getItemCurrent and MoveNext until IsEOF.
 */
public abstract interface _Relationships
{
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract int getCount()
    throws IOException;

  public abstract void MoveFirst()
    throws IOException;

  public abstract boolean IsEOF()
    throws IOException;

  /**
   * What this returns before MoveFirst, or once IsEOF is true, is decided natively. Keep the loop
   * order given in the class comment.
   */
  public abstract _Relationship getItemCurrent()
    throws IOException;

  public abstract void MoveNext()
    throws IOException;
}

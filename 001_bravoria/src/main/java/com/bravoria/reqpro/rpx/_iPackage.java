package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * A package seen as a container: a cursor over its elements (LoadElements, MoveFirst,
 * getItemCurrent, MoveNext until IsEOF) plus its own name. Package and
 * RootPackage implement it through their second interface pointer.
 */
public abstract interface _iPackage
{
  /**
   * Interface id of _iPackage, written without braces like the other interface ids here.
   */
  public static final String IID = "7BF9B439-67A2-45F6-A1CA-A1E38CD764FD";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract boolean IsEOF()
    throws IOException;

  /**
   * Returns null when the native cursor has no current item. Otherwise the result is a generic
   * proxy that callers view through a typed class.
   */
  public abstract Object getItemCurrent()
    throws IOException;

  public abstract void MoveFirst()
    throws IOException;

  public abstract void MoveNext()
    throws IOException;

  public abstract String getName()
    throws IOException;

  public abstract void LoadElements(int eType)
    throws IOException;
}

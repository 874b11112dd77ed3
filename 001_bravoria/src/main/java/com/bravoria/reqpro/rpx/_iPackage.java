package com.bravoria.reqpro.rpx;

import java.io.IOException;

/**
 * A package seen as a container: a cursor over its elements (LoadElements, MoveFirst,
 * getItemCurrent, MoveNext until IsEOF) plus its own name, key and hierarchy. Package and
 * RootPackage implement it through their second interface pointer.
 */
public abstract interface _iPackage
{
  public static final String IID = "7BF9B439-67A2-45F6-A1CA-A1E38CD764FD";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract boolean IsBOF()
    throws IOException;

  public abstract boolean IsEOF()
    throws IOException;

  public abstract boolean isHasChildren()
    throws IOException;

  public abstract Object getItemCurrent()
    throws IOException;

  public abstract void MoveFirst()
    throws IOException;

  public abstract void MoveLast()
    throws IOException;

  public abstract void MoveNext()
    throws IOException;

  public abstract void MovePrevious()
    throws IOException;

  public abstract Object getItem(Object vValue, int eLookupType, int eType)
    throws IOException;

  public abstract _Package CreatePackage(String sName, String sDescription, int enumPackType)
    throws IOException;

  public abstract int getCurrentPosition()
    throws IOException;

  public abstract void setCurrentPosition(int position)
    throws IOException;

  public abstract int getCount(int eType)
    throws IOException;

  public abstract int getCountWithChildren(int eType, boolean bIncludeChildren)
    throws IOException;

  public abstract int getViewCount(int eViewType)
    throws IOException;

  public abstract void AddElement(Object vValue, int eElementLookup, int eType)
    throws IOException;

  public abstract void DeletePackage()
    throws IOException;

  public abstract Object GetCurrentElement()
    throws IOException;

  public abstract String GetHierarchyPathName()
    throws IOException;

  public abstract Object GetHierarchyKeys()
    throws IOException;

  public abstract Object KeyList(int eType)
    throws IOException;

  public abstract int getWeight()
    throws IOException;

  public abstract void Refresh(int eWeight, boolean bRefreshAll)
    throws IOException;

  public abstract String getDescription()
    throws IOException;

  public abstract void setDescription(String sDescription)
    throws IOException;

  public abstract int getKey()
    throws IOException;

  public abstract String getGUID()
    throws IOException;

  public abstract String getName()
    throws IOException;

  public abstract void setName(String sName)
    throws IOException;

  public abstract void LoadElements(int eType)
    throws IOException;
}

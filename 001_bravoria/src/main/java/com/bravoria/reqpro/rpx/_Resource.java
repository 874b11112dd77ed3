/*
 * Declares a stored resource: a named, typed block of bytes linked to a requirement id and a
 * _Project, with a flags word and Save and Delete operations, each of which may throw IOException.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public abstract interface _Resource
{
  public static final String IID = "33FF8F9D-D0EB-40E2-8412-C43270754D9C";
  // Proxy class that forwards calls to the underlying COM object
  public static final Class BRIDGECLASS = ReqProBridgeObjectProxy.class;

  public abstract _Project getProject()
    throws IOException;

  public abstract void setProject(_Project project)
    throws IOException;

  public abstract int getId()
    throws IOException;

  public abstract int getFlags()
    throws IOException;

  public abstract void setFlags(int flags)
    throws IOException;

  public abstract String getResourceType()
    throws IOException;

  public abstract String getName()
    throws IOException;

  /**
   * The requirement id is typed Object in both getter and setter, so callers must cast what they
   * read.
   */
  public abstract Object getRequirementId()
    throws IOException;

  public abstract byte[] getContent()
    throws IOException;

  public abstract String getGUID()
    throws IOException;

  public abstract void setName(String name)
    throws IOException;

  public abstract void setResourceType(String resourceType)
    throws IOException;

  public abstract void setRequirementId(Object requirementId)
    throws IOException;

  public abstract void setContent(byte[][] content)
    throws IOException;

  /**
   * Sets name, type, requirement id, content, project and flags in one call, the same fields that
   * the individual setters cover.
   */
  public abstract void Initialize(String name, String resourceType, Object requirementId, byte[][] content, _Project project, int flags)
    throws IOException;

  public abstract void Save()
    throws IOException;

  public abstract void Delete()
    throws IOException;
}

/*
 * Java interface for the descriptor that _BaseCompApplication.createBaseLine takes: paired setters
 * and getters for four booleans, eight strings, two ints and two project references. The proxy
 * sends it to native code by casting to INativeObject, so an implementation passed there must
 * implement that interface too.
 */
package com.bravoria.rm.basecomp.rpx;

import java.io.IOException;

public interface _DataDescriptor
{
	public static final String IID = "683EE963-112A-4739-B685-02F7D4F7FB4A";
	public static final Class BRIDGECLASS = RqBaseCompBridgeObjectProxy.class;

	public void setHistory( boolean y ) throws IOException;

	public boolean isHistory() throws IOException;

	public void setDiscussion( boolean y ) throws IOException;

	public boolean isDiscussion() throws IOException;

	public void setTraceability( boolean y ) throws IOException;

	public boolean isTraceability() throws IOException;

	public void setCPT( boolean y ) throws IOException;

	public boolean isCPT() throws IOException;

	public void setLabel( String y ) throws IOException;

	public String getLabel() throws IOException;

	public void setLocation( String y ) throws IOException;

	public String getLocation() throws IOException;

	public void setBaselineDesc( String y ) throws IOException;

	public String getBaselineDesc() throws IOException;

	public void setElementGUID( String y ) throws IOException;

	public String getElementGUID() throws IOException;

	public void setElementName( String y ) throws IOException;

	public String getElementName() throws IOException;

	public void setElementKey( int i ) throws IOException;

	public int getElementKey() throws IOException;

	public void setElementType( int i ) throws IOException;

	public int getElementType() throws IOException;

	public void setUserName( String y ) throws IOException;

	public String getUserName() throws IOException;

	public void setUserPassword( String y ) throws IOException;

	public String getUserPassword() throws IOException;

	public void setRQSFilePath( String y ) throws IOException;

	public String getRQSFilePath() throws IOException;

	/**
	 * Takes a plain Object, unlike setBaseCompProjectByRef, so the compiler does not check its
	 * type; getReqProProject likewise returns Object and needs a cast.
	 */
	public void setReqProProjectByRef( Object y ) throws IOException;

	public Object getReqProProject() throws IOException;

	/**
	 * Accepts the same _Project type that _BaseCompRPX.openProject and getProject return.
	 */
	public void setBaseCompProjectByRef( _Project y ) throws IOException;

	public _Project getBaseCompProject() throws IOException;
}

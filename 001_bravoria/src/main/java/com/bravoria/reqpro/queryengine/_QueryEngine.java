/*
 * Declares the contract for a query engine that works against a _Project: Validate, Validate2,
 * Build and Fetch each take a query type, option flags, the project and the query text, and return
 * an int alongside whatever the implementation stores in the result, data and queryDefs arrays.
 * Operator and ordering values convert between String and int forms, and every method can throw
 * IOException.
 */
package com.bravoria.reqpro.queryengine;

import com.bravoria.reqpro.rpx._Project;

import java.io.IOException;

public interface _QueryEngine
{
    static final String IID = "7245E5ED-7728-4262-87D7-542B52548481";
    /**
     * BRIDGECLASS holds the Class object of RqQueryEngineBridgeObjectProxy; interface fields are
     * implicitly public, static and final, so the extra modifiers change nothing.
     */
    static final Class BRIDGECLASS = RqQueryEngineBridgeObjectProxy.class;

    public abstract int Validate(int queryType, int options, _Project project, String queryText, String result[], _QueryDef queryDefs[])
        throws IOException;

    public abstract int Validate2(int queryType, int options, _Project project, String queryText, String result[], _QueryDef queryDefs[])
        throws IOException;

    public abstract int Build(int queryType, int options, _Project project, String queryText, String result[], _QueryDef queryDefs[])
        throws IOException;

    public abstract int Fetch(int queryType, int options, _Project project, String queryText, String result[], Object data[], _QueryDef queryDefs[], boolean option)
        throws IOException;

    public abstract String getClassName()
        throws IOException;

    public abstract String getClassVersion()
        throws IOException;

    public abstract void CloseQueryEngine()
        throws IOException;

    public abstract int OpStringToEnum(String operator[])
        throws IOException;

    public abstract String OpEnumToString(int operator[])
        throws IOException;

    public abstract int OrdStringToEnum(String ordering, int order[])
        throws IOException;

    public abstract String OrdEnumToString(int order)
        throws IOException;

    public abstract String AddBaseReqFilter(String filter, boolean added[])
        throws IOException;

}

/*
 * Keeps the name of the token the grammar expected next to the position context inherited from the
 * base exception, exposes it through a getter, and adds it to the serialized error as the
 * "expected" parameter.
 */
package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/* this exception is used when an expected token is missing
*/
public class OpalExpectingTokenException extends OpalBaseException
{
    String expectingToken;

    public OpalExpectingTokenException(TokenContext tokenContext, String expected)
    {
        super(tokenContext);
        expectingToken = expected;
    }

    public String getExpectingToken()
    {
        return expectingToken;
    }

    @Override
    protected void addParams(ExceptionInfo exceptionInfo)
    {
        super.addParams(exceptionInfo);
        exceptionInfo.addParam("expected", expectingToken);
    }
}

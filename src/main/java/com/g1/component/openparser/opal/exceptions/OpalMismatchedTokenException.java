package com.g1.component.openparser.opal.exceptions;

/* this exception is used when a token differs from the expected one
*/
public class OpalMismatchedTokenException extends OpalExpectingTokenException
{

    /**
     * Used when a different token was found, unlike its parent, which covers a missing token.
     */
    public OpalMismatchedTokenException(TokenContext tokenContext, String expected)
    {
        super(tokenContext, expected);
    }

}

/*
 * Carries the token context and both min and max bounds unchanged to its parent exception.
 */
package com.g1.component.openparser.opal.exceptions;

public class OpalMinMaxValueConflictException extends OpalValueOutOfRangeException
{
    public OpalMinMaxValueConflictException(TokenContext tokenContext, int min, int max)
    {
        super(tokenContext, min, max);
    }
}

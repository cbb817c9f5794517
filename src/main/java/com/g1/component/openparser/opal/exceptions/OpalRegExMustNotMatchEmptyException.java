package com.g1.component.openparser.opal.exceptions;

/**
 *  this is thrown if a RegEx expression matches an empty string.
 *  
 */
public class OpalRegExMustNotMatchEmptyException extends OpalBaseException 
{

    /**
     * Reports the regex term whose pattern can match the empty string.
     */
    public OpalRegExMustNotMatchEmptyException(TokenContext token)
    {
        super(token);
    }

}

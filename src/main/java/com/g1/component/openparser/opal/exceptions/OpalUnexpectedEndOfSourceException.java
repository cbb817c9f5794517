package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the source ends
 * before the grammar is complete.
 * 
 */
public class OpalUnexpectedEndOfSourceException extends OpalBaseException
{
    /**
     * Built from ANTLR's EarlyExitException, which is raised when a loop that needs at least one
     * item matched none.
     */
    public OpalUnexpectedEndOfSourceException(TokenContext tokenContext)
    {
        super(tokenContext);
    }

}

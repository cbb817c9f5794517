package com.g1.component.openparser.opal.exceptions;

/* this exception is used when no alternative of the grammar matches the input
*/
public class OpalNoViableAlternativeException extends OpalBaseException
{

    /**
     * Reports the token at which no grammar alternative could match.
     */
    public OpalNoViableAlternativeException(TokenContext tokenContext)
    {
        super(tokenContext);
    }

}

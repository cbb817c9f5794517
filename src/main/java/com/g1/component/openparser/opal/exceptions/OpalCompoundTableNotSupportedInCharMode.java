package com.g1.component.openparser.opal.exceptions;

/* this exception is thrown when a compound table is used in character mode
 * 
 */
public class OpalCompoundTableNotSupportedInCharMode extends OpalBaseException
{

    /**
     * Reports the compound table term that was used in CHARACTER matching.
     */
    public OpalCompoundTableNotSupportedInCharMode(TokenContext tokenContext)
    {
        super(tokenContext);
    }

}

/*
 * Exception for a value outside [min, max]: the token context goes to the base class, and
 * addParams adds the two bounds under "min" and "max".
 */
package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/* this exception is used when a value lies outside its allowed range
*/
public class OpalValueOutOfRangeException extends OpalBaseException
{
    private int min;
    private int max;

    public OpalValueOutOfRangeException(TokenContext tokenContext, int min, int max)
    {
        super(tokenContext);
        this.min = min;
        this.max = max;
    }

    @Override
    protected void addParams(ExceptionInfo exceptionInfo)
    {
        // Base parameters go in first, before the bounds.
        super.addParams(exceptionInfo);
        exceptionInfo.addParam("min", min);
        exceptionInfo.addParam("max", max);
    }
}

package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/**
 * this class is the base of the exceptions thrown when a command or rule
 * occurs a number of times outside its allowed range.
 * 
 */
public class OpalOccursException extends OpalBaseException
{
    private int occurCount;
    private int min;
    private int max;

    public OpalOccursException(int occurCount, int min, int max)
    {
        // Unlike OpalValueOutOfRangeException, no token context is passed to the base.
        this.occurCount = occurCount;
        this.min = min;
        this.max = max;
    }

    @Override
    protected void addParams(ExceptionInfo exceptionInfo)
    {
        super.addParams(exceptionInfo);
        // Base parameters come first. The keys "count", "min" and "max" are the names these values
        // are reported under.
        exceptionInfo.addParam("count", occurCount);
        exceptionInfo.addParam("min", min);
        exceptionInfo.addParam("max", max);
    }
}

package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the ignoreCase occurs quantifier
 * is defined more than once. Encapsulates the integer occurrence count
 * 
 */
public class OpalIgnoreCaseOccursException extends OpalOccursException
{
    public OpalIgnoreCaseOccursException(int occurCount)
    {
        // Allowed range is zero to one occurrence, so a second ignoreCase gives this error.
        super(occurCount, 0, 1);
    }
}

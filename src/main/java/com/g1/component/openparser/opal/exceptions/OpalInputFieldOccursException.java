package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the input field
 * is not defined exactly once. Encapsulates the integer occurrence count
 * 
 */
public class OpalInputFieldOccursException extends OpalOccursException
{
    public OpalInputFieldOccursException(int occurCount)
    {
        // The input field must appear exactly once, so both zero and two occurrences fail.
        super(occurCount, 1, 1);
    }
}

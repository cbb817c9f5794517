package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the output field
 * is not defined exactly once. Encapsulates the integer occurrence count
 * 
 */
public class OpalOutputFieldsOccursException extends OpalOccursException
{
    public OpalOutputFieldsOccursException(int occurCount)
    {
        // The output field must be defined exactly once, so the range is one to one.
        super(occurCount, 1, 1);
    }
}

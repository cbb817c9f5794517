package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the root
 * is not defined exactly once. Encapsulates the integer occurrence count
 * 
 */
public class OpalRootOccursException extends OpalOccursException
{
    public OpalRootOccursException(int occurCount)
    {
        // The root must be defined exactly once, so the allowed range is one to one.
        super(occurCount, 1, 1);
    }
}

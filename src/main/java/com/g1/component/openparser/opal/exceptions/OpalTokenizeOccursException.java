package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the tokenize occurs quantifier
 * is defined more than once. Encapsulates the integer occurrence count
 * 
 */
public class OpalTokenizeOccursException extends OpalOccursException
{
    public OpalTokenizeOccursException(int occurCount)
    {
        // Tokenize may appear at most once, so the allowed range is zero to one.
        super(occurCount, 0, 1);
    }
}

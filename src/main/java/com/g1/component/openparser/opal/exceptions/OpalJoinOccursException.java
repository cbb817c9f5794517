package com.g1.component.openparser.opal.exceptions;

/**
 * this class defines an exception thrown when the join occurs quantifier
 * is defined more than once. Encapsulates the integer occurrence count
 * 
 */
public class OpalJoinOccursException extends OpalOccursException
{

    public OpalJoinOccursException(int occurCount)
    {
        // Join may appear at most once, so the allowed range is zero to one.
        super(occurCount, 0, 1);
    }

}

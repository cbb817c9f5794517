package com.g1.component.openparser.opal;

/**
 * this interface allows the callback method from the
 * parser to add set the attributes.
 * 
 */
public interface OpalLiteralExpression extends OpalExpression
{

    /**
     * Stores the literal text that this term must match.
     */
    void setValue(String value);

}

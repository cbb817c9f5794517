package com.g1.component.openparser.opal;

/**
 * this interface allows the callback method from the
 * parser to add set the attributes.
 * 
 */
public interface OpalVariableExpression extends OpalExpression
{

    /**
     * Stores the name of the variable that this term references.
     */
    void setName(String name);

}

package com.g1.component.openparser.opal;

import com.g1.component.openparser.matcher.PatternDefinition;

/**
 * this interface allows the callback method from the
 * parser to add set the attributes.
 * 
 */
public interface OpalRegExExpression extends OpalExpression
{
 
    /**
     * Takes a PatternDefinition.GlobalFlag rather than a boolean, so the flag's type belongs to
     * the matcher package.
     */
    void setIgnoreCase(PatternDefinition.GlobalFlag flag);
    /**
     * Stores the regular expression text for this term.
     */
    void setValue(String value);

}

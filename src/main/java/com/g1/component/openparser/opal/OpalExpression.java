package com.g1.component.openparser.opal;

/**
 * Interface shared by every term of a rule; the parser sets occurrence quantifiers and a score on
 * each term.
 */
public interface OpalExpression
{
    /**
     * sets the occurrence quantifiers on the 
     * current term in an expression
     * 
     * @param occurs the object containing the quantifiers
     * 
     */
    void setOccurs(OpalOccurs occurs);

    /**
     * sets the expression score for the occurrence of this
     * element in the expression rule.
     * 
     * @param score the score value
     * 
     */
    void setScore(int score);

}

package com.g1.component.openparser.opal;

/**
 * Holds the occurrence bounds and the quantifier mode that the grammar gives for one term.
 */
public interface OpalOccurs
{
    /**
     * this method is called by the parser
     * to allow the entry of minValue and maxValue defined
     * in the input grammar.
     * 
     * @param minValue the minimum occurrence
     * @param maxValue the maximum occurrence or any
     * 
     */
    void setMinMax(int minValue,int maxValue);
    
    /**
     * this method is called by the parser to store the defined
     * quantifier.
     * 
     * @param quantifier the quantifier
     * 
     */
    void setQuantifier(Quantifier quantifier);
    

    
    /**
     * the quantifier method defined in a pattern.  
     */
    public enum Quantifier
    {
        /**
         * The three modes follow the usual regex quantifier kinds: greedy, reluctant and
         * possessive.
         */
        GREEDY,
        RELUCTANT,
        POSSESSIVE;
    }
}

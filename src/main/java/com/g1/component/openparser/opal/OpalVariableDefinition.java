package com.g1.component.openparser.opal;

/**
 * Defines a named variable, which the grammar can reference by wrapping the name in '%'.
 */
public interface OpalVariableDefinition
{
    /**
     * this method sets the name for the variable.
     * 
     * @param variableName the name of the variable
     */
    void setName( String variableName );
    
    /**
     * this method defines the rules for the variable.
     * 
     * @param ruleList variable rule list
     * 
     */
    void setRules( OpalRuleList ruleList);
 

    /**this method defines the token to use to break up a 
     * character sequence into word boundaries.
     * <p>
     * multiple characters can defined at one time.
     * 
     * @param separator the separator characters
     */
    void setSeperator(String separator);
    


    /* An enumeration indicating whether to perform the variable-rule match based
     * on tokens or on characters.
     */   
    public enum TokenMatching
    {
        /**
         * WORD matches the variable's rules against tokens split at the separator characters.
         */
        WORD,
        /**
         * CHARACTER matches against single characters; compound tables are rejected in this mode.
         */
        CHARACTER;
        


    }
}

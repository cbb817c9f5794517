package com.g1.component.openparser.opal;

import com.g1.component.openparser.opal.exceptions.OpalBaseException;

/**
 * This interface defines the API used by the base parser to store the data in
 * it's own format. Each call builds up a tree structure that can be 
 * interpreted by the engine. At the end of the parse, a single call 
 * is made to <b>setOutputField()</b> to define the tree
 * and it's output. Optionally an input field is named with the <b>setInputField()</b>
 * call. 
 */

public interface OpalBridge {

    /**
     * This call sets how the input is broken into tokens
     * @param set the characters that separate tokens, or null for character matching
     * @param retain the separating characters that are kept as tokens
     * 
     */
    
    void setTokenize(String set, String retain);
    
    
    /**
     * Optionally sets the input field. This can also be done in the 
     * config file
     * 
     * @param name the input field
     */
    void setInputField(String name);
    
    /**
     * this method sets whether multiple input fields are being used
     * 
     * @param enabled true if multiple input fields are used
     */
    void setMultipleInputFields(boolean enabled);
    
    /**
     * this is called when using multiple input fields.
     * 
     * @param name the name of the field to add
     */
    void addInputField(String name);

    /**
     * This call establishes the output field, which defines the last
     * token to create the AST.
     * 
     * @param name the name of the field to store the result
     * @param alias the rule whose match is stored in the field, or null
     * 
     */
    void setOutputField(String name, String alias);

    /**
     * This call allows a variable definition with the name given. This 
     * definition can be referenced in the grammar by surrounding the 
     * name in '%'s.
     * 
     * @param definition a variable definition
     * 
     */
    void defineVariable(OpalVariableDefinition definition);

    
    
    /**
     * this call defines the token to use to break up a 
     * character sequence into word boundaries.
     * <p>
     * multiple characters can defined at one time.
     * 
     * @param separator the separator characters
     */
    void setSeperator(String separator);
    
    /**
     * this creates a variable definition context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalVariableDefinition createVariable( SourceContext context );
    
    /**
     * this creates a rule list context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalRuleList createRuleList(SourceContext context);

    /**
     * this creates a rule context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalRule createRule(SourceContext context);

    /**
     * this creates an expression list context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalExpressionList createExpressionList(SourceContext context);

    /**
     * this creates an variable expression context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalVariableExpression createVariableExpression(SourceContext context);

    /**
     * this creates a literal expression context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalLiteralExpression createLiteralExpression(SourceContext context);

    /**
     * this creates an 'or' expression context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     
     * 
     */
    OpalOrExpression createOrExpression(SourceContext context);

    /**
     * this creates a token expression context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     
     * 
     */
    OpalTokenExpression createTokenExpression(SourceContext context);

    /**
     * this creates a table expression context.
     * 
     * @param context the source context that was consumed to create this token
     * 
     * @return the new object
     * 
     */
    OpalTableExpression createTableExpression( SourceContext context);

    /**
     * this creates a compound table expression context.
     * 
     * @param context the source context that was consumed to create this token
     *
     * @return the new object
     *
     */
    OpalCompoundTableExpression createCompoundTableExpression(SourceContext context);

    /**
     * this creates an RegEx expression context.
     * 
     * @param context the source context that was consumed to create this token
     *
     * @return the new object
     *
     */
    OpalRegExExpression createRegExExpression( SourceContext context);
    
    /**
     * this creates an new occurs context.
     * 
     * @return the new object
     * 
     */
    OpalOccurs createOccurs();
    
    /**
     * 
     * @return true if the parent parser created partial (not well formed) nodes.
     * 
     */
    boolean isPartial();
    
    /**
     * this method adds an exception to the list of exceptions compiled during 
     * the source parsing.
     * 
     * @param exception exception to add to the list
     * 
     */
    void addErrorToList(OpalBaseException exception);
    
    /**
     * 
     * @return true if exceptions have been added to the bridge's list
     * 
     */
    boolean hasExceptions();
    
    /**
     * this method sets the token names list for use in creating tokens from ANTLR
     * exceptions. The names are set prior to abstract tree creation
     * 
     * @param names token names from parser
     * 
     */
    void setTokenNames(String[] names);
    
    /**
     * The token names are set prior to creation of the abstract tree. We use ANTLR's
     * special token 'names' to describe the area of error, so these are used to 
     * create new OpalBaseException exceptions
     * 
     * @return the current token name list
     * 
     */
    String[] getTokenNames();
}

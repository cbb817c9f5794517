package com.g1.component.openparser.opal;

/* expression matching a token of the tokenized source.
 * 
 */

public interface OpalTokenExpression extends OpalExpression
{

    
}

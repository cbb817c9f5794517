package com.g1.component.openparser.opal;

/**
 * this interface allows the callback method from the
 * parser to add set the attributes.
 * 
 */
public interface OpalOrExpression extends OpalExpression
{

  
}

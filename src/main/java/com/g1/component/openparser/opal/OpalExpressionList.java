package com.g1.component.openparser.opal;

import java.util.List;

/**
 * this interface allows for storage of expressions that
 * are used by the parser.
 */
public interface OpalExpressionList extends OpalExpression,List<OpalExpression>
{

  
}

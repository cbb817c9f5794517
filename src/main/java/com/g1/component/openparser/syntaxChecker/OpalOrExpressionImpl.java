package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalOrExpression;

/**
 * Adds nothing to the base: it only separates the alternatives that stand beside it in a list.
 */
public class OpalOrExpressionImpl extends OpalExpressionImpl implements
		OpalOrExpression
{
}

package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalOrExpression;

/**
 * Adds nothing to the base, so its alternatives are not walked by checkRefs.
 */
public class OpalOrExpressionImpl extends OpalExpressionImpl implements
		OpalOrExpression
{
}

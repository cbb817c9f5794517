/*
 * Receives a literal's value from the parser and keeps nothing of it.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalLiteralExpression;

public class OpalLiteralExpressionImpl extends OpalExpressionImpl implements
		OpalLiteralExpression
{
	private boolean trace=true;
	
	public void setValue(String value) 
	{
	}
}

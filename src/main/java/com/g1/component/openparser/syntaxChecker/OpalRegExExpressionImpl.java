/*
 * Receives a pattern's text and case flag and keeps neither;
 * SyntaxChecker.validateRegularExpression checks patterns separately.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalRegExExpression;

public class OpalRegExExpressionImpl extends OpalExpressionImpl implements
		OpalRegExExpression
{
	public void setIgnoreCase(PatternDefinition.GlobalFlag ignoreCase)
	{
	}

	public void setValue(String value) 
	{
	}
}

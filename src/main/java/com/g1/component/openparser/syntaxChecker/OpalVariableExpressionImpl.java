package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalVariableExpression;

/**
 * A reference to a variable; validateRules follows it by name.
 */
public class OpalVariableExpressionImpl extends OpalExpressionImpl implements
		OpalVariableExpression
{
	/**
	 * Null until setName. Stored as given, with no case change.
	 */
	private String name;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}

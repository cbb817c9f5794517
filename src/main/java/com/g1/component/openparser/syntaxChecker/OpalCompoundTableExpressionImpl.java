/*
 * Receives a compound table expression's name, bounds and optional flag from the parser and keeps
 * none of them.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalCompoundTableExpression;

public class OpalCompoundTableExpressionImpl extends OpalExpressionImpl implements
		OpalCompoundTableExpression
{
	public void setTableName(String tableName)
	{
	}

	public void setMin(int min) 
	{
	}

	public void setMax(int max) {
	}

	public void setOptional(boolean optional) {
	}
}

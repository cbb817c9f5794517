/*
 * Receives a table name and optional flag from the parser and keeps neither.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalTableExpression;

public class OpalTableExpressionImpl extends OpalExpressionImpl implements
		OpalTableExpression
{
    public void setTableName(String tableName)
	{
	}

	public void setOptional(boolean optional) {
	}

}

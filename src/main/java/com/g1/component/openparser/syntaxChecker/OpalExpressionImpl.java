/*
 * Base for parsed expressions; occurs and score values are accepted and dropped, keeping nothing.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalExpression;
import com.g1.component.openparser.opal.OpalOccurs;

public class OpalExpressionImpl implements OpalExpression
{
	public void setOccurs(OpalOccurs occurs)
	{
	}

	public void setScore(int val) 
	{
	}
}

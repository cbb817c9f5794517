/*
 * Token expression whose occurs and score setters override the base ones and likewise keep
 * nothing.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalOccurs;
import com.g1.component.openparser.opal.OpalTokenExpression;

public class OpalTokenExpressionImpl extends OpalExpressionImpl implements
		OpalTokenExpression
{
	public void setOccurs(OpalOccurs occurs)
	{
	}

	public void setScore(int val) 
	{
	}
}

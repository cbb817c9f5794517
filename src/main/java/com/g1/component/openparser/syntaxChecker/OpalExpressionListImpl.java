/*
 * Holds grouped expressions as an ArrayList so OpalBridgeImpl.checkRefs can append its items and
 * check nested references; occurs and score are dropped.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalExpression;
import com.g1.component.openparser.opal.OpalExpressionList;
import com.g1.component.openparser.opal.OpalOccurs;

import java.util.ArrayList;

//our implementation of OpalExpressionList extends an ArrayList of OpalExpressions
public class OpalExpressionListImpl extends ArrayList<OpalExpression> implements
		OpalExpressionList
{
	public void setOccurs(OpalOccurs occurs)
	{
	}

	public void setScore(int val) 
	{
	}
}

/*
 * Holds a rule's expression list, read by OpalBridgeImpl.checkRefs, and an ID returned by
 * getRuleTag; score is dropped.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalExpressionList;
import com.g1.component.openparser.opal.OpalRule;

public class OpalRuleImpl implements OpalRule
{
	private OpalExpressionList expressionList;
	private String ruleID;

	public void setScore(int val) 
	{
	}

	/**
	 * Must be set before validateRules, since checkRefs copies this list.
	 */
	public void setExpressionList(OpalExpressionList expressionList)
	{
		this.expressionList = expressionList;
	}

	public OpalExpressionList getExpressionList()
	{
		return this.expressionList;
	}	
	
	public void setRuleID(String ruleID)
	{
		this.ruleID = ruleID;
	}

	public String getRuleTag()
	{
		return this.ruleID;
	}	
}

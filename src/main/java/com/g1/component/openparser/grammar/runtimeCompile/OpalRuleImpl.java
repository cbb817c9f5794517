/*
 * Pairs a rule id and a score with one expression list. Its tag is the list's grouping tag, so
 * getTag also triggers the list's one-time definition registration.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.opal.OpalExpressionList;
import com.g1.component.openparser.opal.OpalRule;

public class OpalRuleImpl implements  OpalRule, GrammarTag 
{
	private OpalExpressionListImpl expressionList = null;
	
	/**
	 * Stays -1 until setScore is called. It is kept here and not written to any pattern.
	 */
	private int score = -1;
	
	String ruleID = null;
	

	@Override
	public void setScore(int val) {
		this.score = val;		
	}
	
	public int getScore() 
	{
		return score;
	}

	@Override
	public void setExpressionList(OpalExpressionList expressionList) 
	{
		// Only OpalExpressionListImpl is accepted, because getTag relies on that type.
		if (!(expressionList instanceof OpalExpressionListImpl))
		{
			throw new IllegalArgumentException("OpalExpressionList must be of type OpalExpressionListImpl");
		}
		this.expressionList = (OpalExpressionListImpl)expressionList;
	}

	public OpalExpressionList getExpressionList() 
	{
		return expressionList;
	}

	public Tag getTag()
	{
		// Requires setExpressionList to have run first; otherwise this dereferences null.
		return expressionList.getTag();
	}

	@Override
	public void setRuleID(String ruleID) 
	{
		this.ruleID = ruleID;
		
	}

	public String getRuleID() 
	{
		return this.ruleID;
	}

}

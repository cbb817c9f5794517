package com.g1.component.openparser.opal;

/**
 * A single alternative of a variable, made of a score, an expression list and an id.
 */
public interface OpalRule
{

	/**
	 * sets the score for the rule. this score 
	 * is reflected in the match's score.
	 * 
	 * @param score score value
	 */
	void setScore(int score);

	/**
	 * sets the expression list for this rule
	 * 
	 * @param expressionList the list of expression
	 */	
	void setExpressionList(OpalExpressionList expressionList);
	
	/**
	 * sets the id designating this rule.
	 * 
	 * @param ruleId the name of this rule
	 */
	void setRuleID(String ruleId);

  
}

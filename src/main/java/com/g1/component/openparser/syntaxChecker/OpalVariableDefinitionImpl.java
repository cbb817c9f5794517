package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalRuleList;
import com.g1.component.openparser.opal.OpalVariableDefinition;

/**
 * Keeps the name and the rules that validateRules walks; the separator is dropped.
 */
public class OpalVariableDefinitionImpl implements OpalVariableDefinition
{
	private String name;
	private OpalRuleList rules;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setRules(OpalRuleList rules)
	{
		this.rules = rules;
	}

	public OpalRuleList getRules()
	{
		return this.rules;
	}

	/**
	 * The value is discarded. Name and rules stay as they were set.
	 */
	public void setSeperator(String separator)
	{
	}
}

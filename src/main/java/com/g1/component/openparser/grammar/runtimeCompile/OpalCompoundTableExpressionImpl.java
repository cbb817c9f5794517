/*
 * Builds a compound-table pattern tag with its own definition id and a token range that starts at
 * one to Integer.MAX_VALUE. The setters then write the table name, the bounds and the optionality
 * straight onto that pattern.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalCompoundTableExpression;

public class OpalCompoundTableExpressionImpl extends OpalExpressionImpl implements OpalCompoundTableExpression {

	public OpalCompoundTableExpressionImpl(DefinitionInfo defInfo) {
		this.tag = new Tag(PatternDefinition.createCompoundTablePattern());
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
		// The default range is at least one token with no practical upper limit, until setMin or
		// setMax narrows it.
		tag.getPattern().setMinimumTokens(1);
		tag.getPattern().setMaximumTokens(Integer.MAX_VALUE);
	}
	

	@Override
	public void setTableName(String name) {
		// The table name is stored as the pattern's value.
		tag.getPattern().setValue(name);
	}

	@Override
	public void setMin(int min) {
		tag.getPattern().setMinimumTokens(min);
		
	}


	@Override
	public void setMax(int max) {
		tag.getPattern().setMaximumTokens(max);
		
	}


	@Override
	public void setOptional(boolean optional) {
		tag.getPattern().setOptional(optional);
	}

}

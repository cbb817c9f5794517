/*
 * Creates an always-true pattern tag with its own definition id. It has no value or options of its
 * own, so only the inherited occurs and score setters change it.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalTokenExpression;

public class OpalTokenExpressionImpl extends OpalExpressionImpl implements OpalTokenExpression 
{

	public OpalTokenExpressionImpl(DefinitionInfo defInfo) {
		this.tag = new Tag(PatternDefinition.createAlwaysTruePattern());
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
	}
}

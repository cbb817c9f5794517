/*
 * Wraps an exact-match pattern tag whose value setValue supplies, so the tag matches that literal
 * text.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalLiteralExpression;

public class OpalLiteralExpressionImpl extends OpalExpressionImpl implements OpalLiteralExpression {

	public OpalLiteralExpressionImpl(DefinitionInfo defInfo) {
		this.tag = new Tag(PatternDefinition.createExactMatchPattern());
		// Each literal gets its own definition id from defInfo, like every other expression here.
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
	}
	
	@Override
	public void setValue(String value) {
		tag.getPattern().setValue(value);
	}


}

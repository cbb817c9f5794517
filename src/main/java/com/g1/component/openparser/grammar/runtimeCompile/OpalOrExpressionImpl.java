/*
 * Creates an or-pattern tag with a fresh definition id, and sets both the grammar context name and
 * the field key to "|".
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalOrExpression;

public class OpalOrExpressionImpl extends OpalExpressionImpl implements OpalOrExpression {

	public OpalOrExpressionImpl(DefinitionInfo defInfo) {
		this.tag = new Tag(PatternDefinition.createOrPattern());
		
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
		// Name and field key are the same literal marker, not a user-supplied name.
		tag.getPattern().getGrammarContext().setName("|");
		tag.getPattern().getGrammarContext().setFieldKey("|");
   
	}

}

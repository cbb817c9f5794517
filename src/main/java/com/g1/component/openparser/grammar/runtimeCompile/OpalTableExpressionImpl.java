/*
 * Builds a table pattern tag with a fresh definition id. The table name becomes the pattern value,
 * and optionality is set directly on the pattern. Unlike the compound form, this class sets no
 * token range, so any range comes only from setOccurs.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalTableExpression;

public class OpalTableExpressionImpl extends OpalExpressionImpl implements OpalTableExpression {

	public OpalTableExpressionImpl(DefinitionInfo defInfo) {
		this.tag = new Tag(PatternDefinition.createTablePattern());
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
	}
	
	@Override
	public void setTableName(String name) {
		tag.getPattern().setValue(name);
	}

	@Override
	public void setOptional(boolean optional) {
		tag.getPattern().setOptional(optional);
	}

}

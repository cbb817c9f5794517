/*
 * References a grammar variable by name, through a tag with its own definition id. setName keeps
 * the written name as the tag name and the context name, but it may swap the field key for an
 * alias from aliasMap.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.opal.OpalVariableExpression;

import java.util.Map;

public class OpalVariableExpressionImpl extends OpalExpressionImpl implements OpalVariableExpression {

	private Map<String,String> aliasMap;
	
	
	public OpalVariableExpressionImpl(DefinitionInfo defInfo){
		this.tag = new Tag("");
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
	}
	
	/**
	 * Set this before setName, which looks each name up in this map.
	 */
	public void setAliasMap(Map<String, String> aliasMap) {
		this.aliasMap = aliasMap;

	}

	@Override
	public void setName(String name) 
	{
		tag.setName(name);
		tag.getPattern().getGrammarContext().setName(name);
		
		// For example, with the map {a -> b}, setName("a") gives the name "a" and the field key
		// "b"; a name not in the map keys itself.
		if (aliasMap.containsKey(name))
		{
			name = aliasMap.get(name);
		}
		tag.setFieldKey(name);
		tag.getPattern().getGrammarContext().setFieldKey(name);
	}

	public void setSeperator(String value) 
	{
		tag.getPattern().setSeperator(value);
	}

	public void setTokenMatching(Tokens.Matching matching)
	{
		tag.setTokenMatching(matching);
	}

}

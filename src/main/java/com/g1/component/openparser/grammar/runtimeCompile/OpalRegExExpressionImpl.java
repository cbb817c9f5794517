/*
 * Builds a regular-expression pattern tag. setValue expands POSIX-style [:name:] classes through
 * Posix.resolve and the dictionary loader before it stores the pattern text.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.GrammarDictionaryLoader;
import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.Trace;
import com.g1.component.openparser.opal.OpalRegExExpression;

public class OpalRegExExpressionImpl extends OpalExpressionImpl implements OpalRegExExpression
{
	private GrammarDictionaryLoader dictionaryLoader;
	
	public OpalRegExExpressionImpl(DefinitionInfo defInfo) 
	{
		this.tag = new Tag(PatternDefinition.createRegExPattern());
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
	}

	/**
	 * Set this before setValue, which passes the loader to Posix.resolve.
	 */
	public void setDictionaryLoader(GrammarDictionaryLoader dictionaryLoader)
	{
		this.dictionaryLoader = dictionaryLoader;
	}
	
	@Override
	public void setIgnoreCase(PatternDefinition.GlobalFlag flag) 
	{
		// The flag goes straight onto the pattern.
		tag.getPattern().setIgnoreCase(flag);
	}

	@Override
	public void setValue(String value) 
	{
		// Each [:name:] key is looked up in the loader's default dictionary; failed lookups become
		// empty text.
		String resolvedValue = Posix.resolve(dictionaryLoader, value);
		tag.getPattern().setValue(resolvedValue);
		
		// Traces the value as given, not the resolved one that was stored.
		Trace.grammar("OpalRegExExpression: value= \""+ value + "\"");
	}



}

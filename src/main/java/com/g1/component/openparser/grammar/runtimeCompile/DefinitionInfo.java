/*
 * Source of the ids each DefinitionInfo-taking constructor here gives its new GrammarContext.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

public interface DefinitionInfo 
{
	public int generateDefinitionId();
}

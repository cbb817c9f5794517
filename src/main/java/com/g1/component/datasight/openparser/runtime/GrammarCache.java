/*
 * Returns the Grammar identified by a GrammarId, reporting failures as OpenParserException.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;
import com.g1.component.openparser.domain.Grammar;

public interface GrammarCache {
	public Grammar getGrammar(GrammarId grammarId) throws OpenParserException;
}

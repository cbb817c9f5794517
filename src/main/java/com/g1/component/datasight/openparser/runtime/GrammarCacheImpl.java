/*
 * Memoizes grammars by GrammarId and asks the domain runtime manager only on a miss; the
 * synchronized getter lets concurrent callers share the one HashMap.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;
import com.g1.component.openparser.domain.Grammar;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the domain runtime manager once for each grammar id and keeps the answer.
 */
public class GrammarCacheImpl implements GrammarCache {
	private final DomainRuntimeManager manager;
	private final Map<GrammarId, Grammar> grammars = new HashMap<GrammarId, Grammar>();

	public GrammarCacheImpl(DomainRuntimeManager manager) {
		this.manager = manager;
	}

	public synchronized Grammar getGrammar(GrammarId grammarId) throws OpenParserException {
		Grammar grammar = grammars.get(grammarId);
		if (grammar == null) {
			// When the manager throws, nothing is stored, so a later call with the same id asks
			// again; ids differing only in case, such as "en" and "EN", are separate entries.
			grammar = manager.getGrammar(grammarId.getDomain(), grammarId.getCultureId());
			grammars.put(grammarId, grammar);
		}
		return grammar;
	}
}

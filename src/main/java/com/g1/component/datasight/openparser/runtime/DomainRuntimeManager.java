/*
 * Resolves the Grammar for a domain and culture identifier pair, reporting failures as
 * OpenParserException.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;
import com.g1.component.openparser.domain.Grammar;

public interface DomainRuntimeManager {
	public Grammar getGrammar(String domain, String cultureId) throws OpenParserException;
}

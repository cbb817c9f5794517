/*
 * Resolves a grammar in three steps: find the culture by id through the culture manager, load
 * every domain, then walk from that culture up through its parents. The first grammar stored under
 * the lower-cased id of a culture on that walk is returned. An unknown culture raises
 * InvalidCultureCodeException. An unknown domain, or one with no grammar anywhere on the path,
 * raises GrammarNotFoundException.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;
import com.g1.component.openparser.culture.Culture;
import com.g1.component.openparser.domain.Domain;
import com.g1.component.openparser.domain.DomainDataSourceProvider;
import com.g1.component.openparser.domain.Grammar;

import java.util.Collection;

/**
 * Finds a domain's grammar for a culture, or else for the culture's nearest ancestor that has one.
 */
public class DomainRuntimeManagerImpl implements DomainRuntimeManager {
	private final DomainDataSourceProvider domains;
	private final CultureRuntimeManager cultures;

	public DomainRuntimeManagerImpl(DomainDataSourceProvider domains, CultureRuntimeManager cultures) {
		this.domains = domains;
		this.cultures = cultures;
	}

	public Grammar getGrammar(String domain, String cultureId) throws OpenParserException {
		Culture culture = cultures.getCulture(cultureId);
		if (culture == null) {
			throw new InvalidCultureCodeException(cultureId);
		}
		Collection<Domain> stored;
		try {
			// Domains are read again on every call, and any failure is wrapped with its cause.
			stored = domains.getDomains();
		} catch (Exception e) {
			throw new OpenParserException("Cannot load the domains", e);
		}
		for (Domain candidate : stored) {
			// Domain ids compare case-sensitively.
			if (candidate.getId().equals(domain)) {
				// The grammar's culture id tells which culture on the path was used.
				for (Culture current = culture; current != null; current = current.getParent()) {
					// E.g. for en-US with grammars keyed "en" and "", the walk tries "en-us", then
					// "en", and stops there.
					Grammar grammar = candidate.getGrammars().get(current.getId().toLowerCase());
					if (grammar != null) {
						return grammar;
					}
				}
			}
		}
		throw new GrammarNotFoundException(domain, cultureId);
	}
}

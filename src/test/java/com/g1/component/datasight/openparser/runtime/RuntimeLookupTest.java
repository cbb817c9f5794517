/*
 * Stores a culture tree and two domains in data sources that share one EntityManager. The tree has
 * root "" with children "en" (which holds "en-US") and "fr". The tests then check lookups through
 * the grammar cache, the domain runtime manager and the culture runtime manager. They cover
 * fallback to the nearest ancestor's grammar, the cache keeping its first answer, and the
 * exceptions and messages for an unknown culture, an unknown domain or a missing grammar.
 */
package com.g1.component.datasight.openparser.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.g1.component.openparser.OpenParserException;
import com.g1.component.openparser.culture.Culture;
import com.g1.component.openparser.culture.CultureBuilder;
import com.g1.component.openparser.culture.CultureDataSource;
import com.g1.component.openparser.culture.UserModificationsBuilder;
import com.g1.component.openparser.domain.Domain;
import com.g1.component.openparser.domain.DomainBuilder;
import com.g1.component.openparser.domain.DomainDataSource;
import com.g1.component.openparser.domain.Grammar;
import com.pb.spectrum.api.persistence.EntityManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class RuntimeLookupTest {

	private DomainDataSource domains;
	private CultureRuntimeManagerImpl cultures;
	private GrammarCache cache;

	private static Culture culture(String id, Culture... children) {
		Culture culture = new Culture();
		culture.setId(id);
		culture.setDescription(id);
		// Children go into a fresh ArrayList, which can grow, rather than the fixed-size list
		// Arrays.asList returns.
		culture.setChildren(new ArrayList<Culture>(Arrays.asList(children)));
		return culture;
	}

	private static Domain domain(String id, String... grammars) {
		Domain domain = new Domain();
		domain.setId(id);
		domain.setDescription(id);
		for (String cultureId : grammars) {
			// Each grammar is keyed by the culture id as given, and its value names the domain and
			// the culture, so an assertion can tell which grammar came back.
			domain.getGrammars().put(cultureId, new Grammar(cultureId, "grammar of " + id + " for '" + cultureId + "'"));
		}
		return domain;
	}

	@Before
	public void storeCulturesAndDomains() throws Exception {
		EntityManager entityManager = new EntityManager();
		CultureDataSource cultureSource = new CultureDataSource();
		cultureSource.setEntityManager(entityManager);
		cultureSource.setCultureBuilder(new CultureBuilder());
		cultureSource.setUserModificationsBuilder(new UserModificationsBuilder());
		cultureSource.initialize();
		cultureSource.setBaseCulture(culture("", culture("en", culture("en-US")), culture("fr")));

		domains = new DomainDataSource();
		domains.setEntityManager(entityManager);
		domains.setDomainBuilder(new DomainBuilder());
		domains.initialize();
		// Names has grammars for the root "" and for "en"; French has one only for "fr".
		domains.setDomain(domain("Names", "", "en"));
		domains.setDomain(domain("French", "fr"));

		cultures = new CultureRuntimeManagerImpl(cultureSource);
		// Must run before any lookup, since getCulture returns null until refresh loads the tree.
		cultures.refresh();
		cache = new GrammarCacheImpl(new DomainRuntimeManagerImpl(domains, cultures));
	}

	@Test
	public void findsTheGrammarOfTheNearestCultureOnThePath() throws Exception {
		// "EN-us" finds en-US, which has no Names grammar, so the walk falls back to its parent
		// "en".
		Grammar grammar = cache.getGrammar(new GrammarId("Names", "EN-us"));
		assertEquals("en", grammar.getCultureId());
		assertEquals("grammar of Names for 'en'", grammar.getValue());
		// fr has no Names grammar either, but the root "" does.
		assertEquals("", cache.getGrammar(new GrammarId("Names", "fr")).getCultureId());
		assertEquals("en-US", cultures.getCulture("en-us").getId());
		assertNull(cultures.getCulture("de"));
	}

	@Test
	public void theCacheKeepsTheFirstAnswer() throws Exception {
		cache.getGrammar(new GrammarId("Names", "en"));
		// Replaces Names with a domain holding only the root grammar.
		domains.setDomain(domain("Names", ""));
		// The id already cached still yields the old "en" grammar, while the new id en-US misses
		// the cache and sees only "".
		assertEquals("en", cache.getGrammar(new GrammarId("Names", "en")).getCultureId());
		assertEquals("", cache.getGrammar(new GrammarId("Names", "en-US")).getCultureId());
	}

	@Test
	public void unknownCulturesAndMissingGrammarsAreRefused() throws Exception {
		// The cases are an unknown culture; French, with nothing on the path en-US, en, ""; and an
		// unknown domain.
		String[][] lookups = { { "Names", "xx" }, { "French", "en-US" }, { "Unknown", "en" } };
		String[] refusals = { "Invalid Culture Code [xx]", "No grammar found in domain [French] for culture [en-US]",
				"No grammar found in domain [Unknown] for culture [en]" };
		for (int i = 0; i < lookups.length; i++) {
			try {
				cache.getGrammar(new GrammarId(lookups[i][0], lookups[i][1]));
				fail();
			} catch (OpenParserException e) {
				assertEquals(i == 0 ? InvalidCultureCodeException.class : GrammarNotFoundException.class, e.getClass());
				assertEquals(refusals[i], e.getMessage());
			}
		}
	}
}

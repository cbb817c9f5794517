/*
 * Tests DomainDataSource over a fresh in-memory EntityManager per test, and the XML round trip of
 * DomainBuilder. Domains are compared through describe(), which flattens them into one string
 * sorted by id.
 */
package com.g1.component.openparser.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.component.openparser.OpenParserException;
import com.pb.spectrum.api.persistence.EntityManager;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;

public class DomainDataSourceTest {

	private DomainDataSource dataSource;

	/** A domain with a grammar a pair of culture id and grammar text. */
	private static Domain domain(String id, boolean readOnly, String... grammars) {
		Domain domain = new Domain();
		domain.setId(id);
		domain.setDescription("domain " + id);
		domain.setReadOnly(readOnly);
		for (int i = 0; i < grammars.length; i += 2) {
			// Arguments after readOnly come in pairs; an odd count throws
			// ArrayIndexOutOfBoundsException at grammars[i + 1]. The key is the lower-cased
			// culture id while the Grammar keeps the given case, so "EN-US" gives key en-us with
			// culture id EN-US.
			domain.getGrammars().put(grammars[i].toLowerCase(), new Grammar(grammars[i], grammars[i + 1]));
		}
		return domain;
	}

	/** "id readOnly [key=cultureId:text ...]" of each domain, by id. */
	private static String describe(Collection<Domain> domains) {
		// A TreeMap keyed by id makes the output independent of store order; an empty culture id
		// shows as "=:".
		Map<String, String> described = new TreeMap<String, String>();
		for (Domain domain : domains) {
			String text = domain.getId() + " " + domain.isReadOnly();
			for (Map.Entry<String, Grammar> entry : domain.getGrammars().entrySet()) {
				text += " " + entry.getKey() + "=" + entry.getValue().getCultureId() + ":" + entry.getValue().getValue();
			}
			described.put(domain.getId(), text);
		}
		return described.values().toString();
	}

	@Before
	public void createDataSource() {
		// Each test gets its own EntityManager, so no domains carry over.
		dataSource = new DomainDataSource();
		dataSource.setEntityManager(new EntityManager());
		dataSource.setDomainBuilder(new DomainBuilder());
		dataSource.initialize();
	}

	@Test
	public void storesDomainsAndRefusesToUpdateAReadOnlyOne() throws Exception {
		dataSource.setDomain(domain("Names", false, "", "<root> = @Token;", "EN-US", "<root> = @Token+;"));
		dataSource.setDomain(domain("Fixed", true, "en", "<root> = \"x\";"));

		assertEquals("[Fixed true en=en:<root> = \"x\";, Names false =:<root> = @Token; en-us=EN-US:<root> = @Token+;]",
				describe(dataSource.getDomains()));
		assertEquals("domain Names", dataSource.getDomain("Names").getDescription());
		assertNull(dataSource.getDomain("Missing"));
		try {
			// Fixed is read-only, so replacing it must throw OpenParserException and leave the
			// stored version unchanged.
			dataSource.setDomain(domain("Fixed", false, "en", "changed"));
			fail();
		} catch (OpenParserException e) {
			assertEquals("[Fixed true en=en:<root> = \"x\";]", describe(Arrays.asList(dataSource.getDomain("Fixed"))));
		}
	}

	@Test
	public void baseDomainsOnlyAddAndSetDomainsReplaces() throws Exception {
		dataSource.setDomain(domain("A", false, "", "stored A"));
		// Stored A keeps its grammar over the base one; B, not yet stored, is added.
		dataSource.setBaseDomains(Arrays.asList(domain("A", false, "", "base A"), domain("B", true, "", "base B")));
		assertEquals("[A false =:stored A, B true =:base B]", describe(dataSource.getDomains()));

		// setDomains replaces the whole set, dropping A and B.
		dataSource.setDomains(Arrays.asList(domain("C", false, "", "new C")));
		assertEquals("[C false =:new C]", describe(dataSource.getDomains()));
	}

	@Test
	public void domainsRoundTripAsXml() throws Exception {
		DomainBuilder builder = new DomainBuilder();
		// Grammar text with markup, an ampersand and the CDATA end sequence, plus an empty culture
		// id, tests how values are written.
		Domain one = domain("One", true, "EN-us", "x ]]> & <y>", "", "g");
		StringWriter writer = new StringWriter();
		builder.marshall(writer, one);
		assertEquals(describe(Arrays.asList(one)), describe(Arrays.asList(builder.unmarshallDomain(new StringReader(writer.toString())))));

		Collection<Domain> two = Arrays.asList(one, domain("Two", false));
		writer = new StringWriter();
		builder.marshall(writer, two);
		Collection<Domain> back = builder.unmarshallDomains(new StringReader(writer.toString()));
		assertEquals(describe(two), describe(back));
		Iterator<Domain> iterator = back.iterator();
		// Document order is kept, and Two, with no grammars, comes back with an empty map.
		assertEquals("domain One", iterator.next().getDescription());
		assertTrue(iterator.next().getGrammars().isEmpty());
	}
}

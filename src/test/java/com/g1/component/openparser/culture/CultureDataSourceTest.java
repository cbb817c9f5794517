/*
 * Tests the culture store and its helpers: CultureDataSource over the in-memory EntityManager,
 * inherited lookups on a culture tree, CultureDiffHandler's diff and merge, and the XML builders.
 * Data sources in one test share a single EntityManager, so state passes between instances only
 * through that store. tree() returns a fresh root with one child on each call, so a test can edit
 * one tree and compare it with an untouched one.
 */
package com.g1.component.openparser.culture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.api.persistence.EntityManager;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

public class CultureDataSourceTest {

	private static Tag tag(String id, String value) {
		Tag tag = new Tag();
		tag.setId(id);
		// The description is built from the id, so two calls with the same arguments give equal
		// fields; later asserts compare such fresh objects with stored, diffed or unmarshalled
		// ones.
		tag.setDescription("tag " + id);
		tag.setValue(value);
		return tag;
	}

	private static Rule rule(String id, String value) {
		Rule rule = new Rule();
		rule.setId(id);
		rule.setDescription("rule " + id);
		rule.setValue(value);
		return rule;
	}

	/** A root "" with tag t1 and rule r1, and a child "EN" with tag t1 and rule r2. */
	private static Culture tree() {
		Culture root = new Culture();
		root.setId("");
		root.setDescription("Global");
		// The value holds markup and the sequence that closes an XML CDATA section, so the XML
		// round trip checks that such text survives unchanged.
		root.getTags().put("t1", tag("t1", "<b>root</b> ]]> t1"));
		root.getRules().put("r1", rule("r1", "<root> = @Token;"));
		Culture en = new Culture();
		en.setId("EN");
		en.setDescription("English");
		en.getTags().put("t1", tag("t1", "en t1"));
		en.getRules().put("r2", rule("r2", "en r2"));
		// Copied into an ArrayList because a list from Arrays.asList is fixed-size, and one test
		// adds an FR child to it.
		root.setChildren(new ArrayList<Culture>(Arrays.asList(en)));
		return root;
	}

	private static CultureDataSource dataSource(EntityManager entityManager) {
		CultureDataSource dataSource = new CultureDataSource();
		dataSource.setEntityManager(entityManager);
		dataSource.setCultureBuilder(new CultureBuilder());
		dataSource.setUserModificationsBuilder(new UserModificationsBuilder());
		// initialize runs only after all three collaborators are set; each call makes a new
		// instance, so one instance sees another's writes only through the shared EntityManager.
		dataSource.initialize();
		return dataSource;
	}

	@Test
	public void storesTheBaseAndTheUsersChanges() throws Exception {
		EntityManager entityManager = new EntityManager();
		assertNull(dataSource(entityManager).getCulture());
		dataSource(entityManager).setBaseCulture(tree());
		Culture edited = tree();
		edited.getTags().put("t1", tag("t1", "changed"));
		edited.getRules().remove("r1");
		edited.getChildren().get(0).getRules().put("r3", rule("r3", "new r3"));
		Culture added = new Culture();
		added.setId("FR");
		edited.getChildren().add(added);
		// The stored edit changes root tag t1, drops root rule r1, adds r3 to EN and adds an FR
		// child; the asserts below expect all of it to outlive the new base set next.
		dataSource(entityManager).setCulture(edited);
		// A new base set through another instance keeps the stored changes.
		dataSource(entityManager).setBaseCulture(tree());

		CultureDataSource reader = dataSource(entityManager);
		Culture merged = reader.getCulture();
		assertEquals("changed", merged.getTags().get("t1").getValue());
		assertTrue(merged.getRules().isEmpty());
		Culture mergedEn = merged.getChildren().get(0);
		// Keys pass through a TreeSet so the check does not depend on map order; EN keeps base
		// rule r2 and gains r3.
		assertEquals(Arrays.asList("r2", "r3"), new ArrayList<String>(new TreeSet<String>(mergedEn.getRules().keySet())));
		assertSame(merged, mergedEn.getParent());

		Culture base = reader.getBaseCulture();
		assertEquals("<b>root</b> ]]> t1", base.getTags().get("t1").getValue());
		assertEquals("<root> = @Token;", base.getRules().get("r1").getValue());
		// The base is untouched by the stored changes: EN still has only r2.
		assertEquals(1, base.getChildren().get(0).getRules().size());
	}

	@Test
	public void theNearestCultureWinsAnIdClash() {
		Culture en = tree().getChildren().get(0);
		// EN's own t1 wins over the root's, while root rule r1 is still reached from EN, so r1
		// plus r2 gives two rules.
		assertEquals("en t1", en.getAllTags().get("t1").getValue());
		assertEquals(2, en.getAllRules().size());
		assertEquals("<root> = @Token;", en.getAllRules().get("r1").getValue());
	}

	@Test
	public void modificationsHoldOnlyWhatChangedAndMergeLeavesTheBase() {
		Culture base = tree();
		Culture modified = new Culture(base);
		modified.getTags().get("t1").setDescription("new description");
		modified.getRules().remove("r1");
		modified.getRules().put("r1b", rule("r1b", "added"));

		CultureModifications mods = CultureDiffHandler.getModifications(base, modified);
		assertEquals("", mods.getCultureId());
		assertEquals(Collections.singleton("r1"), mods.getRemovedRules());
		assertTrue(mods.getRemovedTags().isEmpty());
		// Only the tag with the new description and the new rule r1b appear; r1b is compared with
		// a freshly built rule, so rules are compared by value.
		assertEquals(Arrays.asList(modified.getTags().get("t1")), mods.getTags());
		assertEquals(Arrays.asList(rule("r1b", "added")), mods.getRules());
		assertTrue(CultureDiffHandler.getModifications(base, new Culture(base)).isEmpty());

		Map<String, CultureModifications> diffs = new HashMap<String, CultureModifications>();
		diffs.put("", mods);
		CultureModifications readded = new CultureModifications();
		// Keyed and tagged "en" while the child's id is "EN"; the merged child's re-added t1 shows
		// this entry still reaches it.
		readded.setCultureId("en");
		readded.setRemovedTags(Collections.singleton("t1"));
		readded.setRemovedRules(Collections.<String>emptySet());
		readded.setTags(Arrays.asList(tag("t1", "re-added")));
		readded.setRules(new ArrayList<Rule>());
		diffs.put("en", readded);
		Culture merged = CultureDiffHandler.merge(base, diffs);
		assertEquals("new description", merged.getTags().get("t1").getDescription());
		assertEquals("re-added", merged.getChildren().get(0).getTags().get("t1").getValue());
		assertFalse(merged.getRules().containsKey("r1"));
		// merge works on a copy: base keeps r1 and EN's original t1.
		assertTrue(base.getRules().containsKey("r1"));
		assertEquals("en t1", base.getChildren().get(0).getTags().get("t1").getValue());
	}

	@Test
	public void modificationsRoundTripAsXml() throws Exception {
		Culture base = tree();
		Culture modified = new Culture(base);
		modified.getTags().put("t2", tag("t2", "a <tag> & more"));
		modified.getTags().remove("t1");
		modified.getRules().put("r1", rule("r1", "changed"));
		CultureModifications mods = CultureDiffHandler.getModifications(base, modified);

		StringWriter writer = new StringWriter();
		new UserModificationsBuilder().marshall(writer, mods);
		CultureModifications back = new UserModificationsBuilder().unmarshall(new StringReader(writer.toString()));
		assertEquals(mods.getCultureId(), back.getCultureId());
		assertEquals(mods.getTags(), back.getTags());
		assertEquals(mods.getRules(), back.getRules());
		assertEquals(mods.getRemovedTags(), back.getRemovedTags());
		// r1 was changed, not removed, so no removed rules come back.
		assertTrue(back.getRemovedRules().isEmpty());
	}

	@Test
	public void aCultureTreeRoundTripsAsXml() throws Exception {
		StringWriter writer = new StringWriter();
		new CultureBuilder().marshall(writer, tree());
		Culture back = new CultureBuilder().unmarshall(new StringReader(writer.toString()));

		assertEquals("Global", back.getDescription());
		// Map equality with a fresh tree compares tags and rules by value.
		assertEquals(tree().getTags(), back.getTags());
		assertEquals(tree().getRules(), back.getRules());
		Culture en = back.getChildren().get(0);
		assertSame(back, en.getParent());
		assertEquals(tree().getChildren().get(0).getRules(), en.getRules());
		assertNull(back.getParent());
	}
}

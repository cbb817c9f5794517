package com.g1.component.openparser.culture;

import com.pb.spectrum.api.persistence.EntityManager;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.SAXException;

/**
 * This class handles persisting the base culture and the user modifications
 */
public class CultureDataSource implements CultureDataSourceProvider {

	/**
	 * Key of the single stored entry; base culture and all modifications live in this one record.
	 */
	private static final String CULTURE_NAME = "open_parser_culture_entry";

	private EntityManager entityManager;

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	private CultureBuilder cultureBuilder = null;

	public void setCultureBuilder(CultureBuilder builder) {
		this.cultureBuilder = builder;
	}

	private UserModificationsBuilder userModsBuilder;

	public void setUserModificationsBuilder(UserModificationsBuilder builder) {
		this.userModsBuilder = builder;
	}

	/**
	 * Must run before any load or save so the entity manager knows the CultureEntry type.
	 */
	public void initialize() {
		entityManager.registerEntity(CultureEntry.class);
	}

	/** base culture definition */
	private Culture baseCulture;

	/** diffs representing modifications to the current culture */
	private Map<String, CultureModifications> modifications;

	public CultureDataSource() {
	}

	/**
	 * Returns the culture including user modifications
	 */
	@Override
	public Culture getCulture() throws ParserConfigurationException, SAXException, IOException {
		// A fresh merged copy is built on every call, so callers may change the result without
		// touching the base culture.
		return getCachedCulture();
	}

	/**
	 * Sets the base culture, this is the original definition prior to any user
	 * modifications
	 */
	@Transactional
	public void setBaseCulture(Culture culture) throws ParserConfigurationException, SAXException, IOException {
		// Loads the stored modifications first, so setting a new base keeps earlier diffs, keyed
		// by lower-cased id.
		if (modifications == null) {
			load();
		}
		this.baseCulture = culture;
		save();
	}

	/**
	 * Stores the culture with modifications
	 */
	@Transactional
	public void setCulture(Culture culture) throws ParserConfigurationException, SAXException, IOException {
		Culture base = getBaseCulture();
		// With nothing stored yet, the given culture becomes the base and no diffs are recorded.
		if (base == null) {
			setBaseCulture(culture);
		} else {
			Map<String, Culture> baseMap = new HashMap<String, Culture>();
			populateCultureMap(baseMap, base);
			// Replaces all earlier modifications, so every diff is computed against the base and
			// never against a previous merge.
			Map<String, CultureModifications> diffs = new TreeMap<String, CultureModifications>();
			populateDiffs(diffs, culture, baseMap);
			this.modifications = diffs;
		}
		// When the first branch ran, save() is called twice; the second write stores the same
		// entry again.
		save();
	}

	/**
	 * Returns the base culture definition, prior to any user modifications
	 */
	public Culture getBaseCulture() throws ParserConfigurationException, SAXException, IOException {
		// Loads lazily; stays null when nothing has been stored, so callers must handle a null
		// base.
		if (baseCulture == null) {
			load();
		}
		return baseCulture;
	}

	private void populateCultureMap(Map<String, Culture> cultureMap, Culture culture) {
		// Ids are lower-cased so matching against the base ignores case.
		cultureMap.put(culture.getId().toLowerCase(), culture);
		for (Culture child : culture.getChildren()) {
			populateCultureMap(cultureMap, child);
		}
	}

	private void populateDiffs(Map<String, CultureModifications> diffs, Culture merged, Map<String, Culture> baseMap) {
		// A culture absent from the base has nothing to diff against, and merge never reaches it.
		Culture baseCulture = baseMap.get(merged.getId().toLowerCase());
		CultureModifications cultureMods = (baseCulture == null) ? new CultureModifications() : CultureDiffHandler.getModifications(baseCulture, merged);
		// Only cultures that differ from the base are stored.
		if (!cultureMods.isEmpty()) {
			diffs.put(cultureMods.getCultureId(), cultureMods);
		}
		for (Culture child : merged.getChildren()) {
			populateDiffs(diffs, child, baseMap);
		}
	}

	/**
	 * merges the base culture with the modifications
	 */
	private Culture getCachedCulture() throws ParserConfigurationException, SAXException, IOException {
		// Without a stored entry the base stays null, and so does the culture returned.
		if (baseCulture == null) {
			load();
		}
		return (baseCulture == null) ? null : CultureDiffHandler.merge(baseCulture, modifications);
	}

	private void load() throws ParserConfigurationException, SAXException, IOException {
		// load culture
		CultureEntry entry = entityManager.find(CultureEntry.class, CULTURE_NAME);
		if (entry != null) {
			// convert culture from xml
			Culture base = convertFromString(entry.getBaseData());
			Map<String, CultureModifications> mods = convertFromStrings(entry.getModifications());
			this.baseCulture = base;
			this.modifications = mods;
		}
	}

	private void save() throws ParserConfigurationException {
		// Saving with a null base culture would fail during marshalling or UTF-8 conversion.
		CultureEntry entry = new CultureEntry(CULTURE_NAME, convertToString(baseCulture), convertToStrings(modifications));
		entityManager.persist(entry);
	}

	private String convertToString(Culture baseCulture) throws ParserConfigurationException {
		StringWriter writer = new StringWriter();
		cultureBuilder.marshall(writer, baseCulture);
		return writer.getBuffer().toString();
	}

	private Culture convertFromString(String baseData) throws ParserConfigurationException, SAXException, IOException {
		StringReader reader = new StringReader(baseData);
		return cultureBuilder.unmarshall(reader);
	}

	private Map<String, String> convertToStrings(Map<String, CultureModifications> mods) throws ParserConfigurationException {
		Map<String, String> changes = new HashMap<String, String>();
		if (mods != null) {
			for (String key : mods.keySet()) {
				StringWriter writer = new StringWriter();
				userModsBuilder.marshall(writer, mods.get(key));
				changes.put(key, writer.getBuffer().toString());
			}
		}
		return changes;
	}

	private Map<String, CultureModifications> convertFromStrings(Map<String, String> mods) throws ParserConfigurationException, SAXException,
			IOException {
		Map<String, CultureModifications> diffs = new HashMap<String, CultureModifications>();
		if (mods != null) {
			for (String key : mods.keySet()) {
				String xml = mods.get(key);
				StringReader reader = new StringReader(xml);
				CultureModifications mod = userModsBuilder.unmarshall(reader);
				// Re-keyed by the id inside the XML, not by the stored map key, so both must
				// agree.
				diffs.put(mod.getCultureId(), mod);
			}
		}
		return diffs;
	}
}

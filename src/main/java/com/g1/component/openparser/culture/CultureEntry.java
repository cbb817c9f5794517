/*
 * Persisted record for one named culture. It holds the base culture XML as UTF-8 bytes and a map
 * of modification XML strings, and the record is identified by culture_name.
 */
package com.g1.component.openparser.culture;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Map;

@NodeEntity(name = "open_parser_culture")
public class CultureEntry implements Serializable {

	@Id
	@Property(name = "culture_name")
	private String name;

	@Property(name = "base_data")
	private byte[] base_culture;

	@Property(name = "modification_data")
	private Map<String, String> modifications;

	public CultureEntry() {
	}

	public CultureEntry(String name, String baseDefinition, Map<String, String> mods) {
		try {
			this.name = name;
			// UTF-8 support is required of every Java platform, so the catch only wraps an
			// exception that cannot occur. A null baseDefinition throws NullPointerException here.
			this.base_culture = baseDefinition.getBytes("UTF-8");
			this.modifications = mods;
		} catch (UnsupportedEncodingException e) {
			// shouldn't happen
			throw new RuntimeException(e);
		}
	}

	public String getName() {
		return name;
	}

	public String getBaseData() {
		try {
			// Decodes with the same charset the constructor used, so the base XML string
			// round-trips unchanged.
			return new String(base_culture, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// shouldn't happen
			throw new RuntimeException(e);
		}
	}

	public Map<String, String> getModifications() {
		return modifications;
	}
}

/*
 * Key for the grammar cache: equals and hashCode both use the domain and the culture id, compared
 * null-safely through Objects, so equal ids always hash alike.
 */
package com.g1.component.datasight.openparser.runtime;

import java.util.Objects;

/**
 * Names one grammar: the domain and the culture id it is written for.
 */
public class GrammarId {
	private final String domain;
	private final String cultureId;

	public GrammarId(String domain, String cultureId) {
		this.domain = domain;
		this.cultureId = cultureId;
	}

	public String getDomain() {
		return domain;
	}

	public String getCultureId() {
		return cultureId;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof GrammarId)) {
			return false;
		}
		GrammarId that = (GrammarId) other;
		// Comparison is case-sensitive: ("Names", "en") and ("Names", "EN") are different keys.
		return Objects.equals(domain, that.domain) && Objects.equals(cultureId, that.cultureId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(domain, cultureId);
	}
}

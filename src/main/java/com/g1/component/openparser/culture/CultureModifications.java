/*
 * Diff record for one culture: tag and rule additions or replacements, plus the ids of removed
 * tags and rules. Every field starts null; getModifications and unmarshallCulture set all four
 * collections, while a bare new instance leaves them null.
 */
package com.g1.component.openparser.culture;

import java.util.List;
import java.util.Set;

public class CultureModifications {

	/** culture identifier, must match the base culture */
	private String cultureId = null;

	/** tag additions and modifications */
	private List<Tag> tags = null;

	/** rule additions and modifications */
	private List<Rule> rules = null;

	/** removed rule identifiers */
	private Set<String> removedRules = null;

	/** removed tag identifiers */
	private Set<String> removedTags = null;

	public String getCultureId() {
		return cultureId;
	}

	/**
	 * Callers use this value as the key of the diffs map, and merge looks that map up by
	 * lower-cased culture id.
	 */
	public void setCultureId(String cultureID) {
		this.cultureId = cultureID;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public List<Rule> getRules() {
		return rules;
	}

	public void setRules(List<Rule> rules) {
		this.rules = rules;
	}

	public Set<String> getRemovedRules() {
		return removedRules;
	}

	public void setRemovedRules(Set<String> removedRules) {
		this.removedRules = removedRules;
	}

	public Set<String> getRemovedTags() {
		return removedTags;
	}

	public void setRemovedTags(Set<String> removedTags) {
		this.removedTags = removedTags;
	}

	/**
	 * A null collection counts as empty, so a freshly constructed instance is empty. Callers use
	 * this to skip storing cultures that have no changes.
	 */
	public boolean isEmpty() {
		return ((tags == null) || tags.isEmpty()) && ((rules == null) || rules.isEmpty())
				&& ((removedTags == null) || removedTags.isEmpty()) && ((removedRules == null) || removedRules.isEmpty());
	}
}

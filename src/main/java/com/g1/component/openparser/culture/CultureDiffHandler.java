/*
 * Computes and applies per-culture diffs over a tree of cultures. getModifications compares a base
 * culture with an edited one and records added or changed tags and rules, plus the ids of removed
 * ones. merge copies a base tree and replays those diffs onto every node whose lower-cased id has
 * an entry, recursing into the children. The diffs map must therefore be keyed by lower-cased
 * culture id, which matches the id that getModifications records.
 */
package com.g1.component.openparser.culture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CultureDiffHandler {

	/**
	 * Returns a new tree and leaves the given culture untouched. When diffs is null, only the
	 * top-level copy is made and no children are merged or replaced.
	 */
	public static Culture merge(Culture culture, Map<String, CultureModifications> diffs) {
		Culture merged = new Culture(culture);
		if (diffs != null) {
			CultureModifications cultureMods = diffs.get(merged.getId().toLowerCase());
			if (cultureMods != null) {
				applyModifications(cultureMods, merged);
			}
			List<Culture> mergedChildren = new ArrayList<Culture>();
			for (Culture child : culture.getChildren()) {
				mergedChildren.add(merge(child, diffs));
			}
			merged.setChildren(mergedChildren);
		}
		return merged;
	}

	public static void applyModifications(CultureModifications mods, Culture culture) {
		// Removals run before the puts, so an id that is both removed and supplied ends up present
		// with the supplied value.
		culture.getRules().keySet().removeAll(mods.getRemovedRules());
		culture.getTags().keySet().removeAll(mods.getRemovedTags());
		for (Tag tag : mods.getTags()) {
			culture.getTags().put(tag.getId(), tag);
		}
		for (Rule rule : mods.getRules()) {
			culture.getRules().put(rule.getId(), rule);
		}
	}

	/**
	 * Example: base tags {a, b} and modified tags {b', c} give removedTags {a} and tags [b', c]
	 * when b' does not equal b. Rules follow the same pattern.
	 */
	public static CultureModifications getModifications(Culture base, Culture modified) {
		CultureModifications mods = new CultureModifications();
		mods.setCultureId(base.getId().toLowerCase());
		Set<String> removedTags = new HashSet<String>(base.getTags().keySet());
		removedTags.removeAll(modified.getTags().keySet());
		mods.setRemovedTags(removedTags);

		Set<String> removedRules = new HashSet<String>(base.getRules().keySet());
		removedRules.removeAll(modified.getRules().keySet());
		mods.setRemovedRules(removedRules);

		mods.setTags(getTagDiffs(base.getTags(), modified.getTags()));
		mods.setRules(getRuleDiffs(base.getRules(), modified.getRules()));
		return mods;
	}

	private static List<Tag> getTagDiffs(Map<String, Tag> baseTags, Map<String, Tag> modifiedTags) {
		List<Tag> tagDiffs = new ArrayList<Tag>();
		for (String tagId : modifiedTags.keySet()) {
			Tag baseTag = baseTags.get(tagId);
			Tag modifiedTag = modifiedTags.get(tagId);
			// Changes are detected with equals, so an unchanged tag is left out of the diff and a
			// new or edited one is stored whole.
			if ((baseTag == null) || !baseTag.equals(modifiedTag)) {
				tagDiffs.add(modifiedTag);
			}
		}
		return tagDiffs;
	}

	private static List<Rule> getRuleDiffs(Map<String, Rule> baseRules, Map<String, Rule> modifiedRules) {
		List<Rule> ruleDiffs = new ArrayList<Rule>();
		for (String ruleId : modifiedRules.keySet()) {
			Rule baseRule = baseRules.get(ruleId);
			Rule modifiedRule = modifiedRules.get(ruleId);
			if ((baseRule == null) || !baseRule.equals(modifiedRule)) {
				ruleDiffs.add(modifiedRule);
			}
		}
		return ruleDiffs;
	}

}

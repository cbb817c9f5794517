package com.g1.component.openparser.matcher.helper.store;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.cache.CompareResultCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores all the pattern references and definitions.
 * 
 * This is done so that it can compress the data by only storing one copy of duplicate pattern definitions. This done
 * because there can be very duplicate definitions for things like punctuation which can be in most clauses. This is
 * especially valuable for the CompareResultCache to reduce the number of pre-built ones.
 * 
 */
public class PatternStore {

	/** The table names found in the statement. */
	private ArrayList<String> tableNames = new ArrayList<String>();

	/** The definition for each pattern step. */
	private ArrayList<PatternReference> patternRefs = new ArrayList<PatternReference>();

	/** All the pattern definitions where a duplicate found in patternRefs points to one of these. */
	private ArrayList<PatternDefinition> patternDefs = new ArrayList<PatternDefinition>();

	/** All the pattern definitions have an associated CompareResultCache pointing to then. */
	private ArrayList<CompareResultCache> compareResultCache = new ArrayList<CompareResultCache>();

	/** The id value of each PatternReference added. */
	private int refId = 0;

	/**
	 * Add to the pattern store and build all the related objects needed to process a match.
	 * 
	 * @param mediator
	 *            The class which is mediating between different classes.
	 * 
	 * @param pat
	 *            The definition of the pattern to analyze.
	 * 
	 * @param observedId
	 *            A unique Id which can be recorded to identify the pattern definition in the parser source.
	 * 
	 * @param fieldName
	 *            The name of the tag or table field assigned to this pattern (or null if none).
	 * 
	 * @return The new reference for the pattern created and added.
	 */
	public PatternReference addPattern(	Mediator mediator,
										PatternDefinition pat,
										int observedId,
										String fieldName) {

		// The definition (compiled before run) which knows how it should match.
		// NOTE: multiple references can point to one definition. This saves memory. The definition_ knows how to
		// matchAllRows against it, while the reference_ knows which tokens and which state of the matching it was split
		// from.
		PatternReference ref = null;

		// A pattern that is not used gets no reference and refId is not advanced, so this method
		// returns null. Even so, its table name can still be recorded below.
		if (pat.usedPattern(mediator)) {
			int defId = addPatternDef(pat);

			// Each reference is given the shared definition and its cache at the same index,
			// because patternDefs and compareResultCache are always grown together.
			ref = new PatternReference(refId, observedId, patternDefs.get(defId), compareResultCache.get(defId),
					fieldName);
			refId++;
			patternRefs.add(ref);
		}

		// Add any tables so their aliases are not treated as data tokens.

		if (!pat.getOptional()
				&& (pat.getMatchCase() == PatternDefinition.MatchCase.TABLE
						|| pat.getMatchCase() == PatternDefinition.MatchCase.COMPOUND_TABLE)) {
			String name = pat.getValue();
			if (!tableNames.contains(name)) {
				tableNames.add(name);
			}
		}
		return ref;
	}

	/*
	 * Add to the pattern store and build all the related objects needed to process a match.
	 */
	private int addPatternDef(PatternDefinition pat) {
		// Check to see if this definition is already in the store.

		int index = -1;
		for (int i = 0; i < patternDefs.size(); i++) {
			// Duplicates are found with equals, so this relies on PatternDefinition.equals. The
			// lookup is a linear scan, so adding n distinct definitions costs O(n squared)
			// comparisons.
			if (pat.equals(patternDefs.get(i))) {
				index = i;
				break;
			}
		}

		if (index < 0) {
			// The new index is the list size before the add. For example, with 3 stored
			// definitions the new one and its CompareResultCache both get index 3.
			index = patternDefs.size();

			patternDefs.add(pat);
			compareResultCache.add(new CompareResultCache(index));
		}
		return index;
	}

	/**
	 * Accessor to get a PatternReference by array index in the original pattern list.
	 * 
	 * @param index
	 *            The index to get.
	 * 
	 * @return The matching object.
	 */
	public PatternReference getPatternRef(int index) {
		return patternRefs.get(index);
	}

	/**
	 * Accessor to get the PatternDefinition for a PatternReference.
	 * 
	 * @param ref
	 *            The reference needing a definition.
	 * 
	 * @return The definition.
	 */
	public PatternDefinition getPatternDef(PatternReference ref) {
		// The reference holds its shared definition; the reference id does not index the
		// definition list, which can be shorter than the reference list.
		return ref.getPattern();
	}

	/**
	 * Accessor to get the number of PatternReference objects.
	 * 
	 * @return The number of PatternReference objects.
	 */
	public int getPatternRefSize() {
		return patternRefs.size();
	}

	/**
	 * Accessor to the tables which were used in the statement.
	 * 
	 * @return The tables which were used in the statement.
	 */
	public List<String> getTableNames() {
		return tableNames;
	}

	/**
	 * Set the max CompareResult size. The main token list can change so this needs to be called before matching each
	 * entry.
	 * 
	 * @param size
	 *            The max number of elements to store.
	 */
	public void setMatchStoreSize(int size) {
		int len = compareResultCache.size();
		for (int i = 0; i < len; i++) {
			// Every cache is resized, including caches of definitions whose references are all
			// duplicates.
			compareResultCache.get(i).setSize(size);
		}
	}
}

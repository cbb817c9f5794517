package com.g1.component.openparser.matcher.interfaces;

/**
 * The comparison results for a pattern to the given tokens. Can be used to tell if the pattern can be found in the
 * tokens and how many tokens in the statement it can match using the pattern.
 * 
 * This is a generic interface that just has the match results intended to recreate the optimized comparisons used to
 * build either a MatchResult or create a TokenMapping. A generic interface is intended because different objects
 * implement different level of optimizations. e.g. Single characters are only stored indexed arrays so the written value
 * of "u" cannot be reconstructed, which makes it generic. Wild card patterns will generate data for all the wild card
 * positions, while limited comparisons re-use a first step of a comparison.
 * 
 */
public interface ComparatorInfo {

	/**
	 * Every pattern definition has a unique reference Id.
	 */
	int getRefId();

	/**
	 * Is there a match for the given number of value index?
	 * 
	 * @param length
	 *            The number of values to match.
	 * 
	 * @return True if that number of values can be matched.
	 */
	boolean isLengthMatched(int length);

	/**
	 * Accessor for the highest number of entries that can be matched. This can be used as an optimization when looking
	 * for lengths which match eg: for isLengthMatched.
	 * 
	 * @return The highest value accepted.
	 */
	int getHighestLength();

	/**
	 * Accessor for the lowest number of entries that can be matched. This can be used as an optimization when looking
	 * for lengths which match.
	 * 
	 * @return The lowest value accepted.
	 */
	int getLowestLength();

	/**
	 * Does the pattern have any matches at all? This can be used to quickly find out that an entry has no chance of
	 * being a match.
	 * 
	 * @return True if there is at least one possible match for the pattern.
	 */
	boolean hasResults();

	/**
	 * Accessor to get if an exact match was found for the pattern. This must be true for the list index given for the
	 * pattern and all index values above it. Eg: Size of 1 must match and also size of 2 if the string to be matched
	 * has a 2nd value.
	 * 
	 * @return True if entry was an exact match. False if no exact match to any of the columns.
	 */
	boolean isMatched();
}

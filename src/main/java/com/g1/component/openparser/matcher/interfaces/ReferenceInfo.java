package com.g1.component.openparser.matcher.interfaces;

/**
 * The comparison results for a pattern to the given tokens. Can be used to tell if the pattern can be found in the
 * tokens and how many tokens in the statement it can match using the pattern.
 * 
 * This is a generic interface that just has the basic data from a reference intended to recreate the optimized objects
 * used to build either a MatchResult for just the minimum information about it.
 * 
 */
public interface ReferenceInfo {

	/**
	 * Every pattern definition has a unique reference Id.
	 */
	int getRefId();
}

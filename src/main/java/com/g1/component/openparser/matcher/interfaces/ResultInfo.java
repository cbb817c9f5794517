package com.g1.component.openparser.matcher.interfaces;

import com.g1.component.openparser.matcher.helper.OptimizedTag;

/**
 * Generic holder for the entry information written with the annotation entry. This allows it to be used by many type of
 * objects but still access useful data.
 * 
 */
public interface ResultInfo {

	/**
	 * Every pattern definition has a unique reference Id.
	 */
	int getRefId();

	/**
	 * The array of any tags which couldn't be added to the parent and must be added to this entry. The tags may have
	 * their scores modified here so this method returns a "duplicate copy" of the array without the final children so
	 * the score can be properly modified for things like sub selects.
	 */
	OptimizedTag[] getOptimizedOutAncestors();

	/**
	 * The basic score for the exact pattern categories value. Does not include any scores from recursive parsing such
	 * as children results.
	 * 
	 * @return The basic score for the exact pattern categories value.
	 */
	double getBaseScore();

	/**
	 * The score for the exact pattern categories value include the total of the score and all the children value.
	 * 
	 * @return The score for the exact pattern categories value.
	 */
	double getScore();

	/**
	 * The token index in the token list where this entry started matching.
	 */
	int getTokenIndex();

	/**
	 * The number of tokens following the first token used for the reference.
	 */
	int getTokenCount();

	/**
	 * The value which changes on every mut-able operation. This is used to recalculate the hash when needed.
	 */
	int getResultId();

	/**
	 * The string value of the result found used by this chain. One not possible to get from the patterns because they
	 * could match to many values or was surpassed by a higher priority (e.g. the \\w pattern matches to many values).
	 */
	String getValue();
}

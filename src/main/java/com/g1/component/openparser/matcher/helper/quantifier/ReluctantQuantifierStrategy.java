package com.g1.component.openparser.matcher.helper.quantifier;

import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

/**
 * Reluctant quantifiers start with the minimum number of instances. If the
 * match fails downstream, instances may be added up to the maximum.
 */
public class ReluctantQuantifierStrategy implements QuantifierStrategy {

	/**
	 * Lower limit of how many instances - always the minimum from
	 * the pattern.
	 */
	@Override
	public int getInitialMinimum(PatternMatch patternMatch) {
		return patternMatch.getPatternRef().getPattern().getMinimumInstances();
	}

	/**
	 * Upper limit of how many instances - also the minimum from
	 * the pattern.
	 */
	@Override
	public int getInitialMaximum(PatternMatch patternMatch) {
		// Both initial limits are the minimum, so the match starts at exactly the minimum and can
		// only grow from there through canAddAnotherInstance.
		return patternMatch.getPatternRef().getPattern().getMinimumInstances();
	}

	/**
	 * Reluctant allows adding because it starts at the minimum.
	 */
	@Override
	public boolean allowsAdding() {
		return true;
	}

	/**
	 * Reluctant does not allow removal.
	 */
	@Override
	public boolean allowsRemoval() {
		return false;
	}

	/**
	 * Another instance may be added while below the pattern's maximum.
	 */
	@Override
	public boolean canAddAnotherInstance(PatternMatch patternMatch) {
		// Strictly less than the maximum, so for a maximum of 3, instances can be added at counts
		// 1 and 2 but not at 3.
		return patternMatch.getInstanceCount() < patternMatch.getPatternRef().getPattern().getMaximumInstances();
	}

	/**
	 * Reluctants do no rollback.
	 */
	@Override
	public boolean rollBack(PatternMatch patternMatch) {
		// Rolling back is never allowed here, so growth through adding is the only change this
		// strategy permits.
		return false;
	}
}

package com.g1.component.openparser.matcher.helper.quantifier;

import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

/**
 * Greedy quantifiers start with the maximum number of instances. If the match
 * fails downstream, instances may be removed down to the minimum.
 *
 */
public class GreedyQuantifierStrategy implements QuantifierStrategy {

	/**
	 * lower limit of how many instances.
	 */
	@Override
	public int getInitialMinimum(PatternMatch patternMatch) {
		// Greedy and reluctant start from the same minimum and differ only in their initial
		// maximum.
		return patternMatch.getPatternRef().getPattern().getMinimumInstances();
	}

	/**
	 * upper limit of how many instances.
	 */
	@Override
	public int getInitialMaximum(PatternMatch patternMatch) {
		// Starting at the pattern's maximum leaves rollBack as the only way to change the count.
		return patternMatch.getPatternRef().getPattern().getMaximumInstances();
	}

	/**
	 * Greedy does not allow adding.
	 */
	@Override
	public boolean allowsAdding() {
		return false;
	}

	/**
	 * Greedy allows removal if there is an issue downstream.
	 */
	@Override
	public boolean allowsRemoval() {
		return true;
	}

	/**
	 * Greedy starts at the maximum, so there is no adding after the
	 * initial match.
	 */
	@Override
	public boolean canAddAnotherInstance(PatternMatch patternMatch) {
		// Always false, whatever the current instance count.
		return false;
	}

	/**
	 * Greedy rolls back while there are more instances than the pattern's minimum.
	 */
	@Override
	public boolean rollBack(PatternMatch patternMatch) {
		// Strictly greater than the minimum, so rolling back stops once the count reaches the
		// minimum; for a minimum of 1 and 3 instances, two may be rolled back.
		return patternMatch.getInstanceCount() > patternMatch.getPatternRef().getPattern().getMinimumInstances();
	}
}

package com.g1.component.openparser.matcher.helper.quantifier;

import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

/**
 * Possessive works the same as greedy, but there is no back out.
 *
 */
public class PossessiveQuantifierStrategy extends GreedyQuantifierStrategy implements QuantifierStrategy {
	/**
	 * Possessive does not allow removal.
	 */
	@Override
	public boolean allowsRemoval() {
		// Overrides only the removal rules; the limits come from greedy, so possessive also starts
		// at the maximum.
		return false;
	}

	/**
	 * Possessive does no roll back.
	 */
	@Override
	public boolean rollBack(PatternMatch patternMatch) {
		// Always false, so instances are never rolled back, even above the minimum.
		return false;
	}
}

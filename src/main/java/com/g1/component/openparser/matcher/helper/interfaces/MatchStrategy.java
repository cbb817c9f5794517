/*
 * Drives one pattern match: firstVisit starts an attempt, and revisit searches for another way
 * after backtracking.
 */
package com.g1.component.openparser.matcher.helper.interfaces;

import com.g1.component.openparser.matcher.Mediator;

public interface MatchStrategy {

    MatchResult.Type firstVisit(Mediator mediator, PatternMatch patternMatch);

    MatchResult.Type revisit(Mediator mediator, PatternMatch patternMatch);
}

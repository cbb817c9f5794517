package com.g1.component.openparser.matcher.helper.quantifier;

import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

/**
 * Interface for a Quantifier Strategy. A strategy decides the initial
 * instance limits and whether instances may be added or rolled back.
 */
public interface QuantifierStrategy {
    /**
     * The initial minimum needed for this match.
     */
    public int getInitialMinimum(PatternMatch patternMatch);
    /**
     * The initial maximum for this match.
     */
    public int getInitialMaximum(PatternMatch patternMatch);
    /**
     * Can instances be added at all?
     */
    public boolean allowsAdding();
    /**
     * Can instances be removed at all?
     */
    public boolean allowsRemoval();
    /**
     * Can another instance be added to this match now?
     */
    public boolean canAddAnotherInstance(PatternMatch patternMatch);
    /**
     * Should an instance of this match be rolled back?
     */
    public boolean rollBack(PatternMatch patternMatch);
}

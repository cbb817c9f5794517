package com.g1.component.openparser.matcher.helper.match;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.quantifier.QuantifierStrategy;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;

/**
 * Helper class to keep track of applying a pattern to substrings from a sentence.
 * <p>
 * For base patterns and subclauses, the match will start at a certain
 * position in the sentence and possibly match against one or more consecutive
 * tokens.
 */
public class SimpleMatchStrategy implements MatchStrategy {
    /**
     * Quantifier deciding how many instances to take and whether to add or give one up on revisit.
     */
    protected QuantifierStrategy strategy;

    public SimpleMatchStrategy(final QuantifierStrategy quantiferStrategy) {
        this.strategy = quantiferStrategy;
    }

    /**
     * Starts the matching of the pattern.
     *
     * @param mediator - the mediator giving access to lots of initial info
     * @param patternMatch  - the match object containing the matching state
     */
    @Override
    public MatchResult.Type firstVisit(final Mediator mediator, final PatternMatch patternMatch) {
        mediator.getMatchObserver().firstVisitEnter(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, (ReferenceInfo) patternMatch);

        final Tokens tokens = mediator.getTokens();

        MatchResult.Type result;
        int minInitial = strategy.getInitialMinimum(patternMatch);
        int maxInitial = strategy.getInitialMaximum(patternMatch);

        // A zero maximum matches without using tokens.
        if (maxInitial == 0) {
            result = MatchResult.Type.MATCH;
        } else {
            result = satisfyRange(mediator, tokens, patternMatch, minInitial, maxInitial);
        }

        mediator.getMatchObserver().firstVisitExit();

        return result;
    }

    /**
     * Goes back to the pattern after exploring another route of that pattern.
     *
     * @param mediator - the mediator giving access to lots of initial info
     * @param patternMatch  - the match object containing the matching state
     */
    @Override
    public MatchResult.Type revisit(final Mediator mediator, final PatternMatch patternMatch) {
        mediator.getMatchObserver().revisitEnter(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, (ReferenceInfo) patternMatch);

        MatchResult.Type result = MatchResult.Type.MISMATCH;
        Tokens tokens = mediator.getTokens();

        // First tries another route inside the existing results before changing the instance
        // count.
        if (patternMatch.nextSubMatch(tokens)) {
            result = MatchResult.Type.MATCH;
        } else {
            // Greedy and non-greedy quantifiers differ here: one grows by another token, the other
            // gives one back.
            if (strategy.allowsAdding()) {
                if (strategy.canAddAnotherInstance(patternMatch)) {
                    mediator.getMatchObserver().grabAnotherToken(patternMatch.getPatternRef().getRefId());
                    result = satisfyAnother(tokens, patternMatch);
                }
            } else if (strategy.allowsRemoval()) {
                if (strategy.rollBack(patternMatch)) {
                    mediator.getMatchObserver().giveUpToken(patternMatch.getPatternRef().getRefId());
                    patternMatch.rollBackLastResult(tokens);
                    result = MatchResult.Type.MATCH;
                }
            }
        }

        mediator.getMatchObserver().revisitExit();

        return result;
    }

    /**
     * Unlike the or-list version, this also stops when the tokens run out and reports EXHAUSTED,
     * not MISMATCH, when the minimum is not reached.
     */
    private MatchResult.Type satisfyRange(final Mediator mediator, final Tokens tokens, final PatternMatch patternMatch, int min, int max) {
        int satisfyCount = 0;

        MatchResult.Type result;
        if (max == 0) {
            result = MatchResult.Type.MATCH;
        } else {
            while (tokens.areTokensLeft() && satisfyCount < max) {
                result = satisfyAnother(tokens, patternMatch);
                if (result != MatchResult.Type.MATCH) {
                    break;
                }
                // Counted only after a match, so the count equals the number of results added.
                satisfyCount++;
            }

            final int refId = patternMatch.getPatternRef().getRefId();
            // With min 3 and only 2 tokens left, satisfyCount is 2 and both the ran-out and
            // minimum reports are sent.
            if (min > 1 && satisfyCount < min) {
                if (!tokens.areTokensLeft()) {
                    mediator.getMatchObserver().ranOutOfTokens(refId);
                }
                mediator.getMatchObserver().minimumNotSatisfied(refId, min, satisfyCount);
            } else if (!tokens.areTokensLeft()) {
                if (min == 0) {
                    mediator.getMatchObserver().noMoreTokensOK(refId);
                } else if (satisfyCount == 0) {
                    mediator.getMatchObserver().ranOutOfTokens(refId);
                }
            }

            result = satisfyCount >= min? MatchResult.Type.MATCH: MatchResult.Type.EXHAUSTED;
        }
        return result;
    }

    private MatchResult.Type satisfyAnother(final Tokens tokens, final PatternMatch patternMatch) {
        // A null result means the current token does not match and the tokens are left in place.
        MatchResult matchResult = patternMatch.matchesTokens(tokens);
        if (matchResult != null) {
            patternMatch.addResult(matchResult);
            // The tokens are moved on only after the result is stored, so a later roll back can
            // undo both.
            matchResult.readyNextToken(tokens);
        }

        return matchResult != null? MatchResult.Type.MATCH: MatchResult.Type.MISMATCH;
    }
}

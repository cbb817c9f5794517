package com.g1.component.openparser.matcher.helper.match;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.quantifier.QuantifierStrategy;
import com.g1.component.openparser.matcher.helper.result.ClauseMatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;

import java.util.List;

/**
 * Strategy for a Pattern match.
 */
public class TagMatchStrategy implements MatchStrategy {

    /**
     * Holds the strategy for the Quantifier
     */
    protected QuantifierStrategy strategy;

    /**
     * 
     * Constructor
     * 
     * @param quantiferStrategy Quantifier strategy
     */
    public TagMatchStrategy(QuantifierStrategy quantiferStrategy) {

        this.strategy = quantiferStrategy;
    }

    @Override
    public MatchResult.Type firstVisit(Mediator mediator, PatternMatch patternMatch) {

        mediator.getMatchObserver().firstVisitEnter(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST,
                (ReferenceInfo) patternMatch);

        MatchResult.Type result;
        // The child match must already be attached to the reference, as CharacterClause does when
        // building TAG patterns.
        PatternMatch childPatternMatch = patternMatch.getPatternRef().getChildPatternMatch();
        Tokens tokens = mediator.getTokens();
        int minInitial = strategy.getInitialMinimum(patternMatch);
        int maxInitial = strategy.getInitialMaximum(patternMatch);

        // Check quantifier
        if (maxInitial == 0) {
            result = MatchResult.Type.MATCH;
        } else {
            result = satisfyRange(mediator, tokens, patternMatch, childPatternMatch, minInitial, maxInitial);
        }

        mediator.getMatchObserver().firstVisitExit();
        return result;
    }

    @Override
    public MatchResult.Type revisit(Mediator mediator, PatternMatch patternMatch) {

        mediator.getMatchObserver().revisitEnter(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST,
                (ReferenceInfo) patternMatch);

        MatchResult.Type result = MatchResult.Type.MISMATCH;
        Tokens tokens = mediator.getTokens();
        PatternMatch childPatternMatch = patternMatch.getPatternRef().getChildPatternMatch();

        // First, get last result and remove it from the counts if it was a match.
        // Save it in case we need it again.
        MatchResult savedLastResult = null;
        if (patternMatch.hasResults()) {
            // The last result is taken off before the child is revisited so the child's new result
            // can replace it; a copy is kept to restore on failure.
            MatchResult lastResult = patternMatch.removeLastResult();
            savedLastResult = lastResult.duplicate();
            patternMatch.undoHarvestResults(lastResult);
        }

        // First try expanding this match to see if it can match more tokens
        result = childPatternMatch.getMatchStrategy().revisit(mediator, childPatternMatch);

        // If the child yields results they are combined into one clause result and replace the
        // removed one.
        if (childPatternMatch.hasResults()) {
            MatchResult matchResult = harvestResult(mediator, patternMatch.getPatternRef(), childPatternMatch);
            if (matchResult != null) {
                patternMatch.addResult(matchResult);
                matchResult.readyNextToken(tokens);
            }
            // Else re-hook the result we pulled off
        } else {
            // The saved result is restored only on MISMATCH; on EXHAUSTED it stays removed.
            if (savedLastResult != null && result == MatchResult.Type.MISMATCH) {
                patternMatch.addResult(savedLastResult);
                savedLastResult.readyNextToken(tokens);
            }
        }
        // Free mem
        savedLastResult = null;

        if (result != MatchResult.Type.MATCH) {
            // As in the subclause strategy, adding and removal are exclusive branches.
            if (strategy.allowsAdding()) {
                if (strategy.canAddAnotherInstance(patternMatch)) {
                    // rematch with one more token
                    mediator.getMatchObserver().grabAnotherToken(patternMatch.getPatternRef().getRefId());
                    result = satisfyAnother(mediator, tokens, patternMatch, childPatternMatch);
                }
            } else if (strategy.allowsRemoval() && strategy.rollBack(patternMatch)) {
                // rematch with one less token
                mediator.getMatchObserver().giveUpToken(patternMatch.getPatternRef().getRefId());
                // Unlike the subclause strategy, this rolls back without first checking that
                // results exist.
                patternMatch.rollBackLastResult(tokens);
                result = MatchResult.Type.MATCH;
            }
        }

        mediator.getMatchObserver().revisitExit();
        return result;
    }

    /**
     * Use matching strategy to try to "satisfy" a range of instances.
     * 
     * @param mediator The mediator
     * @param tokens The tokens
     * @param patternMatch The pattern match
     * @param childPatternMatch The child pattern match
     * @param min The minimum instances required
     * @param max The maximum instances allowed
     * @return MatchResult.Type The phase result
     */
    private MatchResult.Type satisfyRange(Mediator mediator, Tokens tokens, PatternMatch patternMatch,
            PatternMatch childPatternMatch, int min, int max) {

        int satisfyCount = 0;

        if (max == 0) {
            return MatchResult.Type.MATCH;
        }

        while (satisfyCount < max
                && satisfyAnother(mediator, tokens, patternMatch, childPatternMatch) == MatchResult.Type.MATCH) {
            satisfyCount++;
        }

        int refId = patternMatch.getPatternRef().getRefId();

        // If the minimum was not satisfied
        if (min > 1 && satisfyCount < min) {
            // Running out of tokens is reported in addition to the unmet minimum, so the observer
            // sees both causes.
            if (!tokens.areTokensLeft()) {
                mediator.getMatchObserver().ranOutOfTokens(refId);
            }
            mediator.getMatchObserver().minimumNotSatisfied(refId, min, satisfyCount);
        }
        // If there are no more tokens
        else if (!tokens.areTokensLeft()) {
            // If that was ok
            if (min == 0) {
                mediator.getMatchObserver().noMoreTokensOK(refId);
            }
            // Otherwise we have run out of tokens
            else if (satisfyCount == 0) {
                mediator.getMatchObserver().ranOutOfTokens(refId);
            }
        }

        // Return the result
        return (satisfyCount >= min) ? MatchResult.Type.MATCH : MatchResult.Type.EXHAUSTED;
    }

    /**
     * Tell the tag pattern to match another set of tokens, starting after the
     * previous match.
     * 
     * @param mediator The mediator
     * @param tokens Tokens to match
     * @param patternMatch The word match
     * @param childPatternMatch The child pattern match
     * @return MatchResult.Type The phase result
     */
    private MatchResult.Type satisfyAnother(Mediator mediator, Tokens tokens, PatternMatch patternMatch,
            PatternMatch childPatternMatch) {

        MatchResult.Type result = childPatternMatch.getMatchStrategy().firstVisit(mediator, childPatternMatch);
        if (result == MatchResult.Type.MATCH) {
            MatchResult matchResult = harvestResult(mediator, patternMatch.getPatternRef(), childPatternMatch);
            if (matchResult != null) {
                patternMatch.addResult(matchResult);
                matchResult.readyNextToken(tokens);
            }
        }
        return result;
    }

    /**
     * Harvest the results after matching by grabbing the needed result items. This
     * combines and returns all the match results of all the children matchInfo
     * objects that comprise this matchInfo.
     * 
     * @param mediator The mediator to use
     * @param patRef The pattern reference reference
     * @param item Pattern match info to harvest
     * @return ClauseMatchResult Result set
     */
    public ClauseMatchResult harvestResult(Mediator mediator, PatternReference patRef, PatternMatch item) {

        ClauseMatchResult overallResult = null;
        // firstIndex stays -1 until a non-null result is seen, so null entries never move the span
        // start.
        int lastIndex = 0, lastCount = 0, firstIndex = -1;

        // Obtain a list of all children results
        List<MatchResult> matches = item.harvestResults();

        // Loop through, and combine results
        for (MatchResult itemResult : matches) {
            if (itemResult != null) {
                if (overallResult == null) {
                    overallResult = new ClauseMatchResult(mediator, patRef);
                }

                if (firstIndex == -1) {
                    firstIndex = itemResult.getTokenIndex();
                }
                lastIndex = itemResult.getTokenIndex();
                lastCount = itemResult.getTokenCount();

                overallResult.addChild(itemResult);
            }
        }

        if (overallResult != null) {
            // Set total token index and count
            overallResult.setTokenIndex(firstIndex);
            // The span runs from the first result's start to the last result's end; for example
            // results at index 2 and at index 5 with count 3 give count (5 + 3) - 2 = 6.
            overallResult.setTokenCount((lastIndex + lastCount) - firstIndex);
        }

        // Returns null when every harvested child result is null or there were none.
        return overallResult;
    }

}

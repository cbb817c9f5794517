package com.g1.component.openparser.matcher.helper.match;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternWalker;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.quantifier.QuantifierStrategy;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;

/**
 * Strategy for a Subclause match.
 */
public class SubclauseMatchStrategy implements MatchStrategy {

    /**
     * Holds the strategy for the Quantifier
     */
    private QuantifierStrategy strategy;

    /**
     * 
     * Constructor
     * 
     * @param strategy Quantifier strategy
     */
    public SubclauseMatchStrategy(QuantifierStrategy strategy) {

        this.strategy = strategy;
    }

    @Override
    public MatchResult.Type firstVisit(Mediator mediator, PatternMatch patternMatch) {

        // The observer enter call is always paired with firstVisitExit below, so every path must
        // fall through to it rather than return early.
        mediator.getMatchObserver().firstVisitEnter(MatchObserver.Context.SUBCLAUSE, MatchObserver.State.MIDST, null);

        MatchResult.Type result;
        int minInitial = strategy.getInitialMinimum(patternMatch);
        int maxInitial = strategy.getInitialMaximum(patternMatch);

        // The walker is stored on the match even when the quantifier allows zero instances,
        // because revisit reads it back from the match.
        PatternWalker walker = mediator.getClauses().getSubclauseWalker(patternMatch);
        patternMatch.setPatternWalker(walker);

        // Check quantifier
        if (maxInitial == 0) {
            result = MatchResult.Type.MATCH;
        } else {
            // For example, with min 1 and max 3 this takes up to three consecutive instances and
            // reports MISMATCH only if none matched.
            result = satisfyRange(mediator, mediator.getTokens(), walker, patternMatch, minInitial, maxInitial);
        }

        mediator.getMatchObserver().firstVisitExit();
        return result;
    }

    @Override
    public MatchResult.Type revisit(Mediator mediator, PatternMatch patternMatch) {

        mediator.getMatchObserver().revisitEnter(MatchObserver.Context.SUBCLAUSE, MatchObserver.State.MIDST, null);

        PatternWalker walker = patternMatch.getPatternWalker();
        MatchResult.Type result = MatchResult.Type.EXHAUSTED;

        Tokens tokens = mediator.getTokens();

        // Ask the current result to yield a different sub-match first; only if that gives nothing
        // does the quantifier get a chance to add or remove an instance.
        if (patternMatch.nextSubMatch(tokens)) {
            MatchResult matchResult = walker.harvestResult();
            if (matchResult != null) {
                patternMatch.addResult(matchResult);
                matchResult.readyNextToken(tokens);
                result = MatchResult.Type.MATCH;
            }
            // But if the patternMatch has enough instances, then we're done
            else if (patternMatch.getInstanceCount() == patternMatch.getPatternRef()
                    .getPattern()
                    .getMinimumInstances()) {
                result = MatchResult.Type.MATCH;
            }
        }

        if (result != MatchResult.Type.MATCH) {
            // Adding and removal are exclusive here: a strategy that allows adding never reaches
            // the removal branch, even if it could not add.
            if (strategy.allowsAdding()) {
                if (strategy.canAddAnotherInstance(patternMatch)) {
                    // rematch with one more token
                    result = satisfyAnother(tokens, walker, patternMatch);
                }
            } else if (strategy.allowsRemoval() && strategy.rollBack(patternMatch)) {
                // rematch with one less token
                if (patternMatch.hasResults()) {
                    // Removal is reported as a match even when there was no result to roll back.
                    patternMatch.rollBackLastResult(tokens);
                }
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
     * @param walker The pattern walker
     * @param patternMatch The pattern match
     * @param min The minimum instances required
     * @param max The maximum instances allowed
     * @return MatchResult.Type The phase result
     */
    private MatchResult.Type satisfyRange(Mediator mediator, Tokens tokens, PatternWalker walker,
            PatternMatch patternMatch, int min, int max) {

        int satisfyCount = 0;

        if (max == 0) {
            return MatchResult.Type.MATCH;
        }

        // Stops at the first failed instance, so satisfyCount is the number of consecutive
        // instances matched from the current token.
        while (satisfyCount < max && satisfyAnother(tokens, walker, patternMatch) == MatchResult.Type.MATCH) {
            satisfyCount++;
        }

        // If the minimum was not satisfied
        if (min > 1 && satisfyCount < min) {
            mediator.getMatchObserver()
                    .minimumNotSatisfied(patternMatch.getPatternRef()
                            .getRefId(), min, satisfyCount);
        }
        // If there are no more tokens and there were no instances AND
        // That was ok
        else if (!mediator.getTokens()
                .areTokensLeft() && min == 0 && satisfyCount == 0) {
            mediator.getMatchObserver()
                    .noMoreTokensOK(patternMatch.getPatternRef()
                            .getRefId());
        }

        // Return the result
        return (satisfyCount >= min) ? MatchResult.Type.MATCH : MatchResult.Type.MISMATCH;
    }

    /**
     * Trigger the subclause walker to match another set of tokens, starting after
     * the previous match.
     * 
     * @param tokens Tokens to match
     * @param walker The pattern walker
     * @param patternMatch The pattern match
     * @return MatchResult.Type The phase result
     */
    private MatchResult.Type satisfyAnother(Tokens tokens, PatternWalker walker, PatternMatch patternMatch) {

        MatchResult.Type result = walker.firstVisit();
        if (result == MatchResult.Type.MATCH) {
            MatchResult matchResult = walker.harvestResult();
            // A match with no harvested result adds nothing to the match but still counts as one
            // instance for the caller.
            if (matchResult != null) {
                patternMatch.addResult(matchResult);
                matchResult.readyNextToken(tokens);
            }
        }
        return result;
    }

}

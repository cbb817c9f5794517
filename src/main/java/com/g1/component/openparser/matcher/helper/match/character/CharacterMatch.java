package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.cache.CompareResultCache;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.match.word.WordMatch;
import com.g1.component.openparser.matcher.helper.result.CompareResult;
import com.g1.component.openparser.matcher.helper.result.GreedyCharacterMatchResult;
import com.g1.component.openparser.matcher.helper.result.PossessiveCharacterMatchResult;
import com.g1.component.openparser.matcher.helper.result.ReluctantCharacterMatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ResultInfo;

/**
 * Matches characters within a token. Used within exact, regex, always true and
 * table matching. Not used for subclause lists.
 * <p>
 * An example for each quantifier here.
 * <ul>
 * <li><code>[ 1 2 3  ]</code>
 * <li><code>[ this that the ]{1}</code>
 * <li><code>[ $[DIGITS]{1,2} ]{1}</code>
 * <li><code>[ $[POSITIVE_INT] $[NUMBER_WORD] $[FOOD] ]{1}</code>
 * </ul>
 */
public class CharacterMatch extends WordMatch implements PatternMatch {

    protected CharacterComparator charComparator;

    /**
     * 
     * Constructor - match character pattern.
     * 
     * @param mediator The mediator
     * @param patternRef The pattern to use for initialization
     * @param charComparator The method for character comparison done by this object
     * @param matchStrategy The strategy to employ
     */
    public CharacterMatch(Mediator mediator, PatternReference patternRef, CharacterComparator charComparator,
            MatchStrategy matchStrategy) {
        super(mediator, patternRef, matchStrategy);
        this.charComparator = charComparator;
    }

    @Override
    public MatchResult matchesTokens(Tokens tokens) {

        PatternDefinition pattern = patternRef.getPattern();
        CompareResultCache compareResultCache = patternRef.getResultCache();
        MatchResult matchResult = null;

        // End of tokens check
        if (!tokens.areTokensLeft()) {
            return null;
        }

        // Obtain the compareResult result
        int tokenIndex = tokens.getCurrentIndex();
        // Comparison results are cached per token index on the pattern reference, so revisits at
        // the same index reuse them instead of comparing again.
        CompareResult cacheResult = compareResultCache.get(tokenIndex);
        String token = tokens.getCurrentToken();

        // If there is no match result yet, we need to do the compareResult
        if (!cacheResult.hasResults()) {
            // Do the compareResult operation and get the result
            cacheResult.initForLength(token.length());
            charComparator.findAllPossibleMatches(cacheResult, pattern, token);
        }

        if (cacheResult.isMatched()) {
            // Create the appropriate match result for the quantifier
            PatternDefinition.Quantifier quantifier = pattern.getQuantifier();
            // The result type fixes how later sub-matches shrink or grow the matched length;
            // anything not reluctant or possessive is greedy.
            if (quantifier == PatternDefinition.Quantifier.RELUCTANT) {
                matchResult = new ReluctantCharacterMatchResult(mediator, patternRef, token, tokenIndex, cacheResult);
            } else if (quantifier == PatternDefinition.Quantifier.POSSESSIVE) {
                matchResult = new PossessiveCharacterMatchResult(mediator, patternRef, token, tokenIndex, cacheResult);
            } else {
                matchResult = new GreedyCharacterMatchResult(mediator, patternRef, token, tokenIndex, cacheResult);
            }
            matchObserver.matched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, (ResultInfo) matchResult);
        } else {
            matchObserver.mismatched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this, tokenIndex);
        }
        return matchResult;
    }

    @Override
    public boolean nextSubMatch(Tokens tokens) {

        boolean result = false;

        // The current match, if present, should be the first choice
        if (!matches.isEmpty()) {
            MatchResult matchResult = matches.peek();
            result = matchResult.nextSubMatchResult(tokens);
        }

        // If that didn't work, then try the default
        if (!result) {
            result = super.nextSubMatch(tokens);
        }

        return result;
    }

    /**
     * Is this a subclause (which is a clause, but *not* a character level)?
     * 
     * @return boolean True if subclause
     */
    public boolean isSubclause() {

        // Depends on CharacterClause giving a null comparator only for SUBCLAUSE, though it does
        // the same for unlisted match cases.
        return charComparator == null;
    }
}

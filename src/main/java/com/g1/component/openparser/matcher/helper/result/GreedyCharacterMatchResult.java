/*
 * A character match that starts at the longest matched length. On each backtrack it shrinks to the
 * next shorter length the CompareResult marks as matched, telling the observer of the rollback and
 * of the new match.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;

/*
 * This is the MatchResult for single character matching
 * 
 */

public class GreedyCharacterMatchResult extends CharacterMatchResult implements MatchResult {
    
    protected GreedyCharacterMatchResult() {
        
    }
    
    public GreedyCharacterMatchResult(Mediator mediator, PatternReference patRef, String token, int tokenIndex, CompareResult compareResult) {
        super(mediator, patRef, token, tokenIndex, compareResult);
        tokenCount = compareResult.getHighestLength();
    }
    
    /**
     * With lengths 2 and 5 matched, a count of 5 skips 4 and 3 and settles on 2. The next call
     * reaches 1, below the lowest, and returns false with the count unchanged. On success the
     * count changes before the rollback is reported, and the new match gets a fresh result id.
     */
    public boolean nextSubMatchResult(Tokens tokens) {
        int newTokenCount = tokenCount;
        newTokenCount--;
        while(newTokenCount >= compareResult.getLowestLength() &&
                !compareResult.isLengthMatched(newTokenCount)) {
            newTokenCount--;
        }
        if (newTokenCount >= compareResult.getLowestLength()) {
            tokenCount = newTokenCount;
            matchObserver.nextGreedySubMatch(refId);
            matchObserver.rollBack(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);
            readyNextToken(tokens);
            setResultId(mediator.nextResultId());
            matchObserver.matched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);
            return true;
        }
        return false;
    }

    public MatchResult duplicate() {
        GreedyCharacterMatchResult newObj = new GreedyCharacterMatchResult();
        updateValuesForDuplicate(newObj);
        return newObj;
    }
}

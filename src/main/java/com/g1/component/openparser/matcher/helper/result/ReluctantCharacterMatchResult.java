/*
 * A character match that starts at the shortest matched length. Each time the matcher backtracks
 * into it, it grows to the next longer length the CompareResult marks as matched.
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

public class ReluctantCharacterMatchResult extends CharacterMatchResult implements MatchResult {
    
    protected ReluctantCharacterMatchResult() {
        
    }
    
    public ReluctantCharacterMatchResult(Mediator mediator, PatternReference patRef, String token, int tokenIndex, CompareResult compareResult) {
        super(mediator, patRef, token, tokenIndex, compareResult);
        tokenCount = compareResult.getLowestLength();
    }

    /**
     * With lengths 2 and 5 matched, a count of 2 skips 3 and 4 and becomes 5; a further call
     * passes the highest and returns false. Unlike the greedy form, the rollback is reported while
     * the old count still stands, and the count changes just before the cursor moves.
     */
    public boolean nextSubMatchResult(Tokens tokens) {
        int newTokenCount = tokenCount;
        newTokenCount++;
        while(newTokenCount <= compareResult.getHighestLength() &&
               !compareResult.isLengthMatched(newTokenCount)) {
            newTokenCount++;
        }
        if (newTokenCount <= compareResult.getHighestLength()) {
            matchObserver.nextReluctantSubMatch(refId);
            matchObserver.rollBack(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);
            tokenCount = newTokenCount;
            readyNextToken(tokens);
            setResultId(mediator.nextResultId());
            matchObserver.matched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);
            return true;
        }
        return false;
    }
    
    public MatchResult duplicate() {
        ReluctantCharacterMatchResult newObj = new ReluctantCharacterMatchResult();
        updateValuesForDuplicate(newObj);
        return newObj;
    }    
}

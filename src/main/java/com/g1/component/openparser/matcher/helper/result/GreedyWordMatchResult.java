/*
 * A word match that begins with the most words the CompareResult allows. Each time the matcher
 * backtracks into it, it falls back to the next smaller word count that also matched, and
 * re-reports itself to the observer under a new id.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;

/*
 * This is the MatchResult for word matching
 * 
 */

public class GreedyWordMatchResult extends WordMatchResult implements MatchResult {
    
    protected GreedyWordMatchResult() {
        
    }
    
    public GreedyWordMatchResult(Mediator mediator, PatternReference patRef, String[] tokenList, int tokenIndex, CompareResult compareResult) {
        super(mediator, patRef, tokenList, tokenIndex, compareResult);
        tokenCount = compareResult.getHighestLength();
    }
        
    /**
     * Counts step down one at a time: with 1 and 3 matched, 3 becomes 1 after skipping 2. The
     * cursor is moved past the shorter match before the match is announced, and a false return
     * leaves the current count in place.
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
        GreedyWordMatchResult newObj = new GreedyWordMatchResult();
        updateValuesForDuplicate(newObj);
        return newObj;
    }
}

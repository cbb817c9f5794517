/*
 * A word match fixed at the largest word count the comparison allowed; it inherits the greedy
 * starting count but not the greedy backtracking.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

/*
 * This is the MatchResult for word matching
 * 
 */

public class PossessiveWordMatchResult extends GreedyWordMatchResult implements MatchResult {
    
    protected PossessiveWordMatchResult() {
        
    }
    
    public PossessiveWordMatchResult(Mediator mediator, PatternReference patRef, String[] tokenList, int tokenIndex, CompareResult compareResult) {
        super(mediator, patRef, tokenList, tokenIndex, compareResult);
    }

    /**
     * Always false, so backtracking never offers fewer words; the count set by the greedy
     * constructor is the only one tried.
     */
    public boolean nextSubMatchResult(Tokens tokens) {
        return false;
    }

    public MatchResult duplicate() {
        PossessiveWordMatchResult newObj = new PossessiveWordMatchResult();
        updateValuesForDuplicate(newObj);
        return newObj;
    }
}

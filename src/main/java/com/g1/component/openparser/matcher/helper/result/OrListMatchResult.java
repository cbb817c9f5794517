/*
 * A result for the Or component that holds no id of its own and records which alternative matched,
 * both by index and by its PatternMatch. These two values are the only fields it adds to the base,
 * and duplicate carries both over.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

/*
 * This is the MatchResult used in the Or component
 * 
 */

public class OrListMatchResult extends BaseMatchResult implements MatchResult {
    
    protected OrListMatchResult() {
        
    }
    
    public OrListMatchResult(Mediator mediator, PatternReference patRef) {
        super(mediator, patRef);
    }
    
    /**
     * Keeps -1 so backOutMatch rolls back the children rather than this node.
     */
    protected void initResultId() {
        resultId = -1;
    }

    public int getOrListIndex() {
        return orListIndex;
    }
    
    public void setOrListIndex(int orListIndex) {
        this.orListIndex = orListIndex;
    }
    
    public PatternMatch getPatternMatch() {
        return patternMatch;
    }

    public void setPatternMatch(PatternMatch patternMatch) {
        this.patternMatch = patternMatch;
    }

    public MatchResult duplicate() {
        OrListMatchResult newObj = new OrListMatchResult();
        updateValuesForDuplicate(newObj);
        return newObj;
    }

    /**
     * Reached from duplicate through overload resolution on the OrListMatchResult type; the
     * PatternMatch is shared with the copy, not duplicated.
     */
    protected void updateValuesForDuplicate(OrListMatchResult newResult) {
        super.updateValuesForDuplicate(newResult);
        newResult.orListIndex = orListIndex;
        newResult.patternMatch = patternMatch;
    }

    private int orListIndex;
    private PatternMatch patternMatch;
}

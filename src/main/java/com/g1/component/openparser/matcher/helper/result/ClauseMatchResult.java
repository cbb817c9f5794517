/*
 * A composite result for a clause that draws no result id of its own, so backing it out rolls back
 * its children instead. It also carries two boundary values that callers set and read. duplicate
 * copies the base fields and both boundaries.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

/*
 * This is the MatchResult used for clauses to enable boundary optimizations
 * of inner repeaters
 * 
 */

public class ClauseMatchResult extends BaseMatchResult implements MatchResult {
    
    protected ClauseMatchResult() {
        
    }
    
    public ClauseMatchResult(Mediator mediator, PatternReference patRef) {
        super(mediator, patRef);
    }
    
    public ClauseMatchResult(Mediator mediator, PatternReference patRef, String token, int tokenIndex, CompareResult compareResult) {
        super(mediator, patRef, token, tokenIndex, compareResult);
    }
    
    /**
     * Overrides the base to keep -1, which makes backOutMatch delegate to the children.
     */
    protected void initResultId() {
        resultId = -1;
    }
    
    public int getFirstVisitBoundary() {
        return firstVisitBoundary;
    }
    public void setFirstVisitBoundary(int firstVisitBoundary) {
        this.firstVisitBoundary = firstVisitBoundary;
    }
    public int getRevisitBoundary() {
        return revisitBoundary;
    }
    public void setRevisitBoundary(int revisitBoundary) {
        this.revisitBoundary = revisitBoundary;
    }
    public MatchResult duplicate() {
        ClauseMatchResult newObj = new ClauseMatchResult();
        updateValuesForDuplicate(newObj);
        return newObj;
    }
    /**
     * An overload rather than an override: duplicate reaches it because newObj is declared as
     * ClauseMatchResult, and it then adds the two boundaries to the base copy.
     */
    protected void updateValuesForDuplicate(ClauseMatchResult newResult) {
        super.updateValuesForDuplicate(newResult);
        newResult.firstVisitBoundary = firstVisitBoundary;
        newResult.revisitBoundary = revisitBoundary;
    }

    private int firstVisitBoundary = 0;
    private int revisitBoundary = 0;

}

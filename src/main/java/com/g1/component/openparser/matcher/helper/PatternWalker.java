package com.g1.component.openparser.matcher.helper;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.result.ClauseMatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;

/**
 * Walks a clause's children left to right with backtracking, keeping boundaries that separate
 * children never visited from those to revisit.
 */
public class PatternWalker {

    private Mediator mediator;

    private Clause clause;
    private PatternMatch parentMatch = null;

    /**
     * Children at or above this index have not matched in the current walk and get firstVisit;
     * those below get revisit.
     */
    private int firstVisitBoundary = 0;

    // Lowest index this patterns logical */+? is cycling through
    private int revisitBoundary = 0;

    /**
     * Token index after the last forward match; -1 means no position is held.
     */
    private int lastToken = -1;

    public PatternWalker(Mediator mediator) {
        this.mediator = mediator;
    }

    public PatternWalker(Mediator mediator,Clause clause, PatternMatch parentMatch) {
        this(mediator);
        this.clause = clause;
        setParentMatch(parentMatch);
    }

    public void setClause(Clause clause) {
        this.clause = clause;
        // Switching clauses discards the previous clause's match state.
        clearAllMatches();
    }

    public void copyResults(OutputFields fields) {
        clause.copyResults(fields);
    }

    public void clearAllMatches() {
        if (clause != null) {
            clause.resetMatchInfo();
        }
    }

    public Tokens.Matching getMatchingMode() {
        return clause.getMatchingMode();
    }

    public PatternMatch getParentMatch() {
        return parentMatch;
    }

    public void setParentMatch(PatternMatch parentMatch) {
        this.parentMatch = parentMatch;
    }

    public MatchResult.Type firstVisit() {
        firstVisitBoundary = 0;
        // Starts at the last child and is lowered to the last child that found a new match on
        // revisit.
        revisitBoundary = clause.size() - 1;
        lastToken = -1;
        mediator.getMatchObserver().firstVisitEnter(MatchObserver.Context.WALKER, MatchObserver.State.MIDST, null);
        MatchResult.Type result = this.visitChildren(0);
        mediator.getMatchObserver().firstVisitExit();
        return result;
    }

    /**
     * Re-walk previously completed matches to find a later end point if any.
     */
    public MatchResult.Type revisit() {
        mediator.getMatchObserver().revisitEnter(MatchObserver.Context.WALKER, MatchObserver.State.MIDST,  null);
        // Backtracking starts from the last child, looking for another way the whole sequence can
        // match.
        MatchResult.Type result = this.visitChildren(clause.size() - 1);
        mediator.getMatchObserver().revisitExit();
        return result;
    }

    /**
     * Check to see if this patterns children recognize this pattern
     */
    private MatchResult.Type visitChildren(int pos) {

        Tokens token = this.mediator.getTokens();

        MatchObserver matchObserver = mediator.getMatchObserver();
        // Leaving below 0 means every child is exhausted; reaching size means all matched.
        while (pos >= 0 && pos < clause.size()) {

            // If this child hasn't been visited previously
            if (pos >= this.firstVisitBoundary) {
                if (clause.firstVisit(pos) == MatchResult.Type.MATCH) {
                    pos++;
                    matchObserver.stepForward();
                    firstVisitBoundary = pos;
                    lastToken = token.getCurrentIndex();
                } else {
                    pos--;
                    matchObserver.stepBackward();
                }
            } else {
                // This child has been visited previously, so call revisit on it
                if (clause.revisit(pos) == MatchResult.Type.MATCH) {
                    // A full match that consumed no new tokens is rejected and the loop retries
                    // this same child, preventing an endless repeat of an empty match.
                    if (pos + 1 == clause.size()) {
                        // The last child matched.
                        // If no token movement is made in this sequence, then reject it as match
                        if (token.getCurrentIndex() == lastToken) {
                            matchObserver.insignficantChange(this.clause.getRefId());
                        } else {
                            lastToken = -1;
                            revisitBoundary = pos;
                            pos++;
                            matchObserver.stepForward();
                        }
                    } else {
                        revisitBoundary = pos;
                        pos++;
                        matchObserver.stepForward();
                    }
                } else {
                    // no further matches for this child, roll all subsequent children
                    // back to first matching position and step back a child
                    clause.rollBackAll(pos);
                    firstVisitBoundary = pos;
                    pos--;
                    matchObserver.stepBackward();
                }
            }
        }

        return (pos == clause.size()) ? MatchResult.Type.MATCH : MatchResult.Type.EXHAUSTED;
    }

    /**
     * This pattern has matched, so harvest its state
     */
    public MatchResult harvestResult() {
        // The boundaries are saved so replantResultsInChildren can resume backtracking from this
        // match.
        ClauseMatchResult result = clause.harvestResult();

        if (result != null) {
            result.setFirstVisitBoundary(this.firstVisitBoundary);
            result.setRevisitBoundary(this.revisitBoundary);
        }

        return result;
    }

    /**
     * Currently rolled back to a previous match, so replant the
     * persisted results
     */
    public void replantResultsInChildren(MatchResult result) {
        // Assumes the result came from harvestResult; another MatchResult type fails this cast.
        ClauseMatchResult clauseMatchResult = (ClauseMatchResult) result;
        this.firstVisitBoundary = clauseMatchResult.getFirstVisitBoundary();
        this.revisitBoundary = clauseMatchResult.getRevisitBoundary();

        if (result.getOwner() != null) {
            // Pass previous child results to child group
            result.getOwner().replantResultInChildren(result);
        }
    }

    public double getAverageScore() {
        return clause.getAverageScore();
    }

    public void crawlResults(ResultObserver observer) {
        clause.crawlResults(observer);
    }
}

/*
 * Describes one match of a pattern against tokens as a node in a result tree, with child results
 * and an owner that can put the node back into its pattern match. The strategies wrap harvested
 * children in new nodes and, when backtracking, keep a copy made with duplicate before undoing a
 * result.
 */
package com.g1.component.openparser.matcher.helper.interfaces;

import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.result.TagScore;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;

import java.util.Collection;
import java.util.List;

public interface MatchResult {

    boolean nextSubMatchResult(Tokens tokens);

    boolean readyNextToken(Tokens tokens);

    void backOutMatch(Tokens tokens);

    int getTokenIndex();

    int getTokenCount();

    String getValue();

    void addChild(MatchResult child);

    void setChildren(List<MatchResult> children);

    List<MatchResult> getChildren();

    void removeAllChildren();

    void setOwner(MatchResultOwner matchResultReplanter);

    MatchResultOwner getOwner();

    double getScore();

    double getAverageScore();

    void crawlResults(ResultObserver observer);

    void copyResults(OutputFields outputFields);

    MatchResult duplicate();

    void addTagScore(TagScore tagScore);

    void addAllTagScore(Collection<TagScore> tagScores);

    TagScore[] getOptimizedTagScores();

    /**
     * Outcomes returned by the strategies' firstVisit and revisit; after a failed or-list revisit,
     * MISMATCH is the cue to put the saved result back.
     */
    enum Type {MATCH, MISMATCH, EXHAUSTED}
}

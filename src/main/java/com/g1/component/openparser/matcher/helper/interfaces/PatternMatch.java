/*
 * Holds the matching state of one pattern reference: the results collected so far, the strategy
 * that drives it and, for or-lists, the linked OrList that the or-list strategy looks up and
 * caches on first visit. Strategies add results as they match, remove or roll back the last one
 * when backtracking, and harvest results into parent nodes; undoHarvestResults reverses that
 * harvest.
 */
package com.g1.component.openparser.matcher.helper.interfaces;

import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.PatternWalker;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;

import java.util.List;

public interface PatternMatch {
    /**
     * Callers treat a null return as no match.
     */
    MatchResult matchesTokens(Tokens tokens);

    PatternReference getPatternRef();

    void clear();

    String getValue(String separator);

    List<MatchResult> harvestResults();

    void undoHarvestResults(MatchResult matchResult);

    boolean hasResults();

    void addResult(MatchResult result);

    void addResults(List<MatchResult> results);

    boolean nextSubMatch(Tokens tokens);

    void rollBackLastResult(Tokens tokens);

    MatchResult removeLastResult();

    void rollBackAllResults(Tokens tokens);

    int getInstanceCount();

    MatchStrategy getMatchStrategy();

    String toString();

    OrList getOrList();

    void setOrList(OrList orList);

    PatternWalker getPatternWalker();

    void setPatternWalker(PatternWalker patternWalker);

    double getAverageScore();

    void crawlResults(ResultObserver observer);

    void copyResults(OutputFields outputFields);
}

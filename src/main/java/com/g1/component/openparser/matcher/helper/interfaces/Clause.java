package com.g1.component.openparser.matcher.helper.interfaces;

import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.result.ClauseMatchResult;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;

/**
 * Interface for clauses.
 * <p>
 * Usually a clause can be a main clause, a subclause or an or-list.
 */
public interface Clause {

    /**
     * Number of elements in the clause.
     */
    int size();

    /**
     * Reference id of the clause as used by the matcher.
     */
    int getRefId();

    /**
     * Definition id of the clause.
     */
    int getDefId();

    /**
     * Gets the maximum number of tokens needed to satisfy the clause.
     *
     * @return int -  the maximum necessary number of tokens
     */
    int getMaximumTokensNeeded();

    /**
     * Gets the minimum number of tokens needed to satisfy the clause.
     *
     * @return int -  the minimum necessary number of tokens
     */
    int getMinimumTokensNeeded();

    /**
     * Gets the clause identifier.
     * <p>
     * These clause identifiers are used to give a certain name
     * to a main clause, subclause of or-list.
     * They are used to retrieve parts of the sentence at a later
     * moment from {@link OutputFields}.
     *
     * @return the clause identifier
     */
    String getClauseID();

    /**
     * Sets the clause identifier.
     * <p>
     * These clause identifiers are used to give a certain name
     * to a main clause, subclause of or-list.
     * They are used to retrieve parts of the sentence at a later
     * moment from {@link OutputFields}.
     *
     * @param clauseID - the clause identifier
     */
    void setClauseID(String clauseID);

    /**
     * Transfers clause identifier results from this clause to the {@link OutputFields} provided.
     * <p>
     * Essentially, this method will copy all parts of the sentence belonging
     * to a certain given clause identifier. To do so, it starts recursively
     * within this clause and its subclauses and adds all results belonging
     * to the clause identifier supplied.
     *
     * @param outputFields - the outputfields to be filled
     */
    void copyResults(OutputFields outputFields);

    /**
     * Resets the match info of this clause.
     * <p>
     * This function is used by the {@link Matcher} to clean
     * the data gathered from previous attempts to match.
     */
    void resetMatchInfo();

    /**
     * Rolls back all the saved results of the provided {@link PatternMatch}
     * objects starting from the end untill the given position is reached.
     *
     * @param rollBackToPosition - the position to stop rolling back results
     */
    void rollBackAll(int rollBackToPosition);

    /**
     * Starts the matching of the clause for the first time starting at the
     * first token position left in {@link Tokens}.
     *
     * @param index - the position of the pattern in this clause
     * @return status
     */
    MatchResult.Type firstVisit(int index);

    /**
     * Returns to the clause after exploring another route of that clause.
     *
     * @param index - the position of the pattern in this clause
     * @return status
     */
    MatchResult.Type revisit(int index);


    /**
     * Pulls the results out of this clause.
     * <p>
     * Every clause contains either one main pattern or a collection
     * of subclauses or an or-list. These will be checked and, depending on
     * their quantifier, one, two or more results will be added
     * as a root elements to a result tree.
     * <p>
     * When the quantifier for the subclause or or-list equals 1 and
     * two or more results are present (one for each token), each
     * individual result will be added as a distinct root element.
     * If two or more alternative results are present for a single
     * token (two alternatives), distinct root elements will also be added.
     * <p>
     * When the quantifier for the subclause or or-list is otherwise,
     * possibly an alternative to "any", all results will be combined into a
     * single root element for the clause.
     *
     * @return the resulting clause match result
     */
    ClauseMatchResult harvestResult();

    /**
     * Gets a text representation of this clause.
     *
     * @return a string representing the contents of the clause.
     */
    String toString();

    /**
     * Matching mode this clause applies to the tokens.
     */
    Tokens.Matching getMatchingMode();

    /**
     * Gets a debug version of one pattern of this clause for the current attempted match.
     *
     * @param index - the position of the pattern in this clause
     * @return a string representation including formatting to make debugging easier.
     */
    String debugPatternString(int index);

    /**
     * Average score over the results held by this clause.
     */
    double getAverageScore();

    /**
     * Walks the results of this clause, reporting each to the observer.
     */
    void crawlResults(ResultObserver observer);

    /**
     * Writes the clause state out for debugging.
     */
    void dump();

    /**
     * Kinds of clause; the interface comment names main clause, subclause and or-list, and
     * TAG_CHILD is a fourth kind.
     */
    enum Type {MAIN_CLAUSE, SUBCLAUSE, OR_LIST, TAG_CHILD}
}

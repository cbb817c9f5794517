package com.g1.component.openparser.matcher;

import com.g1.component.openparser.ParserResult;
import com.g1.component.openparser.matcher.helper.PatternWalker;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

import java.util.List;

/**
 * Manages the instances of clauses built from the grammar representing a grammar as a set of
 * clauses The matcher performs the work of matching tokens to the clause and of building the 
 * results for the calling application when a match is successful. 
 */
public class Matcher {

    private Mediator mediator;

    public Matcher(Mediator mediator) {
        this.mediator = mediator;
    }

    /**
     * Determines if the grammar matches an source token stream. Each main clause is tried in
     * grammar order and the first clause that consumes all the tokens is taken as the match.
     *
     * @return the result holding whether a clause matched, its rule id and the score
     */
    public ParserResult matches() {
        ParserResult result = new ParserResult(false, -1);
        PatternWalker patternWalker = mediator.getPatternWalker();

        mediator.getClauses().clearAllMatches();
        List<Clause> mainClauses = mediator.getClauses().getMainClauses();
        mediator.getOutputFields().clear();

        Tokens tokens = mediator.getTokens();       // Access source data to be matched
        // Only a first sizing for word tokens; satisfiesClause sizes the store again for each
        // clause's matching mode.
        mediator.getPatterns().setMatchStoreSize(tokens.size());    // We can never have more than size() different patterns in a stream
        boolean matched = false;

        for (Clause clause : mainClauses) {     // For each main clause try and find a match against the token stream

            // Each clause must start from the first token, because an earlier clause's attempt
            // moves the position.
            tokens.rewind();
            mediator.getMatchObserver().startClause(clause.getDefId());
            matched = satisfiesClause(patternWalker, clause);   // Return true if the clause matches the whole token stream
            mediator.getMatchObserver().endClause(clause.getDefId());

            if (matched) {
                String clauseID = clause.getClauseID();
                result.setRuleID(clauseID == null ? "" : clauseID);

                break;          // Don't allow multiple matches, the first clause in grammar order wins
            }
        }

        int score = 0;
        mediator.getMatchObserver().finalResult(matched);

        if (matched) {
            mediator.getScoreObserver().startScore();
            // The average is rounded half up to an int, so 72.5 gives 73.
            score = (int) (patternWalker.getAverageScore() + 0.5);
            mediator.getScoreObserver().endScore();
        }

        if (mediator.getResultObserver().startResults(matched, score)) {    // Called to allow the observer to determine if results are needed
            patternWalker.crawlResults(mediator.getResultObserver());
        }

        mediator.getResultObserver().endResults();

        // Fields are copied only on a match; on a failure the output fields stay empty from the
        // clear above.
        if (matched) {
            patternWalker.copyResults(mediator.getOutputFields());
        }

        result.setMatched(matched);
        result.setScore(score);

        return result;
    }

    /**
     * True only if the clause consumes every token. The matching mode is always popped again
     * before returning.
     */
    public boolean satisfiesClause(PatternWalker patternWalker, Clause clause) {
        Tokens tokens = mediator.getTokens();
        patternWalker.setClause(clause);

        // In character mode the store is sized by the length of the current token rather than by
        // the token count.
        if (tokens.pushMatchingMode(clause.getMatchingMode())) {
            if (clause.getMatchingMode() == Tokens.Matching.WORD) {
                mediator.getPatterns().setMatchStoreSize(tokens.size());  //Set the max array index needed to store a pattern positional pos
            } else {
                String token = tokens.getCurrentToken();

                if (token != null) {
                    mediator.getPatterns().setMatchStoreSize(token.length());
                }
            }
        }

        MatchResult.Type result = MatchResult.Type.MISMATCH;

        // Token counts prune the search: a clause whose min/max range cannot hold the stream size
        // is rejected without walking.
        if (clause.getMinimumTokensNeeded() > tokens.size()) {
            mediator.getMatchObserver().notEnoughTokens(clause.getDefId());
        } else if (clause.getMaximumTokensNeeded() < tokens.size()) {   // The Matching mode has been updated on the tokens
            mediator.getMatchObserver().tooManyTokens(clause.getDefId());
        } else {
            // After a match that leaves tokens over, the walker backtracks through revisit until a
            // match uses them all or no alternative remains.
            for (result = patternWalker.firstVisit();
                 result == MatchResult.Type.MATCH && tokens.areTokensLeft();
                 result = patternWalker.revisit()) {
                mediator.getMatchObserver().notEnoughPatterns(clause.getDefId(), tokens.tokensLeft());
            }

            // A final match that still leaves tokens is a mismatch, and its partial matches are
            // cleared so they cannot reach the results.
            if (tokens.areTokensLeft()) {   // Guarantee all the tokens are consumed since the clause has been match
                result = MatchResult.Type.MISMATCH;
                patternWalker.clearAllMatches();
            }
        }

        mediator.getTokens().popMatchingMode();

        return result == MatchResult.Type.MATCH;
    }
}

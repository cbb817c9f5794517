package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.BuildInfo;
import com.g1.component.openparser.matcher.helper.MatchStrategies;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.match.word.WordClause;

/**
 * Matches characters within a token. Used within exact, regex, always true and
 * table matching. Not used for subclause lists.
 * <p>
 * An example for each quantifier here.
 * <ul>
 * <li><code>[ 1 2 3  ]</code>
 * <li><code>[ this that the ]{1}</code>
 * <li><code>[ $[DIGITS]{1,2} ]{1}</code>
 * <li><code>[ $[POSITIVE_INT] $[NUMBER_WORD] $[FOOD] ]{1}</code>
 * </ul>
 */
public class CharacterClause extends WordClause {

    /**
     * Comparators
     */
    private CharacterComparatorAlwaysTrue comparatorAlwaysTrue;
    private CharacterComparatorExact comparatorExact;
    private CharacterComparatorRegEx comparatorRegEx;
    private CharacterComparatorTable comparatorTable;
    private CharacterComparatorCompoundTable comparatorCompoundTable;

    /**
     * 
     * Constructor gets the clauses within a character clause.
     * 
     * @param mediator The mediator
     * @param id The build identity
     * @param defId The build identity for the specific clause
     * @param patternReferences The pattern references in a character clause
     * @param build The build info
     * @param type The clause type
     * @param patRef The pattern reference holding this
     */
    public CharacterClause(Mediator mediator, int id, int defId, PatternReference[] patternReferences, BuildInfo build,
            Clause.Type type, PatternReference patRef) {
        super(mediator, id, defId, patternReferences, build, type, patRef);

    }

    @Override
    protected void createComparators(Mediator mediator) {

        // Create comparators
        comparatorAlwaysTrue = new CharacterComparatorAlwaysTrue();
        comparatorExact = new CharacterComparatorExact();
        comparatorRegEx = new CharacterComparatorRegEx();
        // Only the table comparator needs a dictionary; the comparators are shared by all pattern
        // matches in this clause.
        comparatorTable = new CharacterComparatorTable(mediator.getTokenDictionary());
        comparatorCompoundTable = new CharacterComparatorCompoundTable();
    }

    @Override
    protected void createMatchInfo() {

        PatternReference patternRef;
        PatternDefinition pattern;
        // Create a pattern match for each pattern reference
        patternMatchList = new PatternMatch[patternReferences.length];
        MatchStrategies matchStrategies = mediator.getMatchStrategies();
        // Create a pattern info object for each pattern
        for (int iPattern = 0; iPattern < patternReferences.length; iPattern++) {
            patternRef = patternReferences[iPattern];
            if (patternRef != null) {
                pattern = patternRef.getPattern();
                // SUBCLAUSE patterns get a null comparator here, which is what
                // CharacterMatch.isSubclause tests.
                patternMatchList[iPattern] = new CharacterMatch(mediator, patternRef, getComparator(pattern),
                        matchStrategies.getMatchStrategy(pattern));
                // Special TAG pattern match
                if (pattern.getMatchCase() == PatternDefinition.MatchCase.TAG) {
                    // A TAG pattern needs a child match attached to its reference before
                    // TagMatchStrategy can run it.
                    createMatchInfoForTag(patternRef, pattern, matchStrategies);
                }
            }
        }

    }

    /**
     * Create tag match info.
     * 
     * @param patternRef The pattern reference holding the tag
     * @param tagPattern The pattern to create info for
     * @param matchStrategies The matching strategies
     */
    private void createMatchInfoForTag(PatternReference patternRef, PatternDefinition tagPattern,
            MatchStrategies matchStrategies) {

        PatternReference childRef = tagPattern.getTagChildPatternRef();
        PatternDefinition childPattern = childRef.getPattern();
        PatternMatch childPatternMatch = new CharacterMatch(mediator, childRef, getComparator(childPattern),
                matchStrategies.getMatchStrategy(childPattern));
        childPatternMatchList.add(childPatternMatch);
        patternRef.setChildPatternMatch(childPatternMatch);
        // Recurses for nested tags, building one child match per level; a cyclic tag chain would
        // not terminate.
        if (childPattern.getMatchCase() == PatternDefinition.MatchCase.TAG) {
            createMatchInfoForTag(childRef, childPattern, matchStrategies);
        }
    }

    /**
     * Get the appropriate comparator for type of pattern.
     * 
     * @param patternDefinition The pattern to get comparator for
     * @return CharacterComparator The comparator
     */
    private CharacterComparator getComparator(PatternDefinition patternDefinition) {
        CharacterComparator comparator = null;
        // Any unlisted match case, like SUBCLAUSE, yields a null comparator.
        switch (patternDefinition.getMatchCase()) {
        case ALWAYS_TRUE:
            comparator = comparatorAlwaysTrue;
            break;
        case EXACT_MATCH:
            comparator = comparatorExact;
            break;
        case REGEX:
            comparator = comparatorRegEx;
            break;
        case TABLE:
            comparator = comparatorTable;
            break;
        case COMPOUND_TABLE:
            comparator = comparatorCompoundTable;
            break;
        case SUBCLAUSE:
            // A subclause has no character comparator
            comparator = null;
            break;
        default:
            break;
        }

        return comparator;
    }

    @Override
    public Tokens.Matching getMatchingMode() {
        return Tokens.Matching.CHARACTER;
    }

    @Override
    public String toString() {

        return toString("CHAR_");
    }

    @Override
    public double getAverageScore() {
        // Only pattern matches with results count toward the average; with none the score is 0.
        double averageScore = 0.00D;
        int numResults = 0;
        // A null entry left for a null pattern reference is skipped.
        for (PatternMatch item : patternMatchList) {
            if (item != null && item.hasResults()) {
                averageScore += item.getAverageScore();
                numResults++;
            }
        }
        // If there are results, average the result scores
        if (numResults > 0) {
            averageScore = averageScore / numResults;
        }
        return averageScore;
    }
}

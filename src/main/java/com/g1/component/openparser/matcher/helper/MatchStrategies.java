/*
 * Builds one instance of every pairing of three quantifier strategies (greedy, reluctant,
 * possessive) with four match strategies (or-list, subclause, tag, simple) and hands them out by
 * pattern. getMatchStrategy switches on the pattern's quantifier, then on its match case. As a
 * result, every pattern with the same pair receives the same shared instance. The quantifier
 * strategies are shared as well: each of the three is passed to all four match strategies of its
 * kind.
 */
package com.g1.component.openparser.matcher.helper;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.match.OrListMatchStrategy;
import com.g1.component.openparser.matcher.helper.match.SimpleMatchStrategy;
import com.g1.component.openparser.matcher.helper.match.SubclauseMatchStrategy;
import com.g1.component.openparser.matcher.helper.match.TagMatchStrategy;
import com.g1.component.openparser.matcher.helper.quantifier.GreedyQuantifierStrategy;
import com.g1.component.openparser.matcher.helper.quantifier.PossessiveQuantifierStrategy;
import com.g1.component.openparser.matcher.helper.quantifier.ReluctantQuantifierStrategy;

public class MatchStrategies {

    /**
     * Field initializers run in declaration order before the constructor body, so these quantifier
     * strategies must stay declared above the initializers that receive them.
     */
    protected GreedyQuantifierStrategy greedyQuantifierStrategy = new GreedyQuantifierStrategy();

    protected ReluctantQuantifierStrategy reluctantQuantifierStrategy = new ReluctantQuantifierStrategy();
    protected PossessiveQuantifierStrategy possessiveQuantifierStrategy = new PossessiveQuantifierStrategy();

    /**
     * Each or-list strategy receives the shared quantifier instance for its kind rather than a new
     * one.
     */
    protected OrListMatchStrategy orListGreedyMatchStrategy = new OrListMatchStrategy(greedyQuantifierStrategy);
    protected OrListMatchStrategy orListReluctantMatchStrategy = new OrListMatchStrategy(reluctantQuantifierStrategy);
    protected OrListMatchStrategy orListPossessiveMatchStrategy = new OrListMatchStrategy(possessiveQuantifierStrategy);

    protected SimpleMatchStrategy simpleGreedyMatchStrategy = new SimpleMatchStrategy(greedyQuantifierStrategy);
    /**
     * Left null here and created in the constructor along with the subclause and tag strategies,
     * after all field initializers have run.
     */
    protected SimpleMatchStrategy simpleReluctantMatchStrategy;
    protected SimpleMatchStrategy simplePossessiveMatchStrategy = new SimpleMatchStrategy(possessiveQuantifierStrategy);

    protected SubclauseMatchStrategy subclauseGreedyMatchStrategy;
    protected SubclauseMatchStrategy subclauseReluctantMatchStrategy;
    protected SubclauseMatchStrategy subclausePossessiveMatchStrategy;

    protected TagMatchStrategy tagGreedyMatchStrategy;
    protected TagMatchStrategy tagReluctantMatchStrategy;
    protected TagMatchStrategy tagPossessiveMatchStrategy;

    /**
     * Creates the seven strategies that the field initializers leave null.
     */
    public MatchStrategies() {
        simpleReluctantMatchStrategy = new SimpleMatchStrategy(reluctantQuantifierStrategy);

        subclauseGreedyMatchStrategy = new SubclauseMatchStrategy(greedyQuantifierStrategy);
        subclausePossessiveMatchStrategy = new SubclauseMatchStrategy(possessiveQuantifierStrategy);
        subclauseReluctantMatchStrategy = new SubclauseMatchStrategy(reluctantQuantifierStrategy);

        tagGreedyMatchStrategy = new TagMatchStrategy(greedyQuantifierStrategy);
        tagPossessiveMatchStrategy = new TagMatchStrategy(possessiveQuantifierStrategy);
        tagReluctantMatchStrategy = new TagMatchStrategy(reluctantQuantifierStrategy);
    }

    /**
     * Get MatchStrategy for the given PatternDefinition
     */
    public MatchStrategy getMatchStrategy(PatternDefinition patternDefinition) {
        // Stays null, and is returned, when the quantifier matches none of the three cases; a null
        // quantifier makes the switch throw NullPointerException.
        MatchStrategy result = null;

        // Within each quantifier, a match case other than OR_LIST, SUBCLAUSE or TAG falls to the
        // simple strategy, e.g. a GREEDY pattern with such a case gets simpleGreedyMatchStrategy.
        switch (patternDefinition.getQuantifier()) {
            case GREEDY:
                if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.OR_LIST) {
                    result = orListGreedyMatchStrategy;
                } else if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.SUBCLAUSE) {
                    // (a | b)+|*
                    result = subclauseGreedyMatchStrategy;
                } else if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.TAG) {
                    // <dvp>+|*
                    result = tagGreedyMatchStrategy;
                } else {
                    result = simpleGreedyMatchStrategy;
                }
                break;
            case POSSESSIVE:
                if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.OR_LIST) {
                    result = orListPossessiveMatchStrategy;
                } else if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.SUBCLAUSE) {
                    // (a | b)++|*
                    result = subclausePossessiveMatchStrategy;
                } else if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.TAG) {
                    // <dvp>++|*
                    result = tagPossessiveMatchStrategy;
                } else {
                    result = simplePossessiveMatchStrategy;
                }
                break;
            case RELUCTANT:
                if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.OR_LIST) {
                    result = orListReluctantMatchStrategy;
                } else if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.SUBCLAUSE) {
                    // (a | b)(+|*)?
                    result = subclauseReluctantMatchStrategy;
                } else if (patternDefinition.getMatchCase() == PatternDefinition.MatchCase.TAG) {
                    // <dvp>(+|*)?
                    result = tagReluctantMatchStrategy;
                } else {
                    result = simpleReluctantMatchStrategy;
                }
                break;
            default:
                break;
        }

        return result;
    }
}

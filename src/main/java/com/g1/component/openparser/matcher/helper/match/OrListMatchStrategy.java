/*
 * Matches an or-list: a pattern whose subclause id points to a list of alternative pattern
 * matches, which are tried in list order until one matches. The harvested results of a matching
 * alternative are wrapped in an OrListMatchResult that records the alternative's index, its
 * pattern match and this strategy as owner, and the wrapper is added to the or-list's pattern
 * match. firstVisit fills instances within the quantifier's initial range. revisit first
 * backtracks into the current alternative and then, depending on the quantifier, adds an instance,
 * moves on to later alternatives or drops an instance. The index stored on the OrList is shared
 * state between these calls, and replantResult restores it.
 */
package com.g1.component.openparser.matcher.helper.match;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResultOwner;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.OrList;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.quantifier.QuantifierStrategy;
import com.g1.component.openparser.matcher.helper.result.OrListMatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;

import java.util.List;

/**
 * Acts as owner of every wrapper it builds, so a removed or-list result can later be put back
 * through the replant methods.
 */
public class OrListMatchStrategy implements MatchStrategy, MatchResultOwner {
    /**
     * Quantifier rules: the initial minimum and maximum instance counts, whether a revisit adds or
     * removes instances, and whether an instance may be rolled back.
     */
    private QuantifierStrategy strategy;

    public OrListMatchStrategy(QuantifierStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Matches between the quantifier's initial minimum and maximum instances; firstVisitEnter and
     * firstVisitExit must stay paired around the work.
     */
    @Override
    public MatchResult.Type firstVisit(Mediator mediator, PatternMatch patternMatch) {
        mediator.getMatchObserver().firstVisitEnter(MatchObserver.Context.OR_LIST, MatchObserver.State.MIDST, (ReferenceInfo) patternMatch);

        // The or-list is fetched from the mediator's clauses by subclause id on the first visit
        // and cached; revisit and the replant methods read it without a null check, so firstVisit
        // must run first.
        OrList orList = patternMatch.getOrList();
        if (orList == null) {
            int subclauseId = patternMatch.getPatternRef().getPattern().getSubclauseId();
            orList = mediator.getClauses().getOrList(subclauseId);
            patternMatch.setOrList(orList);
        }

        MatchResult.Type result;
        int minInitial = strategy.getInitialMinimum(patternMatch);
        int maxInitial = strategy.getInitialMaximum(patternMatch);

        // A maximum of zero asks for no instances, so the match succeeds without trying any
        // alternative.
        if (maxInitial == 0) {
            result = MatchResult.Type.MATCH;
        } else {
            result = satisfyRange(mediator, patternMatch, minInitial, maxInitial);
        }

        mediator.getMatchObserver().firstVisitExit();

        return result;
    }

    @Override
    public MatchResult.Type revisit(Mediator mediator, PatternMatch patternMatch) {
        mediator.getMatchObserver().revisitEnter(MatchObserver.Context.OR_LIST, MatchObserver.State.MIDST, (ReferenceInfo) patternMatch);

        // Stays EXHAUSTED when nothing below changes it, for example when the stored index is past
        // the end and the quantifier neither adds nor removes instances.
        MatchResult.Type result = MatchResult.Type.EXHAUSTED;
        Tokens tokens = mediator.getTokens();
        OrList orList = patternMatch.getOrList();
        // Index of the alternative behind the latest instance, as left by satisfyAnother, an
        // earlier revisit or replantResult; the loops below advance from this local copy.
        int orListIndex = orList.getOrListIndex();

        // Set when the current alternative was revisited but kept no results; the final minimum
        // check uses it.
        boolean revisitedChild = false;

        PatternMatch[] contents = orList.getPatternMatches();
        // An index equal to the length means the last search found no alternative, so there is
        // nothing to backtrack into.
        if (orListIndex < contents.length) {
            PatternMatch child = contents[orListIndex];

            if (patternMatch.hasResults() || child.hasResults()) {
                MatchResult savedLastResult = null;
                // The last wrapper is detached and un-harvested so the child can recompute it, and
                // a duplicate is kept in case the child's revisit fails.
                if (patternMatch.hasResults()) {
                    MatchResult lastResult = patternMatch.removeLastResult();
                    savedLastResult = lastResult.duplicate();
                    patternMatch.undoHarvestResults(lastResult);
                }

                result = child.getMatchStrategy().revisit(mediator, child);

                // The child found another way, so its fresh results are wrapped under the same
                // index and the saved copy is dropped.
                if (child.hasResults()) {
                    // The wrapper records the alternative's index and its pattern match so that
                    // replantResult can restore both later.
                    OrListMatchResult orListResult = new OrListMatchResult(mediator, patternMatch.getPatternRef());
                    orListResult.setOwner(this);
                    orListResult.setOrListIndex(orListIndex);
                    orListResult.setPatternMatch(patternMatch);
                    orListResult.setChildren(child.harvestResults());

                    patternMatch.addResult(orListResult);
                    savedLastResult = null;
                } else {
                    // The copy comes back only when a result was removed and the child reported
                    // MISMATCH; after EXHAUSTED, or a MATCH without results, the instance stays
                    // removed.
                    if (savedLastResult != null && result == MatchResult.Type.MISMATCH) {
                        /**
                         * Put back the last result. If the quantifier allows to be non-greedy,
                         * we will have another go if we get to adding extra instances later on.
                         */
                        OrListMatchResult orListResult = new OrListMatchResult(mediator, patternMatch.getPatternRef());
                        orListResult.setOwner(this);
                        orListResult.setOrListIndex(orListIndex);
                        orListResult.setPatternMatch(patternMatch);
                        orListResult.addChild(savedLastResult);
                        patternMatch.addResult(orListResult);
                    }
                    revisitedChild = true;
                }
            }
        }

        // Anything short of MATCH, including EXHAUSTED from an index past the end, falls through
        // to the quantifier's add or remove handling.
        if (result != MatchResult.Type.MATCH) {
            if (strategy.allowsAdding()) {
                // satisfyAnother searches again from alternative 0 and stores its own index, while
                // the loop below still continues from the index read at the start of this revisit.
                if (strategy.canAddAnotherInstance(patternMatch)) {
                    result = satisfyAnother(mediator, patternMatch);
                }

                // Now see if this entire run can be repeated
                // Try and find another one
                if (result != MatchResult.Type.MATCH && orListIndex < contents.length) {

                    // Reached when no extra instance matched and the index is in range: the
                    // current alternative's instance is un-harvested and its child rolled back
                    // before any later alternative is tried.
                    PatternMatch child = contents[orListIndex];

                    if (patternMatch.hasResults()) {
                        patternMatch.undoHarvestResults(patternMatch.removeLastResult());
                        child.rollBackAllResults(mediator.getTokens());
                    }

                    // Later alternatives are tried in list order, and the first MATCH ends the
                    // search; if that child holds no results, nothing is added.
                    for (orListIndex = orListIndex + 1; orListIndex < contents.length; orListIndex++) {
                        child = contents[orListIndex];
                        result = child.getMatchStrategy().firstVisit(mediator, child);

                        if (result == MatchResult.Type.MATCH) {
                            if (child.hasResults()) {
                                OrListMatchResult orListResult = new OrListMatchResult(mediator, patternMatch.getPatternRef());
                                orListResult.setOwner(this);
                                orListResult.setOrListIndex(orListIndex);
                                orListResult.setPatternMatch(patternMatch);
                                orListResult.setChildren(child.harvestResults());

                                patternMatch.addResult(orListResult);
                            }
                            break;
                        }
                    }
                    // Stores where the search stopped: the matching index, or the list length when
                    // none matched; with 3 alternatives and current index 1, a failing alternative
                    // 2 stores 3.
                    orList.setOrListIndex(orListIndex);
                }
            } else if (strategy.allowsRemoval()) {

                // See if a next run is possible
                if (orListIndex + 1 < contents.length) {
                    // A later alternative exists, so the current instance is replaced only
                    // tentatively; the duplicate and the saved token index allow a full restore.
                    PatternMatch child = contents[orListIndex];
                    MatchResult savedDuplicate = null;
                    // Taken before any rollback, so a failed search returns to exactly this token
                    // position.
                    int savedTokenIndex = tokens.getCurrentIndex();

                    if (patternMatch.hasResults()) {
                        // Observer changes from here on are held until the outcome is known, and
                        // only when a result was removed, which matches the savedDuplicate check
                        // below.
                        mediator.getMatchObserver().startTentativeChanges();
                        MatchResult lastResult = patternMatch.removeLastResult();

                        savedDuplicate = lastResult.duplicate();
                        patternMatch.undoHarvestResults(lastResult);
                        child.rollBackAllResults(mediator.getTokens());
                    }

                    // Try and find another one
                    for (orListIndex = orListIndex + 1; orListIndex < contents.length; orListIndex++) {
                        child = contents[orListIndex];
                        result = child.getMatchStrategy().firstVisit(mediator, child);

                        if (result == MatchResult.Type.MATCH) {
                            if (child.hasResults()) {
                                OrListMatchResult orListResult = new OrListMatchResult(mediator, patternMatch.getPatternRef());
                                orListResult.setOwner(this);
                                orListResult.setOrListIndex(orListIndex);
                                orListResult.setPatternMatch(patternMatch);
                                orListResult.setChildren(child.harvestResults());

                                patternMatch.addResult(orListResult);
                            }
                            break;
                        }
                    }
                    orList.setOrListIndex(orListIndex);

                    // Example with alternatives A, B and C where A is current: if B matches, its
                    // wrapper replaces A's and the observer changes are kept; if neither B nor C
                    // matches, A's copy is re-added and the token index is reset.
                    if (savedDuplicate != null) {
                        if (result == MatchResult.Type.MATCH) {
                            mediator.getMatchObserver().keepTentativeChanges();
                        } else {
                            mediator.getMatchObserver().discardTentativeChanges();
                            patternMatch.addResult(savedDuplicate);
                            tokens.setCurrentIndex(savedTokenIndex);
                        }
                    }
                }

                // If no match is available due to trying new combination of tokens, roll back
                if (result != MatchResult.Type.MATCH) {
                    // No later alternative helped, so the quantifier may drop the last instance,
                    // and the revisit then counts as MATCH with one instance fewer.
                    if (strategy.rollBack(patternMatch)) {
                        patternMatch.rollBackLastResult(tokens);
                        result = MatchResult.Type.MATCH;
                    } else {
                        /**
                         * When we get to this point, we have no possibility to add more matches.
                         * Neither can we remove matches as this is as least as much as we need.
                         * If we have at least added a matching element in this revisit, we may
                         * just be good to leave it at that, as "minimum is 1" is the least subclause
                         * one needs
                         */
                        if (revisitedChild && patternMatch.getInstanceCount() == patternMatch.getPatternRef().getPattern().getMinimumInstances()) {
                            // Accepted only when this call revisited the current alternative and
                            // the instance count equals the pattern's minimum, for example one
                            // instance left against a minimum of 1.
                            result = MatchResult.Type.MATCH;
                        }
                    }
                }
            }
        }

        // Closes the observer bracket opened at the start; there are no early returns, so every
        // path reaches it.
        mediator.getMatchObserver().revisitExit();

        return result;
    }

    /**
     * Adds instances one at a time up to max and stops at the first result that is not MATCH.
     * Unlike the simple strategy, it does not check for remaining tokens before each attempt.
     */
    private MatchResult.Type satisfyRange(Mediator mediator, PatternMatch patternMatch, int min, int max) {
        int satisfyCount = 0;
        MatchResult.Type result;
        if (max == 0) {
            result = MatchResult.Type.MATCH;
        } else {
            for (; satisfyCount < max; satisfyCount++) {
                result = satisfyAnother(mediator, patternMatch);
                if (result != MatchResult.Type.MATCH) {
                    break;
                }
            }

            // Report messages for debugging
            if (min > 1 && satisfyCount < min) {
                // These observer calls are diagnostic only, and a missed minimum is reported only
                // when that minimum is above 1.
                mediator.getMatchObserver().minimumNotSatisfied(patternMatch.getPatternRef().getRefId(), min, satisfyCount);
            } else if (!mediator.getTokens().areTokensLeft() && min == 0 && satisfyCount == 0) {
                // Reports an optional or-list that found no instance because no tokens were left.
                mediator.getMatchObserver().noMoreTokensOK(patternMatch.getPatternRef().getRefId());
            }
            // Only the count decides the result: with min 2 and max 3, a failing second attempt
            // leaves satisfyCount at 1 and gives MISMATCH, while min 1 would give MATCH.
            result = satisfyCount >= min ? MatchResult.Type.MATCH : MatchResult.Type.MISMATCH;
        }
        return result;
    }

    /**
     * Tries the alternatives from index 0 and keeps the first that matches. The stored index
     * becomes that alternative's index, or the list length when all fail (3 for three
     * alternatives), which revisit reads as nothing to backtrack into.
     */
    private MatchResult.Type satisfyAnother(Mediator mediator, PatternMatch patternMatch) {
        OrList orList = patternMatch.getOrList();
        // An empty list never enters the loop, so it reports MISMATCH and stores index 0.
        MatchResult.Type result = MatchResult.Type.MISMATCH;
        PatternMatch[] contents = orList.getPatternMatches();
        int orListIndex = 0;
        while (orListIndex < contents.length) {
            PatternMatch child = contents[orListIndex];
            result = child.getMatchStrategy().firstVisit(mediator, child);
            if (result == MatchResult.Type.MATCH) {
                if (child.hasResults()) {
                    OrListMatchResult orListResult = new OrListMatchResult(mediator, patternMatch.getPatternRef());
                    orListResult.setOwner(this);
                    orListResult.setOrListIndex(orListIndex);
                    orListResult.setPatternMatch(patternMatch);
                    orListResult.setChildren(child.harvestResults());

                    patternMatch.addResult(orListResult);
                }
                break;
            }

            orListIndex++;
        }
        orList.setOrListIndex(orListIndex);
        return result;
    }

    /**
     * Puts a removed or-list result back and restores the stored index from it, so later revisits
     * point at the alternative that produced it. The cast relies on the result being a wrapper
     * this strategy built, since each of those names this strategy as owner.
     */
    @Override
    public void replantResult(MatchResult child) {
        OrListMatchResult orListResult = (OrListMatchResult) child;
        PatternMatch patternMatch = orListResult.getPatternMatch();
        OrList orList = patternMatch.getOrList();
        orList.setOrListIndex(orListResult.getOrListIndex());
        patternMatch.addResult(child);
    }

    /**
     * Restores the stored index, returns each grandchild to its own owner, and then empties the
     * wrapper; the wrapper itself is not re-added.
     */
    @Override
    public void replantResultInChildren(MatchResult child) {
        OrListMatchResult orListResult = (OrListMatchResult) child;
        PatternMatch patternMatch = orListResult.getPatternMatch();
        OrList orList = patternMatch.getOrList();
        orList.setOrListIndex(orListResult.getOrListIndex());

        List<MatchResult> children = child.getChildren();
        if (children != null) {
            for (MatchResult grandChild : children) {
                MatchResultOwner owner = grandChild.getOwner();
                owner.replantResult(grandChild);
            }
        }
        child.removeAllChildren();
    }
}

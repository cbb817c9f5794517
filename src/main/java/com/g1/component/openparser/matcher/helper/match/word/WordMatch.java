package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.OptimizedTag;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.PatternWalker;
import com.g1.component.openparser.matcher.helper.cache.CompareResultCache;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResultOwner;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.OrList;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;
import com.g1.component.openparser.matcher.helper.result.GreedyWordMatchResult;
import com.g1.component.openparser.matcher.helper.result.PossessiveWordMatchResult;
import com.g1.component.openparser.matcher.helper.result.ReluctantWordMatchResult;
import com.g1.component.openparser.matcher.helper.result.TagScore;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;
import com.g1.component.openparser.matcher.interfaces.ResultInfo;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;
import com.g1.component.openparser.matcher.interfaces.ScoreObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Wraps a PatternReference and WordComparator. Contains all the matches for
 * this pattern. May contain only one match, or multiple matches.
 */

public class WordMatch implements PatternMatch, MatchResultOwner, ReferenceInfo {
    /**
     * Match results for this stage in the parse.
     */
    protected Stack<MatchResult> matches = new Stack<MatchResult>();

    /**
     * Reference to the pattern to test against.
     */
    protected PatternReference patternRef;

    /**
     * WordComparator to test words with.
     */
    protected WordComparator wordComparator;

    /**
     * Strategy describing how this word match matches.
     */
    private MatchStrategy matchStrategy;
    /**
     * Notified of matches, mismatches and tentative changes.
     */
    protected MatchObserver matchObserver;

    /**
     * WordMatch does record scores.
     */
    protected ScoreObserver scoreObserver;
    
    /**
     * Mediates between low level objects.
     */
    protected Mediator mediator;

    /**
     * Set through setOrList; null until then, and this class only stores it and hands it back.
     */
    private OrList orList;

    /**
     * When set, nextSubMatch revisits the last result through this walker instead of asking the
     * result itself for its next sub-match.
     */
    private PatternWalker walker;

    /**
     * Stores references only; the word comparator is left unset.
     *
     * @param mediator utility class, mediates between low level objects.
     * @param patternRef pattern to match against.
     * @param matchStrategy how this word match matches.
     */
    protected WordMatch (Mediator mediator, PatternReference patternRef, MatchStrategy matchStrategy) {
        // The observers are fetched once here, so later changes to the mediator's observers are
        // not seen by this instance.
        this.mediator = mediator;
        this.matchObserver = mediator.getMatchObserver();
        this.scoreObserver = mediator.getScoreObserver();
        this.patternRef = patternRef;        
        this.matchStrategy = matchStrategy;
    }
    /**
     * Constructor for a WordMatch.
     *
     * @param mediator utility class, mediates between low level objects.
     * @param patternRef pattern to match against.
     * @param wordComparator comparator to use to compare the
     * pattern with the incoming token stream.
     * @param matchStrategy how this word match matches.
     */
    public WordMatch (Mediator mediator, PatternReference patternRef, WordComparator wordComparator, MatchStrategy matchStrategy) {
        // Delegates first so every field but the comparator is set in one place; the protected
        // constructor leaves wordComparator null for subclasses to fill.
        this(mediator, patternRef, matchStrategy);
        this.wordComparator = wordComparator;
    }
    
    /**
     * After confirming there are still tokens remaining, we get the cached
     * compare result for the current token index, filling it with the word
     * comparator if it has no results yet.
     * <p>
     * On a match, a result is created whose type follows the pattern's
     * quantifier (reluctant, possessive, otherwise greedy).
     *
     * @return null if there are no matches.
     */
    @Override
    public MatchResult matchesTokens(Tokens tokens) {
        if (!tokens.areTokensLeft()) {
            // Reported before the cache is read, so an exhausted stream never reaches the
            // comparator and always yields null.
            matchObserver.ranOutOfTokens(getRefId());
            return null;
        }

        PatternDefinition pattern = patternRef.getPattern();
        CompareResultCache compareResultCache = patternRef.getResultCache();
        int tokenIndex = tokens.getCurrentIndex();
        // The cache is keyed by token index and shared through the pattern reference, so a
        // backtrack that returns to the same index reuses the earlier comparison.
        CompareResult cacheResult = compareResultCache.get(tokenIndex);
        MatchResult matchResult = null;
        // findMatches will update the CompareResult in the cache
        if (!cacheResult.hasResults()) {
            // The comparator runs only on an empty cache entry; after that, every later call at
            // this index reads the stored result.
            wordComparator.findMatches(cacheResult, pattern, tokens);
        }

        if (cacheResult.isMatched()) {
            // the result type follows the pattern's quantifier
            PatternDefinition.Quantifier quantifier = pattern.getQuantifier();
            if (quantifier == PatternDefinition.Quantifier.RELUCTANT) {
                // The matched tokens span the longest length the comparator found, so a match of
                // up to 3 tokens at index 5 covers tokens 5 to 7.
                matchResult = new ReluctantWordMatchResult(mediator, patternRef, tokens.getCurrentTokens(cacheResult.getHighestLength()), tokenIndex, cacheResult);
            } else if (quantifier == PatternDefinition.Quantifier.POSSESSIVE) {
                matchResult = new PossessiveWordMatchResult(mediator, patternRef, tokens.getCurrentTokens(cacheResult.getHighestLength()), tokenIndex, cacheResult);
            } else {
                matchResult = new GreedyWordMatchResult(mediator, patternRef, tokens.getCurrentTokens(cacheResult.getHighestLength()), tokenIndex, cacheResult);
            }

            // The cast assumes each of the three result types also implements ResultInfo.
            matchObserver.matched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, (ResultInfo) matchResult);
        } else {
            // Not matched.
            matchObserver.mismatched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this, tokenIndex);
        }

        return matchResult;
    }

    @Override
    public PatternReference getPatternRef() {
        return patternRef;
    }

    @Override
    public String toString() {
        return patternRef.toString();
    }

    @Override
    public void clear() {
        // remember to call backOutMatch if back-out is needed
        int count = matches.size();
        // Only pops; results are not backed out and the token index is left unchanged.
        while (count-- > 0) {
            matches.pop();
        }
    }

    @Override
    public String getValue(String separator) {
        // Returns null, not an empty string, when there are no results; values are joined in push
        // order, oldest first.
        String result = null;
        for (MatchResult matchResult : matches) {
            if (result == null) {
                result = matchResult.getValue();
            } else {
                result = result + separator + matchResult.getValue();
            }
        }

        return result;
    }

    @Override
    public List<MatchResult> harvestResults() {
        // Hands over the live stack and starts a new empty one, so the caller owns the returned
        // list and later additions here do not reach it.
        List<MatchResult> harvest = matches;
        matches = new Stack<MatchResult>();
        return harvest;
    }

    @Override
    public void undoHarvestResults(MatchResult result) {
        replantResultInChildren(result);
    }

    @Override
    public boolean hasResults() {
        return matches.size() > 0;
    }

    @Override
    public void addResult(MatchResult result) {
        // An owner that is already set is kept, so a result moved from another match still points
        // to its first owner.
        if (result.getOwner() == null) {
            result.setOwner(this);
        }

        // if we have optimized out ancestors, add their scores to the MatchResult
        if (scoreObserver.isActive()) {
            OptimizedTag[] optimizedOutTags = patternRef.getOptimizedOutAncestors();
            if (optimizedOutTags != null) {
                ArrayList<TagScore> list = new ArrayList<TagScore>();
                // Ancestor scores are derived from this result's average score alone, with no
                // rescaling by base score as in getAverageScore.
                calculateOptimizedOutScores(optimizedOutTags, result.getAverageScore(), list);

                // result may already have some tag scores, so these are added, not set.
                result.addAllTagScore(list);
            }    
        }
        

        matches.add(result);
    }

    @Override
    public void addResults(List<MatchResult> results) {
        // Unlike addResult, this sets no owner and adds no optimized-out scores.
        matches.addAll(results);
    }

    @Override
    public void replantResult(MatchResult result) {
        matches.add(result);
    }

    @Override
    public void replantResultInChildren(MatchResult result) {
        List<MatchResult> children = result.getChildren();

        if (children != null) {
            for (MatchResult child : children) {
                // Each child goes back to its own owner, which need not be this match.
                child.getOwner().replantResult(child);
            }

            // Children are detached afterwards, so calling this again on the same result does
            // nothing.
            result.removeAllChildren();
        }
    }

    @Override
    public boolean nextSubMatch(Tokens tokens) {
        // try to find the next best match for the last result.
        boolean result = false;
        if (matches != null && !matches.isEmpty()) {
            // with a walker, the last result is revisited through it.
            if (walker != null) {
                // The result is popped before the revisit, so on failure it must be pushed back,
                // as a duplicate, to keep the stack as it was.
                MatchResult matchResult = matches.pop();

                int savedTokenIndex = tokens.getCurrentIndex();

                // In case the revisiting fails, we're going to want to restore the match
                // as it was.
                MatchResult savedDuplicate = matchResult.duplicate();

                // Observer changes from here on stay tentative until the revisit result is known.
                matchObserver.startTentativeChanges();
                walker.replantResultsInChildren(matchResult);

                result = (walker.revisit() == MatchResult.Type.MATCH);
                if (!result) {
                    // revisit failed: back it out, and still return false.
                    matchObserver.discardTentativeChanges();
                    walker.clearAllMatches();
                    // Restores both the token position and the popped result, so a failed attempt
                    // leaves no trace except that the duplicate replaces the original object.
                    tokens.setCurrentIndex(savedTokenIndex);
                    matches.push(savedDuplicate);
                } else {
                    matchObserver.keepTentativeChanges();
                }

            } else {
                // if the pattern can span more than a single token, the last
                // result may find a next match itself.
                if (patternRef.getPattern().getMaximumTokens() > 1) {
                    // Peek, not pop: the result stays on the stack whether or not it finds a next
                    // match.
                    MatchResult matchResult = matches.peek();
                    result = matchResult.nextSubMatchResult(tokens);
                }
            }
        }

        return result;
    }

    @Override
    public void rollBackLastResult(Tokens tokens) {
        if (!matches.isEmpty()) {
            MatchResult result = matches.pop();
            // Backing out lets the result restore the tokens it consumed; the stack is popped
            // first, so the result is already gone from this match when backOutMatch runs.
            result.backOutMatch(tokens);
        }
    }

    @Override
    public MatchResult removeLastResult() {
        // Throws EmptyStackException when there are no results, unlike rollBackLastResult, which
        // checks first.
        return matches.pop();
    }

    @Override
    public void rollBackAllResults(Tokens tokens) {
        // Results are backed out newest first, the reverse of the order they were added.
        while (!matches.isEmpty()) {
            MatchResult result = matches.pop();
            result.backOutMatch(tokens);
        }
    }

    @Override
    public int getInstanceCount() {
        return matches.size();
    }

    @Override
    public MatchStrategy getMatchStrategy() {
        return matchStrategy;
    }

    @Override
    public OrList getOrList() {
        return orList;
    }

    @Override
    public void setOrList(OrList orList) {
        this.orList = orList;
    }

    @Override
    public PatternWalker getPatternWalker() {
        return walker;
    }

    @Override
    public void setPatternWalker(PatternWalker subclauseWalker) {
        this.walker = subclauseWalker;
    }

    /**
     * Average score over all held results. While the score observer is active,
     * optimized-out tag scores of the results and of this pattern's ancestors
     * are recorded as well.
     */
    @Override
    public double getAverageScore() {
        double averageScore = 0.0;
        // With no results the method returns 0.0 and records no ancestor scores.
        int num = 0;
        for (MatchResult result : matches) {
            averageScore += result.getAverageScore();

            if (scoreObserver.isActive()) {
                TagScore[] list = result.getOptimizedTagScores();
                if (list != null) {
                    for (TagScore tagScore : list) {
                        scoreObserver.recordScore(tagScore.getDefId(), tagScore.getScore());
                    }
                }
            }

            num++;
        }

        if (num > 0) {
            averageScore = averageScore / num;

            // if we have optimized out ancestors, record their scores too
            if (scoreObserver.isActive()) {
                OptimizedTag[] optimizedOutTags = patternRef.getOptimizedOutAncestors();
                if (optimizedOutTags != null) {

                    double baseScore = patternRef.getPattern().getBaseScore();
                    // A zero or negative base score or reference score counts as 100, which also
                    // rules out dividing by zero.
                    if (baseScore <= 0) {
                        baseScore = 100.0;
                    }
                    double score = patternRef.getScore();
                    if (score <= 0) {
                        score = 100.0;
                    }

                    // Rescales the average by base score over reference score; for example, an
                    // average of 80 with a base score of 50 and a reference score of 100 gives 40.
                    double observedScore = (averageScore * baseScore) / score;

                    ArrayList<TagScore> list = new ArrayList<TagScore>();
                    calculateOptimizedOutScores(optimizedOutTags, observedScore, list);

                    for (TagScore tagScore : list) {
                        scoreObserver.recordScore(tagScore.getDefId(), tagScore.getScore());
                    }
                }
            }
        }

        return averageScore;
    }
    
    /**
     * Each score is the previous one times the tag's factor over 100. For example, starting at 80
     * with the last tag's score at 50, that tag gets 40; an earlier tag with no score then gets 40
     * again.
     */
    private void calculateOptimizedOutScores(OptimizedTag[] optimizedOutTags, double observedScore, ArrayList<TagScore> list) {
        // walk the optimized-out ancestors from last to first, scaling the
        // score by each one's score (100 when unset) and recording it.
        for (int i = optimizedOutTags.length - 1; i >= 0; i--) {
            OptimizedTag optTag = optimizedOutTags[i];

            double factor;

            if (optTag.getScore() > 0) {
                factor = optTag.getScore();
            } else {
                factor = 100.0;
            }

            observedScore = (observedScore * factor) / 100.0;
            list.add(new TagScore(optTag.getDefId(), observedScore));
        }
    }
    
    @Override
    public int getRefId() {
        return patternRef.getRefId();
    }

    @Override
    public void crawlResults(ResultObserver observer) {
        // for every match, crawl it
        for (MatchResult result : matches) {
            result.crawlResults(observer);
        }
    }

    @Override
    public void copyResults(OutputFields outputFields) {
        for (MatchResult result : matches) {
          result.copyResults(outputFields);
        }
    }
}

package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;

/**
 * A matched word using reluctant matching which can generate multiple sub-matches.
 * 
 * Works by starting with the minimum length and reluctantly getting larger if additional
 * matches ar requested from a sub-match.
 * 
 */
public class ReluctantWordMatchResult extends WordMatchResult implements MatchResult {

	/**
	 * Constructor for the duplicate method to use only.
	 */
	protected ReluctantWordMatchResult() {
		// Only used for duplicate.
	}

	/**
	 * Constructor to build a reluctant match to a word.
	 * 
	 * @param mediator
	 *            The class which is mediating between different classes.
	 * 
	 * @param patRef
	 *            The reference to the pattern.
	 * 
	 * @param tokenList
	 *            The list of available word tokens.
	 * 
	 * @param startIndex
	 *            The token index where the match starts.
	 * 
	 * @param compareResult
	 *            The comparison results for matching a pattern to the list of words.
	 */
	public ReluctantWordMatchResult(Mediator mediator,
									PatternReference patRef,
									String[] tokenList,
									int startIndex,
									CompareResult compareResult) {
		// Unlike the greedy parent, this match starts at the shortest accepted length and only
		// grows when asked for another sub-match.
		super(mediator, patRef, tokenList, startIndex, compareResult);

		// The starting token count is the lowest possible length.
		tokenCount = compareResult.getLowestLength();
	}

	/**
	 * Go to the next allowed token count if there is one. Adds another token from the available tokens if needed.
	 * 
	 * @param tokens
	 *            The set of all available tokens.
	 * 
	 * @return True if there is another sub-match available.
	 */
	@Override
	public boolean nextSubMatchResult(Tokens tokens) {

		// Find the next length that will match.
		// tokenCount is always the low index so must increase it.
		int newTokenCount = tokenCount + 1;
		// Lengths between the lowest and highest length can have gaps, so skip any count the
		// compare result does not accept. For example, with accepted lengths 1 and 3 and a current
		// count of 1, the next count is 3.
		while (newTokenCount <= compareResult.getHighestLength() && !compareResult.isLengthMatched(newTokenCount)) {
			newTokenCount++;
		}

		// Quit if there isn't another count to try.
		if (newTokenCount > compareResult.getHighestLength()) {
			// No longer length is accepted, so this result has no more sub-matches and its token
			// count stays as it was.
			return false;
		}

		// There is another sub-match so inform the observers.
		matchObserver.nextReluctantSubMatch(refId);

		// Roll back to before this list and try add more tokens.
		matchObserver.rollBack(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);

		// Move to the next matching length.

		tokenCount = newTokenCount;
		// The observers are told of the roll back before the token count changes, so they still
		// see the old length. After the new count is set, the following tokens are readied for it.
		readyNextToken(tokens);

		// The result changed so increase the resultId. This property tracks any change in the result.
		setResultId(mediator.nextResultId());
		// The result id changes before the matched notice, so observers never see the new length
		// under the old id.
		matchObserver.matched(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);

		return true;
	}

	/**
	 * @see com.g1.component.openparser.matcher.helper.result.BaseMatchResult#duplicate()
	 */
	@Override
	public MatchResult duplicate() {
		// This uses the no-argument constructor, so all state comes from updateValuesForDuplicate
		// and the new copy has the same concrete type.
		ReluctantWordMatchResult newObj = new ReluctantWordMatchResult();
		updateValuesForDuplicate(newObj);
		return newObj;
	}
}

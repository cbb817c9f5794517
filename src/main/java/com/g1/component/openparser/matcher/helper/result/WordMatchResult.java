package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

/**
 * A matched word using greedy matching which can generate multiple sub-matches.
 * 
 * Works by starting with the maximum length and reducing if additional matches are requested from a sub-match.
 * 
 */
public class WordMatchResult extends BaseMatchResult implements MatchResult {

	/**
	 * Constructor for the duplicate method to use only.
	 */
	protected WordMatchResult() {
		// Only used for duplicate.
	}

	/**
	 * Constructor for a wild card match.
	 * 
	 * @param mediator
	 *            The class which is mediating between different classes.
	 * 
	 * @param patRef
	 *            The reference to the matched pattern.
	 */
	public WordMatchResult(Mediator mediator,
							PatternReference patRef) {
		// This constructor passes no token list or compare result, which fits wild card matches.
		super(mediator, patRef);
	}

	/**
	 * Constructor for a pattern reference with words.
	 * 
	 * @param mediator
	 *            The class which is mediating between different classes.
	 * 
	 * @param patRef
	 *            The reference to the matched pattern.
	 * 
	 * @param tokenList
	 *            The list of available word tokens.
	 * 
	 * @param tokenIndex
	 *            The token index of where the match starts.
	 * 
	 * @param compareResult
	 *            The comparison result for the word pattern and the tokens.
	 */
	public WordMatchResult(	Mediator mediator,
							PatternReference patRef,
							String[] tokenList,
							int tokenIndex,
							CompareResult compareResult) {
		// This keeps the greedy start length set by the base class. ReluctantWordMatchResult
		// replaces that length after calling this constructor.
		super(mediator, patRef, tokenList, tokenIndex, compareResult);
	}

	/**
	 * @see com.g1.component.openparser.matcher.helper.result.BaseMatchResult#duplicate()
	 */
	@Override
	public MatchResult duplicate() {
		// Each subclass must override duplicate itself, or a copy would lose its concrete type and
		// with it its sub-match behaviour.
		WordMatchResult newObj = new WordMatchResult();
		updateValuesForDuplicate(newObj);
		return newObj;
	}
}

package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

/**
 * The match results for a PatternWalkerDef. It is a ClauseMatchResult with a tag.
 */
public class WalkerMatchResult extends ClauseMatchResult {

	/**
	 * Constructor for the duplicate method to use only.
	 */
	protected WalkerMatchResult() {
		// Only used for duplicate.
	}

	/**
	 * Construct the clause match result that is a sub-clause.
	 * 
	 * @param mediator
	 *            The class which is mediating between different classes.
	 * 
	 * @param patRef
	 *            The reference to the pattern.
	 * 
	 * @param switchValue
	 *            Which value of the switch matched the words.
	 * 
	 * @param tokenIndex
	 *            The token index for the actual word being matched.
	 * 
	 * @param compareResult
	 *            The comparison result for the pattern and the tokens.
	 */
	public WalkerMatchResult(	Mediator mediator,
								PatternReference patRef,
								String switchValue,
								int tokenIndex,
								CompareResult compareResult) {
		// All matching behaviour comes from ClauseMatchResult. This type only keeps walker results
		// apart as their own class.
		super(mediator, patRef, switchValue, tokenIndex, compareResult);
	}

	/**
	 * @see com.g1.component.openparser.matcher.helper.result.BaseMatchResult#duplicate()
	 */
	@Override
	public MatchResult duplicate() {
		// duplicate is overridden so a copy stays a WalkerMatchResult and is not cut down to a
		// ClauseMatchResult.
		WalkerMatchResult newObj = new WalkerMatchResult();
		updateValuesForDuplicate(newObj);
		return newObj;
	}
}

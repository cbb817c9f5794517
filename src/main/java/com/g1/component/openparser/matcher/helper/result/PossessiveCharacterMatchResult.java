/*
 * A character match that keeps the longest matched length it was built with and never gives
 * characters back on backtracking.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

/*
 * This is the MatchResult for single character matching
 * 
 */

public class PossessiveCharacterMatchResult extends GreedyCharacterMatchResult implements MatchResult {


	public PossessiveCharacterMatchResult() {

	}

	public PossessiveCharacterMatchResult(Mediator mediator, PatternReference patRef, String token, int tokenIndex, CompareResult compareResult) {
		super(mediator, patRef, token, tokenIndex, compareResult);				
	}

	/**
	 * Refuses every backtrack, so a retry cannot shorten this match; the highest length set by the
	 * greedy constructor stands.
	 */
	public boolean nextSubMatchResult(Tokens tokens) {
		return false;
	}

	public MatchResult duplicate() {
		PossessiveCharacterMatchResult newObj = new PossessiveCharacterMatchResult();
		updateValuesForDuplicate(newObj);
		return newObj;
	}
}

/*
 * A match of characters within a single token: the value is the leading tokenCount characters of
 * that token, and duplicate keeps copies of this type.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;

/*
 * This is the MatchResult for single character matching
 * 
 */
public class CharacterMatchResult extends BaseMatchResult {

	protected CharacterMatchResult() {
		
	}
	
	public CharacterMatchResult(Mediator mediator, PatternReference patRef, String token, int tokenIndex, CompareResult compareResult) {
		super(mediator, patRef, token, tokenIndex, compareResult);
	}

	/**
	 * With token "Main" and tokenCount 2 the value is "Ma"; a count of zero gives an empty string.
	 */
	public String getValue() {
		return tokenList[0].substring(0, tokenCount);
	}

	public int getTokenCount() {
	    return tokenCount;
	}
	
	public MatchResult duplicate() {
		CharacterMatchResult newObj = new CharacterMatchResult();
		updateValuesForDuplicate(newObj);
		return newObj;
	}
}

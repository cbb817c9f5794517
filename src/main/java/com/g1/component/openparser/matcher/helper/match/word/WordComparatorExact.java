/*
 * Comparator for EXACT_MATCH patterns that compares the current token with the pattern's value
 * using case-sensitive String.equals, and records 1 when they are equal and 0 otherwise.
 */
package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

// =================================================================================
public class WordComparatorExact implements WordComparator
{
	@Override public void findMatches(CompareResult result, PatternDefinition pattern, Tokens tokens)
	{
		String token = tokens.getCurrentToken();
		boolean matches = token.equals(pattern.getValue());
		result.setWordResult(matches ? 1 : 0);
	}
}

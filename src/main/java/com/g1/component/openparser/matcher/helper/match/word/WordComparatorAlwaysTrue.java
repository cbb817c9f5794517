/*
 * Comparator that records a one-word match for any current token and ignores both the pattern and
 * the tokens; WordClause uses it for ALWAYS_TRUE patterns.
 */
package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

// =================================================================================
public class WordComparatorAlwaysTrue implements WordComparator
{
	@Override public void findMatches(CompareResult result, PatternDefinition patternDefinition, Tokens tokens)
	{ result.setWordResult(1); }
}

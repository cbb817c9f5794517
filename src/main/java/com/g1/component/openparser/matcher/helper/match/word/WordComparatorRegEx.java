/*
 * Comparator for REGEX patterns that tests the current token against the pattern's precompiled
 * regular expression and records 1 for a match, 0 otherwise.
 */
package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// =================================================================================
public class WordComparatorRegEx implements WordComparator
{
	@Override public void findMatches(CompareResult result, PatternDefinition pattern, Tokens tokens)
	{
		boolean matches = false   ;
		String  token   = tokens.getCurrentToken();
		Pattern compiledPattern = pattern.getCompiledRegExPattern();
		// Without a compiled pattern the result stays 0, so the token never matches.
		if (compiledPattern != null)
		{
			Matcher regex = compiledPattern.matcher(token);
			// matches() requires the whole token to fit the expression; for instance \d+ accepts
			// "123" but rejects "123A", unlike find().
			matches = regex.matches();
		}
		result.setWordResult(matches ? 1 : 0);
	}
}

/*
 * Comparator for TABLE patterns that looks up the current token in the dictionary table named by
 * the pattern's value, and records 1 when an entry with a non-null value exists, 0 otherwise. The
 * dictionary is the mediator's, passed in by WordClause and shared with the compound-table
 * comparator.
 */
package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;
import com.g1.component.openparser.tokenize.Token;
import com.g1.component.openparser.tokenize.TokenDictionary;

import java.io.IOException;

// =================================================================================
public class WordComparatorTable implements WordComparator
{
	private TokenDictionary dictionary;
	// ---------------------------------------------------------------------------------------------------------
	public WordComparatorTable(TokenDictionary dictionary)     
	{ 
		this.dictionary = dictionary; 
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public void findMatches(CompareResult result, PatternDefinition pattern, Tokens tokens)
	{
		String token = tokens.getCurrentToken();
    	int matched = 0;
		try
		{
			Token value = dictionary.getToken(token, pattern.getValue());
			// An entry that is present but has a null value is treated as no match.
			if (value!=null && value.getValue()!=null) matched = 1;
		}
		catch (IOException e) { e.printStackTrace(); }
		catch (Exception e) { e.printStackTrace();  }
		// Any exception from the lookup is printed and leaves matched at 0, so a failed lookup
		// counts as a non-match and matching carries on.
		result.setWordResult(matched);
	}
}

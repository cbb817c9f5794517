package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;
import com.g1.component.openparser.tokenize.Token;
import com.g1.component.openparser.tokenize.TokenDictionary;

// =================================================================================
public class WordComparatorCompoundTable implements WordComparator
{
	private TokenDictionary dictionary;
	// ---------------------------------------------------------------------------------------------------------
	public WordComparatorCompoundTable(TokenDictionary dictionary)
	{
		this.dictionary = dictionary;
	}
	// ---------------------------------------------------------------------------------------------------------
	// Looks up keys built from 1..max consecutive tokens (joined by spaces) in the table and records
	// every length, at least the pattern's minimum, whose key is found with a value.
	// ---------------------------------------------------------------------------------------------------------
	@Override public void findMatches(CompareResult result, PatternDefinition pattern, Tokens tokens)
	{
		int max = pattern.getMaximumTokens();
		int min = pattern.getMinimumTokens();

		// 1. first, get up to max tokens from the current position
		String[] tokenList = tokens.getCurrentTokens(max);
		
		// Near the end of input fewer than max tokens may come back; the loop bound is clamped so
		// it never indexes past the list.
		if (max > tokenList.length) max = tokenList.length;
		result.initForLength(max);
		
		// 2. now, begin to check tables, starting with 1 word and increasing the word count to max
		String tableName = pattern.getValue();
		String key = null;
		Token  token;
		// Keys grow one token at a time. For example, tokens "NEW","YORK","CITY" give the keys
		// "NEW", "NEW YORK" and "NEW YORK CITY"; each found length of at least min is recorded, so
		// more than one length can match.
		for (int count=1; count<=max;++count)
		{
			try
			{
				if (key == null) key = tokenList[count-1];
				else key += " " + tokenList[count-1];
				// Trimming here also trims the running key that the next token is joined onto.
				key = key.trim(); // just in case
				
				token = dictionary.getToken(key, tableName);
				if (token != null && token.getValue() != null) 
					if (count>=min) result.setResultForLength(count);
			} catch (Exception e) {}
		}
	}
}

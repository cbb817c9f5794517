/*
 * Comparator for TABLE patterns that looks up every prefix of the token, shortest first, in the
 * dictionary given at construction. The pattern's value names the table. Each prefix found with a
 * non-null value records its length, so one token can yield several match lengths.
 */
package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;
import com.g1.component.openparser.tokenize.Token;
import com.g1.component.openparser.tokenize.TokenDictionary;

import java.io.IOException;

/**
 * Returns a match for match type of TABLE.
 */
public class CharacterComparatorTable implements CharacterComparator {

    /**
     * Dictionary
     */
    private TokenDictionary dictionary;

    /**
     * 
     * Constructor
     * 
     * @param dictionary The dictionary
     */
    public CharacterComparatorTable(TokenDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public void findAllPossibleMatches(CompareResult result, PatternDefinition patternDefinition, String token) {

        try {
            String table = patternDefinition.getValue();
            // Try matching all possible substring lengths
            for (int cch = 1; cch <= token.length(); cch++) {
                // Token "abc" makes three lookups, "a", "ab" and "abc"; if only "a" and "abc" are
                // found, lengths 1 and 3 are recorded.
                String piece = token.substring(0, cch);
                Token value = dictionary.getToken(piece, table);
                // Need to match the whole thing
                if (value != null && value.getValue() != null) {
                    result.setResultForLength(cch);
                }
            }
        } catch (IOException e) {
            // Lookup failures of any kind are printed and swallowed here and below, and lengths
            // recorded before the failure stay in the result.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

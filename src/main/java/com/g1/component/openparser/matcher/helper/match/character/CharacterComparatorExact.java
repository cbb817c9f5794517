/*
 * Comparator for EXACT patterns that records one match length, the length of the pattern's literal
 * value, when the token starts with that value.
 */
package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

/**
 * Returns a match for match type of EXACT.
 */
public class CharacterComparatorExact implements CharacterComparator {

    @Override
    public void findAllPossibleMatches(CompareResult result, PatternDefinition patternDefinition, String token) {

        String value = patternDefinition.getValue();
        // This is a prefix test, not equality: value "ab" with token "abc" records length 2, while
        // token "ba" records nothing.
        if (token.startsWith(value)) {
            result.setResultForLength(value.length());
        }
    }
}

/*
 * Comparator for ALWAYS_TRUE patterns that ignores both the pattern and the token's content and
 * records a single match of length one.
 */
package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

/**
 * Always returns a match for match type of ALWAYS_TRUE.
 */
public class CharacterComparatorAlwaysTrue implements CharacterComparator {

    @Override
    public void findAllPossibleMatches(CompareResult result, PatternDefinition patternDefinition, String token) {

        // Only length one is recorded: the first character matches, never a longer run.
        result.setResultForLength(1);
    }
}

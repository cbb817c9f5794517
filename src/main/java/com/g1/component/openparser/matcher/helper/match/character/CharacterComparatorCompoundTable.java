/*
 * Comparator for COMPOUND_TABLE patterns whose lookup writes nothing into the compare result,
 * whatever the pattern or token.
 */
package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

/**
 * Comparator for match type of COMPOUND_TABLE. Records no matches.
 */
public class CharacterComparatorCompoundTable implements CharacterComparator {

    /**
     * Pattern and token are both ignored, so no match length is recorded.
     */
    @Override
    public void findAllPossibleMatches(CompareResult result, PatternDefinition patternDefinition, String token) {

    }

}

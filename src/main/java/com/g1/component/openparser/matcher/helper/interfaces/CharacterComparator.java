package com.g1.component.openparser.matcher.helper.interfaces;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

/**
 * Interface for comparing a character to a pattern definition using a certain strategy.
 *
 */
public interface CharacterComparator {

    /**
     * Method to find all the possible matches for a character with this pattern definition.
     * <p>
     * PatternDefinition contains alternatives in regular expressions. These will be used and the
     * regular expression will be compiled on the fly if necessary and then compared to the supplied word.
     *
     * @param result - the result into which to put/compare the matches
     * @param patternDefinition - the pattern definition used for the matching
     * @param word - the word to match
     */
    void findAllPossibleMatches(CompareResult result, PatternDefinition patternDefinition, String word);
}

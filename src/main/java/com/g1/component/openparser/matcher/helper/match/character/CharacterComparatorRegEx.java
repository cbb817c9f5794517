package com.g1.component.openparser.matcher.helper.match.character;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.interfaces.CharacterComparator;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Returns a match for match type of REGEX.
 */
public class CharacterComparatorRegEx implements CharacterComparator {

    @Override
    public void findAllPossibleMatches(CompareResult result, PatternDefinition pattern, String token) {

        Pattern compiledPattern = pattern.getCompiledRegExPattern();
        if (compiledPattern != null) {
            // Try matching all possible instance lengths
            for (int i = 1; i <= token.length(); i++) {
                String sub = token.substring(0, i);
                Matcher regex = compiledPattern.matcher(sub);
                // Need to match the whole thing
                if (regex.matches()) {
                    // Find the match located from 0 to the index returned by end( ).
                    result.setResultForLength(regex.end());
                }
            }
        }
    }
}

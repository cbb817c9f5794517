/*
 * Compares the tokens against a pattern definition and records every match found in the supplied
 * compare result.
 */
package com.g1.component.openparser.matcher.helper.interfaces;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.result.CompareResult;

public interface WordComparator {

    void findMatches(CompareResult result, PatternDefinition patternDefinition, Tokens tokens);
}

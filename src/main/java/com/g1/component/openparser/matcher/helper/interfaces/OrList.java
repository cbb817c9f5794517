/*
 * Holds an or-list's alternatives and the index of the alternative currently matched.
 */
package com.g1.component.openparser.matcher.helper.interfaces;

public interface OrList {

    PatternMatch[] getPatternMatches();

    int getOrListIndex();

    void setOrListIndex(int orListIndex);
}

/*
 * Lets a strategy put a detached match result back into its pattern match.
 */
package com.g1.component.openparser.matcher.helper.interfaces;

public interface MatchResultOwner {

    void replantResult(MatchResult child);

    void replantResultInChildren(MatchResult child);
}
